/*
 * Drives the game with real key events and checks the state they leave behind. Each test first
 * calls newGame, which starts a new game through GameHost and runs 30 frames until MapScr.scr
 * reads 1. Keys then go in as a held press through the activity's dispatchKeyEvent, or as press
 * sequences through GameHost.keys. The results are read from the static fields of MapScr and
 * MenuLeft.
 */
package lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.melsarix.ninjakid.GameHost;
import com.melsarix.ninjakid.GameTestRunner;
import com.melsarix.ninjakid.MainActivity;

import main.GameCanvas;

import menu.MenuLeft;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import screen.MapScr;

/**
 * Keys as a real press brings them: through the activity to the focused view (the canvas), then
 * TCanvas.onKeyDown/onKeyUp → GameCanvas.keyPressed/keyReleased → the current screen.
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KeysTest {
	/** Launch, then New game from the main menu: play on level 99. */
	private static MainActivity newGame() {
		MainActivity a = GameHost.newGame();
		GameHost.frames(30);
		// Fails early if play has not begun after 30 frames, so the later asserts never run
		// against a menu.
		assertEquals(1, MapScr.scr);
		return a;
	}

	@Test
	public void dpadRightHeldWalksRight() {
		newGame();
		int x = MapScr.cx;
		// Only ACTION_DOWN is sent, with no matching up, so the key stays held through the 20
		// frames that follow. The walk must cover more than 40 px in that time.
		GameHost.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		GameHost.frames(20);
		assertTrue("cx " + x + " -> " + MapScr.cx, MapScr.cx > x + 40);
	}

	/** The typed cheat path (MapScr.keyPressed); 1983# for money takes the same path. */
	@Test
	public void typed1984TeachesAllSkills() {
		newGame();
		// The five keys 1, 9, 8, 4, # are typed in that order. The assert reads all three skill
		// flags together.
		GameHost.keys(KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_4,
				KeyEvent.KEYCODE_POUND);
		assertTrue(MapScr.canTripleJump && MapScr.canInvisible && MapScr.canUseBike);
	}

	/** Pause menu (soft left): down goes round its two rows, Use Items and View Map; OK opens it. */
	@Test
	public void pauseMenuKeysGoRoundItsTwoRows() {
		newGame();
		GameHost.keys(KeyEvent.KEYCODE_SOFT_LEFT, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN,
				KeyEvent.KEYCODE_DPAD_DOWN);
		// The selection must read row 0 after three downs and again after two ups, so it never
		// leaves the two rows.
		assertEquals(0, MenuLeft.psselected);
		GameHost.keys(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP);
		assertEquals(0, MenuLeft.psselected);
		// A second soft-left acts on row 0, Use Items, and the screen number changes to 8.
		GameHost.keys(KeyEvent.KEYCODE_SOFT_LEFT);
		assertEquals(8, MapScr.scr);
	}
}
