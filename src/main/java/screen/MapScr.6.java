package screen;

import javax.microedition.lcdui.Image;
import lib.mGraphics;

import main.GameCanvas;

/**
 * Holds the map screen's shared images, dialog geometry and data tables as static fields. Nothing
 * here is set until initStatic runs, so it must be called before any of these fields is read.
 */
public class MapScr extends MyScreen {
    static int h;
    static int w;
    static int hw;

    private static int wShopItem;
    private static int hShopItem;
    public static int xMsgDlg;

    public static int wMsgdlg;
    public static int hMsgdlg;
    public static int yMsgDlg;
    public static Image[] imgBgIconHP;
    private static int[] indexTouchArrow;
    private static Image[][] imgTouchArrow;
    private static int[] indexTouchArrowSub;
    private static Image[][] imgTouchArrowSub;
    public static Image imgIconFire;
    public static Image[] imgHP;
    public static Image[] imgMana;
    public static Image imgIconMana;
    public static Image[] imgButton;
    public static int wButton;
    public static int hButton;
    public static int[][] csActs;
    public static int[][] triggerCSs;
    public static int[][] triggerActivateTypes;
    public static int[][] triggerPara1s;
    public static int[][] triggerPara2s;

    public static int[][] csCheckPoints;

    public static int[][] csParas;

    public static Image[] imgTouchFire;
    public static Image imgIconHP;
    public static Image imgIconDoiChieu;
    public static Image imgIconBienHinh;
    public static Image imgIconTanHinh;
    public static Image imgPopupSub;
    public static Image imgPopup;
    public static Image imgBGTouch;
    public static Image imgBgAvatar;
    public static Image[] imgBgHP;
    static int[] b;
    public static int[][][] CharInfo, GirlInfo, MateInfo;

    public static int[][] cscmPoints;

    private static int xDialog;
    private static int yDialog;
    private static int wDialog;
    private static int hDialog;
    private static int xShopItem;
    private static int yShopItem;

