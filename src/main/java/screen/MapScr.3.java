package screen;

import com.melsarix.ninjakid.MainActivity;

import lib.IAction;
import lib.Out;
import lib.Rms;
import lib2.mFont;

import lib3.CRes;

import main.GameCanvas;
import main.GameMidlet;

import model.CText;

public class MapScr extends MyScreen {
	public static int IH;
	public static int cHP;
	public static boolean cInvisible;
	public static int cMP;
	public static int cact;
	public static int ccurrentQuest;
	public static int ccurrentQuestP1;
	public static int cdam;
	public static int cdamFi;
	public static int cdir;
	public static int cexp;
	public static int ch;
	public static int chh;
	public static boolean chitlast;
	public static int clevel;
	public static int cmaxHP;
	public static int cmaxMP;
	public static String cmd2;
	public static int cp1;
	public static int cvx;
	public static int cvy;
	public static int cwp;
	public static int cwplv;
	public static int cwpt;
	public static int cx;
	public static boolean cxaya;
	public static int cy;
	public static int dmCount;
	public static int[] dmFType;
	public static int[] dmStat;
	public static int[] dmValue;
	public static int[] dmVx;
	public static int[] dmVy;
	public static int[] dmX;
	public static int[] dmY;
	public static int dx;
	public static int gact;
	public static int gcurrentAttack;
	public static int gdir;
	public static boolean ginrange;
	public static int gp1;
	public static int gp2;
	public static int gwpt;
	public static int gx;
	public static int gy;
	static int hh;
	static int hw;
	public static boolean isPigBozz;
	public static boolean isReg;
	public static boolean isSeaBozz;
	public static boolean isSumoBozz;
	public static boolean isTnBozz;
	public static boolean killSumoBozz;
	public static boolean killedSeaBoss;
	public static boolean killedTnBozz;
	public static int level;
	public static int[] m_bact;
	public static int m_bcount;
	public static int[] m_bvx;
	public static int[] m_bvy;
	public static int[] m_bx;
	public static int[] m_by;
	public static int mateInRange;
	public static int[] mobAct;
	public static int mobCount;
	public static int[] mobH;
	public static int[] mobP1;
	public static int[] mobX;
	public static int[] mobY;
	public static int[] mtAct;
	public static int mtCount;
	public static boolean mtLockRun;
	public static int[] mtX;
	public static int[] mtY;
	public static int[] njAct;
	public static int njCount;
	public static int[] njDir;
	public static int[] njLeft;
	public static int[] njP1;
	public static int[] njP2;
	public static int[] njRight;
	public static int[] njType;
	public static int[] njVxL;
	public static int[] njXL;
	public static int[] njYL;
	public static int npcCount;
	public static int npcInRange;
	public static int[] npcX;
	public static int[] npcY;
	public static boolean paintCmdBar;
	public static int pigBozzH;
	public static int pigBozzX;
	public static int pigBozzY;
	public static int playtime;
	public static int ptCount;
	public static int[] ptF;
	public static int[] ptStat;
	public static int[] ptType;
	public static int[] ptValue;
	public static int[] ptVx;
	public static int[] ptVy;
	public static int[] ptX;
	public static int[] ptY;
	public static int sbact;
	public static int sbdir;
	public static int sbp1;
	public static int sbx;
	public static int sby;
	public static int scr;
	public static int smbx;
	public static int smby;
	public static long starttime;
	public static int totalMoney;
	public static boolean tutorial;
	static int w;
	static int w2d3;
	static int w3d4;
	static int wd3;
	static int wd6;
	static int h;
	static int h2d3;
	static int h3d4;
	static int hd3;
	static int hd6;
	public static boolean isAbout = false;
	public static int[] NJDAM = {20, 30, 40, 100, 80, 120, 200};
	public static boolean isDeviceTouch;
	public static int[] CHAR_LVUP_DAM_ADD;
	public static int[] CHAR_LVUP_EXP_REQUIRE;
	public static int[] CHAR_LVUP_HP_ADD;
	public static boolean canFiTieu2;
	public static boolean followChar;
	public static int girlMap;
	public static int sbh;
	public static int currentBike;
	public static int currentBox;
	private static int countBuy;
	public static int indexPaintBuy;
	public static String[] menu2;
	public static boolean isQC;

