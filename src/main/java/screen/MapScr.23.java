package screen;

import javax.microedition.lcdui.Image;
import lib.mSystem;
import lib2.mFont;

import main.GameCanvas;
import main.GameMidlet;

import model.CText;

/**
 * Map gameplay state held entirely in static fields: camera, character, girl companion, shop,
 * scripted cut screens and the script step interpreter.
 */
public class MapScr extends MyScreen{
    public static int level;
    public static boolean isCompleteGame;
    public static int tmh;
    public static int size;
    public static int cact;
    public static int clevel;
    public static int cx ;
    public static int cy;
    public static int cmvx;
    public static int cmvy;
    public static int smbx;
    public static int smby;
    public static int cvy;
    public static int gact;
    public static int gdir;
    public static int gx ;
    public static int gy;
    public static int gvx;
    public static int gforceRun;
    public static int girlMap;
    public static boolean followChar;
    public static boolean canGirlReceiveQuest;
    public static boolean canGirlFollow;

    public static int cwplv;
    public static int totalMoney;
    public static int ccurrentQuest;
    public static boolean showDlg ;
    
    public static int[] isitemCount;
    public static int cmx;
    public static int cmy;
    public static int cmdx;
    public static int cmdy;
    public static int cmtoX;
    public static int cmtoY;
    public static int cmxLim;
    public static int cmyLim;
    public static int gsw;
    public static int gssw;
    public static int gssh;
    public static int gssx;
    public static int gssy;
    public static int gshw;
    public static int gshh;
    public static int gsh3d4;
    public static int gssxe;
    public static int gssye;
    public static int smbact;

    public static int rightX1;
    public static int rightY1;
    public static int cspwx;
    public static int cspwy;
    static int bsborderIndex;
    static int bsyL;
    static int bsselected;
    static int bsselectedRow;
    static int bstyle;//kieu SMS/ kieu ban hang
    public static int msgyL;
    public static int scr;
    public static boolean cInvisible;
    public static boolean cxaya;
    public static int cMP;
    public static boolean canUseBike;
    public static Image[] imgHead;
    public static Image[] imgHeadXaya;
    public static boolean lockTn;
    public static int currentHelpMap;
    public static int pigBozzX;
    public static int pigBozzY;

    static int[] weaponlvRquire;
    static int[][] bsitemPrice;
    static String[][] smsItemName;
    static String[][] dauso;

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

    static int[] CMVIBRATEX;
    static int[] CMVIBRATEY;
    static int currentCmVibrate;

    /** cutscreen*/
    static public boolean cutScreen;
    static public String[] csText;
    static public int[][] csActs;
    static public int[][] csParas;
    static public int[][] csCheckPoints;
    static public int csFixedTextY;
    static public int csCurrent;
    static public int csStep;
    static public int csTick;
    static public int csPadMaxH;
    static public int csPadH;
    static public int csTextY;
    static public int nStepToShow;
    static public int currentDlgStep;
    static public boolean csWait;
    static public boolean csShowText;
    static public int[][] cscmPoints;

    static public boolean cmtoChar;
    static public int[] npcX;
    static public int[] npcY;
    static public int[] mtX;
    static public int[] mtY;

    public static final int[] csDlgFromType;
    public static final int[] csDlgFromNPCIndex;

    public static boolean paintCmdBar;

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
                            if (cact==1){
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
                            gact=2;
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
        case 1:
          updateCharStand();
          break;
        case 2:
          updateCharRun();
          break;
        case 3:
          updateCharJump();
          break;
        case 4:
          updateCharFall();
          break;
        case 5:
          updateCharAttack();
          break;
        case 6:
          updateCharDeadFly();
          break;
        case 7:
          updateCharInjure();
          break;
        case 8:
          updateCharSit();
          break;
        case 11:
          updateCharWaterRun();
          break;
        case 12:
          updateCharWaterDown();
          break;
        case 13:
          updateCharBeforeUnderground();
          break;
        case 14:
          updateCharUnderground();
          break;
        case 15:
          updateCharAfterUnderground();
          break;
        case 16:
          updateCharUnderwaterRun();
          break;
        case 17:
          updateCharUnderwaterStand();
          break;
        case 18:
          updateCharBikeStand();
          break;          
        case 19:
          updateCharBikeRun();
          break;          
        case 20:
          updateCharBikeFall();
          break;          
        case 21:
          updateCharBikeJump();
          break;
        case 23:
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
      cact=3;
    }

    public static int mtSCRunX;

    public static boolean mtSCRun;

    public static boolean killedSeaBoss;
    public static boolean killedTnBozz;

}
