package screen;

import inappPurchase.AndroidInappBilling;
import lib.Rms;

import main.GameCanvas;

import model.CText;

public class MapScr extends MyScreen {
	public static boolean showDlg;
	public static int scr;
	public static int size;
	public static int cmx;
	public static int cmy;
	public static int gssw, gssh;
	public static int gssx;
	public static int gssy;
	public static int gssxe;
	public static int gssye;
	public static int tmh;
	public static boolean paintCmdBar;
	public static int cmvx, cmvy, cmxLim, cmyLim;

	public static int[] isborderColor;
	public static int lightState;

	// item
	private static int xShopItem;
	private static int yShopItem;
	private static int wShopItem;
	public static int hButton;
	public static int wButton;
	private static int hShopItem;
	private static int indexShopItemClose;
	private static int indexShopItemOk;
	private static int indexItemscrOK;
	private static int indexItemScrClose;

	private static int indexMsgCmd_1;
	private static int indexMsgCmd_2;
	public static int xMsgDlg;
	public static int yMsgDlg;
	public static int wMsgdlg;

	public static int hMsgdlg;
	public static int[] isitemCount;
	public static int[] isitemRestore;
	public static int isselected;
	static int bsselected;
	static int bsselectedRow;
	static int loadPercent;
	static int runningPercent;
	public static int mateInRange;
	public static int mtSCRunX;
	public static int cMP;
	public static int cmaxHP;
	public static int cHP;
	public static int cmaxMP;
	public static String cmd2;
	public static int isborderIndex;
	public static boolean cInvisible;
	public static boolean mtSCRun;
	public static int cact;
	public static boolean mtLockRun;

	public static int mtCount;
	public static int[] mtX;
	public static int[] mtF;
	public static int[] mtVx;
	public static int[] mtWp;

	public static int[] mtL;
	public static int[] mtR;
	public static int[] mtP1;
	public static int[] mtP2;
	public static int[] mtAct;
	public static int[] mtDir;
	public static int[] mtRange;
	public static String msgcmd1;
	public static String msgcmd2;
	// language choose
	public static int languageSelected;
	public static int sceneY1, sceneY2, sceneRunY1, sceneRunY2;
	public static int menuTextY, menuTextRunY;

	public static int mobCount;

	public static int[] mobF;

	public static int[] mobAttackTime;

	public static int[] mobID;

	public static int[] mobP1;

	public static int[] mobP2;

	public static int[] mobAct;

	public static int[] mobShowHPBarTime;

	private boolean isKeyItemScr;
	private boolean isKeyBuyScr;
	private boolean isTranMsgDia;

