package screen;

import javax.microedition.lcdui.Image;
import lib.Rms;
import lib.mGraphics;
import lib2.mFont;

import main.GameCanvas;

public class MapScr extends MyScreen {
	public static boolean bigPanel;
	public static int cmx;
	public static int cmy;
	private static int dfx;
	public static int IH;
	public static int scrr;
	public static int level;
	public static int tmw;
	public static int tmh;
	public static int gsw;
	public static int gsh;
	public static int gshw;
	public static byte[] map;
	public static int cx;
	public static int cy;
	private static int bx;
	private static int dbx;
	private static int fx;
	public static int dx;
	static int w;
	static int hw;
	static int h;
	static int hh;
	public static Image img;
	public static final int[] CHAR_WEAPONX;
	public static final int[] CHAR_WEAPONY;
	public static Image[] imgLeg;
	public static Image[] imgBody;
	public static Image[] imgWS;
	public static Image imgWaterfall;
	public static Image[] imgWeapon;
	public static Image[][] imgMateHead;
	public static boolean showTNHPBar;
	public static int tick;
	public static boolean isTnBozz;
	public static int[][][] MateInfo;
	public static int ch;
	public static int chw;
	public static int[] mtX;
	public static int[] mtY;
	public static int[] mtDir;
	public static int[] mtF;
	public static int[] mtType;
	public static int[] mtWp;
	public static int[] npcX;
	public static int[] npcY;
	public static int pigBozzX;
	public static int pigBozzDir;
	public static int pigBozzP4;
	public static int pigBozzAct;
	public static int pigBozzVx;
	public static int pigBozzHP;
	public static int pigBozzMaxHP;
	public static int currentBike;
	private static int iTouchAnalog;
	public static int size;
	static int loadPercent;
	static int loadYPos;
	static int runningPercent;
	public static int willShowHelpPosMap;
	public static int willShowHelpPosNPC;
	public static int willShowHelpPosX;
	public static int willShowHelpPosY;
	public static int[] wsX;
	public static int[] wsY;
	public static int[] wsState;
	public static int[] wsF;
	public static int gssx;
	public static int gssxe;
	public static int gssy;
	public static int gssye;
	public static int[] m_bidir;
	public static int m_biCount;
	public static int cdir;
	public static int tnHP;
	public static int tnMaxHP;
	private static int[] indexTouchArrow;
	private static int[] indexTouchArrowSub;
	public static String[] menur;
	public static String[] menu2;
	
	public static int nCount;
	static int[] b;
	int selected = 0;
	
	public static boolean lowGraphic = true;

