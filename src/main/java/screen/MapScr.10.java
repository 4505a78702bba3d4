package screen;

import java.io.InputStream;

import javax.microedition.lcdui.Image;
import lib.Out;
import lib.mGraphics;
import lib2.Util;
import lib2.mFont;

import main.GameCanvas;
import main.GameMidlet;

import model.CText;
import model.GRes;

/**
 * All state is static, so only one map and its mates, houses and texts are held at a time; each
 * load replaces the arrays of the previous one.
 */
public class MapScr extends MyScreen {

	public static int scr;
	public static int demLoadmap;
	public static boolean canXaya;

	public static int gshw;

	public static int gshh;

	public static int pxw;
	public static int pxh;
	public static int tmw;
	public static int tmh;
	public static int size;
	public static byte[] map;
	public static int[] type;
	public static boolean isGong;
	public static int leftMap;
	public static int leftX;
	public static int leftY;
	public static int rightX1, rightX2;
	public static int rightY1, rightY2;
	public static int rightMap1,rightMap2;
	public static int downX, downY;
	public static int level;

	public static int isyL, isxL;
	public static int seperatorY;

	public static Image[] imgHouse;
	public static Image[] imgLight;
	public static Image[][] imgMateHead;

	public static void loadItemScr(){
		// Offsets from gshh and gshw, e.g. gshw 120 gives isxL 70.
		isyL = gshh - 40;
		isxL = gshw - 50;
		imgBgTitleShop = GameCanvas.loadImageX("/popup/bgTitle.png");
		imgTitleItem = GameCanvas.loadImageX("/popup/title1.png");
		imgCellShop = new Image[2];
		for (int i = 0; i < imgCellShop.length; i++) {
			imgCellShop[i] = GameCanvas.loadImageX("/popup/cell" + i + ".png");
		}
		GRes.loadImagePauseScr();
	}

	/**
	 * Sets both scr and GameMidlet.nextScr to 19, and level to 101, which loadMap reads as 99.
	 */
	public static void loadLanguageScr(){
		scr = 19;
		resetLoad();
		GameMidlet.nextScr = 19;
		level = 101;
	}

