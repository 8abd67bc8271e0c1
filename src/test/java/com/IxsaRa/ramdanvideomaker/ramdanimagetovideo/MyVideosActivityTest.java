/*
 * Robolectric tests that put empty files in the RamdanVideo folder of external storage, start
 * MyVideos_Activity and check its grid of videos. Each test goes through launch(), which builds
 * the activity and lays out its grid so that item views exist. The tests then check the names
 * shown and the full paths kept in Global.array, the toast when nothing is found, the player
 * intent on a tap, and the share chooser.
 */
package com.IxsaRa.ramdanvideomaker.ramdanimagetovideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class MyVideosActivityTest {

	private File folder;

	@Before
	public void setUp() {
		// Any AsyncTask the activity starts runs at once on the test thread, so the listing is
		// finished before setup() returns and the assertions read it.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The folder name must match Global.foldername, or the activity looks somewhere else and
		// finds no files.
		folder = new File(Environment.getExternalStorageDirectory(), "RamdanVideo");
	}

	/** Starts the launcher activity over a folder holding these files, or no folder for none. */
	private GridView launch(String... names) throws Exception {
		for (String name : names) {
			// The folder is made only when a name is given, so launch() with no arguments tests
			// the case where the folder does not exist.
			folder.mkdirs();
			new File(folder, name).createNewFile();
		}
		MyVideos_Activity activity = Robolectric.buildActivity(MyVideos_Activity.class).setup().get();
		assertNotNull(activity.getSupportActionBar());
		assertNotNull(activity.findViewById(R.id.adView));
		GridView grid = activity.findViewById(R.id.VideogridView);
		// Without a layout pass the grid makes no child views, getChildCount() is 0 and the loop
		// in listsSavedVideos would check nothing.
		grid.layout(0, 0, 480, 800);
		return grid;
	}

	private Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void listsSavedVideos() throws Exception {
		// other.mp4 must be left out while both output files are listed; a TreeSet is used because
		// the test does not rely on the order of the files.
		GridView grid = launch("output_1.mp4", "other.mp4", "output_2.mp4");
		TreeSet<String> names = new TreeSet<>();
		for (int i = 0; i < grid.getChildCount(); i++) {
			names.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
			// The adapter item at each position is a bare file name, and Global.array holds the
			// full path for that same position.
			assertEquals(new File(folder, "" + grid.getAdapter().getItem(i)).getPath(), Global.array.get(i));
		}
		assertEquals(new TreeSet<>(Arrays.asList("output_1.mp4", "output_2.mp4")), names);
		assertEquals(2, Global.array.size());
	}

	@Test
	public void noVideosWithoutFolderOrStorage() throws Exception {
		assertNull(launch().getAdapter());
		assertEquals("No Video Found", ShadowToast.getTextOfLatestToast());
		// The folder now exists from this call, yet with storage unmounted the adapter is empty
		// rather than null.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		assertEquals(0, launch("output_1.mp4").getAdapter().getCount());
	}

	@Test
	public void tapOpensPlayerWithFileName() throws Exception {
		GridView grid = launch("output_1.mp4");
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		Intent started = nextStarted();
		assertEquals(PlayVideo_Activity.class.getName(), started.getComponent().getClassName());
		assertEquals("output_1.mp4", started.getStringExtra("videourl"));
	}

	@Test
	public void shareButtonSendsFileUri() throws Exception {
		launch("output_1.mp4").getChildAt(0).findViewById(R.id.img_share).performClick();
		Intent chooser = nextStarted();
		assertEquals("Send video via:", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("video/*", send.getType());
		// Global fixes the Uri on loading, but Robolectric moves storage each test: check its form.
		assertEquals(true, Global.shareoutputvideo.matches("file:///.+/RamdanVideo/"));
		assertEquals(Uri.parse(Global.shareoutputvideo + "output_1.mp4"), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