	/**
	 * A button acts on release: pressing inside marks it, dragging off clears it, and releasing
	 * over it fires. Item cells select at once on click.
	 */
	private void updateKeyBuyScr() {
		if (GameCanvas.isPointerClick[0]) {
			if (GameCanvas.isPoint(MapScr.xShopItem + MapScr.wShopItem / 2 - MapScr.wButton - 5,
					MapScr.yShopItem + MapScr.hShopItem + 2, MapScr.wButton, MapScr.hButton, 0)) {
				GameCanvas.isPointerClick[0] = false;
				isKeyBuyScr = true;
				indexShopItemOk = 1;
			} else if (GameCanvas.isPoint(MapScr.xShopItem + MapScr.wShopItem / 2 + 5,
					MapScr.yShopItem + MapScr.hShopItem + 2, MapScr.wButton, MapScr.hButton, 0)) {
				GameCanvas.isPointerClick[0] = false;
				isKeyBuyScr = true;
				indexShopItemClose = 1;
			}
			// The top row has six 26px cells: three starting 78 left of centre (0..2) and three
			// starting at centre (3..5). With centre 100, they start at x 22, 48, 74, 100, 126 and
			// 152.
			for (int j = 0; j < 3; j++) {
				if (GameCanvas.isPoint(MapScr.xShopItem + MapScr.wShopItem / 2 - 78 + j * 26, MapScr.yShopItem + 20, 26,
						26, 0)) {
					GameCanvas.isPointerClick[0] = false;
					isKeyBuyScr = true;
					bsselectedRow = 0;
					bsselected = j;
					break;
				} else if (GameCanvas.isPoint(MapScr.xShopItem + MapScr.wShopItem / 2 + j * 26, MapScr.yShopItem + 20,
						26, 26, 0)) {
					GameCanvas.isPointerClick[0] = false;
					isKeyBuyScr = true;
					bsselectedRow = 0;
					bsselected = j + 3;
					break;
				}
			}
			// The second row has four cells starting 52 left of centre, indexed 0..3 with
			// bsselectedRow 1.
			for (int j = 0; j < 4; j++) {
				if (GameCanvas.isPoint(MapScr.xShopItem + MapScr.wShopItem / 2 - 52 + j * 26, MapScr.yShopItem + 50, 26,
						26, 0)) {
					GameCanvas.isPointerClick[0] = false;
					isKeyBuyScr = true;
					bsselectedRow = 1;
					bsselected = j;
					break;
				}
			}
		}
		if (isKeyBuyScr) {
			if (GameCanvas.isPointerDown[0]) {
				if (indexShopItemOk == 1
						&& !GameCanvas.isPoint(MapScr.xShopItem + MapScr.wShopItem / 2 - MapScr.wButton - 5,
								MapScr.yShopItem + MapScr.hShopItem + 2, MapScr.wButton, MapScr.hButton, 0))
					indexShopItemOk = 0;
				if (indexShopItemClose == 1
						&& !GameCanvas.isPoint(MapScr.xShopItem + MapScr.wShopItem / 2 + 5,
								MapScr.yShopItem + MapScr.hShopItem + 2, MapScr.wButton, MapScr.hButton, 0))
					indexShopItemClose = 0;
			}
			if (GameCanvas.isPointerJustRelease[0]) {
				GameCanvas.isPointerJustRelease[0] = false;
				isKeyBuyScr = false;
				// If both buttons are marked, OK wins.
				if (indexShopItemOk == 1) {
					indexShopItemOk = 0;
					doClickShopItem();
				} else if (indexShopItemClose == 1) {
					indexShopItemClose = 0;
					GameCanvas.clearKeyPressed();
					GameCanvas.clearKeyHold();
					MapScr.scr = 1;
					MapScr.paintCmdBar = true;
					AndroidInappBilling.instance().handleAllPurchases();
				}
			}
		}
	}

