package screen;

import javax.microedition.lcdui.Image;

import main.GameCanvas;
import main.GameMidlet;

public class MapScr extends MyScreen {
	static String RMSStr;
	public static int cBonusSpeed;
	public static int cHP;
	public static int cMP;
	public static int cact;
	public static int cdir;
	public static int cf;
	public static int ch;
	public static int chh;
	public static int chw;
	public static int cp1;
	public static int cp2;
	public static int currentDlgStep;
	public static int cvx;
	public static int cvy;
	public static int cwp;
	public static int cx;
	public static boolean cxaya;
	public static int cy;
	public static String[][] dlgChainInfo;
	public static int dlgRunX;
	public static int dlgRunY;
	public static int dmCount;
	public static int[] dmF;
	public static int[] dmStat;
	public static int[] dmValue;
	public static int[] dmVx;
	public static int[] dmVy;
	public static int[] dmX;
	public static int[] dmY;
	public static int dogDir;
	public static int dogL;
	public static int dogR;
	public static int dogX;
	public static int[] dustState;
	public static int[] dustX;
	public static int[] dustY;
	static int hh;
	static int hw;
	public static Image[] imgHead;
	public static Image[] imgHeadXaya;
	public static boolean[] isAttackGirl;
	static boolean isPointerClick;
	public static int m_bcount;
	public static int[] m_bx;
	public static int[] m_by;
	public static int[] mobAct;
	public static int[] mobAttackTime;
	public static int[] mobAttkDam;
	public static int[] mobDir;
	public static int[] mobF;
	public static int[] mobP1;
	public static int[] mobP2;
	public static int[] mobP3;
	public static int[] mobPlace;
	public static int[] mobR1;
	public static int[] mobR2;
	public static int[] mobR3;
	public static int[] mobR4;
	public static int[][] mobSpawnY;
	public static int[] mobTypeIndex;
	public static int[] mobX;
	public static int[] mobY;
	public static boolean paintCmdBar;
	static int px;
	public static int pxh;
	public static int pxw;
	static int py;
	public static int totalMoney;
	public static boolean lowGraphic = true;
	static int currentCmVibrate;
	public static boolean canUnderwater;
	public static boolean canWaterStand;
	public static boolean showDlg;
	public static int size;
	static int[] b;
	int xSelect;
	int ySelect;

	private static void updateCharTransform() {
		cp1++;
		if (cp1 == 1) {
			startLight(cx, cy - 40);
			currentCmVibrate = 0;
			if (imgHeadXaya == null) {
				imgHeadXaya = new Image[4];

				imgHeadXaya[0] = GameCanvas.loadImageX("/cp/ch0x.png");
				imgHeadXaya[1] = GameCanvas.loadImageX("/cp/ch1x.png");
				// Slots 2 and 3 reuse the images of slots 1 and 0, so only two files are loaded,
				// once.
				imgHeadXaya[2] = imgHeadXaya[1];
				imgHeadXaya[3] = imgHeadXaya[0];
			}

		} else if (cp1 >= 30) {
			cact = 1;
			cp1 = 0;
			if (cMP == 0)
				return;
			for (int i = 0; i < 4; i++) {
				Image tmp = imgHead[i];
				imgHead[i] = imgHeadXaya[i];
				imgHeadXaya[i] = tmp;
			}
			cxaya = !cxaya;

		} else if (cp1 <= 10) {
			if (cp1 % 5 == 0) {
				for (int i = 0; i < 4; i++) {
					Image tmp = imgHead[i];
					imgHead[i] = imgHeadXaya[i];
					imgHeadXaya[i] = tmp;
				}
			}

		} else if (cp1 < 20) {
			if (cp1 % 3 == 0) {
				for (int i = 0; i < 4; i++) {
					Image tmp = imgHead[i];
					imgHead[i] = imgHeadXaya[i];
					imgHeadXaya[i] = tmp;
				}
			}

		} else if (cp1 < 30) {
			if (cp1 % 2 == 0) {
				for (int i = 0; i < 4; i++) {
					Image tmp = imgHead[i];
					imgHead[i] = imgHeadXaya[i];
					imgHeadXaya[i] = tmp;
				}
			}
		}
		if (cp1 % 2 > 0)
			cf = 0;
		else
			cf = 1;
	}

