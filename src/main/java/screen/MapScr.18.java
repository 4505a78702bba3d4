package screen;

import javax.microedition.lcdui.Image;
import lib.mGraphics;
import lib2.mFont;

import main.GameCanvas;

import model.CText;

import popup.MapPopup;

/**
 * Paints the map layer, NPCs, bosses, potions, splash effects and overlay screens from shared
 * static state.
 */
public class MapScr extends MyScreen {

	public static Image imgLeaf;

	//image M of sound screen
	public static Image imgM;

	public static int ptCount;
	public static int[] ptX;
	public static int[] ptY;
	public static int[] ptType;
	public static int[] ptStat;
	public static int[] ptF;

	//smBoss State
	public static int smBozzShowHPBar;
	public static int[] smXPart;
	public static int[] smYPart;
	public static int smbHP;
	public static int smbMaxHP;
	public static int smbx;
	public static int smby;
	public static int smbw;
	public static int smbh;
	public static int smbdir;
	public static boolean isSumoBozz;

	//pigBozz State
	public static boolean isPigBozz;
	public static int pigBozzShowHPBar;
	public static int pigBozzX;
	public static int pigBozzY;
	public static int pigBozzHP;
	public static int pigBozzMaxHP;
	public static int pigBozzW;
	public static int pigBozzH;
	public static int pigBozzDir;
	public static int pigBozzF;
	public static int pigBozzAct;

	//seaBoss State
	public static boolean isSeaBozz;
	public static int seaBozzShowHPBar;
	public static int sbx;
	public static int sby;
	public static int sbxr1;
	public static int sbyr1;
	public static int sbxr2;
	public static int sbyr2;
	public static int sbxr3;
	public static int sbyr3;
	public static int sbh;
	public static int sbw;
	public static int sbHP;
	public static int sbMaxHP;
	public static int sbdir;

	private static int countBuy;

	public static int[] npcType;
	public static int[] npcX;
	public static int[] npcY;
	public static int npcCount;
	public static boolean isReg;

	public static Image[] imgSplash;
	public static int[] splashX;
	public static int[] splashY;
	public static int[] splashDir;
	public static int[] splashF;
	public static int[] splashState;

	public static int gssx;
	public static int gssy;
	public static int gssxe;
	public static int gssye;

	// define map
	public static int tmw;
	public static int tmh;
	public static byte[] map;

	public static Image img;
	public static Image imgNPC[][];
	private static int bx;
	public static String msgcmd1;
	public static String msgcmd2;
	public static int xMsgDlg;
	public static int yMsgDlg;
	public static int wMsgdlg;
	public static int hMsgdlg;
	public static String[] msginfo;
	private static int dbx;
	private static int dfx;
	private static int fx;
	private static int indexMsgCmd_1;
	private static int indexMsgCmd_2;
	public static Image imgButton[];
	public static int wButton;
	public static int hButton;
	public static int cmx;
	public static int cmy;
	static int w;
	static int h;
	static int hw;
	static int hh;
	public static int size;
	public static int gsw;
	public static int gshw;
	public static int gsh;
	public static int tick;
	public static Image imgLogo;
	public static int logoF;
	public static Image imgWaterflow;
	public static Image[] imgPortion;
	public static Image[] imgSeabozz;
	public static int scr;
	public static int IH;
	public static Image[] imgSumobozz;
	public static Image[] imgPigBozz;
	//------------------------------------------------------//
	public static String notifyString;
	/**
	 * Starts true, so paintOutTilemap draws nothing until this is cleared.
	 */
	public static boolean lowGraphic = true;
	//-----------------------//
	public static String[] textBMus;
	public static int musStep;
	public static boolean endMusScr;
	public static int indexPaintBuy;
	private static boolean isPaintBuy;

	public static final int[] NPCDY;

	public static final int[] NPCDX;

	String enterCode = "";

	/**
	 * Bit flags tested with a mask, so one tile can carry several of them at once.
	 */
	public static final int T_WATERFLOW = 0x40;
	public static final int T_SNOW = 0x100;
	public static final int T_TU = 0x200;
	public static final int T_UBRID = 0x1000;

