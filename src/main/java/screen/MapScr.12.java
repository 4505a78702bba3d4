package screen;

import javax.microedition.lcdui.Image;

import main.GameCanvas;
import model.GRes;

/**
 * Map screen state, kept in static parallel arrays indexed by mob or nj slot.
 */
public class MapScr extends MyScreen {

	public static Image imgM;
	public static int size;
	
	/**
	 * Positions in this list are the first index of imgMob, mobSpawnX, mobSpawnY and mobSpawnMark.
	 */
	public static int[] listMobTypeToLoad;
	public static int mobCount;
	/**
	 * -1 means the slot is free. Every other mob array is indexed by the same slot.
	 */
	public static int[] mobID;
	public static int[] mobTypeIndex;
	public static int[] mobX;
	public static int[] mobY;
	public static int[] mobAct;
	public static int[] mobR1;
	public static int[] mobR2;
	public static int[] mobR3;
	public static int[] mobR4;
	public static int[] mobP1;
	public static int[] mobP2;
	public static int[] mobP3;
	public static int[] mobF;
	public static int[] mobDir;
	public static int[] mobHP;
	public static boolean[] isAttackGirl;
	public static int[] mobTotalHP;
	public static int[] mobAttkDam;
	public static int[] mobAttackTime;
	public static int[] mobH;
	public static int[] mobW;
	public static int[] mobShowHPBarTime;
	public static int[] mobAttkRangeX;
	public static int[] mobAttkRangeY;
	public static int[] mobPlace;
	public static int[] mobBounty;
	
	public static int mobSpawnInterval;
	public static int[][]  mobSpawnX;
	public static int[][]  mobSpawnY;
	public static boolean[][] mobSpawnMark;
	
	/**
	 * Indexed as [type position][set 0 or 1][frame 0 to 3].
	 */
	public static Image[][][] imgMob;
	
	public static int tickMsg;
	
	public static int[] njVxL;
	public static int[] njVyL;
	public static int[] njVxB;
	public static int[] njVyB;
	public static int[] njSpwX;
	public static int[] njSpwY;
	public static int[] njLeft;
	public static int[] njRight;
	public static int[] njXL;
	public static int[] njYL;
	public static int[] njXB;
	public static int[] njYB;
	public static int[] njType;
	public static int[] njAct;
	public static int[] njP1;
	public static int[] njP2;
	public static int[] njDir;
	public static int[] njLF;
	public static int[] njBF;
	public static int[] njBU;
	/**
	 * Indexed by njType, so a type must be from 0 to 6.
	 */
	public static int[] NJMAXHP = new int[] {800,1000,1200,3000,3500,4000,6000};
	public static int[] njHP;
	public static int[] njShowHP;
	public static int njCount;
	public static Image[] imgNJLeg;
	public static Image[][] imgNJBody;
	public static boolean[] imgBodyWantLoad;
	
	public static final int[] MOBHP;
	public static final int[] MOBDAM;
	public static final int[] MOBBOUNTY;
	
