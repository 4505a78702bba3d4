package screen;

import main.GameCanvas;
import main.GameMidlet;

public class MapScr extends MyScreen {
	public static int tick;
	
	public static int cx;
	public static int cy;
	public static int ch;
	public static int cdir;
	public static int cmy;
	public static int gsh;
	
	public static boolean isSeaBozz;
	public static int sbx;
	public static int sby;
	public static int sbleft;
	public static int sbright;
	public static int sbdir;
	public static int sbxr1;
	public static int sbxr2;
	public static int sbxr3;
	public static int sbyr1;
	public static int sbyr2;
	public static int sbyr3;
	public static int sbact;
	public static int sbp1;
	public static int sbHP;
	public static int sbMaxHP;
	public static int sbAttkDam;
	public static int seaBozzShowHPBar;
	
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
	public static int xRau1, yRau1, xRau2, yRau2, xRau3, yRau3;
	/******************************* ROUTINE FOR PIG BOZZ ********************************************************************************/
	public static int pigBozzX, pigBozzY, pigBozzMaxHP, pigBozzHP, pigBozzAct;
	public static int pigBozzP1, pigBozzP4, pigBozzVx, pigBozzDir, pigBozzF, pigBozzH, pigBozzDam;
	public static int pigBozzShowHPBar;
	public static boolean isPigBozz;
	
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
	public static int mobDir[];//-1: left, 1: right
	public static int mobX[];
	public static int mobY[];
	public static int mobR1[];
	public static int mobR2[];
	public static int mobF[];
	public static int mobP1[];
	public static int mobP2[];
	public static int mobAct[];
	public static int mobPlace[];
	public static int mobTypeIndex[];
	public static int mobAttkDam[];
	public static int mobAttackTime[];
	public static int [][]mobSpawnY;
	
	public static boolean[]isAttackGirl;
	
	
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
				mobAct[i] = 2;
			}
		}
	}
	private static void updateRedFishInjure(int i){
		mobAct[i] = 4;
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
		mobAct[i] = 2;
		mobP1[i] = 0;
		mobF[i] = 2;
	}
	private static void updateRatInjure(int i){
		mobP1[i]++;
		mobX[i] -= mobDir[i];
		if(mobP1[i] == 3) mobAct[i] = 2;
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
			mobAct[i] = 3;
			mobP1[i] = 0;
		}
	}
	private static void updateRedFlowerInjure(int i){
		mobP1[i]++;
			mobX[i] -= mobDir[i];
			if(mobP1[i] == 4){
				mobX[i]+=mobDir[i]<<2;
				mobAct[i] = 2;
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
			mobAct[i] =3;mobP1[i] = 0;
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
			mobAct[i] = 2;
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
			mobAct[i] =3;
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
			mobAct[i] =2;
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
			mobAct[i] =3;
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
		mobAct[i] = 3;
		mobP1[i] = 0;
		mobF[i] = 2;
	}
	private static void updateSnailInjure(int i){
		mobP1[i]++;
		mobX[i]-=mobDir[i];
		if(mobP1[i] == 5) mobAct[i] = 2;
	}
	
	/******************************************* PUBLIC ROUTINES *************************************************************************/
	public static int cHP;
	public static int cMP;
	public static int cmaxHP;
	public static int cmaxMP;
	public static boolean paintCmdBar;
	
	public static int ptCount;
	public static int ptType[];
	public static int ptValue[];
	public static int ptX[];
	public static int ptY[];
	public static int ptVx[];
	public static int ptVy[];
	public static int ptStat[];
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
				// Bounce only while falling faster than 2. The potion snaps to the tile row and
				// rises at half speed, so a speed of 10 becomes -5.
				if(ptVy[i] > 2 && (tileTypeAtPixel(ptX[i],ptY[i])&2)==2){
					ptY[i]=tileYofPixel(ptY[i]);
					if(ptVy[i]>2)
						ptVy[i]=-(ptVy[i]>>1);
					else { ptVx[i]=0;ptVy[i]=0;}
				}
			}
			
		}	
	}
	
	/*****************************************************************************/
	static int w;
	static int h;
	static int px;
	static int py;
	static boolean isPointerClick;
	static int hw;
	
	public static int pxw; //do rong cua cai map
	public static int pxh; //do cao cua cai map
	public static int scrr;
	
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
}
