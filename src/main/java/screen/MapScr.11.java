package screen;

import javax.microedition.lcdui.Image;

import lib3.CRes;

import main.GameCanvas;
import main.GameMidlet;
import menu.MenuMain;

/**
 * All state is static and kept in parallel arrays. The mob arrays are indexed by mob slot and the
 * mt arrays by mate index, so every array in a group must cover the highest index used.
 */
public class MapScr extends MyScreen {
	static int h;

	public static Image imgTitle;
	
	public static int level;
	public static int menuSelected;
	public static int menuTextRunY;
	public static int menuTextY;
	public static int[] mobAct;
	public static int[] mobAttackTime;
	public static int[] mobAttkDam;
	public static int[] mobAttkRangeX;
	public static int[] mobAttkRangeY;
	public static int[] mobBounty;
	public static int mobCount;
	public static int[] mobDir;
	public static int[] mobH;
	public static int[] mobHP;
	public static int[] mobID;
	public static int[] mobP1;
	public static int[] mobR3;
	public static int[] mobR4;
	public static int[][] mobSpawnX;
	public static int[][] mobSpawnY;
	public static int[] mobTotalHP;
	public static int[] mobTypeIndex;
	public static int[] mobW;
	public static int[] mtAct;
	public static int[] mtDir;
	public static int[] mtE;
	public static int[] mtF;
	public static String[][] mtInfo;
	public static int[] mtL;
	public static int[] mtP1;
	public static int[] mtP2;
	public static int[] mtR;
	public static int[] mtRange;
	public static int[] mtType;
	public static int[] mtVx;
	public static int[] mtVy;
	public static int[] mtWp;
	public static int[] mtX;
	public static int[] mtY;
	public static int sceneRunY1;
	public static int sceneRunY2;
	public static int sceneY1;
	public static int sceneY2;
	public static int scr;
	
	/**
	 * Indexed by mobID. The loaders reach ID 19, so each of these tables needs at least 20
	 * entries.
	 */
	public static final int[] MOBHP;
	public static final int[] MOBDAM;
	public static final int[] MOBBOUNTY;

	public static int[] listMobTypeToLoad;

	private static void loadMateIndividual(int i, int type, int tileX, int tileY, int range, int leftTile, int rightTile, String[] info) {
		// Tile coordinates are scaled by 24. Each mate is shifted 4 more per index, so mates on
		// the same tile do not coincide: tile 5 at index 2 gives 120 + 8 = 128.
		mtX[i] = tileX * 24 + i * 4;
		mtY[i] = tileY * 24;
		mtVx[i] = 0;
		mtVy[i] = 0;
		mtAct[i] = 1;
		mtDir[i] = -1;
		mtP1[i] = 0;
		// This is 21 * i + 20, so index 0 gets 20 and index 2 gets 62.
		mtP2[i] = i * 20 + i + 20;
		mtF[i] = 0;
		mtType[i] = type;
		mtWp[i] = -1;
		mtE[i] = -1;
		// The bounds sit at the centre of their tiles: tile 3 gives 3 * 24 + 12 = 84.
		mtL[i] = leftTile * 24 + 12;
		mtR[i] = rightTile * 24 + 12;
		mtRange[i] = range;
		mtInfo[i] = info;

	}

	

	/**
	 * Sets up the menu screen state and calls runMidlet last, after every field above is set. h
	 * must be set before this runs, since the menu and scene lines are measured from it.
	 */
	public static void loadMenuScr() {
		scr = 2;
		MenuMain.gI().start();
		MapScr.resetLoad();
		GameMidlet.nextScr = 3;
		level = 99;
		imgTitle = GameCanvas.loadImage("/u/tt.png");

		menuTextY = MapScr.h - 30;
		menuTextRunY = MapScr.h;

		sceneY1 = 30;
		sceneY2 = MapScr.h - 50;
		// Addition binds tighter than the shift, so both run values start halfway between the two
		// scene lines. With sceneY2 at 270 that is (30 + 270) >> 1 = 150.
		sceneRunY2 = sceneRunY1 = sceneY1 + sceneY2 >> 1;
		// menuSelected becomes 1 only when save data loads; otherwise it keeps its previous value.
		if (CRes.loadSaveData()) {
			menuSelected = 1;
		}
		MapScr.gI().runMidlet();

	}

