/*
 * Shows a scrollable world-map popup with 19 fixed locations and a focus cursor (mfx, mfy) that
 * moves with held direction keys or a tap. findMapNearestPoint keeps mpoint pointing at the
 * location nearest the cursor. start() must run loadMapScr before show(), because that sets the
 * sizes and scroll limits that paint, update and updateKey read. update() eases and flings the
 * scroll every tick, while updateKey() handles keys, the two touch buttons and dragging.
 * Confirming sets a MapScr message id and switches MapScr.scr to 7, and closing frees MapScr
 * resources and sets scr to 1.
 */
package popup;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import lib.Out;
import lib.mGraphics;

import lib.GMath;
import lib2.mFont;

import main.GameCanvas;

import model.CText;

import screen.MapScr;

public class MapPopup extends MyPopup {
	/**
	 * Index into mapPosX/mapPosY of the selected location, or -1 when findMapNearestPoint found
	 * none.
	 */
	public static int mpoint;
	public static MapPopup me;
	public static Image imgMapX;
	public static Image imgMap;
	/**
	 * The cursor position is in map-image pixels, not screen pixels; paint draws it after the
	 * scroll translation.
	 */
	public static int mfy;
	public static int mfx;
	/**
	 * Set to "Move To" when a nearest point exists and to "" otherwise; paint draws CText.mapcmd1,
	 * not this field.
	 */
	private static String mapcmd1 = "Move To";

	/**
	 * Runs on a short tap: an unavailable location gives message 1, the current location gives 3,
	 * and any other gives 2, each switching MapScr.scr to 7; the popup stays set.
	 */
	private void click() {
		Out.printLine("click: " + mpoint);
		if (mpoint != -1) {
			if (!MapScr.mapAvailable[mpoint]) {
				MapScr.setMessage(1);
				MapScr.scr = 7;
			} else {
				if (currentInMap == mpoint) {
					MapScr.setMessage(3);
					MapScr.scr = 7;

				} else {
					MapScr.setMessage(2);
					MapScr.scr = 7;

				}
			}
		}
	}

	/**
	 * Key 12 is marked pressed again after both clears, so the next reader of key state still sees
	 * it.
	 */
	private void close() {
		GameCanvas.currentPopup = null;
		MapScr.freeMapScr();
		MapScr.freePauseScr();
		MapScr.scr = 1;
		GameCanvas.clearKeyPressed();
		GameCanvas.clearKeyHold();
		GameCanvas.keyPressed[12] = true;
	}

	/**
	 * Same branch as click(), but it drops the popup first; with mpoint == -1 nothing happens and
	 * the popup stays.
	 */
	private void doSelected() {
		if (mpoint != -1) {
			GameCanvas.currentPopup = null;
			if (!MapScr.mapAvailable[mpoint]) {
				MapScr.setMessage(1);
				MapScr.scr = 7;
			} else {
				if (currentInMap == mpoint) {
					MapScr.setMessage(3);
					MapScr.scr = 7;

				} else {
					MapScr.setMessage(2);
					MapScr.scr = 7;

				}

			}
		}
	}

	/**
	 * Linear scan keeping only strictly smaller distances, so ties go to the lower index and a
	 * point at distance 1000 or more is never chosen. With find set, the cursor also snaps onto
	 * the chosen point.
	 */
	public static void findMapNearestPoint(boolean find) {
		mpoint = -1;
		mapcmd1 = "";
		int d = 1000;
		int st = -1;
		for (int i = 0; i < 19; i++) {
			if (GMath.distance(MapPopup.mfx, mfy, mapPosX[i],
					mapPosY[i]) < d) {
				d = GMath.distance(mfx, mfy, mapPosX[i], mapPosY[i]);
				st = i;
			}
		}
		if (st != -1) {
			MapPopup.mpoint = st;
			mapcmd1 = "Move To";
			if (find) {
				MapPopup.mfx = mapPosX[st];
				mfy = mapPosY[st];
			}
		}
	}

