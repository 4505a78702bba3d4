package screen;

import javax.microedition.lcdui.Image;
import lib.Out;
import lib.mGraphics;
import lib2.mFont;

import main.GameCanvas;

import model.CText;

public class MapScr extends MyScreen {

    public static int gsh;
    public static int cmx, cmy;
    public static int npcInRange;
    public static int mateInRange;
    public static int pigBozzHP;
    public static int pigBozzMaxHP;
    public static int cx;
    public static int cy;
    public static int cvx;
    public static int cvy;
    public static int cp1;
    public static int cp2;
    public static int currentBox;
    public static boolean cutScreen;
    public static int clevel;
    public static int cexp;
    public static int cHP;
    public static int cmaxHP;
    public static int cMP;
    public static int cmaxMP;
    public static int cact;
    public static int ccurrentQuest;
    public static int cwp;
    public static int currentBike;
    public static boolean canStrongJump;
    public static boolean canDoubleJump;
    public static boolean canTripleJump;
    public static boolean canUseBike;

    public static boolean canXaya;
    public static boolean cxaya;

    public static boolean canWaterRun;
    public static int cspeed;
    public static int cbspeed;
    public static int cwspeed;
    public static int cuwspeed;
    public static int cwplv;
    public static int cdam;
    public static int currentDlgStep;
    public static String[][] dlgChainInfo;
    public static boolean paintCmdBar;
    public static String cmd2;
    public static Image[] imgWeapon;
    public static Image[] imgWeaponType;
    public static Image imgDlg;
    private static int[] indexTouchArrow;
    private static int[] indexTouchArrowSub;
    static int w;
    static int h;
    public static int dlgRunX, dlgRunY;
    //water splash
    public static Image[] imgWS;
    public static int[] wsX;
    public static int[] wsY;
    public static int[] wsState;
    public static int[] wsF;
    public static boolean followChar;
    public static int bkState;
    public static boolean trigger;
    public static boolean[] mapAvailable;
    public static int[] mtP1;
    public static int[] mtP2;
    public static int[] mtAct;
    public static int[] mtDir;
    public static int scrr;
    public static int[] mtX;
    public static int[] mtY;
    public static int[] mtE;
    public static boolean mtLockRun;
    //bike
    public static int cBonusSpeed;
    public static int[] m_bidir;
    public static int[] m_bif;
    public static int[] m_bix;
    public static int[] m_biy;
    public static int m_biCount;
    public static boolean tutorial;

    public static int mobCount;
    public static int[] mobX;
    public static int[] mobY;
    public static int[] mobDir;
    public static int[] mobH;
    public static int[] mobAct;
    public static int[] mobAttackTime;
    public static int[] mobP1;
    public static boolean isAttackGirl[];
    public static int cdir;
    public static boolean lowGraphic = true;
    public static boolean killedTnBozz;
    public static int tnDam;
    public static int cmtoX, cmtoY;
    public static boolean killSumoBozz;
    public static boolean killedSeaBoss;
    public static boolean lockTn;
    public static boolean mtSCRun;
    public static boolean mobNotRespawn;

