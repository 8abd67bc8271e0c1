/*
 * Lists finished videos from the RamdanVideo folder on external storage and opens one for playback
 * when it is tapped. onCreate shows an interstitial and a banner, then runs LoadVideo only if that
 * folder exists. LoadVideo scans in the background behind a non-cancelable progress dialog, then
 * binds the names to the grid on the UI thread. The scan fills the shared field flLst with bare
 * file names and Global.array with full paths in the same order. A tap passes only the file name,
 * and PlayVideo_Activity rebuilds the full path itself.
 */
package com.IxsaRa.ramdanvideomaker.ramdanimagetovideo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.IxsaRa.ramdanvideomaker.ramdanimagetovideo.LoadedAds.InterstitialAdSingleton;
import com.IxsaRa.ramdanvideomaker.ramdanimagetovideo.MyCustomAdapter.AlbumAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyVideos_Activity extends AppCompatActivity {

	GridView gv_videolist;
	List<String> flLst;
	private List<String> fileNameList;
	private File file;
	ProgressDialog pDialog;
	AlbumAdapter mAlbumAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_videos);

		InterstitialAdSingleton.getInstance(this).showInterstitial();

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		gv_videolist = findViewById(R.id.VideogridView);

		AdView adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		File directory = new File(Environment.getExternalStorageDirectory()
				+ "/RamdanVideo");
		// When the folder is missing, no scan runs, the grid gets no adapter, and a toast is shown
		// instead.
		if (directory.exists() && directory.isDirectory()) {
			new LoadVideo().execute();
		} else {
			Toast.makeText(getApplicationContext(), "No Video Found",
					Toast.LENGTH_LONG).show();
		}

	}

	class LoadVideo extends AsyncTask<String, String, Boolean> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(MyVideos_Activity.this);
			pDialog.setMessage("Please wait...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Boolean doInBackground(String... strings) {
			// The field must be set here because getFileListfromSDCard reads it instead of taking
			// a parameter.
			file = new File(Environment.getExternalStorageDirectory()
					+ "/RamdanVideo/");
			fileNameList = getFileListfromSDCard();
			return null;
		}

		@Override
		protected void onPostExecute(Boolean aBoolean) {
			if (pDialog.isShowing()) {
				pDialog.dismiss();
			}

			// The adapter reads flLst, the same list object the scan returned into fileNameList.
			gv_videolist.setAdapter(new AlbumAdapter(MyVideos_Activity.this,
					flLst));
			// With an empty list, no click listener is attached.
			if (flLst.size() > 0) {
				gv_videolist
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> adapterView,
									View view, int position, long l) {

								Intent intent = new Intent(
										MyVideos_Activity.this,
										PlayVideo_Activity.class);
								intent.putExtra("videourl",
										flLst.get(position));
								startActivity(intent);
							}
						});
			}
		}
	}

	private List<String> getFileListfromSDCard() {

		String status = Environment.getExternalStorageState();

		// A new list is made on each scan, so it is empty rather than null when storage is not
		// mounted or the path is not a directory.
		flLst = new ArrayList<String>();
		if (Environment.MEDIA_MOUNTED.equals(status)) {
			if (file.isDirectory()) {
				File[] files = file.listFiles();

				// The array is cleared first so it holds only this scan's matches, with each index
				// lining up with flLst.
				Global.array.clear();
				for (int i = 0; i < files.length; i++) {
					// Only names that start with output_ are kept. For example, output_1.mp4 is
					// listed and temp.mp4 is skipped.
					if (files[i].getName().startsWith("output_")) {
						flLst.add(files[i].getName());
						Global.array.add(Environment
								.getExternalStorageDirectory()
								+ "/RamdanVideo/"
								+ files[i].getName());

					}
				}
			}
		}
		return flLst;
	}
}