	private static void updateCharUnderground() {
		// Frame 25 for 17 of every 20 ticks, frame 26 for 3.
		if (GameCanvas.gameTick % 20 > 2)
			cf = 25;
		else
			cf = 26;

		if (GameCanvas.gameTick % 8 == 0) {
			cMP--;
			if (cMP <= 0) {
				cMP = 0;
				cact = 15;
			}
			paintCmdBar = true;
		}
	}
	
	private static void updateCharUnderwaterRun() {
		cp1++;
		if (cp1 >= 20)
			cp1 = 0;
		// cp1 runs 0 to 19, so cf runs 2 to 6, each frame held 4 ticks.
		cf = (cp1 >> 2) + 2;
		if (cf % 2 == 0)
			cwp = 7;
		else
			cwp = 8;

		// check collision
		if (cdir == 1) {
			// Collision is tested before moving; on a hit the character is snapped flush against
			// the tile edge.
			if (MapScr.tileTypeAt(cx + chw, cy - chh, 4)) {
				cvx = 0;
				cx = MapScr.tileXofPixel(cx + chw) - chw;
			}
		} else {
			if (MapScr.tileTypeAt(cx - chw - 1, cy - chh, 8)) {
				cvx = 0;
				cx = MapScr.tileXofPixel(cx - chw - 1) + size + chw;
			}
		}
		cx += cvx;

		// control dash-stop
		if (cvx > 0)
			cvx--;
		else if (cvx < 0)
			cvx++;
		else
			cact = 17;

		// check underwater
		int t = MapScr.tileTypeAtPixel(cx, cy);
		// Leaving water (bit 2 clear) switches to falling with cvx = cdir * 4.
		if ((t & 2) != 2) {
			cact = 12;
			cvx = cdir << 2;
			cp2 = 0;
		}
	}

	private static void updateCharUnderwaterStand() {
		cp1++;
		if (cp1 > 30)
			cp1 = 0;
		if (cp1 % 15 < 5) {
			cf = 0;
			cwp = 7;
		} else {
			cf = 1;
			cwp = 8;
		}
	}

	private static void updateCharWaterDown() {
		cy += cvy;
		// Fall speed grows by 1 every other tick, capped at 20.
		if (cvy < 20)
			if (GameCanvas.gameTick % 2 == 0) {
				cvy++;
			}
		cf = 7;

		// check drop to bottom or hit ground
		if (cy >= pxh) {
			cHP = 0;
			cact = 6;
			cwp = -1;

		} else if (MapScr.tileTypeAt(cx, cy, 2)) {
			cy = MapScr.tileYofPixel(cy);
			// check block
			if (MapScr.tileTypeAt(cx, cy - 2, 64)) {
				cact = 1;
				cvy = 0;
				cvx = 0;
				cp2 = 0;
				cp1 = 0;
			} else {
				if (canUnderwater) {
					// still underwater in water tile
					cact = 17;
					cvy = 0;
					cvx = 0;
					cp2 = 0;
					cp1 = 0;
				} else {
					cact = 6; // act die
				}
			}
			cy = MapScr.tileXofPixel(cy);
		} else if (MapScr.tileTypeAt(cx, cy - ch - 5, 4096)) {
			cHP = 0;
			cact = 6;
			cwp = -1;
		}
	}
	
