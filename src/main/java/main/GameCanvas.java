/*
 * Runs the game's Android canvas as a hub of static state: screen size, key and pointer flags, and
 * the current screen, popup, menu and dialog. initGame measures the display, sets touch flags,
 * starts sound and resources and shows the map screen. Input callbacks write key and pointer
 * flags. update() and paint() pass those flags to the active layers in a fixed order. Static
 * helpers format time and money, load images with fallbacks and make HTTP GET and POST calls;
 * sendPuchase reports an in-app purchase to a server and consumes it when the server answers "1".
 */
package main;

import android.content.Context;

import inappPurchase.AndroidInappBilling;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import lib.MySound;
import lib.Out;
import lib.TCanvas;
import lib.GMath;
import lib.mGraphics;
import lib.mVector;

import lib2.IActionListener;
import lib3.CRes;

import popup.MyDialog;
import popup.MyMenu;
import popup.MyPopup;

import screen.GameScr;
import screen.MapScr;
import screen.MyScreen;

public class GameCanvas extends TCanvas implements Runnable, IActionListener {
	public static int keyAsciiPress;
	static boolean bRun;
	static Image imgSignal;

	public static GameCanvas instance;
	public static boolean isTouch = false;
	public static boolean isTouchControl;
	public static boolean isTouchControlSmallScreen;
	public static boolean isTouchControlLargeScreen;
	public static boolean lowGraphic = false;
	public static boolean isMoveNumberPad = true;
	public static boolean isGPRS = true;

	/**
	 * Fourteen slots indexed as mapKeyPress assigns them: digits 0, 1, 3, 7, 9 use their own
	 * index, 2/4/6/8 are directions, 5 is fire, 10 is '*', 11 is '#', and 12/13 are the soft keys.
	 */
	public static boolean[] keyPressed = new boolean[14];
	public static boolean[] keyReleased = new boolean[14];
	public static boolean[] keyHold = new boolean[14];

	/**
	 * Per-pointer state for up to two pointers; index 0 and 1 are the only slots the pointer
	 * callbacks write.
	 */
	public static boolean[] isPointerDown = new boolean[2];
	public static boolean[] isPointerClick = new boolean[2];
	public static boolean[] isPointerJustRelease = new boolean[2];
	public static int[] px = new int[2];
	public static int[] py = new int[2];
	public static int[] pxFirst = new int[2];
	public static int[] pyFirst = new int[2];
	public static int[] pxLast = new int[2];
	public static int[] pyLast = new int[2];

	public static byte JAVA = 0;
	public static byte UNITY = 1;
	public static byte IOS = 2;
	public static byte ANDROID = 3;
	public static byte ANDROID_PLAY = 5;
	public static byte WINPHONE = 6;
	public static byte DEVICE = ANDROID;
	public static final Object LOCK = new Object();

	public static int curPos = 0;

	public static byte CLOSE = -1;
	public static byte OPEN = 1;
	public static byte NOTHING = 0;
	public static byte DEBUG = 0;
	public static byte RELEASE = 1;
	public static byte TYPE_BUILD = RELEASE;

	public static boolean csWait;
	public static int w, h, hw, hh;
	public static int wd3, hd3, w2d3, h2d3, w3d4, h3d4, wd6, hd6;
	static boolean isShowErrorForm = false;

	public static int requestLoseCount;
	public static boolean isConnectFail;
	public static boolean isDisconnect = false;

	public static boolean isSendProfile = false;
	public static int gameTick;
	public static int[] bgSpeed;
	public static boolean isHeapSizeSmall = false;

	public static Image[] imgBG;
	public static int[] imgBGWidth;

	public static int typeBg = -1;

