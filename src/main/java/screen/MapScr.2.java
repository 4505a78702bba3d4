package screen;

// Static state of MapScr and the tables of monster, NPC, quest, item and menu data,
// plus a few instance fields.
public class MapScr extends MyScreen {

    public static final String name = "Ninja School";
    public static final String rmsPrefix = "NINJASCHOOL";
    public static boolean lowGraphic = true;
    public static boolean showNotify = false;
    public static String notifyString;
    /**
     * This array stays null until allocated, so reading it first throws.
     */
    public static boolean tileLoaded[];
    public static int context = 0;
    public static long starttime;
    public static int playtime;
    int xSelect, ySelect;
    public static int demLoadmap = 0;
    public static boolean isVirHorizontal = true;
    public static boolean isDeviceTouch = false;
    public static int willShowHelpPosX;
    public static int willShowHelpPosY;
    public static int willShowHelpPosNPC;
    /**
     * This field starts at -1, which no array index can equal, while the other help positions
     * start at 0.
     */
    public static int willShowHelpPosMap = -1;
    public static boolean tutorial;

    public static int[] type;

    static int runningPercent = 0;
    int selected = 0;
    private static boolean first = true;

    public static int transTab = 0;
    String IMEI = "12345678";

    public static int tmw, tmh;
    public static int pxw;

    /**
     * NJBOUNTY, NJDAM, NJEXP and NJMAXHP line up by index with 7 entries each, as do NJ_BODYDX,
     * NJ_BODYDY and NJ_LEGDX. For example, index 3 gives 300 bounty, 100 damage, 240 exp and 3000
     * max HP. These four are not final, so any code can replace them at run time.
     */
    public static int[] NJBOUNTY = new int[]{150, 180, 180, 300, 350, 380, 500};
    public static int[] NJDAM = new int[]{20, 30, 40, 100, 80, 120, 200};
    public static int[] NJEXP = new int[]{150, 140, 120, 240, 280, 290, 300};
    public static int[] NJMAXHP = new int[]{800, 1000, 1200, 3000, 3500, 4000, 6000};

    /**
     * Rows 4 to 6 repeat rows 0 to 2 here, in NJ_BODYDY and in NJ_LEGDX. Editing one row leaves
     * its twin unchanged.
     */
    public final static int[][] NJ_BODYDX = {{-5, -2}, {-2, -4}, {0, -5}, {-6, -6}, {-5, -2}, {-2, -4}, {0, -5}};
    public final static int[][] NJ_BODYDY = {{5, 8}, {3, 3}, {0, 0}, {4, 4}, {5, 8}, {3, 3}, {0, 0}};
    public final static int[] NJ_LEGDX = {1, -2, 1, 1, 1, -2, 1};

    public static int smleft;
    public static int smright;

    public static int smbx;
    public static int smby;
    public static int smbp1, smbp2;
    public static int smbact;
    public static int smbMaxHP, smbHP;
    public static int smbdir;

    public static int sbact;

    public static int smbvx, smbvy;

    public static int wButton;

    public static int sbdir;

    public static int smbAttkDam = 500;

    public static int smbw = 60, smbh = 60;


    public static int sbx;
    public static int sby;
    public static int sbp1;
    public static int sbAttkDam = 20;

    public static int sbw = 50, sbh = 60;

    public static int sbleft;


    public static int sbright;

    public static int sbxr1, sbxr2, sbxr3;
    public static int sbyr1, sbyr2, sbyr3;
    public static int sbHP, sbMaxHP;

    public static int seaBozzShowHPBar;
    public static int smBozzShowHPBar;

    public static int currentTrigger = 10;

