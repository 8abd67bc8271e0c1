/*
 * Plays one saved video with a banner ad below it. The file name comes from the videourl extra and
 * is joined to the external storage path and Global.foldername to make the source, which
 * EasyVideoPlayer loads and starts at once. The activity registers itself as the player's
 * callback, and only the pause event has a body.
 */
package com.IxsaRa.ramdanvideomaker.ramdanimagetovideo;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.afollestad.easyvideoplayer.EasyVideoCallback;
import com.afollestad.easyvideoplayer.EasyVideoPlayer;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PlayVideo_Activity extends AppCompatActivity implements
		EasyVideoCallback {

	EasyVideoPlayer mEasyVideoPlayer;
	String videourl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play_video);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// For example, the name output_1.mp4 becomes the external storage path, then /, then
		// Global.foldername, then /output_1.mp4.
		videourl = Environment
				.getExternalStorageDirectory().getPath()
				+ "/"
				+ Global.foldername
				+ "/"
				+ getIntent().getStringExtra("videourl");
		AdView adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		mEasyVideoPlayer = findViewById(R.id.playervideo);

		// The callback is registered before setSource and start, so it is already in place when
		// the source loads and playback begins.
		mEasyVideoPlayer.setCallback(this);
		mEasyVideoPlayer.setSource(Uri.parse(videourl));
		
		mEasyVideoPlayer.start();
	}

	@Override
	public void onStarted(EasyVideoPlayer player) {

	}

	@Override
	public void onPaused(EasyVideoPlayer player) {

		// Passes the reported pause back to the player by calling pause on the same player field.
		mEasyVideoPlayer.pause();

	}

	@Override
	public void onPreparing(EasyVideoPlayer player) {

	}

	@Override
	public void onPrepared(EasyVideoPlayer player) {

	}

	@Override
	public void onBuffering(int percent) {

	}

	@Override
	public void onError(EasyVideoPlayer player, Exception e) {

	}

	@Override
	public void onCompletion(EasyVideoPlayer player) {

	}

	@Override
	public void onRetry(EasyVideoPlayer player, Uri source) {

	}

	@Override
	public void onSubmit(EasyVideoPlayer player, Uri source) {

	}

}
