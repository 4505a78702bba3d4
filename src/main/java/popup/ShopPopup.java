/*
 * Item-use popup drawn over the map: a titled frame with six item cells, an OK button below it and
 * a close box on the top-right corner. start sizes and centres it, loads the frame image and
 * registers it as GameCanvas.currentPopup. updateKey selects a cell on tap, and arms OK or close,
 * which fire on release only if the pointer is still over them. OK uses one of the selected item
 * through clickOk; close clears the popup and returns to the map's left menu. Item counts, restore
 * amounts and HP/MP all live in MapScr statics.
 */
package popup;

import javax.microedition.lcdui.Image;

import lib.mGraphics;

import lib2.mFont;

import main.GameCanvas;

import model.CText;

import screen.MapScr;

public class ShopPopup extends MyPopup {
	public static ShopPopup me;
	private int x, y, w, h;
	private int wCell;
	private Image imgPopup;
	/**
	 * 1 while that button is pressed and the pointer stays over it; paint highlights it from this.
	 */
	private byte indexOk, indexClose;
	/**
	 * isTrans follows a cell tap until release; isTranButton follows a press on OK or close.
	 */
	private boolean isTrans, isTranButton;
	/**
	 * Selected cell, 0..5, which clickOk uses to index the MapScr item arrays.
	 */
	private int index;

	/**
	 * Uses one item only if its count is positive. Cells 0..2 restore HP and 3..5 MP. The stat
	 * gains only while below its maximum and is then clamped. For example, HP 90, max 100,
	 * restore 30 gives 120, clamped to 100.
	 */
	private void clickOk() {
		if (MapScr.isitemCount[index] > 0) {
			MapScr.isitemCount[index]--;
			// Restarts the border countdown at the last colour index; updateKey steps it down once
			// per call until it reaches 0.
			MapScr.isborderIndex = MapScr.isborderColor.length - 1;
				if (index <= 2) {
					if (MapScr.cHP < MapScr.cmaxHP) {
						MapScr.cHP += MapScr.isitemRestore[index];
					}
					if (MapScr.cHP > MapScr.cmaxHP) {
						MapScr.cHP = MapScr.cmaxHP;
					}
				} else {
					if (MapScr.cMP < MapScr.cmaxMP) {
						MapScr.cMP += MapScr.isitemRestore[index];
					}
					if (MapScr.cMP > MapScr.cmaxMP) {
						MapScr.cMP = MapScr.cmaxMP;
					}
				}
			
		}
	}

	private void close() {
		GameCanvas.currentPopup = null;
		MapScr.freeItemScr();
		MapScr.startMenuLeft();
	}

	public static ShopPopup gI() {
		return me == null ? me = new ShopPopup() : me;
	}

	/**
	 * Draws relative to the current translation, so the caller translates to the popup origin
	 * first. It tiles 20x20 pieces from one column of img: rows 0..3 are the corners, 4..5 the top
	 * and bottom edges, and 6..7 the left and right edges.
	 */
	public static void paintPopup(mGraphics g, int x, int y, int w, int h, Image img) {
		g.drawRegion(img, 0, 0, 20, 20, 0, 0, 0, 0, false);
		g.drawRegion(img, 0, 20, 20, 20, 0, w - 20, 0, 0, false);
		g.drawRegion(img, 0, 40, 20, 20, 0, w - 20, h - 20, 0, false);
		g.drawRegion(img, 0, 60, 20, 20, 0, 0, h - 20, 0, false);
		for (int i = 0; i < (w - 40) / 20; i++) {
			g.drawRegion(img, 0, 80, 20, 20, 0, i * 20 + 20, 0, 0, false);
			g.drawRegion(img, 0, 100, 20, 20, 0, i * 20 + 20, h - 20, 0, false);
		}
		// A last edge piece aligned to the right end covers any remainder when w - 40 is not a
		// multiple of 20. For example, with w = 210 the loop tiles 20..180 and this piece fills
		// 170..190.
		g.drawRegion(img, 0, 80, 20, 20, 0, w - 40, 0, 0, false);
		g.drawRegion(img, 0, 100, 20, 20, 0, w - 40, h - 20, 0, false);
		for (int i = 0; i < (h - 40) / 20; i++) {
			g.drawRegion(img, 0, 120, 20, 20, 0, 0, i * 20 + 20, 0, false);
			g.drawRegion(img, 0, 140, 20, 20, 0, w - 20, i * 20 + 20, 0, false);
		}
		g.drawRegion(img, 0, 120, 20, 20, 0, 0, h - 40, 0, false);
		g.drawRegion(img, 0, 140, 20, 20, 0, w - 20, h - 40, 0, false);
		g.setColor(0xff91746e);
		g.fillRect(20, 20, w - 40, h - 40, false);
	}