    public static boolean trigger = false;
    public static int rightX1, rightX2, rightY1, rightY2, sceneY1, sceneY2, sceneRunY1, sceneRunY2,
            rightMap1, rightMap2;
    public static int sunX, sunY;
    public static int currentBike = -1;
    public static int currentBox = -1;
    public static boolean showDlg = false;
    /**
     * All four elements start null until assigned. The final keyword fixes only the reference, not
     * the contents.
     */
    public static final String[] productIds = new String[4];
    public static final String[] desPay = {"2.500Coins ", "6.000Coins ", "10Gold "};
    public static String parentId = "368401";
    private static int countBuy = 0;
    private static boolean isPaintBuy = false;
    static int w2d3, w3d4, wd3, wd6;
    private static int yFire;
    private static int yDialog;
    private static int xFire;
    private static int xDialog;
    private static int yAnalog;
    private static int xAnalog;
    private static int yMenu;
    private static int xMenu;
    private static int yGong;
    private static int xGong;
    private int iTouchIconHP;
    private static int yShopItem;
    private static int xShopItem;
    private static int yPopup;
    private static int xPopup;
    private static int xbienhinh;
    private static int xtanhinh;
    private static int ybienhinh;
    private static int ytanhinh;
    private static int xdoichieu;
    private static int ydoichieu;
    private static int xTouchAnalog;
    private static int yTouchAnalog;
    private static int wAnalog;
    private static int wDialog;
    public static int wMsgdlg;

    private static int wCmd = 60;
    private static int hCmd = 30;
    static String nokiaString = "oplj";
    private static int wPopup;

    public static int bgID = 0;

    public static int[] CHAR_LVUP_DAM_ADD = new int[]{3, 3, 3, 4, 4, 4, 5, 5, 5, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 7, 7,
            7, 7, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10};
    /**
     * Values rise to 100000 and then stay there, so every later entry requires the same amount.
     */
    public static int[] CHAR_LVUP_EXP_REQUIRE = {50, 150, 240, 400, 600, 800, 1000, 1500, 2000, 3000, 5000, 7000, 9000, 12000,
            15000, 19000, 26000, 32000, 40000, 50000, 60000, 70000, 80000, 90000, 100000, 100000, 100000, 100000,
            100000, 100000, 100000, 100000, 100000, 100000, 100000, 100000, 100000, 100000, 100000, 100000, 100000,
            100000, 100000, 100000};
    public static int[] CHAR_LVUP_HP_ADD = new int[]{20, 20, 20, 20, 30, 30, 30, 40, 40, 50, 60, 70, 80, 80, 90, 90, 100, 120, 130, 150,
            160, 170, 180, 190, 200, 210, 220, 250, 300, 300, 300, 300, 300, 300, 300, 300, 300, 300, 300, 300, 300,
            300};

    /**
     * MOBHP, MOBDAM, MOBBOUNTY and MOBEXP each hold 20 entries lined up by index. For example,
     * index 7 gives 1000 HP, 10 damage, 130 bounty and 50 exp. The final keyword fixes only the
     * array reference, so elements stay writable, and MOBEXP is not final at all.
     */
    public final static int[] MOBHP = {140, 70, 150, 120, 150, 150, 60, 1000, 250, 500, 4000, 500, 600, 1000, 1500, 2000, 1000, 3500,
            1500, 5500};
    public final static int[] MOBDAM = {15, 10, 30, 25, 25, 25, 5, 10, 20, 40, 30, 40, 130, 30, 40, 100, 60, 160, 120, 200};
    public final static int[] MOBBOUNTY = {35, 20, 55, 40, 45, 50, 30, 130, 60, 65, 70, 75, 120, 85, 100, 120, 140, 160, 180, 200};
    public static int[] MOBEXP = {20, 10, 50, 25, 30, 40, 15, 50, 60, 70, 80, 100, 120, 130, 160, 180, 170, 210, 190, 220};
    /**
     * CHAR_WEAPONX and CHAR_WEAPONY are 11 x and y offsets lined up by index. For example, index 2
     * is (22, 25).
     */
    public final static int[] CHAR_WEAPONX = {-2, -6, 22, 21, 19, 22, 10, -2, -2, 5, 19};
    public final static int[] CHAR_WEAPONY = {9, 22, 25, 17, 26, 37, 36, 49, 50, 52, 36};

    /**
     * This table lines up index for index with csDlgFromType, and both hold 69 entries. An entry
     * added to one needs its partner in the other, or later indexes shift out of step.
     */
    public final static int[] csDlgFromNPCIndex = {0, 0, 0, 0, 0, 0, 0, 0, 0, 2,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 2, 0, 1, 0, 4, 0, 3, 0, 6,
            0, 2, 0, 5, 0, 4, 0, 1, 0, 3,
            0, 0, 0, 5, 0, 4, 0, 3, 0, 2,
            0, 2, 0, 1, 0, 0, 0, 0, 0, 3,
            0, 3, 0, 0, 2, 1, 3, 2, 2};
    public final static int[] csDlgFromType = {0, 0, 0, 1, 0, 1, 0, 0, 0, 1,
            0, 0, 2, 0, 2, 3, 0, 0, 1, 2,
            1, 2, 1, 2, 1, 2, 1, 2, 1, 2,
            1, 2, 1, 2, 1, 2, 1, 2, 1, 2,
            1, 2, 1, 2, 1, 2, 1, 2, 1, 2,
            1, 2, 1, 2, 4, 0, 4, 0, 1, 2,
            1, 2, 0, 1, 2, 1, 2, 1, 2};