	public static boolean[] tileLoaded;
	private static void loadMap(int level){
		demLoadmap++;
		// True unless level 4 or 99 clears it below.
		isGong = true;
		// Reset on every load; 200 entries cover tile ids 1..200.
		tileLoaded = new boolean[200];
		// Level 101 reads the tile data and links of level 99. Only the parameter changes; the
		// static field level keeps 101, which loadMate tells apart from 99.
		if(level == 101) level = 99;
		Out.printLine("loadMap: "+level);
		if(level == 0){
			tmw = 80;
			tmh = 19;

			leftMap = 1;
			leftX = size * 59;
			leftY = size * 9;

			rightMap1= 2;
			rightX1 = 3;
			rightY1 = size * 12;

			rightMap2 = -1;
			upMap = -1;
			downMap = -1;
		}if(level == 1){
			tmw = 60;
			tmh = 14;

			leftMap = 5;
			leftX = size * 19;
			leftY = size * 5;

			rightMap1 = 0;
			rightX1 = 3;
			rightY1 = size * 16;

			rightMap2 = -1;
			upMap = -1;
			downMap = -1;
		}if(level == 2){
			tmw = 60;
			tmh = 16;

			leftMap = 0;
			leftX = size * 79;
			leftY = size * 15;

			rightMap1 = 3;
			rightX1 = 3;
			rightY1 = size * 9;

			rightMap2 = -1;

			upMap = -1;
			downMap = -1;
		}if(level == 3){
			tmw = 120;
			tmh = 12;

			leftMap = 2;
			leftX = size * 59;
			leftY = size * 11;

			rightMap1 = 4;
			rightX1 = 3;
			rightY1 = 144;

			rightMap2 = -1;
			upMap = -1;
			downMap = -1;
		}if(level == 4){
			isGong = false;
			tmw = 80;
			tmh = 15;

			leftMap = 3;
			leftX = size * 119;
			leftY = size * 9;

			rightMap1 = -1;
			rightMap2 = -1;
			upMap = -1;
			downMap = 6;

			downX = size * 26;
			downY = 10;
		}if(level == 5){
			tmw = 20;
			tmh = 80;

			leftMap = -1;
			rightMap1 = 1;
			rightX1 = 3;
			rightY1 = size * 9;

			// Only level 5 sets this, and it is also the only level with a second right exit.
			seperatorY = size * 40;

			rightMap2 = 6;
			rightX2 = 3;
			rightY2 = size * 5;

			upMap = -1;
			downMap = -1;
		}if(level == 6){
			tmw = 250;
			tmh = 12;

			leftMap = 5;
			leftX = size * 19;
			leftY = size * 78;

			rightMap1 = 7;
			rightX1 = size * 1;
			rightY1 = size * 7;

			rightMap2 = -1;
			upMap = -1;
			downMap = -1;
		}if(level == 7){
			tmw = 80;
			tmh = 14;

			leftMap = 6;
			leftX = size * 249;
			leftY = size * 10;

			rightMap1 = 97;
			rightX1 = size * 1;
			rightY1 = size * 3;

			rightMap2 = -1;
			upMap = -1;
			downMap = -1;
		}if(level == 97){
			tmw = 25;
			tmh = 13;

			leftMap = 7;
			leftX = size * 79;
			leftY = size * 11;

			rightMap1 = 8;
			rightX1 = size * 1;
			rightY1 = size * 12;

			rightMap2 = -1;
			upMap = -1;
			downMap = -1;
		}if(level == 8){
			tmw = 80;
			tmh = 14;

			leftMap = 97;
			leftX = size * 23;
			leftY = size * 7;

			rightMap1 = 9;
			rightX1 = size * 1;
			rightY1 = size * 11;

			rightMap2 = -1;
			upMap = -1;
			downMap = -1;
		}if(level == 9){
			tmw = 80;
			tmh = 14;

			leftMap = 8;
			leftX = size * 79;
			leftY = size * 9;

			rightMap1 = -1;
			rightX1 = size * 1;
			rightY1 = size * 11;

			rightMap2 = -1;
			upMap = -1;
			downMap = 10;

			downX = size * 2;
			downY = size * 0;
		}if(level == 10){
			// From here on the positions are literal numbers instead of multiples of size.
			tmw = 40;
			tmh = 40;

			leftMap = -1;
			rightMap1 = 11;
			rightX1 = 24;
			rightY1 = 264;

			rightMap2 = -1;
			upMap = -1;
			downMap = -1;
		}if(level == 11){
			tmw = 90;
			tmh = 14;

			leftMap = 10;
			leftX = 936;
			leftY = 720;

			rightMap1 = 96;
			rightX1 = 24;
			rightY1 = 192;

			rightMap2 = -1;
			upMap = -1;
			downMap = -1;
		}if(level == 96){
			tmw = 25;
			tmh = 14;

			leftMap = 11;
			leftX = 2112;
			leftY = 288;

			rightMap1 = 12;
			rightX1 = 24;
			rightY1 = 192;

			rightMap2 = -1;
			upMap = -1;
			downMap = -1;
		}if(level == 12){
			tmw = 40;
			tmh = 25;

			leftMap = 96;
			leftX = 552;
			leftY = 264;

			rightMap1 = 13;
			rightX1 = 24;
			rightY1 = 216;

			rightMap2 = -1;
			upMap = -1;
			downMap = -1;
		}if(level == 13){
			tmw = 80;
			tmh = 14;

			leftMap = 12;
			leftX = 936;
			leftY = 456;

			rightMap1 = 14;
			rightX1 = 24;
			rightY1 = 168;

			rightMap2 = -1;
			upMap = -1;
			downMap = -1;
		}if(level == 14){
			tmw = 60;
			tmh = 16;

			leftMap = 13;
			leftX = 1896;
			leftY = 264;

			rightMap1 = 15;
			rightX1 = 24;
			rightY1 = 120;

			rightMap2 = -1;

			upMap = -1;
			downMap = -1;
		}if(level == 15){
			tmw = 40;
			tmh = 30;

			leftMap = 14;
			leftX = 1416;
			leftY = 144;

			rightMap1= 16;
			rightX1 = 24;
			rightY1 = 264;

			rightMap2 = -1;

			upMap = -1;
			downMap = -1;
		}if(level == 16){
			tmw = 70;
			tmh = 15;

			leftMap = 15;
			leftX = 936;
			leftY = 168;

			rightMap1 = 17;
			rightX1 = 24;
			rightY1 = 432;

			rightMap2 = -1;

			upMap = -1;
			downMap = -1;
		}if(level == 17){
			tmw = 50;
			tmh = 20;

			leftMap = 16;
			leftX = 1656;
			leftY = 144;

			rightMap1 = 18;
			rightX1 = 24;
			rightY1 = 288;

			rightMap2 = -1;
			upMap = -1;
			downMap = -1;
		}if(level == 18){
			tmw = 70;
			tmh = 15;

			leftMap = 17;
			leftX = 1176;
			leftY = 384;

			rightMap1 = 95;
			rightX1 = 24;
			rightY1 = 192;

			rightMap2 = -1;

			upMap = -1;
			downMap = -1;
		}if(level == 95){
			tmw = 25;
			tmh = 14;

			leftMap = 18;
			leftX = 1632;
			leftY = 312;

			rightMap1 = -1;
			rightMap2 = -1;
			upMap = -1;
			downMap = -1;
		}if(level == 94){
			tmw = 24;
			tmh = 14;

			leftMap = -1;
			rightMap1 = -1;
			rightMap2 = -1;
			upMap = -1;
			downMap = -1;
		}if(level == 99){
			isGong = false;
			tmw = 70;
			tmh = 15;

			leftMap = -1;

			rightMap1 = 4;
			rightX1 = size * 2;
			rightY1 = size * 5;

			rightMap2 = -1;
			upMap = -1;
			downMap = -1;
		}

		// Pixel size of the map, e.g. level 0 is 80 x 19 tiles, so pxw = 80 * size and map holds
		// 1520 bytes.
		pxw = tmw * size;
		pxh = tmh * size;
		try {
			InputStream is = Util.loadFile("/m/"+level);
			map = new byte[tmw * tmh];
			// The flags are built with |=, so this array must start zeroed for every load.
			type = new int[tmw * tmh];
			Out.printLine("load Map: "+level+"    "+tmw+"   "+tmh);
			for (int i = 0; i < tmw * tmh; i++) {
				map[i] = (byte) is.read();

				// Tile id n marks tileLoaded[n-1] and id 0 marks nothing. The byte is signed, so
				// only ids 1..127 reach this array; a byte above 127 gives a negative index.
				if(map[i]!=0)tileLoaded[map[i]-1] = true;

				// set the flag bits of the tile from its id
				if(map[i] == 1 || map[i] == 2 || map[i] == 3 || map[i] == 4
                        || map[i] == 5 || map[i] == 6 || map[i] == 7 || map[i] == 36 || map[i] == 37 || map[i] == 54
                        || map[i] == 91 || map[i] == 92 || map[i] == 93 || map[i] == 94 || map[i] == 73
                        || map[i] == 74 || map[i] == 97 || map[i] == 98 || map[i] == 120){
                    type[i] |= 0x0002;

                }
				// A tile can collect several flags, e.g. id 37 ends with 0x0002 | 0x2000 | 0x0004
				// = 0x2006.
				if(map[i] == 2 || map[i] == 3 || map[i] == 4 || map[i] == 5 || map[i] == 6 || map[i] == 20
                        || map[i] == 21 || map[i] == 22 || map[i] == 23
                        || map[i] == 36
                        || map[i] == 37
                        || map[i] == 38
                        || map[i] == 39) type[i] |= 0x2000;
				if(map[i] == 8 || map[i] == 9 || map[i] == 10 || map[i] == 12 || map[i] == 13 || map[i] == 14
                        || map[i] == 30) type[i] |= 0x0010;

				if(map[i] == 17) type[i] |= 0x0020;

				if(map[i] == 18) type[i] |= 0x0080;

				if(map[i] == 37 || map[i] == 38) type[i] |= 0x0004;
				if(map[i] == 36 || map[i] == 39) type[i] |= 0x0008;

				if(map[i] == 19){
					type[i] |= 0x0040;
					// takes over the 0x2000 flag of the tile above
					if((type[i-tmw] & 0x2000) == 0x2000) type[i] |= 0x2000;
				}

				if(map[i] == 35) type[i] |= 0x1000;

				if(map[i] == 32) type[i] |= 0x0100;

				if(map[i] == 7) type[i] |= 0x0800;

				if(map[i] == 33 || map[i] == 34) type[i] |= 0x0200;

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static int upMap,downMap;
	
	public static int iCount;
	public static String[] instruction;
	public static int[] iX;
	public static int[] iY;
	public static int[] iW;
	
	private static void loadInstructionGeneral(){
		instruction = new String[iCount];
		iX = new int[iCount];
		iY = new int[iCount];
		iW = new int[iCount];
	}
	
	/**
	 * Needs loadInstructionGeneral first, with i below iCount.
	 */
	private static void loadInstructionIndividual(int i,String string,int x,int y){
		instruction[i] = string;
		iX[i] = x;
		iY[i] = y;
		// center the text on x
		iX[i] -= mFont.tahoma_7_white.getWidth(string)>>1;
		// Full text width, e.g. width 40 at x 100 gives iX 80 and a span of 80..120.
		iW[i] = mFont.tahoma_7_white.getWidth(string);
	}
	
	public static void loadInstruction(int map){
		// For a map not listed, iCount stays 0 and the arrays of the previous call are not
		// reallocated.
		iCount = 0;
		if(map==0)  {
			iCount = 16;
			loadInstructionGeneral();
			loadInstructionIndividual(0, CText.loadInstruction[0], 174*6, 56*6);
			loadInstructionIndividual(1, CText.loadInstruction[1], 174*6, 347);
			loadInstructionIndividual(2, CText.loadInstruction[2], 202*6, 56*6);
			loadInstructionIndividual(3, CText.loadInstruction[3], 202*6, 347);
			loadInstructionIndividual(4, CText.loadInstruction[4], 230*6, 56*6);
			
			loadInstructionIndividual(5, CText.loadInstruction[5], 230*6, 347);
			loadInstructionIndividual(6, CText.loadInstruction[6], 202*6, 36*6);
			loadInstructionIndividual(7, CText.loadInstruction[7], 202*6, 227);
			loadInstructionIndividual(8, CText.loadInstruction[8], 174*6, 36*6);
			loadInstructionIndividual(9, CText.loadInstruction[9], 174*6, 227);
			loadInstructionIndividual(10, CText.loadInstruction[10], 230*6, 36*6);
			loadInstructionIndividual(11, CText.loadInstruction[11], 230*6, 227);
			loadInstructionIndividual(12, CText.loadInstruction[12], 74*6, 341);
			loadInstructionIndividual(13, CText.loadInstruction[13], 12*6, 341);
			loadInstructionIndividual(14, CText.loadInstruction[14], 310*6, 317);
			loadInstructionIndividual(15, CText.loadInstruction[15], 102*6, 341);
		}

		if(map==1)  {
			iCount = 2;
			loadInstructionGeneral();
			loadInstructionIndividual(0, CText.loadInstruction[16], 226*6, 173);
			loadInstructionIndividual(1, CText.loadInstruction[17], 8*6, 173);
		}
		if(map==2)  {
			iCount = 4;
			loadInstructionGeneral();
			loadInstructionIndividual(0, CText.loadInstruction[18], 10*6, 245);
			loadInstructionIndividual(1, CText.loadInstruction[19], 40*6, 197);
			loadInstructionIndividual(2, CText.loadInstruction[20], 70*6, 245);
			loadInstructionIndividual(2, CText.loadInstruction[21], 92*6, 245);
			loadInstructionIndividual(3, CText.loadInstruction[22], 226*6, 221);
		}
		if(map==3)  {
			iCount = 2;
			loadInstructionGeneral();
			loadInstructionIndividual(0, CText.loadInstruction[23], 8*6, 173);
			loadInstructionIndividual(1, CText.loadInstruction[24], 468*6, 173);
		}
		if(map==4)  {
			iCount = 2;
			loadInstructionGeneral();
			loadInstructionIndividual(0, CText.loadInstruction[25], 8*6, 101);
			loadInstructionIndividual(1, CText.loadInstruction[26], 284*6, 245);
		}
		if(map==5)  {
			iCount = 2;
			loadInstructionGeneral();
			loadInstructionIndividual(0, CText.loadInstruction[27], 70*6, 77);
			loadInstructionIndividual(1, CText.loadInstruction[28], 68*6, 1829);
		}
		if(map==6)  {
			iCount = 3;
			loadInstructionGeneral();
			loadInstructionIndividual(0, CText.loadInstruction[29], 12*6, 101);
			loadInstructionIndividual(1, CText.loadInstruction[30], 84*6, 53);
			loadInstructionIndividual(2, CText.loadInstruction[31], 986*6, 197);
		}
		if(map==99)  {
			iCount = 1;
			loadInstructionGeneral();
			loadInstructionIndividual(0, CText.loadInstruction[32], 124*6, 173);
		}
	}

	public static void loadLight(){
		// Images load once; later calls reuse them.
		if(imgLight==null){imgLight=new Image[2];
			for(int i=0;i<imgLight.length;i++){
				imgLight[i]=GameCanvas.loadImage("/e/l"+i+".png");
			}
		}

	}

	public static int houseCount;

	public static int[] houseX;
	public static int[] houseY;
	public static int[] houseType;
	public static int[] houseHW;
	public static int[] houseH;

	private static void loadHouseGeneral(){
		houseType = new int[houseCount];
		houseX = new int[houseCount];
		houseY = new int[houseCount];
		houseHW = new int[houseCount];
		houseH = new int[houseCount];
	}
	
	/**
	 * Needs imgHouse[typeNPC] loaded already. The x is shifted 12 pixels into the tile, e.g. x 10
	 * gives size*10 + 12; houseHW is half the image width.
	 */
	private static void loadHouseIndividual(int i,int typeNPC,int x,int y){
		houseType[i] = typeNPC;
		houseX[i] = size*x+12;
		houseY[i] = size*y;
		houseHW[i] = mGraphics.getImageWidth(imgHouse[typeNPC])>>1;
		houseH[i] = mGraphics.getImageHeight(imgHouse[typeNPC]);
	}

	public static void loadMate(int curentMap) {
        if (curentMap == 0) {
            mtCount = 7;
            loadMateGeneral();
            loadMateIndividual(0, 0, 14, 17, 130, 11, 22, CText.loadMate[0]);
            loadMateIndividual(1, 1, 24, 17, 160, 15, 30, CText.loadMate[1]);
            // canXaya chooses type 6 or type 2 for this slot, each with its own text.
            if (canXaya) {
                loadMateIndividual(2, 6, 17, 12, 200, 7, 29, CText.loadMate[2]);
            } else {
                loadMateIndividual(2, 2, 17, 12, 200, 7, 29, CText.loadMate[3]);
            }


            loadMateIndividual(3, 3, 48, 17, 200, 44, 63, CText.loadMate[4]);
            loadMateIndividual(4, 4, 46, 12, 200, 40, 54, CText.loadMate[5]);
            loadMateIndividual(5, 5, 38, 17, 200, 34, 49, CText.loadMate[6]);
            loadMateIndividual(6, 6, 58, 12, 200, 46, 60, CText.loadMate[7]);
            loadMateHead(7);
        }
        if (curentMap == 1) {
            mtCount = 3;
            loadMateGeneral();
            loadMateIndividual(0, 5, 35, 9, 40, 33, 36, CText.loadMate[8]);
            if (canXaya) {
                loadMateIndividual(1, 6, 25, 10, 40, 22, 28, CText.loadMate[9]);
            } else {
                loadMateIndividual(1, 2, 25, 10, 40, 22, 28, CText.loadMate[10]);
            }
            loadMateIndividual(2, 1, 6, 9, 40, 2, 10, CText.loadMate[11]);
            loadMateHead(7);
        }
        if (curentMap == 2) {
            mtCount = 7;
            loadMateGeneral();
            loadMateIndividual(0, 3, 16, 12, 60, 14, 21, CText.loadMate[12]);
            loadMateIndividual(1, 4, 8, 12, 50, 2, 15, CText.loadMate[13]);

            if (canXaya) {
                loadMateIndividual(2, 6, 29, 13, 200, 27, 40, CText.loadMate[14]);
            } else {
                loadMateIndividual(2, 2, 29, 13, 200, 27, 40, CText.loadMate[15]);
            }
            loadMateIndividual(3, 5, 46, 13, 200, 41, 49, CText.loadMate[16]);
            loadMateIndividual(4, 1, 46, 11, 200, 43, 53, CText.loadMate[17]);
            loadMateIndividual(5, 0, 54, 11, 200, 50, 58, CText.loadMate[18]);
            loadMateIndividual(6, 6, 34, 13, 200, 28, 48, CText.loadMate[19]);


            loadMateHead(7);
        }

        // Map 99 allocates seven slots but fills none, so its arrays stay zero and mtInfo holds
        // nulls; only 101 places the mates.
        if (curentMap == 99 || curentMap == 101) {
            mtCount = 7;
            loadMateGeneral();
            String[] info = CText.loadMate[20];
            if (curentMap == 101) {
                loadMateIndividual(0, 0, 8, 13, 0, 0, 1000, info);
                loadMateIndividual(1, 1, 5, 13, 0, 0, 1000, info);
                loadMateIndividual(2, 6, 6, 13, 0, 0, 1000, info);
                loadMateIndividual(3, 2, 7, 13, 0, 0, 1000, info);
                loadMateIndividual(4, 4, 6, 13, 0, 0, 1000, info);
                loadMateIndividual(5, 5, 5, 13, 0, 0, 1000, info);
                loadMateIndividual(6, 3, 8, 13, 0, 0, 1000, info);
                loadMateHead(7);
            }
        }
        if (curentMap == 94) {
            mtCount = 7;
            loadMateGeneral();

            String[] info = CText.loadMate[21];
            loadMateIndividual(0, 0, 5, 12, 0, 0, 1000, info);
            loadMateIndividual(1, 1, 5, 12, 0, 0, 1000, info);
            loadMateIndividual(2, 6, 6, 12, 0, 0, 1000, info);
            loadMateIndividual(3, 7, 3, 12, 0, 0, 1000, info);
            loadMateIndividual(4, 4, 6, 12, 0, 0, 1000, info);
            loadMateIndividual(5, 5, 5, 12, 0, 0, 1000, info);
            loadMateIndividual(6, 3, 8, 12, 0, 0, 1000, info);
            loadMateHead(8);
        }
	}

	public static int mtCount;
	public static int[] mtX;
	public static int[] mtY;
	public static int[] mtAct;
	
	public static int[] mtVx;
	public static int[] mtVy;
		
	public static int[] mtP1;
	
	public static int[] mtDir;
	public static int[] mtP2;
	public static int[] mtF;
	public static int[] mtType;
	public static int[] mtWp;
	public static int[] mtRange;
	public static int[] mtE;
	
	public static int[] mtL;
	public static int[] mtR;
	
	public static String[][] mtInfo;
	
	public static boolean mtSCRun;
	
	private static void loadMateGeneral(){
		mtX = new int[mtCount];
		mtY = new int[mtCount];
		mtVx = new int[mtCount];
		mtVy = new int[mtCount];
		mtAct = new int[mtCount];
		mtP1 = new int[mtCount];
		mtDir = new int[mtCount];
		mtP2 = new int[mtCount];
		mtF = new int[mtCount];
		mtType = new int[mtCount];
		mtWp = new int[mtCount];
		mtRange = new int[mtCount];
		mtE = new int[mtCount];
		mtL = new int[mtCount];
		mtR = new int[mtCount];
		
		mtInfo = new String[mtCount][];
	}
	
	/**
	 * Images load only on the first call, so that call fixes the number of rows. A later call with
	 * a larger count, as map 94 makes with 8 for type 7, loads nothing more.
	 */
	public static void loadMateHead(int typeNationHead){
		if(imgMateHead==null){
			imgMateHead = new Image[typeNationHead][2];
			for(int i=0;i<typeNationHead;i++){
				for(int j=0;j<2;j++){
					imgMateHead[i][j] = GameCanvas.loadImageX("/cp/f"+i+"h"+j+".png");
				}
			}
		}
	}

	public static Image imgBgTitleShop;
	private static Image[] imgCellShop;
	public static Image imgTitleItem;

}
