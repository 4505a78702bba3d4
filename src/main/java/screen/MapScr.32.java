package screen;

import main.GameCanvas;
import main.GameMidlet;

public class MapScr extends MyScreen{
	public static int cact; //action cua nhan vat chinh
	public static int cdir; //direction cua nhan vat chinh
	public static int gsw;
	public static int pxh; //chieu dai ban do
	public static int cmx;
	public static int cx;
	public static int cy;

	public static int IH;
	public static int tnHP;
	public static boolean isTnBozz;
	public static boolean killSumoBozz;
	public static boolean showTNHPBar;

	public static int triggerStep;
	public static boolean trigger;
	public static int currentTrigger;
	public static int[][] triggerActivateTypes;
	public static int[][] triggerPara1s;
	public static int[][] triggerPara2s;
	public static int[][] triggerCSs;

	public static boolean lockTn;
	static boolean isPointerClick;
	static int py;
	static int hh;
	public static boolean lowGraphic=true;


	public static boolean mtSCRun;
	public static int mtSCRunX;
	public static int pigBozzAct;

	public static int[] mtAct;
	public static int[] mtDir;
	public static int[] mtX;
	public static int[] mtY;
	public static int[] mtVx;
	public static int[] mtVy;
	public static int[] mtL;
	public static int[] mtR;
	public static int[] mtP1;
	public static int[] mtP2;
	public static int[] mtWp;
	public static int[] mtF;
	public static int[] mtE;
	
	public static int[] wsF;
	public static int[] wsY;
	public static int[] wsState;
	public static int smbact;
	public static int sbact;
	public static int nCount;


	int selected = 0;