	//-----------------------------------------------------------------------//
	public static void paintNPC(mGraphics g) {
		for (int i = 0; i < npcCount; i++) {
			paintOnlyNPC(g, i);
		}
	}

	public static void paintOnlyNPC(mGraphics g, int i) {
		// Skipped when off camera, with 10 px of slack on each side and 32 px above the feet for
		// the sprite's height.
		if (npcX[i] + 10 >= cmx && npcX[i] - 10 <= cmx + gsw && npcY[i] >= cmy && npcY[i] - 32 <= cmy + gsh) {
			// Base image [1] hangs from the feet; image [0] stacks on top of it, nudged by the
			// per-type NPCDX/NPCDY offsets.
			g.drawImage(imgNPC[npcType[i]][1], npcX[i] - mGraphics.getImageWidthX4(imgNPC[npcType[i]][1]) / 2, npcY[i] - mGraphics.getImageHeightX4(imgNPC[npcType[i]][1]), 0, false);
			// Bobs down 1 px for 5 ticks of every (type + 15), so type 0 and type 1 fall out of
			// step.
			g.drawImage(imgNPC[npcType[i]][0], npcX[i] - mGraphics.getImageWidthX4(imgNPC[npcType[i]][0]) / 2
			+ NPCDX[npcType[i]], npcY[i] - mGraphics.getImageHeightX4(imgNPC[npcType[i]][1]) - mGraphics.getImageHeightX4
			(imgNPC[npcType[i]][0]) - NPCDY[npcType[i]] + (GameCanvas.gameTick % (npcType[i] + 15) >
			4 ? 0 : 1), 0, false);
		}
	}

	//-----------------------------------------------------------------------//
	public static void paintOutTilemap(mGraphics g) {
		int i, j;
		// The whole overlay, including the bottom black band, is skipped in low-graphics mode.
		if (!MapScr.lowGraphic) {
			for (i = MapScr.gssx; i < MapScr.gssxe; i++) {
				// Rows run through gssye inclusive, but columns stop before gssxe.
				for (j = MapScr.gssy; j < MapScr.gssye + 1; j++) {
					if ((tileTypeAt(i, j) & T_WATERFLOW) == T_WATERFLOW) {
						// Two 24 px frames stacked vertically, each held 4 ticks: ticks 0-3 read y
						// 0 and ticks 4-7 read y 24.
						g.drawRegion(imgWaterflow, 0, ((GameCanvas.gameTick % 8) >> 2) * 24, 24, 24, 0, i * size, j
						* size, 0, false);
					} else if ((tileTypeAt(i, j) & T_SNOW) == T_SNOW) {
						// Parallax: the offset from half screen width is scaled by (size-1)/size.
						// With size 24 and dbx 48, dfx is 46, so the leaf drifts slightly slower
						// than the camera.
						bx = size * i - cmx;
						dbx = bx - gshw;
						dfx = (size - 1) * dbx / size;
						fx = dfx + gshw;
						// (i + j) % 5 and j % 5 jitter each leaf by up to 4 px so the pattern does
						// not repeat every tile.
						g.drawImage(imgLeaf, fx + cmx - 2 + (i + j) % 5, j * size - 3 + j % 5, 0, false);
					}
					if ((tileTypeAt(i, j) & T_TU) == T_TU) {
						// Map bytes are 1-based. With value 23, tile 22 is read from tileset
						// column 2, row 2, at 10 rows per column.
						int tile = map[j * tmw + i] - 1;
						int t = tile / 10;
						// Drawn 2 px lower than the T_UBRID case below. The two flags are
						// independent, so both can paint the same cell.
						g.drawRegion(img, t * size, (tile % 10) * size, 24, 24, 0, i * size, (j * size) + 2, 0, false);
					}
					if ((tileTypeAt(i, j) & T_UBRID) == T_UBRID) {
						int tile = map[j * tmw + i] - 1;
						int t = tile / 10;
						g.drawRegion(img, t * size, (tile % 10) * size, 24, 24, 0, i * size, (j * size), 0, false);
					}
				}
			}

			// Black band from just above the last map row covers whatever lies below the map
			// across the visible width.
			g.setColor(0xff000000);
			g.fillRect(MapScr.gssx * size, (tmh - 1) * size - 10,
			size + GameCanvas.w + 50, 3 * size, false);
		}
	}

