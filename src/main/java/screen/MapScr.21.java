package screen;

import com.melsarix.ninjakid.MainActivity;

import lib.IAction;
import lib.Out;
import lib2.mFont;

import main.GameCanvas;

import menu.MenuLeft;

import model.CText;

public class MapScr extends MyScreen {

	public static int level;

	public static int nStepToShow, currentDlgStep, dlgW, dlgX, dlgActionType,
			dlgFocusX, dlgFocusY;
	public static String[][] dlgChainInfo;

	public static boolean showDlg;

	public static boolean canStrongJump, canUseFiTieu, canUnderground,
			canUseBike, canDoubleDam, canUnderwater, canXaya, canGot5000,
			canGirlFollow, canTripleJump, canFiTieu2, canRunFast,
			canWaterStand, canInvisible, canKillSumo, isCompleteGame;

	public static boolean cutScreen;
	public static int csStep, csTick, csCurrent;
	public static boolean csWait;

	// --- flyText && notify
	public static String notifyString;
	public static int notifyState;
	public static boolean showNotify;
	// flyText
	public static int flyTextColor[], flyTextX[], flyTextY[], flyTextDx[],
			flyTextDy[], flyTextState[];
	public static String flyTextString[];

	public static int clevel;
	public static int ccurrentQuest;
	public static boolean ccurrentQuestBKPick;
	public static int ccurrentQuestP1;
	public static final int[] quest_MobQuantityToKill;
	public static boolean killSumoBozz;
	public static int gsw;
	public static int scr;

	public static int arrowCount;
	public static int[] arrowDam, arrowState, arrowType, arrowVx, arrowX,
			arrowY;

	public static int bCount;
	public static int[] bDam, bState, bVx, bVy, bX, bY;

	public static int bkState, bkX, bkY;

	static int bstyle;

	public static int[] dustState, dustX, dustY;

	static boolean[] fiByGirl;
	public static int fiTieuCount;
	public static int[] fiTieuState, fiTieuVx, fiTieuVy, fiTieuX, fiTieuY;

	public static int lightState, lightX, lightY;

	public static int[] mtAct;

	public static int[] npcType, npcX, npcY;

	public static int[] splashDir, splashState, splashX, splashY;

	/**
	 * This closes the interstitial shown before the shop opens; only isQC is set here.
	 */
	public static class IActionClosedAD implements IAction {
		@Override
		public void perform() {
			isQC = true;
		}
	}

	public static void startArrow(int x, int y, int vx, int dam, int arrowType) {
		int i = -1;
		// A slot is free when its state is -1. If every slot is taken, the arrow is silently
		// dropped.
		for (int j = 0; j < arrowCount; j++) {
			if (arrowState[j] == -1) {
				i = j;
				break;
			}
		}
		if (i != -1) {
			arrowState[i] = 1;
			arrowX[i] = x;
			arrowY[i] = y;
			arrowVx[i] = vx;
			arrowDam[i] = dam;
			MapScr.arrowType[i] = arrowType;
		}
	}

	/**
	 * This sets the map, position and NPC that the help arrow points to.
	 */
	public static void startArrowHelp(int ma, int x, int y, int type) {
		currentHelpMap = ma;
		helpPosX = x;
		helpPosY = y;
		helpOfNPC = type;
	}

	/**
	 * There is a single BK instance, so a new call moves it and restarts it.
	 */
	public static void startBK(int x, int y) {
		bkX = x;
		bkY = y;
		bkState = 1;
	}

	public static void startBall(int x, int y, int vx, int vy, int dam) {
		int i = -1;
		// Ball slots use 0 as free, unlike arrows and shuriken, which use -1.
		for (int j = 0; j < bCount; j++) {
			if (bState[j] == 0) {
				i = j;
				break;
			}
		}
		if (i != -1) {
			bState[i] = 1;
			bX[i] = x;
			bY[i] = y;
			bVx[i] = vx;
			bVy[i] = vy;
			bDam[i] = dam;
		}
	}