	private static void loadMobFish(int place,int nb) {
		int firstID = mobCount;
		
		//tim vi tri dau tien md da tro thanh id -1
		for(int i=0;i<mobCount;i++) {
			if(MapScr.mobID[i] == -1) {
				firstID = i;
				break;
			}
		}
		
		// When no slot holds -1 (including when mobCount is 0), firstID stays at mobCount and
		// nothing is spawned.
		if(firstID == mobCount) {
			
		} else {
			// Slots are filled one after another from the first free slot, so the nb slots after
			// it must all exist and be free. Nothing checks that firstID+nb stays within mobCount,
			// and a used slot inside that run is overwritten.
			for(int i=firstID;i<firstID+nb;i++) {
				//set nhan vat
				MapScr.mobTypeIndex[i] = place;
				MapScr.mobID[i] = 8;
				MapScr.mobAttkRangeX[i] = 40;
				MapScr.mobAttkRangeY[i] = 30;
				MapScr.mobH[i] = 12;
				MapScr.mobW[i] = 16;
				// This adds to whatever mobY already holds, so it shifts a y that was set earlier
				// down by 5 rather than setting one.
				MapScr.mobY[i] += 5;
				MapScr.mobDir[i] = 1;
				MapScr.mobAct[i] = 5;
				// Staggered by slot index so mobs in one batch do not share a start value; slot 3
				// gets 15.
				MapScr.mobP1[i] = i*5;
				// mobID is a row into MOBHP, MOBDAM and MOBBOUNTY, so it must be within their
				// length. HP and total HP start equal.
				MapScr.mobHP[i] = MapScr.mobTotalHP[i] = MOBHP[MapScr.mobID[i]];
				MapScr.mobAttkDam[i] = MOBDAM[MapScr.mobID[i]];
				MapScr.mobBounty[i] = MOBBOUNTY[MapScr.mobID[i]];
				MapScr.mobAttackTime[i] = 60;
			}
		}
	}
	private static void loadMobGeneralPosition() {
		// One row per entry in listMobTypeToLoad; the rows themselves are left null here.
		MapScr.mobSpawnX = new int[listMobTypeToLoad.length][];
		MapScr.mobSpawnY = new int[listMobTypeToLoad.length][];
		MapScr.mobSpawnMark = new boolean[listMobTypeToLoad.length][];
	}
	private static void loadMobGuard(int place,int nb) {
		int firstID = mobCount;
		
		//tim vi tri dau tien md da tro thanh id -1
		for(int i=0;i<mobCount;i++) {
			if(MapScr.mobID[i] == -1) {
				firstID = i;
				break;
			}
		}
		
		if(firstID == mobCount) {
			
		} else {
			for(int i=firstID;i<firstID+nb;i++) {
				//set nhan vat
				MapScr.mobTypeIndex[i] = place;
				MapScr.mobID[i] = 9;
				MapScr.mobAttkRangeX[i] = 36;
				MapScr.mobAttkRangeY[i] = 20;
				MapScr.mobH[i] = 34;
				MapScr.mobW[i] = 32;
				MapScr.mobDir[i] = 1;
				MapScr.mobAct[i] = 5;
				MapScr.mobP1[i] = i*6;
				MapScr.mobHP[i] =MapScr.mobTotalHP[i] = MOBHP[MapScr.mobID[i]];
				MapScr.mobAttkDam[i] = MOBDAM[MapScr.mobID[i]];
				MapScr.mobBounty[i] = MOBBOUNTY[MapScr.mobID[i]];
				MapScr.mobAttackTime[i] = 100;
			}
		}
		
	}
	private static void loadMobImage() {
		MapScr.imgMob = new Image[listMobTypeToLoad.length][][];
		for(int i=0;i<listMobTypeToLoad.length;i++) {
			MapScr.imgMob[i] = new Image[2][];
			for(int a=0;a<2;a++) {
				MapScr.imgMob[i][a] = new Image[4];
				for(int b=0;b<4;b++) {
					// Path is type, then a, then b, joined with no separator; type 12, a 1, b 3
					// gives "/mob/m1213.png". A null result is treated as a missing frame.
					MapScr.imgMob[i][a][b] = GameCanvas.loadImageX("/mob/m"+listMobTypeToLoad[i]+a+b+".png");
					// A missing frame in set 1 reuses the same frame from set 0.
					if(MapScr.imgMob[i][a][b] == null && a == 1) {
						MapScr.imgMob[i][1][b] = MapScr.imgMob[i][0][b];
					}
				}
				// Runs after all four frames of the set are loaded, so a missing frame 2 falls
				// back to frame 1. If frame 1 is also null, frame 2 stays null.
				if(MapScr.imgMob[i][a][2] == null ) {
					MapScr.imgMob[i][a][2] = MapScr.imgMob[i][a][1];
				}
			}
		}
	}
	
