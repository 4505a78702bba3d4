package screen;

import main.GameCanvas;
import main.GameMidlet;

import model.CText;

public class MapScr extends MyScreen {

	public static int cact;
	public static int cdamFi;
	public static int cdir;
	public static int chh;
	public static int chw;
	public static int cmx;
	public static int cmy;
	public static int cspwx;
	public static int cspwy;
	public static int cvy;
	public static int cwpt;
	public static int cx;
	public static int cy;
	public static int downMap;
	public static int downX;
	public static int downY;
	static boolean[] fiByGirl;
	public static int fiTieuCount;
	public static int[] fiTieuF;
	public static int[] fiTieuState;
	public static int[] fiTieuVx;
	public static int[] fiTieuVy;
	public static int[] fiTieuX;
	public static int[] fiTieuY;
	public static int[] flyTextDx;
	public static int[] flyTextDy;
	public static int[] flyTextState;
	public static int[] flyTextX;
	public static int[] flyTextY;
	public static int gact;
	public static int gdir;
	public static int gf;
	public static int gforceRun;
	public static int ghh;
	public static int ghw;
	public static int gp1;
	public static int gp2;
	public static int gp3;
	public static int gsh;
	public static int gsw;
	public static int gvx;
	public static int gvy;
	public static int gw;
	public static int gwp;
	public static int gwpt;
	public static int gx;
	public static int gy;
	public static boolean isPigBozz;
	public static boolean isSeaBozz;
	public static boolean isTnBozz;
	public static int leftMap;
	public static int leftX;
	public static int leftY;
	public static int level;
	public static int[] m_bx;
	public static int[] mobAct;
	public static int[] mobAttkDam;
	public static int mobCount;
	public static int[] mobDir;
	public static int[] mobF;
	public static int[] mobH;
	public static int[] mobP1;
	public static int[] mobP2;
	public static int[] mobPlace;
	public static int[] mobR1;
	public static int[] mobR2;
	// Tọa độ lưu quái vật gốc, dùng để amination hồi sinh
	public static int[][] mobSpawnY;
	public static int[] mobTypeIndex;
	public static int[] mobW;
	public static int[] mobX;
	public static int[] mobY;
	public static int[] mtAct;
	public static int[] mtDir;
	public static int[] mtP1;
	public static int[] mtP2;
	public static int[] mtX;
	public static int[] mtY;
	// Trạng thái của các quái NJ
	public static int[] njAct;
	public static int njCount;
	public static int[] njDir;
	public static int[] njP1;
	public static int[] njP2;
	public static int[] njXL;
	public static int[] njYL;
	public static int pigBozzDir;
	public static int pigBozzH;
	public static int pigBozzW;
	public static int pigBozzX;
	public static int pigBozzY;
	public static int pxh;
	public static int pxw;
	public static int rightMap1;
	public static int rightMap2;
	public static int rightX1;
	public static int rightX2;
	public static int rightY1;
	public static int rightY2;
	public static int sbx;
	public static int sby;
	public static int scr;
	public static int seperatorY;
	public static boolean showNotify = false;
	public static boolean canInvisible = false;
	public static boolean followChar = false;
	public static int girlMap;
	public static int sbh;
	public static int sbw;
	public static int currentBox;
	public static int size;

