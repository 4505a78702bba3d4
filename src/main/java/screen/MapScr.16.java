package screen;

import javax.microedition.lcdui.Image;
import lib.mGraphics;
import lib2.mFont;

import main.GameCanvas;

public class MapScr extends MyScreen {
	public static boolean lowGraphic=true;

	public static int[] CHAR_LVUP_EXP_REQUIRE;
	
	public static String[] csText;
	public static int totalMoney;
	public static int currentDlgStep;

	public static int moneyPosX, lvPosX;
	
	public static boolean isDog;
	public static int dogX, dogY, dogDir;

	public static int cmx;
	public static int cmy;
	public static Image[] imgBgHP;


	public static Image imgDlg;
	public static int cmdBarX;
	public static int cmdBarY;
	public static int cmdBarW;
	public static boolean paintCmdBar;
	public static String cmd1;
	public static String cmd2;

	public static Image[] imgHead;
	public static int cf;
	public static int cHP;
	public static int cmaxHP;
	public static int cMP;
	public static int cmaxMP;
	public static int cwpt;
	public static Image[] imgCmdBar;
	public static Image[] imgHP, imgMana;
	public static Image imgBgAvatar;

	static int hw, w, h, hh;

	public static Image[] imgDiamond;

	public static int dmCount;
	public static int[] dmX;
	public static int[] dmY;
	public static int[] dmFType;
	public static int[] dmF;
	public static int[] dmStat;
	public static int cexp;
	public static int clevel;

	public static Image[] imgWeaponType;
	public static int[] isitemCount;
	public static Image[] imgDog;
	public static int tick;
	public static int gsw;
	public static int gshw;
	public static int gsh;

	public static int hpBarW, hpBarH;
	public static int cmdBarLeftW, cmdBarCenterW;
	public static int hpBarX, hpBarY, expBarW;

	public static int[][][] CharInfo;
	public static int[] dustX;
	public static int[] dustY;
	public static int[] dustState;
	
	public static Image[] imgFiTieu;
	public static int[] fiTieuX;
	public static int[] fiTieuY;
	public static int[] fiTieuState;
	public static int[] fiTieuF;
	public static int fiTieuCount;

	public static Image[] imgDust[];

	public static String[][] dlgChainInfo;
	public static int dlgRunX;
	public static int dlgRunY;

	public static int dlgW, dlgX;

	public static int IH;

	public static int dlgFocusX;
	public static int dlgFocusY;

	public static int nLineToShow;

	public static int[] flyTextX;
	public static int[] flyTextY;
	public static int[] flyTextState;
	public static String[] flyTextString;
	public static int[] flyTextColor;//0: mau do, 1: mau vang

	public static boolean csShowText;
	public static int csPadH;
	public static int csTextY;
	public static boolean bigPanel;
	
	int xSelect;
	int ySelect;
	String enterCode = "";

	public static void paintFlyText(mGraphics g) {
		// There are five fixed slots, and state -1 marks a free slot. A color value other than
		// 0..2 draws nothing.
		for (int i = 0; i < 5; i++) {
			if (MapScr.flyTextState[i] != -1) {
			switch (flyTextColor[i]) {
				case 0:
				mFont.tahoma_7_red.drawString(g, flyTextString[i], MapScr.flyTextX[i], MapScr.flyTextY[i], 0, false);
					break;
				case 1:
				mFont.tahoma_7_yellow.drawString(g, flyTextString[i], MapScr.flyTextX[i], MapScr.flyTextY[i], 0, false);
					break;
				case 2:
				mFont.tahoma_7_green.drawString(g, flyTextString[i], MapScr.flyTextX[i], MapScr.flyTextY[i], 0, false);
					break;
				default:
					break;			
			}
			}
		}
	}