	public static void paintTilemap(mGraphics g) {
		int f = 0;
		for (int i = gssx; i < gssxe; ++i) {
			// Two extra rows below gssye are drawn so tiles entering from the bottom are painted
			// before they scroll in.
			for (int j = gssy; j < gssye + 2; ++j) {
				// Skips cells past the end of the map array instead of reading out of range.
				if (tmw * j + i < map.length) {
					// Map bytes are stored plus one, so 0 gives f == -1, an empty cell that draws
					// nothing. The atlas is read column-major with 10 tiles per column: f 23 is
					// cut from x 2*size, y 3*size.
					f = map[tmw * j + i] - 1;
					if ((tileTypeAt(i, j) & 0x10) == 0x10) {
						// parallax tile: shifted towards the screen centre relative to the camera
						bx = size * i - cmx;
						dbx = bx - gshw;
						// Parallax scale (size-2)/size pulls the tile towards the screen centre.
						// With size 24, gshw 88 and bx 200: dbx 112, dfx 102, fx 190, so the tile
						// is drawn 10 px nearer the centre.
						dfx = dbx * (size - 2) / size;
						fx = gshw + dfx;
						g.drawRegion(img, size * (f / 10), size * (f % 10), 24, 24, 0, cmx + fx, j * size, 0, false);
					}
					else if ((tileTypeAt(i, j) & 0x100) == 0x100 || (tileTypeAt(i, j) & 0x200) == 0x200) {
						// These tile types are never drawn here.
						continue;
					}
					else if ((tileTypeAt(i, j) & 0x20) == 0x20) {
						// Waterfall frames are stacked 24 px apart, cycling through four frames on
						// the game tick.
						g.drawRegion(imgWaterfall, 0, GameCanvas.gameTick % 4 * 24, 24, 24, 0, i * size, j * size, 0, false);
					}
					else if ((tileTypeAt(i, j) & 0x40) == 0x40 || (tileTypeAt(i, j) & 1 << 12) == 1 << 12) {
						// These tiles draw only when the tile above is a waterfall or has bit 13
						// set. Otherwise they stay blank.
						if ((tileTypeAt(i, j - 1) & 0x20) == 0x20) {
							g.drawRegion(imgWaterfall, 0, GameCanvas.gameTick % 4 * 24, 24, 24, 0, i * size, j * size, 0, false);
						}
						else if ((tileTypeAt(i, j - 1) & 1 << 13) == 1 << 13) {
							g.drawRegion(img, size * 2, size * 1, 24, 24, 0, i * size, j * size, 0, false);
						}
					}
					else if ((tileTypeAt(i, j) & 1 << 10) == 1 << 10) {
						// Drawn one pixel lower than normal tiles.
						g.drawRegion(img, size * (f / 10), size * (f % 10), 24, 24, 0, i * size, j * size + 1, 0, false);
					}
					else if (f != -1) {
						if (f == 4) {
							g.drawRegion(img, size * 2, size * 1, 24, 24, 0, i * size, j * size, 0, false);
						}
						else if (f == 3) {
							// The tile above is drawn first as a backdrop, and tile 3 is painted
							// over it. Tiles 35 and 36 do the same with their right and left
							// neighbours.
							int n = map[tmw * (j - 1) + i] - 1;
							g.drawRegion(img, size * (n / 10), size * (n % 10), 24, 24, 0, i * size, j * size, 0, false);
						}
						else if (f == 35) {
							int n = map[tmw * j + i + 1] - 1;
							g.drawRegion(img, size * (n / 10), size * (n % 10), 24, 24, 0, i * size, j * size, 0, false);
						}
						else if (f == 36) {
							int n = map[tmw * j + i - 1] - 1;
							g.drawRegion(img, size * (n / 10), size * (n % 10), 24, 24, 0, i * size, j * size, 0, false);
						}
						g.drawRegion(img, size * (f / 10), size * (f % 10), 24, 24, 0, i * size, j * size, 0, false);
					}
				}
			}
		}
		g.setColor(0);
		// Black band over the bottom map row, wider than the screen so scrolling never reveals its
		// edge.
		g.fillRect(size * gssx, (tmh - 1) * size - 10, GameCanvas.w + size + 50, size * 3, false);
	}

	public static void paintTilemapLOW(mGraphics g) {
		paintTilemap(g);
	}

