/*
 * Base popup whose hooks are empty; show makes it GameCanvas.currentPopup, replacing any earlier
 * one.
 */
package popup;

import lib.mGraphics;

import main.GameCanvas;

public class MyPopup {

	public void update() {

	}

	public void updateKey() {

	}

	public void paint(mGraphics g) {

	}

	public void show() {
		GameCanvas.currentPopup = this;
	}
}