	public static int idMaxEff = 0;
	public static int idMaxMob = 0;
	public static int idMaxObs = 0;
	public static int sizeMaxEffW = 0;
	public static int sizeMaxEffH = 0;
	public static int sizeMaxObsW = 0;
	public static int sizeMaxObsH = 0;
	public static int sizeMaxMobW = 0;
	public static int sizeMaxMobH = 0;
	public static int imageEff = 0;
	public static int imageObs = 0;
	public static int imageMob = 0;

	public static boolean resetToLoginScr;
	public static MyScreen currentScreen;
	public static MyPopup currentPopup;
	public static MyMenu menu;
	public static MyDialog currentDialog;
	public mGraphics g = new mGraphics();

	static HttpURLConnection httpConn;

	static long lastTimePress = 0;
	public static boolean isBB = false;
	public static boolean isBlackScreen;
	public static mVector listText = new mVector();
	public static Vector flyTexts = new Vector();
	public static String testImageMap = "";
	public static int totalMap = 0;
	public static int cmdBarX, cmdBarY, cmdBarW, cmdBarLeftW, cmdBarCenterW, cmdBarRightW, cmdBarH;
	public static int hpBarY, hpBarX, hpBarW, hpBarH, girlHPBarY;
	public static int moneyPosX, lvPosX, expBarW;

	public static int skyColor;
	public static String test = "";

	public static boolean[] isPointerJustDown = new boolean[2];
	public static Random r = new Random();

	/**
	 * Keeps only the newest ten entries: once an add pushes the size to eleven, the oldest (index
	 * 0) is dropped.
	 */
	public static void addText(String txt) {
		listText.addElement(txt);
		if (listText.size() > 10) {
			listText.removeElementAt(0);
		}
	}

	public static void destroy() {
		GameMidlet.instance.notifyDestroyed();
	}

	public static void clearAllPointerEvent() {
		for (int i = 0; i < GameCanvas.isPointerDown.length; i++) {
			GameCanvas.isPointerClick[i] = false;
			GameCanvas.isPointerDown[i] = false;
			GameCanvas.isPointerJustDown[i] = false;
			GameCanvas.isPointerJustRelease[i] = false;
		}
	}

	public GameCanvas(Context context) {
		super(context);
		initGame();
	}

	public GameCanvas() {
		initGame();
	}

	public static void gc() {
		Runtime.getRuntime().gc();
	}

	public static String getPlatform() {
		return System.getProperty("microedition.platform");
	}

	public static int getHSend() {
		return 240;
	}

	public static int getWSend() {
		return 240;
	}

	public void start() {
		new Thread(this).start();
	}

	/**
	 * Sets the touch flags from the width. At w = 240, isTouchControl and
	 * isTouchControlSmallScreen are both set; at w = 320 and up, the large-screen flag replaces
	 * the small one. Only hw and hh are derived here; the fractional sizes need initGameCanvas.
	 */
	public void initGame() {
		Out.printLine("initGame");
		w = getWidthz();
		h = getHeightz();
		hw = w / 2;
		hh = h / 2;
		if (hasPointerEvents()) {
			isTouch = true;
			if (w >= 240) {
				isTouchControl = true;
			}
			if (w < 320) {
				isTouchControlSmallScreen = true;
			}
			if (w >= 320) {
				isTouchControlLargeScreen = true;
			}
		}
		
		// instance is assigned before the screens start, so code they run that calls gI() gets
		// this object and does not build a second canvas.
		instance = this;
		System.gc();
		MySound.init(6, 1);
		CRes.init();

		GameScr.gI().doCheck();
		MapScr.gI().show();
	}

	/**
	 * Recomputes every size derived from the current width and height; call it again after the
	 * display size changes so the fractions stay in step with w and h.
	 */
	public void initGameCanvas() {
		w = getWidthz();
		h = getHeightz();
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
	}

	public int getWidthL() {
		return getWidth();
	}

	public int getHeightL() {
		return getHeight();
	}

	public static long getTime() {
		return System.currentTimeMillis();
	}

