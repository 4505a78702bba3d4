package screen;

import javax.microedition.lcdui.Image;

import main.GameCanvas;

public class MapScr extends MyScreen{

	public static boolean lowGraphic = true;
	public static int smbx, smby, smbdir, smbact, smbp1, smbp2, smleft, smright;
	static int currentCmVibrate;
	public static Image imgLogo;
	public static int[] smXPart;
	public static int[] smYPart; 
	public static int[] smDefXPart;
	public static int[] smDefYPart;
	
	public static int[] smDXPart;
	public static int[] smDYPart;
	public static int[][] smDXPartRun;
	public static int[][] smDYPartRun;
	public static int[][] smDXPartStand;
	public static int[][] smDYPartStand;
	public static int[][] smDXPartAttack;
	public static int[][] smDYPartAttack;
	
	public static int smbAttkDam;
	static int w;
	
	public static int[] splashX, splashY, splashDir, splashF, splashState;
	public static int[] mobAct, mobDir, mobPlace, mobP1,  mobX, mobY, mobR1, mobR2, mobF, mobP2, mobTypeIndex;
	
	
	public static int splashScrStat, logoF;
	public static int cx, cy, cdir;
	public static boolean isSumoBozz;
	public static int[][] mobSpawnY;
	public static int[] mobAttkDam;
	private static void updateSpearManInjure(int iM) {
		mobX[iM] -= mobDir[iM];
		mobF[iM] = 2;
		mobP1[iM] += 1;
		if (mobP1[iM] == 3) {
			// Once mobP1 reaches 3 the mob snaps back to its spawn height and starts a new hop at
			// speed 3.
			mobY[iM] = mobSpawnY[mobTypeIndex[iM]][mobPlace[iM]];
			mobAct[iM] = 2;
			mobP2[iM] = -4;
			mobP1[iM] = mobDir[iM] * 3;
		}
	}

	private static void updateSpearManWalk(int iM) {
		//speed
		mobX[iM] += mobP1[iM];
		//fake delta speed
		if(mobP1[iM] > 1){
			mobP1[iM]--;
		}else if(mobP1[iM] < (-1)){
			mobP1[iM]++;
		}
		//jump speed
		mobY[iM] += mobP2[iM];
		// Hop speed runs -4 to 4 and then restarts; those steps sum to 0, so each 9-tick hop lands
		// at the same Y.
		mobP2[iM] += 1;
		if (mobP2[iM] > 4) {
			mobP2[iM] = -4;
			mobP1[iM] = mobDir[iM] * 3;
		}
		//jump lean
		if (abs(mobP2[iM]) == 3) {
			if (mobX[iM] > mobR2[iM]) {
				mobDir[iM] = -1;
			} else if (mobX[iM] < mobR1[iM]) {
				mobDir[iM] = 1;
			}
			mobF[iM] = 0;
		} else {
			mobF[iM] = 1;
		}
		mobAttackChar(iM);
		if(GameCanvas.gameTick%9==0) mobAttackGirl(iM);
	}
	private static void updateSpiderAttack(int iM) {
		injureChar(mobAttkDam[iM], (-cdir));
		mobAct[iM] = 2;
		mobP1[iM] = 1;
	}

	private static void updateSpiderInjure(int iM) {
		//shake
		mobP1[iM] += 1;
		mobY[iM] -= 1;
		if (mobP1[iM] == 3) {
			mobAct[iM] = 2;
			mobP1[iM] = 1;
		}
		mobF[iM] = 2;
	}

	private static void updateSpiderWalk(int iM) {
		// Moves 1 px and swaps between frames 0 and 1 every 4 ticks.
		if (GameCanvas.gameTick % 4 == 0) {
			mobF[iM] += 1;
			if (mobF[iM] > 1) {
				mobF[iM] = 0;
			}
			mobY[iM] += mobP1[iM];
		}
		if (mobY[iM] > mobR2[iM]) {
			mobP1[iM] = -1;
		} else if (mobY[iM] < mobR1[iM]) {
			mobP1[iM] = 1;
		}
		
		mobAttackChar(iM);
	}