	/**
	 * Lazily created shared instance; every caller gets the same popup and its scroll state.
	 */
	public static MapPopup gI() {
		return me == null ? me = new MapPopup() : me;
	}

	/**
	 * Nine-slice frame from 12x12 tiles stacked in imgPopupSub: y 0, 12, 24 and 36 are the corners
	 * clockwise from top-left, 48/72 the top and bottom edges, 84/60 the left and right edges.
	 */
	public static void paintPopup(mGraphics g, int x, int y, int w, int h) {
		g.drawRegion(MapScr.imgPopupSub, 0, 0, 12, 12, 0, x, y, 0, false);
		g.drawRegion(MapScr.imgPopupSub, 0, 12, 12, 12, 0, x + w - 12, y, 0,
				false);
		g.drawRegion(MapScr.imgPopupSub, 0, 24, 12, 12, 0, x + w - 12, y + h
				- 12, 0, false);
		g.drawRegion(MapScr.imgPopupSub, 0, 36, 12, 12, 0, x, y + h - 12, 0,
				false);
		// The loop fills whole tiles and one extra tile ends at the right corner. For w=206, 15
		// tiles cover x+12..x+192 and the extra one covers x+182..x+194, overlapping to hide the 2
		// px gap.
		for (int i = 0; i < (w - 24) / 12; i++) {
			g.drawRegion(MapScr.imgPopupSub, 0, 48, 12, 12, 0, i * 12 + (x + 12), y, 0,
					false);
			g.drawRegion(MapScr.imgPopupSub, 0, 72, 12, 12, 0, i * 12 + (x + 12), y + h
					- 12, 0, false);
		}
		g.drawRegion(MapScr.imgPopupSub, 0, 48, 12, 12, 0, x + w - 24, y, 0,
				false);
		g.drawRegion(MapScr.imgPopupSub, 0, 72, 12, 12, 0, x + w - 24, y + h
				- 12, 0, false);

		for (int i = 0; i < (h - 24) / 12; i++) {

			g.drawRegion(MapScr.imgPopupSub, 0, 84, 12, 12, 0, x, y + 12 + i
					* 12, 0, false);
			g.drawRegion(MapScr.imgPopupSub, 0, 60, 12, 12, 0, x + w - 12, i
					* 12 + (y + 12), 0, false);
		}
		g.drawRegion(MapScr.imgPopupSub, 0, 84, 12, 12, 0, x, y + h - 24, 0,
				false);
		g.drawRegion(MapScr.imgPopupSub, 0, 60, 12, 12, 0, x + w - 12,
				y + h - 24, 0, false);
		g.setColor(0xff222222);
		g.fillRect(x + 12, y + 12, w - 24, h - 24, false);
	}

	/**
	 * Clamps only the targets into [0, scrollMax]; scrollX/scrollY themselves may still sit
	 * outside.
	 */
	private void setLimit() {
		if (scrollToX < 0)
			scrollToX = 0;
		if (scrollToX > scrollMaxX)
			scrollToX = scrollMaxX;
		if (scrollToY < 0)
			scrollToY = 0;
		if (scrollToY > scrollMaxY)
			scrollToY = scrollMaxY;
	}

