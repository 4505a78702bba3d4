package screen;

import main.GameCanvas;

public class MapScr extends MyScreen {
	
	public static int cBonusSpeed;
	public static int cHP;
	public static int cMP;
	public static int cact;
	public static int ccomboCount;
	public static int ccurrentAttack;
	public static int ccurrentQuest;
	public static int ccurrentQuestP1;
	public static int cdir;
	public static int cexp;
	public static int cf;
	public static int ch;
	public static int chh;
	public static boolean chitlast;
	public static int chw;
	public static int cmaxHP;
	public static int cmaxMP;
	public static int cmy;
	public static boolean cnextAttack;
	public static int cp1;
	public static int cp2;
	public static int cp3;
	public static int cspeed;
	public static int cspwx;
	public static int cspwy;
	public static int cvx;
	public static int cvy;
	public static int cwp;
	public static int cwpt;
	public static int cx;
	public static boolean cxaya;
	public static int cy;
	public static int gsh;
	public static boolean isSumoBozz;
	public static boolean isTnBozz;
	public static int m_biAct[];
	public static int m_biCount;
	public static int m_bidir[];
	public static int m_bif[];
	public static int m_bix[];
	public static int m_biy[];
	public static int m_bx[];
	public static boolean paintCmdBar;
	public static int pxh;
	public static int scr;
	public static int smbHP;
	public static int smbMaxHP;
	public static int tnHP;
	public static int tnMaxHP;
	public static boolean lowGraphic = true;
	public static boolean canStrongJump;
	public static boolean canUnderground;
	public static boolean canUseBike;
	public static boolean canWaterRun;
	public static boolean canRunFast;
	public static int currentBike;
	public static int currentBox;
	public static int size;
	