	public static void paintFiTieu(mGraphics g) {
		for (int i = 0; i < fiTieuCount; i++) {
			if (fiTieuState[i] != -1)
				g.drawImage(imgFiTieu[fiTieuF[i]], fiTieuX[i], fiTieuY[i], 3, false);
		}
	}

	public static void paintDust(mGraphics g) {
		if(!lowGraphic){
		// There are two dust slots, drawn only when full graphics are on. The state also serves as
		// the frame index.
		for (int i = 0; i < 2; i++) {
			if (dustState[i] != -1)
				g.drawImage(imgDust[i][dustState[i]], dustX[i] , dustY[i] , 3, false);
		}
    }
	}

	public static void paintDiamond(mGraphics g) {
		for (int i = 0; i < dmCount; i++) {
			// only diamonds still present and inside the visible camera area
			if (dmStat[i] != 0 && dmX[i] >= cmx - 10 && dmX[i] <= cmx + gsw + 10 && dmY[i] >= cmy
					&& dmY[i] <= cmy + gsh + 20) {
				// Frames are stacked vertically in 8x15 cells, so frame 2 starts at y = 30.
				g.drawRegion(imgDiamond[dmFType[i]], 0, dmF[i] * 15, 8, 15, 0, dmX[i], dmY[i], 33, false);
			}
		}
	}

	public static void paintDog(mGraphics g) {
		// The margins keep the dog drawn while part of its sprite is still on screen.
		if (isDog && dogX + 15 >= cmx && dogX - 15 <= cmx + gsw && dogY >= cmy && dogY - 10 <= cmy + gsh) {
			int frame;
			// Frames alternate every 4 ticks: ticks 4..7 of each 8 show frame 0 and ticks 0..3
			// show frame 1.
			if (GameCanvas.gameTick % 8 > 3) {
				frame = 0;
			} else {
				frame = 1;
			}
			if (dogDir > 0) {
				g.drawImage(imgDog[frame], dogX, dogY, 33, false);
			} else {
				// facing the other way: draw mirrored
				g.drawRegion(imgDog[frame], 0, 0, mGraphics.getImageWidth(imgDog[frame]),
						mGraphics.getImageHeight(imgDog[frame]), 2, dogX, dogY, 33, false);
			}
		}
	}

	private static void paintCutScreenPad(mGraphics g) {
		// Undo any camera translation so the pads are drawn in screen coordinates.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(-1, -1, w + 2, h + 2);
			g.setColor(0);
		g.fillRect(0, 0, gsw, csPadH, false);
		if (bigPanel) {
			// The big panel gets a bottom band of csPadH; otherwise a 13 px strip is kept for the
			// hint text.
			g.fillRect(0, h - csPadH + 1, gsw, csPadH, false);
		} else {
			g.fillRect(0, h - 13, w, 13, false);
		}
		if (csShowText) {// dang cutscreen thi hien` zoong day~
			// csText must be non-null while csShowText is set. Lines are centred on gshw and
			// spaced 16 px apart.
			for (int i = 0; i < csText.length; i++)
				mFont.tahoma_7_white.drawString(g, csText[i], gshw,
					 csTextY+ i * 16, 2, false);
		}
	}