	// Marks the interstitial ad as done once it has been closed
	public static class IActionClosedAD implements IAction {
		@Override
		public void perform() {
			MapScr.isQC = true;
		}
	}

	public MapScr() {
		isDeviceTouch = true;
		initStatic();
		GameCanvas.systemGc();
		w = GameCanvas.w;
		h = GameCanvas.h;
		Out.printLine("ha  =          " + h);
		System.out.println("ha1  =          " + h);
		hw = w / 2;
		hh = h / 2;
		wd3 = w / 3;
		hd3 = h / 3;
		w2d3 = w * 2 / 3;
		h2d3 = h * 2 / 3;
		w3d4 = w * 3 / 4;
		h3d4 = h * 3 / 4;
		wd6 = w / 6;
		hd6 = h / 6;
		isReg = loadReg2() == 1;
		doPreValidate();
		doCheck();
		// menu2 must hold at least two entries by now, since its second entry is centred on
		// screen.
		dx = (hw - (mFont.tahoma_7_white.getWidth(menu2[1]) >> 1));
		IH = mFont.tahoma_7_white.getHeight() + 6;
		String countStr = loadRMSString("countBuy");
		// parseInt throws on a stored value that is not numeric.
		if (countStr != null) countBuy = Integer.parseInt(countStr);
		// The count grows on every construction and is written back at once.
		countBuy ++;
		indexPaintBuy = 0;
		saveRMSString("countBuy", countBuy+"");
	}

	/**
	 * Integer.MIN_VALUE stays negative, since its negation overflows.
	 */
	public static int abs(int a) {
		return (a <= 0) ? -a : a;
	}

	public static void activateDiamond(int i, int j, int k, int l, int type) {
		int potID = 0;
		// The first slot with dmStat 0 is reused. When every slot is busy, the diamond is silently
		// dropped.
		for (potID = 0; potID < dmCount; potID++) {
			if (dmStat[potID] == 0) {
				break;
			}
		}
		if (potID != dmCount) {
			dmX[potID] = i;
			dmY[potID] = j;
			dmVx[potID] = k;
			dmVy[potID] = l;
			dmStat[potID] = 1;
			dmValue[potID] = type;
			// Values below 160 map to frame type 0, values 160 to 599 to type 1, and 600 or more
			// to type 2.
			if (type < 160) {
				dmFType[potID] = 0;
			} else if (type < 600) {
				dmFType[potID] = 1;
			} else {
				dmFType[potID] = 2;
			}
		}
	}

	public static void activatePotion(int i, int j, int vx, int l, int type1,
			int type2) {
		int potID = 0;
		// Same slot reuse as the diamonds: when no potion slot is free, nothing is spawned.
		for (potID = 0; potID < ptCount; potID++) {
			if (ptStat[potID] == 0) {
				break;
			}
		}
		if (potID != ptCount) {
			ptX[potID] = i;
			ptY[potID] = j;
			ptVx[potID] = vx;
			ptVy[potID] = l;
			ptStat[potID] = 1;
			ptValue[potID] = type1;
			ptType[potID] = type2;
			// Values below 100 map to frame 0, values 100 to 199 to frame 1, and 200 or more to
			// frame 2.
			if (type1 < 100) {
				ptF[potID] = 0;
			} else if (type1 < 200) {
				ptF[potID] = 1;
			} else {
				ptF[potID] = 2;
			}
		}
	}

	public static void addExp(int i) {
		cexp += i;
		// Only one level is gained per call. Any surplus exp is dropped when cexp resets to 0.
		// clevel must be at least 1, and the require table must cover clevel - 1.
		if (cexp > CHAR_LVUP_EXP_REQUIRE[clevel - 1]) {
			cexp = 0;
			clevel++;
			cdam += CHAR_LVUP_DAM_ADD[clevel - 2];
			cdamFi += 2;
			cmaxHP += CHAR_LVUP_HP_ADD[clevel - 2];
			cHP = cmaxHP;
			cMP = cmaxMP;
			startFlyText("level-up", 2, cx, cy - ch, 0, -2);
			setMessage(6);
			// The damage shown is cdam + (cdam >> 2) * (cwplv + 1). With cdam 40 and cwplv 1 that
			// is 40 + 10 * 2 = 60.
			setString(CText.addExp[1]
					+ clevel
					+ '\n'
					+ "HP: "
					+ cmaxHP
					+ '\n'
					+ CText.addExp[2]
					+ (cdam + (cdam >> 2) * (cwplv + 1)));
			scr = 7;
		} else {
			startFlyText("+" + i, 2, cx, cy - ch, 0, -2);
		}
		paintCmdBar = true;
	}