    public static void loadTrigger(int cct) {
        // These resets happen before any start call, so a trigger or cutscene from the previous
        // map never carries over.
        trigger = false;
        cutScreen = false;
        bkState = 0;
        // These two checks sit outside the else-if chain. A BK sequence can start alongside one of
        // the triggers below.
        if (cct == 15 && ccurrentQuest == 15) {
            startBK(216, 432);
        }

        if (cct == 8 && ccurrentQuest == 6) {
            startBK(72, 240);

        }
        if (cct == 4 && tutorial) {
            mobNotRespawn = true;
            canStrongJump = true;
            canXaya = true;
            canWaterRun = true;
            cmaxHP = cHP = 1000;
            cmaxMP = cMP = 2000;
            cdam = 25;
            cact = 4;
            pigBozzHP = pigBozzMaxHP = 500;
            startTrigger(0);
        } else if (cct == 99) {
            tutorial = true;
            mtLockRun = true;
            cx = 108;
            cy = 312;
            cdir = -1;
            startTrigger(1);
        } else if (cct == 94) {
            startTrigger(10);
        } else if (cct == 0 && tutorial) {
            // doGong must run before cxaya is cleared below, because it depends on the flag still
            // being true.
            if (cxaya) {
                doGong();
            }

            mobNotRespawn = false;
            canStrongJump = false;
            canWaterRun = false;
            canXaya = false;
            cxaya = false;
            cmaxHP = cHP = 200;
            cmaxMP = cMP = 200;
            pigBozzHP = pigBozzMaxHP = 1000;
            cexp = 0;
            clevel = 1;
            cdam = 20;
            cx = 864;
            cy = 336;
            // Only the first 19 map slots are reset, and then only map 0 is re-enabled.
            // mapAvailable must hold at least 19 entries.
            for (int i = 0; i < 19; i++) {
                mapAvailable[i] = false;
            }
            mapAvailable[0] = true;
            cdir = -1;
            mtLockRun = false;
            mtSCRun = false;
            startTrigger(2);
            // Clearing tutorial last makes this branch run once. Any later load of map 0 falls
            // through to the quest checks.
            tutorial = false;
        } else if (cct == 3 && ccurrentQuest == 3 && !followChar) {
            startTrigger(3);
        } else if (cct == 0 && ccurrentQuest == 3 && followChar) {
            startTrigger(4);
        } else if (cct == 97 && !killedSeaBoss) {
            startTrigger(5);
        } else if (cct == 96 && !killedTnBozz) {
            startTrigger(6);
        } else if (cct == 95 && !killSumoBozz) {
            startTrigger(7);
        } else if (cct == 101) {
            startTrigger(8);
            // The current and target camera values are set to the same number, so the camera
            // begins at this spot instead of moving toward it.
            cmtoY = cmy = 336 - gsh;
            cmtoX = cmx = 24;
        } else if (cct == 9 && ccurrentQuest == 10) {
            startTrigger(9);
        }
        // With the boss already dead, tile type 0 is written at (24, i) for i from 0 to 6
        // inclusive, which is seven cells. The next block writes twelve cells, 0 to 11.
        if (cct == 97 && killedSeaBoss) {
            for (int i = 0; i <= 6; i++) {
                setTileTypeAt(24, i, 0);
            }
        }
        if (cct == 96 && killedTnBozz) {
            for (int i = 0; i <= 11; i++) {
                setTileTypeAt(24, i, 0);
            }
        }
    }

    public static void loadWaterSplash() {
        // With low graphics, which is the default, nothing is allocated and the splash arrays stay
        // null.
        if (!lowGraphic) {
            imgWS = new Image[3];
            for (int i = 0; i < 3; i++) {
                imgWS[i] = GameCanvas.loadImage("/e/w" + i + ".png");
            }
            wsX = new int[2];
            wsY = new int[2];
            wsState = new int[2];
            wsF = new int[2];
            // Both of the two splash slots start at state -1.
            wsState[0] = wsState[1] = -1;
        }
    }

    public static void loadWeapon() {
        imgWeapon = new Image[11];
        // A collection runs first, ahead of loading eleven images.
        GameCanvas.systemGc();
        GameCanvas.test = "loadWeapon: " + cwplv;
        for (int i = 0; i < 11; i++) {
            try {
                // The file name combines the slot and the weapon level, so slot 3 at level 2 is
                // "/c/w3t2.png". Level 0 art is the fallback both on an exception and on a null
                // result.
                imgWeapon[i] = GameCanvas.loadImageX("/c/w" + i + "t" + cwplv + ".png");
            } catch (Exception e) {
                imgWeapon[i] = GameCanvas.loadImageX("/c/w" + i + "t0.png");
            }
            if (imgWeapon[i] == null) {
                imgWeapon[i] = GameCanvas.loadImageX("/c/w" + i + "t0.png");
            }
        }
    }

    public static void loadWeaponUI() {
        // The dialog image is loaded only once and kept across calls.
        if (imgDlg == null) {
            imgDlg = GameCanvas.loadImage("/u/co.png");
        }
        imgWeaponType = new Image[2];
        imgWeaponType[1] = GameCanvas.loadImageX("/u/wpt1.png");
        // Level 0 uses wpt0, and any other level uses level + 1. Level 1 therefore loads wpt2,
        // because wpt1 is always held in slot 1.
        if (cwplv == 0) {
            imgWeaponType[0] = GameCanvas.loadImageX("/u/wpt0.png");
        } else {
            imgWeaponType[0] = GameCanvas.loadImageX("/u/wpt" + (cwplv + 1) + ".png");
        }
    }