	//-----------------------------------------------------------------------//
	public static void paintPauseScr(mGraphics g) {

	}

	//-----------------------------------------------------------------------//
	public static void paintMsgScr(mGraphics g) {
		// The game screen is drawn first, then translation is reset so the dialog uses screen
		// coordinates.
		MapScr.paintGameScr(g);
		GameCanvas.resetTrans(g);
		g.setColor(0xffffffff);
		// msgcmd1 and msgcmd2 must not be null; an empty string means that button is absent.
		mFont.tahoma_7_white.drawString(g, msgcmd1, 3, h - 13, 0, false);
		mFont.tahoma_7_white.drawString(g, msgcmd2, w - 3, h - 13, 1, false);
		//nen khung
		MapPopup.paintPopup(g, xMsgDlg, yMsgDlg, wMsgdlg, hMsgdlg);
		for (int i = 0; i < msginfo.length; i++) {
			// Lines are centred on the dialog. With 3 lines of height 10, the first starts 15 px
			// above its middle.
			mFont.tahoma_7_white.drawString(g, msginfo[i], hw, yMsgDlg + hMsgdlg / 2
			- msginfo.length * mFont.tahoma_7_white.getHeight() / 2 + mFont.tahoma_7_white.getHeight() * i, 2, false);
		}

		if (!msgcmd1.equals("") && !msgcmd2.equals("")) {
			// With both buttons present, they sit wButton/2 + 5 px either side of the centre. With
			// only one, it is centred.
			g.drawImage(imgButton[indexMsgCmd_1], xMsgDlg + wMsgdlg / 2 - wButton / 2 - 5,
			yMsgDlg + hMsgdlg + hButton / 2 + 2, 3, false);
			g.drawImage(imgButton[indexMsgCmd_2], xMsgDlg + wMsgdlg / 2 + wButton / 2 + 5,
			yMsgDlg + hMsgdlg + hButton / 2 + 2, 3, false);
			mFont.tahoma_7_white.drawString(g, msgcmd1, xMsgDlg + wMsgdlg / 2 - wButton / 2 - 5,
			yMsgDlg + hMsgdlg + hButton / 2 + 2 - mFont.tahoma_7_white.getHeight() / 2, mFont.CENTER);
			mFont.tahoma_7_white.drawString(g, msgcmd2, xMsgDlg + wMsgdlg / 2 + wButton / 2 + 5,
			yMsgDlg + hMsgdlg + hButton / 2 + 2 - mFont.tahoma_7_white.getHeight() / 2, mFont.CENTER);

		} else if (!msgcmd1.equals("")) {
			g.drawImage(imgButton[indexMsgCmd_1], xMsgDlg + wMsgdlg / 2,
			yMsgDlg + hMsgdlg + hButton / 2 + 2, 3, false);
			mFont.tahoma_7_white.drawString(g, msgcmd1, xMsgDlg + wMsgdlg / 2,
			yMsgDlg + hMsgdlg + hButton / 2 + 2 - mFont.tahoma_7_white.getHeight() / 2, mFont.CENTER);
		} else if (!msgcmd2.equals("")) {
			g.drawImage(imgButton[indexMsgCmd_2], xMsgDlg + wMsgdlg / 2,
			yMsgDlg + hMsgdlg + hButton / 2 + 2, 3, false);
			mFont.tahoma_7_white.drawString(g, msgcmd2, xMsgDlg + wMsgdlg / 2,
			yMsgDlg + hMsgdlg + hButton / 2 + 2 - mFont.tahoma_7_white.getHeight() / 2, mFont.CENTER);
		}
	}