	/**
	 * Special level codes 99, 97, 96 and 95 map to indices 0, 7, 11 and 18; any other level is
	 * used as the index directly and must be 0..18.
	 */
	public void loadMapScr() {
		mpoint = 0;
		imgMap = GameCanvas.loadImageX("/wm.png");
		imgMapX = GameCanvas.loadImage("/u/x.png");
		currentInMap = MapScr.level;
		if (MapScr.level == 99)
			currentInMap = 0;
		if (MapScr.level == 97)
			currentInMap = 7;
		if (MapScr.level == 96)
			currentInMap = 11;
		if (MapScr.level == 95)
			currentInMap = 18;
		mfx = mapPosX[currentInMap];
		mfy = mapPosY[currentInMap];
		MapPopup.findMapNearestPoint(false);
		popupWidth = 200;
		popupHeight = 180;

		popupX = (GameCanvas.w - popupWidth) / 2;
		popupY = (GameCanvas.h - popupHeight) / 2;
		mapWidth = mGraphics.getImageWidth(imgMap);
		mapHeight = mGraphics.getImageHeight(imgMap);
		// A map narrower than the popup is centred. For a 150-wide image, the offset is
		// (200-150)/2 = 25 and scrollMaxX becomes 0. A wider image gets offset 0 and scrolls by
		// the excess.
		mapOffsetX = (popupWidth - mapWidth) / 2;
		mapOffsetY = (popupHeight - mapHeight) / 2;

		if (mapOffsetX < 0)
			mapOffsetX = 0;
		if (mapOffsetY < 0)
			mapOffsetY = 0;
		scrollMaxX = mapWidth - popupWidth;
		scrollMaxY = mapHeight - popupHeight;
		if (scrollMaxX < 0) // map fits inside the popup, don't scroll
			scrollMaxX = 0;
		if (scrollMaxY < 0)
			scrollMaxY = 0;

	}

	@Override
	public void paint(mGraphics g) {
		GameCanvas.resetTrans(g);
		// The frame is drawn 3 px outside the popup on every side.
		paintPopup(g, popupX - 3, popupY - 3, popupWidth + 6, popupHeight + 6);
		g.translate(popupX, popupY);
		mFont.tahoma_7_white.drawString(g, CText.mapcmd1, 3, popupHeight - 13,
				mFont.LEFT, false);
		mFont.tahoma_7_white.drawString(g, CText.paintBuyScr[1], popupWidth - 3,
				popupHeight - 13, mFont.RIGHT, false);
		// The clip plus the offset and negative-scroll translations let the map and markers be
		// drawn in plain map coordinates.
		g.setClip(0, 0, popupWidth, popupHeight);
		g.translate(mapOffsetX, mapOffsetY);
		g.translate(-scrollX, -scrollY);

		g.drawImage(imgMap, 0, 0, 0, true);
		for (int i = 0; i < 19; i++) {
			if (i == MapPopup.currentInMap) {

				g.drawImage(MapScr.imgHead[0], mapPosX[i] + 10, mapPosY[i], 3, true);

			}
			if (MapScr.mapAvailable[i]) {
				if (i == MapPopup.mpoint) {
					// The selected marker blinks: it is visible only when gameTick % 10 is 6 to 9,
					// so 4 of every 10 ticks.
					if (GameCanvas.gameTick % 10 > 5) {
						g.drawImage(imgMapX, mapPosX[i], mapPosY[i], 3, true);

					}
				} else {
					g.drawImage(imgMapX, mapPosX[i], mapPosY[i], 3, true);

				}

			}
		}
		// The cursor icon is anchored TOP|RIGHT, so its top-right corner sits on (mfx, mfy).
		g.drawImage(MapScr.imgWeaponType[0], mfx, mfy,
				Graphics.TOP | Graphics.RIGHT, true);
		GameCanvas.resetTrans(g);
		if (mpoint != - 1) {
			// The name label box sits 36 px above the popup and is 120 px wide, centred on it.
			paintPopup(g, popupX + popupWidth / 2 - 60, popupY - 16 - 20, 120,
					32);
			mFont.tahoma_7_white.drawString(g, CText.mapName[mpoint],
					popupX + popupWidth / 2,
					popupY - 16 - 20 + 16 - mFont.tahoma_7_white.getHeight() / 2, mFont.CENTER,
					false);
		}
		GameCanvas.resetTrans(g);
		g.drawImage(MapScr.imgButton[okButtonFrame], popupX + popupWidth / 2
				- MapScr.wButton / 2 - 10, popupY + popupHeight + MapScr.hButton
				/ 2 + 5, 3, false);
		g.drawImage(MapScr.imgButton[closeButtonFrame], popupX + popupWidth / 2
				+ MapScr.wButton / 2 + 10, popupY + popupHeight + MapScr.hButton
				/ 2 + 5, 3, false);
		mFont.tahoma_7_white.drawString(g, "Ok", popupX + popupWidth / 2
				- MapScr.wButton / 2 - 10, popupY + popupHeight + MapScr.hButton
				/ 2 + 3 - mFont.tahoma_7_white.getHeight() / 2, mFont.CENTER, false);
		mFont.tahoma_7_white.drawString(g, "Close", popupX + popupWidth / 2
				+ MapScr.wButton / 2 + 10, popupY + popupHeight + MapScr.hButton
				/ 2 + 3 - mFont.tahoma_7_white.getHeight() / 2, mFont.CENTER, false);
	}

