package screen;

import javax.microedition.lcdui.Image;
import lib.Out;
import lib.mGraphics;
import lib2.mFont;

import lib3.CRes;

import main.GameCanvas;
import main.GameMidlet;

public class MapScr extends MyScreen {
	public static int mobX[], mobY[], mobF[], mobTypeIndex[], mobP1[], mobAct[], mobAttkDam[], mobR1[], mobR2[],
			mobAttackTime[], mobR3[], mobR4[], mobDir[], mobPlace[];
	public static int[][] mobSpawnY;
	public static String currentCheatString;
	public static boolean mobNotRespawn;

	public static String cmd1, cmd2;

	public static int cx, cy;
	public static int cloudX[], cloudY[], sunX, sunY;

	public static Image imgSun, imgCloud;
	static int px, py;
	public static Image imgBG[];
	public static int bgID;

	static int loadPercent;// % đang load

	public static boolean lowGraphic = true;

	public static boolean paintBG;
	public static int gsskyHeight;
	public static int gsmountainY;
	public static int gshouseY;
	public static int gsgreenField1Y;
	public static int gsgreenField2Y;
	public static int gsh;
	public static int gsw;

	private static boolean first;
	public static boolean paintCmdBar;

	public static int scr;
	public static int scrr;
	public static boolean isReg;
	public static int skyColor;
	static boolean isPointerClick, isPointerDown;
	public static boolean isPointerRelease;
	static int hw;
	static int currentCmVibrate = 0;
	public static int IH;

	public static boolean canStrongJump, canDoubleJump, canUseFiTieu, canUseBike, canTripleJump, canInvisible,
			canUnderwater, canWaterRun, canXaya, canUnderground;
	public static int level;

	public static long starttime;
	public static int playtime;
	public static boolean isQC, cutScreen;

	public static int demLoadmap;
	static boolean bRun;

	static int bsselected;
	public static int totalMoney;

	public static int cMP, cmaxHP, cHP, cmaxMP, cwplv, cdir, cdam;
	public static boolean cxaya;

	public static boolean[] mapAvailable;

	static int w;

	static int h;

	/**
	 * Steers the bat toward (cx, cy) with a speed that changes with the tick: 4 to 9 px
	 * horizontally and 2 to 5 px vertically. When the bat is level with the character on an axis,
	 * the old speed on that axis is kept. A hit or giving up both switch it to act 2, heading back
	 * toward mobR1.
	 */
	private static void updateYellowBatAttack(final int mobIndex) {
		if (mobX[mobIndex] < cx) {
			mobR3[mobIndex] = (GameCanvas.gameTick % 6) + 4;
		} else if (mobX[mobIndex] > cx) {
			mobR3[mobIndex] = -(4 + (GameCanvas.gameTick % 6));
		}

		if (mobY[mobIndex] < cy) {
			mobR4[mobIndex] = (GameCanvas.gameTick % 4) + 2;
		} else if (mobY[mobIndex] > cy) {
			mobR4[mobIndex] = -(2 + (GameCanvas.gameTick % 4));
		}
		mobX[mobIndex] += mobR3[mobIndex];
		mobY[mobIndex] += mobR4[mobIndex];

		if ((GameCanvas.gameTick % 2) == 0) {
			mobF[mobIndex]++;
			if (mobF[mobIndex] > 1) {
				mobF[mobIndex] = 0;
			}
		}

		// Contact is tested after the move, so the new position counts; both axes must be under 5
		// px.
		if ((abs(mobX[mobIndex] - cx) < 5) && (abs(mobY[mobIndex] - cy) < 5)) {
			// Knockback goes opposite to the character's facing.
			injureChar(mobAttkDam[mobIndex], -cdir);
			mobAct[mobIndex] = 2;
			mobP1[mobIndex] = 0;
			mobDir[mobIndex] = (mobX[mobIndex] > mobR1[mobIndex]) ? -1 : 1;
			mobR3[mobIndex] = mobDir[mobIndex] * ((GameCanvas.gameTick % 4) + 1);
			mobAttackTime[mobIndex] = 10;
		}
		// too far from the character: give up the attack
		if ((abs(mobX[mobIndex] - cx) > 130) || (abs(mobY[mobIndex] - cy) > 130)) {
			mobAct[mobIndex] = 2;
			mobP1[mobIndex] = 0;
			mobR3[mobIndex] = mobR4[mobIndex] = 0;
			mobDir[mobIndex] = (mobX[mobIndex] > mobR1[mobIndex]) ? -1 : 1;

			mobR3[mobIndex] = mobDir[mobIndex] * ((GameCanvas.gameTick % 4) + 1);
			mobAttackTime[mobIndex] = 0;
		}
	}

