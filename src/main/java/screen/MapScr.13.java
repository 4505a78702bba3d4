package screen;

import javax.microedition.lcdui.Image;
import lib.Out;
import lib.Rms;
import lib.mGraphics;

import main.GameCanvas;

import model.CText;
import model.GRes;

public class MapScr extends MyScreen {

    public static int scr;
    public static int cx, cy;
    public static int gx, gy;
    public static int gdir, cdir;
    public static int girlMap;
    
    public static int size;
    public static int[] npcX;
    public static int[] npcY;
    public static int[] npcType;
    public static int npcCount;
    public static Image[][] imgNPC;

    public static boolean[] imgBodyWantLoad;
    public static int njCount;
    public static int msgyL;
    public static boolean isSumoBozz;
    public static boolean isSeaBozz;
    public static boolean isTnBozz;
    public static int sbx;
    public static int sby;
    public static int sbleft;
    public static int sbright;
    public static int sbact;
    public static int sbMaxHP;
    public static int sbHP;
    public static int sbdir;
    public static int smbx;
    public static int smby;
    public static int smleft;
    public static int smright;
    public static int smbact;
    public static int smbMaxHP;
    public static int smbHP;
    public static int smbdir;
    public static Image[] imgSeabozz;
    public static Image[] imgSumobozz;
    public static Image[] imgSplash;
    public static int[] splashX;
    public static int[] splashY;
    public static int[] splashState;
    public static int[] splashF;
    public static int[] splashDir;
    public static int mtCount;
    public static int[] mtDir;
    public static int[] mtAct;
    public static boolean mtLockRun;
    public static int ptCount;
    public static int[] ptX;
    public static int[] ptY;
    public static int[] ptStat;
    public static int[] ptVx;
    public static int[] ptVy;
    public static int[] ptF;
    public static int[] ptP1;
    public static int[] ptP2;
    public static int[] ptValue;
    public static int[] ptType;
    public static Image[] imgPortion;
    public static boolean isPigBozz;
    public static int pigBozzX;
    public static int pigBozzY;
    public static int pigBozzW;
    public static int pigBozzH;
    public static int pigBozzAct;
    public static int pigBozzDir;
    public static int pigBozzF;
    public static Image[] imgPigBozz;
    public static int pigBozzMaxHP;
    public static int pigBozzHP;
    public static int pigBozzDam;
    public static boolean killSumoBozz;
    public static boolean killedSeaBoss;
    public static boolean killedTnBozz;
    static int bsyL;
    public static boolean canKillSumo;
    public static boolean isCompleteGame;
    public static boolean cmtoChar;
    public static boolean followChar;
    public static int ccurrentQuest;
    public static boolean ccurrentQuestBKPick;
    public static int[] smXPart;
    public static int[] smDXPart;
    public static int[] smYPart;
    public static int[] smDYPart;
    public static int[] smDefXPart;
    public static int[] smDefYPart;
    public static int[][] smDXPartStand;
    public static int[][] smDYPartStand;
    public static int[][] smDXPartAttack;
    public static int[][] smDYPartAttack;
    public static int[][] smDYPartRun;
    public static int[][] smDXPartRun;
    public static Image img;
    public static Image imgWaterfall;
    public static Image imgWaterflow;
    public static Image imgLeaf;
    public static Image imgLogo;
    public static boolean lowGraphic = true;
    public static int tnHP;
    public static int tnMaxHP;
    public static int tnDam;
    static int bsselectedRow;
    static int bsselected;

    /**
     * Returns only the first byte of record "r", sign-extended by the cast, so stored values
     * 128..255 come back negative. A missing record gives 0. This also sets scr to 13 as a side
     * effect, even when nothing is read.
     */
    public static int loadReg() {
        scr = 13;
        Out.printLine("loadReg: " + scr);
        byte[] d = Rms.loadRMS("r");
        if (d != null) {
            return (int) d[0];
        }
        return 0;
    }

    /**
     * A missing record gives 0, which is the same as a stored 0.
     */
    public static int loadReg2() {
        byte[] d = Rms.loadRMS("g");
        if (d != null) {
            return (int) d[0];
        }
        return 0;
    }