	private void updateKeyItemScr() {
		if (GameCanvas.isPointerClick[0]) {
			if (GameCanvas.isPoint(MapScr.xShopItem + MapScr.wShopItem / 2 - MapScr.wButton - 5,
					MapScr.yShopItem + MapScr.hShopItem + 2, MapScr.wButton, MapScr.hButton, 0)) {
				GameCanvas.isPointerClick[0] = false;
				isKeyItemScr = true;
				indexItemscrOK = 1;
			} else if (GameCanvas.isPoint(MapScr.xShopItem + MapScr.wShopItem / 2 + 5,
					MapScr.yShopItem + MapScr.hShopItem + 2, MapScr.wButton, MapScr.hButton, 0)) {
				GameCanvas.isPointerClick[0] = false;
				isKeyItemScr = true;
				indexItemScrClose = 1;
			}
			for (int j = 0; j < 3; j++) {
				if (GameCanvas.isPoint(MapScr.xShopItem + MapScr.wShopItem / 2 - 78 + j * 26, MapScr.yShopItem + 20, 26,
						26, 0)) {
					GameCanvas.isPointerClick[0] = false;
					isKeyItemScr = true;
					isselected = j;
					break;
				} else if (GameCanvas.isPoint(MapScr.xShopItem + MapScr.wShopItem / 2 + j * 26, MapScr.yShopItem + 20,
						26, 26, 0)) {
					GameCanvas.isPointerClick[0] = false;
					isKeyItemScr = true;
					isselected = j + 3;
					break;
				}
			}
		}
		if (isKeyItemScr) {
			if (GameCanvas.isPointerDown[0]) {
				if (indexItemscrOK == 1
						&& !GameCanvas.isPoint(MapScr.xShopItem + MapScr.wShopItem / 2 - MapScr.wButton - 5,
								MapScr.yShopItem + MapScr.hShopItem + 2, MapScr.wButton, MapScr.hButton, 0))
					indexItemscrOK = 0;
				if (indexItemScrClose == 1
						&& !GameCanvas.isPoint(MapScr.xShopItem + MapScr.wShopItem / 2 + 5,
								MapScr.yShopItem + MapScr.hShopItem + 2, MapScr.wButton, MapScr.hButton, 0))
					indexItemScrClose = 0;
			}
			if (GameCanvas.isPointerJustRelease[0]) {
				GameCanvas.isPointerJustRelease[0] = false;
				isKeyBuyScr = false;
				if (indexItemscrOK == 1) {
					indexItemscrOK = 0;
					// An empty slot consumes nothing and restores nothing.
					if (isitemCount[isselected] > 0) {
						isitemCount[isselected]--;
						isborderIndex = isborderColor.length - 1;
						// Slots 0..2 restore HP and slots 3..5 restore MP. The total is capped
						// after adding, so cHP 90, cap 100 and restore 30 ends at 100.
						if (isselected <= 2) {
							if (cHP < cmaxHP)
								cHP += isitemRestore[isselected];
							if (cHP > cmaxHP)
								cHP = cmaxHP;
						} else {

							if (cMP < cmaxMP)
								cMP += isitemRestore[isselected];
							if (cMP > cmaxMP)
								cMP = cmaxMP;
						}
					}
				} else if (indexItemScrClose == 1) {
					indexItemScrClose = 0;
					// State is saved before the item screen is freed and the menu is started.
					saveGameState();
					freeItemScr();
					startMenuLeft();
				}

			}
		}
	}

