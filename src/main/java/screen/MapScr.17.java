package screen;

import javax.microedition.lcdui.Image;
import lib.mGraphics;
import lib2.mFont;

import main.GameCanvas;

import model.CText;

public class MapScr extends MyScreen
{
	public static String[] instruction;
	public static int skyColor;

	public static int iCount;
	public static int[] iX;
	public static int[] iY;
	public static int[] iW;

	public static int[] mtX;
	public static int[] mtY;
	public static int[] mtF;
	public static int[] mtType;
	public static int[] mtDir;
	public static int mtCount;

	public static int[] mtWp;

	public static int ch;
	public static int chw;

	public static int[] mobX;
	public static int[] mobY;
	public static int[] mobF;
	public static int[] mobAct;
	public static int[] mobW;
	public static int[] mobH;
	public static int[] mobTypeIndex;
	public static int[] mobDir;
	public static int[] mobHP;
	public static int[] mobTotalHP;
	public static int[] mobShowHPBarTime;
	public static int mobCount;

	public static int lightX;
	public static int lightY;
	public static int lightState;

	public static Image imgArrowHelp[];
	public static int currentHelpMap;
	public static int helpX,helpY,helpF;

	public static final int[] CHAR_WEAPONX;
	public static final int[] CHAR_WEAPONY;

	// khoi map item scr
	private static int indexItemScrClose;
	private static int indexItemscrOK;
	private static int xShopItem;
	private static int yShopItem;
	private static int hShopItem;
	public static int isyL;
	private static Image[] imgCellShop;
	public static Image imgBgTitleShop;
	public static Image imgTitleItem;
	public static int isselected;
	public static int totalMoney;
	public static Image imgPopup;
	private static int wShopItem;
	public static boolean paintCmdBar;
	static int w, h;
	public static int wButton, hButton;
	public static Image[] imgLight;
	public static Image[] imgWeapon;
	public static Image[] imgPortion;
	
	public static boolean showNotify;
	public static int gwp;
	public static int[] isitemCount;
	public static boolean lowGraphic=true;
	
	public static int[][][] GirlInfo;
	public static Image[] imgLeg;
	public static Image[] imgBody;
	public static Image[][] imgMateHead;
	public static Image[] imgGHead;
	public static Image[] imgGLeg;
	public static Image[] imgGBody;
	public static int sceneRunY1, sceneRunY2;
	public static int[][][] MateInfo;
	public static int gf;
	public static int gdir;
	public static Image[] imgButton;
	public static int level;
	public static int gx;
	public static int gy;
	public static boolean showDlg;
	public static int size;
	static int loadYPos;
	static int runningPercent;
	public static Image[][][] imgMob;
	public static Image[] imgHouse;
	public static int houseCount;
	public static int[] houseX;
	public static int[] houseY;
	public static int[] houseHW;
	public static int[] houseH;
	public static int[] houseType;
	private static int bx;

	private static int dbx;

	private static int dfx;
	private static int fx;
	static int hw;
	
	public static int gshw;
	public static int gsw;
	public static int gsh;
	public static int girlMap;
	
	public static int cmx;
	public static int cmy;
	public static int csPadH;