    /**
     * Only the imgNPC rows for the types placed on this map are loaded, and the other rows stay
     * null. npcCount must be set before loadNPCGeneral, which sizes the arrays. A map with no
     * branch leaves npcCount at 0 but keeps the previous arrays and images.
     */
    public static void loadNPC(int mapId) {
        npcCount = 0;
        if (mapId == 0) {
            imgNPC = new Image[6][2];
            imgNPC[0][0] = GameCanvas.loadImage("/npc/00.png");
            imgNPC[0][1] = GameCanvas.loadImage("/npc/01.png");
            imgNPC[1][0] = GameCanvas.loadImage("/npc/10.png");
            imgNPC[1][1] = GameCanvas.loadImage("/npc/11.png");
            imgNPC[2][0] = GameCanvas.loadImage("/npc/20.png");
            imgNPC[2][1] = GameCanvas.loadImage("/npc/21.png");
            imgNPC[3][0] = GameCanvas.loadImage("/npc/30.png");
            imgNPC[3][1] = GameCanvas.loadImage("/npc/31.png");
            imgNPC[4][0] = GameCanvas.loadImage("/npc/40.png");
            imgNPC[4][1] = GameCanvas.loadImage("/npc/41.png");
            imgNPC[5][0] = GameCanvas.loadImage("/npc/50.png");
            imgNPC[5][1] = GameCanvas.loadImage("/npc/51.png");
            npcCount = 7;
            loadNPCGeneral();
            loadNPCIndividual(0, 0, 34, 13);
            loadNPCIndividual(1, 1, 43, 17);
            loadNPCIndividual(2, 2, 50, 17);
            loadNPCIndividual(3, 3, 57, 12);
            loadNPCIndividual(4, 4, 43, 12);
            loadNPCIndividual(5, 5, 77, 15);
            loadNPCIndividual(6, 5, 25, 17);
        }
        if (mapId == 1) {
            imgNPC = new Image[6][2];
            imgNPC[5][0] = GameCanvas.loadImage("/npc/50.png");
            imgNPC[5][1] = GameCanvas.loadImage("/npc/51.png");
            npcCount = 1;
            loadNPCGeneral();
            loadNPCIndividual(0, 5, 54, 9);
        }
        if (mapId == 2) {
            imgNPC = new Image[6][2];
            imgNPC[5][0] = GameCanvas.loadImage("/npc/50.png");
            imgNPC[5][1] = GameCanvas.loadImage("/npc/51.png");
            npcCount = 1;
            loadNPCGeneral();
            loadNPCIndividual(0, 5, 23, 12);
        }
        if (mapId == 5) {
            imgNPC = new Image[6][2];
            imgNPC[5][0] = GameCanvas.loadImage("/npc/50.png");
            imgNPC[5][1] = GameCanvas.loadImage("/npc/51.png");
            npcCount = 1;
            loadNPCGeneral();
            loadNPCIndividual(0, 5, 12, 5);
        }
        if (mapId == 6) {
            imgNPC = new Image[6][2];
            imgNPC[5][0] = GameCanvas.loadImage("/npc/50.png");
            imgNPC[5][1] = GameCanvas.loadImage("/npc/51.png");
            npcCount = 1;
            loadNPCGeneral();
            loadNPCIndividual(0, 5, 14, 9);
        }
        if (mapId == 99 || mapId == 101) {
            imgNPC = new Image[6][2];
            imgNPC[4][0] = GameCanvas.loadImage("/npc/40.png");
            imgNPC[4][1] = GameCanvas.loadImage("/npc/41.png");
            npcCount = 1;
            loadNPCGeneral();
            loadNPCIndividual(0, 4, 3, 12);
        }
        if (mapId == 94) {
            imgNPC = new Image[6][2];
            imgNPC[0][0] = GameCanvas.loadImage("/npc/00.png");
            imgNPC[0][1] = GameCanvas.loadImage("/npc/01.png");
            imgNPC[4][0] = GameCanvas.loadImage("/npc/40.png");
            imgNPC[4][1] = GameCanvas.loadImage("/npc/41.png");
            imgNPC[2][0] = GameCanvas.loadImage("/npc/20.png");
            imgNPC[2][1] = GameCanvas.loadImage("/npc/21.png");
            npcCount = 3;
            loadNPCGeneral();
            loadNPCIndividual(0, 4, 2, 10);
            loadNPCIndividual(1, 0, 3, 10);
            loadNPCIndividual(2, 2, 4, 10);
        }
    }