	/**
	 * msgcmd1 and msgcmd2 must be non-null; an empty string means that command is absent. With two
	 * commands, the buttons sit 10px apart about the centre; with one, it is centred. The
	 * hButton/2 terms cancel, so y is yMsgDlg + hMsgdlg + 2.
	 */
	private void updateKeyMsgScr() {
		if (GameCanvas.isPointerClick[0]) {
			if (!msgcmd1.equals("") && !msgcmd2.equals("")) {
				if (GameCanvas.isPoint(
						MapScr.xMsgDlg + MapScr.wMsgdlg / 2 - MapScr.wButton / 2 - 5 - MapScr.wButton / 2,
						MapScr.yMsgDlg + MapScr.hMsgdlg + MapScr.hButton / 2 + 2 - MapScr.hButton / 2, MapScr.wButton,
						MapScr.hButton, 0)) {
					GameCanvas.isPointerClick[0] = false;
					indexMsgCmd_1 = 1;
					isTranMsgDia = true;
				}
				if (GameCanvas.isPoint(
						MapScr.xMsgDlg + MapScr.wMsgdlg / 2 + MapScr.wButton / 2 + 5 - MapScr.wButton / 2,
						MapScr.yMsgDlg + MapScr.hMsgdlg + MapScr.hButton / 2 + 2 - MapScr.hButton / 2, MapScr.wButton,
						MapScr.hButton, 0)) {
					GameCanvas.isPointerClick[0] = false;
					indexMsgCmd_2 = 1;
					isTranMsgDia = true;
				}
			} else if (!msgcmd1.equals("")) {
				if (GameCanvas.isPoint(MapScr.xMsgDlg + MapScr.wMsgdlg / 2 - MapScr.wButton / 2,
						MapScr.yMsgDlg + MapScr.hMsgdlg + MapScr.hButton / 2 + 2 - MapScr.hButton / 2, MapScr.wButton,
						MapScr.hButton, 0)) {
					GameCanvas.isPointerClick[0] = false;
					indexMsgCmd_1 = 1;
					isTranMsgDia = true;
				}
			} else if (!msgcmd2.equals("")) {
				if (GameCanvas.isPoint(MapScr.xMsgDlg + MapScr.wMsgdlg / 2 - MapScr.wButton / 2,
						MapScr.yMsgDlg + MapScr.hMsgdlg + MapScr.hButton / 2 + 2 - MapScr.hButton / 2, MapScr.wButton,
						MapScr.hButton, 0)) {
					GameCanvas.isPointerClick[0] = false;
					indexMsgCmd_2 = 1;
					isTranMsgDia = true;
				}
			}
		}
		if (isTranMsgDia) {
			if (GameCanvas.isPointerDown[0]) {
				if (!msgcmd1.equals("") && !msgcmd2.equals("")) {
					if (indexMsgCmd_1 == 1) {
						if (!GameCanvas.isPoint(
								MapScr.xMsgDlg + MapScr.wMsgdlg / 2 - MapScr.wButton / 2 - 5 - MapScr.wButton / 2,
								MapScr.yMsgDlg + MapScr.hMsgdlg + MapScr.hButton / 2 + 2 - MapScr.hButton / 2,
								MapScr.wButton, MapScr.hButton, 0))
							indexMsgCmd_1 = 0;

					}
					if (indexMsgCmd_2 == 1) {
						if (!GameCanvas.isPoint(
								MapScr.xMsgDlg + MapScr.wMsgdlg / 2 + MapScr.wButton / 2 + 5 - MapScr.wButton / 2,
								MapScr.yMsgDlg + MapScr.hMsgdlg + MapScr.hButton / 2 + 2 - MapScr.hButton / 2,
								MapScr.wButton, MapScr.hButton, 0))
							indexMsgCmd_2 = 0;
					}

				} else if (!msgcmd1.equals("")) {
					if (indexMsgCmd_1 == 1) {
						if (!GameCanvas.isPoint(MapScr.xMsgDlg + MapScr.wMsgdlg / 2 - MapScr.wButton / 2,
								MapScr.yMsgDlg + MapScr.hMsgdlg + MapScr.hButton / 2 + 2 - MapScr.hButton / 2,
								MapScr.wButton, MapScr.hButton, 0))
							indexMsgCmd_1 = 0;
					}
				} else if (!msgcmd2.equals("")) {
					if (indexMsgCmd_2 == 1) {
						if (!GameCanvas.isPoint(MapScr.xMsgDlg + MapScr.wMsgdlg / 2 - MapScr.wButton / 2,
								MapScr.yMsgDlg + MapScr.hMsgdlg + MapScr.hButton / 2 + 2 - MapScr.hButton / 2,
								MapScr.wButton, MapScr.hButton, 0))
							indexMsgCmd_2 = 0;
					}
				}
			}
			if (GameCanvas.isPointerJustRelease[0]) {
				GameCanvas.isPointerJustRelease[0] = false;
				isTranMsgDia = false;
				if (indexMsgCmd_1 == 1) {
					clickMsgCmd_1();
				} else if (indexMsgCmd_2 == 1) {
					clickMsgCmd_2();
				}
				// Both marks are cleared on every release, fired or not.
				indexMsgCmd_2 = indexMsgCmd_1 = 0;
			}
		}
	}

	/**
	 * Languages are 0 and 1 and wrap both ways. CText is reloaded on every call, even without a
	 * change.
	 */
	public static void updateLanguage() {
		if (GameCanvas.keyPressed[4]) {
			languageSelected--;
			if (languageSelected < 0)
				languageSelected = 1;
			GameCanvas.keyPressed[4] = false;
		}
		if (GameCanvas.keyPressed[6]) {
			languageSelected++;
			if (languageSelected > 1)
				languageSelected = 0;
			GameCanvas.keyPressed[6] = false;
		}
		CText.lang = languageSelected;
		CText.load();
		if (GameCanvas.keyPressed[5]) {
			// One byte holding the language index is stored before the menu loads. keyPressed[5]
			// is not cleared here.
			byte[] data = new byte[1];

			if ((data != null) && (data.length == 1)) {
				for (int i = 0; i < data.length; i++)
					data[i] = (byte) CText.lang;
			}
			Rms.saveRMS("KiemTra", data);
			MapScr.loadMenuScr();
		}
	}