	/**
	 * Rebuilds the mob slots for level i. In each case listMobTypeToLoad[k] equals the mobID
	 * written by the loader called with index k. mobSpawnX[k] and mobSpawnY[k] hold that group's
	 * spawn points as pairs by position, so the two arrays must have the same length. Keep all
	 * three in the same order when adding a group. A level with no case leaves mobCount at 0 and
	 * listMobTypeToLoad unchanged.
	 */
	public static void loadMob(int i) {
		mobCount = 0;
		switch (i) {
		case 0:
			listMobTypeToLoad = (new int[] { 7 });
			loadMobGeneralPosition();
			mobSpawnX[0] = (new int[] { 68, 71, 74, 64 });
			mobSpawnY[0] = (new int[] { 15, 15, 15, 17 });
			
			
			loadMobSpawnMarkAndCorrectPosition();
			// In every case the number passed to loadMobInfo equals the sum of the counts given to
			// the loaders that follow; here that is 2. mobCount was zeroed above, and the loaders
			// write nothing unless mobCount is raised and free slots hold mobID -1 before they
			// run.
			loadMobInfo(2);
			loadMobDummy(0, 2);
			break;
		case 1:
			listMobTypeToLoad = (new int[] { 1, 7, 0 });
			loadMobGeneralPosition();
			mobSpawnX[0] = (new int[] { 44, 40, 42, 39, 41, 39, 34 });
			mobSpawnY[0] = (new int[] { 10, 11, 9, 9, 7, 5, 9 });
			mobSpawnX[1] = (new int[] { 48, 51 });
			mobSpawnY[1] = (new int[] { 9, 9 });
			mobSpawnX[2] = (new int[] { 8, 3, 24, 25, 26 });
			mobSpawnY[2] = (new int[] { 9, 9, 10, 8, 6 });
			
			loadMobSpawnMarkAndCorrectPosition();
			loadMobInfo(7);
			loadMobSnail(0, 3);
			loadMobDummy(1, 1);
			loadMobSingleEye(2, 3);
			break;
		case 2:
			listMobTypeToLoad = new int[] { 1,6 };
			loadMobGeneralPosition();
			mobSpawnX[0] = (new int[] { 32, 41, 44, 48 });
			mobSpawnY[0] = (new int[] { 13, 13, 11, 11 });
			mobSpawnX[1] = (new int[] { 41, 47,57,36 });
			mobSpawnY[1] = (new int[] { 9, 7,7,8 });
			
			
			loadMobSpawnMarkAndCorrectPosition();
			loadMobInfo(4);
			loadMobSnail(0, 2);
			loadMobButterFly(1, 2);
			break;
		case 3:
			listMobTypeToLoad = (new int[] { 1, 6, 0 });
			loadMobGeneralPosition();
			mobSpawnX[0] = (new int[] { 6, 10, 17, 26, 42, 83, 96 });
			mobSpawnY[0] = (new int[] { 9, 10, 10, 10, 10, 10, 11 });
			mobSpawnX[1] = (new int[] { 10, 19, 24, 32, 41, 49, 59, 68, 80, 87, 110 });
			mobSpawnY[1] = (new int[] { 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 7 });
			mobSpawnX[2] = (new int[] { 17, 24, 28, 35, 42, 49, 59, 69, 78, 86, 97, 107, 113 });
			mobSpawnY[2] = (new int[] { 10, 10, 8, 8, 10, 9, 9, 9, 10, 10, 8, 8, 9 });
			
			
			loadMobSpawnMarkAndCorrectPosition();
			loadMobInfo(20);
			loadMobSnail(0, 4);
			loadMobButterFly(1, 8);
			loadMobSingleEye(2, 8);
			break;
		case 4:


			listMobTypeToLoad = (new int[] { 6, 0, 4, 9, 1 });
			
			loadMobGeneralPosition();
			mobSpawnX[0] = (new int[] { 29, 26, 37, 43, 58, 67, 11, 74, 57 });
			mobSpawnY[0] = (new int[] { 11, 10, 11, 10, 8, 3, 8, 7, 7 });
			mobSpawnX[1] = (new int[] { 21, 39, 37, 45, 25, 62, 58});
			mobSpawnY[1] = (new int[] { 12, 12, 12, 8, 12, 9, 5 });
			mobSpawnX[2] = (new int[] { 29, 33, 68, 42, 57 });
			mobSpawnY[2] = (new int[] { 13, 12, 7, 12, 9 });
			mobSpawnX[3] = (new int[] { 55, 59, 53 });
			mobSpawnY[3] = (new int[] { 5, 5, 5 });
			mobSpawnX[4] = (new int[] { 19, 11 });
			mobSpawnY[4] = (new int[] { 12, 11 });
			
			
			loadMobSpawnMarkAndCorrectPosition();
			loadMobInfo(20);
			loadMobButterFly(0, 6);
			loadMobSingleEye(1, 6);
			loadMobCrazyFrog(2, 4);
			loadMobGuard(3, 2);
			loadMobSnail(4, 2);
			//note: level này thêm 2 loại mob mới
			break;
		case 5:

			listMobTypeToLoad = (new int[] { 0, 3, 4 });
			
			
			
			loadMobGeneralPosition();
			mobSpawnX[0] = (new int[] { 7, 14, 7, 14, 7, 6, 15, 9 });
			mobSpawnY[0] = (new int[] { 9, 13, 18, 28, 29, 35, 42, 70 });
			mobSpawnX[1] = (new int[] { 6, 4, 14, 4, 16, 7, 15, 11 });
			mobSpawnY[1] = (new int[] { 14, 26, 33, 44, 47, 62, 65, 78 });
			mobSpawnX[2] = (new int[] { 14, 14, 7, 12, 8, 14, 8 });
			mobSpawnY[2] = (new int[] { 23, 39, 56, 62, 66, 70, 78 });
			
			
			loadMobSpawnMarkAndCorrectPosition();
			loadMobInfo(20);
			loadMobSingleEye(0, 7);
			loadMobSingleLeg(1, 7);
			loadMobCrazyFrog(2, 6);
			break;
		case 6:

			listMobTypeToLoad = (new int[] { 9, 2, 5 });
			loadMobGeneralPosition();
			mobSpawnX[0] = (new int[] { 42, 47, 72, 82, 85, 93, 104, 130, 139, 151, 165, 182, 189, 200, 207, 214, 225, 225, 237 });
			mobSpawnY[0] = (new int[] { 10, 8, 10, 8, 6, 6, 6, 9, 9, 7, 4, 7, 9, 10, 10, 8, 4, 10, 8 });
			mobSpawnX[1] = (new int[] { 39, 40, 41, 72, 73, 74, 132, 106, 107, 130, 131, 142, 149, 157, 168, 182, 183, 194, 214, 215, 216, 236, 39, 40, 56, 57 });
			mobSpawnY[1] = (new int[] {  5,  5,  6,  6,  4,  3,  2,   3,   4,   5,   5,   5,   2,   1,   3,   4,   5,   6,   6,   5,   4,   5,  6,    6,   6,  6 });
			mobSpawnX[2] = (new int[] { 45, 64,83,101,119,147,173,220 });
			mobSpawnY[2] = (new int[] { 6,8,4,3,6,7,5,4 });
			
			
			loadMobSpawnMarkAndCorrectPosition();
			loadMobInfo(26);
			loadMobGuard(0, 5);
			
			
			loadMobBlueBat(1, 18);
			loadMobSpider(2, 3);
			break;
		case 7:
			listMobTypeToLoad = new int[] { 9, 8, 10 };
			loadMobGeneralPosition();
			mobSpawnX[0] = new int[] { 38, 39, 47, 52, 56, 61, 66, 73, 71 };
			mobSpawnY[0] = new int[] { 5,5,3,8,4,4,4,4,8 };
			mobSpawnX[1] = new int[] { 16, 23, 26, 29, 32, 35, 38, 41, 44, 47, 56, 59, 61, 64, 66 };
			mobSpawnY[1] = new int[] { 11, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10 };
			mobSpawnX[2] = new int[] { 36, 42, 45, 48, 56, 60, 64 };
			mobSpawnY[2] = new int[] { 11, 11, 11, 11, 11, 11, 11 };
			loadMobSpawnMarkAndCorrectPosition();
			loadMobInfo(23);
			loadMobGuard(0,7);
			loadMobFish(1, 10);
			loadMobRedFish(2, 6);
			break;
		
		case 8:
			listMobTypeToLoad = new int[] { 11,8,10, 2 };
			loadMobGeneralPosition();
			mobSpawnX[0] = new int[] { 12, 29, 6, 12, 24, 18, 37, 50, 65, 72, 47 };
			mobSpawnY[0] = new int[] {10,8,12,12,11,12,10,8,8,7,7 };
			mobSpawnX[1] = new int[] { 29, 45, 48, 70, 73};
			mobSpawnY[1] = new int[] { 12, 12, 12, 12, 12 };
			mobSpawnX[2] = new int[] { 46, 47, 71, 72 };
			mobSpawnY[2] = new int[] {13, 13, 13, 13 };
			mobSpawnX[3] = new int[] { 25, 7, 69, 69, 50, 51 };
			mobSpawnY[3] = new int[] {25, 8, 6,7,5,5 };
			loadMobSpawnMarkAndCorrectPosition();
			loadMobInfo(22);
			loadMobZoombie(0, 10);
			loadMobFish(1, 4);
			loadMobRedFish(2, 3);
			loadMobBlueBat(3, 5);
			break;
		case 9:
			listMobTypeToLoad = new int[] { 13 };
			loadMobGeneralPosition();
			mobSpawnX[0] = new int[] {  10,37,23 ,65};
			mobSpawnY[0] = new int[]   {7,6,6,4 }; 
			loadMobSpawnMarkAndCorrectPosition();
			loadMobInfo(3);
			
			loadMobYellowBat(0, 3);
			//NOTE:một level thêm quái yellowbat, (trai)
			break;
		case 10:
			listMobTypeToLoad = new int[] { 13 };
			loadMobGeneralPosition();
			mobSpawnX[0] = new int[] {  31,12,25 ,12};
			mobSpawnY[0] = new int[]   {19,23,23,6 }; 
			loadMobSpawnMarkAndCorrectPosition();
			loadMobInfo(3);
			
			loadMobYellowBat(0, 3);
			break;
		case 11:
			listMobTypeToLoad = new int[] { 14,8 };
			loadMobGeneralPosition();
			mobSpawnX[0] = new int[] { 15, 16, 17, 31, 32, 33, 68, 69, 72 };
			mobSpawnY[0] = new int[] { 12, 12, 12, 12, 8, 8, 8, 8, 8 };
			mobSpawnX[1] = new int[] { 47, 48, 50,49 };
			mobSpawnY[1] = new int[] { 12, 12, 12,12 };
			loadMobSpawnMarkAndCorrectPosition();
			loadMobInfo(10);
			
			loadMobRat(0, 7);
			loadMobFish(1, 3);
			//NOTE: mới thêm là rat
			break;
		case 12:
			listMobTypeToLoad = new int[] {15,16,10 };
			loadMobGeneralPosition();
			mobSpawnX[0] = new int[] { 11, 18, 20, 9, 9, 17, 18, 22, 31};
			mobSpawnY[0] = new int[] { 7, 5, 10, 14, 17, 15, 20, 19,21 };
			mobSpawnX[1] = new int[] { 5, 10, 5, 10, 14, 21,16,37 };
			mobSpawnY[1] = new int[] {6,12, 15, 19, 16, 17,9,17};
			mobSpawnX[2] = new int[] { 25, 26, 27, 34 };
			mobSpawnY[2] = new int[] {23,23,23,23 };
			loadMobSpawnMarkAndCorrectPosition();
			loadMobInfo(19);
			loadMobSpearMan(0, 7);
			loadMobRedBee(1, 8);
			loadMobRedFish(2, 4);
			//NOTE ;spearman, redbee, redfish
			break;
		case 13:
			listMobTypeToLoad = new int[] {18,15,13 };
			loadMobGeneralPosition();
			mobSpawnX[0] = new int[] { 6,12, 30, 34, 34, 43, 54, 53,70,76 };
			mobSpawnY[0] = new int[] { 9,11,11,10, 5, 5, 5, 11, 11,11 };
			mobSpawnX[1] = new int[]   {11,16,18, 29,50,38,48,58,62,74  };
			mobSpawnY[1] = new int[]    {11,9,7,5,11,5,5,5,5,11  };
			mobSpawnX[2] = new int[] {22,41,42,61 };
			mobSpawnY[2] = new int[] {9,8, 2,8 };
			loadMobSpawnMarkAndCorrectPosition();
			loadMobInfo(18);
			loadMobRedFlower(0, 8);
			loadMobSpearMan(1, 6);
			loadMobYellowBat(2, 4);
			//NOTE : yellowbat,spearman, red flower
			break;
		case 14:
			listMobTypeToLoad = new int[] {12,17,16 };
			loadMobGeneralPosition();
			mobSpawnX[0] = new int[] {7,12,16,25,28,45,50 };
			mobSpawnY[0] = new int[] {4,7,11,14,8,14,9 };
			mobSpawnX[1] = new int[] {14,18,29,28,29,53,47,51};
			mobSpawnY[1] = new int[] {7,11,12,8,4,14,9,4 };
			mobSpawnX[2] = new int[] {4,41,26,26,34,41,49,56 };
			mobSpawnY[2] = new int[] {4,9,11,2,2,5,7,2 };
			loadMobSpawnMarkAndCorrectPosition();
			loadMobInfo(19);
			loadMobRet(0, 6);
			loadMobScorpion(1, 7);
			loadMobRedBee(2, 6);
			//NOTE : ret, scorpion, redbee
			break;
		case 15:
			listMobTypeToLoad = new int[] {19,18,17};
			loadMobGeneralPosition();
			mobSpawnX[0] = new int[] {22,7,19,32};
			mobSpawnY[0] = new int[] {28,25,28,14};
			mobSpawnX[1] = new int[] {3,13,31,35,24};
			mobSpawnY[1] = new int[] {6,25,25,21,27};
			mobSpawnX[2] = new int[] {35,29,24,17,13,2};
			mobSpawnY[2] = new int[] {8,11,9,7,7,17};
			loadMobSpawnMarkAndCorrectPosition();
			loadMobInfo(15);
			loadMobDeadFlower(0, 4);
			loadMobRedFlower(1, 5);
			loadMobScorpion(2, 6);
			//NOTE : deadflower, redflower, scorpion
			break;
		case 16:
			listMobTypeToLoad = new int[] {19,13 };
			loadMobGeneralPosition();
			mobSpawnX[0] = new int[] {15,33,53 };
			mobSpawnY[0] = new int[] {12,10,10 };
			mobSpawnX[1] = new int[] {20,39,59 };
			mobSpawnY[1] = new int[] {10,8,8 };
			loadMobSpawnMarkAndCorrectPosition();
			loadMobInfo(6);
			loadMobDeadFlower(0, 3);
			loadMobYellowBat(1, 3);
			//NOTE : deadflower, yellow bat
			break;
		case 17:
			listMobTypeToLoad = new int[] {12};
			loadMobGeneralPosition();
			mobSpawnX[0] = new int[] {8,14,39,45 ,};
			mobSpawnY[0] = new int[] {12,12,9,16 };
			loadMobSpawnMarkAndCorrectPosition();
			loadMobInfo(4);
			loadMobRet(0, 4);
			//NOTE: ret
			break;
		case 95:
			listMobTypeToLoad = new int[] {13};
			loadMobGeneralPosition();
			mobSpawnX[0] = new int[] {7,10,14,18 };
			mobSpawnY[0] = new int[] {8,8,8,8  };
			loadMobSpawnMarkAndCorrectPosition();
			loadMobInfo(4);
			loadMobYellowBat(0, 4);
			break;
		}

		// Images load only when at least one slot was set up, so a level with no case loads none.
		if (mobCount > 0) {
			loadMobImage();
		}
	}


