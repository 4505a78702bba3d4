package screen;

import inappPurchase.AndroidInappBilling;

import javax.microedition.lcdui.Image;
import lib.Out;

import main.GameCanvas;
import main.GameMidlet;

import model.CText;
import model.GRes;

import popup.MapPopup;

public class MapScr extends MyScreen {

	static String                  RMSStr;
	static Image[]                 bsimgWPT;
	static int                     bsselected;
	static int                     bsselectedRow;
	static int                     bstyle;
	static int                     bsyL;
	public static int              cact;
	public static int              ccurrentAttack;
	public static int              ccurrentQuest;
	public static int              ccurrentQuestBKMobType;
	public static int              ccurrentQuestBKPercent;
	public static boolean          ccurrentQuestBKPick;
	public static int              ccurrentQuestP1;
	public static int              cdam;
	public static int              cdamFi;
	public static int              cdir;
	public static int              ch;
	public static int              clevel;
	public static String           cmd2;
	public static boolean          cnextAttack;
	public static int              cp1;
	public static int              cspwx;
	public static int              cspwy;
	public static String           currentInfo;
	public static int              cvy;
	public static int              cwplv;
	public static int              cx;
	public static int              cy;
	public static int              dlgActionType;
	public static int              gact;
	public static int              gdir;
	public static int              gh;
	public static boolean          ginrange;
	public static int              gvx;
	public static int              gx;
	public static int              gy;
	public static Image[][]        imgArrow;
	public static Image[]          imgArrowHelp;
	public static Image            imgBgTitleShop;
	public static Image[]          imgBike;
	public static Image[]          imgBody;
	public static Image            imgBox;
	private static Image[]         imgCellShop;
	public static Image[]          imgDiamond;
	public static Image[]          imgDog;
	public static Image[][]        imgDust;
	public static Image[]          imgFiTieu;
	public static Image[]          imgGBody;
	public static Image[]          imgGHead;
	public static Image[]          imgGLeg;
	public static Image[]          imgHead;
	public static Image[]          imgHeadXaya;
	public static Image[]          imgLeg;
	public static Image            imgTitleItem;
	public static Image[]          imgWeapon;
	public static int              mateInRange;
	public static int[]            mobAct;
	public static int[]            mobAttkDam;
	public static int[]            mobBounty;
	public static int              mobCount;
	public static int[]            mobDir;
	public static int[]            mobID;
	public static int[]            mobX;
	public static int[]            mobY;
	public static int              msgdlgType;
	public static int              msgtem;
	public static int              msgyL;
	public static int[]            mtDir;
	public static String[][]       mtInfo;
	public static int[]            mtX;
	public static int[]            mtY;
	public static int              npcInRange;
	public static boolean          paintCmdBar;
	public static int              scr;
	public static int              scrr;
	public static int              totalMoney;
	public static int              willShowHelpPosNPC;
	public static int              willShowHelpPosX;
	public static int              willShowHelpPosY;
	public static int[]            MOBEXP;
	static boolean                 bRun;

	public static boolean canStrongJump = false;
	public static boolean canDoubleJump = false;
	public static boolean canUseFiTieu  = false;
	public static boolean canUnderground        = false;
	public static boolean canDoubleDam          = false;
	public static boolean canUnderwater         = false;
	public static boolean canWaterRun           = false;
	public static boolean canXaya               = false;
	public static boolean canGot5000            = false;
	public static boolean canKillTonic          = false;
	public static boolean canGirlReceiveQuest   = false;
	public static boolean canTripleJump         = false;
	public static boolean canFiTieu2            = false;
	public static boolean canRunFast            = false;
	public static boolean canWaterStand         = false;
	public static boolean canInvisible          = false;
	public static boolean followChar;
	public static int     girlMap;

