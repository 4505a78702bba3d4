/*
 * Robolectric tests of how interstitial ads that never fill affect the game. The fifth map load
 * and the main menu's Continue must stop waiting once the ad reports no fill, and a shop opened
 * beside an NPC must stay open while its ad request is pending. updateOnGThread runs one canvas
 * update on a second thread while this thread pumps the main looper. That lets an update that
 * blocks on an ad callback posted to the looper still finish.
 */
package com.melsarix.ninjakid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import lib.IAction;

import main.GameCanvas;
import main.GameMidlet;

import menu.MenuMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import screen.MapScr;

@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdsTest {
	/**
	 * One canvas update on a thread of its own, as TCanvas.GThread runs it, while this thread runs
	 * the main looper, as Android's main thread does. Returns how long that update slept waiting
	 * for the ad, in ms (0 if it never slept).
	 */
	private static long updateOnGThread() throws Exception {
		// Single-element arrays let the lambda hand its end time and any failure back to this
		// thread.
		long[] end = new long[1];
		Throwable[] fault = new Throwable[1];
		Thread g = new Thread(() -> {
			// Looper.prepare gives the worker a looper of its own, so code on it that makes a
			// Handler does not throw.
			Looper.prepare();
			try {
				GameMidlet.gameCanvas.update();
			} catch (Throwable t) {
				fault[0] = t;
			}
			end[0] = System.nanoTime();
		});
		g.start();
		long sleptFrom = 0;
		while (g.isAlive()) {
			// The first poll that finds the worker in TIMED_WAITING marks when its sleep began.
			// Polling every 5 ms makes that mark accurate to a few ms.
			if (sleptFrom == 0 && g.getState() == Thread.State.TIMED_WAITING) {
				sleptFrom = System.nanoTime();
			}
			// Running the main thread's posted work here is what lets an ad callback end the
			// worker's wait.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		if (fault[0] != null) {
			// A failure on the worker thread would otherwise be lost and the test would pass, so
			// it is rethrown here.
			throw new AssertionError(fault[0]);
		}
		// Nanoseconds to ms: a sleep first seen at 1,000,000,000 ns that ends at 1,300,000,000 ns
		// gives 300.
		return sleptFrom == 0 ? 0 : (end[0] - sleptFrom) / 1000000;
	}

	@Test
	public void adThatNeverFillsEndsTheWaitsOfTheFifthLoadAndOfContinue() throws Exception {
		GameHost.launch();
		GameHost.frames(100); // the main menu: its level 99 map was the first load
		// Setting the counter to 4 makes the next load the fifth, the one that waits for an ad.
		MapScr.demLoadmap = 4;
		// Down and up go in with a frame between them, so the game sees the press before the
		// release.
		GameHost.touch(MotionEvent.ACTION_DOWN, GameCanvas.w / 2, GameCanvas.h / 2); // New game
		GameHost.frames(1);
		GameHost.touch(MotionEvent.ACTION_UP, GameCanvas.w / 2, GameCanvas.h / 2);
		// the 5th load waits for the ad: its "no fill" ends the wait, not the 250 x 40 ms limit
		assertTrue("the 5th load waited out its limit", updateOnGThread() < 5000);
		assertEquals(1, MapScr.scr);

		MapScr.loadMenuScr(); // back at the main menu, which now has Continue
		GameHost.tap(GameCanvas.w / 2, GameCanvas.h / 2 + 40);
		// At most 50 frames, stopping as soon as MenuMain.demTickQC passes 10.
		for (int i = 0; i < 50 && MenuMain.demTickQC <= 10; i++) {
			GameHost.frames(1); // "Loading..." until the menu asks for the ad
		}
		assertTrue("Continue waited out its limit", updateOnGThread() < 5000);
		assertEquals(1, MapScr.scr);
		assertNull(GameCanvas.menu);

		// a close of that ad that comes after its wait is over (as after the time-out) does nothing
		IAction late = MainActivity.actionIDClosed;
		MapScr.loadMenuScr();
		late.perform();
		// The late close must leave the main menu in place.
		assertSame(MenuMain.gI(), GameCanvas.menu);
	}

	@Test
	public void shopOpensWithAnAdRequestThatNeverFills() {
		GameHost.launch();
		MapScr.loadGameScr(0);
		GameHost.frames(5); // standing
		MapScr.cx = MapScr.npcX[6]; // beside the level 0 shopkeeper
		MapScr.cy = MapScr.npcY[6];
		GameHost.frames(2);
		// The key goes to the canvas directly rather than through the activity.
		GameMidlet.gameCanvas.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SOFT_RIGHT));
		GameHost.frames(2);
		assertEquals(9, MapScr.scr);
		// Opening the shop requested an ad, so the pending close action is MapScr's.
		assertTrue(MainActivity.actionIDClosed instanceof MapScr.IActionClosedAD);
		// Five more frames with no answer from the ad must leave the shop (scr 9) open.
		GameHost.frames(5);
		assertEquals(9, MapScr.scr);
	}
}
