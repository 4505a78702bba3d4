package screen;

import javax.microedition.lcdui.Image;
import lib.Out;
import lib.mGraphics;

import main.GameCanvas;
import main.GameMidlet;

public class MapScr extends MyScreen {
    // ----------------
    // MAP MEMBERS
    public static boolean lowGraphic = true;

    public static boolean canFiTieu2;


    public static Image[] imgDiamond;
    public static int dmCount;
    public static int[] dmX, dmY, dmStat, dmF, dmFType, dmP1, dmP2, dmValue;
    public static int[] dmVx, dmVy;

    public static Image[] imgFiTieu;
    public static int fiTieuCount;
    public static int[] fiTieuX, fiTieuY, fiTieuF, fiTieuState, fiTieuVx, fiTieuVy;
    static boolean[] fiByGirl;
    
    public static int[] dustX = null;
    public static int[] dustY = null;
    public static int[] dustState = null;

    public static String[] flyTextString;
    public static int[] flyTextX, flyTextY, flyTextDx, flyTextDy, flyTextState, flyTextColor;

    // MAP CHAR
    public static Image[] imgBody, imgHead, imgLeg;
    public static int cdir, cx, cy;
    public static int cwp;
    public static int cw, ch, chw, chh;
    public static int cw14, ch14;

    // MAP CMDBAR
    public static Image[] imgCmdBar;
    public static int cmdBarLeftW, cmdBarCenterW, cmdBarRightW, cmdBarH, cmdBarW;
    public static int cmdBarX, cmdBarY, hpBarX, hpBarY, hpBarW, hpBarH, expBarW;
    public static int lvPosX, moneyPosX, girlHPBarY;
    public static int npcInRange, scr, level;

    public static int cmx, cmy, cmxLim, cmyLim, cmtoX, cmtoY;
    public static int gssx, gssxe, gssw, gssy, gssye, gssh;
    public static int tmw, tmh;

    // Dimension
    static int w, h;
    public static boolean bigPanel;
    public static Image imgBGTouch;

    private static int xAnalog, yAnalog, wAnalog, xFire, yFire, yGong, yMenu, xMenu, xGong;

    public static int size;

    public static int gsw, gsh;

    public static int gshw;

    public static int gshh;

    public static int gswd3;

    public static int gshd3;

    public static int gswd6;

    public static int gshd6;

    public static int gsw2d3;

    public static int gsh2d3;

    public static int gsw3d4;

    public static int gsh3d4;

    public static int csPadMaxH;

    public static int msgyL;


    private static int hPopup;

    private static int wPopup;
    private static int xPopup, yPopup;

    public static Image[] imgDog;

    public static int dogX;

    public static int dogY, dogDir, dogL, dogR;

    public static Image[][] imgDust;

    public static boolean isDog;

