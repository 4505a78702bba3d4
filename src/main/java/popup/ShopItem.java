/*
 * Shared popup whose update, input and paint hooks are empty; start only registers it as
 * GameCanvas.currentPopup.
 */
package popup;

import lib.mGraphics;

public class ShopItem extends MyPopup {
	public static ShopItem me;

	public static ShopItem gI() {
		return me == null ? me = new ShopItem() : me;
	}

	public void update() {

	}

	public void updateKey() {

	}

	public void paint(mGraphics g) {

	}

	public void start() {
		show();
	}
}