	/**
	 * True once 800 ms or more have passed since the last key press or pointer press, because both
	 * of those set lastTimePress.
	 */
	public static boolean isHoldPress() {
		return System.currentTimeMillis() - lastTimePress >= 800;
	}

	/**
	 * Splits seconds into days, hours, minutes and seconds. Zero parts are dropped, except that
	 * hours and minutes show "00" when a larger part exists. For example, 3600 gives "1h00'" and 0
	 * gives an empty string.
	 */
	public static String getTextTime(int t) {
		int d, h, m, s;
		d = t / 86400;
		h = (t - d * 24 * 3600) / 3600;
		m = (t - d * 24 * 3600 - h * 3600) / 60;
		s = t - d * 24 * 3600 - h * 3600 - m * 60;
		String result = "";
		if (d > 0) {
			result += d + "ng\u00c3\u00a0y";
		}
		if (h > 0) {
			result += h + "h";
		} else if (d > 0) {
			result += "00" + "h";
		}
		if (m > 0) {
			result += m + "\'";
		} else if (d > 0 || h > 0) {
			result += "00" + "\'";
		}
		if (s > 0) {
			result += s + "\"";
		}
		return result;
	}

	/**
	 * Always yields h:m:s with "00" for zero fields, but non-zero fields are not padded: 65 gives
	 * "00:1:5". A day prefix is added only when days > 0.
	 */
	public static String getTimeFromS(int t) {
		int d, h, m, s;
		d = t / 86400;
		h = (t - d * 24 * 3600) / 3600;
		m = (t - d * 24 * 3600 - h * 3600) / 60;
		s = t - d * 24 * 3600 - h * 3600 - m * 60;
		String result = "";
		if (d > 0) {
			result += d + " ng\u00c3\u00a0y ";
		}
		if (h > 0) {
			result += h + ":";
		} else {
			result += "00" + ":";
		}
		if (m > 0) {
			result += m + ":";
		} else {
			result += "00" + ":";
		}
		if (s > 0) {
			result += s;
		} else {
			result += "00";
		}
		return result;
	}

	/**
	 * Builds the groups from the right, three digits at a time, zero-padding each one. For
	 * example, 1234567 gives ".567", then ".234.567", then "1.234.567"; 1005 gives "1.005". The
	 * loop count money/1000+1 is always enough because the loop breaks once the remainder is below
	 * 1000.
	 */
	public static String getMoneys(int money) {
		int n = (money / 1000) + 1;
		String str = "";
		for (int i = 0; i < n; i++) {
			if (money < 1000) {
				str = money + str;
				break;
			}
			int a = money % 1000;
			if (a == 0) {
				str = ".000" + str;
			} else if (a < 10) {
				str = ".00" + a + str;
			} else if (a < 100) {
				str = ".0" + a + str;
			} else {
				str = "." + a + str;
			}
			money = money / 1000;
		}
		return str;
	}

	/**
	 * Joins the two formatted amounts with " - " only when both are positive; returns an empty
	 * string when neither is.
	 */
	public static String getPriceMoney(int xu, int luong) {
		String result = "";
		if (xu > 0) {
			result += getMoneys(xu) + "Xu";
		}
		if (luong > 0) {
			if (xu > 0) {
				result += " - ";
			}
			result += getMoneys(luong) + "L\u00c6\u00b0\u00e1\u00bb\u00a3ng";
		}
		return result;
	}

	/**
	 * pxLast is set only on press, so this is the offset from the current point back to the press
	 * point. Pressing at x=100 and dragging to 130 gives -30.
	 */
	public static int dx(int i) {
		return (pxLast[i] - px[i]);
	}

	public static int dy(int i) {
		return (pyLast[i] - py[i]);
	}