    /**
     * Reads w, h, size, tmw, tmh, cx, cy, cdir and msgyL, so all of them must be set before this
     * runs.
     */
    public static void loadCamera() {
        gsw = w;
        Out.printLine("loadCamera: " + h);
        if (h >= 208) {
            bigPanel = true;
            cmdBarH = 50;
            gsh = h - cmdBarH;

            cmdBarW = gsw;
            cmdBarX = 0;
            cmdBarY = gsh+1;
            girlHPBarY = 0;
        } else {
            cmdBarH = 16;
            gsh = h - cmdBarH;
            bigPanel = false;

            // gsh already reserves the 16 rows, but cmdBarH is left at 0 for everything that reads
            // it later.
            cmdBarH = 0;
            cmdBarW = gsw;
            cmdBarX = 0;
            cmdBarY = gsh+1;
            hpBarW = gsw/3;
            lvPosX = hpBarW+29;
            moneyPosX = hpBarW+50;
            girlHPBarY = 20;
        }
        // One sixth of the screen height with a floor of 48, e.g. h=320 gives 53 and h=240 gives
        // 48.
        csPadMaxH = h / 6;
        if (csPadMaxH < 48)
            csPadMaxH = 48;
        gshw = gsw >> 1;
        gshh = gsh >> 1;
        gswd3 = gsw / 3;
        gshd3 = gsh / 3;
        gsw2d3 = gsw * 2 / 3;
        gsh2d3 = gsh * 2 / 3;
        gsw3d4 = gsw * 3 / 4;
        gsh3d4 = gsh * 3 / 4;
        gswd6 = gsw / 6;
        gshd6 = gsh / 6;
        // Tiles visible across plus two spare, e.g. gsw=240 and size=24 give 12.
        gssw = gsw / size + 2;
        gssh = gsh / size + 2;
        if (gsw % 24 != 0)
            gssw++;
        // Largest camera x that keeps the view inside the map, e.g. tmw=40, size=24 and gsw=240
        // give 39*24-240=696. If the map is narrower than the view this is negative, and the
        // clamps below then leave cmx at that negative value.
        cmxLim = (tmw - 1) * size - gsw;
        cmyLim = (tmh - 1) * size - gsh;

        // Targets the character at mid-width, shifted a sixth of the width by cdir, and at three
        // quarters of the height. cmtoX and cmtoY keep the unclamped target.
        cmx = cmtoX = cx - gshw + gswd6 * cdir;
        cmy = cmtoY = cy - gsh3d4;
        if (cmx < 0) {
            cmx = 0;
        }
        if (cmx > cmxLim) {
            cmx = cmxLim;
        }
        if (cmy < 0) {
            cmy = 0;
        }
        if (cmy > cmyLim) {
            cmy = cmyLim;
        }
        // The first drawn column is one tile left of the camera, but never below 0.
        gssx = cmx / size - 1;
        if (gssx < 0) {
            gssx = 0;
        }
        gssy = cmy / size;
        gssxe = gssx + gssw;
        gssye = gssy + gssh;
        if (gssy < 0) {
            gssy = 0;
        }
        if (gssye > tmh - 1)
            gssye = tmh - 1;
        // Popup size depends on msgyL and is centred on the full canvas, not on gsw/gsh.
        wPopup = gshw-63;
        hPopup = msgyL-18;
        xPopup = (GameCanvas.w-wPopup)/2;
        yPopup = (GameCanvas.h-hPopup)/2;

    }

    public static void loadChar(int type) {

        cwp = -1;
        // Body, head and leg images load only once and are reused on later calls.
        if (imgBody == null) {
            imgBody = new Image[20];
            for (int i = 0; i < imgBody.length; i++) {
                imgBody[i] = GameCanvas.loadImageX("/cp/cb" + i + ".png");
            }
            imgHead = new Image[11];
            for (int i = 0; i < imgHead.length; i++) {
                imgHead[i] = GameCanvas.loadImageX("/cp/ch" + i + ".png");
            }
            imgLeg = new Image[10];
            for (int i = 0; i < imgLeg.length; i++) {
                imgLeg[i] = GameCanvas.loadImageX("/cp/cl" + i + ".png");
            }
        }
        loadWeapon();
        cw = 22;
        ch = 32;
        chw = cw >> 1;
        chh = ch >> 1;
        // Quarter sizes, 22>>2=5 and 32>>2=8.
        cw14 = cw >> 2;
        ch14 = ch >> 2;
        
        npcInRange = -1;
    }

    /**
     * Depends on bigPanel and cmdBarY from loadCamera and needs imgBGTouch loaded, so call it
     * after loadCamera.
     */
    public static void loadCmdBar() {
        loadWeaponUI();
        if (bigPanel) {
            if (imgCmdBar == null) {
                imgCmdBar = new Image[2];
                for (int i = 0; i < imgCmdBar.length; i++) {
                    imgCmdBar[i] = GameCanvas.loadImage("/u/c" + i + ".png");
                }
            }
            cmdBarCenterW = gsw - cmdBarLeftW - cmdBarRightW+1;
        
            hpBarX = 78;
            // From here cmdBarH is 0, so the touch control positions below ignore it.
            cmdBarH = 0;
            hpBarY = cmdBarY+7;
            // With gsw=240 this gives an hp bar of 106 and an exp bar of 156.
            hpBarW = gsw - 134;
            expBarW = gsw - 84;
            hpBarH = 5;
            
            xAnalog = (mGraphics.getImageWidth(imgBGTouch));
            yAnalog = GameCanvas.h-mGraphics.getImageWidth(imgBGTouch)-cmdBarH-35;
            wAnalog = mGraphics.getImageWidth(imgBGTouch);
            xFire = GameCanvas.w-50;
            yFire = GameCanvas.h-50-cmdBarH-35;
            xGong = GameCanvas.w-50;
            yGong = GameCanvas.h-50-cmdBarH-50;
            xMenu = 20;
            yMenu = 20;
            
        }
    }