    /**
     * Must run after GameCanvas.w and GameCanvas.h are set, because the dialog, shop and message
     * positions below are computed once from them. They are not recomputed if the screen size
     * changes later.
     */
    public static void initStatic() {

        imgPopup = GameCanvas.loadImageX("/popup/popup.png");
        imgPopupSub = GameCanvas.loadImageX("/popup/popupsub.png");
        indexTouchArrow = new int[4];
        indexTouchArrowSub = new int[4];
        imgBGTouch = GameCanvas.loadImageX("/game/11.png");
        imgBgAvatar = GameCanvas.loadImageX("/game/khungAvatar.png");
        imgBgHP = new Image[2];
        imgBgHP[0] = GameCanvas.loadImageX("/game/bgHP.png");
        imgBgHP[1] = GameCanvas.loadImageX("/game/bgMana.png");
        imgTouchFire = new Image[2];
        imgBgIconHP = new Image[2];
        imgIconHP = GameCanvas.loadImageX("/game/HPIcon0.png");
        imgIconBienHinh = GameCanvas.loadImageX("/game/bienhinh.png");
        imgIconTanHinh = GameCanvas.loadImageX("/game/tanhinh.png");
        imgIconDoiChieu = GameCanvas.loadImageX("/game/chuyenchieu.png");
        imgIconMana = GameCanvas.loadImageX("/game/manaIcon0.png");
        imgButton = new Image[2];
        imgHP = new Image[3];
        imgMana = new Image[3];
        // The touch-fire, HP-background and button images come in two versions each, suffixed 0
        // and 1.
        for (int i = 0; i < 2; i++) {
            imgTouchFire[i] = GameCanvas.loadImageX("/game/29_" + i + ".png");
            imgBgIconHP[i] = GameCanvas.loadImageX("/game/imgBgIconHP" + i + ".png");
            imgButton[i] = GameCanvas.loadImageX("/game/button" + i + ".png");
        }
        // The button size is measured from imgButton[0] only, so imgButton[1] is expected to have
        // the same dimensions.
        wButton = mGraphics.getImageWidth(imgButton[0]);
        hButton = mGraphics.getImageHeight(imgButton[0]);
        // hp0..hp2 and mana0..mana2 give three images each, matching the arrays of length 3 above.
        for (int i = 0; i < 3; i++) {
            imgHP[i] = GameCanvas.loadImage("/game/hp" + i + ".png");
            imgMana[i] = GameCanvas.loadImage("/game/mana" + i + ".png");
        }
        imgTouchArrow = new Image[4][];
        imgTouchArrowSub = new Image[4][];
        for (int i = 0; i < 4; i++) {
            imgTouchArrow[i] = new Image[2];
            imgTouchArrowSub[i] = new Image[2];
            for (int j = 0; j < 2; j++) {
                // The path is built by left-to-right String concatenation, so i and j are appended
                // as digits, not added. For i=0, j=1 this gives "/game/arow01.png".
                imgTouchArrow[i][j] = GameCanvas.loadImageX("/game/arow" + i + j + ".png");
                imgTouchArrowSub[i][j] = GameCanvas.loadImageX("/game/arowSub" + i + j + ".png");
            }
        }
        imgIconFire = GameCanvas.loadImageX("/game/fire.png");
        wDialog = 150;
        hDialog = 120;
        // Centres the dialog with integer division, so an odd margin drops one pixel. For a width
        // of 240 this gives (240-150)/2 = 45. The result goes negative if the screen is narrower
        // than the dialog.
        xDialog = (GameCanvas.w - wDialog) / 2;
        yDialog = (GameCanvas.h - hDialog) / 2;
        wShopItem = 170;
        hShopItem = 157;
        xShopItem = (GameCanvas.w - wShopItem) / 2;
        yShopItem = (GameCanvas.h - hShopItem) / 2;
        wMsgdlg = 129;
        // The message dialog is 96+6 = 102 pixels high.
        hMsgdlg = 96 + 6;
        xMsgDlg = (GameCanvas.w - wMsgdlg) / 2;
        // The message dialog sits 15 pixels above true centre. For a height of 320 this gives
        // (320-102)/2-15 = 94.
        yMsgDlg = (GameCanvas.h - hMsgdlg) / 2 - 15;
        for (int i = 0; i < 9; i++) {
            b[i] = i * 2 + 1;
            b[i] += hw;
        }

        // Each of the 14 entries holds exactly three rows of three ints. Entries 2 to 6 share the
        // same third row {6, -1000, 0}.
        GirlInfo = new int[14][][];
        for (int i = 0; i < 14; i++) {
            GirlInfo[i] = new int[3][];
        }
        GirlInfo[0][0] = new int[]{0, -13, 31};
        GirlInfo[0][1] = new int[]{0, -7, 8};
        GirlInfo[0][2] = new int[]{0, -11, 14};
        GirlInfo[1][0] = new int[]{0, -13, 32};
        GirlInfo[1][1] = new int[]{0, -7, 8};
        GirlInfo[1][2] = new int[]{0, -11, 15};
        GirlInfo[2][0] = new int[]{1, -11, 31};
        GirlInfo[2][1] = new int[]{1, -9, 16};
        GirlInfo[2][2] = new int[]{6, -1000, 0};
        GirlInfo[3][0] = new int[]{2, -11, 32};
        GirlInfo[3][1] = new int[]{2, -10, 16};
        GirlInfo[3][2] = new int[]{6, -1000, 0};
        GirlInfo[4][0] = new int[]{1, -11, 31};
        GirlInfo[4][1] = new int[]{3, -8, 16};
        GirlInfo[4][2] = new int[]{6, -1000, 0};
        GirlInfo[5][0] = new int[]{2, -10, 32};
        GirlInfo[5][1] = new int[]{7, -9, 17};
        GirlInfo[5][2] = new int[]{6, -1000, 0};
        GirlInfo[6][0] = new int[]{1, -10, 31};
        GirlInfo[6][1] = new int[]{8, -8, 16};
        GirlInfo[6][2] = new int[]{6, -1000, 0};
        GirlInfo[7][0] = new int[]{0, -8, 35};
        GirlInfo[7][1] = new int[]{4, -5, 15};
        GirlInfo[7][2] = new int[]{2, -10, 21};
        GirlInfo[8][0] = new int[]{0, -8, 34};
        GirlInfo[8][1] = new int[]{5, -6, 13};
        GirlInfo[8][2] = new int[]{3, -11, 22};
        GirlInfo[9][0] = new int[]{0, -8, 31};
        GirlInfo[9][1] = new int[]{6, -13, 9};
        GirlInfo[9][2] = new int[]{4, -10, 18};
        GirlInfo[10][0] = new int[]{1, -8, 30};
        GirlInfo[10][1] = new int[]{6, -13, 9};
        GirlInfo[10][2] = new int[]{5, -8, 17};
        GirlInfo[11][0] = new int[]{2, -10, 30};
        GirlInfo[11][1] = new int[]{6, -13, 9};
        GirlInfo[11][2] = new int[]{6, -8, 16};
        GirlInfo[12][0] = new int[]{2, -10, 29};
        GirlInfo[12][1] = new int[]{6, -13, 9};
        GirlInfo[12][2] = new int[]{7, -11, 17};
        GirlInfo[13][0] = new int[]{3, -11, 33};
        GirlInfo[13][1] = new int[]{8, -4, 13};
        GirlInfo[13][2] = new int[]{8, -15, 25};
        // Every one of the 46 entries gets three rows of exactly three ints. The MateInfo copy
        // below reads all nine values, so a null or shorter row would throw.
        CharInfo = new int[46][][];
        for (int i = 0; i < 46; i++) {
            CharInfo[i] = new int[3][];
        }
        CharInfo[0][0] = new int[]{0, -11, 32};
        CharInfo[0][1] = new int[]{1, -7, 7};
        CharInfo[0][2] = new int[]{1, -10, 15};
        CharInfo[1][0] = new int[]{0, -11, 33};
        CharInfo[1][1] = new int[]{1, -7, 7};
        CharInfo[1][2] = new int[]{1, -10, 16};
        CharInfo[2][0] = new int[]{1, -10, 33};
        CharInfo[2][1] = new int[]{2, -10, 11};
        CharInfo[2][2] = new int[]{2, -9, 16};
        CharInfo[3][0] = new int[]{1, -10, 32};
        CharInfo[3][1] = new int[]{3, -11, 9};
        CharInfo[3][2] = new int[]{3, -11, 16};
        CharInfo[4][0] = new int[]{1, -10, 34};
        CharInfo[4][1] = new int[]{4, -9, 9};
        CharInfo[4][2] = new int[]{4, -8, 16};
        CharInfo[5][0] = new int[]{1, -10, 34};
        CharInfo[5][1] = new int[]{5, -11, 11};
        CharInfo[5][2] = new int[]{5, -10, 17};
        CharInfo[6][0] = new int[]{1, -10, 33};
        CharInfo[6][1] = new int[]{6, -9, 9};
        CharInfo[6][2] = new int[]{6, -8, 16};
        CharInfo[7][0] = new int[]{0, -9, 36};
        CharInfo[7][1] = new int[]{7, -5, 15};
        CharInfo[7][2] = new int[]{7, -10, 21};
        CharInfo[8][0] = new int[]{4, -13, 26};
        // Rows created as new int[3] hold three zeros, not null. This keeps them readable by the
        // MateInfo copy.
        CharInfo[8][1] = new int[3];
        CharInfo[8][2] = new int[3];
        CharInfo[9][0] = new int[]{5, -13, 25};
        CharInfo[9][1] = new int[3];
        CharInfo[9][2] = new int[3];
        CharInfo[10][0] = new int[]{6, -12, 26};
        CharInfo[10][1] = new int[3];
        CharInfo[10][2] = new int[3];
        CharInfo[11][0] = new int[]{7, -13, 25};
        CharInfo[11][1] = new int[3];
        CharInfo[11][2] = new int[3];
        CharInfo[12][0] = new int[]{0, -9, 35};
        CharInfo[12][1] = new int[]{8, -4, 13};
        CharInfo[12][2] = new int[]{8, -14, 27};
        CharInfo[13][0] = new int[]{0, -9, 32};
        CharInfo[13][1] = new int[]{9, -11, 9};
        CharInfo[13][2] = new int[]{10, -10, 18};
        CharInfo[14][0] = new int[]{2, -7, 34};
        CharInfo[14][1] = new int[]{9, -11, 9};
        CharInfo[14][2] = new int[]{11, -8, 16};
        CharInfo[15][0] = new int[]{2, -8, 33};
        CharInfo[15][1] = new int[]{9, -11, 9};
        CharInfo[15][2] = new int[]{12, -8, 15};
        CharInfo[16][0] = new int[]{2, -7, 33};
        CharInfo[16][1] = new int[]{9, -11, 9};
        CharInfo[16][2] = new int[]{13, -12, 16};
        CharInfo[17][0] = new int[]{0, -11, 32};
        CharInfo[17][1] = new int[]{9, -11, 9};
        CharInfo[17][2] = new int[]{14, -15, 19};
        CharInfo[18][0] = new int[]{2, -9, 33};
        CharInfo[18][1] = new int[]{9, -11, 9};
        CharInfo[18][2] = new int[]{15, -13, 20};
        CharInfo[19][0] = new int[]{2, -9, 32};
        CharInfo[19][1] = new int[]{9, -11, 9};
        CharInfo[19][2] = new int[]{16, -7, 23};
        CharInfo[20][0] = new int[]{2, -9, 33};
        CharInfo[20][1] = new int[]{9, -11, 9};
        CharInfo[20][2] = new int[]{17, -11, 19};
        CharInfo[21][0] = new int[]{3, -12, 34};
        CharInfo[21][1] = new int[]{8, -4, 13};
        CharInfo[21][2] = new int[]{8, -15, 25};
        CharInfo[22][0] = new int[]{0, -10, 28};
        CharInfo[22][1] = new int[3];
        CharInfo[22][2] = new int[]{19, -8, 12};
        CharInfo[23][0] = new int[]{0, -9, 35};
        CharInfo[23][1] = new int[]{8, -4, 13};
        CharInfo[23][2] = new int[]{9, -9, 22};
        CharInfo[24][0] = new int[]{0, -10, 33};
        CharInfo[24][1] = new int[3];
        CharInfo[24][2] = new int[3];
        CharInfo[25][0] = new int[]{9, -4, 24};
        CharInfo[25][1] = new int[3];
        CharInfo[25][2] = new int[3];
        CharInfo[26][0] = new int[]{10, -4, 22};
        CharInfo[26][1] = new int[3];
        CharInfo[26][2] = new int[3];
        CharInfo[27][0] = new int[]{0, -9, 32};
        CharInfo[27][1] = new int[]{8, -4, 9};
        CharInfo[27][2] = new int[]{10, -10, 18};
        CharInfo[28][0] = new int[]{2, -7, 34};
        CharInfo[28][1] = new int[]{8, -4, 9};
        CharInfo[28][2] = new int[]{11, -8, 16};
        CharInfo[29][0] = new int[]{2, -8, 33};
        CharInfo[29][1] = new int[]{8, -4, 9};
        CharInfo[29][2] = new int[]{12, -8, 15};
        CharInfo[30][0] = new int[]{2, -7, 33};
        CharInfo[30][1] = new int[]{8, -4, 9};
        CharInfo[30][2] = new int[]{13, -12, 16};
        CharInfo[31][0] = new int[]{0, -11, 32};
        CharInfo[31][1] = new int[]{7, -5, 9};
        CharInfo[31][2] = new int[]{14, -15, 19};
        CharInfo[32][0] = new int[]{2, -9, 33};
        CharInfo[32][1] = new int[]{7, -5, 9};
        CharInfo[32][2] = new int[]{15, -13, 20};
        CharInfo[33][0] = new int[]{2, -9, 32};
        CharInfo[33][1] = new int[]{7, -5, 9};
        CharInfo[33][2] = new int[]{16, -7, 23};
        CharInfo[34][0] = new int[]{2, -9, 33};
        CharInfo[34][1] = new int[]{7, -5, 9};
        CharInfo[34][2] = new int[]{17, -11, 19};
        CharInfo[35][0] = new int[]{0, -9, 32};
        CharInfo[35][1] = new int[]{2, -10, 11};
        CharInfo[35][2] = new int[]{10, -10, 18};
        CharInfo[36][0] = new int[]{2, -7, 34};
        CharInfo[36][1] = new int[]{3, -11, 9};
        CharInfo[36][2] = new int[]{11, -8, 16};
        CharInfo[37][0] = new int[]{2, -8, 33};
        CharInfo[37][1] = new int[]{4, -9, 9};
        CharInfo[37][2] = new int[]{12, -8, 15};
        CharInfo[38][0] = new int[]{2, -7, 33};
        CharInfo[38][1] = new int[]{5, -11, 11};
        CharInfo[38][2] = new int[]{13, -12, 16};
        CharInfo[39][0] = new int[]{0, -11, 32};
        CharInfo[39][1] = new int[]{2, -10, 11};
        CharInfo[39][2] = new int[]{14, -15, 19};
        CharInfo[40][0] = new int[]{2, -9, 33};
        CharInfo[40][1] = new int[]{3, -11, 9};
        CharInfo[40][2] = new int[]{15, -13, 20};
        CharInfo[41][0] = new int[]{2, -9, 32};
        CharInfo[41][1] = new int[]{4, -9, 9};
        CharInfo[41][2] = new int[]{16, -7, 23};
        CharInfo[42][0] = new int[]{2, -9, 33};
        CharInfo[42][1] = new int[]{5, -11, 11};
        CharInfo[42][2] = new int[]{17, -11, 19};
        CharInfo[43][0] = new int[]{1, -8, 38};
        CharInfo[43][1] = new int[3];
        CharInfo[43][2] = new int[]{18, -8, 21};
        CharInfo[44][0] = new int[]{1, -8, 39};
        CharInfo[44][1] = new int[3];
        CharInfo[44][2] = new int[]{18, -8, 22};
        CharInfo[45][0] = new int[]{1, -10, 43};
        CharInfo[45][1] = new int[3];
        CharInfo[45][2] = new int[]{18, -11, 26};

        // The four trigger tables are parallel. Row t of triggerActivateTypes, triggerCSs,
        // triggerPara1s and triggerPara2s has the same length in each table (5, 3, 2, 3, 2, 3, 3,
        // 3, 2, 2, 2). Adding a step to one row means adding it at the same position in all four.
        triggerActivateTypes = new int[11][];
        // Every row of this table ends with 3.
        triggerActivateTypes[0] = new int[]{2, 1, 1, 5, 3};
        triggerActivateTypes[1] = new int[]{2, 4, 3};
        triggerActivateTypes[2] = new int[]{2, 3};
        triggerActivateTypes[3] = new int[]{2, 1, 3};

        triggerActivateTypes[4] = new int[]{6, 3};
        triggerActivateTypes[5] = new int[]{2, 7, 3};
        triggerActivateTypes[6] = new int[]{2, 8, 3};
        triggerActivateTypes[7] = new int[]{2, 9, 3};
        triggerActivateTypes[8] = new int[]{2, 3};
        triggerActivateTypes[9] = new int[]{1, 3};
        triggerActivateTypes[10] = new int[]{2, 3};

        // Every row ends with 0. The other values cover 1 to 18 once each, and 0 to 18 is exactly
        // the index range of the 19 csActs rows.
        triggerCSs = new int[11][];
        triggerCSs[0] = new int[]{0, 1, 2, 5, 0};
        triggerCSs[1] = new int[]{3, 4, 0};
        triggerCSs[2] = new int[]{6, 0};
        triggerCSs[3] = new int[]{7, 8, 0};
        triggerCSs[4] = new int[]{9, 0};
        triggerCSs[5] = new int[]{10, 11, 0};
        triggerCSs[6] = new int[]{12, 13, 0};
        triggerCSs[7] = new int[]{14, 15, 0};
        triggerCSs[8] = new int[]{16, 0};
        triggerCSs[9] = new int[]{17, 0};
        triggerCSs[10] = new int[]{18, 0};

        // Rows given as new int[n] are all zeros. The only nonzero parameters here and in
        // triggerPara2s are multiples of 24, for example 1128 = 47*24 and 408 = 17*24.
        triggerPara1s=new int[11][];
        triggerPara1s[0]=new int[]{0, 360, 1128, 0, 0};
        triggerPara1s[1]=new int[3];
        triggerPara1s[2]=new int[2];
        triggerPara1s[3]=new int[]{0, 2784, 0};
        triggerPara1s[4]=new int[]{1248, 0};
        triggerPara1s[5]=new int[3];
        triggerPara1s[6]=new int[3];
        triggerPara1s[7]=new int[3];
        triggerPara1s[8]=new int[2];
        triggerPara1s[9]=new int[2];
        triggerPara1s[10]=new int[2];

        triggerPara2s=new int[11][];
        triggerPara2s[0]=new int[5];
        triggerPara2s[1]=new int[3];
        triggerPara2s[2]=new int[2];
        triggerPara2s[3]=new int[3];
        triggerPara2s[4]=new int[]{408, 0};
        triggerPara2s[5]=new int[3];
        triggerPara2s[6]=new int[3];
        triggerPara2s[7]=new int[3];
        triggerPara2s[8]=new int[2];
        triggerPara2s[9]=new int[2];
        triggerPara2s[10]=new int[2];

        // csActs, csParas and csCheckPoints are parallel tables of 19 rows. Step k of row r uses
        // csActs[r][k], csParas[r][k] and csCheckPoints[r][k], so the three rows must keep equal
        // lengths. For example, row 0 has 10 entries in each table and row 18 has 16. Inserting or
        // removing a step in one table must be done at the same position in the other two.
        csActs = new int[19][];
        // Every csActs row ends with action 3, paired with a 0 in csParas.
        csActs[0] = new int[]{15, 1, 1, 2, 2, 1, 2, 4, 5, 3};
        csActs[1] = new int[]{6, 15, 1, 2, 1, 2, 1, 2, 1, 2, 4, 5, 3};
        csActs[2] = new int[]{6, 1, 2, 8, 11, 4, 7, 1, 2, 1, 2, 3};
        csActs[3] = new int[]{8, 9, 15, 12, 14, 10, 4, 16, 5, 1, 2, 3};
        csActs[4] = new int[]{7, 17};
        csActs[5] = new int[]{4, 1, 2, 17};
        csActs[6] = new int[]{8, 9, 15, 12, 14, 10, 4, 18, 4, 7, 3};
        csActs[7] = new int[]{1, 2, 4, 5, 3};
        csActs[8] = new int[]{6, 4, 19, 3};
        csActs[9] = new int[]{4, 20, 21, 3};
        csActs[10] = new int[]{4, 3};
        csActs[11] = new int[]{4, 22, 3};
        csActs[12] = new int[]{23, 4, 7, 4, 3};
        csActs[13] = new int[]{23, 25, 4, 7, 24, 26, 3};
        csActs[14] = new int[]{27, 4, 7, 4, 28, 3};
        csActs[15] = new int[]{4, 31, 32, 7, 4, 31, 4, 7, 4, 8, 17, 3};
        // This row is a long run of action 4 steps. Their parameters in csParas[16] run
        // consecutively from 18 to 53, and csCheckPoints[16] runs from 10 to 47 alongside them.
        csActs[16] = new int[]{4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 29, 3};
        csActs[17] = new int[]{4, 30, 3};
        // The action 4 steps in this row take parameters 58 to 68 in csParas[18].
        csActs[18] = new int[]{15, 31, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 33, 17, 3};

        csParas = new int[19][];
        csParas[0] = new int[]{1, -4, -1, -1, -4, -4, -4, 0, 20000, 0};
        csParas[1] = new int[]{0, 2, -4, -4, -5, -5, -5, -5, -5, -5, 1, 20000, 0};
        csParas[2] = new int[]{0, -5, -5, 0, 0, 2, 0, 55, 55, -4, -4, 0};
        csParas[3] = new int[]{0, 1, 0, 2, 3, 4, 3, 20000, 20000, -4, -4, 0};
        csParas[4] = new int[]{0, 4};
        csParas[5] = new int[]{4, 55, 55, 0};
        csParas[6] = new int[]{0, 5, 3, 6, 7, 8, 5, 2, 6, 0, 0};
        csParas[7] = new int[]{-4, -4, 7, 20000, 0};
        csParas[8] = new int[]{0, 8, 0, 0};
        csParas[9] = new int[]{9, 0, 0, 0};
        csParas[10] = new int[]{10, 0};
        csParas[11] = new int[]{11, 0, 0};
        csParas[12] = new int[]{0, 12, 0, 13, 0};
        csParas[13] = new int[]{0, 0, 14, 0, 600, 0, 0};
        csParas[14] = new int[]{0, 15, 0, 16, 0, 0};
        csParas[15] = new int[]{17, 0, 0, 0, 55, 0, 56, 0, 57, 0, 94, 0};
        csParas[16] = new int[]{18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 0, 0};
        csParas[17] = new int[]{54, 0, 0};
        csParas[18] = new int[]{4, 0, 58, 59, 60, 61, 62, 63, 64, 65, 66, 67, 68, 0, 0, 0};

        // Mates share the character layout, but the first frame index is reduced to 1 or 0
        MateInfo = new int[CharInfo.length][3][3];
        // The nested loops fill every cell of the [46][3][3] array, so each CharInfo row must have
        // at least three values.
        for (int i = 0; i < CharInfo.length; i++) {
            for (int j = 0; j < 3; j++) {
                for (int k = 0; k < 3; k++) {
                    MateInfo[i][j][k] = CharInfo[i][j][k];
                    if (j == 0 && k == 0) {
                        // Only cell [0][0] is remapped: 1 or 2 becomes 1, and any other value
                        // becomes 0. For example, CharInfo[14][0][0] = 2 gives 1, and
                        // CharInfo[8][0][0] = 4 gives 0. Each continue jumps to the next k, which
                        // is the same as leaving the switch because k == 0 is the last step for
                        // that cell anyway.
                        switch (CharInfo[i][j][k]) {
                            case 1:
                            case 2:
                                MateInfo[i][j][k] = 1;
                                continue;
                            default:
                                MateInfo[i][j][k] = 0;
                                continue;

                        }
                    }
                }
            }
        }

        // Within most rows the values ascend.
        csCheckPoints = new int[19][];
        csCheckPoints[0] = new int[]{5, 26, 30, 33, 41, 48, 53, 57, 58, 60};
        csCheckPoints[1] = new int[]{5, 6, 8, 9, 18, 20, 30, 32, 39, 40, 60, 63, 67};
        csCheckPoints[2] = new int[]{5, 6, 7, 13, 14, 19, 21, 34, 35, 60, 79, 80};
        csCheckPoints[3] = new int[]{1, 2, 3, 20, 50, 80, 85, 90, 92, 93, 95, 0};
        csCheckPoints[4] = new int[]{5, 6};
        csCheckPoints[5] = new int[]{10, 12, 13, 50};
        csCheckPoints[6] = new int[]{1, 2, 3, 4, 5, 6, 17, 18, 19, 20, 21};
        csCheckPoints[7] = new int[]{5, 10, 20, 30, 32};
        csCheckPoints[8] = new int[]{5, 10, 15, 20};
        csCheckPoints[9] = new int[]{10, 15, 20, 25};
        csCheckPoints[10] = new int[]{20, 25};
        csCheckPoints[11] = new int[]{10, 12, 14};
        csCheckPoints[12] = new int[]{15, 30, 35, 45, 55};
        csCheckPoints[13] = new int[]{10, 12, 30, 40, 45, 50, 75};
        csCheckPoints[14] = new int[]{15, 30, 35, 45, 53, 55};
        csCheckPoints[15] = new int[]{10, 12, 13, 40, 50, 60, 70, 80, 90, 95, 100, 105};
        csCheckPoints[16] = new int[]{10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47};
        csCheckPoints[17] = new int[]{10, 12, 14};
        csCheckPoints[18] = new int[]{10, 11, 60, 62, 63, 64, 65, 66, 67, 68, 69, 70, 71, 72, 73, 74};

        // Nine pairs of two ints. Every value is a multiple of 24, for example 1344 = 56*24 and
        // 288 = 12*24.
        cscmPoints = new int[9][];
        cscmPoints[0] = new int[]{1344, 288};
        cscmPoints[1] = new int[]{816, 48};
        cscmPoints[2] = new int[]{816, 192};
        cscmPoints[3] = new int[]{744, 192};
        cscmPoints[4] = new int[]{144, 264};
        cscmPoints[5] = new int[]{1440, 96};
        cscmPoints[6] = new int[]{1368, 288};
        cscmPoints[7] = new int[]{1128, 288};
        cscmPoints[8] = new int[]{840, 312};

    }
}
