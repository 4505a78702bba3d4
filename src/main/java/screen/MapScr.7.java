package screen;

import javax.microedition.lcdui.Image;
import lib.Out;
import lib.Rms;

import main.GameCanvas;
import model.GRes;

public class MapScr extends MyScreen {

    public static int scr;
    public static boolean paintCmdBar;
    public static int cx, cy;
    // char elements
    public static int ch;
    public static int cvx;
    public static int cvy;
    // char counters use for motion
    public static int cp1;
    public static int cp2;
    public static int cf;
    public static int cact;
    // char's HP
    public static int cHP;
    // char's MP
    public static int cMP;
    // char's attribute
    public static int cmaxHP;
    public static int cmaxMP;
    public static int clevel;
    public static int cexp;
    public static int cwp;
    // damage when attacking by striking
    public static int cdam;
    // damage when attacking with a fitieu
    public static int cdamFi;
    // speed of running
    public static int cspeed;
    public static int cwspeed;
    public static int cuwspeed;
    public static int cbspeed;
    // direction of char
    public static int cdir;
    public static int gx, gy;
    public static int gh;
    // state of the girl
    public static int gact;
    // direction of the girl
    public static int gdir;
    public static int gshh;
    public static int gshw;
    public static int gvx, gvy;
    // 2 counters of the girl
    public static int gp1, gp2;
    public static int gwp;
    public static boolean cInvisible;
    // fitieu's status
    public static int[] fiTieuX, fiTieuY;
    public static int[] fiTieuVx, fiTieuVy;
    public static int[] fiTieuState;
    // mob's status
    public static int[] mobX, mobY;
    public static int[] mobHP;
    public static int[] mobID;
    public static int[] mobAct;
    // used for updating act of the mob
    public static int[] mobP1;
    public static int[] mobP2;
    public static int[] mobP3;
    public static int[] mobF;
    // direction of the mob
    public static int[] mobDir;
    // attack range of the mobs
    public static int[] mobAttkRangeX;
    public static int[] mobAttkRangeY;
    public static int mobShowHPBarTime[];
    public static int ccurrentQuest;
    // ninjas
    public static int[] njAct;
    public static int[] njDir;
    public static int[] njHP;
    public static int[] njType;
    public static int[] njXL, njYL;
    public static int[] njVxL, njVyL;
    public static int[] njVxB, njVyB;
    public static int[] njP1;
    public static int[] njShowHP;
    // pig boss
    public static int pigBozzX, pigBozzY;
    public static int pigBozzVx;
    public static int pigBozzDir;
    public static int pigBozzHP;
    public static int pigBozzAct;
    public static int pigBozzP1;
    public static int pigBozzP3;
    public static int pigBozzF;
    public static int pigBozzP4;
    public static int pigBozzShowHPBar;
    // a number of arrows
    public static int arrowCount;
    // x coordinates of the arrows
    public static int[] arrowX;
    // y coordinates of the arrows
    public static int[] arrowY;
    // states of the arrows
    public static int[] arrowState;
    // vx of the arrows
    public static int[] arrowVx;
    // damage of each arrow
    public static int[] arrowDam;
    // types of the arrows
    public static int[] arrowType;
    public static int[] type;
    public static int tmw;
    public static int[] mtWp;
    public static int[] mtVx;
    public static int[] mtVy;
    public static int[] mtX;
    public static int[] mtY;
    public static int[] mtP1;
    public static int[] mtP2;
    public static int[] mtAct;
    // sumo boss
    public static int smbx, smby;
    public static int smbHP;
    public static int smbact;
    public static int smbp1;
    public static int smBozzShowHPBar;
    // sea boss
    public static int sbx, sby;
    public static int sbHP;
    public static int sbact;
    public static int sbp1;
    // show HP bar of the sea boss
    public static int seaBozzShowHPBar;
    public static int tnHP;
    public static int m_biCount;
    // x, y coordinates of the bikes
    public static int[] m_bix;
    public static int[] m_biy;
    // bike's direction
    public static int[] m_bidir;
    public static int[] m_bif;
    public static int[] m_biVy;
    public static int[] m_biAct;
    public static Image[] imgBike;
    // boxes
    public static int[] m_bx;
    public static int[] m_by;
    public static int[] m_bvx;
    public static int[] m_bvy;
    public static int m_bcount;
    public static int[] m_bact;
    public static int[] m_bdirUpDown;
    public static int[] m_bdirLeftRight;
    public static int[] bX;
    public static int[] bY;
    public static int[] bVx;
    public static int[] bVy;
    public static int[] bState;
    public static int[] bDam;
    public static int bCount;
    public static int size;
    public static Image[] imgArrowHelp;
    /**
     * NJBOUNTY, NJDAM and NJEXP are parallel tables indexed by ninja type, so all three must keep
     * the same length.
     */
    public static int[] NJBOUNTY = {150, 180, 180, 300, 350, 380, 500};
    public static int[] NJDAM = {20, 30, 40, 100, 80, 120, 200};
    public static int[] NJEXP = {150, 140, 120, 240, 280, 290, 300};
    public static int currentBike, currentBox;
    public static Image imgBK;
    // buy screen
    static Image[] bsimgWPT;
    static int bsxL, bsyL;
    static int h;
    static int w;
    static int px;
    static int py;
    static boolean isPointerDown;
    static boolean isPointerClick;