	static int[]                   weaponlvRquire;
	static int[][]                 bsitemPrice;
	public static int[]            isitemCount;
	public static final int[]      xTeleport;
	public static final int[]      yTeleport;
	public static final int[]      quest_MobTypeToKill;
	public static final int[]      quest_MobQuantityToKill;
	public static int              willShowHelpPosMap;
	static int[]                   b;
	public static int              nCount;

	int             nPlay;
	int             xSelect;
	int             ySelect;
	String          IMEI       = "12345678";
	int             selected   = 0;
	String          enterCode  = "";

	public static void clickMsgCmd_1() {
		Out.printLine("clickMsgCmd_1");
		switch (msgdlgType) {
		case 1:
		case 3:
		case 4:
			scr = 6;
			break;
		case 2:
			// Equal money is also refused, so a teleport needs strictly more than its cost.
			if (msgtem >= totalMoney) {
				setMessage(4);
			} else {
				totalMoney -= msgtem;
				// Images are freed before loadGameScr so the old map's images are not held while
				// the new ones load.
				freeMapScr();
				freePauseScr();
				freeHalfGameScr();
				// Teleport points are in 24-pixel tiles; tile 10 becomes pixel 240. The spawn
				// point moves too.
				cspwx = cx = xTeleport[MapPopup.mpoint] * 24;
				cspwy = cy = yTeleport[MapPopup.mpoint] * 24;
				GameMidlet.isSaveGameToRMS = true;
				loadGameScr(MapPopup.mpoint);
			}
			break;
		case 5:
		case 6:
			freeMsgScr();
			scr = 1;
			break;
		case 8:
			// The purchase id is taken from the shop selection in bsselected, so it must still
			// hold that selection here.
			AndroidInappBilling.instance().purchase(GameCanvas.idPurchase[bsselected]);
			freeMsgScr();
			scr = 9;
			break;
		default:
			break;
		}
		paintCmdBar = true;
	}

	public static void clickMsgCmd_2() {
		Out.printLine("clickMsgCmd_2: " + msgdlgType);
		// Keys and movement are cleared first so the key that closed the dialog does not carry
		// into the game.
		GameCanvas.clearKeyPressed();
		resetMove();
		switch (msgdlgType) {
		case 2:
			scr = 6;
			break;
		case 7:
			scr = 9;
			break;
		case 8:
			freeMsgScr();
			scr = 9;
			break;
		default:
			break;
		}
		paintCmdBar = true;
	}

	private static void doAwardWhenKillMob(final int i) {
		addExp(MOBEXP[mobID[i]]);
		// mod is 0..19. 16..19 (4 of 20 ticks) drops a potion, 15 a bounty diamond, and all other
		// ticks two gold diamonds.
		int mod = GameCanvas.gameTick % 20;
		if (mod > 15) {
			activatePotion(mobX[i], mobY[i], -(mobDir[i] << 3), -5, mobAttkDam[i] << 2, (GameCanvas.gameTick + 1) % 2);
		} else if (mod == 15) {
			// A bounty of 5 gives 40 plus 0..9.
			activateDiamond(mobX[i], mobY[i], -(mobDir[i] << 2), -4, (mobBounty[i] << 3) + GameCanvas.gameTick % 10);
		} else {
			// mobID 7 gives (28 / 10 + 1) * 10 = 30 gold per diamond.
			int gold = ((mobID[i] << 2) / 10 + 1) * 10;
			activateDiamond(mobX[i], mobY[i], -(mobDir[i] << 1), -6, gold);
			activateDiamond(mobX[i], mobY[i], -(mobDir[i] << 4), -3, gold);
		}
		// -1 means no active quest and must be tested before it is used as an index.
		if ((ccurrentQuest != -1) && (quest_MobTypeToKill[ccurrentQuest] == mobID[i])) {
			ccurrentQuestP1++;
			startNotify(CText.MOB_NAME[quest_MobTypeToKill[ccurrentQuest]] + ": " + ccurrentQuestP1 + "#" + quest_MobQuantityToKill[ccurrentQuest]);
		}
		// The drop mob type is stored with 100 added, so 103 matches mobID 3. The percent is out
		// of ten tick values: 2 drops on ticks ending in 0 or 1.
		if ((mobID[i] == ccurrentQuestBKMobType - 100) && (GameCanvas.gameTick % 10 < ccurrentQuestBKPercent)) {
			startBK(mobX[i], mobY[i]);
			startLight(mobX[i], mobY[i] - 28);
		}
	}