    public static void lockTn() {
        lockTn = true;
    }

    public static void makePurchase(String text) {
        Out.printLine("makePurchase: " + text);
    }

    private static void mateAttackCloseChar(int index) {
        // The probe point sits 32 pixels (mtDir shifted left by 5) ahead of the mate. For mtX 100
        // facing -1 it is 68, so the character is hit only on the same row with cx strictly
        // between 43 and 93.
        if (mtY[index] == cy && abs(mtX[index] + (mtDir[index] << 5) - cx) < 25) {
            injureChar(tnDam, mtDir[index]);
        }
    }

    private static void mateAttackCloseMob(int index) {
        int m_dams = cdam;
        // The splash and the damage text are shown only when injureMobFromMate returns false. The
        // hit direction is the negated mate direction.
        if (!injureMobFromMate(mtE[index], m_dams, -mtDir[index])) {
            // The splash is placed at half the mob height (shift by 1), and the text below starts
            // at the mob's top.
            startSplash(mobX[mtE[index]], mobY[mtE[index]] - (mobH[mtE[index]] >> 1), mobDir[mtE[index]]);
            startFlyText("-" + m_dams, 0, mobX[mtE[index]], mobY[mtE[index]] - mobH[mtE[index]], 0, -2);
        }
    }

    private static void mateCheckCanAttack(int index) {
        for (int i = 0; i < mobCount; i++) {
            // The probe here is only 8 pixels ahead (shift by 3), with a 20-pixel window. Mobs in
            // act 5 are ignored. The loop does not stop at a match, so the last matching mob index
            // wins mtE.
            if (mobAct[i] != 5 && mobY[i] == mtY[index] && abs(mtX[index] + (mtDir[index] << 3) - mobX[i]) < 20) {
                if (mobX[i] < mtX[index]) {
                    mtDir[index] = -1;
                } else {
                    mtDir[index] = 1;
                }
                mtAct[index] = 5;
                mtP1[index] = mtP2[index] = 0;
                mtE[index] = i;
            }
        }
    }

    public static void mobAttackChar(int index) {
        // A mob attacks only after more than 30 ticks since its last attack. The counter is reset
        // to 0 when it starts attacking, in act 4 from phase 0.
        if (mobAttackTime[index] > 30) {
            if (isCharInMobAttkRange(index)) {
                mobAttackTime[index] = 0;
                mobAct[index] = 4;
                mobP1[index] = 0;
            }
        }
    }

    public static void mobAttackGirl(int index) {
        if (mobAttackTime[index] > 30) {
            if (isGirlInMobAttkRange(index)) {
                mobAttackTime[index] = 0;
                mobAct[index] = 4;
                mobP1[index] = 0;
                // This also marks the attack as aimed at the girl, unlike mobAttackChar.
                isAttackGirl[index] = true;
            }
        }
    }

    private void moveDown() {
        // Each move marks its own arrow slot: jump uses 0, left 1, down 2 and right 3. The sub
        // arrows use 0 for jump-right and 1 for jump-left.
        indexTouchArrow[2] = 1;
        // State 1 goes to 8 with both phase counters cleared. State 18 dismounts the bike and
        // clears currentBike.
        if (cact == 1) {
            cp1 = 0;
            cp2 = 0;
            cact = 8;
        } else if (cact == 18) {
            cact = 1;
            currentBike = -1;
        }
    }