    /**
     * count is not used; there are always 5 slots.
     */
    public static void loadDiamond(int count) {
        dmCount = 5;

        if (imgDiamond == null) {
            imgDiamond = new Image[3];
            for (int i = 0; i < imgDiamond.length; i++) {
                imgDiamond[i] = GameCanvas.loadImage("/i/dm" + i + ".png");
            }
        } 

        // Arrays are replaced on every call, so earlier diamond state is dropped.
        dmX = new int[dmCount];
        dmY = new int[dmCount];
        dmStat = new int[dmCount];
        dmVx = new int[dmCount];
        dmVy = new int[dmCount];
        dmF = new int[dmCount];
        dmFType = new int[dmCount];
        dmP1 = new int[dmCount];
        dmP2 = new int[dmCount];
        dmValue = new int[dmCount];
    }

    public static void loadDog(int type) {
        // Only type 0 places a dog; every other type leaves isDog false.
        isDog = false;
        switch (type) {
            case 0:
                if (imgDog == null) {
                    imgDog = new Image[2];
                    for (int i = 0; i < imgDog.length; i++) {
                        imgDog[i] = GameCanvas.loadImage("/npc/d" + i + ".png");
                    }
                }
                isDog = true;
                dogX = 348;
                dogY = 408;
                dogDir = 1;
                dogL = 252;
                dogR = 708;
                break;
        }
    }

    public static void loadDust() {
        // lowGraphic starts true, so by default the dust arrays stay null.
        if (!lowGraphic) {
            int tailleDust = 5;
            int numeroDust = 2;
            if (imgDust == null) {
                imgDust = new Image[numeroDust][tailleDust];
                for (int j = 0; j < numeroDust; j++) {
                    for (int i = 0; i < tailleDust; i++) {
                        imgDust[j][i] = GameCanvas.loadImage("/e/d" + j + "" + i + ".png");
                    }
                }
            }
            dustX = new int[2];
            dustY = new int[2];
            dustState = new int[2];
            dustState[0] = dustState[1] = -1;
        }
    }

    public static void loadFiTieu() {
        // Images are cached, so canFiTieu2 only matters on the first load.
        if (imgFiTieu == null) {
            imgFiTieu = new Image[2];
            for (int i = 0; i < imgFiTieu.length; i++) {
                if (canFiTieu2) {
                    imgFiTieu[i] = GameCanvas.loadImage("/c/pt" + (i + 2) + ".png");
                } else {
                    imgFiTieu[i] = GameCanvas.loadImage("/c/pt" + i + ".png");
                }
            }
        }
        fiTieuCount = 10;
        fiTieuX = new int[fiTieuCount];
        fiTieuY = new int[fiTieuCount];
        fiTieuState = new int[fiTieuCount];
        fiTieuF = new int[fiTieuCount];
        fiTieuVx = new int[fiTieuCount];
        fiByGirl = new boolean[fiTieuCount];
        fiTieuVy = new int[fiTieuCount];
        // -1 marks a free slot.
        for (int i = 0; i < fiTieuCount; i++) {
            fiTieuState[i] = -1;
        }
    }

    public static void loadFlyText() {
        flyTextX = new int[5];
        flyTextY = new int[5];
        flyTextDx = new int[5];
        flyTextDy = new int[5];
        flyTextState = new int[5];
        flyTextColor = new int[5];
        flyTextString = new String[5];
        for (int i = 0; i < 5; i++) {
            flyTextState[i] = -1;
        }
    }

    public static void loadGameScr(int lv) {
        scr = 2;
        level = lv;
        GameMidlet.nextScr = 1;
        resetLoad();

        Out.printLine("loadGameScr");
        gI().runMidlet();
    }

}