	private static void attackChar(int njid) {
		if (abs(cy - njYL[njid]) < 5 && abs(cx - njXL[njid]) < 30) {
			// njType indexes NJDAM, so it must stay within 0..6.
			injureChar(NJDAM[njType[njid]], njDir[njid]);
		}
	}

	public static void attackCloseMob() {
		// Quest 11 counts only hits landed while the vertical speed is nonzero.
		if (ccurrentQuest == 11 && cvy != 0) {
			ccurrentQuestP1++;
			if (ccurrentQuestP1 >= 20)
				startNotify("Th\u00c3\u00a0nh c\u00c3\u00b4ng 20 hit!");
			else
				startNotify("Hit: " + ccurrentQuestP1);
		}
		// cdam must be at least 2, or the modulo divides by zero. With cdam 20 the base damage is
		// 20 to 29. With a base of 25 and cwplv 1 it becomes 25 + 12 = 37, and cxaya doubles that
		// to 74.
		int dam = cdam + (GameCanvas.gameTick % (cdam >> 1));
		dam += (dam >> 1) * cwplv;
		if (cxaya) {
			dam <<= 1;
		}
		int idx = 0;
		if (cwpt != 1) {
			// A straight-down fall turns into a small hop when swinging.
			if (cvy > 0 && cvx == 0) {
				cvy = -2;
			}
			int tmp = findMobInCharRange();
			chitlast = false;
			if (tmp != -1) {
				chitlast = true;
				injureMob(tmp, dam, -cdir);
				startSplash(mobX[tmp], mobY[tmp] - (mobH[tmp] >> 1), cdir);
				startFlyText("-" + dam, 0, mobX[tmp], mobY[tmp]
						- mobH[tmp], 0, -2);
				if (cvy > 0) {
					cvy = -6;
				}
				vibrateCamera();
			}
			// At most one box is knocked per swing. The ninja loop below likewise stops at the
			// first ninja hit.
			for (idx = 0; idx < m_bcount; idx++) {
				if (abs(cy - chh - m_by[idx]) < 20
						&& abs(cx + (cdir << 4) - m_bx[idx]) < 24) {
					m_bact[idx] = 2;
					m_bvx[idx] = cdir << 3;
					startSplash(m_bx[idx], m_by[idx] - 12, cdir);
					vibrateCamera();
					break;
				}
			}
			if (isPigBozz && abs(cy - pigBozzY) < 30
					&& abs(cx + (cdir << 4) - pigBozzX) < 40) {
				// The splash and damage text appear only when injurePigBozz returns false.
				if (!injurePigBozz(dam, -cdir)) {
					startSplash(cx + ((pigBozzX - cx) >> 1), cy - 12,
							cdir);
					startFlyText("-" + dam, 0, pigBozzX, pigBozzY - pigBozzH,
							0, -2);
				}
				vibrateCamera();
			}
			for (idx = 0; idx < njCount; idx++) {
				if (abs(cy - njYL[idx]) <= 12
						&& abs(cx + (cdir << 4) - njXL[idx]) < 24) {
					injureNinja(idx, dam, -cdir);
					startSplash(njXL[idx], njYL[idx] - 15, cdir);
					startFlyText("-" + dam, 0, njXL[idx], njYL[idx] - 28, 0,
							-2);
					vibrateCamera();
					break;
				}
			}
			if (isSeaBozz && abs(cy - (sby - 40)) < 30
					&& abs(cx + (cdir << 4) - sbx) < 40) {
				if (!injureSeaBozz(dam, -cdir)) {
					startSplash(cx + ((sbx - cx) >> 1), cy - 12, cdir);
					startFlyText("-" + dam, 0, sbx, sby - sbh, 0, -2);
				}
				vibrateCamera();
			}
			if (isTnBozz) {
				if (abs(cy - mtY[0]) < 5
						&& abs(cx + (cdir << 4) - mtX[0]) < 30) {
					injureTnBozz(dam, cdir);
				}
				vibrateCamera();
			}
			if (isSumoBozz) {
				if (abs(cy - (smby - 30)) < 30
						&& abs(cx + (cdir << 4) - smbx) < 30) {
					injureSumoBozz(dam, cdir);
				}
				vibrateCamera();
			}
		} else {
			// With weapon type 1 the character throws instead of striking. The throw inherits the
			// character's horizontal speed and doubles the vertical one.
			startFiTieu(cx + (cdir << 3), cy - 12, (cdir << 3)
					+ cvx, cvy << 1, false);
		}
	}