	/**
	 * Draw order is paint order, so each later layer covers the earlier ones. The background is
	 * painted before the camera translate, so it stays fixed to the screen. Every world layer
	 * after the translate uses map coordinates.
	 */
	public static void paintGameScr(mGraphics g)
	{
		g.setClip(-1, -1, MapScr.gsw + 2, MapScr.gsh + 400);
		MapScr.paintBGGameScr(g);

		// This translate stays in effect when the method returns. Callers that draw in screen
		// space afterwards, such as paintItemScr, must reset it first.
		g.translate(-MapScr.cmx, -MapScr.cmy);
		MapScr.paintHouse(g);
		if (MapScr.lowGraphic)
			MapScr.paintTilemapLOW(g);
		else
			MapScr.paintTilemap(g);
		MapScr.paintInstruction(g);
		MapScr.paintNPC(g);
		MapScr.paintSeaBozz(g);
		MapScr.paintBox(g);
		MapScr.paintBike(g);
		MapScr.paintDiamond(g);
		MapScr.paintPotion(g);
		MapScr.paintPigBozz(g);
		MapScr.paintSumoBozz(g);
		MapScr.paintMob(g);
		MapScr.paintBnj(g);
		MapScr.paintMate(g);
		MapScr.paintDog(g);
		MapScr.paintTnBozz(g);
		MapScr.paintLight(g);
		MapScr.paintGirl(g);
		MapScr.paintChar(g);
		MapScr.paintBK(g);
		MapScr.paintSplash(g);
		MapScr.paintDust(g);
		MapScr.paintArrow(g);
		MapScr.paintFiTieu(g);
		MapScr.paintBall(g);
		MapScr.paintWaterSplash(g);
		// Out-of-map tiles are drawn after every actor and effect, so they can cover characters
		// standing behind them.
		MapScr.paintOutTilemap(g);
		MapScr.paintFlyText(g);
		MapScr.paintHelp(g);
		MapScr.paintCharHPBar(g);
		if (MapScr.csPadH > 1)
			MapScr.paintCutScreenPad(g);
		if (MapScr.showNotify)
			MapScr.paintNotify(g);
		// The analog control is hidden while a dialog is open.
		if (MapScr.showDlg)
			MapScr.paintDlg(g);
		else
			MapScr.paintAnalog(g);
		MapScr.paintGUI(g);
	}

	/**
	 * Drawn only on the map stored in girlMap. GirlInfo[gf][part] holds {image index, x offset, y
	 * offset}, with part 0 head, 1 leg and 2 body. The y offset is subtracted, so it counts upward
	 * from the feet at gy.
	 */
	public static void paintGirl(mGraphics g)
	{
		if (MapScr.girlMap == MapScr.level)
		{
			// Facing 1 draws the sprites as stored and adds the x offsets. Any other facing
			// mirrors each image and subtracts the x offsets. The weapon offset flips the opposite
			// way. A gwp of -1 means no weapon.
			if (MapScr.gdir == 1)
			{
				g.drawImage(MapScr.imgGHead[MapScr.GirlInfo[MapScr.gf][0][0]], MapScr.gx + MapScr.GirlInfo[MapScr.gf][0][1], MapScr.gy - MapScr.GirlInfo[MapScr.gf][0][2], 0, false);
				g.drawImage(MapScr.imgGLeg[MapScr.GirlInfo[MapScr.gf][1][0]], MapScr.gx + MapScr.GirlInfo[MapScr.gf][1][1], MapScr.gy - MapScr.GirlInfo[MapScr.gf][1][2], 0, false);
				g.drawImage(MapScr.imgGBody[MapScr.GirlInfo[MapScr.gf][2][0]], MapScr.gx + MapScr.GirlInfo[MapScr.gf][2][1], MapScr.gy - MapScr.GirlInfo[MapScr.gf][2][2], 0, false);
				if (MapScr.gwp != -1)
					g.drawImage(MapScr.imgWeapon[MapScr.gwp], MapScr.gx - MapScr.CHAR_WEAPONX[MapScr.gwp], MapScr.gy - MapScr.CHAR_WEAPONY[MapScr.gwp], 0, false);
			}
			else
			{
				g.drawRegion(MapScr.imgGHead[MapScr.GirlInfo[MapScr.gf][0][0]], 0, 0, mGraphics.getImageWidth(MapScr.imgGHead[MapScr.GirlInfo[MapScr.gf][0][0]]), mGraphics.getImageHeight(MapScr.imgGHead[MapScr.GirlInfo[MapScr.gf][0][0]]), 2, MapScr.gx - MapScr.GirlInfo[MapScr.gf][0][1], MapScr.gy - MapScr.GirlInfo[MapScr.gf][0][2], 24, false);
				g.drawRegion(MapScr.imgGLeg[MapScr.GirlInfo[MapScr.gf][1][0]], 0, 0, mGraphics.getImageWidth(MapScr.imgGLeg[MapScr.GirlInfo[MapScr.gf][1][0]]), mGraphics.getImageHeight(MapScr.imgGLeg[MapScr.GirlInfo[MapScr.gf][1][0]]), 2, MapScr.gx - MapScr.GirlInfo[MapScr.gf][1][1], MapScr.gy - MapScr.GirlInfo[MapScr.gf][1][2], 24, false);
				g.drawRegion(MapScr.imgGBody[MapScr.GirlInfo[MapScr.gf][2][0]], 0, 0, mGraphics.getImageWidth(MapScr.imgGBody[MapScr.GirlInfo[MapScr.gf][2][0]]), mGraphics.getImageHeight(MapScr.imgGBody[MapScr.GirlInfo[MapScr.gf][2][0]]), 2, MapScr.gx - MapScr.GirlInfo[MapScr.gf][2][1], MapScr.gy - MapScr.GirlInfo[MapScr.gf][2][2], 24, false);
				if (MapScr.gwp != -1)
					g.drawRegion(MapScr.imgWeapon[MapScr.gwp], 0, 0, mGraphics.getImageWidth(MapScr.imgWeapon[MapScr.gwp]), mGraphics.getImageHeight(MapScr.imgWeapon[MapScr.gwp]), 2, MapScr.gx + MapScr.CHAR_WEAPONX[MapScr.gwp], MapScr.gy - MapScr.CHAR_WEAPONY[MapScr.gwp], 24, false);
			}
		}
	}