	public void paint(mGraphics g) {
		MapScr.paintGameScr(g);
		GameCanvas.resetTrans(g);
		g.translate(x, y);
		paintPopup(g, x, y, w, h, imgPopup);
		mFont.fontBigBorder.drawString(g, CText.paintItemScr[2], w / 2, 5, mFont.CENTER, false);
		// Moves the grid below the title by font height + 10, the same offset updateKey adds to
		// its cell hit tests.
		g.translate(0, mFont.fontBigBorder.getHeight() + 10);
		for (int i = 0; i < 6; i++) {
			if (index == i) {
				g.setColor(0xff3a4006);
			} else {
				g.setColor(0);
			}
			// Cell i sits in column i%4 and row i/4, with the row starting at w/2 - 2*wCell. With
			// w 200 and wCell 40, cells 0..3 start at 20, 60, 100 and 140, and cells 4..5 at 20
			// and 60 on the second row.
			g.fillRect((i % 4) * wCell + 1 + w / 2 - wCell * 4 / 2, (i / 4) * wCell + 1, wCell - 2, wCell - 2, false);
			// Cells 0..2 take icons from imgPortion[0] and cells 3..5 from imgPortion[1], choosing
			// the 15 px frame i%3.
			g.drawRegion(MapScr.imgPortion[i < 3 ? 0 : 1], 0, (i % 3) * 15, 13, 15, 0, (i % 4) * wCell + w / 2 - wCell * 4 / 2 + wCell / 2, (i / 4) * wCell + wCell / 2, 3, false);
		}
		// OK and close are placed in screen coordinates, so the translation is reset first.
		GameCanvas.resetTrans(g);
		if (indexOk == 1) {
			g.setColor(0xffb6bf6a);
		} else {
			g.setColor(0xffffffff);
		}
		g.fillRect(x + w / 2 - 40, y + h + 5, 80, 30, false);
		if (indexClose == 1) {
			g.setColor(0xffb6bf6a);
		} else {
			g.setColor(0xffffffff);
		}
		g.drawRect(x + w - 15, y - 15, 30, 30, false);
	}

	public void start() {
		w = 200;
		h = 170;
		wCell = 40;
		x = (GameCanvas.w - w) / 2;
		// Centred, then raised by half the command bar height.
		y = (GameCanvas.h - h) / 2 - MapScr.cmdBarH / 2;
		imgPopup = GameCanvas.loadImage("/popup/popup.png");
		show();
	}

	public void update() {

	}

	public void updateKey() {
		if (MapScr.isborderIndex > 0) {
			MapScr.isborderIndex--;
	
		}
		if (GameCanvas.isPointerClick[0]) {
			for (int i = 0; i < 6; i++) {
				if (GameCanvas.isPoint(x + (i % 4) * wCell + 1 + w / 2 - wCell * 4 / 2, y + 10 + mFont.fontBigBorder.getHeight() + (i / 4) * wCell + 1, wCell - 2, wCell - 2, 0)) {
					// Clearing the click consumes the tap, so the OK and close checks below skip
					// the same tap.
					GameCanvas.isPointerClick[0] = false;
					isTrans = true;
					index = i;
				}
			}
			if (GameCanvas.isPoint(x + w / 2 - 40, y + h + 5, 80, 30, 0)) {
				GameCanvas.isPointerClick[0] = false;
				isTranButton = true;
				indexOk = 1;
			}
			if (GameCanvas.isPoint(x + w - 15, y - 15, 30, 30, 0)) {
				GameCanvas.isPointerClick[0] = false;
				isTranButton = true;
				indexClose = 1;
			}
		}
		if (isTranButton) {
			if (GameCanvas.isPointerDown[0]) {
				if (indexOk == 1 && !GameCanvas.isPoint(x + w / 2 - 40, y + h + 5, 80, 30, 0)) {
					indexOk = 0;
				}
				if (indexClose == 1 && !GameCanvas.isPoint(x + w - 15, y - 15, 30, 30, 0)) {
					indexClose = 0;
				}
			}

			// OK is handled before close, and each flag is reset whether or not it fired.
			if (GameCanvas.isPointerJustRelease[0]) {
				GameCanvas.isPointerJustRelease[0] = false;
				isTranButton = false;
				if (indexOk == 1) {
					clickOk();
				}
				indexOk = 0;
				if (indexClose == 1) {
					close();
				}
				indexClose = 0;
			}
		}
		// The selection was already made on the tap, so release here only clears the flags.
		if (isTrans) {
			if (GameCanvas.isPointerJustRelease[0]) {
				GameCanvas.isPointerJustRelease[0] = false;
				isTrans = false;
			}
		}

	}
}
