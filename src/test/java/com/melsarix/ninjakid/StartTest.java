/*
 * Checks that 100 frames after launch the game shows the main menu: screen id 3, MenuMain as the
 * current menu, and level 99 loaded behind it.
 */
package com.melsarix.ninjakid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import main.GameCanvas;

import menu.MenuMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import screen.MapScr;

@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
	@Test
	public void launchReachesMainMenu() {
		GameHost.launch();
		GameHost.frames(100);
		assertEquals(3, MapScr.scr);
		assertSame(MenuMain.gI(), GameCanvas.menu);
		assertEquals(99, MapScr.level);
	}
}