	public static void paintHelp(mGraphics g)
	{
		int tempXhelp = MapScr.helpX;
		int tempYhelp = MapScr.helpY;
		if (MapScr.currentHelpMap == MapScr.level)
		{
			g.drawImage(MapScr.imgArrowHelp[MapScr.helpF], tempXhelp, tempYhelp, 3, false);
		}
	}

	public static void paintHelpScr(mGraphics g)
	{
		// ve nen
		g.setClip(-1, -1, MapScr.w + 2, MapScr.h + 1);
		MapScr.paintBGGameScr(g);

		// ve tilemap
		g.translate(-MapScr.cmx, -MapScr.cmy);
		if (MapScr.lowGraphic)
			MapScr.paintTilemapLOW(g);
		else
			MapScr.paintTilemap(g);
		// paint huong dan
		MapScr.paintInstruction(g);
		MapScr.paintMate(g);


		MapScr.paintChar(g);
		MapScr.paintNPC(g);
		MapScr.paintOutTilemap(g);

		MapScr.paintCutScreenPad(g);

		if (MapScr.showDlg)
			MapScr.paintDlg(g);

	}

	public static void paintHouse(mGraphics g)
	{
		// Culling uses the real house position, while drawing uses the shifted one. A house near
		// the edge can therefore pass the test and still be drawn partly off screen.
		for (int i = 0; i < MapScr.houseCount; i++)
		{
			if (MapScr.houseX[i] + MapScr.houseHW[i] < MapScr.cmx || MapScr.houseX[i] - MapScr.houseHW[i] > MapScr.cmx + MapScr.gsw || MapScr.houseY[i] < MapScr.cmy || MapScr.houseY[i] - MapScr.houseH[i] > MapScr.cmy + MapScr.gsh)
				continue;
			// houses scroll slower than the camera (parallax)
			MapScr.bx = MapScr.houseX[i] - MapScr.cmx;
			// Distance from screen centre is scaled by (size-2)/size. With size 4, gshw 120 and a
			// screen x of 200: dbx = 80, dfx = 80*2/4 = 40, fx = 160. The house sits closer to
			// centre than the tiles and moves at half their speed.
			MapScr.dbx = MapScr.bx - MapScr.gshw;
			MapScr.dfx = MapScr.dbx * (MapScr.size - 2) / MapScr.size;
			MapScr.fx = MapScr.dfx + MapScr.gshw;
			g.drawImage(MapScr.imgHouse[MapScr.houseType[i]], MapScr.fx + MapScr.cmx, MapScr.houseY[i], 33, false);
		}
	}
	public static void paintInstruction(mGraphics g)
	{
		for (int i = 0; i < MapScr.iCount; i++)
		{
			if(MapScr.iX[i]+MapScr.iW[i]>=MapScr.cmx && MapScr.iX[i]<=MapScr.cmx+MapScr.gsw
					&& MapScr.iY[i]>=MapScr.cmy && MapScr.iY[i]-14<=MapScr.cmy+MapScr.gsh)
				mFont.tahoma_7_white.drawString(g, MapScr.instruction[i], MapScr.iX[i], MapScr.iY[i], 0, false);
		}
	}