    /**
     * Converts tile coordinates to pixels, with x shifted right by 12. For example, with size 24,
     * tile (34, 13) gives (828, 312). index must be below npcCount, because loadNPCGeneral sizes
     * the arrays from it.
     */
    private static void loadNPCIndividual(int index, int type, int x, int y) {
        npcType[index] = type;
        npcX[index] = x * size + 12;
        npcY[index] = y * size;
    }

    private static void loadNPCGeneral() {
        npcX = new int[npcCount];
        npcY = new int[npcCount];
        npcType = new int[npcCount];
    }

    /**
     * Each imgBodyWantLoad flag is true exactly for the last argument values used on that map. Map
     * 17 uses only 3 and 4, so only flags 3 and 4 are set. When adding an entry with a new value,
     * set its flag too. njCount must be set before loadNJGeneral.
     */
    public static void loadNj(int mapId) {
        njCount = 0;
        if (mapId == 9) {
            njCount = 6;
            imgBodyWantLoad = new boolean[]{false, false, true, false, false, false, false};
            loadNJGeneral();
            loadNJIndividual(0, 10, 12, 9, 12, 2);
            loadNJIndividual(1, 7, 8, 6, 8, 2);
            loadNJIndividual(2, 30, 8, 27, 33, 2);
            loadNJIndividual(3, 29, 12, 27, 33, 2);
            loadNJIndividual(4, 45, 5, 42, 50, 2);
            loadNJIndividual(5, 64, 9, 62, 66, 2);
        }
        if (mapId == 10) {
            njCount = 12;
            imgBodyWantLoad = new boolean[]{true, false, true, false, false, false, false};
            loadNJGeneral();
            loadNJIndividual(0, 5, 8, 4, 6, 2);
            loadNJIndividual(1, 6, 12, 5, 9, 0);
            loadNJIndividual(2, 16, 12, 9, 21, 2);
            loadNJIndividual(3, 28, 15, 26, 29, 0);
            loadNJIndividual(4, 25, 15, 22, 27, 2);
            loadNJIndividual(5, 16, 25, 14, 17, 0);
            loadNJIndividual(6, 4, 29, 2, 6, 0);
            loadNJIndividual(7, 8, 38, 2, 28, 2);
            loadNJIndividual(8, 14, 38, 2, 28, 2);
            loadNJIndividual(9, 20, 38, 2, 28, 2);
            loadNJIndividual(10, 31, 30, 28, 37, 2);
            loadNJIndividual(11, 33, 30, 28, 37, 0);
        }
        if (mapId == 11) {
            njCount = 8;
            imgBodyWantLoad = new boolean[]{true, true, true, false, false, false, false};
            loadNJGeneral();
            loadNJIndividual(0, 6, 11, 3, 7, 1);
            loadNJIndividual(1, 19, 12, 18, 20, 0);
            loadNJIndividual(2, 33, 8, 28, 36, 2);
            loadNJIndividual(3, 53, 11, 53, 54, 1);
            // Calls need not run in index order, but every index from 0 to njCount-1 must be
            // filled once.
            loadNJIndividual(5, 54, 11, 53, 54, 0);
            loadNJIndividual(4, 68, 12, 62, 79, 2);
            loadNJIndividual(6, 71, 12, 70, 72, 0);
            loadNJIndividual(7, 72, 8, 70, 73, 1);
        }
        if (mapId == 16) {
            njCount = 4;
            imgBodyWantLoad = new boolean[]{false, false, false, true, false, false, false};
            loadNJGeneral();
            loadNJIndividual(0, 5, 11, 3, 10, 3);
            loadNJIndividual(1, 26, 12, 24, 29, 3);
            loadNJIndividual(2, 47, 10, 30, 55, 3);
            loadNJIndividual(3, 60, 11, 56, 64, 3);
        }
        if (mapId == 17) {
            njCount = 8;
            imgBodyWantLoad = new boolean[]{false, false, false, true, true, false, false};
            loadNJGeneral();
            loadNJIndividual(0, 11, 8, 9, 13, 3);
            loadNJIndividual(1, 20, 6, 18, 21, 4);
            loadNJIndividual(2, 20, 11, 18, 21, 3);
            loadNJIndividual(3, 26, 3, 24, 29, 3);
            loadNJIndividual(4, 26, 8, 24, 29, 4);
            loadNJIndividual(5, 26, 13, 24, 29, 4);
            loadNJIndividual(6, 33, 6, 32, 35, 3);
            loadNJIndividual(7, 33, 10, 32, 35, 4);
        }
        if (mapId == 18) {
            njCount = 8;
            imgBodyWantLoad = new boolean[]{false, false, false, false, true, true, true};
            loadNJGeneral();
            loadNJIndividual(0, 2, 8, 1, 4, 5);
            loadNJIndividual(1, 2, 12, 1, 5, 6);
            loadNJIndividual(2, 18, 12, 12, 23, 6);
            loadNJIndividual(3, 18, 8, 15, 21, 5);
            loadNJIndividual(4, 42, 9, 38, 45, 4);
            loadNJIndividual(5, 42, 13, 34, 67, 6);
            loadNJIndividual(6, 62, 13, 34, 67, 6);
            loadNJIndividual(7, 60, 9, 57, 64, 4);
        }
    }