	/**
	 * Records an ASCII code only for digits, the 'A'..'z' range (which includes the symbols
	 * between 'Z' and 'a'), backspace, line feed, carriage return and space; the code is still
	 * mapped to a key slot either way.
	 */
	protected void keyPressed(int keyCode) {
		lastTimePress = System.currentTimeMillis();
		if (keyCode >= '0' && keyCode <= '9' || keyCode >= 'A' && keyCode <= 'z' || keyCode == 10 || keyCode == 8
				|| keyCode == 13 || keyCode == 32) {
			keyAsciiPress = keyCode;
		}
		mapKeyPress(keyCode);
	}

	/**
	 * currentScreen must be non-null here, since it receives the raw code before mapping. Each
	 * recognised code sets both the hold flag and the one-shot pressed flag for its slot; codes
	 * not listed only reach the screen.
	 */
	public void mapKeyPress(int keyCode) {
		currentScreen.keyPress(keyCode);
		switch (keyCode) {
			case '1':
				keyHold[1] = true;
				keyPressed[1] = true;
				break;
			case -38:
			case -1:
				keyHold[2] = true;
				keyPressed[2] = true;
				break;
			case '3':
				keyHold[3] = true;
				keyPressed[3] = true;
				break;
			case -3:
				keyHold[4] = true;
				keyPressed[4] = true;
				break;
			case -5:
			case 10:
				keyHold[5] = true;
				keyPressed[5] = true;
				break;
			case -4:
				keyHold[6] = true;
				keyPressed[6] = true;
				break;
			case '7':
				keyHold[7] = true;
				keyPressed[7] = true;
				break;
			case -39:
			case -2:
				keyHold[8] = true;
				keyPressed[8] = true;
				break;
			case '9':
				keyHold[9] = true;
				keyPressed[9] = true;
				break;
			case '*':
				keyHold[10] = true;
				keyPressed[10] = true;
				break;
			case '0':
				keyHold[0] = true;
				keyPressed[0] = true;
				break;
			case '#':
				keyHold[11] = true;
				keyPressed[11] = true;
				break;
			case -21:
			case -6:
				keyHold[12] = true;
				keyPressed[12] = true;
				break;
			case -22:
			case -7:
				keyHold[13] = true;
				keyPressed[13] = true;
				break;
		}
	}

	protected void keyReleased(int keyCode) {
		keyAsciiPress = 0;
		mapKeyRelease(keyCode);
	}

	/**
	 * Direction slots 2, 4, 6 and 8 only clear their hold flag and never set keyReleased, so code
	 * that watches keyReleased for those slots will not see them.
	 */
	public void mapKeyRelease(int keyCode) {
		switch (keyCode) {
			case '1':
				keyHold[1] = false;
				keyReleased[1] = true;
				break;
			case '3':
				keyHold[3] = false;
				keyReleased[3] = true;
				break;
			case -38:
			case -1:
				keyHold[2] = false;
				break;
			case -3:
				keyHold[4] = false;
				break;
			case -5:
			case 10:
				keyHold[5] = false;
				keyReleased[5] = true;
				break;
			case -4:
				keyHold[6] = false;
				break;
			case '7':
				keyHold[7] = false;
				keyReleased[7] = true;
				break;
			case -39:
			case -2:
				keyHold[8] = false;
				break;
			case '9':
				keyHold[9] = false;
				keyReleased[9] = true;
				break;
			case '*':
				keyHold[10] = false;
				keyReleased[10] = true;
				break;
			case '0':
				keyHold[0] = false;
				keyReleased[0] = true;
				break;
			case '#':
				keyHold[11] = false;
				keyReleased[11] = true;
				break;
			case -21:
			case -6:
				keyHold[12] = false;
				keyReleased[12] = true;
				break;
			case -22:
			case -7:
				keyHold[13] = false;
				keyReleased[13] = true;
				break;
		}
	}