	private static void updateCharWaterRun() {
		cp1++;
		if (cp1 >= 5) {
			cp1 = 0;
			cBonusSpeed = 0;
		}
		cf = cp1 + 2;

		// check collision
		if (cdir == 1) {
			if (MapScr.tileTypeAt(cx + chw, cy - 1, 4)) {
				cvx = 0;
				cx = MapScr.tileXofPixel(cx + chw) - chw;
			}
		}
		else{
			if(MapScr.tileTypeAt(cx - chw - 1, cy - 1, 8)){
				cvx = 0;
				cx = MapScr.tileXofPixel(cx - chw - 1) + size + chw;
			}
		}
		cx += cvx;

		// control dash-stop
		if (cvx > 0)
			cvx--;
		else if (cvx < 0)
			cvx++;
		else {
			if (!canWaterStand) {
				cact = 12; // set act to fall
				cBonusSpeed = 0;
			} else {
				cact = 3; // set act jump
				cvy = -8;
				cp2 = 0;
				cp1 = 0;
			}
		}

		// running on water drains MP
		if (GameCanvas.gameTick % 8 == 0) {
			// Running on water costs 3 MP every 8 ticks; at 0 the character falls.
			cMP -= 3;
			if (cMP <= 0) {
				cMP = 0;
				cvx = 0;
				cact = 12;
			}
			paintCmdBar = true;
		}

		// block --> fall
		for (int i = 0; i < m_bcount; i++) {
			// A block within 20 pixels sideways and up to 24 pixels above its base stops the run
			// and pushes the character 20 pixels clear.
			if (abs(cx - m_bx[i]) < 20 && m_by[i] > cy && m_by[i] - 24 < cy) {
				cvx = 0;
				if (cx < m_bx[i])
					cx = m_bx[i] - 20;
				else
					cx = m_bx[i] + 20;
				cact = 12;
				break;
			}
		}
		
		// water effect
		startWaterSplash(cx, cy);
		startDust(cdir, cx - (cdir << 3), cy);
	}

	private void updateCodeBlueRq() {

		if (GameCanvas.keyPressed[12])
			GameMidlet.instance.notifyDestroyed();

	}

	private void updateCodeScr() {
		// keyboard
		if (GameCanvas.keyPressed[2]) {
			ySelect--;
			if (ySelect < 0)
				ySelect = 1;
			GameCanvas.clearKeyPressed();
		}
		if (GameCanvas.keyPressed[8]) {
			ySelect++;
			if (ySelect > 1)
				ySelect = 0;
			GameCanvas.clearKeyPressed();
		}
		if (GameCanvas.keyPressed[4]) {
			xSelect--;
			if (xSelect < 0)
				xSelect = 4;
			GameCanvas.clearKeyPressed();
		}
		if (GameCanvas.keyPressed[6]) {
			xSelect++;
			if (xSelect > 4)
				xSelect = 0;
			GameCanvas.clearKeyPressed();
		}
		if (GameCanvas.keyPressed[5]) {
			doSelectNumber();
			GameCanvas.clearKeyPressed();
		}
		if (GameCanvas.keyPressed[12]) {
			// Reads four single digits from characters 9 to 12 of RMSStr into b[5..8]; the string
			// must be at least 13 long with digits there, or parseInt throws
			// NumberFormatException.
			b[5] = Integer.parseInt(RMSStr.substring(9, 10));
			b[6] = Integer.parseInt(RMSStr.substring(10, 11));
			b[7] = Integer.parseInt(RMSStr.substring(11, 12));
			b[8] = Integer.parseInt(RMSStr.substring(12, 13));
			doFinishNumber();
			GameCanvas.clearKeyPressed();
		}
		if (GameCanvas.keyPressed[13]) {
			doClearNumber();
			GameCanvas.clearKeyPressed();
		}
		// pointer
		if (isPointerClick) {
			// select number
			for (int i = 0; i < 2; i++) {
				for (int j = 0; j < 5; j++) {
					// Grid of 5 by 2 cells, each 20 wide and 25 tall, starting at (hw - 50, hh);
					// bounds are strict, so border pixels select nothing.
					if (px > hw - 50 + j * 20 && px < hw - 50 + j * 20 + 20 && py > hh + i * 25
							&& py < hh + i * 25 + 25) {
						xSelect = j;
						ySelect = i;
						doSelectNumber();
						isPointerClick = false;
					}
				}
			}
		}
	}  

	private void updateCodeStart() {
		if (GameCanvas.keyPressed[12])
			GameMidlet.instance.notifyDestroyed();

		saveIsReg2(1);
		b[0]++;
	}