    public static void loadTilemap(int mapId) {
        loadMap(mapId);
        loadTileImage();
    }

    /**
     * Each tile sheet is loaded only if not already held. imgLeaf is skipped while lowGraphic is
     * true, which is its starting value. systemGc runs after these large loads.
     */
    static void loadTileImage() {
        if (img == null) {
            img = GameCanvas.loadImageX("/t/t.png");
        }
        if (imgWaterfall == null) {
            imgWaterfall = GameCanvas.loadImageX("/t/wtf.png");
        }
        if (imgWaterflow == null) {
            imgWaterflow = GameCanvas.loadImageX("/t/wts.png");
        }
        if (imgLeaf == null && !lowGraphic) {
            imgLeaf = GameCanvas.loadImageX("/t/tb.png");
        }
        GameCanvas.systemGc();
    }

    /**
     * mtCount is 1 only while the mate tables are built, then goes back to 0. Slot 0 of mtAct and
     * mtDir is still written afterwards. killedTnBozz stops the boss from loading again.
     */
    public static void loadTnBozz(int mapId) {
        isTnBozz = false;
        if (mapId == 96 && !killedTnBozz) {
            isTnBozz = true;
            mtCount = 1;
            loadMateGeneral();
            loadMateIndividual(0, 2, 5, 11, 200, 4, 22, null);
            loadMateHead(3);
            tnMaxHP = 15000;
            tnHP = tnMaxHP;
            tnDam = 120;
            mtCount = 0;
            mtAct[0] = 0;
            mtDir[0] = 1;
        }
    }

    public static void loadSeaBozz(int mapId) {
        isSeaBozz = false;
        if (mapId == 97 && !killedSeaBoss) {
            isSeaBozz = true;
            imgSeabozz = new Image[4];
            for (int i = 0; i < 4; i++) {
                imgSeabozz[i] = GameCanvas.loadImageX("/mob/b1" + i + ".png");
            }
            sbx = 168;
            sby = 226;
            sbleft = 144;
            sbright = 480;
            sbact = 2;
            sbdir = -1;
            sbMaxHP = 8000;
            sbHP = sbMaxHP;
        }
    }

