package screen;

import javax.microedition.lcdui.Image;
import lib.mGraphics;

import lib2.Res;

import main.GameCanvas;

import model.CText;

public class MapScr extends MyScreen {
   
    public static int ccurrentAttack;
 
    private static int xFire, yFire;
    private int iTouchIconHP;
    public static int mateInRange;
    public static int npcInRange;
    public static String cmd2;
   public static int cx;
   public static int cy;
   public static int cact;
   public static int cvx;
   public static int cvy;
   public static int cHP;
   public static int cMP;
   public static int cwp;
   public static int	cdir;
   			
   
   public static int cwpt;
   public static boolean cInvisible;
   public static int cbspeed;	
   public static int mtX[];
   public static int mtY[];
   public static int mtDir[];
   public static int cuwspeed;
   public static int cwspeed;
   public static final String menu_3[];
   public static int menuSelected;
   public static int cspeed;
   public static int m_biCount;
   public static boolean canStrongJump;
   public static boolean canDoubleJump;
   public static boolean canUseFiTieu;
   public static boolean canUseBike;
   public static boolean canWaterRun;
   public static boolean canXaya;
   public static boolean canTripleJump;
   public static boolean canInvisible;
   public static int cmaxHP;
   public static int cmaxMP;
   public static int cBonusSpeed;
   public static int currentBike;
   public static int currentBox;
   public static int m_bix[];
   public static int m_biy[];
   public static int m_bidir[];
   public static int m_bif[];
   public static String mtInfo[][];
   public static int currentDlgStep;
   public static int nStepToShow;
   
   public static int cp1;
   public static int cp2;
   public static boolean ginrange;
   public static boolean cnextAttack;
   public static boolean paintCmdBar;
   public static boolean showDlg;
   private static int indexIconMana;
   private static int indexIconHP;
   private static int indexTouchFire;
   public static Image imgTouchFire[];
   
   public static boolean isAbout = false;
   
   public static int[] isitemCount;
   public static int[] isitemRestore;
   public static int[] isborderColor;
   public static int isborderIndex;
   public static int isselected;