	private static void updateCrazyFrogAttack(int index) {
		mobP1[index]++;
		// Damage lands once, on tick 3; a pending girl target takes it and is cleared, otherwise
		// the character is hit.
		if (mobP1[index] == 3) {
			if (isAttackGirl[index]) {
				isAttackGirl[index] = false;
				injureGirl(mobAttkDam[index], mobDir[index]);
				
			} else {
				injureChar(mobAttkDam[index], mobDir[index]);
			}
		}
		if ((mobP1[index] >> 2) % 2 == 0) {
			mobX[index] += mobDir[index];
			mobF[index] = 0;
		} else {
			mobF[index] = 1;
			mobX[index] -= mobDir[index];
		}
		if (mobP1[index] == 12) {
			mobY[index] = mobSpawnY[mobTypeIndex[index]][mobPlace[index]];
			mobAct[index] = 3;
			mobP2[index] = -4;
			mobP1[index] = 0;
		}
	}

	private static void updateCrazyFrogInjure(int index) {
		mobX[index] -= mobDir[index];
		mobF[index] = 2;
		mobP1[index]++;
		if (mobP1[index] == 7) {
			mobY[index] = mobSpawnY[mobTypeIndex[index]][mobPlace[index]];
			mobAct[index] = 2;
			mobP2[index] = -4;
			mobP1[index] = mobDir[index] * 3;
		}
	}

	private static void updateCrazyFrogWalk(int index) {
		mobX[index] = mobX[index] + mobP3[index];
		if (mobP3[index] > 1)
			mobP3[index]--;
		else if (mobP3[index] < -1)
			mobP3[index]++;

		mobY[index] += mobP2[index];
		mobP2[index]++;
		// Vertical speed runs from -3 to 3, which sums to 0, so each hop lands at its start
		// height; Y is still reset to the spawn row.
		if (mobP2[index] > 3) {
			mobP2[index] = -3;
			mobP3[index] = (mobDir[index] << 2);
			mobP1[index] = 0;
			mobY[index] = mobSpawnY[mobTypeIndex[index]][mobPlace[index]];
			mobAct[index] = 3;
		}

		// Turning is checked once per hop, just after the hop starts, and only when outside
		// mobR1..mobR2.
		if (mobP2[index] == -2) {
			if (mobX[index] > mobR2[index])
				mobDir[index] = -1;
			else if (mobX[index] < mobR1[index])
				mobDir[index] = 1;
			mobP3[index] = mobDir[index] * 6;
			mobF[index] = 0;
		} else {
			mobF[index] = 1;
		}
		// check attack char
		mobAttackChar(index);

		// check attack girl
		if (GameCanvas.gameTick % 9 == 0) {
			mobAttackGirl(index);
		}
	}

	private static void updateDeadFlowerAttack(int index) {
		mobP1[index]++;
		mobF[index] = 3;
		if (mobP1[index] == 3) {
			// mobP2 cycles 1, 2, 0, firing straight up, then forward, then twice as far forward.
			mobP2[index]++;
			if (mobP2[index] == 3)
				mobP2[index] = 0;
			if (mobP2[index] == 2) {
				MapScr.startBall(mobX[index], mobY[index] - 22, mobDir[index], -10, mobAttkDam[index]);
			} else if (mobP2[index] == 0) {
				MapScr.startBall(mobX[index], mobY[index] - 22, mobDir[index] << 1, -9, mobAttkDam[index]);
			} else {
				MapScr.startBall(mobX[index], mobY[index] - 22, 0, -11, mobAttkDam[index]);
			}
			MapScr.startWaterSplash(mobX[index], mobY[index] - 20);
		} else if (mobP1[index] == 6) {
			mobAct[index] = 3;
			mobP1[index] = 0;
		}
	}

	private static void updateDeadFlowerInjure(int index) {
		mobP1[index]++;
		mobX[index] -= mobDir[index];
		if (mobP1[index] == 4) {
			// Over ticks 1 to 4 the mob moved back 4 pixels; this undoes it, so knockback ends
			// where it started.
			mobX[index] += (mobDir[index] << 2);
			mobP1[index] = 0;
			mobAct[index] = 4;
		}
	}