	//-----------------------------------------------------------------------//
	public static void paintSplash(mGraphics g) {
		// Only two splash slots exist, and state -1 marks a slot as unused.
		for (int i = 0; i < 2; i++) {
			if (splashState[i] == -1) {
				continue;
			}
			if (splashDir[i] == 1) {
				// Direction 1 draws as-is. Any other value uses transform 2, the flip used
				// throughout this class for the other facing.
				g.drawImage(imgSplash[splashF[i]], splashX[i], splashY[i], mGraphics.HCENTER | mGraphics.VCENTER, false);
			} else {
				g.drawRegion(imgSplash[splashF[i]], 0, 0, mGraphics.getImageWidth(imgSplash[splashF[i]]),
				mGraphics.getImageHeight(imgSplash[splashF[i]]), 2, splashX[i],
				splashY[i], mGraphics.HCENTER | mGraphics.VCENTER, false);
			}
		}
	}

	//-----------------------------------------------------------------------//
	public static void paintSplashScr(mGraphics g) {
		g.setColor(0xffffffff);
		g.fillRect(0, 0, w, h, false);
		// A negative logoF keeps the screen plain white even when the logo is loaded.
		if (imgLogo != null && logoF >= 0) {
			g.drawImage(imgLogo, w >> 1, h >> 1, mGraphics.HCENTER | mGraphics.VCENTER, false);
		}
	}

	//-----------------------------------------------------------------------//
	private void paintStartGame(mGraphics g) {
		g.setColor(0);
		g.fillRect(0, 0, w, h, false);
		// blinking cursor after the typed code
		String text = tick % 10 > 5 ? enterCode + "|" : enterCode;
		mFont.font_f12_White.drawString(g, text, hw - 20, hh - 40, mGraphics.LEFT | mGraphics.TOP, false);
		// Besides drawing, every call saves registration state, loads the splash screen, sets scr
		// to 4 and re-reads isReg.
		saveIsReg(7);
		loadSplashScr();
		scr = 4;
		isReg = loadReg2() == 1;
	}

	//-----------------------------------------------------------------------//
	public static void paintMus(mGraphics g) {
		if (isPaintBuy) {
			g.setColor(0xffffff);
			g.fillRect(0, 0, w, h, false);
			g.setColor(0x91e129);
			g.fillRect(0, 0, w, 20, false);
			mFont.tahoma_7_white.drawString(g, "Ninja School", w / 2, 0, mFont.CENTER, false);
			for (int i = 0; i < 3; i++) {
				// Once countBuy reaches 3, option 0 is hidden. The other rows keep their slots, so
				// indexPaintBuy indices stay the same. textBMus needs at least 3 entries.
				if (!(countBuy >= 3 && i == 0))
				 {
					mFont.tahoma_7_white.drawString(g, textBMus[i], w / 2,
							(h / 2 - 30) + i * 20, mFont.CENTER, false);
					if (i == indexPaintBuy) {
						g.drawRect(0, h / 2 - 30 + i * 20 - 4,
								w, 20, false);
					}
				}
			}
		} else {
			g.setColor(0);
			g.fillRect(0, 0, w, h, false);
			// After the music screen ends, only the black background is drawn.
			if (!endMusScr) {
				g.drawImage(imgM, hw, (hh - 30), mGraphics.HCENTER | mGraphics.VCENTER, false);

				// Step 0 asks about sound; later steps ask about image quality.
				if (musStep == 0) {
					mFont.tahoma_7_white.drawString(g, CText.CONFIRM_SOUND,
							hw, hh + 15,
							mFont.CENTER, false);
					mFont.tahoma_7_white.drawString(g, CText.YES,
							4, h - 14, mFont.LEFT, false);
					mFont.tahoma_7_white.drawString(g, CText.NO,
							w - 4, h - 14, mFont.RIGHT, false);
				} else {
					mFont.tahoma_7_white.drawString(g,
							CText.CONFIRM_IMAGE, hw,
							hh + 15, mFont.CENTER, false);
					mFont.tahoma_7_white.drawString(g, CText.CONFIRM_IMAGE_H,
							4, h - 14, mFont.LEFT, false);
					mFont.tahoma_7_white.drawString(g, CText.CONFIRM_IMAGE_L,
							w - 4, h - 14, mFont.RIGHT, false);
				}
			}
		}
	}