    private void moveJump() {
        indexTouchArrow[0] = 1;
        if (cact == 1) {
            if (canUseBike) {
                for (int i = 0; i < m_biCount; i++) {
                    // Mounting a bike takes priority over jumping. The character must be on the
                    // bike's row within 20 pixels, snaps to the bike's x, and the method returns
                    // without a jump.
                    if (cy == m_biy[i] && abs(cx - m_bix[i]) < 20) {
                        cx = m_bix[i];
                        cact = 18;
                        GameCanvas.clearKeyHold();
                        currentBike = i;
                        m_bidir[i] = cdir;
                        m_bif[i] = 0;

                        return;
                    }
                }
            }
            // The jump impulse is -10 with the strong-jump skill and -8 without it.
            if (canStrongJump) {
                cvy = -10;
            } else {
                cvy = -8;
            }
            cact = 3;
            currentBox = -1;
            cp1 = 0;
            npcInRange = -1;
            mateInRange = -1;
            cmd2 = " ";
            paintCmdBar = true;
        } else if (cact == 2) {
            currentBox = -1;
            if (canStrongJump) {
                cvy = -10;
            } else {
                cvy = -8;
            }
            cact = 3;
            cp1 = 0;
        } else if (cact == 11) {
            if (canStrongJump) {
                cvy = -10;
            } else {
                cvy = -8;
            }
            cact = 3;
            cp1 = 0;
        } else if (cact == 3) {
            // An extra jump is allowed only once the upward speed has dropped below 4. cp1 counts
            // extra jumps: 0 allows the double jump, 1 the triple.
            if (cMP > 0 && cvy > -4) {
                if ((cp1 == 0 && canDoubleJump) || (cp1 == 1 && canTripleJump)) {
                    cp1++;
                    cvy = -7;
                    // Each extra jump costs 3 MP, clamped at 0. Any positive MP is enough, so 2 MP
                    // ends at 0 rather than -1.
                    cMP -= 3;
                    if (cMP < 0) {
                        cMP = 0;
                    }
                    paintCmdBar = true;
                    startDust(-1, cx + 8, cy);
                    startDust(1, cx - 8, cy);
                    startWaterSplash(cx, cy);
                }
            }
        } else if (cact == 18) {
            cvy = -10;
            cact = 21;
            cp1 = 10;
            currentBox = -1;
        } else if (cact == 19) {
            cvy = -10;
            cact = 21;
            currentBox = -1;
            cp1 = 10;
        } else if (cact == 17) {
            cvy = -10;
            cact = 3;
            // Leaving states 16 and 17 by jumping clears cwp.
            cwp = -1;
            cp1 = 0;
        } else if (cact == 16) {
            cvy = -10;
            cact = 3;
            cwp = -1;
            cp1 = 0;
        } else if (cact == 12) {
            // Jumping out of state 12 needs the water-run skill. Without it the press does
            // nothing.
            if (canWaterRun) {
                cvy = -10;
                cact = 3;
                cwp = -1;
                cp1 = 0;
            }
        } else if (cact == 14) {
            cact = 15;
        }
    }

    private void moveJumpLeft() {
        indexTouchArrowSub[1] = 1;
        if (cact == 1) {
            if (canUseBike) {
                for (int i = 0; i < m_biCount; i++) {
                    if (cy == m_biy[i] && abs(cx - m_bix[i]) < 20) {
                        cx = m_bix[i];
                        cact = 18;
                        GameCanvas.clearKeyHold();
                        currentBike = i;
                        m_bidir[i] = cdir;
                        m_bif[i] = 0;
                        return;
                    }
                }
            }
            if (canStrongJump) {
                cvy = -10;
            } else {
                cvy = -8;
            }
            cact = 3;
            currentBox = -1;
            cp1 = 0;
            npcInRange = -1;
            mateInRange = -1;
            cmd2 = " ";
            paintCmdBar = true;
            // A first press while facing the other way only turns the character. Speed is applied
            // only when already facing left.
            if (cdir == 1) {
                cdir = -1;
            } else {
                cvx = -(cspeed + cBonusSpeed);
            }
        } else if (cact == 3) {
            if (cMP > 0 && cvy > -4) {
                if ((cp1 == 0 && canDoubleJump) || (cp1 == 1 && canTripleJump)) {
                    cp1++;
                    cvy = -7;
                    cMP -= 3;
                    if (cMP < 0) {
                        cMP = 0;
                    }
                    paintCmdBar = true;
                    startDust(-1, cx + 8, cy);
                    startDust(1, cx - 8, cy);
                    //splash
                    startWaterSplash(cx, cy);
                }
            }
            if (cdir == 1) {
                cdir = -1;
            } else {
                cvx = -(cspeed + cBonusSpeed);
            }
        }
    }

