package screen;

import javax.microedition.lcdui.Image;
import lib.mGraphics;

import lib2.Res;
import lib2.mFont;

import main.GameCanvas;

import model.CText;

public class MapScr extends MyScreen {

	
	public static int gsw, gsh, gshw, gsskyHeight,
			gsgreenField1Y, gsgreenField2Y, gsmountainY, gshouseY;

	static int w;
	static int h;

	static int hw;
	static int hh;
	
	private static int xShopItem;
	private static int yShopItem;
	private static int wShopItem;
	private static int hShopItem;
	private static int xFire, yFire;

	private static int indexTouchFire;

	private static int indexShopItemOk;

	private static int indexShopItemClose;

	private static int indexIconHP;
	private static int indexIconMana;

	private static Image[][] imgTouchArrow;
	private static Image[][] imgTouchArrowSub;
	private static int[] indexTouchArrow;
	private static int[] indexTouchArrowSub;

	public static Image imgIconFire;
	public static Image imgIconHP;
	public static Image imgIconBienHinh;
	public static Image imgIconDoiChieu;
	public static Image imgIconTanHinh;
	public static Image imgIconMana;


	private static int xAnalog, yAnalog;

	private static int wAnalog;

	private static int xbienhinh, ybienhinh;

	private static int xtanhinh, ytanhinh;

	private static int xdoichieu, ydoichieu;


	public static final int[][] NJ_BODYDX;

	public static final int[] NJ_LEGDX;

	public static final int[] CHAR_WEAPONX;
	public static final int[] CHAR_WEAPONY;
	public static Image[] imgWeapon;
	public static Image[] imgHead;
	public static Image[] imgLeg;
	public static Image[] imgBody;

	/** Anh */
	public static Image[] imgBgIconHP;
	public static Image imgB;
	public static Image imgBox;
	public static Image imgTitleShop;
	public static Image imgBgTitleShop;
	public static Image imgBK;
	public static Image imgBGTouch;
	public static Image[] imgPortion;
	public static Image[][] imgNJBody;
	public static Image[] imgNJLeg;
	public static Image[][] imgArrow;
	public static Image[] imgBike;
	public static Image[] imgTouchFire;
	public static Image[] imgButton;
	public static Image[] imgBG;
	public static Image imgSun;
	public static Image imgCloud;
	public static Image imgPopup;

	/** Bike + Box */
	public static int m_bcount;
	public static int[] m_bx, m_by;
	public static int m_biCount;
	public static int[] m_bix, m_biy, m_bif, m_bidir;

	/** NinjaActivity */
	public static int njCount;
	public static int[] njType;
	public static int[] njXL, njXB, njYL, njYB, njLF, njBF;
	public static int[] njAct;
	public static int[] njDir;
	public static int[] njHP;
	/**
	 * Max HP is indexed by njType, so njType must be in 0..6.
	 */
	public static int[] NJMAXHP = { 800, 1000, 1200, 3000, 3500, 4000, 6000 };
	public static int[] njShowHP;

	/** Ball + Arrow + BK */
	public static int bCount;
	public static int[] bX, bY;
	public static int[] bState;
	public static int bkX, bkY;
	public static int bkState;
	public static int arrowCount;
	public static int[] arrowType;
	public static int[] arrowX;
	public static int[] arrowY;
	public static int[] arrowState;
	public static int[] arrowVx;

	public static int[][][] CharInfo;
	
    public static boolean cInvisible;
    public static int cx;
    public static int cy;
    public static int cwp;
    public static int cdir;
    public static int cf;
    public static int cmx;
    public static int cmy;
    public static boolean isGong;
    public static boolean paintBG;
    /**
     * It starts true, so by default only the flat sky fill is drawn.
     */
    public static boolean lowGraphic = true;

	public static int sunX,sunY;
	public static int[] cloudX;
	public static int[] cloudY;
	public static int skyColor;
	public static boolean paintCmdBar;
	
	static int bstyle;
	
	public static int totalMoney;
	static int bsselectedRow;
	static int bsselected;
	static int[][] bsitemPrice;
	public static int[] isitemCount;
	static int bsyL, bsborderIndex;
	public static int IH;
	static int[] bsborderColor;
	static Image[] bsimgWPT;
	private static Image[] imgCellShop;
	public static String cmd2;
	public static int hButton, wButton;
	
