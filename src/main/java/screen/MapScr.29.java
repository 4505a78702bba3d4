package screen;

import javax.microedition.lcdui.Image;
import lib.Out;

import main.GameCanvas;
import main.GameMidlet;

import popup.MapPopup;

public class MapScr extends MyScreen{
	
	public static boolean
	showNotify,
	mobNotRespawn;//không cho quái quay lại (đặt ở true để quái bị giết kẽ không respawn)
	
	public static boolean
	endMusScr;
	
	public static boolean lowGraphic = true;
	
	public static boolean paintCmdBar;
	
	public static Image imgM;
	
	//begin #mobs#
	public static int[]
	mobTypeIndex,
	mobID,
	mobHP,
	mobTotalHP,
	mobAct,
	mobX, mobY,
	mobP1, mobP2, mobP3,
	mobF,
	mobShowHPBarTime;
	
	public static int[] NJDAM = {20,30,40,100,80,120,200};
	
	public static int[] NJMAXHP = {800,1000,1200,3000,3500,4000,6000};
	public static final int[][] NJ_BODYDY;
	
	public static int njCount;
	
	public static int[]
	njType,//type
	njP1,njP2,//phase
	njBU,njBF,njLF,//body up,body f,leg f
	njXL,njYL,//xleg,yleg
	njXB,njYB,//xbody,ybody
	njVxL,njVyL,//vxleg,vyleg
	njVxB,njVyB,//vxbody,vybody
	njDir,njAct,
	njLeft,njRight,
	njShowHP,njHP,
	njSpwX,njSpwY;
	
	
	public static int mobSpawnInterval;
	
	public static int[][] mobSpawnX, mobSpawnY;
	
	public static boolean[][] mobSpawnMark;
	
	public static int[] mobPlace;
	
	public static int pxw;
	
	public static int cmy;
	
	//end mobs
	
	//begin #char#
	public static int musStep;
	
	public static int totalMoney;
	
	public static int cx, cy;
	
	public static int cspwx, cspwy;
	
	//end #char#
	public static int mobR1[];
	public static int mobR2[];
	
	private static int countBuy = 0;
	private static boolean isPaintBuy = false;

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
			mobAct[i] = 5;
			if(mobNotRespawn)
				mobAct[i] = 8;
			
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
			mobAct[i] = 2;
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
				mobAct[i] = 3;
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
			mobAct[i] = 3;
		}
	}
	
	private static void updateMobStandWait(int i){
		mobP1[i]++;
		// The mob stands for 35 ticks before walking again.
		if(mobP1[i] >= 35){
			mobP1[i] = 0;
			mobAct[i] = 2;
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
	public static int msgdlgType;
	public static int notifyState;
	private static void updateNotify(){
		notifyState++;
		// The notice stays on screen for 150 ticks.
		if(notifyState >= 150){
			showNotify = false;
		}
	}
	public static void updatePauseScr() {
	
	}
	public static int countMus;
	public static int indexPaintBuy;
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
		int u0;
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
					u0 = (((GameCanvas.gameTick - i) % (80 + i)) - 40);
					if(u0 > 0)
						u0 += 20;
					else
						u0 -= 20;
					
					njP2[i] = njXL[i] + u0;
					njDir[i] = u0 > 0 ? 1 : -1;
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
					njDir[i] = njP2[i] < cx ? -1 : 1;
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

	public static int tickMsg;
	public static int scr;
	public static int msgtem;
	public static int size;
	public static int pxh;
	public static final int[] xTeleport;
	public static final int[] yTeleport;
	public static int gsh;
}
