/*
 * Draws the shared popup frame and serves as an empty menu base whose show sets GameCanvas.menu.
 * paintPopupMenu fills a black box, outlines it, and fills a panel inset 2 px. It then places a
 * border image at each of the four corners, and also blacks out a 13 px strip along the screen
 * bottom.
 */
package popup;

import lib.mGraphics;

import main.GameCanvas;

import model.GRes;

public class MyMenu {

	public static void paintPopupMenu(mGraphics g, int x, int y, int w, int h) {
		g.setColor(0);
		g.fillRect(x, y, w, h, false);
		g.fillRect(0, GameCanvas.h - 13, GameCanvas.w, 13, false);
		g.setColor(12281361);
		g.drawRect(x, y, w, h, false);
		g.setColor(6562304);
		g.fillRect(x + 2, y + 2, w - 4, h - 4, false);
		g.drawImage(GRes.imgBorder[0], x, y, 20, false);
		g.drawImage(GRes.imgBorder[1], x + w, y, 24, false);
		g.drawImage(GRes.imgBorder[2], x, y + h, 36, false);
		g.drawImage(GRes.imgBorder[3], x + w, y + h, 40, false);
	}

	public void update() {

	}

	public void updateKey() {

	}

	public void paint(mGraphics g) {

	}

	public void show() {
		GameCanvas.menu = this;
	}
}
