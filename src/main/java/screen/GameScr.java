/*
 * Runs the start-up screens as a state machine: scr picks which paint and update routine runs each
 * frame, covering the play menu, language choice, four-digit code entry, SMS notice, wait and
 * result screens, and the game start. Input callbacks only set shared static flags (keyPresseddd,
 * keyHold, isPointerClick, px, py); update() reads them each frame and the handlers clear them
 * once acted on. The constructor computes layout fractions and then calls doCheck, which loads the
 * stored play count, language, id and IMEI from record stores and picks the first screen. Paint
 * routines read the same static fields and can also switch scr.
 */
package screen;

import lib.Out;
import lib.Rms;
import lib.mGraphics;

import lib2.mFont;

import main.GameCanvas;
import main.GameMidlet;

import model.CText;

import solnoren.ExpireManager;

/**
 * All screen state lives in static fields, so every instance shares it; gI keeps a single instance
 * in me.
 */
public class GameScr extends MyScreen {
	public final static boolean showSMS = false;
	private final static boolean autoHideIfCanPlay = false;
	/**
	 * Values of scr, matched by the switch statements in paint and update.
	 */
	protected final static int STARTGAME = 7;
	protected final static int SENDFAILSCR = 6;
	protected final static int SENDOKSCR = 5;
	public final static int CODESCR = 4;
	public final static int SMSNOTIFYSCR = 3;
	public final static int WAITSCR = 2;
	public final static int CHOOSELANG = 1;
	public final static int WELCOMESCR = 0;
	public static GameScr nextCanvas;
	static GameScr instance;
	static int screenWidth = 0;
	static int screenHeight = 0;
	public static int scr = WELCOMESCR;
	public static GameScr me;
	public static int pxLast;
	public static int pyLast;
	/**
	 * Latest pointer position, written on press, drag and release and read by the touch hit tests.
	 */
	public static int px = 0;
	public static int py = 0;
	public final static int FONTWHITE = 0xffffff;
	public final static int FONTBLACK= 0x6d6d6d;
	public final static int FONTTITLE= 0x032e58;
	public final static int BACKGROUNDDARK= 0xb3e150;
	public final static int BACKGROUNDLIGHT= 0xeaeaea;
	public static GameMidlet midlet;
	/**
	 * Layout fractions stay zero until the constructor runs; integer division truncates, so a
	 * 240-pixel width gives halfWidth 120, thirdWidth 80 and twoThirdsWidth 160.
	 */
	static int halfWidth = 0;
	static int halfHeight = 0;
	static int thirdWidth = 0;
	static int thirdHeight = 0;
	static int twoThirdsWidth = 0;
	static int twoThirdsHeight = 0;
	static int threeQuartersWidth = 0;
	static int threeQuartersHeight = 0;
	static int sixthWidth = 0;
	static int sixthHeight = 0;
	static boolean isPointerDown = false;
	static boolean isPointerClick = false;
	static boolean bRun = false;
	public static int isCheat = 0;	
	public static boolean isReg = false;
	public static boolean isBuy = false;
	public static boolean isMoto = false;
	/**
	 * When true, soft-key labels are not drawn, OK and exit do nothing on the welcome and language
	 * screens, and row 2 of the welcome menu cannot be picked by touch; it starts false.
	 */
	public static boolean is501 = false;
	/**
	 * updateCodeScr reads four digits from this at PAY.length()+5 to +8; for an id like "TEAM PAY
	 * 4070008007" those are characters 9 to 12, giving 4, 0, 7, 0.
	 */
	static String RMSStr;
	static int register = 0;
	/**
	 * Fourteen key slots: keyPresseddd is a one-shot flag that handlers clear after acting, while
	 * keyHold stays true until the key is released.
	 */
	static boolean keyPresseddd[] = new boolean[14];
	static boolean keyHold[] = new boolean[14];
	/**
	 * Counts update calls and wraps to 0 after 10000; tick % 10 > 5 holds on 4 frames out of every
	 * 10, which drives the cursor and wait-text blinking.
	 */
	public static int tick = 0;
	
	public final static String rmsPrefix = "NinjaSchool";
	public final static String price = "15.000đ";
	public final static String host = "sms://8790";
	public final static String name = "Ninja School";
	public final static String gameID = "008";
	public final static String from = "007";
	public final static String PAY = "TEAM";
	public static String[] menu = new String[] { "1. Tiep tuc", "2. Kich hoat", "3. Nhap ma kich hoat" };
	public static String[] menu2 = new String[] { "1. Kich hoat", "2. Nhap ma kich hoat" };
	static int unusedCounter = 0;
		
	/**
	 * Slots 1 to 4 hold the entered digits and slots 5 to 8 the digits derived from the stored id;
	 * paintWelcome and paintChooseLang switch to STARTGAME once 1 to 4 equal 5 to 8. Slot 0 is
	 * incremented by updateCodeStart.
	 */
	static int[] codeDigits = new int[9];
	/**
	 * Remaining free plays, stored as one byte under "np"; the first run sets it to 3 and an IMEI
	 * mismatch sets it to 2.
	 */
	public static int nCount = 3;
	/**
	 * x position of menu rows, centred on the width of menu2[1]; IH is the row height, used for
	 * the bars and for menu spacing.
	 */
	public static int dx;
	public static int IH = 0;