	// Di chuyển phi tiêu và xử lý va chạm với tường, quái, nhân vật và boss
	public static void updateFiTieu() {
		for (int i = 0; i < fiTieuCount; i++) {
			if (fiTieuState[i] == 1) {
				fiTieuX[i] = fiTieuX[i] + fiTieuVx[i];
				fiTieuY[i] = fiTieuY[i] + fiTieuVy[i];
				// A projectile is simulated only while it is inside the camera rectangle (cmx,
				// cmy, gsw, gsh). Once it leaves the view its slot is freed by setting it to -1.
				if (fiTieuX[i] >= cmx && fiTieuX[i] <= cmx + gsw && fiTieuY[i] >= cmy && fiTieuY[i] <= cmy + gsh) {
					// Tile bit 4 blocks rightward movement and bit 8 blocks leftward movement, the
					// same bits the girl uses. The stuck projectile snaps to the tile's left edge,
					// or to its right edge by adding size.
					if (fiTieuVx[i] > 0 && (tileTypeAtPixel(fiTieuX[i], fiTieuY[i]) & 4) == 4) {
						fiTieuState[i] = 2;
						fiTieuX[i] = tileXofPixel(fiTieuX[i]);
					} else if (fiTieuVx[i] < 0 && (tileTypeAtPixel(fiTieuX[i], fiTieuY[i]) & 8) == 8) {
						fiTieuState[i] = 2;
						fiTieuX[i] = tileXofPixel(fiTieuX[i]) + size;
					}
					fiTieuF[i] = fiTieuF[i] + 1;
					if (fiTieuF[i] > 1) {
						fiTieuF[i] = 0;
					}

					if (fiTieuVx[i] != 0) {
						for (int j = 0; j < mobCount; j++) {
							// Mobs in act 5 or 1 are not hit. The vertical test is measured from
							// the mob's middle (mobY - mobH/2). Only the first mob hit in a tick
							// is handled. A girl's projectile deals double damage, so cdamFi 5
							// becomes 10.
							if (mobAct[j] != 5 && mobAct[j] != 1 && abs(mobX[j] - fiTieuX[i]) < mobW[j] && abs(mobY[j] - (mobH[j] >> 1) - fiTieuY[i]) < mobH[j]) {
								int dameInflict;
								if (fiByGirl[i]) {
									dameInflict = cdamFi << 1;
								} else {
									dameInflict = cdamFi;
								}
								// The splash and damage text appear only when injureMobFiTieu
								// returns false.
								if (!injureMobFiTieu(j, i, dameInflict)) {
									startSplash(mobX[j], mobY[j] - (mobH[j] >> 1), mobDir[j]);
									startFlyText("-" + dameInflict, 0, mobX[j], mobY[j] - mobH[j], 0, -2);
								}
								break;
							}
						}
						for (int j = 0; j < njCount; j++) {
							if (njAct[j] != 5 && njAct[j] != 1 && abs(njXL[j] - fiTieuX[i]) < 20 && abs(njYL[j] - 15 - fiTieuY[i]) < 20) {

								if (fiByGirl[i]) {
									injureNinja(j, cdamFi << 1, njDir[i]);
									startSplash(njXL[j], njYL[j] - 15, njDir[j]);
									startFlyText("-" + (cdamFi << 1), 0, njXL[j], njYL[j] - 32, 0, -2);
									fiTieuState[i] = -1;
								} else {
									njAct[j] = 4;
									njP1[j] = 0;
									njP2[j] = 0;
									njDir[j] = fiTieuVx[i] > 0 ? -1 : 1;
									fiTieuVx[i] = -fiTieuVx[i];
								}
								break;
							}
						}

						// Boss checks run for girl projectiles, or for any projectile not
						// overlapping the character. Otherwise the projectile hits the character.
						if (fiByGirl[i] || !(abs(cx - fiTieuX[i]) < chw && abs(cy - chh - fiTieuY[i]) < chh)) {

							if (isPigBozz && abs(pigBozzX - fiTieuX[i]) < pigBozzW >> 1 && abs(pigBozzY - (pigBozzH >> 1) - fiTieuY[i]) < pigBozzH >> 1) {
								injurePigBozz(cdamFi, -pigBozzDir);
								startSplash(fiTieuX[i], fiTieuY[i], pigBozzDir);
								startFlyText("-" + cdamFi, 0, pigBozzX, pigBozzY - pigBozzH, 0, -2);
								fiTieuState[i] = -1;

							}
							// The sea boss takes no damage. It only reflects the projectile and
							// tips it slightly upward.
							if (isSeaBozz && abs(sbx - fiTieuX[i]) < sbw >> 1 && abs(sby - (sbh >> 1) - fiTieuY[i]) < sbh >> 1) {
								fiTieuVx[i] = -fiTieuVx[i];
								fiTieuVy[i] = -1;
							}

							if (isTnBozz && abs(mtX[0] - fiTieuX[i]) < 12 && abs(mtY[0] - 16 - fiTieuY[i]) < 32) {
								// vx * mtDir < 0 means the projectile moves against the way the
								// boss faces, which is toward its front. In act 5 the boss
								// reflects it. In act 1 it reflects it and switches to act 5 with
								// its counters reset. Any other hit damages the boss.
								if (mtAct[0] == 5 && fiTieuVx[i] * mtDir[0] < 0) {
									fiTieuVx[i] = -fiTieuVx[i];
								} else {
									if (mtAct[0] == 1 && fiTieuVx[i] * mtDir[0] < 0) {
										fiTieuVx[i] = -fiTieuVx[i];
										mtP2[0] = mtP1[0] = 0;
										mtAct[0] = 5;
									} else {
										injureTnBozz(cdamFi, -mtDir[0]);
										fiTieuState[i] = -1;
									}
								}
							}
						} else {
							// A character in act 5 with cwpt 0 deflects the projectile upward.
							// Both branches break out of the projectile loop, so projectiles after
							// this one are not moved this tick.
							if (cact == 5 && cwpt == 0) {
								fiTieuVx[i] = -fiTieuVx[i];
								fiTieuVy[i] = -3;
								break;
							} else {
								injureChar(cdamFi, -cdir);
								fiTieuState[i] = -1;
								break;
							}
						}
					}
				} else {
					fiTieuState[i] = -1;
				}
			} else {
				// A projectile stuck in a wall counts from 2 up to 10, so it stays for 8 ticks.
				// Then it drops straight down with vy 12. Because vx is 0 it skips every hit test
				// below and falls until it leaves the view.
				if (fiTieuState[i] > 1) {
					fiTieuState[i] = fiTieuState[i] + 1;
					if (fiTieuState[i] >= 10) {
						fiTieuState[i] = 1;
						fiTieuVy[i] = 12;
						fiTieuVx[i] = 0;
					}
				}
			}
		}
	}