    public final static String[] menu_3 = {"New game", "Continue", "Introduction", "More games", "About", "Exit"};
    /**
     * CMVIBRATEX and CMVIBRATEY hold four offset pairs lined up by index. currentCmVibrate starts
     * at -1, which no index into them can equal.
     */
    static int[] CMVIBRATEX = {-1, 2, 1, -2};
    static int[] CMVIBRATEY = {-3, 2, -1, 1};
    static int currentCmVibrate = -1;

    static boolean bRun = true;
    public static int menuSelected = 0;
    public static int languageSelected = 0;
    public static int skyColor = -12747037;
    public static String currentCheatString = "";
    public static int xRau1 = (int) (-22);
    public static int xRau2 = (int) (18);
    public static int xRau3 = (int) (-10);
    public static int yRau1 = (int) (-19);
    public static int yRau2 = (int) (-12);
    public static int yRau3 = (int) (-26);

    public static boolean canStrongJump = false;
    public static boolean canDoubleJump = false;
    public static boolean canUseFiTieu = false;
    public static boolean canUnderground = false;
    public static boolean canUseBike = false;
    public static boolean canDoubleDam = false;
    public static boolean canUnderwater = false;
    public static boolean canWaterRun = false;
    public static boolean canXaya = false;
    public static boolean canGot5000 = false;
    public static boolean canKillTonic = false;
    public static boolean canGirlReceiveQuest = false;
    public static boolean canGirlFollow = false;
    public static boolean canTripleJump = false;
    public static boolean canFiTieu2 = false;
    public static boolean canRunFast = false;
    public static boolean canWaterStand = false;
    public static boolean canInvisible = false;
    public static boolean canKillSumo = false;
    public static boolean isCompleteGame = false;
    public static boolean cmtoChar = true;

    public static boolean cutScreen = false;
    public static int csStep = (int) (0);
    public static String[] csText = {""};
    public static int csTick = 0;
    public static int currentHelpMap = (int) (-1);
    public static int helpDir = 1;
    public static boolean followChar = false;
    public static int girlMap = -1;
    public static int seperatorY;
    static int[] b = new int[9];
    static int k = 0;

    public static int tnHP;
    public static int tnMaxHP;
    public static int tnDam;

    public static boolean showTNHPBar = false;

    public static boolean paintBG;
    public static boolean paintCmdBar;

    public static String menu2[] = {"1. Kich hoat", "2. Nhap ma kich hoat"};

    public static int nCount = 10;

    private static int wShopItem;
    private boolean isKeyItemScr = false;
    /**
     * The static block below sets only indexes 1 to 3. Index 0 keeps Java's default of 0.
     */
    static int[] weaponlvRquire = new int[4];

    static {
        weaponlvRquire[1] = 10;//weapon lv 2
        weaponlvRquire[2] = 15;//weapon lv 3
        weaponlvRquire[3] = 20;//weapon lv 4
    }


    /**
     * The 11 values read the same from either end, since entry i equals entry 10 - i. Stepping
     * through forward or backward gives the same sequence. isborderColor holds equal values in a
     * separate array, so a change here does not reach it.
     */
    static int[] bsborderColor = {12281360, 13859359, 15439166, 16693877, 16765346, 16777215, 16765346, 16693877,
            15439166, 13859359, 12281360};

    static String dauso[][] = {{"", "", "", "", "", ""}, {"", "", "", ""}};
    /**
     * Row lengths match smsItemName and dauso: row 0 has 6 entries and row 1 has 4. An item added
     * to a row needs its name, price and dauso entry at the same position.
     */
    static int[][] bsitemPrice = {{200, 600, 1500, 200, 600, 1200},
            {0, 0, 0, 0},
    };