	public static void paintItemScr(mGraphics g)
	{
		MapScr.paintGameScr(g);
		// Undoes the camera translate left by paintGameScr, so the popup below is placed in screen
		// coordinates.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		MapScr.paintCmdBar(g);
		MapScr.paintCharHPBar(g);
		g.setClip(0, 0, MapScr.w, MapScr.h);
		g.drawImage(MapScr.imgPopup, MapScr.xShopItem, MapScr.yShopItem, 0, false);
		g.drawImage(MapScr.imgBgTitleShop, MapScr.xShopItem + MapScr.wShopItem / 2, MapScr.yShopItem, 3, false);
		g.drawImage(MapScr.imgTitleItem, MapScr.xShopItem + MapScr.wShopItem / 2, MapScr.yShopItem + 1, 3, false);
		mFont.tahoma_7_white.drawString(g, CText.paintBuyScr[2] + MapScr.totalMoney + "$", MapScr.xShopItem + MapScr.wShopItem / 2, MapScr.yShopItem + MapScr.hShopItem - 15 - mFont.tahoma_7_white.getHeight() / 2, 2, false);
		// Six cells in two rows of three. Columns i = 0..2 are selection 0..2 in the left group
		// and 3..5 in the right group. isselected must stay within 0..5, since it also indexes
		// bsitemName[0] and isitemCount.
		for (int i = 0; i < 3; i++)
		{
			{
				int tempIndex = 0;
				if (MapScr.isselected == i)
				{
					tempIndex = 1;
				}
				// With c = xShopItem + wShopItem/2, the left cells centre at c-65, c-39 and c-13,
				// and the right cells at c+13, c+39 and c+65, all at yShopItem+33.
				g.drawImage(MapScr.imgCellShop[tempIndex], MapScr.xShopItem + MapScr.wShopItem / 2 - 78 + (78 - 52) / 2 + i * 52 / 2, MapScr.yShopItem + 20 + 26 / 2, 3, false);
			}
			{
				int tempIndex = 0;
				if (MapScr.isselected == i + 3)
				{
					tempIndex = 1;
				}
				g.drawImage(MapScr.imgCellShop[tempIndex], MapScr.xShopItem + MapScr.wShopItem / 2 + (78 - 52) / 2 + i * 52 / 2, MapScr.yShopItem + 20 + 26 / 2, 3, false);
			}

			// i*26/2/13*8 reduces to i*8, so column i takes the i-th 7x8 frame from a vertical
			// strip in each potion image.
			g.drawRegion(MapScr.imgPortion[0], 0, i * 26 / 2 / 13 * 8, 7, 8, 0, MapScr.xShopItem + MapScr.wShopItem / 2 - 78 + (78 - 52) / 2 + i * 52 / 2, MapScr.yShopItem + 20 + 26 / 2, 3, false);
			g.drawRegion(MapScr.imgPortion[1], 0, i * 26 / 2 / 13 * 8, 7, 8, 0, MapScr.xShopItem + MapScr.wShopItem / 2 + (78 - 52) / 2 + i * 52 / 2, MapScr.yShopItem + 20 + 26 / 2, 3, false);
		}
		mFont.tahoma_7_white.drawString(g, CText.bsitemName[0][MapScr.isselected], MapScr.gshw, MapScr.isyL + 40, 2, false);
		mFont.tahoma_7_white.drawString(g, CText.paintItemScr[3] + MapScr.isitemCount[MapScr.isselected], MapScr.gshw, MapScr.isyL + 55, 2, false);
		g.drawImage(MapScr.imgButton[MapScr.indexItemscrOK], MapScr.xShopItem + MapScr.wShopItem / 2 - MapScr.wButton / 2 - 5, MapScr.yShopItem + MapScr.hShopItem + MapScr.hButton / 2 + 2, 3, false);
		g.drawImage(MapScr.imgButton[MapScr.indexItemScrClose], MapScr.xShopItem + MapScr.wShopItem / 2 + MapScr.wButton / 2 + 5, MapScr.yShopItem + MapScr.hShopItem + MapScr.hButton / 2 + 2, 3, false);
		mFont.tahoma_7_white.drawString(g, "Use", MapScr.xShopItem + MapScr.wShopItem / 2 - MapScr.wButton / 2 - 5, MapScr.yShopItem + MapScr.hShopItem + MapScr.hButton / 2 + 1 - mFont.tahoma_7_white.getHeight() / 2, 2, false);
		mFont.tahoma_7_white.drawString(g, "Close", MapScr.xShopItem + MapScr.wShopItem / 2 + MapScr.wButton / 2 + 5, MapScr.yShopItem + MapScr.hShopItem + MapScr.hButton / 2 + 1 - mFont.tahoma_7_white.getHeight() / 2, 2, false);

	}