	public static void updateTnBozz() {
		if (isTnBozz) {
			// Cycles 0 to 49 with the game tick, so each "temp" test below fires on a fixed share
			// of every 50-tick window. For example, "temp < 1" fires once per 50 ticks.
			int temp = GameCanvas.gameTick % 50;
			int dx = abs(mtX[0] - cx);
			switch(mtAct[0]) {
			case 0: //flying and searching
				mtP1[0] ++;
				if (mtP1[0] > 30) {
					mtP1[0] = 0;
				}
				if (mtP1[0] % 18 < 6) {
					mtF[0] = 0;
				} else {
					mtF[0] = 1;
				}

				if (mtSCRun) {
					showTNHPBar = false;
					mtP2[0] = mtSCRunX;
					mtDir[0] = (mtSCRunX <= mtX[0])? -1: 1;
					mtVx[0] = mtDir[0] << 2;
					mtVx[0] = (mtDir[0] > 0)? mtVx[0]:mtVx[0];
					mtAct[0] = 2;
				} else if (dx < 40 && cact == 5) {
					showTNHPBar = true;
					mtAct[0] = 3;
					mtDir[0] = -cdir;
					if (temp > 35) {
						mtVx[0] = (cdir * 5);
						mtVy[0] = (- 9);
					} else {
						mtVx[0] = (-cdir * 6);
						mtVy[0] = (- 9);
					}
					// Within 40 px of either bound, the launch is forced inward at speed 10, so
					// the dive cannot pin the boss against an edge.
					if (mtX[0] < mtL[0] + 40) {
						mtVx[0] = 10;
						mtDir[0] = -1;
					} else if (mtX[0] > mtR[0] - 40) {
						mtVx[0] = -10;
						mtDir[0] = 1;
					}
					mtP1[0] = mtP2[0] = 0;
				}
				break;

			case 1: // flying & waiting for attack order
				mtP1[0] ++;
				if (mtP1[0] > 30) {
					mtP1[0] = 0;
				}
				if (mtP1[0] % 18 < 6) {
					mtF[0] = 0;
				} else {
					mtF[0] = 1;
				}
				// This only sets state 0. The distance branches below still run this tick and can
				// overwrite mtAct[0].
				if (lockTn) {
					mtAct[0] = 0;
					mtP1[0] = mtP2[0] = 0;
				}

				if (dx < 40 && cact == 5 && cdir != mtDir[0]) {
					mtAct[0] = 3;
					mtDir[0] = -cdir;
					if (temp > 35) {
						mtVx[0] = (cdir * 5);
						mtVy[0] = (-9);
					} else {
						mtVx[0] = (-cdir * 6);
						mtVy[0] = (- 9);
					}
					if (mtX[0] < mtL[0] + 40) {
						mtVx[0] = 10;
						mtDir[0] = -1;
					} else if (mtX[0] > mtR[0] - 40) {
						mtVx[0] = -10;
						mtDir[0] = 1;
					}
					mtP1[0] = mtP2[0] = 0;
					}
					else if (dx < 40 && temp < 10) {
					mtDir[0] = (cx <= mtX[0])? -1: 1;
					mtAct[0] = 5;
					mtP1[0] = mtP2[0] = mtE[0] = 0;
				}
				else if (dx < 100 && dx > 40 && temp < 1) {
					mtDir[0] = (cx <= mtX[0])? -1: 1;
					mtAct[0] = 24;
					mtP1[0] = mtP2[0] = mtE[0] = 0;
					// Dash speed is an eighth of the gap. For example, dx = 80 gives 10 px per
					// tick, or about 60 px over the 6 moving ticks.
					mtVx[0] = (abs(mtX[0] - cx) >> 3) * mtDir[0];
				}
				else if (dx > 100 && dx < 160 && temp < 30) {
					mtDir[0] = (cx <= mtX[0])? -1: 1;
					mtAct[0] = 8;
					mtP1[0] = mtP2[0] = mtE[0] = 0;
				}

				else if (dx < 20 || temp == 42) {
					mtDir[0] = -cdir;
					// Sets a retreat target 64 px away. If that target falls outside mtL/mtR, the
					// boss goes the other way instead.
					mtP2[0] = mtX[0] + (mtDir[0] << 6);
					if (mtP2[0] < mtL[0] || mtP2[0] > mtR[0]) {
						mtDir[0] = -mtDir[0];
						mtP2[0] = mtX[0] + (mtDir[0] << 6);
					}
					mtP1[0] = 0;
					mtAct[0] = 2;
					mtVx[0] = mtDir[0] << 3;
				}
				else if(dx > 160) {
					mtDir[0] = (cx <= mtX[0])? -1: 1;
					// Sets a target 128 px toward the player, clamped into mtL..mtR.
					mtP2[0] = mtX[0] + (mtDir[0] << 7);
					if (mtP2[0] < mtL[0]) {
						mtP2[0] = mtL[0];
					} else if (mtP2[0] > mtR[0]) {
						mtP2[0] = mtR[0];
					}
					mtP1[0] = 0;
					mtAct[0] = 2;
					mtVx[0] = mtDir[0] << 2;
				}
				break;

			case 2: //intermediate state between action (usually going backward after attack)
				mtP1[0] ++;
				if (mtP1[0] >= 10) {
					mtP1[0] = 0;
				}
				// mtP1 runs 0 to 9, so this gives frames 2 to 6.
				mtF[0] = (mtP1[0] >> 1) + 2;
				mtX[0] += mtVx[0];
				if (!mtSCRun) {
					if (((mtDir[0] > 0 && mtX[0] > mtP2[0])
							|| (mtDir[0] < 0 && mtX[0] < mtP2[0]))) {
						mtDir[0] = (cx > mtX[0])? 1: -1;
						mtP1[0] = mtP2[0] = 0;
						mtAct[0] = 1;
					}
				}
				break;
			case 3:			
			case 7: // dive down
				mtX[0] += mtVx[0];
				if (mtX[0] < mtL[0]) {
					mtX[0] = mtL[0];
				}
				if (mtX[0] > mtR[0]) {
					mtX[0] = mtR[0];
				}
				mtY[0] += mtVy[0];
				mtF[0] = 23;
				if (mtVx[0] > 0) {
					mtVx[0]--;
				}
				mtVy[0]++;
				// From the launch speed of -9, this reaches 0 after 9 ticks. The boss then changes
				// to falling with a downward speed of 1.
				if (mtVy[0] == 0) {
					mtAct[0] = 4;
					mtP1[0] = 0;
					mtVy[0] = 1;
				}
				break;

			case 4: // falling
				mtX[0] += mtVx[0];
				if (mtX[0] < mtL[0]) {
					mtX[0] = mtL[0];
				}
				if (mtX[0] > mtR[0]) {
					mtX[0] = mtR[0];
				}
				mtY[0] += mtVy[0];
				mtF[0] = 7;
				// Fall speed is capped at 18 px per tick.
				if (mtVy[0] < 18) {
					mtVy[0]++;
				}
				if (mtVx[0] > 0) {
					mtVx[0]--;
				}
				mtF[0] = 7;
				if (mtY[0] >= pxh) { // mwip roi khoi map
					mtAct[0] = 6;
				} else {
					if ((tileTypeAtPixel(mtX[0], mtY[0]) & 2) == 2) { // mwip cham dat
						mtAct[0] = 1;
						mtP1[0] = mtP2[0] = mtVx[0] = mtVy[0] = 0;
						mtY[0] = tileXofPixel(mtY[0]);
						startDust(-1, mtX[0] + 8, mtY[0]);
						startDust(1, mtX[0] - 8, mtY[0]);

						// doi gang vao ban than khi cham dat
						if (abs(mtX[0] - cx) < 40 && temp < 25) {
							mtDir[0] = (cx <= mtX[0])? -1: 1;
							mtAct[0] = 5;
							mtP1[0] = mtP2[0] = mtE[0] = 0;
						}

						// distance measured before this frame's movement
						if (dx < 40) {
							mtDir[0] = cdir;
							mtP2[0] = mtX[0] + (mtDir[0] * 110);
							if (mtP2[0] < mtL[0] || mtP2[0] > mtR[0]) {
								mtDir[0] = -mtDir[0];
								mtP2[0] = mtX[0] + (mtDir[0] << 6);
							}
							mtP1[0] = 0;
							mtAct[0] = 2;
							mtVx[0] = mtDir[0] * 10;
						}
					}
				}
				break;

			case 5: //attack
				mtP1[0] ++;
				// mtP2 selects the attack phase and mtP1 counts ticks within it. Each phase hands
				// over by resetting mtP1 to 1, so the next phase starts at tick 2. The order is 0,
				// 2, 3, 1, 10, then back to state 1.
				switch(mtP2[0]) {
				case 0:
					switch(mtP1[0]) {
					case 6:
						mtWp[0] = 1;
						mtF[0] = 15;
						mateAttackCloseChar(0);
						break;
					case 5:
						mtWp[0] = 1;
						mtF[0] = 15;
						break;
					// This case has no break, so the frame set by case 7 is applied as well.
					case 8:
						mtWp[0] = 2;
						mtF[0] = 16;
						mtP1[0] = 1;
						mtP2[0] = 2;
					case 7:
						mtWp[0] = 2;
						mtF[0] = 16;
						break;
					case 4:
						mtWp[0] = 0;
						mtF[0] = 14;
						break;
					case 3:
					case 2:
					case 1:
						mtWp[0] = -1;
						mtF[0] = 13;
					}
					break;

				case 1:
					switch(mtP1[0]) {
					// mtP1 is not reset here, so phase 10 continues at ticks 3 to 5.
					case 2:
						mtWp[0] = 1;
						mtF[0] = 15;
						mtP2[0] = 10;
						break;
					case 1:
						mtWp[0] = 1;
						mtF[0] = 15;
						break;
					}
					break;

				case 2:
					switch(mtP1[0]) {
					case 6:
						mtWp[0] = 6;
						mtF[0] = 20;
						mateAttackCloseChar(0);
						break;
					case 5:
						mtWp[0] = 5;
						mtF[0] = 19;
						break;
					case 7:
						mtWp[0] = 6;
						mtF[0] = 20;
						mtP1[0] = 1;
						mtP2[0] = 3;
						break;
					case 4:
						mtWp[0] = 4;
						mtF[0] = 18;
						break;
					case 3:
					case 2:
					case 1:
						mtWp[0] = 3;
						mtF[0] = 17;
						break;
					case 0:
						break;
					}
					break;

				case 3:
					switch(mtP1[0]) {
					case 2:
					case 1:
						mtWp[0] = 1;
						mtF[0] = 15;
						break;
					case 4:
						mtWp[0] = 2;
						mtF[0] = 16;
						mtP1[0] = 1;
						mtP2[0] = 1;
					case 3:
						mtWp[0] = 2;
						mtF[0] = 16;
						break;
					}
					break;

				case 10:
					switch(mtP1[0]) {
					case 4:
					case 3:
						mtWp[0] = -1;
						mtF[0] = 13;
						break;
					case 2:
						mtWp[0] = 0;
						mtF[0] = 14;
						break;
					case 1:
						mtF[0] = 16;
						mtWp[0] = 2;
						break;
					case 5:
						mtP1[0] = 0;
						mtAct[0] = 1;
						mtP2[0] = 120;
						mtWp[0] = -1;
						mtF[0] = 13;
					}
					break;
				}
				break;

			case 8: // firebomb attack
				mtP1[0] ++;

				switch (mtP1[0]) {
				default:
					break;
				case 9:
					mtP1[0] = 0;
					mtAct[0] = 1;
					break;
				case 8:
					mtF[0] = 16;
					mtP2[0] = 2;
					break;
				case 7:
					mtF[0] = 16;
					break;
				case 6:
					mtF[0] = 15;
					startFiTieu(mtX[0] + (mtDir[0] << 3), mtY[0] - 12, mtDir[0] << 3, 0, false);
					break;
				case 5:
					mtF[0] = 15;
					break;
				case 4:
					mtF[0] = 14;
					break;
				case 3:						
				case 2:
				case 1:
					mtF[0] = 13;
				}
				break;

			case 24: // dash
				// mtP2 counts dash ticks. Ticks 1 to 6 move, tick 7 resets mtP1, and ticks 8 to 14
				// attack with mtP1 1 to 7. The dash ends at tick 15, before mtP1 can reach 8.
				mtP2[0] ++;
				if (mtP2[0] < 7) {
					mtP1[0] ++;
					if (mtP1[0] >= 10) {
						mtP1[0] = 0;
					}
					mtF[0] = (mtP1[0] >> 1) + 2;
					mtX[0] += mtVx[0];
					if (abs(mtX[0] - cx) < 30) {
						if (cact == 5 && cdir != mtDir[0]) {
							mtAct[0] = 3;
							mtDir[0] = -cdir;
							mtVx[0] = (cdir << 1);
							if (mtX[0] < mtL[0] + 30) {
								mtVx[0] = 6;
								mtDir[0] = -1;
							} else if (mtX[0] > mtR[0] - 30) {
								mtVx[0] = -6;
								mtDir[0] = 1;
							}
							mtVy[0] = (-9);
							mtP1[0] = mtP2[0] = 0;
						} else {
							// Skips the rest of the movement, so the attack starts on the next
							// tick.
							mtP2[0] = 6;
						}
					}
				} else if (mtP2[0] == 7) {
					mtP1[0] = 0;
				} else if (mtP2[0] < 15) { // attack
					mtP1[0] ++;
					switch(mtP1[0]) {
					case 6:
						mtWp[0] = 1;
						mtF[0] = 15;
						mateAttackCloseChar(0);
						break;
					case 5:
						mtWp[0] = 1;
						mtF[0] = 15;
						break;
					case 8:
						mtWp[0] = 2;
						mtF[0] = 16;
						mtP1[0] = 1;
						mtP2[0] = 2;
					case 7:
						mtWp[0] = 2;
						mtF[0] = 16;
						break;
					case 4:
						mtWp[0] = 0;
						mtF[0] = 14;
						break;
					case 3:
					case 2:
					case 1:
						mtWp[0] = -1;
						mtF[0] = 13;
						break;
					}
				} else {
					mtWp[0] = -1;
					mtAct[0] = 1;
					mtP1[0] = mtP2[0] = 0;
				}
				break;
			}
		}
	}