	//-----------------------------------------------------------------------//
	public static void paintSumoBozz(mGraphics g) {
		if (isSumoBozz) {
			if (smbdir > 0) {
				// The sumo boss is drawn from six parts, each at its own point, so both part
				// arrays need at least six entries.
				for (int i = 0; i < 6; i++) {
					g.drawImage(imgSumobozz[i], smXPart[i], smYPart[i], mGraphics.BOTTOM | mGraphics.HCENTER, false);
				}
			} else {
				for (int i = 0; i < 6; i++) {
					g.drawRegion(imgSumobozz[i], 0, 0, mGraphics.getImageWidth(imgSumobozz[i]),
					mGraphics.getImageHeight(imgSumobozz[i]), 2, smXPart[i], smYPart[i],
					mGraphics.BOTTOM | mGraphics.HCENTER, false);
				}
			}
			if (smBozzShowHPBar != 0) {
				g.setColor(0x330011);
				g.drawRect(smbx - (smbw >> 1) - 1, smby - smbh - 7, smbw + 2, 4, false);
				// Fill width is HP * width / maxHP, and maxHP must not be 0. With width 40, HP 30
				// and max 120, 10 px are red and 31 px dark. The +1 fills the outline's inner
				// width of 41.
				int w = smbHP * smbw / smbMaxHP;
				g.setColor(0xee0000);
				g.fillRect(smbx - (smbw >> 1), smby - smbh - 6, w, 3, false);
				g.setColor(0x440022);
				g.fillRect(smbx - (smbw >> 1) + w, smby - smbh - 6, smbw - w + 1, 3, false);
			}
		}
	}

	//-----------------------------------------------------------------------//
	public static void paintSeaBozz(mGraphics g) {
		if (isSeaBozz) {
			// Facing is the reverse of the sumo boss: here a negative direction draws unflipped.
			// The parts are drawn in the order 0, 2, 3, 1, each over the one before.
			if (sbdir < 0) {
				g.drawImage(imgSeabozz[0], sbx, sby, mGraphics.BOTTOM | mGraphics.HCENTER, false);
				g.drawImage(imgSeabozz[2], sbxr1, sbyr1, mGraphics.BOTTOM | mGraphics.HCENTER, false);
				g.drawImage(imgSeabozz[3], sbxr2, sbyr2, mGraphics.BOTTOM | mGraphics.HCENTER, false);
				g.drawImage(imgSeabozz[1], sbxr3, sbyr3, mGraphics.BOTTOM | mGraphics.HCENTER, false);
			} else {
				g.drawRegion(imgSeabozz[0], 0, 0, mGraphics.getImageWidth(imgSeabozz[0]),
				mGraphics.getImageHeight(imgSeabozz[0]), 2, sbx, sby, mGraphics.BOTTOM | mGraphics.HCENTER, false);
				g.drawRegion(imgSeabozz[2], 0, 0, mGraphics.getImageWidth(imgSeabozz[2]),
				mGraphics.getImageHeight(imgSeabozz[2]), 2, sbxr1, sbyr1, mGraphics.BOTTOM | mGraphics.HCENTER, false);
				g.drawRegion(imgSeabozz[3], 0, 0, mGraphics.getImageWidth(imgSeabozz[3]),
				mGraphics.getImageHeight(imgSeabozz[3]), 2, sbxr2, sbyr2, mGraphics.BOTTOM | mGraphics.HCENTER, false);
				g.drawRegion(imgSeabozz[1], 0, 0, mGraphics.getImageWidth(imgSeabozz[1]),
				mGraphics.getImageHeight(imgSeabozz[1]), 2, sbxr3, sbyr3, mGraphics.BOTTOM | mGraphics.HCENTER, false);
			}
			if (seaBozzShowHPBar != 0) {
				g.setColor(0x330011);
				g.drawRect(sbx - (sbw >> 1) - 1, sby - sbh - 7, sbw + 2, 4, false);
				int w = sbHP * sbw / sbMaxHP;
				g.setColor(0xee0000);
				g.fillRect(sbx - (sbw >> 1), sby - sbh - 6, w, 3, false);
				g.setColor(0x440022);
				g.fillRect(sbx - (sbw >> 1) + w, sby - sbh - 6, sbw - w + 1, 3, false);
			}
		}
	}