	/**
	 * Must run before any loadMob* spawner: it reallocates every per-mob array and marks all slots
	 * free, dropping any mobs already placed.
	 */
	private static void loadMobInfo(int nbQuai) {
		MapScr.mobCount = nbQuai;
		
		MapScr.mobSpawnInterval = 70;
		
		MapScr.mobID = new int[MapScr.mobCount];
		MapScr.mobTypeIndex = new int[MapScr.mobCount];
		MapScr.mobX = new int[MapScr.mobCount];
		MapScr.mobY = new int[MapScr.mobCount];
		MapScr.mobAct = new int[MapScr.mobCount];
		MapScr.mobR1 = new int[MapScr.mobCount];
		MapScr.mobR2 = new int[MapScr.mobCount];
		MapScr.mobR3 = new int[MapScr.mobCount];
		MapScr.mobR4 = new int[MapScr.mobCount];
		MapScr.mobP1 = new int[MapScr.mobCount];
		MapScr.mobP2 = new int[MapScr.mobCount];
		MapScr.mobP3 = new int[MapScr.mobCount];
		MapScr.mobF = new int[MapScr.mobCount];
		MapScr.mobDir = new int[MapScr.mobCount];
		MapScr.mobHP = new int[MapScr.mobCount];
		MapScr.isAttackGirl = new boolean[MapScr.mobCount];
		MapScr.mobTotalHP = new int[MapScr.mobCount];
		MapScr.mobAttkDam = new int[MapScr.mobCount];
		MapScr.mobAttackTime = new int[MapScr.mobCount];
		MapScr.mobH = new int[MapScr.mobCount];
		MapScr.mobW = new int[MapScr.mobCount];
		MapScr.mobW = new int[MapScr.mobCount];
		MapScr.mobShowHPBarTime = new int[MapScr.mobCount];
		
		MapScr.mobAttkRangeX = new int[MapScr.mobCount];
		MapScr.mobAttkRangeY = new int[MapScr.mobCount];
		MapScr.mobPlace = new int[MapScr.mobCount];
		MapScr.mobBounty = new int[MapScr.mobCount];
		for(int i=0;i<MapScr.mobCount;i++) {
			// -1 marks a free slot; the spawners search for the first one.
			MapScr.mobID[i] = -1;
		}
	}
	public static void loadMobRat(int place,int nb) {
		int firstID = mobCount;
		
		//tim vi tri dau tien md da tro thanh id -1
		for(int i=0;i<mobCount;i++) {
			if(MapScr.mobID[i] == -1) {
				firstID = i;
				break;
			}
		}
		
		if(firstID == mobCount) {
			
		} else {
			for(int i=firstID;i<firstID+nb;i++) {
				//set nhan vat
				MapScr.mobTypeIndex[i] = place;
				MapScr.mobID[i] = 14;
				MapScr.mobAttkRangeX[i] = 7;
				MapScr.mobAttkRangeY[i] = 10;
				MapScr.mobH[i] = 16;
				MapScr.mobW[i] = 15;
				MapScr.mobDir[i] = 1;
				MapScr.mobAct[i] = 5;
				MapScr.mobP1[i] = i*8;
				MapScr.mobHP[i] = MapScr.mobTotalHP[i] = MOBHP[MapScr.mobID[i]];
				MapScr.mobAttkDam[i] = MOBDAM[MapScr.mobID[i]];
				MapScr.mobBounty[i] = MOBBOUNTY[MapScr.mobID[i]];
				MapScr.mobAttackTime[i] = 500;
			}
		}
	}
	public static void loadMobRedBee(int type,int nb) {
		int firstID = mobCount;
		
		//tim vi tri dau tien md da tro thanh id -1
		for(int i=0;i<mobCount;i++) {
			if(MapScr.mobID[i] == -1) {
				firstID = i;
				break;
			}
		}

		if(firstID == mobCount) {
			
		} else {
			for(int i=firstID;i<firstID+nb;i++) {
				//set nhan vat
				MapScr.mobTypeIndex[i] = type;
				MapScr.mobID[i] = 16;
				MapScr.mobAttkRangeX[i] = 60;
				MapScr.mobAttkRangeY[i] = 60;
				MapScr.mobH[i] = 16;
				MapScr.mobW[i] = 16;
				MapScr.mobDir[i] = -1;
				MapScr.mobAct[i] = 5;
				MapScr.mobP1[i] = i+60;
				MapScr.mobHP[i] = MapScr.mobTotalHP[i] = MOBHP[MapScr.mobID[i]];
				MapScr.mobAttkDam[i] = MOBDAM[MapScr.mobID[i]];
				MapScr.mobBounty[i] = MOBBOUNTY[MapScr.mobID[i]];
				MapScr.mobAttackTime[i] = 100;
				MapScr.mobR3[i] = 2;
				MapScr.mobR4[i] = 3;
			}
		}
	}
	private static void loadMobRedFish(int place,int nb) {
		int firstID = mobCount;
		
		//tim vi tri dau tien md da tro thanh id -1
		for(int i=0;i<mobCount;i++) {
			if(MapScr.mobID[i] == -1) {
				firstID = i;
				break;
			}
		}
		if(firstID == mobCount) {
			
		} else {
			for(int i=firstID;i<firstID+nb;i++) {
				//set nhan vat
				MapScr.mobTypeIndex[i] = place;
				MapScr.mobID[i] = 10;
				MapScr.mobAttkRangeX[i] = 80;
				MapScr.mobAttkRangeY[i] = 100;
				MapScr.mobH[i] = 12;
				MapScr.mobW[i] = 16;
				MapScr.mobDir[i] = 1;
				MapScr.mobAct[i] = 5;
				MapScr.mobP1[i] = i*5;
				MapScr.mobHP[i] = MapScr.mobTotalHP[i] = MOBHP[MapScr.mobID[i]];
				MapScr.mobAttkDam[i] = MOBDAM[MapScr.mobID[i]];
				MapScr.mobBounty[i] = MOBBOUNTY[MapScr.mobID[i]];
				MapScr.mobAttackTime[i] = 40;
			}
		}
	}
	public static void loadMobRedFlower(int place,int nb) {
		int firstID = mobCount;
		
		//tim vi tri dau tien md da tro thanh id -1
		for(int i=0;i<mobCount;i++) {
			if(MapScr.mobID[i] == -1) {
				firstID = i;
				break;
			}
		}
		
		if(firstID == mobCount) {
			
		} else {
			for(int i=firstID;i<firstID+nb;i++) {
				//set nhan vat
				MapScr.mobTypeIndex[i] = place;
				MapScr.mobID[i] = 18;
				MapScr.mobAttkRangeX[i] = 120;
				MapScr.mobAttkRangeY[i] = 10;
				MapScr.mobH[i] = 24;
				MapScr.mobW[i] = 20;
				MapScr.mobDir[i] = 1;
				MapScr.mobAct[i] = 5;
				MapScr.mobP1[i] = 60;
				MapScr.mobHP[i] = MapScr.mobTotalHP[i] = MOBHP[MapScr.mobID[i]];
				MapScr.mobAttkDam[i] = MOBDAM[MapScr.mobID[i]];
				MapScr.mobBounty[i] = MOBBOUNTY[MapScr.mobID[i]];
				MapScr.mobAttackTime[i] = 100;
			}
		}
	}
	
