package screen;

import javax.microedition.lcdui.Image;
import lib.Out;
import lib.Rms;

import main.GameCanvas;
import main.GameMidlet;

/**
 * Static fields hold the game state that loadGameState restores from one flat sequence of ints.
 * The c* and g* groups are restored as separate blocks.
 */
public class MapScr extends MyScreen {
    public static int bkState;
    public static int bkX;
    public static int bkY;
    public static int cBonusSpeed;
    public static int cHP;
    public static boolean cInvisible;
    public static int cMP;
    public static int cact;
    public static int ccomboCount;
    public static int ccurrentAttack;
    public static int ccurrentQuest;
    public static int ccurrentQuestBKMobType;
    public static int ccurrentQuestBKPercent;
    public static boolean ccurrentQuestBKPick;
    public static int ccurrentQuestP1;
    public static int cdam;
    public static int cdamFi;
    public static int cdir;
    public static int cexp;
    public static int cf;
    public static int ch;
    public static int ch14;
    public static int chh;
    public static int chw;
    public static int clevel;
    public static int cmaxHP;
    public static int cmaxMP;
    public static int cmdx;
    public static int cmdy;
    public static int cmtoX;
    public static int cmtoY;
    public static int cmvx;
    public static int cmvy;
    public static int cmx;
    public static int cmxLim;
    public static int cmy;
    public static int cmyLim;
    public static boolean cnextAttack;
    public static int cp1;
    public static int cp2;
    public static int cp3;
    public static int cspwx;
    public static int cspwy;
    public static int cuwspeed;
    public static int cvx;
    public static int cvy;
    public static int cw;
    public static int cw14;
    public static int cwp;
    public static int cwplv;
    public static int cwpt;
    public static int cwspeed;
    public static int cx;
    public static boolean cxaya;
    public static int cy;
    public static int gBonusSpeed;
    public static int gact;
    public static int gcurrentAttack;
    public static int gdam;
    public static int gdamFi;
    public static int gdir;
    public static int gf;
    public static int gh;
    public static int gh14;
    public static int ghh;
    public static int ghw;
    public static int gp1;
    public static int gp2;
    public static int gp3;
    public static int gspwx;
    public static int gspwy;
    public static int guwspeed;
    public static int gvx;
    public static int gvy;
    public static int gw;
    public static int gw14;
    public static int gwp;
    public static int gwpt;
    public static int gwspeed;
    public static int gx;
    public static int gy;
    public static int helpDelta;
    public static int helpF;
    public static int helpOfNPC;
    public static int helpPosX;
    public static int helpPosY;
    public static int helpX;
    public static int helpY;
    public static int houseCount;
    public static Image[] imgGBody;
    public static Image[] imgGHead;
    public static Image[] imgGLeg;
    public static Image[] imgHead;
    public static Image[] imgHeadXaya;
    public static Image[] imgHouse;
    public static boolean killSumoBozz;
    public static boolean killedSeaBoss;
    public static boolean killedTnBozz;
    public static int level;
    public static int[] m_bact;
    public static int m_bcount;
    public static int[] m_bdirLeftRight;
    public static int[] m_bdirUpDown;
    public static int[] m_biAct;
    public static int[] m_biVy;
    public static int[] m_bidir;
    public static int[] m_bif;
    public static int[] m_bix;
    public static int[] m_biy;
    public static int[] m_bvx;
    public static int[] m_bvy;
    public static int[] m_bx;
    public static int[] m_by;
    public static int mateInRange;
    public static boolean mtLockRun;
    public static int npcInRange;
    public static int pigBozzHP;
    /**
     * A saved pig boss HP of zero or less is replaced by this value on load, so it must be set
     * before loadGameState runs.
     */
    public static int pigBozzMaxHP;
    public static int playtime;
    public static int sbHP;
    public static int scr;
    public static int smbHP;
    public static int smbact;
    public static int tnHP;
    public static int totalMoney;
    public static boolean trigger;
    public static int triggerStep;
    public static boolean tutorial;
    public static boolean canStrongJump;
    public static boolean canDoubleJump;
    public static boolean canUseFiTieu;
    public static boolean canUnderground;
    public static boolean canUseBike;
    public static boolean canDoubleDam;
    public static boolean canUnderwater;
    public static boolean canWaterRun;
    public static boolean canXaya;
    public static boolean canGot5000;
    public static boolean canKillTonic;
    public static boolean canGirlReceiveQuest;
    public static boolean canGirlFollow;
    public static boolean canTripleJump;
    public static boolean canFiTieu2;
    public static boolean canRunFast;
    public static boolean canWaterStand;
    public static boolean canInvisible;
    public static boolean canKillSumo;
    public static boolean isCompleteGame;
    public static boolean cmtoChar;
    public static int currentHelpMap;
    public static int helpDir;
    public static boolean followChar;
    public static int girlMap;
    public static int currentTrigger;
    public static int currentBike;
    public static int currentBox;
    /**
     * The lengths of isitemCount and mapAvailable fix how many saved ints each array takes. Both
     * must be allocated before loadGameState, and their lengths must match the ones used when the
     * save was written, or every later field shifts.
     */
    public static int[] isitemCount;
    public static boolean[] mapAvailable;

