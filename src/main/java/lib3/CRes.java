/*
 * Holds static helpers shared across the program: resource and image loading, a cached table of
 * random numbers, whole-degree trigonometry from lookup tables scaled by 1024, big-endian packing
 * into byte arrays, single-byte flags kept through lib.Rms, and small drawing and geometry
 * helpers. init() fills the random, cos and tan tables, so it must run before random, random_abs,
 * cos, tan, atan or angle are called; sin reads only its static table and works without it.
 */
package lib3;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class CRes 
{
	public static long loadTime;
	public static int playTime;
	// sine of 0..90 degrees, scaled by 1024
	private static short[] sin = {0, 18, 36, 54, 71, 89, 107, 125, 143, 160, 178, 195, 213, 230, 248, 265, 282, 299, 316, 333,
		350, 367, 384, 400, 416, 433, 449, 465, 481, 496, 512, 527, 543, 558, 573, 587, 602, 616, 630, 644, 658,
		672, 685, 698, 711, 724, 737, 749, 761, 773, 784, 796, 807, 818, 828, 839, 849, 859, 868, 878, 887,
		896, 904, 912, 920, 928, 935, 943, 949, 956, 962, 968, 974, 979, 984, 989, 994, 998, 1002, 1005, 1008,
		1011, 1014, 1016, 1018, 1020, 1022, 1023, 1023, 1024, 1024};
	/**
	 * Filled by init with sin mirrored (cos[i] = sin[90 - i]), covering 0..90 degrees.
	 */
	private static short[] cos;
	/**
	 * Filled by init as (sin << 10) / cos, so 45 degrees gives 741376 / 724 = 1024; at 90 degrees
	 * cos is 0 and Integer.MAX_VALUE is stored instead.
	 */
	private static int[] tan;
	public static Image imgLogo;
	public static Image imgCloud1;
	public static Image imgKillZone;
	public static Image imgKillZoneEng;
	public static Image imgArrow;
	public static Image imgLoading, imgHeart;
	public static Image imgIGM, imgBuild;
	public static Image imgBannerLeft, imgBannerRight, imgBannerBottom;

	
	
	
	/**
	 * Copies the resource one byte at a time into memory; any exception, including the one from
	 * reading a null stream when the resource is absent, makes it return null.
	 */
	public static final byte[] loadFile(String path) 
	{
		try {
			InputStream is = "".getClass().getResourceAsStream(path);
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			int c;
			while ((c = is.read()) != -1)
				bo.write(c);
			is.close();
			byte[] stream = bo.toByteArray();
			
			
			bo.close();
			return stream;
		} catch (Exception e) {
		}
		return null;
	}
	public static void unloadMenuImage() 
	{	
	}
	public static void loadMenuImage() 
	{
	}
	public static void unloadGameImage() 
	{
	}
	public static void loadGameImage() 
	{
	}
		
	
	static private Random rnd;
	static private int[] random_num;
	static private int random_i;
	/**
	 * Steps through the 100 values drawn in init, so the sequence repeats every 100 calls; the
	 * sign follows the stored int, giving results strictly between -range and range, and a range
	 * of 0 throws ArithmeticException.
	 */
	public final static int random(int range) {
		if (random_i >= 100) {
			random_i = 0;
		}
		return random_num[random_i++] % range;

	}
	public final static int random_abs(int range) {
		int rand = random(range);
		if (rand < 0) {
			return -rand;
		}
		return rand;

	}
	
	public final static int byte2int(byte b) {
		return b & 0xff;
	}
	
	


	
	/**
	 * Draws the 100 random values once, then derives cos and tan from the sin table.
	 */
	public static void init() {
		rnd = new Random();
		random_num = new int[100];
		for (int i = 0; i < 100; i++) {
			random_num[i] = rnd.nextInt();
		}
		cos = new short[91];
		tan = new int[91];
		for (int i = 0; i <= 90; i++) {
			cos[i] = sin[90 - i];
			if (cos[i] == 0) {
				tan[i] = 2147483647;
			} else {
				tan[i] = (sin[i] << 10) / cos[i];
			}
		}
		
	}
	
	
	static private void recQuickSort(Vector a, int lo0, int hi0) {
	}

	static private void swap(Vector a, int i, int j) {
	}

	public static void quickSort(Vector a) {
		recQuickSort(a, 0, a.size() - 1);
	}

	public static final Image loadImage(String path) {
		Image im = null;

		try {
			im = Image.createImage(path);
		} catch (Exception ex) {
		}
		if (im == null) {
			System.out.println("Load image '" + path + "': ERROR!!!");
		}
		return im;
	}

	/**
	 * Scans upward for the first degree whose scaled tangent reaches the input, so 1024 gives 45;
	 * tan[90] holds Integer.MAX_VALUE, so the scan stops by 90 for any input.
	 */
	public static final int atan(int tan) {
		for (int i = 0; i <= 90; i++) {
			if (CRes.tan[i] >= tan) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Expects 0..360; for example 120 gives -cos[60] = -512, and 360 falls through to cos[0].
	 */
	public static final int cos(int angle) {
		if (angle >= 0 && angle < 90) {
			return cos[angle];
		}
		if (angle >= 90 && angle < 180) {
			return -cos[180 - angle];
		}
		if (angle >= 180 && angle < 270) {
			return -cos[angle - 180];
		}
		return cos[360 - angle];
	}
	
	/**
	 * Undoes only one wrap: -30 becomes 330 and 400 becomes 40, but 800 becomes 440.
	 */
	public static final int fixangle(int angle) {
		if (angle >= 360) {
			angle -= 360;
		}
		if (angle < 0) {
			angle += 360;
		}
		return angle;
	}

	public static final int sin(int angle) {
		if (angle >= 0 && angle < 90) {
			return sin[angle];
		}
		if (angle >= 90 && angle < 180) {
			return sin[180 - angle];
		}
		if (angle >= 180 && angle < 270) {
			return -sin[angle - 180];
		}
		return -sin[360 - angle];
	}

	/**
	 * Gives the signed shortest turn from source to dest, e.g. 350 to 10 is -340 + 360 = 20.
	 */
	public static final int subangle(int source, int dest) {
		int temp = dest - source;
		if (temp < -180) {
			temp += 360;
		} else if (temp > 180) {
			temp -= 360;
		}
		return temp;
	}
	public static void saveRMSBG(int b) {
		byte[] by = new byte[1];
		by[0] = (byte)b;
		lib.Rms.saveRMS("bg", by);
	}
	/**
	 * Returns the stored byte as a signed value, and 0 when nothing has been saved.
	 */
	public static int loadRMSBG() {
		byte[] by;
		by = lib.Rms.loadRMS("bg");
		if (by != null) {
			return by[0];
		}
		return 0;
	}
	/**
	 * Works from the ratio (dy << 10) / dx and then moves the result into its quadrant; dx = -10,
	 * dy = -10 gives a ratio of 1024, so atan returns 45, plus 180 gives 225. With dx of 0,
	 * positive dy gives 90 and any other dy, including 0, gives 270.
	 */
	public static final int angle(int dx, int dy) {
		long l = 0l;
		if (dx != 0) {
			l = atan(Math.abs((dy << 10) / dx));
			if (dy < 0 && dx < 0) {
				l += 180l;
			}
			if (dy < 0 && dx >= 0) {
				l = (360l - l) % 360;
			}
			if (dy >= 0 && dx < 0) {
				l = 180l - l;
			}
		} else {
			if (dy > 0) {
				l = 90l;
			} else {
				l = 270l;
			}
		}
		return (int) l;
	}
	
	public static final int tan(int angle) {
		if (angle >= 0 && angle < 90) {
			return tan[angle];
		}
		if (angle >= 90 && angle < 180) {
			return -tan[180 - angle];
		}
		if (angle >= 180 && angle < 270) {
			// Tangent is positive in the third quadrant, so no sign flip here.
			return tan[angle - 180];
		}
		return -tan[360 - angle];
	}

	public static final String getString(int start, int length, byte[] data) {
		return (new String(data, start, length)).trim();
	}
	
	/**
	 * Writes i big-endian into four bytes; getInt reads them back in the same order.
	 */
	public static final void set(int i, int start, byte[] data) {
		data[start] = (byte) ((i >> 24) & 0xFF);
		data[start + 1] = (byte) ((i >> 16) & 0xFF);
		data[start + 2] = (byte) ((i >> 8) & 0xFF);
		data[start + 3] = (byte) (i & 0xFF);

	}

	/**
	 * Copies at most length bytes and pads any shorter string with spaces, which getString's trim
	 * removes again.
	 */
	public static final void set(String s, int length, int start, byte[] data) {
		byte[] str = s.getBytes();
		for (int i = 0; i < length && i < str.length; i++) {
			data[start + i] = str[i];
		}
		for (int i = str.length; i < length; i++) {
			data[start + i] = (byte) 32;
		}
	}
	
	public final static int getInt(int start, byte[] data) {
		return ((byte2int(data[start]) << 24)
				| (byte2int(data[start + 1]) << 16)
				| (byte2int(data[start + 2]) << 8) | (byte2int(data[start + 3])));
	}
	
	public final static int getShort(int start, byte[] data) {
		return ((byte2int(data[start]) << 8) | (byte2int(data[start + 1])));
	}

		
	/**
	 * Allocates 128x128 images until memory runs out, releases them and returns how many fitted.
	 */
	public static int testImageMemory() {
		Image img[] = new Image[1000];
		int n = 0;
		try {
			img[n] = Image.createImage(128, 128);
			while (img[n] != null) {
				n++;
				img[n] = Image.createImage(128, 128);
			}
		} catch (java.lang.OutOfMemoryError ex) {
		}
		for (int i = 0; i < n; i++) {
			img[i] = null;
		}
		System.gc();
		return n;
	}
	public static void saveGame() {
	

	}
	public static void saveHaveSaveData(boolean b) {
		byte[] by = new byte[1];
		if (b) {
			by[0] = 1;
		} else {
			by[0] = 0;
		}
		lib.Rms.saveRMS("saved", by);

	}
	
	/**
	 * True only when the flag byte written by saveHaveSaveData is 1.
	 */
	public static boolean loadSaveData() {
		byte[] by;
		by = lib.Rms.loadRMS("saved");
		if (by != null) {
			if (by[0] == 1) {
				return true;
			}
		} 
		return false;
	}
	/**
	 * Splits the quad into two triangles sharing the 1–3 diagonal, which covers it exactly when
	 * the corners are given in order around a convex shape.
	 */
	public static void drawTetragon(int x1, int y1, int x2, int y2, int x3,
			int y3, int x4, int y4, int color, Graphics g) {
		g.setColor(color);
		g.fillTriangle(x1, y1, x2, y2, x3, y3);
		g.fillTriangle(x1, y1, x3, y3, x4, y4);
	}
	public static boolean intersectRect(int Ax1, int Ay1, int Ax2, int Ay2,
			int Bx1, int By1, int Bx2, int By2) {
		// Strict comparisons mean rectangles that only share an edge do not count as intersecting.
		return (Bx1 < Ax2) && (By1 < Ay2) && (Bx2 > Ax1) && (By2 > Ay1);
	}
	// blends c1 with weight x1 and c2 with weight (x2 - x1), per RGB channel
	public static int midColor(int c1, int c2, int x1, int x2) {
		// With c1 0xFF0000, c2 0x0000FF, x1 1 and x2 4, red becomes 255 / 4 = 63 and blue 765 / 4
		// = 191; an x2 of 0 throws ArithmeticException.
		return ((((c1 >> 16) & 0xFF) * x1 + ((c2 >> 16) & 0xFF) * (x2 - x1)) / x2) << 16
				| ((((c1 >> 8) & 0xFF) * x1 + ((c2 >> 8) & 0xFF) * (x2 - x1)) / x2) << 8
				| ((((c1 >> 0) & 0xFF) * x1 + ((c2 >> 0) & 0xFF) * (x2 - x1)) / x2);
	}
		
}