	public static void startCS(int id) {
		csTick = 0;
		csCurrent = id;
		csStep = 0;
		cutScreen = true;
		csWait = false;
		// Held and pressed keys are cleared so input from before the cutscene does not act on its
		// first step.
		GameCanvas.clearKeyHold();
		GameCanvas.clearKeyPressed();
	}

	public static void startDialogChain(String[] strArray, int actionType,
			int x, int y) {
		dlgActionType = actionType;
		dlgFocusX = x;
		dlgFocusY = y;
		// An empty array gives zero steps, but showDlg is still set below.
		nStepToShow = strArray.length;
		currentDlgStep = 0;
		dlgChainInfo = new String[nStepToShow][];
		// Dialog width is half the screen width but never under 120. With gsw 320 that gives 160;
		// with gsw 200 it gives 120.
		dlgW = gsw >> 1;
		if (dlgW < 120)
			dlgW = 120;
		for (int i = 0; i < nStepToShow; i++) {
			// Each page is wrapped 20 pixels narrower than the box, leaving 10 on each side for
			// the frame.
			dlgChainInfo[i] = mFont.tahoma_7_white.splitFontArray(strArray[i],
					dlgW - 20);
		}
		// The box is centred on the focus point in screen coordinates, so the camera offset cmx is
		// subtracted. For focus x 500, cmx 300 and dlgW 160, dlgX is 500 - 80 - 300 = 120.
		dlgX = dlgFocusX - (dlgW >> 1) - cmx;
		if (dlgX < 2)
			dlgX = 2;
		// The right clamp runs after the left one, so when the box is wider than the screen minus
		// margins, the right edge wins and dlgX can drop below 2.
		if (dlgX + dlgW > gsw - 2)
			dlgX = gsw - 2 - dlgW;
		// Both typing cursors restart for every new chain.
		showDlg = true;
		dlgRunX = 0;
		dlgRunY = 0;
	}

	public static boolean startDust(int posX, int x, int y) {
		boolean rs = false;
		int i = 0;
		// Dust has two fixed slots: slot 0 when posX is 1, otherwise slot 1. A busy slot is not
		// replaced and false is returned.
		if (posX == 1) {
			i = 0;
		} else {
			i = 1;
		}
		// Dust is only started when lowGraphic is false, and lowGraphic starts out true.
		if (!lowGraphic) {
			if (dustState[i] == -1) {
				dustState[i] = 0;
				dustX[i] = x;
				dustY[i] = y;
				rs = true;
			}
		}
		return rs;
	}

	public static void startFiTieu(int x, int y, int vx, int vy, boolean girl) {
		int i = -1;
		// A slot is free when its state is -1. When all fiTieuCount slots are busy, nothing is
		// thrown.
		for (int j = 0; j < fiTieuCount; j++) {
			if (fiTieuState[j] == -1) {
				i = j;
				break;
			}
		}
		if (i != -1) {
			fiTieuState[i] = 1;
			fiTieuX[i] = x;
			fiTieuY[i] = y;
			fiTieuVx[i] = vx;
			fiTieuVy[i] = vy;
			fiByGirl[i] = girl;
		}
	}

	public static void startFlyText(String text, int org, int x, int y,
			int toX, int toY) {
		int i = -1;
		// There are exactly five fly-text slots, and a new text is dropped when all are in use. A
		// started text gets state 0, not 1.
		for (int j = 0; j < 5; j++) {
			if (flyTextState[j] == -1) {
				i = j;
				break;
			}
		}
		if (i != -1) {
			flyTextString[i] = text;
			flyTextX[i] = x;
			flyTextY[i] = y;
			flyTextDx[i] = toX;
			flyTextDy[i] = toY;
			flyTextState[i] = 0;
			flyTextColor[i] = org;
		}
	}

	/**
	 * There is a single light, so a new call replaces the current one.
	 */
	public static void startLight(int x, int y) {
		lightState = 1;
		lightX = x;
		lightY = y;
	}

