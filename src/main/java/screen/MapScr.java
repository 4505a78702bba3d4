package screen;

import com.melsarix.ninjakid.MainActivity;

import inappPurchase.AndroidInappBilling;

import java.io.InputStream;

import javax.microedition.lcdui.Image;

import lib.GMath;
import lib.IAction;
import lib.MyStream;
import lib.Out;
import lib.Rms;
import lib.mGraphics;
import lib.mSystem;

import lib2.mFont;

import lib3.CRes;

import main.GameCanvas;
import main.GameMidlet;

import menu.MenuLeft;
import menu.MenuMain;

import model.CText;
import model.GRes;

import popup.MapPopup;

/**
 * Holds the game's shared constants and state as static fields, so every screen reads and writes
 * the same single copy. The field me holds a reference to an instance.
 * <p>
 * Holds the map screen's shared images, dialog geometry and data tables as static fields. Nothing
 * here is set until initStatic runs, so it must be called before any of these fields is read.
 * <p>
 * Static fields hold the game state that loadGameState restores from one flat sequence of ints.
 * The c* and g* groups are restored as separate blocks.
 * <p>
 * All state is static, so only one map and its mates, houses and texts are held at a time; each
 * load replaces the arrays of the previous one.
 * <p>
 * All state is static and kept in parallel arrays. The mob arrays are indexed by mob slot and the
 * mt arrays by mate index, so every array in a group must cover the highest index used.
 * <p>
 * Map screen state, kept in static parallel arrays indexed by mob or nj slot.
 * <p>
 * Paints the map layer, NPCs, bosses, potions, splash effects and overlay screens from shared
 * static state.
 * <p>
 * Map gameplay state held entirely in static fields: camera, character, girl companion, shop,
 * scripted cut screens and the script step interpreter.
 */
public class MapScr extends MyScreen {

	/**
	 * The ids are strings so their leading zeros survive. As an int literal, 009 would not even
	 * compile, because a leading zero makes Java read the number as octal and 9 is not an octal
	 * digit.
	 */
	public final static String gameID = "009";
	public final static String host = "";
	public final static String from = "003";
	private final static int MOB_ATTKINTERVAL = 30;
	private final static int MOB_STANDWAITINTERVAL = 35;
	private final static int MPLOST_UNDERGROUND = 1;
	private final static int MPLOST_INVISIBLE = 1;
	public final static int MPLOST_WATERRUN = 3;
	public final static int MPLOST_DOUBLEJUMP = 3;
	private final static int MPLOST_XAYA = 1;

	public final static int WALK_TO_MAP_FIRST = 1;
	public final static int ALREADY_FINISH_QUEST = 0;
	public final static int BUSY_ANOTHER_QUEST = 1;
	public final static int WORKING_QUEST = 2;

	/**
	 * Screen ids are unique only within the group a caller uses. WAITSCR and GAMESCR are both 1,
	 * SMSNOTIFYSCR and LOADSCR are 2, SPLASHSCR and CODESCR are 4, and SHOWINFO and ITEMSCR are 8.
	 * A test for one of these also matches its partner, and a switch cannot list both as case
	 * labels.
	 */
	public final static int WELCOMESCR = 0;
	public final static int WAITSCR = 1;
	public final static int SMSNOTIFYSCR = 2;
	public final static int GAMESCR = 1;
	public final static int LOADSCR = 2;
	public final static int MENUSCR = 3;
	public final static int SPLASHSCR = 4;
	public final static int CODESCR = 4;
	public final static int PAUSESCR = 5;
	public final static int MAPSCR = 6;
	public final static int MSGSCR = 7;
	public final static int SHOWINFO = 8;
	public final static int ITEMSCR = 8;
	public final static int BUYSCR = 9;
	public final static int MUSSCR = 10;
	public final static int HELPSCR = 11;
	public final static int CREDITSCR = 12;
	public final static int REGSCR = 13;
	public final static int RECANVAS = 14;
	public final static int ABOUTSCR = 190;
	public final static int LANGUAGESCR = 19;
	/**
	 * These protected ids also share values with public ones: SENDOKSCR equals PAUSESCR (5),
	 * SENDFAILSCR equals MAPSCR (6) and STARTGAME equals MSGSCR (7).
	 */
	protected final static int SENDOKSCR = 5;
	protected final static int SENDFAILSCR = 6;
	protected final static int STARTGAME = 7;
	/**
	 * Colors are written as 0xRRGGBB with no alpha byte, the form Graphics.setColor takes.
	 */
	public final static int BACKGROUNDDARK = 0xB3E150;
	public final static int BACKGROUNDLIGHT = 0xEAEAEA;
	public final static int FONTBLACK = 0x6D6D6D;
	public final static int FONTTITLE = 0x032E58;
	public static final int FONTWHITE = 0xFFFFFF;
	public static Object currentScreen;
	public static String currentInfo;

	// game bitmask information for map path
	public static final int T_EMPTY = 0;
	/**
	 * Each tile flag is a distinct power of two, so flags combine with | and are tested with &.
	 * For example, T_TREE | T_LEAF is 272, and 272 & T_LEAF is nonzero. T_EMPTY is 0, so emptiness
	 * must be tested with == rather than &.
	 */
	public static final int T_LEFT = 4;
	public static final int T_TOP = 2;
	public static final int T_RIGHT = 8;
	public static final int T_TREE = 16;
	public static final int T_WATERFALL = 32;
	public static final int T_TOPFALL = 128;
	public static final int T_LEAF = 256;
	public static final int T_OUTSIDE = 512;
	public static final int T_DOWN1PIXEL = 1024;
	public static final int T_BRIDGE = 2048;
	public static final int T_UNDERWATER = 4096;
	public static final int T_SOLIDGROUND = 8192;
	// character actions
	public static final int NOTHING = -1;
	/**
	 * A_NOTHING is 0 while NOTHING just above is -1, so the two are not interchangeable.
	 */
	public static final int A_NOTHING = 0;
	public static final int A_STAND = 1;
	public static final int A_RUN = 2;
	public static final int A_JUMP = 3;
	public static final int A_FALL = 4;
	public static final int A_ATTK1 = 5;
	public static final int A_DEADFLY = 6;
	public static final int A_INJURE = 7;
	public static final int A_SIT = 8;
	/**
	 * A_WATERDOWN and A_WATERSTAND share the value 12, so an action check cannot tell them apart.
	 * Values 9 and 10 are not assigned to any action here.
	 */
	public static final int A_WATERDOWN = 12;
	public static final int A_WATERRUN = 11;
	public static final int A_WATERSTAND = 12;
	public static final int A_BEFOREUNDERGRD = 13;
	public static final int A_UNDERGRD = 14;
	public static final int A_AFTERUNDERGRD = 15;
	public static final int A_UNDERWATERRUN = 16;
	public static final int A_UNDERWATERSTAND = 17;
	public static final int A_BIKESTAND = 18;
	public static final int A_BIKERUN = 19;
	public static final int A_BIKEFALL = 20;
	public static final int A_BIKEJUMP = 21;
	public static final int A_DEAD = 22;
	public static final int A_TRANSFORM = 23;
	public static final int A_FASTATTACK = 24;
	// shop information
	public final static int BUY_PURCHASE = 8;
	public final static int BUY_OK = 7;
	// item effect information
	public final static int CHEAT_ALL = 7;
	// mobAct
	public final static int MA_DEADFLY = 1;
	/**
	 * Mob action codes start at 1. A zero left in a newly allocated mobAct entry matches none of
	 * them.
	 */
	public final static int MA_WALK = 2;
	public final static int MA_STANDWAIT = 3;
	public final static int MA_ATTACK = 4;
	public final static int MA_INHELL = 5;
	public final static int MA_INJURE = 6;
	public final static int MA_SPRINT = 7;
	public final static int MA_HELLFOREVER = 8;
	public final static int MA_INJUREFLY = 9;
	// weapon information
	public final static int NJ_ARCHER = 0;
	public final static int NJ_JAVELLIN = 1;
	public final static int NJ_SWORD = 2;
	private final static int NJ_SPEAR = 3;
	/**
	 * Each R weapon is its base weapon plus 4: NJ_ARCHER 0 maps to NJ_RARCHER 4, NJ_JAVELLIN 1 to
	 * 5, and NJ_SWORD 2 to 6.
	 */
	private final static int NJ_RARCHER = 4;
	private final static int NJ_RJAVELLIN = 5;
	private final static int NJ_RSWORD = 6;
	// NPC information
	public final static int DLG_TYPE_TALK_BOTTOM = 0;
	public final static int DLG_TYPE_HELP_TOP = 1;
 
	// mob information
	public final static int MOB_SINGLEEYE = 0;
	/**
	 * Mob types run from 0 to 19 with no gaps, so an array of twenty entries indexed by mob type
	 * covers every one.
	 */
	public final static int MOB_SNAIL = 1;
	public final static int MOB_BLUEBAT = 2;
	public final static int MOB_SINGLELEG = 3;
	public final static int MOB_CRAZYFROG = 4;
	public final static int MOB_SPIDER = 5;
	public final static int MOB_BUTTERFLY = 6;
	public final static int MOB_DUMMMY = 7;
	public final static int MOB_FISH = 8;
	public final static int MOB_GUARD = 9;
	public final static int MOB_REDFISH = 10;
	public final static int MOB_ZOOMBIE = 11;
	public final static int MOB_RET = 12;
	public final static int MOB_YELLOWBAT = 13;
	public final static int MOB_RAT = 14;
	public final static int MOB_SPEARMAN = 15;
	public final static int MOB_REDBEE = 16;
	public final static int MOB_SCORPION = 17;
	public final static int MOB_REDFLOWER = 18;
	public final static int MOB_DEADFLOWER = 19;
	// quest start
	public final static int QUEST_STRONGJUMP = 0;
	/**
	 * Quest ids cover 0..16 exactly once, though FITIEU2 (12) and TRIPLEJUMP (11) are listed out
	 * of order. An array indexed by quest id needs seventeen slots.
	 */
	public final static int QUEST_FITIEU = 1;
	public final static int QUEST_UNDERGROUND = 2;
	public final static int QUEST_PROTECT_GIRL = 3;
	public final static int QUEST_DOUBLE_DAM = 4;
	public final static int QUEST_UNDERWATER = 5;
	public final static int QUEST_XAYA = 6;
	public final static int QUEST_5000MONEY = 7;
	public final static int QUEST_KILLTONIC = 8;
	public final static int QUEST_GIRL_FOLLOW = 9;
	public final static int QUEST_GIRL_TO_MIEU = 10;
	public final static int QUEST_FITIEU2 = 12;
	public final static int QUEST_TRIPLEJUMP = 11;
	public final static int QUEST_FAST_RUN = 13;
	public final static int QUEST_WATERSTAND = 14;
	public final static int QUEST_INVISIBLE = 15;
	public final static int QUEST_KILLSUMO = 16;
	// quest receive
	public final static int RECEIVE_QUEST_PROTECT_GIRL = 11;
	public final static int RECEIVE_QUEST_FITIEU = 5;
	public final static int RECEIVE_QUEST_STRONGJUMP = 3;
	public final static int RECEIVE_QUEST_DOUBLE_DAM = 13;
	public final static int RECEIVE_QUEST_WATERSTAND = 34;
	public final static int RECEIVE_QUEST_UNDERGROUND = 9;
	public final static int RECEIVE_QUEST_UNDERWATER = 14;
	public final static int RECEIVE_QUEST_XAYA = 16;
	public final static int RECEIVE_QUEST_5000 = 18;
	public final static int RECEIVE_QUEST_KILLTONIC = 22;
	public final static int RECEIVE_QUEST_GIRLFOLLOW = 24;
	public final static int RECEIVE_QUEST_INVISIBLE = 20;
	public final static int RECEIVE_QUEST_GIRL_TO_MIEU = 26;
	public final static int RECEIVE_QUEST_FITIEU2 = 30;
	public final static int RECEIVE_QUEST_FASTRUN = 32;
	public final static int RECEIVE_QUEST_TRIPLE_JUMP = 28;
	public final static int RECEIVE_QUEST_KILLSUMO = 36;
	// quest finish
	public final static int FINISH_QUEST_FITIEU = 6;
	public final static int FINISH_QUEST_STRONGJUMP = 4;
	public final static int FINISH_QUEST_UNDERWATER = 15;
	public final static int FINISH_QUEST_KILLSUMO = 35;
	public final static int FINISH_QUEST_XAYA = 17;
	public final static int FINISH_QUEST_DOUBLE_DAM = 12;
	public final static int FINISH_QUEST_KILLTONIC = 23;
	public final static int FINISH_QUEST_GIRL_FOLLOW = 25;
	public final static int FINISH_QUEST_UNDERGROUND = 10;
	public final static int FINISH_QUEST_5000 = 19;
	public final static int FINISH_QUEST_TRIPLE_JUMP = 27;
	public final static int FINISH_QUEST_INVISIBLE = 21;
	public final static int FINISH_QUEST_FITIEU2 = 29;
	public final static int FINISH_QUEST_WATERSTAND = 33;
	public final static int FINISH_QUEST_FASTRUN = 31;
	// messages
	public final static int CHAR_DIE = 5;
	public final static int CHAR_LVUP = 6;
	// teleport
	public final static int CONFIRM_TELEPORT = 2;
	public final static int CURRENT_IN_THIS_MAP = 3;
	public final static int NOT_ENOUGH_MONEY_TELEPORT = 4;
	// cutscene information
	public final static int CS_ARR = 5;
	public final static int CS_CMMOVEDOWN = 12;
	public final static int CS_CMMOVELEFT = 14;
	public final static int CS_ENDGAME=33;
	public final static int CS_CMFREE = 8;
	public final static int CS_CMTOCHAR = 7;
	public final static int CS_CMSETCM = 9;
	public final static int CS_CMSETCMTO = 10;
	public final static int CS_CMSETCMTOPIGBOZZ=11;
	
	public final static int CS_CMTOMATE = 23;
	public final static int CS_CMTOGIRL=31;
	public final static int CS_GIRLRUN=32;
	public final static int CS_FINISH_GIRL_TO_MIEU=30;
	public final static int CS_CMTOSUMO = 27;
	public final static int CS_UNLOCKSUMOBOZZ = 28;
	public final static int CS_TO_MENUSCR = 29;
	public final static int CS_OPENSEABOZZWALL = 22;
	public final static int CS_GET_BIKE_LICENSE = 21;
	public final static int CS_LOADLEVEL = 17;

	public final static int CS_TEXT = 15;
	public final static int CS_GIRLFOLLOW=19;
	public final static int CS_EGIRLFOLLOW=20;
	public final static int CS_LOCKTNBOZZ = 25;
	public final static int CS_TNBOZZRUNAWAY = 24;
	public final static int CS_OPENTNWALL = 26;
	public final static int CS_REGISTER_ARR_TO_NPC = 18;
	public final static int CS_KP = 1;
	public final static int CS_KR = 2;
	public final static int CS_EARR = 6;
	public final static int CS_E = 3;
	public final static int CS_DLG = 4;
	public final static int CS_MATERUN=16;
	protected final static int BLUEREQUIRE = 8;
	/**
	 * Trigger codes 1..10 are all distinct, so each can be its own switch case.
	 */
	public final static int TG_CX_OVER = 1;
	public final static int TG_CX_OVERCM = 4;
	public final static int TG_CX_BELOW = 6;
	public final static int TG_START = 2;
	public final static int TG_END = 3;
	public final static int TG_PIGBOZZ_DIE = 5;
	public final static int TG_TNBOZZ_DIE1 = 8;
	public final static int TG_SEABOZZ_DIE = 7;
	public final static int TG_SUMOBOZZ_DIE = 9;
	public final static int TG_ANTIHACK = 10;
	public static boolean chitlast;
	static String RMSStr;
	public static MapScr me;
	public static int gscmdBarY;
	private static int bx;
	public static boolean endMusScr;
	public static boolean isGong;
	public static int cx;
	public static int cy;
	public static int cvx;
	public static int cvy;
	public static int dogX;
	public static int dogY;
	public static int mateInRange;
	/**
	 * Each cell is a signed byte, so any value read from it lies in -128..127.
	 */
	public static byte[] map;

	public static int dogDir, dogL, dogR;
	/**
	 * String[] dlgChainInfo[] declares a two-dimensional array, the same as String[][]. A bracket
	 * written after the name adds a dimension to the type.
	 */
	public static String[] dlgChainInfo[];
	public static boolean isReg;
	public static int lvPosX;
	public static int expBarW;

	public static int[] m_bdirUpDown;
	public static int m_biCount;
	public static String[] instruction;
	static boolean isMoto;
	public static boolean ginrange;
	public static int csCurrent;
	public static boolean killSumoBozz;
	public static boolean isSumoBozz;
	public static int hpBarY, hpBarW,
			hpBarH, hpBarX;
	private static int indexMenu;
	private static int indexItemScr;
	private static byte indexContinue;
	static int bsxL;
	static int bsselected;
	public static int[][] csActs, csParas;
	public static int iCount;

	public static int[] dmP1, dmP2;
	public static int dmCount;
	public static int currentDlgStep;

	private static int indexShopItemOk;
	private static int indexShopItemClose;
	public static Image imgBGTouch;
	public static Image imgIconMana;
	public static Image imgIconHP;
	private static int indexIconHP;
	private static int indexIconMana;
	public static Image imgB;
	public static Image imgTitleItem;
	public static int dx;
	public static Image[] imgTouchFire;
	public static Image imgBgAvatar;

	public static Image imgDlg;
	public static Image imgBgTitleShop;
	public static Image imgBox;
	public static Image imgCloud;

	public static Image imgLogo;

	public static boolean isPointerRelease;
	public static int dlgX;
	private static int hDialog;

	static boolean[] fiByGirl;
	public static int helpPosX;
	public static int helpPosY;
	public static final String cheatRegCode = "12456";
	public static final String cheatAllAbility = "1984";
	public static final String cheatLevelUp = "1982";
	public static final String cheatMoney = "1983";
	public static final String cheatBigDam = "38305";
	public static final String cheatBigHP = "30538";
	public static final String cheatShowTime = "8463";
	public static final String cheatUnlockMap = "1981";
	public static final String cheatRecoverCode = "99999";

	static boolean isPointerDown;
	static boolean isPointerClick;

	public static int dlgFocusX;
	public static int dlgFocusY;
	public static int dlgRunX;
	public static int dlgRunY;
	public static int dlgW;

	/**
	 * Image[] imgDust[] is Image[][] for the same reason.
	 */
	public static Image[] imgDust[];
	public static Image[] imgFiTieu;
	public static Image imgWaterfall;
	public static Image imgSun;
	public static Image imgBK;

	public static Image imgWaterflow;
	public static boolean ccurrentQuestBKPick; 

	public static int logoF;

	public static int gforceRun;
	public static boolean killedTnBozz;
	public static boolean killedSeaBoss;
	public static boolean isTnBozz;
	public static boolean lockTn;

	// character, girl and mate data
	public static int[][][] CharInfo, GirlInfo, MateInfo;
	public static int girlHPBarY;
	public static int houseCount;
	public static String[] flyTextString;
	public static int[][] csCheckPoints, cscmPoints;
	public static int dlgActionType;
	public static boolean bigPanel;
	public static int IH;
	private static int hShopItem;

	// Static state of MapScr and the tables of monster, NPC, quest, item and menu data,
	// plus a few instance fields.

    public static final String name = "Ninja School";
    public static final String rmsPrefix = "NINJASCHOOL";
    public static boolean showNotify = false;
    /**
     * This array stays null until allocated, so reading it first throws.
     */
    public static boolean tileLoaded[];
    public static int context = 0;
    public static long starttime;
    public static int playtime;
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

    /**
     * NJBOUNTY, NJDAM, NJEXP and NJMAXHP line up by index with 7 entries each, as do NJ_BODYDX,
     * NJ_BODYDY and NJ_LEGDX. For example, index 3 gives 300 bounty, 100 damage, 240 exp and 3000
     * max HP. These four are not final, so any code can replace them at run time.
     * <p>
     * NJBOUNTY, NJDAM and NJEXP are parallel tables indexed by ninja type, so all three must keep
     * the same length.
     */
    public static int[] NJBOUNTY = new int[]{150, 180, 180, 300, 350, 380, 500};
    public static int[] NJEXP = new int[]{150, 140, 120, 240, 280, 290, 300};

    /**
     * Rows 4 to 6 repeat rows 0 to 2 here, in NJ_BODYDY and in NJ_LEGDX. Editing one row leaves
     * its twin unchanged.
     */
    public final static int[][] NJ_BODYDX = {{-5, -2}, {-2, -4}, {0, -5}, {-6, -6}, {-5, -2}, {-2, -4}, {0, -5}};
    public final static int[][] NJ_BODYDY = {{5, 8}, {3, 3}, {0, 0}, {4, 4}, {5, 8}, {3, 3}, {0, 0}};
    public final static int[] NJ_LEGDX = {1, -2, 1, 1, 1, -2, 1};

    public static int smleft;
    public static int smright;
    public static int smbp1, smbp2;
    public static int smbact;
    public static int smbdir;

    public static int sbact;

    public static int smbvx, smbvy;

    public static int wButton;

    public static int sbdir;

    public static int smbAttkDam = 500;

    public static int smbw = 60, smbh = 60;
    public static int sbp1;
    public static int sbAttkDam = 20;

    public static int sbw = 50, sbh = 60;

    public static int sbleft;


    public static int sbright;

    public static int currentTrigger = 10;

    public static boolean trigger = false;
    public static int sunX, sunY;
	// bike
    public static int currentBike = -1;
	// box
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
    private int iTouchIconHP = -1;
    private static int yShopItem;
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
     * <p>
	 * Indexed by mobID. The loaders reach ID 19, so each of these tables needs at least 20
	 * entries.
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
	// language choose
    public static int languageSelected = 0;
    public static int skyColor = -12747037;
    public static String currentCheatString = "";
    public static int xRau1 = -22;
    public static int xRau2 = 18;
    public static int xRau3 = -10;
    public static int yRau1 = -19;
    public static int yRau2 = -12;
    public static int yRau3 = -26;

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

    /** cutscreen*/
    public static boolean cutScreen = false;
    public static int csStep = 0;
    public static String[] csText = {""};
    public static int csTick = 0;
    public static int currentHelpMap = -1;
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

    public static int upMap, upX, upY;
    /**
     * These arrays stay null until allocated, as do the other mob, mt, nj, npc, pt and splash
     * arrays below.
     */
    public static int[] wsY, wsState, wsF;
    public static int tickMsg;
    public static boolean mtLockRun;
    public static int ptCount;
    public static int[] ptF;
    public static int splashScrStat;
    public static int pigBozzP2;
    private static int iContinue = -1;

    public static int mtCount;
    public static int[] mobF;
    public static int[] mobH;
    public static int[] mobHP;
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
    public static int[] mobTotalHP;
    public static int[] mobTypeIndex;
    public static int[] mobW;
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
    public static int delay = 40;
    private static int iTouchAnalog = -1;
    private static int iFire = -1;
    private static int iGong = -1;
    private static int iMenu = -1;
    // size of tile
    public static int size = 24;
    // % đang load
    static int loadPercent = 0;
    static int loadYPos = 0;
	/**
	 * Positions in this list are the first index of imgMob, mobSpawnX, mobSpawnY and mobSpawnMark.
	 */
    public static int[] listMobTypeToLoad = null;
    public static int[] isborderColor = {12281360, 13859359, 15439166, 16693877, 16765346, 16777215, 16765346, 16693877,
            15439166, 13859359, 12281360};
    /**
     * isitemName, isitemCount and isitemRestore line up by index with 6 entries each. For example,
     * index 1 has a count of 2 and a restore value of 400.
     */
    static String[] isitemName = {"B\u00ecnh HP nh\u1ecf", "B\u00ecnh HP v\u1eeba", "B\u00ecnh HP to",
            "B\u00ecnh MP nh\u1ecf", "B\u00ecnh MP v\u1eeba", "B\u00ecnh MP to"};
    /**
     * The lengths of isitemCount and mapAvailable fix how many saved ints each array takes. Both
     * must be allocated before loadGameState, and their lengths must match the ones used when the
     * save was written, or every later field shifts.
     */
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

	public static boolean cInvisible;
	public static int ccurrentQuest;
	public static int ccurrentQuestP1;
	public static int cexp;
	public static int chh;
	public static int clevel;
	public static int cmaxMP;
	public static String cmd2;
	public static int cwp;
	public static int cwplv;
	public static int cwpt;
	public static boolean cxaya;
	public static int[] dmFType;
	public static int[] dmStat;
	public static int[] dmValue;
	public static int[] dmVx;
	public static int[] dmVy;
	public static int[] dmX;
	public static int[] dmY;
	public static int gcurrentAttack;
	public static int gwpt;
	public static int gx;
	public static int gy;
	static int hh;
	static int hw;
	public static int level;
	public static int[] m_bact;
	public static int[] m_bvx;
	public static int[] m_bvy;
	public static int[] m_by;
	public static int[] mobAct;
	public static int pigBozzH;
	static int h2d3;
	static int h3d4;
	static int hd3;
	static int hd6;
	public static int[] NJDAM = {20, 30, 40, 100, 80, 120, 200};

	// Marks the interstitial ad as done once it has been closed
	/**
	 * This closes the interstitial shown before the shop opens; only isQC is set here.
	 * <p>
	     * Marks isQC when performed.
	 */
	public static class IActionClosedAD implements IAction {
		@Override
		public void perform() {
			MapScr.isQC = true;
		}
	}

	public MapScr() {
		isDeviceTouch = true;
		initStatic();
		GameCanvas.systemGc();
		w = GameCanvas.w;
		h = GameCanvas.h;
		Out.printLine("ha  =          " + h);
		System.out.println("ha1  =          " + h);
		hw = w / 2;
		hh = h / 2;
		wd3 = w / 3;
		hd3 = h / 3;
		w2d3 = w * 2 / 3;
		h2d3 = h * 2 / 3;
		w3d4 = w * 3 / 4;
		h3d4 = h * 3 / 4;
		wd6 = w / 6;
		hd6 = h / 6;
		isReg = loadReg2() == 1;
		doPreValidate();
		doCheck();
		// menu2 must hold at least two entries by now, since its second entry is centred on
		// screen.
		dx = (hw - (mFont.tahoma_7_white.getWidth(menu2[1]) >> 1));
		IH = mFont.tahoma_7_white.getHeight() + 6;
		String countStr = loadRMSString("countBuy");
		// parseInt throws on a stored value that is not numeric.
		if (countStr != null) countBuy = Integer.parseInt(countStr);
		// The count grows on every construction and is written back at once.
		countBuy ++;
		indexPaintBuy = 0;
		saveRMSString("countBuy", countBuy+"");
	}

	/**
	 * Integer.MIN_VALUE stays negative, since its negation overflows.
	 */
	public static int abs(int a) {
		return (a <= 0) ? -a : a;
	}

	public static void activateDiamond(int x, int y, int vx, int vy, int value) {
		int dmID = 0;
		// The first slot with dmStat 0 is reused. When every slot is busy, the diamond is silently
		// dropped.
		for (dmID = 0; dmID < dmCount; dmID++) {
			if (dmStat[dmID] == 0) {
				break;
			}
		}
		if (dmID != dmCount) {
			dmX[dmID] = x;
			dmY[dmID] = y;
			dmVx[dmID] = vx;
			dmVy[dmID] = vy;
			dmStat[dmID] = 1;
			dmValue[dmID] = value;
			// Values below 160 map to frame type 0, values 160 to 599 to type 1, and 600 or more
			// to type 2.
			if (value < 160) {
				dmFType[dmID] = 0;
			} else if (value < 600) {
				dmFType[dmID] = 1;
			} else {
				dmFType[dmID] = 2;
			}
		}
	}

	public static void activatePotion(int x, int y, int vx, int vy, int value,
			int type) {
		int potID = 0;
		// Same slot reuse as the diamonds: when no potion slot is free, nothing is spawned.
		for (potID = 0; potID < ptCount; potID++) {
			if (ptStat[potID] == 0) {
				break;
			}
		}
		if (potID != ptCount) {
			ptX[potID] = x;
			ptY[potID] = y;
			ptVx[potID] = vx;
			ptVy[potID] = vy;
			ptStat[potID] = 1;
			ptValue[potID] = value;
			ptType[potID] = type;
			// Values below 100 map to frame 0, values 100 to 199 to frame 1, and 200 or more to
			// frame 2.
			if (value < 100) {
				ptF[potID] = 0;
			} else if (value < 200) {
				ptF[potID] = 1;
			} else {
				ptF[potID] = 2;
			}
		}
	}

	public static void addExp(int i) {
		cexp += i;
		// Only one level is gained per call. Any surplus exp is dropped when cexp resets to 0.
		// clevel must be at least 1, and the require table must cover clevel - 1.
		if (cexp > CHAR_LVUP_EXP_REQUIRE[clevel - 1]) {
			cexp = 0;
			clevel++;
			cdam += CHAR_LVUP_DAM_ADD[clevel - 2];
			cdamFi += 2;
			cmaxHP += CHAR_LVUP_HP_ADD[clevel - 2];
			cHP = cmaxHP;
			cMP = cmaxMP;
			startFlyText("level-up", 2, cx, cy - ch, 0, -2);
			setMessage(6);
			// The damage shown is cdam + (cdam >> 2) * (cwplv + 1). With cdam 40 and cwplv 1 that
			// is 40 + 10 * 2 = 60.
			setString(CText.addExp[1]
					+ clevel
					+ '\n'
					+ "HP: "
					+ cmaxHP
					+ '\n'
					+ CText.addExp[2]
					+ (cdam + (cdam >> 2) * (cwplv + 1)));
			scr = 7;
		} else {
			startFlyText("+" + i, 2, cx, cy - ch, 0, -2);
		}
		paintCmdBar = true;
	}

	private static void attackChar(int njid) {
		if (abs(cy - njYL[njid]) < 5 && abs(cx - njXL[njid]) < 30) {
			// njType indexes NJDAM, so it must stay within 0..6.
			injureChar(NJDAM[njType[njid]], njDir[njid]);
		}
	}

	public static void attackCloseMob() {
		// Quest 11 counts only hits landed while the vertical speed is nonzero.
		if (ccurrentQuest == 11 && cvy != 0) {
			ccurrentQuestP1++;
			if (ccurrentQuestP1 >= 20)
				startNotify("Th\u00c3\u00a0nh c\u00c3\u00b4ng 20 hit!");
			else
				startNotify("Hit: " + ccurrentQuestP1);
		}
		// cdam must be at least 2, or the modulo divides by zero. With cdam 20 the base damage is
		// 20 to 29. With a base of 25 and cwplv 1 it becomes 25 + 12 = 37, and cxaya doubles that
		// to 74.
		int dam = cdam + (GameCanvas.gameTick % (cdam >> 1));
		dam += (dam >> 1) * cwplv;
		if (cxaya) {
			dam <<= 1;
		}
		int idx = 0;
		if (cwpt != 1) {
			// A straight-down fall turns into a small hop when swinging.
			if (cvy > 0 && cvx == 0) {
				cvy = -2;
			}
			int mob = findMobInCharRange();
			chitlast = false;
			if (mob != -1) {
				chitlast = true;
				injureMob(mob, dam, -cdir);
				startSplash(mobX[mob], mobY[mob] - (mobH[mob] >> 1), cdir);
				startFlyText("-" + dam, 0, mobX[mob], mobY[mob]
						- mobH[mob], 0, -2);
				if (cvy > 0) {
					cvy = -6;
				}
				vibrateCamera();
			}
			// At most one box is knocked per swing. The ninja loop below likewise stops at the
			// first ninja hit.
			for (idx = 0; idx < m_bcount; idx++) {
				if (abs(cy - chh - m_by[idx]) < 20
						&& abs(cx + (cdir << 4) - m_bx[idx]) < 24) {
					m_bact[idx] = 2;
					m_bvx[idx] = cdir << 3;
					startSplash(m_bx[idx], m_by[idx] - 12, cdir);
					vibrateCamera();
					break;
				}
			}
			if (isPigBozz && abs(cy - pigBozzY) < 30
					&& abs(cx + (cdir << 4) - pigBozzX) < 40) {
				// The splash and damage text appear only when injurePigBozz returns false.
				if (!injurePigBozz(dam, -cdir)) {
					startSplash(cx + ((pigBozzX - cx) >> 1), cy - 12,
							cdir);
					startFlyText("-" + dam, 0, pigBozzX, pigBozzY - pigBozzH,
							0, -2);
				}
				vibrateCamera();
			}
			for (idx = 0; idx < njCount; idx++) {
				if (abs(cy - njYL[idx]) <= 12
						&& abs(cx + (cdir << 4) - njXL[idx]) < 24) {
					injureNinja(idx, dam, -cdir);
					startSplash(njXL[idx], njYL[idx] - 15, cdir);
					startFlyText("-" + dam, 0, njXL[idx], njYL[idx] - 28, 0,
							-2);
					vibrateCamera();
					break;
				}
			}
			if (isSeaBozz && abs(cy - (sby - 40)) < 30
					&& abs(cx + (cdir << 4) - sbx) < 40) {
				if (!injureSeaBozz(dam, -cdir)) {
					startSplash(cx + ((sbx - cx) >> 1), cy - 12, cdir);
					startFlyText("-" + dam, 0, sbx, sby - sbh, 0, -2);
				}
				vibrateCamera();
			}
			if (isTnBozz) {
				if (abs(cy - mtY[0]) < 5
						&& abs(cx + (cdir << 4) - mtX[0]) < 30) {
					injureTnBozz(dam, cdir);
				}
				vibrateCamera();
			}
			if (isSumoBozz) {
				if (abs(cy - (smby - 30)) < 30
						&& abs(cx + (cdir << 4) - smbx) < 30) {
					injureSumoBozz(dam, cdir);
				}
				vibrateCamera();
			}
		} else {
			// With weapon type 1 the character throws instead of striking. The throw inherits the
			// character's horizontal speed and doubles the vertical one.
			startFiTieu(cx + (cdir << 3), cy - 12, (cdir << 3)
					+ cvx, cvy << 1, false);
		}
	}

	public static void attackCloseMobIntoSky() {
		int mob = findMobInCharRange();
		chitlast = false;
		if (mob != -1) {
			chitlast = true;
			startSplash(mobX[mob], mobY[mob] - (mobH[mob] >> 1), cdir);
			mobAct[mob] = MA_INJUREFLY;
			mobP1[mob] = -8;
			vibrateCamera();
		}
	}

	public static void attackGCloseMob() {
		if (gwpt != 1) {
			// The girl's damage is a flat twice cdam, with no random or weapon bonus.
			int dam = (cdam << 1);
			int mob = findMobInGirlRange();
			if (mob != -1) {
				injureMob(mob, dam, -gdir);
				startSplash(mobX[mob], mobY[mob] - (mobH[mob] >> 1), gdir);
				startFlyText("-" + dam, 0, mobX[mob], mobY[mob]
						- mobH[mob], 0, -2);
			}
			if (isPigBozz && abs(gy - pigBozzY) < 30
					&& abs(gx + (gdir << 4) - pigBozzX) < 40) {
				if (!injurePigBozz(dam, -gdir)) {
					startSplash(gx + ((pigBozzX - gx) >> 1), gy - 12,
							gdir);
					startFlyText("-" + dam, 0, pigBozzX, pigBozzY - pigBozzH,
							0, -2);
				}
			}
			for (int idx = 0; idx < njCount; idx++) {
				if (gy == njYL[idx]
						&& abs(gx + (gdir << 4) - njXL[idx]) < 24) {
					injureNinja(idx, dam, -gdir);
					startSplash(njXL[idx], njYL[idx] - 15, gdir);
					startFlyText("-" + dam, 0, njXL[idx], njYL[idx] - 28, 0,
							-2);
					break;
				}
			}
		} else {
			int x = (gdir << 3);
			// The throw aims at the character's height. For gdir 1 and cy - gy = -40: x = 8, y =
			// -5, so vy = 8 - 8 - 5 = -5.
			int y = (cy - gy) >> 3;
			startFiTieu(gx + (gdir << 3), gy - 12, x, x - 8 + y, true);
		}
	}

	public static void bikeAttackCloseMob() {
		int mob = findMobInCharRange();
		// Only mobs in act 2 or 3 take the fixed 2 bike damage.
		if (mob != -1 && (mobAct[mob] == MA_WALK || mobAct[mob] == MA_STANDWAIT)) {
			int dam = 2;
			injureMob(mob, dam, -cdir);
			startSplash(mobX[mob], mobY[mob] - (mobH[mob] >> 1), cdir);
			startFlyText("-" + dam, 0, mobX[mob], mobY[mob] - mobH[mob],
					0, -2);
		}
	}

	public static boolean charInPigSeeRange() {
		// Act 14 hides the character from the pig as well as invisibility does.
		return (!cInvisible && cact != A_UNDERGRD && abs(cy - pigBozzY) < 30 && abs(cx
				- pigBozzX) < 200);
	}

	private void checkBluetooth() {

	}

	private static void checkCharConflictPigBozz() {
		if (isPigBozz && cvy >= 4 && abs(cx - pigBozzX) < 30
				&& abs(cy - (pigBozzY - 25)) < 5) {
			// Bounces off the pig's top. A fall speed of 8 becomes -4.
			cvy = -(cvy >> 1);
			cvx = cdir << 3;
			cp1 = 0;
		}
	}

	private static void checkCharFallToBox() {
		for (int idx = 0; idx < m_bcount; idx++) {
			if (m_bact[idx] != 4 && abs(cx - m_bx[idx]) < 20
					&& m_by[idx] > cy && m_by[idx] - 24 <= cy) {
				cvx = 0;
				cvy = 0;
				cy = m_by[idx] - 24;
				cact = A_STAND;
				cwp = -1;
				currentBox = idx;
				// A box in act 11 sinks 4 pixels under the landing.
				if (m_bact[idx] == 11) {
					startWaterSplash(m_bx[idx], m_by[idx] - 10);
					m_by[idx] += 4;
					m_bvy[idx] += 4;
				}
				break;
			}
		}
	}

	private static void checkCharInAttkRange() {
		if (sbp1 == 0 && abs(cx - (sbx - 40)) < 30) {
			sbp1 = 0;
			sbact = 4;
			sbdir = (sbx < cx) ? 1 : -1;
		}
	}

	public static void checkCharInNJAttakRange(int idx) {
		if (abs(cy - njYL[idx]) <= 24
				&& abs(njXL[idx] + (njDir[idx] << 3) - cx) < 25
				&& (njType[idx] == 6 || njType[idx] == 2 || njType[idx] == 3)) {
			njP2[idx] = njP1[idx] = 0;
			njAct[idx] = 4;
		}
	}

	public static void checkCharInNJSeeRange(int idx) {
		if (!cInvisible && abs(njXL[idx] - cx) < 100
				&& abs(njYL[idx] - cy) < 20) {
			switch (njType[idx]) {
			case 0:
			case 1:
			case 4:
			case 5:
				// Types 0, 1, 4 and 5 turn and attack on the spot.
				njDir[idx] = (njXL[idx] >= cx) ? -1 : 1;
				njP1[idx] = njP2[idx] = 0;
				njAct[idx] = 4;
				break;
			case 2:
			case 3:
			case 6:
				// Types 2, 3 and 6 rush to a point 10 pixels short of the character. The direction
				// is set before the target is clamped to the patrol bounds njLeft..njRight.
				njP2[idx] = cx;
				if (njXL[idx] < cx) {
					njP2[idx] -= 10;
				} else {
					njP2[idx] += 10;
				}
				njDir[idx] = (njP2[idx] >= cx) ? -1 : 1;
				njAct[idx] = 7;
				njVxL[idx] = (njDir[idx] << 3);
				if (njP2[idx] < njLeft[idx]) {
					njP2[idx] = njLeft[idx];
				}
				if (njP2[idx] > njRight[idx]) {
					njP2[idx] = njRight[idx];
				}
				break;
			}
		}
	}

	private static void checkCharInjureToBox() {
		for (int idx = 0; idx < m_bcount; idx++) {
			// Pushes the character 20 pixels out of the box. Act 4 boxes block but do not move,
			// and the loop keeps checking the rest.
			if (abs(cx - m_bx[idx]) < 20 && abs(m_by[idx] - cy) < 4) {
				cvx = 0;
				if (cx < m_bx[idx]) {
					cx = m_bx[idx] - 20;
				} else {
					cx = m_bx[idx] + 20;
				}
				if (m_bact[idx] != 4) {
					m_bact[idx] = 2;
					m_bvx[idx] = (-cdir) << 1;
					return;
				}
			}
		}
	}

	private static void checkCharRunToBox() {
		for (int idx = 0; idx < m_bcount; idx++) {
			if (abs(cx - m_bx[idx]) < 20 && m_by[idx] == cy) {
				cvx = 0;
				if (cx < m_bx[idx]) {
					cx = m_bx[idx] - 20;
				} else {
					cx = m_bx[idx] + 20;
				}
				// Only the first movable box touched is shoved.
				if (m_bact[idx] != 4) {
					m_bact[idx] = 2;
					m_bvx[idx] = cdir << 2;
					return;
				}
			}
		}
	}

	public static void checkGirlCanAttack() {
		int idx;
		// Priority is mobs, then ninjas, then a throw toward the character. gwpt 0 means melee and
		// 1 means throw.
		for (idx = 0; idx < mobCount; idx++) {
			if (mobAct[idx] != MA_INHELL && abs(mobY[idx] - gy) < 20
					&& abs(mobX[idx] - gx) < 40) {
				gdir = (mobX[idx] > gx) ? 1 : -1;
				gact = A_ATTK1;
				gwpt = 0;
				gp1 = 0;
				gp2 = 0;
				return;
			}
		}
		for (idx = 0; idx < njCount; idx++) {
			if (njAct[idx] != 5 && njYL[idx] == gy
					&& abs(njXL[idx] - gx) < 40) {
				gdir = (njXL[idx] > gx) ? 1 : -1;
				gact = A_ATTK1;
				gwpt = 0;
				gp1 = 0;
				gp2 = 0;
				return;
			}
		}
		// The throw is used only when the character is over 25 pixels away on a different height
		// and in act 5.
		if (abs(cx - gx) > 25 && cy != gy && cact == A_ATTK1) {
			gdir = (cx > gx) ? 1 : -1;
			gact = A_ATTK1;
			gwpt = 1;
			gp1 = 0;
			gp2 = 0;
		}
	}

	private static void checkGirlInRange() {
		if (girlMap == level && gact == A_STAND && cy == gy
				&& abs(cx - gx) < 30) {
			cmd2 = CText.talkto;
			paintCmdBar = true;
			ginrange = true;
		}
	}

	private static void checkMateInRange() {
		for (int idx = 0; idx < mtCount; idx++) {
			// A mate is picked only while mateInRange is -1, so it must be reset to -1 before a
			// new one can be found. The same holds for npcInRange below.
			if (mtAct[idx] == 1 && cy == mtY[idx]
					&& abs(cx - mtX[idx]) < 30 && mateInRange == -1) {
				cmd2 = CText.talkwith;
				paintCmdBar = true;
				mateInRange = idx;
				break;
			}
		}
	}

	private static void checkNPCInRange() {
		for (int idx = 0; idx < npcCount; idx++) {
			if (cy == npcY[idx] && abs(cx - npcX[idx]) < 30
					&& npcInRange == -1) {
				cmd2 = CText.talk;
				paintCmdBar = true;
				npcInRange = idx;
				break;
			}
		}
	}

	public static void click() {
		// Without internet isQC is set at once. Otherwise it is set only when the ad's close
		// callback runs.
		if (MainActivity.isInternetPresent) {
			MainActivity.instance.showInterstitial(new IActionClosedAD());
		} else isQC = true;
	}

	public static void clickMenuMain(int index) {
		Out.printLine("clickMenuMain: " + index);
		if (index == 0) {
			freeMenuScr();
			GameMidlet.isSaveGameToRMS = true;
			starttime = GameCanvas.getTime();
			loadGameScr(99);
		} else if (index == 1) {
			if (!CRes.loadSaveData()) {
				return;
			}
			freeMenuScr();
			// Fields are read in a fixed order, 15 values in all. A shorter array throws, and a
			// reordered save shifts every later field. If res is null, the game loads whatever
			// level is already held in the static.
			int[] res = toIntArr(Rms.loadRMS("ninjasave"));
			if (res != null) {
				int idx = 0;
				playtime = res[idx++];
				level = res[idx++];
				GameCanvas.gameTick = res[idx++];
				tutorial = res[idx++] == 1;
				totalMoney = res[idx++];
				mtLockRun = res[idx++] == 1;
				killedSeaBoss = res[idx++] == 1;
				killedTnBozz = res[idx++] == 1;
				killSumoBozz = res[idx++] == 1;
				followChar = res[idx++] == 1;
				gcurrentAttack = res[idx++];
				girlMap = res[idx++];
				currentBike = res[idx++];
				cwplv = res[idx++];
				canFiTieu2 = res[idx++] == 1;
			}
			GameMidlet.isLoadGameFromRMS = true;
			starttime = GameCanvas.getTime();
			loadGameScr(level);
		} else if (index == 2) {
			freeMenuScr();
			loadHelpScr();
		} else if (index == 3) {
			System.out.println("--------");
			loadLanguageScr();
		} else if (index == 5) {
			GameMidlet.instance.notifyDestroyed();
		}
		// This is a separate if, not part of the chain above, so every index other than 4 clears
		// isAbout.
		if (index == 4) {
			isAbout = true;
		} else {
			isAbout = false;
		}
	}

	public static Image[]          imgArrowHelp;

	public static void clickMsgCmd_1() {
		Out.printLine("clickMsgCmd_1");
		switch (msgdlgType) {
		case 1:
		case 3:
		case 4:
			scr = 6;
			break;
		case 2:
			// Equal money is also refused, so a teleport needs strictly more than its cost.
			if (msgtem >= totalMoney) {
				setMessage(4);
			} else {
				totalMoney -= msgtem;
				// Images are freed before loadGameScr so the old map's images are not held while
				// the new ones load.
				freeMapScr();
				freePauseScr();
				freeHalfGameScr();
				// Teleport points are in 24-pixel tiles; tile 10 becomes pixel 240. The spawn
				// point moves too.
				cspwx = cx = xTeleport[MapPopup.mpoint] * 24;
				cspwy = cy = yTeleport[MapPopup.mpoint] * 24;
				GameMidlet.isSaveGameToRMS = true;
				loadGameScr(MapPopup.mpoint);
			}
			break;
		case 5:
		case 6:
			freeMsgScr();
			scr = 1;
			break;
		case 8:
			// The purchase id is taken from the shop selection in bsselected, so it must still
			// hold that selection here.
			AndroidInappBilling.instance().purchase(GameCanvas.idPurchase[bsselected]);
			freeMsgScr();
			scr = 9;
			break;
		default:
			break;
		}
		paintCmdBar = true;
	}

	public static void clickMsgCmd_2() {
		Out.printLine("clickMsgCmd_2: " + msgdlgType);
		// Keys and movement are cleared first so the key that closed the dialog does not carry
		// into the game.
		GameCanvas.clearKeyPressed();
		resetMove();
		switch (msgdlgType) {
		case 2:
			scr = 6;
			break;
		case 7:
			scr = 9;
			break;
		case 8:
			freeMsgScr();
			scr = 9;
			break;
		default:
			break;
		}
		paintCmdBar = true;
	}

	private static void doAwardWhenKillMob(final int i) {
		addExp(MOBEXP[mobID[i]]);
		// mod is 0..19. 16..19 (4 of 20 ticks) drops a potion, 15 a bounty diamond, and all other
		// ticks two gold diamonds.
		int mod = GameCanvas.gameTick % 20;
		if (mod > 15) {
			activatePotion(mobX[i], mobY[i], -(mobDir[i] << 3), -5, mobAttkDam[i] << 2, (GameCanvas.gameTick + 1) % 2);
		} else if (mod == 15) {
			// A bounty of 5 gives 40 plus 0..9.
			activateDiamond(mobX[i], mobY[i], -(mobDir[i] << 2), -4, (mobBounty[i] << 3) + GameCanvas.gameTick % 10);
		} else {
			// mobID 7 gives (28 / 10 + 1) * 10 = 30 gold per diamond.
			int gold = ((mobID[i] << 2) / 10 + 1) * 10;
			activateDiamond(mobX[i], mobY[i], -(mobDir[i] << 1), -6, gold);
			activateDiamond(mobX[i], mobY[i], -(mobDir[i] << 4), -3, gold);
		}
		// -1 means no active quest and must be tested before it is used as an index.
		if ((ccurrentQuest != -1) && (quest_MobTypeToKill[ccurrentQuest] == mobID[i])) {
			ccurrentQuestP1++;
			startNotify(CText.MOB_NAME[quest_MobTypeToKill[ccurrentQuest]] + ": " + ccurrentQuestP1 + "#" + quest_MobQuantityToKill[ccurrentQuest]);
		}
		// The drop mob type is stored with 100 added, so 103 matches mobID 3. The percent is out
		// of ten tick values: 2 drops on ticks ending in 0 or 1.
		if ((mobID[i] == ccurrentQuestBKMobType - 100) && (GameCanvas.gameTick % 10 < ccurrentQuestBKPercent)) {
			startBK(mobX[i], mobY[i]);
			startLight(mobX[i], mobY[i] - 28);
		}
	}

	private void doCheck() {
		nPlay = 100;
		doClearNumber();
		doLoadRMS();
		GameCanvas.clearKeyHold();
		// doLoadRMS must run first, so that a changed device id overwrites the play count it
		// created.
		doCheckImei();
		doFoo();
	}

	private void doCheckImei() {
		String getimei = GameCanvas.getProperty("phone.imei");
		if (getimei == null || getimei.equals("")) {
			getimei = GameCanvas.getProperty("com.nokia.IMEI");
		}
		if (getimei != null && !getimei.equals("")) {
			IMEI = getimei;
		}
		final String getIm = getIM();
		if (getIm == null) {
			saveIM(IMEI);
		} else {
			// A stored id that differs from this device's resets the trial to 2 plays, makes a new
			// ID and clears registration.
			if (!getIm.equals(IMEI)) {
				nCount = 2;
				saveRMSnPlay(nCount);
				// For a non-negative time this gives a four-digit number from 1000 to 9598.
				final String temp = "TEAM PAY " + (int) (GameCanvas.getTime() % 8599L + 1000L);
				saveID(temp + "009003");
				saveIsReg(0);
			}
		}
	}

	private void doClearNumber() {
		if (enterCode.length() != 0) {
			enterCode = enterCode.substring(0, enterCode.length() - 1);
		}
	}

	private void doClickShopItem() {
		if (bsselectedRow == 0) {
			// Items 0-2 and 3-5 share separate caps. The sum is checked before the increment, so
			// 33+33+33 = 99 still allows one more, reaching 100.
			if (bstyle == 0 && (bsselected < 3 ? isitemCount[0] + isitemCount[1] + isitemCount[2] <= 99 : isitemCount[3] + isitemCount[4] + isitemCount[5] <= 99) && totalMoney >= bsitemPrice[bsselectedRow][bsselected]) {
				isitemCount[bsselected]++;
				totalMoney -= bsitemPrice[bsselectedRow][bsselected];
			}
		} else {
			// A weapon at or below the current weapon level is not sold again.
			if (cwplv >= bsselected) {
				setMessage(7);
				setString(CText.updateBuyScr[0]);
				msgyL = bsyL;
				scr = 7;
			} else if (clevel < weaponlvRquire[bsselected]) {
				setMessage(8);
				setString(CText.updateBuyScr[1] + weaponlvRquire[bsselected] + CText.updateBuyScr[2] + " Do you want buy ?");
				msgyL = bsyL;
				scr = 7;
			} else {
				// bstyle 0 pays with game money, any other value goes through in-app billing.
				if (bstyle == 0) {
					if (totalMoney >= bsitemPrice[bsselectedRow][bsselected]) {
						totalMoney -= bsitemPrice[bsselectedRow][bsselected];
						cwplv = bsselected;
						loadNewWeapon();
					} else {
						setMessage(8);
						setString("Not enough money: " + bsitemPrice[bsselectedRow][bsselected] + "$. You have only: " + totalMoney + "$. Let's go find more. Do you want buy ?");
						msgyL = bsyL;
						scr = 7;
						Out.printLine("aaaaaaaaaaaaaa: " + bsselected);
					}
				} else {
					AndroidInappBilling.instance().purchase(GameCanvas.idPurchase[bsselected]);
				}
			}
		}

	}

	private static void doEndDlgForChar() {
		Out.printLine("doEndDlgForChar: " + dlgActionType);
		switch (dlgActionType) {
		case 3:
			// -1 in ccurrentQuest means no quest. Even cases start a quest, reward cases set a can
			// flag and return to -1.
			ccurrentQuest = 0;
			ccurrentQuestP1 = 0;
			startNotify(CText.doEndDlgForChar[0]);
			break;
		case 4:
			canStrongJump = true;
			canDoubleJump = true;
			ccurrentQuest = -1;
			ccurrentQuestP1 = 0;
			startNotify(CText.doEndDlgForChar[1]);
			break;
		case 5:
			ccurrentQuest = 1;
			ccurrentQuestP1 = 0;
			startNotify(CText.doEndDlgForChar[2]);
			break;
		case 6:
			canUseFiTieu = true;
			ccurrentQuest = -1;
			ccurrentQuestP1 = 0;
			startNotify(CText.doEndDlgForChar[3]);
			break;
		case 8:
			startNotify(currentInfo);
			break;
		case 9:
			ccurrentQuest = 2;
			ccurrentQuestBKMobType = 103;
			ccurrentQuestBKPercent = 2;
			ccurrentQuestBKPick = false;
			startNotify(CText.doEndDlgForChar[4]);
			break;
		case 10:
			canUnderground = true;
			ccurrentQuest = -1;
			ccurrentQuestBKMobType = 0;
			ccurrentQuestBKPercent = 0;
			ccurrentQuestBKPick = false;
			startNotify(CText.doEndDlgForChar[5]);
			break;
		case 11:
			ccurrentQuest = 3;
			girlMap = 3;
			gx = 2808;
			gy = 216;
			gdir = -1;
			gact = A_STAND;
			gvx = 5;
			break;
		case 12:
			canDoubleDam = true;
			// cdam is doubled here once, and only in this case.
			cdam *= 2;
			ccurrentQuest = -1;
			ccurrentQuestBKMobType = 0;
			ccurrentQuestBKPercent = 0;
			ccurrentQuestBKPick = false;
			startNotify(CText.doEndDlgForChar[7]);
			break;
		case 13:
			ccurrentQuest = 4;
			ccurrentQuestP1 = 0;
			startNotify(CText.doEndDlgForChar[6]);
			break;
		case 14:
			ccurrentQuest = 5;
			ccurrentQuestBKPick = false;
			ccurrentQuestP1 = 0;
			ccurrentQuestBKPercent = 10;
			startNotify(CText.doEndDlgForChar[8]);
			break;
		case 15:
			ccurrentQuest = -1;
			canUnderwater = true;
			canWaterRun = true;
			startNotify(CText.doEndDlgForChar[9]);
			break;
		case 16:
			ccurrentQuest = 6;
			ccurrentQuestBKPick = false;
			ccurrentQuestBKPercent = 10;
			startNotify(CText.doEndDlgForChar[10]);
			break;
		case 17:
			ccurrentQuest = -1;
			canXaya = true;
			startNotify(CText.doEndDlgForChar[11]);
			break;
		case 18:
			ccurrentQuest = 7;
			ccurrentQuestP1 = 0;
			startNotify(CText.doEndDlgForChar[12]);
			break;
		case 19:
			canGot5000 = true;
			totalMoney += 5000;
			paintCmdBar = true;
			ccurrentQuest = -1;
			ccurrentQuestBKMobType = 0;
			ccurrentQuestBKPercent = 0;
			ccurrentQuestBKPick = false;
			startNotify(CText.doEndDlgForChar[13]);
			break;
		case 20:
			ccurrentQuest = 15;
			ccurrentQuestP1 = 0;
			ccurrentQuestBKPick = false;
			startNotify(CText.doEndDlgForChar[26]);
			break;
		case 21:
			canInvisible = true;
			ccurrentQuest = -1;
			ccurrentQuestP1 = 0;
			ccurrentQuestBKPick = false;
			startNotify(CText.doEndDlgForChar[27]);
			break;
		case 22:
			ccurrentQuest = 8;
			startNotify("Find Toniku");
			break;
		case 23:
			ccurrentQuest = -1;
			canKillTonic = true;
			startNotify(CText.doEndDlgForChar[14]);
			break;
		case 24:
			ccurrentQuest = 9;
			ccurrentQuestP1 = 0;
			startNotify(CText.doEndDlgForChar[15]);
			break;
		case 25:
			canGirlReceiveQuest = true;
			ccurrentQuest = -1;
			ccurrentQuestBKMobType = 0;
			ccurrentQuestBKPercent = 0;
			ccurrentQuestBKPick = false;
			startNotify(CText.doEndDlgForChar[16]);
			break;
		case 26:
			ccurrentQuest = 10;
			ccurrentQuestP1 = 0;
			followChar = true;
			startNotify(CText.doEndDlgForChar[17]);
			break;
		case 27:
			ccurrentQuest = -1;
			canTripleJump = true;
			ccurrentQuestP1 = 0;
			startNotify(CText.doEndDlgForChar[19]);
			break;
		case 28:
			ccurrentQuest = 11;
			ccurrentQuestP1 = 0;
			startNotify(CText.doEndDlgForChar[18]);
			break;
		case 29:
			canFiTieu2 = true;
			// Shifting by 2 multiplies the damage by 4, for example 5 becomes 20.
			cdamFi = cdamFi << 2;
			ccurrentQuest = -1;
			ccurrentQuestP1 = 0;
			startNotify(CText.doEndDlgForChar[21]);
			// Fills slots 0 and 1 with pt2 and pt3, so imgFiTieu must be loaded and hold at least
			// two entries.
			for (int i = 0; i < 2; i++) {
				imgFiTieu[i] = GameCanvas.loadImage("/c/pt" + (i + 2) + ".png");
			}
			break;
		case 30:
			ccurrentQuest = 12;
			ccurrentQuestP1 = 0;
			startNotify(CText.doEndDlgForChar[20]);
			break;
		case 31:
			canRunFast = true;
			ccurrentQuest = -1;
			ccurrentQuestP1 = 0;
			startNotify(CText.doEndDlgForChar[23]);
			break;
		case 32:
			ccurrentQuest = 13;
			ccurrentQuestP1 = 0;
			startNotify(CText.doEndDlgForChar[22]);
			break;
		case 33:
			canWaterStand = true;
			ccurrentQuest = -1;
			ccurrentQuestP1 = 0;
			startNotify(CText.doEndDlgForChar[25]);
			break;
		case 34:
			ccurrentQuest = 14;
			ccurrentQuestP1 = 0;
			startNotify(CText.doEndDlgForChar[24]);
			break;
		case 35:
			ccurrentQuest = -1;
			ccurrentQuestP1 = 0;
			ccurrentQuestBKPick = false;
			break;
		case 36:
			ccurrentQuest = 16;
			ccurrentQuestP1 = 0;
			ccurrentQuestBKPick = false;
			startNotify(CText.doEndDlgForChar[28]);
			break;
		}
		// A pending help arrow is shown once, then cleared by setting the map to -1.
		if (willShowHelpPosMap >= 0) {
			startArrowHelp(willShowHelpPosMap, willShowHelpPosX, willShowHelpPosY, willShowHelpPosNPC);
			willShowHelpPosMap = -1;
		}
	}

	/** Checks the four digits of the entered registration code. */
	private void doFinishNumber() {
		// A code shorter than four digits returns to state 0.
		if (this.enterCode.length() < 4) {
			scrr = 0;
		} else {
			b[1] = Integer.parseInt(enterCode.substring(0, 1));
			b[2] = Integer.parseInt(enterCode.substring(1, 2));
			b[3] = Integer.parseInt(enterCode.substring(2, 3));
			b[4] = Integer.parseInt(enterCode.substring(3, 4));
			// Order matters: b[5] uses the new b[8]. With b[5..8] = 1,2,3,4 the results are 7, 5,
			// 3 and 8.
			b[8] = (b[8] + b[7]) % 10;
			b[7] = (b[7] + b[6]) % 10;
			b[6] = (b[6] + b[5]) % 10;
			b[5] = (b[5] + b[8]) % 10;
			for (int i = 1; i < 8; i++) {
				if (b[i - 1] == b[i]) {
					if (b[i] == b[i] + 1) {
						ok2();
					} else {
						ok1();
					}
				} else {
					ok3();
				}
			}
		}
	}

	private void doFire() {
		if (cmd2.equals(CText.talk)) {
			startTalkToNPC(npcInRange);
		} else if (cmd2.equals(CText.talkwith)) {
			GameCanvas.clearKeyPressed();
			// The mate is turned to face the character.
			mtDir[mateInRange] = -cdir;
			startDialogChain(mtInfo[mateInRange], 0, mtX[mateInRange], mtY[mateInRange] - 44);
		} else if (cmd2.equals(CText.talkto)) {
			if (ginrange) {
				talkWithGirl();
			}
		} else if (cact == A_STAND) {
			cact = A_ATTK1;
			ccurrentAttack = 0;
			cp1 = 0;
			cvy = 0;
			// Clearing key 5 stops a held fire key from restarting the attack on the next tick.
			GameCanvas.keyPressed[5] = false;
			npcInRange = -1;
			mateInRange = -1;
			cmd2 = " ";
			paintCmdBar = true;
		} else if (cact == A_RUN) {
			cact = A_ATTK1;
			ccurrentAttack = 0;
			cp1 = 0;
			cvy = 0;
			GameCanvas.keyPressed[5] = false;
		} else if (cact == A_JUMP) {
			cact = A_ATTK1;
			ccurrentAttack = 0;
			cp1 = 0;
			GameCanvas.keyPressed[5] = false;
		} else if (cact == A_FALL) {
			// From state 4 an attack starts only once cvy is above 4.
			if (cvy > 4) {
				cact = A_ATTK1;
				cp1 = 0;
				ccurrentAttack = 0;
			}
		} else if (cact == A_ATTK1) {
			// Already attacking: the next attack is queued, not started.
			cnextAttack = true;
		}
	}

	private void doFoo() {
		scrr = loadReg();
	}

	public static void doGong() {
		if (cact == A_STAND && canXaya) {
			cact = A_TRANSFORM;
			cp1 = 0;
		}
	}

	/** Loads the remaining trial play count, creating it when none is stored. */
	private void doLoadRMS() {
		nCount = loadRMSnPlay();
		if (nCount == -1) {
			// -1 means no count is stored. nPlay is 100 when called from doCheck, so a first run
			// gets 10 plays.
			nCount = nPlay / 10;
			saveRMSnPlay(nCount);
			final String temp = "TEAM PAY " + (int) (GameCanvas.getTime() % 8599L + 1000L);
			saveID(temp + "009003");
			saveIsReg(0);
		}
	}

	private void doPreValidate() {}

	private void doSelectMenu() {
		// With no plays left the Play entry is absent and the menu indices shift down by one.
		if (selected == 0 && nCount > 0) {
			nCount--;
			saveRMSnPlay(nCount);
			scr = 4;
			loadSplashScr();
			GameCanvas.systemGc();
		}
		// nCount is decremented above, so using the last play also meets the nCount == 0 test here
		// and sets scrr to 2.
		if ((selected == 1 && nCount > 0) || (selected == 0 && nCount == 0)) {
			scrr = 2;
		}
		if ((selected == 2 && nCount > 0) || (selected == 1 && nCount == 0)) {
			RMSStr = getID();
			scrr = 4;
		}
	}

	private void doSelectNumber() {
		if (this.enterCode.length() < 4) {
			// Digits sit in a grid five wide: row 1, column 2 adds 7. At most four digits are
			// kept.
			this.enterCode += (ySelect * 5 + xSelect);
		}
	}

	private void doSendSMS() {
		String id = getID();
		if (id == null || id.equals("")) {
			// This ID uses the range 1000 to 8999, unlike the one built when the count is created.
			id = "TEAM PAY " + (GameCanvas.getTime() % 8000L + 1000L) + "009003";
			saveID(id);
		}
		scrr = 1;
		sendSMS(id, "", 0);
	}

	public static void exit() {
		bRun = false;
	}

	/**
	 * Find mob in attack area of char
	 */
	public static int findMobInCharRange() {
		// The attack box reaches 40 pixels ahead and 20 behind. Facing right at cx = 100 it spans
		// 80..140, and vertically from above the head down to 5 below the feet.
		int _x1 = cdir > 0 ? (cx - 20) : (cx - 40), _x2 = cdir > 0 ? (cx + 40) : (cx + 20);
		int _y1 = cy - ch - 15, _y2 = cy + 5;
		for (int i = 0; i < mobCount; i++) {
			// Mobs in state 5 are skipped.
			if (mobAct[i] == MA_INHELL) {
				continue;
			}
			if ((mobX[i] >= _x1 && mobX[i] <= _x2) && (mobY[i] >= _y1 && mobY[i] <= _y2)) {
				// The first mob found, the lowest index, wins, even if another is closer.
				return i;
			}
		}
		return -1;
	}

	/**
	 * Find mob in attack area of girl
	 */
	public static int findMobInGirlRange() {
		// Same box as for the character, taken from the girl's position, direction and height.
		int _x1 = gdir > 0 ? (gx - 20) : (gx - 40), _x2 = gdir > 0 ? (gx + 40) : (gx + 20);
		int _y1 = gy - gh - 15, _y2 = gy + 5;
		for (int i = 0; i < mobCount; i++) {
			if (mobAct[i] == MA_INHELL) {
				continue;
			}
			if ((mobX[i] >= _x1 && mobX[i] <= _x2) && (mobY[i] >= _y1 && mobY[i] <= _y2)) {
				return i;
			}
		}
		return -1;
	}

	public static void freeArrow() {
		imgArrow = null;
	}

	public static void freeArrowHelp() {
		imgArrowHelp = null;
		GameCanvas.systemGc();
	}

	public static void freeBike() {
		imgBike = null;
	}

	public static void freeBox() {
		imgBox = null;
	}

	public static void freeBuyScr() {
		// Tile images are reloaded after the shop images are freed, so leaving the shop keeps the
		// map drawable.
		GRes.freeImagePauseScr();
		bsimgWPT = null;
		GameCanvas.systemGc();
		loadTileImage();
	}

	public static void freeChar() {
		imgLeg = null;
		imgBody = null;
		imgHead = null;
		imgHeadXaya = null;
		imgWeapon = null;
		GameCanvas.systemGc();
	}

	public static void freeDiamond() {
		imgDiamond = null;
	}

	public static void freeDog() {
		imgDog = null;
	}

	public static void freeDust() {
		imgDust = null;
	}

	public static void freeFiTieu() {
		imgFiTieu = null;
	}

	public static void freeFullGameScr() {
		freeTilemap();
		freeNPC();
		freeBike();
		freeBox();
		freeRope();
		freeDiamond();
		freePigBozz();
		freeSeaBozz();
		freeMob();
		freeNj();
		freeMate();
		freeDog();
		freeArrow();
		freeDust();
		freeFiTieu();
		freeLight();
		freeSplash();
		freeWaterSplash();
		freeArrowHelp();
		freeChar();
	}

	public static void freeGirl() {
		imgGLeg = null;
		imgGBody = null;
		imgGHead = null;
		GameCanvas.systemGc();
	}

	public static void freeHalfGameScr() {
		// Unlike freeFullGameScr, this keeps the tilemap, character, diamonds, dust and effects.
		freeNPC();
		freeBike();
		freeBox();
		freeRope();
		freePigBozz();
		freeSeaBozz();
		freeMob();
		freeNj();
		freeMate();
		freeDog();
		freeArrow();
		GameCanvas.systemGc();
	}

	public static void freeItemScr() {
		imgBgTitleShop = null;
		imgTitleItem = null;
		imgCellShop = null;
		GRes.freeImagePauseScr();
	}

	/************************
	 * -- VAR -- *
	 ************************/
	// Splash effects
	public static Image imgSplash[];
	// Ninja
	public static Image imgNJLeg[], imgNJBody[][];
	// Mate
	public static Image imgMateHead[][];

	public static Image[] imgLight;
	public static Image[] imgRope;
	public static Image imgTitle;

	// tile
	public static Image img;

	public static Image[] imgPortion;
	public static int gw;

	/**
	 * The instance is created on the first call and reused afterwards.
	 */
	public static MapScr gI() {
		return me == null ? (me = new MapScr()) : me;
	}

	public static void freeLight() {
		imgLight = null;
	}

	public static void freeMapScr() {
		MapPopup.imgMap = null;
		MapPopup.imgMapX = null;
		GameCanvas.systemGc();
	}

	public static void freeMate() {
		imgMateHead = null;
	}

	public static void freeMenuScr() {
		imgTitle = null;
		// The touch menu over the menu screen goes with it.
		GameCanvas.menu = null;
		freeHalfGameScr();
	}

	public static void freeMob() {
		imgMob = null;
		GameCanvas.systemGc();
	}

	public static void freeMsgScr() {
		GRes.freeImagePauseScr();
	}

	public static void freeNPC() {
		imgNPC = null;
		GameCanvas.systemGc();
	}

	public static void freeNj() {
		imgNJLeg = null;
		imgNJBody = null;
		GameCanvas.systemGc();
	}

	/**
	 * The pause images are released before the tile image is loaded again.
	 */
	public static void freePauseScr() {
		GRes.freeImagePauseScr();
		loadTileImage();
	}

	public static void freePigBozz() {
		imgPigBozz = null;
		GameCanvas.systemGc();
	}

	public static void freePotion() {
		imgPortion = null;
	}

	public static void freeRope() {
		imgRope = null;
	}

	public static void freeSeaBozz() {
		imgSeabozz = null;
		GameCanvas.systemGc();
	}

	public static void freeSplash() {
		imgSplash = null;
	}

	public static void freeSumoBozz() {
		imgSumobozz = null;
		GameCanvas.systemGc();
	}

	public static void freeTilemap() {
		Out.printLine("freeTilemap");
		img = null;
		imgWaterfall = null;
		imgWaterflow = null;
		imgHouse = null;
		map = null;
		type = null;

		GameCanvas.systemGc();
	}

	public static void freeTnBozz() {
		freeMate();
	}

	public static void freeWaterSplash() {
		imgWS = null;
	}
	
	

	/**
	 * Reads the first four characters as single digits, so a shorter or non-numeric string throws.
	 * Example: "1234" gives e=7, f=5, g=3 and returns "8357"; the result is always four digits.
	 */
	public static String gen(String aSeri) {
		int a = Integer.parseInt(aSeri.substring(0, 1));
		int b = Integer.parseInt(aSeri.substring(1, 2));
		int c = Integer.parseInt(aSeri.substring(2, 3));
		int d = Integer.parseInt(aSeri.substring(3, 4));
		int e = (c + d) % 10;
		int f = (b + c) % 10;
		int g = (a + b) % 10;
		// The "" after the first digit makes the following terms concatenate rather than add.
		return (a + e) % 10 + "" + g + f + e;
	}

	public static String getBlueName() {
		// Returns null when loadRMS finds no record. The bytes are decoded with the platform
		// default charset.
		byte[] data = Rms.loadRMS("girl");
		return data != null ? new String(data) : null;
	}

	public static String getID() {
		byte[] data = Rms.loadRMS("xxx");
		return data != null ? new String(data) : null;
	}

	public static String getIM() {
		byte[] data = Rms.loadRMS("im");
		return data != null ? new String(data) : null;
	}

	public static String getPlatform() {
		byte[] data = Rms.loadRMS("lv");
		return data != null ? new String(data) : null;
	}
	
	/**
	 * Only acts while followChar is set. The target point is the character's x plus cdir<<5, which
	 * is 32 px ahead of the character. Branches that return leave gact and the velocities as they
	 * were.
	 */
	public static void girlDecideToDo() {
		if (followChar) {
			// The first two branches apply only when the character is at least 24 px higher. The
			// jump is stronger (-10 rather than -7) when the matching tile is one step further up.
			if (cy <= gy - 24 && tileTypeAt(gx, gy - 1, 2)) {
				gact = A_JUMP;
				gvx = 0;
				gvy = -7;
			} else if (cy <= gy - 24 && tileTypeAt(gx, gy - 25, 2)) {
				gact = A_JUMP;
				gvx = 0;
				gvy = -10;
			} else if (gx < cmx - 24 || gx > cmx + gsw + 24) {
				// girl is off screen horizontally: bring her back next to the character
				gdir = MapScr.cx + (cdir << 5) > gx ? 1 : -1;
				// Places her 24 px outside the visible edge on the character's side.
				int tempX = MapScr.cx > gx ? cmx - 24 : cmx + gsw + 24;
				int tempY = cy - 20;
				// She is moved only if the target spot does not match mask 8192. Otherwise she
				// walks toward the character when the tile ahead matches.
				if (!tileTypeAt(tempX, tempY, 8192)) {
					gx = tempX;
					gy = tempY;
					gact = A_FALL;
					gvx = 4;
					gvy = 3;
				} else if (tileTypeAt(gx + gdir * gw, gy, 2)) {
					gdir = MapScr.cx <= gx ? -1 : 1;
					gact = A_RUN;
					gvx = gdir * 12;
				}
			} else if (gy < cmy - 30 || gy > cmy + gsh + 30) {
				// girl is off screen vertically: drop her in at the screen edge
				gdir = MapScr.cx + (cdir << 5) <= gx ? -1 : 1;
				// She enters just above the top edge or at the bottom edge, on the character's x.
				int tempY = cy > gy ? cmy - 20 : cmy + gsh;
				gx = MapScr.cx;
				gy = tempY;
				gact = A_JUMP;
				gvx = gdir << 2;
				gvy = -4;
			} else if (abs(MapScr.cx + (cdir << 5) - gx) > (cact == A_ATTK1 ? 10 : 60)) {
				if (cy < gy) {
					if (!tileTypeAt(gx + gdir * 48, gy - 24, 2)) {
						boolean f_jump = false;
						// This checks 1 to 3 steps up. gvy becomes -8, -11 and -14 for the higher
						// steps.
						for (int j = 1; j <= 3; j++) {
							if (tileTypeAt(gx + gdir * 24, gy - j * 24, 2)) {
								gact = A_JUMP;
								gvx = gdir * 6;
								gvy = -5 - j * 3;
								f_jump = true;
								break;
							}
						}
						if (!f_jump) {
							if (tileTypeAt(gx + gdir * 48, gy - 2, 64)) {
								return;
							}
							if ((gy + 24 < pxh) && (!tileTypeAt(gx + gdir * 48, gy + 24, 2))) {
								int j = 1;
								// The scans stop after 5 steps, at pxh, or at a tile matching 64.
								while (j <= 5 && gy + j * 24 < pxh
										&& !tileTypeAt(gx + gdir * 24, gy + j * 24, 64)) {
									if (tileTypeAt(gx + gdir * 48, gy + j * 24, 2)) {
										gact = A_JUMP;
										gvx = gdir * 6;
										gvy = -4;
										f_jump = true;
										break;
									}
									if (tileTypeAt(gx + gdir * 24, gy + j * 24, 2)) {
										gact = A_JUMP;
										gvx = gdir * 4;
										gvy = -4;
										f_jump = true;
										break;
									}
									j++;
								}
								if (!f_jump)
									return;
							} else {
								gact = A_JUMP;
								gvx = gdir * 7;
								gvy = -4;
							}
						}
					} else {
						gact = A_JUMP;
						gvx = gdir * 5;
						gvy = -8;
					}
				} else if (cy > gy) {// co gach hoac le
					if (tileTypeAt(gx + gdir * gw, gy, 2)) {
						gdir = MapScr.cx <= gx ? -1 : 1;
						gact = A_RUN;
						gvx = gdir * cspeed;
					} else if (tileTypeAt(gx + gdir * 48, gy + 24, 2)) {
						gact = A_JUMP;
						gvx = gdir * 7;
						gvy = -5;
					} else {
						boolean f_jump = false;
						int j = 1;
						while (j <= 5 && gy + j * 24 < pxh
								&& !tileTypeAt(gx + gdir * 24, gy + j * 24, 64)) {
							if (tileTypeAt(gx + gdir * 24, gy + j * 24, 2)) {
								gact = A_JUMP;
								gvx = gdir * 4;
								gvy = -4;
								f_jump = true;
								break;
							}
							if (tileTypeAt(gx + gdir * 48, gy + j * 24, 2)) {
								gact = A_JUMP;
								gvx = gdir * 6;
								gvy = -4;
								f_jump = true;
								break;
							}
							j++;
						}
						if (!f_jump) {
							if (tileTypeAt(gx + gdir * 24, gy - 24, 2)) {
								gact = A_JUMP;
								gvx = gdir * 5;
								gvy = -7;
							} else if (tileTypeAt(gx + gdir * 48, gy - 24, 2)) {
								gact = A_JUMP;
								gvx = gdir * 6;
								gvy = -8;
							} else if (tileTypeAt(gx + gdir * 24, gy - 48, 2)) {
								gact = A_JUMP;
								gvx = gdir * 5;
								gvy = -11;
							} else {
								return;
							}
						}
					}
				} else {// cung do cao
					if (tileTypeAt(gx + gdir * gw, gy, 2)) {
						gdir = MapScr.cx + (cdir << 5) <= gx ? -1 : 1;
						gact = A_RUN;
						gvx = gdir * cspeed;
					}
				}
			} else {
				// She is close enough to the target point, so she stops moving toward it.
				gact = A_STAND;
			}
		}

	}

    public static int hMsgdlg;
    private static int[] indexTouchArrow;
    private static Image[][] imgTouchArrow;
    private static int[] indexTouchArrowSub;
    private static Image[][] imgTouchArrowSub;
    public static Image imgIconFire;
    public static Image[] imgHP;
    public static Image[] imgMana;
    public static Image[] imgButton;
    public static int hButton;
    public static Image imgIconDoiChieu;
    public static Image imgIconBienHinh;
    public static Image imgIconTanHinh;
    public static Image imgPopupSub;
    public static Image imgPopup;
    public static Image[] imgBgHP;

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

    // char elements
    public static int ch;
    // char counters use for motion
    public static int cp1;
    public static int cp2;
    public static int cf;
    // char's HP
    public static int cHP;
    // char's MP
    public static int cMP;
    // char's attribute
    public static int cmaxHP;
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
    //direction cua nhan vat chinh
    public static int cdir;
    public static int gh;
    // state of the girl
    public static int gact;
    // direction of the girl
    public static int gdir;
    public static int gshh;
    public static int gshw;
    // 2 counters of the girl
    public static int gp1, gp2;
    public static int gwp;
    // fitieu's status
    public static int[] fiTieuX, fiTieuY;
    public static int[] fiTieuVx, fiTieuVy;
    public static int[] fiTieuState;
    // mob's status
    public static int[] mobX, mobY;
    // used for updating act of the mob
    public static int[] mobP1;
    // direction of the mob
	// mob
    //-1: left, 1: right
    public static int[] mobDir;
    // attack range of the mobs
    public static int[] mobAttkRangeX;
    public static int[] mobAttkRangeY;
    // ninjas
	// Trạng thái của các quái NJ
    public static int[] njAct;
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
    // sumo boss
    public static int smbx, smby;
    public static int smbHP;
    // sea boss
    public static int sbx, sby;
    public static int sbHP;
    // show HP bar of the sea boss
    public static int seaBozzShowHPBar;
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
    public static int[] m_bdirLeftRight;
    public static int[] bX;
    public static int[] bY;
    public static int[] bVx;
    public static int[] bVy;
    public static int[] bState;
    public static int[] bDam;
    // buy screen
    static Image[] bsimgWPT;

    public static Image[][] imgArrow;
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
        cact = A_FALL;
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
            cact = A_DEADFLY;
            currentBike = -1;
        } else if (currentBike == -1) {
            if (cact != A_TRANSFORM) {
                cvx = dir << 2;
                cvy = -2;
                cp1 = cp2 = 0;
                cact = A_INJURE;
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
        gact = A_INJURE;
        startSplash(gx, gy - 12, -gdir);
        startFlyText("-" + dam, 0, gx, gy - gh, 0, -2);
    }

    public static boolean injureMob(int mob, int dam, int dir) {
        boolean flag = false;
        // Only mobs in act 2, 3, 4 or 9 take damage; any other act ignores the hit and returns
        // false. The result is true only on a kill.
        if ((mobAct[mob] == MA_WALK) || (mobAct[mob] == MA_STANDWAIT) || (mobAct[mob] == MA_ATTACK) || (mobAct[mob] == MA_INJUREFLY)) {
            mobHP[mob] -= dam;
            if (mobHP[mob] <= 0) {
                mobHP[mob] = 0;
                mobP1[mob] = -5;
                // On death the mob is thrown away from the hit eight pixels per unit of dir, e.g.
                // dir 1 gives -8, and starts with upward speed -5.
                mobP2[mob] = -(dir << 3);
                mobP3[mob] = 0;
                mobShowHPBarTime[mob] = 0;
                mobAct[mob] = MA_DEADFLY;
                doAwardWhenKillMob(mob);
                flag = true;
            } else {
                // A mob in act 9 keeps its act and only has its counter pushed back by 7 instead
                // of being switched to the hurt act 6.
                if (mobAct[mob] == MA_INJUREFLY) {
                    mobP1[mob] -= 7;
                    mobDir[mob] = dir;
                } else {
                    mobP1[mob] = 0;
                    mobDir[mob] = dir;
                    mobAct[mob] = MA_INJURE;
                    mobF[mob] = 3;
                }
            }
        }
        return flag;
    }

    public static boolean injureMobFiTieu(int mob, int fiTieu, int dam) {
        boolean flag = false;
        if ((mobAct[mob] == MA_WALK) || (mobAct[mob] == MA_STANDWAIT) || (mobAct[mob] == MA_ATTACK)) {
            // mob 9 facing the fitieu reflects it
            if ((mobID[mob] == 9) && (fiTieuVx[fiTieu] * mobDir[mob] < 0)) {
                mobAct[mob] = MA_ATTACK;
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
                    mobAct[mob] = MA_DEADFLY;
                    doAwardWhenKillMob(mob);
                    flag = true;
                } else {
                    mobP1[mob] = 0;
                    // The hurt mob faces against the fitieu's travel: a fitieu moving left turns
                    // it to 1.
                    mobDir[mob] = (fiTieuVx[fiTieu] < 0) ? 1 : -1;
                    mobAct[mob] = MA_INJURE;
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
        if ((mobAct[mob] == MA_WALK) || (mobAct[mob] == MA_STANDWAIT) || (mobAct[mob] == MA_ATTACK)) {
            mobHP[mob] -= dam;
            if (mobHP[mob] <= 0) {
                mobHP[mob] = 0;
                mobP1[mob] = -5;
                mobP2[mob] = -(dir << 3);
                mobP3[mob] = 0;
                mobShowHPBarTime[mob] = 0;
                mobAct[mob] = MA_DEADFLY;
                flag = true;
            } else {
                mobP1[mob] = 0;
                mobDir[mob] = dir;
                mobAct[mob] = MA_INJURE;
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
        return (cact != A_DEADFLY)
                && !cInvisible
                && (cact != A_UNDERGRD)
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
        return (gact != A_UNDERGRD)
                && (gx >= left)
                && (gx <= right)
                && (gy >= top)
                && (gy <= bottom);
    }

    public static boolean isPointer(int x, int y, int width, int height) {
        if (!(isPointerDown || isPointerClick)) {
            return false;
        }
        if (px >= x && px <= x + width) {
            if (py >= y && py <= y + height) {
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
        // A char already riding keeps a bike on the listed maps. It becomes slot 0 on the char's
        // tile and keeps the char's facing.
        if (currentBike != -1) {
            hasBike = 1;
        }
        if (((mapId == 0) || (mapId == 1) || (mapId == 7) || (mapId == 5) || (mapId == 18) || (mapId >= 94)) && (hasBike == 1)) {
            m_biCount = 1;
            loadBikeGeneral();
            loadBikeIndividual(0, cx / size, cy / size);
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



    // ----------------
    // MAP MEMBERS
    public static Image[] imgDiamond;
    public static int fiTieuCount;
    
    public static int[] dustX = null;
    public static int[] dustY = null;
    public static int[] dustState = null;

    // MAP CHAR
    public static Image[] imgBody, imgHead, imgLeg;

    // MAP CMDBAR
    public static Image[] imgCmdBar;
    public static int cmdBarLeftW, cmdBarCenterW, cmdBarRightW, cmdBarH, cmdBarW;

    // Dimension
    static int w, h;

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

    public static Image[] imgDog;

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

    public static int bkState;
    public static int bkX;
    public static int bkY;
    public static int ccomboCount;
    public static int ccurrentAttack;
    public static int ccurrentQuestBKMobType;
    public static int ccurrentQuestBKPercent;
    public static int ch14;
    public static int chw;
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
    public static int cp3;
    public static int cspwx;
    public static int cspwy;
    public static int cw;
    public static int cw14;
    public static int gBonusSpeed;
    public static int gdam;
    public static int gdamFi;
    public static int gf;
    public static int gh14;
    public static int ghh;
    public static int ghw;
    public static int gp3;
    public static int gspwx;
    public static int gspwy;
    public static int guwspeed;
    public static int gvx;
    public static int gvy;
    public static int gw14;
    public static int gwspeed;
    public static int helpDelta;
    public static int helpOfNPC;
    public static Image[] imgGBody;
    public static Image[] imgGHead;
    public static Image[] imgGLeg;
    public static Image[] imgHeadXaya;
    public static Image[] imgHouse;
    /**
     * A saved pig boss HP of zero or less is replaced by this value on load, so it must be set
     * before loadGameState runs.
     */
    public static int pigBozzMaxHP;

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
            int s = 1;
            playtime = load[0];
            level = load[s++];
            GameCanvas.gameTick = load[s++];
            // Flags are stored as ints: only 1 reads as true, and any other value reads as false.
            tutorial = load[s++] == 1;
            totalMoney = load[s++];
            mtLockRun = load[s++] == 1;
            killedSeaBoss = load[s++] == 1;
            killedTnBozz = load[s++] == 1;
            killSumoBozz = load[s++] == 1;
            followChar = load[s++] == 1;
            gcurrentAttack = load[s++];
            girlMap = load[s++];
            currentBike = load[s++];
            cwplv = load[s++];
            canFiTieu2 = load[s++] == 1;
            // mapAvailable takes indices 15 to 15 + length - 1. For example, with 20 maps,
            // isitemCount starts at index 35.
            while (i < mapAvailable.length) {
                mapAvailable[i] = load[s++] == 1;
                i++;
            }
            int j = 0;
            while (j < isitemCount.length) {
                isitemCount[j] = load[s++];
                j++;
            }
            // The second block of flags starts right after the last isitemCount slot.
            canStrongJump = load[s++] == 1;
            canDoubleJump = load[s++] == 1;
            canUseFiTieu = load[s++] == 1;
            canUnderground = load[s++] == 1;
            canUseBike = load[s++] == 1;
            canDoubleDam = load[s++] == 1;
            canUnderwater = load[s++] == 1;
            canWaterRun = load[s++] == 1;
            canXaya = load[s++] == 1;
            canGot5000 = load[s++] == 1;
            canKillTonic = load[s++] == 1;
            canGirlReceiveQuest = load[s++] == 1;
            canGirlFollow = load[s++] == 1;
            canTripleJump = load[s++] == 1;
            canRunFast = load[s++] == 1;
            canWaterStand = load[s++] == 1;
            canInvisible = load[s++] == 1;
            canKillSumo = load[s++] == 1;
            isCompleteGame = load[s++] == 1;
            cwp = load[s++];
            cwpt = load[s++];
            cx = load[s++];
            cy = load[s++];
            cvx = load[s++];
            cvy = load[s++];
            cact = load[s++];
            cf = load[s++];
            cw = load[s++];
            ch = load[s++];
            chw = load[s++];
            chh = load[s++];
            cw14 = load[s++];
            ch14 = load[s++];
            cdir = load[s++];
            cp1 = load[s++];
            cp2 = load[s++];
            cp3 = load[s++];
            cdam = load[s++];
            cdamFi = load[s++];
            cHP = load[s++];
            cmaxHP = load[s++];
            cMP = load[s++];
            cmaxMP = load[s++];
            cwspeed = load[s++];
            cuwspeed = load[s++];
            cBonusSpeed = load[s++];
            cspwx = load[s++];
            cspwy = load[s++];
            ccomboCount = load[s++];
            ccurrentAttack = load[s++];
            clevel = load[s++];
            cexp = load[s++];
            cmtoChar = load[s++] == 1;
            cnextAttack = load[s++] == 1;
            cInvisible = load[s++] == 1;
            cxaya = load[s++] == 1;
            ccurrentQuest = load[s++];
            ccurrentQuestBKMobType = load[s++];
            ccurrentQuestBKPercent = load[s++];
            ccurrentQuestBKPick = load[s++] == 1;
            ccurrentQuestP1 = load[s++];
            npcInRange = load[s++];
            mateInRange = load[s++];
            gwp = load[s++];
            gwpt = load[s++];
            bkX = load[s++];
            bkY = load[s++];
            bkState = load[s++];
            cmtoX = load[s++];
            cmtoY = load[s++];
            cmvx = load[s++];
            cmvy = load[s++];
            cmdx = load[s++];
            cmdy = load[s++];
            cmx = load[s++];
            cmy = load[s++];
            cmxLim = load[s++];
            cmyLim = load[s++];
            trigger = load[s++] == 1;
            currentTrigger = load[s++];
            triggerStep = load[s++];
            currentHelpMap = load[s++];
            helpPosX = load[s++];
            helpPosY = load[s++];
            helpF = load[s++];
            helpX = load[s++];
            helpY = load[s++];
            helpDir = load[s++];
            helpDelta = load[s++];
            helpOfNPC = load[s++];
            gx = load[s++];
            gy = load[s++];
            gvx = load[s++];
            gvy = load[s++];
            gact = load[s++];
            gf = load[s++];
            gw = load[s++];
            gh = load[s++];
            ghw = load[s++];
            ghh = load[s++];
            gw14 = load[s++];
            gh14 = load[s++];
            gdir = load[s++];
            gp1 = load[s++];
            gp2 = load[s++];
            gp3 = load[s++];
            gdam = load[s++];
            gdamFi = load[s++];
            gwspeed = load[s++];
            guwspeed = load[s++];
            gBonusSpeed = load[s++];
            gspwx = load[s++];
            gspwy = load[s++];
            pigBozzHP = load[s++];
            // A boss saved at zero or negative HP is restored at pigBozzMaxHP rather than dead.
            if (pigBozzHP <= 0) {
                pigBozzHP = pigBozzMaxHP;
            }
            tnHP = load[s++];
            smbHP = load[s++];
            sbHP = load[s++];
            smbact = load[s++];
            // The presence flag is always consumed. When it is positive, one int per element of
            // the six m_bi* arrays is stepped over without being assigned, so only their lengths
            // matter. For example, six arrays of length 3 skip 18 ints.
            if (load[s++] > 0) {
                // these stored values are read past without being restored
                try {
                    // Reading past the end of the save stops the skipping here. The exception is
                    // printed and not rethrown.
                    for (j = 0; j < m_biAct.length; j++) {
                        int skipped = load[s++];
                    }
                    for (j = 0; j < m_bidir.length; j++) {
                        int skipped = load[s++];
                    }
                    for (j = 0; j < m_bif.length; j++) {
                        int skipped = load[s++];
                    }
                    for (j = 0; j < m_biVy.length; j++) {
                        int skipped = load[s++];
                    }
                    for (j = 0; j < m_bix.length; j++) {
                        int skipped = load[s++];
                    }
                    for (j = 0; j < m_biy.length; j++) {
                        int skipped = load[s++];
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // m_bcount sits right after the skipped block, or right after the flag when nothing
            // was skipped.
            m_bcount = load[s++];
            // When m_bcount is zero or negative, currentBox and the seven m_b* arrays keep their
            // previous values and nothing more is read.
            if (m_bcount > 0) {
                currentBox = load[s++];
                j = 0;
                // The arrays are read in a fixed order: act, left/right, up/down, vx, vy, x, y. If
                // the save ends early, the arrays already copied hold new values and the rest keep
                // old ones. The exception is printed and not rethrown.
                try {
                    while (j < m_bact.length) {
                        m_bact[j] = load[s++];
                        j++;
                    }
                    j = 0;
                    while (j < m_bdirLeftRight.length) {
                        m_bdirLeftRight[j] = load[s++];
                        j++;
                    }
                    j = 0;
                    while (j < m_bdirUpDown.length) {
                        m_bdirUpDown[j] = load[s++];
                        j++;
                    }
                    j = 0;
                    while (j < m_bvx.length) {
                        m_bvx[j] = load[s++];
                        j++;
                    }
                    j = 0;
                    while (j < m_bvy.length) {
                        m_bvy[j] = load[s++];
                        j++;
                    }
                    j = 0;
                    while (j < m_bx.length) {
                        m_bx[j] = load[s++];
                        j++;
                    }
                    j = 0;
                    while (j < m_by.length) {
                        m_by[j] = load[s++];
                        j++;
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
                gact = A_FALL;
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

	public static int tmh;
	public static int leftMap;
	public static int leftX;
	public static int leftY;
	public static int rightMap1,rightMap2;
	public static int downX, downY;

	public static int isyL, isxL;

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
		GameCanvas.menu = null;
		scr = 19;
		resetLoad();
		GameMidlet.nextScr = 19;
		level = 101;
	}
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
			InputStream is = MyStream.readFile("/m/"+level);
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
			is.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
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
			iCount = 5;
			loadInstructionGeneral();
			loadInstructionIndividual(0, CText.loadInstruction[18], 10*6, 245);
			loadInstructionIndividual(1, CText.loadInstruction[19], 40*6, 197);
			loadInstructionIndividual(2, CText.loadInstruction[20], 70*6, 245);
			loadInstructionIndividual(3, CText.loadInstruction[21], 92*6, 245);
			loadInstructionIndividual(4, CText.loadInstruction[22], 226*6, 221);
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
        // A level with no mates below must not keep the last level's.
        mtCount = 0;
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

        // Only 101 places the mates; map 99 has none (seven empty slots would be painted at
        // (0,0) with no head images loaded).
        if (curentMap == 99 || curentMap == 101) {
            mtCount = curentMap == 101 ? 7 : 0;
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

	public static int menuTextRunY;
	public static int menuTextY;
	public static int[] mobAttackTime;
	public static int[] mobAttkDam;
	public static int[] mobBounty;
	public static int sceneRunY1;
	public static int sceneRunY2;
	public static int sceneY1;
	public static int sceneY2;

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
				mobAct[j] = MA_INHELL;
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
				mobAct[j] = MA_INHELL;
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
				mobAct[j] = MA_INHELL;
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
				mobAct[j] = MA_INHELL;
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
				mobAct[j] = MA_INHELL;
				// Slot 3 gets 12, half the spacing of the bat and butterfly.
				mobP1[j] = (j * 4);
				mobHP[j] = mobTotalHP[j] = MOBHP[mobID[j]];
				mobAttkDam[j] = MOBDAM[mobID[j]];
				mobBounty[j] = MOBBOUNTY[mobID[j]];
				mobAttackTime[j] = 0;
			}
		}
	}

	/**
	 * -1 means the slot is free. Every other mob array is indexed by the same slot.
	 */
	public static int[] mobID;
	public static boolean[] isAttackGirl;
	
	/**
	 * Indexed as [type position][set 0 or 1][frame 0 to 3].
	 */
	public static Image[][][] imgMob;
	/**
	 * Indexed by njType, so a type must be from 0 to 6.
	 * <p>
	 * Max HP is indexed by njType, so njType must be in 0..6.
	 */
	public static int[] NJMAXHP = new int[] {800,1000,1200,3000,3500,4000,6000};
	public static boolean[] imgBodyWantLoad;
	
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
				MapScr.mobAct[i] = MA_INHELL;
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
				MapScr.mobAct[i] = MA_INHELL;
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
				MapScr.mobAct[i] = MA_INHELL;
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
				MapScr.mobAct[i] = MA_INHELL;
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
				MapScr.mobAct[i] = MA_INHELL;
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
				MapScr.mobAct[i] = MA_INHELL;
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
				MapScr.mobAct[i] = MA_INHELL;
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
				MapScr.mobAct[i] = MA_INHELL;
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
				MapScr.mobAct[i] = MA_INHELL;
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
				MapScr.mobAct[i] = MA_INHELL;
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
				MapScr.mobAct[i] = MA_INHELL;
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
				MapScr.mobAct[i] = MA_INHELL;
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
				MapScr.mobAct[i] = MA_INHELL;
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
				MapScr.mobAct[i] = MA_INHELL;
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
				MapScr.mobAct[i] = MA_INHELL;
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

    public static Image[][] imgNPC;
    public static int sbMaxHP;
    public static int smbMaxHP;
    public static Image[] imgSeabozz;
    public static Image[] imgSumobozz;
    public static int pigBozzW;
    public static Image[] imgPigBozz;
    public static int pigBozzDam;
    static int bsyL;
    public static int[] smDefXPart;
    public static Image imgLeaf;
    static int bsselectedRow;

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


    public static int gsh;
    public static Image[] imgWeapon;
    public static Image[] imgWeaponType;
    //water splash
    public static Image[] imgWS;
    //bike
    public static int cBonusSpeed;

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
            cact = A_FALL;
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
            if (mobAct[i] != MA_INHELL && mobY[i] == mtY[index] && abs(mtX[index] + (mtDir[index] << 3) - mobX[i]) < 20) {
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
                mobAct[index] = MA_ATTACK;
                mobP1[index] = 0;
            }
        }
    }

    public static void mobAttackGirl(int index) {
        if (mobAttackTime[index] > 30) {
            if (isGirlInMobAttkRange(index)) {
                mobAttackTime[index] = 0;
                mobAct[index] = MA_ATTACK;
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
        if (cact == A_STAND) {
            cp1 = 0;
            cp2 = 0;
            cact = A_SIT;
        } else if (cact == A_BIKESTAND) {
            cact = A_STAND;
            currentBike = -1;
        }
    }

    private void moveJump() {
        indexTouchArrow[0] = 1;
        if (cact == A_STAND) {
            if (canUseBike) {
                for (int i = 0; i < m_biCount; i++) {
                    // Mounting a bike takes priority over jumping. The character must be on the
                    // bike's row within 20 pixels, snaps to the bike's x, and the method returns
                    // without a jump.
                    if (cy == m_biy[i] && abs(cx - m_bix[i]) < 20) {
                        cx = m_bix[i];
                        cact = A_BIKESTAND;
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
            cact = A_JUMP;
            currentBox = -1;
            cp1 = 0;
            npcInRange = -1;
            mateInRange = -1;
            cmd2 = " ";
            paintCmdBar = true;
        } else if (cact == A_RUN) {
            currentBox = -1;
            if (canStrongJump) {
                cvy = -10;
            } else {
                cvy = -8;
            }
            cact = A_JUMP;
            cp1 = 0;
        } else if (cact == A_WATERRUN) {
            if (canStrongJump) {
                cvy = -10;
            } else {
                cvy = -8;
            }
            cact = A_JUMP;
            cp1 = 0;
        } else if (cact == A_JUMP) {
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
        } else if (cact == A_BIKESTAND) {
            cvy = -10;
            cact = A_BIKEJUMP;
            cp1 = 10;
            currentBox = -1;
        } else if (cact == A_BIKERUN) {
            cvy = -10;
            cact = A_BIKEJUMP;
            currentBox = -1;
            cp1 = 10;
        } else if (cact == A_UNDERWATERSTAND) {
            cvy = -10;
            cact = A_JUMP;
            // Leaving states 16 and 17 by jumping clears cwp.
            cwp = -1;
            cp1 = 0;
        } else if (cact == A_UNDERWATERRUN) {
            cvy = -10;
            cact = A_JUMP;
            cwp = -1;
            cp1 = 0;
        } else if (cact == A_WATERDOWN) {
            // Jumping out of state 12 needs the water-run skill. Without it the press does
            // nothing.
            if (canWaterRun) {
                cvy = -10;
                cact = A_JUMP;
                cwp = -1;
                cp1 = 0;
            }
        } else if (cact == A_UNDERGRD) {
            cact = A_AFTERUNDERGRD;
        }
    }

    private void moveJumpLeft() {
        indexTouchArrowSub[1] = 1;
        if (cact == A_STAND) {
            if (canUseBike) {
                for (int i = 0; i < m_biCount; i++) {
                    if (cy == m_biy[i] && abs(cx - m_bix[i]) < 20) {
                        cx = m_bix[i];
                        cact = A_BIKESTAND;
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
            cact = A_JUMP;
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
                cvx = -cspeed + cBonusSpeed;
            }
        } else if (cact == A_JUMP) {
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
                cvx = -cspeed + cBonusSpeed;
            }
        }
    }

    private void moveJumpRight() {
        indexTouchArrowSub[0] = 1;
        if (cact == A_STAND) {
            if (canUseBike) {
                for (int i = 0; i < m_biCount; i++) {
                    if (cy == m_biy[i] && abs(cx - m_bix[i]) < 20) {
                        cx = m_bix[i];
                        cact = A_BIKESTAND;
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
            cact = A_JUMP;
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
        } else if (cact == A_RUN) {
            if (cdir == -1) {
                cdir = 1;
            } else {
                cvx = cspeed + cBonusSpeed;
            }
        } else if (cact == A_JUMP) {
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
        if (cact == A_STAND) {
            // From standing, the first press turns the character and a second press starts walking
            // (state 2). Either press hides the NPC and mate prompts and forces the command bar to
            // repaint.
            if (cdir == 1) {
                cdir = -1;
            } else {
                cact = A_RUN;
                cvx = -cspeed;
            }
            npcInRange = -1;
            mateInRange = -1;
            cmd2 = " ";
            paintCmdBar = true;
        } else if (cact == A_RUN) {
            if (cdir == 1) {
                cdir = -1;
            } else {
                cvx = -cspeed + cBonusSpeed;
            }
        } else if (cact == A_WATERRUN) {
            if (cdir == 1) {
                cdir = -1;
            } else {
                cvx = -cwspeed + cBonusSpeed;
            }
        } else if (cact == A_JUMP) {
            if (cdir == 1) {
                cdir = -1;
            } else {
                cvx = -cspeed;
            }
        } else if (cact == A_FALL) {
            if (cdir == 1) {
                cdir = -1;
            } else {
                cvx = -cspeed;
            }
        } else if (cact == A_ATTK1) {
            if (cdir == 1) {
                cdir = -1;
            } else {
                // In state 5 the speed is reduced by 2.
                cvx = -cspeed + 2;
            }
        } else if (cact == A_BIKESTAND) {
            // In the bike states, the bike's direction must follow cdir. currentBike must be a
            // valid bike index, which is set when mounting.
            if (cdir == 1) {
                cdir = -1;
                m_bidir[currentBike] = -1;
            } else {
                cp1 = 1;
                cact = A_BIKERUN;
                cp1 = 10;
                cvx = -cbspeed;
            }
        } else if (cact == A_BIKERUN) {
            if (cdir == 1) {
                cdir = -1;
                m_bidir[currentBike] = -1;
            } else {
                cvx = -cbspeed;
            }
        } else if (cact == A_BIKEJUMP) {
            if (cdir == 1) {
                cdir = -1;
                m_bidir[currentBike] = -1;
            } else {
                cvx = -cbspeed;
            }
        } else if (cact == A_BIKEFALL) {
            if (cdir == 1) {
                cdir = -1;
                m_bidir[currentBike] = -1;
            } else {
                cvx = -cbspeed;
            }
        } else if (cact == A_UNDERWATERSTAND) {
            if (cdir == 1) {
                cdir = -1;
            } else {
                cact = A_UNDERWATERRUN;
                cvx = -cuwspeed;
            }
        } else if (cact == A_UNDERWATERRUN) {
            if (cdir == 1) {
                cdir = -1;
            } else {
                cvx = -cuwspeed;
            }
        } else if (cact == A_UNDERGRD) {
            cdir = -1;

        }
    }

    private void moveRight() {
        indexTouchArrow[3] = 1;
        if (cact == A_STAND) {
            if (cdir == -1) {
                cdir = 1;
            } else {
                cact = A_RUN;
                cvx = cspeed;
            }
            mateInRange = -1;
            npcInRange = -1;
            cmd2 = " ";
            paintCmdBar = true;
        } else if (cact == A_RUN) {
            if (cdir == -1) {
                cdir = 1;
            } else {
                cvx = cspeed + cBonusSpeed;
            }
        } else if (cact == A_WATERRUN) {
            if (cdir == -1) {
                cdir = 1;
            } else {
                cvx = cwspeed + cBonusSpeed;
            }
        } else if (cact == A_JUMP) {
            if (cdir == -1) {
                cdir = 1;
            } else {
                cvx = cspeed;
            }
        } else if (cact == A_FALL) {
            if (cdir == -1) {
                cdir = 1;
            } else {
                cvx = cspeed;
            }
        } else if (cact == A_ATTK1) {
            if (cdir == -1) {
                cdir = 1;
            } else {
                cvx = cspeed - 2;
            }
        } else if (cact == A_BIKESTAND) {
            if (cdir == -1) {
                cdir = 1;
                m_bidir[currentBike] = 1;
            } else {
                cact = A_BIKERUN;
                cp1 = 10;
                cvx = cbspeed;
            }
        } else if (cact == A_BIKERUN) {
            if (cdir == -1) {
                cdir = 1;
                m_bidir[currentBike] = 1;
            } else {
                cvx = cbspeed;
            }
        } else if (cact == A_BIKEJUMP) {
            if (cdir == -1) {
                cdir = 1;
                m_bidir[currentBike] = 1;
            } else {
                cvx = cbspeed;
            }
        } else if (cact == A_BIKEFALL) {
            if (cdir == -1) {
                cdir = 1;
                m_bidir[currentBike] = 1;
            } else {
                cvx = cbspeed;
            }
        } else if (cact == A_UNDERWATERSTAND) {
            if (cdir == -1) {
                cdir = 1;
            } else {
                cact = A_UNDERWATERRUN;
                cvx = cuwspeed;
            }
        } else if (cact == A_UNDERWATERRUN) {
            if (cdir == -1) {
                cdir = 1;
            } else {
                cvx = cuwspeed;
            }
        } else if (cact == A_UNDERGRD) {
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


	private static int indexTouchFire;

	/** Anh */
	public static Image[] imgBgIconHP;
	public static Image[] imgBG;

	/** Bike + Box */
	public static int m_bcount;

	/** NinjaActivity */
	public static int njCount;

	/** Ball + Arrow + BK */
	public static int bCount;
    /**
     * It starts true, so by default only the flat sky fill is drawn.
     * <p>
	 * Starts true, so paintOutTilemap draws nothing until this is cleared.
     * <p>
	 * This starts out true, which disables dust until it is changed.
     */
    public static boolean lowGraphic = true;
	public static int[] cloudX;
	public static int[] cloudY;

	private static void paintAnalog(mGraphics g) {
		// The pad is hidden while a cut screen, dialog, popup or menu is up, so it never draws
		// over them.
		if (cutScreen || GameCanvas.currentDialog != null || GameCanvas.currentPopup != null || GameCanvas.menu != null) return;
		GameCanvas.resetTrans(g);
		g.setColor(-1);
		g.drawImage(imgBGTouch, xAnalog, yAnalog, 3, false);
		// CRes.cos / CRes.sin are fixed-point values scaled by 1024
		for (int i = 0; i < 4; i++) {
			// Multiplication binds before the shift, so this is (radius * cos) / 1024. With
			// wAnalog 60 and angle 90: cos 0 gives dx 0, sin 1024 gives dy -(33*1024)>>10 = -33,
			// so the up arrow sits 33 px above the pad centre.
			int dx = (wAnalog / 2 + 3)
					* CRes.cos(CRes.fixangle(i * 90 + 90)) >> 10;
			// y is negated because screen y grows downward while sin is positive for upward
			// angles.
			int dy = -((wAnalog / 2 + 3)
					* CRes.sin(CRes.fixangle(i * 90 + 90))) >> 10;
			g.drawImage(imgTouchArrow[i][indexTouchArrow[i]], xAnalog + dx,
					yAnalog + dy, 3, false);

			// The diagonal arrows use radius wAnalog/2, without the +3, at 45, 135, 225 and 315
			// degrees.
			dx = wAnalog / 2 * CRes.cos(CRes.fixangle(i * 90 + 45)) >> 10;
			dy = -(wAnalog / 2 * CRes.sin(CRes.fixangle(i * 90 + 45))) >> 10;

			g.drawImage(imgTouchArrowSub[i][indexTouchArrowSub[i]], xAnalog
					+ dx, yAnalog + dy, 3,
					false);
		}

		// cmd2 must be non-null here, since equals is called on it.
		if (MapScr.cmd2.equals(CText.talk)) {

			mFont.fontBigBorder.drawString(g, "NPC", xFire, yFire - mFont.fontBigBorder.getHeight()/2, 3);
		} else {
			g.drawImage(imgIconFire, xFire, yFire, 3, false);
		}
		int wFire = mGraphics.getImageWidth(imgTouchFire[indexTouchFire]);
		g.drawImage(imgTouchFire[indexTouchFire], xFire, yFire,
				3, true);
		// The side icons sit on a ring of radius wFire/2 + 15 around the fire button. Mana is at
		// 100 degrees and HP at 160; the optional icons are at 220, 40 and 300.
		int dx = (wFire / 2 + 15) * CRes.cos(CRes.fixangle(100)) >> 10;
		int dy = -((wFire / 2 + 15) * CRes.sin(CRes.fixangle(100))) >> 10;

		g.drawImage(imgIconMana, xFire + dx, yFire + dy, 3, false);
		g.drawImage(imgBgIconHP[indexIconMana], xFire + dx, yFire+ dy, 3, false);
		// The mana count is the sum of isitemCount[3..5]; the HP count below sums [0..2].
		mFont.tahoma_7_yellow.drawString(g, (isitemCount[3]
				+ isitemCount[4] + isitemCount[5])
				+ "", xFire + dx, yFire  + dy
				- 12 - mFont.tahoma_7_yellow.getHeight(), 2, false);

		dx = (wFire / 2 + 15) * CRes.cos(CRes.fixangle(160)) >> 10;
		dy = -((wFire / 2 + 15) * CRes.sin(CRes.fixangle(160))) >> 10;
		g.drawImage(imgIconHP, xFire + dx, yFire + dy, 3, false);
		g.drawImage(imgBgIconHP[indexIconHP], xFire + dx, yFire + dy, 3, false);
		if (canXaya && isGong) {
			xbienhinh = xFire
					+ ((wFire / 2 + 15) * CRes.cos(CRes.fixangle(220)) >> 10);
			ybienhinh = yFire
					- ((wFire / 2 + 15) * CRes.sin(CRes.fixangle(220)) >> 10);
			g.drawImage(imgIconBienHinh, xbienhinh, ybienhinh, 3, false);
			g.drawImage(imgBgIconHP[indexIconHP], xbienhinh, ybienhinh, 3, false);
		}

		if (canInvisible) {
			xtanhinh = xFire
					+ ((wFire / 2 + 15) * CRes.cos(CRes.fixangle(40)) >> 10);
			ytanhinh = yFire
					- ((wFire / 2 + 15) * CRes.sin(CRes.fixangle(40)) >> 10);
			g.drawImage(imgIconTanHinh, xtanhinh, ytanhinh, 3, false);
			g.drawImage(imgBgIconHP[indexIconHP], xtanhinh, ytanhinh, 3, false);
		}
		if (canUseFiTieu) {
			xdoichieu = xFire
					+ ((wFire / 2 + 20) * CRes.cos(CRes.fixangle(300)) >> 10);
			ydoichieu = yFire
					- ((wFire / 2 + 20) * CRes.sin(CRes.fixangle(300)) >> 10);
			g.drawImage(imgIconDoiChieu, xdoichieu, ydoichieu, 3, false);
			g.drawImage(imgBgIconHP[indexIconHP], xdoichieu, ydoichieu, 3, false);
		}

		// dx and dy still hold the 160 degree offset from the HP icon, so this count sits above
		// the HP icon. Reassigning dx or dy in the optional icon blocks above would move it.
		mFont.tahoma_7_yellow.drawString(g, (isitemCount[0]
				+ isitemCount[1] + isitemCount[2])
				+ "", xFire + dx, yFire + dy
				- 12 - mFont.tahoma_7_yellow.getHeight(), 2, false);

	}

	public static void paintArrow(mGraphics g) {

		for (int i = 0; i < arrowCount; i++) {
			// State -1 marks an unused arrow slot. Positive vx uses frame 0; zero or negative uses
			// frame 1.
			if (arrowState[i] != -1) {
				g.drawImage(
						imgArrow[arrowType[i]][(arrowVx[i] > 0 ? 0 : 1)],
						arrowX[i], arrowY[i],
						3, false);
			}
		}
	}

	private static void paintBGGameScr(mGraphics g) {
		if (MapScr.paintBG && !lowGraphic) {
			g.setColor(skyColor);
			g.fillRect(0, 0, gsw, gsskyHeight, false);
			// Parallax layers: fields scroll at cmx/2, the far field at cmx/4, houses at cmx/8 and
			// mountains at cmx/16. For cmx >= 0 the start is in -(tile-1)..0, so the first tile
			// covers x = 0. Example: cmx 100 gives 50 % 24 = 2, so the start is -2.
			for (int xs = -((MapScr.cmx >> 1) % 24); xs < gsw; xs += 24) {
				g.drawImage(imgBG[0], xs, gsgreenField1Y, 0, false);
				g.drawImage(imgBG[0], xs, gsgreenField1Y + 24, 0, false);
				g.drawImage(imgBG[0], xs, gsgreenField1Y + 24 * 2, 0, false);
			}
			for (int xs = -((MapScr.cmx >> 2) % 24); xs < gsw; xs += 24) {
				g.drawImage(imgBG[1], xs, gsgreenField2Y, 0, false);
			}
			for (int xs = -((MapScr.cmx >> 4) % 64); xs < gsw; xs += 64) {
				g.drawImage(imgBG[3], xs, gsmountainY, 0, false);
			}
			// Sun and clouds are drawn after the mountains but before the houses, so the houses
			// overlap them.
			g.drawImage(MapScr.imgSun, MapScr.sunX, MapScr.sunY, 3, false);
			for (int xs = 0; xs < 2; xs++) {
				g.drawImage(MapScr.imgCloud, MapScr.cloudX[xs],
						MapScr.cloudY[xs], 3, false);
			}
			for (int xs = -((MapScr.cmx >> 3) % 192); xs < gsw; xs += 192) {
				g.drawImage(imgBG[2], xs, gshouseY, 0, false);
			}

		} else {
			// Without the layered background the whole screen, not just the sky band, is filled
			// with skyColor.
			g.setColor(skyColor);
			g.fillRect(0, 0, gsw, gsh, false);
			if (!lowGraphic) {
				g.drawImage(MapScr.imgSun, MapScr.sunX, MapScr.sunY, 3, false);
				for (int xs = 0; xs < 2; xs++) {
					g.drawImage(MapScr.imgCloud, MapScr.cloudX[xs],
							MapScr.cloudY[xs], 3, false);
				}
			}
		}

	}

	public static void paintBK(mGraphics g) {
		// bkState 0 means the bk image is not shown.
		if (bkState != 0) {
			g.drawImage(imgBK, bkX, bkY, 33, false);
		}
	}

	public static void paintBall(mGraphics g) {
		for (int i = 0; i < bCount; i++) {
			// bState 0 means the ball is not drawn.
			if (bState[i] != 0) {
				g.drawImage(imgB, bX[i], bY[i], 3, false);
			}
		}
	}

	public static void paintBike(mGraphics g) {

		for (int i = 0; i < m_biCount; i++) {
			// Bikes are culled with a 12 px horizontal margin and up to 24 px above the anchor,
			// which is drawn at the bottom centre (33).
			if (MapScr.cmx <= m_bix[i] + 12
					&& MapScr.cmx + gsw >= m_bix[i] - 12
					&& MapScr.cmy <= m_biy[i]
					&& MapScr.cmy + gsh >= m_biy[i] - 24) {
				if (m_bidir[i] == 1) {
					g.drawImage(imgBike[m_bif[i]], m_bix[i], m_biy[i],
							33, false);
				} else {
					g.drawRegion(imgBike[m_bif[i]], 0, 0,
							mGraphics.getImageWidth(imgBike[m_bif[i]]),
							mGraphics.getImageHeight(imgBike[m_bif[i]]),
							2, m_bix[i] , m_biy[i],
							33, false);
				}
			}
		}

	}

	private void paintBlueRequire(mGraphics g) {
		g.setColor(0x6D6D6D);
		mFont.font_f12_White.drawString(g, "Xin vui long", hw, hh - IH*2, 17, false);
		mFont.font_f12_White.drawString(g, "Bat Bluetooth", hw, hh-IH, 17, false);
		g.setColor(0xffffff);
		mFont.font_f12_White.drawString(g, "OK", 2, h-IH+3, 20, false);
	
	}
	public static void paintBnj(mGraphics g) {
		for (int i = 0; i < njCount; i++) {
			// Entries with njAct 5 are skipped. Culling allows 15 px either side and 30 px above
			// the feet.
			if (njAct[i] != 5 && njXL[i] + 15 >= MapScr.cmx && njXL[i] - 15 <= MapScr.cmx + gsw
					&& njYL[i] >= MapScr.cmy
					&& njYL[i] - 30 <= MapScr.cmy + gsh) {
				// Direction -1 draws the sprites as stored with +DX; any other value mirrors them
				// with -DX.
				if (njDir[i] == -1) {
					g.drawImage(imgNJLeg[njLF[i]], njXL[i] + NJ_LEGDX[njType[i]],
							njYL[i], 33, false);
					g.drawImage(imgNJBody[njType[i]][njBF[i]], njXB[i]
							+ NJ_BODYDX[njType[i]][njBF[i]], njYB[i],
							33, false);
				} else {
					g.drawRegion(imgNJLeg[njLF[i]], 0, 0, mGraphics
							.getImageWidth(imgNJLeg[njLF[i]]), mGraphics
							.getImageHeight(imgNJLeg[njLF[i]]),
							2, njXL[i] - NJ_LEGDX[njType[i]],
							njYL[i], 33, false);
					g.drawRegion(imgNJBody[njType[i]][njBF[i]], 0, 0, mGraphics
							.getImageWidth(imgNJBody[njType[i]][njBF[i]]),
							mGraphics
									.getImageHeight(imgNJBody[njType[i]][njBF[i]]),
							2,
							njXB[i] - NJ_BODYDX[njType[i]][njBF[i]], njYB[i],
							33, false);
				}
				if (njShowHP[i] != 0) {
					g.setColor(0x3311);
					g.drawRect(njXL[i] - 13, njYL[i] - 40, 26, 4, false);
					// Bar fill width is hp * 24 / max, floored. Example: 400 of 800 gives 12 px of
					// red and 24 - 12 + 1 = 13 px of dark fill. njHP must stay within
					// 0..NJMAXHP[njType] or the bar overruns its outline.
					int hp2 = njHP[i] * 24 / NJMAXHP[njType[i]];
					g.setColor(0xEE0000);
					g.fillRect(njXL[i] - 12, njYL[i] - 39, hp2, 3, false);
					g.setColor(0x440022);
					g.fillRect(njXL[i] - 12 + hp2, njYL[i] - 39, 24 - hp2
							+ 1, 3, false);
				}
			}
		}

	}

	public static void paintBox(mGraphics g) {
		for (int i = 0; i < m_bcount; i++) {
			if (MapScr.cmx <= m_bx[i] + 12
					&& MapScr.cmx + gsw >= m_bx[i] - 12
					&& MapScr.cmy <= m_by[i]
					&& MapScr.cmy + gsh >= m_by[i] - 24) {
				g.drawImage(
						imgBox,
						m_bx[i],
						m_by[i],
						33, false);
			}
		}
	}

	public static void paintBuyScr(mGraphics g) {
		paintGameScr(g);
		// The game screen is painted first, then the translation is cancelled so the shop overlay
		// uses screen coordinates.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		paintCmdBar(g);
		paintCharHPBar(g);
		g.setClip(0, 0, w, h);
		g.drawImage(imgPopup, xShopItem, yShopItem, 0, false);
		g.drawImage(imgBgTitleShop, xShopItem+ wShopItem/2, yShopItem, 3, false);
		g.drawImage(imgTitleShop, xShopItem+ wShopItem/2, yShopItem + 1, 3, false);

		mFont.tahoma_7_white.drawString(g, CText.paintBuyScr[0], 3, h - 13, 0, false);
		mFont.tahoma_7_white.drawString(g, CText.paintBuyScr[1], w - 3, h - 13, 1, false);

		// Style 0 shows the money total; other styles show the selected item name.
		if (bstyle == 0) {
			mFont.tahoma_7_white.drawString(g, CText.paintBuyScr[2] + totalMoney + "$",
					xShopItem + wShopItem / 2, yShopItem + hShopItem - 15-mFont.tahoma_7_white.getHeight()
							/ 2, 2, false);
		} else {
			mFont.tahoma_7_white.drawString(g,
					CText.bsitemName[bsselectedRow][bsselected] , gshw,
					bsyL - 8, 2, false);
		}
		int idx, idx2;
		// Row 0 has six cells on a 26 px pitch. Relative to the popup centre c, they sit at c-65,
		// c-39, c-13 and c+13, c+39, c+65. The right three are selected as bsselected 3..5.
		for (int i = 0; i < 3; i++) {
			idx = 0;

			if (bsselectedRow == 0 && bsselected == i) {
				idx = 1;
			}
			g.drawImage(imgCellShop[idx], xShopItem +
					wShopItem/2 - 78 + 13 + i * 26,
					yShopItem + 20 + 13, 3, false);
			idx2 = 0;
			if (bsselectedRow == 0 && bsselected == i + 3) {
				idx2 = 1;
			}
			g.drawImage(imgCellShop[idx2], xShopItem +
					wShopItem/2 + 13 + i * 26,
					yShopItem + 20 + 13, 3, false);
			// Each cell icon is the 7x8 strip at y = i*8 of its sheet.
			g.drawRegion(imgPortion[0], 0, i * 8, 7, 8, 0, xShopItem +
					wShopItem/2 - 78 + 13 + i * 26,
					yShopItem + 20 + 13, 3, false);
			g.drawRegion(imgPortion[1], 0, i * 8, 7, 8, 0, xShopItem +
					wShopItem/2 + 13 + i * 26,
					yShopItem + 20 + 13, 3, false);
		}
		int dh = 20 + 30;
		// Row 1 has four cells centred at c-39, c-13, c+13 and c+39, and bsselected 0..3 selects
		// one.
		for (int i = 0; i < 4; i++) {
			idx = 0;
			if (bsselectedRow == 1 && bsselected == i) {
				idx = 1;

			}
			g.drawImage(imgCellShop[idx], xShopItem +
					wShopItem/2 - 52 + 13 + i * 26,
					yShopItem + 50 + 13, 3, false);
			g.drawImage(bsimgWPT[i], xShopItem +
					wShopItem/2 - 52 + 13 + i * 26,
					yShopItem + 50 + 13, 3, false);
		}

		g.setColor(bsborderColor[bsborderIndex]);
		dh += 30;
		if (bstyle == 0) {

			mFont.tahoma_7_white.drawString(
					g,
					CText.bsitemName[bsselectedRow][bsselected] + "-"
							+ bsitemPrice[bsselectedRow][bsselected] + "$",
					gshw, yShopItem + 80, 2, false);
		} else {
			mFont.tahoma_7_white.drawString(
					g,
					CText.realPrice[bsselectedRow][bsselected],
					gshw, yShopItem + 80, 2, false);
		}
		// The two buttons are centred at c -/+ (wButton/2 + 5), leaving a 10 px gap between them.
		g.drawImage(imgButton[indexShopItemOk],
				xShopItem + wShopItem/2 - wButton / 2 -5,
				yShopItem + hShopItem + hButton / 2 + 2, 3,
				false);
		g.drawImage(imgButton[indexShopItemClose],
				xShopItem + wShopItem/2 + wButton / 2 + 5,
				yShopItem + hShopItem + hButton / 2 + 2, 3,
				false);
		mFont.tahoma_7_white.drawString(g, "Buy",
				xShopItem + wShopItem/2 - wButton / 2 - 5,
				yShopItem + hShopItem + hButton / 2 + 1 - mFont.tahoma_7_white.getHeight()/2, 2, false);
		mFont.tahoma_7_white.drawString(g, "Close",
				xShopItem + wShopItem/2 + wButton / 2 + 5,
				yShopItem + hShopItem + hButton / 2 + 1 - mFont.tahoma_7_white.getHeight()/2, 2, false);
	}

	public static void paintChar(mGraphics g) {
		// When invisible, cf is overwritten: frame 25 for 17 of every 20 ticks and frame 26 when
		// gameTick % 20 is 0..2. The previous value of cf is lost.
		if (cInvisible) {
			if (GameCanvas.gameTick % 20 > 2) {
				cf = 25;
				
			} else {
				cf = 26;
			}
		}
		// Parts are drawn leg, body, head, weapon, so later parts cover earlier ones.
		if (cdir == 1) {
			g.drawImage(imgLeg[CharInfo[cf][1][0]], cx
					+ CharInfo[cf][1][1], cy - CharInfo[cf][1][2],
					0, false);
			g.drawImage(imgBody[CharInfo[cf][2][0]], cx
					+ CharInfo[cf][2][1], cy - CharInfo[cf][2][2],
					0, false);
			g.drawImage(imgHead[CharInfo[cf][0][0]], cx
					+ CharInfo[cf][0][1], cy - CharInfo[cf][0][2],
					0, false);
			if (cwp != -1) {
				g.drawImage(imgWeapon[cwp], cx
						- CHAR_WEAPONX[cwp], cy
						- CHAR_WEAPONY[cwp], 0, false);
			}
		} else {
			// In the mirrored branch (transform 2), offsets are subtracted and anchor 24
			// (TOP|RIGHT) is used. This places each flipped part as the reflection about cx of its
			// unflipped top-left placement.
			g.drawRegion(imgLeg[CharInfo[cf][1][0]], 0, 0, mGraphics
					.getImageWidth(imgLeg[CharInfo[cf][1][0]]), mGraphics
					.getImageHeight(imgLeg[CharInfo[cf][1][0]]),
					2, cx
							- CharInfo[cf][1][1],
					cy - CharInfo[cf][1][2], 24, false);
			g.drawRegion(imgBody[CharInfo[cf][2][0]], 0, 0, mGraphics
					.getImageWidth(imgBody[CharInfo[cf][2][0]]), mGraphics
					.getImageHeight(imgBody[CharInfo[cf][2][0]]),
					2, cx
							- CharInfo[cf][2][1],
					cy - CharInfo[cf][2][2], 24, false);
			g.drawRegion(imgHead[CharInfo[cf][0][0]], 0, 0, mGraphics
					.getImageWidth(imgHead[CharInfo[cf][0][0]]), mGraphics
					.getImageHeight(imgHead[CharInfo[cf][0][0]]),
					2, cx
							- CharInfo[cf][0][1],
					cy - CharInfo[cf][0][2], 24, false);
			// The weapon offset flips sign with direction: it is subtracted when facing 1 and
			// added when mirrored.
			if (cwp != -1) { 
				g.drawRegion(imgWeapon[cwp], 0, 0, mGraphics
						.getImageWidth(imgWeapon[cwp]), mGraphics
						.getImageHeight(imgWeapon[cwp]),
						2, cx
								+ CHAR_WEAPONX[cwp], cy
								- CHAR_WEAPONY[cwp], 24, false);
			}
		}

	}	

	public static int cmdBarX;
	public static int cmdBarY;
	public static String cmd1;
	public static int[] dmF;
	public static int[] fiTieuF;
	public static int[] flyTextColor;//0: mau do, 1: mau vang

	public static boolean csShowText;
	public static int csPadH;
	public static int csTextY;
	
	int xSelect;
	int ySelect;

	public static void paintFlyText(mGraphics g) {
		// There are five fixed slots, and state -1 marks a free slot. A color value other than
		// 0..2 draws nothing.
		for (int i = 0; i < 5; i++) {
			if (MapScr.flyTextState[i] != -1) {
			switch (flyTextColor[i]) {
				case 0:
				mFont.tahoma_7_red.drawString(g, flyTextString[i], MapScr.flyTextX[i], MapScr.flyTextY[i], 0, false);
					break;
				case 1:
				mFont.tahoma_7_yellow.drawString(g, flyTextString[i], MapScr.flyTextX[i], MapScr.flyTextY[i], 0, false);
					break;
				case 2:
				mFont.tahoma_7_green.drawString(g, flyTextString[i], MapScr.flyTextX[i], MapScr.flyTextY[i], 0, false);
					break;
				default:
					break;			
			}
			}
		}
	}

	public static void paintFiTieu(mGraphics g) {
		for (int i = 0; i < fiTieuCount; i++) {
			if (fiTieuState[i] != -1)
				g.drawImage(imgFiTieu[fiTieuF[i]], fiTieuX[i], fiTieuY[i], 3, false);
		}
	}

	public static void paintDust(mGraphics g) {
		if(!lowGraphic){
		// There are two dust slots, drawn only when full graphics are on. The state also serves as
		// the frame index.
		for (int i = 0; i < 2; i++) {
			if (dustState[i] != -1)
				g.drawImage(imgDust[i][dustState[i]], dustX[i] , dustY[i] , 3, false);
		}
    }
	}

	public static void paintDiamond(mGraphics g) {
		for (int i = 0; i < dmCount; i++) {
			// only diamonds still present and inside the visible camera area
			if (dmStat[i] != 0 && dmX[i] >= cmx - 10 && dmX[i] <= cmx + gsw + 10 && dmY[i] >= cmy
					&& dmY[i] <= cmy + gsh + 20) {
				// Frames are stacked vertically in 8x15 cells, so frame 2 starts at y = 30.
				g.drawRegion(imgDiamond[dmFType[i]], 0, dmF[i] * 15, 8, 15, 0, dmX[i], dmY[i], 33, false);
			}
		}
	}

	public static void paintDog(mGraphics g) {
		// The margins keep the dog drawn while part of its sprite is still on screen.
		if (isDog && dogX + 15 >= cmx && dogX - 15 <= cmx + gsw && dogY >= cmy && dogY - 10 <= cmy + gsh) {
			int frame;
			// Frames alternate every 4 ticks: ticks 4..7 of each 8 show frame 0 and ticks 0..3
			// show frame 1.
			if (GameCanvas.gameTick % 8 > 3) {
				frame = 0;
			} else {
				frame = 1;
			}
			if (dogDir > 0) {
				g.drawImage(imgDog[frame], dogX, dogY, 33, false);
			} else {
				// facing the other way: draw mirrored
				g.drawRegion(imgDog[frame], 0, 0, mGraphics.getImageWidth(imgDog[frame]),
						mGraphics.getImageHeight(imgDog[frame]), 2, dogX, dogY, 33, false);
			}
		}
	}

	private static void paintCutScreenPad(mGraphics g) {
		// Undo any camera translation so the pads are drawn in screen coordinates.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(-1, -1, w + 2, h + 2);
			g.setColor(0);
		g.fillRect(0, 0, gsw, csPadH, false);
		if (bigPanel) {
			// The big panel gets a bottom band of csPadH; otherwise a 13 px strip is kept for the
			// hint text.
			g.fillRect(0, h - csPadH + 1, gsw, csPadH, false);
		} else {
			g.fillRect(0, h - 13, w, 13, false);
		}
		if (csShowText) {// dang cutscreen thi hien` zoong day~
			// csText must be non-null while csShowText is set. Lines are centred on gshw and
			// spaced 16 px apart.
			for (int i = 0; i < csText.length; i++)
				mFont.tahoma_7_white.drawString(g, csText[i], gshw,
					 csTextY+ i * 16, 2, false);
		}
	}

	private static void paintDlg(mGraphics g) {
		// nen
		GameCanvas.resetTrans(g);
		nLineToShow = dlgChainInfo[currentDlgStep].length;
		// The box sits above the focus point in screen space, 16 px per line. For example,
		// dlgFocusY 300, cmy 200 and 3 lines give 300 - 200 - 48 = 52.
		int startDrawDlg = dlgFocusY - cmy - nLineToShow * 16;
		boolean hasFocus = true;
		// If the box would start above y = 10 it is pinned there, and the pointer is hidden
		// because it would no longer touch the speaker.
		if (startDrawDlg < 10) {
			startDrawDlg = 10;
			hasFocus = false;
		}
		
		g.setColor(16777215);
			// Low graphics uses plain rectangles in place of rounded ones.
			if (lowGraphic) {
				g.fillRect(dlgX, startDrawDlg - 5, dlgW, nLineToShow
						* 16 + 7, false);	
			}else{
				g.fillRoundRect(dlgX, startDrawDlg - 5, dlgW, nLineToShow
						* 16 + 7, 10, 10, false);
			}
		
		g.setColor(17408);
		
		     if(lowGraphic){
			g.drawRect(dlgX - 1, startDrawDlg - 5, dlgW + 1, nLineToShow
				* 16 + 7, false);
		      }else{
			g.drawRoundRect(dlgX - 1, startDrawDlg - 5, dlgW + 1, nLineToShow
				* 16 + 7, 10, 10, false);
		      }
		// Lines before dlgRunY are drawn in full. Only the line at dlgRunY is cut to dlgRunX
		// characters, so dlgRunX must not exceed that line's length or substring throws.
		for (int i = 0; i < dlgRunY; i++) {
			mFont.tahoma_7_blue.drawString(g, dlgChainInfo[currentDlgStep][i], dlgX + (dlgW >> 1),
					startDrawDlg + i * 16, 2, false);
		}
		if (dlgRunY < dlgChainInfo[currentDlgStep].length) {
			mFont.tahoma_7_blue.drawString(g,
					dlgChainInfo[currentDlgStep][dlgRunY].substring(0,
							dlgRunX), (dlgW >> 1) + dlgX,
							startDrawDlg + dlgRunY * 16, 2, false);
		}
		g.setColor(0);
		// This black strip is at the same place as the big-panel command labels and covers them
		// while a dialog is open.
		g.fillRect(cmdBarX, cmdBarY + 33, cmdBarW, 15, false);
		// The pointer is shown only when the focus is at least 10 px inside both screen edges.
		if (hasFocus && (dlgFocusX > cmx + 10)
				&& (dlgFocusX < cmx + gsw - 10)) {
			g.drawImage(imgDlg, dlgFocusX - cmx, dlgFocusY - cmy + 2, 17, false);
		}
		// The hint is visible on 8 of every 10 ticks, which makes it blink.
		if (GameCanvas.gameTick % 10 < 8) {
			mFont.tahoma_7_white.drawString(g, "Touch the screen to continue",
					gshw, h - 13, 2, false);
		}
	}

	private static void paintGUI(mGraphics g) {
		GameCanvas.resetTrans(g);
		int avatarW = mGraphics.getImageWidth(imgBgAvatar);
		int avatarH = mGraphics.getImageHeight(imgBgAvatar);
		g.drawImage(imgWeaponType[cwpt], avatarW / 2 + 5, avatarH + 5
				+ 10, 3, false);
		g.drawImage(imgHead[CharInfo[cf][0][0]],
				avatarW / 2 + 5, avatarH / 2 + 5 + 1, 3, false);
		g.drawImage(imgBgAvatar, 5, 5, 0, false);
		// Integer percent of the way to the next level. For example, cexp 30 with a requirement of
		// 120 gives 25. clevel must be at least 1 because it indexes clevel - 1.
		int exp = cexp * 100 / CHAR_LVUP_EXP_REQUIRE[clevel	- 1];
		mFont.tahoma_7_white.drawString(g, "Lv: " + clevel	+ "+" + exp + "%", avatarW / 2 + 7, avatarH + 5 - 2, 2);
		// draw HP
		int xtmp;
		int ytmp;
		xtmp = avatarW + 7;
		ytmp = avatarH + 5 - 10;
		int imgHPWplus = mGraphics.getImageWidth(imgBgHP[0]) - 2;
		int imgW = mGraphics.getImageWidth(imgHP[0]);
		// The percentage is truncated before scaling. For example, imgHPWplus 60, cHP 33 and
		// cmaxHP 100 give 33%, so 60 * 33 / 100 = 19 px are left visible by the clip.
		int actHPW = imgHPWplus * (cHP * 100 / cmaxHP) / 100;
		GameCanvas.resetTrans(g);
		g.setClip(xtmp + 1, ytmp - mGraphics.getImageHeight(imgBgHP[0]) - 2, actHPW, avatarH);
		g.drawImage(imgHP[0], xtmp + 1, ytmp + 1
				- mGraphics.getImageHeight(imgBgHP[0]) - 2, 0, true);
		// Middle tiles start after the left cap. With imgHPWplus 60 and imgW 8, (60 - 16) / 8 = 5
		// tiles cover x 8..48.
		for (int hpDraw = 0; hpDraw < (imgHPWplus - imgW * 2) / imgW; hpDraw++) {
			g.drawImage(imgHP[1], xtmp + 1 + imgW + hpDraw * imgW, ytmp + 1
					- mGraphics.getImageHeight(imgBgHP[0]) - 2, 0, true);
		}
		// One more middle tile ends where the right cap starts (44..52 in the example), filling
		// any remainder that the whole tiles leave.
		g.drawImage(imgHP[1], xtmp + 1 + imgHPWplus - imgW * 2, ytmp + 1
				- mGraphics.getImageHeight(imgBgHP[0]) - 2, 0, true);
		g.drawImage(imgHP[2], xtmp + 1 + imgHPWplus - imgW, ytmp + 1
				- mGraphics.getImageHeight(imgBgHP[0]) - 2, 0, true);
		GameCanvas.resetTrans(g);
		mFont.tahoma_7_yellow.drawString(g, cHP + "/" + cmaxHP, xtmp + imgHPWplus / 2, ytmp - 1
				- mGraphics.getImageHeight(imgBgHP[0]) / 2 - 2 - mFont.tahoma_7_yellow.getHeight()/2, 2);
		// The frame is drawn after the fill so that it overlays the bar.
		g.drawImage(imgBgHP[0], xtmp, ytmp - mGraphics.getImageHeight(imgBgHP[0]) - 2, 0, true);
		// draw Mp
		g.setClip(xtmp + 1, ytmp, imgHPWplus * (cMP * 100 / cmaxMP) / 100, avatarH);
		g.drawImage(imgMana[0], xtmp + 1, ytmp + 1, 0, true);
		for (int hpDraw = 0; hpDraw < (imgHPWplus - imgW * 2) / imgW; hpDraw++) {
			g.drawImage(imgMana[1], xtmp + 1 + imgW + hpDraw * imgW, ytmp + 1,	0, true);
		}
		g.drawImage(imgMana[1], xtmp + 1 + imgHPWplus - imgW * 2, ytmp + 1, 0,	true);
		g.drawImage(imgMana[2], xtmp + 1 + imgHPWplus - imgW, ytmp + 1, 0, true);

		GameCanvas.resetTrans(g);
		mFont.tahoma_7_yellow.drawString(g, cMP + "/" + cmaxMP, xtmp + imgHPWplus / 2, ytmp - 1
				+ mGraphics.getImageHeight(imgBgHP[0]) / 2 - mFont.tahoma_7_yellow.getHeight()/2, 2);
		g.drawImage(imgBgHP[1], xtmp, ytmp, 0, false);
	}

	private void paintCodeScr(mGraphics g) {
		g.setColor(0x6D6D6D);
		mFont.font_f12_White.drawString(g, "Nhap ma kich hoat:", hw, hh - 60, 17, false);
		g.setColor(0xB3E150);
		// Cell (i, j) holds digit j * 5 + i, so xSelect must stay in 0..4 and ySelect in 0..1 for
		// the highlight to land on a digit.
		g.fillRect(xSelect * 20 + hw - 50, ySelect * 25 + hh, 18, 23, false);
		int k = 0;
		for (int j = 0; j < 2; j++) {
			for (int i = 0; i < 5; i++) {
				g.setColor(0xB3E150);
				g.drawRect(i * 20 + hw - 50, j * 25 + hh, 18, 23, false);
				g.setColor(i == xSelect && j == ySelect ? 0xFFFFFF : 0x6D6D6D);
				mFont.font_f12_White.drawString(g, k + "", i * 20 + hw - 50 + 10, j * 25 + hh + 3, 17, false);
				k++;
			}
		}
		String str = enterCode;
		// The text cursor is shown when tick % 10 is 6..9, which makes it blink.
		if (tick % 10 > 5) {
			str += "|";
		}
		g.setColor(0x6D6D6D);
		mFont.font_f12_White.drawString(g, str, hw - 20, hh - 40, 20, false);
		g.setColor(0xFFFFFF);
		mFont.font_f12_White.drawString(g, "OK", 2, h - IH + 3, 20, false);
		mFont.font_f12_White.drawString(g, "Xoa", w - 2, h - IH + 3, 24, false);
	}

	public static void paintCharHPBar(mGraphics g) {
		// This bar is drawn only in the small layout. The big panel shows these values inside
		// paintCmdBar.
		if (!bigPanel) {
			g.translate(-g.getTranslateX(), -g.getTranslateY());
			 g.drawImage(MapScr.imgHead[0],0,2,0,false);
			
			g.setColor(0);
			// hp
			g.drawRect(23,2, hpBarW + 1, 4, false);
			// mp
			g.drawRect(23,8, hpBarW + 1, 4, false);
			// exp
			g.drawRect(23,14, hpBarW + 1, 3, false);
			// hp
			g.setColor(0xff0000);
			// Multiplying before dividing keeps the precision here. For example, hpBarW 40, cHP 25
			// and cmaxHP 100 give 10 px filled and 30 px dark. This assumes 0 <= cHP <= cmaxHP.
			int maxW = cHP * hpBarW / MapScr.cmaxHP;
			g.fillRect(4 + 20,0 + 3, maxW, 3, false);
			g.setColor(0x550000);
			g.fillRect(maxW + 4 + 20,0 + 3, hpBarW - maxW, 3, false);
			 // mp
			 g.setColor(0x0000ff);
			 maxW = MapScr.cMP * hpBarW / MapScr.cmaxMP;
			 g.fillRect(4 + 20,0 + 9, maxW, 3, false);
			 g.setColor(0x550000);
			 g.fillRect(maxW + 4 + 20 ,0 + 9, hpBarW - maxW, 3, false);
			 // exp
			 g.setColor(0x6EFFC3);
			 // clevel must be at least 1, since the requirement table is indexed by clevel - 1.
			 maxW = MapScr.cexp * hpBarW / MapScr.CHAR_LVUP_EXP_REQUIRE[MapScr.clevel- 1];
			 g.fillRect(4 + 20 ,0 + 15, maxW, 2, false);
			 g.setColor(0x4C32);
			 g.fillRect(maxW + 4 + 20,0 + 15, hpBarW - maxW, 2, false);
			mFont.tahoma_7_green.drawString(g, "lv:"+clevel, lvPosX, 7, 0, false);	
			mFont.tahoma_7_green.drawString(g, totalMoney+"$", moneyPosX, 7, 0, false);
		}
	}
	
	public static void paintCmdBar(mGraphics g) {
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		// A clip height of 100 covers both the 15 px bar and the taller big panel.
		g.setClip(cmdBarX - 1, cmdBarY - 1, cmdBarW + 2, 100);
		g.setColor(0);
		if (!bigPanel) {
			g.fillRect(cmdBarX, cmdBarY, cmdBarW, 15, false);
			mFont.tahoma_7_white.drawString(g, cmd1, 3, cmdBarY+3, 0, false);
			mFont.tahoma_7_white.drawString(g, cmd2, cmdBarW - 3, cmdBarY+3, 1, false);
		} else {
			// In the big panel, the labels sit 33 px lower, below the striped band.
			g.fillRect(cmdBarX, cmdBarY + 33, cmdBarW, 15, false);
			mFont.tahoma_7_white.drawString(g, cmd1, 3, cmdBarY+33+3, 0, false);
			mFont.tahoma_7_white.drawString(g, cmd2, cmdBarW - 3, cmdBarY+33+3, 1, false);
			g.setColor(0x001100);
			// Each row offset gets one colour to build the striped band. The band is painted
			// before the cap images so the caps overlay its ends.
			g.fillRect(cmdBarLeftW, cmdBarY + 0, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 35, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 33, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 30, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 28, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 26, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 12, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 24, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 18, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 16, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 2, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 4, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 6, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 14, cmdBarCenterW, 1, false);
			g.setColor(0xEECC33);

			g.fillRect(cmdBarLeftW, cmdBarY + 1, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 5, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 17, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 34, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 29, cmdBarCenterW, 1, false);
			g.setColor(0xFFDB7F);
			g.fillRect(cmdBarLeftW, cmdBarY + 3, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 15, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 27, cmdBarCenterW, 1, false);
			g.setColor(0x333333);
			g.fillRect(cmdBarLeftW, cmdBarY + 7, cmdBarCenterW, 5, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 19, cmdBarCenterW, 5, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 31, cmdBarCenterW, 2, false);
			g.setColor(0xBB6611);
			g.fillRect(cmdBarLeftW, cmdBarY + 25, cmdBarCenterW, 1, false);
			g.fillRect(cmdBarLeftW, cmdBarY + 13, cmdBarCenterW, 1, false);
			// ve bao ve cac tho'ng tin khac
			g.drawImage(imgCmdBar[0], cmdBarX , cmdBarY , 0, false);
			// The right cap is anchored at the bar's right edge.
			g.drawImage(imgCmdBar[1], cmdBarX + cmdBarW , cmdBarY , 24, false);
			// HP
			int maxW = cHP * hpBarW / cmaxHP;
			g.setColor(0x770000);
			g.fillRect(hpBarX, hpBarY, maxW, 2, false);
			g.setColor(0xCC0000);
			g.fillRect(hpBarX, hpBarY + 2, maxW, hpBarH - 2, false);
			// MP
			maxW = cMP * hpBarW / cmaxMP;
			g.setColor(0x000077);
			g.fillRect(hpBarX, hpBarY + 12, maxW, 2, false);
			g.setColor(0x0000CC);
			g.fillRect(hpBarX, hpBarY + 14, maxW, hpBarH - 2, false);
			mFont.tahoma_7_yellow.drawString(g, totalMoney+"", cmdBarW - 18, cmdBarY + 6, 2, false);
			// Exp
			int expMaxW = cexp * expBarW / MapScr.CHAR_LVUP_EXP_REQUIRE[clevel - 1];
			g.setColor(0x0170A5);
			g.fillRect(31, cmdBarY + 31, expMaxW, 1, false);
			g.setColor(0x00ffff);
			g.fillRect(31, cmdBarY + 32, expMaxW, 1, false);
			mFont.tahoma_7_green.drawString(g, clevel+"", 26, cmdBarY + 11,	2, false);
			
			g.drawImage(imgWeaponType[cwpt], cmdBarX+43, cmdBarY+16, 3, false);
			// isitemCount needs at least 6 entries: slots 0..2 and 3..5 are summed into two
			// counters.
			mFont.tahoma_7_green.drawString(g, "" + (isitemCount[0] + isitemCount[1] + isitemCount[2]),
					cmdBarW - 29, cmdBarY + 19, 2, false);
			mFont.tahoma_7_green.drawString(g, "" + (isitemCount[3] + isitemCount[4] + isitemCount[5]),
					cmdBarW - 9, cmdBarY + 19, 2, false);
			
			mFont.tahoma_7_green.drawString(g, "" + (isitemCount[3] + isitemCount[4] + isitemCount[5]),
					cmdBarW - 9, cmdBarY + 19, 2, false);
		}
	}


	public static int lightX;
	public static int lightY;
	public static int lightState;

	// khoi map item scr
	private static int indexItemScrClose;
	private static int indexItemscrOK;
	public static int isselected;

	private static int dbx;

	private static int dfx;
	private static int fx;

	/**
	 * Draw order is paint order, so each later layer covers the earlier ones. The background is
	 * painted before the camera translate, so it stays fixed to the screen. Every world layer
	 * after the translate uses map coordinates.
	 */
	public static void paintGameScr(mGraphics g)
	{
		g.setClip(-1, -1, MapScr.gsw + 2, MapScr.gsh + 400);
		MapScr.paintBGGameScr(g);

		// This translate stays in effect when the method returns. Callers that draw in screen
		// space afterwards, such as paintItemScr, must reset it first.
		g.translate(-MapScr.cmx, -MapScr.cmy);
		MapScr.paintHouse(g);
		if (MapScr.lowGraphic)
			MapScr.paintTilemapLOW(g);
		else
			MapScr.paintTilemap(g);
		MapScr.paintInstruction(g);
		MapScr.paintNPC(g);
		MapScr.paintSeaBozz(g);
		MapScr.paintBox(g);
		MapScr.paintBike(g);
		MapScr.paintDiamond(g);
		MapScr.paintPotion(g);
		MapScr.paintPigBozz(g);
		MapScr.paintSumoBozz(g);
		MapScr.paintMob(g);
		MapScr.paintBnj(g);
		MapScr.paintMate(g);
		MapScr.paintDog(g);
		MapScr.paintTnBozz(g);
		MapScr.paintLight(g);
		MapScr.paintGirl(g);
		MapScr.paintChar(g);
		MapScr.paintBK(g);
		MapScr.paintSplash(g);
		MapScr.paintDust(g);
		MapScr.paintArrow(g);
		MapScr.paintFiTieu(g);
		MapScr.paintBall(g);
		MapScr.paintWaterSplash(g);
		// Out-of-map tiles are drawn after every actor and effect, so they can cover characters
		// standing behind them.
		MapScr.paintOutTilemap(g);
		MapScr.paintFlyText(g);
		MapScr.paintHelp(g);
		MapScr.paintCharHPBar(g);
		if (MapScr.csPadH > 1)
			MapScr.paintCutScreenPad(g);
		if (MapScr.showNotify)
			MapScr.paintNotify(g);
		// The analog control is hidden while a dialog is open.
		if (MapScr.showDlg)
			MapScr.paintDlg(g);
		else
			MapScr.paintAnalog(g);
		MapScr.paintGUI(g);
	}

	/**
	 * Drawn only on the map stored in girlMap. GirlInfo[gf][part] holds {image index, x offset, y
	 * offset}, with part 0 head, 1 leg and 2 body. The y offset is subtracted, so it counts upward
	 * from the feet at gy.
	 */
	public static void paintGirl(mGraphics g)
	{
		if (MapScr.girlMap == MapScr.level)
		{
			// Facing 1 draws the sprites as stored and adds the x offsets. Any other facing
			// mirrors each image and subtracts the x offsets. The weapon offset flips the opposite
			// way. A gwp of -1 means no weapon.
			if (MapScr.gdir == 1)
			{
				g.drawImage(MapScr.imgGHead[MapScr.GirlInfo[MapScr.gf][0][0]], MapScr.gx + MapScr.GirlInfo[MapScr.gf][0][1], MapScr.gy - MapScr.GirlInfo[MapScr.gf][0][2], 0, false);
				g.drawImage(MapScr.imgGLeg[MapScr.GirlInfo[MapScr.gf][1][0]], MapScr.gx + MapScr.GirlInfo[MapScr.gf][1][1], MapScr.gy - MapScr.GirlInfo[MapScr.gf][1][2], 0, false);
				g.drawImage(MapScr.imgGBody[MapScr.GirlInfo[MapScr.gf][2][0]], MapScr.gx + MapScr.GirlInfo[MapScr.gf][2][1], MapScr.gy - MapScr.GirlInfo[MapScr.gf][2][2], 0, false);
				if (MapScr.gwp != -1)
					g.drawImage(MapScr.imgWeapon[MapScr.gwp], MapScr.gx - MapScr.CHAR_WEAPONX[MapScr.gwp], MapScr.gy - MapScr.CHAR_WEAPONY[MapScr.gwp], 0, false);
			}
			else
			{
				g.drawRegion(MapScr.imgGHead[MapScr.GirlInfo[MapScr.gf][0][0]], 0, 0, mGraphics.getImageWidth(MapScr.imgGHead[MapScr.GirlInfo[MapScr.gf][0][0]]), mGraphics.getImageHeight(MapScr.imgGHead[MapScr.GirlInfo[MapScr.gf][0][0]]), 2, MapScr.gx - MapScr.GirlInfo[MapScr.gf][0][1], MapScr.gy - MapScr.GirlInfo[MapScr.gf][0][2], 24, false);
				g.drawRegion(MapScr.imgGLeg[MapScr.GirlInfo[MapScr.gf][1][0]], 0, 0, mGraphics.getImageWidth(MapScr.imgGLeg[MapScr.GirlInfo[MapScr.gf][1][0]]), mGraphics.getImageHeight(MapScr.imgGLeg[MapScr.GirlInfo[MapScr.gf][1][0]]), 2, MapScr.gx - MapScr.GirlInfo[MapScr.gf][1][1], MapScr.gy - MapScr.GirlInfo[MapScr.gf][1][2], 24, false);
				g.drawRegion(MapScr.imgGBody[MapScr.GirlInfo[MapScr.gf][2][0]], 0, 0, mGraphics.getImageWidth(MapScr.imgGBody[MapScr.GirlInfo[MapScr.gf][2][0]]), mGraphics.getImageHeight(MapScr.imgGBody[MapScr.GirlInfo[MapScr.gf][2][0]]), 2, MapScr.gx - MapScr.GirlInfo[MapScr.gf][2][1], MapScr.gy - MapScr.GirlInfo[MapScr.gf][2][2], 24, false);
				if (MapScr.gwp != -1)
					g.drawRegion(MapScr.imgWeapon[MapScr.gwp], 0, 0, mGraphics.getImageWidth(MapScr.imgWeapon[MapScr.gwp]), mGraphics.getImageHeight(MapScr.imgWeapon[MapScr.gwp]), 2, MapScr.gx + MapScr.CHAR_WEAPONX[MapScr.gwp], MapScr.gy - MapScr.CHAR_WEAPONY[MapScr.gwp], 24, false);
			}
		}
	}

	public static void paintHelp(mGraphics g)
	{
		int tempXhelp = MapScr.helpX;
		int tempYhelp = MapScr.helpY;
		if (MapScr.currentHelpMap == MapScr.level)
		{
			g.drawImage(MapScr.imgArrowHelp[MapScr.helpF], tempXhelp, tempYhelp, 3, false);
		}
	}

	public static void paintHelpScr(mGraphics g)
	{
		// ve nen
		g.setClip(-1, -1, MapScr.w + 2, MapScr.h + 1);
		MapScr.paintBGGameScr(g);

		// ve tilemap
		g.translate(-MapScr.cmx, -MapScr.cmy);
		if (MapScr.lowGraphic)
			MapScr.paintTilemapLOW(g);
		else
			MapScr.paintTilemap(g);
		// paint huong dan
		MapScr.paintInstruction(g);
		MapScr.paintMate(g);


		MapScr.paintChar(g);
		MapScr.paintNPC(g);
		MapScr.paintOutTilemap(g);

		MapScr.paintCutScreenPad(g);

		if (MapScr.showDlg)
			MapScr.paintDlg(g);

	}

	public static void paintHouse(mGraphics g)
	{
		// Culling uses the real house position, while drawing uses the shifted one. A house near
		// the edge can therefore pass the test and still be drawn partly off screen.
		for (int i = 0; i < MapScr.houseCount; i++)
		{
			if (MapScr.houseX[i] + MapScr.houseHW[i] < MapScr.cmx || MapScr.houseX[i] - MapScr.houseHW[i] > MapScr.cmx + MapScr.gsw || MapScr.houseY[i] < MapScr.cmy || MapScr.houseY[i] - MapScr.houseH[i] > MapScr.cmy + MapScr.gsh)
				continue;
			// houses scroll slower than the camera (parallax)
			MapScr.bx = MapScr.houseX[i] - MapScr.cmx;
			// Distance from screen centre is scaled by (size-2)/size. With size 4, gshw 120 and a
			// screen x of 200: dbx = 80, dfx = 80*2/4 = 40, fx = 160. The house sits closer to
			// centre than the tiles and moves at half their speed.
			MapScr.dbx = MapScr.bx - MapScr.gshw;
			MapScr.dfx = MapScr.dbx * (MapScr.size - 2) / MapScr.size;
			MapScr.fx = MapScr.dfx + MapScr.gshw;
			g.drawImage(MapScr.imgHouse[MapScr.houseType[i]], MapScr.fx + MapScr.cmx, MapScr.houseY[i], 33, false);
		}
	}
	public static void paintInstruction(mGraphics g)
	{
		for (int i = 0; i < MapScr.iCount; i++)
		{
			if(MapScr.iX[i]+MapScr.iW[i]>=MapScr.cmx && MapScr.iX[i]<=MapScr.cmx+MapScr.gsw
					&& MapScr.iY[i]>=MapScr.cmy && MapScr.iY[i]-14<=MapScr.cmy+MapScr.gsh)
				mFont.tahoma_7_white.drawString(g, MapScr.instruction[i], MapScr.iX[i], MapScr.iY[i], 0, false);
		}
	}

	public static void paintItemScr(mGraphics g)
	{
		MapScr.paintGameScr(g);
		// Undoes the camera translate left by paintGameScr, so the popup below is placed in screen
		// coordinates.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		MapScr.paintCmdBar(g);
		MapScr.paintCharHPBar(g);
		g.setClip(0, 0, MapScr.w, MapScr.h);
		g.drawImage(MapScr.imgPopup, MapScr.xShopItem, MapScr.yShopItem, 0, false);
		g.drawImage(MapScr.imgBgTitleShop, MapScr.xShopItem + MapScr.wShopItem / 2, MapScr.yShopItem, 3, false);
		g.drawImage(MapScr.imgTitleItem, MapScr.xShopItem + MapScr.wShopItem / 2, MapScr.yShopItem + 1, 3, false);
		mFont.tahoma_7_white.drawString(g, CText.paintBuyScr[2] + MapScr.totalMoney + "$", MapScr.xShopItem + MapScr.wShopItem / 2, MapScr.yShopItem + MapScr.hShopItem - 15 - mFont.tahoma_7_white.getHeight() / 2, 2, false);
		// Six cells in two rows of three. Columns i = 0..2 are selection 0..2 in the left group
		// and 3..5 in the right group. isselected must stay within 0..5, since it also indexes
		// bsitemName[0] and isitemCount.
		for (int i = 0; i < 3; i++)
		{
			{
				int tempIndex = 0;
				if (MapScr.isselected == i)
				{
					tempIndex = 1;
				}
				// With c = xShopItem + wShopItem/2, the left cells centre at c-65, c-39 and c-13,
				// and the right cells at c+13, c+39 and c+65, all at yShopItem+33.
				g.drawImage(MapScr.imgCellShop[tempIndex], MapScr.xShopItem + MapScr.wShopItem / 2 - 78 + (78 - 52) / 2 + i * 52 / 2, MapScr.yShopItem + 20 + 26 / 2, 3, false);
			}
			{
				int tempIndex = 0;
				if (MapScr.isselected == i + 3)
				{
					tempIndex = 1;
				}
				g.drawImage(MapScr.imgCellShop[tempIndex], MapScr.xShopItem + MapScr.wShopItem / 2 + (78 - 52) / 2 + i * 52 / 2, MapScr.yShopItem + 20 + 26 / 2, 3, false);
			}

			// i*26/2/13*8 reduces to i*8, so column i takes the i-th 7x8 frame from a vertical
			// strip in each potion image.
			g.drawRegion(MapScr.imgPortion[0], 0, i * 26 / 2 / 13 * 8, 7, 8, 0, MapScr.xShopItem + MapScr.wShopItem / 2 - 78 + (78 - 52) / 2 + i * 52 / 2, MapScr.yShopItem + 20 + 26 / 2, 3, false);
			g.drawRegion(MapScr.imgPortion[1], 0, i * 26 / 2 / 13 * 8, 7, 8, 0, MapScr.xShopItem + MapScr.wShopItem / 2 + (78 - 52) / 2 + i * 52 / 2, MapScr.yShopItem + 20 + 26 / 2, 3, false);
		}
		mFont.tahoma_7_white.drawString(g, CText.bsitemName[0][MapScr.isselected], MapScr.gshw, MapScr.isyL + 40, 2, false);
		mFont.tahoma_7_white.drawString(g, CText.paintItemScr[3] + MapScr.isitemCount[MapScr.isselected], MapScr.gshw, MapScr.isyL + 55, 2, false);
		g.drawImage(MapScr.imgButton[MapScr.indexItemscrOK], MapScr.xShopItem + MapScr.wShopItem / 2 - MapScr.wButton / 2 - 5, MapScr.yShopItem + MapScr.hShopItem + MapScr.hButton / 2 + 2, 3, false);
		g.drawImage(MapScr.imgButton[MapScr.indexItemScrClose], MapScr.xShopItem + MapScr.wShopItem / 2 + MapScr.wButton / 2 + 5, MapScr.yShopItem + MapScr.hShopItem + MapScr.hButton / 2 + 2, 3, false);
		mFont.tahoma_7_white.drawString(g, "Use", MapScr.xShopItem + MapScr.wShopItem / 2 - MapScr.wButton / 2 - 5, MapScr.yShopItem + MapScr.hShopItem + MapScr.hButton / 2 + 1 - mFont.tahoma_7_white.getHeight() / 2, 2, false);
		mFont.tahoma_7_white.drawString(g, "Close", MapScr.xShopItem + MapScr.wShopItem / 2 + MapScr.wButton / 2 + 5, MapScr.yShopItem + MapScr.hShopItem + MapScr.hButton / 2 + 1 - mFont.tahoma_7_white.getHeight() / 2, 2, false);

	}

	public static void paintLanguage(mGraphics g)
	{
		g.setColor(MapScr.skyColor);
		g.fillRect(0, 0, MapScr.w, MapScr.h, false);
		paintBGGameScr(g);
		// The language box below adds cmx and cmy back to every x and y, because it is drawn while
		// the camera translate is active.
		g.translate(-cmx, -cmy);
		
		if (lowGraphic) paintTilemapLOW(g);
		else paintTilemap(g);

		g.setColor(0);// mau den
		g.fillRect(MapScr.w / 2 + MapScr.cmx - 41, MapScr.h / 2 - 31 + MapScr.cmy, 82, 62, false);
		g.setColor(0);// mau den
		g.fillRect(MapScr.w / 2 + MapScr.cmx - 41, MapScr.h / 2 - 31 + MapScr.cmy, 42, 62, false);

		g.setColor(0xAE1EBB);// mau hong
		g.fillRect(MapScr.w / 2 + MapScr.cmx - 40, MapScr.h / 2 - 30 + MapScr.cmy, 80, 30, false);

		g.setColor(0x65E8F7);// mau xanh
		g.fillRect(MapScr.w / 2 + MapScr.cmx - 40, (MapScr.h / 2 - 30) + 30 + MapScr.cmy, 80, 30, false);

		// mui TEN
		mFont.tahoma_7_white.drawString(g, "*", MapScr.hw - 35 + MapScr.cmx - (GameCanvas.gameTick) % 3, MapScr.h / 2 + 10 + MapScr.cmy, 0, false);
		// gameTick % 3 moves the two markers outward by 0 to 2 px, which gives a small repeating
		// nudge.
		mFont.tahoma_7_white.drawString(g, "/", MapScr.hw + 35 + MapScr.cmx + (GameCanvas.gameTick) % 3, MapScr.h / 2 + 10 + MapScr.cmy, 1, false);

		mFont.tahoma_7_white.drawString(g, CText.MENU_TEXT[0][3], MapScr.w / 2 + MapScr.cmx, MapScr.h / 2 - 20 + MapScr.cmy, 2, false);// ngon ngu

		mFont.tahoma_7_white.drawString(g, CText.LANG_LIST[CText.lang], MapScr.w / 2 + MapScr.cmx, MapScr.h / 2 + 10 + MapScr.cmy, 2, false);
		mFont.tahoma_7_white.drawString(g, CText.OK, MapScr.w / 2 + MapScr.cmx, MapScr.h - 20 + MapScr.cmy, 2, false);
	}


	public static void paintLight(mGraphics g)
	{
		// A lightState of 0 means no light. Otherwise states cycle in threes, and a remainder of 2
		// draws nothing, so the light blinks. For example, states 1, 2, 3 show frame 1, nothing,
		// frame 0.
		if (MapScr.lightState != 0)
		{
			int stt = MapScr.lightState % 3;
			if (stt < 2)
				g.drawImage(MapScr.imgLight[stt], MapScr.lightX, MapScr.lightY, 17, false);
		}
	}

	public static void paintLoadScr(mGraphics g)
	{
		// draw background and string
		g.setColor(0);
		// 21 px black band at loadYPos. The text is centred at half the screen width, 4 px below
		// the band top.
		g.fillRect(0, MapScr.loadYPos, MapScr.w, 21, false);
		mFont.tahoma_7_white.drawString(g, "Loading... " + MapScr.runningPercent + "%", MapScr.w >> 1, MapScr.loadYPos + 4, 2, false);
	}
	public static void paintMapScr(mGraphics g)
	{

	}

	public static void paintMate(mGraphics g)
	{
		for (int i = 0; i < MapScr.mtCount; i++)
		{
			// Mates are culled with the shared character half-width chw and height ch, not
			// per-mate sizes.
			if (MapScr.mtX[i] + MapScr.chw < MapScr.cmx || MapScr.mtX[i] - MapScr.chw > MapScr.cmx + MapScr.gsw || MapScr.mtY[i] < MapScr.cmy || MapScr.mtY[i] - MapScr.ch > MapScr.cmy + MapScr.gsh)
				continue;
			// Same mirroring rule as paintGirl. Here the leg is drawn first and the head last, and
			// mtType picks the head image set.
			if (MapScr.mtDir[i] == 1)
			{
				g.drawImage(MapScr.imgLeg[MapScr.MateInfo[MapScr.mtF[i]][1][0]], MapScr.mtX[i] + MapScr.MateInfo[MapScr.mtF[i]][1][1], MapScr.mtY[i] - MapScr.MateInfo[MapScr.mtF[i]][1][2], 0, false);
				g.drawImage(MapScr.imgBody[MapScr.MateInfo[MapScr.mtF[i]][2][0]], MapScr.mtX[i] + MapScr.MateInfo[MapScr.mtF[i]][2][1], MapScr.mtY[i] - MapScr.MateInfo[MapScr.mtF[i]][2][2], 0, false);
				g.drawImage(MapScr.imgMateHead[MapScr.mtType[i]][MapScr.MateInfo[MapScr.mtF[i]][0][0]], MapScr.mtX[i] + MapScr.MateInfo[MapScr.mtF[i]][0][1], MapScr.mtY[i] - MapScr.MateInfo[MapScr.mtF[i]][0][2], 0, false);
				if (MapScr.mtWp[i] != -1)
					g.drawImage(MapScr.imgWeapon[MapScr.mtWp[i]], MapScr.mtX[i] - MapScr.CHAR_WEAPONX[MapScr.mtWp[i]], MapScr.mtY[i] - MapScr.CHAR_WEAPONY[MapScr.mtWp[i]], 0, false);
			}
			else
			{
				g.drawRegion(MapScr.imgLeg[MapScr.MateInfo[MapScr.mtF[i]][1][0]], 0, 0, mGraphics.getImageWidth(MapScr.imgLeg[MapScr.MateInfo[MapScr.mtF[i]][1][0]]), mGraphics.getImageHeight(MapScr.imgLeg[MapScr.MateInfo[MapScr.mtF[i]][1][0]]), 2, MapScr.mtX[i] - MapScr.MateInfo[MapScr.mtF[i]][1][1], MapScr.mtY[i] - MapScr.MateInfo[MapScr.mtF[i]][1][2], 24, false);
				g.drawRegion(MapScr.imgBody[MapScr.MateInfo[MapScr.mtF[i]][2][0]], 0, 0, mGraphics.getImageWidth(MapScr.imgBody[MapScr.MateInfo[MapScr.mtF[i]][2][0]]), mGraphics.getImageHeight(MapScr.imgBody[MapScr.MateInfo[MapScr.mtF[i]][2][0]]), 2, MapScr.mtX[i] - MapScr.MateInfo[MapScr.mtF[i]][2][1], MapScr.mtY[i] - MapScr.MateInfo[MapScr.mtF[i]][2][2], 24, false);
				g.drawRegion(MapScr.imgMateHead[MapScr.mtType[i]][MapScr.MateInfo[MapScr.mtF[i]][0][0]], 0, 0, mGraphics.getImageWidth(MapScr.imgMateHead[MapScr.mtType[i]][MapScr.MateInfo[MapScr.mtF[i]][0][0]]), mGraphics.getImageHeight(MapScr.imgMateHead[MapScr.mtType[i]][MapScr.MateInfo[MapScr.mtF[i]][0][0]]), 2, MapScr.mtX[i] - MapScr.MateInfo[MapScr.mtF[i]][0][1], MapScr.mtY[i] - MapScr.MateInfo[MapScr.mtF[i]][0][2], 24, false);
				if (MapScr.mtWp[i] != -1)
					g.drawRegion(MapScr.imgWeapon[MapScr.mtWp[i]], 0, 0, mGraphics.getImageWidth(MapScr.imgWeapon[MapScr.mtWp[i]]), mGraphics.getImageHeight(MapScr.imgWeapon[MapScr.mtWp[i]]), 2, MapScr.mtX[i] + MapScr.CHAR_WEAPONX[MapScr.mtWp[i]], MapScr.mtY[i] - MapScr.CHAR_WEAPONY[MapScr.mtWp[i]], 24, false);
			}
		}

	}
	public static void paintMenuScr(mGraphics g)
	{
		// ve nen
		g.setClip(-1, -1, MapScr.w + 2, MapScr.h + 1);
		MapScr.paintBGGameScr(g);

		// ve tilemap
		g.translate(-MapScr.cmx, -MapScr.cmy);
		if (MapScr.lowGraphic)
			MapScr.paintTilemapLOW(g);
		else
			MapScr.paintTilemap(g);
		// paint huong dan
		MapScr.paintInstruction(g);


		MapScr.paintOutTilemap(g);

		// bo cuc nen
		g.translate(-g.getTranslateX(), -g.getTranslateY());

		g.setColor(0);
		g.fillRect(0, 0, MapScr.gsw, MapScr.sceneRunY1, false);
		// Black covers everything above sceneRunY1 and below sceneRunY2. The green line at
		// sceneRunY2+1 lies inside this fill and is visible only because it is drawn afterwards.
		g.fillRect(0, MapScr.sceneRunY2, MapScr.gsw, MapScr.h - MapScr.sceneRunY2 + 1, false);

		g.setColor(0x9CCC3B);
		g.fillRect(0, MapScr.sceneRunY1 - 1, MapScr.w, 1, false);
		g.fillRect(0, MapScr.sceneRunY2 + 1, MapScr.w, 1, false);
	}

	public static void paintMob(mGraphics g)
	{
		for (int i = 0; i < MapScr.mobCount; i++)
		{
			// Mobs in act 5 or 8 are never drawn. The visibility test allows 10 px on both sides
			// and 20 px below the view.
			if (MapScr.mobAct[i] == MA_INHELL || MapScr.mobAct[i] == MA_HELLFOREVER || MapScr.mobX[i] < MapScr.cmx - 10 || MapScr.mobX[i] > MapScr.cmx + MapScr.gsw + 10 || MapScr.mobY[i] < MapScr.cmy || MapScr.mobY[i] > MapScr.cmy + MapScr.gsh + 20)
			{
				continue;
			}
			// A mobDir of zero or more selects the first image set, and a negative mobDir selects
			// the second.
			g.drawImage(MapScr.imgMob[MapScr.mobTypeIndex[i]][MapScr.mobDir[i] >= 0 ? 0 : 1][MapScr.mobF[i]], MapScr.mobX[i], MapScr.mobY[i], 33, false);
			if (MapScr.mobShowHPBarTime[i] != 0)
			{
				g.setColor(0x3311);
				g.drawRect(MapScr.mobX[i] - (MapScr.mobW[i] >> 1) - 1, MapScr.mobY[i] - MapScr.mobH[i] - 7, MapScr.mobW[i] + 2, 4, false);
				// Multiplying before dividing keeps integer precision. For example, HP 30 of 120
				// with width 24 gives 6 px of green and 24-6+1 = 19 px of dark fill.
				int hp = MapScr.mobHP[i] * MapScr.mobW[i] / MapScr.mobTotalHP[i];
				g.setColor(0xee00);
				g.fillRect(MapScr.mobX[i] - (MapScr.mobW[i] >> 1), MapScr.mobY[i] - MapScr.mobH[i] - 6, hp, 3, false);
				g.setColor(0x4422);
				g.fillRect(MapScr.mobX[i] - (MapScr.mobW[i] >> 1) + hp, MapScr.mobY[i] - MapScr.mobH[i] - 6, MapScr.mobW[i] - hp + 1, 3, false);
			}
		}

	}


	//image M of sound screen
	public static Image imgM;

	//smBoss State
	public static int smBozzShowHPBar;

	//pigBozz State
	public static boolean isPigBozz;

	//seaBoss State
	public static boolean isSeaBozz;
	public static int sbxr1;
	public static int sbyr1;
	public static int sbxr2;
	public static int sbyr2;
	public static int sbxr3;
	public static int sbyr3;

	public static int gssx;
	public static int gssy;
	public static int gssxe;
	public static int gssye;

	// define map
	// number of tiles horizontally
	public static int tmw;
	public static String msgcmd1;
	public static String msgcmd2;
	public static String[] msginfo;
	private static int indexMsgCmd_1;
	private static int indexMsgCmd_2;

	//------------------------------------------------------//
	//-----------------------//
	/**
	 * Bit flags tested with a mask, so one tile can carry several of them at once.
	 */
	public static final int T_WATERFLOW = 0x40;
	public static final int T_SNOW = 0x100;
	public static final int T_TU = 0x200;
	public static final int T_UBRID = 0x1000;

	//-----------------------------------------------------------------------//
	public static void paintNPC(mGraphics g) {
		for (int i = 0; i < npcCount; i++) {
			paintOnlyNPC(g, i);
		}
	}

	public static void paintOnlyNPC(mGraphics g, int i) {
		// Skipped when off camera, with 10 px of slack on each side and 32 px above the feet for
		// the sprite's height.
		if (npcX[i] + 10 >= cmx && npcX[i] - 10 <= cmx + gsw && npcY[i] >= cmy && npcY[i] - 32 <= cmy + gsh) {
			// Base image [1] hangs from the feet; image [0] stacks on top of it, nudged by the
			// per-type NPCDX/NPCDY offsets.
			g.drawImage(imgNPC[npcType[i]][1], npcX[i] - mGraphics.getImageWidthX4(imgNPC[npcType[i]][1]) / 2, npcY[i] - mGraphics.getImageHeightX4(imgNPC[npcType[i]][1]), 0, false);
			// Bobs down 1 px for 5 ticks of every (type + 15), so type 0 and type 1 fall out of
			// step.
			g.drawImage(imgNPC[npcType[i]][0], npcX[i] - mGraphics.getImageWidthX4(imgNPC[npcType[i]][0]) / 2
			+ NPCDX[npcType[i]], npcY[i] - mGraphics.getImageHeightX4(imgNPC[npcType[i]][1]) - mGraphics.getImageHeightX4
			(imgNPC[npcType[i]][0]) - NPCDY[npcType[i]] + (GameCanvas.gameTick % (npcType[i] + 15) >
			4 ? 0 : 1), 0, false);
		}
	}

	//-----------------------------------------------------------------------//
	public static void paintOutTilemap(mGraphics g) {
		int i, j;
		// The whole overlay, including the bottom black band, is skipped in low-graphics mode.
		if (!MapScr.lowGraphic) {
			for (i = MapScr.gssx; i < MapScr.gssxe; i++) {
				// Rows run through gssye inclusive, but columns stop before gssxe.
				for (j = MapScr.gssy; j < MapScr.gssye + 1; j++) {
					if ((tileTypeAt(i, j) & T_WATERFLOW) == T_WATERFLOW) {
						// Two 24 px frames stacked vertically, each held 4 ticks: ticks 0-3 read y
						// 0 and ticks 4-7 read y 24.
						g.drawRegion(imgWaterflow, 0, ((GameCanvas.gameTick % 8) >> 2) * 24, 24, 24, 0, i * size, j
						* size, 0, false);
					} else if ((tileTypeAt(i, j) & T_SNOW) == T_SNOW) {
						// Parallax: the offset from half screen width is scaled by (size-1)/size.
						// With size 24 and dbx 48, dfx is 46, so the leaf drifts slightly slower
						// than the camera.
						bx = size * i - cmx;
						dbx = bx - gshw;
						dfx = (size - 1) * dbx / size;
						fx = dfx + gshw;
						// (i + j) % 5 and j % 5 jitter each leaf by up to 4 px so the pattern does
						// not repeat every tile.
						g.drawImage(imgLeaf, fx + cmx - 2 + (i + j) % 5, j * size - 3 + j % 5, 0, false);
					}
					if ((tileTypeAt(i, j) & T_TU) == T_TU) {
						// Map bytes are 1-based. With value 23, tile 22 is read from tileset
						// column 2, row 2, at 10 rows per column.
						int tile = map[j * tmw + i] - 1;
						int t = tile / 10;
						// Drawn 2 px lower than the T_UBRID case below. The two flags are
						// independent, so both can paint the same cell.
						g.drawRegion(img, t * size, (tile % 10) * size, 24, 24, 0, i * size, (j * size) + 2, 0, false);
					}
					if ((tileTypeAt(i, j) & T_UBRID) == T_UBRID) {
						int tile = map[j * tmw + i] - 1;
						int t = tile / 10;
						g.drawRegion(img, t * size, (tile % 10) * size, 24, 24, 0, i * size, (j * size), 0, false);
					}
				}
			}

			// Black band from just above the last map row covers whatever lies below the map
			// across the visible width.
			g.setColor(0xff000000);
			g.fillRect(MapScr.gssx * size, (tmh - 1) * size - 10,
			size + GameCanvas.w + 50, 3 * size, false);
		}
	}

	//-----------------------------------------------------------------------//
	public static void paintPauseScr(mGraphics g) {

	}

	//-----------------------------------------------------------------------//
	public static void paintMsgScr(mGraphics g) {
		// The game screen is drawn first, then translation is reset so the dialog uses screen
		// coordinates.
		MapScr.paintGameScr(g);
		GameCanvas.resetTrans(g);
		g.setColor(0xffffffff);
		// msgcmd1 and msgcmd2 must not be null; an empty string means that button is absent.
		mFont.tahoma_7_white.drawString(g, msgcmd1, 3, h - 13, 0, false);
		mFont.tahoma_7_white.drawString(g, msgcmd2, w - 3, h - 13, 1, false);
		//nen khung
		MapPopup.paintPopup(g, xMsgDlg, yMsgDlg, wMsgdlg, hMsgdlg);
		for (int i = 0; i < msginfo.length; i++) {
			// Lines are centred on the dialog. With 3 lines of height 10, the first starts 15 px
			// above its middle.
			mFont.tahoma_7_white.drawString(g, msginfo[i], hw, yMsgDlg + hMsgdlg / 2
			- msginfo.length * mFont.tahoma_7_white.getHeight() / 2 + mFont.tahoma_7_white.getHeight() * i, 2, false);
		}

		if (!msgcmd1.equals("") && !msgcmd2.equals("")) {
			// With both buttons present, they sit wButton/2 + 5 px either side of the centre. With
			// only one, it is centred.
			g.drawImage(imgButton[indexMsgCmd_1], xMsgDlg + wMsgdlg / 2 - wButton / 2 - 5,
			yMsgDlg + hMsgdlg + hButton / 2 + 2, 3, false);
			g.drawImage(imgButton[indexMsgCmd_2], xMsgDlg + wMsgdlg / 2 + wButton / 2 + 5,
			yMsgDlg + hMsgdlg + hButton / 2 + 2, 3, false);
			mFont.tahoma_7_white.drawString(g, msgcmd1, xMsgDlg + wMsgdlg / 2 - wButton / 2 - 5,
			yMsgDlg + hMsgdlg + hButton / 2 + 2 - mFont.tahoma_7_white.getHeight() / 2, mFont.CENTER);
			mFont.tahoma_7_white.drawString(g, msgcmd2, xMsgDlg + wMsgdlg / 2 + wButton / 2 + 5,
			yMsgDlg + hMsgdlg + hButton / 2 + 2 - mFont.tahoma_7_white.getHeight() / 2, mFont.CENTER);

		} else if (!msgcmd1.equals("")) {
			g.drawImage(imgButton[indexMsgCmd_1], xMsgDlg + wMsgdlg / 2,
			yMsgDlg + hMsgdlg + hButton / 2 + 2, 3, false);
			mFont.tahoma_7_white.drawString(g, msgcmd1, xMsgDlg + wMsgdlg / 2,
			yMsgDlg + hMsgdlg + hButton / 2 + 2 - mFont.tahoma_7_white.getHeight() / 2, mFont.CENTER);
		} else if (!msgcmd2.equals("")) {
			g.drawImage(imgButton[indexMsgCmd_2], xMsgDlg + wMsgdlg / 2,
			yMsgDlg + hMsgdlg + hButton / 2 + 2, 3, false);
			mFont.tahoma_7_white.drawString(g, msgcmd2, xMsgDlg + wMsgdlg / 2,
			yMsgDlg + hMsgdlg + hButton / 2 + 2 - mFont.tahoma_7_white.getHeight() / 2, mFont.CENTER);
		}
	}

	//-----------------------------------------------------------------------//
	public static void paintSplash(mGraphics g) {
		// Only two splash slots exist, and state -1 marks a slot as unused.
		for (int i = 0; i < 2; i++) {
			if (splashState[i] == -1) {
				continue;
			}
			if (splashDir[i] == 1) {
				// Direction 1 draws as-is. Any other value uses transform 2, the flip used
				// throughout this class for the other facing.
				g.drawImage(imgSplash[splashF[i]], splashX[i], splashY[i], mGraphics.HCENTER | mGraphics.VCENTER, false);
			} else {
				g.drawRegion(imgSplash[splashF[i]], 0, 0, mGraphics.getImageWidth(imgSplash[splashF[i]]),
				mGraphics.getImageHeight(imgSplash[splashF[i]]), 2, splashX[i],
				splashY[i], mGraphics.HCENTER | mGraphics.VCENTER, false);
			}
		}
	}

	//-----------------------------------------------------------------------//
	public static void paintSplashScr(mGraphics g) {
		g.setColor(0xffffffff);
		g.fillRect(0, 0, w, h, false);
		// A negative logoF keeps the screen plain white even when the logo is loaded.
		if (imgLogo != null && logoF >= 0) {
			g.drawImage(imgLogo, w >> 1, h >> 1, mGraphics.HCENTER | mGraphics.VCENTER, false);
		}
	}

	//-----------------------------------------------------------------------//
	private void paintStartGame(mGraphics g) {
		g.setColor(0);
		g.fillRect(0, 0, w, h, false);
		// blinking cursor after the typed code
		String text = tick % 10 > 5 ? enterCode + "|" : enterCode;
		mFont.font_f12_White.drawString(g, text, hw - 20, hh - 40, mGraphics.LEFT | mGraphics.TOP, false);
		// Besides drawing, every call saves registration state, loads the splash screen, sets scr
		// to 4 and re-reads isReg.
		saveIsReg(7);
		loadSplashScr();
		scr = 4;
		isReg = loadReg2() == 1;
	}

	//-----------------------------------------------------------------------//
	public static void paintMus(mGraphics g) {
		if (isPaintBuy) {
			g.setColor(0xffffff);
			g.fillRect(0, 0, w, h, false);
			g.setColor(0x91e129);
			g.fillRect(0, 0, w, 20, false);
			mFont.tahoma_7_white.drawString(g, "Ninja School", w / 2, 0, mFont.CENTER, false);
			for (int i = 0; i < 3; i++) {
				// Once countBuy reaches 3, option 0 is hidden. The other rows keep their slots, so
				// indexPaintBuy indices stay the same. textBMus needs at least 3 entries.
				if (!(countBuy >= 3 && i == 0))
				 {
					mFont.tahoma_7_white.drawString(g, textBMus[i], w / 2,
							(h / 2 - 30) + i * 20, mFont.CENTER, false);
					if (i == indexPaintBuy) {
						g.drawRect(0, h / 2 - 30 + i * 20 - 4,
								w, 20, false);
					}
				}
			}
		} else {
			g.setColor(0);
			g.fillRect(0, 0, w, h, false);
			// After the music screen ends, only the black background is drawn.
			if (!endMusScr) {
				g.drawImage(imgM, hw, (hh - 30), mGraphics.HCENTER | mGraphics.VCENTER, false);

				// Step 0 asks about sound; later steps ask about image quality.
				if (musStep == 0) {
					mFont.tahoma_7_white.drawString(g, CText.CONFIRM_SOUND,
							hw, hh + 15,
							mFont.CENTER, false);
					mFont.tahoma_7_white.drawString(g, CText.YES,
							4, h - 14, mFont.LEFT, false);
					mFont.tahoma_7_white.drawString(g, CText.NO,
							w - 4, h - 14, mFont.RIGHT, false);
				} else {
					mFont.tahoma_7_white.drawString(g,
							CText.CONFIRM_IMAGE, hw,
							hh + 15, mFont.CENTER, false);
					mFont.tahoma_7_white.drawString(g, CText.CONFIRM_IMAGE_H,
							4, h - 14, mFont.LEFT, false);
					mFont.tahoma_7_white.drawString(g, CText.CONFIRM_IMAGE_L,
							w - 4, h - 14, mFont.RIGHT, false);
				}
			}
		}
	}

	//-----------------------------------------------------------------------//
	public static void paintSumoBozz(mGraphics g) {
		if (isSumoBozz) {
			if (smbdir > 0) {
				// The sumo boss is drawn from six parts, each at its own point, so both part
				// arrays need at least six entries.
				for (int i = 0; i < 6; i++) {
					g.drawImage(imgSumobozz[i], smXPart[i], smYPart[i], mGraphics.BOTTOM | mGraphics.HCENTER, false);
				}
			} else {
				for (int i = 0; i < 6; i++) {
					g.drawRegion(imgSumobozz[i], 0, 0, mGraphics.getImageWidth(imgSumobozz[i]),
					mGraphics.getImageHeight(imgSumobozz[i]), 2, smXPart[i], smYPart[i],
					mGraphics.BOTTOM | mGraphics.HCENTER, false);
				}
			}
			if (smBozzShowHPBar != 0) {
				g.setColor(0x330011);
				g.drawRect(smbx - (smbw >> 1) - 1, smby - smbh - 7, smbw + 2, 4, false);
				// Fill width is HP * width / maxHP, and maxHP must not be 0. With width 40, HP 30
				// and max 120, 10 px are red and 31 px dark. The +1 fills the outline's inner
				// width of 41.
				int w = smbHP * smbw / smbMaxHP;
				g.setColor(0xee0000);
				g.fillRect(smbx - (smbw >> 1), smby - smbh - 6, w, 3, false);
				g.setColor(0x440022);
				g.fillRect(smbx - (smbw >> 1) + w, smby - smbh - 6, smbw - w + 1, 3, false);
			}
		}
	}

	//-----------------------------------------------------------------------//
	public static void paintSeaBozz(mGraphics g) {
		if (isSeaBozz) {
			// Facing is the reverse of the sumo boss: here a negative direction draws unflipped.
			// The parts are drawn in the order 0, 2, 3, 1, each over the one before.
			if (sbdir < 0) {
				g.drawImage(imgSeabozz[0], sbx, sby, mGraphics.BOTTOM | mGraphics.HCENTER, false);
				g.drawImage(imgSeabozz[2], sbxr1, sbyr1, mGraphics.BOTTOM | mGraphics.HCENTER, false);
				g.drawImage(imgSeabozz[3], sbxr2, sbyr2, mGraphics.BOTTOM | mGraphics.HCENTER, false);
				g.drawImage(imgSeabozz[1], sbxr3, sbyr3, mGraphics.BOTTOM | mGraphics.HCENTER, false);
			} else {
				g.drawRegion(imgSeabozz[0], 0, 0, mGraphics.getImageWidth(imgSeabozz[0]),
				mGraphics.getImageHeight(imgSeabozz[0]), 2, sbx, sby, mGraphics.BOTTOM | mGraphics.HCENTER, false);
				g.drawRegion(imgSeabozz[2], 0, 0, mGraphics.getImageWidth(imgSeabozz[2]),
				mGraphics.getImageHeight(imgSeabozz[2]), 2, sbxr1, sbyr1, mGraphics.BOTTOM | mGraphics.HCENTER, false);
				g.drawRegion(imgSeabozz[3], 0, 0, mGraphics.getImageWidth(imgSeabozz[3]),
				mGraphics.getImageHeight(imgSeabozz[3]), 2, sbxr2, sbyr2, mGraphics.BOTTOM | mGraphics.HCENTER, false);
				g.drawRegion(imgSeabozz[1], 0, 0, mGraphics.getImageWidth(imgSeabozz[1]),
				mGraphics.getImageHeight(imgSeabozz[1]), 2, sbxr3, sbyr3, mGraphics.BOTTOM | mGraphics.HCENTER, false);
			}
			if (seaBozzShowHPBar != 0) {
				g.setColor(0x330011);
				g.drawRect(sbx - (sbw >> 1) - 1, sby - sbh - 7, sbw + 2, 4, false);
				int w = sbHP * sbw / sbMaxHP;
				g.setColor(0xee0000);
				g.fillRect(sbx - (sbw >> 1), sby - sbh - 6, w, 3, false);
				g.setColor(0x440022);
				g.fillRect(sbx - (sbw >> 1) + w, sby - sbh - 6, sbw - w + 1, 3, false);
			}
		}
	}

	//-----------------------------------------------------------------------//
	public static void paintPigBozz(mGraphics g) {
		// Act 22 hides the boss entirely.
		if (isPigBozz && pigBozzAct != 22) {
			if (cmx + gsw >= pigBozzX - (pigBozzW >> 1)
			&& cmx <= pigBozzX + (pigBozzW >> 1) && cmy <= pigBozzY
			&& cmy + gsh >= pigBozzY - pigBozzH) {
				int t = 0;
				// Only frame 0 draws image 4 beneath the body. The body is then lifted 2 px, or 1
				// px during act 1 on ticks where tick % 10 > 5, so it bobs.
				if (pigBozzF == 0) {
					t = -2;
					if (pigBozzAct == 1) {
						if (GameCanvas.gameTick % 10 > 5) {
							t = -1;
						}
					}
					if (pigBozzDir == 1) {
						g.drawImage(imgPigBozz[4], pigBozzX, pigBozzY + 1, mGraphics.BOTTOM
						| mGraphics.HCENTER, false);
					} else {
						g.drawRegion(imgPigBozz[4], 0, 0, mGraphics.getImageWidth(imgPigBozz[4]),
						mGraphics.getImageHeight(imgPigBozz[4]), 2, pigBozzX, pigBozzY + 1, mGraphics.BOTTOM
						| mGraphics.HCENTER, false);
					}
				}

				if (pigBozzDir == 1) {
					g.drawImage(imgPigBozz[pigBozzF], pigBozzX, pigBozzY + t + 1, mGraphics.BOTTOM | mGraphics.HCENTER, false);
				} else {
					g.drawRegion(imgPigBozz[pigBozzF], 0, 0, mGraphics.getImageWidth(imgPigBozz[pigBozzF]),
					mGraphics.getImageHeight(imgPigBozz[pigBozzF]), 2, pigBozzX, pigBozzY
					+ t + 1, mGraphics.BOTTOM | mGraphics.HCENTER, false);
				}
				// Act 7 adds image 3 10 px ahead. The flipped copy is anchored RIGHT at -10 so it
				// mirrors about the boss's x.
				if (pigBozzAct == 7) {
					if (pigBozzDir == 1) {
						g.drawImage(imgPigBozz[3], pigBozzX + 10, pigBozzY - 25 + 1, 0, false);
					} else {
						g.drawRegion(imgPigBozz[3], 0, 0, mGraphics.getImageWidth(imgPigBozz[3]),
						mGraphics.getImageHeight(imgPigBozz[3]), 2, pigBozzX - 10,
						pigBozzY - 25 + 1, mGraphics.RIGHT | mGraphics.TOP, false);
					}
				}
				if (pigBozzShowHPBar != 0) {
					g.setColor(0x330011);
					g.drawRect(pigBozzX - (pigBozzW >> 1) - 1, pigBozzY - pigBozzH - 7, pigBozzW + 2, 4, false);
					int w = pigBozzHP * pigBozzW / pigBozzMaxHP;
					g.setColor(0xee0000);
					g.fillRect(pigBozzX - (pigBozzW >> 1), pigBozzY - pigBozzH - 6, w, 3, false);
					g.setColor(0x440022);
					g.fillRect(pigBozzX - (pigBozzW >> 1) + w, pigBozzY - pigBozzH - 6,
					pigBozzW - w + 1, 3, false);
				}
			}
		}
	}

	private void paintSMSOKScr(mGraphics g) {
		g.setColor(0x6d6d6d);
		mFont.font_f12_White.drawString(g, "Da gui tin kich hoat.", MapScr.hw,
				MapScr.hh - IH * 2, mGraphics.TOP | mGraphics.HCENTER, false);
		mFont.font_f12_White.drawString(g, "Xin thoat game va", MapScr.hw,
				MapScr.hh - IH, mGraphics.TOP | mGraphics.HCENTER, false);
		mFont.font_f12_White.drawString(g, "cho giay lat. Ban se", MapScr.hw,
				MapScr.hh, mGraphics.TOP | mGraphics.HCENTER, false);
		mFont.font_f12_White.drawString(g, "nhan duoc ma kich hoat.", MapScr.hw,
				MapScr.hh + IH, mGraphics.TOP | mGraphics.HCENTER, false);
		g.setColor(0xffffff);
		mFont.font_f12_White.drawString(g, "OK", 2, h - IH + 3,
				mGraphics.LEFT | mGraphics.TOP, false);
	}

	private void paintSMSNotify(mGraphics g) {
		g.setColor(0x6d6d6d);
		mFont.tahoma_7_grey.drawString(g, "Gui tin kich hoat ton phi", MapScr.hw, MapScr.hh
		- IH * 2, mFont.CENTER, false);
		mFont.tahoma_7_grey.drawString(g, "15.000\u00c4\u2018. Ban se nhan", MapScr.hw, MapScr.hh
		- IH, mFont.CENTER, false);
		mFont.tahoma_7_grey.drawString(g, "duoc ma kich hoat trong", MapScr.hw, MapScr.hh,
		mFont.CENTER, false);
		mFont.tahoma_7_grey.drawString(g, "tin nhan tra loi.", MapScr.hw, MapScr.hh
		+ IH, mFont.CENTER, false);
		mFont.tahoma_7_white.drawString(g, "Dong y", 2, h - IH + 3,
			mFont.LEFT, false);
		mFont.tahoma_7_white.drawString(g, "Khong", w - 2, h - IH
		+ 3, mFont.RIGHT, false);
	}

	private void paintSmSfailScr(mGraphics g) {
		g.setColor(0x6d6d6d);
		mFont.tahoma_7_grey.drawString(g, "Khong the gui SMS", MapScr.hw, MapScr.hh
		- IH * 2, mFont.CENTER, false);
		mFont.tahoma_7_grey.drawString(g, "Xin hay thu lai. Vao", MapScr.hw, MapScr.hh
		- IH, mFont.CENTER, false);
		mFont.tahoma_7_grey.drawString(g, "de biet them thong tin.", MapScr.hw, MapScr.hh
		+ IH, mFont.CENTER, false);
		mFont.fontBigBorder.drawString(g, "OK", 2, h - IH + 3,
			mGraphics.LEFT | mGraphics.TOP, false);
	}

	private static void paintNotify(mGraphics g) {
		// Undoes any camera translation and widens the clip 1 px past the screen so the bar is
		// drawn in screen space.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(-1, -1, w + 2, h + 2);
		g.setColor(0);
		g.fillRect(0, 0, w, 21, false);
		g.setColor(0x9ccc3b);
		g.fillRect(0, 19, w, 1, false);
		// The text is shown on 7 of every 10 ticks, which makes it blink.
		if ((GameCanvas.gameTick % 10) > 2) {
			mFont.tahoma_7_white.drawString(g, notifyString,
					gshw, 4, mFont.CENTER, false);
		}
	}

	//-----------------------------------------------------------------------//
	public static void paintPotion(mGraphics g) {
		for (int i = 0; i < ptCount; i++) {
			// Status 0 hides a potion. Culling allows 10 px sideways and 20 px below the view.
			if (ptStat[i] != 0 && ptX[i] >= cmx - 10 && ptX[i] <= cmx + gsw + 10
			&& ptY[i] >= cmy && ptY[i] <= cmy + gsh + 20) {
				// Each potion frame is a 7x8 cell, and frame ptF starts at y = ptF * 8 in a
				// vertical strip.
				g.drawRegion(imgPortion[ptType[i]], 0, ptF[i] * 8, 7, 8, 0, ptX[i], ptY[i], mGraphics.BOTTOM
				| mGraphics.HCENTER, false);
			}
		}
	}


	public static void paintTilemap(mGraphics g) {
		int f = 0;
		for (int i = gssx; i < gssxe; ++i) {
			// Two extra rows below gssye are drawn so tiles entering from the bottom are painted
			// before they scroll in.
			for (int j = gssy; j < gssye + 2; ++j) {
				// Skips cells past the end of the map array instead of reading out of range.
				if (tmw * j + i < map.length) {
					// Map bytes are stored plus one, so 0 gives f == -1, an empty cell that draws
					// nothing. The atlas is read column-major with 10 tiles per column: f 23 is
					// cut from x 2*size, y 3*size.
					f = map[tmw * j + i] - 1;
					if ((tileTypeAt(i, j) & 0x10) == 0x10) {
						// parallax tile: shifted towards the screen centre relative to the camera
						bx = size * i - cmx;
						dbx = bx - gshw;
						// Parallax scale (size-2)/size pulls the tile towards the screen centre.
						// With size 24, gshw 88 and bx 200: dbx 112, dfx 102, fx 190, so the tile
						// is drawn 10 px nearer the centre.
						dfx = dbx * (size - 2) / size;
						fx = gshw + dfx;
						g.drawRegion(img, size * (f / 10), size * (f % 10), 24, 24, 0, cmx + fx, j * size, 0, false);
					}
					else if ((tileTypeAt(i, j) & 0x100) == 0x100 || (tileTypeAt(i, j) & 0x200) == 0x200) {
						// These tile types are never drawn here.
						continue;
					}
					else if ((tileTypeAt(i, j) & 0x20) == 0x20) {
						// Waterfall frames are stacked 24 px apart, cycling through four frames on
						// the game tick.
						g.drawRegion(imgWaterfall, 0, GameCanvas.gameTick % 4 * 24, 24, 24, 0, i * size, j * size, 0, false);
					}
					else if ((tileTypeAt(i, j) & 0x40) == 0x40 || (tileTypeAt(i, j) & 1 << 12) == 1 << 12) {
						// These tiles draw only when the tile above is a waterfall or has bit 13
						// set. Otherwise they stay blank.
						if ((tileTypeAt(i, j - 1) & 0x20) == 0x20) {
							g.drawRegion(imgWaterfall, 0, GameCanvas.gameTick % 4 * 24, 24, 24, 0, i * size, j * size, 0, false);
						}
						else if ((tileTypeAt(i, j - 1) & 1 << 13) == 1 << 13) {
							g.drawRegion(img, size * 2, size * 1, 24, 24, 0, i * size, j * size, 0, false);
						}
					}
					else if ((tileTypeAt(i, j) & 1 << 10) == 1 << 10) {
						// Drawn one pixel lower than normal tiles.
						g.drawRegion(img, size * (f / 10), size * (f % 10), 24, 24, 0, i * size, j * size + 1, 0, false);
					}
					else if (f != -1) {
						if (f == 4) {
							g.drawRegion(img, size * 2, size * 1, 24, 24, 0, i * size, j * size, 0, false);
						}
						else if (f == 3) {
							// The tile above is drawn first as a backdrop, and tile 3 is painted
							// over it. Tiles 35 and 36 do the same with their right and left
							// neighbours.
							int n = map[tmw * (j - 1) + i] - 1;
							g.drawRegion(img, size * (n / 10), size * (n % 10), 24, 24, 0, i * size, j * size, 0, false);
						}
						else if (f == 35) {
							int n = map[tmw * j + i + 1] - 1;
							g.drawRegion(img, size * (n / 10), size * (n % 10), 24, 24, 0, i * size, j * size, 0, false);
						}
						else if (f == 36) {
							int n = map[tmw * j + i - 1] - 1;
							g.drawRegion(img, size * (n / 10), size * (n % 10), 24, 24, 0, i * size, j * size, 0, false);
						}
						g.drawRegion(img, size * (f / 10), size * (f % 10), 24, 24, 0, i * size, j * size, 0, false);
					}
				}
			}
		}
		g.setColor(0);
		// Black band over the bottom map row, wider than the screen so scrolling never reveals its
		// edge.
		g.fillRect(size * gssx, (tmh - 1) * size - 10, GameCanvas.w + size + 50, size * 3, false);
	}

	public static void paintTilemapLOW(mGraphics g) {
		paintTilemap(g);
	}

	public static void paintTnBozz(mGraphics g) {
		if (isTnBozz) {
			if (showTNHPBar) {
				g.setColor(16768477);
				int fill = 0;
				int barX = cmx + 50;
				int barY = cmy + 15;
				if (!bigPanel){
					barY+= 20;
				}
				g.drawRect(barX - 35 - 1, barY - 7, 72, 4, false);
				// Bar fill is 70 px scaled by HP, so tnMaxHP must be nonzero. With tnHP 30 and
				// tnMaxHP 120, fill is 17: 17 px red and 54 px dark for the rest.
				fill = tnHP * 70 / tnMaxHP;
				g.setColor(15597568);
				g.fillRect(barX - 35, barY - 6, fill, 3, false);
				g.setColor(4456482);
				g.fillRect(barX - 35 + fill, barY - 6, 70 - fill + 1, 3, false);
			}
			// Skips drawing mate 0 while it is outside the camera rectangle.
			if (mtX[0] + MapScr.chw < cmx || mtX[0] - MapScr.chw > cmx + MapScr.gsw || mtY[0] < cmy || mtY[0] - MapScr.ch > cmy + MapScr.gsh) {
				return;
			}
			if (mtDir[0] == 1) {
				// MateInfo is indexed [frame][part][image, x offset, y offset]; part 0 is the
				// head, 1 the leg and 2 the body.
				g.drawImage(MapScr.imgLeg[MapScr.MateInfo[mtF[0]][1][0]], mtX[0] + MapScr.MateInfo[mtF[0]][1][1], mtY[0] - MapScr.MateInfo[mtF[0]][1][2], 0, false);
				g.drawImage(MapScr.imgBody[MapScr.MateInfo[mtF[0]][2][0]], mtX[0] + MapScr.MateInfo[mtF[0]][2][1], mtY[0] - MapScr.MateInfo[mtF[0]][2][2], 0, false);
				g.drawImage(MapScr.imgMateHead[mtType[0]][MapScr.MateInfo[mtF[0]][0][0]], mtX[0] + MapScr.MateInfo[mtF[0]][0][1], mtY[0] - MapScr.MateInfo[mtF[0]][0][2], 0, false);
				if (mtWp[0] != -1) {
					g.drawImage(MapScr.imgWeapon[mtWp[0]], mtX[0] - MapScr.CHAR_WEAPONX[mtWp[0]], mtY[0] - MapScr.CHAR_WEAPONY[mtWp[0]], 0, false);
				}
			}
			else {
				// In the mirrored pose the x offsets are negated, and the head is drawn before the
				// body.
				g.drawRegion(MapScr.imgLeg[MapScr.MateInfo[mtF[0]][1][0]], 0, 0, mGraphics.getImageWidth(MapScr.imgLeg[MapScr.MateInfo[mtF[0]][1][0]]), mGraphics.getImageHeight(MapScr.imgLeg[MapScr.MateInfo[mtF[0]][1][0]]), 2, mtX[0] - MapScr.MateInfo[mtF[0]][1][1], mtY[0] - MapScr.MateInfo[mtF[0]][1][2], 24, false);
				g.drawRegion(MapScr.imgMateHead[mtType[0]][MapScr.MateInfo[mtF[0]][0][0]], 0, 0, mGraphics.getImageWidth(MapScr.imgMateHead[mtType[0]][MapScr.MateInfo[mtF[0]][0][0]]), mGraphics.getImageHeight(MapScr.imgMateHead[mtType[0]][MapScr.MateInfo[mtF[0]][0][0]]), 2, mtX[0] - MapScr.MateInfo[mtF[0]][0][1], mtY[0] - MapScr.MateInfo[mtF[0]][0][2], 24, false);
				g.drawRegion(MapScr.imgBody[MapScr.MateInfo[mtF[0]][2][0]], 0, 0, mGraphics.getImageWidth(MapScr.imgBody[MapScr.MateInfo[mtF[0]][2][0]]), mGraphics.getImageHeight(MapScr.imgBody[MapScr.MateInfo[mtF[0]][2][0]]), 2, mtX[0] - MapScr.MateInfo[mtF[0]][2][1], mtY[0] - MapScr.MateInfo[mtF[0]][2][2], 24, false);
				if (mtWp[0] != -1) {
					g.drawRegion(MapScr.imgWeapon[mtWp[0]], 0, 0, mGraphics.getImageWidth(MapScr.imgWeapon[mtWp[0]]), mGraphics.getImageHeight(MapScr.imgWeapon[mtWp[0]]), 2, mtX[0] + MapScr.CHAR_WEAPONX[mtWp[0]], mtY[0] - MapScr.CHAR_WEAPONY[mtWp[0]], 24, false);
				}
			}
		}
	}

	private void paintWaitScr(mGraphics g) {
		g.setColor(tick % 10 > 5 ? 16777215 : 7171437);
		mFont.font_f12_White.drawString(g, "Dang gui tin", hw, hh - IH, 17, false);
		mFont.font_f12_White.drawString(g, "kich hoat...", hw, hh, 17, false);
	}

	public static void paintWaterSplash(mGraphics g) {
		if(MapScr.lowGraphic)
			return;
		// Only two splash slots exist; state -1 marks a free slot.
		for (int i = 0; i < 2; ++i) {
			if (wsState[i] != -1) {
				g.drawImage(imgWS[wsF[i]], wsX[i], wsY[i], 3, false);
			}
		}
	}

	private void paintWelcome(mGraphics g) {
		MapScr.scrr = 7;
		g.setColor(7171437);
		if (b[1] == b[5] && b[2] == b[6] && b[3] == b[7] && b[4] == b[8]) {
			MapScr.scrr = 7;
		}
		g.setColor(11788624);
		g.drawRect(3, hh - 8 + selected * IH, w - 6, IH, false);
		g.drawRect(4, hh - 8 + selected * IH + 1, w - 8, IH - 2, false);
		g.setColor(208472);
		if (MapScr.nCount > 0) {
			mFont.fontBigBorder.drawString(g, "..:NOVA GAMES:..", hw, hh - IH * 2, 17, false);
			for (int i = 0; i < 3; ++i) {
				g.setColor(7171437);
				mFont.fontBigBorder.drawString(g, MapScr.menur[i], MapScr.dx, IH * i + (hh - 5), 20, false);
			}
		}
		else {
			mFont.fontBigBorder.drawString(g, "Da het han dung thu", hw, hh - IH * 2, 17, false);
			mFont.fontBigBorder.drawString(g, "Moi ban kich hoat.", hw, hh - IH, 17, false);
			for (int i = 0; i < 2; ++i) {
				g.setColor(7171437);
				mFont.fontBigBorder.drawString(g, MapScr.menu2[i], MapScr.dx, IH * i + (hh - 5), 20, false);
			}
		}
		g.setColor(16777215);
		mFont.fontBigBorder.drawString(g, "Chon", 2, h - IH + 3, 20, false);
		mFont.fontBigBorder.drawString(g, "Thoat", w - 2, h - IH + 3, 24, false);
	}

	private static void pingBozzAttackChar() {
		if (!charInPigSeeRange()) {
			return;
		}
		MapScr.pigBozzAct = 5;
		MapScr.pigBozzDir = MapScr.pigBozzX < MapScr.cx ? 1 : -1;
		// Target point is 32 px beyond the character on the far side from the boss.
		MapScr.pigBozzP4 = MapScr.cx + (MapScr.pigBozzDir << 5);
		MapScr.pigBozzVx = MapScr.pigBozzDir * 6;
		// Below half HP the charge speed rises from 6 to 8. With pigBozzMaxHP 100, this happens at
		// HP 49 or less.
		if (MapScr.pigBozzHP < MapScr.pigBozzMaxHP >> 1) {
			MapScr.pigBozzVx = MapScr.pigBozzDir << 3;
		}
	}

	public static void quickLoadBike(final int bcount, final int x, final int y) {
		// Slot 0 always holds the bike at x, y. With bcount 1, slot 1 is placed at the character,
		// becomes current and takes the character's direction.
		MapScr.m_biCount = bcount + 1;
		MapScr.loadBikeGeneral();
		MapScr.loadBikeIndividual(0, x, y);
		if (bcount == 1) {
			MapScr.loadBikeIndividual(1, MapScr.cx / MapScr.size, MapScr.cy / MapScr.size);
			MapScr.currentBike = 1;
			MapScr.m_bidir[MapScr.currentBike] = MapScr.cdir;
		}
	}

	public static void registerEndDialogHelpArrow(final int nextLevel, final int posX, final int posY, final int indexofnpc) {
		MapScr.willShowHelpPosMap = nextLevel;
		MapScr.willShowHelpPosNPC = indexofnpc;
		MapScr.willShowHelpPosX = posX;
		MapScr.willShowHelpPosY = posY;
	}

	public static void registerEndDialogHelpArrowToNPC(final int indexofnpc) {
		MapScr.willShowHelpPosMap = MapScr.level;
		MapScr.willShowHelpPosNPC = indexofnpc;
		MapScr.willShowHelpPosX = MapScr.npcX[indexofnpc];
		// Arrow points 44 px above the NPC, on the current level.
		MapScr.willShowHelpPosY = MapScr.npcY[indexofnpc] - 44;
	}

	public static void resetLoad() {
		MapScr.loadYPos = (MapScr.runningPercent = (MapScr.loadPercent = 0));
	}

	public static void resetMove() {
		// -1 means no analog touch is active.
		MapScr.iTouchAnalog = -1;
		for (int i = 0; i < 4; ++i) {
			MapScr.indexTouchArrow[i] = (MapScr.indexTouchArrowSub[i] = 0);
		}
	}

	public static void saveBlueCount(final int c) {
		// Only the low 8 bits are stored, so 300 is saved as 44.
		final byte[] vl = { (byte)c };
		Rms.saveRMS("bc", vl);
	}

	public static void saveBlueName(final String n) {
		// Encoded with the platform default charset.
		Rms.saveRMS("girl", n.getBytes());
	}

  public static int msgdlgType;
  public static int msgtem;

  public static void saveGameState()
  {
    // Fields are written in a fixed order, booleans as 1 or 0, so the loader must read them back
    // in exactly this order; inserting or moving a field shifts every value after it. Everything
    // written must fit in 500 slots.
    int start = 0; int[] data = new int[500];
    // Adds only the whole seconds since the last save or start, then restarts the clock, so no
    // interval is counted twice. For example, starttime 10000 ms and now 75500 ms adds 65 seconds;
    // the leftover 500 ms is dropped.
    if (starttime > 0L) playtime += (int)((GameCanvas.getTime() - starttime) / 1000L);
    starttime = GameCanvas.getTime();
    // Slot 0 holds playtime, so writing continues at slot 1.
    int s = start + 1; data[start] = playtime;

    data[(s++)] = level;
    data[(s++)] = GameCanvas.gameTick;

    data[(s++)] = (tutorial == true ? 1 : 0);
    data[(s++)] = totalMoney;
    data[(s++)] = (mtLockRun == true ? 1 : 0);

    data[(s++)] = (killedSeaBoss == true ? 1 : 0);
    data[(s++)] = (killedTnBozz == true ? 1 : 0);
    data[(s++)] = (killSumoBozz == true ? 1 : 0);
    data[(s++)] = (followChar == true ? 1 : 0);

    data[(s++)] = gcurrentAttack;
    data[(s++)] = girlMap;
    data[(s++)] = currentBike;

    data[(s++)] = cwplv; Out.printLine("saveGameState: " + cwplv);

    data[(s++)] = (canFiTieu2 == true ? 1 : 0);

    // These runs take as many slots as the arrays are long, so the reader needs the same lengths
    // to stay aligned.
    for (int i = 0; i < mapAvailable.length; i++)
      data[(s++)] = (mapAvailable[i] == true ? 1 : 0);
    for (int i = 0; i < isitemCount.length; i++) {
      data[(s++)] = isitemCount[i];
    }
    data[(s++)] = (canStrongJump == true ? 1 : 0);
    data[(s++)] = (canDoubleJump == true ? 1 : 0);
    data[(s++)] = (canUseFiTieu == true ? 1 : 0);
    data[(s++)] = (canUnderground == true ? 1 : 0);
    data[(s++)] = (canUseBike == true ? 1 : 0);
    data[(s++)] = (canDoubleDam == true ? 1 : 0);
    data[(s++)] = (canUnderwater == true ? 1 : 0);
    data[(s++)] = (canWaterRun == true ? 1 : 0);
    data[(s++)] = (canXaya == true ? 1 : 0);

    data[(s++)] = (canGot5000 == true ? 1 : 0);
    data[(s++)] = (canKillTonic == true ? 1 : 0);
    data[(s++)] = (canGirlReceiveQuest == true ? 1 : 0);
    data[(s++)] = (canGirlFollow == true ? 1 : 0);
    data[(s++)] = (canTripleJump == true ? 1 : 0);
    data[(s++)] = (canRunFast == true ? 1 : 0);
    data[(s++)] = (canWaterStand == true ? 1 : 0);
    data[(s++)] = (canInvisible == true ? 1 : 0);
    data[(s++)] = (canKillSumo == true ? 1 : 0);

    data[(s++)] = (isCompleteGame == true ? 1 : 0);

    data[(s++)] = cwp;
    data[(s++)] = cwpt;

    data[(s++)] = cx;
    data[(s++)] = cy;
    data[(s++)] = cvx;
    data[(s++)] = cvy;
    data[(s++)] = cact;
    data[(s++)] = cf;
    data[(s++)] = cw;
    data[(s++)] = ch;
    data[(s++)] = chw;
    data[(s++)] = chh;
    data[(s++)] = cw14;
    data[(s++)] = ch14;
    data[(s++)] = cdir;

    data[(s++)] = cp1;
    data[(s++)] = cp2;
    data[(s++)] = cp3;

    data[(s++)] = cdam;
    data[(s++)] = cdamFi;
    data[(s++)] = cHP;
    data[(s++)] = cmaxHP;
    data[(s++)] = cMP;
    data[(s++)] = cmaxMP;
    data[(s++)] = cwspeed;
    data[(s++)] = cuwspeed;
    data[(s++)] = cBonusSpeed;

    data[(s++)] = cspwx;
    data[(s++)] = cspwy;

    data[(s++)] = ccomboCount;
    data[(s++)] = ccurrentAttack;
    data[(s++)] = clevel;
    data[(s++)] = cexp;

    data[(s++)] = (cmtoChar == true ? 1 : 0);
    data[(s++)] = (cnextAttack == true ? 1 : 0);
    data[(s++)] = (cInvisible == true ? 1 : 0);
    data[(s++)] = (cxaya == true ? 1 : 0);
    data[(s++)] = ccurrentQuest;

    data[(s++)] = ccurrentQuestBKMobType;
    data[(s++)] = ccurrentQuestBKPercent;
    data[(s++)] = (ccurrentQuestBKPick == true ? 1 : 0);
    data[(s++)] = ccurrentQuestP1;

    data[(s++)] = npcInRange;
    data[(s++)] = mateInRange;
    data[(s++)] = gwp;
    data[(s++)] = gwpt;
    data[(s++)] = bkX;
    data[(s++)] = bkY;
    data[(s++)] = bkState;

    data[(s++)] = cmtoX;
    data[(s++)] = cmtoY;
    data[(s++)] = cmvx;
    data[(s++)] = cmvy;
    data[(s++)] = cmdx;
    data[(s++)] = cmdy;
    data[(s++)] = cmx;
    data[(s++)] = cmy;
    data[(s++)] = cmxLim;
    data[(s++)] = cmyLim;

    data[(s++)] = (trigger == true ? 1 : 0);
    data[(s++)] = currentTrigger;
    data[(s++)] = triggerStep;

    data[(s++)] = currentHelpMap;
    data[(s++)] = helpPosX;
    data[(s++)] = helpPosY;
    data[(s++)] = helpF;
    data[(s++)] = helpX;
    data[(s++)] = helpY;
    data[(s++)] = helpDir;
    data[(s++)] = helpDelta;
    data[(s++)] = helpOfNPC;

    data[(s++)] = gx;
    data[(s++)] = gy;
    data[(s++)] = gvx;
    data[(s++)] = gvy;
    data[(s++)] = gact;
    data[(s++)] = gf;
    data[(s++)] = gw;
    data[(s++)] = gh;
    data[(s++)] = ghw;
    data[(s++)] = ghh;
    data[(s++)] = gw14;
    data[(s++)] = gh14;
    data[(s++)] = gdir;
    data[(s++)] = gp1;
    data[(s++)] = gp2;
    data[(s++)] = gp3;
    data[(s++)] = gdam;
    data[(s++)] = gdamFi;
    data[(s++)] = gwspeed;
    data[(s++)] = guwspeed;
    data[(s++)] = gBonusSpeed;
    data[(s++)] = gspwx;
    data[(s++)] = gspwy;

    data[(s++)] = pigBozzHP;
    data[(s++)] = tnHP;
    data[(s++)] = smbHP;
    data[(s++)] = sbHP;
    data[(s++)] = smbact;
    data[(s++)] = m_biCount;
    // The six arrays are written only when m_biCount is positive; when it is zero nothing follows
    // the count, and the next slot is m_bcount.
    if (m_biCount > 0) {
      for (int i = 0; i < m_biAct.length; i++) {
        data[(s++)] = m_biAct[i];
      }
      for (int i = 0; i < m_bidir.length; i++) {
        data[(s++)] = m_bidir[i];
      }
      for (int i = 0; i < m_bif.length; i++) {
        data[(s++)] = m_bif[i];
      }
      for (int i = 0; i < m_biVy.length; i++) {
        data[(s++)] = m_biVy[i];
      }
      for (int i = 0; i < m_bix.length; i++) {
        data[(s++)] = m_bix[i];
      }
      for (int i = 0; i < m_biy.length; i++) {
        data[(s++)] = m_biy[i];
      }
    }
    data[(s++)] = m_bcount;
    // currentBox and the m_b arrays follow only when m_bcount is positive. A null array writes no
    // slots, so the reader must know which ones were present.
    if (m_bcount > 0) {
      data[(s++)] = currentBox;
      if (m_bact != null) {
        for (int i = 0; i < m_bact.length; i++) {
          data[(s++)] = m_bact[i];
        }
      }
      if (m_bdirLeftRight != null) {
        for (int i = 0; i < m_bdirLeftRight.length; i++) {
          data[(s++)] = m_bdirLeftRight[i];
        }
      }
      if (m_bdirUpDown != null) {
        for (int i = 0; i < m_bdirUpDown.length; i++) {
          data[(s++)] = m_bdirUpDown[i];
        }
      }
      if (m_bvx != null) {
        for (int i = 0; i < m_bvx.length; i++) {
          data[(s++)] = m_bvx[i];
        }
      }
      if (m_bvy != null) {
        for (int i = 0; i < m_bvy.length; i++) {
          data[(s++)] = m_bvy[i];
        }
      }
      if (m_bx != null) {
        for (int i = 0; i < m_bx.length; i++) {
          data[(s++)] = m_bx[i];
        }
      }
      if (m_by != null) {
        for (int i = 0; i < m_by.length; i++) {
          data[(s++)] = m_by[i];
        }

      }

    }

    Rms.saveRMS("ninjasave", toByteArr(data));
    // Set only after the save call returns, so the flag follows the stored data.
    CRes.saveHaveSaveData(true);
  }

  public static void saveID(String id) {
    // Encoded with the platform default charset, unlike saveRMSString, which uses UTF-8.
    Rms.saveRMS("xxx", id.getBytes());
  }

  public static void saveIM(String im) {
    Rms.saveRMS("im", im.getBytes());
  }

  public static void saveIsReg(int r) {
    // Only the low 8 bits are stored, so 300 is saved as 44.
    Rms.saveRMS("r", new byte[] { (byte)r });
  }

  public static void saveIsReg2(int g) {
    Rms.saveRMS("g", new byte[] { (byte)g });
  }

  public static void savePlatform(String im) {
    Rms.saveRMS("lv", im.getBytes());
  }

  public static void saveRMSString(String filename, String strData) {
    try {
      // If the encoding fails, or strData is null, the exception is printed and nothing is saved.
      Rms.saveRMS(filename, strData.getBytes("UTF-8"));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void saveRMSnPlay(int snd) {
    Rms.saveRMS("np", new byte[] { (byte)snd });
  }

  public static void sendSMS(String a, String b, int loaiSMS) {
    try {
      // Types 1 to 6 buy productIds[0], type 7 buys productIds[1], and types 8 and 9 buy
      // productIds[2]. Any other type does nothing. Exceptions from the purchase are printed, not
      // passed to the caller.
      switch (loaiSMS) {
      case 1:
        makePurchase(productIds[0]);
        break;
      case 2:
        makePurchase(productIds[0]);
        break;
      case 3:
        makePurchase(productIds[0]);
        break;
      case 4:
        makePurchase(productIds[0]);
        break;
      case 5:
        makePurchase(productIds[0]);
        break;
      case 6:
        makePurchase(productIds[0]);
        break;
      case 7:
        makePurchase(productIds[1]);
        break;
      case 8:
        makePurchase(productIds[2]);
        break;
      case 9:
        makePurchase(productIds[2]);
        break;
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  public static void setCurrent() {  } 
  public static void setMessage(int msgdlgType) {
    loadMsgScr();
    // The parameter shadows the static field, so the class name is needed to set the field.
    MapScr.msgdlgType = msgdlgType;
    Out.printLine("setMessage: " + msgdlgType);
    if (msgdlgType == 1) {
      setString(CText.setMessage[0]);
      msgcmd1 = CText.OK;
      msgcmd2 = "";
    } else if (msgdlgType == 3) {
      setString(CText.setMessage[1]);
      msgcmd1 = CText.OK;
      msgcmd2 = "";
    } else if (msgdlgType == 2) {
      int s, e;
      // Takes the lower and higher of the two map indices, so the price is the same whichever way
      // the player travels. Both ends are included in the sum.
      if (MapPopup.currentInMap < MapPopup.mpoint) s = MapPopup.currentInMap; else
        s = MapPopup.mpoint;
      if (MapPopup.currentInMap > MapPopup.mpoint) e = MapPopup.currentInMap; else
        e = MapPopup.mpoint;
      int t = 0;
      for (int i = s; i <= e; i++) t += mapPrice[i];
      // Multiplying before dividing rounds down only once. The sum must stay below
      // Integer.MAX_VALUE / 2, or t * 2 overflows.
      t = t * 2 / 3;
      // Keeps the same price that appears in the text.
      msgtem = t;
      setString(CText.setMessage[2] + t + CText.setMessage[3] + totalMoney + CText.setMessage[4]);
      msgcmd1 = CText.setMessage[5];
      msgcmd2 = CText.NO;
    } else if (msgdlgType == 4) {
      setString(CText.setMessage[6]);
      msgcmd1 = CText.OK;
      msgcmd2 = "";
    } else if (msgdlgType == 5) {
      setString(CText.setMessage[7]);
      msgcmd1 = CText.OK;
      msgcmd2 = "";
    } else if (msgdlgType == 6) {
      setString("Level up!");
      msgcmd1 = CText.OK;
      msgcmd2 = "";
    } else if (msgdlgType == 7) {
      // The OK command goes in msgcmd2 and msgcmd1 is left empty, unlike the other single-button
      // types.
      setString("Buy OK!");
      msgcmd1 = "";
      msgcmd2 = CText.OK;
    } else if (msgdlgType == 8) {
      // No text is set, so msginfo keeps whatever the previous message left. Types not listed only
      // load the screen and record the type.
      msgcmd1 = CText.OK;
      msgcmd2 = CText.NO; }
  }

  public static void setString(String str)
  {
    // Lines wrap 30 pixels narrower than the dialog.
    msginfo = mFont.tahoma_7_white.splitFontArray(str, wDialog - 30);
    // Each line takes 9 pixels, and the text ends at gshh. For example, 4 lines with gshh 100 give
    // msgyL 64.
    msgyL = gshh - msginfo.length * 9;
  }

  public static void setTileTypeAt(int x, int y, int t)
  {
    // Row-major index with tmw tiles per row. With tmw 20, tile (3, 2) is index 43. There is no
    // bounds check, so an x of tmw or more lands in the next row. The value replaces what was
    // stored.
    type[(x + y * tmw)] = t;
  }
  /**
   * Integer division maps pixels to tiles. With size 24, pixel (50, 30) is tile (2, 1). A size of
   * zero throws ArithmeticException. Division truncates toward zero, so pixels -1 to -23 map to
   * tile 0.
   */
  public static void setTileTypeAtPixel(int px, int py, int t) { int tx = px / size;
    int ty = py / size;
    // ORs the bits into the existing value instead of replacing it, so flags already set on the
    // tile are kept.
    type[(tx + ty * tmw)] |= t;
  }

	public static boolean csWait;

	// --- flyText && notify
	public static String notifyString;
	// flyText
	public static int flyTextX[], flyTextY[], flyTextDx[],
			flyTextDy[], flyTextState[];

	public static void startArrow(int x, int y, int vx, int dam, int arrowType) {
		int i = -1;
		// A slot is free when its state is -1. If every slot is taken, the arrow is silently
		// dropped.
		for (int j = 0; j < arrowCount; j++) {
			if (arrowState[j] == -1) {
				i = j;
				break;
			}
		}
		if (i != -1) {
			arrowState[i] = 1;
			arrowX[i] = x;
			arrowY[i] = y;
			arrowVx[i] = vx;
			arrowDam[i] = dam;
			MapScr.arrowType[i] = arrowType;
		}
	}

	/**
	 * This sets the map, position and NPC that the help arrow points to.
	 */
	public static void startArrowHelp(int mapId, int x, int y, int npcIndex) {
		currentHelpMap = mapId;
		helpPosX = x;
		helpPosY = y;
		helpOfNPC = npcIndex;
	}

	/**
	 * There is a single BK instance, so a new call moves it and restarts it.
	 */
	public static void startBK(int x, int y) {
		bkX = x;
		bkY = y;
		bkState = 1;
	}

	public static void startBall(int x, int y, int vx, int vy, int dam) {
		int i = -1;
		// Ball slots use 0 as free, unlike arrows and shuriken, which use -1.
		for (int j = 0; j < bCount; j++) {
			if (bState[j] == 0) {
				i = j;
				break;
			}
		}
		if (i != -1) {
			bState[i] = 1;
			bX[i] = x;
			bY[i] = y;
			bVx[i] = vx;
			bVy[i] = vy;
			bDam[i] = dam;
		}
	}

	public static void startCS(int id) {
		csTick = 0;
		csCurrent = id;
		csStep = 0;
		cutScreen = true;
		csWait = false;
		// Held and pressed keys are cleared so input from before the cutscene does not act on its
		// first step.
		GameCanvas.clearKeyHold();
		GameCanvas.clearKeyPressed();
	}

	public static void startDialogChain(String[] strArray, int actionType,
			int x, int y) {
		dlgActionType = actionType;
		dlgFocusX = x;
		dlgFocusY = y;
		// An empty array gives zero steps, but showDlg is still set below.
		nStepToShow = strArray.length;
		currentDlgStep = 0;
		dlgChainInfo = new String[nStepToShow][];
		// Dialog width is half the screen width but never under 120. With gsw 320 that gives 160;
		// with gsw 200 it gives 120.
		dlgW = gsw >> 1;
		if (dlgW < 120)
			dlgW = 120;
		for (int i = 0; i < nStepToShow; i++) {
			// Each page is wrapped 20 pixels narrower than the box, leaving 10 on each side for
			// the frame.
			dlgChainInfo[i] = mFont.tahoma_7_white.splitFontArray(strArray[i],
					dlgW - 20);
		}
		// The box is centred on the focus point in screen coordinates, so the camera offset cmx is
		// subtracted. For focus x 500, cmx 300 and dlgW 160, dlgX is 500 - 80 - 300 = 120.
		dlgX = dlgFocusX - (dlgW >> 1) - cmx;
		if (dlgX < 2)
			dlgX = 2;
		// The right clamp runs after the left one, so when the box is wider than the screen minus
		// margins, the right edge wins and dlgX can drop below 2.
		if (dlgX + dlgW > gsw - 2)
			dlgX = gsw - 2 - dlgW;
		// Both typing cursors restart for every new chain.
		showDlg = true;
		dlgRunX = 0;
		dlgRunY = 0;
	}

	public static boolean startDust(int posX, int x, int y) {
		boolean rs = false;
		int i = 0;
		// Dust has two fixed slots: slot 0 when posX is 1, otherwise slot 1. A busy slot is not
		// replaced and false is returned.
		if (posX == 1) {
			i = 0;
		} else {
			i = 1;
		}
		// Dust is only started when lowGraphic is false, and lowGraphic starts out true.
		if (!lowGraphic) {
			if (dustState[i] == -1) {
				dustState[i] = 0;
				dustX[i] = x;
				dustY[i] = y;
				rs = true;
			}
		}
		return rs;
	}

	public static void startFiTieu(int x, int y, int vx, int vy, boolean girl) {
		int i = -1;
		// A slot is free when its state is -1. When all fiTieuCount slots are busy, nothing is
		// thrown.
		for (int j = 0; j < fiTieuCount; j++) {
			if (fiTieuState[j] == -1) {
				i = j;
				break;
			}
		}
		if (i != -1) {
			fiTieuState[i] = 1;
			fiTieuX[i] = x;
			fiTieuY[i] = y;
			fiTieuVx[i] = vx;
			fiTieuVy[i] = vy;
			fiByGirl[i] = girl;
		}
	}

	public static void startFlyText(String text, int org, int x, int y,
			int toX, int toY) {
		int i = -1;
		// There are exactly five fly-text slots, and a new text is dropped when all are in use. A
		// started text gets state 0, not 1.
		for (int j = 0; j < 5; j++) {
			if (flyTextState[j] == -1) {
				i = j;
				break;
			}
		}
		if (i != -1) {
			flyTextString[i] = text;
			flyTextX[i] = x;
			flyTextY[i] = y;
			flyTextDx[i] = toX;
			flyTextDy[i] = toY;
			flyTextState[i] = 0;
			flyTextColor[i] = org;
		}
	}

	/**
	 * There is a single light, so a new call replaces the current one.
	 */
	public static void startLight(int x, int y) {
		lightState = 1;
		lightX = x;
		lightY = y;
	}

	public static void startMenuLeft() {
		// Keys are cleared before the menu opens so the press that opened it is not handled again
		// inside it.
		GameCanvas.clearKeyHold();
		GameCanvas.clearKeyPressed();
		scr = 5;
		MenuLeft.gI().start();
	}

	public static void startNotify(String text) {
		notifyString = text;
		// State 0 restarts the notify animation even if one is already showing.
		notifyState = 0;
		showNotify = true;
	}

	public static boolean startSplash(int x, int y, int dir) {
		boolean rs = false;
		int i = 0;
		// Slot 0 is preferred. Slot 1 is only tried when slot 0 is busy, and false is returned
		// when both are busy.
		if (splashState[0] == -1) {
			i = 0;
		} else {
			i = 1;
		}
		if (splashState[i] == -1) {
			splashState[i] = 0;
			splashDir[i] = dir;
			splashX[i] = x;
			splashY[i] = y;
			rs = true;
		}
		return rs;
	}

	public static void startTNBozzAttack() {
		mtAct[0] = 1;
	}

	/**
	 * The branches follow ability progression, and the first matching stage decides the reply. In
	 * each quest stage, ccurrentQuest -1 means no quest is active, so the quest is offered. A
	 * matching id checks progress, and any other id means another quest is running.
	 */
	private static void startTalkToAyumi(int npcIndex) {

		if (isCompleteGame) {
			// Every NPC dialog is anchored 40 pixels above the NPC's position. An action type of
			// -1 is passed for dialogs that carry no action.
			startDialogChain(CText.npcBusy[5], -1, npcX[npcIndex], npcY[npcIndex]
					- 40);
		} else {
			if (!MapScr.canStrongJump) {
				if (MapScr.ccurrentQuest == 0) {
					if (MapScr.ccurrentQuestP1 < quest_MobQuantityToKill[0]) {
						startDialogChain(CText.npcQuestNotEnough[0], -1, npcX[npcIndex],
								npcY[npcIndex] - 40);
					} else {
						// ------ complete quest
						registerEndDialogHelpArrow(0, 1044, 240, 4);
						startDialogChain(CText.npcCompleteQuest[0], 4, npcX[npcIndex],
								npcY[npcIndex] - 40);
					}
				} else if (MapScr.ccurrentQuest == -1) {
					startDialogChain(CText.npcConversation[1], 3, npcX[npcIndex],
							npcY[npcIndex] - 40);
				} else {
					startDialogChain(CText.npcBusyAnotherQuest, 1, npcX[npcIndex],
							npcY[npcIndex] - 40);
				}
			} else if (!MapScr.canGot5000 && MapScr.canXaya) {
				if (clevel < 10) {
					// The required level is appended to the text as a number.
					startDialogChain(new String[] { CText.npcLVNotEnough + 10 },
							-1, npcX[npcIndex], npcY[npcIndex] - 40);
				} else if (MapScr.ccurrentQuest == 7) {
					if (MapScr.ccurrentQuestP1 < quest_MobQuantityToKill[7]) {
						startDialogChain(CText.npcQuestNotEnough[6], -1, npcX[npcIndex],
								npcY[npcIndex] - 40);
					} else {
						// ------ complete quest
						registerEndDialogHelpArrowToNPC(2);
						startDialogChain(CText.npcCompleteQuest[6], 19, npcX[npcIndex],
								npcY[npcIndex] - 40);
					}
				} else if (MapScr.ccurrentQuest == -1) {
					startDialogChain(CText.npcConversation[14], 18, npcX[npcIndex],
							npcY[npcIndex] - 40);
				} else {
					startDialogChain(CText.npcBusyAnotherQuest, 1, npcX[npcIndex],
							npcY[npcIndex] - 40);
				}
			} else if (MapScr.canGirlFollow && !MapScr.canTripleJump) {
				if (clevel < 12) {
					startDialogChain(new String[] { CText.npcLVNotEnough + 12 },
							-1, npcX[npcIndex], npcY[npcIndex] - 40);
				} else if (MapScr.ccurrentQuest == 11) {
					// This stage uses a fixed count of 20 rather than a value from
					// quest_MobQuantityToKill.
					if (MapScr.ccurrentQuestP1 < 20) {
						startDialogChain(CText.npcQuestNotEnough[9], -1, npcX[npcIndex],
								npcY[npcIndex] - 40);
					} else {
						// ------ complete quest
						registerEndDialogHelpArrowToNPC(4);
						startDialogChain(CText.npcCompleteQuest[9], 27, npcX[npcIndex],
								npcY[npcIndex] - 40);
					}
				} else if (MapScr.ccurrentQuest == -1) {
					startDialogChain(CText.npcConversation[17], 28, npcX[npcIndex],
							npcY[npcIndex] - 40);
				} else {
					startDialogChain(CText.npcBusyAnotherQuest, 1, npcX[npcIndex],
							npcY[npcIndex] - 40);
				}
			} else if (!MapScr.canRunFast && MapScr.canFiTieu2) {
				if (clevel < 15) {
					startDialogChain(new String[] { CText.npcLVNotEnough + 15 },
							-1, npcX[npcIndex], npcY[npcIndex] - 40);
				} else if (MapScr.ccurrentQuest == 13) {
					if (MapScr.ccurrentQuestP1 < quest_MobQuantityToKill[13]) {
						startDialogChain(CText.npcQuestNotEnough[11], -1, npcX[npcIndex],
								npcY[npcIndex] - 40);
					} else {
						// ------ complete quest
						registerEndDialogHelpArrowToNPC(3);
						startDialogChain(CText.npcCompleteQuest[11], 31,
								npcX[npcIndex], npcY[npcIndex] - 40);
					}
				} else if (MapScr.ccurrentQuest == -1) {
					startDialogChain(CText.npcConversation[19], 32, npcX[npcIndex],
							npcY[npcIndex] - 40);

				} else {
					startDialogChain(CText.npcBusyAnotherQuest, 1, npcX[npcIndex],
							npcY[npcIndex] - 40);
				}
			} else {
				startDialogChain(CText.npcBusy[0], -1, npcX[npcIndex],
						npcY[npcIndex] - 40);
			}
		}
	}

	private static void startTalkToGuard(int npcIndex) {
		// Guard behaviour depends on the map level and the NPC slot. At most one branch below
		// matches a given level.
		Out.printLine("startTalkToGuard");
		if (level == 0) {

			if (npcIndex == 5)
				startDialogChain(CText.npcGuard[0], -1, npcX[npcIndex],
						npcY[npcIndex] - 40);
			if (npcIndex == 6) {
				// On level 0, NPC slot 6 opens the shop (scr 9) with shop style 0.
				loadBuyScr();
				scr = 9;
				// The interstitial is requested only when a connection is present; otherwise the
				// shop opens directly.
				if (MainActivity.isInternetPresent) {
					MainActivity.instance
							.showInterstitial(new IActionClosedAD());
				}
				bstyle = 0;
			}
		}
		if (level == 2 && npcIndex == 0) {
			// On level 2, NPC slot 0 opens the shop with shop style 1.
			loadBuyScr();
			scr = 9;
			if (MainActivity.isInternetPresent) {
				MainActivity.instance.showInterstitial(new IActionClosedAD());
			}
			bstyle = 1;
		}

		if (level == 1 && npcIndex == 0) {
			startDialogChain(CText.npcGuard[1], -1, npcX[npcIndex],
					npcY[npcIndex] - 40);
		}
		
		if (level == 5 && npcIndex == 0) {
			startDialogChain(CText.npcGuard[2], -1, npcX[npcIndex],
					npcY[npcIndex] - 40);
		}
		
		if (level == 6 && npcIndex == 0) {
			startDialogChain(CText.npcGuard[3], -1, npcX[npcIndex],
					npcY[npcIndex] - 40);
		}
	}

	private static void startTalkToHiroyaki(int npcIndex) {
		if (isCompleteGame) {
			startDialogChain(CText.npcBusy[8], -1, npcX[npcIndex], npcY[npcIndex]
					- 40);
		} else if (level == 99) {
			startDialogChain(CText.npcConversation[7], -1,
					npcX[npcIndex], npcY[npcIndex] - 40);
		} else {
			if (!MapScr.canStrongJump) {
				startDialogChain(CText.npcConversation[4], -1, npcX[npcIndex],
						npcY[npcIndex] - 40);
			} else if (!MapScr.canUseFiTieu) {
				if (MapScr.ccurrentQuest == 1) {
					if (MapScr.ccurrentQuestP1 < quest_MobQuantityToKill[1]) {
						startDialogChain(CText.npcQuestNotEnough[1], -1, npcX[npcIndex],
								npcY[npcIndex] - 40);
					} else {
						// ------ complete quest
						registerEndDialogHelpArrowToNPC(3);
						startDialogChain(CText.npcCompleteQuest[1], 6, npcX[npcIndex],
								npcY[npcIndex] - 40);
					}
				} else if (MapScr.ccurrentQuest == -1) {
					startDialogChain(CText.npcConversation[6], 5, npcX[npcIndex],
							npcY[npcIndex] - 40);
				} else {
					startDialogChain(CText.npcBusyAnotherQuest, 1, npcX[npcIndex],
							npcY[npcIndex] - 40);
				}
			} else if (MapScr.canUseBike && !MapScr.canDoubleDam) {
				if (MapScr.ccurrentQuest == 4) {
					if (MapScr.ccurrentQuestP1 < quest_MobQuantityToKill[4]) {
						startDialogChain(CText.npcQuestNotEnough[3], -1, npcX[npcIndex],
								npcY[npcIndex] - 40);
					} else {
						// ------ complete quest
						registerEndDialogHelpArrowToNPC(3);
						startDialogChain(CText.npcCompleteQuest[3], 12, npcX[npcIndex],
								npcY[npcIndex] - 40);
					}
				} else if (MapScr.ccurrentQuest == -1) {
					startDialogChain(CText.npcConversation[11], 13, npcX[npcIndex],
							npcY[npcIndex] - 40);
				} else {
					startDialogChain(CText.npcBusyAnotherQuest, 1, npcX[npcIndex],
							npcY[npcIndex] - 40);
				}
			} else if (MapScr.canUnderwater && !MapScr.canXaya) {
				if (clevel < 8) {
					startDialogChain(new String[] { CText.npcLVNotEnough + 8 },
							-1, npcX[npcIndex], npcY[npcIndex] - 40);
				} else if (MapScr.ccurrentQuest == 6) {
					// This quest is finished by picking up an item, not by a kill count.
					if (!MapScr.ccurrentQuestBKPick) {
						startDialogChain(CText.npcQuestNotEnough[5], -1, npcX[npcIndex],
								npcY[npcIndex] - 40);
					} else {
						// ------ complete quest
						registerEndDialogHelpArrowToNPC(1);
						startDialogChain(CText.npcCompleteQuest[5], 17, npcX[npcIndex],
								npcY[npcIndex] - 40);
					}
				} else if (MapScr.ccurrentQuest == -1) {
					startDialogChain(CText.npcConversation[13], 16, npcX[npcIndex],
							npcY[npcIndex] - 40);

				} else {
					startDialogChain(CText.npcBusyAnotherQuest, 1, npcX[npcIndex],
							npcY[npcIndex] - 40);
				}
			} else if (!MapScr.canFiTieu2 && MapScr.canTripleJump) {
				if (MapScr.ccurrentQuest == 12) {
					if (MapScr.ccurrentQuestP1 < quest_MobQuantityToKill[12]) {
						startDialogChain(CText.npcQuestNotEnough[10], -1, npcX[npcIndex],
								npcY[npcIndex] - 40);
					} else {
						// ------ complete quest
						registerEndDialogHelpArrowToNPC(1);
						startDialogChain(CText.npcCompleteQuest[10], 29,
								npcX[npcIndex], npcY[npcIndex] - 40);
					}
				} else if (MapScr.ccurrentQuest == -1) {
					startDialogChain(CText.npcConversation[18], 30, npcX[npcIndex],
							npcY[npcIndex] - 40);

				} else {
					startDialogChain(CText.npcBusyAnotherQuest, 1, npcX[npcIndex],
							npcY[npcIndex] - 40);
				}
			} else {
				startDialogChain(CText.npcBusy[2], -1, npcX[npcIndex],
						npcY[npcIndex] - 40);
			}
		}
	}

	private static void startTalkToHonda(int npcIndex) {

		if (isCompleteGame) {
			startDialogChain(CText.npcBusy[9], -1, npcX[npcIndex], npcY[npcIndex]
					- 40);
		} else {
			// ----------- quest
			if (!MapScr.canStrongJump || !MapScr.canUseFiTieu) {
				startDialogChain(CText.npcConversation[5], -1, npcX[npcIndex],
						npcY[npcIndex] - 40);
			} else if (!MapScr.canUnderground) {
				if (MapScr.ccurrentQuest == 2) {
					// Quests 2, 5 and 15 given here check an item pickup instead of a kill count.
					if (!MapScr.ccurrentQuestBKPick) {
						startDialogChain(CText.npcQuestNotEnough[2], -1, npcX[npcIndex],
								npcY[npcIndex] - 40);
					} else {
						// ------ complete quest
						registerEndDialogHelpArrowToNPC(2);
						startDialogChain(CText.npcCompleteQuest[2], 10, npcX[npcIndex],
								npcY[npcIndex] - 40);
					}
				} else if (MapScr.ccurrentQuest == -1) {
					startDialogChain(CText.npcConversation[8], 9, npcX[npcIndex],
							npcY[npcIndex] - 40);
				} else {
					startDialogChain(CText.npcBusyAnotherQuest, 1, npcX[npcIndex],
							npcY[npcIndex] - 40);
				}
			} else if (!MapScr.canUnderwater && MapScr.canDoubleDam) {
				if (MapScr.ccurrentQuest == 5) {
					if (!MapScr.ccurrentQuestBKPick) {
						startDialogChain(CText.npcQuestNotEnough[4], -1, npcX[npcIndex],
								npcY[npcIndex] - 40);
					} else {
						// ------ complete quest
						registerEndDialogHelpArrowToNPC(4);
						startDialogChain(CText.npcCompleteQuest[4], 15, npcX[npcIndex],
								npcY[npcIndex] - 40);
					}
				} else if (MapScr.ccurrentQuest == -1) {
					startDialogChain(CText.npcConversation[12], 14, npcX[npcIndex],
							npcY[npcIndex] - 40);
				} else {
					startDialogChain(CText.npcBusyAnotherQuest, 1, npcX[npcIndex],
							npcY[npcIndex] - 40);
				}
			} else if (!MapScr.canWaterStand && MapScr.canRunFast) {
				if (clevel < 16) {
					startDialogChain(new String[] { CText.npcLVNotEnough + 16 },
							-1, npcX[npcIndex], npcY[npcIndex] - 40);

				} else if (MapScr.ccurrentQuest == 14) {
					if (MapScr.ccurrentQuestP1 < quest_MobQuantityToKill[14]) {
						startDialogChain(CText.npcQuestNotEnough[12], -1,
								npcX[npcIndex], npcY[npcIndex] - 40);
					} else {
						// ------ complete quest
						registerEndDialogHelpArrowToNPC(3);
						startDialogChain(CText.npcCompleteQuest[12], 33,
								npcX[npcIndex], npcY[npcIndex] - 40);
					}
				} else if (MapScr.ccurrentQuest == -1) {
					startDialogChain(CText.npcConversation[20], 34, npcX[npcIndex],
							npcY[npcIndex] - 40);

				} else {
					startDialogChain(CText.npcBusyAnotherQuest, 1, npcX[npcIndex],
							npcY[npcIndex] - 40);
				}
			} else if (!MapScr.canInvisible && MapScr.canWaterStand) {
				if (MapScr.ccurrentQuest == 15) {
					if (!MapScr.ccurrentQuestBKPick) {
						startDialogChain(CText.npcQuestNotEnough[13], -1,
								npcX[npcIndex], npcY[npcIndex] - 40);
					} else {
						// ------ complete quest
						registerEndDialogHelpArrowToNPC(0);
						startDialogChain(CText.npcCompleteQuest[13], 21,
								npcX[npcIndex], npcY[npcIndex] - 40);
					}
				} else if (MapScr.ccurrentQuest == -1) {
					startDialogChain(CText.npcConversation[21], 20, npcX[npcIndex],
							npcY[npcIndex] - 40);

				} else {
					startDialogChain(CText.npcBusyAnotherQuest, 1, npcX[npcIndex],
							npcY[npcIndex] - 40);
				}
			} else {
				startDialogChain(CText.npcBusy[4], -1, npcX[npcIndex],
						npcY[npcIndex] - 40);
			}
		}
	}

	public static void startTalkToNPC(int npcIndex) {
		// Unknown NPC types start no dialog, but the help-arrow check below still runs.
		switch (npcType[npcIndex]) {
		case 0:
			startTalkToQuySuPhu(npcIndex);
			break;
		case 1:
			startTalkToAyumi(npcIndex);
			break;
		case 2:
			startTalkToTakanashi(npcIndex);
			break;
		case 3:
			startTalkToHonda(npcIndex);
			break;
		case 4:
			startTalkToHiroyaki(npcIndex);
			break;
		case 5:
			startTalkToGuard(npcIndex);
			break;
		}
		// Talking to the NPC the help arrow points at, on its map, clears the arrow. -1 means no
		// help target.
		if (level == MapScr.currentHelpMap && npcIndex == helpOfNPC) {
			MapScr.currentHelpMap = -1;
		}

	}

	private static void startTalkToQuySuPhu(int npcIndex) {
		if (isCompleteGame) {
			startDialogChain(CText.npcBusy[7], -1, npcX[npcIndex], npcY[npcIndex]
					- 40);
		} else {// ------ Check quest

			if (!MapScr.canStrongJump) {
				// Before the first ability, the help arrow is pointed at NPC 2 along with the
				// opening conversation.
				registerEndDialogHelpArrowToNPC(2);
				startDialogChain(CText.npcConversation[0], -1,
						npcX[npcIndex], npcY[npcIndex] - 40);
			} else if (!MapScr.canInvisible || MapScr.canKillSumo) {
				startDialogChain(CText.npcBusy[1], -1, npcX[npcIndex],
						npcY[npcIndex] - 40);
			} else {

				if (MapScr.ccurrentQuest == 16) {
					// Quest 16 is completed by the boss kill flag, not by a counter.
					if (killSumoBozz) {
						// ------ complete quest
						startDialogChain(CText.npcCompleteQuest[14], 35,
								npcX[npcIndex], npcY[npcIndex] - 40);
					} else {
						startDialogChain(CText.npcQuestNotEnough[14], -1,
								npcX[npcIndex], npcY[npcIndex] - 40);
					}
				} else if (MapScr.ccurrentQuest == -1) {
					startDialogChain(CText.npcConversation[22], 36, npcX[npcIndex],
							npcY[npcIndex] - 40);

				} else {
					startDialogChain(CText.npcBusyAnotherQuest, 1, npcX[npcIndex],
							npcY[npcIndex] - 40);

				}

			}
		}
	}


	// map
	public static int gsw;

	public static int helpX;// help position X
	public static int helpY;// help position Y
	public static int helpF;// help form

	// water splash
	public static int[] wsX;

	private static void startTalkToTakanashi(int npcId) {
		// The branches follow the progress flags, and the first match wins. Dialogs appear 40 px
		// above the NPC.
		if (isCompleteGame) {
			startDialogChain(CText.npcBusy[9], -1, npcX[npcId], npcY[npcId] - 40);
		} else if (!canStrongJump) {
			registerEndDialogHelpArrowToNPC(1);
			startDialogChain(CText.npcConversation[2], -1, npcX[npcId], npcY[npcId] - 40);
		} else if (canUnderground && !canUseBike) {
			if (ccurrentQuest == 3) {
				startDialogChain(CText.npcConversation[9], -1, npcX[npcId], npcY[npcId] - 40);
			} else if (ccurrentQuest == -1) {
				startDialogChain(CText.npcConversation[10], 11, npcX[npcId], npcY[npcId] - 40);
			} else {
				startDialogChain(CText.npcBusyAnotherQuest, 1, npcX[npcId], npcY[npcId] - 40);
			}
		} else if (canGot5000 && !canKillTonic) {
			if (ccurrentQuest == 8) {
				if (killedTnBozz) {
					registerEndDialogHelpArrowToNPC(2);
					startDialogChain(CText.npcCompleteQuest[7], 23, npcX[npcId], npcY[npcId] - 40);
				} else {
					startDialogChain(CText.npcQuestNotEnough[7], -1, npcX[npcId], npcY[npcId] - 40);
				}
			} else if (ccurrentQuest == -1) {
				startDialogChain(CText.npcConversation[15], 22, npcX[npcId], npcY[npcId] - 40);
			} else {
				startDialogChain(CText.npcBusyAnotherQuest, 1, npcX[npcId], npcY[npcId] - 40);
			}
		} else if (canKillTonic && !canGirlReceiveQuest) {
			if (ccurrentQuest == 9) {
				if (ccurrentQuestP1 < quest_MobQuantityToKill[9]) {
					startDialogChain(CText.npcQuestNotEnough[8], -1, npcX[npcId], npcY[npcId] - 40);
				} else {
					registerEndDialogHelpArrowToNPC(3);
					startDialogChain(CText.npcCompleteQuest[8], 25, npcX[npcId], npcY[npcId] - 40);
				}
			} else if (ccurrentQuest == -1) {
				startDialogChain(CText.npcConversation[16], 24, npcX[npcId], npcY[npcId] - 40);
			} else {
				startDialogChain(CText.npcBusyAnotherQuest, 1, npcX[npcId], npcY[npcId] - 40);
			}
		} else {
			startDialogChain(CText.npcBusy[3], -1, npcX[npcId], npcY[npcId] - 40);
		}
	}

	public static void startTrigger(int currentTrigger) {
		// The step is reset before enabling, so a new trigger always starts from step 0.
		triggerStep = 0;
		MapScr.currentTrigger = currentTrigger;
		trigger = true;
	}

	// uses the first free of the two splash slots
	public static boolean startWaterSplash(int x, int y) {
		boolean started = false;
		// Low graphics never starts a splash. It also returns false when both slots are busy.
		if (!lowGraphic) {
			int slot;
			if (wsState[0] == -1) {
				slot = 0;
			} else {
				slot = 1;
			}
			if (wsState[slot] == -1) {
				wsState[slot] = 0;
				wsX[slot] = x;
				wsY[slot] = y;
				started = true;
			}
		}
		return started;
	}

	private static void talkWithGirl() {
		if (followChar) {
			startDialogChain(CText.girlChat[0], 0, gx, gy - 44);
		} else if (canGirlFollow) {
			startDialogChain(CText.girlChat[2], 0, gx, gy - 44);
			followChar = true;
		} else if (canGirlReceiveQuest) {
			startDialogChain(CText.girlChat[3], 26, gx, gy - 44);
			// Cleared right away, so this chat plays only once.
			canGirlReceiveQuest = false;
		} else {
			startDialogChain(CText.girlChat[1], 0, gx, gy - 44);
		}
	}

	public static int tileAt(int tileX, int tileY) {
		return map[tmw * tileY + tileX];
	}

	public static int tileTypeAt(int tileX, int tileY) {
		return type[tmw * tileY + tileX];
	}

	// true if the tile under the pixel has all bits of the given type flag
	public static boolean tileTypeAt(int px, int py, int typeFlag) {
		// Row-major lookup. With size 24 and tmw 100, pixel (50, 30) is column 2, row 1, so index
		// 102. Coordinates must lie inside the map, since an x past the row width reads the next
		// row.
		return (type[py / size * tmw + px / size] & typeFlag) == typeFlag;
	}

	public static int tileTypeAtPixel(int px, int py) {
		return type[py / size * tmw + px / size];
	}

	public static int tileXofPixel(int px) {
		// Snaps down to the tile's left edge, e.g. size 24 turns 50 into 48.
		return px / size * size;
	}

	public static int tileYofPixel(int py) {
		return py / size * size;
	}

	// big-endian packing, 4 bytes per int
	public static byte[] toByteArr(int[] values) {
		int length = values.length;
		byte[] bytes = new byte[length * 4];
		for (int i = 0; i < length; i++) {
			// Example: 0x12345678 becomes bytes 12 34 56 78, most significant first.
			bytes[i * 4] = (byte) (values[i] >>> 24);
			bytes[i * 4 + 1] = (byte) (values[i] >>> 16);
			bytes[i * 4 + 2] = (byte) (values[i] >>> 8);
			bytes[i * 4 + 3] = (byte) values[i];
		}
		return bytes;
	}

	public static int[] toIntArr(byte[] bytes) {
		int[] values = new int[bytes.length >> 2];
		for (int i = 0; i < values.length; i++) {
			// The first byte needs no mask because shifting it left by 24 drops its sign-extended
			// bits. Leftover bytes past a multiple of 4 are ignored, e.g. 6 bytes give 1 int.
			values[i] = (bytes[i * 4] << 24) + ((bytes[i * 4 + 1] & 0xff) << 16)
					+ ((bytes[i * 4 + 2] & 0xff) << 8) + (bytes[i * 4 + 3] & 0xff);
		}
		return values;
	}

	public static void updateArrow() {

		for (int i = 0; i < arrowCount; i++) {
			if (arrowState[i] == 1) {
				arrowX[i] += arrowVx[i];
				if (arrowX[i] >= cmx && arrowX[i] <= cmx + gsw && arrowY[i] >= cmy
						&& arrowY[i] <= cmy + gsh) {
					// The character's hit box is centred chh above cy, with half-sizes chw and
					// chh.
					if (abs(cx - arrowX[i]) < chw && abs(cy - chh - arrowY[i]) < chh) {
						if (cact == A_ATTK1 && cwpt == 0 && arrowType[i] < 3) {
							// The arrow is reversed and stepped once so it leaves the hit box
							// instead of hitting again next tick.
							arrowVx[i] = -arrowVx[i];
							arrowX[i] += arrowVx[i];
							return;
						}
						injureChar(arrowDam[i], (arrowX[i] < cx ? 1 : -1));
						arrowState[i] = -1;
						return;
					}
				} else {
					// Arrows that leave the camera view are disabled.
					arrowState[i] = -1;
				}
			}
		}
	}

	public static void updateArrowHelp() { // Huong tên tro giup
		if (currentHelpMap < 0) {
			return;
		}

		// The target counts as on screen only inside a 10 px margin. Otherwise the arrow is pinned
		// to the screen edge on the axis where the character is farther from the target.
		if (helpPosX > cmx + 10 && helpPosX < cmx + gsw - 10 && helpPosY > cmy + 10
				&& helpPosY < cmy + gsh - 10) { // Nhìn thay bien trong map

			helpF = 2;
			helpX = helpPosX;
			helpY = helpPosY + helpDelta;
		} else {
			if (abs(cx - helpPosX) > abs(cy - helpPosY)) {
				if (cx > helpPosX) {
					helpF = 1;
					helpX = cmx + 20 + helpDelta; // Nha nhân vat o phía ben phai tro giup
				} else {
					helpF = 0;
					helpX = cmx + gsw - 20 + helpDelta; // Nha nhân vat o phía ben trai tro giup
				}

				helpY = helpPosY + 24;
				// Keeps the side-pointing arrow vertically on screen.
				if (helpY < cmy + 10) {
					helpY = cmy + 10;
				}
				if (helpY > cmy + gsh - 10) {
					helpY = cmy + gsh - 10;
				}
			} else {
				if (cy > helpPosY) {
					helpF = 3;
					helpX = cx;
					helpY = cmy + 20 + helpDelta; // Nha nhân vat o phía ben duoi tro giup

				} else {
					helpF = 2;
					helpX = cx;
					helpY = cmy + gsh - 20 + helpDelta; // Nha nhân vat o phía ben trêntro giup
				}
			}
		}

		// The bob only reverses when helpDelta lands exactly on 5 or -5. helpDir must therefore
		// step onto those values (for example ±1), or the offset grows without bound.
		helpDelta += helpDir;
		if (helpDelta == 5 || helpDelta == -5) {
			helpDir = -helpDir;
		}
	}

	private static void updateBG() {
		if (lowGraphic)
			return;
		for (int i = 0; i < 2; i++) {
			// Precedence makes this (i + 2) << 3, so cloud 0 moves every 16 ticks and cloud 1
			// every 24.
			if (GameCanvas.gameTick % (i + 2 << 3) == 0) {
				cloudX[i]++;
				// A cloud wraps once it is half its width past the right edge, and it re-enters
				// half hidden on the left.
				if (cloudX[i] > gsw + (mGraphics.getImageWidth(imgCloud) >> 1))
					cloudX[i] = -(mGraphics.getImageWidth(imgCloud) >> 1);
			}
		}
	}

	public static void updateBK() {
		if (bkState == 0)
			return;

		if (bkState == 1) {
			// Pickup compares the character's mid-height with a point 7 px above the item, within
			// 10 px on both axes.
			if (abs(cy - (ch >> 1) - (bkY - 7)) < 10 && abs(cx - bkX) < 10) {
				bkState = 2;
				ccurrentQuestBKPick = true;
				startNotify("\u00c4\u2018\u00c3\u00a3 l\u00e1\u00ba\u00a5y \u00c4\u2018\u00c6\u00b0\u00e1\u00bb\u00a3c b\u00c3\u00ad k\u00c3\u00adp");
			}
		} else {
			// After pickup the item rises 3 px per tick from state 2 until state 41, which is 117
			// px in total, and then goes inactive.
			bkState++;
			bkY -= 3;
			if (bkState > 40) {
				bkState = 0;
			}
		}
	}

	public static void updateBall() {
		for (int i = 0; i < bCount; i++) {
			if (bState[i] == 0) {
				continue;
			}
			bX[i] += bVx[i];
			bY[i] += bVy[i];
			// Gravity adds 1 to the vertical speed every tick.
			bVy[i]++;
			if (bY[i] > cmy + gsh) {
				bState[i] = 0;
			}
			if (abs(cx - bX[i]) < chw && abs(cy - chh - bY[i]) < chh) {
				injureChar(bDam[i], (bX[i] < cx ? 1 : -1));
				bState[i] = 0;

				// Stops after the first hit, so at most one ball damages the character per tick.
				break;
			}

		}
	}

	public static void updateBike() {
		for (int i = 0; i < m_biCount; i++) {
			if (i == currentBike) {
				// The current bike shows frame 2 while cp1 > 1. Otherwise it alternates frames 0
				// and 1 every 4 ticks.
				if (cp1 > 1) {
					m_bif[i] = 2;
				} else {
					if (GameCanvas.gameTick % 8 > 3) {
						m_bif[i] = 1;
					} else {
						m_bif[i] = 0;
					}
				}
			}

			if (m_biAct[i] == 1) {
				m_biy[i] += m_biVy[i];
				// Fall speed is capped at 20 px per tick.
				if (m_biVy[i] < 20) {
					m_biVy[i]++;
				}
				if (m_biy[i] >= pxh || tileTypeAt(m_bix[i], m_biy[i], 2)) // landed on the ground
				{
					m_biVy[i] = 0;
					m_biAct[i] = 0;
					// On landing the bike snaps to the top edge of its tile.
					m_biy[i] = tileYofPixel(m_biy[i]);
				}
			}
		}
	}

	private static void updateBlueBatAttack(int mobId) {
		if (mobX[mobId] < cx) {
			// Horizontal chase speed is 3 to 6 px per tick toward the character.
			mobR3[mobId] = GameCanvas.gameTick % 4 + 3;
		} else {
			if (mobX[mobId] > cx) {
				mobR3[mobId] = -(GameCanvas.gameTick % 4 + 3);
			}
		}

		if (mobY[mobId] < cy) {
			mobR4[mobId] = GameCanvas.gameTick % 3;
		} else if (mobY[mobId] > cy) {
			mobR4[mobId] = -GameCanvas.gameTick % 3;
		}
		mobX[mobId] += mobR3[mobId];
		mobY[mobId] += mobR4[mobId];

		if (GameCanvas.gameTick % 2 == 0) {
			mobF[mobId]++;
			if (mobF[mobId] > 1) {
				mobF[mobId] = 0;
			}
		}

		if (abs(mobX[mobId] - cx) < 5 && abs(mobY[mobId] - cy) < 5)
		{
			mobAttackTime[mobId] = 0;
			// After a hit the bat returns to state 2 with the attack timer cleared.
			injureChar(mobAttkDam[mobId], -cdir);
			mobP1[mobId] = 0;
			mobAct[mobId] = MA_WALK;
		}

		// The chase breaks off once the character is more than 160 px away on either axis.
		if (abs(mobX[mobId] - cx) > 160 || abs(mobY[mobId] - cy) > 160) {
			mobAct[mobId] = MA_WALK;
			mobP1[mobId] = 0;
			mobR3[mobId] = mobR4[mobId] = 0;
			mobAttackTime[mobId] = 0;
		}
	}

	private static void updateBlueBatInjure(int mobId) {
		mobP1[mobId]++;
		// Knockback is one eighth of the last chase speed, and it reverts to state 2 after 5 ticks
		// with attack timer 10.
		mobX[mobId] -= mobR3[mobId] >> 3;
		mobY[mobId] -= mobR4[mobId] >> 3;

		if (mobR3[mobId] == 0) {
			mobR3[mobId] = 2;
		}
		if (mobR4[mobId] == 0) {
			mobR4[mobId] = 2;
		}
		if (mobP1[mobId] == 5) {
			mobAct[mobId] = MA_WALK;
			mobP1[mobId] = 0;
			mobR3[mobId] = mobR4[mobId] = 0;
			mobAttackTime[mobId] = 10;
		}

	}

	private static void updateBlueBatWalk(int mobId) {
		mobX[mobId] += mobR3[mobId];
		mobY[mobId] += mobR4[mobId];

		// Wandering stays within about 40 px of the home point (mobR1, mobR2).
		if (mobX[mobId] - mobR1[mobId] > 40) {
			mobR3[mobId] = -(GameCanvas.gameTick % 3 + 1);
		}
		if (mobX[mobId] - mobR1[mobId] < -40) {
			mobR3[mobId] = GameCanvas.gameTick % 3 + 1;
		}
		if (mobY[mobId] - mobR2[mobId] > 40) {
			mobR4[mobId] = -(GameCanvas.gameTick % 3 + 1);
		}
		if (mobY[mobId] - mobR2[mobId] < -40) {
			mobR4[mobId] = GameCanvas.gameTick % 3 + 1;
		}
		// Every 15 ticks a new direction of -1 to 2 per axis is derived from the tick count.
		if (GameCanvas.gameTick % 15 == 0) {
			mobR3[mobId] = GameCanvas.gameTick % 4 - 1;
			mobR4[mobId] = (GameCanvas.gameTick >> 1) % 4 - 1;
		}
		if (GameCanvas.gameTick % 2 == 0) {
			mobF[mobId]++;
			if (mobF[mobId] > 1) {
				mobF[mobId] = 0;
			}
			if (mobF[mobId] == 0) {
				mobY[mobId] -= 3;
			} else {
				mobY[mobId] += 2;
			}
		}
		mobAttackChar(mobId);
	}

	public static void updateBox() {
		for (int i = 0; i < m_bcount; i++) {
			switch (m_bact[i]) {
				case 2: // moving
					m_bx[i] += m_bvx[i];
					// A sliding box loses 1 speed per tick toward 0, then settles into state 1.
					if (m_bvx[i] > 0) {
						m_bvx[i]--;
					} else if (m_bvx[i] < 0) {
						m_bvx[i]++;
					} else {
						m_bact[i] = 1;
					}
					// If neither corner 12 px to each side has type flag 2 just below, the box
					// starts falling at speed 2.
					if (!tileTypeAt(m_bx[i] - 12, m_by[i] + 1, 2)
							&& !tileTypeAt(m_bx[i] + 12, m_by[i] + 1, 2)) {
						m_bact[i] = 4;
						m_bvy[i] = 2;
					}
					// Flag 4 on the right side or flag 8 on the left pushes the box back to 12 px
					// into its tile.
					if (tileTypeAt(m_bx[i] + 12, m_by[i] - 2, 4)
							|| tileTypeAt(m_bx[i] - 12, m_by[i] - 2, 8)) {
						m_bx[i] = tileXofPixel(m_bx[i]) + 12;
					}
					break;
				case 4: // falling
					m_by[i] += m_bvy[i];
					if (m_bvy[i] < 20) {
						m_bvy[i]++;
					}
					if (tileTypeAt(m_bx[i] + 12, m_by[i], 2)
							|| tileTypeAt(m_bx[i] - 12, m_by[i], 2)) {
						m_by[i] = tileYofPixel(m_by[i]);
						m_bvy[i] = 0;
						m_bact[i] = 1;
					} else {
						// Water is detected one tile above the box's bottom. The box then sits 1
						// px below the tile edge and switches to floating.
						if (tileTypeAt(m_bx[i], m_by[i] - size, 64)) {
							m_by[i] = tileYofPixel(m_by[i]) + 1;
							startWaterSplash(m_bx[i], m_by[i] - 13);
							startWaterSplash(m_bx[i] + 1, m_by[i] - 10);
							m_bvy[i] = 1;
							m_bdirUpDown[i] = -1;
							m_bdirLeftRight[i] = 1;
							m_bact[i] = 11;
						}
					}
					break;
				case 11: // floating on water
					if (GameCanvas.gameTick % 2 == 0) {
						m_by[i] += m_bdirUpDown[i];
						// m_bvy acts as the bob offset here, swinging between -1 and 1, moved 1 px
						// every other tick.
						m_bvy[i] += m_bdirUpDown[i];
						if (m_bvy[i] >= 1) {
							m_bdirUpDown[i] = -1;
						}
						if (m_bvy[i] <= -1) {
							m_bdirUpDown[i] = 1;
						}
						m_bx[i] += m_bdirLeftRight[i];
						if (i == currentBox) {
							// The box being ridden carries the character, keeping it 24 px above
							// the box.
							cy = m_by[currentBox] - 24;
							cx += m_bdirLeftRight[i];
						}
						if (tileTypeAt(m_bx[i] + 12, m_by[i], 4)
								|| tileTypeAt(m_bx[i] - 12, m_by[i], 8)) {
							m_bdirLeftRight[i] = -m_bdirLeftRight[i];
						}
					}
					break;
			}
		}
	}

	private static void updateButterFlyAttack(int mobId) {
		if (mobX[mobId] < cx) {
			mobR3[mobId] = GameCanvas.gameTick % 3 + 3;
			mobDir[mobId] = 1;
		} else if (mobX[mobId] > cx) {
			mobR3[mobId] = -GameCanvas.gameTick % 3 - 3;
			mobDir[mobId] = -1;
		}
		if (mobY[mobId] < cy) {
			mobR4[mobId] = GameCanvas.gameTick % 3 + 3;
		} else if (mobY[mobId] > cy) {
			mobR4[mobId] = -GameCanvas.gameTick % 3 - 3;
		}
		mobX[mobId] += mobR3[mobId];
		mobY[mobId] += mobR4[mobId];
		mobF[mobId]++;
		if (mobF[mobId] > 1) {
			mobF[mobId] = 0;
		}
		if (abs(mobX[mobId] - cx) < 10 && abs(mobY[mobId] - cy) < 10) {
			mobAttackTime[mobId] = 0;
			// isAttackGirl is cleared on contact, so only one hit goes to the girl.
			if (isAttackGirl[mobId]) {
				isAttackGirl[mobId] = false;
				injureGirl(mobAttkDam[mobId], mobDir[mobId]);
			} else {
				injureChar(mobAttkDam[mobId], mobDir[mobId]);
			}
			mobP1[mobId] = 0;
			mobAct[mobId] = MA_WALK;
		}

		if (abs(mobX[mobId] - cx) > 160 || abs(mobY[mobId] - cy) > 160) {
			mobAct[mobId] = MA_WALK;
			mobP1[mobId] = 0;
			mobR3[mobId] = mobR4[mobId] = 0;
			mobAttackTime[mobId] = 0;
		}
	}

	private static void updateButterFlyInjure(int mobId) {
		mobP1[mobId]++;
		mobX[mobId] -= mobR3[mobId];
		mobY[mobId] -= mobR4[mobId];

		if (mobR3[mobId] == 0) {
			mobR3[mobId] = 2;
		}

		if (mobR4[mobId] == 0) {
			mobR4[mobId] = 2;
		}
		if (mobP1[mobId] == 5) {
			mobAct[mobId] = MA_WALK;
			mobP1[mobId] = 0;
			mobR3[mobId] = mobR4[mobId] = 0;
			mobAttackTime[mobId] = 0;
		}
	}

	private static void updateButterFlyWalk(int mobId) {
		mobX[mobId] += mobR3[mobId];
		mobY[mobId] += mobR4[mobId];

		if (mobX[mobId] - mobR1[mobId] > 40) {
			mobR3[mobId] = -(GameCanvas.gameTick % 2 + 1);
		}
		if (mobX[mobId] - mobR1[mobId] < -40) {
			mobR3[mobId] = GameCanvas.gameTick % 2 + 1;
		}
		if (mobY[mobId] - mobR2[mobId] > 40) {
			mobR4[mobId] = -(GameCanvas.gameTick % 2 + 1);
		}
		if (mobY[mobId] - mobR2[mobId] < -40) {
			mobR4[mobId] = GameCanvas.gameTick % 2 + 1;
		}
		if (GameCanvas.gameTick % 15 == 0) {
			mobR3[mobId] = GameCanvas.gameTick % 3 - 1;
			mobR4[mobId] = (GameCanvas.gameTick >> 1) % 3 - 1;
		}

		mobF[mobId]++;
		if (mobF[mobId] > 1) {
			mobF[mobId] = 0;
		}
		mobAttackChar(mobId);
		// The girl is checked only every 5th tick.
		if (GameCanvas.gameTick % 5 == 0) {
			mobAttackGirl(mobId);
		}
	}

    public static int gssw;
    public static int gssh;

    public static int rightX1;
    public static int rightY1;
    static int bsborderIndex;
    static int bstyle;//kieu SMS/ kieu ban hang

    /**
     * Shop input, run once per frame. Row 0 holds stackable items bought per unit. Other rows hold
     * weapon levels, where bsselected is the level bought. Key 5 or 12 confirms.
     */
    public static void updateBuyScr() {
        if(bsborderIndex>0) bsborderIndex--;
        if(GameCanvas.keyPressed[5]||GameCanvas.keyPressed[12]){
            // Clearing the keys makes one press buy exactly one unit.
            GameCanvas.clearKeyPressed();
            if (bsselectedRow==0){
                if (bstyle==0){
                    //mua trong game
                    int numWPM = 99;
                  // The six item counters form two groups, indexes 0-2 and 3-5. A purchase is
                  // refused once the combined count of the selected item's group exceeds numWPM.
                  if ((bsselected<3?isitemCount[0]+isitemCount[1]+isitemCount[2]:isitemCount[3]+isitemCount[4]+isitemCount[5])>numWPM)
                    return;
                  // If money is short, nothing happens and no message is shown, unlike the weapon
                  // row.
                  if (totalMoney >= bsitemPrice[bsselectedRow][bsselected])
                    {
                      isitemCount[bsselected]++;
                      totalMoney -= bsitemPrice[bsselectedRow][bsselected];
                    }              }
                else {
                    //mua SMS
                    sendSMS("TEAM BUY 009003 "+smsItemName[bsselectedRow][bsselected],dauso[bsselectedRow][bsselected],(bsselected+1));
                }
            }
            else {
                //kiem tra level
                if (cwplv>=bsselected){
                    setMessage(7);
                    setString(CText.updateBuyScr[0]);
                    // msgyL=bsyL puts the message box at the shop list's position. scr=7 switches
                    // to the message screen.
                    msgyL=bsyL;
                    scr=7;
                    return;
                }
                if (clevel<weaponlvRquire[bsselected]){
                    setMessage(7);
                    setString(CText.updateBuyScr[1]+weaponlvRquire[bsselected]+CText.updateBuyScr[2]);
                    msgyL=bsyL;
                    scr=7;
                    return;
                }
                //mua vu khi
                if (bstyle==0){
                    if (totalMoney>=bsitemPrice[bsselectedRow][bsselected]){
                        totalMoney-=bsitemPrice[bsselectedRow][bsselected];
                        // cwplv is set before loadNewWeapon so the loader sees the new level.
                        cwplv = bsselected;
                        loadNewWeapon();
                    }
                    else {//ko du tien
                        setMessage(7);
                        setString("Kh\u00c3\u00b4ng c\u00c3\u00b3 \u00c4\u2018\u00e1\u00bb\u00a7 ti\u00e1\u00bb\ufffdn: "+bsitemPrice[bsselectedRow][bsselected]+"$. B\u00e1\u00ba\u00a1n ch\u00e1\u00bb\u2030 c\u00c3\u00b3: "+totalMoney+"$. H\u00c3\u00a3y \u00c4\u2018i t\u00c3\u00acm th\u00c3\u00aam.");
                        msgyL=bsyL;
                        scr=7;
                    }
                }
                else {//mua SMS
                    sendSMS("TEAM BUY 009003 "+smsItemName[bsselectedRow][bsselected],dauso[bsselectedRow][bsselected],(bsselected+6));
                }
            }
        }        
    }
    static public int csFixedTextY;

    /**
     * Runs the current cut-screen script once per frame. csActs, csParas and csCheckPoints are
     * parallel tables indexed [script][step]. Returns true only when the step changed the map or
     * left for the menu (cases 17 and 29). The caller must then stop using this screen's state.
     */
    public static boolean updateCS(){
        boolean changeLevel=false;
        if (!cutScreen){
            // Once the cut screen ends, the letterbox height halves each frame down to 1, and the
            // command bar is repainted meanwhile.
            if (csPadH >1){
                csPadH>>=1;
                paintCmdBar = true;
            }
        }
        else {
            //vua hien, tao hieu ung
            if (csWait){
                if (GameCanvas.keyPressed[5]){
                    GameCanvas.clearKeyPressed();
                    nextDlgStep();
                    if (currentDlgStep==nStepToShow){
                        showDlg = false;
                        csWait = false;
                        doEndDlgForChar();
                    }
                }
            }
            else {
                if (csPadH<csPadMaxH)
                    csPadH+=(csPadMaxH-csPadH>>1)+1;
                if (csShowText){
                    if (csTextY<csFixedTextY)
                        csTextY+=2;
                    else
                        csTextY=csFixedTextY;
                }
                csTick++;
                // Checkpoints are absolute tick counts and must not decrease within a script. The
                // tick is held at the checkpoint, so a step that does not advance csStep (case 4
                // before the character stands, cases 12 and 14 while scrolling) is retried every
                // frame. Steps sharing a checkpoint run one per frame.
                if (csTick>=csCheckPoints[csCurrent][csStep]){
                    csTick = csCheckPoints[csCurrent][csStep];
                    switch (csActs[csCurrent][csStep]){
                        case 1://map key press
                            GameCanvas.instance.mapKeyPress(csParas[csCurrent][csStep]);
                            csStep++;
                        break;
                        case 2://map key release
                            GameCanvas.instance.mapKeyRelease(csParas[csCurrent][csStep]);
                            csStep++;
                        break;
                        case 3://hide cut screen
                            cutScreen=false;
                            paintCmdBar = true;
                            csStep++;
                        break;
                        case 4://dialog
                            // A dialog only starts when the character is standing (cact 1).
                            // Otherwise the step waits.
                            if (cact==A_STAND){
                                csShowText=false;
                                int dlgX=0;
                                int dlgY=0;
                                // csDlgFromType and csDlgFromNPCIndex are indexed by dialog id and
                                // pick the speaker whose position anchors the bubble.
                                switch (csDlgFromType[csParas[csCurrent][csStep]]){
                                    case 0://char
                                        dlgX=cx;
                                        dlgY=cy;
                                    break;                                    
                                    case 1://npc
                                        dlgX=npcX[csDlgFromNPCIndex[csParas[csCurrent][csStep]]];
                                        dlgY=npcY[csDlgFromNPCIndex[csParas[csCurrent][csStep]]];
                                    break;                                    
                                    case 2://mate
                                        dlgX=mtX[csDlgFromNPCIndex[csParas[csCurrent][csStep]]];
                                        dlgY=mtY[csDlgFromNPCIndex[csParas[csCurrent][csStep]]];
                                    break;
                                    case 3://smb
                                        dlgX=smbx;
                                        dlgY=smby-30;
                                    break;
                                    case 4://girl
                                        dlgX=gx;
                                        dlgY=gy;
                                    break;
                                }

                                // The bubble is placed 40 pixels above the speaker. The smb
                                // speaker is placed 30 pixels higher still.
                                dlgY-=40;
                                startDialogChain(CText.CSDLG[csParas[csCurrent][csStep]],-1,dlgX,dlgY);
                                csStep++;
                                csWait = true;
                            }
                        break;
                        case 5://show arrow help
                            startArrowHelp(level,csParas[csCurrent][csStep],cy -40 - 10,-1);
                            csStep++;
                        break;
                        case 6://hide arrow help
                            currentHelpMap=-1;
                            csStep++;
                        break;
                        case 7://camera follows char
                            cmtoChar=true;
                            csStep++;
                        break;
                        case 8://camera stops following char
                            cmtoChar=false;
                            csStep++;
                        break;
                        case 9://jump camera to point
                            // A jump sets the target equal to the position, so updateCamera does
                            // no easing afterwards. Case 10 sets only the target and lets the
                            // camera ease there.
                            cmx = cscmPoints[csParas[csCurrent][csStep]][0] - gshw;
                            cmy = cscmPoints[csParas[csCurrent][csStep]][1] - gshh;
                            if(cmx < 0)
                              cmx = 0;
                            if(cmx > cmxLim)
                              cmx = cmxLim;
                            if(cmy < 0)
                              cmy = 0;
                            if (cmy > cmyLim)
                              cmy = cmyLim;
                            cmtoX=cmx;
                            cmtoY=cmy;
                            csStep++;
                        break;
                        case 10://move camera to point
                            cmtoX = cscmPoints[csParas[csCurrent][csStep]][0] - gshw;
                            cmtoY = cscmPoints[csParas[csCurrent][csStep]][1] - gshh;
                            if(cmtoX < 0)
                              cmtoX = 0;
                            if(cmtoX > cmxLim)
                              cmtoX = cmxLim;
                            if(cmtoY < 0)
                              cmtoY = 0;
                            if (cmtoY > cmyLim)
                              cmtoY = cmyLim;
                            csStep++;
                        break;
                        case 11://move camera to boss
                            cmtoX=pigBozzX-gshw;
                            cmtoY=pigBozzY-gshh;
                            if(cmtoX < 0)
                              cmtoX = 0;
                            if(cmtoX > cmxLim)
                              cmtoX = cmxLim;
                            if(cmtoY < 0)
                              cmtoY = 0;
                            if (cmtoY > cmyLim)
                              cmtoY = cmyLim;
                            csStep++;
                        break;
                        case 12://scroll camera down
                            // Scrolls 2 pixels per frame. The target is moved too, so easing does
                            // not pull the camera back. The step ends only once the point is
                            // passed.
                            cmy+=2;
                            cmtoY=cmy;
                            if (cmy>cscmPoints[csParas[csCurrent][csStep]][1] - gshh)
                                csStep++;
                        break;
                        case 14://scroll camera left
                            cmx-=2;
                            cmtoX=cmx;
                            if(cmx < cscmPoints[csParas[csCurrent][csStep]][0] - gshw)
                                csStep++;
                        break;
                        case 15://show text
                            csShowText=true;
                            csText = mFont.tahoma_7_white.splitFontArray(CText.csTexts[csParas[csCurrent][csStep]], gsw-40);
                            // Lines are 8 pixels tall (length<<3), so this centres the text in the
                            // pad. With csPadMaxH 60 and 3 lines, the result is 30-24=6. The text
                            // starts just above the top, at -24, and slides down 2 pixels per
                            // frame.
                            csFixedTextY =(csPadMaxH>>1)-(csText.length<<3);
                            if (csFixedTextY<3)
                                csFixedTextY=2;
                            csTextY = -(csText.length<<3);
                            csStep++;
                        break;
                        
                        case 16:
                            mSystem.out("090909 vao khong "+csCurrent+" step="+csStep);
                            mtSCRun=true;
                            mtSCRunX=csParas[csCurrent][csStep];
                            csStep++;
                        break;
                        case 17://change map
                            // The spawn point must be set before the current map is freed and the
                            // next one loaded. Returning straight away skips the key clearing at
                            // the end of this method.
                            cspwx=cx=rightX1;
                            cspwy=cy=rightY1;
                            freeHalfGameScr();
                            GameMidlet.isSaveGameToRMS=true;
                            loadGameScr(csParas[csCurrent][csStep]);
                            return true;
                        case 18:
                            registerEndDialogHelpArrowToNPC(csParas[csCurrent][csStep]);
                            csStep++;
                        break;
                        case 19://de te bam theo char
                            followChar = true;
                            csStep++;
                        break;
                        case 20://ko de te bam theo char nua
                            followChar = false;
                            girlMap = 0;
                            gx = 1080;
                            gy = 408;
                            csStep++;
                        break;
                        case 21://can use bike
                            ccurrentQuest = -1;
                            canUseBike = true;

                            startNotify("nh\u00e1\u00ba\u00adn b\u00e1\u00ba\u00b1ng l\u00c3\u00a1i m\u00c3\u00b4t\u00c3\u00b4");
                            startArrowHelp(0, npcX[4], npcY[4]-40, 4);
                            csStep++;
                        break;
                        case 22://de biet da giet chua sau khi di tiep
                            for (int j=0;j<=6;j++){
                                setTileTypeAt(24,j,0);
                            }
                            killedSeaBoss = true;
                            csStep++;
                        break;
                        case 23://move camera to mate
                            cmtoChar=false;
                            cmtoX = mtX[csParas[csCurrent][csStep]]-gshw;
                            cmtoY = mtY[csParas[csCurrent][csStep]]-gshh;
                            if(cmtoX < 0)
                                cmtoX = 0;
                            if(cmtoX > cmxLim)
                                cmtoX = cmxLim;
                            if(cmtoY < 0)
                                cmtoY = 0;
                            if (cmtoY > cmyLim)
                                cmtoY = cmyLim;
                            csStep++;
                        break;
                        case 24:
                            mtSCRun=true;
                            mtSCRunX=csParas[csCurrent][csStep];
                            csStep++;
                        break;
                        case 25:
                            lockTn();
                            csStep++;
                        break;
                        case 26://de biet da giet chua sau khi di tiep
                            for (int j=0;j<=10;j++){
                                setTileTypeAt(24,j,0);
                            }
                            csStep++;
                            killedTnBozz=true;
                        break;
                        case 27://move camera to smb
                            cmtoChar=false;
                            cmtoX = smbx-gshw;
                            cmtoY = smby-gshh;
                            if(cmtoX < 0)
                                cmtoX = 0;
                            if(cmtoX > cmxLim)
                                cmtoX = cmxLim;
                            if(cmtoY < 0)
                                cmtoY = 0;
                            if (cmtoY > cmyLim)
                                cmtoY = cmyLim;                            
                            csStep++;
                        break;
                        case 28:
                            smbact = 1;
                            csStep++;
                        break;
                        case 29://end game
                            GameCanvas.clearKeyPressed();
                            GameCanvas.clearKeyHold();
                            freeFullGameScr();
                            loadMenuScr();
                            return true;
                        case 30://girl join
                            ccurrentQuest = -1;
                            canGirlReceiveQuest = false;
                            canGirlFollow = true;
                            girlMap = 0;
                            gx = 648;
                            gy = 288;
                            followChar = false;
                            startNotify("g\u00e1\u00ba\u00b7p c\u00c3\u00b4 Ayumi");
                            startArrowHelp(0, 1032, 368, 4);
                            csStep++;
                        break;
                        case 31://move camera to girl
                            cmtoChar=false;
                            cmtoX = gx-gshw;
                            cmtoY = gy-gshh;
                            if(cmtoX < 0)
                                cmtoX = 0;
                            if(cmtoX > cmxLim)
                                cmtoX = cmxLim;
                            if(cmtoY < 0)
                                cmtoY = 0;
                            if (cmtoY > cmyLim)
                                cmtoY = cmyLim;
                            csStep++;
                        break;
                        case 32:
                            followChar=true;
                            gact=A_RUN;
                            gvx=-5;
                            gdir=-1;
                            gforceRun=8;
                            csStep++;
                        break;
                        case 33:
                            isCompleteGame = true;
                            followChar=true;
                            csStep++;
                        break;                                

                    }
                }
            }
            // While a cut screen runs, key 5 is consumed every frame, so it never reaches gameplay
            // handlers.
            GameCanvas.keyHold[5]=false;
            GameCanvas.keyPressed[5] = false;
        }
        return changeLevel;
    }

    /**
     * Eases the camera toward (cmtoX, cmtoY) in 1/16-pixel fixed point. The shift binds after the
     * subtraction, so each frame the camera moves a quarter of the remaining distance, and the low
     * 4 bits carry the remainder. A gap of 10 gives cmvx=40, a move of 2 pixels and 8 carried. A
     * gap of -10 gives a move of -3 with 8 carried, since >> rounds down and &0xf stays
     * non-negative.
     */
    private static void updateCamera() {
      if(cmx != cmtoX || cmy != cmtoY) {
        cmvx = cmtoX - cmx << 2;
        cmvy = cmtoY - cmy << 2;
        cmdx += cmvx;
        cmx += cmdx >> 4;
        cmdx &= 0xf;
        cmdy += cmvy;
        cmy += cmdy >> 4;
        cmdy &= 0xf;
        if(cmx < 0)
          cmx = 0;
        if(cmx > cmxLim)
          cmx = cmxLim;
        if(cmy < 0)
          cmy = 0;
        if (cmy > cmyLim)
          cmy = cmyLim;

      }

      // The shake runs for 4 frames (indexes 0-3) and is applied after easing. -1 disables it. The
      // result is clamped again so the shake cannot leave the map.
      if(currentCmVibrate >= 0) {
        cmx += CMVIBRATEX[currentCmVibrate];
        cmy += CMVIBRATEY[currentCmVibrate];
        currentCmVibrate++;
        if(currentCmVibrate == 4)
          currentCmVibrate = -1;

        if(cmx < 0)
          cmx = 0;
        if(cmx > cmxLim)
          cmx = cmxLim;
        if(cmy < 0)
          cmy = 0;
        if (cmy > cmyLim)
          cmy = cmyLim;
      }

      // Visible tile window. It starts one column left of the camera as a buffer and is clamped to
      // the tile map rows.
      gssx = cmx/size - 1; // 1 là buffer
      if(gssx < 0)
        gssx = 0;
      gssy = cmy/size;

      gssxe = gssx + gssw;
      gssye = gssy + gssh;

      if(gssy < 0)
        gssy = 0;
      if(gssye > tmh - 1)
        gssye = tmh - 1;

    }
    public static void updateChar() {
      // While following, the character is centred horizontally. Vertically it is offset by gsh3d4
      // rather than gshh.
      if (cmtoChar){
        cmtoX=cx-gshw;
        cmtoY=cy-gsh3d4;
      }
      // Per-state update. States without a case, such as 9, 10 and 22, do nothing here.
      switch(cact) {
        case A_STAND:
          updateCharStand();
          break;
        case A_RUN:
          updateCharRun();
          break;
        case A_JUMP:
          updateCharJump();
          break;
        case A_FALL:
          updateCharFall();
          break;
        case A_ATTK1:
          updateCharAttack();
          break;
        case A_DEADFLY:
          updateCharDeadFly();
          break;
        case A_INJURE:
          updateCharInjure();
          break;
        case A_SIT:
          updateCharSit();
          break;
        case A_WATERRUN:
          updateCharWaterRun();
          break;
        case A_WATERDOWN:
          updateCharWaterDown();
          break;
        case A_BEFOREUNDERGRD:
          updateCharBeforeUnderground();
          break;
        case A_UNDERGRD:
          updateCharUnderground();
          break;
        case A_AFTERUNDERGRD:
          updateCharAfterUnderground();
          break;
        case A_UNDERWATERRUN:
          updateCharUnderwaterRun();
          break;
        case A_UNDERWATERSTAND:
          updateCharUnderwaterStand();
          break;
        case A_BIKESTAND:
          updateCharBikeStand();
          break;          
        case A_BIKERUN:
          updateCharBikeRun();
          break;          
        case A_BIKEFALL:
          updateCharBikeFall();
          break;          
        case A_BIKEJUMP:
          updateCharBikeJump();
          break;
        case A_TRANSFORM:
            updateCharTransform();
            break;
        default:
          break;
      }
      // Invisibility and xaya both drain the shared cMP by 1 every third tick, so with both active
      // it drains 2 per 3 ticks. Each effect ends when cMP reaches 0.
      if (GameCanvas.gameTick%3==0){
        if (cInvisible){
          cMP--;
          if (cMP<=0){
            cMP=0;
            cInvisible=false;
          }
          paintCmdBar = true;
        }
        if (cxaya){
          cMP--;
          if (cMP<=0){
            cMP=0;
            cxaya=false;
            // swap the head images back
            for (int i=0; i<4; i++){
              // The swap is its own inverse. Activating xaya presumably used the same swap, and
              // this restores the normal heads. It assumes both arrays hold at least 4 images.
              Image temp=imgHead[i];
              imgHead[i]= imgHeadXaya[i];
              imgHeadXaya[i]= temp;
            }
          }
          paintCmdBar = true;
        }
      }

    }

    /**
     * Leaving the ground pushes the character up 10 pixels and hands over to the jump state with
     * an upward speed of 10.
     */
    private static void updateCharAfterUnderground() {
      cy-=10;
      cvy=-10;
      cact=A_JUMP;
    }

	
	/**
	 * Advances the current attack by one tick: cp1 is the frame counter inside the stage chosen by
	 * ccurrentAttack. The character still moves, falls and lands while attacking.
	 */
	private static void updateCharAttack() {
		++cp1;
		// The wall probe is at head height (cy - chh). Facing right it tests flag 4, facing left
		// flag 8, and a hit stops horizontal movement before cx moves.
		if (cdir == 1) {
			if ((MapScr.tileTypeAtPixel(cx + chw, cy - chh) & 4) == 4) {
				cvx = 0;
			}
		} else if ((MapScr.tileTypeAtPixel(cx - chw, cy - chh) & 8) == 8) {
			cvx = 0;
		}
		cx += cvx;
		cy += cvy;
		// Clamp at the top of the map so cy never goes negative.
		if (cy < 0) {
			cvy = 0;
			cy = 0;
		}
		if (cvy == 0) {
			// Standing with no box and no flag-2 tile under the feet: switch to action 4 and keep
			// half the run speed, e.g. cspeed 6 gives cvx = ±3.
			if (currentBox == -1 && (MapScr.tileTypeAtPixel(cx, cy) & 2) != 2) {
				cact = A_FALL;
				cwp = -1;
				cvx = (cspeed >> 1) * cdir;
				cp2 = 0;
				cp1 = 0;
			}
			// The character leaves a box once it is 20 px or more from the box's x.
			if (currentBox != -1 && MapScr.abs(cx - m_bx[currentBox]) >= 20) {
				currentBox = -1;
				if (MapScr.tileTypeAt(cx, cy, 2)) {
					cact = A_STAND;
				} else {
					cact = A_FALL;
					cvy = 2;
					cvx = cdir * 3;
					cwp = -1;
					cp2 = 0;
				}
			}
		} else if (cvy < 0) {
			// Rising speed decays by one per tick and jumps from -1 straight to 1. cvy == 0 means
			// standing, so the airborne path never passes through it.
			++cvy;
			if (cvy == 0) {
				cvy = 1;
			}
		} else {
			// Downward speed grows by one every fifth tick, capped at 3.
			if (cvy < 20 && cp1 % 5 == 0) {
				++cvy;
			}
			if (cvy > 3) {
				cvy = 3;
			}
			// Landing probes 3 px below the feet and snaps cy to the tile edge.
			if (cvy > 2 && (MapScr.tileTypeAtPixel(cx, cy + 3) & 2) == 2) {
				cvy = 0;
				cvx = 0;
				cy = MapScr.tileXofPixel(cy + 3);
				// In quest 11, landing with fewer than 20 resets the counter, so the notice always
				// reads "Hit: 0".
				if (ccurrentQuest == 11 && ccurrentQuestP1 < 20) {
					ccurrentQuestP1 = 0;
					MapScr.startNotify("Hit: " + ccurrentQuestP1);
				}
			}
			// Water handling only starts once the feet are more than 8 px into a flag-64 tile. The
			// character is then held at tile top + 12.
			if (MapScr.tileTypeAt(cx, cy, 64) && cy % MapScr.size > 8) {
				MapScr.startWaterSplash(cx, 8 + MapScr.tileYofPixel(cy));
				cact = A_WATERRUN;
				cvx = cdir << 1;
				cvy >>= 2;
				cy = 12 + MapScr.tileYofPixel(cy);
				cwp = -1;
				if (cMP == 0 || !canWaterRun) {
					cact = A_WATERDOWN;
				}
				return;
			}
			if (MapScr.tileTypeAt(cx, cy, 4096)) {
				cact = A_WATERDOWN;
				cwp = -1;
				return;
			}
			checkCharFallToBox();
		}
		// Friction moves cvx one step toward zero each tick.
		if (cvx > 0) {
			--cvx;
		} else if (cvx < 0) {
			++cvx;
		}
		if (cvx != 0) {
			checkCharRunToBox();
		}
		switch (ccurrentAttack) {
			case 0: {
				// Stage hand-offs set cp1 = 1, and the increment at the top runs first, so the
				// next stage starts at its case 2. Stage 9 is entered with cp1 = 0 and starts at
				// case 1.
				switch (cp1) {
					case 1:
					case 2:
					case 3: {
						cwp = -1;
						cf = 13;
						break;
					}
					case 4: {
						cwp = 0;
						cf = 14;
						break;
					}
					case 5: {
						cwp = 1;
						cf = 15;
						break;
					}
					case 6: {
						cwp = 1;
						cf = 15;
						MapScr.attackCloseMob();
						break;
					}
					case 7: {
						cwp = 2;
						cf = 16;
						break;
					}
					case 8: {
						cwp = 2;
						cf = 16;
						if (cnextAttack) {
							cnextAttack = false;
							ccurrentAttack = 2;
						} else {
							ccurrentAttack = 1;
						}
						cp1 = 1;
						break;
					}
				}
				break;
			}
			case 1: {
				switch (cp1) {
					case 1: {
						cwp = 1;
						cf = 15;
						break;
					}
					case 2: {
						cwp = 1;
						cf = 15;
						ccurrentAttack = 10;
						break;
					}
				}
				break;
			}
			case 2: {
				switch (cp1) {
					case 1:
					case 2:
					case 3: {
						cwp = 3;
						cf = 17;
						break;
					}
					case 4: {
						cwp = 4;
						cf = 18;
						break;
					}
					case 5: {
						cwp = 5;
						cf = 19;
						break;
					}
					case 6: {
						cwp = 6;
						cf = 20;
						MapScr.attackCloseMob();
						break;
					}
					case 7: {
						cwp = 6;
						cf = 20;
						// A queued input chains into another combo only while ccomboCount < 2. On
						// the ground after a hit it launches stage 9 instead.
						if (cnextAttack && ccomboCount < 2) {
							if (cvy == 0 && chitlast) {
								cp1 = 0;
								cnextAttack = false;
								ccurrentAttack = 9;
							} else {
								cnextAttack = false;
								ccurrentAttack = 3;
								++ccomboCount;
							}
						} else {
							ccurrentAttack = 10;
						}
						cp1 = 1;
						break;
					}
				}
				break;
			}
			case 3: {
				switch (cp1) {
					case 1: {
						cwp = 1;
						cf = 15;
						break;
					}
					case 2: {
						cwp = 1;
						cf = 15;
						break;
					}
					case 3: {
						cwp = 2;
						cf = 16;
						break;
					}
					case 4: {
						cwp = 2;
						cf = 16;
						if (cnextAttack) {
							cnextAttack = false;
							ccurrentAttack = 2;
						} else {
							ccurrentAttack = 1;
						}
						cp1 = 1;
						break;
					}
				}
				break;
			}
			case 9: {
				switch (cp1) {
					case 1:
					case 2:
					case 3: {
						cwp = -1;
						cf = 13;
						break;
					}
					case 4: {
						cwp = 0;
						cf = 14;
						break;
					}
					case 5:
					case 6: {
						cwp = 9;
						cf = 15;
						MapScr.attackCloseMobIntoSky();
						break;
					}
					case 7:
					case 8: {
						cwp = 10;
						cf = 16;
						break;
					}
					case 9: {
						cwp = -1;
						cf = 16;
						// After a launch that hit, switch to action 3 with cvy = -8 and leave the
						// stage counters as they are.
						if (chitlast) {
							cact = A_JUMP;
							cvx = 0;
							cvy = -8;
							break;
						}
						cp1 = 0;
						cp2 = 0;
						ccurrentAttack = 10;
						break;
					}
				}
				break;
			}
			case 10: {
				switch (cp1) {
					case 1: {
						cwp = 2;
						cf = 16;
						break;
					}
					case 2: {
						cwp = 0;
						cf = 14;
						break;
					}
					case 3:
					case 4: {
						cf = 13;
						cwp = -1;
						break;
					}
					case 5: {
						cf = 13;
						cwp = -1;
						if (cvy != 0) {
							cact = A_FALL;
						} else {
							cact = A_STAND;
						}
						ccomboCount = 0;
						cp2 = 0;
						break;
					}
				}
				break;
			}
		}
		if (cwpt == 1) {
			cwp = -1;
		}
		// Action 5 reuses the attack frames with an offset: +14 while airborne, +22 while moving.
		if (cact == A_ATTK1) {
			if (cvy != 0) {
				cf += 14;
			} else if (cvx != 0) {
				cf += 22;
			}
		}
	}
	
	private static void updateCharBeforeUnderground() {
		cf = 24;
		cy += 28;
		cact = A_UNDERGRD;
	}
	
	private static void updateCharBikeFall() {
		try {
			if (cdir == 1) {
				if ((MapScr.tileTypeAtPixel(cx + chw, cy - chh) & 4) == 4) {
					cvx = 0;
				}
			} else if ((MapScr.tileTypeAtPixel(cx - chw, cy - chh) & 8) == 8) {
				cvx = 0;
			}
			cwp = -1;
			cx += cvx;
			cy += cvy;
			if (cvy < 20) {
				++cvy;
			}
			if (cvx > 0) {
				--cvx;
			}
			// Frames 43 and 44 alternate every 4 ticks. Dust is spawned 16 px behind (cdir << 4)
			// only on the 44 frames.
			if (GameCanvas.gameTick % 8 > 3) {
				cf = 43;
			} else {
				cf = 44;
				MapScr.startDust(MapScr.cdir, cx - (MapScr.cdir << 4), cy - 5);
			}
			// Bike landing needs cvy > 4. Below 8 it settles into action 18. From 8 up it bounces
			// back with a third of the speed, e.g. cvy 9 gives -3.
			if (cvy > 4 && (MapScr.tileTypeAtPixel(cx, cy) & 2) == 2) {
				if (cvy < 8) {
					cact = A_BIKESTAND;
					cvy = 0;
					cvx = 0;
					cp2 = 0;
					cp1 = 0;
					cy = MapScr.tileXofPixel(cy);
				} else {
					cact = A_BIKEJUMP;
					cvy = -(cvy / 3);
					cy = MapScr.tileXofPixel(cy);
				}
			}
			if (MapScr.tileTypeAt(cx, cy, 64) && cy % MapScr.size > 8) {
				MapScr.startWaterSplash(cx, 8 + MapScr.tileYofPixel(cy));
			}
			// The bike's position follows the rider every tick. It is written before currentBike
			// is cleared, so the index is still valid.
			m_bix[currentBike] = cx;
			m_biy[currentBike] = cy;
			if (MapScr.tileTypeAt(cx, cy, 4096)) {
				m_biAct[currentBike] = 1;
				currentBike = -1;
				cact = A_WATERDOWN;
			}
		} catch (Exception exception) {
		}
		if (cp3 < 0) {
			++cp3;
		}
	}
	
	private static void updateCharBikeJump() {
		if (cdir == 1) {
			if ((MapScr.tileTypeAtPixel(cx + chw, cy - chh) & 4) == 4) {
				cvx = 0;
			}
		} else if ((MapScr.tileTypeAtPixel(cx - chw, cy - chh) & 8) == 8) {
			cvx = 0;
		}
		cx += cvx;
		cy += cvy;
		m_bix[currentBike] = cx;
		m_biy[currentBike] = cy;
		if (cvx > 0) {
			--cvx;
		}
		// Same apex rule as on foot: reaching 0 switches to action 20 with cvy = 1. cp2 records
		// canStrongJump.
		if (++cvy == 0) {
			cact = A_BIKEFALL;
			cp1 = 0;
			cp2 = canStrongJump ? 1 : 0;
			cvy = 1;
			paintCmdBar = true;
		}
		if (cp3 < 0) {
			++cp3;
		}
		if (GameCanvas.gameTick % 8 > 3) {
			cf = 43;
		} else {
			cf = 44;
			MapScr.startDust(MapScr.cdir, cx - (MapScr.cdir << 4), cy - 5);
		}
		// While cp1 > 0, frame 45 overrides the wheel frames for that many ticks.
		if (cp1 > 0) {
			--cp1;
			cf = 45;
		}
	}
	
	private static void updateCharBikeRun() {
		if (GameCanvas.gameTick % 8 > 3) {
			cf = 43;
		} else {
			cf = 44;
			MapScr.startDust(MapScr.cdir, cx - (MapScr.cdir << 4), cy - 5);
		}
		if (cp1 > 0) {
			--cp1;
			cf = 45;
		}
		if (cdir == 1) {
			if (MapScr.tileTypeAt(cx + chw, cy - chh, 4)) {
				cvx = 0;
				cx = MapScr.tileXofPixel(cx + chw) - chw;
			}
		} else if (MapScr.tileTypeAt(cx - chw - 1, cy - chh, 8)) {
			cvx = 0;
			// The left probe is 1 px outside the body. Snapping puts the left edge at the right
			// side of that tile.
			cx = MapScr.tileXofPixel(cx - chw - 1) + MapScr.size + chw;
		}
		if ((MapScr.tileTypeAtPixel(cx, cy - 1) & 64) == 64) {
			// On flag-64 tiles the speed is halved with an arithmetic shift: 5 gives 2, -5 gives
			// -3.
			cx += cvx >> 1;
		} else {
			cx += cvx;
		}
		m_bix[currentBike] = cx;
		m_biy[currentBike] = cy;
		if (cvx > 0) {
			--cvx;
		} else if (cvx < 0) {
			++cvx;
		} else {
			cact = A_BIKESTAND;
			cBonusSpeed = 0;
		}
		if (currentBox != -1) {
			if (MapScr.abs(cx - m_bx[currentBox]) >= 20) {
				currentBox = -1;
				if (MapScr.tileTypeAt(cx, cy, 2)) {
					cact = A_BIKESTAND;
				} else {
					cact = A_BIKEFALL;
					cvy = 2;
					cvx = cdir * 3;
					cp2 = 0;
				}
			}
		} else if ((MapScr.tileTypeAtPixel(cx, cy) & 2) != 2) {
			cact = A_BIKEFALL;
			cvx = cdir * 3;
			cp2 = 0;
		}
		MapScr.startDust(MapScr.cdir, cx - (MapScr.cdir << 3), cy);
		updateCharInBridge();
		MapScr.bikeAttackCloseMob();
	}
	
	private static void updateCharBikeStand() {
		if (GameCanvas.gameTick % 8 > 3) {
			cf = 43;
		} else {
			cf = 44;
			MapScr.startDust(MapScr.cdir, cx - (MapScr.cdir << 4), cy - 5);
		}
		cp1 = 0;
	}
	
	private static void updateCharDeadFly() {
		cx += cvx;
		if (cvx > 1) {
			--cvx;
		}
		if (cvx < -1) {
			++cvx;
		}
		++cvy;
		cy += cvy;
		cf = 21;
		// Respawn happens when falling past the map bottom, more than ch below cmy + gsh, or into
		// a flag-4096 tile. HP and MP are set to a third (100 → 33) and exp is halved. Boss HP is
		// refilled before the message screen opens.
		if (cy >= pxh || cy > cmy + gsh + ch || MapScr.tileTypeAt(cx, cy - ch, 4096)) {
			cx = cspwx;
			cy = cspwy;
			cact = A_FALL;
			cHP = cmaxHP / 3;
			cMP = cmaxMP / 3;
			cvy = 0;
			cvx = 0;
			cp2 = 0;
			cp1 = 0;
			cexp >>= 1;
			paintCmdBar = true;
			if (isTnBozz) {
				tnHP = tnMaxHP;
			}
			if (isSumoBozz) {
				smbHP = smbMaxHP;
			}
			MapScr.loadMsgScr();
			MapScr.setMessage(5);
			scr = 7;
		}
	}
	
	private static void updateCharFall() {
		cwp = -1;
		cx += cvx;
		cy += cvy;
		if (cvy < 18) {
			++cvy;
		}
		if (cvx > 0) {
			--cvx;
		}
		cf = 7;
		if (cy >= pxh) {
			cact = A_DEADFLY;
			cHP = 0;
		} else if (cy + 4 >= pxh) {
			cact = A_DEADFLY;
			cHP = 0;
		} else if (cvy > 4 && (MapScr.tileTypeAtPixel(cx, cy + 3) & 2) == 2) {
			// A landing speed above 12 leads to action 8 instead of 1.
			if (cvy > 12) {
				cact = A_SIT;
			} else {
				cact = A_STAND;
			}
			cvy = 0;
			cvx = 0;
			cp2 = 0;
			cp1 = 0;
			cy = MapScr.tileXofPixel(cy + 3);
			MapScr.startDust(-1, cx + 8, cy);
			MapScr.startDust(1, cx - 8, cy);
			if (canUseBike) {
				for (int i = 0; i < m_biCount; ++i) {
					// A bike on the same row within 16 px is mounted. The loop does not stop, so
					// the last match wins.
					if (cy != m_biy[i] || MapScr.abs(cx - m_bix[i]) >= 16) continue;
					cx = m_bix[i];
					cact = A_BIKESTAND;
					currentBike = i;
					m_bidir[i] = MapScr.cdir;
					m_bif[i] = 0;
				}
			}
			if (ccurrentQuest == 11 && ccurrentQuestP1 < 20) {
				ccurrentQuestP1 = 0;
				MapScr.startNotify("Hit: " + ccurrentQuestP1);
			}
		} else {
			if (MapScr.tileTypeAt(cx, cy, 64) && cy % MapScr.size > 8) {
				MapScr.startWaterSplash(cx, 8 + MapScr.tileYofPixel(cy));
				cy = 8 + MapScr.tileYofPixel(cy);
				cact = A_WATERRUN;
				cvx = cdir << 1;
				cvy >>= 2;
				cy = 12 + MapScr.tileYofPixel(cy);
				if (cMP == 0 || !canWaterRun) {
					cact = A_WATERDOWN;
				}
			}
			if (MapScr.tileTypeAt(cx, cy, 4096)) {
				cact = A_WATERDOWN;
			}
			if (cp2 == 1 && !cxaya) {
				if (cvy == 3) {
					cf = 11;
				} else if (cvy == 2) {
					cf = 8;
				} else if (cvy == 1) {
					cf = 9;
				} else if (cvy == 0) {
					cf = 10;
				}
			} else {
				cf = 23;
			}
			if (cvy > 6) {
				cf = 12;
			}
			if (cp3 < 0) {
				++cp3;
			}
			if (cdir == 1) {
				if ((MapScr.tileTypeAtPixel(cx + chw, cy) & 4) == 4) {
					cx = MapScr.tileXofPixel(cx + chw) - chw;
					cvx = 0;
				}
			} else if ((MapScr.tileTypeAtPixel(cx - chw, cy) & 8) == 8) {
				cx = MapScr.tileXofPixel(cx + 24 - chw) + chw;
				cvx = 0;
			}
			checkCharFallToBox();
			checkCharConflictPigBozz();
		}
	}
	
	private static void updateCharInBridge() {
		// lowGraphic, which starts true, skips bridge tiles entirely.
		if (lowGraphic) {
			return;
		}
		// A flag-2048 tile under the feet gets 1024. The tiles one tile to each side lose 1024, so
		// the marking follows the character.
		if (MapScr.tileTypeAt(cx, cy + 1, 2048)) {
			MapScr.setTileTypeAtPixel(cx, cy + 1, 1024);
			MapScr.setTileTypeAtPixel(cx, cy - 2, 1024);
		}
		if (MapScr.tileTypeAt(cx - MapScr.size, cy + 1, 1024)) {
			MapScr.killTileTypeAt(cx - MapScr.size, cy + 1, 1024);
			MapScr.killTileTypeAt(cx - MapScr.size, cy - 2, 1024);
		}
		if (MapScr.tileTypeAt(cx + MapScr.size, cy + 1, 1024)) {
			MapScr.killTileTypeAt(cx + MapScr.size, cy + 1, 1024);
			MapScr.killTileTypeAt(cx + MapScr.size, cy - 2, 1024);
		}
	}
	
	private static void updateCharInjure() {
		if ((MapScr.tileTypeAtPixel(cx + chw, cy - chh) & 4) == 4) {
			cvx = -cvx;
		}
		if ((MapScr.tileTypeAtPixel(cx - chw, cy - chh) & 8) == 8) {
			cvx = -cvx;
		}
		cx += cvx;
		cy += cvy;
		cf = 21;
		if (cvx > 1) {
			--cvx;
		}
		if (cvx < -1) {
			++cvx;
		}
		// cvy is clamped to ≤ 0 during injury. After 7 ticks cp3 = -20, and other states count it
		// back up to 0.
		if (++cvy > 0) {
			cvy = 0;
		}
		if (++cp1 >= 7) {
			cact = A_FALL;
			cp3 = -20;
			cp2 = 0;
			cp1 = 0;
			cvy = 0;
		}
		checkCharInjureToBox();
	}
	
	private static void updateCharJump() {
		cx += cvx;
		cy += cvy;
		// Hitting the top sets cvy = -1, so the following increment reaches the apex at once.
		if (cy < 0) {
			cy = 0;
			cvy = -1;
		}
		if (cp1 == 0) {
			cf = 7;
		} else {
			cf = 23;
		}
		++cvy;
		if (canStrongJump && !cxaya) {
			if (cvy == -3) {
				cf = 8;
			} else if (cvy == -2) {
				cf = 9;
			} else if (cvy == -1) {
				cf = 10;
			} else if (cvy == 0) {
				cf = 11;
			}
		}
		if (cvy == 0) {
			cact = A_FALL;
			cp1 = 0;
			cp2 = canStrongJump ? 1 : 0;
			cvy = 1;
			paintCmdBar = true;
		}
		if (cp3 < 0) {
			++cp3;
		}
		if (cdir == 1) {
			if ((MapScr.tileTypeAtPixel(cx + chw, cy) & 4) == 4) {
				cx = MapScr.tileXofPixel(cx + chw) - chw;
				cvx = 0;
			}
		} else if ((MapScr.tileTypeAtPixel(cx - chw, cy) & 8) == 8) {
			cx = MapScr.tileXofPixel(cx + 24 - chw) + chw;
			cvx = 0;
		}
	}
	
	public static void updateCharMenu() {
	}
	
	private static void updateCharRun() {
		++cp1;
		// cp1 cycles 0..9, giving frames 2..6. Every tenth tick the bonus speed is reset, to ±2
		// only with canRunFast.
		if (cp1 >= 10) {
			cp1 = 0;
			cBonusSpeed = 0;
			if (canRunFast) {
				cBonusSpeed = cdir << 1;
			}
		}
		cf = 2 + (cp1 >> 1);
		if (cdir == 1) {
			if (MapScr.tileTypeAt(cx + chw, cy - chh, 4)) {
				cvx = 0;
				cx = MapScr.tileXofPixel(cx + chw) - chw;
			}
		} else if (MapScr.tileTypeAt(cx - chw - 1, cy - chh, 8)) {
			cvx = 0;
			cx = MapScr.tileXofPixel(cx - chw - 1) + MapScr.size + chw;
		}
		if ((MapScr.tileTypeAtPixel(cx, cy - 1) & 64) == 64) {
			cx += cvx >> 1;
		} else {
			cx += cvx;
		}
		if (cvx > 0) {
			--cvx;
		} else if (cvx < 0) {
			++cvx;
		} else {
			cact = A_STAND;
			cBonusSpeed = 0;
		}
		if (currentBox != -1) {
			if (MapScr.abs(cx - m_bx[currentBox]) >= 20) {
				currentBox = -1;
				if (MapScr.tileTypeAt(cx, cy, 2)) {
					cact = A_STAND;
				} else {
					cact = A_FALL;
					cvy = 2;
					cvx = cdir * 3;
					cp2 = 0;
				}
			}
		} else if ((MapScr.tileTypeAtPixel(cx, cy) & 2) != 2) {
			cact = A_FALL;
			cvx = cdir * 3;
			cp2 = 0;
		}
		checkCharRunToBox();
		MapScr.startDust(MapScr.cdir, cx - (MapScr.cdir << 3), cy);
		updateCharInBridge();
	}
	
	private static void updateCharSit() {
		cf = 22;
		// For the first 5 ticks releasing key 8 has no effect.
		if (cp1 < 5) {
			++cp1;
		} else if (!GameCanvas.keyHold[8]) {
			cact = A_STAND;
		}
		++cp2;
		// Going underground needs more than 6 ticks seated, flag 8192 under both body edges, MP
		// above 0 and canUnderground.
		if (cp2 > 6 && MapScr.tileTypeAt(cx + chw, cy + 2, 8192) && MapScr.tileTypeAt(cx - chw, cy + 2, 8192)) {
			boolean bl = true;
			if (cMP <= 0) {
				bl = false;
			}
			if (bl & canUnderground) {
				cact = A_BEFOREUNDERGRD;
			}
		}
	}
	
	
	private static void updateCharStand() {
		// cp1 runs 0..30. Frame 0 shows for the first 5 of every 15 ticks.
		if (++cp1 > 30) {
			cp1 = 0;
		}
		cf = cp1 % 15 < 5 ? 0 : 1;
		updateCharInBridge();
		checkMateInRange();
		checkGirlInRange();
		checkNPCInRange();
	}


	private static void updateCharTransform() {
		cp1++;
		if (cp1 == 1) {
			startLight(cx, cy - 40);
			currentCmVibrate = 0;
			if (imgHeadXaya == null) {
				imgHeadXaya = new Image[4];

				imgHeadXaya[0] = GameCanvas.loadImageX("/cp/ch0x.png");
				imgHeadXaya[1] = GameCanvas.loadImageX("/cp/ch1x.png");
				// Slots 2 and 3 reuse the images of slots 1 and 0, so only two files are loaded,
				// once.
				imgHeadXaya[2] = imgHeadXaya[1];
				imgHeadXaya[3] = imgHeadXaya[0];
			}

		} else if (cp1 >= 30) {
			cact = A_STAND;
			cp1 = 0;
			if (cMP == 0)
				return;
			for (int i = 0; i < 4; i++) {
				Image tmp = imgHead[i];
				imgHead[i] = imgHeadXaya[i];
				imgHeadXaya[i] = tmp;
			}
			cxaya = !cxaya;

		} else if (cp1 <= 10) {
			if (cp1 % 5 == 0) {
				for (int i = 0; i < 4; i++) {
					Image tmp = imgHead[i];
					imgHead[i] = imgHeadXaya[i];
					imgHeadXaya[i] = tmp;
				}
			}

		} else if (cp1 < 20) {
			if (cp1 % 3 == 0) {
				for (int i = 0; i < 4; i++) {
					Image tmp = imgHead[i];
					imgHead[i] = imgHeadXaya[i];
					imgHeadXaya[i] = tmp;
				}
			}

		} else if (cp1 < 30) {
			if (cp1 % 2 == 0) {
				for (int i = 0; i < 4; i++) {
					Image tmp = imgHead[i];
					imgHead[i] = imgHeadXaya[i];
					imgHeadXaya[i] = tmp;
				}
			}
		}
		if (cp1 % 2 > 0)
			cf = 0;
		else
			cf = 1;
	}

	private static void updateCharUnderground() {
		// Frame 25 for 17 of every 20 ticks, frame 26 for 3.
		if (GameCanvas.gameTick % 20 > 2)
			cf = 25;
		else
			cf = 26;

		if (GameCanvas.gameTick % 8 == 0) {
			cMP--;
			if (cMP <= 0) {
				cMP = 0;
				cact = A_AFTERUNDERGRD;
			}
			paintCmdBar = true;
		}
	}
	
	private static void updateCharUnderwaterRun() {
		cp1++;
		if (cp1 >= 20)
			cp1 = 0;
		// cp1 runs 0 to 19, so cf runs 2 to 6, each frame held 4 ticks.
		cf = (cp1 >> 2) + 2;
		if (cf % 2 == 0)
			cwp = 7;
		else
			cwp = 8;

		// check collision
		if (cdir == 1) {
			// Collision is tested before moving; on a hit the character is snapped flush against
			// the tile edge.
			if (MapScr.tileTypeAt(cx + chw, cy - chh, 4)) {
				cvx = 0;
				cx = MapScr.tileXofPixel(cx + chw) - chw;
			}
		} else {
			if (MapScr.tileTypeAt(cx - chw - 1, cy - chh, 8)) {
				cvx = 0;
				cx = MapScr.tileXofPixel(cx - chw - 1) + size + chw;
			}
		}
		cx += cvx;

		// control dash-stop
		if (cvx > 0)
			cvx--;
		else if (cvx < 0)
			cvx++;
		else
			cact = A_UNDERWATERSTAND;

		// check underwater
		int t = MapScr.tileTypeAtPixel(cx, cy);
		// Leaving water (bit 2 clear) switches to falling with cvx = cdir * 4.
		if ((t & 2) != 2) {
			cact = A_WATERDOWN;
			cvx = cdir << 2;
			cp2 = 0;
		}
	}

	private static void updateCharUnderwaterStand() {
		cp1++;
		if (cp1 > 30)
			cp1 = 0;
		if (cp1 % 15 < 5) {
			cf = 0;
			cwp = 7;
		} else {
			cf = 1;
			cwp = 8;
		}
	}

	private static void updateCharWaterDown() {
		cy += cvy;
		// Fall speed grows by 1 every other tick, capped at 20.
		if (cvy < 20)
			if (GameCanvas.gameTick % 2 == 0) {
				cvy++;
			}
		cf = 7;

		// check drop to bottom or hit ground
		if (cy >= pxh) {
			cHP = 0;
			cact = A_DEADFLY;
			cwp = -1;

		} else if (MapScr.tileTypeAt(cx, cy, 2)) {
			cy = MapScr.tileYofPixel(cy);
			// check block
			if (MapScr.tileTypeAt(cx, cy - 2, 64)) {
				cact = A_STAND;
				cvy = 0;
				cvx = 0;
				cp2 = 0;
				cp1 = 0;
			} else {
				if (canUnderwater) {
					// still underwater in water tile
					cact = A_UNDERWATERSTAND;
					cvy = 0;
					cvx = 0;
					cp2 = 0;
					cp1 = 0;
				} else {
					cact = A_DEADFLY; // act die
				}
			}
			cy = MapScr.tileXofPixel(cy);
		} else if (MapScr.tileTypeAt(cx, cy - ch - 5, 4096)) {
			cHP = 0;
			cact = A_DEADFLY;
			cwp = -1;
		}
	}
	
	private static void updateCharWaterRun() {
		cp1++;
		if (cp1 >= 5) {
			cp1 = 0;
			cBonusSpeed = 0;
		}
		cf = cp1 + 2;

		// check collision
		if (cdir == 1) {
			if (MapScr.tileTypeAt(cx + chw, cy - 1, 4)) {
				cvx = 0;
				cx = MapScr.tileXofPixel(cx + chw) - chw;
			}
		}
		else{
			if(MapScr.tileTypeAt(cx - chw - 1, cy - 1, 8)){
				cvx = 0;
				cx = MapScr.tileXofPixel(cx - chw - 1) + size + chw;
			}
		}
		cx += cvx;

		// control dash-stop
		if (cvx > 0)
			cvx--;
		else if (cvx < 0)
			cvx++;
		else {
			if (!canWaterStand) {
				cact = A_WATERDOWN; // set act to fall
				cBonusSpeed = 0;
			} else {
				cact = A_JUMP; // set act jump
				cvy = -8;
				cp2 = 0;
				cp1 = 0;
			}
		}

		// running on water drains MP
		if (GameCanvas.gameTick % 8 == 0) {
			// Running on water costs 3 MP every 8 ticks; at 0 the character falls.
			cMP -= 3;
			if (cMP <= 0) {
				cMP = 0;
				cvx = 0;
				cact = A_WATERDOWN;
			}
			paintCmdBar = true;
		}

		// block --> fall
		for (int i = 0; i < m_bcount; i++) {
			// A block within 20 pixels sideways and up to 24 pixels above its base stops the run
			// and pushes the character 20 pixels clear.
			if (abs(cx - m_bx[i]) < 20 && m_by[i] > cy && m_by[i] - 24 < cy) {
				cvx = 0;
				if (cx < m_bx[i])
					cx = m_bx[i] - 20;
				else
					cx = m_bx[i] + 20;
				cact = A_WATERDOWN;
				break;
			}
		}
		
		// water effect
		startWaterSplash(cx, cy);
		startDust(cdir, cx - (cdir << 3), cy);
	}

	private void updateCodeBlueRq() {

		if (GameCanvas.keyPressed[12])
			GameMidlet.instance.notifyDestroyed();

	}

	private void updateCodeScr() {
		// keyboard
		if (GameCanvas.keyPressed[2]) {
			ySelect--;
			if (ySelect < 0)
				ySelect = 1;
			GameCanvas.clearKeyPressed();
		}
		if (GameCanvas.keyPressed[8]) {
			ySelect++;
			if (ySelect > 1)
				ySelect = 0;
			GameCanvas.clearKeyPressed();
		}
		if (GameCanvas.keyPressed[4]) {
			xSelect--;
			if (xSelect < 0)
				xSelect = 4;
			GameCanvas.clearKeyPressed();
		}
		if (GameCanvas.keyPressed[6]) {
			xSelect++;
			if (xSelect > 4)
				xSelect = 0;
			GameCanvas.clearKeyPressed();
		}
		if (GameCanvas.keyPressed[5]) {
			doSelectNumber();
			GameCanvas.clearKeyPressed();
		}
		if (GameCanvas.keyPressed[12]) {
			// Reads four single digits from characters 9 to 12 of RMSStr into b[5..8]; the string
			// must be at least 13 long with digits there, or parseInt throws
			// NumberFormatException.
			b[5] = Integer.parseInt(RMSStr.substring(9, 10));
			b[6] = Integer.parseInt(RMSStr.substring(10, 11));
			b[7] = Integer.parseInt(RMSStr.substring(11, 12));
			b[8] = Integer.parseInt(RMSStr.substring(12, 13));
			doFinishNumber();
			GameCanvas.clearKeyPressed();
		}
		if (GameCanvas.keyPressed[13]) {
			doClearNumber();
			GameCanvas.clearKeyPressed();
		}
		// pointer
		if (isPointerClick) {
			// select number
			for (int i = 0; i < 2; i++) {
				for (int j = 0; j < 5; j++) {
					// Grid of 5 by 2 cells, each 20 wide and 25 tall, starting at (hw - 50, hh);
					// bounds are strict, so border pixels select nothing.
					if (px > hw - 50 + j * 20 && px < hw - 50 + j * 20 + 20 && py > hh + i * 25
							&& py < hh + i * 25 + 25) {
						xSelect = j;
						ySelect = i;
						doSelectNumber();
						isPointerClick = false;
					}
				}
			}
		}
	}  

	private void updateCodeStart() {
		if (GameCanvas.keyPressed[12])
			GameMidlet.instance.notifyDestroyed();

		saveIsReg2(1);
		b[0]++;
	}


	private static void updateCrazyFrogAttack(int index) {
		mobP1[index]++;
		// Damage lands once, on tick 3; a pending girl target takes it and is cleared, otherwise
		// the character is hit.
		if (mobP1[index] == 3) {
			if (isAttackGirl[index]) {
				isAttackGirl[index] = false;
				injureGirl(mobAttkDam[index], mobDir[index]);
				
			} else {
				injureChar(mobAttkDam[index], mobDir[index]);
			}
		}
		if ((mobP1[index] >> 2) % 2 == 0) {
			mobX[index] += mobDir[index];
			mobF[index] = 0;
		} else {
			mobF[index] = 1;
			mobX[index] -= mobDir[index];
		}
		if (mobP1[index] == 12) {
			mobY[index] = mobSpawnY[mobTypeIndex[index]][mobPlace[index]];
			mobAct[index] = MA_STANDWAIT;
			mobP2[index] = -4;
			mobP1[index] = 0;
		}
	}

	private static void updateCrazyFrogInjure(int index) {
		mobX[index] -= mobDir[index];
		mobF[index] = 2;
		mobP1[index]++;
		if (mobP1[index] == 7) {
			mobY[index] = mobSpawnY[mobTypeIndex[index]][mobPlace[index]];
			mobAct[index] = MA_WALK;
			mobP2[index] = -4;
			mobP1[index] = mobDir[index] * 3;
		}
	}

	private static void updateCrazyFrogWalk(int index) {
		mobX[index] = mobX[index] + mobP3[index];
		if (mobP3[index] > 1)
			mobP3[index]--;
		else if (mobP3[index] < -1)
			mobP3[index]++;

		mobY[index] += mobP2[index];
		mobP2[index]++;
		// Vertical speed runs from -3 to 3, which sums to 0, so each hop lands at its start
		// height; Y is still reset to the spawn row.
		if (mobP2[index] > 3) {
			mobP2[index] = -3;
			mobP3[index] = (mobDir[index] << 2);
			mobP1[index] = 0;
			mobY[index] = mobSpawnY[mobTypeIndex[index]][mobPlace[index]];
			mobAct[index] = MA_STANDWAIT;
		}

		// Turning is checked once per hop, just after the hop starts, and only when outside
		// mobR1..mobR2.
		if (mobP2[index] == -2) {
			if (mobX[index] > mobR2[index])
				mobDir[index] = -1;
			else if (mobX[index] < mobR1[index])
				mobDir[index] = 1;
			mobP3[index] = mobDir[index] * 6;
			mobF[index] = 0;
		} else {
			mobF[index] = 1;
		}
		// check attack char
		mobAttackChar(index);

		// check attack girl
		if (GameCanvas.gameTick % 9 == 0) {
			mobAttackGirl(index);
		}
	}

	private static void updateDeadFlowerAttack(int index) {
		mobP1[index]++;
		mobF[index] = 3;
		if (mobP1[index] == 3) {
			// mobP2 cycles 1, 2, 0, firing straight up, then forward, then twice as far forward.
			mobP2[index]++;
			if (mobP2[index] == 3)
				mobP2[index] = 0;
			if (mobP2[index] == 2) {
				MapScr.startBall(mobX[index], mobY[index] - 22, mobDir[index], -10, mobAttkDam[index]);
			} else if (mobP2[index] == 0) {
				MapScr.startBall(mobX[index], mobY[index] - 22, mobDir[index] << 1, -9, mobAttkDam[index]);
			} else {
				MapScr.startBall(mobX[index], mobY[index] - 22, 0, -11, mobAttkDam[index]);
			}
			MapScr.startWaterSplash(mobX[index], mobY[index] - 20);
		} else if (mobP1[index] == 6) {
			mobAct[index] = MA_STANDWAIT;
			mobP1[index] = 0;
		}
	}

	private static void updateDeadFlowerInjure(int index) {
		mobP1[index]++;
		mobX[index] -= mobDir[index];
		if (mobP1[index] == 4) {
			// Over ticks 1 to 4 the mob moved back 4 pixels; this undoes it, so knockback ends
			// where it started.
			mobX[index] += (mobDir[index] << 2);
			mobP1[index] = 0;
			mobAct[index] = MA_ATTACK;
		}
	}

	public static void updateDiamond() {
		for (int i = 0; i < dmCount; i++) {
			if (dmStat[i] != 0) {
				// check collect
				if (abs(cy - (ch >> 1) - (dmY[i] - 7)) < 10 && abs(cx - dmX[i]) < 10) {
					totalMoney += dmValue[i];
					paintCmdBar = true;
					// 301 is over 200, so the increment below resets it to 0 and the diamond is
					// removed in the same tick.
					dmStat[i] = 301;
					// effect
					MapScr.startFlyText('+' + "" + dmValue[i], 1, dmX[i], dmY[i] - 15, 0, -1);
				}
				dmX[i] += dmVx[i];
				dmY[i] += dmVy[i];
				if (dmVx[i] > 1)
					dmVx[i]--;
				if (dmVx[i] < -1)
					dmVx[i]++;
				if (dmVy[i] < 20)
					dmVy[i]++;
				// change frame
				dmStat[i]++;
				// An uncollected diamond disappears after about 200 ticks.
				if (dmStat[i] > 200)
					dmStat[i] = 0;
				// dmStat % 20 of 19 shows frame 0, 17 or 18 frame 1, anything else frame 2.
				if (dmStat[i] % 20 > 18)
					dmF[i] = 0;
				else if (dmStat[i] % 20 > 16)
					dmF[i] = 1;
				else
					dmF[i] = 2;

				// out of map
				if (!(dmY[i] >= 0 && dmY[i] < pxh && dmX[i] < pxw && dmX[i] >= 0)) {
					dmStat[i] = 0;
					continue;
				}

				if ((dmVy[i] > 0)) { // falling -> check block
					if ((MapScr.tileTypeAtPixel(dmX[i], dmY[i]) & 2) == 2) {
						dmY[i] = MapScr.tileYofPixel(dmY[i]);
						if (dmVy[i] > 2) {
							// Bounces back at half speed, e.g. a fall speed of 10 becomes -5.
							dmVy[i] = -(dmVy[i] >> 1);
						} else {
							dmVx[i] = 0;
							dmVy[i] = 0;
						}
					}
				}
			}
		}
	}

	private static void updateDlg() {
		if (showDlg) {
			if (dlgRunY < dlgChainInfo[currentDlgStep].length) {
				dlgRunX++;
				// One character per tick is revealed; at a line's end the next line starts at 0.
				if (dlgRunX >= dlgChainInfo[currentDlgStep][dlgRunY].length()) {
					dlgRunX = 0;
					dlgRunY++;
					return;
				}
			}
		}
	}

	public static void updateDog() {
		if (GameCanvas.gameTick % 2 == 0) {
			dogX += dogDir;
			// On passing a bound the dog turns and steps back inside.
			if (dogX > dogR || dogX < dogL) {
				dogDir = -dogDir;
				dogX += dogDir;
			}
		}
	}

	private static void updateDummyInjure(int index) {
		mobP1[index]++;
		mobDir[index] = -cdir;
		if (mobP1[index] % 4 > 1)
			mobF[index] = 0;
		else
			mobF[index] = 2;
		if (mobP1[index] == 8) {
			mobAct[index] = MA_STANDWAIT;
			mobDir[index] = 0;
			mobR3[index] = mobR4[index] = mobAttackTime[index] = 0;
		}
	}

	public static void updateDust() {
		// With low graphics, dust is never animated.
		if (!lowGraphic) {
			for (int i = 0; i < 2; i++) {
				if (dustState[i] != -1) {
					dustState[i]++;
					// Puff 0 drifts left and puff 1 right, both upward, for 5 ticks, then becomes
					// inactive (-1).
					if (dustState[i] >= 5) {
						dustState[i] = -1;
					}
					if (i == 0)
						dustX[i]--;
					else {
						dustX[i]++;
					}
					dustY[i]--;
				}
			}
		}
	}

	public static int downMap;
	// Tọa độ lưu quái vật gốc, dùng để amination hồi sinh
	public static int[][] mobSpawnY;
	public static int rightX2;
	public static int rightY2;

	// Di chuyển phi tiêu và xử lý va chạm với tường, quái, nhân vật và boss
	public static void updateFiTieu() {
		for (int i = 0; i < fiTieuCount; i++) {
			if (fiTieuState[i] == 1) {
				fiTieuX[i] = fiTieuX[i] + fiTieuVx[i];
				fiTieuY[i] = fiTieuY[i] + fiTieuVy[i];
				// A projectile is simulated only while it is inside the camera rectangle (cmx,
				// cmy, gsw, gsh). Once it leaves the view its slot is freed by setting it to -1.
				if (fiTieuX[i] >= cmx && fiTieuX[i] <= cmx + gsw && fiTieuY[i] >= cmy && fiTieuY[i] <= cmy + gsh) {
					// Tile bit 4 blocks rightward movement and bit 8 blocks leftward movement, the
					// same bits the girl uses. The stuck projectile snaps to the tile's left edge,
					// or to its right edge by adding size.
					if (fiTieuVx[i] > 0 && (tileTypeAtPixel(fiTieuX[i], fiTieuY[i]) & 4) == 4) {
						fiTieuState[i] = 2;
						fiTieuX[i] = tileXofPixel(fiTieuX[i]);
					} else if (fiTieuVx[i] < 0 && (tileTypeAtPixel(fiTieuX[i], fiTieuY[i]) & 8) == 8) {
						fiTieuState[i] = 2;
						fiTieuX[i] = tileXofPixel(fiTieuX[i]) + size;
					}
					fiTieuF[i] = fiTieuF[i] + 1;
					if (fiTieuF[i] > 1) {
						fiTieuF[i] = 0;
					}

					if (fiTieuVx[i] != 0) {
						for (int j = 0; j < mobCount; j++) {
							// Mobs in act 5 or 1 are not hit. The vertical test is measured from
							// the mob's middle (mobY - mobH/2). Only the first mob hit in a tick
							// is handled. A girl's projectile deals double damage, so cdamFi 5
							// becomes 10.
							if (mobAct[j] != MA_INHELL && mobAct[j] != MA_DEADFLY && abs(mobX[j] - fiTieuX[i]) < mobW[j] && abs(mobY[j] - (mobH[j] >> 1) - fiTieuY[i]) < mobH[j]) {
								int dameInflict;
								if (fiByGirl[i]) {
									dameInflict = cdamFi << 1;
								} else {
									dameInflict = cdamFi;
								}
								// The splash and damage text appear only when injureMobFiTieu
								// returns false.
								if (!injureMobFiTieu(j, i, dameInflict)) {
									startSplash(mobX[j], mobY[j] - (mobH[j] >> 1), mobDir[j]);
									startFlyText("-" + dameInflict, 0, mobX[j], mobY[j] - mobH[j], 0, -2);
								}
								break;
							}
						}
						for (int j = 0; j < njCount; j++) {
							if (njAct[j] != 5 && njAct[j] != 1 && abs(njXL[j] - fiTieuX[i]) < 20 && abs(njYL[j] - 15 - fiTieuY[i]) < 20) {

								if (fiByGirl[i]) {
									injureNinja(j, cdamFi << 1, njDir[j]);
									startSplash(njXL[j], njYL[j] - 15, njDir[j]);
									startFlyText("-" + (cdamFi << 1), 0, njXL[j], njYL[j] - 32, 0, -2);
									fiTieuState[i] = -1;
								} else {
									njAct[j] = 4;
									njP1[j] = 0;
									njP2[j] = 0;
									njDir[j] = fiTieuVx[i] > 0 ? -1 : 1;
									fiTieuVx[i] = -fiTieuVx[i];
								}
								break;
							}
						}

						// Boss checks run for girl projectiles, or for any projectile not
						// overlapping the character. Otherwise the projectile hits the character.
						if (fiByGirl[i] || !(abs(cx - fiTieuX[i]) < chw && abs(cy - chh - fiTieuY[i]) < chh)) {

							if (isPigBozz && abs(pigBozzX - fiTieuX[i]) < pigBozzW >> 1 && abs(pigBozzY - (pigBozzH >> 1) - fiTieuY[i]) < pigBozzH >> 1) {
								injurePigBozz(cdamFi, -pigBozzDir);
								startSplash(fiTieuX[i], fiTieuY[i], pigBozzDir);
								startFlyText("-" + cdamFi, 0, pigBozzX, pigBozzY - pigBozzH, 0, -2);
								fiTieuState[i] = -1;

							}
							// The sea boss takes no damage. It only reflects the projectile and
							// tips it slightly upward.
							if (isSeaBozz && abs(sbx - fiTieuX[i]) < sbw >> 1 && abs(sby - (sbh >> 1) - fiTieuY[i]) < sbh >> 1) {
								fiTieuVx[i] = -fiTieuVx[i];
								fiTieuVy[i] = -1;
							}

							if (isTnBozz && abs(mtX[0] - fiTieuX[i]) < 12 && abs(mtY[0] - 16 - fiTieuY[i]) < 32) {
								// vx * mtDir < 0 means the projectile moves against the way the
								// boss faces, which is toward its front. In act 5 the boss
								// reflects it. In act 1 it reflects it and switches to act 5 with
								// its counters reset. Any other hit damages the boss.
								if (mtAct[0] == 5 && fiTieuVx[i] * mtDir[0] < 0) {
									fiTieuVx[i] = -fiTieuVx[i];
								} else {
									if (mtAct[0] == 1 && fiTieuVx[i] * mtDir[0] < 0) {
										fiTieuVx[i] = -fiTieuVx[i];
										mtP2[0] = mtP1[0] = 0;
										mtAct[0] = 5;
									} else {
										injureTnBozz(cdamFi, -mtDir[0]);
										fiTieuState[i] = -1;
									}
								}
							}
						} else {
							// A character in act 5 with cwpt 0 deflects the projectile upward.
							// Both branches break out of the projectile loop, so projectiles after
							// this one are not moved this tick.
							if (cact == A_ATTK1 && cwpt == 0) {
								fiTieuVx[i] = -fiTieuVx[i];
								fiTieuVy[i] = -3;
								break;
							} else {
								injureChar(cdamFi, -cdir);
								fiTieuState[i] = -1;
								break;
							}
						}
					}
				} else {
					fiTieuState[i] = -1;
				}
			} else {
				// A projectile stuck in a wall counts from 2 up to 10, so it stays for 8 ticks.
				// Then it drops straight down with vy 12. Because vx is 0 it skips every hit test
				// below and falls until it leaves the view.
				if (fiTieuState[i] > 1) {
					fiTieuState[i] = fiTieuState[i] + 1;
					if (fiTieuState[i] >= 10) {
						fiTieuState[i] = 1;
						fiTieuVy[i] = 12;
						fiTieuVx[i] = 0;
					}
				}
			}
		}
	}

	private static void updateFishAttack(int so) {
		int i = 0;

		// Ticks 1 to 10 are the rise: 4px up while below the character, 2px toward cx. Touching
		// the character jumps the counter to 10. From tick 11 the fish falls 1, 2, 3... px per
		// tick until it is back at its spawn Y, then it returns to act 2.
		mobP1[so]++;
		if (mobP1[so] <= 10) {
			if (mobY[so] > cy) {
				mobY[so] -= 4;
			}
			if (mobX[so] < cx) {
				mobX[so] += 2;
			} else if (mobX[so] > cx) {
				mobX[so] -= 2;
			}
			if (abs(mobX[so] - cx) < 16 && abs(mobY[so] - (cy - 16)) < 20) {
				injureChar(mobAttkDam[so], -cdir);
				mobP1[so] = 10;
			}
		}
		if (mobP1[so] == 10) {
			mobP2[so] = 1;
		}
		if (mobP1[so] > 10) {
			mobY[so] += mobP2[so];
			mobP2[so]++;
			if (mobY[so] > mobSpawnY[mobTypeIndex[so]][mobPlace[so]]) {
				mobY[so] = mobSpawnY[mobTypeIndex[so]][mobPlace[so]];
				mobP2[so] = 0;
				mobP1[so] = 0;
				mobAct[so] = MA_WALK;
			}
		}
		if (mobP1[so] % 2 != 0) {
			i = 1;
		}
		mobF[so] = i;
	}

	private static void updateFishInjure(int so) {
		mobAct[so] = MA_ATTACK;
	}

	private static void updateFishWalk(int so) {

		mobF[so] = mobF[so] + 1;
		if (mobF[so] > 1) {
			mobF[so] = 0;
		}
		// The step is gameTick % 5, so the speed cycles through 0 to 4 px.
		mobX[so] += mobDir[so] * (GameCanvas.gameTick % 5);
		if (mobX[so] > mobR2[so]) {
			mobDir[so] = -1;
		} else if (mobX[so] < mobR1[so]) {
			mobDir[so] = 1;
		}
		mobAttackChar(so);
	}

	// Di chuyển chữ bay, ẩn đi sau khi bay đủ xa
	public static void updateFlyText() {
		for (int i = 0; i < 5; i++) {
			if (flyTextState[i] != -1) {
				// The state adds up the vertical distance travelled. After more than 30px the slot
				// is freed. There are five slots in total.
				flyTextState[i] += abs(flyTextDy[i]);
				if (flyTextState[i] > 30) {
					flyTextState[i] = -1;
				}
				flyTextX[i] = flyTextX[i] + flyTextDx[i];
				flyTextY[i] = flyTextY[i] + flyTextDy[i];
			}
		}
	}

	/**
	 * Cập nhật lại màn chơi
	 */
	public static void updateGameScr() {
		// Each map switch also sets the spawn point (cspwx, cspwy) to the entry position. It
		// returns right away so that nothing else updates against the freed map.
		if (cx < 0) {
			if (leftMap != -1) {
				freeHalfGameScr();
				cspwx = cx = leftX - 1;
				cspwy = cy = leftY;
				GameMidlet.isSaveGameToRMS = true;
				loadGameScr(leftMap);
				return;
			}
		} else {
			if (cx >= pxw - 24) {
				if (rightMap1 != -1) {
					// Chưa có canInvisible thì không thể sang bản đồ 95
					if (!canInvisible && rightMap1 == 95) {
						setMessage(6);
						setString(CText.updateGameScr);
						cx = pxw - 60;
						cact = A_FALL;
						scr = 7;
						return;
					}

					freeHalfGameScr();
					// Kiểm tra nửa thứ 2 của map hiện tại có tồn tại ko, ko tồn
					// tại thì sang nửa thứ 1 của map tiếp theo
					if (rightMap2 != -1 && cy > seperatorY) {
						cspwx = cx = rightX2;
						cspwy = cy = rightY2;
						GameMidlet.isSaveGameToRMS = true;
						loadGameScr(rightMap2);
						return;
					}
					cspwx = cx = rightX1;
					cspwy = cy = rightY1;
					GameMidlet.isSaveGameToRMS = true;
					loadGameScr(rightMap1);
					return;
				}
			} else if (cy + cvy >= pxh && cact != A_DEADFLY) {
				if (downMap != -1) {
					freeHalfGameScr();
					cspwx = cx = downX;
					cspwy = cy = downY;
					GameMidlet.isSaveGameToRMS = true;
					loadGameScr(downMap);
					cact = A_FALL;
					return;
				}
			}
		}
		updateTrigger();
		updateDlg();
		// While a cutscene runs, everything after this point is frozen.
		if (updateCS()) {
			return;
		}
		updateBG();
		updateInputGameScr();
		updateCamera();
		updateBox();
		updateBike();

		updateFlyText();
		updateWaterSplash();
		updateDust();
		updateSplash();
		updateFiTieu();

		updateArrow();
		updateLight();
		updateBall();
		updateArrowHelp();
		updateChar();

		updateGirl();
		updateMate();
		updateDog();

		updateMob();
		updateNj();

		updatePigBozz();
		updateSeaBozz();
		updateSumoBozz();
		updateTnBozz();
		updateDiamond();
		updatePotion();
		updateBK();
		if (showNotify) {
			updateNotify();
		}
	}

	/**
	 * Xử lý Girl trong từng trạng thái cụ thể
	 */
	public static void updateGirl() {
		// The girl is updated only on her own map.
		if (girlMap != level) {
			return;
		}
		try {
			switch (gact) {
				case A_STAND: // dung yen
					updateGirlStand();
					break;

				case A_RUN: // chay
					updateGirlRun();
					break;
				case A_JUMP: // nhay
					updateGirlJump();
					break;
				case A_FALL: // roi
					updateGirlFall();
					break;
				case A_ATTK1: // tan cong
					updateGirlAttack();
					break;
				case A_INJURE: // bi danh trung
					updateGirlInjure();
					break;
			}
		} catch (Exception e) {
			gx = cx;
			gy = cy;
			gvx = 0;
			gvy = 0;
			gact = A_FALL;
		}
	}

	/**
	 * Girl trong trạng thái tấn công quái, sau khi tấn công xong chuyển về
	 * trạng thái đứng yên
	 */
	private static void updateGirlAttack() {
		// The attack runs 9 ticks. Only tick 6 deals damage, then she returns to standing.
		gp1++;
		switch (gp1) {
			case 1:
			case 2:
			case 3:
				gwp = -1;
				gf = 9;
			break;

			case 4:
			case 5:
				gwp = 0;
				gf = 10;
			break;

			case 6: // phang bi
				gwp = 1;
				gf = 11;
				attackGCloseMob();
			break;

			case 7:
				gwp = 2;
				gf = 11;
			break;

			case 8:
				gwp = -1;
				gf = 12;
			break;

			case 9: // Tấn công xong chuyển về trạng thái đứng yên
				gwp = -1;
				gf = 9;
				gact = A_STAND;
				gp1 = gp2 = 0;
			break;
		}
		// When gwpt is 1 the weapon is never drawn.
		if (gwpt == 1) {
			gwp = -1;
		}
	}

	/**
	 * Girl rơi tự do
	 */
	private static void updateGirlFall() {
		if (gdir == 1) {
			if ((tileTypeAtPixel(gx + gw, gy) & 0x04) == 0x04) {
				gvx = 0;
			}
		} else if ((tileTypeAtPixel(gx - gw, gy) & 0x08) == 0x08) {
			gvx = 0;
		}
		gwp = -1;
		gx += gvx;
		if (gx < 0) {
			gx = 0;
		}
		if (gx >= pxw) {
			gx = pxw - 1;
		}
		gy += gvy;
		// Gravity adds 1 per tick up to 18. Horizontal speed is dropped once she falls faster than
		// 5.
		if (gvy < 18) {
			gvy++;
		}
		if (gvy > 5) {
			gvx = 0;
		}
		if (gvx > 1) {
			gvx--;
		}
		gf = 8;
		// Falling below the map bounces her back up with a jump of vy -20.
		if (gy >= pxh) {
			gy = pxh - 1;
			gact = A_JUMP;
			gvy = -20;
		}
		// Landing is checked only once vy exceeds 4, on tiles with bit 2.
		if (gvy > 4) {
			if ((tileTypeAtPixel(gx, gy) & 0x02) == 0x02) {
				gact = A_STAND;
				gp2 = gp1 = gvx = gvy = 0;
				gy = tileXofPixel(gy);
				startDust(-1, gx + 8, gy);
				startDust(1, gx - 8, gy);
			}
		}
		// She is in water at her feet with bit 4096 24px below. If she is more than 8px into the
		// tile she leaps out toward the character at vx ±4, vy -11.
		if (tileTypeAt(gx, gy, 64) && tileTypeAt(gx, gy + 24, 4096)) {
			if (gy % size > 8) {
				startWaterSplash(gx, tileYofPixel(gy) + 8);
				gact = A_JUMP;
				gdir = cx <= gx ? -1 : 1;
				gvx = gdir << 2;
				gvy = -11;
			}
		}
		if (gvy > 6) {
			gf = 6;
		}
		// A negative gp3 counts up to 0. Injury sets it to -20.
		if (gp3 < 0) {
			gp3++;
		}
	}

	private static void updateGirlInjure() {
		if ((tileTypeAtPixel(gx + ghw, gy - ghh) & 0x04) == 0x04) {
			gvx = -gvx;
		}
		if ((tileTypeAtPixel(gx - ghw, gy - ghh) & 0x08) == 0x08) {
			gvx = -gvx;
		}
		gx += gvx;
		gy += gvy;
		gf = 7;
		if (gvx > 1) {
			gvx--;
		}
		if (gvx < -1) {
			gvx++;
		}
		gvy++;
		if (gvy > 0) {
			gvy = 0;
		}
		gp1++;
		// After 7 ticks she falls, and gp3 = -20 starts its countdown.
		if (gp1 >= 7) {
			gact = A_FALL;
			gp2 = gp1 = 0;
			gp3 = -20;
			gvy = 1;
		}
	}

	/**
	 * Girl nhảy
	 */
	private static void updateGirlJump() {
		if (gvx == 0) {
			gvx = gdir << 2;
		}
		if (gdir == 1) {
			if ((tileTypeAtPixel(gx + ghw, gy - ghh) & 0x04) == 0x04) {
				gvx = 0;
			}
		} else if ((tileTypeAtPixel(gx - ghw, gy - ghh) & 0x08) == 0x08) {
			gvx = 0;
		}
		if (cy < 0) {
			cy = 0;
			cvy = -1;
		}
		gx += gvx;
		if (gx < 0) {
			gx = 0;
		}
		if (gx >= pxw) {
			gx = pxw - 1;
		}
		gy += gvy;
		if (gp1 == 0) {
			gf = 7;
		} else {
			gf = 8;
		}
		if (gvx > 1) {
			gvx--;
		}
		gvy++;
		// When vertical speed reaches 0 at the top of the jump she switches to falling.
		if (gvy == 0) {
			gact = A_FALL;
			gp2 = gp1 = 0;
			gvy = 1;
		}
		if (gp3 < 0) {
			gp3++;
		}
	}

	/**
	 * Girl chạy trên mặt đất
	 */
	private static void updateGirlRun() {
		gp1++;
		if (gp1 >= 10) {
			gp1 = 0;
		}
		// gp1 cycles 0 to 9, giving run frames 2 to 6.
		gf = (gp1 >> 1) + 2;
		if (gdir == 1) {
			if (tileTypeAt(gx + ghw, gy - ghh, 4)) {
				gvx = 0;
				gx = tileXofPixel(gx + ghw) - ghw;
			}
		} else if (tileTypeAt(gx - ghw - 1, gy - ghh, 8)) {
			gvx = 0;
			gx = tileXofPixel(gx - ghw - 1) + size + ghw;
		}
		gx += gvx;
		if (gx < 0) {
			gx = 0;
		}
		if (gx >= pxw) {
			gx = pxw - 1;
		}
		if (currentBox != -1) {
			// She stays on a box until she is 20px from it horizontally.
			if (abs(gx - m_bx[currentBox]) >= 20) {
				currentBox = -1;
				if (tileTypeAt(gx, gy, 2)) {
					gact = A_STAND;
				} else {
					gact = A_FALL;
					gvx = gdir * 3;
					gvy = 2;
					gp2 = 0;
				}
			}
		} else if ((tileTypeAtPixel(gx + gdir * gw, gy) & 0x02) != 2) {
			gact = A_STAND;
			gf = 0;
			gp2 = gp1 = gvx = 0;
		}
		startDust(gdir, gx - (gdir << 3), gy);
		// While gforceRun is above 0 she keeps running without deciding again.
		if (gforceRun > 0) {
			gforceRun--;
		} else {
			girlDecideToDo();
		}
	}

	/**
	 * Girl đứng yên trên mặt đất
	 */
	private static void updateGirlStand() {
		gp1++;
		if (gp1 > 30) {
			gp1 = 0;
		}
		// In each 15-tick span frame 0 shows for 5 ticks. She checks for an attack every 6 ticks
		// while following, and decides what to do every 15.
		if (gp1 % 15 < 5) {
			gf = 0;
		} else {
			gf = 1;
		}

		if (followChar) {
			if (GameCanvas.gameTick % 6 == 0) {
				checkGirlCanAttack();
			}
		}
		if (GameCanvas.gameTick % 15 == 0) {
			girlDecideToDo();
		}
	}

	/**
	 * Guard trong trạng thái tấn công
	 */
	private static void updateGuardAttack(int j) {
		mobP1[j]++;
		// The guard lunges 4px per tick for 5 ticks and tests the hit once at tick 6. It steps
		// back 2px per tick until tick 12, then resets to its spawn Y in act 3.
		if (mobP1[j] < 6) {
			mobX[j] = mobX[j] + (mobDir[j] << 2);
		} else {
			if (mobP1[j] == 6) {
				if (abs(mobX[j] + (mobDir[j] << 3) - cx) < chw + 13) {
					injureChar(mobAttkDam[j], mobDir[j]);
				}
			} else {
				if (mobP1[j] < 12) {
					mobX[j] = mobX[j] - (mobDir[j] << 1);
				} else {
					if (mobP1[j] == 12) {
						mobY[j] = mobSpawnY[mobTypeIndex[j]][mobPlace[j]];
						mobAct[j] = MA_STANDWAIT;
						mobP1[j] = 0;
						mobP2[j] = -4;
					}
				}
			}
		}
		mobF[j] = 1;
		if (mobP1[j] > 3 && mobP1[j] < 9 && mobP1[j] % 2 == 0) {
			mobF[j] = 3;
		}
	}

	private static void updateGuardInjure(int j) {
		mobX[j] -= mobDir[j];
		mobF[j] = 2;
		mobP1[j]++;
		// After 6 knockback ticks the guard enters act 4 at counter 4, 8px forward.
		if (mobP1[j] == 6) {
			mobY[j] = mobSpawnY[mobTypeIndex[j]][mobPlace[j]];
			mobAct[j] = MA_ATTACK;
			mobP1[j] = 4;
			mobX[j] += mobDir[j] << 3;
		}
	}

	private static void updateGuardWalk(int so) {

		// The guard moves only on every 4th tick, 2px at a time, but it checks for an attack every
		// tick.
		if (GameCanvas.gameTick % 4 == 1) {
			mobF[so] = mobF[so] + 1;
			if (mobF[so] > 1) {
				mobF[so] = 0;
			}
			mobX[so] += mobDir[so] << 1;
			if (mobX[so] > mobR2[so]) {
				mobDir[so] = -1;
			} else {
				if (mobX[so] < mobR1[so]) {
					mobDir[so] = 1;
				}
			}
		}
		mobAttackChar(so);

	}

	/**
	 * Cập nhật lại màn hướng dẫn
	 */
	public static void updateHelpScr() {
		updateTrigger();
		if (updateCS()) {
			return;
		}
		updateMate();
		updateChar();
		updateDlg();
	}

   public static int isborderIndex;


   private void updateKeyAnalog() {
			for (int i = 0; i < GameCanvas.isPointerClick.length; i++) {
				if (GameCanvas.isPointerClick[i]){
					// Both icons sit w/2+15 pixels from the fire button's centre. CRes.cos and
					// CRes.sin come back scaled by 1024, so >>10 scales them back to pixels. The
					// sine is negated because screen y grows downward.
					int w = mGraphics.getImageWidth(imgTouchFire[indexTouchFire]);
					// mana icon sits at 100 degrees, HP icon at 160 degrees around the fire button
					int xMP = xFire + ((w/2+15)*CRes.cos(CRes.fixangle(100)) >> 10);
					int yMP = yFire + (-((w/2+15)*CRes.sin(CRes.fixangle(100))) >> 10);
					
					int xHP = xFire + ((w/2+15)*CRes.cos(CRes.fixangle(160)) >> 10);
					int yHP = yFire + (-((w/2+15)*CRes.sin(CRes.fixangle(160))) >> 10);
					// A touch counts when it lands within 10 pixels of an icon's centre. The mana
					// icon is checked first and wins if both are in reach. The click is cleared so
					// no other handler acts on it.
					if (GMath.distance(GameCanvas.px [i], GameCanvas.py [i], xMP, yMP) <= 10) {
						GameCanvas.isPointerClick[i] = false;
						indexIconMana = 1;
						iTouchIconHP = i;
					} else if (GMath.distance(GameCanvas.px [i], GameCanvas.py [i], xHP, yHP) <= 10) {
						GameCanvas.isPointerClick[i] = false;
						indexIconHP = 1;
						iTouchIconHP = i;
					}
				}
				// The potion is used only when the same pointer index that pressed the icon is
				// released. Releasing another finger does nothing.
				if (iTouchIconHP == i && GameCanvas.isPointerJustRelease[i]) {
					GameCanvas.isPointerJustRelease[i] = false;
					iTouchIconHP = -1;
					if (indexIconHP == 1) {
						// Slots 0-2 hold HP items. The first slot with stock is spent even when HP
						// is already full, and the result is saved at once. The icon highlight is
						// reset even if no item was found.
						for (int iItem = 0; iItem < 3; iItem++) {
							if (isitemCount[iItem] <= 0) continue;
							isitemCount[iItem]--;
							if (cHP < cmaxHP)
								cHP += isitemRestore[iItem];
							if (cHP > cmaxHP)
								cHP = cmaxHP;
							saveGameState();
							break;
						}
						indexIconHP = 0;
					}
					else if (indexIconMana == 1) {
						for (int iItem = 3; iItem < 6; iItem++) {
							if (isitemCount[iItem] <= 0) continue;
							isitemCount[iItem]--;
							if (cMP < cmaxMP)
								cMP += isitemRestore[iItem];
							if (cMP > cmaxMP)
								cMP = cmaxMP;
							saveGameState();
							break;
						}
						indexIconMana = 0;
					}
				}
			}
	}
    private static void updateInputGameScr() {
        if (showDlg == true)
        {

			// While a dialog is open, key 5 only advances it, and the return keeps every other key
			// from moving the character. Reaching nStepToShow closes the dialog and runs its end
			// action.
			if (GameCanvas.keyPressed[5]) {
				GameCanvas.clearKeyPressed();
				nextDlgStep();
				if (currentDlgStep == nStepToShow) {
					showDlg = false;
					doEndDlgForChar();
				}
			}
            paintCmdBar = true;
            return;
        }
        else if (GameCanvas.keyPressed[12]){
        	loadPauseScr();
        }
        else if (GameCanvas.keyPressed[0]) {
        	
        	if (cwpt == 0) {
        		if (canUseFiTieu)
        			cwpt = 1;
        	}
        	else cwpt = 0;
        	paintCmdBar = true;
    	    GameCanvas.keyPressed[0] = false;
        }
        else if (GameCanvas.keyPressed[6]){
        	// The bonus only affects states 2 and 11, and stays until the opposite key replaces
        	// it.
        	cBonusSpeed = 2;
        	GameCanvas.keyPressed[6] = false;
        }
        else if (GameCanvas.keyPressed[4]){
        	cBonusSpeed = -2;
        	GameCanvas.keyPressed[4] = false;
        }
        else if (GameCanvas.keyPressed[9]){ // khong tinh menu
        	if (canInvisible)
        		cInvisible = cInvisible?false:true;
        	GameCanvas.keyPressed[9] = false;
        	return;
        }
        else if (GameCanvas.keyPressed[7]){// khong tinh menu
        	
        	if (cact == A_STAND && canXaya)
        	{
        		cact = A_TRANSFORM;
        		cp1 = 0;
        	}
        	GameCanvas.keyPressed[7] = false;
        }
        
        else if (GameCanvas.keyPressed[10]) {
			GameCanvas.keyPressed[10] = false;
			if (cHP < cmaxHP) {
				// Unlike the touch path, the key path spends nothing when HP is full, and it does
				// not save the game.
				for (int iItem = 0; iItem < 3; iItem++) {
					if (isitemCount[iItem] > 0) {
						isitemCount[iItem]--;
						cHP += isitemRestore[iItem];
						if (cHP > cmaxHP)
							cHP = cmaxHP;
						paintCmdBar = true;
						break;
					}
				}
			}
		}
		 else if (GameCanvas.keyPressed[11]) {
			GameCanvas.keyPressed[11] = false;
			if (cMP < cmaxMP) {
				for (int iItem = 3; iItem < 6; iItem++) {
					if (isitemCount[iItem] > 0) {
						isitemCount[iItem]--;
						cMP += isitemRestore[iItem];
						if (cMP > cmaxMP)
							cMP = cmaxMP;
						paintCmdBar = true;
						break;
					}
				}
			}
		}
        
        if (cact == A_STAND) { // dung yen
            if (GameCanvas.keyPressed[13]) {
            	
            	GameCanvas.clearKeyPressed();
                if (cmd2.equals(CText.talk)) {
                	startTalkToNPC(npcInRange);
                }
                else if (cmd2.equals(CText.talkwith)) {
                	GameCanvas.clearKeyPressed();
                	// The mate turns to face the character. The dialog is anchored 44 pixels above
                	// the mate.
                	mtDir[mateInRange] = -cdir;
                	startDialogChain(mtInfo[mateInRange], 0, mtX[mateInRange], mtY[mateInRange]-44);
                }
                else if (cmd2.equals(CText.talkto) && ginrange) {
                	talkWithGirl();
                }
            } else {
                 if (GameCanvas.keyHold[2] ) { // KEY 2 (up)
                	
                	if (canUseBike)
                	{
                		for (int i = 0; i < m_biCount; i++) {
                			// Mounting needs the same y as a bike and under 20 pixels of
                			// horizontal gap. x snaps to the bike, and the return stops the up key
                			// from also starting a jump.
                			if (cy == m_biy[i] && abs(cx - m_bix[i]) < 20) {
                				cx = m_bix[i];
                				cact = A_BIKESTAND;
                                GameCanvas.clearKeyHold();
                                currentBike = i;
                                m_bidir[i] = cdir;
                                m_bif[i]= 0;
                                return;
                			}
                		}
                	}
                	// Every jump from the ground starts at -10 with the strong jump and at -8
                	// without it.
                	if (canStrongJump)
                		cvy = -10;
                	else
                		cvy = -8;
                    cact =  A_JUMP;
                    currentBox = -1;
                    cp1 = 0;
                    // Moving away clears the nearby NPC and mate and blanks the context command,
                    // so talk is offered only while standing still.
                    npcInRange = -1;
                    mateInRange = -1;
                	cmd2 = " ";
                	paintCmdBar = true;
                } else if (GameCanvas.keyHold[4]) { // KEY 4 (left)
                	// Pressing the opposite direction only turns the character on that frame.
                	// Motion starts on a later frame while the key is still held. The same pattern
                	// repeats in every state below.
                	if (cdir == 1)
						cdir = -1;
					else {
						cact = A_RUN;
						cvx = -cspeed;
					}
					npcInRange = -1;
					mateInRange = -1;
					cmd2 = " ";
					paintCmdBar = true;
                } else if (GameCanvas.keyHold[6]) { // KEY 6 (right)
                	if (cdir == -1)
						cdir = 1;
					else {
						cact = A_RUN;
						cvx = cspeed;
					}
                	mateInRange = -1;
                	npcInRange = -1;
                	cmd2 = " ";
                	paintCmdBar = true;
                } else if (GameCanvas.keyHold[8]) { // KEY 8 (down)
                    cp1 = 0;
                    cp2 = 0;
                    cact = A_SIT;
                } else if (GameCanvas.keyHold[1]) { // left up
                	if (canStrongJump)
                		cvy = -10;
                	else
                		cvy = -8;
					cdir = -1;
					cvx = -4;
					cact = A_JUMP;
					currentBox = -1;
					cp1 = 0;
					npcInRange = -1;
					mateInRange = -1;
					cmd2 = " ";
					paintCmdBar = true;
                } else if (GameCanvas.keyHold[3]) { // right up
                	if (canStrongJump)
                		cvy = -10;
                	else
                		cvy = -8;
					cdir = 1;
					cvx = 4;
					cact = A_JUMP;
					currentBox = -1;
					cp1 = 0;
					npcInRange = -1;
					mateInRange = -1;
					cmd2 = " ";
					paintCmdBar = true;
				}
                // This is a separate if, not part of the chain, so fire is honoured on the same
                // frame as a movement key.
                if (GameCanvas.keyPressed[5]) { // KEY 5 (fire)
                    cact = A_ATTK1;
                    ccurrentAttack = 0;
                    cp1 = 0;
                    cvy = 0;
                    GameCanvas.keyPressed[5] = false;
                    npcInRange = -1;
                    mateInRange = -1;
                    cmd2 = " ";
                    paintCmdBar = true;
                }
            }
        } else if (cact == A_RUN) { // dang cham dat
            if (GameCanvas.keyHold[2] ) {
            	currentBox = -1;
            	if (canStrongJump)
            		cvy = -10;
            	else
            		cvy = -8;
                cact =  A_JUMP;
                cp1 = 0;
            } else if (GameCanvas.keyHold[4]) {  // KEY 4 (left)
            	if (cdir == 1)
					cdir = -1;
				else {
					// Only this walking state and state 11 add cBonusSpeed to the speed.
					cvx = -cspeed + cBonusSpeed;
				}
            } else if (GameCanvas.keyHold[6]) {  // KEY 6 (right)
            	if (cdir == -1)
					cdir = 1;
				else {
					cvx = cspeed + cBonusSpeed;
				}
            }
            if (GameCanvas.keyPressed[5]) { // KEY 5 (fire)
                cact = A_ATTK1;
                ccurrentAttack = 0;
                cp1 = 0;
                cvy = 0;
                GameCanvas.keyPressed[5] = false;
            }
        } else if (cact == A_UNDERWATERRUN) {
            if (GameCanvas.keyHold[2] ) {
				cvy = -10;
				cact = A_JUMP;
				// Jumping out of states 16 and 17 always uses -10 and clears cwp.
				cwp = -1;
				cp1 = 0;
			} else if (GameCanvas.keyHold[4]) {
				if (cdir == 1)
					cdir = -1;
				else {
					cvx = -cuwspeed;
				}
			} else if (GameCanvas.keyHold[6]) {
				 if (cdir == -1)
						cdir = 1;
					else {
						cvx = cuwspeed;
					}
			}
            
        } else if (cact == A_UNDERWATERSTAND) {
        	if (GameCanvas.keyHold[2] ) {
				cvy = -10;
				cact =  A_JUMP;
				cwp = -1;
				cp1 = 0;
    		} else if (GameCanvas.keyHold[4]) {
    			if (cdir == 1)
					cdir = -1;
				else {
					cact = A_UNDERWATERRUN;
					cvx = -cuwspeed;
				}
            } else if (GameCanvas.keyHold[6]) {
            	if (cdir == -1)
					cdir = 1;
				else {
					cact = A_UNDERWATERRUN;
					cvx = cuwspeed;
				}
            }
            
        }
        else if (cact == A_JUMP) { // nhay len
                if (GameCanvas.keyHold[4] ) {
                	if (cdir == 1)
						cdir = -1;
					else {
						cvx = -cspeed;
					}
				} else if (GameCanvas.keyHold[6]) {
					if (cdir == -1)
						cdir = 1;
					else {
						cvx = cspeed;
					}
				}
                if (GameCanvas.keyPressed[5]) { // KEY 5 (fire)
                    cact = A_ATTK1;
                    ccurrentAttack = 0;
                    cp1 = 0;
                    GameCanvas.keyPressed[5] = false;
                }
                // cp1 counts the extra jumps made in this airborne state: 0 allows a double jump
                // and 1 a triple jump. It only fires once upward speed has dropped above -4, near
                // the apex or falling. It costs 3 MP, clamped at 0, so any MP above 0 buys a full
                // jump.
                if (GameCanvas.keyHold[2] && cMP > 0 && cvy > -4 && (cp1 == 0 && canDoubleJump || cp1 == 1 && canTripleJump ) )  {
					cp1++;
					cvy = -7;
					cMP -= 3;
					if (cMP < 0)
						cMP = 0;
					paintCmdBar = true;
					startDust(-1, cx + 8, cy);
					startDust(1, cx - 8, cy);
					startWaterSplash(cx,cy);
				}
        } else if (cact == A_FALL) { // roi xuong
            if (GameCanvas.keyHold[4] ) { // KEY 4 (left)
            	if (cdir == 1)
					cdir = -1;
				else {
					cvx = -cspeed;
				}
            } else if (GameCanvas.keyHold[6]) { // KEY 6 (right)
            	if (cdir == -1)
					cdir = 1;
				else {
					cvx = cspeed;
				}
            }
            
            // From a fall, an attack starts only once downward speed exceeds 4.
            if (GameCanvas.keyPressed[5] && cvy > 4) {
                cact = A_ATTK1;
                cp1 = 0;
                ccurrentAttack = 0;
                GameCanvas.keyPressed[5] = false;
            }
        }else if (cact == A_ATTK1) { // dang di chuyen ma bam ban (o tren dat)
            if (GameCanvas.keyHold[4]) { // KEY 4 (left)
            	if (cdir == 1)
					cdir = -1;
				else {
					// Moving while attacking is 2 slower than normal speed.
					cvx = -cspeed + 2;
				}
            } else if (GameCanvas.keyHold[6]) { // KEY 6 (right)
            	if (cdir == -1)
					cdir = 1;
				else {
					cvx = cspeed - 2;
				}
            }
            if (GameCanvas.keyPressed[5]) { // KEY 5 (fire)
                // A fire press during an attack is queued in cnextAttack rather than restarting
                // the attack.
                cnextAttack = true;
                GameCanvas.keyPressed[5] = false;
            }
        }else if (cact == A_BIKEFALL) {
        	 if (GameCanvas.keyHold[4] ) {
        		 if (cdir == 1) {
             		cdir = -1;
             		// In bike states 19, 20 and 21, turning also turns the bike, so currentBike
             		// must hold a valid index there.
             		m_bidir[currentBike] =  -1;
             	}
 				else {
 					cvx = -cbspeed;
 				}
			} else if (GameCanvas.keyHold[6]) {
	             if (cdir == -1) {
	             	cdir = 1;
	             	m_bidir[currentBike] = 1;
	             }
				else {
					cvx = cbspeed;
				}
			}
        }
        else if (cact == A_BIKESTAND) {
        	if (GameCanvas.keyHold[2] ) {//KEY_NUM2 (nhay)
				cvy = -10;
				cact = A_BIKEJUMP;
				cp1 = 10;
				currentBox = -1;
			} else if (GameCanvas.keyHold[4]) { // KEY 4 (left)
				if (cdir == 1) {
					cdir = -1;
					m_bidir[currentBike] = -1;
				} else {
					cp1 = 1;
					cact = A_BIKERUN;
					cp1 = 10;
					cvx = -cbspeed;
				}
			} else if (GameCanvas.keyHold[6]) { // KEY 6 (right)
	            if (cdir == -1) {
	            	cdir = 1;
	            	m_bidir[currentBike] = 1;
	            }
				else {
					cact = A_BIKERUN;
					cp1 = 10;
					cvx = cbspeed;
				}
			}
        	else if (GameCanvas.keyHold[8]) { // KEY 8 (down)
	            // Down dismounts: the character stands still and no bike is current.
	            cact = A_STAND;
	            currentBike = -1;
			}
        
        }
        else if (cact == A_BIKERUN) {
        	if (GameCanvas.keyHold[2] ) {//KEY_NUM2 (nhay)
				cvy = -10;
				cact = A_BIKEJUMP;
				currentBox = -1;
				cp1 = 10;
        	} else if (GameCanvas.keyHold[4]) { // KEY 4 (left)
				if (cdir == 1) {
					cdir = -1;
					m_bidir[currentBike] = -1;
				}
				else {
					cvx = -cbspeed;
				}
			} else if (GameCanvas.keyHold[6]) { // KEY 6 (right)
				if (cdir == -1) {
	            	cdir = 1;
	            	m_bidir[currentBike] = 1;
	            }
				else {
					cvx = cbspeed;
				}
			}
        	
        }
        else if (cact == A_BIKEJUMP) {
        	if (GameCanvas.keyHold[4]) { // KEY 4 (left)
				if (cdir == 1) {
					cdir = -1;
					m_bidir[currentBike] = -1;
				} else {
					cvx = -cbspeed;
				}
			} else if (GameCanvas.keyHold[6]) { // KEY 6 (right)
	            if (cdir == -1) {
	            	cdir = 1;
	            	m_bidir[currentBike] = 1;
	            }
				else {
					cvx = cbspeed;
				}
			}
        }
        else if (cact == A_WATERRUN) {
            if (GameCanvas.keyHold[2] ) {
            	if (canStrongJump)
            		cvy = -10;
            	else
            		cvy = -8;
                cact =  A_JUMP;
                cp1 = 0;
            } else if (GameCanvas.keyHold[4] ) {
            	if (cdir == 1)
					cdir = -1;
				else {
					cvx = -cwspeed + cBonusSpeed;
				}
            } else if (GameCanvas.keyHold[6]) {
            	if (cdir == -1)
					cdir = 1;
				else {
					cvx = cwspeed + cBonusSpeed;
				}
            }
        }else if (cact == A_WATERDOWN) {
            // In this state the character can jump only with canWaterRun.
            if (GameCanvas.keyHold[2] && canWaterRun) {
                cvy = -10;
                cact = A_JUMP;
                cwp = -1;
                cp1 = 0;
            }
        }
        else if (cact == A_UNDERGRD) {
            if (GameCanvas.keyHold[4]) { // KEY 4 (left)
                cdir = -1;
            } else if (GameCanvas.keyHold[6]) { // KEY 6 (right)
                cdir = 1;
            } else if (GameCanvas.keyHold[2]) {
                cact = A_AFTERUNDERGRD;
            }
        }
    }

			

    private static void updateInputMenuScr() {
	  	if (GameCanvas.keyPressed[4]) { 
	    	menuSelected -= 1;
	   	   	 // Menu selection wraps at both ends of menu_3.
	   	   	 if (menuSelected < 0)
	   	   		menuSelected = menu_3.length-1;
	    	 GameCanvas.keyPressed[4] = false;
	    }
	  	if (GameCanvas.keyPressed[6]) { 
	    	menuSelected += 1;
	   	   	 if (menuSelected == menu_3.length)
	   	   		menuSelected = 0;
	    	 GameCanvas.keyPressed[6] = false;
	    }
	   	 // Entry 4 is the one that sets isAbout.
	   	 if (menuSelected == 4)
	   		 isAbout = true;
	   	 else isAbout = false;
	  	 if (GameCanvas.keyPressed[5]) {
			 GameCanvas.clearKeyPressed();
			 clickMenuMain(menuSelected);
			 GameCanvas.keyPressed[5] = false;
    }
    }

	/**
	 * Six item slots: 0-2 restore HP and 3-5 restore MP. A used item starts the border highlight,
	 * which then counts down one step per call to 0.
	 */
	public static void updateItemScr() {
		if (isborderIndex > 0)
			isborderIndex--;
		if (GameCanvas.keyPressed[5]
				|| GameCanvas.keyPressed[12]) {
			// The item is spent even when the stat is already at maximum. The stat is clamped to
			// its maximum.
			if (isitemCount[isselected] > 0) {
				isitemCount[isselected]--;
				isborderIndex = isborderColor.length - 1;
				if (isselected <= 2) {
					if (cHP < cmaxHP)
						cHP += isitemRestore[isselected];
					if (cHP > cmaxHP)
						cHP = cmaxHP;
				} else {
					if (cMP < cmaxMP)
						cMP += isitemRestore[isselected];
					if (cMP > cmaxMP)
						cMP = cmaxMP;
				}
			}

			GameCanvas.clearKeyPressed();
		}

		if (GameCanvas.keyPressed[13]) {
			freeItemScr();
			startMenuLeft();
		} else {
			if (GameCanvas.keyPressed[4]) {
				GameCanvas.clearKeyPressed();
				isselected--;
				// Selection wraps across the six slots, 0 to 5.
				if (isselected < 0) {
					isselected = 5;
				}
			}
			if (GameCanvas.keyPressed[6]) {
				GameCanvas.clearKeyPressed();
				isselected++;
				if (isselected == 6) {
					isselected = 0;
				}
			}
		}
	}


	// item
	private static int xShopItem;

	/**
	 * A button acts on release: pressing inside marks it, dragging off clears it, and releasing
	 * over it fires. Item cells select at once on click.
	 */
	private void updateKeyBuyScr() {
		if (GameCanvas.isPointerClick[0]) {
			if (GameCanvas.isPoint(MapScr.xShopItem + MapScr.wShopItem / 2 - MapScr.wButton - 5,
					MapScr.yShopItem + MapScr.hShopItem + 2, MapScr.wButton, MapScr.hButton, 0)) {
				GameCanvas.isPointerClick[0] = false;
				isKeyBuyScr = true;
				indexShopItemOk = 1;
			} else if (GameCanvas.isPoint(MapScr.xShopItem + MapScr.wShopItem / 2 + 5,
					MapScr.yShopItem + MapScr.hShopItem + 2, MapScr.wButton, MapScr.hButton, 0)) {
				GameCanvas.isPointerClick[0] = false;
				isKeyBuyScr = true;
				indexShopItemClose = 1;
			}
			// The top row has six 26px cells: three starting 78 left of centre (0..2) and three
			// starting at centre (3..5). With centre 100, they start at x 22, 48, 74, 100, 126 and
			// 152.
			for (int j = 0; j < 3; j++) {
				if (GameCanvas.isPoint(MapScr.xShopItem + MapScr.wShopItem / 2 - 78 + j * 26, MapScr.yShopItem + 20, 26,
						26, 0)) {
					GameCanvas.isPointerClick[0] = false;
					isKeyBuyScr = true;
					bsselectedRow = 0;
					bsselected = j;
					break;
				} else if (GameCanvas.isPoint(MapScr.xShopItem + MapScr.wShopItem / 2 + j * 26, MapScr.yShopItem + 20,
						26, 26, 0)) {
					GameCanvas.isPointerClick[0] = false;
					isKeyBuyScr = true;
					bsselectedRow = 0;
					bsselected = j + 3;
					break;
				}
			}
			// The second row has four cells starting 52 left of centre, indexed 0..3 with
			// bsselectedRow 1.
			for (int j = 0; j < 4; j++) {
				if (GameCanvas.isPoint(MapScr.xShopItem + MapScr.wShopItem / 2 - 52 + j * 26, MapScr.yShopItem + 50, 26,
						26, 0)) {
					GameCanvas.isPointerClick[0] = false;
					isKeyBuyScr = true;
					bsselectedRow = 1;
					bsselected = j;
					break;
				}
			}
		}
		if (isKeyBuyScr) {
			if (GameCanvas.isPointerDown[0]) {
				if (indexShopItemOk == 1
						&& !GameCanvas.isPoint(MapScr.xShopItem + MapScr.wShopItem / 2 - MapScr.wButton - 5,
								MapScr.yShopItem + MapScr.hShopItem + 2, MapScr.wButton, MapScr.hButton, 0))
					indexShopItemOk = 0;
				if (indexShopItemClose == 1
						&& !GameCanvas.isPoint(MapScr.xShopItem + MapScr.wShopItem / 2 + 5,
								MapScr.yShopItem + MapScr.hShopItem + 2, MapScr.wButton, MapScr.hButton, 0))
					indexShopItemClose = 0;
			}
			if (GameCanvas.isPointerJustRelease[0]) {
				GameCanvas.isPointerJustRelease[0] = false;
				isKeyBuyScr = false;
				// If both buttons are marked, OK wins.
				if (indexShopItemOk == 1) {
					indexShopItemOk = 0;
					doClickShopItem();
				} else if (indexShopItemClose == 1) {
					indexShopItemClose = 0;
					GameCanvas.clearKeyPressed();
					GameCanvas.clearKeyHold();
					MapScr.scr = 1;
					MapScr.paintCmdBar = true;
					AndroidInappBilling.instance().handleAllPurchases();
				}
			}
		}
	}

	private void updateKeyItemScr() {
		if (GameCanvas.isPointerClick[0]) {
			if (GameCanvas.isPoint(MapScr.xShopItem + MapScr.wShopItem / 2 - MapScr.wButton - 5,
					MapScr.yShopItem + MapScr.hShopItem + 2, MapScr.wButton, MapScr.hButton, 0)) {
				GameCanvas.isPointerClick[0] = false;
				isKeyItemScr = true;
				indexItemscrOK = 1;
			} else if (GameCanvas.isPoint(MapScr.xShopItem + MapScr.wShopItem / 2 + 5,
					MapScr.yShopItem + MapScr.hShopItem + 2, MapScr.wButton, MapScr.hButton, 0)) {
				GameCanvas.isPointerClick[0] = false;
				isKeyItemScr = true;
				indexItemScrClose = 1;
			}
			for (int j = 0; j < 3; j++) {
				if (GameCanvas.isPoint(MapScr.xShopItem + MapScr.wShopItem / 2 - 78 + j * 26, MapScr.yShopItem + 20, 26,
						26, 0)) {
					GameCanvas.isPointerClick[0] = false;
					isKeyItemScr = true;
					isselected = j;
					break;
				} else if (GameCanvas.isPoint(MapScr.xShopItem + MapScr.wShopItem / 2 + j * 26, MapScr.yShopItem + 20,
						26, 26, 0)) {
					GameCanvas.isPointerClick[0] = false;
					isKeyItemScr = true;
					isselected = j + 3;
					break;
				}
			}
		}
		if (isKeyItemScr) {
			if (GameCanvas.isPointerDown[0]) {
				if (indexItemscrOK == 1
						&& !GameCanvas.isPoint(MapScr.xShopItem + MapScr.wShopItem / 2 - MapScr.wButton - 5,
								MapScr.yShopItem + MapScr.hShopItem + 2, MapScr.wButton, MapScr.hButton, 0))
					indexItemscrOK = 0;
				if (indexItemScrClose == 1
						&& !GameCanvas.isPoint(MapScr.xShopItem + MapScr.wShopItem / 2 + 5,
								MapScr.yShopItem + MapScr.hShopItem + 2, MapScr.wButton, MapScr.hButton, 0))
					indexItemScrClose = 0;
			}
			if (GameCanvas.isPointerJustRelease[0]) {
				GameCanvas.isPointerJustRelease[0] = false;
				isKeyItemScr = false;
				if (indexItemscrOK == 1) {
					indexItemscrOK = 0;
					// An empty slot consumes nothing and restores nothing.
					if (isitemCount[isselected] > 0) {
						isitemCount[isselected]--;
						isborderIndex = isborderColor.length - 1;
						// Slots 0..2 restore HP and slots 3..5 restore MP. The total is capped
						// after adding, so cHP 90, cap 100 and restore 30 ends at 100.
						if (isselected <= 2) {
							if (cHP < cmaxHP)
								cHP += isitemRestore[isselected];
							if (cHP > cmaxHP)
								cHP = cmaxHP;
						} else {

							if (cMP < cmaxMP)
								cMP += isitemRestore[isselected];
							if (cMP > cmaxMP)
								cMP = cmaxMP;
						}
					}
				} else if (indexItemScrClose == 1) {
					indexItemScrClose = 0;
					// State is saved before the item screen is freed and the menu is started.
					saveGameState();
					freeItemScr();
					startMenuLeft();
				}

			}
		}
	}

	/**
	 * msgcmd1 and msgcmd2 must be non-null; an empty string means that command is absent. With two
	 * commands, the buttons sit 10px apart about the centre; with one, it is centred. The
	 * hButton/2 terms cancel, so y is yMsgDlg + hMsgdlg + 2.
	 */
	private void updateKeyMsgScr() {
		if (GameCanvas.isPointerClick[0]) {
			if (!msgcmd1.equals("") && !msgcmd2.equals("")) {
				if (GameCanvas.isPoint(
						MapScr.xMsgDlg + MapScr.wMsgdlg / 2 - MapScr.wButton / 2 - 5 - MapScr.wButton / 2,
						MapScr.yMsgDlg + MapScr.hMsgdlg + MapScr.hButton / 2 + 2 - MapScr.hButton / 2, MapScr.wButton,
						MapScr.hButton, 0)) {
					GameCanvas.isPointerClick[0] = false;
					indexMsgCmd_1 = 1;
					isTranMsgDia = true;
				}
				if (GameCanvas.isPoint(
						MapScr.xMsgDlg + MapScr.wMsgdlg / 2 + MapScr.wButton / 2 + 5 - MapScr.wButton / 2,
						MapScr.yMsgDlg + MapScr.hMsgdlg + MapScr.hButton / 2 + 2 - MapScr.hButton / 2, MapScr.wButton,
						MapScr.hButton, 0)) {
					GameCanvas.isPointerClick[0] = false;
					indexMsgCmd_2 = 1;
					isTranMsgDia = true;
				}
			} else if (!msgcmd1.equals("")) {
				if (GameCanvas.isPoint(MapScr.xMsgDlg + MapScr.wMsgdlg / 2 - MapScr.wButton / 2,
						MapScr.yMsgDlg + MapScr.hMsgdlg + MapScr.hButton / 2 + 2 - MapScr.hButton / 2, MapScr.wButton,
						MapScr.hButton, 0)) {
					GameCanvas.isPointerClick[0] = false;
					indexMsgCmd_1 = 1;
					isTranMsgDia = true;
				}
			} else if (!msgcmd2.equals("")) {
				if (GameCanvas.isPoint(MapScr.xMsgDlg + MapScr.wMsgdlg / 2 - MapScr.wButton / 2,
						MapScr.yMsgDlg + MapScr.hMsgdlg + MapScr.hButton / 2 + 2 - MapScr.hButton / 2, MapScr.wButton,
						MapScr.hButton, 0)) {
					GameCanvas.isPointerClick[0] = false;
					indexMsgCmd_2 = 1;
					isTranMsgDia = true;
				}
			}
		}
		if (isTranMsgDia) {
			if (GameCanvas.isPointerDown[0]) {
				if (!msgcmd1.equals("") && !msgcmd2.equals("")) {
					if (indexMsgCmd_1 == 1) {
						if (!GameCanvas.isPoint(
								MapScr.xMsgDlg + MapScr.wMsgdlg / 2 - MapScr.wButton / 2 - 5 - MapScr.wButton / 2,
								MapScr.yMsgDlg + MapScr.hMsgdlg + MapScr.hButton / 2 + 2 - MapScr.hButton / 2,
								MapScr.wButton, MapScr.hButton, 0))
							indexMsgCmd_1 = 0;

					}
					if (indexMsgCmd_2 == 1) {
						if (!GameCanvas.isPoint(
								MapScr.xMsgDlg + MapScr.wMsgdlg / 2 + MapScr.wButton / 2 + 5 - MapScr.wButton / 2,
								MapScr.yMsgDlg + MapScr.hMsgdlg + MapScr.hButton / 2 + 2 - MapScr.hButton / 2,
								MapScr.wButton, MapScr.hButton, 0))
							indexMsgCmd_2 = 0;
					}

				} else if (!msgcmd1.equals("")) {
					if (indexMsgCmd_1 == 1) {
						if (!GameCanvas.isPoint(MapScr.xMsgDlg + MapScr.wMsgdlg / 2 - MapScr.wButton / 2,
								MapScr.yMsgDlg + MapScr.hMsgdlg + MapScr.hButton / 2 + 2 - MapScr.hButton / 2,
								MapScr.wButton, MapScr.hButton, 0))
							indexMsgCmd_1 = 0;
					}
				} else if (!msgcmd2.equals("")) {
					if (indexMsgCmd_2 == 1) {
						if (!GameCanvas.isPoint(MapScr.xMsgDlg + MapScr.wMsgdlg / 2 - MapScr.wButton / 2,
								MapScr.yMsgDlg + MapScr.hMsgdlg + MapScr.hButton / 2 + 2 - MapScr.hButton / 2,
								MapScr.wButton, MapScr.hButton, 0))
							indexMsgCmd_2 = 0;
					}
				}
			}
			if (GameCanvas.isPointerJustRelease[0]) {
				GameCanvas.isPointerJustRelease[0] = false;
				isTranMsgDia = false;
				if (indexMsgCmd_1 == 1) {
					clickMsgCmd_1();
				} else if (indexMsgCmd_2 == 1) {
					clickMsgCmd_2();
				}
				// Both marks are cleared on every release, fired or not.
				indexMsgCmd_2 = indexMsgCmd_1 = 0;
			}
		}
	}

	/**
	 * Languages are 0 and 1 and wrap both ways. CText is reloaded on every call, even without a
	 * change.
	 */
	public static void updateLanguage() {
		if (GameCanvas.keyPressed[4]) {
			languageSelected--;
			if (languageSelected < 0)
				languageSelected = 1;
			GameCanvas.keyPressed[4] = false;
		}
		if (GameCanvas.keyPressed[6]) {
			languageSelected++;
			if (languageSelected > 1)
				languageSelected = 0;
			GameCanvas.keyPressed[6] = false;
		}
		CText.lang = languageSelected;
		CText.load();
		if (GameCanvas.keyPressed[5]) {
			// One byte holding the language index is stored before the menu loads. keyPressed[5]
			// is not cleared here.
			byte[] data = new byte[1];

			if ((data != null) && (data.length == 1)) {
				for (int i = 0; i < data.length; i++)
					data[i] = (byte) CText.lang;
			}
			Rms.saveRMS("KiemTra", data);
			MapScr.loadMenuScr();
		}
	}

	/**
	 * 0 means idle. Any positive value counts up and returns to 0 after passing 30, so a start at
	 * 1 lasts 30 calls.
	 */
	public static void updateLight() {
		if (MapScr.lightState > 0) {
			MapScr.lightState++;
			if (MapScr.lightState > 30) {
				MapScr.lightState = 0;
			}
		}
	}

	public static void updateLoadScr() {
		// The 5-step can pass loadPercent: 95 toward 97 ends at 100.
		if (MapScr.runningPercent < MapScr.loadPercent)
			MapScr.runningPercent += 5;

	}

	public static void updateMapScr() {
	}

	/**
	 * mtAct values other than 1, 2 and 5 leave the mate untouched.
	 */
	public static void updateMate() {

		for (int i = 0; i < mtCount; i++) {

			switch (mtAct[i]) {
			case 1:
				updateMateStand(i);
				break;
			case 2:
				updateMateRun(i);
				break;
			case 5:
				updateMateAttack(i);
				break;
			}
		}
	}

	/**
	 * mtP1 is incremented before the switch, so the first frame handled in a phase is 1. Phases
	 * run 0 -> 2 -> 3 -> 1 -> 10 -> stand, and mateAttackCloseMob fires on frame 6 of phases 0 and
	 * 2.
	 */
	private static void updateMateAttack(int i) {
		mtP1[i]++;
		switch (mtP2[i]) {
		case 0:
			switch (mtP1[i]) {
			case 1:
			case 2:
			case 3:
				mtWp[i] = -1;
				mtF[i] = 13;
				break;
			case 4:
				mtWp[i] = 0;
				mtF[i] = 14;
				break;
			case 5:
				mtWp[i] = 1;
				mtF[i] = 15;
				break;
			case 6:
				mtWp[i] = 1;
				mtF[i] = 15;
				mateAttackCloseMob(i);
				break;
			case 7:
				mtWp[i] = 2;
				mtF[i] = 16;
				break;
			case 8:
				mtWp[i] = 2;
				mtF[i] = 16;
				mtP2[i] = 2;
				mtP1[i] = 1;
				break;
			}
			break;
		case 1:
			switch (mtP1[i]) {
			case 1:
				mtWp[i] = 1;
				mtF[i] = 15;
				break;
			case 2:
				mtWp[i] = 1;
				mtF[i] = 15;
				// mtP1 is not reset here, so phase 10 resumes at frame 3 and skips its first two
				// cases.
				mtP2[i] = 10;
				break;
			}
			break;
		case 2:
			switch (mtP1[i]) {
			case 1:
			case 2:
			case 3:
				mtWp[i] = 3;
				mtF[i] = 17;
				break;
			case 4:
				mtWp[i] = 4;
				mtF[i] = 18;
				break;
			case 5:
				mtWp[i] = 5;
				mtF[i] = 19;
				break;
			case 6:
				mtWp[i] = 6;
				mtF[i] = 20;
				mateAttackCloseMob(i);
				break;
			case 7:
				mtWp[i] = 6;
				mtF[i] = 20;
				mtP2[i] = 3;
				mtP1[i] = 1;
				break;
			}
			break;
		case 3:
			switch (mtP1[i]) {
			case 1:
				mtWp[i] = 1;
				mtF[i] = 15;
				break;
			case 2:
				mtWp[i] = 1;
				mtF[i] = 15;
				break;
			case 3:
				mtWp[i] = 2;
				mtF[i] = 16;
				break;
			case 4:
				mtWp[i] = 2;
				mtF[i] = 16;
				mtP2[i] = 1;
				mtP1[i] = 1;
				break;
			}
			break;
		case 10:
			switch (mtP1[i]) {
			case 1:
				mtWp[i] = 2;
				mtF[i] = 16;
				break;
			case 2:
				mtWp[i] = 0;
				mtF[i] = 14;
				break;
			case 3:
			case 4:
				mtF[i] = 13;
				mtWp[i] = -1;
				break;
			case 5:
				mtF[i] = 13;
				mtWp[i] = -1;
				mtAct[i] = 1;
				// Leaving mtP2 at 120 means that, unless mtRange is large, the first stand tick
				// already passes the wander threshold and picks a new target.
				mtP2[i] = 120;
				mtP1[i] = 0;
				break;
			}
			break;
		}
	}

	private static void updateMateRun(int i) {
		MapScr.mtP1[i]++;
		if (MapScr.mtP1[i] >= 10)
			MapScr.mtP1[i] = 0;

		// mtP1 cycles 0..9, giving run frames 2..6.
		mtF[i] = (MapScr.mtP1[i] >> 1) + 2;

		mtX[i] += mtVx[i];
		// The step is undone when it leaves [mtL, mtR] or lands within 8 of the target mtP2, and
		// the mate then stands.
		if (mtX[i] > mtR[i] || mtX[i] < mtL[i]
				|| abs(mtX[i] - mtP2[i]) < 8) {
			mtP1[i] = mtP2[i] = 0;
			mtX[i] -= mtVx[i];
			mtVx[i] = 0;
			mtAct[i] = 1;
		} else {
			// Running mates check on ticks where gameTick % 10 == 0, standing ones on % 10 == 1,
			// so the checks do not fall on the same tick.
			if (GameCanvas.gameTick % 10 == 0) {
				mateCheckCanAttack(i);
			}
		}

	}

	private static void updateMateStand(int i) {
		MapScr.mtP1[i]++;
		if (MapScr.mtP1[i] > 30)
			MapScr.mtP1[i] = 0;

		// The cycle length depends on the index so mates do not switch frames together. For i = 0,
		// frame 0 shows while mtP1 % 18 is below 6.
		if (MapScr.mtP1[i] % (i + 18) < i + 6) {
			mtF[i] = 0;
		} else {
			mtF[i] = 1;
		}

		if (mtSCRun) {
			mtP2[i] = mtSCRunX;
			mtDir[i] = mtP2[i] <= mtX[i] ? -1 : 1;
			mtVx[i] = mtDir[i] << 2;
			// Odd-indexed mates move 1 faster, so a group sent to the same spot spreads out.
			mtVx[i] = mtDir[i] > 0 ? (mtVx[i] + i % 2)
					: (mtVx[i] - i % 2);
			mtAct[i] = 2;
		} else if (!mtLockRun) {
			mtP2[i]++;
			// The idle threshold varies with range and position. With mtRange 40 and mtX 105, it
			// is 145 % 20 + 20 = 25 ticks.
			if (MapScr.mtP2[i] > (mtRange[i]
					+ MapScr.mtX[i]) % 20
					+ (MapScr.mtRange[i] >> 1)) {
				// Keeps the mate in place while its dialog is open; mtP2 stays above the
				// threshold, so it retries every tick.
				if (showDlg && mateInRange == i)
					return;
				mtP2[i] = 0;
				// For a non-negative sum, l lies in -60..59, so the offset is at least mtRange in
				// size. With mtRange 40 and gameTick 130, l is -10 and the offset is -50; l of 0
				// goes left.
				int l = (GameCanvas.gameTick + mtRange[i]) % 120 - 60;
				// walk at least mtRange away from the current position
				int offset;
				if (l > 0) {
					offset = l + mtRange[i];
				} else {
					offset = l - mtRange[i];
				}
				mtP2[i] = mtX[i] + offset;
				mtDir[i] = offset > 0 ? 1 : -1;
				mtVx[i] = mtDir[i] << 2;
				mtAct[i] = 2;
				if (mateInRange == i) {
					mateInRange = -1;
					cmd2 = " ";
					paintCmdBar = true;
				}
			}
			if (GameCanvas.gameTick % 10 == 1) {
				mateCheckCanAttack(i);
			}
		}

	}

	public static void updateMenuScr() {

		updateInputMenuScr();
		// cmx 0 marks an unstarted camera, which then begins at (960, 48) and bounces between x
		// 24..cmxLim and y 0..cmyLim.
		if (cmx == 0) {
			cmx = 960;
			cmy = 48;
			cmvx = 1;
			cmvy = 1;
		}
		cmx += cmvx;
		cmy += cmvy;
		if (cmx > cmxLim) {
			cmx = cmxLim;
			cmvx = -cmvx;
		}
		if (cmx < 24) {
			cmx = 24;
			cmvx = -cmvx;
		}
		if (cmy < 0) {
			cmy = 0;
			cmvy = -cmvy;
		}
		if (cmy > cmyLim) {
			cmy = cmyLim;
			cmvy = -cmvy;
		}

		// The visible tile window starts one tile left of the camera. With size 24 and cmx 960,
		// gssx is 39. size must be non-zero, and gssxe is not clamped.
		gssx = cmx / size - 1;
		if (gssx < 0)
			gssx = 0;
		gssy = cmy / size;
		gssxe = gssx + gssw;
		gssye = gssy + gssh;
		if (gssy < 0)
			gssy = 0;
		if (gssye > tmh - 1)
			gssye = tmh - 1;

		// update information
		if (sceneRunY1 > sceneY1)
			sceneRunY1 -= 4;
		if (sceneRunY2 < sceneY2)
			sceneRunY2 += 4;
		if (menuTextRunY > menuTextY)
			menuTextRunY -= 2;
		updateCharMenu();
	}

	public static void updateMob() {
		for (int i = 0; i < mobCount; i++) {
			// The attack timer stops at 31.
			if (mobAttackTime[i] <= 30)
				mobAttackTime[i]++;
			if (mobShowHPBarTime[i] > 0)
				mobShowHPBarTime[i]--;
			switch (mobAct[i]) {
			case MA_DEADFLY:
				updateMobDeadFly(i);
				break;
			case MA_WALK:
				updateMobWalk(i);
				break;
			case MA_STANDWAIT:
				updateMobStandWait(i);
				break;
			case MA_ATTACK:
				updateMobAttack(i);
				break;
			case MA_INHELL:
				updateMobInHell(i);
				break;
			case MA_INJURE:
				updateMobInjure(i);
				break;
			case MA_INJUREFLY:
				updateMobInjureFly(i);
				break;
			}
		}
	}

	private static void updateMobAttack(int i) {
		// A hidden or state-14 character sends the mob back to walking, but the per-kind attack
		// below still runs this tick.
		if (cact == A_UNDERGRD || cInvisible) {
			mobF[i] = 0;
			mobAct[i] = MA_WALK;
			mobP1[i] = 0;
			mobP2[i] = 0;
		}
		// Several IDs share a handler; IDs without a case do nothing here.
		switch (mobID[i]) {
		case 0:
			updateSingleEyeAttack(i);
			break;
		case 1:
			updateSnailAttack(i);
			break;
		case 2:
			updateBlueBatAttack(i);
			break;
		case 3:
			updateSingleLegAttack(i);
			break;
		case 5:
			updateSpiderAttack(i);
			break;
		case 11:
			updateZoombieAttack(i);
			break;
		case 12:
			updateRatAttack(i);
			break;
		case 13:
			updateYellowBatAttack(i);
			break;
		case 14:
			updateRatAttack(i);
			break;
		case 15:
			updateSpearManAttack(i);
			break;
		case 17:
		case 18:
			updateRedFlowerAttack(i);
			break;
		case 19:
			updateDeadFlowerAttack(i);
			break;
		case 4:
			updateCrazyFrogAttack(i);
			break;
		case 6:
		case 16:
			updateButterFlyAttack(i);
			break;
		case 8:
			updateFishAttack(i);
			break;
		case 9:
			updateGuardAttack(i);
			break;
		case 10:
			updateRedFishAttack(i);
			break;
		}
	}

	
	public static boolean
	mobNotRespawn;//không cho quái quay lại (đặt ở true để quái bị giết kẽ không respawn)
	
	//begin #mobs#
	public static int[]
	njType,//type
	njP1,njP2,//phase
	njBU,njBF,njLF,//body up,body f,leg f
	njXL,njYL,//xleg,yleg
	njXB,njYB,//xbody,ybody
	njVxL,njVyL,//vxleg,vyleg
	njVxB,njVyB,//vxbody,vybody
	njDir,
	njLeft,njRight,
	njShowHP,njHP,
	njSpwX,njSpwY;

	//end mobs
	//begin #char#
	//end #char#
	private static void updateMobDeadFly(int i){
		mobP1[i]++;
		mobY[i] += mobP1[i];
		if(GameCanvas.gameTick % 2 == 0) {
			if(mobP2[i] > 1) mobP2[i]--;
			else if(mobP2[i] < -1) mobP2[i]++;
		}
		mobX[i] += mobP2[i];
		mobF[i] = 2;
		
		if(mobY[i] >= pxh || mobX[i] < 0 || mobX[i] >= pxw){
			// mobP1 is the counter that updateMobInHell raises by one per tick until it reaches
			// mobSpawnInterval, so -300 adds 300 ticks before the next respawn attempt.
			mobP1[i] = -300;
			mobAct[i] = MA_INHELL;
			if(mobNotRespawn)
				mobAct[i] = MA_HELLFOREVER;
			
			// Frees this spawn place so another mob of the same type can take it.
			mobSpawnMark[mobTypeIndex[i]][mobPlace[i]] = false;
			return;
		}
		
		// A bounce is always tried on the first ground contact; after that, up to three bounces
		// happen, and only once the falling speed exceeds 7. The rebound is capped at 4, so
		// landing at speed 9 gives -4 and landing at speed 3 gives -3.
		if(mobP3[i] == 0 || (mobP3[i] < 3 && mobP1[i] > 7))
		{
			if((tileTypeAtPixel(mobX[i], mobY[i]) & 2) == 2)
			{
				mobP1[i] = mobP1[i] > 4 ? -4 : -mobP1[i];
				mobP3[i]++;
			}
		}
		
		if(tileTypeAt(mobX[i], mobY[i], 64) && mobY[i] % size > 8)
			startWaterSplash(mobX[i], tileYofPixel(mobY[i]) + 8);
	}

	private static void updateMobInHell(int i){
		mobP1[i]++;
		if(mobP1[i] >= mobSpawnInterval){
			mobP1[i] = 0;
			// The spawn place is picked from the tick; for example, with 3 places, tick 301 gives
			// place 1. If that place is taken, mobP1 is set to the interval so the next tick tries
			// again.
			int newPlace = GameCanvas.gameTick % mobSpawnX[mobTypeIndex[i]].length;
			if(mobSpawnMark[mobTypeIndex[i]][newPlace]){
				mobP1[i] = mobSpawnInterval;
				return;
			}
			mobX[i] = mobSpawnX[mobTypeIndex[i]][newPlace];
			mobY[i] = mobSpawnY[mobTypeIndex[i]][newPlace];
			mobSpawnMark[mobTypeIndex[i]][newPlace] = true;
			mobPlace[i] = newPlace;
			mobAct[i] = MA_WALK;
			mobHP[i] = mobTotalHP[i];
		
			
			// mobR1 and mobR2 are set from mobX for most ids, but from mobY for id 5 and from both
			// for ids 2 and 13. Id 7 gets no range and goes straight to act 3.
			switch(mobID[i]){
			case 2:
				mobR1[i] = mobX[i] + 12;
				mobR2[i] = mobY[i] + 12;
				break;
				
			case 13:
				mobR1[i] = mobX[i] + 12;
				mobR2[i] = mobY[i] + 12;
				break;
				
			case 6:
			case 16:
				mobR1[i] = mobX[i];
				mobR2[i] = mobY[i];
				break;
				
			case 7:
				//ko lo` dummy
				mobAct[i] = MA_STANDWAIT;
				break;
				
			case 0:
			case 8:
			case 9:
			case 12:
				mobR1[i] = mobX[i] - 20;
				mobR2[i] = mobX[i] + 20;
				break;
				
			case 1:
				mobR1[i] = mobX[i] - 10;
				mobR2[i] = mobX[i] + 10;
				break;
				
			case 10:
				mobR1[i] = mobX[i] - 30;
				mobR2[i] = mobX[i] + 30;
				break;
				
			case 17:
				mobR1[i] = mobX[i] - 30;
				mobR2[i] = mobX[i] + 30;
				break;
			case 14:
				mobR1[i] = mobX[i] - 40;
				mobR2[i] = mobX[i] + 40;
				break;
			
			case 5:
				mobR1[i] = mobY[i]-10;
				mobR2[i] = mobY[i]+10;
				mobP1[i] = 1;
				break;
				
			case 3:
			case 15:
				mobR1[i] = mobX[i] - 20;
				mobR2[i] = mobX[i] + 20;
				mobP2[i] = -4;
				break;
				
			case 4:
				mobR1[i] = mobX[i] - 20;
				mobR2[i] = mobX[i] + 20;
				mobP2[i] = -3;
				break;
				
			case 11:
				mobR1[i] = mobX[i] - 20;
				mobR2[i] = mobX[i] + 20;
				break;
			}
		}
	}
	
	private static void updateMobInjure(int i){
		mobShowHPBarTime[i] = 100;
		mobF[i] = 2;
		switch(mobID[i]){
		case 0:
			updateSingleEyeInjure(i);
			break;
			
		case 1:
			updateSnailInjure(i);
			break;
			
		case 2:
			updateBlueBatInjure(i);
			break;
		case 3:
			updateSingleLegInjure(i);
			break;
		case 4:
			updateCrazyFrogInjure(i);
			break;
		case 5:
			updateSpiderInjure(i);
			break;
		case 6:
			updateButterFlyInjure(i);
			break;
		case 7: // dummy
			updateDummyInjure(i);
			break;
		case 8:
			updateFishInjure(i);
			break;
		case 9:
			updateGuardInjure(i);
			break;
		case 10:
			updateRedFishInjure(i);
			break;
		case 11:
			updateZoombieInjure(i);
			break;
		case 12:
			updateSnailInjure(i);
			break;
		case 13:
			updateYellowBatInjure(i);
			break;
		case 14:
			updateRatInjure(i);
			break;
		case 15:
			updateSpearManInjure(i);
			break;
		case 16:
			updateButterFlyInjure(i);
			break;
		case 17:
			updateRatInjure(i);
			break;
		case 18:
			updateRedFlowerInjure(i);
			break;
		case 19:
			updateDeadFlowerInjure(i);
			break;
		}
	}

	private static void updateMobInjureFly(int i){
		mobY[i] += mobP1[i];
		mobP1[i]++;
		mobF[i] = 2;
		// Ids 2, 6, 13 and 16 keep the y they fell to, while all others snap back onto their spawn
		// height.
		if( mobY[i] > mobSpawnY[mobTypeIndex[i]][mobPlace[i]] ){
			if( mobID[i]!=2 && mobID[i]!=6 && mobID[i]!=16 && mobID[i] != 13 )
				mobY[i] = mobSpawnY[mobTypeIndex[i]][mobPlace[i]];
			mobAct[i] = MA_STANDWAIT;
		}
	}
	
	private static void updateMobStandWait(int i){
		mobP1[i]++;
		// The mob stands for 35 ticks before walking again.
		if(mobP1[i] >= 35){
			mobP1[i] = 0;
			mobAct[i] = MA_WALK;
		}
		mobF[i] = 0;
		mobAttackChar(i);
	}
	
	private static void updateMobWalk(int i){
		switch( mobID[i] ){
		case 0:
			updateSingleEyeWalk(i);
			break;
		case 1:
			updateSnailWalk(i);
			break;
		case 2:
			updateBlueBatWalk(i);
			break;
		case 3:
			updateSingleLegWalk(i);
			break;
		case 4:
			updateCrazyFrogWalk(i);
			break;
		case 5:
			updateSpiderWalk(i);
			break;
		case 6:
			updateButterFlyWalk(i);
			break;
		case 8:
			updateFishWalk(i);
			break;
		case 9:
			updateGuardWalk(i);
			break;
		case 10:
			updateRedFishWalk(i);
			break;
		case 11:
			updateZoombieWalk(i);
			break;
		case 12:
			updateGuardWalk(i);
			break;
		case 13:
			updateYellowBatWalk(i);
			break;
		case 14:
			updateRatWalk(i);
			break;
		case 15:
			updateSpearManWalk(i);
			break;
		case 16:
			updateButterFlyWalk(i);
			break;
		case 17:
			updateSnailWalk(i);
			break;
		case 18:
			updateRedFlowerWalk(i);
			break;
		case 19:
			updateRedFlowerWalk(i);
			break;
		}
	}
	
	
	
	public static void updateMsgScr() {
		tickMsg++;
		// Keys are cleared for the first 10 ticks so a key still held from before cannot answer
		// the dialog.
		if(tickMsg < 10)
			GameCanvas.clearKeyPressed();
		
		if(GameCanvas.keyPressed[12]){
			GameCanvas.clearKeyPressed();
			switch( msgdlgType ){
			case 2://pay to teleport
				// The teleport only goes ahead when the money is strictly greater than the price.
				// An equal amount shows message 4.
				if(msgtem>=totalMoney){
					setMessage(4);
				}else{
					totalMoney-=msgtem;
					freeMapScr();
					freePauseScr();
					freeHalfGameScr();
					
					// Teleport coordinates are in tiles of 24 px.
					cspwx = cx = xTeleport[MapPopup.mpoint] * 24;
					cspwy = cy = yTeleport[MapPopup.mpoint] * 24;
					
					GameMidlet.isSaveGameToRMS=true;
					loadGameScr(MapPopup.mpoint);
				}
				break;
			case 1:
			case 3:
			case 4:
				scr = 6;
				break;
				
			case 5:
			case 6:
				freeMsgScr();
				scr = 1;
				break;
			}
		}
		if(GameCanvas.keyPressed[13]){
			GameCanvas.clearKeyPressed();
			switch( msgdlgType ){
			
			case 2:
				scr = 6;
				break;
				
			case 7:
				scr = 9;
				break;
			}
		}
		
		paintCmdBar = true;
	}
	private static void updateNotify(){
		notifyState++;
		// The notice stays on screen for 150 ticks.
		if(notifyState >= 150){
			showNotify = false;
		}
	}
	public static void updatePauseScr() {
	
	}
	public static void updateMus() {
		if(endMusScr) {
			imgM = null;
			loadMenuScr();
		}
		if(isPaintBuy) {
			if(GameCanvas.keyPressed[2]){
				GameCanvas.keyPressed[2] = false;
				indexPaintBuy--;
				// When countBuy is at least 3, option 0 is skipped in both directions, so the
				// selection wraps between 1 and 2.
				if(countBuy >= 3 && indexPaintBuy <= 0)
					indexPaintBuy = 2;
				
				if(indexPaintBuy < 0)
					indexPaintBuy = 2;
				return;
			}
			else if(GameCanvas.keyPressed[8]){
				GameCanvas.keyPressed[8] = false;
				indexPaintBuy++;
				if(indexPaintBuy > 2){
					if(countBuy >= 3){
						indexPaintBuy = 1;
					}else
						indexPaintBuy = 0;
				}
				return;
			}
			else if(GameCanvas.keyPressed[5]){
				GameCanvas.keyPressed[5] = false;
				// A countMus of 1 runs the chosen action on the next call. The call after that
				// takes it to -1, which turns this branch off.
				countMus = 1;
				isPaintBuy = false;
				
			}
			return;
		}else if(countMus != -1) {
			countMus--;
			if(countMus == 0){
				if(indexPaintBuy == 0){
					endMusScr = true;
				}
				else if(indexPaintBuy == 1){
					makePurchase("1046617");
				}else if(indexPaintBuy == 2){
					GameMidlet.instance.notifyDestroyed();
				}
			}
			return;
		}
		else if(GameCanvas.keyPressed[12]) {
			if(musStep == 0) 
				GameMidlet.bMuzikDisable = false;
			else
				lowGraphic = false;
			
		} 
		else if(GameCanvas.keyPressed[13]) {
			if(musStep == 0) 
				GameMidlet.bMuzikDisable = true;
			else
				lowGraphic = true;
		} else return;
		
		GameCanvas.clearKeyPressed();
		GameCanvas.clearKeyHold();
		// Step 0 sets the music and step 1 sets the graphics. Both answer the same two keys.
		if(musStep == 0) {
			imgM = GameCanvas.loadImage("/u/m2.png");
			musStep = 1;
		} else {
			//exit to menu screen
			endMusScr = true;
			Out.printLine("bbbbbbbbbbbbbbbbbbbbbb");
		}
	}
	
	public static void updateNj(){
		int offset;
		for(int i=0; i<njCount; i++){
			if(njShowHP[i] > 0)
				njShowHP[i]--;
			
			switch( njAct[i] ){
			case 1:// bi danh bay
				njBF[i] = 1;
				njP1[i]++;
				njXL[i] += njVxL[i];
				njYL[i] += njVyL[i];
				njXB[i] += njVxB[i];
				njYB[i] += njVyB[i];
				if(njP1[i] > 14){
					if(njVxL[i] > 1) njVxL[i]--;
					else if(njVxL[i] < -1) njVxL[i]++;
					njVyL[i]++;
				}
				if(njVxB[i] > 1) njVxB[i]--;
				else if(njVxB[i] < -1) njVxB[i]++;
				njVyB[i]++;
				
				// The mob leaves this state once the legs fall 32 px below the visible area or
				// past the map's pixel height.
				if(njYL[i] > cmy + gsh + 32 || njYL[i] >= pxh){
					njP1[i] = njP2[i] = 0;
					njAct[i] = 5;
				}else
					continue;// body keeps flying apart from the legs
				break;
				
			case 2:// chay trai phai
				// In every 12 ticks, ticks 8 to 11 are a hop, and the ninja only moves on ticks 8
				// and 9.
				if(GameCanvas.gameTick % 12 > 7){// nhay
					njBU[i] = 1;
					njLF[i] = 1;
					if(GameCanvas.gameTick % 12 < 10){
						if(abs(njXL[i] - njP2[i]) < 4){
							njP1[i] = njP2[i] = 0;
							njAct[i] = 3;
							break;
						}else
							njXL[i] += njVxL[i];
					}
					checkCharInNJSeeRange(i);
				}else{ // dung
					njBU[i] = njLF[i] = 0;
				}
				break;
				
			case 3://dung cho char xuat hien
				if(((GameCanvas.gameTick + i)%10) > 5)
					njBU[i] = 1;
				else
					njBU[i] = 0;
				njP1[i]++;
				njLF[i] = 0;
				njBF[i] = 0;
				if(njP1[i] > 50){
					// Example: with i 0 and tick 100, 100 % 80 - 40 gives -20, which is pushed to
					// -40. The offset is always at least 20 px. Java % keeps the sign, so a tick
					// lower than i gives a smaller value.
					offset = (((GameCanvas.gameTick - i) % (80 + i)) - 40);
					if(offset > 0)
						offset += 20;
					else
						offset -= 20;
					
					njP2[i] = njXL[i] + offset;
					njDir[i] = offset > 0 ? 1 : -1;
					if(GameCanvas.gameTick%4 >1){
						njAct[i] = 2;
						njVxL[i] = njDir[i] << 1;
					}
					else{
						njAct[i] = 7;
						njVxL[i] = njDir[i] << 2;
					}
					
					// The target is clamped after the direction is chosen, so the clamp never
					// flips the direction.
					if(njP2[i] < njLeft[i]) njP2[i] = njLeft[i];
					if(njP2[i] > njRight[i]) njP2[i] = njRight[i];
				}
				
				if(GameCanvas.gameTick % 30 == 28){
					checkCharInNJSeeRange(i);
					checkCharInNJAttakRange(i);
				}
				break;
				
			case 7:
				if(abs(njXL[i] - njP2[i]) < 12){
					njP1[i] = njP2[i] = 0;
					njAct[i] = 3;
					
					checkCharInNJAttakRange(i);
					break;
				}else
					njXL[i] += njVxL[i];
				
				// chay
				if(GameCanvas.gameTick%2 == 1){
					njBU[i] = 1;
					njLF[i] = 3;
				}
				else{
					njLF[i] = 2;
					njBU[i] = 0;
				}
					
					
				break;
				
			case 4:// tan cong
				njP1[i]++;
				if(njP1[i] < 3){
					njBU[i] = 0;
					njLF[i] = 0;
					njBF[i] = 0;
				}else if(njP1[i] < 14){
					njBU[i] = 1;
					njLF[i] = 1;
					njBF[i] = 1;
				}else{
					njAct[i] = 3;
					// Restarting at 1 makes the 50-tick wait of act 3 begin again.
					njP1[i] = 1;
				}
				// The shot or hit happens exactly once, on the frame where njP1 reaches 3. Types 0
				// and 4 shoot at speed 12, types 1 and 5 at speed 8, and the rest strike directly.
				if(njP1[i] == 3){
					switch( njType[i] ){
					case 0:
					case 4:
						startArrow(njXL[i] + (njDir[i] << 3), njYL[i] - 15, njDir[i] * 12, NJDAM[njType[i]],0);
						break;
					case 1:
					case 5:
						startArrow(njXL[i] + (njDir[i] << 3), njYL[i] - 15, njDir[i] << 3, NJDAM[njType[i]],1);
						break;
					case 2:
					case 3:
					case 6:
						attackChar(i);
						break;
					}
						
				}
				break;
				
			case 5:// hoi sinh
				njP1[i]++;
				// Each index waits 5 ticks longer, so ninjas killed together come back one after
				// another.
				if(njP1[i] > 550 + i * 5){
					njXL[i] = njSpwX[i];
					njYL[i] = njSpwY[i];
					njP1[i] = 0;
					njAct[i] = 3;
					njHP[i] = NJMAXHP[njType[i]];
				}
				break;
				
			case 6:// cho
				if(((GameCanvas.gameTick + i)%10) > 5)
					njBU[i] = 1;
				else
					njBU[i] = 0;
				njLF[i] = 0;
				njBF[i] = 0;
				njP1[i]++;
				if(njP1[i] >= 5){
					njP2[i] = cx;
					// The target is 80 px from the char, on the side where the ninja already
					// stands.
					if(njXL[i] < cx) njP2[i] -= 80;
					else njP2[i] += 80;
					
					njP1[i] = 0;
					njDir[i] = njP2[i] < njXL[i] ? -1 : 1;
					njAct[i] = 7;
					njVxL[i] = njDir[i] << 3;
					
					if(njP2[i] < njLeft[i]) njP2[i] = njLeft[i];
					if(njP2[i] > njRight[i]) njP2[i] = njRight[i];
				}
				break;
				
			}
			njXB[i] = njXL[i];
			njYB[i] = njYL[i] - 9 + njBU[i] + NJ_BODYDY[njType[i]][njBF[i]];
		}
	}

	
	public static void updateSeaBozz(){
		if(isSeaBozz){
			int t = GameCanvas.gameTick % 10;
			if(seaBozzShowHPBar > 0) seaBozzShowHPBar--;
			switch(sbact){
				case 1:
					sbp1++;
					sby+=2;
					yRau1++;yRau2++;yRau3++;
					if(sbp1 > 50) sbact = 5;
					break;
				case 2:
					// Below half HP the boss moves 4 px per tick instead of 2.
					if(sbHP < sbMaxHP >> 1) sbx+=sbdir<<2;
						else sbx+=sbdir<<1;
					if(sbx < sbleft) sbdir = 1;
					if(sbx > sbright) sbdir=-1;
						
					if(sbp1 > 0) sbp1--;
						
					checkCharInAttkRange();
						
					if(GameCanvas.gameTick%122 == 0){
						startBall(sbx, sby-45, -1, -12, sbAttkDam);
						startBall(sbx, sby-50, 0, -15, sbAttkDam);
						startBall(sbx, sby-45, 1, -12, sbAttkDam);
						// This break skips the act-7 check below, so on a tick divisible by both
						// 122 and 200 (such as 12200) the boss throws balls and does not switch to
						// act 7.
						break;
					}
					if(GameCanvas.gameTick%200==0){
						sbact = 7;
						sbp1 = 0;
					}
					break;
				case 4:
					// Timeline: rise while sbp1 is below 35, hover until 75, then sink and shoot
					// until 110, then go back to act 2.
					if(sbp1 ==110){
						sbact = 2;
						sbp1 = 30;
					}
					else if(sbp1 <35) sby--;
					else if(sbp1 >= 75){
						sby++;
						if(t== 5) startBall(sbx, sby-45, -2, -10, sbAttkDam);
						else if( t== 7 && sbHP < sbMaxHP >>1)
							startBall(sbx, sby-50, 0, -11, sbAttkDam);
						else if( t== 9) startBall(sbx, sby-45, 2, -10, sbAttkDam);
					}
					if(sbp1 > 20 && sbp1<50){
						if(t==0) startArrow(sbx + sbdir*20, sby-29, sbdir<<3, sbAttkDam, 2);
					}
					// xRau3 moves 4 px out on ticks 46-49 and 4 px back on 51-54, a net change of
					// zero.
					if(sbp1 > 45 && sbp1<50)
						xRau3+=sbdir;
					else if(sbp1 > 50 && sbp1 <55)
						xRau3-=sbdir;
					
					sbp1++;
					break;
				case 7:
					sbp1++;
					// The sequence sinks 10 px on ticks 1-9, teleports near the character at 30,
					// then rises 10 px on ticks 41-49. Up and down are both 90 px, so the height
					// is restored.
					if(sbp1 == 50){
						sbact = 2;
						sbp1 = 1;
					}
					else if(sbp1 == 30){
						// The boss appears 64 px ahead of the way the character faces, kept 30 px
						// inside the left and right bounds.
						sbx = cx + (cdir<<6);
						if(sbx > sbright) sbx = sbright-30;
						if(sbx < sbleft) sbx = sbleft+30;
						// Turn to face the character after the jump.
						sbdir = sbx >= cx? -1:1;
						
					}
					else if(sbp1< 10)
						sby += 10;
					else if(sbp1 > 40)
						sby -= 10;
					break;
			}
				
				
			// Within each 10 ticks this moves up 4, down 4 and holds 2, so the net bob is zero.
			if(t < 4)
				sby--;
			else if(t < 8)
				sby++;
			
			if ( t > 4)
			{	
				yRau1--;
				yRau2++;

			} else 
			{
				yRau1++;
				yRau2--;
			}
			// When facing right the x offsets are mirrored around sbx.
			if(sbdir == -1){
				sbxr1 = sbx + xRau1; sbyr1 = sby + yRau1;
				sbxr2 = sbx + xRau2; sbyr2 = sby + yRau2;
				sbxr3 = sbx + xRau3; sbyr3 = sby + yRau3;
			}
			else{
				sbxr1 = sbx - xRau1; sbyr1 = sby + yRau1;
				sbxr2 = sbx - xRau2; sbyr2 = sby + yRau2;
				sbxr3 = sbx - xRau3; sbyr3 = sby + yRau3;
			}
				
		}
	}
	
	/******************************* ROUTINE FOR PIG BOZZ ********************************************************************************/
	public static void updatePigBozz(){
		if(isPigBozz){
			if(pigBozzShowHPBar > 0) pigBozzShowHPBar--;
			switch(pigBozzAct){
				case 1:
					if(pigBozzP1 > 0) pigBozzP1--;
					else{
						// The offset starts in -40..39 and is pushed 20 further from zero, giving
						// -60..-20 or 21..59. A tick of 95 gives 15-40 = -25, then -45. The target
						// is never closer than 20 px.
						int t = GameCanvas.gameTick%80-40;
						if(t>0) t += 20;
						else t -= 20;
						pigBozzP4 = pigBozzX + t;
						pigBozzDir = t > 0? 1:-1;
						pigBozzVx = pigBozzDir*4;
						// Below half HP the run speed doubles from 4 to 8.
						if(pigBozzHP < pigBozzMaxHP>>1) pigBozzVx = pigBozzDir<<3;//neu mau it thi chay nhanh hon
						pigBozzAct = 2;
						if(GameCanvas.gameTick % 5 == 0)
							pingBozzAttackChar();
					}
					pigBozzF = 0;
					if(GameCanvas.gameTick % 10 == 6)
						startDust(-pigBozzDir, pigBozzX + pigBozzDir*28, pigBozzY-5);
					break;
				case 2:
					if(GameCanvas.gameTick % 8 == 0)
						pingBozzAttackChar();
					// Stop running when the ground 16 px ahead is not tile type 2, so the boss
					// does not walk off a ledge.
					if(!tileTypeAt(pigBozzX+(pigBozzDir<<4), pigBozzY+1, 2)){
						pigBozzAct = 1;
						pigBozzP1 = 0;
					} else{
						if(abs(pigBozzX - pigBozzP4) <8){
							pigBozzAct = 1;
							pigBozzP1 = 20;
						}
						if(GameCanvas.gameTick % 2 == 0){
							pigBozzX += pigBozzVx;
							pigBozzF = 0;
						} else pigBozzF = 1;
							
					}
					break;
				case 5://dang lao toi
					if(!tileTypeAt(pigBozzX+(pigBozzDir<<4), pigBozzY+1, 2)){
						pigBozzAct = 1;
						pigBozzP1 = 0;
					} else{
						if(abs(pigBozzX - pigBozzP4) <4){
							pigBozzAct = 1;
							pigBozzP1 = 35;
						}
						// The hit box is centred 16 px ahead of the boss: within 10 px
						// horizontally and 18 px vertically of the character.
						if(abs(cy-pigBozzY)<18 && abs(pigBozzX+(pigBozzDir<<4)-cx) < 10){
							injureChar(pigBozzDam,pigBozzDir);
							pigBozzAct = 1;
							pigBozzP1 = 45;
							if(pigBozzHP < pigBozzMaxHP>>1)	pigBozzP1 = 18;
						}
						pigBozzX += pigBozzVx;
						pigBozzF = GameCanvas.gameTick % 3;

					}
					break;
				case 6:
					pigBozzY+=pigBozzP1;
					pigBozzP1++;
					pigBozzX+=pigBozzVx;
					if(pigBozzVx > 1 ) pigBozzVx--;
					if(pigBozzVx < -1 ) pigBozzVx++;
					// Fall until below the visible screen or past the bottom of the map, then
					// enter act 22.
					if(pigBozzY > cmy + gsh + pigBozzH|| pigBozzY >= pxh+pigBozzH){
						pigBozzP1 = 0;
						pigBozzAct = 22;
					}
					break;
				case 7:
					pigBozzX -= pigBozzDir;
					pigBozzF = 2;
					pigBozzP1++;
					if(pigBozzP1 == 4){
						pigBozzAct = 1;
						pigBozzP1 = pigBozzP4;
						if(pigBozzP1 >0)	if(pigBozzHP < pigBozzMaxHP>>1) pigBozzP1 = 5;
					}
					break;
			}
		}
	}
	
	
	/******************************* ROUTINE FOR MOB ********************************************************************************/
	private static void updateRedFishWalk(int i){
		mobF[i]++;
		if(mobF[i] > 1) mobF[i] = 0;
		mobX[i] += mobDir[i] * 5;
		if(mobX[i] > mobR2[i]) mobDir[i] = -1;
		else if (mobX[i] < mobR1[i]) mobDir[i] = 1;
		
		mobAttackChar(i);
	}
	private static void updateRedFishAttack(int i){
		mobP1[i]++;
		mobF[i] = 3;
		// The fish leaps 7 px per tick for up to 15 ticks, then falls with speed growing by 1 each
		// tick.
		if(mobP1[i] <= 15){
			mobY[i]-=7;
			if(mobX[i] < cx) mobX[i]++;
			else if(mobX[i] > cx) mobX[i]--;
			// The character's body centre is taken as 16 px above cy.
			if( abs(mobX[i] - cx)<16 && abs(mobY[i] - (cy-16))<20){
				injureChar(mobAttkDam[i], -cdir);	
				// Setting 15 makes the next line start the fall at speed 1 right away.
				mobP1[i] = 15;// roi xuong ngay
			}
		}
		if(mobP1[i] == 15)	mobP2[i] = 1;
		if(mobP1[i] > 15){//roi xuong
			mobF[i] = 2;
			mobY[i] += mobP2[i];
			mobP2[i]++;
			if( abs(mobX[i] - cx)<16 && abs(mobY[i] - (cy-16))<20)
				injureChar(mobAttkDam[i], -cdir);
			
			// Landing is clamped to the spawn row for this mob type and place.
			if(mobY[i] > mobSpawnY[mobTypeIndex[i]][mobPlace[i]]){
				mobY[i] = mobSpawnY[mobTypeIndex[i]][mobPlace[i]];
				mobP2[i] = 0;
				mobP1[i] = 0;
				mobAct[i] = MA_WALK;
			}
		}
	}
	private static void updateRedFishInjure(int i){
		mobAct[i] = MA_ATTACK;
	}
	
	private static void updateRatWalk(int i){
		mobF[i]++;
		if(mobF[i] > 1) mobF[i] = 0;
		if(GameCanvas.gameTick%2 ==0)
			mobX[i] += mobDir[i] << 2;
		else mobX[i] += mobDir[i] << 1;
		if(mobX[i] > mobR2[i]) mobDir[i] = -1;
		else if (mobX[i] < mobR1[i]) mobDir[i] = 1;
		
		mobAttackChar(i);
		if(GameCanvas.gameTick%5 ==0)
			mobAttackGirl(i);
	}
	private static void updateRatAttack(int i){
		injureChar(mobAttkDam[i], -cdir);
		mobAct[i] = MA_WALK;
		mobP1[i] = 0;
		mobF[i] = 2;
	}
	private static void updateRatInjure(int i){
		mobP1[i]++;
		mobX[i] -= mobDir[i];
		if(mobP1[i] == 3) mobAct[i] = MA_WALK;
	}
	
	
	
	
	private static void updateRedFlowerWalk(int i){
		if(GameCanvas.gameTick%4 == 0){
			mobF[i]++;
			if(mobF[i] > 1) mobF[i] = 0;
		}
		if(mobX[i] > cx) mobDir[i] =-1;//luon mat huong char
		else mobDir[i] = 1;
		
		mobAttackChar(i);
		if(GameCanvas.gameTick%9 ==0)
			mobAttackGirl(i);
	}
	private static void updateRedFlowerAttack(int i){
		mobP1[i]++;
		mobF[i] = 3;
		if(mobP1[i] == 3){
			// The arrow is shot on tick 3 of the attack, and the flower returns to act 3 on tick
			// 6.
			startArrow(mobX[i]+(mobDir[i]<<3), mobY[i]-12,mobDir[i]<<3, mobAttkDam[i], 2);
		}else
		if(mobP1[i] == 6){
			mobAct[i] = MA_STANDWAIT;
			mobP1[i] = 0;
		}
	}
	private static void updateRedFlowerInjure(int i){
		mobP1[i]++;
			mobX[i] -= mobDir[i];
			if(mobP1[i] == 4){
				mobX[i]+=mobDir[i]<<2;
				mobAct[i] = MA_WALK;
			}	
	}
	
	private static void updateSingleEyeWalk(int i){
		if(GameCanvas.gameTick%4 == 0){
			mobF[i]++;
			if(mobF[i] > 1) mobF[i] = 0;
		}
		mobX[i]+=mobDir[i];
		if(mobX[i] > mobR2[i]) mobDir[i] = -1;
		else if (mobX[i] < mobR1[i]) mobDir[i] = 1;
		
		mobAttackChar(i);
		if(GameCanvas.gameTick%9 ==0)
			mobAttackGirl(i);
	}
	private static void updateSingleEyeAttack(int i){
		mobP1[i]++;
		if(mobP1[i] == 2){
			if(isAttackGirl[i]){
				isAttackGirl[i] = false;
				injureGirl(mobAttkDam[i], mobDir[i]);
			} else injureChar(mobAttkDam[i], mobDir[i]);
		}
		// The mob steps forward for 4 ticks and back for 4, drawing a lunge frame on the forward
		// half.
		if((mobP1[i]>>2)%2 == 0 ){
			mobX[i]+=mobDir[i];
			mobF[i] = 3;	
		}
		else {
			mobF[i] = 0;
			mobX[i]-=mobDir[i];
		}
		if(mobP1[i] == 12){
			mobAct[i] =MA_STANDWAIT;mobP1[i] = 0;
		}
	}
	private static void updateSingleEyeInjure(int i){
		// Knockback is 2 px per tick while mobAttackTime is below 30, then 1 px.
		if(mobAttackTime[i] < 30)
			mobX[i]-=mobDir[i]<<1;
		else mobX[i]-=mobDir[i];
		
		mobP1[i]++;
		if(mobP1[i] ==1)
			mobY[i]-=2;
		else if (mobP1[i]==5){
			mobY[i]+=2;
			mobAct[i] = MA_WALK;
		}
		
	}
	
	
	private static void updateSingleLegWalk(int i){
		mobX[i] += mobP1[i];
		if(mobP1[i]>1) mobP1[i]--;
		else if(mobP1[i] < -1) mobP1[i]++;
		// mobP2 runs from -4 to 4 and those values sum to zero, so each 9-tick hop returns to the
		// same height.
		mobY[i] += mobP2[i];
		mobP2[i]++;
		if(mobP2[i] > 4){
			mobP2[i] = -4;
			mobP1[i] = mobDir[i]*3;

		}
		// Turning at the patrol bounds is checked only when |mobP2| is 3, around takeoff and
		// landing, never at the top of the hop.
		if(abs(mobP2[i]) == 3 ){
			if(mobX[i] > mobR2[i]) mobDir[i] = -1;
			else if (mobX[i] < mobR1[i]) mobDir[i] = 1;	
			mobF[i] = 0;
		}else mobF[i] = 1;
		mobAttackChar(i);
		if(GameCanvas.gameTick%9 ==0)
			mobAttackGirl(i);
	}
	
	
	private static void updateSingleLegAttack(int i){
		mobP1[i]++;
		if(mobP1[i] == 3){
			if(isAttackGirl[i]){
				isAttackGirl[i] = false;
				injureGirl(mobAttkDam[i], mobDir[i]);
			} else injureChar(mobAttkDam[i], mobDir[i]);
		}
		if((mobP1[i]>>2)%2 == 0){
			mobX[i]+=mobDir[i];
			mobF[i] = 0;	
		}
		else {
			mobF[i] = 3;
			mobX[i]-=mobDir[i];
		}
		if(mobP1[i] == 12){
			// The attack may start mid-hop, so Y is reset to the spawn row and a fresh hop is
			// started.
			mobY[i] = mobSpawnY[mobTypeIndex[i]][mobPlace[i]];
			mobAct[i] =MA_STANDWAIT;
			mobP2[i] = -4;
			mobP1[i] = 0;
		}
	}
	
	private static void updateSingleLegInjure(int i){

		mobX[i]-=mobDir[i];
		mobF[i] = 2;
		mobP1[i]++;
		if(mobP1[i] == 7){
			mobY[i] = mobSpawnY[mobTypeIndex[i]][mobPlace[i]];
			mobAct[i] =MA_WALK;
			mobP2[i] = -4;
			mobP1[i] = 3* mobDir[i];
		}
		
	}
	private static void updateSpearManAttack(int i){//giong SingleLeg
		mobP1[i]++;
		if(mobP1[i] == 3){
			if(isAttackGirl[i]){
				isAttackGirl[i] = false;
				injureGirl(mobAttkDam[i], mobDir[i]);
			} else injureChar(mobAttkDam[i], mobDir[i]);
		}
		if((mobP1[i]>>2)%2 == 0){
			mobX[i]+=mobDir[i];
			mobF[i] = 0;	
		}
		else {
			mobF[i] = 3;
			mobX[i]-=mobDir[i];
		}
		if(mobP1[i] == 12){
			mobY[i] = mobSpawnY[mobTypeIndex[i]][mobPlace[i]];
			mobAct[i] =MA_STANDWAIT;
			mobP2[i] = -4;
			mobP1[i] = 0;
		}
	}
	
	private static void updateSnailWalk(int i){
		if(GameCanvas.gameTick%4 ==0){
			mobF[i]++;
			if(mobF[i] > 1) mobF[i]=0;
			mobX[i]+=mobDir[i];
		}
		
		if(mobX[i] > mobR2[i]) mobDir[i] = -1;
		else if (mobX[i] < mobR1[i]) mobDir[i] = 1;
		mobAttackChar(i);
		if(GameCanvas.gameTick%5 ==0)
			mobAttackGirl(i);
	}
	private static void updateSnailAttack(int i){
		injureChar(mobAttkDam[i], -cdir);
		mobAct[i] = MA_STANDWAIT;
		mobP1[i] = 0;
		mobF[i] = 2;
	}
	private static void updateSnailInjure(int i){
		mobP1[i]++;
		mobX[i]-=mobDir[i];
		if(mobP1[i] == 5) mobAct[i] = MA_WALK;
	}
	/******************************************* PUBLIC ROUTINES *************************************************************************/
	public static void updatePotion(){
		for(int i = 0; i< ptCount; i++)
		{
			if(ptStat[i]==0) continue;
			// The character's centre (cy minus half of ch) is compared with the potion's centre (7
			// px above ptY).
			if(abs((cy-(ch>>1))-(ptY[i]-7))<10 && abs(cx-ptX[i])<10 ){
				if(ptType[i]==0)
				{
					cHP += ptValue[i];
					if(cHP > cmaxHP) cHP = cmaxHP;
					startFlyText("+"+ptValue[i],0,ptX[i],ptY[i]-15,0,-1);
				}
				else
				{
					cMP += ptValue[i];
					if(cMP>cmaxMP) cMP = cmaxMP;
					startFlyText("+"+ptValue[i],2,ptX[i],ptY[i]-15,0,-1);
				}
				paintCmdBar=true;
				// 301 goes to 302 below and passes the 200 limit, so a picked-up potion is cleared
				// on this same tick.
				ptStat[i]= 301;
			}
			ptX[i] += ptVx[i]; 
			ptY[i] +=ptVy[i]; 
			if(ptVx[i] > 1)
				ptVx[i]--;
			if (ptVx[i] < -1)
				ptVx[i]++;
			// Fall speed is capped at 20 px per tick.
			if (ptVy[i] < 20)
				ptVy[i]++; 
			ptStat[i]++;
			// A potion lives for about 200 ticks after spawning, then disappears even if not
			// collected.
			if(ptStat[i] > 200) ptStat[i]=0;
 
			if(ptY[i] >= pxh || ptY[i] <0 ||ptX[i] >=pxw ||ptX[i] <0){
				ptStat[i] =0;
				continue;
			}else{
				// Lands only while falling. Faster than 2 it snaps to the tile row and rises at half
				// speed, so a speed of 10 becomes -5; slower, it comes to rest.
				if(ptVy[i] > 0 && (tileTypeAtPixel(ptX[i],ptY[i])&2)==2){
					ptY[i]=tileYofPixel(ptY[i]);
					if(ptVy[i]>2)
						ptVy[i]=-(ptVy[i]>>1);
					else { ptVx[i]=0;ptVy[i]=0;}
				}
			}
			
		}	
	}
	
	/*****************************************************************************/
	public static int pxw; //do rong cua cai map
	//chieu dai ban do
	public static int pxh; //do cao cua cai map
	
	private void updateReg(){
		tick++;
		// The counter wraps to 0 after 10000.
		if(tick > 10000) tick = 0;
		/** Xu ly cac su kien nhan pointer toa do */
		w = GameCanvas.w;
		h = GameCanvas.h;
		// A tap in the bottom 20 px becomes soft key 12 left of hw and soft key 13 otherwise.
		if(isPointerClick && py > h - 20){
			if (px < hw){
				GameCanvas.keyPressed[12] = true;
			} else{
				GameCanvas.keyPressed[13] = true;
			}
			isPointerClick = false;
		}
		//cac su kien nhan key binh thuong
		
		
		switch(scrr){
			case 0:
				updateWelcomeScr();
				break;
			case 2:
				updateSmSNotifyScr();
				break;
			case 4:
				updateCodeScr();
				break;
			case 5:
				updateSendOKScr();
				break;
			case 6:
				updateSendFailScr();
				break;
			case 7:
				updateCodeStart();
				break;
			case 8:
				updateCodeBlueRq();
		}
		
	}
	
	private void updateSmSNotifyScr(){
		if(GameCanvas.keyPressed[5] || GameCanvas.keyPressed[12]){
			//do send sms here
			doSendSMS();
			GameCanvas.clearKeyPressed();
		}
		if(GameCanvas.keyPressed[13]){
			scrr = 0;
			GameCanvas.clearKeyPressed();
		}
	}
	
	private void updateSendOKScr(){
		if(GameCanvas.keyPressed[5] || GameCanvas.keyPressed[12]){
			GameMidlet.instance.notifyDestroyed();
		}
		
	}
	private void updateSendFailScr(){
		if(GameCanvas.keyPressed[5] || GameCanvas.keyPressed[12]){
			GameCanvas.clearKeyPressed();
			scrr = 0;
		}
		
	}

	private static void updateSpearManInjure(int iM) {
		mobX[iM] -= mobDir[iM];
		mobF[iM] = 2;
		mobP1[iM] += 1;
		if (mobP1[iM] == 3) {
			// Once mobP1 reaches 3 the mob snaps back to its spawn height and starts a new hop at
			// speed 3.
			mobY[iM] = mobSpawnY[mobTypeIndex[iM]][mobPlace[iM]];
			mobAct[iM] = MA_WALK;
			mobP2[iM] = -4;
			mobP1[iM] = mobDir[iM] * 3;
		}
	}

	private static void updateSpearManWalk(int iM) {
		//speed
		mobX[iM] += mobP1[iM];
		//fake delta speed
		if(mobP1[iM] > 1){
			mobP1[iM]--;
		}else if(mobP1[iM] < (-1)){
			mobP1[iM]++;
		}
		//jump speed
		mobY[iM] += mobP2[iM];
		// Hop speed runs -4 to 4 and then restarts; those steps sum to 0, so each 9-tick hop lands
		// at the same Y.
		mobP2[iM] += 1;
		if (mobP2[iM] > 4) {
			mobP2[iM] = -4;
			mobP1[iM] = mobDir[iM] * 3;
		}
		//jump lean
		if (abs(mobP2[iM]) == 3) {
			if (mobX[iM] > mobR2[iM]) {
				mobDir[iM] = -1;
			} else if (mobX[iM] < mobR1[iM]) {
				mobDir[iM] = 1;
			}
			mobF[iM] = 0;
		} else {
			mobF[iM] = 1;
		}
		mobAttackChar(iM);
		if(GameCanvas.gameTick%9==0) mobAttackGirl(iM);
	}
	private static void updateSpiderAttack(int iM) {
		injureChar(mobAttkDam[iM], (-cdir));
		mobAct[iM] = MA_WALK;
		mobP1[iM] = 1;
	}

	private static void updateSpiderInjure(int iM) {
		//shake
		mobP1[iM] += 1;
		mobY[iM] -= 1;
		if (mobP1[iM] == 3) {
			mobAct[iM] = MA_WALK;
			mobP1[iM] = 1;
		}
		mobF[iM] = 2;
	}

	private static void updateSpiderWalk(int iM) {
		// Moves 1 px and swaps between frames 0 and 1 every 4 ticks.
		if (GameCanvas.gameTick % 4 == 0) {
			mobF[iM] += 1;
			if (mobF[iM] > 1) {
				mobF[iM] = 0;
			}
			mobY[iM] += mobP1[iM];
		}
		if (mobY[iM] > mobR2[iM]) {
			mobP1[iM] = -1;
		} else if (mobY[iM] < mobR1[iM]) {
			mobP1[iM] = 1;
		}
		
		mobAttackChar(iM);
	}

	public static void updateSplash() {
		for (int i = 0; i < 2; i++) {
			if (splashState[i] == -1) {
				continue;
			}
			splashState[i] += 1;
			splashX[i] += (splashDir[i] << 2);
			splashY[i] -= 1;
			if (splashState[i] >= 6) {
				splashState[i] = -1;
				continue;
			}
			// Lives 6 ticks; states 1 to 5 give frames 0, 1, 1, 2, 2.
			splashF[i] = (splashState[i] >> 1) % 3;
		}
	}

	public static void updateSplashScr() {
		if (splashScrStat < 4) {
			logoF = splashScrStat;
		}
		if (splashScrStat > 51) {
			imgLogo = null;
			loadMus();
			lowGraphic = false;
			loadMenuScr();
		} else if (splashScrStat > 46) {
			// Logo frames count back down, e.g. 3 at stat 47 and 0 at stat 50.
			logoF = 4 - (splashScrStat - 46);
		}
		w = GameCanvas.w;
		splashScrStat++;
	}

	public static void updateSumoBozz() {
		if(!isSumoBozz){
			return;
		}
		// Stand frame 0 shows for ticks 0 to 6 of each 10, frame 1 for 7 to 9.
		int sm_tick = GameCanvas.gameTick % 10;
		int cDX = abs(cx - smbx);
		int cDY = abs(cy - smby);
		
		switch (smbact) {
			case 0:
				if (sm_tick < 7) {
					smDXPart = smDXPartStand[0];
					smDYPart = smDYPartStand[0];
				} else {
					smDXPart = smDXPartStand[1];
					smDYPart = smDYPartStand[1];
				}
				break;
				
			case 1: //ready
				if (sm_tick < 7) {
					smDXPart = smDXPartStand[0];
					smDYPart = smDYPartStand[0];
				} else {
					smDXPart = smDXPartStand[1];
					smDYPart = smDYPartStand[1];
				}
				//distance 90 to 100
				if (cDX > 90 && cDX < 100 && sm_tick < 2) {
					smbdir = smbx < cx ? 1 : -1;
					smbact = 23;
					smbp1 = 0;
				//distance 120 to 150, or character above and farther than 40
				} else if ((cDX > 120 && cDX < 150 || cy < smby && cDX > 40) && sm_tick < 2) {
					smbdir = smbx < cx ? 1 : -1;
					smbp1 = 0;
					smbact = 8;
				//character too near
				} else if (cDX < 40 && sm_tick == 1) {
					smbdir = smbx < cx ? 1 : -1;
					smbp1 = 0;
					smbact = 5;
				//distance 40 to 100
				} else if (cDX > 40 && cDX < 100 && sm_tick < 3) {
					smbdir = smbx < cx ? 1 : -1;
					smbp1 = 0;
					smbp2 = cx;
					// Target is clamped to [smleft, smright].
					if (smbp2 > smright) {
						smbp2 = smright;
					} else if (smbp2 < smleft) {
						smbp2 = smleft;
					}
					smbact = 24;
				} else if (cDX > 80 && sm_tick == 2) {
					smbp1 = 0;
					smbact = 2;
					smbp2 = cx;
					if (smbp2 > smright) {
						smbp2 = smright;
					} else if (smbp2 < smleft) {
						smbp2 = smleft;
					}
				}
				break;
				
			case 2: //run x 4
				smbp1 += 1;
				int aindex = smbp1 % 6 >> 1;
				if (aindex == 3) {
					currentCmVibrate = 0;
				}
				smDXPart = smDXPartRun[aindex];
				smDYPart = smDYPartRun[aindex];
				smbx += (smbdir << 2);
				if ((smbx > smbp2 && smbdir > 0) || (smbx < smbp2 && smbdir < 0) || smbx > smright || smbx < smleft || smbp1 > 100) {
					smbp1 = 0;
					smbact = 1;
				}
				if (cDX > 50 && cDX < 100 && sm_tick == 1) {
					smbdir = smbx < cx ? 1 : -1;
					smbact = 23;
					smbp1 = 0;
				}
				break;
				
			case 5: //attack 
				smbp1 += 1;
				if (smbp1 < 2) {
					smDXPart = smDXPartStand[0];
					smDYPart = smDYPartStand[0];
				} else if (smbp1 < 2) {
					smDXPart = smDXPartAttack[0];
					smDYPart = smDYPartAttack[0];
				} else if (smbp1 < 12) {
					smDXPart = smDXPartAttack[1];
					smDYPart = smDYPartAttack[1];
				} else if (smbp1 < 14) {
					smDXPart = smDXPartAttack[0];
					smDYPart = smDYPartAttack[0];
				} else if (smbp1 == 14) {
					smbp1 = 0;
					smbact = 1;
				}
				// Hits only once, on tick 3, and only within 40 px across and 10 px up or down.
				if (smbp1 == 3 && cDX < 40 && cDY < 10) {
					injureChar(smbAttkDam, smbdir);
				}
				break;
				
			case 6: //die
				smbp1 += 1;
				// Scatters the parts outward each tick: part 0 moves 6 px left and 5 px down, part
				// 3 stays in x and drops 2.
				for (int i = 0; i < smDefYPart.length; i++) {
					smDefYPart[i] += abs(i - 3) + 2;
					smDefXPart[i] += (i - 3) << 1;
				}
				if (smbp1 >= 50) {
					smbact = 22;
				}
				break;
			case 8: //attack missile
				smbp1 += 1;
				if (smbp1 < 2) {
					smDXPart = smDXPartStand[0];
					smDYPart = smDYPartStand[0];
				} else if (smbp1 < 2) {
					smDXPart = smDXPartAttack[0];
					smDYPart = smDYPartAttack[0];
				} else if (smbp1 < 12) {
					smDXPart = smDXPartAttack[1];
					smDYPart = smDYPartAttack[1];
				} else if (smbp1 < 14) {
					smDXPart = smDXPartAttack[0];
					smDYPart = smDYPartAttack[0];
				} else if (smbp1 == 14) {
					smbp1 = 0;
					smbact = 1;
				}
				// Also fires on the tick smbp1 resets from 14 to 0, since 0 % 5 == 0.
				if (smbp1 % 5 == 0) {
					startFiTieu(smbx + (smbdir << 3), smby - 20, smbdir << 3, 2 - sm_tick, false);
				}
				break;
				
			case 23: //shoot arrows
				smbp1 += 1;
				aindex = (smbp1 % 4) >> 1;
				smDXPart = smDXPartAttack[aindex];
				smDYPart = smDYPartAttack[aindex];
				// Fires at smbp1 30, 40, ... 100, so eight arrows, spawned 8 px ahead and 24 px
				// above; at 100 he faces the character and charges.
				if (smbp1 > 20 && smbp1 % 10 == 0) {
					startArrow(smbx + (smbdir << 3), smby - 24, smbdir << 3, smbAttkDam, 3);
				}
				if (smbp1 == 100) {
					smbdir = smbx < cx ? 1 : -1;
					smbp1 = 0;
					smbp2 = cx;
					if (smbp2 > smright) {
						smbp2 = smright;
					} else if (smbp2 < smleft) {
						smbp2 = smleft;
					}
					smbact = 24;
				}
				break;
				
			case 24: //move to
				smbp1 += 1;
				aindex = ((smbp1 % 6) >> 1);
				smDXPart = smDXPartRun[aindex];
				smDYPart = smDYPartRun[aindex];
				smbx += (smbdir << 3);
				// Moves 8 px a tick and ends in attack 5 once past the clamped target, out of
				// bounds, or after 100 ticks.
				if ((smbx > smbp2 && smbdir > 0) || (smbx < smbp2 && smbdir < 0) || smbx > smright || smbx < smleft || smbp1 > 100) {
					smbp1 = 0;
					smbact = 5;
				}
				break;
		}
		
		
		// Facing left mirrors the part offsets about smbx; six parts are assumed.
		for (int i = 0; i < 6; i++) {
			if (smbdir == 1) {
				smXPart[i] = smbx + smDefXPart[i] + smDXPart[i];
			} else {
				smXPart[i] = smbx - smDefXPart[i] - smDXPart[i];
			}
			smYPart[i] = smby + smDefYPart[i] + smDYPart[i];
		}
		
		
	}

	public static int cact; //action cua nhan vat chinh

	public static void updateTnBozz() {
		if (isTnBozz) {
			// Cycles 0 to 49 with the game tick, so each "roll" test below fires on a fixed share
			// of every 50-tick window. For example, "roll < 1" fires once per 50 ticks.
			int roll = GameCanvas.gameTick % 50;
			int dx = abs(mtX[0] - cx);
			switch(mtAct[0]) {
			case 0: //flying and searching
				mtP1[0] ++;
				if (mtP1[0] > 30) {
					mtP1[0] = 0;
				}
				if (mtP1[0] % 18 < 6) {
					mtF[0] = 0;
				} else {
					mtF[0] = 1;
				}

				if (mtSCRun) {
					showTNHPBar = false;
					mtP2[0] = mtSCRunX;
					mtDir[0] = (mtSCRunX <= mtX[0])? -1: 1;
					mtVx[0] = mtDir[0] << 2;
					mtVx[0] = (mtDir[0] > 0)? mtVx[0]:mtVx[0];
					mtAct[0] = 2;
				} else if (dx < 40 && cact == A_ATTK1) {
					showTNHPBar = true;
					mtAct[0] = 3;
					mtDir[0] = -cdir;
					if (roll > 35) {
						mtVx[0] = (cdir * 5);
						mtVy[0] = (- 9);
					} else {
						mtVx[0] = (-cdir * 6);
						mtVy[0] = (- 9);
					}
					// Within 40 px of either bound, the launch is forced inward at speed 10, so
					// the dive cannot pin the boss against an edge.
					if (mtX[0] < mtL[0] + 40) {
						mtVx[0] = 10;
						mtDir[0] = -1;
					} else if (mtX[0] > mtR[0] - 40) {
						mtVx[0] = -10;
						mtDir[0] = 1;
					}
					mtP1[0] = mtP2[0] = 0;
				}
				break;

			case 1: // flying & waiting for attack order
				mtP1[0] ++;
				if (mtP1[0] > 30) {
					mtP1[0] = 0;
				}
				if (mtP1[0] % 18 < 6) {
					mtF[0] = 0;
				} else {
					mtF[0] = 1;
				}
				// This only sets state 0. The distance branches below still run this tick and can
				// overwrite mtAct[0].
				if (lockTn) {
					mtAct[0] = 0;
					mtP1[0] = mtP2[0] = 0;
				}

				if (dx < 40 && cact == A_ATTK1 && cdir != mtDir[0]) {
					mtAct[0] = 3;
					mtDir[0] = -cdir;
					if (roll > 35) {
						mtVx[0] = (cdir * 5);
						mtVy[0] = (-9);
					} else {
						mtVx[0] = (-cdir * 6);
						mtVy[0] = (- 9);
					}
					if (mtX[0] < mtL[0] + 40) {
						mtVx[0] = 10;
						mtDir[0] = -1;
					} else if (mtX[0] > mtR[0] - 40) {
						mtVx[0] = -10;
						mtDir[0] = 1;
					}
					mtP1[0] = mtP2[0] = 0;
					}
					else if (dx < 40 && roll < 10) {
					mtDir[0] = (cx <= mtX[0])? -1: 1;
					mtAct[0] = 5;
					mtP1[0] = mtP2[0] = mtE[0] = 0;
				}
				else if (dx < 100 && dx > 40 && roll < 1) {
					mtDir[0] = (cx <= mtX[0])? -1: 1;
					mtAct[0] = 24;
					mtP1[0] = mtP2[0] = mtE[0] = 0;
					// Dash speed is an eighth of the gap. For example, dx = 80 gives 10 px per
					// tick, or about 60 px over the 6 moving ticks.
					mtVx[0] = (abs(mtX[0] - cx) >> 3) * mtDir[0];
				}
				else if (dx > 100 && dx < 160 && roll < 30) {
					mtDir[0] = (cx <= mtX[0])? -1: 1;
					mtAct[0] = 8;
					mtP1[0] = mtP2[0] = mtE[0] = 0;
				}

				else if (dx < 20 || roll == 42) {
					mtDir[0] = -cdir;
					// Sets a retreat target 64 px away. If that target falls outside mtL/mtR, the
					// boss goes the other way instead.
					mtP2[0] = mtX[0] + (mtDir[0] << 6);
					if (mtP2[0] < mtL[0] || mtP2[0] > mtR[0]) {
						mtDir[0] = -mtDir[0];
						mtP2[0] = mtX[0] + (mtDir[0] << 6);
					}
					mtP1[0] = 0;
					mtAct[0] = 2;
					mtVx[0] = mtDir[0] << 3;
				}
				else if(dx > 160) {
					mtDir[0] = (cx <= mtX[0])? -1: 1;
					// Sets a target 128 px toward the player, clamped into mtL..mtR.
					mtP2[0] = mtX[0] + (mtDir[0] << 7);
					if (mtP2[0] < mtL[0]) {
						mtP2[0] = mtL[0];
					} else if (mtP2[0] > mtR[0]) {
						mtP2[0] = mtR[0];
					}
					mtP1[0] = 0;
					mtAct[0] = 2;
					mtVx[0] = mtDir[0] << 2;
				}
				break;

			case 2: //intermediate state between action (usually going backward after attack)
				mtP1[0] ++;
				if (mtP1[0] >= 10) {
					mtP1[0] = 0;
				}
				// mtP1 runs 0 to 9, so this gives frames 2 to 6.
				mtF[0] = (mtP1[0] >> 1) + 2;
				mtX[0] += mtVx[0];
				if (!mtSCRun) {
					if (((mtDir[0] > 0 && mtX[0] > mtP2[0])
							|| (mtDir[0] < 0 && mtX[0] < mtP2[0]))) {
						mtDir[0] = (cx > mtX[0])? 1: -1;
						mtP1[0] = mtP2[0] = 0;
						mtAct[0] = 1;
					}
				}
				break;
			case 3:			
			case 7: // dive down
				mtX[0] += mtVx[0];
				if (mtX[0] < mtL[0]) {
					mtX[0] = mtL[0];
				}
				if (mtX[0] > mtR[0]) {
					mtX[0] = mtR[0];
				}
				mtY[0] += mtVy[0];
				mtF[0] = 23;
				if (mtVx[0] > 0) {
					mtVx[0]--;
				}
				mtVy[0]++;
				// From the launch speed of -9, this reaches 0 after 9 ticks. The boss then changes
				// to falling with a downward speed of 1.
				if (mtVy[0] == 0) {
					mtAct[0] = 4;
					mtP1[0] = 0;
					mtVy[0] = 1;
				}
				break;

			case 4: // falling
				mtX[0] += mtVx[0];
				if (mtX[0] < mtL[0]) {
					mtX[0] = mtL[0];
				}
				if (mtX[0] > mtR[0]) {
					mtX[0] = mtR[0];
				}
				mtY[0] += mtVy[0];
				mtF[0] = 7;
				// Fall speed is capped at 18 px per tick.
				if (mtVy[0] < 18) {
					mtVy[0]++;
				}
				if (mtVx[0] > 0) {
					mtVx[0]--;
				}
				mtF[0] = 7;
				if (mtY[0] >= pxh) { // mwip roi khoi map
					mtAct[0] = 6;
				} else {
					if ((tileTypeAtPixel(mtX[0], mtY[0]) & 2) == 2) { // mwip cham dat
						mtAct[0] = 1;
						mtP1[0] = mtP2[0] = mtVx[0] = mtVy[0] = 0;
						mtY[0] = tileXofPixel(mtY[0]);
						startDust(-1, mtX[0] + 8, mtY[0]);
						startDust(1, mtX[0] - 8, mtY[0]);

						// doi gang vao ban than khi cham dat
						if (abs(mtX[0] - cx) < 40 && roll < 25) {
							mtDir[0] = (cx <= mtX[0])? -1: 1;
							mtAct[0] = 5;
							mtP1[0] = mtP2[0] = mtE[0] = 0;
						}

						// distance measured before this frame's movement
						if (dx < 40) {
							mtDir[0] = cdir;
							mtP2[0] = mtX[0] + (mtDir[0] * 110);
							if (mtP2[0] < mtL[0] || mtP2[0] > mtR[0]) {
								mtDir[0] = -mtDir[0];
								mtP2[0] = mtX[0] + (mtDir[0] << 6);
							}
							mtP1[0] = 0;
							mtAct[0] = 2;
							mtVx[0] = mtDir[0] * 10;
						}
					}
				}
				break;

			case 5: //attack
				mtP1[0] ++;
				// mtP2 selects the attack phase and mtP1 counts ticks within it. Each phase hands
				// over by resetting mtP1 to 1, so the next phase starts at tick 2. The order is 0,
				// 2, 3, 1, 10, then back to state 1.
				switch(mtP2[0]) {
				case 0:
					switch(mtP1[0]) {
					case 6:
						mtWp[0] = 1;
						mtF[0] = 15;
						mateAttackCloseChar(0);
						break;
					case 5:
						mtWp[0] = 1;
						mtF[0] = 15;
						break;
					// This case has no break, so the frame set by case 7 is applied as well.
					case 8:
						mtWp[0] = 2;
						mtF[0] = 16;
						mtP1[0] = 1;
						mtP2[0] = 2;
					case 7:
						mtWp[0] = 2;
						mtF[0] = 16;
						break;
					case 4:
						mtWp[0] = 0;
						mtF[0] = 14;
						break;
					case 3:
					case 2:
					case 1:
						mtWp[0] = -1;
						mtF[0] = 13;
					}
					break;

				case 1:
					switch(mtP1[0]) {
					// mtP1 is not reset here, so phase 10 continues at ticks 3 to 5.
					case 2:
						mtWp[0] = 1;
						mtF[0] = 15;
						mtP2[0] = 10;
						break;
					case 1:
						mtWp[0] = 1;
						mtF[0] = 15;
						break;
					}
					break;

				case 2:
					switch(mtP1[0]) {
					case 6:
						mtWp[0] = 6;
						mtF[0] = 20;
						mateAttackCloseChar(0);
						break;
					case 5:
						mtWp[0] = 5;
						mtF[0] = 19;
						break;
					case 7:
						mtWp[0] = 6;
						mtF[0] = 20;
						mtP1[0] = 1;
						mtP2[0] = 3;
						break;
					case 4:
						mtWp[0] = 4;
						mtF[0] = 18;
						break;
					case 3:
					case 2:
					case 1:
						mtWp[0] = 3;
						mtF[0] = 17;
						break;
					case 0:
						break;
					}
					break;

				case 3:
					switch(mtP1[0]) {
					case 2:
					case 1:
						mtWp[0] = 1;
						mtF[0] = 15;
						break;
					case 4:
						mtWp[0] = 2;
						mtF[0] = 16;
						mtP1[0] = 1;
						mtP2[0] = 1;
					case 3:
						mtWp[0] = 2;
						mtF[0] = 16;
						break;
					}
					break;

				case 10:
					switch(mtP1[0]) {
					case 4:
					case 3:
						mtWp[0] = -1;
						mtF[0] = 13;
						break;
					case 2:
						mtWp[0] = 0;
						mtF[0] = 14;
						break;
					case 1:
						mtF[0] = 16;
						mtWp[0] = 2;
						break;
					case 5:
						mtP1[0] = 0;
						mtAct[0] = 1;
						mtP2[0] = 120;
						mtWp[0] = -1;
						mtF[0] = 13;
					}
					break;
				}
				break;

			case 8: // firebomb attack
				mtP1[0] ++;

				switch (mtP1[0]) {
				default:
					break;
				case 9:
					mtP1[0] = 0;
					mtAct[0] = 1;
					break;
				case 8:
					mtF[0] = 16;
					mtP2[0] = 2;
					break;
				case 7:
					mtF[0] = 16;
					break;
				case 6:
					mtF[0] = 15;
					startFiTieu(mtX[0] + (mtDir[0] << 3), mtY[0] - 12, mtDir[0] << 3, 0, false);
					break;
				case 5:
					mtF[0] = 15;
					break;
				case 4:
					mtF[0] = 14;
					break;
				case 3:						
				case 2:
				case 1:
					mtF[0] = 13;
				}
				break;

			case 24: // dash
				// mtP2 counts dash ticks. Ticks 1 to 6 move, tick 7 resets mtP1, and ticks 8 to 14
				// attack with mtP1 1 to 7. The dash ends at tick 15, before mtP1 can reach 8.
				mtP2[0] ++;
				if (mtP2[0] < 7) {
					mtP1[0] ++;
					if (mtP1[0] >= 10) {
						mtP1[0] = 0;
					}
					mtF[0] = (mtP1[0] >> 1) + 2;
					mtX[0] += mtVx[0];
					if (abs(mtX[0] - cx) < 30) {
						if (cact == A_ATTK1 && cdir != mtDir[0]) {
							mtAct[0] = 3;
							mtDir[0] = -cdir;
							mtVx[0] = (cdir << 1);
							if (mtX[0] < mtL[0] + 30) {
								mtVx[0] = 6;
								mtDir[0] = -1;
							} else if (mtX[0] > mtR[0] - 30) {
								mtVx[0] = -6;
								mtDir[0] = 1;
							}
							mtVy[0] = (-9);
							mtP1[0] = mtP2[0] = 0;
						} else {
							// Skips the rest of the movement, so the attack starts on the next
							// tick.
							mtP2[0] = 6;
						}
					}
				} else if (mtP2[0] == 7) {
					mtP1[0] = 0;
				} else if (mtP2[0] < 15) { // attack
					mtP1[0] ++;
					switch(mtP1[0]) {
					case 6:
						mtWp[0] = 1;
						mtF[0] = 15;
						mateAttackCloseChar(0);
						break;
					case 5:
						mtWp[0] = 1;
						mtF[0] = 15;
						break;
					case 8:
						mtWp[0] = 2;
						mtF[0] = 16;
						mtP1[0] = 1;
						mtP2[0] = 2;
					case 7:
						mtWp[0] = 2;
						mtF[0] = 16;
						break;
					case 4:
						mtWp[0] = 0;
						mtF[0] = 14;
						break;
					case 3:
					case 2:
					case 1:
						mtWp[0] = -1;
						mtF[0] = 13;
						break;
					}
				} else {
					mtWp[0] = -1;
					mtAct[0] = 1;
					mtP1[0] = mtP2[0] = 0;
				}
				break;
			}
		}
	}

	public static void updateTrigger() {
		if (trigger) {
			// Each trigger row is walked step by step. triggerStep only advances after its
			// cutscene starts, and the row must hold an entry for every step reached. A type not
			// listed here stalls the trigger at that step.
			switch(triggerActivateTypes[currentTrigger][triggerStep]) {
			case 1:
				if(cx > (triggerPara1s[currentTrigger][triggerStep])) {
					startCS(triggerCSs[currentTrigger][triggerStep]);
					triggerStep++;
				}
				break;

			case 2:
				startCS(triggerCSs[currentTrigger][triggerStep]);
				triggerStep++;
				break;

			case 4:
				if(cx > cmx + gsw) {
					startCS(triggerCSs[currentTrigger][triggerStep]);
					triggerStep++;
				}
				break;

			case 5:
				if(pigBozzAct == 22) {
					startCS(triggerCSs[currentTrigger][triggerStep]);
					triggerStep++;
				}
				break;

			case 6:
				// The window is the 96 px just left of para1, and cy must match para2 exactly.
				if(cx<triggerPara1s[currentTrigger][triggerStep]
						&&cx>triggerPara1s[currentTrigger][triggerStep]-96
						&&cy==triggerPara2s[currentTrigger][triggerStep]) {
					startCS(triggerCSs[currentTrigger][triggerStep]);
					triggerStep++;
				}
				break;

			case 7:
				if (sbact == 5) {
					startCS(triggerCSs[currentTrigger][triggerStep]);
					triggerStep++;
				}
				break;

			case 8:
				if (tnHP < 10) {
					startCS(triggerCSs[currentTrigger][triggerStep]);
					triggerStep++;
				}
				break;

			case 9:
				if(smbact == 22) {
					startCS(triggerCSs[currentTrigger][triggerStep]);
					killSumoBozz=true;
					triggerStep++;
				}
				break;
			default:
				break;
			}
		} else {
			// When trigger 10 is not active, setCurrent runs once and the trigger index goes back
			// to 0.
			if (currentTrigger == 10) {
				setCurrent();
				currentTrigger=0;
			}
		}
	}

	public static void updateWaterSplash() {
		if (!lowGraphic) {
			for (int i=0;i<2; i++) {
				// A state of -1 marks an idle splash slot. An active splash rises 1 px every tick
				// and advances one frame every other tick, then goes idle after frame 2.
				if (wsState[i]!=-1) {
					wsY[i]--;
					if (GameCanvas.gameTick%2==0) {
						wsState[i]++;
						if (wsState[i] > 2) {
							wsState[i] = -1;
						} else {
							wsF[i] = wsState[i];
						}
					}
				}
			}
		}
	}

	private void updateWelcomeScr() {
		if (GameCanvas.keyPressed[2]) {
			selected--;
			if (selected < 0) {
				// The menu has 2 entries when nCount is 0 and 3 otherwise. Selection wraps at both
				// ends.
				selected = (nCount == 0)?1:2;
			}
			GameCanvas.clearKeyPressed();
		}
		if (GameCanvas.keyPressed[8]) {
			selected++;
			if (selected > ((nCount != 0)?2:1)) {
				selected = 0;
			}
			GameCanvas.clearKeyPressed();
		}
		if (GameCanvas.keyPressed[5] || GameCanvas.keyPressed[12]) {
			doSelectMenu();
			GameCanvas.clearKeyPressed();
		}

		if (GameCanvas.keyPressed[13]) {
			GameMidlet.instance.notifyDestroyed();
		}

		if (isPointerClick) {
			for (int i = 0; i < ((nCount == 0)? 2:3); i++) {
				if (py > hh - 5 + IH * i
						&& py < hh - 5 + IH * i + IH) {
					if (selected != i) {
						selected = i;
					} else {
						doSelectMenu();
					}
					isPointerClick = false;
					return;
				}
			}
		}
	}

	public static int gsskyHeight;
	public static int gsmountainY;
	public static int gshouseY;
	public static int gsgreenField1Y;
	public static int gsgreenField2Y;

	/**
	 * Steers the bat toward (cx, cy) with a speed that changes with the tick: 4 to 9 px
	 * horizontally and 2 to 5 px vertically. When the bat is level with the character on an axis,
	 * the old speed on that axis is kept. A hit or giving up both switch it to act 2, heading back
	 * toward mobR1.
	 */
	private static void updateYellowBatAttack(final int mobIndex) {
		if (mobX[mobIndex] < cx) {
			mobR3[mobIndex] = (GameCanvas.gameTick % 6) + 4;
		} else if (mobX[mobIndex] > cx) {
			mobR3[mobIndex] = -(4 + (GameCanvas.gameTick % 6));
		}

		if (mobY[mobIndex] < cy) {
			mobR4[mobIndex] = (GameCanvas.gameTick % 4) + 2;
		} else if (mobY[mobIndex] > cy) {
			mobR4[mobIndex] = -(2 + (GameCanvas.gameTick % 4));
		}
		mobX[mobIndex] += mobR3[mobIndex];
		mobY[mobIndex] += mobR4[mobIndex];

		if ((GameCanvas.gameTick % 2) == 0) {
			mobF[mobIndex]++;
			if (mobF[mobIndex] > 1) {
				mobF[mobIndex] = 0;
			}
		}

		// Contact is tested after the move, so the new position counts; both axes must be under 5
		// px.
		if ((abs(mobX[mobIndex] - cx) < 5) && (abs(mobY[mobIndex] - cy) < 5)) {
			// Knockback goes opposite to the character's facing.
			injureChar(mobAttkDam[mobIndex], -cdir);
			mobAct[mobIndex] = MA_WALK;
			mobP1[mobIndex] = 0;
			mobDir[mobIndex] = (mobX[mobIndex] > mobR1[mobIndex]) ? -1 : 1;
			mobR3[mobIndex] = mobDir[mobIndex] * ((GameCanvas.gameTick % 4) + 1);
			mobAttackTime[mobIndex] = 10;
		}
		// too far from the character: give up the attack
		if ((abs(mobX[mobIndex] - cx) > 130) || (abs(mobY[mobIndex] - cy) > 130)) {
			mobAct[mobIndex] = MA_WALK;
			mobP1[mobIndex] = 0;
			mobR3[mobIndex] = mobR4[mobIndex] = 0;
			mobDir[mobIndex] = (mobX[mobIndex] > mobR1[mobIndex]) ? -1 : 1;

			mobR3[mobIndex] = mobDir[mobIndex] * ((GameCanvas.gameTick % 4) + 1);
			mobAttackTime[mobIndex] = 0;
		}
	}

	/**
	 * Recoils against its last velocity at 1/8 speed via >>3. For example mobR3 = 9 moves it 1 px
	 * back, 4 moves 0 and -4 moves +1, since the shift rounds down. After 5 ticks it returns to
	 * act 2 at speed 8 toward mobR1.
	 */
	private static void updateYellowBatInjure(final int mobIndex) {
		mobP1[mobIndex]++;
		mobX[mobIndex] -= (mobR3[mobIndex] >> 3);
		mobY[mobIndex] -= (mobR4[mobIndex] >> 3);
		// A zero velocity becomes 2 so later recoil ticks are not all zero.
		if (mobR3[mobIndex] == 0) {
			mobR3[mobIndex] = 2;
		}
		if (mobR4[mobIndex] == 0) {
			mobR4[mobIndex] = 2;
		}
		if (mobP1[mobIndex] == 5) {
			mobAct[mobIndex] = MA_WALK;
			mobP1[mobIndex] = 0;
			mobDir[mobIndex] = (mobX[mobIndex] > mobR1[mobIndex]) ? -1 : 1;
			mobR3[mobIndex] = mobDir[mobIndex] << 3;
			mobAttackTime[mobIndex] = 0;
		}
	}

	/**
	 * Patrols within 100 px of mobR1 and drifts back within 20 px of mobR2. The 12 px bob is +12
	 * when the frame goes to 1 and -12 when it wraps to 0, so it nets to zero.
	 */
	private static void updateYellowBatWalk(final int mobIndex) {
		mobX[mobIndex] += mobR3[mobIndex];
		if ((mobX[mobIndex] - mobR1[mobIndex]) > 100) {
			mobDir[mobIndex] = -1;
			mobR3[mobIndex] = mobDir[mobIndex] * ((GameCanvas.gameTick % 4) + 1);
			// Steps 4 px back inside the bound so the next tick does not flip direction again.
			mobX[mobIndex] += (mobDir[mobIndex] << 2);
		} else if ((mobX[mobIndex] - mobR1[mobIndex]) < -100) {
			mobDir[mobIndex] = 1;
			mobR3[mobIndex] = mobDir[mobIndex] * ((GameCanvas.gameTick % 4) + 1);
			mobX[mobIndex] += (mobDir[mobIndex] << 2);
		}
		if ((mobY[mobIndex] - mobR2[mobIndex]) > 20) {
			mobR4[mobIndex] = -((GameCanvas.gameTick % 4) + 1);
		} else if ((mobY[mobIndex] - mobR2[mobIndex]) < -20) {
			mobR4[mobIndex] = (GameCanvas.gameTick % 4) + 1;
		} else {
			mobR4[mobIndex] = 0;
		}
		mobY[mobIndex] += mobR4[mobIndex];
		if ((GameCanvas.gameTick % 2) == 0) {
			mobF[mobIndex]++;
			if (mobF[mobIndex] > 1) {
				mobF[mobIndex] = 0;
				mobY[mobIndex] -= 12;
			} else {
				mobY[mobIndex] += 12;
			}
		}
		mobAttackChar(mobIndex);
	}

	/**
	 * A 12-tick lunge: 2 px per tick forward for ticks 1 to 7, then back for ticks 8 to 12, a net
	 * 4 px in mobDir. Damage lands only on tick 4 and only if mobY equals cy exactly. Afterwards a
	 * cooldown of 25 is set.
	 */
	private static void updateZoombieAttack(final int mobIndex) {
		mobP1[mobIndex]++;
		if ((mobP1[mobIndex] == 4) && (mobY[mobIndex] == cy)) {
			injureChar(mobAttkDam[mobIndex], mobDir[mobIndex]);
		}
		if (mobP1[mobIndex] < 8) {
			mobX[mobIndex] += (mobDir[mobIndex] << 1);
			mobF[mobIndex] = 3;
		} else {
			mobF[mobIndex] = 0;
			mobX[mobIndex] -= (mobDir[mobIndex] << 1);
		}
		if (mobP1[mobIndex] == 12) {
			mobAct[mobIndex] = MA_STANDWAIT;
			mobP1[mobIndex] = 0;
			mobAttackTime[mobIndex] = 25;
		}
	}

	/**
	 * Pushed back 1 px per tick for 6 ticks, then snapped to its spawn Y and moved 8 px forward.
	 */
	private static void updateZoombieInjure(final int mobIndex) {
		mobX[mobIndex] -= mobDir[mobIndex];
		mobF[mobIndex] = 2;
		mobP1[mobIndex]++;
		if (mobP1[mobIndex] == 6) {
			mobY[mobIndex] = mobSpawnY[mobTypeIndex[mobIndex]][mobPlace[mobIndex]];
			mobAct[mobIndex] = MA_ATTACK;
			mobP1[mobIndex] = 0;
			mobX[mobIndex] += (mobDir[mobIndex] << 3);
		}
	}

	/**
	 * The frame advances every 4 ticks. The step size mobP1 is 1 only for the 4 ticks after the
	 * frame wraps to 0, so it moves 1 px per tick on 4 of every 8 ticks between mobR1 and mobR2.
	 */
	private static void updateZoombieWalk(final int mobIndex) {
		if ((GameCanvas.gameTick % 4) == 0) {
			mobF[mobIndex]++;
			mobP1[mobIndex] = 0;
			if (mobF[mobIndex] > 1) {
				mobF[mobIndex] = 0;
				mobP1[mobIndex] = 1;
			}
		}
		mobX[mobIndex] += mobP1[mobIndex] * mobDir[mobIndex];
		if (mobX[mobIndex] > mobR2[mobIndex]) {
			mobDir[mobIndex] = -1;
		} else if (mobX[mobIndex] < mobR1[mobIndex]) {
			mobDir[mobIndex] = 1;
		}
		mobAttackChar(mobIndex);
		if ((GameCanvas.gameTick % 9) == 0) {
			mobAttackGirl(mobIndex);
		}
	}

	private static void vibrateCamera() {
		if (cxaya) {
			currentCmVibrate = 0;
		}
	}

	/**
	 * The purchase id is used directly as the weapon level and saved at once.
	 */
	public void consumePurchase(int sku1) {
		GameCanvas.test = "consumePurchase: " + sku1;
		bsselected = sku1;
		cwplv = sku1;
		loadNewWeapon();
		saveGameState();
	}

	public void keyPressed(int key) {
		Out.printLine("keyPressed: " + key + "  #");
		// '#' submits the typed cheat code
		if (key == '#') {
			// '#' is handled before the digit append, so the buffer is always empty after it.
			if (currentCheatString.equals("1984")) {
				canStrongJump = canDoubleJump = canInvisible = canUnderground = canUnderwater = canUseBike = canUseFiTieu = canWaterRun = canXaya = canTripleJump = true;
				startNotify("Learned All Skill");
			} else if (currentCheatString.equals("30538")) {
				cMP = cmaxMP = cHP = cmaxHP = 500000;
				startNotify("Unlimit HP MP");
			} else if (currentCheatString.equals("38305")) {
				cdam = 10000;
				startNotify("Unlimit Damage");
			} else if (currentCheatString.equals("1982")) {
				addExp(100000);
			} else if (currentCheatString.equals("1983")) {
				totalMoney += 50000;
				startNotify("Money+=50000");
			} else if (currentCheatString.equals("12456")) {
				Out.printLine("cheatRegCode");
			} else if (currentCheatString.equals("99999")) {
				sendSMS(getID(), "", 0);
				scr = 13;
			} else if (currentCheatString.equals("1981")) {
				// Unlocks indices 0 to 18, so mapAvailable needs at least 19 entries.
				for (int i = 0; i < 19; i++) {
					mapAvailable[i] = true;
				}
				startNotify("Unlock all map!");
			} else if (currentCheatString.equals("8463")) {
				// Shown unpadded, for example t = 3725 gives "1:2:5".
				int t = playtime + (int) ((GameCanvas.getTime() - starttime) / 1000l);
				startNotify((t / 3600) + ":" + ((t % 3600) / 60) + ":" + (t % 60));
			}
			paintCmdBar = true;
			currentCheatString = "";
		}
		if (key >= '0' && key <= '9') {
			currentCheatString += (char) key;
			// An 11th digit discards the whole buffer.
			if (currentCheatString.length() > 10) {
				currentCheatString = "";
			}
		}
		if (cutScreen) {
			if (key != -5) {
			}
		}
	}

	@Override
	public void paint(final mGraphics g) {
		// An exception while painting is printed and that frame is dropped.
		try {
			// Screens 1 and 6 share the game painter, 11 and 12 the help painter.
			switch (scr) {
			case 1:
				paintGameScr(g);
				break;
			case 2:
				paintLoadScr(g);
				break;
			case 3:
				paintMenuScr(g);
				break;
			case 4:
				paintSplashScr(g);
				break;
			case 5:
				paintPauseScr(g);
				break;
			case 6:
				paintGameScr(g);
				break;
			case 7:
				paintMsgScr(g);
				break;
			case 8:
				paintItemScr(g);
				break;
			case 9:
				paintBuyScr(g);
				break;
			case 10:
				paintMus(g);
				break;
			case 11:
				paintHelpScr(g);
				break;
			case 12:
				paintHelpScr(g);
				break;
			case 13:
				paintReg(g);
				break;
			case 19:
				paintLanguage(g);
				break;
			default:
				break;
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	protected void paintReg(mGraphics g) {
		g.setColor(0xeaeaea);
		g.fillRect(0, 0, w, h, false);
		g.setColor(0xb3e150);
		g.fillRect(0, 0, w, IH, false);
		g.fillRect(0, h - IH, w, IH, false);
		g.setColor(0xffffff);
		mFont.fontBigBorder.drawString(g, "Ninja School", hw, 3, 2, false);
		// scrr 3 and unknown values draw only the header bars and title.
		switch (scrr) {
		case 0:
			paintWelcome(g);
			break;
		case 1:
			paintWaitScr(g);
			break;
		case 2:
			paintSMSNotify(g);
			break;
		case 4:
			paintCodeScr(g);
			break;
		case 5:
			paintSMSOKScr(g);
			break;
		case 6:
			paintSmSfailScr(g);
			break;
		case 7:
			paintStartGame(g);
			break;
		case 8:
			paintBlueRequire(g);
			break;
		default:
			break;
		}
	}

	protected void pointerDragged(int x, int y) {
		px = x;
		py = y;
	}

	protected void pointerPressed(int x, int y) {
		isPointerDown = true;
		px = x;
		py = y;
	}

	/**
	 * A release sets both the click and release flags; nothing here clears them.
	 */
	protected void pointerReleased(int x, int y) {
		isPointerDown = false;
		isPointerClick = true;
		isPointerRelease = true;
		px = x;
		py = y;
	}

	/**
	 * Loads the level in a fixed order and raises loadPercent for the load screen. It can block
	 * the thread for about 10 s in the wait below.
	 */
	public void runMidlet() {
		Out.printLine("runMidlet");
		loadPercent = 30;
		loadPredefineTrigger(level);
		loadTilemap(level);
		loadHouse(level);
		loadInstruction(level);

		loadPercent = 50;
		loadNPC(level);
		loadChar(level);
		loadGirl(level);
		loadMate(level);
		loadDog(level);

		loadPercent = 65;
		loadMob(level);
		loadPercent = 70;
		loadNj(level);
		loadPigBozz(level);
		loadSeaBozz(level);
		loadSumoBozz(level);
		loadTnBozz(level);
		loadPercent = 75;
		loadDiamond(level);
		loadBK();
		loadPotion();
		loadPercent = 78;
		loadBox(level);
		loadBike(level);

		loadPercent = 80;
		loadDust();
		loadWaterSplash();

		loadPercent = 82;
		loadSplash();
		loadFlyText();
		loadFiTieu();
		loadPercent = 85;
		loadArrow(level);
		loadBall();
		loadLight();

		loadPercent = 87;
		loadArrowHelp();
		loadCamera();
		loadCmdBar();

		loadPercent = 95;
		// bgID indexes this two-entry table, so it must be 0 or 1.
		final int[] bgSkyColors = { 0xFF3A7CE1, 0xFF00001A };
		skyColor = bgSkyColors[bgID];

		if (!lowGraphic) {
			// Images are loaded once and kept for later levels. A name joins i and bgID, for
			// example i = 2, bgID = 1 gives "/bg21.png".
			if (imgBG == null) {
				imgBG = new Image[4];
				for (int i = 0; i < 4; i++) {
					imgBG[i] = GameCanvas.loadImage("/bg" + i + bgID + ".png");
				}
			}
			if (imgCloud == null) {
				imgCloud = GameCanvas.loadImageX("/cl" + bgID + ".png");
			}
			if (imgSun == null) {
				imgSun = GameCanvas.loadImageX("/sun" + bgID + ".png");
			}
		}
		paintBG = false;
		// Layers stack up from the bottom gsh: field 1, field 2, then the house; the mountain sits
		// 10 px above field 2.
		if (level != 0 && !lowGraphic) {
			paintBG = true;
			gsskyHeight = gsh - (mGraphics.getImageHeight(imgBG[0]) + mGraphics.getImageHeight(imgBG[1])
					+ mGraphics.getImageHeight(imgBG[2])) + 11;
			gsgreenField1Y = gsh - mGraphics.getImageHeight(imgBG[0]);
			gsgreenField2Y = gsgreenField1Y - mGraphics.getImageHeight(imgBG[1]);
			gshouseY = gsgreenField2Y - mGraphics.getImageHeight(imgBG[2]);
			gsmountainY = gsgreenField2Y - mGraphics.getImageHeight(imgBG[3]) - 10;

		}
		// Shifts layers down so field 2 starts no higher than 2/3 of gsh. For example gsh = 320
		// and gsgreenField2Y = 150 give 213 - 150 = 63.
		int changeSkyHeight = (gsh * 2 / 3 - gsgreenField2Y);
		if (changeSkyHeight < 0) {
			changeSkyHeight = 0;
		}
		// Only levels 0 to 18 are recorded as available.
		if (level < 19) {
			mapAvailable[level] = true;
		}
		gsskyHeight = gsskyHeight + changeSkyHeight;
		gsgreenField1Y = gsgreenField1Y + changeSkyHeight;
		gsgreenField2Y = gsgreenField2Y + changeSkyHeight;
		gshouseY = gshouseY + changeSkyHeight;
		gsmountainY = gsmountainY + changeSkyHeight;
		sunX = gsw * 3 / 4;
		sunY = (gsskyHeight / 3);
		cloudX = new int[2];
		cloudY = new int[2];
		cloudX[0] = gsw / 3;
		cloudY[0] = (gsskyHeight / 2) - 8;
		cloudX[1] = gsw * 2 / 3;
		cloudY[1] = (gsskyHeight / 2) + 8;
		paintCmdBar = true;
		cmd1 = "Menu";
		cmd2 = " ";
		mobNotRespawn = false;

		loadTrigger(level);

		loadPercent = 100;
		if (first) {
			first = false;
			initializeFirstTimeData();
		}
		GameCanvas.clearKeyPressed();
		GameCanvas.clearKeyHold();
		System.out.println("LOAD GAME RMS = " + GameMidlet.isLoadGameFromRMS + "   " + GameMidlet.isSaveGameToRMS);
		// Loading a save wins over saving; each flag is reset after use.
		if (GameMidlet.isLoadGameFromRMS) {
			loadGameState();
			GameMidlet.isLoadGameFromRMS = false;
		} else if (GameMidlet.isSaveGameToRMS) {
			saveGameState();
			GameMidlet.isSaveGameToRMS = false;
		}
		switch (level) {
		case 0:
		case 1:
		case 2:
			GameMidlet.loadMuzic(1);
			break;
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
			GameMidlet.loadMuzic(2);
			break;
		default:
			if (level == 95 || level == 96 || level == 97) {

				GameMidlet.loadMuzic(4);
			} else {
				if (level == 99)
					GameMidlet.loadMuzic(0);
				else
					GameMidlet.loadMuzic(3);

			}
			break;
		}
		GameMidlet.playMuzik();
		// Every 5th count clears isQC and calls click(), so the loop below waits on it.
		if (demLoadmap >= 5) {
			demLoadmap = 0;
			isQC = false;
			click();
		}
		// wait until isQC is set, at most 250 * 40 ms
		int dem = 0;
		while (!isQC) {
			dem++;
			if (dem >= 250) {
				isQC = true;
			}
			try {
				Thread.sleep(40);
			} catch (Exception e) {
			}
		}
		// The next screen is entered only after loading finishes.
		scr = GameMidlet.nextScr;

	}

	public void start() {
		// alternate the stored background id on every start
		GameMidlet.bgID = CRes.loadRMSBG();
		CRes.saveRMSBG(GameMidlet.bgID == 0 ? 1 : 0);

		// Screen 13 is shown while the splash loads, then screen 4.
		scr = 13;

		loadSplashScr();

		scr = 4;
		isReg = true;
	}

	@Override
	public void update() {
		// The first update forces registration page 8, overriding the screen set in start().
		if (!bRun) {
			bRun = true;
			scr = 13;
			scrr = 8;
		}

		switch (scr) {
		case 1:
			updateGameScr();
			break;
		case 2:
			updateLoadScr();
			break;
		case 3:
			updateMenuScr();
			break;
		case 4:
			updateSplashScr();
			break;
		case 5:
			updatePauseScr();
			break;
		case 6:
			updateMapScr();
			break;
		case 7:
			updateMsgScr();
			break;
		case 8:
			updateItemScr();
			break;
		case 9:
			updateBuyScr();
			break;
		case 10:
			updateMus();
			break;
		case 11:
			updateHelpScr();
			break;
		case 12:
			updateHelpScr();
			break;
		case 13:
			updateReg();
			break;
		case 19:
			updateLanguage();
			break;
		default:
			break;
		}
	}

    
	@Override
	public void  updateKey()
    {
    	
    
    	
    	  switch(scr)
    	    {
    	    case 7: // '\007'
    	    	updateKeyMsgScr();
    	        break;

    	    case 8: // '\b'
    	    	updateKeyItemScr();
    	        break;

    	    case 9: // '\t'
    	    	updateKeyBuyScr();
    	        break;

    	    case 0: // '\0'
    	    case 2: // '\002'
    	    case 3: // '\003'
    	    case 4: // '\004'
    	    case 5: // '\005'
    	    case 6: // '\006'
    	    default:
    	        break;
    	    }
    	    // The stick is not read while a cutscene, dialog, popup or menu is up.
    	    if(!cutScreen && GameCanvas.currentDialog == null && GameCanvas.currentPopup == null && GameCanvas.menu == null)
    	    {
    	    	updateKeyAnalog();
    	    }
    	    // Each button claims a pointer index on press, and releases it on release. Clearing
    	    // isPointerClick keeps later handlers from seeing the same press.
    	    for(int i = 0; i<GameCanvas.isPointerClick.length; i++)
			{
    	    	if(GameCanvas.isPointerClick[i]){
    	    		// The stick accepts presses up to 7 beyond its drawn radius.
    	    		if(!cutScreen && GameCanvas.currentDialog == null && GameCanvas.currentPopup == null && GameCanvas.menu == null && GMath.distance(GameCanvas.px[i], GameCanvas.py[i], xAnalog, yAnalog) <= wAnalog / 2 + 7)
                    {
                    	iTouchAnalog = i;
                    	GameCanvas.isPointerClick[i] = false;
                    }
                    // Fire triggers on press, not release, within 24 of the button centre.
                    if(GMath.distance(GameCanvas.px[i], GameCanvas.py[i], xFire, yFire) <= 24)
                    {
                        iFire = i;
                        GameCanvas.isPointerClick[i] = false;
                        indexTouchFire = 1;
                        doFire();
                    }
                    if(canXaya&&isGong && GameCanvas.isPoint(xbienhinh - 15, ybienhinh - 15, 30, 30, i))
                    {
                        iGong = i;
                        GameCanvas.isPointerClick[i] = false;
                        doGong();
                    }
                    if(canInvisible && GameCanvas.isPoint(xtanhinh - 15, ytanhinh - 15, 30, 30, i))
                    {
                        GameCanvas.isPointerClick[i] = false;
                        cInvisible = !cInvisible;
                    }
                    if(canUseFiTieu && GameCanvas.isPoint(xdoichieu - 15, ydoichieu - 15, 30, 30, i))
                    {
                        GameCanvas.isPointerClick[i] = false;
                        if(cwpt == 0)
                        {
                            if(canUseFiTieu)
                                cwpt = 1;
                        } else
                        {
                            cwpt = 0;
                        }
                    }
                    if(GameCanvas.isPoint(xMenu - 15, yMenu - 15, 30, 30, i))
                    {
                        iMenu = i;
                        indexMenu = 1;
                        GameCanvas.isPointerClick[i] = false;
                    }
                    // While a dialog is showing, a press anywhere is consumed as a continue tap
                    // and stops movement.
                    if(showDlg)
                    {
                        GameCanvas.isPointerClick[i] = false;
                        iContinue = i;
                        indexContinue = 1;
                        resetMove();
                    }
			    }
    	    	if(iGong == i && GameCanvas.isPointerJustRelease[i])
                {
                    GameCanvas.isPointerJustRelease[i] = false;
                    iGong = -1;
                }
                if(iMenu == i)
                {
                    // The menu opens only if the pointer is still inside the button at release.
                    // Sliding off cancels it.
                    if(indexMenu == 1 && !GameCanvas.isPoint(xMenu - 15, yMenu - 15, 30, 30, i))
                        indexMenu = 0;
                    if(GameCanvas.isPointerJustRelease[i])
                    {
                        GameCanvas.isPointerJustRelease[i] = false;
                        iMenu = -1;
                        if(indexMenu == 1)
                        {
                        	loadPauseScr();
                            indexMenu = 0;
                        }
                    }
                }
                if(iContinue == i && GameCanvas.isPointerJustRelease[i])
                {
                    GameCanvas.isPointerJustRelease[i] = false;
                    iContinue = -1;
                    // Only a short tap advances the dialog: the pointer must have moved less than
                    // 20 on both dx and dy.
                    if(indexContinue == 1 && GameCanvas.dx(i) < 20 && GameCanvas.dy(i) < 20)
                    {
                    	 nextDlgStep();
                         // The dialog closes only when the step count lands exactly on
                         // nStepToShow.
                         if(currentDlgStep == nStepToShow)
                         {
                             showDlg = false;
                             csWait = false;
                             MapScr.doEndDlgForChar();
                         }
                    }
                    indexContinue = 0;
                }
                if(iFire == i)
                {
                    // Sliding off the fire button only clears its highlight; the pointer stays
                    // owned until release.
                    if(GameCanvas.isPointerDown[i] && GMath.distance(GameCanvas.px[i], GameCanvas.py[i], xFire, yFire) > 24)
                        indexTouchFire = 0;
                    if(GameCanvas.isPointerJustRelease[i])
                    {
                        GameCanvas.isPointerJustRelease[i] = false;
                        iFire = -1;
                        indexTouchFire = 0;
                    }
                }
                if(iTouchAnalog == i)
                {
                    if(GameCanvas.isPointerDown[i])
                    {
                        // The y difference is negated because screen y grows downward, so angle 90
                        // means the finger is above the stick centre.
                        int angle = CRes.angle(GameCanvas.px[i] - xAnalog, -(GameCanvas.py[i] - yAnalog));
                        int dis = GMath.distance(GameCanvas.px[i], GameCanvas.py[i], xAnalog, yAnalog);
                        // At 60 or more from the centre, neither the knob nor the movement is
                        // updated, so the previous move keeps going.
                        if(dis < 60)
                        {
                            // The shift by 10 divides by 1024, so CRes.cos and CRes.sin are treated
                            // as fixed point with 1024 as one. For example, dis 40 at angle 0
                            // gives 40*1024>>10 = 40 pixels right of the centre.
                            int tempx = CRes.cos(CRes.fixangle(angle)) * dis >> 10;
                            int tempy = (-dis * CRes.sin(CRes.fixangle(angle))) >> 10;
                            xTouchAnalog = xAnalog + tempx;
                            yTouchAnalog = yAnalog + tempy;
                            // Angles above 338 or at most 23 wrap around 0 and all map to moving
                            // right. The remaining wedges are split below into left, jump, down,
                            // jump-right and jump-left.
                            if(angle <= 338 && angle > 23)
                            {
                                if(angle <= 225 && angle > 158)
                                {
                                    moveLeft();
                                } else
                                if(angle <= 113 && angle > 68)
                                {
                                    moveJump();
                                } else
                                if(angle <= 315 && angle > 225)
                                {
                                    moveDown();
                                } else
                                if(angle <= 68 && angle > 23)
                                {
                                	moveJumpRight();
                                } else
                                if(angle > 113 && angle <= 158)
                                {
                                	moveJumpLeft();
                                }
                            } else
                            {
                            	moveRight();
                            }
                        }
                    }
                    if(GameCanvas.isPointerJustRelease[i])
                    {
                        GameCanvas.isPointerJustRelease[i] = false;
                        resetMove();
                    }
                }
			}
    	    
    	   
    }
}