	/**
	 * 0 means idle. Any positive value counts up and returns to 0 after passing 30, so a start at
	 * 1 lasts 30 calls.
	 */
	public static void updateLight() {
		if (MapScr.lightState > 0) {
			MapScr.lightState++;
			if (MapScr.lightState > 30) {
				MapScr.lightState = 0;
			}
		}
	}

	public static void updateLoadScr() {
		// The 5-step can pass loadPercent: 95 toward 97 ends at 100.
		if (MapScr.runningPercent < MapScr.loadPercent)
			MapScr.runningPercent += 5;

	}

	public static void updateMapScr() {
	}

	/**
	 * mtAct values other than 1, 2 and 5 leave the mate untouched.
	 */
	public static void updateMate() {

		for (int i = 0; i < mtCount; i++) {

			switch (mtAct[i]) {
			case 1:
				updateMateStand(i);
				break;
			case 2:
				updateMateRun(i);
				break;
			case 5:
				updateMateAttack(i);
				break;
			}
		}
	}

	/**
	 * mtP1 is incremented before the switch, so the first frame handled in a phase is 1. Phases
	 * run 0 -> 2 -> 3 -> 1 -> 10 -> stand, and mateAttackCloseMob fires on frame 6 of phases 0 and
	 * 2.
	 */
	private static void updateMateAttack(int i) {
		mtP1[i]++;
		switch (mtP2[i]) {
		case 0:
			switch (mtP1[i]) {
			case 1:
			case 2:
			case 3:
				mtWp[i] = -1;
				mtF[i] = 13;
				break;
			case 4:
				mtWp[i] = 0;
				mtF[i] = 14;
				break;
			case 5:
				mtWp[i] = 1;
				mtF[i] = 15;
				break;
			case 6:
				mtWp[i] = 1;
				mtF[i] = 15;
				mateAttackCloseMob(i);
				break;
			case 7:
				mtWp[i] = 2;
				mtF[i] = 16;
				break;
			case 8:
				mtWp[i] = 2;
				mtF[i] = 16;
				mtP2[i] = 2;
				mtP1[i] = 1;
				break;
			}
			break;
		case 1:
			switch (mtP1[i]) {
			case 1:
				mtWp[i] = 1;
				mtF[i] = 15;
				break;
			case 2:
				mtWp[i] = 1;
				mtF[i] = 15;
				// mtP1 is not reset here, so phase 10 resumes at frame 3 and skips its first two
				// cases.
				mtP2[i] = 10;
				break;
			}
			break;
		case 2:
			switch (mtP1[i]) {
			case 1:
			case 2:
			case 3:
				mtWp[i] = 3;
				mtF[i] = 17;
				break;
			case 4:
				mtWp[i] = 4;
				mtF[i] = 18;
				break;
			case 5:
				mtWp[i] = 5;
				mtF[i] = 19;
				break;
			case 6:
				mtWp[i] = 6;
				mtF[i] = 20;
				mateAttackCloseMob(i);
				break;
			case 7:
				mtWp[i] = 6;
				mtF[i] = 20;
				mtP2[i] = 3;
				mtP1[i] = 1;
				break;
			}
			break;
		case 3:
			switch (mtP1[i]) {
			case 1:
				mtWp[i] = 1;
				mtF[i] = 15;
				break;
			case 2:
				mtWp[i] = 1;
				mtF[i] = 15;
				break;
			case 3:
				mtWp[i] = 2;
				mtF[i] = 16;
				break;
			case 4:
				mtWp[i] = 2;
				mtF[i] = 16;
				mtP2[i] = 1;
				mtP1[i] = 1;
				break;
			}
			break;
		case 10:
			switch (mtP1[i]) {
			case 1:
				mtWp[i] = 2;
				mtF[i] = 16;
				break;
			case 2:
				mtWp[i] = 0;
				mtF[i] = 14;
				break;
			case 3:
			case 4:
				mtF[i] = 13;
				mtWp[i] = -1;
				break;
			case 5:
				mtF[i] = 13;
				mtWp[i] = -1;
				mtAct[i] = 1;
				// Leaving mtP2 at 120 means that, unless mtRange is large, the first stand tick
				// already passes the wander threshold and picks a new target.
				mtP2[i] = 120;
				mtP1[i] = 0;
				break;
			}
			break;
		}
	}