	public static void loadMobRet(int place,int nb) {
		int firstID = mobCount;
		
		//tim vi tri dau tien md da tro thanh id -1
		for(int i=0;i<mobCount;i++) {
			if(MapScr.mobID[i] == -1) {
				firstID = i;
				break;
			}
		}
		
		if(firstID == mobCount) {
			
		} else {
			for(int i=firstID;i<firstID+nb;i++) {
				//set nhan vat
				MapScr.mobTypeIndex[i] = place;
				MapScr.mobID[i] = 12;
				MapScr.mobAttkRangeX[i] = 24;
				MapScr.mobAttkRangeY[i] = 10;
				MapScr.mobH[i] = 16;
				MapScr.mobW[i] = 22;
				MapScr.mobDir[i] = 1;
				MapScr.mobAct[i] = 5;
				MapScr.mobP1[i] = 70;
				MapScr.mobHP[i] = MapScr.mobTotalHP[i] = MOBHP[MapScr.mobID[i]];
				MapScr.mobAttkDam[i] = MOBDAM[MapScr.mobID[i]];
				MapScr.mobBounty[i] = MOBBOUNTY[MapScr.mobID[i]];
				MapScr.mobAttackTime[i] = 500;
			}
		}
	}
	
	public static void loadMobScorpion(int type,int nb) {
		int firstID = mobCount;
		
		//tim vi tri dau tien md da tro thanh id -1
		for(int i=0;i<mobCount;i++) {
			if(MapScr.mobID[i] == -1) {
				firstID = i;
				break;
			}
		}
		
		if(firstID == mobCount) {
			
		} else {
			for(int i=firstID;i<firstID+nb;i++) {
				//set nhan vat
				MapScr.mobTypeIndex[i] = type;
				MapScr.mobID[i] = 17;
				MapScr.mobAttkRangeX[i] = 60;
				MapScr.mobAttkRangeY[i] = 10;
				MapScr.mobH[i] = 22;
				MapScr.mobW[i] = 22;
				MapScr.mobDir[i] = 1;
				MapScr.mobAct[i] = 5;
				MapScr.mobP1[i] = i*2+50;
				MapScr.mobHP[i] = MapScr.mobTotalHP[i] = MOBHP[MapScr.mobID[i]];
				MapScr.mobAttkDam[i] = MOBDAM[MapScr.mobID[i]];
				MapScr.mobBounty[i] = MOBBOUNTY[MapScr.mobID[i]];
				MapScr.mobAttackTime[i] = 500;
			}
		}
	}
	
