package screen;

import javax.microedition.lcdui.Image;
import lib.mGraphics;

import main.GameCanvas;

import model.CText;

public class MapScr extends MyScreen {

	// map
	public static int gsw;
	public static int gsh;
	public static int tmw; // number of tiles horizontally
	public static int size;// size of tile
	public static int pxh;
	public static int cmx;
	public static int cmy;
	public static byte[] map;
	public static int[] type;
	public static boolean lowGraphic = true;
	public static boolean canStrongJump;
	public static boolean canUnderground;
	public static boolean canUseBike;
	public static boolean canGot5000;
	public static boolean canKillTonic;
	public static boolean canGirlReceiveQuest;
	public static boolean canGirlFollow;
	public static boolean isCompleteGame;

	public static int arrowCount;
	public static int[] arrowX;
	public static int[] arrowY;
	public static int[] arrowVx;
	public static int[] arrowDam;
	public static int[] arrowState;
	public static int[] arrowType;

	public static int helpX;// help position X
	public static int helpY;// help position Y
	public static int helpF;// help form
	public static int helpDelta;
	public static int helpPosX;
	public static int helpPosY;
	public static int helpDir;
	public static int currentHelpMap;

	public static boolean trigger;
	public static int triggerStep;
	public static int currentTrigger;
	public static boolean killedTnBozz;

	// bike

	public static int currentBike;
	public static int m_biCount;
	public static int[] m_bix;
	public static int[] m_biy;
	public static int[] m_bif;
	public static int[] m_biAct;
	public static int[] m_biVy;

	// water splash
	public static int[] wsX;
	public static int[] wsY;
	public static int[] wsState;
	public static int gx;
	public static int gy;
	public static int cx;
	public static int cy;
	public static int cdir;
	public static int cp1;
	public static int cwpt;
	public static int cact;
	public static int chw;
	public static int chh;
	public static int ch;

	public static boolean followChar;

	public static int bkX;
	public static int bkY;
	public static int bkState;
	public static int bCount;

	public static int[] bX;
	public static int[] bY;
	public static int[] bVx;
	public static int[] bVy;
	public static int[] bDam;
	public static int[] bState;

	public static int[] cloudX;
	// box
	public static int currentBox;
	public static int m_bcount;
	public static int[] m_bx;
	public static int[] m_by;
	public static int[] m_bvy;
	public static int[] m_bvx;
	public static int[] m_bact;
	public static int[] m_bdirUpDown;
	public static int[] m_bdirLeftRight;

	public static boolean ccurrentQuestBKPick;
	public static int ccurrentQuest;
	public static int ccurrentQuestP1;

	// mob
	public static int[] mobDir;
	public static int[] mobF;
	public static int[] mobX;
	public static int[] mobY;
	public static int[] mobR1;
	public static int[] mobR2;
	public static int[] mobR3;
	public static int[] mobR4;
	public static int[] mobAct;
	public static int[] mobP1;
	public static int[] mobAttackTime;
	public static int[] mobAttkDam;
	public static boolean[] isAttackGirl;

	public static Image imgCloud;

	public static final int[] quest_MobQuantityToKill;

	public static int[] npcX;
	public static int[] npcY;

