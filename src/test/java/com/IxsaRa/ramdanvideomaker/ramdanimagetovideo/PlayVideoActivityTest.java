/*
 * Checks that PlayVideo_Activity plays the file named by its "videourl" extra from the RamdanVideo
 * folder and that one pause reaches its callback exactly once.
 */
package com.IxsaRa.ramdanvideomaker.ramdanimagetovideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import com.afollestad.easyvideoplayer.EasyVideoCallback;
import com.afollestad.easyvideoplayer.EasyVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoActivityTest {

	@Test
	public void playsNamedVideoAndPausesOnce() {
		String path = Environment.getExternalStorageDirectory().getPath() + "/RamdanVideo/output_1.mp4";
		// ShadowMediaPlayer fails setDataSource for a source with no registered info, so the path
		// must equal the one the activity builds; the info gives 60000 ms of media and no
		// preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(60000, 0));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayVideo_Activity.class)
				.putExtra("videourl", "output_1.mp4");
		PlayVideo_Activity activity = Robolectric.buildActivity(PlayVideo_Activity.class, intent).setup().get();
		EasyVideoPlayer player = activity.findViewById(R.id.playervideo);
		assertTrue(player.isPlaying());

		// Counts the pauses that the player reports, handing each on to the activity.
		int[] pauses = {0};
		// The proxy needs the activity to implement EasyVideoCallback, since each call is
		// forwarded to it by reflection.
		player.setCallback((EasyVideoCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {EasyVideoCallback.class}, (proxy, method, args) -> {
					pauses[0] += method.getName().equals("onPaused") ? 1 : 0;
					return method.invoke(activity, args);
				}));
		player.pause();
		assertFalse(player.isPlaying());
		// One pause while playing gives one onPaused; pausing again would add none.
		assertEquals(1, pauses[0]);
	}
}