	public static void loadMobSingleEye(int place,int nb) {
		int firstID = mobCount;
		
		//tim vi tri dau tien md da tro thanh id -1
		for(int i=0;i<mobCount;i++) {
			if(MapScr.mobID[i] == -1) {
				firstID = i;
				break;
			}
		}
		
		if(firstID == mobCount) {
			
		} else {
			for(int i=firstID;i<firstID+nb;i++) {
				//set nhan vat
				MapScr.mobTypeIndex[i] = place;
				MapScr.mobID[i] = 0;
				MapScr.mobAttkRangeX[i] = 25;
				MapScr.mobAttkRangeY[i] = 10;
				MapScr.mobH[i] = 27;
				MapScr.mobW[i] = 15;
				MapScr.mobDir[i] = 1;
				MapScr.mobAct[i] = 5;
				MapScr.mobP1[i] = i*7;
				MapScr.mobHP[i] = MapScr.mobTotalHP[i] = MOBHP[MapScr.mobID[i]];
				MapScr.mobAttkDam[i] = MOBDAM[MapScr.mobID[i]];
				MapScr.mobBounty[i] = MOBBOUNTY[MapScr.mobID[i]];
				MapScr.mobAttackTime[i] = 0;
			}
		}
	}
	
	public static void loadMobSingleLeg(int place,int nb) {
		int firstID = mobCount;
		
		//tim vi tri dau tien md da tro thanh id -1
		for(int i=0;i<mobCount;i++) {
			if(MapScr.mobID[i] == -1) {
				firstID = i;
				break;
			}
		}
		
		if(firstID == mobCount) {
			
		} else {
			for(int i=firstID;i<firstID+nb;i++) {
				//set nhan vat
				MapScr.mobTypeIndex[i] = place;
				MapScr.mobID[i] = 3;
				MapScr.mobAttkRangeX[i] = 30;
				MapScr.mobAttkRangeY[i] = 10;
				MapScr.mobH[i] = 27;
				MapScr.mobW[i] = 15;
				MapScr.mobDir[i] = 1;
				MapScr.mobAct[i] = 5;
				MapScr.mobP1[i] = i*8;
				MapScr.mobHP[i] = MapScr.mobTotalHP[i] = MOBHP[MapScr.mobID[i]];
				MapScr.mobAttkDam[i] = MOBDAM[MapScr.mobID[i]];
				MapScr.mobBounty[i] = MOBBOUNTY[MapScr.mobID[i]];
				MapScr.mobAttackTime[i] = 0;
			}
		}
	}
	