	public static void attackCloseMobIntoSky() {
		int tmp = findMobInCharRange();
		chitlast = false;
		if (tmp != -1) {
			chitlast = true;
			startSplash(mobX[tmp], mobY[tmp] - (mobH[tmp] >> 1), cdir);
			mobAct[tmp] = 9;
			mobP1[tmp] = -8;
			vibrateCamera();
		}
	}

	public static void attackGCloseMob() {
		if (gwpt != 1) {
			// The girl's damage is a flat twice cdam, with no random or weapon bonus.
			int dam = (cdam << 1);
			int tmp = findMobInGirlRange();
			if (tmp != -1) {
				injureMob(tmp, dam, -gdir);
				startSplash(mobX[tmp], mobY[tmp] - (mobH[tmp] >> 1), gdir);
				startFlyText("-" + dam, 0, mobX[tmp], mobY[tmp]
						- mobH[tmp], 0, -2);
			}
			if (isPigBozz && abs(gy - pigBozzY) < 30
					&& abs(gx + (gdir << 4) - pigBozzX) < 40) {
				if (!injurePigBozz(dam, -gdir)) {
					startSplash(gx + ((pigBozzX - gx) >> 1), gy - 12,
							gdir);
					startFlyText("-" + dam, 0, pigBozzX, pigBozzY - pigBozzH,
							0, -2);
				}
			}
			for (int idx = 0; idx < njCount; idx++) {
				if (gy == njYL[idx]
						&& abs(gx + (gdir << 4) - njXL[idx]) < 24) {
					injureNinja(idx, dam, -gdir);
					startSplash(njXL[idx], njYL[idx] - 15, gdir);
					startFlyText("-" + dam, 0, njXL[idx], njYL[idx] - 28, 0,
							-2);
					break;
				}
			}
		} else {
			int x = (gdir << 3);
			// The throw aims at the character's height. For gdir 1 and cy - gy = -40: x = 8, y =
			// -5, so vy = 8 - 8 - 5 = -5.
			int y = (cy - gy) >> 3;
			startFiTieu(gx + (gdir << 3), gy - 12, x, x - 8 + y, true);
		}
	}

	public static void bikeAttackCloseMob() {
		int tmp = findMobInCharRange();
		// Only mobs in act 2 or 3 take the fixed 2 bike damage.
		if (tmp != -1 && (mobAct[tmp] == 2 || mobAct[tmp] == 3)) {
			int dam = 2;
			injureMob(tmp, dam, -cdir);
			startSplash(mobX[tmp], mobY[tmp] - (mobH[tmp] >> 1), cdir);
			startFlyText("-" + dam, 0, mobX[tmp], mobY[tmp] - mobH[tmp],
					0, -2);
		}
	}

	public static boolean charInPigSeeRange() {
		// Act 14 hides the character from the pig as well as invisibility does.
		return (!cInvisible && cact != 14 && abs(cy - pigBozzY) < 30 && abs(cx
				- pigBozzX) < 200);
	}

	private void checkBluetooth() {

	}

	private static void checkCharConflictPigBozz() {
		if (isPigBozz && cvy >= 4 && abs(cx - pigBozzX) < 30
				&& abs(cy - (pigBozzY - 25)) < 5) {
			// Bounces off the pig's top. A fall speed of 8 becomes -4.
			cvy = -(cvy >> 1);
			cvx = cdir << 3;
			cp1 = 0;
		}
	}