	public static void paintLanguage(mGraphics g)
	{
		g.setColor(MapScr.skyColor);
		g.fillRect(0, 0, MapScr.w, MapScr.h, false);
		paintBGGameScr(g);
		// The language box below adds cmx and cmy back to every x and y, because it is drawn while
		// the camera translate is active.
		g.translate(-cmx, -cmy);
		
		if (lowGraphic) paintTilemapLOW(g);
		else paintTilemap(g);

		g.setColor(0);// mau den
		g.fillRect(MapScr.w / 2 + MapScr.cmx - 41, MapScr.h / 2 - 31 + MapScr.cmy, 82, 62, false);
		g.setColor(0);// mau den
		g.fillRect(MapScr.w / 2 + MapScr.cmx - 41, MapScr.h / 2 - 31 + MapScr.cmy, 42, 62, false);

		g.setColor(0xAE1EBB);// mau hong
		g.fillRect(MapScr.w / 2 + MapScr.cmx - 40, MapScr.h / 2 - 30 + MapScr.cmy, 80, 30, false);

		g.setColor(0x65E8F7);// mau xanh
		g.fillRect(MapScr.w / 2 + MapScr.cmx - 40, (MapScr.h / 2 - 30) + 30 + MapScr.cmy, 80, 30, false);

		// mui TEN
		mFont.tahoma_7_white.drawString(g, "*", MapScr.hw - 35 + MapScr.cmx - (GameCanvas.gameTick) % 3, MapScr.h / 2 + 10 + MapScr.cmy, 0, false);
		// gameTick % 3 moves the two markers outward by 0 to 2 px, which gives a small repeating
		// nudge.
		mFont.tahoma_7_white.drawString(g, "/", MapScr.hw + 35 + MapScr.cmx + (GameCanvas.gameTick) % 3, MapScr.h / 2 + 10 + MapScr.cmy, 1, false);

		mFont.tahoma_7_white.drawString(g, CText.MENU_TEXT[0][3], MapScr.w / 2 + MapScr.cmx, MapScr.h / 2 - 20 + MapScr.cmy, 2, false);// ngon ngu

		mFont.tahoma_7_white.drawString(g, CText.LANG_LIST[CText.lang], MapScr.w / 2 + MapScr.cmx, MapScr.h / 2 + 10 + MapScr.cmy, 2, false);
		mFont.tahoma_7_white.drawString(g, CText.OK, MapScr.w / 2 + MapScr.cmx, MapScr.h - 20 + MapScr.cmy, 2, false);
	}


	public static void paintLight(mGraphics g)
	{
		// A lightState of 0 means no light. Otherwise states cycle in threes, and a remainder of 2
		// draws nothing, so the light blinks. For example, states 1, 2, 3 show frame 1, nothing,
		// frame 0.
		if (MapScr.lightState != 0)
		{
			int stt = MapScr.lightState % 3;
			if (stt < 2)
				g.drawImage(MapScr.imgLight[stt], MapScr.lightX, MapScr.lightY, 17, false);
		}
	}

	public static void paintLoadScr(mGraphics g)
	{
		// draw background and string
		g.setColor(0);
		// 21 px black band at loadYPos. The text is centred at half the screen width, 4 px below
		// the band top.
		g.fillRect(0, MapScr.loadYPos, MapScr.w, 21, false);
		mFont.tahoma_7_white.drawString(g, "Loading... " + MapScr.runningPercent + "%", MapScr.w >> 1, MapScr.loadYPos + 4, 2, false);
	}
	public static void paintMapScr(mGraphics g)
	{

	}