	private static void paintDlg(mGraphics g) {
		// nen
		GameCanvas.resetTrans(g);
		nLineToShow = dlgChainInfo[currentDlgStep].length;
		// The box sits above the focus point in screen space, 16 px per line. For example,
		// dlgFocusY 300, cmy 200 and 3 lines give 300 - 200 - 48 = 52.
		int startDrawDlg = dlgFocusY - cmy - nLineToShow * 16;
		boolean hasFocus = true;
		// If the box would start above y = 10 it is pinned there, and the pointer is hidden
		// because it would no longer touch the speaker.
		if (startDrawDlg < 10) {
			startDrawDlg = 10;
			hasFocus = false;
		}
		
		g.setColor(16777215);
			// Low graphics uses plain rectangles in place of rounded ones.
			if (lowGraphic) {
				g.fillRect(dlgX, startDrawDlg - 5, dlgW, nLineToShow
						* 16 + 7, false);	
			}else{
				g.fillRoundRect(dlgX, startDrawDlg - 5, dlgW, nLineToShow
						* 16 + 7, 10, 10, false);
			}
		
		g.setColor(17408);
		
		     if(lowGraphic){
			g.drawRect(dlgX - 1, startDrawDlg - 5, dlgW + 1, nLineToShow
				* 16 + 7, false);
		      }else{
			g.drawRoundRect(dlgX - 1, startDrawDlg - 5, dlgW + 1, nLineToShow
				* 16 + 7, 10, 10, false);
		      }
		// Lines before dlgRunY are drawn in full. Only the line at dlgRunY is cut to dlgRunX
		// characters, so dlgRunX must not exceed that line's length or substring throws.
		for (int i = 0; i < dlgRunY; i++) {
			mFont.tahoma_7_blue.drawString(g, dlgChainInfo[currentDlgStep][i], dlgX + (dlgW >> 1),
					startDrawDlg + i * 16, 2, false);
		}
		if (dlgRunY < dlgChainInfo[currentDlgStep].length) {
			mFont.tahoma_7_blue.drawString(g,
					dlgChainInfo[currentDlgStep][dlgRunY].substring(0,
							dlgRunX), (dlgW >> 1) + dlgX,
							startDrawDlg + dlgRunY * 16, 2, false);
		}
		g.setColor(0);
		// This black strip is at the same place as the big-panel command labels and covers them
		// while a dialog is open.
		g.fillRect(cmdBarX, cmdBarY + 33, cmdBarW, 15, false);
		// The pointer is shown only when the focus is at least 10 px inside both screen edges.
		if (hasFocus && (dlgFocusX > cmx + 10)
				&& (dlgFocusX < cmx + gsw - 10)) {
			g.drawImage(imgDlg, dlgFocusX - cmx, dlgFocusY - cmy + 2, 17, false);
		}
		// The hint is visible on 8 of every 10 ticks, which makes it blink.
		if (GameCanvas.gameTick % 10 < 8) {
			mFont.tahoma_7_white.drawString(g, "Touch the screen to continue",
					gshw, h - 13, 2, false);
		}
	}