	/**
	 * Recoils against its last velocity at 1/8 speed via >>3. For example mobR3 = 9 moves it 1 px
	 * back, 4 moves 0 and -4 moves +1, since the shift rounds down. After 5 ticks it returns to
	 * act 2 at speed 8 toward mobR1.
	 */
	private static void updateYellowBatInjure(final int mobIndex) {
		mobP1[mobIndex]++;
		mobX[mobIndex] -= (mobR3[mobIndex] >> 3);
		mobY[mobIndex] -= (mobR4[mobIndex] >> 3);
		// A zero velocity becomes 2 so later recoil ticks are not all zero.
		if (mobR3[mobIndex] == 0) {
			mobR3[mobIndex] = 2;
		}
		if (mobR4[mobIndex] == 0) {
			mobR4[mobIndex] = 2;
		}
		if (mobP1[mobIndex] == 5) {
			mobAct[mobIndex] = 2;
			mobP1[mobIndex] = 0;
			mobDir[mobIndex] = (mobX[mobIndex] > mobR1[mobIndex]) ? -1 : 1;
			mobR3[mobIndex] = mobDir[mobIndex] << 3;
			mobAttackTime[mobIndex] = 0;
		}
	}

	/**
	 * Patrols within 100 px of mobR1 and drifts back within 20 px of mobR2. The 12 px bob is +12
	 * when the frame goes to 1 and -12 when it wraps to 0, so it nets to zero.
	 */
	private static void updateYellowBatWalk(final int mobIndex) {
		mobX[mobIndex] += mobR3[mobIndex];
		if ((mobX[mobIndex] - mobR1[mobIndex]) > 100) {
			mobDir[mobIndex] = -1;
			mobR3[mobIndex] = mobDir[mobIndex] * ((GameCanvas.gameTick % 4) + 1);
			// Steps 4 px back inside the bound so the next tick does not flip direction again.
			mobX[mobIndex] += (mobDir[mobIndex] << 2);
		} else if ((mobX[mobIndex] - mobR1[mobIndex]) < -100) {
			mobDir[mobIndex] = 1;
			mobR3[mobIndex] = mobDir[mobIndex] * ((GameCanvas.gameTick % 4) + 1);
			mobX[mobIndex] += (mobDir[mobIndex] << 2);
		}
		if ((mobY[mobIndex] - mobR2[mobIndex]) > 20) {
			mobR4[mobIndex] = -((GameCanvas.gameTick % 4) + 1);
		} else if ((mobY[mobIndex] - mobR2[mobIndex]) < -20) {
			mobR4[mobIndex] = (GameCanvas.gameTick % 4) + 1;
		} else {
			mobR4[mobIndex] = 0;
		}
		mobY[mobIndex] += mobR4[mobIndex];
		if ((GameCanvas.gameTick % 2) == 0) {
			mobF[mobIndex]++;
			if (mobF[mobIndex] > 1) {
				mobF[mobIndex] = 0;
				mobY[mobIndex] -= 12;
			} else {
				mobY[mobIndex] += 12;
			}
		}
		mobAttackChar(mobIndex);
	}

	/**
	 * A 12-tick lunge: 2 px per tick forward for ticks 1 to 7, then back for ticks 8 to 12, a net
	 * 4 px in mobDir. Damage lands only on tick 4 and only if mobY equals cy exactly. Afterwards a
	 * cooldown of 25 is set.
	 */
	private static void updateZoombieAttack(final int mobIndex) {
		mobP1[mobIndex]++;
		if ((mobP1[mobIndex] == 4) && (mobY[mobIndex] == cy)) {
			injureChar(mobAttkDam[mobIndex], mobDir[mobIndex]);
		}
		if (mobP1[mobIndex] < 8) {
			mobX[mobIndex] += (mobDir[mobIndex] << 1);
			mobF[mobIndex] = 3;
		} else {
			mobF[mobIndex] = 0;
			mobX[mobIndex] -= (mobDir[mobIndex] << 1);
		}
		if (mobP1[mobIndex] == 12) {
			mobAct[mobIndex] = 3;
			mobP1[mobIndex] = 0;
			mobAttackTime[mobIndex] = 25;
		}
	}