	private static void startTalkToTakanashi(int npcId) {
		// The branches follow the progress flags, and the first match wins. Dialogs appear 40 px
		// above the NPC.
		if (isCompleteGame) {
			startDialogChain(CText.npcBusy[9], -1, npcX[npcId], npcY[npcId] - 40);
		} else if (!canStrongJump) {
			registerEndDialogHelpArrowToNPC(1);
			startDialogChain(CText.npcConversation[2], -1, npcX[npcId], npcY[npcId] - 40);
		} else if (canUnderground && !canUseBike) {
			if (ccurrentQuest == 3) {
				startDialogChain(CText.npcConversation[9], -1, npcX[npcId], npcY[npcId] - 40);
			} else if (ccurrentQuest == -1) {
				startDialogChain(CText.npcConversation[10], 11, npcX[npcId], npcY[npcId] - 40);
			} else {
				startDialogChain(CText.npcBusyAnotherQuest, 1, npcX[npcId], npcY[npcId] - 40);
			}
		} else if (canGot5000 && !canKillTonic) {
			if (ccurrentQuest == 8) {
				if (killedTnBozz) {
					registerEndDialogHelpArrowToNPC(2);
					startDialogChain(CText.npcCompleteQuest[7], 23, npcX[npcId], npcY[npcId] - 40);
				} else {
					startDialogChain(CText.npcQuestNotEnough[7], -1, npcX[npcId], npcY[npcId] - 40);
				}
			} else if (ccurrentQuest == -1) {
				startDialogChain(CText.npcConversation[15], 22, npcX[npcId], npcY[npcId] - 40);
			} else {
				startDialogChain(CText.npcBusyAnotherQuest, 1, npcX[npcId], npcY[npcId] - 40);
			}
		} else if (canKillTonic && !canGirlReceiveQuest) {
			if (ccurrentQuest == 9) {
				if (ccurrentQuestP1 < quest_MobQuantityToKill[9]) {
					startDialogChain(CText.npcQuestNotEnough[8], -1, npcX[npcId], npcY[npcId] - 40);
				} else {
					registerEndDialogHelpArrowToNPC(3);
					startDialogChain(CText.npcCompleteQuest[8], 25, npcX[npcId], npcY[npcId] - 40);
				}
			} else if (ccurrentQuest == -1) {
				startDialogChain(CText.npcConversation[16], 24, npcX[npcId], npcY[npcId] - 40);
			} else {
				startDialogChain(CText.npcBusyAnotherQuest, 1, npcX[npcId], npcY[npcId] - 40);
			}
		} else {
			startDialogChain(CText.npcBusy[3], -1, npcX[npcId], npcY[npcId] - 40);
		}
	}

	public static void startTrigger(int currentTrigger) {
		// The step is reset before enabling, so a new trigger always starts from step 0.
		triggerStep = 0;
		MapScr.currentTrigger = currentTrigger;
		trigger = true;
	}

	// uses the first free of the two splash slots
	public static boolean startWaterSplash(int x, int y) {
		boolean started = false;
		// Low graphics never starts a splash. It also returns false when both slots are busy.
		if (!lowGraphic) {
			int slot;
			if (wsState[0] == -1) {
				slot = 0;
			} else {
				slot = 1;
			}
			if (wsState[slot] == -1) {
				wsState[slot] = 0;
				wsX[slot] = x;
				wsY[slot] = y;
				started = true;
			}
		}
		return started;
	}

	private static void talkWithGirl() {
		if (followChar) {
			startDialogChain(CText.girlChat[0], 0, gx, gy - 44);
		} else if (canGirlFollow) {
			startDialogChain(CText.girlChat[2], 0, gx, gy - 44);
			followChar = true;
		} else if (canGirlReceiveQuest) {
			startDialogChain(CText.girlChat[3], 26, gx, gy - 44);
			// Cleared right away, so this chat plays only once.
			canGirlReceiveQuest = false;
		} else {
			startDialogChain(CText.girlChat[1], 0, gx, gy - 44);
		}
	}

	public static int tileAt(int tileX, int tileY) {
		return map[tmw * tileY + tileX];
	}

	public static int tileTypeAt(int tileX, int tileY) {
		return type[tmw * tileY + tileX];
	}

	// true if the tile under the pixel has all bits of the given type flag
	public static boolean tileTypeAt(int px, int py, int typeFlag) {
		// Row-major lookup. With size 24 and tmw 100, pixel (50, 30) is column 2, row 1, so index
		// 102. Coordinates must lie inside the map, since an x past the row width reads the next
		// row.
		return (type[py / size * tmw + px / size] & typeFlag) == typeFlag;
	}

	public static int tileTypeAtPixel(int px, int py) {
		return type[py / size * tmw + px / size];
	}

	public static int tileXofPixel(int px) {
		// Snaps down to the tile's left edge, e.g. size 24 turns 50 into 48.
		return px / size * size;
	}

	public static int tileYofPixel(int py) {
		return py / size * size;
	}

	// big-endian packing, 4 bytes per int
	public static byte[] toByteArr(int[] values) {
		int length = values.length;
		byte[] bytes = new byte[length * 4];
		for (int i = 0; i < length; i++) {
			// Example: 0x12345678 becomes bytes 12 34 56 78, most significant first.
			bytes[i * 4] = (byte) (values[i] >>> 24);
			bytes[i * 4 + 1] = (byte) (values[i] >>> 16);
			bytes[i * 4 + 2] = (byte) (values[i] >>> 8);
			bytes[i * 4 + 3] = (byte) values[i];
		}
		return bytes;
	}