    private void moveJumpRight() {
        indexTouchArrowSub[0] = 1;
        if (cact == 1) {
            if (canUseBike) {
                for (int i = 0; i < m_biCount; i++) {
                    if (cy == m_biy[i] && abs(cx - m_bix[i]) < 20) {
                        cx = m_bix[i];
                        cact = 18;
                        GameCanvas.clearKeyHold();
                        currentBike = i;
                        m_bidir[i] = cdir;
                        m_bif[i] = 0;

                        return;
                    }
                }
            }
            if (canStrongJump) {
                cvy = -10;
            } else {
                cvy = -8;
            }
            cact = 3;
            currentBox = -1;
            cp1 = 0;
            npcInRange = -1;
            mateInRange = -1;
            cmd2 = " ";
            paintCmdBar = true;
            if (cdir == -1) {
                cdir = 1;
            } else {
                cvx = cspeed + cBonusSpeed;
            }
        } else if (cact == 2) {
            if (cdir == -1) {
                cdir = 1;
            } else {
                cvx = cspeed + cBonusSpeed;
            }
        } else if (cact == 3) {
            if (cMP > 0 && cvy > -4) {
                if ((cp1 == 0 && canDoubleJump) || (cp1 == 1 && canTripleJump)) {
                    cp1++;
                    cvy = -7;
                    cMP -= 3;
                    if (cMP < 0) {
                        cMP = 0;
                    }
                    paintCmdBar = true;
                    startDust(-1, cx + 8, cy);
                    startDust(1, cx - 8, cy);
                    //splash
                    startWaterSplash(cx, cy);
                }
            }
            if (cdir == -1) {
                cdir = 1;
            } else {
                cvx = cspeed + cBonusSpeed;
            }
        }
    }

    private void moveLeft() {
        indexTouchArrow[1] = 1;
        if (cact == 1) {
            // From standing, the first press turns the character and a second press starts walking
            // (state 2). Either press hides the NPC and mate prompts and forces the command bar to
            // repaint.
            if (cdir == 1) {
                cdir = -1;
            } else {
                cact = 2;
                cvx = -cspeed;
            }
            npcInRange = -1;
            mateInRange = -1;
            cmd2 = " ";
            paintCmdBar = true;
        } else if (cact == 2) {
            if (cdir == 1) {
                cdir = -1;
            } else {
                cvx = -cspeed + cBonusSpeed;
            }
        } else if (cact == 11) {
            if (cdir == 1) {
                cdir = -1;
            } else {
                cvx = -cwspeed + cBonusSpeed;
            }
        } else if (cact == 3) {
            if (cdir == 1) {
                cdir = -1;
            } else {
                cvx = -cspeed;
            }
        } else if (cact == 4) {
            if (cdir == 1) {
                cdir = -1;
            } else {
                cvx = -cspeed;
            }
        } else if (cact == 5) {
            if (cdir == 1) {
                cdir = -1;
            } else {
                // In state 5 the speed is reduced by 2.
                cvx = -cspeed + 2;
            }
        } else if (cact == 18) {
            // In the bike states, the bike's direction must follow cdir. currentBike must be a
            // valid bike index, which is set when mounting.
            if (cdir == 1) {
                cdir = -1;
                m_bidir[currentBike] = -1;
            } else {
                cp1 = 1;
                cact = 19;
                cp1 = 10;
                cvx = -cbspeed;
            }
        } else if (cact == 19) {
            if (cdir == 1) {
                cdir = -1;
                m_bidir[currentBike] = -1;
            } else {
                cvx = -cbspeed;
            }
        } else if (cact == 21) {
            if (cdir == 1) {
                cdir = -1;
                m_bidir[currentBike] = -1;
            } else {
                cvx = -cbspeed;
            }
        } else if (cact == 20) {
            if (cdir == 1) {
                cdir = -1;
                m_bidir[currentBike] = -1;
            } else {
                cvx = -cbspeed;
            }
        } else if (cact == 17) {
            if (cdir == 1) {
                cdir = -1;
            } else {
                cact = 16;
                cvx = -cuwspeed;
            }
        } else if (cact == 16) {
            if (cdir == 1) {
                cdir = -1;
            } else {
                cvx = -cuwspeed;
            }
        } else if (cact == 14) {
            cdir = -1;

        }
    }