    public static Image[][] imgArrow;
    public static Image imgB;
    public static Image imgBox;
    public static Image imgBgTitleShop;
    public static Image imgTitleItem;
    public static Image imgTitleShop;
    private static Image[] imgCellShop;

    public static void initialize() {
        Out.printLine("initialize");
        // Triggers are refreshed before the screen is started.
        updateTrigger();
        gI().start();
    }

    /**
     * Starting stats for a new game: the char is at level 1 with full HP and MP, in act 4, and has
     * no quest yet (-1).
     */
    private void initializeFirstTimeData() {
        cdam = 20;
        cdamFi = 10;
        cHP = cmaxHP = 200;
        cMP = cmaxMP = 150;
        ccurrentQuest = -1;
        cspeed = 5;
        cwspeed = 6;
        cuwspeed = 2;
        cbspeed = 8;
        cact = 4;
        cvx = 1;
        cvy = 1;
        cf = cp1 = cp2 = 0;
        clevel = 1;
        cexp = 0;
    }

    public static void injureChar(int dam, int dir) {
        // Every hit drops the weapon and any held box and forces the command bar to repaint,
        // whether or not the char survives.
        cHP -= dam;
        cwp = -1;
        paintCmdBar = true;
        currentBox = -1;
        // Death gets the stronger launch, cvy -7 and cvx four per unit of dir, e.g. dir -1 gives
        // -4, and it always leaves the bike.
        if (cHP <= 0) {
            cHP = 0;
            cvy = -7;
            cvx = dir << 2;
            cact = 6;
            currentBike = -1;
        } else if (currentBike == -1) {
            if (cact != 23) {
                cvx = dir << 2;
                cvy = -2;
                cp1 = cp2 = 0;
                cact = 7;
            }
        }
        startSplash(cx, cy - 12, -cdir);
        startFlyText("-" + dam, 0, cx, cy - ch, 0, -2);
    }

    public static void injureGirl(int dam, int dir) {
        gwp = -1;
        gvx = dir << 2;
        gvy = -2;
        gp1 = gp2 = 0;
        gact = 7;
        startSplash(gx, gy - 12, -gdir);
        startFlyText("-" + dam, 0, gx, gy - gh, 0, -2);
    }