	private void doCheck() {
		nPlay = 100;
		doClearNumber();
		doLoadRMS();
		GameCanvas.clearKeyHold();
		// doLoadRMS must run first, so that a changed device id overwrites the play count it
		// created.
		doCheckImei();
		doFoo();
	}

	private void doCheckImei() {
		String getimei = GameCanvas.getProperty("phone.imei");
		if (getimei == null || getimei.equals("")) {
			getimei = GameCanvas.getProperty("com.nokia.IMEI");
		}
		if (getimei != null && !getimei.equals("")) {
			IMEI = getimei;
		}
		final String getIm = getIM();
		if (getIm == null) {
			saveIM(IMEI);
		} else {
			// A stored id that differs from this device's resets the trial to 2 plays, makes a new
			// ID and clears registration.
			if (!getIm.equals(IMEI)) {
				nCount = 2;
				saveRMSnPlay(nCount);
				// For a non-negative time this gives a four-digit number from 1000 to 9598.
				final String temp = "TEAM PAY " + (int) (GameCanvas.getTime() % 8599L + 1000L);
				saveID(temp + "009003");
				saveIsReg(0);
			}
		}
	}

	private void doClearNumber() {
		if (enterCode.length() != 0) {
			enterCode = enterCode.substring(0, enterCode.length() - 1);
		}
	}

	private void doClickShopItem() {
		if (bsselectedRow == 0) {
			// Items 0-2 and 3-5 share separate caps. The sum is checked before the increment, so
			// 33+33+33 = 99 still allows one more, reaching 100.
			if (bstyle == 0 && (bsselected < 3 ? isitemCount[0] + isitemCount[1] + isitemCount[2] <= 99 : isitemCount[3] + isitemCount[4] + isitemCount[5] <= 99) && totalMoney >= bsitemPrice[bsselectedRow][bsselected]) {
				isitemCount[bsselected]++;
				totalMoney -= bsitemPrice[bsselectedRow][bsselected];
			}
		} else {
			// A weapon at or below the current weapon level is not sold again.
			if (cwplv >= bsselected) {
				setMessage(7);
				setString(CText.updateBuyScr[0]);
				msgyL = bsyL;
				scr = 7;
			} else if (clevel < weaponlvRquire[bsselected]) {
				setMessage(8);
				setString(CText.updateBuyScr[1] + weaponlvRquire[bsselected] + CText.updateBuyScr[2] + " Do you want buy ?");
				msgyL = bsyL;
				scr = 7;
			} else {
				// bstyle 0 pays with game money, any other value goes through in-app billing.
				if (bstyle == 0) {
					if (totalMoney >= bsitemPrice[bsselectedRow][bsselected]) {
						totalMoney -= bsitemPrice[bsselectedRow][bsselected];
						cwplv = bsselected;
						loadNewWeapon();
					} else {
						setMessage(8);
						setString("Not enough money: " + bsitemPrice[bsselectedRow][bsselected] + "$. You have only: " + totalMoney + "$. Let's go find more. Do you want buy ?");
						msgyL = bsyL;
						scr = 7;
						Out.printLine("aaaaaaaaaaaaaa: " + bsselected);
					}
				} else {
					AndroidInappBilling.instance().purchase(GameCanvas.idPurchase[bsselected]);
				}
			}
		}

	}

