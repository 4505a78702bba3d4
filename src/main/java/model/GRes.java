package model;

import javax.microedition.lcdui.Image;

import main.GameCanvas;

public class GRes {
	// init all image to draw
	public static void loadImagePauseScr() {
		// Loads once; the images stay until freeImagePauseScr clears them.
		if (imgBorder == null) {
			imgBorder = new Image[4];
			for (int i = 0; i < 4; i++) {
				imgBorder[i] = GameCanvas.loadImage("/u/bd" + i + ".png");
			}
		}
	}

	// free image to draw
	public static void freeImagePauseScr() {
		imgBorder = null;
	}

	public static Image imgBorder[];

}