	public static int[] toIntArr(byte[] bytes) {
		int[] values = new int[bytes.length >> 2];
		for (int i = 0; i < values.length; i++) {
			// The first byte needs no mask because shifting it left by 24 drops its sign-extended
			// bits. Leftover bytes past a multiple of 4 are ignored, e.g. 6 bytes give 1 int.
			values[i] = (bytes[i * 4] << 24) + ((bytes[i * 4 + 1] & 0xff) << 16)
					+ ((bytes[i * 4 + 2] & 0xff) << 8) + (bytes[i * 4 + 3] & 0xff);
		}
		return values;
	}

	public static void updateArrow() {

		for (int i = 0; i < arrowCount; i++) {
			if (arrowState[i] == 1) {
				arrowX[i] += arrowVx[i];
				if (arrowX[i] >= cmx && arrowX[i] <= cmx + gsw && arrowY[i] >= cmy
						&& arrowY[i] <= cmy + gsh) {
					// The character's hit box is centred chh above cy, with half-sizes chw and
					// chh.
					if (abs(cx - arrowX[i]) < chw && abs(cy - chh - arrowY[i]) < chh) {
						if (cact == 5 && cwpt == 0 && arrowType[i] < 3) {
							// The arrow is reversed and stepped once so it leaves the hit box
							// instead of hitting again next tick.
							arrowVx[i] = -arrowVx[i];
							arrowX[i] += arrowVx[i];
							return;
						}
						injureChar(arrowDam[i], (arrowX[i] < cx ? 1 : -1));
						arrowState[i] = -1;
						return;
					}
				} else {
					// Arrows that leave the camera view are disabled.
					arrowState[i] = -1;
				}
			}
		}
	}

	public static void updateArrowHelp() { // Huong tên tro giup
		if (currentHelpMap < 0) {
			return;
		}

		// The target counts as on screen only inside a 10 px margin. Otherwise the arrow is pinned
		// to the screen edge on the axis where the character is farther from the target.
		if (helpPosX > cmx + 10 && helpPosX < cmx + gsw - 10 && helpPosY > cmy + 10
				&& helpPosY < cmy + gsh - 10) { // Nhìn thay bien trong map

			helpF = 2;
			helpX = helpPosX;
			helpY = helpPosY + helpDelta;
		} else {
			if (abs(cx - helpPosX) > abs(cy - helpPosY)) {
				if (cx > helpPosX) {
					helpF = 1;
					helpX = cmx + 20 + helpDelta; // Nha nhân vat o phía ben phai tro giup
				} else {
					helpF = 0;
					helpX = cmx + gsw - 20 + helpDelta; // Nha nhân vat o phía ben trai tro giup
				}

				helpY = helpPosY + 24;
				// Keeps the side-pointing arrow vertically on screen.
				if (helpY < cmy + 10) {
					helpY = cmy + 10;
				}
				if (helpY > cmy + gsh - 10) {
					helpY = cmy + gsh - 10;
				}
			} else {
				if (cy > helpPosY) {
					helpF = 3;
					helpX = cx;
					helpY = cmy + 20 + helpDelta; // Nha nhân vat o phía ben duoi tro giup

				} else {
					helpF = 2;
					helpX = cx;
					helpY = cmy + gsh - 20 + helpDelta; // Nha nhân vat o phía ben trêntro giup
				}
			}
		}

		// The bob only reverses when helpDelta lands exactly on 5 or -5. helpDir must therefore
		// step onto those values (for example ±1), or the offset grows without bound.
		helpDelta += helpDir;
		if (helpDelta == 5 || helpDelta == -5) {
			helpDir = -helpDir;
		}
	}

	private static void updateBG() {
		if (lowGraphic)
			return;
		for (int i = 0; i < 2; i++) {
			// Precedence makes this (i + 2) << 3, so cloud 0 moves every 16 ticks and cloud 1
			// every 24.
			if (GameCanvas.gameTick % (i + 2 << 3) == 0) {
				cloudX[i]++;
				// A cloud wraps once it is half its width past the right edge, and it re-enters
				// half hidden on the left.
				if (cloudX[i] > gsw + (mGraphics.getImageWidth(imgCloud) >> 1))
					cloudX[i] = -(mGraphics.getImageWidth(imgCloud) >> 1);
			}
		}
	}