	private static void doEndDlgForChar() {
		Out.printLine("doEndDlgForChar: " + dlgActionType);
		switch (dlgActionType) {
		case 3:
			// -1 in ccurrentQuest means no quest. Even cases start a quest, reward cases set a can
			// flag and return to -1.
			ccurrentQuest = 0;
			ccurrentQuestP1 = 0;
			startNotify(CText.doEndDlgForChar[0]);
			break;
		case 4:
			canStrongJump = true;
			canDoubleJump = true;
			ccurrentQuest = -1;
			ccurrentQuestP1 = 0;
			startNotify(CText.doEndDlgForChar[1]);
			break;
		case 5:
			ccurrentQuest = 1;
			ccurrentQuestP1 = 0;
			startNotify(CText.doEndDlgForChar[2]);
			break;
		case 6:
			canUseFiTieu = true;
			ccurrentQuest = -1;
			ccurrentQuestP1 = 0;
			startNotify(CText.doEndDlgForChar[3]);
			break;
		case 8:
			startNotify(currentInfo);
			break;
		case 9:
			ccurrentQuest = 2;
			ccurrentQuestBKMobType = 103;
			ccurrentQuestBKPercent = 2;
			ccurrentQuestBKPick = false;
			startNotify(CText.doEndDlgForChar[4]);
			break;
		case 10:
			canUnderground = true;
			ccurrentQuest = -1;
			ccurrentQuestBKMobType = 0;
			ccurrentQuestBKPercent = 0;
			ccurrentQuestBKPick = false;
			startNotify(CText.doEndDlgForChar[5]);
			break;
		case 11:
			ccurrentQuest = 3;
			girlMap = 3;
			gx = 2808;
			gy = 216;
			gdir = -1;
			gact = 1;
			gvx = 5;
			break;
		case 12:
			canDoubleDam = true;
			// cdam is doubled here once, and only in this case.
			cdam *= 2;
			ccurrentQuest = -1;
			ccurrentQuestBKMobType = 0;
			ccurrentQuestBKPercent = 0;
			ccurrentQuestBKPick = false;
			startNotify(CText.doEndDlgForChar[7]);
			break;
		case 13:
			ccurrentQuest = 4;
			ccurrentQuestP1 = 0;
			startNotify(CText.doEndDlgForChar[6]);
			break;
		case 14:
			ccurrentQuest = 5;
			ccurrentQuestBKPick = false;
			ccurrentQuestP1 = 0;
			ccurrentQuestBKPercent = 10;
			startNotify(CText.doEndDlgForChar[8]);
			break;
		case 15:
			ccurrentQuest = -1;
			canUnderwater = true;
			canWaterRun = true;
			startNotify(CText.doEndDlgForChar[9]);
			break;
		case 16:
			ccurrentQuest = 6;
			ccurrentQuestBKPick = false;
			ccurrentQuestBKPercent = 10;
			startNotify(CText.doEndDlgForChar[10]);
			break;
		case 17:
			ccurrentQuest = -1;
			canXaya = true;
			startNotify(CText.doEndDlgForChar[11]);
			break;
		case 18:
			ccurrentQuest = 7;
			ccurrentQuestP1 = 0;
			startNotify(CText.doEndDlgForChar[12]);
			break;
		case 19:
			canGot5000 = true;
			totalMoney += 5000;
			paintCmdBar = true;
			ccurrentQuest = -1;
			ccurrentQuestBKMobType = 0;
			ccurrentQuestBKPercent = 0;
			ccurrentQuestBKPick = false;
			startNotify(CText.doEndDlgForChar[13]);
			break;
		case 20:
			ccurrentQuest = 15;
			ccurrentQuestP1 = 0;
			ccurrentQuestBKPick = false;
			startNotify(CText.doEndDlgForChar[26]);
			break;
		case 21:
			canInvisible = true;
			ccurrentQuest = -1;
			ccurrentQuestP1 = 0;
			ccurrentQuestBKPick = false;
			startNotify(CText.doEndDlgForChar[27]);
			break;
		case 22:
			ccurrentQuest = 8;
			startNotify("Find Toniku");
			break;
		case 23:
			ccurrentQuest = -1;
			canKillTonic = true;
			startNotify(CText.doEndDlgForChar[14]);
			break;
		case 24:
			ccurrentQuest = 9;
			ccurrentQuestP1 = 0;
			startNotify(CText.doEndDlgForChar[15]);
			break;
		case 25:
			canGirlReceiveQuest = true;
			ccurrentQuest = -1;
			ccurrentQuestBKMobType = 0;
			ccurrentQuestBKPercent = 0;
			ccurrentQuestBKPick = false;
			startNotify(CText.doEndDlgForChar[16]);
			break;
		case 26:
			ccurrentQuest = 10;
			ccurrentQuestP1 = 0;
			followChar = true;
			startNotify(CText.doEndDlgForChar[17]);
			break;
		case 27:
			ccurrentQuest = -1;
			canTripleJump = true;
			ccurrentQuestP1 = 0;
			startNotify(CText.doEndDlgForChar[19]);
			break;
		case 28:
			ccurrentQuest = 11;
			ccurrentQuestP1 = 0;
			startNotify(CText.doEndDlgForChar[18]);
			break;
		case 29:
			canFiTieu2 = true;
			// Shifting by 2 multiplies the damage by 4, for example 5 becomes 20.
			cdamFi = cdamFi << 2;
			ccurrentQuest = -1;
			ccurrentQuestP1 = 0;
			startNotify(CText.doEndDlgForChar[21]);
			// Fills slots 0 and 1 with pt2 and pt3, so imgFiTieu must be loaded and hold at least
			// two entries.
			for (int i = 0; i < 2; i++) {
				imgFiTieu[i] = GameCanvas.loadImage("/c/pt" + (i + 2) + ".png");
			}
			break;
		case 30:
			ccurrentQuest = 12;
			ccurrentQuestP1 = 0;
			startNotify(CText.doEndDlgForChar[20]);
			break;
		case 31:
			canRunFast = true;
			ccurrentQuest = -1;
			ccurrentQuestP1 = 0;
			startNotify(CText.doEndDlgForChar[23]);
			break;
		case 32:
			ccurrentQuest = 13;
			ccurrentQuestP1 = 0;
			startNotify(CText.doEndDlgForChar[22]);
			break;
		case 33:
			canWaterStand = true;
			ccurrentQuest = -1;
			ccurrentQuestP1 = 0;
			startNotify(CText.doEndDlgForChar[25]);
			break;
		case 34:
			ccurrentQuest = 14;
			ccurrentQuestP1 = 0;
			startNotify(CText.doEndDlgForChar[24]);
			break;
		case 35:
			ccurrentQuest = -1;
			ccurrentQuestP1 = 0;
			ccurrentQuestBKPick = false;
			break;
		case 36:
			ccurrentQuest = 16;
			ccurrentQuestP1 = 0;
			ccurrentQuestBKPick = false;
			startNotify(CText.doEndDlgForChar[28]);
			break;
		}
		// A pending help arrow is shown once, then cleared by setting the map to -1.
		if (willShowHelpPosMap >= 0) {
			startArrowHelp(willShowHelpPosMap, willShowHelpPosX, willShowHelpPosY, willShowHelpPosNPC);
			willShowHelpPosMap = -1;
		}
	}

