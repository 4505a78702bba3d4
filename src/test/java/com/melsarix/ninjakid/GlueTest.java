/*
 * Robolectric tests of the Android side of the game, each launching a fresh MainActivity through
 * GameHost. They drive the host directly, through frames, surface callbacks, dispatched touches
 * and keys, connectivity shadows and configuration changes. They then check static game state, the
 * view hierarchy and the process state. awaitGui waits for work that other threads post to the
 * main looper.
 */
package com.melsarix.ninjakid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import java.util.function.BooleanSupplier;

import lib.TCanvas;
import lib.mGraphics;
import lib.myEditText;

import lib2.TField;

import main.GameMidlet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;

import screen.MapScr;
import screen.MyScreen;

/**
 * The glue between the game and Android: MyScreen, the MIDlet's exit, the text box, the network
 * check, the banner on an orientation change, the interstitial callback. (The typed cheat path
 * is in lib.KeysTest.)
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlueTest {
	@Test
	public void shownScreenIsUpdatedAndPainted() {
		GameHost.launch();
		// Two counters captured by the anonymous screen: update calls first, then paint calls.
		final int[] calls = new int[2];
		new MyScreen() {
			@Override
			public void update() {
				calls[0]++;
			}

			@Override
			public void paint(mGraphics g) {
				calls[1]++;
			}
		}.show();
		GameHost.frames(1);
		// One frame must call each hook exactly once.
		assertArrayEquals(new int[] { 1, 1 }, calls);
	}

	@Test
	public void gameExitFinishesActivity() {
		MainActivity a = GameHost.launch();
		GameMidlet.instance.exit();
		// isFinishing is true straight after exit, with no looper run in between.
		assertTrue(a.isFinishing());
	}

	/** show() with no ad restarts the activity: the old one's end leaves the process to the new. */
	@Test
	public void restartWithNoAdKeepsTheProcessUntilTheLastActivityEnds() {
		MainActivity old = GameHost.launch();
		// Calling initAdFull and then show with no ad loaded takes the restart path.
		old.initAdFull();
		old.show();
		assertTrue(old.isFinishing());
		// The next activity is built from the intent the old one started.
		MainActivity next = Robolectric.buildActivity(MainActivity.class,
				shadowOf(old).getNextStartedActivity()).setup().get();
		// The old activity ends first. The process must survive while the new one lives and be
		// killed only when that one ends.
		old.onDestroy();
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		next.onDestroy();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	/** The host's part: the surface comes and goes; its going waits for the frame thread's end. */
	@Test
	public void surfaceGoneStopsTheFrameThread() {
		GameHost.launch();
		TCanvas c = GameMidlet.gameCanvas;
		// Called by hand, because Robolectric never calls surfaceCreated itself.
		c.surfaceCreated(c.getHolder());
		assertTrue(c.thread.isAlive());
		c.surfaceDestroyed(c.getHolder());
		// There is no join here: the thread being dead as soon as surfaceDestroyed returns shows
		// that it waited.
		assertFalse(c.thread.isAlive());
	}

	/** Shown by TField; a touch on it keeps it, a touch above it or BACK removes it. */
	@Test
	public void editTextShownAndRemoved() throws InterruptedException {
		MainActivity a = GameHost.launch();
		TField f = new TField("", 10, 0);
		f.width = 100;
		f.y = 100;
		f.setText("ab");
		f.doChangeToTextBox();
		// The box is added from another thread through the main looper, so the test polls for it.
		awaitGui(() -> MainActivity.subview.getChildCount() == 1);
		assertSame(f.editText, MainActivity.subview.getChildAt(0));
		assertEquals("ab", f.editText.getText().toString());
		// 110 is below the box's top edge and 50 is above it, which is the y - height test
		// MainActivity applies.
		touch(a, 110);
		assertTrue(myEditText.isVisible);
		touch(a, 50);
		awaitGui(() -> MainActivity.subview.getChildCount() == 0);
		assertEquals(0, MainActivity.subview.getChildCount());

		f.doChangeToTextBox();
		awaitGui(() -> MainActivity.subview.getChildCount() == 1);
		assertEquals(1, MainActivity.subview.getChildCount());
		// BACK is dispatched through the activity, which removes the shown box.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		awaitGui(() -> MainActivity.subview.getChildCount() == 0);
		assertEquals(0, MainActivity.subview.getChildCount());
	}

	@Test
	public void connectionDetectorFollowsActiveNetwork() {
		ShadowConnectivityManager cm = shadowOf((ConnectivityManager) RuntimeEnvironment
				.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
		// Set before launch, so the activity's startup check sees no network.
		cm.setActiveNetworkInfo(null);
		MainActivity a = GameHost.launch();
		assertFalse(MainActivity.isInternetPresent);
		// A network that exists but is disconnected must still count as offline.
		cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(a.connectionDetector.isConnectingToInternet());
		cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(a.connectionDetector.isConnectingToInternet());
	}

	/** Two turns leave one banner in the footer. */
	@Test
	public void orientationChangePutsOneBannerInFooter() {
		MainActivity a = GameHost.launch();
		// A copy, so the activity's own configuration is left as it was.
		Configuration c = new Configuration(a.getResources().getConfiguration());
		c.orientation = Configuration.ORIENTATION_LANDSCAPE;
		a.onConfigurationChanged(c);
		// A second identical turn must replace the banner, not add a second one.
		a.onConfigurationChanged(c);
		ViewGroup footer = a.findViewById(R.id.footer);
		int banners = 0;
		for (int i = 0; i < footer.getChildCount(); i++) {
			View v = footer.getChildAt(i);
			// Only AdView children that carry the banner's id are counted.
			if (v.getId() == R.id.adView && v instanceof AdView) {
				banners++;
			}
		}
		assertEquals(1, banners);
	}

	/** With internet, MapScr.click waits on the interstitial, whose failed load sets isQC. */
	@Test
	public void interstitialOutcomeSetsIsQC() {
		GameHost.launch();
		// Internet is faked as present so that click takes the ad path.
		MainActivity.isInternetPresent = true;
		MapScr.isQC = false;
		MapScr.click();
		// isQC is still false before the looper runs: the outcome arrives as posted work.
		assertFalse(MapScr.isQC);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(MapScr.isQC);
	}

	private static void touch(MainActivity a, int y) {
		long t = SystemClock.uptimeMillis();
		// Raw real-pixel coordinates, unlike GameHost.touch, because they go to the activity
		// unscaled.
		MotionEvent e = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0);
		a.dispatchTouchEvent(e);
		e.recycle();
	}

	/** MainActivity.update/removeEditText post from a thread of their own; the main looper runs it. */
	private static void awaitGui(BooleanSupplier done) throws InterruptedException {
		// Polls for up to 500 rounds of 10 ms, about 5 s, then gives up quietly and leaves the
		// caller's asserts to report the failure.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