	private static void paintGUI(mGraphics g) {
		GameCanvas.resetTrans(g);
		int avatarW = mGraphics.getImageWidth(imgBgAvatar);
		int avatarH = mGraphics.getImageHeight(imgBgAvatar);
		g.drawImage(imgWeaponType[cwpt], avatarW / 2 + 5, avatarH + 5
				+ 10, 3, false);
		g.drawImage(imgHead[CharInfo[cf][0][0]],
				avatarW / 2 + 5, avatarH / 2 + 5 + 1, 3, false);
		g.drawImage(imgBgAvatar, 5, 5, 0, false);
		// Integer percent of the way to the next level. For example, cexp 30 with a requirement of
		// 120 gives 25. clevel must be at least 1 because it indexes clevel - 1.
		int exp = cexp * 100 / CHAR_LVUP_EXP_REQUIRE[clevel	- 1];
		mFont.tahoma_7_white.drawString(g, "Lv: " + clevel	+ "+" + exp + "%", avatarW / 2 + 7, avatarH + 5 - 2, 2);
		// draw HP
		int xtmp;
		int ytmp;
		xtmp = avatarW + 7;
		ytmp = avatarH + 5 - 10;
		int imgHPWplus = mGraphics.getImageWidth(imgBgHP[0]) - 2;
		int imgW = mGraphics.getImageWidth(imgHP[0]);
		// The percentage is truncated before scaling. For example, imgHPWplus 60, cHP 33 and
		// cmaxHP 100 give 33%, so 60 * 33 / 100 = 19 px are left visible by the clip.
		int actHPW = imgHPWplus * (cHP * 100 / cmaxHP) / 100;
		GameCanvas.resetTrans(g);
		g.setClip(xtmp + 1, ytmp - mGraphics.getImageHeight(imgBgHP[0]) - 2, actHPW, avatarH);
		g.drawImage(imgHP[0], xtmp + 1, ytmp + 1
				- mGraphics.getImageHeight(imgBgHP[0]) - 2, 0, true);
		// Middle tiles start after the left cap. With imgHPWplus 60 and imgW 8, (60 - 16) / 8 = 5
		// tiles cover x 8..48.
		for (int hpDraw = 0; hpDraw < (imgHPWplus - imgW * 2) / imgW; hpDraw++) {
			g.drawImage(imgHP[1], xtmp + 1 + imgW + hpDraw * imgW, ytmp + 1
					- mGraphics.getImageHeight(imgBgHP[0]) - 2, 0, true);
		}
		// One more middle tile ends where the right cap starts (44..52 in the example), filling
		// any remainder that the whole tiles leave.
		g.drawImage(imgHP[1], xtmp + 1 + imgHPWplus - imgW * 2, ytmp + 1
				- mGraphics.getImageHeight(imgBgHP[0]) - 2, 0, true);
		g.drawImage(imgHP[2], xtmp + 1 + imgHPWplus - imgW, ytmp + 1
				- mGraphics.getImageHeight(imgBgHP[0]) - 2, 0, true);
		GameCanvas.resetTrans(g);
		mFont.tahoma_7_yellow.drawString(g, cHP + "/" + cmaxHP, xtmp + imgHPWplus / 2, ytmp - 1
				- mGraphics.getImageHeight(imgBgHP[0]) / 2 - 2 - mFont.tahoma_7_yellow.getHeight()/2, 2);
		// The frame is drawn after the fill so that it overlays the bar.
		g.drawImage(imgBgHP[0], xtmp, ytmp - mGraphics.getImageHeight(imgBgHP[0]) - 2, 0, true);
		// draw Mp
		g.setClip(xtmp + 1, ytmp, imgHPWplus * (cMP * 100 / cmaxMP) / 100, avatarH);
		g.drawImage(imgMana[0], xtmp + 1, ytmp + 1, 0, true);
		for (int hpDraw = 0; hpDraw < (imgHPWplus - imgW * 2) / imgW; hpDraw++) {
			g.drawImage(imgMana[1], xtmp + 1 + imgW + hpDraw * imgW, ytmp + 1,	0, true);
		}
		g.drawImage(imgMana[1], xtmp + 1 + imgHPWplus - imgW * 2, ytmp + 1, 0,	true);
		g.drawImage(imgMana[2], xtmp + 1 + imgHPWplus - imgW, ytmp + 1, 0, true);

		GameCanvas.resetTrans(g);
		mFont.tahoma_7_yellow.drawString(g, cMP + "/" + cmaxMP, xtmp + imgHPWplus / 2, ytmp - 1
				+ mGraphics.getImageHeight(imgBgHP[0]) / 2 - mFont.tahoma_7_yellow.getHeight()/2, 2);
		g.drawImage(imgBgHP[1], xtmp, ytmp, 0, false);
	}