	public static void updateTrigger() {
		if (trigger) {
			// Each trigger row is walked step by step. triggerStep only advances after its
			// cutscene starts, and the row must hold an entry for every step reached. A type not
			// listed here stalls the trigger at that step.
			switch(triggerActivateTypes[currentTrigger][triggerStep]) {
			case 1:
				if(cx > (triggerPara1s[currentTrigger][triggerStep])) {
					startCS(triggerCSs[currentTrigger][triggerStep]);
					triggerStep++;
				}
				break;

			case 2:
				startCS(triggerCSs[currentTrigger][triggerStep]);
				triggerStep++;
				break;

			case 4:
				if(cx > cmx + gsw) {
					startCS(triggerCSs[currentTrigger][triggerStep]);
					triggerStep++;
				}
				break;

			case 5:
				if(pigBozzAct == 22) {
					startCS(triggerCSs[currentTrigger][triggerStep]);
					triggerStep++;
				}
				break;

			case 6:
				// The window is the 96 px just left of para1, and cy must match para2 exactly.
				if(cx<triggerPara1s[currentTrigger][triggerStep]
						&&cx>triggerPara1s[currentTrigger][triggerStep]-96
						&&cy==triggerPara2s[currentTrigger][triggerStep]) {
					startCS(triggerCSs[currentTrigger][triggerStep]);
					triggerStep++;
				}
				break;

			case 7:
				if (sbact == 5) {
					startCS(triggerCSs[currentTrigger][triggerStep]);
					triggerStep++;
				}
				break;

			case 8:
				if (tnHP < 10) {
					startCS(triggerCSs[currentTrigger][triggerStep]);
					triggerStep++;
				}
				break;

			case 9:
				if(smbact == 22) {
					startCS(triggerCSs[currentTrigger][triggerStep]);
					killSumoBozz=true;
					triggerStep++;
				}
				break;
			default:
				break;
			}
		} else {
			// When trigger 10 is not active, setCurrent runs once and the trigger index goes back
			// to 0.
			if (currentTrigger == 10) {
				setCurrent();
				currentTrigger=0;
			}
		}
	}

