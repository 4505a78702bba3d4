/*
 * Shows a centred message box over the map screen, with up to two tap buttons below it. start lays
 * out the box and the buttons, wraps the text, then registers the shared instance as
 * GameCanvas.currentDialog, from which paint and updateKey are driven. A button is armed on press
 * and fires only if the pointer is released while still over it. Firing clears the current dialog
 * before calling the matching MapScr handler.
 */
package popup;

import lib.mGraphics;

import lib2.mFont;

import main.GameCanvas;

import lib2.Command;

import screen.MapScr;

public class MsgDialog extends MyDialog {
	public static MsgDialog me;
	private String[] text;
	private int x, y, w, h;
	/**
	 * Size of each button's hit and highlight box, centred on that Command's x and y.
	 */
	private int wCmd = 60, hCmd = 30;
	/**
	 * 1 while that button is pressed and the pointer stays over it, otherwise 0; paint picks the
	 * outline colour from it.
	 */
	private int indexCmd1, indexCmd2;
	private Command cmd1, cmd2;
	/**
	 * Set by a press on either button and cleared on release.
	 */
	private boolean isTrans;

	private void clickCmd1() {
		// Clearing first means a handler that shows another dialog is not overwritten afterwards.
		GameCanvas.currentDialog = null;
		MapScr.clickMsgCmd_1();
	}

	private void clickCmd2() {
		GameCanvas.currentDialog = null;
		MapScr.clickMsgCmd_2();
	}

	public static MsgDialog gI() {
		return me == null ? me = new MsgDialog() : me;
	}

	/**
	 * text is only set by start, so start must run before this paints.
	 */
	public void paint(mGraphics g) {
		MapScr.paintGameScr(g);
		GameCanvas.resetTrans(g);
		MyMenu.paintPopupMenu(g, x, y, w, h);
		for (int i = 0; i < text.length; i++) {
			// Lines are stacked from h/2 minus half the block height, which centres the block
			// vertically in the box.
			mFont.tahoma_7_white.drawString(g, text[i], x + w / 2, y + h / 2 - text.length * mFont.tahoma_7_white.getHeight() / 2 + i * mFont.tahoma_7_white.getHeight(), mFont.CENTER, false);
		}
		if (cmd1 != null) {
			g.setColor(indexCmd1 == 0 ? 0xffffff : 0xffde7fa1);
			g.drawRect(cmd1.x - wCmd / 2, cmd1.y - hCmd / 2, wCmd, hCmd, false);
		}
		if (cmd2 != null) {
			g.setColor(indexCmd2 == 0 ? 0xffffff : 0xffde7fa1);
			g.drawRect(cmd2.x - wCmd / 2, cmd2.y - hCmd / 2, wCmd, hCmd, false);
		}
	}

	public void start(String info, Command cmd1, Command cmd2) {
		w = 150;
		h = 120;
		x = (GameCanvas.w - w) / 2;
		y = (GameCanvas.h - h) / 2;
		this.cmd1 = cmd1;
		this.cmd2 = cmd2;
		if (this.cmd1 != null && this.cmd2 != null) {
			// With both buttons, x = centre ∓ 40 and y = box bottom + 20. For example,
			// box-relative centres at 35 and 115 give boxes 5..65 and 85..145, which are 20 px
			// apart and start 5 px below the box.
			this.cmd1.x = x + w / 2 - wCmd / 2 - 10;
			this.cmd1.y = y + h + hCmd / 2 + 5;
			this.cmd2.x = x + w / 2 + wCmd / 2 + 10;
			this.cmd2.y = y + h + hCmd / 2 + 5;
		} else if (this.cmd1 != null) {
			this.cmd1.x = x + w / 2;
			this.cmd1.y = y + h + hCmd / 2 + 5;
		} else if (this.cmd2 != null) {
			this.cmd2.x = x + w / 2;
			this.cmd2.y = y + h + hCmd / 2 + 5;
		}
		// Wraps the text to 130 px, which leaves a 10 px margin on each side.
		text = mFont.tahoma_7_white.splitFontArray(info, w - 20);
		show();
	}

	public void update() {

	}

	public void updateKey() {
		if (GameCanvas.isPointerClick[0]) {
			if (cmd1 != null && GameCanvas.isPoint(cmd1.x - wCmd / 2, cmd1.y - hCmd / 2, wCmd, hCmd, 0)) {
				isTrans = true;
				indexCmd1 = 1;
			}
			if (cmd2 != null && GameCanvas.isPoint(cmd2.x - wCmd / 2, cmd2.y - hCmd / 2, wCmd, hCmd, 0)) {
				isTrans = true;
				indexCmd2 = 1;
			}
		}
		if (isTrans) {
			if (GameCanvas.isPointerDown[0]) {
				// Dragging off a held button disarms it, so releasing elsewhere fires nothing.
				if (indexCmd1 == 1 && !GameCanvas.isPoint(cmd1.x - wCmd / 2, cmd1.y - hCmd / 2, wCmd, hCmd, 0)) {
					indexCmd1 = 0;
				}
				if (indexCmd2 == 1 && !GameCanvas.isPoint(cmd2.x - wCmd / 2, cmd2.y - hCmd / 2, wCmd, hCmd, 0)) {
					indexCmd2 = 0;
				}
			}

			if (GameCanvas.isPointerJustRelease[0]) {
				GameCanvas.isPointerJustRelease[0] = false;
				isTrans = false;
				if (indexCmd1 == 1) {
					clickCmd1();
				}
				if (indexCmd2 == 1) {
					clickCmd2();
				}
				indexCmd2 = 0;
				indexCmd1 = 0;
			}
		}
	}
}