	public static boolean canUseFiTieu;  
	public static boolean canXaya;	  
	public static boolean canInvisible;   
	public static boolean cutScreen;

	private static void paintAnalog(mGraphics g) {
		// The pad is hidden while a cut screen, dialog, popup or menu is up, so it never draws
		// over them.
		if (cutScreen || GameCanvas.currentDialog != null || GameCanvas.currentPopup != null || GameCanvas.menu != null) return;
		GameCanvas.resetTrans(g);
		g.setColor(-1);
		g.drawImage(imgBGTouch, xAnalog, yAnalog, 3, false);
		// Res.cos / Res.sin are fixed-point values scaled by 1024
		for (int i = 0; i < 4; i++) {
			// Multiplication binds before the shift, so this is (radius * cos) / 1024. With
			// wAnalog 60 and angle 90: cos 0 gives dx 0, sin 1024 gives dy -(33*1024)>>10 = -33,
			// so the up arrow sits 33 px above the pad centre.
			int dx = (wAnalog / 2 + 3)
					* Res.cos(Res.fixangle(i * 90 + 90)) >> 10;
			// y is negated because screen y grows downward while sin is positive for upward
			// angles.
			int dy = -((wAnalog / 2 + 3)
					* Res.sin(Res.fixangle(i * 90 + 90))) >> 10;
			g.drawImage(imgTouchArrow[i][indexTouchArrow[i]], xAnalog + dx,
					yAnalog + dy, 3, false);

			// The diagonal arrows use radius wAnalog/2, without the +3, at 45, 135, 225 and 315
			// degrees.
			dx = wAnalog / 2 * Res.cos(Res.fixangle(i * 90 + 45)) >> 10;
			dy = -(wAnalog / 2 * Res.sin(Res.fixangle(i * 90 + 45))) >> 10;

			g.drawImage(imgTouchArrowSub[i][indexTouchArrowSub[i]], xAnalog
					+ dx, yAnalog + dy, 3,
					false);
		}

		// cmd2 must be non-null here, since equals is called on it.
		if (MapScr.cmd2.equals(CText.talk)) {

			mFont.fontBigBorder.drawString(g, "NPC", xFire, yFire - mFont.fontBigBorder.getHeight()/2, 3);
		} else {
			g.drawImage(imgIconFire, xFire, yFire, 3, false);
		}
		int wFire = mGraphics.getImageWidth(imgTouchFire[indexTouchFire]);
		g.drawImage(imgTouchFire[indexTouchFire], xFire, yFire,
				3, true);
		// The side icons sit on a ring of radius wFire/2 + 15 around the fire button. Mana is at
		// 100 degrees and HP at 160; the optional icons are at 220, 40 and 300.
		int dx = (wFire / 2 + 15) * Res.cos(Res.fixangle(100)) >> 10;
		int dy = -((wFire / 2 + 15) * Res.sin(Res.fixangle(100))) >> 10;

		g.drawImage(imgIconMana, xFire + dx, yFire + dy, 3, false);
		g.drawImage(imgBgIconHP[indexIconMana], xFire + dx, yFire+ dy, 3, false);
		// The mana count is the sum of isitemCount[3..5]; the HP count below sums [0..2].
		mFont.tahoma_7_yellow.drawString(g, (isitemCount[3]
				+ isitemCount[4] + isitemCount[5])
				+ "", xFire + dx, yFire  + dy
				- 12 - mFont.tahoma_7_yellow.getHeight(), 2, false);

		dx = (wFire / 2 + 15) * Res.cos(Res.fixangle(160)) >> 10;
		dy = -((wFire / 2 + 15) * Res.sin(Res.fixangle(160))) >> 10;
		g.drawImage(imgIconHP, xFire + dx, yFire + dy, 3, false);
		g.drawImage(imgBgIconHP[indexIconHP], xFire + dx, yFire + dy, 3, false);
		if (canXaya && isGong) {
			xbienhinh = xFire
					+ ((wFire / 2 + 15) * Res.cos(Res.fixangle(220)) >> 10);
			ybienhinh = yFire
					- ((wFire / 2 + 15) * Res.sin(Res.fixangle(220)) >> 10);
			g.drawImage(imgIconBienHinh, xbienhinh, ybienhinh, 3, false);
			g.drawImage(imgBgIconHP[indexIconHP], xbienhinh, ybienhinh, 3, false);
		}

		if (canInvisible) {
			xtanhinh = xFire
					+ ((wFire / 2 + 15) * Res.cos(Res.fixangle(40)) >> 10);
			ytanhinh = yFire
					- ((wFire / 2 + 15) * Res.sin(Res.fixangle(40)) >> 10);
			g.drawImage(imgIconTanHinh, xtanhinh, ytanhinh, 3, false);
			g.drawImage(imgBgIconHP[indexIconHP], xtanhinh, ytanhinh, 3, false);
		}
		if (canUseFiTieu) {
			xdoichieu = xFire
					+ ((wFire / 2 + 20) * Res.cos(Res.fixangle(300)) >> 10);
			ydoichieu = yFire
					- ((wFire / 2 + 20) * Res.sin(Res.fixangle(300)) >> 10);
			g.drawImage(imgIconDoiChieu, xdoichieu, ydoichieu, 3, false);
			g.drawImage(imgBgIconHP[indexIconHP], xdoichieu, ydoichieu, 3, false);
		}

		// dx and dy still hold the 160 degree offset from the HP icon, so this count sits above
		// the HP icon. Reassigning dx or dy in the optional icon blocks above would move it.
		mFont.tahoma_7_yellow.drawString(g, (isitemCount[0]
				+ isitemCount[1] + isitemCount[2])
				+ "", xFire + dx, yFire + dy
				- 12 - mFont.tahoma_7_yellow.getHeight(), 2, false);

	}