	/**
	 * Advances the current attack by one tick: cp1 is the frame counter inside the stage chosen by
	 * ccurrentAttack. The character still moves, falls and lands while attacking.
	 */
	private static void updateCharAttack() {
		++cp1;
		// The wall probe is at head height (cy - chh). Facing right it tests flag 4, facing left
		// flag 8, and a hit stops horizontal movement before cx moves.
		if (cdir == 1) {
			if ((MapScr.tileTypeAtPixel(cx + chw, cy - chh) & 4) == 4) {
				cvx = 0;
			}
		} else if ((MapScr.tileTypeAtPixel(cx - chw, cy - chh) & 8) == 8) {
			cvx = 0;
		}
		cx += cvx;
		cy += cvy;
		// Clamp at the top of the map so cy never goes negative.
		if (cy < 0) {
			cvy = 0;
			cy = 0;
		}
		if (cvy == 0) {
			// Standing with no box and no flag-2 tile under the feet: switch to action 4 and keep
			// half the run speed, e.g. cspeed 6 gives cvx = ±3.
			if (currentBox == -1 && (MapScr.tileTypeAtPixel(cx, cy) & 2) != 2) {
				cact = 4;
				cwp = -1;
				cvx = (cspeed >> 1) * cdir;
				cp2 = 0;
				cp1 = 0;
			}
			// The character leaves a box once it is 20 px or more from the box's x.
			if (currentBox != -1 && MapScr.abs(cx - m_bx[currentBox]) >= 20) {
				currentBox = -1;
				if (MapScr.tileTypeAt(cx, cy, 2)) {
					cact = 1;
				} else {
					cact = 4;
					cvy = 2;
					cvx = cdir * 3;
					cwp = -1;
					cp2 = 0;
				}
			}
		} else if (cvy < 0) {
			// Rising speed decays by one per tick and jumps from -1 straight to 1. cvy == 0 means
			// standing, so the airborne path never passes through it.
			++cvy;
			if (cvy == 0) {
				cvy = 1;
			}
		} else {
			// Downward speed grows by one every fifth tick, capped at 3.
			if (cvy < 20 && cp1 % 5 == 0) {
				++cvy;
			}
			if (cvy > 3) {
				cvy = 3;
			}
			// Landing probes 3 px below the feet and snaps cy to the tile edge.
			if (cvy > 2 && (MapScr.tileTypeAtPixel(cx, cy + 3) & 2) == 2) {
				cvy = 0;
				cvx = 0;
				cy = MapScr.tileXofPixel(cy + 3);
				// In quest 11, landing with fewer than 20 resets the counter, so the notice always
				// reads "Hit: 0".
				if (ccurrentQuest == 11 && ccurrentQuestP1 < 20) {
					ccurrentQuestP1 = 0;
					MapScr.startNotify("Hit: " + ccurrentQuestP1);
				}
			}
			// Water handling only starts once the feet are more than 8 px into a flag-64 tile. The
			// character is then held at tile top + 12.
			if (MapScr.tileTypeAt(cx, cy, 64) && cy % MapScr.size > 8) {
				MapScr.startWaterSplash(cx, 8 + MapScr.tileYofPixel(cy));
				cact = 11;
				cvx = cdir << 1;
				cvy >>= 2;
				cy = 12 + MapScr.tileYofPixel(cy);
				cwp = -1;
				if (cMP == 0 || !canWaterRun) {
					cact = 12;
				}
				return;
			}
			if (MapScr.tileTypeAt(cx, cy, 4096)) {
				cact = 12;
				cwp = -1;
				return;
			}
			checkCharFallToBox();
		}
		// Friction moves cvx one step toward zero each tick.
		if (cvx > 0) {
			--cvx;
		} else if (cvx < 0) {
			++cvx;
		}
		if (cvx != 0) {
			checkCharRunToBox();
		}
		switch (ccurrentAttack) {
			case 0: {
				// Stage hand-offs set cp1 = 1, and the increment at the top runs first, so the
				// next stage starts at its case 2. Stage 9 is entered with cp1 = 0 and starts at
				// case 1.
				switch (cp1) {
					case 1:
					case 2:
					case 3: {
						cwp = -1;
						cf = 13;
						break;
					}
					case 4: {
						cwp = 0;
						cf = 14;
						break;
					}
					case 5: {
						cwp = 1;
						cf = 15;
						break;
					}
					case 6: {
						cwp = 1;
						cf = 15;
						MapScr.attackCloseMob();
						break;
					}
					case 7: {
						cwp = 2;
						cf = 16;
						break;
					}
					case 8: {
						cwp = 2;
						cf = 16;
						if (cnextAttack) {
							cnextAttack = false;
							ccurrentAttack = 2;
						} else {
							ccurrentAttack = 1;
						}
						cp1 = 1;
						break;
					}
				}
				break;
			}
			case 1: {
				switch (cp1) {
					case 1: {
						cwp = 1;
						cf = 15;
						break;
					}
					case 2: {
						cwp = 1;
						cf = 15;
						ccurrentAttack = 10;
						break;
					}
				}
				break;
			}
			case 2: {
				switch (cp1) {
					case 1:
					case 2:
					case 3: {
						cwp = 3;
						cf = 17;
						break;
					}
					case 4: {
						cwp = 4;
						cf = 18;
						break;
					}
					case 5: {
						cwp = 5;
						cf = 19;
						break;
					}
					case 6: {
						cwp = 6;
						cf = 20;
						MapScr.attackCloseMob();
						break;
					}
					case 7: {
						cwp = 6;
						cf = 20;
						// A queued input chains into another combo only while ccomboCount < 2. On
						// the ground after a hit it launches stage 9 instead.
						if (cnextAttack && ccomboCount < 2) {
							if (cvy == 0 && chitlast) {
								cp1 = 0;
								cnextAttack = false;
								ccurrentAttack = 9;
							} else {
								cnextAttack = false;
								ccurrentAttack = 3;
								++ccomboCount;
							}
						} else {
							ccurrentAttack = 10;
						}
						cp1 = 1;
						break;
					}
				}
				break;
			}
			case 3: {
				switch (cp1) {
					case 1: {
						cwp = 1;
						cf = 15;
						break;
					}
					case 2: {
						cwp = 1;
						cf = 15;
						break;
					}
					case 3: {
						cwp = 2;
						cf = 16;
						break;
					}
					case 4: {
						cwp = 2;
						cf = 16;
						if (cnextAttack) {
							cnextAttack = false;
							ccurrentAttack = 2;
						} else {
							ccurrentAttack = 1;
						}
						cp1 = 1;
						break;
					}
				}
				break;
			}
			case 9: {
				switch (cp1) {
					case 1:
					case 2:
					case 3: {
						cwp = -1;
						cf = 13;
						break;
					}
					case 4: {
						cwp = 0;
						cf = 14;
						break;
					}
					case 5:
					case 6: {
						cwp = 9;
						cf = 15;
						MapScr.attackCloseMobIntoSky();
						break;
					}
					case 7:
					case 8: {
						cwp = 10;
						cf = 16;
						break;
					}
					case 9: {
						cwp = -1;
						cf = 16;
						// After a launch that hit, switch to action 3 with cvy = -8 and leave the
						// stage counters as they are.
						if (chitlast) {
							cact = 3;
							cvx = 0;
							cvy = -8;
							break;
						}
						cp1 = 0;
						cp2 = 0;
						ccurrentAttack = 10;
						break;
					}
				}
				break;
			}
			case 10: {
				switch (cp1) {
					case 1: {
						cwp = 2;
						cf = 16;
						break;
					}
					case 2: {
						cwp = 0;
						cf = 14;
						break;
					}
					case 3:
					case 4: {
						cf = 13;
						cwp = -1;
						break;
					}
					case 5: {
						cf = 13;
						cwp = -1;
						if (cvy != 0) {
							cact = 4;
						} else {
							cact = 1;
						}
						ccomboCount = 0;
						cp2 = 0;
						break;
					}
				}
				break;
			}
		}
		if (cwpt == 1) {
			cwp = -1;
		}
		// Action 5 reuses the attack frames with an offset: +14 while airborne, +22 while moving.
		if (cact == 5) {
			if (cvy != 0) {
				cf += 14;
			} else if (cvx != 0) {
				cf += 22;
			}
		}
	}
	