	/**
	 * Set to 30 in doCheck so that doLoadRMS seeds nCount with 30 / 10 = 3.
	 */
	int nPlay;
	/**
	 * Grid cell on the code screen, with xSelect in 0..4 and ySelect in 0..1; the digit is xSelect
	 * + ySelect * 5, so cell (2, 1) is 7.
	 */
	int xSelect, ySelect;
	String IMEI = "12345678";
	/**
	 * Highlighted menu row on the welcome and language screens.
	 */
	int selected = 0;
	/**
	 * Entered code, at most four digit characters.
	 */
	String enterCode = "";
	/**
	 * Counts '#' presses that reach the fallback branch of keyPressed and is never reset; from the
	 * 21st press on, each one calls sendSMS with the stored id.
	 */
	int sharpcount = 0;

	public GameScr() {
		// This loop runs before halfWidth is set below, so on the first construction the slots
		// become 1, 3, 5 ... 17; slots 1 to 4 then differ from slots 5 to 8 and the match check
		// fails.
		for (int i = 0; i < 9; i++) {
			codeDigits[i] = 2 * i + 1;
			codeDigits[i] += halfWidth;
		}
		Out.printLine("GameScr");
		nextCanvas = this.nextCanvas;
		GameCanvas.systemGc();
		instance = this;
		
		// set tọa độ các điểm
		screenWidth = GameCanvas.w;
		screenHeight = GameCanvas.h;
		halfWidth = screenWidth / 2;
		halfHeight = screenHeight / 2;
		thirdWidth = screenWidth / 3;
		thirdHeight = screenHeight / 3;
		twoThirdsWidth = screenWidth * 2 / 3;
		twoThirdsHeight = screenHeight * 2 / 3;
		threeQuartersWidth = screenWidth * 3 / 4;
		threeQuartersHeight = screenHeight * 3 / 4;
		sixthWidth = screenWidth / 6;
		sixthHeight = screenHeight / 6;
		doCheck();
		// Halving by >>1 centres the text: with halfWidth 120 and a 60-pixel label, dx is 120 - 30
		// = 90.
		dx = halfWidth - (mFont.tahoma_7_white.getWidth(menu2[1]) >> 1);
		// With a 10-pixel font height, IH is 16.
		IH = mFont.tahoma_7_white.getHeight() + 6;
	}

	static void clearKeyHold() {
		for (int i = 0; i < 14; i++)
			keyHold[i] = false;
	}

	/**
	 * Handlers call this after acting so that a single press is handled only once.
	 */
	static void clearKeyPressed() {
		for (int i = 0; i < 14; i++)
			keyPresseddd[i] = false;
	}

	/**
	 * Reads the IMEI from two properties and keeps the default if both are empty. On first run it
	 * stores the IMEI. If it differs from the stored one, it sets plays to 2, makes a new id and
	 * writes 0 to "r"; the stored IMEI is not rewritten, so this reset repeats on every check
	 * while they differ.
	 */
	private void doCheckImei() {
		String im = GameCanvas.getProperty("phone.imei");
		if (im == null || im.equals(""))
			im = GameCanvas.getProperty("com.nokia.IMEI");
		if (im != null && !im.equals(""))
			IMEI = im;
		String s = getIM();
		if (s == null)
			saveIM(IMEI);
		else
			if (!s.equals(IMEI)) {
				nCount = 2;
				saveRMSnPlay(nCount);
				// getTime % 8599 lies in 0..8598, so adding 1000 gives a four-digit number from
				// 1000 to 9598; a time of 123456 gives 3070 + 1000 = 4070, which yields "TEAM PAY
				// 4070008007".
				saveID(PAY + " PAY " + (int) (GameCanvas.getTime() % 8599L + 1000L) + gameID + from);
				saveIsReg(0);
			}
	}

	/**
	 * Drops the last digit; an empty code is left unchanged, which is the case when doCheck calls
	 * it.
	 */
	private void doClearNumber() {
		if (enterCode.length() != 0)
			enterCode = enterCode.substring(0, enterCode.length() - 1);
	}

	/**
	 * With fewer than four digits it returns to the welcome screen. Otherwise it parses the digits
	 * into slots 1 to 4 and mixes slots 5 to 8 the same way gen does, so a match needs the code
	 * gen would return for the id's four digits.
	 */
	private void doFinishNumber() {
		if (enterCode.length() < 4) {
			scr = WELCOMESCR;
			return;
		}
		// enterCode only holds characters built from xSelect + ySelect * 5, which is 0 to 9, so
		// each character parses as one digit.
		codeDigits[1] = Integer.parseInt(enterCode.substring(0, 1));
		codeDigits[2] = Integer.parseInt(enterCode.substring(1, 2));
		codeDigits[3] = Integer.parseInt(enterCode.substring(2, 3));
		codeDigits[4] = Integer.parseInt(enterCode.substring(3, 4));
		// The order matters because slot 5 uses the already-updated slot 8. For 4, 0, 7, 0: slot 8
		// = 7, slot 7 = 7, slot 6 = 4, slot 5 = (4 + 7) % 10 = 1, giving 1, 4, 7, 7, the same as
		// gen("4070").
		codeDigits[8] = (codeDigits[8] + codeDigits[7]) % 10;
		codeDigits[7] = (codeDigits[7] + codeDigits[6]) % 10;
		codeDigits[6] = (codeDigits[6] + codeDigits[5]) % 10;
		codeDigits[5] = (codeDigits[5] + codeDigits[8]) % 10;
		for (int i = 1; i < 8; i++) {
			if (codeDigits[i - 1] != codeDigits[i]) {
				resetToWelcome();
				continue;
			}
			if (codeDigits[i] != codeDigits[i]+1) {
				showCodeEntry();
				continue;
			}
			confirmCodeStep();
		}

	}