	private static void updateFishAttack(int so) {
		int i = 0;

		// Ticks 1 to 10 are the rise: 4px up while below the character, 2px toward cx. Touching
		// the character jumps the counter to 10. From tick 11 the fish falls 1, 2, 3... px per
		// tick until it is back at its spawn Y, then it returns to act 2.
		mobP1[so]++;
		if (mobP1[so] <= 10) {
			if (mobY[so] > cy) {
				mobY[so] -= 4;
			}
			if (mobX[so] < cx) {
				mobX[so] += 2;
			} else if (mobX[so] > cx) {
				mobX[so] -= 2;
			}
			if (abs(mobX[so] - cx) < 16 && abs(mobY[so] - (cy - 16)) < 20) {
				injureChar(mobAttkDam[so], -cdir);
				mobP1[so] = 10;
			}
		}
		if (mobP1[so] == 10) {
			mobP2[so] = 1;
		}
		if (mobP1[so] > 10) {
			mobY[so] += mobP2[so];
			mobP2[so]++;
			if (mobY[so] > mobSpawnY[mobTypeIndex[so]][mobPlace[so]]) {
				mobY[so] = mobSpawnY[mobTypeIndex[so]][mobPlace[so]];
				mobP2[so] = 0;
				mobP1[so] = 0;
				mobAct[so] = 2;
			}
		}
		if (mobP1[so] % 2 != 0) {
			i = 1;
		}
		mobF[so] = i;
	}

	private static void updateFishInjure(int so) {
		mobAct[so] = 4;
	}

	private static void updateFishWalk(int so) {

		mobF[so] = mobF[so] + 1;
		if (mobF[so] > 1) {
			mobF[so] = 0;
		}
		// The step is gameTick % 5, so the speed cycles through 0 to 4 px.
		mobX[so] += mobDir[so] * (GameCanvas.gameTick % 5);
		if (mobX[so] > mobR2[so]) {
			mobDir[so] = -1;
		} else if (mobX[so] < mobR1[so]) {
			mobDir[so] = 1;
		}
		mobAttackChar(so);
	}

	// Di chuyển chữ bay, ẩn đi sau khi bay đủ xa
	public static void updateFlyText() {
		for (int i = 0; i < 5; i++) {
			if (flyTextState[i] != -1) {
				// The state adds up the vertical distance travelled. After more than 30px the slot
				// is freed. There are five slots in total.
				flyTextState[i] += abs(flyTextDy[i]);
				if (flyTextState[i] > 30) {
					flyTextState[i] = -1;
				}
				flyTextX[i] = flyTextX[i] + flyTextDx[i];
				flyTextY[i] = flyTextY[i] + flyTextDy[i];
			}
		}
	}