    private void moveRight() {
        indexTouchArrow[3] = 1;
        if (cact == 1) {
            if (cdir == -1) {
                cdir = 1;
            } else {
                cact = 2;
                cvx = cspeed;
            }
            mateInRange = -1;
            npcInRange = -1;
            cmd2 = " ";
            paintCmdBar = true;
        } else if (cact == 2) {
            if (cdir == -1) {
                cdir = 1;
            } else {
                cvx = cspeed + cBonusSpeed;
            }
        } else if (cact == 11) {
            if (cdir == -1) {
                cdir = 1;
            } else {
                cvx = cwspeed + cBonusSpeed;
            }
        } else if (cact == 3) {
            if (cdir == -1) {
                cdir = 1;
            } else {
                cvx = cspeed;
            }
        } else if (cact == 4) {
            if (cdir == -1) {
                cdir = 1;
            } else {
                cvx = cspeed;
            }
        } else if (cact == 5) {
            if (cdir == -1) {
                cdir = 1;
            } else {
                cvx = cspeed - 2;
            }
        } else if (cact == 18) {
            if (cdir == -1) {
                cdir = 1;
                m_bidir[currentBike] = 1;
            } else {
                cact = 19;
                cp1 = 10;
                cvx = cbspeed;
            }
        } else if (cact == 19) {
            if (cdir == -1) {
                cdir = 1;
                m_bidir[currentBike] = 1;
            } else {
                cvx = cbspeed;
            }
        } else if (cact == 21) {
            if (cdir == -1) {
                cdir = 1;
                m_bidir[currentBike] = 1;
            } else {
                cvx = cbspeed;
            }
        } else if (cact == 20) {
            if (cdir == -1) {
                cdir = 1;
                m_bidir[currentBike] = 1;
            } else {
                cvx = cbspeed;
            }
        } else if (cact == 17) {
            if (cdir == -1) {
                cdir = 1;
            } else {
                cact = 16;
                cvx = cuwspeed;
            }
        } else if (cact == 16) {
            if (cdir == -1) {
                cdir = 1;
            } else {
                cvx = cuwspeed;
            }
        } else if (cact == 14) {
            cdir = 1;

        }
    }

    private static void nextDlgStep() {
        Out.printLine("nextDlgStep");
        // The first call shows the whole current step at once. Only a second call moves to the
        // next step. currentDlgStep must index dlgChainInfo.
        if (dlgRunY < dlgChainInfo[currentDlgStep].length) {
            dlgRunY = dlgChainInfo[currentDlgStep].length;
            dlgRunX = 0;
        } else {
            currentDlgStep++;
            dlgRunY = 0;
            dlgRunX = 0;
        }
    }

    private void ok1() {
        GameCanvas.clearKeyPressed();
        // updateSmSNotifyScr runs while scrr still holds its earlier value. ok3 then leaves scrr
        // at 0 when it returns.
        updateSmSNotifyScr();
        scrr = 4;
        ok3();
        GameCanvas.clearKeyPressed();
    }

    private void ok2() {
        GameCanvas.clearKeyPressed();
        updateSmSNotifyScr();
        // This nests ok1 and, through it, ok3 before updateCodeStart runs. Key presses are cleared
        // at each level.
        ok1();
        updateCodeStart();
        GameCanvas.clearKeyPressed();
    }

    private void ok3() {
        GameCanvas.clearKeyPressed();
        scrr = 0;
        updateSendFailScr();
        GameCanvas.clearKeyPressed();
    }

    public static void paintAbout(mGraphics g) {
        g.setColor(0);
        // The 102 by 82 black rectangle is one pixel larger on every side than the 100 by 80 fill,
        // which leaves a one-pixel border around the centered box.
        g.fillRect(w / 2 - 51, h / 2 - 41, 102, 82, false);
        g.setColor(14711263);
        g.fillRect(w / 2 - 50, h / 2 - 40, 100, 80, false);
        mFont.tahoma_7_white.drawString(g, "Ninja school", w / 2, h / 2 - 20, 2, false);
        mFont.tahoma_7_white.drawString(g, "version 1.0.0", w / 2, h / 2, 2, false);
        mFont.tahoma_7_white.drawString(g, CText.about, w / 2, h / 2 + 15, 2, false);
    }
};
