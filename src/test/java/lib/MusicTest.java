/*
 * Checks that loading a level starts exactly one music track, chosen by level, and that the
 * activity's pause and resume stop the track and start it again. The activity is built through
 * Robolectric directly so the controller stays at hand. ShadowMediaPlayer is given an hour-long
 * media info for every path so the players can be prepared. playing() scans MySound.music and
 * fails if more than one track is playing.
 */
package lib;

import static org.junit.Assert.assertEquals;

import com.melsarix.ninjakid.GameTestRunner;
import com.melsarix.ninjakid.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import screen.MapScr;

@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MusicTest {
	/** The track playing, -1 for none; fails if two play at once. */
	private static int playing() {
		int track = -1;
		for (int i = 0; i < MySound.music.length; i++) {
			if (MySound.music[i].isPlaying()) {
				// A second playing track is caught in the same scan, because track is -1 only
				// before the first one is found.
				assertEquals("two tracks at once", -1, track);
				track = i;
			}
		}
		return track;
	}

	@Test
	public void eachLevelPlaysItsTrackThatPauseStopsAndResumeRestarts() {
		// GameHost.launch's part, keeping the controller for pause and resume
		ShadowMediaPlayer.setMediaInfoProvider(path -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
		ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
		// Each pair is {level, expected track index}. The last pair, level 12 with track 3, is the
		// one resume is expected to bring back.
		int[][] levelTrack = { { 99, 0 }, { 1, 1 }, { 5, 2 }, { 96, 4 }, { 12, 3 } };
		for (int[] lt : levelTrack) {
			MapScr.demLoadmap = 0; // no interstitial ad between these loads
			MapScr.loadGameScr(lt[0]);
			assertEquals("level " + lt[0], lt[1], playing());
		}
		app.pause();
		// After pause, no track in MySound.music reports playing.
		assertEquals(-1, playing());
		app.resume();
		assertEquals(3, playing());
	}
}