	/**
	 * Starts at STARTGAME when "payfullNin" holds 1, otherwise at WELCOMESCR.
	 */
	private void doFoo() {
		scr = loadReg();
	}

	/**
	 * The first byte of "KiemTra" picks the language, or 0 when that record is absent. A play
	 * count of -1 means "np" was never written, so the count, a new id and the "r" flag are set up
	 * for a first run.
	 */
	private void doLoadRMS() {
		byte[] open = Rms.loadRMS("KiemTra");
		if (open != null) {
			CText.lang = open[0];
			CText.load();
		} else {
			CText.lang = 0;
			CText.load();
		}
		nCount = loadRMSnPlay();
		if (nCount == -1) {
			nCount = nPlay / 10;
			saveRMSnPlay(nCount);
			saveID(PAY + " PAY " + (int) (GameCanvas.getTime() % 8599L + 1000L) + gameID + from);
			saveIsReg(0);
		}
	}

	/**
	 * The action depends on both the row and nCount. With plays left, row 0 starts the game, or
	 * the language choice if none is stored, and spends one play; row 1 buys; row 2 exits. With no
	 * plays, row 0 buys and row 1 exits. The exit is refused when is501 is set.
	 */
	private void doSelectMenu() {
		byte[] openLang = Rms.loadRMS("KiemTra");
		System.out.println("----------------------------" +nCount);
		if(selected == 0 && nCount > 0){
			if(openLang != null){
				scr = STARTGAME;
				CText.lang = openLang[0];
				CText.load();
			}else{
				scr = CHOOSELANG;
			}
		}
		if (selected == 0 && nCount > 0) {
			// For example, 3 becomes 2 and is written back as one byte.
			nCount -= 1;
			saveRMSnPlay(nCount);
		} else if (selected == 1 && nCount > 0){
	          //Kích hoạt
	        	MapScr.makePurchase("1046617");
		} else if (selected ==0 && nCount == 0){
	          //Kích hoạt
		        MapScr.makePurchase("1046617");
		}
		if (((selected == 2) && (nCount > 0)) || ((selected == 1) && (nCount == 0))) {
			if (!is501) {
				midlet.notifyDestroyed();
			}
		}
	}
	
	/**
	 * Maps the row to a language. With plays left, rows 0, 1 and 2 give 1, 0 and 2; with none,
	 * rows 0 and 1 give 0 and 2. It loads the texts for that language and then persists the
	 * choice.
	 */
	private void doSelectMenu2() {
		if (selected == 0 && nCount > 0) {
			CText.lang = 1;
		}
		if ((selected == 1 && nCount > 0) || (selected == 0 && nCount == 0)) {
			CText.lang = 0;
		}
		if ((selected == 2) && (nCount > 0) || (selected == 1) && (nCount == 0)) {
			CText.lang = 2;
		} 
		
		System.out.println("CText.lang==========="+CText.lang);
		CText.load();
		// Texts for language 2 are already loaded, but the value stored below is 0, so the record
		// only ever holds 0 or 1.
		if(CText.lang == 2){
			CText.lang = 0;
		}
		byte[] open = new byte[1];
		if(open!= null && open.length == 1){
			open[0] = (byte) CText.lang;
		}
		Rms.saveRMS("KiemTra", open);
		// Reading the record back here is only for the log output.
		open = Rms.loadRMS("KiemTra");
		if(open != null){
			byte b = open[0];
			System.out.println("kkkkkkkkkkkkkkkkk"+b);
			 
		}
		// The array is new, so bytes 0 to 2 and 4 of "EggCfg" are written as zero and only byte 3
		// carries the language.
		byte[] openEgg =  new byte[5];
		if(openEgg!= null && openEgg.length == 5){
			openEgg[3] = (byte) CText.lang;
		}
		Rms.saveRMS("EggCfg", openEgg);
		scr = STARTGAME;
		selected = 0;
	}
	/**
	 * Appends the digit of the selected cell, ignoring input once four digits are present.
	 */
	private void doSelectNumber() {
		if (enterCode.length() < 4)
			enterCode += xSelect + ySelect * 5;
	}

