package screen;

import javax.microedition.lcdui.Image;

/**
 * Holds the game's shared constants and state as static fields, so every screen reads and writes
 * the same single copy. The field me holds a reference to an instance.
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
	public static String cmd1, cmd2;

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
	public static final int T_WATERFLOW = 64;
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
	public static int cmx, cmtoX, cmy, cmtoY, cmxLim, cmyLim, cmvx,
			cmvy;
	public static int bkX, bkY, bkState, lightX, lightY, gshd6, gshouseY,
			gssh, gssw, gssx, gssy, gsskyHeight, gshd3, gspwx, gspwy,
			gsw3d4, gsh3d4, gsw2d3, gsh2d3, gswd6, gsgreenField2Y,
			gswd3, gsgreenField1Y, gshh, gssxe, gssye,
			gsmountainY, lightState, gscmdBarY, ghw, ghh;
	private static int bx;
	public static boolean endMusScr;
	public static boolean isGong;

	public static int ch, cw;
	public static int cx;
	public static int cy;
	public static int cvx;
	public static int cvy;
	public static int dogX;
	public static int dogY;
	public static int mateInRange;

	public static int leftMap, downMap, cspwx,
			cspwy, leftX, leftY, downX, downY, chh,
			chw;
	/**
	 * Each cell is a signed byte, so any value read from it lies in -128..127.
	 */
	public static byte[] map;

	public static int dogDir, dogL, dogR;
	public static int helpX, helpY, helpF, helpOfNPC;
	public static int[] bX, bY, bVx, bVy, bDam, bState;
	/**
	 * String[] dlgChainInfo[] declares a two-dimensional array, the same as String[][]. A bracket
	 * written after the name adds a dimension to the type.
	 */
	public static String[] dlgChainInfo[];
	public static boolean isReg;
	public static int m_bcount, cf, lvPosX;
	public static int[] m_bx, m_by, m_bvx, m_bvy, m_bact, m_bif, m_bdirLeftRight;
	public static int expBarW;

	public static int[] m_bdirUpDown;
	public static int ccurrentAttack, cdir, cspeed, cact;
	public static int[] m_biAct, m_bidir, m_bix, m_biy, m_biVy;
	public static int m_biCount;
	public static String[] instruction;
	static boolean isMoto;
	public static boolean ginrange;
	public static boolean isSeaBozz,isPigBozz;
	public static int csCurrent;
	public static boolean killSumoBozz;
	public static boolean isSumoBozz;
	public static int hpBarY, hpBarW,
			hpBarH, hpBarX;
	private static int indexMenu;
	public static int fiTieuCount, mobAttackTime[];
	public static int mobAttkRangeX[], mobAttkRangeY[], mobBounty[], mobAttkDam[];
	public static int bCount, cHP, cmaxHP, level, cexp, mobAct[];
	public static int fiTieuX[], fiTieuY[], fiTieuVx[], fiTieuVy[], fiTieuF[],
			fiTieuState[];
	public static int csTextY, hButton, hMsgdlg, menuTextY, menuTextRunY,
			isxL, isselected;
	public static int helpDelta, ccomboCount;
	private static int hPopup, indexMsgCmd_1,
			indexMsgCmd_2;
	private static int indexTouchFire, indexItemScrClose, indexItemscrOK,
			indexItemScr;
	private static byte indexContinue;
	static int bsborderIndex, bstyle, bsxL, bsyL, bsselectedRow;
	static Image bsimgWPT[];
	public static int cuwspeed, guwspeed;
	static int bsselected;
	public static boolean csShowText, csWait, isDog;
	public static int[][] csActs, csParas;
	public static int[] iX, iY, iW;
	public static int gwspeed, cwspeed, cbspeed;
	public static int iCount;

	public static int[] dmValue, dmX, dmY, dmVx, dmVy, dmF, dmP1, dmP2, dmFType,
			dmStat;
	public static int dmCount;
	public static int currentDlgStep;

	private static int indexShopItemOk;
	private static int indexShopItemClose;
	public static Image img;
	private static Image imgTouchArrow[][];
	private static int indexTouchArrow[];
	public static Image imgBGTouch;
	private static Image imgTouchArrowSub[][];
	private static int indexTouchArrowSub[];
	public static Image imgIconMana;
	public static Image imgIconHP;
	public static Image imgBgIconHP[];
	private static int indexIconHP;
	private static int indexIconMana;
	public static Image imgB;
	public static Image imgTitleItem;
	public static int dx;
	public static Image[] imgTouchFire;
	public static Image imgBgAvatar;

	public static Image imgDlg;
	public static Image imgPopup, imgPopupSub;
	public static Image imgBgTitleShop;
	private static Image imgCellShop[];
	public static Image imgBgHP[];
	public static Image imgBox;
	public static Image imgM;
	public static Image imgCloud;

	public static Image imgLogo;
	public static Image[] imgSplash;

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
	public static int[] dustState;
	public static int[] dustX;
	public static int[] dustY;
	public static Image[] imgFiTieu;
	public static boolean cnextAttack, cxaya, cInvisible;

	public static Image imgNJBody[][], imgNJLeg[], imgNPC[][], imgHead[],
			imgGBody[], imgGHead[], imgGLeg[], imgWeapon[], imgCmdBar[],
			imgBody[], imgLeg[], imgHeadXaya[], imgLight[];

	public static Image imgWS[], imgWeaponType[], imgBike[], imgArrowHelp[],
			imgSumobozz[], imgSeabozz[];
	public static Image imgPigBozz[];

	public static boolean imgBodyWantLoad[];
	public static Image imgDiamond[], imgMob[][][], imgMateHead[][],
			imgArrow[][], imgHP[], imgMana[], imgDog[], imgTitleShop,
			imgTitle;
	public static Image[] imgBG, imgRope, imgHouse, imgButton, imgPortion;
	public static Image imgLeaf, imgIconDoiChieu,imgIconBienHinh,imgIconFire, imgIconTanHinh;
	public static Image imgWaterfall;
	public static Image imgSun;
	public static Image imgBK;

	public static Image imgWaterflow;

	public static int cdamFi, gdamFi, cwplv, gdam;

	public static int arrowCount;
	public static int[] arrowX, arrowY, arrowVx, arrowDam, arrowState, arrowType;

	public static int cBonusSpeed, gBonusSpeed; 
	public static int ccurrentQuest, ccurrentQuestP1, ccurrentQuestBKMobType,
			ccurrentQuestBKPercent;
	public static boolean ccurrentQuestBKPick; 

	public static int logoF;
	public static boolean isAttackGirl[];

	public static int gforceRun;
	public static boolean killedTnBozz;
	public static boolean killedSeaBoss;
	public static boolean isTnBozz;
	public static boolean lockTn;

	public static int cwp, cwpt;

	// character, girl and mate data
	public static int[][][] CharInfo, GirlInfo, MateInfo;
	public static int cMP, cmaxMP, cdam, clevel, ch14, cw14, cp1, cp2, cp3;
	public static int gx, gy, gvx, gvy, gw, gh, gw14, gh14, gact, gf, gdir,
			gcurrentAttack, gwp, gwpt, gp1, gp2, gp3, girlHPBarY;
	public static int gsw, gsh, gshw;
	public static int[] cloudX, cloudY;
	public static int houseCount;
	public static int[] houseX, houseY, houseH, houseHW, houseType;
	public static int[] flyTextX, flyTextY, flyTextDx, flyTextDy, flyTextState,
			flyTextColor;
	public static String[] flyTextString;
	public static int[][] csCheckPoints, cscmPoints;
	public static int csFixedTextY, csPadH, csPadMaxH;
	public static int dlgActionType;
	public static int cmdBarX, cmdBarY, cmdBarW, cmdBarH, cmdBarLeftW,
			cmdBarRightW, cmdBarCenterW, cmdx, cmdy;
	public static boolean bigPanel;
	public static int isborderIndex, isyL;
	public static int IH;
	private static int dbx, dfx, fx;
	private static int hShopItem;
	static int h, hh, hw, hd3, hd6, h2d3, h3d4;

}