    static String[][] smsItemName = {
            {"BinhHP_Nho(50)", "BinhHP_Vua(50)", "BinhHP_To(30)", "BinhMP_Nho(50)",
                    "BinhMP_Vua(30)", "BinhMP_To(50)"},
            {"KiemTre", "ThuyLinhKiem", "HoaGiacKiem", "LongGiaoKiem"},
    };
    public static boolean isAbout = false;

    public static int mobCount;

    private boolean isKeyBuyScr;

    public static int xMsgDlg;
    public static int yMsgDlg;

    public static String msginfo[];

    public static int upMap, upX, upY;
    /**
     * These arrays stay null until allocated, as do the other mob, mt, nj, npc, pt and splash
     * arrays below.
     */
    public static int[] wsX, wsY, wsState, wsF;
    public static String msgcmd1, msgcmd2;
    public static int msgdlgType, msgtem, msgyL;
    public static int tickMsg;
    public static boolean mtLockRun;
    public static int ptCount;
    public static int[] ptF;
    public static int splashScrStat;
    public static int pigBozzF, pigBozzH, pigBozzP1, pigBozzP2, pigBozzP3, pigBozzX, pigBozzY, pigBozzW, pigBozzAct, pigBozzDir,
            pigBozzVx, pigBozzHP, pigBozzMaxHP, pigBozzDam, pigBozzP4, pigBozzShowHPBar;
    private static int iContinue = (int) (-1);

    public static int smDefXPart[];

    public static int mtCount;