	/**
	 * Reuses the stored id, or builds one whose number lies in 1000..8999 (time % 8000 + 1000),
	 * then shows the wait screen.
	 */
	private void doSendSMS() {
		String id = getID();
		if (id == null || id.equals("")) {
			id = PAY + " PAY " + (GameCanvas.getTime() % 8000L + 1000L) + gameID + from;
			saveID(id);
		}
		scr = WAITSCR;
		sendSMS(id, host);
	}

	/**
	 * Lazily creates the single instance, which runs doCheck on first use.
	 */
	public static GameScr gI() {
		if (me == null)
			me = new GameScr();
		return me;
	}

	/**
	 * Mixes the first four digits. For "4070", x4 = 7, x3 = 7, x2 = 4 and x1 = (7 + 4) % 10 = 1,
	 * giving "1477". Input that is shorter or not numeric throws.
	 */
	public static String gen(String s) {
		int x1 = Integer.parseInt(s.substring(0, 1));
		int x2 = Integer.parseInt(s.substring(1, 2));
		int x3 = Integer.parseInt(s.substring(2, 3));
		int x4 = Integer.parseInt(s.substring(3, 4));

		x4 = (x3 + x4) % 10;
		x3 = (x2 + x3) % 10;
		x2 = (x1 + x2) % 10;
		x1 = (x4 + x1) % 10;
		return x1 + "" + x2 + x3 + x4;
	}

	public static String getID() {
		byte data[] = Rms.loadRMS("xxx");
		if (data == null)
			return null;
		return new String(data);
	}

	public static String getIM() {
		byte data[] = Rms.loadRMS("im");
		if (data == null)
			return null;
		return new String(data);
	}

	/**
	 * Returns -1 when "np" is absent; the stored byte is signed, so values above 127 read back as
	 * negative.
	 */
	public static int loadRMSnPlay() {
		byte data[] = Rms.loadRMS("np");
		if (data == null)
			return -1;
		return data[0];
	}

	/**
	 * Only a first byte of exactly 1 in "payfullNin" leads to STARTGAME; a missing record counts
	 * as 0.
	 */
	public static int loadReg() {
		byte d[] = new byte[1];
		d[0] = 0;
		d = Rms.loadRMS("payfullNin");
		if (d == null) {
			d = new byte[1];
			d[0] = 0;
		}
		if (d[0] == 1)
			return STARTGAME;
		return WELCOMESCR;
	}

	/**
	 * Returns the first byte of "g", or 0 when it is absent; paintStartGame sets isReg from it.
	 */
	public static int loadReg2() {
		byte data[] = Rms.loadRMS("g");
		if (data != null)
			return data[0];
		return 0;
	}

	/**
	 * The pressed flags are cleared before the nested handlers run, so updateSmSNotifyScr and
	 * updateSendFailScr find no key set and do not act on the press that led here.
	 */
	private void showCodeEntry() {
		clearKeyPressed();
		updateSmSNotifyScr();
		scr = CODESCR;
		resetToWelcome();
		clearKeyPressed();
	}

	/**
	 * Goes through the same steps as showCodeEntry and then writes 1 to "g" through
	 * updateCodeStart.
	 */
	private void confirmCodeStep() {
		clearKeyPressed();
		updateSmSNotifyScr();
		showCodeEntry();
		updateCodeStart();
		clearKeyPressed();
	}

	private void resetToWelcome() {
		clearKeyPressed();
		scr = WELCOMESCR;
		updateSendFailScr();
		clearKeyPressed();
	}