	public static void paintArrow(mGraphics g) {

		for (int i = 0; i < arrowCount; i++) {
			// State -1 marks an unused arrow slot. Positive vx uses frame 0; zero or negative uses
			// frame 1.
			if (arrowState[i] != -1) {
				g.drawImage(
						imgArrow[arrowType[i]][(arrowVx[i] > 0 ? 0 : 1)],
						arrowX[i], arrowY[i],
						3, false);
			}
		}
	}

	private static void paintBGGameScr(mGraphics g) {
		if (MapScr.paintBG && !lowGraphic) {
			g.setColor(skyColor);
			g.fillRect(0, 0, gsw, gsskyHeight, false);
			// Parallax layers: fields scroll at cmx/2, the far field at cmx/4, houses at cmx/8 and
			// mountains at cmx/16. For cmx >= 0 the start is in -(tile-1)..0, so the first tile
			// covers x = 0. Example: cmx 100 gives 50 % 24 = 2, so the start is -2.
			for (int xs = -((MapScr.cmx >> 1) % 24); xs < gsw; xs += 24) {
				g.drawImage(imgBG[0], xs, gsgreenField1Y, 0, false);
				g.drawImage(imgBG[0], xs, gsgreenField1Y + 24, 0, false);
				g.drawImage(imgBG[0], xs, gsgreenField1Y + 24 * 2, 0, false);
			}
			for (int xs = -((MapScr.cmx >> 2) % 24); xs < gsw; xs += 24) {
				g.drawImage(imgBG[1], xs, gsgreenField2Y, 0, false);
			}
			for (int xs = -((MapScr.cmx >> 4) % 64); xs < gsw; xs += 64) {
				g.drawImage(imgBG[3], xs, gsmountainY, 0, false);
			}
			// Sun and clouds are drawn after the mountains but before the houses, so the houses
			// overlap them.
			g.drawImage(MapScr.imgSun, MapScr.sunX, MapScr.sunY, 3, false);
			for (int xs = 0; xs < 2; xs++) {
				g.drawImage(MapScr.imgCloud, MapScr.cloudX[xs],
						MapScr.cloudY[xs], 3, false);
			}
			for (int xs = -((MapScr.cmx >> 3) % 192); xs < gsw; xs += 192) {
				g.drawImage(imgBG[2], xs, gshouseY, 0, false);
			}

		} else {
			// Without the layered background the whole screen, not just the sky band, is filled
			// with skyColor.
			g.setColor(skyColor);
			g.fillRect(0, 0, gsw, gsh, false);
			if (!lowGraphic) {
				g.drawImage(MapScr.imgSun, MapScr.sunX, MapScr.sunY, 3, false);
				for (int xs = 0; xs < 2; xs++) {
					g.drawImage(MapScr.imgCloud, MapScr.cloudX[xs],
							MapScr.cloudY[xs], 3, false);
				}
			}
		}

	}