	/**
	 * Fills count consecutive slots, starting at the first slot below mobCount whose mobID is -1.
	 * It does nothing if no such slot exists. The writes are not bounded by mobCount, so count
	 * must fit the slots left, or slots past mobCount, or past the array end, are written. Because
	 * loaders run in call order, each group takes the block right after the previous one.
	 */
	public static void loadMobBlueBat(int i, int count) {
		// find the first free mob slot
		int first;
		for (first = 0; first < mobCount && mobID[first] != -1; ++first) {
		}
		
		if (first != mobCount) {

			for (int j = first; j < first + count; ++j) {
				mobTypeIndex[j] = i;
				mobID[j] = 2;
				mobAttkRangeX[j] = 120;
				mobAttkRangeY[j] = 100;
				mobH[j] = 20;
				mobW[j] = 30;
				mobDir[j] = 0;
				mobAct[j] = 5;
				// This equals j * 8, so each slot gets a different start value; slot 3 gets 24.
				mobP1[j] = (j * 7 + j);
				// HP and total HP start equal, so a fresh slot is at full health.
				mobHP[j] = mobTotalHP[j] = MOBHP[mobID[j]];
				mobAttkDam[j] = MOBDAM[mobID[j]];
				mobBounty[j] = MOBBOUNTY[mobID[j]];
				mobAttackTime[j] = 100;
				mobR3[j] = 2;
				mobR4[j] = 3;
			}
		}
	}
	public static void loadMobButterFly(int i, int count) {
		int first;
		for (first = 0; first < mobCount && mobID[first] != -1; ++first) {
		}
		
		if (first != mobCount) {

			for (int j = first; j < first + count; ++j) {
				mobTypeIndex[j] = i;
				mobID[j] = 6;
				mobAttkRangeX[j] = 60;
				mobAttkRangeY[j] = 60;
				mobH[j] = 16;
				mobW[j] = 16;
				mobDir[j] = -1;
				mobAct[j] = 5;
				// Slot 3 gets 24, the same spacing as the blue bat.
				mobP1[j] = (j * 8);
				mobHP[j] = mobTotalHP[j] = MOBHP[mobID[j]];
				mobAttkDam[j] = MOBDAM[mobID[j]];
				mobBounty[j] = MOBBOUNTY[mobID[j]];
				mobAttackTime[j] = 100;
				mobR3[j] = 2;
				mobR4[j] = 3;
			}
		}
	}
	public static void loadMobCrazyFrog(int i, int count) {
		int first;
		for (first = 0; first < mobCount && mobID[first] != -1; ++first) {
		}
		
		if (first != mobCount) {

			for (int j = first; j < first + count; ++j) {
				mobTypeIndex[j] = i;
				mobID[j] = 4;
				mobAttkRangeX[j] = 20;
				mobAttkRangeY[j] = 10;
				mobH[j] = 18;
				mobW[j] = 18;
				mobDir[j] = 1;
				mobAct[j] = 5;
				mobP1[j] = (j * 8);
				mobHP[j] = mobTotalHP[j] = MOBHP[mobID[j]];
				mobAttkDam[j] = MOBDAM[mobID[j]];
				mobBounty[j] = MOBBOUNTY[mobID[j]];
				mobAttackTime[j] = 0;
			}
		}
	}
	public static void loadMobDeadFlower(int i, int count) {
		int first;
		for (first = 0; first < mobCount && mobID[first] != -1; ++first) {
		}
		
		if (first != mobCount) {

			for (int j = first; j < first + count; ++j) {
				mobTypeIndex[j] = i;
				mobID[j] = 19;
				mobAttkRangeX[j] = 60;
				mobAttkRangeY[j] = 30;
				mobH[j] = 24;
				mobW[j] = 20;
				mobDir[j] = 1;
				mobAct[j] = 5;
				// Unlike the other loaders, every dead flower slot starts with the same mobP1.
				mobP1[j] = 62;
				mobHP[j] = mobTotalHP[j] = MOBHP[mobID[j]];
				mobAttkDam[j] = MOBDAM[mobID[j]];
				mobBounty[j] = MOBBOUNTY[mobID[j]];
				mobAttackTime[j] = 70;
			}
		}
	}
	public static void loadMobDummy(int i, int count) {
		int first;
		for (first = 0; first < mobCount && mobID[first] != -1; ++first) {
		}

		if (first != mobCount) {
			for (int j = first; j < first + count; ++j) {
				mobTypeIndex[j] = i;
				mobID[j] = 7;
				mobAttkRangeX[j] = 10;
				mobAttkRangeY[j] = 10;
				mobH[j] = 30;
				mobW[j] = 25;
				mobDir[j] = 1;
				mobAct[j] = 5;
				// Slot 3 gets 12, half the spacing of the bat and butterfly.
				mobP1[j] = (j * 4);
				mobHP[j] = mobTotalHP[j] = MOBHP[mobID[j]];
				mobAttkDam[j] = MOBDAM[mobID[j]];
				mobBounty[j] = MOBBOUNTY[mobID[j]];
				mobAttackTime[j] = 0;
			}
		}
	}

}