	/**
	 * Draws the highlight as two nested outlines around row selected and lists the two languages
	 * when plays remain; it also performs the same code-match check as paintWelcome.
	 */
	private void paintChooseLang(mGraphics g){
		g.setColor(FONTBLACK);
		if ((codeDigits[1] == codeDigits[5]) && (codeDigits[2] == codeDigits[6])
				&& (codeDigits[3] == codeDigits[7])
				&& (codeDigits[4] == codeDigits[8])) {
			scr = STARTGAME;
		}
		g.setColor(BACKGROUNDDARK);
		int x = 8;
		g.drawRect(x-5, halfHeight + selected * IH - 8, screenWidth-6, IH, false);
		g.drawRect(x-5+1, halfHeight + selected * IH - 8+1, screenWidth-8, IH-2, false);
		g.setColor(FONTTITLE);
		if (nCount > 0) {
			mFont.tahoma_7_grey.drawString(g, "..:NINJA:..",halfWidth, halfHeight - IH * 2, 2, false); 
			mFont.tahoma_7_grey.drawString(g, "1. Viet Nam", dx, IH * 0 + halfHeight - 5, 0, false);
			mFont.tahoma_7_grey.drawString(g, "2. English", dx, IH * 1 + halfHeight - 5, 0, false);
		}
		if (!is501) {
			mFont.tahoma_7_white.drawString(g, "OK", 2, screenHeight
					- IH + 3, 0, false);
			mFont.tahoma_7_white.drawString(g, "Exit", screenWidth - 2,
					screenHeight - IH + 3, 1, false);
		}
	}
	/**
	 * Draws a 2 x 5 grid of 18 x 23 cells spaced 20 and 25 pixels apart, numbered 0 to 9 row by
	 * row; with halfWidth 120 the columns start at x = 70, 90, 110, 130 and 150. The selected cell
	 * is filled and its digit drawn in white.
	 */
	private void paintCodeScr(mGraphics g) {
		g.setColor(FONTBLACK);
		mFont.tahoma_7_grey.drawString(g, CText.STARTGAME[0], halfWidth, halfHeight - 60, 2, false);
		g.fillRect(halfWidth - 50 + xSelect * 20, halfHeight + ySelect * 25, 18, 23, false);
		int count = 0;
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 5; j++) {
				g.drawRect(halfWidth - 50 + j * 20, halfHeight + i * 25, 18, 23, false);
				if (!(xSelect == j && ySelect == i)) mFont.tahoma_7_grey.drawString(g, count+"", j*20 +halfWidth -50+10, halfHeight + i*25 +3, 2, false);
				else {
					mFont.tahoma_7_white.drawString(g, count+"", j*20 +halfWidth -50+10, halfHeight + i*25 +3, 2, false);
				}
				count++;
			}
		}
		String st = enterCode;
		// Adds a blinking cursor on 4 frames out of every 10.
		if (tick % 10 > 5) {
			st = enterCode + "|";
		}
		mFont.tahoma_7_grey.drawString(g, st, halfWidth - 20, halfHeight - 40, 0, false);
		mFont.tahoma_7_white.drawString(g, "OK", 2, screenHeight
				- IH + 3, 0, false);
		mFont.tahoma_7_white.drawString(g, "Xoa", screenWidth - 2,
				screenHeight - IH + 3, 0, false);
	}
	/**
	 * Text rows 0 to 3 are centred one IH apart; rows 4 and 5 label the left and right soft keys.
	 */
	private void paintSMSNotify(mGraphics g) {
		mFont.tahoma_7_grey.drawString(g, CText.SMSNOTIFY[0], halfWidth,
				halfHeight - IH * 2, 2, false);
		mFont.tahoma_7_grey.drawString(g, CText.SMSNOTIFY[1], halfWidth,
				halfHeight - IH, 2, false);
		mFont.tahoma_7_grey.drawString(g, CText.SMSNOTIFY[2], halfWidth,
				halfHeight, 2, false);
		mFont.tahoma_7_grey.drawString(g, CText.SMSNOTIFY[3], halfWidth,
				halfHeight + IH, 2, false);
		mFont.tahoma_7_white.drawString(g, CText.SMSNOTIFY[4], 2, screenHeight
				- IH + 3, 0, false);
		mFont.tahoma_7_white.drawString(g, CText.SMSNOTIFY[5], screenWidth - 2,
				screenHeight - IH + 3, 1, false);
	}

	private void paintSMSOKScr(mGraphics g) {
		mFont.tahoma_7_white.drawString(g, CText.SMSOK[0], halfWidth,
				halfHeight - IH * 2, 2, false);
		mFont.tahoma_7_white.drawString(g, CText.SMSOK[1], halfWidth,
				halfHeight - IH, 2, false);
		mFont.tahoma_7_white.drawString(g, CText.SMSOK[2], halfWidth,
				halfHeight, 2, false);
		mFont.tahoma_7_white.drawString(g, CText.SMSOK[3], halfWidth,
				halfHeight + IH, 2, false);
			mFont.tahoma_7_white.drawString(g, "OK", 2, screenHeight
					- IH + 3, 0, false);
	}

	private void paintSmSfailScr(mGraphics g) {
		mFont.tahoma_7_white.drawString(g, CText.SMSFAIL[0], halfWidth,
				halfHeight - IH * 2, 2, false);
		mFont.tahoma_7_white.drawString(g, CText.SMSFAIL[1], halfWidth,
				halfHeight - IH, 2, false);
		mFont.tahoma_7_white.drawString(g, "www.game.example", halfWidth,
				halfHeight, 2, false);
		mFont.tahoma_7_white.drawString(g, CText.SMSFAIL[2], halfWidth,
				halfHeight + IH, 2, false);
		mFont.tahoma_7_white.drawString(g, "OK", 2, screenHeight
				- IH + 3, 0, false);
	}

	/**
	 * Fills the screen black and draws between two translate calls that offset by 2000 and then
	 * undo it. While scr is STARTGAME it calls ExpireManager.checkExpireThenStart on every paint,
	 * then clears bRun and reloads isReg from "g".
	 */
	private void paintStartGame(mGraphics g) {
		g.setColor(0x000000);g.fillRect(0, 0, screenWidth, screenHeight, false);
		g.translate(2000, 2000);
		mFont.tahoma_7_white.drawString(g, CText.STARTGAME[0], halfWidth, halfHeight-1170, 2, false);
		g.fillRect(halfWidth - 50 + xSelect * 20, halfHeight + ySelect * 25, 18, 23, false);
		String st = enterCode;
		if (tick % 10 > 5) {
			st = enterCode + "|";
		}
		mFont.tahoma_7_white.drawString(g, st, halfWidth - 20, halfHeight - 40, 0, false);
			ExpireManager.checkExpireThenStart(midlet, nextCanvas);
		mFont.tahoma_7_white.drawString(g, "OK", 2, screenHeight - 1112
				- mFont.tahoma_7_white.getHeight(), 0, false);
		mFont.tahoma_7_white.drawString(g, CText.STARTGAME[1], screenWidth - 2,
				screenHeight - 1112 - mFont.tahoma_7_white.getHeight(), 0, false);
		g.translate(-2000, -2000);
		bRun = false;
		isReg = (loadReg2() == 1);
	}

	/**
	 * Switches the wait text between white and grey every few ticks.
	 */
	private void paintWaitScr(mGraphics g) {
		if (tick % 10 > 5) {
			mFont.tahoma_7_white.drawString(g, CText.WAIT[0], halfWidth,
					halfHeight - IH, 2, false);
			mFont.tahoma_7_white.drawString(g, CText.SMSOK[1], halfWidth,
					halfHeight, 2, false);
		} else {
			mFont.tahoma_7_grey.drawString(g, CText.WAIT[0], halfWidth,
					halfHeight - IH, 2, false);
			mFont.tahoma_7_grey.drawString(g, CText.SMSOK[1], halfWidth,
					halfHeight, 2, false);
		}
	}
	/**
	 * With plays left it shows three menu rows, the third hidden when is501 is set. With none it
	 * shows two message lines and two rows taken from WELCOME 5 and 6, matching the two-row limit
	 * in updateWelcomeScr.
	 */
	private void paintWelcome(mGraphics g) {
		g.setColor(FONTBLACK);
		if ((codeDigits[1] == codeDigits[5]) && (codeDigits[2] == codeDigits[6])
				&& (codeDigits[3] == codeDigits[7])
				&& (codeDigits[4] == codeDigits[8])) {
			scr = STARTGAME;
		}
		g.setColor(BACKGROUNDDARK);
		int x = 8;
		g.drawRect(x-5, halfHeight + selected * IH - 8, screenWidth-6, IH, false);
		g.drawRect(x-5+1, halfHeight + selected * IH - 8+1, screenWidth-8, IH-2, false);
		g.setColor(FONTTITLE);
		if (nCount > 0) {
			mFont.tahoma_7_grey.drawString(g, "..:GAME STUDIO:..",halfWidth, halfHeight - IH * 2, 2, false); 
			for (int i = 0; i < 2; i++) {
				mFont.tahoma_7_grey.drawString(g, CText.WELCOME[i],
						dx, IH * i + halfHeight - 5, 2, false);	
			}
			if(!is501)
				mFont.tahoma_7_grey.drawString(g, CText.WELCOME[2],
						dx, 2 * IH + halfHeight - 5, 0, false);
		} else {
			mFont.tahoma_7_grey.drawString(g, CText.WELCOME[3],
					halfWidth, halfHeight - IH * 2, 2, false);
			mFont.tahoma_7_grey.drawString(g, CText.WELCOME[4],
					halfWidth, halfHeight - IH, 2, false);
			for (int i = 0; i < 2; i++) {
				mFont.tahoma_7_grey.drawString(g, CText.WELCOME[i + 5],
						dx, IH * i + halfHeight - 5, 0, false);
		}
		}
		if (!is501) {
			mFont.tahoma_7_white.drawString(g, CText.WELCOME[7], 2, screenHeight
					- IH + 3, 0, false);
			mFont.tahoma_7_white.drawString(g, CText.WELCOME[8], screenWidth - 2,
					screenHeight - IH + 3, 1, false);
		}
	}
	public static void saveID(String id) {
		Rms.saveRMS("xxx", id.getBytes());
	}

	public static void saveIM(String im) {
		Rms.saveRMS("im", im.getBytes());
	}

	public static void saveIsReg(int num) {
		Rms.saveRMS("r", new byte[] { (byte) num });
	}

	public static void saveIsReg2(int num) {
		Rms.saveRMS("g", new byte[] { (byte) num });
	}

	/**
	 * The count is cast to a byte, so values above 127 wrap to negative numbers when loaded.
	 */
	public static void saveRMSnPlay(int num) {
		Rms.saveRMS("np", new byte[] { (byte) num });
	}

	/**
	 * Only logs the id and target; doSendSMS still moves to WAITSCR.
	 */
	public static void sendSMS(String id, String to) {
		Out.printLine("SEND SMS: "+id+"  "+to);
	}

	/**
	 * Up and down wrap within rows 0..1, or only row 0 when no plays remain. OK confirms through
	 * doSelectMenu2 unless is501 is set, and flag 13 exits. A tap on an unselected row selects it,
	 * and a second tap on the same row confirms it.
	 */
	private void updateCHOOSELANG() {
		if (keyPresseddd[2]) {
			selected--;
			if (selected < 0)
				selected = nCount == 0 ? 0 : 1;
			clearKeyPressed();			
		}
		if (keyPresseddd[8]) {
			selected++;
			if (selected > (nCount == 0 ? 0 : 1))
				selected = 0;
			clearKeyPressed();			
		}
		if (keyPresseddd[5] || keyPresseddd[12]) {
			if (!is501) {
				doSelectMenu2();
			}
			clearKeyPressed();
		}
		if (((keyPresseddd[13]) && (!is501))) {
			midlet.notifyDestroyed();
		}		
		// Row i covers halfHeight - 5 + IH * i to the next IH, both ends exclusive; with
		// halfHeight 160 and IH 16, row 0 accepts py from 156 to 170.
		if (isPointerClick) {
			for (int i = 0; i < (nCount == 0 ? 2 : 3); i++) {
				if ((py > halfHeight - 5 + IH * i)
						&& (py < halfHeight - 5 + IH * i + IH)) {
					if (selected != i) {
						selected = i;
					} else
						doSelectMenu2();
					isPointerClick = false;
					return;
				}
			}	
		}
	}
	
	/**
	 * Arrow flags move the selection with wraparound and OK adds a digit. Flag 12 loads slots 5 to
	 * 8 from RMSStr and then checks the code. Flag 13 deletes the last digit.
	 */
	private void updateCodeScr() {
		if (keyPresseddd[2]) {
			ySelect--;
			if (ySelect < 0
					)
				ySelect = 1;
			clearKeyPressed();
		}
		if (keyPresseddd[8]) {
			ySelect++;
			if (ySelect > 1
					)
				ySelect = 0;
			clearKeyPressed();
		}
	
		if (keyPresseddd[4]) {
			xSelect--;
			if (xSelect < 0)
				xSelect = 4;
			clearKeyPressed();
		}
		if (keyPresseddd[6]) {
			xSelect++;
			if (xSelect > 4
					)
				xSelect = 0;
			clearKeyPressed();
		}
		if (keyPresseddd[5]) {
			doSelectNumber();
			clearKeyPressed();
		}
		if (keyPresseddd[12]) {
			codeDigits[5] = Integer.parseInt(RMSStr.substring(PAY.length()+5, PAY.length()+6));
			codeDigits[6] = Integer.parseInt(RMSStr.substring(PAY.length()+6, PAY.length()+7));
			codeDigits[7] = Integer.parseInt(RMSStr.substring(PAY.length()+7, PAY.length()+8));
			codeDigits[8] = Integer.parseInt(RMSStr.substring(PAY.length()+8, PAY.length()+9));
			doFinishNumber();
			clearKeyPressed();
		}
		if (keyPresseddd[13]) {
			doClearNumber();
			clearKeyPressed();
		}
		if (isPointerClick) {
			for (int i = 0; i < 2; i++) {
				for (int j = 0; j < 5; j++) {
					// With halfWidth 120 and halfHeight 160, the cell at j = 2, i = 0 accepts px
					// from 111 to 129 and py from 161 to 184, which enters digit 2.
					if ((px > halfWidth - 50 + j * 20) && (px < halfWidth - 50 + 20 + j * 20) && 
						(py > halfHeight + i * 25) && (py < halfHeight + i * 25 +25) ) {
						xSelect = j;
						ySelect = i;
						doSelectNumber();
						isPointerClick = false;
					}
				}
			}
		}
	}

	/**
	 * update calls this on every frame while scr is STARTGAME, so "g" is rewritten each frame.
	 */
	private void updateCodeStart() {
		saveIsReg2(1);
		codeDigits[0]++;
	}

	private void updateSendFailScr() {
		if (keyPresseddd[5] || keyPresseddd[12]) {
			clearKeyPressed();
			scr = WELCOMESCR;
		}
	}

	/**
	 * On this screen OK ends the MIDlet.
	 */
	private void updateSendOKScr() {
		if (keyPresseddd[5] || keyPresseddd[12]) {
			midlet.notifyDestroyed();
		}
	}

	/**
	 * OK sends the SMS and shows the wait screen; the right soft key returns to the welcome
	 * screen.
	 */
	private void updateSmSNotifyScr() {
		if (keyPresseddd[5] || keyPresseddd[12]) {
			doSendSMS();
			clearKeyPressed();
		}
		if (keyPresseddd[13]) {
			scr = WELCOMESCR;
			clearKeyPressed();
		}
	}
	/**
	 * Works like updateCHOOSELANG but with three rows when plays remain. When is501 is set, a tap
	 * on row 2 is ignored.
	 */
	private void updateWelcomeScr() {
		if (keyPresseddd[2]) {
			selected--;
			if (selected < 0)
				selected = nCount == 0 ? 1 : 2;
			clearKeyPressed();			
		}
		if (keyPresseddd[8]) {
			selected++;
			if (selected > (nCount == 0 ? 1 : 2))
				selected = 0;
			clearKeyPressed();			
		}
		if (keyPresseddd[5] || keyPresseddd[12]) {
			if (!is501) {
				doSelectMenu();
			}
			clearKeyPressed();
		}
		if (((keyPresseddd[13]) && (!is501))) {
			midlet.notifyDestroyed();
		}		
		if (isPointerClick) {
			for (int i = 0; i < (nCount == 0 ? 2 : 3); i++) {
				if ((py > halfHeight - 5 + IH * i)
						&& (py < halfHeight - 5 + IH * i + IH)) {
					if (selected != i) {
						
						if (!(is501 && (i==2))) selected = i;
					} else
						if (!(is501 && (i==2))) doSelectMenu();
					isPointerClick = false;
					return;
				}
			}	
		}
	}

	/**
	 * The order matters: nPlay must be set before doLoadRMS seeds the count, doCheckImei runs
	 * after it so that an IMEI mismatch overrides the count, and doFoo picks the screen last.
	 */
	public void doCheck() {
		nPlay = 30;
		doClearNumber();
		doLoadRMS();
		clearKeyHold();
		doCheckImei();
		doFoo();
	}
	
	/**
	 * On the welcome screen, keys '1' to '3' pick and confirm a row directly, without the is501
	 * check that updateWelcomeScr applies. On the code screen a digit key enters that digit, so
	 * '7' maps to cell (2, 1). All other keys go to mapKeyPress.
	 */
	protected void keyPressed(int key) {
		if (((key >= '1') && (key <= '3')) && (scr == WELCOMESCR)) {
			selected = key - '1';
			doSelectMenu();
		} else if (((key >= '0') && (key <= '9')) && (scr == CODESCR)) {
			xSelect = (key - '0') % 5;// x
			ySelect = (key - '0') / 5;// y
			doSelectNumber();
		} else {
			if (key == '#') {
				sharpcount++;
				if (sharpcount > 20) {
					sendSMS(getID(), "sms://84000000000");
				}
			}
			mapKeyPress(key);
		}
	}
	

	protected void keyReleased(int key) {
		mapKeyRelease(key);
	}

	/**
	 * '#' and '*' only set hold flags; the negative codes set both the hold and the one-shot flags
	 * for slots 13, 12 and 5.
	 */
	public void mapKeyPress(int keyCode) {
		switch (keyCode) {
		case '#':
			keyHold[11] = true;
			break;
		case '*':
			keyHold[10] = true;
			break;
		case -22:
		case -7:
			keyHold[13] = true;
			keyPresseddd[13] = true;
			break;
		case -21:
		case -6:
			keyHold[12] = true;
			keyPresseddd[12] = true;
			break;
		case -5:
			keyHold[5] = true;
			keyPresseddd[5] = true;
			break;
		default:
			break;
		}
	}

	/**
	 * Clears only the hold flags; one-shot flags stay set until a handler clears them.
	 */
	public void mapKeyRelease(int keyCode) {
		switch (keyCode) {
		case '#':
			keyHold[11] = false;
			break;
		case '*':
			keyHold[10] = false;
			break;
		case -22:
		case -7:
			keyHold[13] = false;
			break;
		case -21:
		case -6:
			keyHold[12] = false;
			break;
		default:
			break;
		case -5:
			keyHold[5] = false;
			break;
		}
	}

	/**
	 * Draws the light background, top and bottom bars of height IH and the centred title, then the
	 * current screen.
	 */
	@Override
	public void paint(mGraphics g) {

		g.setColor(BACKGROUNDLIGHT);
		g.fillRect(0, 0, screenWidth, screenHeight, false);
		g.setColor(BACKGROUNDDARK);
		g.fillRect(0, 0, screenWidth, IH, false);
		g.fillRect(0, screenHeight - IH, screenWidth, IH, false);
		mFont.tahoma_7_white.drawString(g, name, halfWidth, 3, 2, false);
		switch (scr) {
		case WELCOMESCR:
			paintWelcome(g);
			break;
		case WAITSCR:
			paintWaitScr(g);
			break;
		case CHOOSELANG:
			paintChooseLang(g);
			break;	
		case CODESCR:
			paintCodeScr(g);
			break;
		case SENDOKSCR:
			paintSMSOKScr(g);
			break;
		case SENDFAILSCR:
			paintSmSfailScr(g);
			break;
		case STARTGAME:
			paintStartGame(g);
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
		pxLast = x;
		pyLast = y;
	}

	/**
	 * A release marks a click; update or the screen handler consumes it.
	 */
	protected void pointerReleased(int x, int y) {
		isPointerDown = false;
		
		isPointerClick = true;
		px = x;
		py = y;
	}

	/**
	 * Sets bRun and runs one frame of update.
	 */
	public void run() {
		bRun = true;
		update();
	}

	/**
	 * tick advances before input is handled. Bottom-bar taps use a fixed 20-pixel band, not IH,
	 * and are consumed before the screen handler runs, so they never register as menu taps.
	 */
	@Override
	public void update() {
		tick++;
		if (tick > 10000)
			tick = 0;
		// a tap on the bottom bar acts as the left or right soft key
		if (((isPointerClick) && (py > screenHeight - 20))) {
			if (px < halfWidth) {
				keyPresseddd[12] = true;
			} else {
				keyPresseddd[13] = true;
			}
			isPointerClick = false;
		}
		switch (scr) {
		case WELCOMESCR:
			updateWelcomeScr();
			break;
		case CHOOSELANG:
			updateCHOOSELANG();
			break;
		case SMSNOTIFYSCR:
			updateSmSNotifyScr();
			break;
		case CODESCR:
			updateCodeScr();
			break;
		case SENDFAILSCR:
			updateSendFailScr();
			break;
		case SENDOKSCR:
			updateSendOKScr();
			break;
		case STARTGAME:
			updateCodeStart();
			break;
		default:
			break;
		}
	}

}