	/**
	 * Pushed back 1 px per tick for 6 ticks, then snapped to its spawn Y and moved 8 px forward.
	 */
	private static void updateZoombieInjure(final int mobIndex) {
		mobX[mobIndex] -= mobDir[mobIndex];
		mobF[mobIndex] = 2;
		mobP1[mobIndex]++;
		if (mobP1[mobIndex] == 6) {
			mobY[mobIndex] = mobSpawnY[mobTypeIndex[mobIndex]][mobPlace[mobIndex]];
			mobAct[mobIndex] = 4;
			mobP1[mobIndex] = 0;
			mobX[mobIndex] += (mobDir[mobIndex] << 3);
		}
	}

	/**
	 * The frame advances every 4 ticks. The step size mobP1 is 1 only for the 4 ticks after the
	 * frame wraps to 0, so it moves 1 px per tick on 4 of every 8 ticks between mobR1 and mobR2.
	 */
	private static void updateZoombieWalk(final int mobIndex) {
		if ((GameCanvas.gameTick % 4) == 0) {
			mobF[mobIndex]++;
			mobP1[mobIndex] = 0;
			if (mobF[mobIndex] > 1) {
				mobF[mobIndex] = 0;
				mobP1[mobIndex] = 1;
			}
		}
		mobX[mobIndex] += mobP1[mobIndex] * mobDir[mobIndex];
		if (mobX[mobIndex] > mobR2[mobIndex]) {
			mobDir[mobIndex] = -1;
		} else if (mobX[mobIndex] < mobR1[mobIndex]) {
			mobDir[mobIndex] = 1;
		}
		mobAttackChar(mobIndex);
		if ((GameCanvas.gameTick % 9) == 0) {
			mobAttackGirl(mobIndex);
		}
	}

	private static void vibrateCamera() {
		if (cxaya) {
			currentCmVibrate = 0;
		}
	}

	/**
	 * The purchase id is used directly as the weapon level and saved at once.
	 */
	public void consumePurchase(int sku1) {
		GameCanvas.test = "consumePurchase: " + sku1;
		bsselected = sku1;
		cwplv = sku1;
		loadNewWeapon();
		saveGameState();
	}

	public void keyPressed(int key) {
		Out.printLine("keyPressed: " + key + "  #");
		// '#' submits the typed cheat code
		if (key == '#') {
			// '#' is handled before the digit append, so the buffer is always empty after it.
			if (currentCheatString.equals("1984")) {
				canStrongJump = canDoubleJump = canInvisible = canUnderground = canUnderwater = canUseBike = canUseFiTieu = canWaterRun = canXaya = canTripleJump = true;
				startNotify("Learned All Skill");
			} else if (currentCheatString.equals("30538")) {
				cMP = cmaxMP = cHP = cmaxHP = 500000;
				startNotify("Unlimit HP MP");
			} else if (currentCheatString.equals("38305")) {
				cdam = 10000;
				startNotify("Unlimit Damage");
			} else if (currentCheatString.equals("1982")) {
				addExp(100000);
			} else if (currentCheatString.equals("1983")) {
				totalMoney += 50000;
				startNotify("Money+=50000");
			} else if (currentCheatString.equals("12456")) {
				Out.printLine("cheatRegCode");
			} else if (currentCheatString.equals("99999")) {
				sendSMS(getID(), "", 0);
				scr = 13;
			} else if (currentCheatString.equals("1981")) {
				// Unlocks indices 0 to 18, so mapAvailable needs at least 19 entries.
				for (int i = 0; i < 19; i++) {
					mapAvailable[i] = true;
				}
				startNotify("Unlock all map!");
			} else if (currentCheatString.equals("8463")) {
				// Shown unpadded, for example t = 3725 gives "1:2:5".
				int t = playtime + (int) ((GameCanvas.getTime() - starttime) / 1000l);
				startNotify((t / 3600) + ":" + ((t % 3600) / 60) + ":" + (t % 60));
			}
			paintCmdBar = true;
			currentCheatString = "";
		}
		if (key >= '0' && key <= '9') {
			currentCheatString += (char) key;
			// An 11th digit discards the whole buffer.
			if (currentCheatString.length() > 10) {
				currentCheatString = "";
			}
		}
		if (cutScreen) {
			if (key != -5) {
			}
		}
	}

