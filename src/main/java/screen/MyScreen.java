/*
 * Base screen whose update, updateKey and paint hooks are empty for subclasses to override. show
 * makes the screen GameCanvas's current one, and keyPress forwards every key to keyPressed.
 */
package screen;

import lib.mGraphics;

import main.GameCanvas;

public class MyScreen {

	public void update() {

	}

	public void updateKey() {

	}

	public void paint(mGraphics g) {

	}

	/**
	 * GameCanvas hands every key here; the screens take it in keyPressed, as a J2ME Canvas does.
	 */
	public void keyPress(int keyCode) {
		keyPressed(keyCode);
	}

	protected void keyPressed(int keyCode) {

	}

	/**
	 * Makes this the current screen that GameCanvas updates and paints.
	 */
	public void show() {
		GameCanvas.currentScreen = this;
	}
}