	public static void updateSplash() {
		for (int i = 0; i < 2; i++) {
			if (splashState[i] == -1) {
				continue;
			}
			splashState[i] += 1;
			splashX[i] += (splashDir[i] << 2);
			splashY[i] -= 1;
			if (splashState[i] >= 6) {
				splashState[i] = -1;
				continue;
			}
			// Lives 6 ticks; states 1 to 5 give frames 0, 1, 1, 2, 2.
			splashF[i] = (splashState[i] >> 1) % 3;
		}
	}

	public static void updateSplashScr() {
		if (splashScrStat < 4) {
			logoF = splashScrStat;
		}
		if (splashScrStat > 51) {
			imgLogo = null;
			loadMus();
			lowGraphic = false;
			loadMenuScr();
		} else if (splashScrStat > 46) {
			// Logo frames count back down, e.g. 3 at stat 47 and 0 at stat 50.
			logoF = 4 - (splashScrStat - 46);
		}
		w = GameCanvas.w;
		splashScrStat++;
	}

	public static void updateSumoBozz() {
		if(!isSumoBozz){
			return;
		}
		// Stand frame 0 shows for ticks 0 to 6 of each 10, frame 1 for 7 to 9.
		int sm_tick = GameCanvas.gameTick % 10;
		int cDX = abs(cx - smbx);
		int cDY = abs(cy - smby);
		
		switch (smbact) {
			case 0:
				if (sm_tick < 7) {
					smDXPart = smDXPartStand[0];
					smDYPart = smDYPartStand[0];
				} else {
					smDXPart = smDXPartStand[1];
					smDYPart = smDYPartStand[1];
				}
				break;
				
			case 1: //ready
				if (sm_tick < 7) {
					smDXPart = smDXPartStand[0];
					smDYPart = smDYPartStand[0];
				} else {
					smDXPart = smDXPartStand[1];
					smDYPart = smDYPartStand[1];
				}
				//distance 90 to 100
				if (cDX > 90 && cDX < 100 && sm_tick < 2) {
					smbdir = smbx < cx ? 1 : -1;
					smbact = 23;
					smbp1 = 0;
				//distance 120 to 150, or character above and farther than 40
				} else if ((cDX > 120 && cDX < 150 || cy < smby && cDX > 40) && sm_tick < 2) {
					smbdir = smbx < cx ? 1 : -1;
					smbp1 = 0;
					smbact = 8;
				//character too near
				} else if (cDX < 40 && sm_tick == 1) {
					smbdir = smbx < cx ? 1 : -1;
					smbp1 = 0;
					smbact = 5;
				//distance 40 to 100
				} else if (cDX > 40 && cDX < 100 && sm_tick < 3) {
					smbdir = smbx < cx ? 1 : -1;
					smbp1 = 0;
					smbp2 = cx;
					// Target is clamped to [smleft, smright].
					if (smbp2 > smright) {
						smbp2 = smright;
					} else if (smbp2 < smleft) {
						smbp2 = smleft;
					}
					smbact = 24;
				} else if (cDX > 80 && sm_tick == 2) {
					smbp1 = 0;
					smbact = 2;
					smbp2 = cx;
					if (smbp2 > smright) {
						smbp2 = smright;
					} else if (smbp2 < smleft) {
						smbp2 = smleft;
					}
				}
				break;
				
			case 2: //run x 4
				smbp1 += 1;
				int aindex = smbp1 % 6 >> 1;
				if (aindex == 3) {
					currentCmVibrate = 0;
				}
				smDXPart = smDXPartRun[aindex];
				smDYPart = smDYPartRun[aindex];
				smbx += (smbdir << 2);
				if ((smbx > smbp2 && smbdir > 0) || (smbx < smbp2 && smbdir < 0) || smbx > smright || smbx < smleft || smbp1 > 100) {
					smbp1 = 0;
					smbact = 1;
				}
				if (cDX > 50 && cDX < 100 && sm_tick == 1) {
					smbdir = smbx < cx ? 1 : -1;
					smbact = 23;
					smbp1 = 0;
				}
				break;
				
			case 5: //attack 
				smbp1 += 1;
				if (smbp1 < 2) {
					smDXPart = smDXPartStand[0];
					smDYPart = smDYPartStand[0];
				} else if (smbp1 < 2) {
					smDXPart = smDXPartAttack[0];
					smDYPart = smDYPartAttack[0];
				} else if (smbp1 < 12) {
					smDXPart = smDXPartAttack[1];
					smDYPart = smDYPartAttack[1];
				} else if (smbp1 < 14) {
					smDXPart = smDXPartAttack[0];
					smDYPart = smDYPartAttack[0];
				} else if (smbp1 == 14) {
					smbp1 = 0;
					smbact = 1;
				}
				// Hits only once, on tick 3, and only within 40 px across and 10 px up or down.
				if (smbp1 == 3 && cDX < 40 && cDY < 10) {
					injureChar(smbAttkDam, smbdir);
				}
				break;
				
			case 6: //die
				smbp1 += 1;
				// Scatters the parts outward each tick: part 0 moves 6 px left and 5 px down, part
				// 3 stays in x and drops 2.
				for (int i = 0; i < smDefYPart.length; i++) {
					smDefYPart[i] += abs(i - 3) + 2;
					smDefXPart[i] += (i - 3) << 1;
				}
				if (smbp1 >= 50) {
					smbact = 22;
				}
				break;
			case 8: //attack missile
				smbp1 += 1;
				if (smbp1 < 2) {
					smDXPart = smDXPartStand[0];
					smDYPart = smDYPartStand[0];
				} else if (smbp1 < 2) {
					smDXPart = smDXPartAttack[0];
					smDYPart = smDYPartAttack[0];
				} else if (smbp1 < 12) {
					smDXPart = smDXPartAttack[1];
					smDYPart = smDYPartAttack[1];
				} else if (smbp1 < 14) {
					smDXPart = smDXPartAttack[0];
					smDYPart = smDYPartAttack[0];
				} else if (smbp1 == 14) {
					smbp1 = 0;
					smbact = 1;
				}
				// Also fires on the tick smbp1 resets from 14 to 0, since 0 % 5 == 0.
				if (smbp1 % 5 == 0) {
					startFiTieu(smbx + (smbdir << 3), smby - 20, smbdir << 3, 2 - sm_tick, false);
				}
				break;
				
			case 23: //shoot arrows
				smbp1 += 1;
				aindex = (smbp1 % 4) >> 1;
				smDXPart = smDXPartAttack[aindex];
				smDYPart = smDYPartAttack[aindex];
				// Fires at smbp1 30, 40, ... 100, so eight arrows, spawned 8 px ahead and 24 px
				// above; at 100 he faces the character and charges.
				if (smbp1 > 20 && smbp1 % 10 == 0) {
					startArrow(smbx + (smbdir << 3), smby - 24, smbdir << 3, smbAttkDam, 3);
				}
				if (smbp1 == 100) {
					smbdir = smbx < cx ? 1 : -1;
					smbp1 = 0;
					smbp2 = cx;
					if (smbp2 > smright) {
						smbp2 = smright;
					} else if (smbp2 < smleft) {
						smbp2 = smleft;
					}
					smbact = 24;
				}
				break;
				
			case 24: //move to
				smbp1 += 1;
				aindex = ((smbp1 % 6) >> 1);
				smDXPart = smDXPartRun[aindex];
				smDYPart = smDYPartRun[aindex];
				smbx += (smbdir << 3);
				// Moves 8 px a tick and ends in attack 5 once past the clamped target, out of
				// bounds, or after 100 ticks.
				if ((smbx > smbp2 && smbdir > 0) || (smbx < smbp2 && smbdir < 0) || smbx > smright || smbx < smleft || smbp1 > 100) {
					smbp1 = 0;
					smbact = 5;
				}
				break;
		}
		
		
		// Facing left mirrors the part offsets about smbx; six parts are assumed.
		for (int i = 0; i < 6; i++) {
			if (smbdir == 1) {
				smXPart[i] = smbx + smDefXPart[i] + smDXPart[i];
			} else {
				smXPart[i] = smbx - smDefXPart[i] - smDXPart[i];
			}
			smYPart[i] = smby + smDefYPart[i] + smDYPart[i];
		}
		
		
	}

}