	/** Checks the four digits of the entered registration code. */
	private void doFinishNumber() {
		// A code shorter than four digits returns to state 0.
		if (this.enterCode.length() < 4) {
			scrr = 0;
		} else {
			b[1] = Integer.parseInt(enterCode.substring(0, 1));
			b[2] = Integer.parseInt(enterCode.substring(1, 2));
			b[3] = Integer.parseInt(enterCode.substring(2, 3));
			b[4] = Integer.parseInt(enterCode.substring(3, 4));
			// Order matters: b[5] uses the new b[8]. With b[5..8] = 1,2,3,4 the results are 7, 5,
			// 3 and 8.
			b[8] = (b[8] + b[7]) % 10;
			b[7] = (b[7] + b[6]) % 10;
			b[6] = (b[6] + b[5]) % 10;
			b[5] = (b[5] + b[8]) % 10;
			for (int i = 1; i < 8; i++) {
				if (b[i - 1] == b[i]) {
					if (b[i] == b[i] + 1) {
						ok2();
					} else {
						ok1();
					}
				} else {
					ok3();
				}
			}
		}
	}

	private void doFire() {
		if (cmd2.equals(CText.talk)) {
			startTalkToNPC(npcInRange);
		} else if (cmd2.equals(CText.talkwith)) {
			GameCanvas.clearKeyPressed();
			// The mate is turned to face the character.
			mtDir[mateInRange] = -cdir;
			startDialogChain(mtInfo[mateInRange], 0, mtX[mateInRange], mtY[mateInRange] - 44);
		} else if (cmd2.equals(CText.talkto)) {
			if (ginrange) {
				talkWithGirl();
			}
		} else if (cact == 1) {
			cact = 5;
			ccurrentAttack = 0;
			cp1 = 0;
			cvy = 0;
			// Clearing key 5 stops a held fire key from restarting the attack on the next tick.
			GameCanvas.keyPressed[5] = false;
			npcInRange = -1;
			mateInRange = -1;
			cmd2 = " ";
			paintCmdBar = true;
		} else if (cact == 2) {
			cact = 5;
			ccurrentAttack = 0;
			cp1 = 0;
			cvy = 0;
			GameCanvas.keyPressed[5] = false;
		} else if (cact == 3) {
			cact = 5;
			ccurrentAttack = 0;
			cp1 = 0;
			GameCanvas.keyPressed[5] = false;
		} else if (cact == 4) {
			// From state 4 an attack starts only once cvy is above 4.
			if (cvy > 4) {
				cact = 5;
				cp1 = 0;
				ccurrentAttack = 0;
			}
		} else if (cact == 5) {
			// Already attacking: the next attack is queued, not started.
			cnextAttack = true;
		}
	}