	public static void paintBK(mGraphics g) {
		// bkState 0 means the bk image is not shown.
		if (bkState != 0) {
			g.drawImage(imgBK, bkX, bkY, 33, false);
		}
	}

	public static void paintBall(mGraphics g) {
		for (int i = 0; i < bCount; i++) {
			// bState 0 means the ball is not drawn.
			if (bState[i] != 0) {
				g.drawImage(imgB, bX[i], bY[i], 3, false);
			}
		}
	}

	public static void paintBike(mGraphics g) {

		for (int i = 0; i < m_biCount; i++) {
			// Bikes are culled with a 12 px horizontal margin and up to 24 px above the anchor,
			// which is drawn at the bottom centre (33).
			if (MapScr.cmx <= m_bix[i] + 12
					&& MapScr.cmx + gsw >= m_bix[i] - 12
					&& MapScr.cmy <= m_biy[i]
					&& MapScr.cmy + gsh >= m_biy[i] - 24) {
				if (m_bidir[i] == 1) {
					g.drawImage(imgBike[m_bif[i]], m_bix[i], m_biy[i],
							33, false);
				} else {
					g.drawRegion(imgBike[m_bif[i]], 0, 0,
							mGraphics.getImageWidth(imgBike[m_bif[i]]),
							mGraphics.getImageHeight(imgBike[m_bif[i]]),
							2, m_bix[i] , m_biy[i],
							33, false);
				}
			}
		}

	}

	private void paintBlueRequire(mGraphics g) {
		g.setColor(0x6D6D6D);
		mFont.font_f12_White.drawString(g, "Xin vui long", hw, hh - IH*2, 17, false);
		mFont.font_f12_White.drawString(g, "Bat Bluetooth", hw, hh-IH, 17, false);
		g.setColor(0xffffff);
		mFont.font_f12_White.drawString(g, "OK", 2, h-IH+3, 20, false);
	
	}
	public static void paintBnj(mGraphics g) {
		for (int i = 0; i < njCount; i++) {
			// Entries with njAct 5 are skipped. Culling allows 15 px either side and 30 px above
			// the feet.
			if (njAct[i] != 5 && njXL[i] + 15 >= MapScr.cmx && njXL[i] - 15 <= MapScr.cmx + gsw
					&& njYL[i] >= MapScr.cmy
					&& njYL[i] - 30 <= MapScr.cmy + gsh) {
				// Direction -1 draws the sprites as stored with +DX; any other value mirrors them
				// with -DX.
				if (njDir[i] == -1) {
					g.drawImage(imgNJLeg[njLF[i]], njXL[i] + NJ_LEGDX[njType[i]],
							njYL[i], 33, false);
					g.drawImage(imgNJBody[njType[i]][njBF[i]], njXB[i]
							+ NJ_BODYDX[njType[i]][njBF[i]], njYB[i],
							33, false);
				} else {
					g.drawRegion(imgNJLeg[njLF[i]], 0, 0, mGraphics
							.getImageWidth(imgNJLeg[njLF[i]]), mGraphics
							.getImageHeight(imgNJLeg[njLF[i]]),
							2, njXL[i] - NJ_LEGDX[njType[i]],
							njYL[i], 33, false);
					g.drawRegion(imgNJBody[njType[i]][njBF[i]], 0, 0, mGraphics
							.getImageWidth(imgNJBody[njType[i]][njBF[i]]),
							mGraphics
									.getImageHeight(imgNJBody[njType[i]][njBF[i]]),
							2,
							njXB[i] - NJ_BODYDX[njType[i]][njBF[i]], njYB[i],
							33, false);
				}
				if (njShowHP[i] != 0) {
					g.setColor(0x3311);
					g.drawRect(njXL[i] - 13, njYL[i] - 40, 26, 4, false);
					// Bar fill width is hp * 24 / max, floored. Example: 400 of 800 gives 12 px of
					// red and 24 - 12 + 1 = 13 px of dark fill. njHP must stay within
					// 0..NJMAXHP[njType] or the bar overruns its outline.
					int hp2 = njHP[i] * 24 / NJMAXHP[njType[i]];
					g.setColor(0xEE0000);
					g.fillRect(njXL[i] - 12, njYL[i] - 39, hp2, 3, false);
					g.setColor(0x440022);
					g.fillRect(njXL[i] - 12 + hp2, njYL[i] - 39, 24 - hp2
							+ 1, 3, false);
				}
			}
		}

	}