    public static int[] mobDir;
    public static int[] mobF;
    public static int[] mobH;
    public static int[] mobHP;
    public static int[] mobID;
    public static boolean mobNotRespawn;
    public static int[] mobP1;
    public static int[] mobP2;
    public static int[] mobP3;
    public static int[] mobPlace;
    public static int[] mobR1;
    public static int[] mobR2;
    public static int[] mobR3;
    public static int[] mobR4;
    public static int[] mobShowHPBarTime;
    public static int mobSpawnInterval;
    public static boolean[][] mobSpawnMark;
    public static int[][] mobSpawnX;
    public static int[][] mobSpawnY;
    public static int[] mobTotalHP;
    public static int[] mobTypeIndex;
    public static int[] mobW;
    public static int[] mobX;
    public static int[] mobY;
    public static int moneyPosX;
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
    public static boolean mtSCRun;
    public static int mtSCRunX;
    public static int[] mtType;
    public static int[] mtVx;
    public static int[] mtVy;
    public static int[] mtWp;
    public static int[] mtX;
    public static int[] mtY;
    public static int musStep;
    public static int nLineToShow;
    public static int nStepToShow;
    public static int[] njAct;
    public static int[] njBF;
    public static int[] njBU;
    public static int njCount;
    public static int[] njDir;
    public static int[] njHP;
    public static int[] njLF;
    public static int[] njLeft;
    public static int[] njP1;
    public static int[] njP2;
    public static int[] njRight;
    public static int[] njShowHP;
    public static int[] njSpwX;
    public static int[] njSpwY;
    public static int[] njType;
    public static int[] njVxB;
    public static int[] njVxL;
    public static int[] njVyB;
    public static int[] njVyL;
    public static int[] njXB;
    public static int[] njXL;
    public static int[] njYB;
    public static int[] njYL;
    public static int notifyState;
    public static int npcCount;
    public static int npcInRange;
    public static int[] npcType;
    public static int[] npcX;
    public static int[] npcY;
    public static final String price = "15.000\u00c4\u2018";
    public static int[] ptP1;
    public static int[] ptP2;
    public static int[] ptStat;
    public static int[] ptType;
    public static int[] ptValue;
    public static int[] ptVx;
    public static int[] ptVy;
    public static int[] ptX;
    public static int[] ptY;
    static int px;
    public static int pxh;
    static int py;
    public static int scr;
    public static int scrr;
    public static int[] smDXPart;
    public static int[][] smDXPartAttack;
    public static int[][] smDXPartRun;
    public static int[][] smDXPartStand;
    public static int[] smDYPart;
    public static int[][] smDYPartAttack;
    public static int[][] smDYPartRun;
    public static int[][] smDYPartStand;
    public static int[] smDefYPart;
    public static int[] smXPart;
    public static int[] smYPart;
    public static int[] splashDir;
    public static int[] splashF;
    public static int[] splashState;
    public static int[] splashX;
    public static int[] splashY;
    public static int tick;
    public static int totalMoney;
    public static int[][] triggerActivateTypes;
    public static int[][] triggerCSs;
    public static int[][] triggerPara1s;
    public static int[][] triggerPara2s;
    public static int triggerStep;
    static int w;
    public static int delay = 40;
    private static int iTouchAnalog = -1;
    private static int iFire = -1;
    private static int iGong = -1;
    private static int iMenu = -1;
    public static int size = 24;
    static int loadPercent = 0;
    static int loadYPos = 0;
    public static int[] listMobTypeToLoad = null;
    public static int[] isborderColor = {12281360, 13859359, 15439166, 16693877, 16765346, 16777215, 16765346, 16693877,
            15439166, 13859359, 12281360};
    /**
     * isitemName, isitemCount and isitemRestore line up by index with 6 entries each. For example,
     * index 1 has a count of 2 and a restore value of 400.
     */
    static String[] isitemName = {"B\u00ecnh HP nh\u1ecf", "B\u00ecnh HP v\u1eeba", "B\u00ecnh HP to",
            "B\u00ecnh MP nh\u1ecf", "B\u00ecnh MP v\u1eeba", "B\u00ecnh MP to"};
    public static int[] isitemCount = {5, 2, 1, 5, 2, 1};
    public static int[] isitemRestore = {100, 400, 1000, 100, 200, 300};
    /**
     * mapPrice, mapAvailable, xTeleport and yTeleport all hold 19 entries lined up by index, so a
     * new entry is needed in all four. For example, index 0 gives price 50 at teleport point (62,
     * 17).
     */
    public static final int[] mapPrice = {50, 60, 70, 80, 90, 70, 100, 120, 150, 180, 220, 250, 300, 320, 350, 370, 390, 420, 450};
    /**
     * All 19 flags start false, because Java zeroes new boolean arrays.
     */
    public static boolean[] mapAvailable = new boolean[19];
    public static final int[] xTeleport = {62, 52, 17, 4, 8, 12, 14, 5, 1, 2, 3, 2, 2, 2, 2, 1, 2, 3, 1};
    public static final int[] yTeleport = {17, 9, 12, 9, 10, 5, 9, 7, 12, 11, 4, 11, 8, 9, 7, 6, 11, 16, 8};
    public static int countMus = -1;
    public static String[] textBMus = {"Play", "Buy full version", "Exit"};
    public static int indexPaintBuy = 0;
    public static final String[] npcName = {"Quy S\u00c6\u00b0 Ph\u00e1\u00bb\u00a5",
            "L\u00c3\u00a2m S\u00c6\u00b0 Ph\u00e1\u00bb\u00a5"};
    /**
     * This table has one row per entry of npcName, two in each.
     */
    public static final String[][] npcQuestOver = {{"I'm busy now!!"},
            {"You got my final Shuriken skill, no more skill for you...just go and training"}};
    public static final String[] npcGoldNotEnough = {"Haizz..not enougt gold"};
    /**
     * Each entry pairs with the same index in quest_MobQuantityToKill, so both tables must keep 18
     * entries. Every 100 here pairs with a quantity of 0. 100 is past the 20 entries of MOBHP and
     * its sibling tables, so it must never be used as an index into them.
     */
    public static final int[] quest_MobTypeToKill = {1, 7, 100, 100, 6, 100, 100, 13, 100, 15, 100, 100, 18, 17, 10, 100, 100, 100};
    public static final int[] quest_MobQuantityToKill = {10, 2, 0, 0, 20, 0, 0, 15, 0, 20, 0, 0, 70, 50, 30, 0, 0, 0};
    /**
     * NPCDX and NPCDY are six offset pairs lined up by index. For example, index 5 is (-2, -1).
     */
    public static final int[] NPCDY = {0, 0, 0, -3, -6, -1};
    public static final int[] NPCDX = {0, 0, 0, 0, 1, -2};
    public static String[] menur = {"1. Tiep tuc", "2. Kich hoat", "3. Nhap ma kich hoat"};
    public static boolean isQC = true;
    private boolean isTranMsgDia;
    int nPlay;
    String enterCode = "";
}