	public static void loadMobSnail(int place,int nb) {
		int firstID = mobCount;
		
		//tim vi tri dau tien md da tro thanh id -1
		for(int i=0;i<mobCount;i++) {
			if(MapScr.mobID[i] == -1) {
				firstID = i;
				break;
			}
		}
		

		if(firstID == mobCount) {
			
		} else {
			for(int i=firstID;i<firstID+nb;i++) {
				//set nhan vat
				MapScr.mobTypeIndex[i] = place;
				MapScr.mobID[i] = 1;
				MapScr.mobAttkRangeX[i] = 7;
				MapScr.mobAttkRangeY[i] = 10;
				MapScr.mobH[i] = 16;
				MapScr.mobW[i] = 15;
				MapScr.mobDir[i] = 1;
				MapScr.mobAct[i] = 5;
				MapScr.mobP1[i] = i*8;
				MapScr.mobHP[i] = MapScr.mobTotalHP[i] = MOBHP[MapScr.mobID[i]];
				MapScr.mobAttkDam[i] = MOBDAM[MapScr.mobID[i]];
				MapScr.mobBounty[i] = MOBBOUNTY[MapScr.mobID[i]];
				MapScr.mobAttackTime[i] = 100;
			}
		}
	}
	
	public static void loadMobSpawnMarkAndCorrectPosition() {
		for(int i=0;i<listMobTypeToLoad.length;i++) {
			// Reads each mobSpawnX row's length, so every row must be filled after
			// loadMobGeneralPosition and before this call. Marks start all false, one per spawn
			// point.
			MapScr.mobSpawnMark[i] = new boolean[MapScr.mobSpawnX[i].length];
		}
		for(int i=0;i<MapScr.mobSpawnX.length;i++) {
			for(int a=0;a<MapScr.mobSpawnX[i].length;a++) {
				// Converts tile coordinates to pixels in place, so running this twice scales the
				// positions twice. With size 24, tile (3,5) becomes (84,120); the +12 puts x at
				// the tile centre.
				MapScr.mobSpawnX[i][a] = MapScr.mobSpawnX[i][a]*size + 12;
				MapScr.mobSpawnY[i][a] = MapScr.mobSpawnY[i][a]*size;
				// Only the row at type index 8 is lifted a further 12 pixels.
				if(i==8) {
					MapScr.mobSpawnY[i][a] -= 12;
				}
			}
		}
	}
	
	
	public static void loadMobSpearMan(int place,int nb) {
		int firstID = mobCount;
		
		//tim vi tri dau tien md da tro thanh id -1
		for(int i=0;i<mobCount;i++) {
			if(MapScr.mobID[i] == -1) {
				firstID = i;
				break;
			}
		}
		
		if(firstID == mobCount) {
			
		} else {
			for(int i=firstID;i<firstID+nb;i++) {
				//set nhan vat
				MapScr.mobTypeIndex[i] = place;
				MapScr.mobID[i] = 15;
				MapScr.mobAttkRangeX[i] = 36;
				MapScr.mobAttkRangeY[i] = 10;
				MapScr.mobH[i] = 27;
				MapScr.mobW[i] = 15;
				MapScr.mobDir[i] = 1;
				MapScr.mobAct[i] = 5;
				MapScr.mobP1[i] = i*2;
				MapScr.mobHP[i] = MapScr.mobTotalHP[i] = MOBHP[MapScr.mobID[i]];
				MapScr.mobAttkDam[i] = MOBDAM[MapScr.mobID[i]];
				MapScr.mobBounty[i] = MOBBOUNTY[MapScr.mobID[i]];
				MapScr.mobAttackTime[i] = 0;
			}
		}
		
	}
	