	public static void updateDiamond() {
		for (int i = 0; i < dmCount; i++) {
			if (dmStat[i] != 0) {
				// check collect
				if (abs(cy - (ch >> 1) - (dmY[i] - 7)) < 10 && abs(cx - dmX[i]) < 10) {
					totalMoney += dmValue[i];
					paintCmdBar = true;
					// 301 is over 200, so the increment below resets it to 0 and the diamond is
					// removed in the same tick.
					dmStat[i] = 301;
					// effect
					MapScr.startFlyText('+' + "" + dmValue[i], 1, dmX[i], dmY[i] - 15, 0, -1);
				}
				dmX[i] += dmVx[i];
				dmY[i] += dmVy[i];
				if (dmVx[i] > 1)
					dmVx[i]--;
				if (dmVx[i] < -1)
					dmVx[i]++;
				if (dmVy[i] < 20)
					dmVy[i]++;
				// change frame
				dmStat[i]++;
				// An uncollected diamond disappears after about 200 ticks.
				if (dmStat[i] > 200)
					dmStat[i] = 0;
				// dmStat % 20 of 19 shows frame 0, 17 or 18 frame 1, anything else frame 2.
				if (dmStat[i] % 20 > 18)
					dmF[i] = 0;
				else if (dmStat[i] % 20 > 16)
					dmF[i] = 1;
				else
					dmF[i] = 2;

				// out of map
				if (!(dmY[i] >= 0 && dmY[i] < pxh && dmX[i] < pxw && dmX[i] >= 0)) {
					dmStat[i] = 0;
					continue;
				}

				if ((dmVy[i] > 2)) { // if speed.y > 2 -> check block
					if ((MapScr.tileTypeAtPixel(dmX[i], dmY[i]) & 2) == 2) {
						dmY[i] = MapScr.tileYofPixel(dmY[i]);
						if (dmVy[i] > 2) {
							// Bounces back at half speed, e.g. a fall speed of 10 becomes -5.
							dmVy[i] = -(dmVy[i] >> 1);
						} else {
							dmVx[i] = 0;
							dmVy[i] = 0;
						}
					}
				}
			}
		}
	}

	private static void updateDlg() {
		if (showDlg) {
			if (dlgRunY < dlgChainInfo[currentDlgStep].length) {
				dlgRunX++;
				// One character per tick is revealed; at a line's end the next line starts at 0.
				if (dlgRunX >= dlgChainInfo[currentDlgStep][dlgRunY].length()) {
					dlgRunX = 0;
					dlgRunY++;
					return;
				}
			}
		}
	}

	public static void updateDog() {
		if (GameCanvas.gameTick % 2 == 0) {
			dogX += dogDir;
			// On passing a bound the dog turns and steps back inside.
			if (dogX > dogR || dogX < dogL) {
				dogDir = -dogDir;
				dogX += dogDir;
			}
		}
	}

	private static void updateDummyInjure(int index) {
		mobP1[index]++;
		mobDir[index] = -cdir;
		if (mobP1[index] % 4 > 1)
			mobF[index] = 0;
		else
			mobF[index] = 2;
		if (mobP1[index] == 8) {
			mobAct[index] = 3;
			mobDir[index] = 0;
			mobR3[index] = mobR4[index] = mobAttackTime[index] = 0;
		}
	}

	public static void updateDust() {
		// With low graphics, dust is never animated.
		if (!lowGraphic) {
			for (int i = 0; i < 2; i++) {
				if (dustState[i] != -1) {
					dustState[i]++;
					// Puff 0 drifts left and puff 1 right, both upward, for 5 ticks, then becomes
					// inactive (-1).
					if (dustState[i] >= 5) {
						dustState[i] = -1;
					}
					if (i == 0)
						dustX[i]--;
					else {
						dustX[i]++;
					}
					dustY[i]--;
				}
			}
		}
	}
}
