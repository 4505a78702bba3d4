/*
 * Plays levels through the touch HUD and checks movement, combat, NPC talk, ninjas and item and
 * skill icons through MapScr's static state. play starts a new game and loads a level with the
 * character set on a given tile. stick holds the analog stick at an offset for n frames, releases
 * it and runs one more frame. fireX/fireY give the fire button's centre, and tapRing taps an icon
 * at an angle on a ring around it. Many tests set MapScr fields directly before acting, so they
 * depend on the game reading those fields each frame.
 */
package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.melsarix.ninjakid.GameHost;
import com.melsarix.ninjakid.GameTestRunner;

import java.util.Arrays;

import lib.mGraphics;

import lib3.CRes;

import main.GameCanvas;

import model.CText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * Play through the touch HUD as MapScr lays it out (loadCmdBar, paintAnalog, updateKey): the
 * stick at (width of /game/11.png, h - that - 35), fire at (w - 50, h - 85), and the potion and
 * skill icons on a ring around fire.
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayTest {
	@Test
	public void stickWalksJumpsCrouchesAndRidesTheBike() {
		play(2, 10, 12);
		int x = MapScr.cx;
		// 30 px right of the stick's centre, held for 10 frames, walks him right.
		stick(30, 0, 10);
		assertTrue(MapScr.cx > x);
		x = MapScr.cx;
		stick(-30, 0, 10);
		assertTrue(MapScr.cx < x);
		GameHost.frames(10);
		int y = MapScr.cy;
		// Straight up jumps, and cy falls as he rises.
		stick(0, -30, 3);
		assertTrue(MapScr.cy < y);
		GameHost.frames(30);
		x = MapScr.cx;
		// (21, −21) is a diagonal about 30 px from centre (21 × √2 ≈ 29.7), so he jumps while
		// moving right.
		stick(21, -21, 3);
		assertTrue(MapScr.cy < y && MapScr.cx > x);
		GameHost.frames(30);
		x = MapScr.cx;
		stick(-21, -21, 3);
		assertTrue(MapScr.cy < y && MapScr.cx < x);
		GameHost.frames(30);
		// After 30 frames he has landed back at height y.
		assertEquals(y, MapScr.cy);
		GameHost.touch(MotionEvent.ACTION_DOWN, stickX(), stickY() + 30);
		GameHost.frames(3);
		// Held straight down, he crouches (A_SIT); once released, he stands.
		assertEquals(MapScr.A_SIT, MapScr.cact); // crouching while held
		GameHost.touch(MotionEvent.ACTION_UP, stickX(), stickY() + 30);
		GameHost.frames(3);
		assertEquals(MapScr.A_STAND, MapScr.cact);

		// The run's bonus, signed as he faces (cdir << 1), speeds a jump either way alike
		MapScr.cdir = 1;
		MapScr.cBonusSpeed = 2;
		// A single frame of the up-right diagonal, with the velocity read right after it.
		stick(21, -21, 1);
		int right = MapScr.cvx;
		GameHost.frames(30);
		MapScr.cdir = -1;
		MapScr.cBonusSpeed = -2;
		stick(-21, -21, 1);
		// The mirrored facing and bonus must give exactly the negated velocity.
		assertEquals(-right, MapScr.cvx);
		GameHost.frames(30);

		// Level 2 has a bike at tile (18,12).
		MapScr.canUseBike = true;
		MapScr.cx = MapScr.m_bix[0];
		stick(0, -30, 1);
		// Pushing up at bike 0's x mounts it, so currentBike becomes 0.
		assertEquals(0, MapScr.currentBike);
		x = MapScr.cx;
		stick(30, 0, 10);
		// On the bike he covers more than 30 px in 10 frames.
		assertTrue(MapScr.cx > x + 30);
		GameHost.frames(20);
		stick(0, 30, 1);
		// Pushing down dismounts him, and currentBike goes back to −1.
		assertEquals(-1, MapScr.currentBike);

		// Riding on to level 3: his bike comes along where he is
		GameHost.frames(10);
		MapScr.cx = MapScr.m_bix[0];
		stick(0, -30, 1);
		MapScr.loadGameScr(3);
		// On level 3, the bike he rode in on is index 1, placed within one tile of him.
		assertEquals(1, MapScr.currentBike);
		assertTrue(Math.abs(MapScr.m_bix[1] - MapScr.cx) < MapScr.size);
	}

	@Test
	public void theFirstLetGoOfTheStickStopsHim() {
		play(2, 10, 12);
		stick(30, 0, 20);
		GameHost.frames(5);
		// Five frames after releasing a 20-frame walk he stands, and his x then stays fixed for 20
		// more frames.
		assertEquals(MapScr.A_STAND, MapScr.cact);
		int x = MapScr.cx;
		GameHost.frames(20);
		assertEquals(x, MapScr.cx);
	}

	@Test
	public void fireHurtsAndKillsAMob() {
		play(2, 5, 14);
		GameHost.frames(60); // the mobs come out
		// A snail (70 HP, 10 exp) right in front, one kill short of level 2.
		MapScr.mobX[0] = MapScr.cx + 25;
		MapScr.mobY[0] = MapScr.cy;
		MapScr.mobAct[0] = 2;
		MapScr.cdir = 1;
		MapScr.cexp = MapScr.CHAR_LVUP_EXP_REQUIRE[0] - 5;
		GameHost.tap(fireX(), fireY());
		GameHost.frames(4);
		assertTrue(MapScr.mobHP[0] < 70);
		// The floating text shows the damage as "-N", where N is the HP the mob lost.
		assertTrue(Arrays.asList(MapScr.flyTextString).contains("-" + (70 - MapScr.mobHP[0])));
		// Fires up to 20 more times, 8 frames apart, until the mob's HP reaches 0.
		for (int i = 0; i < 20 && MapScr.mobHP[0] > 0; i++) {
			GameHost.tap(fireX(), fireY());
			GameHost.frames(8);
		}
		assertEquals(0, MapScr.mobHP[0]);
		assertEquals(2, MapScr.clevel);
		assertTrue(Arrays.asList(MapScr.flyTextString).contains("level-up"));
		assertEquals(7, MapScr.scr); // the level-up message
		// The level-up message has one button, at the box's centre, 2 px below it.
		GameHost.tap(MapScr.xMsgDlg + MapScr.wMsgdlg / 2, MapScr.yMsgDlg + MapScr.hMsgdlg + MapScr.hButton / 2 + 2);
		assertEquals(1, MapScr.scr);
		// Walking right for 30 frames picks up the dropped coins.
		stick(30, 0, 30); // over the dropped coins
		assertTrue(MapScr.totalMoney > 0);
	}

	@Test
	public void fireNextToAnNpcTalksAndAQuestsEndGivesItsReward() {
		// Ayumi (level 0, tile (43,17)) ends quest 0: ten snails killed.
		play(0, 43, 17);
		MapScr.ccurrentQuest = 0;
		// Progress set equal to the required kill count makes quest 0 ready to hand in.
		MapScr.ccurrentQuestP1 = MapScr.quest_MobQuantityToKill[0];
		GameHost.frames(1);
		// Beside an NPC, cmd2 shows the talk command.
		assertEquals(CText.talk, MapScr.cmd2);
		GameHost.tap(fireX(), fireY());
		assertTrue(MapScr.showDlg);
		assertEquals(MapScr.A_STAND, MapScr.cact); // no attack
		assertFalse(MapScr.canStrongJump); // not before the dialog's end
		// Taps up to 40 times on the dialog until it closes, after which the skills are granted
		// and the quest is cleared to −1.
		for (int i = 0; i < 40 && MapScr.showDlg; i++) {
			GameHost.tap(GameCanvas.w / 2, GameCanvas.h / 3);
		}
		assertFalse(MapScr.showDlg);
		assertTrue(MapScr.canStrongJump && MapScr.canDoubleJump);
		assertEquals(-1, MapScr.ccurrentQuest);

		// Hiroyaki (tile (43,12)) on quest 1 before the two scarecrows are down asks for them
		MapScr.ccurrentQuest = 1;
		MapScr.ccurrentQuestP1 = 0;
		MapScr.cx = 43 * 24 + 12;
		MapScr.cy = 12 * 24;
		// npcInRange is cleared so the next frames look for the nearest NPC again after the jump
		// in position.
		MapScr.npcInRange = -1; // as walking there would
		GameHost.frames(3);
		GameHost.tap(fireX(), fireY());
		assertTrue(MapScr.showDlg);
		// The dialog's first line must begin the quest's not-enough text.
		assertTrue(CText.npcQuestNotEnough[1][0].startsWith(MapScr.dlgChainInfo[0][0]));
	}

	@Test
	public void aBallHitsHimOnce() {
		play(2, 5, 14);
		int hp = MapScr.cHP;
		// The ball starts at his position, chh above cy, with no speed and damage 5. After 5
		// frames HP must have dropped by exactly 5, so it hit once.
		MapScr.startBall(MapScr.cx, MapScr.cy - MapScr.chh, 0, 0, 5);
		GameHost.frames(5);
		assertEquals(hp - 5, MapScr.cHP);
	}

	/** Level 9: ninja 0 walks tiles 9..12 (x 252 at the start). */
	@Test
	public void aHurtNinjaRunsAtHimAndTheGirlsShurikenHitNinjas() {
		play(9, 16, 12);
		int x = MapScr.njXL[0];
		MapScr.injureNinja(0, 1, 1); // hurt from afar, more than 80 px to his left
		GameHost.frames(15);
		// Ninja 0's x grows, meaning he runs right toward the player.
		assertTrue(MapScr.njXL[0] > x);

		// seven shuriken of the girl's at once, in slots 0..6: one more than there are ninjas
		MapScr.njHP[0] = 100000;
		for (int i = 0; i < 7; i++) {
			MapScr.startFiTieu(MapScr.njXL[0], MapScr.njYL[0] - 15, 1, 0, true);
		}
		GameHost.frames(1);
		// Each shuriken hits for cdamFi << 1, twice cdamFi. With cdamFi = 10, the expected HP is
		// 100000 − 140.
		assertEquals(100000 - 7 * (MapScr.cdamFi << 1), MapScr.njHP[0]);
	}

	@Test
	public void skillIconsTransformTurnInvisibleAndSwitchWeapon() {
		play(2, 5, 14);
		// pxw − 24 is one tile from the map's right edge, so the player walks off to level 3.
		MapScr.cx = MapScr.pxw - 24; // at the right exit: on to level 3, which has no mates
		GameHost.frames(15);
		assertEquals(3, MapScr.level);
		MapScr.canXaya = MapScr.canInvisible = MapScr.canUseFiTieu = true;
		GameHost.frames(1); // the icons are placed when painted
		tapRing(220, 15);
		// Waits 35 frames after the tap before reading cxaya.
		GameHost.frames(35);
		assertTrue(MapScr.cxaya);
		tapRing(40, 15);
		assertTrue(MapScr.cInvisible);
		tapRing(300, 20);
		// The icon at 300 degrees switches the weapon type to 1.
		assertEquals(1, MapScr.cwpt);
	}

	@Test
	public void potionIconsRestoreHpAndMp() {
		play(2, 5, 14);
		MapScr.cHP = 10;
		MapScr.cMP = 10;
		tapRing(160, 15);
		// One tap on each potion icon must leave a count of 4, and the stat rises by exactly that
		// potion's isitemRestore value.
		assertEquals(4, MapScr.isitemCount[0]);
		assertEquals(10 + MapScr.isitemRestore[0], MapScr.cHP);
		tapRing(100, 15);
		assertEquals(4, MapScr.isitemCount[3]);
		assertEquals(10 + MapScr.isitemRestore[3], MapScr.cMP);
	}

	/** Main menu, New game, then (setup) onto a level with the character at tile (tx, ty). */
	private static void play(int level, int tx, int ty) {
		GameHost.newGame();
		MapScr.tutorial = false;
		// x is the tile's centre, and y is its top edge.
		MapScr.cx = tx * 24 + 12;
		MapScr.cy = ty * 24;
		MapScr.loadGameScr(level);
		GameHost.frames(10); // lands
	}

	private static int stickX() {
		// The stick's centre x is the width of imgBGTouch.
		return mGraphics.getImageWidth(MapScr.imgBGTouch);
	}

	private static int stickY() {
		// The stick's centre y is the screen height minus that same width, minus 35.
		return GameCanvas.h - mGraphics.getImageWidth(MapScr.imgBGTouch) - 35;
	}

	/** Holds the stick (dx, dy) off its centre for n frames. */
	private static void stick(int dx, int dy, int n) {
		GameHost.touch(MotionEvent.ACTION_DOWN, stickX() + dx, stickY() + dy);
		GameHost.frames(n);
		// Released at the same point, then one frame is run so the release takes effect.
		GameHost.touch(MotionEvent.ACTION_UP, stickX() + dx, stickY() + dy);
		GameHost.frames(1);
	}

	private static int fireX() {
		return GameCanvas.w - 50;
	}

	private static int fireY() {
		return GameCanvas.h - 85;
	}

	/** Taps the icon at angle a on the ring of radius (fire width / 2 + r) around fire. */
	private static void tapRing(int a, int r) {
		int d = mGraphics.getImageWidth(MapScr.imgTouchFire[0]) / 2 + r;
		// The angle passes through CRes.fixangle before cos and sin, and >> 10 undoes their scale.
		// y is subtracted because screen y grows downward.
		GameHost.tap(fireX() + (d * CRes.cos(CRes.fixangle(a)) >> 10),
				fireY() - (d * CRes.sin(CRes.fixangle(a)) >> 10));
	}
}