	public static void loadMobSpider(int place,int nb) {
		int firstID = mobCount;
		
		//tim vi tri dau tien md da tro thanh id -1
		for(int i=0;i<mobCount;i++) {
			if(MapScr.mobID[i] == -1) {
				firstID = i;
				break;
			}
		}
		
		if(firstID == mobCount) {
			
		} else {
			for(int i=firstID;i<firstID+nb;i++) {
				//set nhan vat
				MapScr.mobTypeIndex[i] = place;
				MapScr.mobID[i] = 5;
				MapScr.mobAttkRangeX[i] = 7;
				MapScr.mobAttkRangeY[i] = 10;
				MapScr.mobH[i] = 16;
				MapScr.mobW[i] = 15;
				MapScr.mobDir[i] = 0;
				MapScr.mobAct[i] = 5;
				MapScr.mobP1[i] = i*8;
				MapScr.mobHP[i] = MapScr.mobTotalHP[i] = MOBHP[MapScr.mobID[i]];
				MapScr.mobAttkDam[i] = MOBDAM[MapScr.mobID[i]];
				MapScr.mobBounty[i] = MOBBOUNTY[MapScr.mobID[i]];
				MapScr.mobAttackTime[i] = 100;
			}
		}
	}
	
	public static void loadMobYellowBat(int place,int nb) {
		int firstID = mobCount;
		
		//tim vi tri dau tien md da tro thanh id -1
		for(int i=0;i<mobCount;i++) {
			if(MapScr.mobID[i] == -1) {
				firstID = i;
				break;
			}
		}
		
		if(firstID == mobCount) {
			
		} else {
			for(int i=firstID;i<firstID+nb;i++) {
				//set nhan vat
				MapScr.mobTypeIndex[i] = place;
				MapScr.mobID[i] = 13;
				MapScr.mobAttkRangeX[i] = 120;
				MapScr.mobAttkRangeY[i] = 50;
				MapScr.mobH[i] = 20;
				MapScr.mobW[i] = 20;
				MapScr.mobDir[i] = -1;
				MapScr.mobAct[i] = 5;
				MapScr.mobP1[i] = i*2;
				MapScr.mobHP[i] = MapScr.mobTotalHP[i] = MOBHP[MapScr.mobID[i]];
				MapScr.mobAttkDam[i] = MOBDAM[MapScr.mobID[i]];
				MapScr.mobBounty[i] = MOBBOUNTY[MapScr.mobID[i]];
				MapScr.mobAttackTime[i] = 100;
				MapScr.mobR3[i] = -3;
				MapScr.mobR4[i] = 3;
			}
		}
	}
	