	@Override
	public void paint(final mGraphics g) {
		// An exception while painting is printed and that frame is dropped.
		try {
			// Screens 1 and 6 share the game painter, 11 and 12 the help painter.
			switch (scr) {
			case 1:
				paintGameScr(g);
				break;
			case 2:
				paintLoadScr(g);
				break;
			case 3:
				paintMenuScr(g);
				break;
			case 4:
				paintSplashScr(g);
				break;
			case 5:
				paintPauseScr(g);
				break;
			case 6:
				paintGameScr(g);
				break;
			case 7:
				paintMsgScr(g);
				break;
			case 8:
				paintItemScr(g);
				break;
			case 9:
				paintBuyScr(g);
				break;
			case 10:
				paintMus(g);
				break;
			case 11:
				paintHelpScr(g);
				break;
			case 12:
				paintHelpScr(g);
				break;
			case 13:
				paintReg(g);
				break;
			case 19:
				paintLanguage(g);
				break;
			default:
				break;
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	protected void paintReg(mGraphics g) {
		g.setColor(0xeaeaea);
		g.fillRect(0, 0, w, h, false);
		g.setColor(0xb3e150);
		g.fillRect(0, 0, w, IH, false);
		g.fillRect(0, h - IH, w, IH, false);
		g.setColor(0xffffff);
		mFont.fontBigBorder.drawString(g, "Ninja School", hw, 3, 2, false);
		// scrr 3 and unknown values draw only the header bars and title.
		switch (scrr) {
		case 0:
			paintWelcome(g);
			break;
		case 1:
			paintWaitScr(g);
			break;
		case 2:
			paintSMSNotify(g);
			break;
		case 4:
			paintCodeScr(g);
			break;
		case 5:
			paintSMSOKScr(g);
			break;
		case 6:
			paintSmSfailScr(g);
			break;
		case 7:
			paintStartGame(g);
			break;
		case 8:
			paintBlueRequire(g);
			break;
		default:
			break;
		}
	}

	protected void pointerDragged(int x, int y) {
		px = x;
		py = y;
	}

	protected void pointerPressed(int x, int y) {
		isPointerDown = true;
		px = x;
		py = y;
	}

	/**
	 * A release sets both the click and release flags; nothing here clears them.
	 */
	protected void pointerReleased(int x, int y) {
		isPointerDown = false;
		isPointerClick = true;
		isPointerRelease = true;
		px = x;
		py = y;
	}

	/**
	 * Loads the level in a fixed order and raises loadPercent for the load screen. It can block
	 * the thread for about 10 s in the wait below.
	 */
	public void runMidlet() {
		Out.printLine("runMidlet");
		loadPercent = 30;
		loadPredefineTrigger(level);
		loadTilemap(level);
		loadHouse(level);
		loadInstruction(level);

		loadPercent = 50;
		loadNPC(level);
		loadChar(level);
		loadGirl(level);
		loadMate(level);
		loadDog(level);

		loadPercent = 65;
		loadMob(level);
		loadPercent = 70;
		loadNj(level);
		loadPigBozz(level);
		loadSeaBozz(level);
		loadSumoBozz(level);
		loadTnBozz(level);
		loadPercent = 75;
		loadDiamond(level);
		loadBK();
		loadPotion();
		loadPercent = 78;
		loadBox(level);
		loadBike(level);

		loadPercent = 80;
		loadDust();
		loadWaterSplash();

		loadPercent = 82;
		loadSplash();
		loadFlyText();
		loadFiTieu();
		loadPercent = 85;
		loadArrow(level);
		loadBall();
		loadLight();

		loadPercent = 87;
		loadArrowHelp();
		loadCamera();
		loadCmdBar();

		loadPercent = 95;
		// bgID indexes this two-entry table, so it must be 0 or 1.
		final int[] bgSkyColors = { 0xFF3A7CE1, 0xFF00001A };
		skyColor = bgSkyColors[bgID];

		if (!lowGraphic) {
			// Images are loaded once and kept for later levels. A name joins i and bgID, for
			// example i = 2, bgID = 1 gives "/bg21.png".
			if (imgBG == null) {
				imgBG = new Image[4];
				for (int i = 0; i < 4; i++) {
					imgBG[i] = GameCanvas.loadImage("/bg" + i + bgID + ".png");
				}
			}
			if (imgCloud == null) {
				imgCloud = GameCanvas.loadImageX("/cl" + bgID + ".png");
			}
			if (imgSun == null) {
				imgSun = GameCanvas.loadImageX("/sun" + bgID + ".png");
			}
		}
		paintBG = false;
		// Layers stack up from the bottom gsh: field 1, field 2, then the house; the mountain sits
		// 10 px above field 2.
		if (level != 0 && !lowGraphic) {
			paintBG = true;
			gsskyHeight = gsh - (mGraphics.getImageHeight(imgBG[0]) + mGraphics.getImageHeight(imgBG[1])
					+ mGraphics.getImageHeight(imgBG[2])) + 11;
			gsgreenField1Y = gsh - mGraphics.getImageHeight(imgBG[0]);
			gsgreenField2Y = gsgreenField1Y - mGraphics.getImageHeight(imgBG[1]);
			gshouseY = gsgreenField2Y - mGraphics.getImageHeight(imgBG[2]);
			gsmountainY = gsgreenField2Y - mGraphics.getImageHeight(imgBG[3]) - 10;

		}
		// Shifts layers down so field 2 starts no higher than 2/3 of gsh. For example gsh = 320
		// and gsgreenField2Y = 150 give 213 - 150 = 63.
		int changeSkyHeight = (gsh * 2 / 3 - gsgreenField2Y);
		if (changeSkyHeight < 0) {
			changeSkyHeight = 0;
		}
		// Only levels 0 to 18 are recorded as available.
		if (level < 19) {
			mapAvailable[level] = true;
		}
		gsskyHeight = gsskyHeight + changeSkyHeight;
		gsgreenField1Y = gsgreenField1Y + changeSkyHeight;
		gsgreenField2Y = gsgreenField2Y + changeSkyHeight;
		gshouseY = gshouseY + changeSkyHeight;
		gsmountainY = gsmountainY + changeSkyHeight;
		sunX = gsw * 3 / 4;
		sunY = (gsskyHeight / 3);
		cloudX = new int[2];
		cloudY = new int[2];
		cloudX[0] = gsw / 3;
		cloudY[0] = (gsskyHeight / 2) - 8;
		cloudX[1] = gsw * 2 / 3;
		cloudY[1] = (gsskyHeight / 2) + 8;
		paintCmdBar = true;
		cmd1 = "Menu";
		cmd2 = " ";
		mobNotRespawn = false;

		loadTrigger(level);

		loadPercent = 100;
		if (first) {
			first = false;
			initializeFirstTimeData();
		}
		GameCanvas.clearKeyPressed();
		GameCanvas.clearKeyHold();
		System.out.println("LOAD GAME RMS = " + GameMidlet.isLoadGameFromRMS + "   " + GameMidlet.isSaveGameToRMS);
		// Loading a save wins over saving; each flag is reset after use.
		if (GameMidlet.isLoadGameFromRMS) {
			loadGameState();
			GameMidlet.isLoadGameFromRMS = false;
		} else if (GameMidlet.isSaveGameToRMS) {
			saveGameState();
			GameMidlet.isSaveGameToRMS = false;
		}
		switch (level) {
		case 0:
		case 1:
		case 2:
			GameMidlet.loadMuzic(1);
			break;
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
			GameMidlet.loadMuzic(2);
			break;
		default:
			if (level == 95 || level == 96 || level == 97) {

				GameMidlet.loadMuzic(4);
			} else {
				if (level == 99)
					GameMidlet.loadMuzic(0);
				else
					GameMidlet.loadMuzic(3);

			}
			break;
		}
		GameMidlet.playMuzik();
		// Every 5th count clears isQC and calls click(), so the loop below waits on it.
		if (demLoadmap >= 5) {
			demLoadmap = 0;
			isQC = false;
			click();
		}
		// wait until isQC is set, at most 250 * 40 ms
		int dem = 0;
		while (!isQC) {
			dem++;
			if (dem >= 250) {
				isQC = true;
			}
			try {
				Thread.sleep(40);
			} catch (Exception e) {
			}
		}
		// The next screen is entered only after loading finishes.
		scr = GameMidlet.nextScr;

	}

	public void start() {
		// alternate the stored background id on every start
		GameMidlet.bgID = CRes.loadRMSBG();
		CRes.saveRMSBG(GameMidlet.bgID == 0 ? 1 : 0);

		// Screen 13 is shown while the splash loads, then screen 4.
		scr = 13;

		loadSplashScr();

		scr = 4;
		isReg = true;
	}

	@Override
	public void update() {
		// The first update forces registration page 8, overriding the screen set in start().
		if (!bRun) {
			bRun = true;
			scr = 13;
			scrr = 8;
		}

		switch (scr) {
		case 1:
			updateGameScr();
			break;
		case 2:
			updateLoadScr();
			break;
		case 3:
			updateMenuScr();
			break;
		case 4:
			updateSplashScr();
			break;
		case 5:
			updatePauseScr();
			break;
		case 6:
			updateMapScr();
			break;
		case 7:
			updateMsgScr();
			break;
		case 8:
			updateItemScr();
			break;
		case 9:
			updateBuyScr();
			break;
		case 10:
			updateMus();
			break;
		case 11:
			updateHelpScr();
			break;
		case 12:
			updateHelpScr();
			break;
		case 13:
			updateReg();
			break;
		case 19:
			updateLanguage();
			break;
		default:
			break;
		}
	}
}