	private void doFoo() {
		scrr = loadReg();
	}

	public static void doGong() {
		if (cact == 1 && canXaya) {
			cact = 23;
			cp1 = 0;
		}
	}

	/** Loads the remaining trial play count, creating it when none is stored. */
	private void doLoadRMS() {
		nCount = loadRMSnPlay();
		if (nCount == -1) {
			// -1 means no count is stored. nPlay is 100 when called from doCheck, so a first run
			// gets 10 plays.
			nCount = nPlay / 10;
			saveRMSnPlay(nCount);
			final String temp = "TEAM PAY " + (int) (GameCanvas.getTime() % 8599L + 1000L);
			saveID(temp + "009003");
			saveIsReg(0);
		}
	}

	private void doPreValidate() {}

	private void doSelectMenu() {
		// With no plays left the Play entry is absent and the menu indices shift down by one.
		if (selected == 0 && nCount > 0) {
			nCount--;
			saveRMSnPlay(nCount);
			scr = 4;
			loadSplashScr();
			GameCanvas.systemGc();
		}
		// nCount is decremented above, so using the last play also meets the nCount == 0 test here
		// and sets scrr to 2.
		if ((selected == 1 && nCount > 0) || (selected == 0 && nCount == 0)) {
			scrr = 2;
		}
		if ((selected == 2 && nCount > 0) || (selected == 1 && nCount == 0)) {
			RMSStr = getID();
			scrr = 4;
		}
	}

	private void doSelectNumber() {
		if (this.enterCode.length() < 4) {
			// Digits sit in a grid five wide: row 1, column 2 adds 7. At most four digits are
			// kept.
			this.enterCode += (ySelect * 5 + xSelect);
		}
	}

	private void doSendSMS() {
		String id = getID();
		if (id == null || id.equals("")) {
			// This ID uses the range 1000 to 8999, unlike the one built when the count is created.
			id = "TEAM PAY " + (GameCanvas.getTime() % 8000L + 1000L) + "009003";
			saveID(id);
		}
		scrr = 1;
		sendSMS(id, "", 0);
	}