	/**
	 * Cập nhật lại màn chơi
	 */
	public static void updateGameScr() {
		// Each map switch also sets the spawn point (cspwx, cspwy) to the entry position. It
		// returns right away so that nothing else updates against the freed map.
		if (cx < 0) {
			if (leftMap != -1) {
				freeHalfGameScr();
				cspwx = cx = leftX - 1;
				cspwy = cy = leftY;
				GameMidlet.isSaveGameToRMS = true;
				loadGameScr(leftMap);
				return;
			}
		} else {
			if (cx >= pxw - 24) {
				if (rightMap1 != -1) {
					// Chưa có canInvisible thì không thể sang bản đồ 95
					if (!canInvisible && rightMap1 == 95) {
						setMessage(6);
						setString(CText.updateGameScr);
						cx = pxw - 60;
						cact = 4;
						scr = 7;
						return;
					}

					freeHalfGameScr();
					// Kiểm tra nửa thứ 2 của map hiện tại có tồn tại ko, ko tồn
					// tại thì sang nửa thứ 1 của map tiếp theo
					if (rightMap2 != -1 && cy > seperatorY) {
						cspwx = cx = rightX2;
						cspwy = cy = rightY2;
						GameMidlet.isSaveGameToRMS = true;
						loadGameScr(rightMap2);
						return;
					}
					cspwx = cx = rightX1;
					cspwy = cy = rightY1;
					GameMidlet.isSaveGameToRMS = true;
					loadGameScr(rightMap1);
					return;
				}
			} else if (cy + cvy >= pxh && cact != 6) {
				if (downMap != -1) {
					freeHalfGameScr();
					cspwx = cx = downX;
					cspwy = cy = downY;
					GameMidlet.isSaveGameToRMS = true;
					loadGameScr(downMap);
					cact = 4;
					return;
				}
			}
		}
		updateTrigger();
		updateDlg();
		// While a cutscene runs, everything after this point is frozen.
		if (updateCS()) {
			return;
		}
		updateBG();
		updateInputGameScr();
		updateCamera();
		updateBox();
		updateBike();

		updateFlyText();
		updateWaterSplash();
		updateDust();
		updateSplash();
		updateFiTieu();

		updateArrow();
		updateLight();
		updateBall();
		updateArrowHelp();
		updateChar();

		updateGirl();
		updateMate();
		updateDog();

		updateMob();
		updateNj();

		updatePigBozz();
		updateSeaBozz();
		updateSumoBozz();
		updateTnBozz();
		updateDiamond();
		updatePotion();
		updateBK();
		if (showNotify) {
			updateNotify();
		}
	}

	/**
	 * Xử lý Girl trong từng trạng thái cụ thể
	 */
	public static void updateGirl() {
		// The girl is updated only on her own map.
		if (girlMap != level) {
			return;
		}
		try {
			switch (gact) {
				case 1: // dung yen
					updateGirlStand();
					break;

				case 2: // chay
					updateGirlRun();
					break;
				case 3: // nhay
					updateGirlJump();
					break;
				case 4: // roi
					updateGirlFall();
					break;
				case 5: // tan cong
					updateGirlAttack();
					break;
				case 7: // bi danh trung
					updateGirlInjure();
					break;
			}
		} catch (Exception e) {
			gx = cx;
			gy = cy;
			gvx = 0;
			gvy = 0;
			gact = 4;
		}
	}

	/**
	 * Girl trong trạng thái tấn công quái, sau khi tấn công xong chuyển về
	 * trạng thái đứng yên
	 */
	private static void updateGirlAttack() {
		// The attack runs 9 ticks. Only tick 6 deals damage, then she returns to standing.
		gp1++;
		switch (gp1) {
			case 1:
			case 2:
			case 3:
				gwp = -1;
				gf = 9;
			break;

			case 4:
			case 5:
				gwp = 0;
				gf = 10;
			break;

			case 6: // phang bi
				gwp = 1;
				gf = 11;
				attackGCloseMob();
			break;

			case 7:
				gwp = 2;
				gf = 11;
			break;

			case 8:
				gwp = -1;
				gf = 12;
			break;

			case 9: // Tấn công xong chuyển về trạng thái đứng yên
				gwp = -1;
				gf = 9;
				gact = 1;
				gp1 = gp2 = 0;
			break;
		}
		// When gwpt is 1 the weapon is never drawn.
		if (gwpt == 1) {
			gwp = -1;
		}
	}

