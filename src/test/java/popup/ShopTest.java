/*
 * Opens the shop by placing the character beside a guard NPC and tapping the fire button, then
 * taps the panel's item and weapon cells and its OK and Close buttons. With gold on level 0,
 * buying spends money and adds a potion, then raises the weapon and shows a message. On level 2 a
 * weapon purchase leaves the weapon and the money unchanged. Screen numbers in MapScr.scr mark
 * each step: 9 for the shop, 7 for the message and 1 for play.
 */
package popup;

import static org.junit.Assert.assertEquals;

import com.melsarix.ninjakid.GameHost;
import com.melsarix.ninjakid.GameTestRunner;

import main.GameCanvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import screen.MapScr;

/** The shop through the guard NPC: gold on level 0, the store on level 2. */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopTest {
	/** A new game, then the level in play, standing beside the guard: talk to him with the fire button. */
	private static void openShop(int level, int guard) {
		GameHost.newGame();
		MapScr.loadGameScr(level);
		// Placed 10 px right of the guard at his height, close enough that the fire tap opens
		// screen 9, as asserted below.
		MapScr.cx = MapScr.npcX[guard] + 10;
		MapScr.cy = MapScr.npcY[guard];
		GameHost.frames(10);
		// loadCmdBar: the fire button's centre
		GameHost.tap(GameCanvas.w - 50, GameCanvas.h - 85);
		assertEquals(9, MapScr.scr);
	}

	// the shop panel, 170x157 and centred (MapScr.initStatic)
	private static final int cx() {
		return (GameCanvas.w - 170) / 2 + 85;
	}

	private static final int top() {
		return (GameCanvas.h - 157) / 2;
	}

	private static void tapItem(int i) {
		// The item row starts 78 px left of centre and 20 px below the top, in 26 px cells; + 13
		// aims at a cell's middle.
		GameHost.tap(cx() - 78 + i * 26 + 13, top() + 20 + 13);
	}

	private static void tapWeapon(int i) {
		// The weapon row starts 52 px left of centre and 50 px below the top, also in 26 px cells.
		GameHost.tap(cx() - 52 + i * 26 + 13, top() + 50 + 13);
	}

	/** OK (-1) or Close (1) below the panel. */
	private static void tapButton(int side) {
		// Each button's centre is 5 px plus half a button from the panel's centre, 2 px below the
		// panel.
		GameHost.tap(cx() + side * (5 + MapScr.wButton / 2), top() + 157 + 2 + MapScr.hButton / 2);
	}

	@Test
	public void goldBuysPotionAndWeapon() {
		openShop(0, 6);
		MapScr.totalMoney = 1000;
		MapScr.clevel = 10;
		int potions = MapScr.isitemCount[0];
		tapItem(0);
		tapButton(-1);
		assertEquals(potions + 1, MapScr.isitemCount[0]);
		// 1000 falls to 800, so the potion costs 200 here.
		assertEquals(800, MapScr.totalMoney);

		tapWeapon(1);
		tapButton(-1);
		assertEquals(1, MapScr.cwplv);
		// Buying the weapon raises cwplv to 1 and shows the message screen, 7.
		assertEquals(7, MapScr.scr);
		// "Congratulations": its one button goes back to the shop
		GameHost.tap(MapScr.xMsgDlg + MapScr.wMsgdlg / 2, MapScr.yMsgDlg + MapScr.hMsgdlg + 2 + MapScr.hButton / 2);
		assertEquals(9, MapScr.scr);

		tapButton(1);
		assertEquals(1, MapScr.scr);
	}

	@Test
	public void storePurchaseCreditsNothing() {
		openShop(2, 0);
		MapScr.totalMoney = 1000;
		MapScr.clevel = 10;
		tapWeapon(1);
		tapButton(-1);
		assertEquals(9, MapScr.scr);
		// On level 2 the weapon stays at 0, the money stays at 1000 and the shop stays open. After
		// Close, the weapon is still 0.
		assertEquals(0, MapScr.cwplv);
		assertEquals(1000, MapScr.totalMoney);
		tapButton(1);
		assertEquals(1, MapScr.scr);
		assertEquals(0, MapScr.cwplv);
	}
}