	public static void paintTnBozz(mGraphics g) {
		if (isTnBozz) {
			if (showTNHPBar) {
				g.setColor(16768477);
				int f = 0;
				int f2 = cmx + 50;
				int f3 = cmy + 15;
				if (!bigPanel){
					f3+= 20;
				}
				g.drawRect(f2 - 35 - 1, f3 - 7, 72, 4, false);
				// Bar fill is 70 px scaled by HP, so tnMaxHP must be nonzero. With tnHP 30 and
				// tnMaxHP 120, f is 17: 17 px red and 54 px dark for the rest.
				f = tnHP * 70 / tnMaxHP;
				g.setColor(15597568);
				g.fillRect(f2 - 35, f3 - 6, f, 3, false);
				g.setColor(4456482);
				g.fillRect(f2 - 35 + f, f3 - 6, 70 - f + 1, 3, false);
			}
			// Skips drawing mate 0 while it is outside the camera rectangle.
			if (mtX[0] + MapScr.chw < cmx || mtX[0] - MapScr.chw > cmx + MapScr.gsw || mtY[0] < cmy || mtY[0] - MapScr.ch > cmy + MapScr.gsh) {
				return;
			}
			if (mtDir[0] == 1) {
				// MateInfo is indexed [frame][part][image, x offset, y offset]; part 0 is the
				// head, 1 the leg and 2 the body.
				g.drawImage(MapScr.imgLeg[MapScr.MateInfo[mtF[0]][1][0]], mtX[0] + MapScr.MateInfo[mtF[0]][1][1], mtY[0] - MapScr.MateInfo[mtF[0]][1][2], 0, false);
				g.drawImage(MapScr.imgBody[MapScr.MateInfo[mtF[0]][2][0]], mtX[0] + MapScr.MateInfo[mtF[0]][2][1], mtY[0] - MapScr.MateInfo[mtF[0]][2][2], 0, false);
				g.drawImage(MapScr.imgMateHead[mtType[0]][MapScr.MateInfo[mtF[0]][0][0]], mtX[0] + MapScr.MateInfo[mtF[0]][0][1], mtY[0] - MapScr.MateInfo[mtF[0]][0][2], 0, false);
				if (mtWp[0] != -1) {
					g.drawImage(MapScr.imgWeapon[mtWp[0]], mtX[0] - MapScr.CHAR_WEAPONX[mtWp[0]], mtY[0] - MapScr.CHAR_WEAPONY[mtWp[0]], 0, false);
				}
			}
			else {
				// In the mirrored pose the x offsets are negated, and the head is drawn before the
				// body.
				g.drawRegion(MapScr.imgLeg[MapScr.MateInfo[mtF[0]][1][0]], 0, 0, mGraphics.getImageWidth(MapScr.imgLeg[MapScr.MateInfo[mtF[0]][1][0]]), mGraphics.getImageHeight(MapScr.imgLeg[MapScr.MateInfo[mtF[0]][1][0]]), 2, mtX[0] - MapScr.MateInfo[mtF[0]][1][1], mtY[0] - MapScr.MateInfo[mtF[0]][1][2], 24, false);
				g.drawRegion(MapScr.imgMateHead[mtType[0]][MapScr.MateInfo[mtF[0]][0][0]], 0, 0, mGraphics.getImageWidth(MapScr.imgMateHead[mtType[0]][MapScr.MateInfo[mtF[0]][0][0]]), mGraphics.getImageHeight(MapScr.imgMateHead[mtType[0]][MapScr.MateInfo[mtF[0]][0][0]]), 2, mtX[0] - MapScr.MateInfo[mtF[0]][0][1], mtY[0] - MapScr.MateInfo[mtF[0]][0][2], 24, false);
				g.drawRegion(MapScr.imgBody[MapScr.MateInfo[mtF[0]][2][0]], 0, 0, mGraphics.getImageWidth(MapScr.imgBody[MapScr.MateInfo[mtF[0]][2][0]]), mGraphics.getImageHeight(MapScr.imgBody[MapScr.MateInfo[mtF[0]][2][0]]), 2, mtX[0] - MapScr.MateInfo[mtF[0]][2][1], mtY[0] - MapScr.MateInfo[mtF[0]][2][2], 24, false);
				if (mtWp[0] != -1) {
					g.drawRegion(MapScr.imgWeapon[mtWp[0]], 0, 0, mGraphics.getImageWidth(MapScr.imgWeapon[mtWp[0]]), mGraphics.getImageHeight(MapScr.imgWeapon[mtWp[0]]), 2, mtX[0] + MapScr.CHAR_WEAPONX[mtWp[0]], mtY[0] - MapScr.CHAR_WEAPONY[mtWp[0]], 24, false);
				}
			}
		}
	}

	private void paintWaitScr(mGraphics g) {
		g.setColor(tick % 10 > 5 ? 16777215 : 7171437);
		mFont.font_f12_White.drawString(g, "Dang gui tin", hw, hh - IH, 17, false);
		mFont.font_f12_White.drawString(g, "kich hoat...", hw, hh, 17, false);
	}

	public static void paintWaterSplash(mGraphics g) {
		if(MapScr.lowGraphic)
			return;
		// Only two splash slots exist; state -1 marks a free slot.
		for (int i = 0; i < 2; ++i) {
			if (wsState[i] != -1) {
				g.drawImage(imgWS[wsF[i]], wsX[i], wsY[i], 3, false);
			}
		}
	}