	public static void updateBK() {
		if (bkState == 0)
			return;

		if (bkState == 1) {
			// Pickup compares the character's mid-height with a point 7 px above the item, within
			// 10 px on both axes.
			if (abs(cy - (ch >> 1) - (bkY - 7)) < 10 && abs(cx - bkX) < 10) {
				bkState = 2;
				ccurrentQuestBKPick = true;
				startNotify("\u00c4\u2018\u00c3\u00a3 l\u00e1\u00ba\u00a5y \u00c4\u2018\u00c6\u00b0\u00e1\u00bb\u00a3c b\u00c3\u00ad k\u00c3\u00adp");
			}
		} else {
			// After pickup the item rises 3 px per tick from state 2 until state 41, which is 117
			// px in total, and then goes inactive.
			bkState++;
			bkY -= 3;
			if (bkState > 40) {
				bkState = 0;
			}
		}
	}

	public static void updateBall() {
		for (int i = 0; i < bCount; i++) {
			if (bState[i] == 0) {
				continue;
			}
			bX[i] += bVx[i];
			bY[i] += bVy[i];
			// Gravity adds 1 to the vertical speed every tick.
			bVy[i]++;
			if (bY[i] > cmy + gsh) {
				bState[i] = 0;
			}
			if (abs(cx - bX[i]) < chw && abs(cy - chh - bY[i]) < chh) {
				injureChar(bDam[i], (bX[i] < cx ? 1 : -1));
				bState[i] = -1;

				// Stops after the first hit, so at most one ball damages the character per tick.
				break;
			}

		}
	}

	public static void updateBike() {
		for (int i = 0; i < m_biCount; i++) {
			if (i == currentBike) {
				// The current bike shows frame 2 while cp1 > 1. Otherwise it alternates frames 0
				// and 1 every 4 ticks.
				if (cp1 > 1) {
					m_bif[i] = 2;
				} else {
					if (GameCanvas.gameTick % 8 > 3) {
						m_bif[i] = 1;
					} else {
						m_bif[i] = 0;
					}
				}
			}

			if (m_biAct[i] == 1) {
				m_biy[i] += m_biVy[i];
				// Fall speed is capped at 20 px per tick.
				if (m_biVy[i] < 20) {
					m_biVy[i]++;
				}
				if (m_biy[i] >= pxh || tileTypeAt(m_bix[i], m_biy[i], 2)) // landed on the ground
				{
					m_biVy[i] = 0;
					m_biAct[i] = 0;
					// On landing the bike snaps to the top edge of its tile.
					m_biy[i] = tileYofPixel(m_biy[i]);
				}
			}
		}
	}

	private static void updateBlueBatAttack(int mobId) {
		if (mobX[mobId] < cx) {
			// Horizontal chase speed is 3 to 6 px per tick toward the character.
			mobR3[mobId] = GameCanvas.gameTick % 4 + 3;
		} else {
			if (mobX[mobId] > cx) {
				mobR3[mobId] = -(GameCanvas.gameTick % 4 + 3);
			}
		}

		if (mobY[mobId] < cy) {
			mobR4[mobId] = GameCanvas.gameTick % 3;
		} else if (mobY[mobId] > cy) {
			mobR4[mobId] = -GameCanvas.gameTick % 3;
		}
		mobX[mobId] += mobR3[mobId];
		mobY[mobId] += mobR4[mobId];

		if (GameCanvas.gameTick % 2 == 0) {
			mobF[mobId]++;
			if (mobF[mobId] > 1) {
				mobF[mobId] = 0;
			}
		}

		if (abs(mobX[mobId] - cx) < 5 && abs(mobY[mobId] - cy) < 5)
		{
			mobAttackTime[mobId] = 0;
			// After a hit the bat returns to state 2 with the attack timer cleared.
			injureChar(mobAttkDam[mobId], -cdir);
			mobP1[mobId] = 0;
			mobAct[mobId] = 2;
		}

		// The chase breaks off once the character is more than 160 px away on either axis.
		if (abs(mobX[mobId] - cx) > 160 || abs(mobY[mobId] - cy) > 160) {
			mobAct[mobId] = 2;
			mobP1[mobId] = 0;
			mobR3[mobId] = mobR4[mobId] = 0;
			mobAttackTime[mobId] = 0;
		}
	}

	private static void updateBlueBatInjure(int mobId) {
		mobP1[mobId]++;
		// Knockback is one eighth of the last chase speed, and it reverts to state 2 after 5 ticks
		// with attack timer 10.
		mobX[mobId] -= mobR3[mobId] >> 3;
		mobY[mobId] -= mobR4[mobId] >> 3;

		if (mobR3[mobId] == 0) {
			mobR3[mobId] = 2;
		}
		if (mobR4[mobId] == 0) {
			mobR4[mobId] = 2;
		}
		if (mobP1[mobId] == 5) {
			mobAct[mobId] = 2;
			mobP1[mobId] = 0;
			mobR3[mobId] = mobR4[mobId] = 0;
			mobAttackTime[mobId] = 10;
		}

	}