    /**
     * killSumoBozz stops the boss and its images from being loaded again after it is defeated.
     */
    public static void loadSumoBozz(int mapId) {
        isSumoBozz = false;
        if (mapId == 95 && !killSumoBozz) {
            isSumoBozz = true;
            imgSumobozz = new Image[6];
            imgSumobozz[0] = GameCanvas.loadImageX("/mob/b20.png");
            imgSumobozz[1] = GameCanvas.loadImageX("/mob/b21.png");
            imgSumobozz[2] = GameCanvas.loadImageX("/mob/b22.png");
            // Frame 3 shares frame 1's image, so frames 1 to 3 to 1 repeat without a separate
            // file.
            imgSumobozz[3] = imgSumobozz[1];
            imgSumobozz[4] = GameCanvas.loadImageX("/mob/b23.png");
            imgSumobozz[5] = GameCanvas.loadImageX("/cp/f2h0.png");
            smbx = 192;
            smby = 264;
            smleft = 120;
            smright = 504;
            smbact = 0;
            smbdir = -1;
            smbMaxHP = 90000;
            smbHP = smbMaxHP;
            // Each table has six entries, one per part. The Def arrays give each part's base
            // offset. The Stand and Attack tables have two rows, and Run has three, with a zero
            // middle row.
            smXPart = new int[6];
            smYPart = new int[6];
            smDXPart = new int[6];
            smDYPart = new int[6];
            smDefXPart = new int[]{20, 10, 0, -10, -16, 2};
            smDefYPart = new int[]{-16, 0, -12, 0, -18, -42};
            smDXPartStand = new int[][]{{0, 0, 0, 0, 0, 0}, {0, 0, 1, 0, 1, 1}};
            smDYPartStand = new int[][]{{0, 0, 0, 0, 0, 0}, {1, 0, 1, 0, 2, 1}};
            smDXPartAttack = new int[][]{{6, -1, 1, 1, 5, 1}, {14, -1, 2, 1, 12, 2}};
            smDYPartAttack = new int[][]{{1, 0, 0, 0, 1, 0}, {2, 0, 1, 0, 2, 1}};
            smDXPartRun = new int[][]{{-3, 3, 0, -3, 3, 0}, {0, 0, 0, 0, 0, 0}, {3, -3, 0, 3, -3, 0}};
            smDYPartRun = new int[][]{{-1, -2, 1, 0, 1, 1}, {0, 0, 0, 0, 0, 0}, {1, 0, 1, -2, -1, 1}};
        }
    }

    /**
     * Images are loaded only once. The arrays are reallocated on every call, which clears all five
     * slots to 0.
     */
    public static void loadPotion() {
        ptCount = 5;
        if (imgPortion == null) {
            imgPortion = new Image[2];
            imgPortion[0] = GameCanvas.loadImageX("/i/pt0.png");
            imgPortion[1] = GameCanvas.loadImageX("/i/pt1.png");
        }
        ptX = new int[ptCount];
        ptY = new int[ptCount];
        ptStat = new int[ptCount];
        ptVx = new int[ptCount];
        ptVy = new int[ptCount];
        ptF = new int[ptCount];
        ptP1 = new int[ptCount];
        ptP2 = new int[ptCount];
        ptValue = new int[ptCount];
        ptType = new int[ptCount];
    }

    public static void loadPredefineTrigger(int mapId) {
        if (mapId == 94) {
            mtLockRun = true;
            cx = 24;
            cy = 288;
            girlMap = 94;
            gx = 12;
            gy = 288;
            gdir = 1;
            followChar = false;
            cdir = 1;
        }
        // This check is separate from the one below, so both can apply on map 0 in the same call.
        if (mapId == 0 && ccurrentQuest == 15 && ccurrentQuestBKPick) {
            girlMap = -1;
            followChar = false;
        }
        // Clearing ccurrentQuest to -1 means this branch fires only once. The else-if for map 95
        // belongs to this condition only.
        if (mapId == 0 && ccurrentQuest == 16 && isCompleteGame) {
            canKillSumo = true;
            girlMap = 0;
            followChar = true;
            cmtoChar = true;
            ccurrentQuest = -1;
            cx = 984;
            cy = 408;
        } else if (mapId == 95 && !killSumoBozz) {
            followChar = false;
            gx = 599;
            gy = 264;
            gdir = -1;
            girlMap = 95;
        }
    }

