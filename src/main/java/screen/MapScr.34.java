package screen;

import lib.IAction;

import lib2.Res;

import lib3.CRes;

import main.GameCanvas;

public class MapScr extends MyScreen {

	 public static int cwpt, nStepToShow;
	   private static byte indexContinue;
	    private static int indexMenu;
	    private static int indexTouchFire;
	    private static int wAnalog;
	    public static boolean isGong;
	    private static int yAnalog;
	    private static int yFire;
	    private static int yMenu;
	    private static int yTouchAnalog;
	    private static int xAnalog;
	    private static int xFire;
	    private static int xMenu;
	    private static int xTouchAnalog;
	    private static int xbienhinh;
	    private static int ytanhinh;
	    private static int xdoichieu;
	    private static int ydoichieu;
	    private static int ybienhinh;
	    private static int xtanhinh;
	    public static boolean canUseFiTieu;
	    public static int currentDlgStep;
	    public static boolean csWait;
	    public static boolean canXaya;
	    public static boolean canInvisible;
	    public static boolean cInvisible;
	    public static boolean isQC;
	    public static boolean cutScreen;
	    public static int scr;
	    private static int iTouchAnalog;
	    private static int iFire;
	    private static int iGong;
	    private static int iMenu;
	    private static int iContinue;
	    public static boolean showDlg;
	    /**
	     * Marks isQC when performed.
	     */
	    public static class IActionClosedAD implements IAction {

	        @Override
	        public void perform() {
	            MapScr.isQC = true;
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
    	    		if(!cutScreen && GameCanvas.currentDialog == null && GameCanvas.currentPopup == null && GameCanvas.menu == null && Res.distance(GameCanvas.px[i], GameCanvas.py[i], xAnalog, yAnalog) <= wAnalog / 2 + 7)
                    {
                    	iTouchAnalog = i;
                    	GameCanvas.isPointerClick[i] = false;
                    }
                    // Fire triggers on press, not release, within 24 of the button centre.
                    if(Res.distance(GameCanvas.px[i], GameCanvas.py[i], xFire, yFire) <= 24)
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
                    if(GameCanvas.isPointerDown[i] && Res.distance(GameCanvas.px[i], GameCanvas.py[i], xFire, yFire) > 24)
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
                        int angle = Res.angle(GameCanvas.px[i] - xAnalog, -(GameCanvas.py[i] - yAnalog));
                        int dis = Res.distance(GameCanvas.px[i], GameCanvas.py[i], xAnalog, yAnalog);
                        // At 60 or more from the centre, neither the knob nor the movement is
                        // updated, so the previous move keeps going.
                        if(dis < 60)
                        {
                            // The shift by 10 divides by 1024, so Res.cos and Res.sin are treated
                            // as fixed point with 1024 as one. For example, dis 40 at angle 0
                            // gives 40*1024>>10 = 40 pixels right of the centre.
                            int tempx = Res.cos(CRes.fixangle(angle)) * dis >> 10;
                            int tempy = (-dis * Res.sin(CRes.fixangle(angle))) >> 10;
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
                                if(angle > 113 && angle < 157)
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