    public static boolean injureMob(int mob, int dam, int dir) {
        boolean flag = false;
        // Only mobs in act 2, 3, 4 or 9 take damage; any other act ignores the hit and returns
        // false. The result is true only on a kill.
        if ((mobAct[mob] == 2) || (mobAct[mob] == 3) || (mobAct[mob] == 4) || (mobAct[mob] == 9)) {
            mobHP[mob] -= dam;
            if (mobHP[mob] <= 0) {
                mobHP[mob] = 0;
                mobP1[mob] = -5;
                // On death the mob is thrown away from the hit eight pixels per unit of dir, e.g.
                // dir 1 gives -8, and starts with upward speed -5.
                mobP2[mob] = -(dir << 3);
                mobP3[mob] = 0;
                mobShowHPBarTime[mob] = 0;
                mobAct[mob] = 1;
                doAwardWhenKillMob(mob);
                flag = true;
            } else {
                // A mob in act 9 keeps its act and only has its counter pushed back by 7 instead
                // of being switched to the hurt act 6.
                if (mobAct[mob] == 9) {
                    mobP1[mob] -= 7;
                    mobDir[mob] = dir;
                } else {
                    mobP1[mob] = 0;
                    mobDir[mob] = dir;
                    mobAct[mob] = 6;
                    mobF[mob] = 3;
                }
            }
        }
        return flag;
    }

    public static boolean injureMobFiTieu(int mob, int fiTieu, int dam) {
        boolean flag = false;
        if ((mobAct[mob] == 2) || (mobAct[mob] == 3) || (mobAct[mob] == 4)) {
            // mob 9 facing the fitieu reflects it
            if ((mobID[mob] == 9) && (fiTieuVx[fiTieu] * mobDir[mob] < 0)) {
                mobAct[mob] = 4;
                mobP1[mob] = 4;
                fiTieuVx[fiTieu] = -fiTieuVx[fiTieu];
                fiTieuVy[fiTieu] = -fiTieuVy[fiTieu];
                fiTieuX[fiTieu] += fiTieuVx[fiTieu];
                fiTieuY[fiTieu] += fiTieuVy[fiTieu];
                flag = true;
            } else {
                mobHP[mob] -= dam;
                if (mobHP[mob] <= 0) {
                    mobHP[mob] = 0;
                    mobP1[mob] = -5;
                    mobP2[mob] = fiTieuVx[fiTieu];
                    mobP3[mob] = 0;
                    mobShowHPBarTime[mob] = 0;
                    mobAct[mob] = 1;
                    doAwardWhenKillMob(mob);
                    flag = true;
                } else {
                    mobP1[mob] = 0;
                    // The hurt mob faces against the fitieu's travel: a fitieu moving left turns
                    // it to 1.
                    mobDir[mob] = (fiTieuVx[fiTieu] < 0) ? 1 : -1;
                    mobAct[mob] = 6;
                    mobF[mob] = 3;
                    fiTieuState[fiTieu] = -1;
                }
            }
        }
        return flag;
    }

    public static boolean injureMobFromMate(int mob, int dam, int dir) {
        boolean flag = false;
        // Same rules as injureMob without act 9 and without any award, so kills by a mate give the
        // player nothing.
        if ((mobAct[mob] == 2) || (mobAct[mob] == 3) || (mobAct[mob] == 4)) {
            mobHP[mob] -= dam;
            if (mobHP[mob] <= 0) {
                mobHP[mob] = 0;
                mobP1[mob] = -5;
                mobP2[mob] = -(dir << 3);
                mobP3[mob] = 0;
                mobShowHPBarTime[mob] = 0;
                mobAct[mob] = 1;
                flag = true;
            } else {
                mobP1[mob] = 0;
                mobDir[mob] = dir;
                mobAct[mob] = 6;
                mobF[mob] = 3;
            }
        }
        return flag;
    }

