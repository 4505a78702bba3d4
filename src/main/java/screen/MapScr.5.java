package screen;

import javax.microedition.lcdui.Image;
import lib.Out;
import lib.Rms;

import main.GameCanvas;
import model.GRes;

import popup.MapPopup;

public class MapScr extends MyScreen {

	/************************
	 * -- VAR -- *
	 ************************/
	public static Image imgWaterfall, imgWaterflow, imgPigBozz[], imgSumobozz[],
			imgSeabozz[], imgNPC[], imgHouse[];
	// Splash effects
	public static Image imgWS[], imgSplash[];
	// Ninja
	public static Image imgNJLeg[], imgNJBody[][];
	// Mate
	public static Image imgMateHead[][];

	public static Image[] imgLight;
	public static Image[] imgMob[][];
	public static Image[] imgRope;

	public static boolean followChar;

	public static int pxh;
	public static Image imgTitle;

	// tile
	public static Image img;
	public static byte[] map;
	public static int[] type;

	public static Image[] imgPortion;

	public static int gdir, gx, gy, gvx, gvy, cx, cy, cmy, cmx, gact, cact, cspeed,
			cdir;
	public static int gw;

	public static MapScr me;

	public static int gsw, gsh;

	/**
	 * The instance is created on the first call and reused afterwards.
	 */
	public static MapScr gI() {
		return me == null ? (me = new MapScr()) : me;
	}

	public static void freeLight() {
		imgLight = null;
	}

	public static void freeMapScr() {
		MapPopup.imgMap = null;
		MapPopup.imgMapX = null;
		GameCanvas.systemGc();
	}

	public static void freeMate() {
		imgMateHead = null;
	}

	public static void freeMenuScr() {
		imgTitle = null;
		freeHalfGameScr();
	}

	public static void freeMob() {
		imgMob = null;
		GameCanvas.systemGc();
	}

	public static void freeMsgScr() {
		GRes.freeImagePauseScr();
	}

	public static void freeNPC() {
		imgNPC = null;
		GameCanvas.systemGc();
	}

	public static void freeNj() {
		imgNJLeg = null;
		imgNJBody = null;
		GameCanvas.systemGc();
	}

	/**
	 * The pause images are released before the tile image is loaded again.
	 */
	public static void freePauseScr() {
		GRes.freeImagePauseScr();
		loadTileImage();
	}

	public static void freePigBozz() {
		imgPigBozz = null;
		GameCanvas.systemGc();
	}

	public static void freePotion() {
		imgPortion = null;
	}

	public static void freeRope() {
		imgRope = null;
	}

	public static void freeSeaBozz() {
		imgSeabozz = null;
		GameCanvas.systemGc();
	}

	public static void freeSplash() {
		imgSplash = null;
	}

	public static void freeSumoBozz() {
		imgSumobozz = null;
		GameCanvas.systemGc();
	}

	public static void freeTilemap() {
		Out.printLine("freeTilemap");
		img = null;
		imgWaterfall = null;
		imgWaterflow = null;
		imgHouse = null;
		map = null;
		type = null;

		GameCanvas.systemGc();
	}

	public static void freeTnBozz() {
		freeMate();
	}

	public static void freeWaterSplash() {
		imgWS = null;
	}
	
	

	/**
	 * Reads the first four characters as single digits, so a shorter or non-numeric string throws.
	 * Example: "1234" gives e=7, f=5, g=3 and returns "8357"; the result is always four digits.
	 */
	public static String gen(String aSeri) {
		int a = Integer.parseInt(aSeri.substring(0, 1));
		int b = Integer.parseInt(aSeri.substring(1, 2));
		int c = Integer.parseInt(aSeri.substring(2, 3));
		int d = Integer.parseInt(aSeri.substring(3, 4));
		int e = (c + d) % 10;
		int f = (b + c) % 10;
		int g = (a + b) % 10;
		// The "" after the first digit makes the following terms concatenate rather than add.
		return (a + e) % 10 + "" + g + f + e;
	}

	public static String getBlueName() {
		// Returns null when loadRMS finds no record. The bytes are decoded with the platform
		// default charset.
		byte[] data = Rms.loadRMS("girl");
		return data != null ? new String(data) : null;
	}

	public static String getID() {
		byte[] data = Rms.loadRMS("xxx");
		return data != null ? new String(data) : null;
	}

	public static String getIM() {
		byte[] data = Rms.loadRMS("im");
		return data != null ? new String(data) : null;
	}

	public static String getPlatform() {
		byte[] data = Rms.loadRMS("lv");
		return data != null ? new String(data) : null;
	}
	