	private void paintCodeScr(mGraphics g) {
		g.setColor(0x6D6D6D);
		mFont.font_f12_White.drawString(g, "Nhap ma kich hoat:", hw, hh - 60, 17, false);
		g.setColor(0xB3E150);
		// Cell (i, j) holds digit j * 5 + i, so xSelect must stay in 0..4 and ySelect in 0..1 for
		// the highlight to land on a digit.
		g.fillRect(xSelect * 20 + hw - 50, ySelect * 25 + hh, 18, 23, false);
		int k = 0;
		for (int j = 0; j < 2; j++) {
			for (int i = 0; i < 5; i++) {
				g.setColor(0xB3E150);
				g.drawRect(i * 20 + hw - 50, j * 25 + hh, 18, 23, false);
				g.setColor(i == xSelect && j == ySelect ? 0xFFFFFF : 0x6D6D6D);
				mFont.font_f12_White.drawString(g, k + "", i * 20 + hw - 50 + 10, j * 25 + hh + 3, 17, false);
				k++;
			}
		}
		String str = enterCode;
		// The text cursor is shown when tick % 10 is 6..9, which makes it blink.
		if (tick % 10 > 5) {
			str += "|";
		}
		g.setColor(0x6D6D6D);
		mFont.font_f12_White.drawString(g, str, hw - 20, hh - 40, 20, false);
		g.setColor(0xFFFFFF);
		mFont.font_f12_White.drawString(g, "OK", 2, h - IH + 3, 20, false);
		mFont.font_f12_White.drawString(g, "Xoa", w - 2, h - IH + 3, 24, false);
	}

	public static void paintCharHPBar(mGraphics g) {
		// This bar is drawn only in the small layout. The big panel shows these values inside
		// paintCmdBar.
		if (!bigPanel) {
			g.translate(-g.getTranslateX(), -g.getTranslateY());
			 g.drawImage(MapScr.imgHead[0],0,2,0,false);
			
			g.setColor(0);
			// hp
			g.drawRect(23,2, hpBarW + 1, 4, false);
			// mp
			g.drawRect(23,8, hpBarW + 1, 4, false);
			// exp
			g.drawRect(23,14, hpBarW + 1, 3, false);
			// hp
			g.setColor(0xff0000);
			// Multiplying before dividing keeps the precision here. For example, hpBarW 40, cHP 25
			// and cmaxHP 100 give 10 px filled and 30 px dark. This assumes 0 <= cHP <= cmaxHP.
			int maxW = cHP * hpBarW / MapScr.cmaxHP;
			g.fillRect(4 + 20,0 + 3, maxW, 3, false);
			g.setColor(0x550000);
			g.fillRect(maxW + 4 + 20,0 + 3, hpBarW - maxW, 3, false);
			 // mp
			 g.setColor(0x0000ff);
			 maxW = MapScr.cMP * hpBarW / MapScr.cmaxMP;
			 g.fillRect(4 + 20,0 + 9, maxW, 3, false);
			 g.setColor(0x550000);
			 g.fillRect(maxW + 4 + 20 ,0 + 9, hpBarW - maxW, 3, false);
			 // exp
			 g.setColor(0x6EFFC3);
			 // clevel must be at least 1, since the requirement table is indexed by clevel - 1.
			 maxW = MapScr.cexp * hpBarW / MapScr.CHAR_LVUP_EXP_REQUIRE[MapScr.clevel- 1];
			 g.fillRect(4 + 20 ,0 + 15, maxW, 2, false);
			 g.setColor(0x4C32);
			 g.fillRect(maxW + 4 + 20,0 + 15, hpBarW - maxW, 2, false);
			mFont.tahoma_7_green.drawString(g, "lv:"+clevel, lvPosX, 7, 0, false);	
			mFont.tahoma_7_green.drawString(g, totalMoney+"$", moneyPosX, 7, 0, false);
		}
	}
	