	public static void paintBox(mGraphics g) {
		for (int i = 0; i < m_bcount; i++) {
			if (MapScr.cmx <= m_bx[i] + 12
					&& MapScr.cmx + gsw >= m_bx[i] - 12
					&& MapScr.cmy <= m_by[i]
					&& MapScr.cmy + gsh >= m_by[i] - 24) {
				g.drawImage(
						imgBox,
						m_bx[i],
						m_by[i],
						33, false);
			}
		}
	}

	public static void paintBuyScr(mGraphics g) {
		paintGameScr(g);
		// The game screen is painted first, then the translation is cancelled so the shop overlay
		// uses screen coordinates.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		paintCmdBar(g);
		paintCharHPBar(g);
		g.setClip(0, 0, w, h);
		g.drawImage(imgPopup, xShopItem, yShopItem, 0, false);
		g.drawImage(imgBgTitleShop, xShopItem+ wShopItem/2, yShopItem, 3, false);
		g.drawImage(imgTitleShop, xShopItem+ wShopItem/2, yShopItem + 1, 3, false);

		mFont.tahoma_7_white.drawString(g, CText.paintBuyScr[0], 3, h - 13, 0, false);
		mFont.tahoma_7_white.drawString(g, CText.paintBuyScr[1], w - 3, h - 13, 1, false);

		// Style 0 shows the money total; other styles show the selected item name.
		if (bstyle == 0) {
			mFont.tahoma_7_white.drawString(g, CText.paintBuyScr[2] + totalMoney + "$",
					xShopItem + wShopItem / 2, yShopItem + hShopItem - 15-mFont.tahoma_7_white.getHeight()
							/ 2, 2, false);
		} else {
			mFont.tahoma_7_white.drawString(g,
					CText.bsitemName[bsselectedRow][bsselected] , gshw,
					bsyL - 8, 2, false);
		}
		int idx, idx2;
		// Row 0 has six cells on a 26 px pitch. Relative to the popup centre c, they sit at c-65,
		// c-39, c-13 and c+13, c+39, c+65. The right three are selected as bsselected 3..5.
		for (int i = 0; i < 3; i++) {
			idx = 0;

			if (bsselectedRow == 0 && bsselected == i) {
				idx = 1;
			}
			g.drawImage(imgCellShop[idx], xShopItem +
					wShopItem/2 - 78 + 13 + i * 26,
					yShopItem + 20 + 13, 3, false);
			idx2 = 0;
			if (bsselectedRow == 0 && bsselected == i + 3) {
				idx2 = 1;
			}
			g.drawImage(imgCellShop[idx2], xShopItem +
					wShopItem/2 + 13 + i * 26,
					yShopItem + 20 + 13, 3, false);
			// Each cell icon is the 7x8 strip at y = i*8 of its sheet.
			g.drawRegion(imgPortion[0], 0, i * 8, 7, 8, 0, xShopItem +
					wShopItem/2 - 78 + 13 + i * 26,
					yShopItem + 20 + 13, 3, false);
			g.drawRegion(imgPortion[1], 0, i * 8, 7, 8, 0, xShopItem +
					wShopItem/2 + 13 + i * 26,
					yShopItem + 20 + 13, 3, false);
		}
		int dh = 20 + 30;
		// Row 1 has four cells centred at c-39, c-13, c+13 and c+39, and bsselected 0..3 selects
		// one.
		for (int i = 0; i < 4; i++) {
			idx = 0;
			if (bsselectedRow == 1 && bsselected == i) {
				idx = 1;

			}
			g.drawImage(imgCellShop[idx], xShopItem +
					wShopItem/2 - 52 + 13 + i * 26,
					yShopItem + 50 + 13, 3, false);
			g.drawImage(bsimgWPT[i], xShopItem +
					wShopItem/2 - 52 + 13 + i * 26,
					yShopItem + 50 + 13, 3, false);
		}

		g.setColor(bsborderColor[bsborderIndex]);
		dh += 30;
		if (bstyle == 0) {

			mFont.tahoma_7_white.drawString(
					g,
					CText.bsitemName[bsselectedRow][bsselected] + "-"
							+ bsitemPrice[bsselectedRow][bsselected] + "$",
					gshw, yShopItem + 80, 2, false);
		} else {
			mFont.tahoma_7_white.drawString(
					g,
					CText.realPrice[bsselectedRow][bsselected],
					gshw, yShopItem + 80, 2, false);
		}
		// The two buttons are centred at c -/+ (wButton/2 + 5), leaving a 10 px gap between them.
		g.drawImage(imgButton[indexShopItemOk],
				xShopItem + wShopItem/2 - wButton / 2 -5,
				yShopItem + hShopItem + hButton / 2 + 2, 3,
				false);
		g.drawImage(imgButton[indexShopItemClose],
				xShopItem + wShopItem/2 + wButton / 2 + 5,
				yShopItem + hShopItem + hButton / 2 + 2, 3,
				false);
		mFont.tahoma_7_white.drawString(g, "Buy",
				xShopItem + wShopItem/2 - wButton / 2 - 5,
				yShopItem + hShopItem + hButton / 2 + 1 - mFont.tahoma_7_white.getHeight()/2, 2, false);
		mFont.tahoma_7_white.drawString(g, "Close",
				xShopItem + wShopItem/2 + wButton / 2 + 5,
				yShopItem + hShopItem + hButton / 2 + 1 - mFont.tahoma_7_white.getHeight()/2, 2, false);
	}

