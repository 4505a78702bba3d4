/*
 * Drives the main menu and play using only the D-pad and the number keys. The first test moves
 * through the main menu's choices with left, right and centre. It checks the screen number in
 * MapScr.scr, and that GameCanvas.menu (the touch menu) is cleared or restored on each screen. The
 * second test types a cheat in play and checks that every map opens.
 */
package menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.melsarix.ninjakid.GameHost;
import com.melsarix.ninjakid.GameTestRunner;
import com.melsarix.ninjakid.MainActivity;

import main.GameCanvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import screen.MapScr;

@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KeypadMenuTest {
	/**
	 * The D-pad centre serves as fire and OK in these key sequences.
	 */
	private static final int LEFT = KeyEvent.KEYCODE_DPAD_LEFT, RIGHT = KeyEvent.KEYCODE_DPAD_RIGHT,
			FIRE = KeyEvent.KEYCODE_DPAD_CENTER;

	@Test
	public void keypadMainMenuOpensMoreGamesIntroductionAndExit() {
		MainActivity app = GameHost.launch();
		GameHost.frames(100);
		GameHost.keys(RIGHT, RIGHT, RIGHT, FIRE); // More games
		// Three rights from the first choice reach More games, which is screen 19.
		assertEquals(19, MapScr.scr);
		assertNull("the touch menu left over the language screen", GameCanvas.menu);
		GameHost.keys(FIRE); // its OK goes back to the main menu
		assertEquals(3, MapScr.scr);
		assertSame(MenuMain.gI(), GameCanvas.menu);
		GameHost.keys(LEFT, FIRE); // Introduction
		assertEquals(11, MapScr.scr);
		// Introduction loads help level 101 as screen 11.
		assertEquals(101, MapScr.level);
		assertNull("the touch menu left over the help level", GameCanvas.menu);
		MapScr.loadMenuScr();
		// Three lefts from the first choice go round to Exit, and fire on Exit finishes the
		// activity.
		GameHost.keys(LEFT, LEFT, LEFT, FIRE); // past New game round to Exit
		assertTrue(app.isFinishing());
	}

	@Test
	public void cheat1981TypedInPlayUnlocksEveryMap() {
		GameHost.launch();
		MapScr.loadGameScr(0);
		// Map 18 starts closed, so the loop below shows that the cheat opened it.
		assertFalse(MapScr.mapAvailable[18]);
		GameHost.keys(KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_1,
				KeyEvent.KEYCODE_POUND);
		for (boolean open : MapScr.mapAvailable) {
			assertTrue(open);
		}
	}
}