   private void updateKeyAnalog() {
			for (int i = 0; i < GameCanvas.isPointerClick.length; i++) {
				if (GameCanvas.isPointerClick[i]){
					// Both icons sit w/2+15 pixels from the fire button's centre. Res.cos and
					// Res.sin come back scaled by 1024, so >>10 scales them back to pixels. The
					// sine is negated because screen y grows downward.
					int w = mGraphics.getImageWidth(imgTouchFire[indexTouchFire]);
					// mana icon sits at 100 degrees, HP icon at 160 degrees around the fire button
					int xMP = xFire + ((w/2+15)*Res.cos(Res.fixangle(100)) >> 10);
					int yMP = yFire + (-((w/2+15)*Res.sin(Res.fixangle(100))) >> 10);
					
					int xHP = xFire + ((w/2+15)*Res.cos(Res.fixangle(160)) >> 10);
					int yHP = yFire + (-((w/2+15)*Res.sin(Res.fixangle(160))) >> 10);
					// A touch counts when it lands within 10 pixels of an icon's centre. The mana
					// icon is checked first and wins if both are in reach. The click is cleared so
					// no other handler acts on it.
					if (Res.distance(GameCanvas.px [i], GameCanvas.py [i], xMP, yMP) <= 10) {
						GameCanvas.isPointerClick[i] = false;
						indexIconMana = 1;
						iTouchIconHP = i;
					} else if (Res.distance(GameCanvas.px [i], GameCanvas.py [i], xHP, yHP) <= 10) {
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
        	
        	if (cact == 1 && canXaya)
        	{
        		cact = 23;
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
        
        if (cact == 1) { // dung yen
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
                				cact = 18;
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
                    cact =  3;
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
						cact = 2;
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
						cact = 2;
						cvx = cspeed;
					}
                	mateInRange = -1;
                	npcInRange = -1;
                	cmd2 = " ";
                	paintCmdBar = true;
                } else if (GameCanvas.keyHold[8]) { // KEY 8 (down)
                    cp1 = 0;
                    cp2 = 0;
                    cact = 8;
                } else if (GameCanvas.keyHold[1]) { // left up
                	if (canStrongJump)
                		cvy = -10;
                	else
                		cvy = -8;
					cdir = -1;
					cvx = -4;
					cact = 3;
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
					cact = 3;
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
                    cact = 5;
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
        } else if (cact == 2) { // dang cham dat
            if (GameCanvas.keyHold[2] ) {
            	currentBox = -1;
            	if (canStrongJump)
            		cvy = -10;
            	else
            		cvy = -8;
                cact =  3;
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
                cact = 5;
                ccurrentAttack = 0;
                cp1 = 0;
                cvy = 0;
                GameCanvas.keyPressed[5] = false;
            }
        } else if (cact == 16) {
            if (GameCanvas.keyHold[2] ) {
				cvy = -10;
				cact = 3;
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
            
        } else if (cact == 17) {
        	if (GameCanvas.keyHold[2] ) {
				cvy = -10;
				cact =  3;
				cwp = -1;
				cp1 = 0;
    		} else if (GameCanvas.keyHold[4]) {
    			if (cdir == 1)
					cdir = -1;
				else {
					cact = 16;
					cvx = -cuwspeed;
				}
            } else if (GameCanvas.keyHold[6]) {
            	if (cdir == -1)
					cdir = 1;
				else {
					cact = 16;
					cvx = cuwspeed;
				}
            }
            
        }
        else if (cact == 3) { // nhay len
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
                    cact = 5;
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
        } else if (cact == 4) { // roi xuong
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
                cact = 5;
                cp1 = 0;
                ccurrentAttack = 0;
                GameCanvas.keyPressed[5] = false;
            }
        }else if (cact == 5) { // dang di chuyen ma bam ban (o tren dat)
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
        }else if (cact == 20) {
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
        else if (cact == 18) {
        	if (GameCanvas.keyHold[2] ) {//KEY_NUM2 (nhay)
				cvy = -10;
				cact = 21;
				cp1 = 10;
				currentBox = -1;
			} else if (GameCanvas.keyHold[4]) { // KEY 4 (left)
				if (cdir == 1) {
					cdir = -1;
					m_bidir[currentBike] = -1;
				} else {
					cp1 = 1;
					cact = 19;
					cp1 = 10;
					cvx = -cbspeed;
				}
			} else if (GameCanvas.keyHold[6]) { // KEY 6 (right)
	            if (cdir == -1) {
	            	cdir = 1;
	            	m_bidir[currentBike] = 1;
	            }
				else {
					cact = 19;
					cp1 = 10;
					cvx = cbspeed;
				}
			}
        	else if (GameCanvas.keyHold[8]) { // KEY 8 (down)
	            // Down dismounts: the character stands still and no bike is current.
	            cact = 1;
	            currentBike = -1;
			}
        
        }
        else if (cact == 19) {
        	if (GameCanvas.keyHold[2] ) {//KEY_NUM2 (nhay)
				cvy = -10;
				cact = 21;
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
        else if (cact == 21) {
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
        else if (cact == 11) {
            if (GameCanvas.keyHold[2] ) {
            	if (canStrongJump)
            		cvy = -10;
            	else
            		cvy = -8;
                cact =  3;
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
        }else if (cact == 12) {
            // In this state the character can jump only with canWaterRun.
            if (GameCanvas.keyHold[2] && canWaterRun) {
                cvy = -10;
                cact = 3;
                cwp = -1;
                cp1 = 0;
            }
        }
        else if (cact == 14) {
            if (GameCanvas.keyHold[4]) { // KEY 4 (left)
                cdir = -1;
            } else if (GameCanvas.keyHold[6]) { // KEY 6 (right)
                cdir = 1;
            } else if (GameCanvas.keyHold[2]) {
                cact = 15;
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
}