    public static boolean injureNinja(int nj, int dam, int dir) {
        boolean flag = false;
        // HP drops before the state check, so a ninja in act 1 or 5 still loses HP and the call
        // reports true without any knockback or reward.
        njHP[nj] -= dam;
        if ((njAct[nj] == 1) || (njAct[nj] == 5)) {
            flag = true;
        } else if (njHP[nj] <= 0) {
            njHP[nj] = 0;
            njDir[nj] = dir;
            njVxL[nj] = njVyL[nj] = 0;
            njVxB[nj] = -(dir << 3);
            njVyB[nj] = -6;
            njP1[nj] = 0;
            njShowHP[nj] = 0;
            njAct[nj] = 1;
            addExp(NJEXP[njType[nj]]);
            // The bounty varies by the tick's last digit, e.g. type 0 at tick 27 gives 150 + 7 =
            // 157. njType must index the three NJ tables, so it stays within 0..6.
            activateDiamond(njXL[nj], njYL[nj], -(njDir[nj] << 2), -4, NJBOUNTY[njType[nj]] + (GameCanvas.gameTick % 10));
            // A potion drops on 14 of every 20 ticks (remainders 6..19). Its value is four times
            // the ninja's damage, e.g. type 0 gives 80, and the last argument alternates 0 and 1
            // with the tick's parity.
            if ((GameCanvas.gameTick % 20) > 5) {
                activatePotion(njXL[nj], njYL[nj], -(njDir[nj] << 3), -5, NJDAM[njType[nj]] << 2, (GameCanvas.gameTick + 1) % 2);
            }
            flag = true;
        } else {
            njP1[nj] = 0;
            njDir[nj] = dir;
            njShowHP[nj] = 100;
            njAct[nj] = 6;
        }
        return flag;
    }

    public static boolean injurePigBozz(int dam, int pigBozzDir) {
        boolean flag = false;
        if ((pigBozzAct == 1) || (pigBozzAct == 2)) {
            pigBozzHP -= dam;
            if (pigBozzHP <= 0) {
                pigBozzHP = 0;
                pigBozzP1 = -5;
                pigBozzVx = -(pigBozzDir << 3);
                pigBozzP3 = 0;
                pigBozzShowHPBar = 0;
                pigBozzAct = 6;
                activateDiamond(pigBozzX, pigBozzY, 4, -6, 50);
                activateDiamond(pigBozzX, pigBozzY, -5, -7, 50);
                activateDiamond(pigBozzX, pigBozzY, -4, -8, 50);
                activateDiamond(pigBozzX, pigBozzY, 5, -9, 50);
                activateDiamond(pigBozzX, pigBozzY, 0, -10, 50);
                if (ccurrentQuest == 5) {
                    startBK(pigBozzX, pigBozzY);
                }
                flag = true;
            } else {
                pigBozzP1 = 0;
                // The parameter shadows the field of the same name, so the field has to be named
                // through the class here.
                MapScr.pigBozzDir = pigBozzDir;
                pigBozzAct = 7;
                pigBozzShowHPBar = 10;
                pigBozzF = 0;
                // Hits no stronger than the fitieu damage leave pigBozzP4 at 0; harder hits set it
                // to 2..6 from the tick, e.g. tick 13 gives 5.
                if (dam <= cdamFi) {
                    pigBozzP4 = 0;
                } else {
                    pigBozzP4 = 2 + (GameCanvas.gameTick % 5);
                }
            }
        }
        return flag;
    }

    public static boolean injureSeaBozz(int dam, int dir) {
        boolean flag = false;
        // There is no state check, so every call lowers HP. The result is false on every path; a
        // kill shows only as sbact 1 with sbHP 0.
        sbHP -= dam;
        if (sbHP <= 0) {
            sbHP = 0;
            sbp1 = 0;
            seaBozzShowHPBar = 0;
            sbact = 1;
            activateDiamond(sbx, sby, 4, -10, 600);
            activateDiamond(sbx, sby, -4, -17, 600);
            activateDiamond(sbx, sby, -3, -18, 600);
            activateDiamond(sbx, sby, 4, -19, 600);
            activateDiamond(sbx, sby, 0, -10, 600);
        } else {
            seaBozzShowHPBar = 50;
        }
        return flag;
    }