	private static void updateMateRun(int i) {
		MapScr.mtP1[i]++;
		if (MapScr.mtP1[i] >= 10)
			MapScr.mtP1[i] = 0;

		// mtP1 cycles 0..9, giving run frames 2..6.
		mtF[i] = (MapScr.mtP1[i] >> 1) + 2;

		mtX[i] += mtVx[i];
		// The step is undone when it leaves [mtL, mtR] or lands within 8 of the target mtP2, and
		// the mate then stands.
		if (mtX[i] > mtR[i] || mtX[i] < mtL[i]
				|| abs(mtX[i] - mtP2[i]) < 8) {
			mtP1[i] = mtP2[i] = 0;
			mtX[i] -= mtVx[i];
			mtVx[i] = 0;
			mtAct[i] = 1;
		} else {
			// Running mates check on ticks where gameTick % 10 == 0, standing ones on % 10 == 1,
			// so the checks do not fall on the same tick.
			if (GameCanvas.gameTick % 10 == 0) {
				mateCheckCanAttack(i);
			}
		}

	}

	private static void updateMateStand(int i) {
		MapScr.mtP1[i]++;
		if (MapScr.mtP1[i] > 30)
			MapScr.mtP1[i] = 0;

		// The cycle length depends on the index so mates do not switch frames together. For i = 0,
		// frame 0 shows while mtP1 % 18 is below 6.
		if (MapScr.mtP1[i] % (i + 18) < i + 6) {
			mtF[i] = 0;
		} else {
			mtF[i] = 1;
		}

		if (mtSCRun) {
			mtP2[i] = mtSCRunX;
			mtDir[i] = mtP2[i] <= mtX[i] ? -1 : 1;
			mtVx[i] = mtDir[i] << 2;
			// Odd-indexed mates move 1 faster, so a group sent to the same spot spreads out.
			mtVx[i] = mtDir[i] > 0 ? (mtVx[i] + i % 2)
					: (mtVx[i] - i % 2);
			mtAct[i] = 2;
		} else if (!mtLockRun) {
			mtP2[i]++;
			// The idle threshold varies with range and position. With mtRange 40 and mtX 105, it
			// is 145 % 20 + 20 = 25 ticks.
			if (MapScr.mtP2[i] > (mtRange[i]
					+ MapScr.mtX[i]) % 20
					+ (MapScr.mtRange[i] >> 1)) {
				// Keeps the mate in place while its dialog is open; mtP2 stays above the
				// threshold, so it retries every tick.
				if (showDlg && mateInRange == i)
					return;
				mtP2[i] = 0;
				// For a non-negative sum, l lies in -60..59, so the offset is at least mtRange in
				// size. With mtRange 40 and gameTick 130, l is -10 and the offset is -50; l of 0
				// goes left.
				int l = (GameCanvas.gameTick + mtRange[i]) % 120 - 60;
				// walk at least mtRange away from the current position
				int offset;
				if (l > 0) {
					offset = l + mtRange[i];
				} else {
					offset = l - mtRange[i];
				}
				mtP2[i] = mtX[i] + offset;
				mtDir[i] = offset > 0 ? 1 : -1;
				mtVx[i] = mtDir[i] << 2;
				mtAct[i] = 2;
				if (mateInRange == i) {
					mateInRange = -1;
					cmd2 = " ";
					paintCmdBar = true;
				}
			}
			if (GameCanvas.gameTick % 10 == 1) {
				mateCheckCanAttack(i);
			}
		}

	}

