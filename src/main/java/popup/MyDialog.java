/*
 * Base dialog whose hooks are empty; show makes it GameCanvas.currentDialog, replacing any earlier
 * one.
 */
package popup;

import lib.mGraphics;

import main.GameCanvas;

public class MyDialog {

	public void update() {

	}

	public void updateKey() {

	}

	public void paint(mGraphics g) {

	}

	public void show() {
		GameCanvas.currentDialog = this;
	}
}