	public static void startMenuLeft() {
		// Keys are cleared before the menu opens so the press that opened it is not handled again
		// inside it.
		GameCanvas.clearKeyHold();
		GameCanvas.clearKeyPressed();
		scr = 5;
		MenuLeft.gI().start();
	}

	public static void startNotify(String text) {
		notifyString = text;
		// State 0 restarts the notify animation even if one is already showing.
		notifyState = 0;
		showNotify = true;
	}

	public static boolean startSplash(int x, int y, int dir) {
		boolean rs = false;
		int i = 0;
		// Slot 0 is preferred. Slot 1 is only tried when slot 0 is busy, and false is returned
		// when both are busy.
		if (splashState[0] == -1) {
			i = 0;
		} else {
			i = 1;
		}
		if (splashState[i] == -1) {
			splashState[i] = 0;
			splashDir[i] = dir;
			splashX[i] = x;
			splashY[i] = y;
			rs = true;
		}
		return rs;
	}

	public static void startTNBozzAttack() {
		mtAct[0] = 1;
	}

	/**
	 * The branches follow ability progression, and the first matching stage decides the reply. In
	 * each quest stage, ccurrentQuest -1 means no quest is active, so the quest is offered. A
	 * matching id checks progress, and any other id means another quest is running.
	 */
	private static void startTalkToAyumi(int npcIndex) {

		if (isCompleteGame) {
			// Every NPC dialog is anchored 40 pixels above the NPC's position. An action type of
			// -1 is passed for dialogs that carry no action.
			startDialogChain(CText.npcBusy[5], -1, npcX[npcIndex], npcY[npcIndex]
					- 40);
		} else {
			if (!MapScr.canStrongJump) {
				if (MapScr.ccurrentQuest == 0) {
					if (MapScr.ccurrentQuestP1 < quest_MobQuantityToKill[0]) {
						startDialogChain(CText.npcQuestNotEnough[0], -1, npcX[npcIndex],
								npcY[npcIndex] - 40);
					} else {
						// ------ complete quest
						registerEndDialogHelpArrow(0, 1044, 240, 4);
						startDialogChain(CText.npcCompleteQuest[0], 4, npcX[npcIndex],
								npcY[npcIndex] - 40);
					}
				} else if (MapScr.ccurrentQuest == -1) {
					startDialogChain(CText.npcConversation[1], 3, npcX[npcIndex],
							npcY[npcIndex] - 40);
				} else {
					startDialogChain(CText.npcBusyAnotherQuest, 1, npcX[npcIndex],
							npcY[npcIndex] - 40);
				}
			} else if (!MapScr.canGot5000 && MapScr.canXaya) {
				if (clevel < 10) {
					// The required level is appended to the text as a number.
					startDialogChain(new String[] { CText.npcLVNotEnough + 10 },
							-1, npcX[npcIndex], npcY[npcIndex] - 40);
				} else if (MapScr.ccurrentQuest == 7) {
					if (MapScr.ccurrentQuestP1 < quest_MobQuantityToKill[7]) {
						startDialogChain(CText.npcQuestNotEnough[6], -1, npcX[npcIndex],
								npcY[npcIndex] - 40);
					} else {
						// ------ complete quest
						registerEndDialogHelpArrowToNPC(2);
						startDialogChain(CText.npcCompleteQuest[6], 19, npcX[npcIndex],
								npcY[npcIndex] - 40);
					}
				} else if (MapScr.ccurrentQuest == -1) {
					startDialogChain(CText.npcConversation[14], 18, npcX[npcIndex],
							npcY[npcIndex] - 40);
				} else {
					startDialogChain(CText.npcBusyAnotherQuest, 1, npcX[npcIndex],
							npcY[npcIndex] - 40);
				}
			} else if (MapScr.canGirlFollow && !MapScr.canTripleJump) {
				if (clevel < 12) {
					startDialogChain(new String[] { CText.npcLVNotEnough + 12 },
							-1, npcX[npcIndex], npcY[npcIndex] - 40);
				} else if (MapScr.ccurrentQuest == 11) {
					// This stage uses a fixed count of 20 rather than a value from
					// quest_MobQuantityToKill.
					if (MapScr.ccurrentQuestP1 < 20) {
						startDialogChain(CText.npcQuestNotEnough[9], -1, npcX[npcIndex],
								npcY[npcIndex] - 40);
					} else {
						// ------ complete quest
						registerEndDialogHelpArrowToNPC(4);
						startDialogChain(CText.npcCompleteQuest[9], 27, npcX[npcIndex],
								npcY[npcIndex] - 40);
					}
				} else if (MapScr.ccurrentQuest == -1) {
					startDialogChain(CText.npcConversation[17], 28, npcX[npcIndex],
							npcY[npcIndex] - 40);
				} else {
					startDialogChain(CText.npcBusyAnotherQuest, 1, npcX[npcIndex],
							npcY[npcIndex] - 40);
				}
			} else if (!MapScr.canRunFast && MapScr.canFiTieu2) {
				if (clevel < 15) {
					startDialogChain(new String[] { CText.npcLVNotEnough + 15 },
							-1, npcX[npcIndex], npcY[npcIndex] - 40);
				} else if (MapScr.ccurrentQuest == 13) {
					if (MapScr.ccurrentQuestP1 < quest_MobQuantityToKill[13]) {
						startDialogChain(CText.npcQuestNotEnough[11], -1, npcX[npcIndex],
								npcY[npcIndex] - 40);
					} else {
						// ------ complete quest
						registerEndDialogHelpArrowToNPC(3);
						startDialogChain(CText.npcCompleteQuest[11], 31,
								npcX[npcIndex], npcY[npcIndex] - 40);
					}
				} else if (MapScr.ccurrentQuest == -1) {
					startDialogChain(CText.npcConversation[19], 32, npcX[npcIndex],
							npcY[npcIndex] - 40);

				} else {
					startDialogChain(CText.npcBusyAnotherQuest, 1, npcX[npcIndex],
							npcY[npcIndex] - 40);
				}
			} else {
				startDialogChain(CText.npcBusy[0], -1, npcX[npcIndex],
						npcY[npcIndex] - 40);
			}
		}
	}