	/**
	 * Only acts while followChar is set. The target point is the character's x plus cdir<<5, which
	 * is 32 px ahead of the character. Branches that return leave gact and the velocities as they
	 * were.
	 */
	public static void girlDecideToDo() {
		if (followChar) {
			// The first two branches apply only when the character is at least 24 px higher. The
			// jump is stronger (-10 rather than -7) when the matching tile is one step further up.
			if (cy <= gy - 24 && tileTypeAt(gx, gy - 1, 2)) {
				gact = 3;
				gvx = 0;
				gvy = -7;
			} else if (cy <= gy - 24 && tileTypeAt(gx, gy - 25, 2)) {
				gact = 3;
				gvx = 0;
				gvy = -10;
			} else if (gx < cmx - 24 || gx > cmx + gsw + 24) {
				// girl is off screen horizontally: bring her back next to the character
				gdir = MapScr.cx + (cdir << 5) > gx ? 1 : -1;
				// Places her 24 px outside the visible edge on the character's side.
				int tempX = MapScr.cx > gx ? cmx - 24 : cmx + gsw + 24;
				int tempY = cy - 20;
				// She is moved only if the target spot does not match mask 8192. Otherwise she
				// walks toward the character when the tile ahead matches.
				if (!tileTypeAt(tempX, tempY, 8192)) {
					gx = tempX;
					gy = tempY;
					gact = 4;
					gvx = 4;
					gvy = 3;
				} else if (tileTypeAt(gx + gdir * gw, gy, 2)) {
					gdir = MapScr.cx <= gx ? -1 : 1;
					gact = 2;
					gvx = gdir * 12;
				}
			} else if (gy < cmy - 30 || gy > cmy + gsh + 30) {
				// girl is off screen vertically: drop her in at the screen edge
				gdir = MapScr.cx + (cdir << 5) <= gx ? -1 : 1;
				// She enters just above the top edge or at the bottom edge, on the character's x.
				int tempY = cy > gy ? cmy - 20 : cmy + gsh;
				gx = MapScr.cx;
				gy = tempY;
				gact = 3;
				gvx = gdir << 2;
				gvy = -4;
			} else if (abs(MapScr.cx + (cdir << 5) - gx) > (cact == 5 ? 10 : 60)) {
				if (cy < gy) {
					if (!tileTypeAt(gx + gdir * 48, gy - 24, 2)) {
						boolean f_jump = false;
						// This checks 1 to 3 steps up. gvy becomes -8, -11 and -14 for the higher
						// steps.
						for (int j = 1; j <= 3; j++) {
							if (tileTypeAt(gx + gdir * 24, gy - j * 24, 2)) {
								gact = 3;
								gvx = gdir * 6;
								gvy = -5 - j * 3;
								f_jump = true;
								break;
							}
						}
						if (!f_jump) {
							if (tileTypeAt(gx + gdir * 48, gy - 2, 64)) {
								return;
							}
							if ((gy + 24 < pxh) && (!tileTypeAt(gx + gdir * 48, gy + 24, 2))) {
								int j = 1;
								// The scans stop after 5 steps, at pxh, or at a tile matching 64.
								while (j <= 5 && gy + j * 24 < pxh
										&& !tileTypeAt(gx + gdir * 24, gy + j * 24, 64)) {
									if (tileTypeAt(gx + gdir * 48, gy + j * 24, 2)) {
										gact = 3;
										gvx = gdir * 6;
										gvy = -4;
										f_jump = true;
										break;
									}
									if (tileTypeAt(gx + gdir * 24, gy + j * 24, 2)) {
										gact = 3;
										gvx = gdir * 4;
										gvy = -4;
										f_jump = true;
										break;
									}
									j++;
								}
								if (!f_jump)
									return;
							} else {
								gact = 3;
								gvx = gdir * 7;
								gvy = -4;
							}
						}
					} else {
						gact = 3;
						gvx = gdir * 5;
						gvy = -8;
					}
				} else if (cy > gy) {// co gach hoac le
					if (tileTypeAt(gx + gdir * gw, gy, 2)) {
						gdir = MapScr.cx <= gx ? -1 : 1;
						gact = 2;
						gvx = gdir * cspeed;
					} else if (tileTypeAt(gx + gdir * 48, gy + 24, 2)) {
						gact = 3;
						gvx = gdir * 7;
						gvy = -5;
					} else {
						boolean f_jump = false;
						int j = 1;
						while (j <= 5 && gy + j * 24 < pxh
								&& !tileTypeAt(gx + gdir * 24, gy + j * 24, 64)) {
							if (tileTypeAt(gx + gdir * 24, gy + j * 24, 2)) {
								gact = 3;
								gvx = gdir * 4;
								gvy = -4;
								f_jump = true;
								break;
							}
							if (tileTypeAt(gx + gdir * 48, gy + j * 24, 2)) {
								gact = 3;
								gvx = gdir * 6;
								gvy = -4;
								f_jump = true;
								break;
							}
							j++;
						}
						if (!f_jump) {
							if (tileTypeAt(gx + gdir * 24, gy - 24, 2)) {
								gact = 3;
								gvx = gdir * 5;
								gvy = -7;
							} else if (tileTypeAt(gx + gdir * 48, gy - 24, 2)) {
								gact = 3;
								gvx = gdir * 6;
								gvy = -8;
							} else if (tileTypeAt(gx + gdir * 24, gy - 48, 2)) {
								gact = 3;
								gvx = gdir * 5;
								gvy = -11;
							} else {
								return;
							}
						}
					}
				} else {// cung do cao
					if (tileTypeAt(gx + gdir * gw, gy, 2)) {
						gdir = MapScr.cx + (cdir << 5) <= gx ? -1 : 1;
						gact = 2;
						gvx = gdir * cspeed;
					}
				}
			} else {
				// She is close enough to the target point, so she stops moving toward it.
				gact = 1;
			}
		}

	}

}
