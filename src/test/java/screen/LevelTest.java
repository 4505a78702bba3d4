/*
 * Walks the player off level 0's left edge with a held D-pad key sent straight to the game canvas.
 * It checks that level 1 loaded with its spawn at tile (58, 9), and that the save holds level 1 at
 * index 1. It then checks the player stands after 30 frames of falling to the floor.
 */
package screen;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import com.melsarix.ninjakid.GameHost;
import com.melsarix.ninjakid.GameTestRunner;

import lib.Rms;

import main.GameMidlet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LevelTest {
	/** Job 9: walking off level 0's left edge loads level 1 at its right entry (58,9) and saves level 1. */
	@Test
	public void walkingOffTheLeftEdgeLoadsTheNextLevelAndSaves() {
		GameHost.newGame();
		MapScr.loadGameScr(0);
		// 30 px from the left edge on row 17, so 20 frames of walking left carry the player off
		// the map.
		MapScr.cx = 30;
		MapScr.cy = 17 * MapScr.size;
		GameHost.frames(5);
		GameMidlet.gameCanvas.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
		GameHost.frames(20);
		GameMidlet.gameCanvas.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT));
		assertEquals(1, MapScr.level);
		// The spawn is stored in pixels, and dividing by size gives its tile.
		assertEquals(58, MapScr.cspwx / MapScr.size);
		assertEquals(9, MapScr.cspwy / MapScr.size);
		assertEquals(1, MapScr.toIntArr(Rms.loadRMS("ninjasave"))[1]);
		// it lands on the floor beneath the entry
		GameHost.frames(30);
		assertEquals(1, MapScr.level);
		assertEquals(MapScr.A_STAND, MapScr.cact);
	}
}
