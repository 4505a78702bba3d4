/*
 * Drives the pause menu's Use Items and View Map popups with taps and drags computed from their
 * geometry. It checks teleport prices and messages, scrolling and flinging, and item use with its
 * save. pauseMenuRow opens the menu by the avatar button and picks a row. tapPoint taps a map
 * point from MapPopup.mapPosX/Y minus the current scroll. tapMapButton and tapMsgButton hit the
 * buttons under the popup and under MapScr's message box. MapScr.msgdlgType tells which message a
 * step left on screen.
 */
package popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.melsarix.ninjakid.GameHost;
import com.melsarix.ninjakid.GameTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;

import lib.Rms;

import main.GameCanvas;

import menu.MenuLeft;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import screen.MapScr;

/** The pause menu (avatar button): Use Items and View Map with its teleport. */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapPopupTest {
	// MapPopup.loadMapScr: a 200x180 popup centred on the screen; the 240x224 world map starts unscrolled.
	private static int popupX() {
		// For example, a screen 320 wide puts the popup's left edge at 60.
		return (GameCanvas.w - 200) / 2;
	}

	private static int popupY() {
		return (GameCanvas.h - 180) / 2;
	}

	/** A new game, then level 0 as the tutorial leaves it, in play. */
	private static void playLevel0() {
		GameHost.newGame();
		MapScr.loadGameScr(0);
		GameHost.frames(5);
	}

	/** The avatar button, then row 0 (Use Items) or 1 (View Map) of MenuLeft's 130x75 box. */
	private static void pauseMenuRow(int row) {
		GameHost.tap(20, 20);
		// The box's top is taken as 10 px above its centred place. Rows are tapped 20 px below
		// that top and 22 px apart.
		GameHost.tap(GameCanvas.w / 2, (GameCanvas.h - 75) / 2 - 10 + 20 + 22 * row);
	}

	private static void tapPoint(int i, int scrollX, int scrollY) {
		// Subtracting the scroll keeps the tap on the same map point after the map has been
		// dragged.
		GameHost.tap(popupX() + MapPopup.mapPosX[i] - scrollX, popupY() + MapPopup.mapPosY[i] - scrollY);
	}

	/** The popup's Ok (-1) or Close (1) button below it, after a player's pause (0.4 s). */
	private static void tapMapButton(int side) {
		GameHost.frames(10);
		// Ok and Close sit on either side of centre, half a button plus 10 px away, 5 px below the
		// popup's bottom edge.
		GameHost.tap(GameCanvas.w / 2 + side * (10 + MapScr.wButton / 2), popupY() + 180 + 5 + MapScr.hButton / 2);
	}

	/** The message's left (-1), only (0) or right (1) button. */
	private static void tapMsgButton(int side) {
		GameHost.tap(MapScr.xMsgDlg + MapScr.wMsgdlg / 2 + side * (MapScr.wButton / 2 + 5),
				MapScr.yMsgDlg + MapScr.hMsgdlg + 2 + MapScr.hButton / 2);
	}

	/** Level 0 -> 5 costs (50+60+70+80+90+70)*2/3 = 280, taken from the money. */
	@Test
	public void teleportPaysThePriceAndGoesToTheChosenLevel() {
		playLevel0();
		MapScr.totalMoney = 300;
		MapScr.mapAvailable[5] = true;
		pauseMenuRow(1);
		tapPoint(5, 0, 0);
		tapMapButton(-1);
		assertNull(GameCanvas.currentPopup);
		// currentPopup is null, so the popup closed before message type 2, the price question,
		// appeared.
		assertEquals(2, MapScr.msgdlgType);
		assertEquals("It cost 280$. You have 300$. Teleport?", String.join(" ", MapScr.msginfo));
		tapMsgButton(-1);
		assertEquals(5, MapScr.level);
		assertEquals(1, MapScr.scr);
		// 300 − 280 leaves 20.
		assertEquals(20, MapScr.totalMoney);
		// The spawn point becomes level 5's teleport tile, at 24 px per tile.
		assertEquals(MapScr.xTeleport[5] * 24, MapScr.cspwx);
		assertEquals(MapScr.yTeleport[5] * 24, MapScr.cspwy);
	}

	/**
	 * Job 7: Ok on the point already here, on one too dear, and (after a drag) on one not yet
	 * reached: each message, then the map again from the avatar button; Close.
	 */
	@Test
	public void mapMessagesDragAndClose() {
		playLevel0();
		MapScr.totalMoney = 100;
		MapScr.mapAvailable[5] = true;
		pauseMenuRow(1);
		tapPoint(0, 0, 0);
		tapMapButton(-1);
		// Ok on the point the player already stands on gives message type 3, and its single button
		// leads to screen 6.
		assertEquals(3, MapScr.msgdlgType);
		tapMsgButton(0);
		assertEquals(6, MapScr.scr);

		pauseMenuRow(1);
		tapPoint(5, 0, 0);
		tapMapButton(-1);
		tapMsgButton(-1);
		// With 100 against a price of 280, confirming gives type 4 and leaves the money and the
		// level unchanged.
		assertEquals(4, MapScr.msgdlgType);
		assertEquals(100, MapScr.totalMoney);
		assertEquals(0, MapScr.level);
		tapMsgButton(0);

		pauseMenuRow(1);
		// drag the map up-left by its whole scroll range (40, 44)
		int x = popupX() + 100, y = popupY() + 90;
		GameHost.touch(MotionEvent.ACTION_DOWN, x, y);
		GameHost.frames(1);
		GameHost.touch(MotionEvent.ACTION_MOVE, x - 40, y - 44);
		GameHost.frames(3);
		GameHost.touch(MotionEvent.ACTION_UP, x - 40, y - 44);
		GameHost.frames(1);
		// unscrolled, this spot would pick point 2
		tapPoint(3, 40, 44);
		// mpoint holds the selected point, so this shows the tap went through the scroll.
		assertEquals(3, MapPopup.mpoint);
		tapMapButton(-1);
		// Point 3, not yet reached, gives message type 1.
		assertEquals(1, MapScr.msgdlgType);
		tapMsgButton(0);

		pauseMenuRow(1);
		tapMapButton(1);
		// Close shuts the popup and returns to play, screen 1.
		assertNull(GameCanvas.currentPopup);
		assertEquals(1, MapScr.scr);
	}

	/** A quick upward flick of 42 px flings the map on, past its bottom by less than half its height. */
	@Test
	public void flingPastTheBottomGoesOnSmoothly() throws Exception {
		playLevel0();
		pauseMenuRow(1);
		int x = popupX() + 100, y = popupY() + 120;
		GameHost.touch(MotionEvent.ACTION_DOWN, x, y);
		GameHost.frames(3); // the finger is sampled every third tick
		// Steps frames while gameTick + 1 is a multiple of 3, so the move below is not sent on the
		// tick just before one.
		while ((GameCanvas.gameTick + 1) % 3 == 0) {
			GameHost.frames(1);
		}
		GameHost.touch(MotionEvent.ACTION_MOVE, x, y - 42);
		GameHost.frames(1);
		GameHost.touch(MotionEvent.ACTION_UP, x, y - 42);
		// scrollY is private, so it is read by reflection once per frame.
		Field f = MapPopup.class.getDeclaredField("scrollY");
		f.setAccessible(true);
		int[] seen = new int[20];
		for (int i = 0; i < seen.length; i++) {
			GameHost.frames(1);
			seen[i] = f.getInt(MapPopup.gI());
		}
		// the map is 224 high in a 180 high popup: the bottom is at 44, half the map 112 below it
		int most = Arrays.stream(seen).max().getAsInt();
		assertTrue(Arrays.toString(seen), most > 44 && most < 44 + 112);
	}

	/** Job 7: Use Items, use an HP potion, Close saves and goes back to the pause menu. */
	@Test
	public void useItemsPotionAndClose() {
		playLevel0();
		MapScr.cHP = 50;
		// Potion count in slot 0 before use.
		int potions = MapScr.isitemCount[0];
		pauseMenuRow(0);
		assertEquals(8, MapScr.scr);
		// item screen (170x157, centred): cell 0 is 78 left of its centre, 20 down; OK and Close below it
		int ix = (GameCanvas.w - 170) / 2, iy = (GameCanvas.h - 157) / 2;
		// ix + 85 is the panel's centre x, and + 13 aims at the middle of a 26 px cell.
		GameHost.tap(ix + 85 - 78 + 13, iy + 20 + 13);
		// OK sits left of centre by 5 px plus half a button, 2 px below the panel.
		GameHost.tap(ix + 85 - 5 - MapScr.wButton / 2, iy + 157 + 2 + MapScr.hButton / 2);
		assertEquals(potions - 1, MapScr.isitemCount[0]);
		assertEquals(50 + MapScr.isitemRestore[0], MapScr.cHP);
		GameHost.tap(ix + 85 + 5 + MapScr.wButton / 2, iy + 157 + 2 + MapScr.hButton / 2);
		// Close returns to the pause menu, screen 5.
		assertSame(MenuLeft.gI(), GameCanvas.menu);
		assertEquals(5, MapScr.scr);
		// saveGameState: isitemCount follows the 15 fixed fields and mapAvailable
		int[] saved = MapScr.toIntArr(Rms.loadRMS("ninjasave"));
		assertEquals(potions - 1, saved[15 + MapScr.mapAvailable.length]);
	}
}