	public void start() {
		loadMapScr();
		show();
	}

	/**
	 * Each axis runs the same steps: apply and decay the fling velocity, limit overscroll to half
	 * the map size, then ease scrollX toward scrollToX.
	 */
	@Override
	public void update() {
		if (flingVelX != 0) {
			// Outside the range, the fling loses a quarter per tick and moves only 1/20 of it,
			// which gives the drag-past-the-edge resistance.
			if (scrollX < 0 || scrollX > scrollMaxX) {
				flingVelX -= flingVelX / 4;
				scrollX += flingVelX / 20;
				if ((flingVelX / 10) <= 1) {
					flingVelX = 0;
				}
			}

			if (scrollX < 0) {
				if (scrollX < -mapWidth / 2) {
					scrollX = -mapWidth / 2;
					scrollToX = 0;
					flingVelX = 0;
				}
			} else if (scrollX > scrollMaxX) {
				if (scrollX > scrollMaxX + mapWidth / 2) {
					scrollX = scrollMaxX + mapWidth / 2;
					scrollToX = scrollMaxX;
					flingVelX = 0;
				}
			} else {
				scrollX += flingVelX / 10;
			}
			// On X an overshoot past the end is cut off at once; on Y it is instead pulled back by
			// setting scrollToY.
			if (scrollX > scrollMaxX)
				scrollX = scrollMaxX;
			scrollToX = scrollX;
			flingVelX -= flingVelX / 10;
			// Velocity is kept scaled by 10, so it stops once its magnitude drops under 10, which
			// is under 1 px per tick.
			if (flingVelX / 10 == 0)
				flingVelX = 0;
		} else {
			if (scrollX < 0)
				scrollToX = 0;
			else if (scrollX > scrollMaxX) {
				scrollX = scrollMaxX;
			}
		}
		if (scrollX != scrollToX) {

			// Easing in 1/16 px units: a quarter of the gap is added to the remainder, whole
			// pixels move and the low 4 bits carry over. For a gap of -10, the remainder is -40,
			// -40 >> 4 = -3 moves scrollX 10 to 7, and -40 & 15 leaves 8.
			scrollSpeedX = (scrollToX - scrollX) << 2;
			scrollRemX += scrollSpeedX;
			scrollX += scrollRemX >> 4;
			scrollRemX &= 0x0f;
		}
		if (flingVelY != 0) {
			if (scrollY < 0 || scrollY > scrollMaxY) {
				flingVelY -= flingVelY / 4;
				scrollY += flingVelY / 20;
				if ((flingVelY / 10) <= 1) {
					flingVelY = 0;
				}
			}

			if (scrollY < 0) {
				if (scrollY < -mapHeight / 2) {
					scrollY = -mapHeight / 2;
					scrollToY = 0;
					flingVelY = 0;
				}
			} else if (scrollY > scrollMaxY) {
				if (scrollY > scrollMaxY + mapHeight / 2) {
					scrollY = scrollMaxY + mapHeight / 2;
					scrollToY = scrollMaxY;
					flingVelY = 0;
				}
			} else {
				scrollY += flingVelY / 10;
			}
			scrollToY = scrollY;
			flingVelY -= flingVelY / 10;
			if (flingVelY / 10 == 0)
				flingVelY = 0;
		} else {
			if (scrollY < 0)
				scrollToY = 0;
			else if (scrollY > scrollMaxY) {
				scrollToY = scrollMaxY;
			}
		}
		if (scrollY != scrollToY) {

			scrollSpeedY = (scrollToY - scrollY) << 2;
			scrollRemY += scrollSpeedY;
			scrollY += scrollRemY >> 4;
			scrollRemY &= 0x0f;
		}
	}