	public static void paintMate(mGraphics g)
	{
		for (int i = 0; i < MapScr.mtCount; i++)
		{
			// Mates are culled with the shared character half-width chw and height ch, not
			// per-mate sizes.
			if (MapScr.mtX[i] + MapScr.chw < MapScr.cmx || MapScr.mtX[i] - MapScr.chw > MapScr.cmx + MapScr.gsw || MapScr.mtY[i] < MapScr.cmy || MapScr.mtY[i] - MapScr.ch > MapScr.cmy + MapScr.gsh)
				continue;
			// Same mirroring rule as paintGirl. Here the leg is drawn first and the head last, and
			// mtType picks the head image set.
			if (MapScr.mtDir[i] == 1)
			{
				g.drawImage(MapScr.imgLeg[MapScr.MateInfo[MapScr.mtF[i]][1][0]], MapScr.mtX[i] + MapScr.MateInfo[MapScr.mtF[i]][1][1], MapScr.mtY[i] - MapScr.MateInfo[MapScr.mtF[i]][1][2], 0, false);
				g.drawImage(MapScr.imgBody[MapScr.MateInfo[MapScr.mtF[i]][2][0]], MapScr.mtX[i] + MapScr.MateInfo[MapScr.mtF[i]][2][1], MapScr.mtY[i] - MapScr.MateInfo[MapScr.mtF[i]][2][2], 0, false);
				g.drawImage(MapScr.imgMateHead[MapScr.mtType[i]][MapScr.MateInfo[MapScr.mtF[i]][0][0]], MapScr.mtX[i] + MapScr.MateInfo[MapScr.mtF[i]][0][1], MapScr.mtY[i] - MapScr.MateInfo[MapScr.mtF[i]][0][2], 0, false);
				if (MapScr.mtWp[i] != -1)
					g.drawImage(MapScr.imgWeapon[MapScr.mtWp[i]], MapScr.mtX[i] - MapScr.CHAR_WEAPONX[MapScr.mtWp[i]], MapScr.mtY[i] - MapScr.CHAR_WEAPONY[MapScr.mtWp[i]], 0, false);
			}
			else
			{
				g.drawRegion(MapScr.imgLeg[MapScr.MateInfo[MapScr.mtF[i]][1][0]], 0, 0, mGraphics.getImageWidth(MapScr.imgLeg[MapScr.MateInfo[MapScr.mtF[i]][1][0]]), mGraphics.getImageHeight(MapScr.imgLeg[MapScr.MateInfo[MapScr.mtF[i]][1][0]]), 2, MapScr.mtX[i] - MapScr.MateInfo[MapScr.mtF[i]][1][1], MapScr.mtY[i] - MapScr.MateInfo[MapScr.mtF[i]][1][2], 24, false);
				g.drawRegion(MapScr.imgBody[MapScr.MateInfo[MapScr.mtF[i]][2][0]], 0, 0, mGraphics.getImageWidth(MapScr.imgBody[MapScr.MateInfo[MapScr.mtF[i]][2][0]]), mGraphics.getImageHeight(MapScr.imgBody[MapScr.MateInfo[MapScr.mtF[i]][2][0]]), 2, MapScr.mtX[i] - MapScr.MateInfo[MapScr.mtF[i]][2][1], MapScr.mtY[i] - MapScr.MateInfo[MapScr.mtF[i]][2][2], 24, false);
				g.drawRegion(MapScr.imgMateHead[MapScr.mtType[i]][MapScr.MateInfo[MapScr.mtF[i]][0][0]], 0, 0, mGraphics.getImageWidth(MapScr.imgMateHead[MapScr.mtType[i]][MapScr.MateInfo[MapScr.mtF[i]][0][0]]), mGraphics.getImageHeight(MapScr.imgMateHead[MapScr.mtType[i]][MapScr.MateInfo[MapScr.mtF[i]][0][0]]), 2, MapScr.mtX[i] - MapScr.MateInfo[MapScr.mtF[i]][0][1], MapScr.mtY[i] - MapScr.MateInfo[MapScr.mtF[i]][0][2], 24, false);
				if (MapScr.mtWp[i] != -1)
					g.drawRegion(MapScr.imgWeapon[MapScr.mtWp[i]], 0, 0, mGraphics.getImageWidth(MapScr.imgWeapon[MapScr.mtWp[i]]), mGraphics.getImageHeight(MapScr.imgWeapon[MapScr.mtWp[i]]), 2, MapScr.mtX[i] + MapScr.CHAR_WEAPONX[MapScr.mtWp[i]], MapScr.mtY[i] - MapScr.CHAR_WEAPONY[MapScr.mtWp[i]], 24, false);
			}
		}

	}
	public static void paintMenuScr(mGraphics g)
	{
		// ve nen
		g.setClip(-1, -1, MapScr.w + 2, MapScr.h + 1);
		MapScr.paintBGGameScr(g);

		// ve tilemap
		g.translate(-MapScr.cmx, -MapScr.cmy);
		if (MapScr.lowGraphic)
			MapScr.paintTilemapLOW(g);
		else
			MapScr.paintTilemap(g);
		// paint huong dan
		MapScr.paintInstruction(g);


		MapScr.paintOutTilemap(g);

		// bo cuc nen
		g.translate(-g.getTranslateX(), -g.getTranslateY());

		g.setColor(0);
		g.fillRect(0, 0, MapScr.gsw, MapScr.sceneRunY1, false);
		// Black covers everything above sceneRunY1 and below sceneRunY2. The green line at
		// sceneRunY2+1 lies inside this fill and is visible only because it is drawn afterwards.
		g.fillRect(0, MapScr.sceneRunY2, MapScr.gsw, MapScr.h - MapScr.sceneRunY2 + 1, false);

		g.setColor(0x9CCC3B);
		g.fillRect(0, MapScr.sceneRunY1 - 1, MapScr.w, 1, false);
		g.fillRect(0, MapScr.sceneRunY2 + 1, MapScr.w, 1, false);
	}