	public static void paintChar(mGraphics g) {
		// When invisible, cf is overwritten: frame 25 for 17 of every 20 ticks and frame 26 when
		// gameTick % 20 is 0..2. The previous value of cf is lost.
		if (cInvisible) {
			if (GameCanvas.gameTick % 20 > 2) {
				cf = 25;
				
			} else {
				cf = 26;
			}
		}
		// Parts are drawn leg, body, head, weapon, so later parts cover earlier ones.
		if (cdir == 1) {
			g.drawImage(imgLeg[CharInfo[cf][1][0]], cx
					+ CharInfo[cf][1][1], cy - CharInfo[cf][1][2],
					0, false);
			g.drawImage(imgBody[CharInfo[cf][2][0]], cx
					+ CharInfo[cf][2][1], cy - CharInfo[cf][2][2],
					0, false);
			g.drawImage(imgHead[CharInfo[cf][0][0]], cx
					+ CharInfo[cf][0][1], cy - CharInfo[cf][0][2],
					0, false);
			if (cwp != -1) {
				g.drawImage(imgWeapon[cwp], cx
						- CHAR_WEAPONX[cwp], cy
						- CHAR_WEAPONY[cwp], 0, false);
			}
		} else {
			// In the mirrored branch (transform 2), offsets are subtracted and anchor 24
			// (TOP|RIGHT) is used. This places each flipped part as the reflection about cx of its
			// unflipped top-left placement.
			g.drawRegion(imgLeg[CharInfo[cf][1][0]], 0, 0, mGraphics
					.getImageWidth(imgLeg[CharInfo[cf][1][0]]), mGraphics
					.getImageHeight(imgLeg[CharInfo[cf][1][0]]),
					2, cx
							- CharInfo[cf][1][1],
					cy - CharInfo[cf][1][2], 24, false);
			g.drawRegion(imgBody[CharInfo[cf][2][0]], 0, 0, mGraphics
					.getImageWidth(imgBody[CharInfo[cf][2][0]]), mGraphics
					.getImageHeight(imgBody[CharInfo[cf][2][0]]),
					2, cx
							- CharInfo[cf][2][1],
					cy - CharInfo[cf][2][2], 24, false);
			g.drawRegion(imgHead[CharInfo[cf][0][0]], 0, 0, mGraphics
					.getImageWidth(imgHead[CharInfo[cf][0][0]]), mGraphics
					.getImageHeight(imgHead[CharInfo[cf][0][0]]),
					2, cx
							- CharInfo[cf][0][1],
					cy - CharInfo[cf][0][2], 24, false);
			// The weapon offset flips sign with direction: it is subtracted when facing 1 and
			// added when mirrored.
			if (cwp != -1) { 
				g.drawRegion(imgWeapon[cwp], 0, 0, mGraphics
						.getImageWidth(imgWeapon[cwp]), mGraphics
						.getImageHeight(imgWeapon[cwp]),
						2, cx
								+ CHAR_WEAPONX[cwp], cy
								- CHAR_WEAPONY[cwp], 24, false);
			}
		}

	}	
}
