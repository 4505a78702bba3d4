/*
 * Drives the game frame by frame on Robolectric's main thread. launch builds MainActivity and a
 * screen-sized bitmap, and frames runs update, a draw and 40 ms of looper time per frame. The
 * input helpers dispatch keys or touches given in logical units, scaled by mGraphics.zoomLevel.
 * launch must run first, because every other helper uses the activity and GameMidlet.gameCanvas
 * that the launch sets up.
 */
package com.melsarix.ninjakid;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.time.Duration;

import main.GameCanvas;
import main.GameMidlet;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import lib.TCanvas;
import lib.mGraphics;

/**
 * The host's part that Robolectric leaves out: it never calls surfaceCreated and its lockCanvas
 * gives null, so GThread never runs. Each frame here calls the canvas's own update() and draws
 * the view onto a Bitmap, 40 ms a frame, on the main thread.
 */
public class GameHost {
	public static MainActivity activity;
	public static Bitmap screen;

	public static MainActivity launch() {
		// an hour a track: no run reaches a looping track's end, whose shadow events pile up
		ShadowMediaPlayer.setMediaInfoProvider(path -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Sized from TCanvas's real dimensions after setup, so it matches what the canvas draws.
		screen = Bitmap.createBitmap(TCanvas.realWidth, TCanvas.realHeight,
				Bitmap.Config.ARGB_8888);
		return activity;
	}

	public static void frames(int n) {
		for (int i = 0; i < n; i++) {
			GameMidlet.gameCanvas.update();
			// A new Canvas is made each frame on the same bitmap, so screen always holds the last
			// frame.
			GameMidlet.gameCanvas.draw(new Canvas(screen));
			// Advancing the clock by 40 ms lets timers and posted work that fall due within the
			// frame run, as they would between real frames.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
		}
	}

	/** Launch, then New game, the main menu's centre button. */
	public static MainActivity newGame() {
		launch();
		// After 100 frames the main menu is showing, as StartTest checks.
		frames(100);
		tap(GameCanvas.w / 2, GameCanvas.h / 2);
		return activity;
	}

	/** Each key pressed and let go, as a real key reaches the activity, a frame after each. */
	public static void keys(int... codes) {
		for (int code : codes) {
			// Sent through the activity, not the canvas, so the activity's own key handling runs
			// first.
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
			frames(1);
		}
	}

	/** A tap at logical game coordinates, as the finger gives it to the canvas. */
	public static void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		// A frame between down and up lets the game see the press before the release.
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	public static void touch(int action, int x, int y) {
		// Down time and event time are both now; the final 0 is the meta state.
		long t = SystemClock.uptimeMillis();
		// Logical to real: x 40 at zoom 3 becomes 120.
		MotionEvent e = MotionEvent.obtain(t, t, action, x * mGraphics.zoomLevel, y * mGraphics.zoomLevel, 0);
		GameMidlet.gameCanvas.dispatchTouchEvent(e);
		// Returns the event to the pool once it has been dispatched.
		e.recycle();
	}
}