	private static void updateBlueBatWalk(int mobId) {
		mobX[mobId] += mobR3[mobId];
		mobY[mobId] += mobR4[mobId];

		// Wandering stays within about 40 px of the home point (mobR1, mobR2).
		if (mobX[mobId] - mobR1[mobId] > 40) {
			mobR3[mobId] = -(GameCanvas.gameTick % 3 + 1);
		}
		if (mobX[mobId] - mobR1[mobId] < -40) {
			mobR3[mobId] = GameCanvas.gameTick % 3 + 1;
		}
		if (mobY[mobId] - mobR2[mobId] > 40) {
			mobR4[mobId] = -(GameCanvas.gameTick % 3 + 1);
		}
		if (mobY[mobId] - mobR2[mobId] < -40) {
			mobR4[mobId] = GameCanvas.gameTick % 3 + 1;
		}
		// Every 15 ticks a new direction of -1 to 2 per axis is derived from the tick count.
		if (GameCanvas.gameTick % 15 == 0) {
			mobR3[mobId] = GameCanvas.gameTick % 4 - 1;
			mobR4[mobId] = (GameCanvas.gameTick >> 1) % 4 - 1;
		}
		if (GameCanvas.gameTick % 2 == 0) {
			mobF[mobId]++;
			if (mobF[mobId] > 1) {
				mobF[mobId] = 0;
			}
			if (mobF[mobId] == 0) {
				mobY[mobId] -= 3;
			} else {
				mobY[mobId] += 2;
			}
		}
		mobAttackChar(mobId);
	}

	public static void updateBox() {
		for (int i = 0; i < m_bcount; i++) {
			switch (m_bact[i]) {
				case 2: // moving
					m_bx[i] += m_bvx[i];
					// A sliding box loses 1 speed per tick toward 0, then settles into state 1.
					if (m_bvx[i] > 0) {
						m_bvx[i]--;
					} else if (m_bvx[i] < 0) {
						m_bvx[i]++;
					} else {
						m_bact[i] = 1;
					}
					// If neither corner 12 px to each side has type flag 2 just below, the box
					// starts falling at speed 2.
					if (!tileTypeAt(m_bx[i] - 12, m_by[i] + 1, 2)
							&& !tileTypeAt(m_bx[i] + 12, m_by[i] + 1, 2)) {
						m_bact[i] = 4;
						m_bvy[i] = 2;
					}
					// Flag 4 on the right side or flag 8 on the left pushes the box back to 12 px
					// into its tile.
					if (tileTypeAt(m_bx[i] + 12, m_by[i] - 2, 4)
							|| tileTypeAt(m_bx[i] - 12, m_by[i] - 2, 8)) {
						m_bx[i] = tileXofPixel(m_bx[i]) + 12;
					}
					break;
				case 4: // falling
					m_by[i] += m_bvy[i];
					if (m_bvy[i] < 20) {
						m_bvy[i]++;
					}
					if (tileTypeAt(m_bx[i] + 12, m_by[i], 2)
							|| tileTypeAt(m_bx[i] - 12, m_by[i], 2)) {
						m_by[i] = tileYofPixel(m_by[i]);
						m_bvy[i] = 0;
						m_bact[i] = 1;
					} else {
						// Water is detected one tile above the box's bottom. The box then sits 1
						// px below the tile edge and switches to floating.
						if (tileTypeAt(m_bx[i], m_by[i] - size, 64)) {
							m_by[i] = tileYofPixel(m_by[i]) + 1;
							startWaterSplash(m_bx[i], m_by[i] - 13);
							startWaterSplash(m_bx[i] + 1, m_by[i] - 10);
							m_bvy[i] = 1;
							m_bdirUpDown[i] = -1;
							m_bdirLeftRight[i] = 1;
							m_bact[i] = 11;
						}
					}
					break;
				case 11: // floating on water
					if (GameCanvas.gameTick % 2 == 0) {
						m_by[i] += m_bdirUpDown[i];
						// m_bvy acts as the bob offset here, swinging between -1 and 1, moved 1 px
						// every other tick.
						m_bvy[i] += m_bdirUpDown[i];
						if (m_bvy[i] >= 1) {
							m_bdirUpDown[i] = -1;
						}
						if (m_bvy[i] <= -1) {
							m_bdirUpDown[i] = 1;
						}
						m_bx[i] += m_bdirLeftRight[i];
						if (i == currentBox) {
							// The box being ridden carries the character, keeping it 24 px above
							// the box.
							cy = m_by[currentBox] - 24;
							cx += m_bdirLeftRight[i];
						}
						if (tileTypeAt(m_bx[i] + 12, m_by[i], 4)
								|| tileTypeAt(m_bx[i] - 12, m_by[i], 8)) {
							m_bdirLeftRight[i] = -m_bdirLeftRight[i];
						}
					}
					break;
			}
		}
	}

