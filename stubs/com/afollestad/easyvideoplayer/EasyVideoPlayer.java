// Small working replacement for the EasyVideoPlayer library, which no registry here serves:
// a view that plays its source with MediaPlayer on a surface of its own.
package com.afollestad.easyvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class EasyVideoPlayer extends FrameLayout implements SurfaceHolder.Callback,
		MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
		MediaPlayer.OnErrorListener {

	private final MediaPlayer mPlayer = new MediaPlayer();
	private EasyVideoCallback mCallback;
	private boolean mPrepared, mStartWhenPrepared;

	public EasyVideoPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		SurfaceView surface = new SurfaceView(context);
		surface.getHolder().addCallback(this);
		// Only the surface is added: unlike the library's view, this stub draws no playback
		// controls, so onRetry and onSubmit are never called.
		addView(surface);
		mPlayer.setOnPreparedListener(this);
		mPlayer.setOnCompletionListener(this);
		mPlayer.setOnErrorListener(this);
	}

	public void setCallback(EasyVideoCallback callback) {
		mCallback = callback;
	}

	public void setSource(Uri source) {
		mPrepared = false;
		mPlayer.reset();
		try {
			mPlayer.setDataSource(getContext(), source);
			mCallback.onPreparing(this);
			mPlayer.prepareAsync();
		} catch (Exception e) {
			mCallback.onError(this, e);
		}
	}

	public void start() {
		if (!mPrepared) {
			mStartWhenPrepared = true;
			return;
		}
		mPlayer.start();
		mCallback.onStarted(this);
	}

	public void pause() {
		if (isPlaying()) {
			mPlayer.pause();
			mCallback.onPaused(this);
		}
	}

	public boolean isPlaying() {
		return mPrepared && mPlayer.isPlaying();
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mPrepared = true;
		mCallback.onPrepared(this);
		if (mStartWhenPrepared) {
			mStartWhenPrepared = false;
			start();
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mCallback.onCompletion(this);
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		mCallback.onError(this, new Exception("MediaPlayer error " + what + ", " + extra));
		return true;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		mPlayer.setDisplay(holder);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		mPlayer.setDisplay(null);
	}
}