	public static void paintCmdBar(mGraphics g) {
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		// A clip height of 100 covers both the 15 px bar and the taller big panel.
		g.setClip(cmdBarX - 1, cmdBarY - 1, cmdBarW + 2, 100);
		g.setColor(0);
		if (!bigPanel) {
			g.fillRect(cmdBarX, cmdBarY, cmdBarW, 15, false);
			mFont.tahoma_7_white.drawString(g, cmd1, 3, cmdBarY+3, 0, false);
			mFont.tahoma_7_white.drawString(g, cmd2, cmdBarW - 3, cmdBarY+3, 1, false);
		} else {
			// In the big panel, the labels sit 33 px lower, below the striped band.
			g.fillRect(cmdBarX, cmdBarY + 33, cmdBarW, 15, false);
			mFont.tahoma_7_white.drawString(g, cmd1, 3, cmdBarY+33+3, 0, false);
			mFont.tahoma_7_white.drawString(g, cmd2, cmdBarW - 3, cmdBarY+33+3, 1, false);
			g.setColor(0x001100);
			// Each row offset gets one colour to build the striped band. The band is painted
			// before the cap images so the caps overlay its ends.
			g.fillRect(cmdBarLeftW, cmdBarY + 0, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 35, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 33, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 30, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 28, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 26, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 12, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 24, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 18, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 16, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 2, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 4, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 6, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 14, cmdBarCenterW, 1, false);
			g.setColor(0xEECC33);

			g.fillRect(cmdBarLeftW, cmdBarY + 1, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 5, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 17, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 34, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 29, cmdBarCenterW, 1, false);
			g.setColor(0xFFDB7F);
			g.fillRect(cmdBarLeftW, cmdBarY + 3, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 15, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 27, cmdBarCenterW, 1, false);
			g.setColor(0x333333);
			g.fillRect(cmdBarLeftW, cmdBarY + 7, cmdBarCenterW, 5, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 19, cmdBarCenterW, 5, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 31, cmdBarCenterW, 2, false);
			g.setColor(0xBB6611);
			g.fillRect(cmdBarLeftW, cmdBarY + 25, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 13, cmdBarCenterW, 1, false);
			// ve bao ve cac tho'ng tin khac
			g.drawImage(imgCmdBar[0], cmdBarX , cmdBarY , 0, false);
			// The right cap is anchored at the bar's right edge.
			g.drawImage(imgCmdBar[1], cmdBarX + cmdBarW , cmdBarY , 24, false);
			// HP
			int maxW = cHP * hpBarW / cmaxHP;
			g.setColor(0x770000);
			g.fillRect(hpBarX, hpBarY, maxW, 2, false);
			g.setColor(0xCC0000);
			g.fillRect(hpBarX, hpBarY + 1, maxW, 4, false);
			// MP
			maxW = cMP * hpBarW / cmaxMP;
			g.setColor(0x000077);
			g.fillRect(hpBarX, hpBarY + 12, maxW, 2, false);
			g.setColor(0x0000CC);
			g.fillRect(hpBarX, hpBarY + 14, maxW, hpBarH - 2, false);
			mFont.tahoma_7_yellow.drawString(g, totalMoney+"", cmdBarW - 18, cmdBarY + 6, 2, false);
			// Exp
			int expMaxW = cexp * expBarW / MapScr.CHAR_LVUP_EXP_REQUIRE[clevel - 1];
			g.setColor(0x0170A5);
			g.fillRect(31, cmdBarY + 31, expMaxW, 1, false);
			g.setColor(0x00ffff);
			g.fillRect(31, cmdBarY + 32, expMaxW, 1, false);
			mFont.tahoma_7_green.drawString(g, clevel+"", 26, cmdBarY + 11,	2, false);
			
			g.drawImage(imgWeaponType[cwpt], cmdBarX+43, cmdBarY+16, 3, false);
			// isitemCount needs at least 6 entries: slots 0..2 and 3..5 are summed into two
			// counters.
			mFont.tahoma_7_green.drawString(g, "" + (isitemCount[0] + isitemCount[1] + isitemCount[2]),
					cmdBarW - 29, cmdBarY + 19, 2, false);
			mFont.tahoma_7_green.drawString(g, "" + (isitemCount[3] + isitemCount[4] + isitemCount[5]),
					cmdBarW - 9, cmdBarY + 19, 2, false);
			
			mFont.tahoma_7_green.drawString(g, "" + (isitemCount[3] + isitemCount[4] + isitemCount[5]),
					cmdBarW - 9, cmdBarY + 19, 2, false);
		}
	}

}