    /**
     * Both slots start at state -1. Images are kept across calls, but the position and state
     * arrays are rebuilt every time.
     */
    public static void loadSplash() {
        if (imgSplash == null) {
            imgSplash = new Image[3];
            for (int i = 0; i < 3; i++) {
                imgSplash[i] = GameCanvas.loadImage("/e/sp" + i + ".png");
            }
        }
        splashX = new int[2];
        splashY = new int[2];
        splashState = new int[2];
        splashF = new int[2];
        splashDir = new int[2];
        splashState[1] = -1;
        splashState[0] = -1;
    }

    /**
     * The weapon name is looked up with bsselectedRow and bsselected, so both must index
     * CText.bsitemName. msgyL takes bsyL before switching scr to 7.
     */
    public static void loadNewWeapon() {
        loadWeapon();
        loadWeaponUI();
        setMessage(7);
        setString("Congratulations. You have got new weapon: " + CText.bsitemName[bsselectedRow][bsselected] + "!");
        msgyL = bsyL;
        scr = 7;
    }

    /**
     * HP and damage are reset on every call, even on maps without this boss.
     */
    public static void loadPigBozz(int mapId) {
        pigBozzMaxHP = 1200;
        pigBozzHP = pigBozzMaxHP;
        pigBozzDam = 30;
        isPigBozz = false;
        if (mapId == 4) {
            isPigBozz = true;
            if (imgPigBozz == null) {
                imgPigBozz = new Image[5];
                for (int i = 0; i < 5; i++) {
                    imgPigBozz[i] = GameCanvas.loadImageX("/mob/b0" + i + ".png");
                }
            }
            // Width and height come from frame 0 only, so the other frames should match its size.
            pigBozzW = mGraphics.getImageWidth(imgPigBozz[0]);
            pigBozzH = mGraphics.getImageHeight(imgPigBozz[0]);
            // This uses the same tile-to-pixel rule as the NPCs: tile (55, 13) gives 55*size+12
            // and 13*size.
            pigBozzX = 55 * size + 12;
            pigBozzY = 13 * size;
            pigBozzAct = 1;
            pigBozzDir = -1;
            pigBozzF = 0;
        }
        if (mapId == 5) {
            isPigBozz = true;
            if (imgPigBozz == null) {
                imgPigBozz = new Image[5];
                for (int i = 0; i < 5; i++) {
                    imgPigBozz[i] = GameCanvas.loadImageX("/mob/b0" + i + ".png");
                }
            }
            pigBozzW = mGraphics.getImageWidth(imgPigBozz[0]);
            pigBozzH = mGraphics.getImageHeight(imgPigBozz[0]);
            pigBozzX = 8 * size + 12;
            pigBozzY = 56 * size;
            pigBozzAct = 1;
            pigBozzDir = -1;
            pigBozzF = 0;
        }
    }

    public static void loadPauseScr() {
        GRes.loadImagePauseScr();
        startMenuLeft();
    }

    public static void loadSplashScr() {
        imgLogo = GameCanvas.loadImageX("/game/logo.png");
    }

    /**
     * The bytes are decoded as UTF-8. If that throws, they are decoded with the platform default
     * encoding. A missing record gives null.
     */
    public static String loadRMSString(String recordId) {
        String recData = null;
        byte data[] = Rms.loadRMS(recordId);
        if (data == null) {
            return null;
        } else {
            try {
                recData = new String(data, "UTF-8");
            } catch (Exception ex) {
                recData = new String(data);
            }
        }
        return recData;
    }

    /**
     * A missing record returns -1, which keeps it apart from a stored 0. Only the first byte is
     * used, and it is sign-extended.
     */
    public static int loadRMSnPlay() {
        byte[] d = Rms.loadRMS("np");
        if (d == null) {
            return -1;
        }
        return (int) d[0];
    }
}