	public static void updateWaterSplash() {
		if (!lowGraphic) {
			for (int i=0;i<2; i++) {
				// A state of -1 marks an idle splash slot. An active splash rises 1 px every tick
				// and advances one frame every other tick, then goes idle after frame 2.
				if (wsState[i]!=-1) {
					wsY[i]--;
					if (GameCanvas.gameTick%2==0) {
						wsState[i]++;
						if (wsState[i] > 2) {
							wsState[i] = -1;
						} else {
							wsF[i] = wsState[i];
						}
					}
				}
			}
		}
	}

	private void updateWelcomeScr() {
		if (GameCanvas.keyPressed[2]) {
			selected--;
			if (selected < 0) {
				// The menu has 2 entries when nCount is 0 and 3 otherwise. Selection wraps at both
				// ends.
				selected = (nCount == 0)?1:2;
			}
			GameCanvas.clearKeyPressed();
		}
		if (GameCanvas.keyPressed[8]) {
			selected++;
			if (selected > ((nCount != 0)?2:1)) {
				selected = 0;
			}
			GameCanvas.clearKeyPressed();
		}
		if (GameCanvas.keyPressed[5] || GameCanvas.keyPressed[12]) {
			doSelectMenu();
			GameCanvas.clearKeyPressed();
		}

		if (GameCanvas.keyPressed[13]) {
			GameMidlet.instance.notifyDestroyed();
		}

		if (isPointerClick) {
			for (int i = 0; i < ((nCount == 0)? 2:3); i++) {
				if (py > hh - 5 + IH * i
						&& py < hh - 5 + IH * i + IH) {
					if (selected != i) {
						selected = i;
					} else {
						doSelectMenu();
					}
					isPointerClick = false;
					return;
				}
			}
		}
	}
}