	private static void startTalkToGuard(int npcIndex) {
		// Guard behaviour depends on the map level and the NPC slot. At most one branch below
		// matches a given level.
		Out.printLine("startTalkToGuard");
		if (level == 0) {

			if (npcIndex == 5)
				startDialogChain(CText.npcGuard[0], -1, npcX[npcIndex],
						npcY[npcIndex] - 40);
			if (npcIndex == 6) {
				// On level 0, NPC slot 6 opens the shop (scr 9) with shop style 0.
				loadBuyScr();
				scr = 9;
				// The interstitial is requested only when a connection is present; otherwise the
				// shop opens directly.
				if (MainActivity.isInternetPresent) {
					MainActivity.instance
							.showInterstitial(new IActionClosedAD());
				}
				bstyle = 0;
			}
		}
		if (level == 2 && npcIndex == 0) {
			// On level 2, NPC slot 0 opens the shop with shop style 1.
			loadBuyScr();
			scr = 9;
			if (MainActivity.isInternetPresent) {
				MainActivity.instance.showInterstitial(new IActionClosedAD());
			}
			bstyle = 1;
		}

		if (level == 1 && npcIndex == 0) {
			startDialogChain(CText.npcGuard[1], -1, npcX[npcIndex],
					npcY[npcIndex] - 40);
		}
		
		if (level == 5 && npcIndex == 0) {
			startDialogChain(CText.npcGuard[2], -1, npcX[npcIndex],
					npcY[npcIndex] - 40);
		}
		
		if (level == 6 && npcIndex == 0) {
			startDialogChain(CText.npcGuard[3], -1, npcX[npcIndex],
					npcY[npcIndex] - 40);
		}
	}