	//-----------------------------------------------------------------------//
	public static void paintPigBozz(mGraphics g) {
		// Act 22 hides the boss entirely.
		if (isPigBozz && pigBozzAct != 22) {
			if (cmx + gsw >= pigBozzX - (pigBozzW >> 1)
			&& cmx <= pigBozzX + (pigBozzW >> 1) && cmy <= pigBozzY
			&& cmy + gsh >= pigBozzY - pigBozzH) {
				int t = 0;
				// Only frame 0 draws image 4 beneath the body. The body is then lifted 2 px, or 1
				// px during act 1 on ticks where tick % 10 > 5, so it bobs.
				if (pigBozzF == 0) {
					t = -2;
					if (pigBozzAct == 1) {
						if (GameCanvas.gameTick % 10 > 5) {
							t = -1;
						}
					}
					if (pigBozzDir == 1) {
						g.drawImage(imgPigBozz[4], pigBozzX, pigBozzY + 1, mGraphics.BOTTOM
						| mGraphics.HCENTER, false);
					} else {
						g.drawRegion(imgPigBozz[4], 0, 0, mGraphics.getImageWidth(imgPigBozz[4]),
						mGraphics.getImageHeight(imgPigBozz[4]), 2, pigBozzX, pigBozzY + 1, mGraphics.BOTTOM
						| mGraphics.HCENTER, false);
					}
				}

				if (pigBozzDir == 1) {
					g.drawImage(imgPigBozz[pigBozzF], pigBozzX, pigBozzY + t + 1, mGraphics.BOTTOM | mGraphics.HCENTER, false);
				} else {
					g.drawRegion(imgPigBozz[pigBozzF], 0, 0, mGraphics.getImageWidth(imgPigBozz[pigBozzF]),
					mGraphics.getImageHeight(imgPigBozz[pigBozzF]), 2, pigBozzX, pigBozzY
					+ t + 1, mGraphics.BOTTOM | mGraphics.HCENTER, false);
				}
				// Act 7 adds image 3 10 px ahead. The flipped copy is anchored RIGHT at -10 so it
				// mirrors about the boss's x.
				if (pigBozzAct == 7) {
					if (pigBozzDir == 1) {
						g.drawImage(imgPigBozz[3], pigBozzX + 10, pigBozzY - 25 + 1, 0, false);
					} else {
						g.drawRegion(imgPigBozz[3], 0, 0, mGraphics.getImageWidth(imgPigBozz[3]),
						mGraphics.getImageHeight(imgPigBozz[3]), 2, pigBozzX - 10,
						pigBozzY - 25 + 1, mGraphics.RIGHT | mGraphics.TOP, false);
					}
				}
				if (pigBozzShowHPBar != 0) {
					g.setColor(0x330011);
					g.drawRect(pigBozzX - (pigBozzW >> 1) - 1, pigBozzY - pigBozzH - 7, pigBozzW + 2, 4, false);
					int w = pigBozzHP * pigBozzW / pigBozzMaxHP;
					g.setColor(0xee0000);
					g.fillRect(pigBozzX - (pigBozzW >> 1), pigBozzY - pigBozzH - 6, w, 3, false);
					g.setColor(0x440022);
					g.fillRect(pigBozzX - (pigBozzW >> 1) + w, pigBozzY - pigBozzH - 6,
					pigBozzW - w + 1, 3, false);
				}
			}
		}
	}