	private void paintWelcome(mGraphics g) {
		MapScr.scrr = 7;
		g.setColor(7171437);
		if (b[1] == b[5] && b[2] == b[6] && b[3] == b[7] && b[4] == b[8]) {
			MapScr.scrr = 7;
		}
		g.setColor(11788624);
		g.drawRect(3, hh - 8 + selected * IH, w - 6, IH, false);
		g.drawRect(4, hh - 8 + selected * IH + 1, w - 8, IH - 2, false);
		g.setColor(208472);
		if (MapScr.nCount > 0) {
			mFont.fontBigBorder.drawString(g, "..:NOVA GAMES:..", hw, hh - IH * 2, 17, false);
			for (int i = 0; i < 3; ++i) {
				g.setColor(7171437);
				mFont.fontBigBorder.drawString(g, MapScr.menur[i], MapScr.dx, IH * i + (hh - 5), 20, false);
			}
		}
		else {
			mFont.fontBigBorder.drawString(g, "Da het han dung thu", hw, hh - IH * 2, 17, false);
			mFont.fontBigBorder.drawString(g, "Moi ban kich hoat.", hw, hh - IH, 17, false);
			for (int i = 0; i < 2; ++i) {
				g.setColor(7171437);
				mFont.fontBigBorder.drawString(g, MapScr.menu2[i], MapScr.dx, IH * i + (hh - 5), 20, false);
			}
		}
		g.setColor(16777215);
		mFont.fontBigBorder.drawString(g, "Chon", 2, h - IH + 3, 20, false);
		mFont.fontBigBorder.drawString(g, "Thoat", w - 2, h - IH + 3, 24, false);
	}

	private static void pingBozzAttackChar() {
		if (!charInPigSeeRange()) {
			return;
		}
		MapScr.pigBozzAct = 5;
		MapScr.pigBozzDir = MapScr.pigBozzX < MapScr.cx ? 1 : -1;
		// Target point is 32 px beyond the character on the far side from the boss.
		MapScr.pigBozzP4 = MapScr.cx + (MapScr.pigBozzDir << 5);
		MapScr.pigBozzVx = MapScr.pigBozzDir * 6;
		// Below half HP the charge speed rises from 6 to 8. With pigBozzMaxHP 100, this happens at
		// HP 49 or less.
		if (MapScr.pigBozzHP < MapScr.pigBozzMaxHP >> 1) {
			MapScr.pigBozzVx = MapScr.pigBozzDir << 3;
		}
	}

	public static void quickLoadBike(final int bcount, final int x, final int y) {
		// Slot 0 always holds the bike at x, y. With bcount 1, slot 1 is placed at the character,
		// becomes current and takes the character's direction.
		MapScr.m_biCount = bcount + 1;
		MapScr.loadBikeGeneral();
		MapScr.loadBikeIndividual(0, x, y);
		if (bcount == 1) {
			MapScr.loadBikeIndividual(1, MapScr.cx, MapScr.cy);
			MapScr.currentBike = 1;
			MapScr.m_bidir[MapScr.currentBike] = MapScr.cdir;
		}
	}

	public static void registerEndDialogHelpArrow(final int nextLevel, final int posX, final int posY, final int indexofnpc) {
		MapScr.willShowHelpPosMap = nextLevel;
		MapScr.willShowHelpPosNPC = indexofnpc;
		MapScr.willShowHelpPosX = posX;
		MapScr.willShowHelpPosY = posY;
	}

	public static void registerEndDialogHelpArrowToNPC(final int indexofnpc) {
		MapScr.willShowHelpPosMap = MapScr.level;
		MapScr.willShowHelpPosNPC = indexofnpc;
		MapScr.willShowHelpPosX = MapScr.npcX[indexofnpc];
		// Arrow points 44 px above the NPC, on the current level.
		MapScr.willShowHelpPosY = MapScr.npcY[indexofnpc] - 44;
	}

	public static void resetLoad() {
		MapScr.loadYPos = (MapScr.runningPercent = (MapScr.loadPercent = 0));
	}

	public static void resetMove() {
		// -1 means no analog touch is active.
		MapScr.iTouchAnalog = -1;
		for (int i = 0; i < 4; ++i) {
			MapScr.indexTouchArrow[i] = (MapScr.indexTouchArrowSub[i] = 0);
		}
	}

	public static void saveBlueCount(final int c) {
		// Only the low 8 bits are stored, so 300 is saved as 44.
		final byte[] vl = { (byte)c };
		Rms.saveRMS("bc", vl);
	}

	public static void saveBlueName(final String n) {
		// Encoded with the platform default charset.
		Rms.saveRMS("girl", n.getBytes());
	}
}