	public static void updateMenuScr() {

		updateInputMenuScr();
		// cmx 0 marks an unstarted camera, which then begins at (960, 48) and bounces between x
		// 24..cmxLim and y 0..cmyLim.
		if (cmx == 0) {
			cmx = 960;
			cmy = 48;
			cmvx = 1;
			cmvy = 1;
		}
		cmx += cmvx;
		cmy += cmvy;
		if (cmx > cmxLim) {
			cmx = cmxLim;
			cmvx = -cmvx;
		}
		if (cmx < 24) {
			cmx = 24;
			cmvx = -cmvx;
		}
		if (cmy < 0) {
			cmy = 0;
			cmvy = -cmvy;
		}
		if (cmy > cmyLim) {
			cmy = cmyLim;
			cmvy = -cmvy;
		}

		// The visible tile window starts one tile left of the camera. With size 24 and cmx 960,
		// gssx is 39. size must be non-zero, and gssxe is not clamped.
		gssx = cmx / size - 1;
		if (gssx < 0)
			gssx = 0;
		gssy = cmy / size;
		gssxe = gssx + gssw;
		gssye = gssy + gssh;
		if (gssy < 0)
			gssy = 0;
		if (gssye > tmh - 1)
			gssye = tmh - 1;

		// update information
		if (sceneRunY1 > sceneY1)
			sceneRunY1 -= 4;
		if (sceneRunY2 < sceneY2)
			sceneRunY2 += 4;
		if (menuTextRunY > menuTextY)
			menuTextRunY -= 2;
		updateCharMenu();
	}

	public static void updateMob() {
		for (int i = 0; i < mobCount; i++) {
			// The attack timer stops at 31.
			if (mobAttackTime[i] <= 30)
				mobAttackTime[i]++;
			if (mobShowHPBarTime[i] > 0)
				mobShowHPBarTime[i]--;
			switch (mobAct[i]) {
			case 1:
				updateMobDeadFly(i);
				break;
			case 2:
				updateMobWalk(i);
				break;
			case 3:
				updateMobStandWait(i);
				break;
			case 4:
				updateMobAttack(i);
				break;
			case 5:
				updateMobInHell(i);
				break;
			case 6:
				updateMobInjure(i);
				break;
			case 9:
				updateMobInjureFly(i);
				break;
			}
		}
	}

	private static void updateMobAttack(int i) {
		// A hidden or state-14 character sends the mob back to walking, but the per-kind attack
		// below still runs this tick.
		if (cact == 14 || cInvisible) {
			mobF[i] = 0;
			mobAct[i] = 2;
			mobP1[i] = 0;
			mobP2[i] = 0;
		}
		// Several IDs share a handler; IDs without a case do nothing here.
		switch (mobID[i]) {
		case 0:
			updateSingleEyeAttack(i);
			break;
		case 1:
			updateSnailAttack(i);
			break;
		case 2:
			updateBlueBatAttack(i);
			break;
		case 3:
			updateSingleLegAttack(i);
			break;
		case 5:
			updateSpiderAttack(i);
			break;
		case 11:
			updateZoombieAttack(i);
			break;
		case 12:
			updateRatAttack(i);
			break;
		case 13:
			updateYellowBatAttack(i);
			break;
		case 14:
			updateRatAttack(i);
			break;
		case 15:
			updateSpearManAttack(i);
			break;
		case 17:
		case 18:
			updateRedFlowerAttack(i);
			break;
		case 19:
			updateDeadFlowerAttack(i);
			break;
		case 4:
			updateCrazyFrogAttack(i);
			break;
		case 6:
		case 16:
			updateButterFlyAttack(i);
			break;
		case 8:
			updateFishAttack(i);
			break;
		case 9:
			updateGuardAttack(i);
			break;
		case 10:
			updateRedFishAttack(i);
			break;
		}
	}
}