	public static void exit() {
		bRun = false;
	}

	/**
	 * Find mob in attack area of char
	 */
	public static int findMobInCharRange() {
		// The attack box reaches 40 pixels ahead and 20 behind. Facing right at cx = 100 it spans
		// 80..140, and vertically from above the head down to 5 below the feet.
		int _x1 = cdir > 0 ? (cx - 20) : (cx - 40), _x2 = cdir > 0 ? (cx + 40) : (cx + 20);
		int _y1 = cy - ch - 15, _y2 = cy + 5;
		for (int i = 0; i < mobCount; i++) {
			// Mobs in state 5 are skipped.
			if (mobAct[i] == 5) {
				continue;
			}
			if ((mobX[i] >= _x1 && mobX[i] <= _x2) && (mobY[i] >= _y1 && mobY[i] <= _y2)) {
				// The first mob found, the lowest index, wins, even if another is closer.
				return i;
			}
		}
		return -1;
	}

	/**
	 * Find mob in attack area of girl
	 */
	public static int findMobInGirlRange() {
		// Same box as for the character, taken from the girl's position, direction and height.
		int _x1 = gdir > 0 ? (gx - 20) : (gx - 40), _x2 = gdir > 0 ? (gx + 40) : (gx + 20);
		int _y1 = gy - gh - 15, _y2 = gy + 5;
		for (int i = 0; i < mobCount; i++) {
			if (mobAct[i] == 5) {
				continue;
			}
			if ((mobX[i] >= _x1 && mobX[i] <= _x2) && (mobY[i] >= _y1 && mobY[i] <= _y2)) {
				return i;
			}
		}
		return -1;
	}

	public static void freeArrow() {
		imgArrow = null;
	}

	public static void freeArrowHelp() {
		imgArrowHelp = null;
		GameCanvas.systemGc();
	}

	public static void freeBike() {
		imgBike = null;
	}

	public static void freeBox() {
		imgBox = null;
	}

	public static void freeBuyScr() {
		// Tile images are reloaded after the shop images are freed, so leaving the shop keeps the
		// map drawable.
		GRes.freeImagePauseScr();
		bsimgWPT = null;
		GameCanvas.systemGc();
		loadTileImage();
	}

	public static void freeChar() {
		imgLeg = null;
		imgBody = null;
		imgHead = null;
		imgHeadXaya = null;
		imgWeapon = null;
		GameCanvas.systemGc();
	}

	public static void freeDiamond() {
		imgDiamond = null;
	}

	public static void freeDog() {
		imgDog = null;
	}

	public static void freeDust() {
		imgDust = null;
	}

	public static void freeFiTieu() {
		imgFiTieu = null;
	}

	public static void freeFullGameScr() {
		freeTilemap();
		freeNPC();
		freeBike();
		freeBox();
		freeRope();
		freeDiamond();
		freePigBozz();
		freeSeaBozz();
		freeMob();
		freeNj();
		freeMate();
		freeDog();
		freeArrow();
		freeDust();
		freeFiTieu();
		freeLight();
		freeSplash();
		freeWaterSplash();
		freeArrowHelp();
		freeChar();
	}

	public static void freeGirl() {
		imgGLeg = null;
		imgGBody = null;
		imgGHead = null;
		GameCanvas.systemGc();
	}

	public static void freeHalfGameScr() {
		// Unlike freeFullGameScr, this keeps the tilemap, character, diamonds, dust and effects.
		freeNPC();
		freeBike();
		freeBox();
		freeRope();
		freePigBozz();
		freeSeaBozz();
		freeMob();
		freeNj();
		freeMate();
		freeDog();
		freeArrow();
		GameCanvas.systemGc();
	}

	public static void freeItemScr() {
		imgBgTitleShop = null;
		imgTitleItem = null;
		imgCellShop = null;
		GRes.freeImagePauseScr();
	}
}