	private static void startTalkToHiroyaki(int npcIndex) {
		if (isCompleteGame) {
			startDialogChain(CText.npcBusy[8], -1, npcX[npcIndex], npcY[npcIndex]
					- 40);
		} else if (level == 99) {
			startDialogChain(CText.npcConversation[7], -1,
					npcX[npcIndex], npcY[npcIndex] - 40);
		} else {
			if (!MapScr.canStrongJump) {
				startDialogChain(CText.npcConversation[4], -1, npcX[npcIndex],
						npcY[npcIndex] - 40);
			} else if (!MapScr.canUseFiTieu) {
				if (MapScr.ccurrentQuest == 1) {
					if (MapScr.ccurrentQuestP1 < quest_MobQuantityToKill[1]) {
						startDialogChain(CText.npcQuestNotEnough[3], -1, npcX[npcIndex],
								npcY[npcIndex] - 40);
					} else {
						// ------ complete quest
						registerEndDialogHelpArrowToNPC(3);
						startDialogChain(CText.npcCompleteQuest[1], 6, npcX[npcIndex],
								npcY[npcIndex] - 40);
					}
				} else if (MapScr.ccurrentQuest == -1) {
					startDialogChain(CText.npcConversation[6], 5, npcX[npcIndex],
							npcY[npcIndex] - 40);
				} else {
					startDialogChain(CText.npcBusyAnotherQuest, 1, npcX[npcIndex],
							npcY[npcIndex] - 40);
				}
			} else if (MapScr.canUseBike && !MapScr.canDoubleDam) {
				if (MapScr.ccurrentQuest == 4) {
					if (MapScr.ccurrentQuestP1 < quest_MobQuantityToKill[4]) {
						startDialogChain(CText.npcQuestNotEnough[3], -1, npcX[npcIndex],
								npcY[npcIndex] - 40);
					} else {
						// ------ complete quest
						registerEndDialogHelpArrowToNPC(3);
						startDialogChain(CText.npcCompleteQuest[3], 12, npcX[npcIndex],
								npcY[npcIndex] - 40);
					}
				} else if (MapScr.ccurrentQuest == -1) {
					startDialogChain(CText.npcConversation[11], 13, npcX[npcIndex],
							npcY[npcIndex] - 40);
				} else {
					startDialogChain(CText.npcBusyAnotherQuest, 1, npcX[npcIndex],
							npcY[npcIndex] - 40);
				}
			} else if (MapScr.canUnderwater && !MapScr.canXaya) {
				if (clevel < 8) {
					startDialogChain(new String[] { CText.npcLVNotEnough + 8 },
							-1, npcX[npcIndex], npcY[npcIndex] - 40);
				} else if (MapScr.ccurrentQuest == 6) {
					// This quest is finished by picking up an item, not by a kill count.
					if (!MapScr.ccurrentQuestBKPick) {
						startDialogChain(CText.npcQuestNotEnough[5], -1, npcX[npcIndex],
								npcY[npcIndex] - 40);
					} else {
						// ------ complete quest
						registerEndDialogHelpArrowToNPC(1);
						startDialogChain(CText.npcCompleteQuest[5], 17, npcX[npcIndex],
								npcY[npcIndex] - 40);
					}
				} else if (MapScr.ccurrentQuest == -1) {
					startDialogChain(CText.npcConversation[13], 16, npcX[npcIndex],
							npcY[npcIndex] - 40);

				} else {
					startDialogChain(CText.npcBusyAnotherQuest, 1, npcX[npcIndex],
							npcY[npcIndex] - 40);
				}
			} else if (!MapScr.canFiTieu2 && MapScr.canTripleJump) {
				if (MapScr.ccurrentQuest == 12) {
					if (MapScr.ccurrentQuestP1 < quest_MobQuantityToKill[12]) {
						startDialogChain(CText.npcQuestNotEnough[10], -1, npcX[npcIndex],
								npcY[npcIndex] - 40);
					} else {
						// ------ complete quest
						registerEndDialogHelpArrowToNPC(1);
						startDialogChain(CText.npcCompleteQuest[10], 29,
								npcX[npcIndex], npcY[npcIndex] - 40);
					}
				} else if (MapScr.ccurrentQuest == -1) {
					startDialogChain(CText.npcConversation[18], 30, npcX[npcIndex],
							npcY[npcIndex] - 40);

				} else {
					startDialogChain(CText.npcBusyAnotherQuest, 1, npcX[npcIndex],
							npcY[npcIndex] - 40);
				}
			} else {
				startDialogChain(CText.npcBusy[2], -1, npcX[npcIndex],
						npcY[npcIndex] - 40);
			}
		}
	}