    public static boolean injureSumoBozz(int dam, int dir) {
        boolean flag = false;
        // As with the sea boss, the result is always false; a kill shows as smbact 6 with smbHP 0.
        smbHP -= dam;
        if (smbHP <= 0) {
            smbHP = 0;
            smbp1 = 0;
            smBozzShowHPBar = 0;
            smbact = 6;
            activateDiamond(smbx, smby, 4, -10, 500);
            activateDiamond(smbx, smby, -4, -17, 500);
            activateDiamond(smbx, smby, -3, -18, 500);
            activateDiamond(smbx, smby, 4, -19, 500);
            activateDiamond(smbx, smby, 0, -10, 500);
        } else {
            smBozzShowHPBar = 50;
            startSplash(smbx, smby - 47, cdir);
            startFlyText("-" + dam, 0, smbx, smby - 55, 0, -2);
        }
        return flag;
    }

    /**
     * The tn boss lives in slot 0 of the mt arrays. A killing blow only clamps HP to 0, with no
     * knockback or text.
     */
    public static void injureTnBozz(int dam, int dir) {
        tnHP -= dam;
        mtWp[0] = -1;
        if (tnHP <= 0) {
            tnHP = 0;
        } else {
            mtVx[0] = dir << 2;
            mtVy[0] = -2;
            mtP1[0] = mtP2[0] = 0;
            mtAct[0] = 7;
            startSplash(mtX[0], mtY[0] - 12, cdir);
            startFlyText("-" + dam, 0, mtX[0], mtY[0] - 32, 0, -2);
        }
    }

    private static boolean isCharInMobAttkRange(int mob) {
        int left, right, top, bottom;
        // The box reaches out only on the side the mob faces, and a dir of 0 covers both sides.
        // With mobX 100 and range 30: dir 1 gives 100..130, dir -1 gives 70..100, dir 0 gives
        // 70..130. All edges are inclusive.
        if (mobDir[mob] > 0) {
            left = mobX[mob];
        } else {
            left = mobX[mob] - mobAttkRangeX[mob];
        }
        if (mobDir[mob] >= 0) {
            right = mobX[mob] + mobAttkRangeX[mob];
        } else {
            right = mobX[mob];
        }
        top = mobY[mob] - mobAttkRangeY[mob];
        bottom = mobY[mob] + mobAttkRangeY[mob];
        // A dead char (act 6), an invisible char or a char in act 14 is never in range.
        return (cact != 6)
                && !cInvisible
                && (cact != 14)
                && (cx >= left)
                && (cx <= right)
                && (cy >= top)
                && (cy <= bottom);
    }

    private static boolean isGirlInMobAttkRange(int mob) {
        int left, right, top, bottom;
        if (mobDir[mob] > 0) {
            left = mobX[mob];
        } else {
            left = mobX[mob] - mobAttkRangeX[mob];
        }
        if (mobDir[mob] >= 0) {
            right = mobX[mob] + mobAttkRangeX[mob];
        } else {
            right = mobX[mob];
        }
        top = mobY[mob] - mobAttkRangeY[mob];
        bottom = mobY[mob] + mobAttkRangeY[mob];
        // Unlike the char check, only act 14 protects the girl; there is no invisibility or death
        // test.
        return (gact != 14)
                && (gx >= left)
                && (gx <= right)
                && (gy >= top)
                && (gy <= bottom);
    }

    public static boolean isPointer(int x, int y, int width, int height) {
        if (!(isPointerDown || isPointerClick)) {
            return false;
        }
        // the hit box uses the shared w and h sizes
        if (px >= x && px <= x + w) {
            if (py >= y && py <= y + h) {
                return true;
            }
        }
        return false;
    }

    public static void killTileTypeAt(int x, int y, int tileType) {
        // Pixel coordinates map to a row-major tile index, e.g. size 24, tmw 50, x 60, y 50 gives
        // row 2, column 2, index 102. Only the given bits are cleared, and x and y must lie inside
        // the map.
        type[y / size * tmw + x / size] &= ~tileType;
    }