	private static void updateCharBeforeUnderground() {
		cf = 24;
		cy += 28;
		cact = 14;
	}
	
	private static void updateCharBikeFall() {
		try {
			if (cdir == 1) {
				if ((MapScr.tileTypeAtPixel(cx + chw, cy - chh) & 4) == 4) {
					cvx = 0;
				}
			} else if ((MapScr.tileTypeAtPixel(cx - chw, cy - chh) & 8) == 8) {
				cvx = 0;
			}
			cwp = -1;
			cx += cvx;
			cy += cvy;
			if (cvy < 20) {
				++cvy;
			}
			if (cvx > 0) {
				--cvx;
			}
			// Frames 43 and 44 alternate every 4 ticks. Dust is spawned 16 px behind (cdir << 4)
			// only on the 44 frames.
			if (GameCanvas.gameTick % 8 > 3) {
				cf = 43;
			} else {
				cf = 44;
				MapScr.startDust(MapScr.cdir, cx - (MapScr.cdir << 4), cy - 5);
			}
			// Bike landing needs cvy > 4. Below 8 it settles into action 18. From 8 up it bounces
			// back with a third of the speed, e.g. cvy 9 gives -3.
			if (cvy > 4 && (MapScr.tileTypeAtPixel(cx, cy) & 2) == 2) {
				if (cvy < 8) {
					cact = 18;
					cvy = 0;
					cvx = 0;
					cp2 = 0;
					cp1 = 0;
					cy = MapScr.tileXofPixel(cy);
				} else {
					cact = 21;
					cvy = -(cvy / 3);
					cy = MapScr.tileXofPixel(cy);
				}
			}
			if (MapScr.tileTypeAt(cx, cy, 64) && cy % MapScr.size > 8) {
				MapScr.startWaterSplash(cx, 8 + MapScr.tileYofPixel(cy));
			}
			// The bike's position follows the rider every tick. It is written before currentBike
			// is cleared, so the index is still valid.
			m_bix[currentBike] = cx;
			m_biy[currentBike] = cy;
			if (MapScr.tileTypeAt(cx, cy, 4096)) {
				m_biAct[currentBike] = 1;
				currentBike = -1;
				cact = 12;
			}
		} catch (Exception exception) {
		}
		if (cp3 < 0) {
			++cp3;
		}
	}
	
	private static void updateCharBikeJump() {
		if (cdir == 1) {
			if ((MapScr.tileTypeAtPixel(cx + chw, cy - chh) & 4) == 4) {
				cvx = 0;
			}
		} else if ((MapScr.tileTypeAtPixel(cx - chw, cy - chh) & 8) == 8) {
			cvx = 0;
		}
		cx += cvx;
		cy += cvy;
		m_bix[currentBike] = cx;
		m_biy[currentBike] = cy;
		if (cvx > 0) {
			--cvx;
		}
		// Same apex rule as on foot: reaching 0 switches to action 20 with cvy = 1. cp2 records
		// canStrongJump.
		if (++cvy == 0) {
			cact = 20;
			cp1 = 0;
			cp2 = canStrongJump ? 1 : 0;
			cvy = 1;
			paintCmdBar = true;
		}
		if (cp3 < 0) {
			++cp3;
		}
		if (GameCanvas.gameTick % 8 > 3) {
			cf = 43;
		} else {
			cf = 44;
			MapScr.startDust(MapScr.cdir, cx - (MapScr.cdir << 4), cy - 5);
		}
		// While cp1 > 0, frame 45 overrides the wheel frames for that many ticks.
		if (cp1 > 0) {
			--cp1;
			cf = 45;
		}
	}
	