	public static void loadMobZoombie(int place,int nb) {
		int firstID = mobCount;
		
		//tim vi tri dau tien md da tro thanh id -1
		for(int i=0;i<mobCount;i++) {
			if(MapScr.mobID[i] == -1) {
				firstID = i;
				break;
			}
		}
		
		if(firstID == mobCount) {
			
		} else {
			for(int i=firstID;i<firstID+nb;i++) {
				//set nhan vat
				MapScr.mobTypeIndex[i] = place;
				MapScr.mobID[i] = 11;
				MapScr.mobAttkRangeX[i] = 32;
				MapScr.mobAttkRangeY[i] = 10;
				MapScr.mobH[i] = 27;
				MapScr.mobW[i] = 15;
				MapScr.mobDir[i] = 1;
				MapScr.mobAct[i] = 5;
				// Depends on loadMobInfo having set mobSpawnInterval first; with 70, slot 2 starts
				// at 68.
				MapScr.mobP1[i] = MapScr.mobSpawnInterval-i;
				MapScr.mobHP[i] = MapScr.mobTotalHP[i] = MOBHP[MapScr.mobID[i]];
				MapScr.mobAttkDam[i] = MOBDAM[MapScr.mobID[i]];
				MapScr.mobBounty[i] = MOBBOUNTY[MapScr.mobID[i]];
				MapScr.mobAttackTime[i] = 0;
			}
		}
	}
	
	public static void loadMsgScr() {
		// Restarts the message tick each time the message screen is loaded.
		tickMsg = 0;
		GRes.loadImagePauseScr();
	}
	
	public static void loadMus() {
		MapScr.imgM = GameCanvas.loadImage("/u/m.png");
	}
	
	/**
	 * njCount must be set before this call; every nj array is sized by it and any earlier contents
	 * are discarded.
	 */
	public static void loadNJGeneral() {
		loadNJImage();
		njSpwX = new int[njCount];
		njSpwY = new int[njCount];
		njXL = new int[njCount];
		njYL = new int[njCount];
		njXB = new int[njCount];
		njYB = new int[njCount];
		njType = new int[njCount];
		njAct = new int[njCount];
		njP1 = new int[njCount];
		njP2 = new int[njCount];
		njDir = new int[njCount];
		njLF = new int[njCount];
		njBF = new int[njCount];
		njBU = new int[njCount];
		njLeft = new int[njCount];
		njRight = new int[njCount];
		njVxL = new int[njCount];
		njVyL = new int[njCount];
		njVxB = new int[njCount];
		njVyB = new int[njCount];
		njHP = new int[njCount];
		njShowHP = new int[njCount];
		
	}
	public static void loadNJImage() {
		// The leg array is created only once, but its four images are reloaded on every call.
		if(MapScr.imgNJLeg == null)
			MapScr.imgNJLeg = new Image[4];
		for(int a=0;a<4;a++) {
			MapScr.imgNJLeg[a] = GameCanvas.loadImageX("/mob/x"+a+".png");
		}
		// Rebuilt on every call, so body rows whose imgBodyWantLoad entry is false are null
		// afterwards. imgBodyWantLoad needs at least 7 entries.
		MapScr.imgNJBody = new Image[7][2];
		for(int a=0;a<7;a++) {
			if(imgBodyWantLoad[a]) {
				for(int b=0;b<2;b++) {
					MapScr.imgNJBody[a][b] = GameCanvas.loadImageX("/mob/y"+a+b+".png");
				}
			}
		}
	}
	/**
	 * Converts tile coordinates on a fixed 24-pixel grid to pixels. Tile (3,5) spawns at (84,120),
	 * and left/right use the same x conversion. type must index NJMAXHP.
	 */
	public static void loadNJIndividual(int i,int spwX,int spwY,int left,int right,int type) {
		njSpwX[i] = spwX*24+12;
		njSpwY[i] = spwY*24;
		njXL[i] = njSpwX[i];
		njYL[i] = njSpwY[i];
		njXB[i] = njXL[i];
		// The body starts 9 pixels above the leg position.
		njYB[i] = njYL[i]-9;
		njType[i] = type;
		njAct[i] = 3;
		// Staggered by index: entry 4 starts at 8.
		njP1[i] = i*2;
		njP2[i] = 0;
		njDir[i] = 1;
		njLF[i] = 0;
		njBF[i] = 0;
		njBU[i] = 0;
		njLeft[i] = left*24+12;
		njRight[i] = right*24+12;
		njHP[i] = NJMAXHP[njType[i]];
	}
}