	/**
	 * gameTick wraps to 0 after passing 10000, so modulo checks on it keep working. While a dialog
	 * is open, only the dialog reads keys; the screen, menu and popup still run update() so they
	 * keep animating.
	 */
	public void update() {
		gameTick++;
		if (gameTick > 10000) {
			gameTick = 0;
		}
		if (GameCanvas.currentDialog != null) {
			GameCanvas.currentDialog.updateKey();
		}
		if (GameCanvas.currentDialog != null) {
			GameCanvas.currentDialog.update();
		}
		if (GameCanvas.currentScreen != null && GameCanvas.currentDialog == null) {
			GameCanvas.currentScreen.updateKey();
		}
		if (GameCanvas.currentScreen != null) {
			GameCanvas.currentScreen.update();
		}
		if (GameCanvas.menu != null && GameCanvas.currentDialog == null) {
			GameCanvas.menu.updateKey();
		}
		if (GameCanvas.menu != null) {
			GameCanvas.menu.update();
		}
		if (GameCanvas.currentPopup != null && GameCanvas.currentDialog == null) {
			GameCanvas.currentPopup.updateKey();
		}
		if (GameCanvas.currentPopup != null) {
			GameCanvas.currentPopup.update();
		}
		if ((gameTick % 20) == 10 && (byte) (Runtime.getRuntime().freeMemory() / 1024) < 100) {
			System.gc();
		}
	}

	int count = 1;

	/**
	 * A drag of 10 px or more in either axis from the press point cancels the click, so a release
	 * after that movement is not treated as a tap. curPos cycles 0 to 3 on each drag event.
	 */
	protected void onPointerDragged(int x, int y, int index) {
		if (index < 2) {
			if (GMath.abs(x - pxLast[index]) >= 10 || GMath.abs(y - pyLast[index]) >= 10) {
				isPointerClick[index] = false;
			}
			px[index] = x;
			py[index] = y;
			curPos++;
			if (curPos > 3) {
				curPos = 0;
			}
		}
	}

	/**
	 * The bounds are inclusive on both edges, so the rectangle is w+1 by h+1 pixels. It matches
	 * while the pointer is down and also in the frame the pointer is released.
	 */
	public static boolean isPointer(int x, int y, int w, int h, int index) {
		return (isPointerDown[index] || isPointerJustRelease[index]) && px[index] >= x && px[index] <= x + w
				&& py[index] >= y && py[index] <= y + h;
	}

	public static boolean isPointerHoldIn(int x, int y, int w, int h, int index) {
		return (isPointerDown[index] || isPointerJustRelease[index]) && px[index] >= x && px[index] <= x + w
				&& py[index] >= y && py[index] <= y + h;
	}

	/**
	 * Tests only the last known position and ignores whether the pointer is down, so a point from
	 * an old touch can still match.
	 */
	public static boolean isPoint(int x, int y, int w, int h, int index) {
		return px[index] >= x && px[index] <= x + w && py[index] >= y && py[index] <= y + h;
	}

	/**
	 * Starts a gesture: clears any pending release and resets the first, last and current
	 * positions to the press point, which is the reference dx/dy and onPointerDragged measure
	 * from.
	 */
	protected void onPointerPressed(int x, int y, int index) {
		isPointerJustRelease[index] = false;
		isPointerJustDown[index] = true;
		isPointerDown[index] = true;
		isPointerClick[index] = true;
		lastTimePress = System.currentTimeMillis();
		pxFirst[index] = x;
		pyFirst[index] = y;
		pxLast[index] = x;
		pyLast[index] = y;
		px[index] = x;
		py[index] = y;
	}

	/**
	 * isPointerDown is not cleared here; the release is signalled only through
	 * isPointerJustRelease and the final coordinates.
	 */
	protected void onPointerReleased(int x, int y, int index) {
		isPointerJustRelease[index] = true;
		px[index] = x;
		py[index] = y;
	}

	public static void clearKeyHold() {
		for (int i = 0; i < keyHold.length; i++) {
			keyHold[i] = false;
		}
	}