    public static void loadArrow(int mode) {
        // Mode 0 leaves the old arrays in place and only sets the count to 0. Any other mode
        // reallocates ten slots, so arrows still in flight are dropped.
        arrowCount = 0;
        if (mode == 0) {
            arrowCount = 0;
        } else {
            // Arrow images are loaded once and kept for later maps.
            if (imgArrow == null) {
                imgArrow = new Image[4][2];
                for (int i = 0; i < 4; i++) {
                    for (int j = 0; j < 2; j++) {
                        imgArrow[i][j] = GameCanvas.loadImage("/c/ar" + i + "" + j + ".png");
                    }
                }
            }
            arrowCount = 10;
            arrowX = new int[arrowCount];
            arrowY = new int[arrowCount];
            arrowState = new int[arrowCount];
            arrowVx = new int[arrowCount];
            arrowDam = new int[arrowCount];
            arrowType = new int[arrowCount];
            for (int i = 0; i < arrowCount; i++) {
                // State -1 marks a free arrow slot.
                arrowState[i] = -1;
            }
        }
    }

    public static void loadArrowHelp() {
        if (imgArrowHelp == null) {
            imgArrowHelp = new Image[4];
            for (int i = 0; i < 4; i++) {
                imgArrowHelp[i] = GameCanvas.loadImage("/u/arr" + i + ".png");
            }
        }
    }

    public static void loadBK() {
        imgBK = GameCanvas.loadImage("/i/bk.png");
    }

    public static void loadBall() {
        bCount = 8;
        bX = new int[bCount];
        bY = new int[bCount];
        bState = new int[bCount];
        bVx = new int[bCount];
        bVy = new int[bCount];
        bDam = new int[bCount];
        imgB = GameCanvas.loadImage("/e/b.png");
    }

    public static void loadBike(int mapId) {
        m_biCount = 0;
        int hasBike = 0;
        // A char already riding keeps a bike on the listed maps. It becomes slot 0 at the char's
        // position and keeps the char's facing.
        if (currentBike != -1) {
            hasBike = 1;
        }
        if (((mapId == 0) || (mapId == 1) || (mapId == 7) || (mapId == 5) || (mapId == 18) || (mapId >= 94)) && (hasBike == 1)) {
            m_biCount = 1;
            loadBikeGeneral();
            loadBikeIndividual(0, cx, cy);
            currentBike = 0;
            m_bidir[currentBike] = cdir;
        }
        if (mapId == 2) {
            quickLoadBike(hasBike, 18, 12);
        }
        if (mapId == 3) {
            quickLoadBike(hasBike, 2, 9);
        }
        if (mapId == 4) {
            quickLoadBike(hasBike, 3, 6);
        }
        if (mapId == 6) {
            quickLoadBike(hasBike, 12, 9);
        }
        if (mapId == 8) {
            quickLoadBike(hasBike, 3, 12);
        }
        if (mapId == 9) {
            quickLoadBike(hasBike, 2, 11);
        }
        if (mapId == 10) {
            quickLoadBike(hasBike, 3, 12);
        }
        if (mapId == 11) {
            quickLoadBike(hasBike, 5, 6);
        }
        if (mapId == 12) {
            quickLoadBike(hasBike, 4, 8);
        }
        if (mapId == 13) {
            quickLoadBike(hasBike, 16, 11);
        }
        if (mapId == 14) {
            quickLoadBike(hasBike, 18, 7);
        }
        if (mapId == 15) {
            quickLoadBike(hasBike, 1, 11);
        }
        if (mapId == 16) {
            quickLoadBike(hasBike, 7, 11);
        }
        if (mapId == 17) {
            quickLoadBike(hasBike, 14, 12);
        }
    }

    public static void loadBikeGeneral() {
        if (imgBike == null) {
            imgBike = new Image[3];
            for (int i = 0; i < 3; i++) {
                imgBike[i] = GameCanvas.loadImage("/c/v" + i + ".png");
            }
        }
        m_bix = new int[m_biCount];
        m_biy = new int[m_biCount];
        m_bidir = new int[m_biCount];
        m_bif = new int[m_biCount];
        m_biAct = new int[m_biCount];
        m_biVy = new int[m_biCount];
    }