	private static void updateCharBikeRun() {
		if (GameCanvas.gameTick % 8 > 3) {
			cf = 43;
		} else {
			cf = 44;
			MapScr.startDust(MapScr.cdir, cx - (MapScr.cdir << 4), cy - 5);
		}
		if (cp1 > 0) {
			--cp1;
			cf = 45;
		}
		if (cdir == 1) {
			if (MapScr.tileTypeAt(cx + chw, cy - chh, 4)) {
				cvx = 0;
				cx = MapScr.tileXofPixel(cx + chw) - chw;
			}
		} else if (MapScr.tileTypeAt(cx - chw - 1, cy - chh, 8)) {
			cvx = 0;
			// The left probe is 1 px outside the body. Snapping puts the left edge at the right
			// side of that tile.
			cx = MapScr.tileXofPixel(cx - chw - 1) + MapScr.size + chw;
		}
		if ((MapScr.tileTypeAtPixel(cx, cy - 1) & 64) == 64) {
			// On flag-64 tiles the speed is halved with an arithmetic shift: 5 gives 2, -5 gives
			// -3.
			cx += cvx >> 1;
		} else {
			cx += cvx;
		}
		m_bix[currentBike] = cx;
		m_biy[currentBike] = cy;
		if (cvx > 0) {
			--cvx;
		} else if (cvx < 0) {
			++cvx;
		} else {
			cact = 18;
			cBonusSpeed = 0;
		}
		if (currentBox != -1) {
			if (MapScr.abs(cx - m_bx[currentBox]) >= 20) {
				currentBox = -1;
				if (MapScr.tileTypeAt(cx, cy, 2)) {
					cact = 18;
				} else {
					cact = 20;
					cvy = 2;
					cvx = cdir * 3;
					cp2 = 0;
				}
			}
		} else if ((MapScr.tileTypeAtPixel(cx, cy) & 2) != 2) {
			cact = 20;
			cvx = cdir * 3;
			cp2 = 0;
		}
		MapScr.startDust(MapScr.cdir, cx - (MapScr.cdir << 3), cy);
		updateCharInBridge();
		MapScr.bikeAttackCloseMob();
	}
	
	private static void updateCharBikeStand() {
		if (GameCanvas.gameTick % 8 > 3) {
			cf = 43;
		} else {
			cf = 44;
			MapScr.startDust(MapScr.cdir, cx - (MapScr.cdir << 4), cy - 5);
		}
		cp1 = 0;
	}
	
	private static void updateCharDeadFly() {
		cx += cvx;
		if (cvx > 1) {
			--cvx;
		}
		if (cvx < -1) {
			++cvx;
		}
		++cvy;
		cy += cvy;
		cf = 21;
		// Respawn happens when falling past the map bottom, more than ch below cmy + gsh, or into
		// a flag-4096 tile. HP and MP are set to a third (100 → 33) and exp is halved. Boss HP is
		// refilled before the message screen opens.
		if (cy >= pxh || cy > cmy + gsh + ch || MapScr.tileTypeAt(cx, cy - ch, 4096)) {
			cx = cspwx;
			cy = cspwy;
			cact = 4;
			cHP = cmaxHP / 3;
			cMP = cmaxMP / 3;
			cvy = 0;
			cvx = 0;
			cp2 = 0;
			cp1 = 0;
			cexp >>= 1;
			paintCmdBar = true;
			if (isTnBozz) {
				tnHP = tnMaxHP;
			}
			if (isSumoBozz) {
				smbHP = smbMaxHP;
			}
			MapScr.loadMsgScr();
			MapScr.setMessage(5);
			scr = 7;
		}
	}
	
