/*
 * Plays the main menu with taps at the points where MenuMain draws its buttons, then checks the
 * game and save state they lead to. The first test covers New game over an existing save, the
 * confirmation's No and Ok, the opening scene and a HUD skill tap. The second saves a game by
 * loading a level, spoils the live state, and checks that Continue restores the saved values. The
 * Rms keys "CanContinue", "saved" and "ninjasave" hold the state that is read back.
 */
package menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.melsarix.ninjakid.GameHost;
import com.melsarix.ninjakid.GameTestRunner;
import com.melsarix.ninjakid.MainActivity;

import lib.Rms;
import lib.mGraphics;

import lib3.CRes;

import main.GameCanvas;
import main.GameMidlet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import screen.MapScr;

/**
 * The main menu's buttons as MenuMain lays them out: New game centred on the screen, Continue
 * one button height + 10 below it; the confirmation's Ok and No sit under MapScr's message box.
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuMainTest {
	@Test
	public void newGameAsksFirstWhenASaveExistsThenStartsLevel99AndSaves() {
		GameHost.launch();
		// The key is stored before the menu frames run, so New game asks for confirmation.
		Rms.saveRMSString("CanContinue", "continue"); // a game was played before
		GameHost.frames(70);
		tapNewGame();
		tapDialog(+1); // No
		assertEquals(3, MapScr.scr);
		assertSame(MenuMain.gI(), GameCanvas.menu);
		// No writes nothing under "saved".
		assertNull(Rms.loadRMS("saved"));
		tapNewGame();
		tapDialog(-1); // Ok
		assertEquals(1, MapScr.scr);
		assertEquals(99, MapScr.level);
		assertNull(GameCanvas.menu);
		assertEquals(1, Rms.loadRMS("saved")[0]);
		// After toIntArr, ninjasave holds the level at index 1, which is 99 here.
		assertEquals(99, MapScr.toIntArr(Rms.loadRMS("ninjasave"))[1]);
		// The opening scene plays; its dialog steps on taps, then the ninja is the player's.
		GameHost.frames(2);
		assertTrue(MapScr.cutScreen);
		// Runs up to 100 rounds of 5 frames. A tap is made only while a dialog shows, and each tap
		// steps the dialog on.
		for (int i = 0; i < 100 && MapScr.cutScreen; i++) {
			if (MapScr.showDlg) {
				GameHost.tap(GameCanvas.w / 2, GameCanvas.h / 3);
			}
			GameHost.frames(5);
		}
		assertFalse(MapScr.cutScreen);
		// 312 is 13 × 24, the top of tile row 13.
		assertEquals(312, MapScr.cy); // on the ground
		// The HUD is painted (skill icons are placed while painting): invisibility, once learned,
		// answers a tap on its icon, 40 degrees round the fire button.
		MapScr.canInvisible = true;
		GameHost.frames(1);
		// The radius is half the fire icon's width plus 15 px. The >> 10 undoes the scale of
		// CRes.cos and CRes.sin, and y is subtracted because screen y grows downward.
		int r = mGraphics.getImageWidth(MapScr.imgTouchFire[0]) / 2 + 15;
		GameHost.tap(GameCanvas.w - 50 + (r * CRes.cos(40) >> 10), GameCanvas.h - 85 - (r * CRes.sin(40) >> 10));
		assertTrue(MapScr.cInvisible);
	}

	@Test
	public void continueBringsTheSavedGameBack() {
		GameHost.launch();
		MainActivity.isInternetPresent = false; // Continue joins without the interstitial
		GameHost.frames(70);
		tapNewGame();
		// Setup: a game on level 2 with money, low HP and a skill, saved as a map change saves.
		MapScr.tutorial = false;
		MapScr.totalMoney = 1234;
		MapScr.cHP = 77;
		MapScr.canInvisible = true;
		// Tile (10, 12): x is the tile's centre, 252, and y is its top edge, 288.
		MapScr.cx = 10 * 24 + 12;
		MapScr.cy = 12 * 24;
		// With this flag set, loadGameScr(2) writes the save.
		GameMidlet.isSaveGameToRMS = true;
		MapScr.loadGameScr(2);
		// The live values are changed after the save, so the asserts can only pass if Continue
		// reads the values back from storage.
		MapScr.totalMoney = 0;
		MapScr.cHP = 1;
		MapScr.canInvisible = false;
		MapScr.loadMenuScr();
		GameHost.frames(5);
		// 40 px below centre is New game's centre plus one 30 px button plus the 10 px gap.
		GameHost.tap(GameCanvas.w / 2, GameCanvas.h / 2 + 40); // Continue (30 px buttons)
		GameHost.frames(5);
		assertEquals(1, MapScr.scr);
		assertEquals(2, MapScr.level);
		assertEquals(1234, MapScr.totalMoney);
		assertEquals(77, MapScr.cHP);
		assertTrue(MapScr.canInvisible);
	}

	private static void tapNewGame() {
		GameHost.tap(GameCanvas.w / 2, GameCanvas.h / 2);
	}

	/** Taps Ok (side -1) or No (side +1) of the confirmation. */
	private static void tapDialog(int side) {
		// Ok and No sit on either side of the box's centre, half a button plus 5 px away. y is the
		// button row's centre, 2 px below the box.
		GameHost.tap(MapScr.xMsgDlg + MapScr.wMsgdlg / 2 + side * (MapScr.wButton / 2 + 5),
				MapScr.yMsgDlg + MapScr.hMsgdlg + MapScr.hButton / 2 + 2);
	}
}
