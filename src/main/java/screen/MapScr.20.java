package screen;
import lib.Out;
import lib.Rms;
import lib2.mFont;

import lib3.CRes;

import main.GameCanvas;

import model.CText;

import popup.MapPopup;

public class MapScr extends MyScreen
{
  public static final String[] productIds;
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
  public static int gshh;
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
  public static boolean killSumoBozz;
  public static boolean killedSeaBoss;
  public static boolean killedTnBozz;
  public static int level;
  public static int[] m_bact;
  public static int m_bcount;
  public static int[] m_bdirLeftRight;
  public static int[] m_bdirUpDown;
  public static int[] m_biAct;
  public static int m_biCount;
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
  public static String msgcmd1;
  public static String msgcmd2;
  public static int msgdlgType;
  public static String[] msginfo;
  public static int msgtem;
  public static int msgyL;
  public static boolean mtLockRun;
  public static int npcInRange;
  public static int pigBozzHP;
  public static int playtime;
  public static int sbHP;
  public static int smbHP;
  public static int smbact;
  public static long starttime;
  public static int tmw;
  public static int tnHP;
  public static int totalMoney;
  public static boolean trigger;
  public static int triggerStep;
  public static boolean tutorial;
  public static int[] type;
  private static int wDialog;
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
  public static int size;
  public static int[] isitemCount;
  public static final int[] mapPrice;
  public static boolean[] mapAvailable;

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
      int t = 16777215;
      for (int i = s; i <= e; i++) t += mapPrice[i];
      // Multiplying before dividing rounds down only once. The sum must stay below
      // Integer.MAX_VALUE / 2, or t * 2 overflows.
      t = t * 2 / 3;
      // Keeps the same price that appears in the text.
      msgtem = t;
      setString(CText.setMessage[2] + t + CText.setMessage[3] + t + CText.setMessage[4]);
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
}