	private static void updateCharFall() {
		cwp = -1;
		cx += cvx;
		cy += cvy;
		if (cvy < 18) {
			++cvy;
		}
		if (cvx > 0) {
			--cvx;
		}
		cf = 7;
		if (cy >= pxh) {
			cact = 6;
			cHP = 0;
		} else if (cy + 4 >= pxh) {
			cact = 6;
			cHP = 0;
		} else if (cvy > 4 && (MapScr.tileTypeAtPixel(cx, cy + 3) & 2) == 2) {
			// A landing speed above 12 leads to action 8 instead of 1.
			if (cvy > 12) {
				cact = 8;
			} else {
				cact = 1;
			}
			cvy = 0;
			cvx = 0;
			cp2 = 0;
			cp1 = 0;
			cy = MapScr.tileXofPixel(cy + 3);
			MapScr.startDust(-1, cx + 8, cy);
			MapScr.startDust(1, cx - 8, cy);
			if (canUseBike) {
				for (int i = 0; i < m_biCount; ++i) {
					// A bike on the same row within 16 px is mounted. The loop does not stop, so
					// the last match wins.
					if (cy != m_biy[i] || MapScr.abs(cx - m_bix[i]) >= 16) continue;
					cx = m_bix[i];
					cact = 18;
					currentBike = i;
					m_bidir[i] = MapScr.cdir;
					m_bif[i] = 0;
				}
			}
			if (ccurrentQuest == 11 && ccurrentQuestP1 < 20) {
				ccurrentQuestP1 = 0;
				MapScr.startNotify("Hit: " + ccurrentQuestP1);
			}
		} else {
			if (MapScr.tileTypeAt(cx, cy, 64) && cy % MapScr.size > 8) {
				MapScr.startWaterSplash(cx, 8 + MapScr.tileYofPixel(cy));
				cy = 8 + MapScr.tileYofPixel(cy);
				cact = 11;
				cvx = cdir << 1;
				cvy >>= 2;
				cy = 12 + MapScr.tileYofPixel(cy);
				if (cMP == 0 || !canWaterRun) {
					cact = 12;
				}
			}
			if (MapScr.tileTypeAt(cx, cy, 4096)) {
				cact = 12;
			}
			if (cp2 == 1 && !cxaya) {
				if (cvy == 3) {
					cf = 11;
				} else if (cvy == 2) {
					cf = 8;
				} else if (cvy == 1) {
					cf = 9;
				} else if (cvy == 0) {
					cf = 10;
				}
			} else {
				cf = 23;
			}
			if (cvy > 6) {
				cf = 12;
			}
			if (cp3 < 0) {
				++cp3;
			}
			if (cdir == 1) {
				if ((MapScr.tileTypeAtPixel(cx + chw, cy) & 4) == 4) {
					cx = MapScr.tileXofPixel(cx + chw) - chw;
					cvx = 0;
				}
			} else if ((MapScr.tileTypeAtPixel(cx - chw, cy) & 8) == 8) {
				cx = MapScr.tileXofPixel(cx + 24 - chw) + chw;
				cvx = 0;
			}
			checkCharFallToBox();
			checkCharConflictPigBozz();
		}
	}
	
	private static void updateCharInBridge() {
		// lowGraphic, which starts true, skips bridge tiles entirely.
		if (lowGraphic) {
			return;
		}
		// A flag-2048 tile under the feet gets 1024. The tiles one tile to each side lose 1024, so
		// the marking follows the character.
		if (MapScr.tileTypeAt(cx, cy + 1, 2048)) {
			MapScr.setTileTypeAtPixel(cx, cy + 1, 1024);
			MapScr.setTileTypeAtPixel(cx, cy - 2, 1024);
		}
		if (MapScr.tileTypeAt(cx - MapScr.size, cy + 1, 1024)) {
			MapScr.killTileTypeAt(cx - MapScr.size, cy + 1, 1024);
			MapScr.killTileTypeAt(cx - MapScr.size, cy - 2, 1024);
		}
		if (MapScr.tileTypeAt(cx + MapScr.size, cy + 1, 1024)) {
			MapScr.killTileTypeAt(cx + MapScr.size, cy + 1, 1024);
			MapScr.killTileTypeAt(cx + MapScr.size, cy - 2, 1024);
		}
	}
	
	private static void updateCharInjure() {
		if ((MapScr.tileTypeAtPixel(cx + chw, cy - chh) & 4) == 4) {
			cvx = -cvx;
		}
		if ((MapScr.tileTypeAtPixel(cx - chw, cy - chh) & 8) == 8) {
			cvx = -cvx;
		}
		cx += cvx;
		cy += cvy;
		cf = 21;
		if (cvx > 1) {
			--cvx;
		}
		if (cvx < -1) {
			++cvx;
		}
		// cvy is clamped to ≤ 0 during injury. After 7 ticks cp3 = -20, and other states count it
		// back up to 0.
		if (++cvy > 0) {
			cvy = 0;
		}
		if (++cp1 >= 7) {
			cact = 4;
			cp3 = -20;
			cp2 = 0;
			cp1 = 0;
			cvy = 0;
		}
		checkCharInjureToBox();
	}
	