	/**
	 * Counts updateKey calls; it is the clock for drag and fling timing and wraps back to 0 on
	 * overflow.
	 */
	private int tickCount = 0;

	@Override
	public void updateKey() {
		tickCount++;
		if (tickCount < 0)
			tickCount = 0;
		// Keys 5 and 12 confirm with the same three-way branch as click(), keeping the popup set.
		if (GameCanvas.keyPressed[5]
				|| GameCanvas.keyPressed[12]) {
			GameCanvas.clearKeyPressed();
			if (mpoint != -1) {
				if (!MapScr.mapAvailable[mpoint]) {
					MapScr.setMessage(1);
					MapScr.scr = 7;

				} else {
					if (currentInMap == mpoint) {
						MapScr.setMessage(3);
						MapScr.scr = 7;
					} else {
						MapScr.setMessage(2);
						MapScr.scr = 7;
					}
				}
			}
		}
		// Key 13 closes like close(), but leaves GameCanvas.currentPopup as it is.
		if (GameCanvas.keyPressed[13]) {
			MapScr.freeMapScr();
			MapScr.freePauseScr();
			MapScr.scr = 1;
			GameCanvas.clearKeyPressed();
			GameCanvas.clearKeyHold();
			GameCanvas.keyPressed[12] = true;
		} else {
			boolean scrollNeedReset = false;
			// Held direction keys move the cursor 4 px per tick, clamped to [0, mapWidth] and [0,
			// mapHeight].
			if (GameCanvas.keyHold[2]) {
				mfy -= 4;
				if (mfy < 0)
					mfy = 0;
				scrollNeedReset = true;
			}
			if (GameCanvas.keyHold[8]) {
				mfy += 4;
				if (mfy > mapHeight)
					mfy = mapHeight;
				scrollNeedReset = true;
			}
			if (GameCanvas.keyHold[4]) {
				mfx -= 4;
				if (mfx < 0)
					mfx = 0;
				scrollNeedReset = true;
			}
			if (GameCanvas.keyHold[6]) {
				mfx += 4;
				if (mfx > mapWidth)
					mfx = mapWidth;
				scrollNeedReset = true;
			}
			if (scrollNeedReset) {
				// The scroll target tries to put the cursor at the MapScr.gshw/gshh offset from
				// the view's top-left, clamped to the scroll range.
				scrollToX = mfx - MapScr.gshw;
				scrollToY = mfy - MapScr.gshh;
				if (scrollToX < 0)
					scrollToX = 0;
				if (scrollToX > scrollMaxX)
					scrollToX = scrollMaxX;
				if (scrollToY < 0)
					scrollToY = 0;
				if (scrollToY > scrollMaxY)
					scrollToY = scrollMaxY;
				MapPopup.findMapNearestPoint(false);
			}

			if (GameCanvas.isPointerClick[0]) {
				// The Ok hit box starts at centre-10-wButton, which matches paint's centred button
				// at centre-wButton/2-10.
				if (GameCanvas.isPoint(popupX + popupWidth / 2 - 10
						- MapScr.wButton, popupY + popupHeight + 5,
						MapScr.wButton, MapScr.hButton, 0)) {
					okButtonFrame = 1;
					isTouchButton = true;
					GameCanvas.isPointerClick[0] = false;

				}
				if (GameCanvas.isPoint(popupX + popupWidth / 2 + 10, popupY
						+ popupHeight + 5, MapScr.wButton, MapScr.hButton, 0)) {
					closeButtonFrame = 1;
					isTouchButton = true;
					GameCanvas.isPointerClick[0] = false;

				}

			}
			// A pressed button (frame 1) drops back to 0 if the pointer slides off it, and it
			// fires only if it is still pressed on release.
			if (isTouchButton) {
				if (GameCanvas.isPointerDown[0]) {
					if (okButtonFrame == 1
							&& !GameCanvas.isPoint(
									popupX + popupWidth / 2 - 10
											- MapScr.wButton, popupY
											+ popupHeight + 5, MapScr.wButton,
									MapScr.hButton, 0)) {
						okButtonFrame = 0;
					}
					if (closeButtonFrame == 1
							&& !GameCanvas.isPoint(popupX + popupWidth / 2 + 10,
									popupY + popupHeight + 5, MapScr.wButton,
									MapScr.hButton, 0)) {
						closeButtonFrame = 0;
					}
				}
				if (GameCanvas.isPointerJustRelease[0]) {

					GameCanvas.isPointerJustRelease[0] = false;
					isTouchButton = false;
					if (okButtonFrame == 1) {
						okButtonFrame = 0;
						doSelected();
					}
					if (closeButtonFrame == 1) {
						closeButtonFrame = 0;
						close();

					}
				}
			}
			if (GameCanvas.isPointerClick[0]) {
				if (GameCanvas.isPoint(popupX + popupWidth - 30, popupY - 30,
						30, 30, 0)) {
					GameCanvas.isPointerClick[0] = false;
					isClose = true;

				}
				if (GameCanvas.isPoint(popupX + popupWidth / 2 - 35, popupY
						+ popupHeight + 5, 70, 30, 0)) {
					GameCanvas.isPointerClick[0] = false;
					isSelected = true;

				}
				// A press inside the popup starts a drag from the current scroll and time;
				// clearing isPointerClick stops later checks from taking the same press.
				if (GameCanvas.isPoint(popupX, popupY, popupWidth, popupHeight, 0)) {
					isTrans = true;
					dragStartX = scrollX;
					dragStartY = scrollY;
					dragStartTime = tickCount;
					GameCanvas.isPointerClick[0] = false;
				}

			}
			if (isTrans) {

				int dx = GameCanvas.dx(0);
				int dy = GameCanvas.dy(0);
				long dt = (tickCount - dragStartTime);
				if (GameCanvas.isPointerDown[0]) {
					// Samples the touch point every third game tick, so the fling on release is
					// measured over only the last few ticks.
					if (GameCanvas.gameTick % 3 == 0) {
						lastTouchX = GameCanvas.px[0];
						lastTouchY = GameCanvas.py[0];
						lastPointTime = tickCount;
					}
					flingVelX = 0;
					flingVelY = 0;
					if (GMath.abs(dx) < 20 && GMath.abs(dy) < 20) {
						if (dt > 3 && dt < 8) {
							isHide = false;
						}
					} else {
						isHide = true;
					}

					// Past an edge, the target grows by only a tenth of the overshoot per tick,
					// and setLimit then clamps it back into range.
					if (dragStartX + dx < 0 || dragStartX + dx > scrollMaxX) {
						if (dragStartX + dx < 0)
							scrollToX += (dragStartX + dx) / 10;
						else
							scrollToX += (dragStartX + dx - scrollMaxX) / 10;
					} else {
						scrollToX = dragStartX + dx;
					}
					if (dragStartY + dy < 0 || dragStartY + dy > scrollMaxY) {
						if (dragStartY + dy < 0)
							scrollToY += (dragStartY + dy) / 10;
						else
							scrollToY += (dragStartY + dy - scrollMaxY) / 10;
					} else {
						scrollToY = dragStartY + dy;
					}
					setLimit();
					// While dragging, the scroll jumps straight to the target, with no easing.
					scrollX = scrollToX;
					scrollY = scrollToY;

				}
				if (GameCanvas.isPointerJustRelease[0]
						&& GameCanvas.isPoint(popupX, popupY, mapWidth,
								mapHeight, 0)) {
					isTrans = false;
					// A fling needs more than 40 px of motion within under 10 ticks since the last
					// sample, while the scroll target lies strictly inside its range.
					final int DRAG_MIN_SPEED = 40;
					final int DRAG_MIN_SPEED_TIME = 10;
					int fdt = tickCount - lastPointTime;
					int fdx = lastTouchX - GameCanvas.px[0];
					int fdy = lastTouchY - GameCanvas.py[0];
					if (GMath.abs(fdx) > DRAG_MIN_SPEED
							&& fdt < DRAG_MIN_SPEED_TIME && fdt > 0
							&& scrollToX > 0 && scrollToX < scrollMaxX) {
						// Integer division runs first: 50 px over 3 ticks gives 16 * 10 = 160, so
						// the first update moves 16 px inside the range.
						flingVelX = fdx / fdt * 10;// pixels moved per tick, scaled
					}
					if (GMath.abs(fdy) > DRAG_MIN_SPEED
							&& fdt < DRAG_MIN_SPEED_TIME && fdt > 0
							&& scrollToY > 0 && scrollToY < scrollMaxY) {
						flingVelY = fdy / fdt * 10;// pixels moved per tick, scaled
					}
					// a short tap moves the focus to the nearest map point
					if (GMath.abs(GameCanvas.dx(0)) < 10
							&& GMath.abs(GameCanvas.dy(0)) < 10) {
						// Converts the tap from screen to map pixels by removing the popup
						// position and map offset and adding the scroll, then snaps to the nearest
						// location.
						MapPopup.mfx = scrollX
								+ (GameCanvas.px[0] - mapOffsetX - popupX);
						mfy = scrollY
								+ (GameCanvas.py[0] - mapOffsetY - popupY);
						MapPopup.findMapNearestPoint(true);

					}
					lastPointTime = -1;
					if (Math.abs(dx) < 20 && Math.abs(dy) < 20) {
						click();
					}
					GameCanvas.isPointerDown[0] = false;
					GameCanvas.isPointerJustRelease[0] = false;
				}
			}
		}

	}