	private static void checkCharFallToBox() {
		for (int idx = 0; idx < m_bcount; idx++) {
			if (m_bact[idx] != 4 && abs(cx - m_bx[idx]) < 20
					&& m_by[idx] > cy && m_by[idx] - 24 <= cy) {
				cvx = 0;
				cvy = 0;
				cy = m_by[idx] - 24;
				cact = 1;
				cwp = -1;
				currentBox = idx;
				// A box in act 11 sinks 4 pixels under the landing.
				if (m_bact[idx] == 11) {
					startWaterSplash(m_bx[idx], m_by[idx] - 10);
					m_by[idx] += 4;
					m_bvy[idx] += 4;
				}
				break;
			}
		}
	}

	private static void checkCharInAttkRange() {
		if (sbp1 == 0 && abs(cx - (sbx - 40)) < 30) {
			sbp1 = 0;
			sbact = 4;
			sbdir = (sbx < cx) ? 1 : -1;
		}
	}

	public static void checkCharInNJAttakRange(int idx) {
		if (abs(cy - njYL[idx]) <= 24
				&& abs(njXL[idx] + (njDir[idx] << 3) - cx) < 25
				&& (njType[idx] == 6 || njType[idx] == 2 || njType[idx] == 3)) {
			njP2[idx] = njP1[idx] = 0;
			njAct[idx] = 4;
		}
	}

	public static void checkCharInNJSeeRange(int idx) {
		if (!cInvisible && abs(njXL[idx] - cx) < 100
				&& abs(njYL[idx] - cy) < 20) {
			switch (njType[idx]) {
			case 0:
			case 1:
			case 4:
			case 5:
				// Types 0, 1, 4 and 5 turn and attack on the spot.
				njDir[idx] = (njXL[idx] >= cx) ? -1 : 1;
				njP1[idx] = njP2[idx] = 0;
				njAct[idx] = 4;
				break;
			case 2:
			case 3:
			case 6:
				// Types 2, 3 and 6 rush to a point 10 pixels short of the character. The direction
				// is set before the target is clamped to the patrol bounds njLeft..njRight.
				njP2[idx] = cx;
				if (njXL[idx] < cx) {
					njP2[idx] -= 10;
				} else {
					njP2[idx] += 10;
				}
				njDir[idx] = (njP2[idx] >= cx) ? -1 : 1;
				njAct[idx] = 7;
				njVxL[idx] = (njDir[idx] << 3);
				if (njP2[idx] < njLeft[idx]) {
					njP2[idx] = njLeft[idx];
				}
				if (njP2[idx] > njRight[idx]) {
					njP2[idx] = njRight[idx];
				}
				break;
			}
		}
	}

	private static void checkCharInjureToBox() {
		for (int idx = 0; idx < m_bcount; idx++) {
			// Pushes the character 20 pixels out of the box. Act 4 boxes block but do not move,
			// and the loop keeps checking the rest.
			if (abs(cx - m_bx[idx]) < 20 && abs(m_by[idx] - cy) < 4) {
				cvx = 0;
				if (cx < m_bx[idx]) {
					cx = m_bx[idx] - 20;
				} else {
					cx = m_bx[idx] + 20;
				}
				if (m_bact[idx] != 4) {
					m_bact[idx] = 2;
					m_bvx[idx] = (-cdir) << 1;
					return;
				}
			}
		}
	}

	private static void checkCharRunToBox() {
		for (int idx = 0; idx < m_bcount; idx++) {
			if (abs(cx - m_bx[idx]) < 20 && m_by[idx] == cy) {
				cvx = 0;
				if (cx < m_bx[idx]) {
					cx = m_bx[idx] - 20;
				} else {
					cx = m_bx[idx] + 20;
				}
				// Only the first movable box touched is shoved.
				if (m_bact[idx] != 4) {
					m_bact[idx] = 2;
					m_bvx[idx] = cdir << 2;
					return;
				}
			}
		}
	}