	/**
	 * Also clears the pointer-release flags, so a release is consumed at the same moment as the
	 * one-shot key presses.
	 */
	public static void clearKeyPressed() {
		for (int i = 0; i < keyPressed.length; i++) {
			keyPressed[i] = false;
		}
		for (int index = 0; index < 2; index++) {
			isPointerJustRelease[index] = false;
		}
	}

	public static void clearKeyReleased() {
		for (int i = 0; i < keyReleased.length; i++) {
			keyReleased[i] = false;
		}
	}

	protected void sizeChanged(int w, int h) {
	}

	/**
	 * Layers are drawn as screen, popup, menu, then dialog, so the dialog is on top. Resetting the
	 * translation and clip before and after stops offsets left by one layer from shifting the next
	 * frame.
	 */
	protected void paint(Graphics g) {
		this.g.g = g;
		resetTrans(this.g);
		if (GameCanvas.currentScreen != null) {
			GameCanvas.currentScreen.paint(this.g);
		}
		if (GameCanvas.currentPopup != null) {
			GameCanvas.currentPopup.paint(this.g);
		}
		if (GameCanvas.menu != null) {
			GameCanvas.menu.paint(this.g);
		}
		if (GameCanvas.currentDialog != null) {
			GameCanvas.currentDialog.paint(this.g);
		}

		resetTrans(this.g);
	}