	private static void startTalkToHonda(int npcIndex) {

		if (isCompleteGame) {
			startDialogChain(CText.npcBusy[9], -1, npcX[npcIndex], npcY[npcIndex]
					- 40);
		} else {
			// ----------- quest
			if (!MapScr.canStrongJump || !MapScr.canUseFiTieu) {
				startDialogChain(CText.npcConversation[5], -1, npcX[npcIndex],
						npcY[npcIndex] - 40);
			} else if (!MapScr.canUnderground) {
				if (MapScr.ccurrentQuest == 2) {
					// Quests 2, 5 and 15 given here check an item pickup instead of a kill count.
					if (!MapScr.ccurrentQuestBKPick) {
						startDialogChain(CText.npcQuestNotEnough[2], -1, npcX[npcIndex],
								npcY[npcIndex] - 40);
					} else {
						// ------ complete quest
						registerEndDialogHelpArrowToNPC(2);
						startDialogChain(CText.npcCompleteQuest[2], 10, npcX[npcIndex],
								npcY[npcIndex] - 40);
					}
				} else if (MapScr.ccurrentQuest == -1) {
					startDialogChain(CText.npcConversation[8], 9, npcX[npcIndex],
							npcY[npcIndex] - 40);
				} else {
					startDialogChain(CText.npcBusyAnotherQuest, 1, npcX[npcIndex],
							npcY[npcIndex] - 40);
				}
			} else if (!MapScr.canUnderwater && MapScr.canDoubleDam) {
				if (MapScr.ccurrentQuest == 5) {
					if (!MapScr.ccurrentQuestBKPick) {
						startDialogChain(CText.npcQuestNotEnough[4], -1, npcX[npcIndex],
								npcY[npcIndex] - 40);
					} else {
						// ------ complete quest
						registerEndDialogHelpArrowToNPC(4);
						startDialogChain(CText.npcCompleteQuest[4], 15, npcX[npcIndex],
								npcY[npcIndex] - 40);
					}
				} else if (MapScr.ccurrentQuest == -1) {
					startDialogChain(CText.npcConversation[12], 14, npcX[npcIndex],
							npcY[npcIndex] - 40);
				} else {
					startDialogChain(CText.npcBusyAnotherQuest, 1, npcX[npcIndex],
							npcY[npcIndex] - 40);
				}
			} else if (!MapScr.canWaterStand && MapScr.canRunFast) {
				if (clevel < 16) {
					startDialogChain(new String[] { CText.npcLVNotEnough + 16 },
							-1, npcX[npcIndex], npcY[npcIndex] - 40);

				} else if (MapScr.ccurrentQuest == 14) {
					if (MapScr.ccurrentQuestP1 < quest_MobQuantityToKill[14]) {
						startDialogChain(CText.npcQuestNotEnough[12], -1,
								npcX[npcIndex], npcY[npcIndex] - 40);
					} else {
						// ------ complete quest
						registerEndDialogHelpArrowToNPC(3);
						startDialogChain(CText.npcCompleteQuest[12], 33,
								npcX[npcIndex], npcY[npcIndex] - 40);
					}
				} else if (MapScr.ccurrentQuest == -1) {
					startDialogChain(CText.npcConversation[20], 34, npcX[npcIndex],
							npcY[npcIndex] - 40);

				} else {
					startDialogChain(CText.npcBusyAnotherQuest, 1, npcX[npcIndex],
							npcY[npcIndex] - 40);
				}
			} else if (!MapScr.canInvisible && MapScr.canWaterStand) {
				if (MapScr.ccurrentQuest == 15) {
					if (!MapScr.ccurrentQuestBKPick) {
						startDialogChain(CText.npcQuestNotEnough[13], -1,
								npcX[npcIndex], npcY[npcIndex] - 40);
					} else {
						// ------ complete quest
						registerEndDialogHelpArrowToNPC(0);
						startDialogChain(CText.npcCompleteQuest[13], 21,
								npcX[npcIndex], npcY[npcIndex] - 40);
					}
				} else if (MapScr.ccurrentQuest == -1) {
					startDialogChain(CText.npcConversation[21], 20, npcX[npcIndex],
							npcY[npcIndex] - 40);

				} else {
					startDialogChain(CText.npcBusyAnotherQuest, 1, npcX[npcIndex],
							npcY[npcIndex] - 40);
				}
			} else {
				startDialogChain(CText.npcBusy[4], -1, npcX[npcIndex],
						npcY[npcIndex] - 40);
			}
		}
	}