	private static void updateCharJump() {
		cx += cvx;
		cy += cvy;
		// Hitting the top sets cvy = -1, so the following increment reaches the apex at once.
		if (cy < 0) {
			cy = 0;
			cvy = -1;
		}
		if (cp1 == 0) {
			cf = 7;
		} else {
			cf = 23;
		}
		++cvy;
		if (canStrongJump && !cxaya) {
			if (cvy == -3) {
				cf = 8;
			} else if (cvy == -2) {
				cf = 9;
			} else if (cvy == -1) {
				cf = 10;
			} else if (cvy == 0) {
				cf = 11;
			}
		}
		if (cvy == 0) {
			cact = 4;
			cp1 = 0;
			cp2 = canStrongJump ? 1 : 0;
			cvy = 1;
			paintCmdBar = true;
		}
		if (cp3 < 0) {
			++cp3;
		}
		if (cdir == 1) {
			if ((MapScr.tileTypeAtPixel(cx + chw, cy) & 4) == 4) {
				cx = MapScr.tileXofPixel(cx + chw) - chw;
				cvx = 0;
			}
		} else if ((MapScr.tileTypeAtPixel(cx - chw, cy) & 8) == 8) {
			cx = MapScr.tileXofPixel(cx + 24 - chw) + chw;
			cvx = 0;
		}
	}
	
	public static void updateCharMenu() {
	}
	
	private static void updateCharRun() {
		++cp1;
		// cp1 cycles 0..9, giving frames 2..6. Every tenth tick the bonus speed is reset, to ±2
		// only with canRunFast.
		if (cp1 >= 10) {
			cp1 = 0;
			cBonusSpeed = 0;
			if (canRunFast) {
				cBonusSpeed = cdir << 1;
			}
		}
		cf = 2 + (cp1 >> 1);
		if (cdir == 1) {
			if (MapScr.tileTypeAt(cx + chw, cy - chh, 4)) {
				cvx = 0;
				cx = MapScr.tileXofPixel(cx + chw) - chw;
			}
		} else if (MapScr.tileTypeAt(cx - chw - 1, cy - chh, 8)) {
			cvx = 0;
			cx = MapScr.tileXofPixel(cx - chw - 1) + MapScr.size + chw;
		}
		if ((MapScr.tileTypeAtPixel(cx, cy - 1) & 64) == 64) {
			cx += cvx >> 1;
		} else {
			cx += cvx;
		}
		if (cvx > 0) {
			--cvx;
		} else if (cvx < 0) {
			++cvx;
		} else {
			cact = 1;
			cBonusSpeed = 0;
		}
		if (currentBox != -1) {
			if (MapScr.abs(cx - m_bx[currentBox]) >= 20) {
				currentBox = -1;
				if (MapScr.tileTypeAt(cx, cy, 2)) {
					cact = 1;
				} else {
					cact = 4;
					cvy = 2;
					cvx = cdir * 3;
					cp2 = 0;
				}
			}
		} else if ((MapScr.tileTypeAtPixel(cx, cy) & 2) != 2) {
			cact = 4;
			cvx = cdir * 3;
			cp2 = 0;
		}
		checkCharRunToBox();
		MapScr.startDust(MapScr.cdir, cx - (MapScr.cdir << 3), cy);
		updateCharInBridge();
	}
	
	private static void updateCharSit() {
		cf = 22;
		// For the first 5 ticks releasing key 8 has no effect.
		if (cp1 < 5) {
			++cp1;
		} else if (!GameCanvas.keyHold[8]) {
			cact = 1;
		}
		++cp2;
		// Going underground needs more than 6 ticks seated, flag 8192 under both body edges, MP
		// above 0 and canUnderground.
		if (cp2 > 6 && MapScr.tileTypeAt(cx + chw, cy + 2, 8192) && MapScr.tileTypeAt(cx - chw, cy + 2, 8192)) {
			boolean bl = true;
			if (cMP <= 0) {
				bl = false;
			}
			if (bl & canUnderground) {
				cact = 13;
			}
		}
	}
	
	
	private static void updateCharStand() {
		// cp1 runs 0..30. Frame 0 shows for the first 5 of every 15 ticks.
		if (++cp1 > 30) {
			cp1 = 0;
		}
		cf = cp1 % 15 < 5 ? 0 : 1;
		updateCharInBridge();
		checkMateInRange();
		checkGirlInRange();
		checkNPCInRange();
	}
}