	/**
	 * Undoes any accumulated translation and restores a full-screen clip using the static w and h.
	 */
	public static void resetTrans(mGraphics g) {
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, w, h);
	}

	/**
	 * Tries three sources in turn: the x4 asset, then the asset for the current zoom level, then
	 * the x1 asset scaled by the zoom level. Load errors are swallowed, so the result is null only
	 * if all three fail.
	 */
	public static Image loadImage(String filePath) {
		Image img = loadImageX4(filePath);
		if (img == null) {
			String zoomPath = "/x" + mGraphics.zoomLevel + filePath;
			try {
				img = Image.createImage(zoomPath);
			} catch (IOException ex) {
			}
			if (img == null) {
				img = loadImageX1(filePath);
			}
		}
		return img;
	}

	public static Image loadImageX(String filePath) {
		filePath = "/x" + mGraphics.zoomLevel + filePath;
		Image img = null;
		try {
			img = Image.createImage(filePath);
		} catch (IOException ex) {
		}
		return img;
	}
	
	public static Image loadImageX1(String filePath) {
		filePath = "/x1" + filePath;
		Image img = null;
		try {
			img = Image.createImage(filePath, mGraphics.zoomLevel);
		} catch (IOException ex) {
		}
		return img;
	}

	public static Image loadImageX4(String filePath) {
		filePath = "/x4" + filePath;
		Image img = null;
		try {
			img = Image.createImageX4(filePath);
		} catch (IOException ex) {
		}
		return img;
	}

	/**
	 * Returns a stream only for an HTTP 200 response; any other status, a non-HTTP URL or an I/O
	 * error gives null. The connection is kept in the static httpConn so readUrl can disconnect
	 * it, which means overlapping calls share that one field.
	 */
	private static InputStream openHttpConnection(String urlString) {
		InputStream in = null;
		int response = -1;
		try {
			URL url = new URL(urlString);
			URLConnection conn = url.openConnection();

			if (!(conn instanceof HttpURLConnection))
				throw new IOException("URL is not an Http URL");

			httpConn = (HttpURLConnection) conn;
			httpConn.setAllowUserInteraction(false);
			httpConn.setInstanceFollowRedirects(true);
			httpConn.setRequestMethod("GET");
			httpConn.connect();
			response = httpConn.getResponseCode();
			if (response == HttpURLConnection.HTTP_OK) {
				in = httpConn.getInputStream();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return in;
	}

	/**
	 * Reads the whole body in 4 KB chunks and decodes it with the platform default charset. Any
	 * exception, including a null stream from a failed request, is caught and yields null.
	 */
	public static String readUrl(String url) {
		try {
			InputStream in = openHttpConnection(url);
			String st;
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024 * 4];
			while (true) {
				int read = in.read(buffer);
				if (read == -1) {
					break;
				}
				b.write(buffer, 0, read);
			}
			byte[] b1 = b.toByteArray();
			st = new String(b1);
			if (in != null) {
				in.close();
				httpConn.disconnect();
			}
			return st;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The result is in the range minValue (inclusive) to maxValue (exclusive); maxValue must be
	 * greater than minValue, because Random.nextInt rejects a bound of zero or less.
	 */
	public static int random(int minValue, int maxValue) {
		return r.nextInt(maxValue - minValue) + minValue;
	}

	/**
	 * Only action id 8885 is handled, and it ends the app through the midlet; every other id does
	 * nothing.
	 */
	public void perform(int idAction) {
		switch (idAction) {
			case 8885:
				destroy();
				break;
		}
	}

	/**
	 * Creates a canvas lazily with the no-argument constructor, which runs initGame as part of
	 * construction.
	 */
	public static GameCanvas gI() {
		if (instance == null) {
			instance = new GameCanvas();
		}
		return instance;
	}

	public int timeOut;

	public static void systemGc() {
		System.gc();
	}

	public static void connect(String url, int port) {

	}

	public static void connect() {
	}

	/**
	 * URL-encodes each key and value as UTF-8 and joins them as key=value pairs with '&'. The pair
	 * order follows HashMap iteration, so it is not fixed.
	 */
	private static String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
		StringBuilder result = new StringBuilder();
		boolean first = true;
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (first)
				first = false;
			else
				result.append("&");
			result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
			result.append("=");
			result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
		}
		return result.toString();
	}

	/**
	 * Uses 15-second connect and read timeouts. The body is sent before the status is read. A 200
	 * reply's lines are joined without separators; any other status or an exception returns an
	 * empty string, never null.
	 */
	public static String performPostCall(String requestURL, HashMap<String, String> postDataParams) {
		URL url;
		String event = "";
		try {
			url = new URL(requestURL);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setReadTimeout(15 * 1000);
			conn.setConnectTimeout(15 * 1000);
			conn.setRequestMethod("POST");
			conn.setDoInput(true);
			conn.setDoOutput(true);
			OutputStream os = conn.getOutputStream();
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
			writer.write(getPostDataString(postDataParams));
			writer.flush();
			writer.close();
			os.close();
			int responseCode = conn.getResponseCode();

			if (responseCode == HttpURLConnection.HTTP_OK) {
				BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
				for (String line = br.readLine(); line != null; line = br.readLine()) {
					event += line;
				}
				Out.printLine("response: " + event);
				test = "response: " + event;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return event;
	}

	public static String getProperty(String name) {
		String value = "";
		value = System.getProperty(name);

		return value;
	}

	public static String[] idPurchase = { "weapon_1", "weapon_3", "weapon_5",
			"weapon_10" };

	/**
	 * Posts the order, product and token; only an exact "1" reply consumes the purchase. The
	 * product's index in idPurchase is then passed to the map screen. A product not in that list
	 * is still consumed, but the map screen is not told.
	 */
	public static void sendPuchase(String productID, String token, String orderId) {
		test = "sendPuchase";
		String url = "http://service.example/service/gg/index.php";

		HashMap<String, String> postDataParams = new HashMap<String, String>();
		postDataParams.put("orderID", new String(orderId));
		postDataParams.put("product", new String(productID));
		postDataParams.put("token", new String(token));

		String event = performPostCall(url, postDataParams);
		if (event.equals("1")) {
			AndroidInappBilling.instance().consumePurchase(productID);
			for (int i = 0; i < idPurchase.length; i++) {
				if (productID.equals(idPurchase[i])) {
					MapScr.gI().consumePurchase(i);
					break;
				}
			}
		}
	}
}