    /**
     * Restores state from the "ninjasave" record. Values are read strictly in sequence, so the
     * read order here is the save format: inserting, removing or reordering a read misaligns every
     * field after it. When no array comes back, every field keeps its current value.
     */
    public static void loadGameState() {
        Out.printLine("loadGameState");

        int i = 0;
        int load[] = toIntArr(Rms.loadRMS("ninjasave"));
        if (load != null) {
            // The fixed header fills indices 0 to 14, from playtime through canFiTieu2, so the
            // first array starts at index 15.
            int i2 = 0 + 1;
            playtime = load[0];
            int i3 = i2 + 1;
            level = load[i2];
            int i4 = i3 + 1;
            GameCanvas.gameTick = load[i3];
            int i5 = i4 + 1;
            // Flags are stored as ints: only 1 reads as true, and any other value reads as false.
            tutorial = load[i4] == 1;
            int i6 = i5 + 1;
            totalMoney = load[i5];
            int i7 = i6 + 1;
            mtLockRun = load[i6] == 1;
            int i8 = i7 + 1;
            killedSeaBoss = load[i7] == 1;
            int i9 = i8 + 1;
            killedTnBozz = load[i8] == 1;
            int i10 = i9 + 1;
            killSumoBozz = load[i9] == 1;
            int i11 = i10 + 1;
            followChar = load[i10] == 1;
            int i12 = i11 + 1;
            gcurrentAttack = load[i11];
            int i13 = i12 + 1;
            girlMap = load[i12];
            int i14 = i13 + 1;
            currentBike = load[i13];
            int i15 = i14 + 1;
            cwplv = load[i14];
            int i16 = i15 + 1;
            canFiTieu2 = load[i15] == 1;
            // mapAvailable takes indices 15 to 15 + length - 1. For example, with 20 maps,
            // isitemCount starts at index 35.
            int i17 = i16;
            while (i < mapAvailable.length) {
                mapAvailable[i] = load[i17] == 1;
                i++;
                i17++;
            }
            int i18 = 0;
            int i19 = i17;
            while (i18 < isitemCount.length) {
                isitemCount[i18] = load[i19];
                i18++;
                i19++;
            }
            // The second block of flags starts right after the last isitemCount slot.
            int i20 = i19 + 1;
            canStrongJump = load[i19] == 1;
            int i21 = i20 + 1;
            canDoubleJump = load[i20] == 1;
            int i22 = i21 + 1;
            canUseFiTieu = load[i21] == 1;
            int i23 = i22 + 1;
            canUnderground = load[i22] == 1;
            int i24 = i23 + 1;
            canUseBike = load[i23] == 1;
            int i25 = i24 + 1;
            canDoubleDam = load[i24] == 1;
            int i26 = i25 + 1;
            canUnderwater = load[i25] == 1;
            int i27 = i26 + 1;
            canWaterRun = load[i26] == 1;
            int i28 = i27 + 1;
            canXaya = load[i27] == 1;
            int i29 = i28 + 1;
            canGot5000 = load[i28] == 1;
            int i30 = i29 + 1;
            canKillTonic = load[i29] == 1;
            int i31 = i30 + 1;
            canGirlReceiveQuest = load[i30] == 1;
            int i32 = i31 + 1;
            canGirlFollow = load[i31] == 1;
            int i33 = i32 + 1;
            canTripleJump = load[i32] == 1;
            int i34 = i33 + 1;
            canRunFast = load[i33] == 1;
            int i35 = i34 + 1;
            canWaterStand = load[i34] == 1;
            int i36 = i35 + 1;
            canInvisible = load[i35] == 1;
            int i37 = i36 + 1;
            canKillSumo = load[i36] == 1;
            int i38 = i37 + 1;
            isCompleteGame = load[i37] == 1;
            int i39 = i38 + 1;
            cwp = load[i38];
            int i40 = i39 + 1;
            cwpt = load[i39];
            int i41 = i40 + 1;
            cx = load[i40];
            int i42 = i41 + 1;
            cy = load[i41];
            int i43 = i42 + 1;
            cvx = load[i42];
            int i44 = i43 + 1;
            cvy = load[i43];
            int i45 = i44 + 1;
            cact = load[i44];
            int i46 = i45 + 1;
            cf = load[i45];
            int i47 = i46 + 1;
            cw = load[i46];
            int i48 = i47 + 1;
            ch = load[i47];
            int i49 = i48 + 1;
            chw = load[i48];
            int i50 = i49 + 1;
            chh = load[i49];
            int i51 = i50 + 1;
            cw14 = load[i50];
            int i52 = i51 + 1;
            ch14 = load[i51];
            int i53 = i52 + 1;
            cdir = load[i52];
            int i54 = i53 + 1;
            cp1 = load[i53];
            int i55 = i54 + 1;
            cp2 = load[i54];
            int i56 = i55 + 1;
            cp3 = load[i55];
            int i57 = i56 + 1;
            cdam = load[i56];
            int i58 = i57 + 1;
            cdamFi = load[i57];
            int i59 = i58 + 1;
            cHP = load[i58];
            int i60 = i59 + 1;
            cmaxHP = load[i59];
            int i61 = i60 + 1;
            cMP = load[i60];
            int i62 = i61 + 1;
            cmaxMP = load[i61];
            int i63 = i62 + 1;
            cwspeed = load[i62];
            int i64 = i63 + 1;
            cuwspeed = load[i63];
            int i65 = i64 + 1;
            cBonusSpeed = load[i64];
            int i66 = i65 + 1;
            cspwx = load[i65];
            int i67 = i66 + 1;
            cspwy = load[i66];
            int i68 = i67 + 1;
            ccomboCount = load[i67];
            int i69 = i68 + 1;
            ccurrentAttack = load[i68];
            int i70 = i69 + 1;
            clevel = load[i69];
            int i71 = i70 + 1;
            cexp = load[i70];
            int i72 = i71 + 1;
            cmtoChar = load[i71] == 1;
            int i73 = i72 + 1;
            cnextAttack = load[i72] == 1;
            int i74 = i73 + 1;
            cInvisible = load[i73] == 1;
            int i75 = i74 + 1;
            cxaya = load[i74] == 1;
            int i76 = i75 + 1;
            ccurrentQuest = load[i75];
            int i77 = i76 + 1;
            ccurrentQuestBKMobType = load[i76];
            int i78 = i77 + 1;
            ccurrentQuestBKPercent = load[i77];
            int i79 = i78 + 1;
            ccurrentQuestBKPick = load[i78] == 1;
            int i80 = i79 + 1;
            ccurrentQuestP1 = load[i79];
            int i81 = i80 + 1;
            npcInRange = load[i80];
            int i82 = i81 + 1;
            mateInRange = load[i81];
            int i83 = i82 + 1;
            gwp = load[i82];
            int i84 = i83 + 1;
            gwpt = load[i83];
            int i85 = i84 + 1;
            bkX = load[i84];
            int i86 = i85 + 1;
            bkY = load[i85];
            int i87 = i86 + 1;
            bkState = load[i86];
            int i88 = i87 + 1;
            cmtoX = load[i87];
            int i89 = i88 + 1;
            cmtoY = load[i88];
            int i90 = i89 + 1;
            cmvx = load[i89];
            int i91 = i90 + 1;
            cmvy = load[i90];
            int i92 = i91 + 1;
            cmdx = load[i91];
            int i93 = i92 + 1;
            cmdy = load[i92];
            int i94 = i93 + 1;
            cmx = load[i93];
            int i95 = i94 + 1;
            cmy = load[i94];
            int i96 = i95 + 1;
            cmxLim = load[i95];
            int i97 = i96 + 1;
            cmyLim = load[i96];
            int i98 = i97 + 1;
            trigger = load[i97] == 1;
            int i99 = i98 + 1;
            currentTrigger = load[i98];
            int i100 = i99 + 1;
            triggerStep = load[i99];
            int i101 = i100 + 1;
            currentHelpMap = load[i100];
            int i102 = i101 + 1;
            helpPosX = load[i101];
            int i103 = i102 + 1;
            helpPosY = load[i102];
            int i104 = i103 + 1;
            helpF = load[i103];
            int i105 = i104 + 1;
            helpX = load[i104];
            int i106 = i105 + 1;
            helpY = load[i105];
            int i107 = i106 + 1;
            helpDir = load[i106];
            int i108 = i107 + 1;
            helpDelta = load[i107];
            int i109 = i108 + 1;
            helpOfNPC = load[i108];
            int i110 = i109 + 1;
            gx = load[i109];
            int i111 = i110 + 1;
            gy = load[i110];
            int i112 = i111 + 1;
            gvx = load[i111];
            int i113 = i112 + 1;
            gvy = load[i112];
            int i114 = i113 + 1;
            gact = load[i113];
            int i115 = i114 + 1;
            gf = load[i114];
            int i116 = i115 + 1;
            gw = load[i115];
            int i117 = i116 + 1;
            gh = load[i116];
            int i118 = i117 + 1;
            ghw = load[i117];
            int i119 = i118 + 1;
            ghh = load[i118];
            int i120 = i119 + 1;
            gw14 = load[i119];
            int i121 = i120 + 1;
            gh14 = load[i120];
            int i122 = i121 + 1;
            gdir = load[i121];
            int i123 = i122 + 1;
            gp1 = load[i122];
            int i124 = i123 + 1;
            gp2 = load[i123];
            int i125 = i124 + 1;
            gp3 = load[i124];
            int i126 = i125 + 1;
            gdam = load[i125];
            int i127 = i126 + 1;
            gdamFi = load[i126];
            int i128 = i127 + 1;
            gwspeed = load[i127];
            int i129 = i128 + 1;
            guwspeed = load[i128];
            int i130 = i129 + 1;
            gBonusSpeed = load[i129];
            int i131 = i130 + 1;
            gspwx = load[i130];
            int i132 = i131 + 1;
            gspwy = load[i131];
            int i133 = i132 + 1;
            pigBozzHP = load[i132];
            // A boss saved at zero or negative HP is restored at pigBozzMaxHP rather than dead.
            if (pigBozzHP <= 0) {
                pigBozzHP = pigBozzMaxHP;
            }
            int i134 = i133 + 1;
            tnHP = load[i133];
            int i135 = i134 + 1;
            smbHP = load[i134];
            int i136 = i135 + 1;
            sbHP = load[i135];
            int i137 = i136 + 1;
            smbact = load[i136];
            // The presence flag is always consumed. When it is positive, one int per element of
            // the six m_bi* arrays is stepped over without being assigned, so only their lengths
            // matter. For example, six arrays of length 3 skip 18 ints.
            if (load[i137++] > 0) {
                // these stored values are read past without being restored
                try {
                    // Reading past the end of the save stops the skipping here. The exception is
                    // printed and not rethrown.
                    for (int i138 = 0; i138 < m_biAct.length; i138++) {
                        int skipped = load[i137++];
                    }
                    for (int i141 = 0; i141 < m_bidir.length; i141++) {
                        int skipped = load[i137++];
                    }
                    for (int i144 = 0; i144 < m_bif.length; i144++) {
                        int skipped = load[i137++];
                    }
                    for (int i147 = 0; i147 < m_biVy.length; i147++) {
                        int skipped = load[i137++];
                    }
                    for (int i150 = 0; i150 < m_bix.length; i150++) {
                        int skipped = load[i137++];
                    }
                    for (int i153 = 0; i153 < m_biy.length; i153++) {
                        int skipped = load[i137++];
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // m_bcount sits right after the skipped block, or right after the flag when nothing
            // was skipped.
            int i156 = i137 + 1;
            m_bcount = load[i137];
            // When m_bcount is zero or negative, currentBox and the seven m_b* arrays keep their
            // previous values and nothing more is read.
            if (m_bcount > 0) {
                currentBox = load[i156];
                int i157 = 0;
                i156 = i156 + 1;
                // The arrays are read in a fixed order: act, left/right, up/down, vx, vy, x, y. If
                // the save ends early, the arrays already copied hold new values and the rest keep
                // old ones. The exception is printed and not rethrown.
                try {
                    while (i157 < m_bact.length) {
                        m_bact[i157] = load[i156];
                        i157++;
                        i156++;
                    }
                    int i158 = 0;
                    while (i158 < m_bdirLeftRight.length) {
                        m_bdirLeftRight[i158] = load[i156];
                        i158++;
                        i156++;
                    }
                    int i159 = 0;
                    while (i159 < m_bdirUpDown.length) {
                        m_bdirUpDown[i159] = load[i156];
                        i159++;
                        i156++;
                    }
                    int i160 = 0;
                    while (i160 < m_bvx.length) {
                        m_bvx[i160] = load[i156];
                        i160++;
                        i156++;
                    }
                    int i161 = 0;
                    while (i161 < m_bvy.length) {
                        m_bvy[i161] = load[i156];
                        i161++;
                        i156++;
                    }
                    int i162 = 0;
                    while (i162 < m_bx.length) {
                        m_bx[i162] = load[i156];
                        i162++;
                        i156++;
                    }
                    int i163 = 0;
                    while (i163 < m_by.length) {
                        m_by[i163] = load[i156];
                        i163++;
                        i156++;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            // The head swap needs imgHead loaded with at least 4 entries.
            if (cxaya) {
                if (imgHeadXaya == null) {
                    imgHeadXaya = new Image[4];
                    imgHeadXaya[0] = GameCanvas.loadImageX("/cp/ch0x.png");
                    imgHeadXaya[1] = GameCanvas.loadImageX("/cp/ch1x.png");
                    // Slots 2 and 3 reuse the images of slots 1 and 0, so only two files are
                    // loaded.
                    imgHeadXaya[2] = imgHeadXaya[1];
                    imgHeadXaya[3] = imgHeadXaya[0];
                }
                // This is a swap, not a copy: afterwards imgHeadXaya holds the previous heads. A
                // second call with cxaya set flips them back.
                int k = 0;
                while (k < 4) {
                    Image img = imgHead[k];
                    imgHead[k] = imgHeadXaya[k];
                    imgHeadXaya[k] = img;
                    k++;
                }
            }
        }
    }

    /**
     * Sets up the companion for map i. While followChar is set, she is placed on whatever map is
     * loaded.
     */
    public static void loadGirl(int i) {
        // girlMap is overwritten first, so the check below always passes while following.
        if (followChar) {
            girlMap = i;
        }
        // On any other map, nothing here changes and no images are loaded.
        if (girlMap == i) {
            gwp = -1;
            // Only imgGBody is checked, but the three arrays are only ever created together here.
            // Once loaded, they are reused on later calls.
            if (imgGBody == null) {
                imgGBody = new Image[8];
                for (int i2 = 0; i2 < 8; i2++) {
                    imgGBody[i2] = GameCanvas.loadImageX("/cp/gb" + i2 + ".png");
                }
                imgGHead = new Image[3];
                for (int i3 = 0; i3 < 3; i3++) {
                    imgGHead[i3] = GameCanvas.loadImageX("/cp/gh" + i3 + ".png");
                }
                imgGLeg = new Image[9];
                for (int i4 = 0; i4 < 9; i4++) {
                    imgGLeg[i4] = GameCanvas.loadImageX("/cp/gl" + i4 + ".png");
                }
            }
            // The derived sizes come from shifts: ghw = 11, ghh = 16, gw14 = 22 >> 2 = 5, gh14 =
            // 32 >> 2 = 8. They must be recomputed if gw or gh change.
            gw = 22;
            gh = 32;
            ghw = gw >> 1;
            ghh = gh >> 1;
            gw14 = gw >> 2;
            gh14 = gh >> 2;
            if (followChar) {
                // The girl is placed cdir * 10 behind cx on the same row. For example, cdir = 1
                // gives gx = cx - 10.
                gx = cx - (cdir * 10);
                gy = cy;
                gdir = cdir;
                gact = 4;
            }
        }
    }

    /**
     * Sets up houses for map i. Only maps 2 and 16 have any, and every other map ends with
     * houseCount 0.
     */
    public static void loadHouse(int i) {
        // Cleared first so that a map without houses does not keep the previous map's count.
        houseCount = 0;
        if (i == 2) {
            // Maps 2 and 16 share one set of three house images, which is loaded only once.
            if (imgHouse == null) {
                imgHouse = new Image[3];
                imgHouse[0] = GameCanvas.loadImageX("/t/h0.png");
                imgHouse[1] = GameCanvas.loadImageX("/t/h1.png");
                imgHouse[2] = GameCanvas.loadImageX("/t/h2.png");
            }
            // houseCount is set before the per-house calls, whose first arguments run from 0 to
            // houseCount - 1.
            houseCount = 5;
            loadHouseGeneral();
            loadHouseIndividual(0, 0, 29, 13);
            loadHouseIndividual(1, 1, 34, 13);
            loadHouseIndividual(2, 2, 39, 13);
            loadHouseIndividual(3, 1, 46, 11);
            loadHouseIndividual(4, 2, 51, 11);
        }
        if (i == 16) {
            if (imgHouse == null) {
                imgHouse = new Image[3];
                imgHouse[0] = GameCanvas.loadImageX("/t/h0.png");
                imgHouse[1] = GameCanvas.loadImageX("/t/h1.png");
                imgHouse[2] = GameCanvas.loadImageX("/t/h2.png");
            }
            houseCount = 5;
            loadHouseGeneral();
            loadHouseIndividual(0, 0, 5, 11);
            loadHouseIndividual(1, 1, 14, 12);
            loadHouseIndividual(2, 2, 33, 10);
            loadHouseIndividual(3, 1, 53, 10);
            loadHouseIndividual(4, 0, 59, 11);
        }
    }

    /**
     * Switches to the help screen. scr, GameMidlet.nextScr and level are set around resetLoad()
     * before runMidlet starts the switch.
     */
    public static void loadHelpScr() {
        scr = 2;
        resetLoad();
        GameMidlet.nextScr = 11;
        // Assigned after resetLoad(), so 101 is the level in place when runMidlet is called,
        // whatever resetLoad does.
        level = 101;
        gI().runMidlet();
    }
}