	public static void checkGirlCanAttack() {
		int idx;
		// Priority is mobs, then ninjas, then a throw toward the character. gwpt 0 means melee and
		// 1 means throw.
		for (idx = 0; idx < mobCount; idx++) {
			if (mobAct[idx] != 5 && abs(mobY[idx] - gy) < 20
					&& abs(mobX[idx] - gx) < 40) {
				gdir = (mobX[idx] > gx) ? 1 : -1;
				gact = 5;
				gwpt = 0;
				gp1 = 0;
				gp2 = 0;
				return;
			}
		}
		for (idx = 0; idx < njCount; idx++) {
			if (njAct[idx] != 5 && njYL[idx] == gy
					&& abs(njXL[idx] - gx) < 40) {
				gdir = (njXL[idx] > gx) ? 1 : -1;
				gact = 5;
				gwpt = 0;
				gp1 = 0;
				gp2 = 0;
				return;
			}
		}
		// The throw is used only when the character is over 25 pixels away on a different height
		// and in act 5.
		if (abs(cx - gx) > 25 && cy != gy && cact == 5) {
			gdir = (cx > gx) ? 1 : -1;
			gact = 5;
			gwpt = 1;
			gp1 = 0;
			gp2 = 0;
		}
	}

	private static void checkGirlInRange() {
		if (girlMap == level && gact == 1 && cy == gy
				&& abs(cx - gx) < 30) {
			cmd2 = CText.talkto;
			paintCmdBar = true;
			ginrange = true;
		}
	}

	private static void checkMateInRange() {
		for (int idx = 0; idx < mtCount; idx++) {
			// A mate is picked only while mateInRange is -1, so it must be reset to -1 before a
			// new one can be found. The same holds for npcInRange below.
			if (mtAct[idx] == 1 && cy == mtY[idx]
					&& abs(cx - mtX[idx]) < 30 && mateInRange == -1) {
				cmd2 = CText.talkwith;
				paintCmdBar = true;
				mateInRange = idx;
				break;
			}
		}
	}

	private static void checkNPCInRange() {
		for (int idx = 0; idx < npcCount; idx++) {
			if (cy == npcY[idx] && abs(cx - npcX[idx]) < 30
					&& npcInRange == -1) {
				cmd2 = CText.talk;
				paintCmdBar = true;
				npcInRange = idx;
				break;
			}
		}
	}

	public static void click() {
		// Without internet isQC is set at once. Otherwise it is set only when the ad's close
		// callback runs.
		if (MainActivity.isInternetPresent) {
			MainActivity.instance.showInterstitial(new IActionClosedAD());
		} else isQC = true;
	}

	public static void clickMenuMain(int index) {
		Out.printLine("clickMenuMain: " + index);
		if (index == 0) {
			freeMenuScr();
			GameMidlet.isSaveGameToRMS = true;
			starttime = GameCanvas.getTime();
			loadGameScr(99);
		} else if (index == 1) {
			if (!CRes.loadSaveData()) {
				return;
			}
			freeMenuScr();
			// Fields are read in a fixed order, 15 values in all. A shorter array throws, and a
			// reordered save shifts every later field. If res is null, the game loads whatever
			// level is already held in the static.
			int[] res = toIntArr(Rms.loadRMS("ninjasave"));
			if (res != null) {
				int idx = 0;
				playtime = res[idx++];
				level = res[idx++];
				GameCanvas.gameTick = res[idx++];
				tutorial = res[idx++] == 1;
				totalMoney = res[idx++];
				mtLockRun = res[idx++] == 1;
				killedSeaBoss = res[idx++] == 1;
				killedTnBozz = res[idx++] == 1;
				killSumoBozz = res[idx++] == 1;
				followChar = res[idx++] == 1;
				gcurrentAttack = res[idx++];
				girlMap = res[idx++];
				currentBike = res[idx++];
				cwplv = res[idx++];
				canFiTieu2 = res[idx++] == 1;
			}
			GameMidlet.isLoadGameFromRMS = true;
			starttime = GameCanvas.getTime();
			loadGameScr(level);
		} else if (index == 2) {
			freeMenuScr();
			loadHelpScr();
		} else if (index == 3) {
			System.out.println("--------");
			loadLanguageScr();
		} else if (index == 5) {
			GameMidlet.instance.notifyDestroyed();
		}
		// This is a separate if, not part of the chain above, so every index other than 4 clears
		// isAbout.
		if (index == 4) {
			isAbout = true;
		} else {
			isAbout = false;
		}
	}

}