	private void paintSMSOKScr(mGraphics g) {
		g.setColor(0x6d6d6d);
		mFont.font_f12_White.drawString(g, "Da gui tin kich hoat.", MapScr.hw,
				MapScr.hh - IH * 2, mGraphics.TOP | mGraphics.HCENTER, false);
		mFont.font_f12_White.drawString(g, "Xin thoat game va", MapScr.hw,
				MapScr.hh - IH, mGraphics.TOP | mGraphics.HCENTER, false);
		mFont.font_f12_White.drawString(g, "cho giay lat. Ban se", MapScr.hw,
				MapScr.hh, mGraphics.TOP | mGraphics.HCENTER, false);
		mFont.font_f12_White.drawString(g, "nhan duoc ma kich hoat.", MapScr.hw,
				MapScr.hh + IH, mGraphics.TOP | mGraphics.HCENTER, false);
		g.setColor(0xffffff);
		mFont.font_f12_White.drawString(g, "OK", 2, h - IH + 3,
				mGraphics.LEFT | mGraphics.TOP, false);
	}

	private void paintSMSNotify(mGraphics g) {
		g.setColor(0x6d6d6d);
		mFont.tahoma_7_grey.drawString(g, "Gui tin kich hoat ton phi", MapScr.hw, MapScr.hh
		- IH * 2, mFont.CENTER, false);
		mFont.tahoma_7_grey.drawString(g, "15.000\u00c4\u2018. Ban se nhan", MapScr.hw, MapScr.hh
		- IH, mFont.CENTER, false);
		mFont.tahoma_7_grey.drawString(g, "duoc ma kich hoat trong", MapScr.hw, MapScr.hh,
		mFont.CENTER, false);
		mFont.tahoma_7_grey.drawString(g, "tin nhan tra loi.", MapScr.hw, MapScr.hh
		+ IH, mFont.CENTER, false);
		mFont.tahoma_7_white.drawString(g, "Dong y", 2, h - IH + 3,
			mFont.LEFT, false);
		mFont.tahoma_7_white.drawString(g, "Khong", w - 2, h - IH
		+ 3, mFont.RIGHT, false);
	}

	private void paintSmSfailScr(mGraphics g) {
		g.setColor(0x6d6d6d);
		mFont.tahoma_7_grey.drawString(g, "Khong the gui SMS", MapScr.hw, MapScr.hh
		- IH * 2, mFont.CENTER, false);
		mFont.tahoma_7_grey.drawString(g, "Xin hay thu lai. Vao", MapScr.hw, MapScr.hh
		- IH, mFont.CENTER, false);
		mFont.tahoma_7_grey.drawString(g, "de biet them thong tin.", MapScr.hw, MapScr.hh
		+ IH, mFont.CENTER, false);
		mFont.fontBigBorder.drawString(g, "OK", 2, h - IH + 3,
			mGraphics.LEFT | mGraphics.TOP, false);
	}

	private static void paintNotify(mGraphics g) {
		// Undoes any camera translation and widens the clip 1 px past the screen so the bar is
		// drawn in screen space.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(-1, -1, w + 2, h + 2);
		g.setColor(0);
		g.fillRect(0, 0, w, 21, false);
		g.setColor(0x9ccc3b);
		g.fillRect(0, 19, w, 1, false);
		// The text is shown on 7 of every 10 ticks, which makes it blink.
		if ((GameCanvas.gameTick % 10) > 2) {
			mFont.tahoma_7_white.drawString(g, notifyString,
					gshw, 4, mFont.CENTER, false);
		}
	}

	//-----------------------------------------------------------------------//
	public static void paintPotion(mGraphics g) {
		for (int i = 0; i < ptCount; i++) {
			// Status 0 hides a potion. Culling allows 10 px sideways and 20 px below the view.
			if (ptStat[i] != 0 && ptX[i] >= cmx - 10 && ptX[i] <= cmx + gsw + 10
			&& ptY[i] >= cmy && ptY[i] <= cmy + gsh + 20) {
				// Each potion frame is a 7x8 cell, and frame ptF starts at y = ptF * 8 in a
				// vertical strip.
				g.drawRegion(imgPortion[ptType[i]], 0, ptF[i] * 8, 7, 8, 0, ptX[i], ptY[i], mGraphics.BOTTOM
				| mGraphics.HCENTER, false);
			}
		}
	}
}