	public static void paintMob(mGraphics g)
	{
		for (int i = 0; i < MapScr.mobCount; i++)
		{
			// Mobs in act 5 or 8 are never drawn. The visibility test allows 10 px on both sides
			// and 20 px below the view.
			if (MapScr.mobAct[i] == 5 || MapScr.mobAct[i] == 8 || MapScr.mobX[i] < MapScr.cmx - 10 || MapScr.mobX[i] > MapScr.cmx + MapScr.gsw + 10 || MapScr.mobY[i] < MapScr.cmy || MapScr.mobY[i] > MapScr.cmy + MapScr.gsh + 20)
			{
				continue;
			}
			// A mobDir of zero or more selects the first image set, and a negative mobDir selects
			// the second.
			g.drawImage(MapScr.imgMob[MapScr.mobTypeIndex[i]][MapScr.mobDir[i] >= 0 ? 0 : 1][MapScr.mobF[i]], MapScr.mobX[i], MapScr.mobY[i], 33, false);
			if (MapScr.mobShowHPBarTime[i] != 0)
			{
				g.setColor(0x3311);
				g.drawRect(MapScr.mobX[i] - (MapScr.mobW[i] >> 1) - 1, MapScr.mobY[i] - MapScr.mobH[i] - 7, MapScr.mobW[i] + 2, 4, false);
				// Multiplying before dividing keeps integer precision. For example, HP 30 of 120
				// with width 24 gives 6 px of green and 24-6+1 = 19 px of dark fill.
				int hp = MapScr.mobHP[i] * MapScr.mobW[i] / MapScr.mobTotalHP[i];
				g.setColor(0xee00);
				g.fillRect(MapScr.mobX[i] - (MapScr.mobW[i] >> 1), MapScr.mobY[i] - MapScr.mobH[i] - 6, hp, 3, false);
				g.setColor(0x4422);
				g.fillRect(MapScr.mobX[i] - (MapScr.mobW[i] >> 1) + hp, MapScr.mobY[i] - MapScr.mobH[i] - 6, MapScr.mobW[i] - hp + 1, 3, false);
			}
		}

	}

}