    public static void loadBikeIndividual(int index, int tileX, int tileY) {
        // x is shifted 12 pixels into the tile, e.g. size 24 and tileX 3 give 84; y stays on the
        // tile's top edge.
        m_bix[index] = size * tileX + 12;
        m_biy[index] = size * tileY;
        m_bif[index] = 0;
        m_bidir[index] = 1;
    }

    public static int loadBlueCount() {
        // Sets scr as a side effect of reading the count.
        scr = 13;
        byte data[] = Rms.loadRMS("bc");
        if (data != null) {
            // The count is the record's first byte, read as a signed byte (-128..127), so the
            // record needs at least one byte. No record gives 0.
            return data[0];
        } else {
            return 0;
        }
    }

    public static void loadBox(int mapId) {
        // Maps not listed get a count of 0 but keep the previous box arrays.
        m_bcount = 0;
        if (mapId == 1) {
            // m_bcount has to be set before loadBoxGeneral, which sizes every box array from it.
            m_bcount = 2;
            loadBoxGeneral();
            loadBoxIndividual(0, 21, 9);
            loadBoxIndividual(1, 13, 8);
        }
        if (mapId == 11) {
            m_bcount = 2;
            loadBoxGeneral();
            loadBoxIndividual(0, 33, 7);
            loadBoxIndividual(1, 44, 10);
        }
        if (mapId == 5) {
            m_bcount = 2;
            loadBoxGeneral();
            loadBoxIndividual(0, 5, 46);
            loadBoxIndividual(1, 15, 46);
        }
        if (mapId == 97) {
            m_bcount = 4;
            loadBoxGeneral();
            loadBoxIndividual(0, 3, 6);
            loadBoxIndividual(1, 7, 4);
            loadBoxIndividual(2, 12, 3);
            loadBoxIndividual(3, 22, 6);
        }
    }

    public static void loadBoxGeneral() {
        if (imgBox == null) {
            imgBox = GameCanvas.loadImage("/i/b.png");
        }
        m_bx = new int[m_bcount];
        m_by = new int[m_bcount];
        m_bact = new int[m_bcount];
        m_bvx = new int[m_bcount];
        m_bvy = new int[m_bcount];
        m_bdirUpDown = new int[m_bcount];
        m_bdirLeftRight = new int[m_bcount];
    }

    public static void loadBoxIndividual(int index, int tileX, int tileY) {
        m_bx[index] = size * tileX + 12;
        // Boxes sit 24 pixels below the tile's top edge and start in act 1.
        m_by[index] = size * tileY + 24;
        m_bact[index] = 1;
    }

    public static void loadBuyScr() {
        // The shop panel is placed 50 pixels left of gshw and 40 above gshh.
        bsyL = gshh - 40;
        bsxL = gshw - 50;
        Out.printLine("loadBuyScr");
        bsimgWPT = new Image[4];
        bsimgWPT[0] = GameCanvas.loadImageX("/u/wpt0.png");
        bsimgWPT[1] = GameCanvas.loadImageX("/u/wpt2.png");
        bsimgWPT[2] = GameCanvas.loadImageX("/u/wpt3.png");
        bsimgWPT[3] = GameCanvas.loadImageX("/u/wpt4.png");

        imgBgTitleShop = GameCanvas.loadImageX("/popup/bgTitle.png");
        imgTitleShop = GameCanvas.loadImageX("/popup/title0.png");
        imgTitleItem = GameCanvas.loadImageX("/popup/title1.png");
        imgCellShop = new Image[2];
        for (int i = 0; i < 2; i++) {
            imgCellShop[i] = GameCanvas.loadImageX("/popup/cell" + i + ".png");
        }

        GRes.loadImagePauseScr();
        // Collects garbage right after the shop and pause images are loaded.
        GameCanvas.systemGc();
    }
}