	private static void updateButterFlyAttack(int mobId) {
		if (mobX[mobId] < cx) {
			mobR3[mobId] = GameCanvas.gameTick % 3 + 3;
			mobDir[mobId] = 1;
		} else if (mobX[mobId] > cx) {
			mobR3[mobId] = -GameCanvas.gameTick % 3 - 3;
			mobDir[mobId] = -1;
		}
		if (mobY[mobId] < cy) {
			mobR4[mobId] = GameCanvas.gameTick % 3 + 3;
		} else if (mobY[mobId] > cy) {
			mobR4[mobId] = -GameCanvas.gameTick % 3 - 3;
		}
		mobX[mobId] += mobR3[mobId];
		mobY[mobId] += mobR4[mobId];
		mobF[mobId]++;
		if (mobF[mobId] > 1) {
			mobF[mobId] = 0;
		}
		if (abs(mobX[mobId] - cx) < 10 && abs(mobY[mobId] - cy) < 10) {
			mobAttackTime[mobId] = 0;
			// isAttackGirl is cleared on contact, so only one hit goes to the girl.
			if (isAttackGirl[mobId]) {
				isAttackGirl[mobId] = false;
				injureGirl(mobAttkDam[mobId], mobDir[mobId]);
			} else {
				injureChar(mobAttkDam[mobId], mobDir[mobId]);
			}
			mobP1[mobId] = 0;
			mobAct[mobId] = 2;
		}

		if (abs(mobX[mobId] - cx) > 160 || abs(mobY[mobId] - cy) > 160) {
			mobAct[mobId] = 2;
			mobP1[mobId] = 0;
			mobR3[mobId] = mobR4[mobId] = 0;
			mobAttackTime[mobId] = 0;
		}
	}

	private static void updateButterFlyInjure(int mobId) {
		mobP1[mobId]++;
		mobX[mobId] -= mobR3[mobId];
		mobY[mobId] -= mobR4[mobId];

		if (mobR3[mobId] == 0) {
			mobR3[mobId] = 2;
		}

		if (mobR4[mobId] == 0) {
			mobR4[mobId] = 2;
		}
		if (mobP1[mobId] == 5) {
			mobAct[mobId] = 2;
			mobP1[mobId] = 0;
			mobR3[mobId] = mobR4[mobId] = 0;
			mobAttackTime[mobId] = 0;
		}
	}

	private static void updateButterFlyWalk(int mobId) {
		mobX[mobId] += mobR3[mobId];
		mobY[mobId] += mobR4[mobId];

		if (mobX[mobId] - mobR1[mobId] > 40) {
			mobR3[mobId] = -(GameCanvas.gameTick % 2 + 1);
		}
		if (mobX[mobId] - mobR1[mobId] < -40) {
			mobR3[mobId] = GameCanvas.gameTick % 2 + 1;
		}
		if (mobY[mobId] - mobR2[mobId] > 40) {
			mobR4[mobId] = -(GameCanvas.gameTick % 2 + 1);
		}
		if (mobY[mobId] - mobR2[mobId] < -40) {
			mobR4[mobId] = GameCanvas.gameTick % 2 + 1;
		}
		if (GameCanvas.gameTick % 15 == 0) {
			mobR3[mobId] = GameCanvas.gameTick % 3 - 1;
			mobR4[mobId] = (GameCanvas.gameTick >> 1) % 3 - 1;
		}

		mobF[mobId]++;
		if (mobF[mobId] > 1) {
			mobF[mobId] = 0;
		}
		mobAttackChar(mobId);
		// The girl is checked only every 5th tick.
		if (GameCanvas.gameTick % 5 == 0) {
			mobAttackGirl(mobId);
		}
	}

}