	public static void startTalkToNPC(int npcIndex) {
		// Unknown NPC types start no dialog, but the help-arrow check below still runs.
		switch (npcType[npcIndex]) {
		case 0:
			startTalkToQuySuPhu(npcIndex);
			break;
		case 1:
			startTalkToAyumi(npcIndex);
			break;
		case 2:
			startTalkToTakanashi(npcIndex);
			break;
		case 3:
			startTalkToHonda(npcIndex);
			break;
		case 4:
			startTalkToHiroyaki(npcIndex);
			break;
		case 5:
			startTalkToGuard(npcIndex);
			break;
		}
		// Talking to the NPC the help arrow points at, on its map, clears the arrow. -1 means no
		// help target.
		if (level == MapScr.currentHelpMap && npcIndex == helpOfNPC) {
			MapScr.currentHelpMap = -1;
		}

	}

	private static void startTalkToQuySuPhu(int npcIndex) {
		if (isCompleteGame) {
			startDialogChain(CText.npcBusy[7], -1, npcX[npcIndex], npcY[npcIndex]
					- 40);
		} else {// ------ Check quest

			if (!MapScr.canStrongJump) {
				// Before the first ability, the help arrow is pointed at NPC 2 along with the
				// opening conversation.
				registerEndDialogHelpArrowToNPC(2);
				startDialogChain(CText.npcConversation[0], -1,
						npcX[npcIndex], npcY[npcIndex] - 40);
			} else if (!MapScr.canInvisible || MapScr.canKillSumo) {
				startDialogChain(CText.npcBusy[1], -1, npcX[npcIndex],
						npcY[npcIndex] - 40);
			} else {

				if (MapScr.ccurrentQuest == 16) {
					// Quest 16 is completed by the boss kill flag, not by a counter.
					if (killSumoBozz) {
						// ------ complete quest
						startDialogChain(CText.npcCompleteQuest[14], 35,
								npcX[npcIndex], npcY[npcIndex] - 40);
					} else {
						startDialogChain(CText.npcQuestNotEnough[14], -1,
								npcX[npcIndex], npcY[npcIndex] - 40);
					}
				} else if (MapScr.ccurrentQuest == -1) {
					startDialogChain(CText.npcConversation[22], 36, npcX[npcIndex],
							npcY[npcIndex] - 40);

				} else {
					startDialogChain(CText.npcBusyAnotherQuest, 1, npcX[npcIndex],
							npcY[npcIndex] - 40);

				}

			}
		}
	}

	public static int cmx;

	public static int helpPosX, helpPosY, currentHelpMap, helpOfNPC;

	public static int dlgRunX, dlgRunY;

	/**
	 * This starts out true, which disables dust until it is changed.
	 */
	public static boolean lowGraphic = true;
}