	/**
	 * Location centres in map-image pixels; index i in mapPosX pairs with index i in mapPosY, 19
	 * entries each, matching every 19-step loop here.
	 */
	public static final int[] mapPosX = { 51, 31, 98, 116, 106, 40, 76, 91, 38, 39,
			83, 118, 155, 202, 208, 168, 190, 222, 161 };
	public static final int[] mapPosY = { 33, 61, 35, 75, 101, 94, 93, 128, 141, 185,
			210, 187, 186, 202, 152, 140, 95, 57, 38 };
	/**
	 * Index of the player's present location, set from MapScr.level in loadMapScr.
	 */
	public static int currentInMap;

	/**
	 * 0 is normal and 1 is pressed; the value indexes MapScr.imgButton.
	 */
	private byte closeButtonFrame;
	private byte okButtonFrame;
	private boolean isClose;
	private boolean isHide;
	private boolean isSelected;
	private int popupWidth;
	private int popupHeight;
	private int popupX;
	private int popupY;
	private int mapWidth;
	private int mapHeight;
	private int mapOffsetX;
	private int mapOffsetY;
	private int scrollMaxX;
	private int scrollX;
	private int scrollToX;
	/**
	 * Sub-pixel carry in sixteenths; only its low 4 bits survive each easing step.
	 */
	private int scrollRemX;
	private int scrollSpeedX;
	private boolean isTrans;
	private int dragStartX;
	private int lastTouchX;
	private int dragStartTime;
	private int scrollMaxY;
	private int scrollY;
	private int scrollToY;
	private int scrollRemY;
	private int scrollSpeedY;
	private int dragStartY;
	/**
	 * Velocity in px per tick times 10; update moves by a tenth of it inside the range.
	 */
	private int flingVelX;
	private int flingVelY;
	private int lastPointTime;
	private int lastTouchY;
	private boolean isTouchButton;
}