	/**
	 * Girl rơi tự do
	 */
	private static void updateGirlFall() {
		if (gdir == 1) {
			if ((tileTypeAtPixel(gx + gw, gy) & 0x04) == 0x04) {
				gvx = 0;
			}
		} else if ((tileTypeAtPixel(gx - gw, gy) & 0x08) == 0x08) {
			gvx = 0;
		}
		gwp = -1;
		gx += gvx;
		if (gx < 0) {
			gx = 0;
		}
		if (gx >= pxw) {
			gx = pxw - 1;
		}
		gy += gvy;
		// Gravity adds 1 per tick up to 18. Horizontal speed is dropped once she falls faster than
		// 5.
		if (gvy < 18) {
			gvy++;
		}
		if (gvy > 5) {
			gvx = 0;
		}
		if (gvx > 1) {
			gvx--;
		}
		gf = 8;
		// Falling below the map bounces her back up with a jump of vy -20.
		if (gy >= pxh) {
			gy = pxh - 1;
			gact = 3;
			gvy = -20;
		}
		// Landing is checked only once vy exceeds 4, on tiles with bit 2.
		if (gvy > 4) {
			if ((tileTypeAtPixel(gx, gy) & 0x02) == 0x02) {
				gact = 1;
				gp2 = gp1 = gvx = gvy = 0;
				gy = tileXofPixel(gy);
				startDust(-1, gx + 8, gy);
				startDust(1, gx - 8, gy);
			}
		}
		// She is in water at her feet with bit 4096 24px below. If she is more than 8px into the
		// tile she leaps out toward the character at vx ±4, vy -11.
		if (tileTypeAt(gx, gy, 64) && tileTypeAt(gx, gy + 24, 4096)) {
			if (gy % size > 8) {
				startWaterSplash(gx, tileYofPixel(gy) + 8);
				gact = 3;
				gdir = cx <= gx ? -1 : 1;
				gvx = gdir << 2;
				gvy = -11;
			}
		}
		if (gvy > 6) {
			gf = 6;
		}
		// A negative gp3 counts up to 0. Injury sets it to -20.
		if (gp3 < 0) {
			gp3++;
		}
	}

	private static void updateGirlInjure() {
		if ((tileTypeAtPixel(gx + ghw, gy - ghh) & 0x04) == 0x04) {
			gvx = -gvx;
		}
		if ((tileTypeAtPixel(gx - ghw, gy - ghh) & 0x08) == 0x08) {
			gvx = -gvx;
		}
		gx += gvx;
		gy += gvy;
		gf = 7;
		if (gvx > 1) {
			gvx--;
		}
		if (gvx < -1) {
			gvx++;
		}
		gvy++;
		if (gvy > 0) {
			gvy = 0;
		}
		gp1++;
		// After 7 ticks she falls, and gp3 = -20 starts its countdown.
		if (gp1 >= 7) {
			gact = 4;
			gp2 = gp1 = 0;
			gp3 = -20;
			gvy = 1;
		}
	}

	/**
	 * Girl nhảy
	 */
	private static void updateGirlJump() {
		if (gvx == 0) {
			gvx = gdir << 2;
		}
		if (gdir == 1) {
			if ((tileTypeAtPixel(gx + ghw, gy - ghh) & 0x04) == 0x04) {
				gvx = 0;
			}
		} else if ((tileTypeAtPixel(gx - ghw, gy - ghh) & 0x08) == 0x08) {
			gvx = 0;
		}
		if (cy < 0) {
			cy = 0;
			cvy = -1;
		}
		gx += gvx;
		if (gx < 0) {
			gx = 0;
		}
		if (gx >= pxw) {
			gx = pxw - 1;
		}
		gy += gvy;
		if (gp1 == 0) {
			gf = 7;
		} else {
			gf = 8;
		}
		if (gvx > 1) {
			gvx--;
		}
		gvy++;
		// When vertical speed reaches 0 at the top of the jump she switches to falling.
		if (gvy == 0) {
			gact = 4;
			gp2 = gp1 = 0;
			gvy = 1;
		}
		if (gp3 < 0) {
			gp3++;
		}
	}

	/**
	 * Girl chạy trên mặt đất
	 */
	private static void updateGirlRun() {
		gp1++;
		if (gp1 >= 10) {
			gp1 = 0;
		}
		// gp1 cycles 0 to 9, giving run frames 2 to 6.
		gf = (gp1 >> 1) + 2;
		if (gdir == 1) {
			if (tileTypeAt(gx + ghw, gy - ghh, 4)) {
				gvx = 0;
				gx = tileXofPixel(gx + ghw) - ghw;
			}
		} else if (tileTypeAt(gx - ghw - 1, gy - ghh, 8)) {
			gvx = 0;
			gx = tileXofPixel(gx - ghw - 1) + size + ghw;
		}
		gx += gvx;
		if (gx < 0) {
			gx = 0;
		}
		if (gx >= pxw) {
			gx = pxw - 1;
		}
		if (currentBox != -1) {
			// She stays on a box until she is 20px from it horizontally.
			if (abs(gx - m_bx[currentBox]) >= 20) {
				currentBox = -1;
				if (tileTypeAt(gx, gy, 2)) {
					gact = 1;
				} else {
					gact = 4;
					gvx = gdir * 3;
					gvy = 2;
					gp2 = 0;
				}
			}
		} else if ((tileTypeAtPixel(gx + gdir * gw, gy) & 0x02) != 2) {
			gact = 1;
			gf = 0;
			gp2 = gp1 = gvx = 0;
		}
		startDust(gdir, gx - (gdir << 3), gy);
		// While gforceRun is above 0 she keeps running without deciding again.
		if (gforceRun > 0) {
			gforceRun--;
		} else {
			girlDecideToDo();
		}
	}

	/**
	 * Girl đứng yên trên mặt đất
	 */
	private static void updateGirlStand() {
		gp1++;
		if (gp1 > 30) {
			gp1 = 0;
		}
		// In each 15-tick span frame 0 shows for 5 ticks. She checks for an attack every 6 ticks
		// while following, and decides what to do every 15.
		if (gp1 % 15 < 5) {
			gf = 0;
		} else {
			gf = 1;
		}

		if (followChar) {
			if (GameCanvas.gameTick % 6 == 0) {
				checkGirlCanAttack();
			}
		}
		if (GameCanvas.gameTick % 15 == 0) {
			girlDecideToDo();
		}
	}

	/**
	 * Guard trong trạng thái tấn công
	 */
	private static void updateGuardAttack(int j) {
		mobP1[j]++;
		// The guard lunges 4px per tick for 5 ticks and tests the hit once at tick 6. It steps
		// back 2px per tick until tick 12, then resets to its spawn Y in act 3.
		if (mobP1[j] < 6) {
			mobX[j] = mobX[j] + (mobDir[j] << 2);
		} else {
			if (mobP1[j] == 6) {
				if (abs(mobX[j] + (mobDir[j] << 3) - cx) < chw + 13) {
					injureChar(mobAttkDam[j], mobDir[j]);
				}
			} else {
				if (mobP1[j] < 12) {
					mobX[j] = mobX[j] - (mobDir[j] << 1);
				} else {
					if (mobP1[j] == 12) {
						mobY[j] = mobSpawnY[mobTypeIndex[j]][mobPlace[j]];
						mobAct[j] = 3;
						mobP1[j] = 0;
						mobP2[j] = -4;
					}
				}
			}
		}
		mobF[j] = 1;
		if (mobP1[j] > 3 && mobP1[j] < 9 && mobP1[j] % 2 == 0) {
			mobF[j] = 3;
		}
	}

	private static void updateGuardInjure(int j) {
		mobX[j] -= mobDir[j];
		mobF[j] = 2;
		mobP1[j]++;
		// After 6 knockback ticks the guard enters act 4 at counter 4, 8px forward.
		if (mobP1[j] == 6) {
			mobY[j] = mobSpawnY[mobTypeIndex[j]][mobPlace[j]];
			mobAct[j] = 4;
			mobP1[j] = 4;
			mobX[j] += mobDir[j] << 3;
		}
	}

	private static void updateGuardWalk(int so) {

		// The guard moves only on every 4th tick, 2px at a time, but it checks for an attack every
		// tick.
		if (GameCanvas.gameTick % 4 == 1) {
			mobF[so] = mobF[so] + 1;
			if (mobF[so] > 1) {
				mobF[so] = 0;
			}
			mobX[so] += mobDir[so] << 1;
			if (mobX[so] > mobR2[so]) {
				mobDir[so] = -1;
			} else {
				if (mobX[so] < mobR1[so]) {
					mobDir[so] = 1;
				}
			}
		}
		mobAttackChar(so);

	}

	/**
	 * Cập nhật lại màn hướng dẫn
	 */
	public static void updateHelpScr() {
		updateTrigger();
		if (updateCS()) {
			return;
		}
		updateMate();
		updateChar();
		updateDlg();
	}

}
