/*
 * Shows a two-row pause popup over the map screen and turns key or touch input into a choice. Row
 * 0 opens the item screen (MapScr.scr 8) and row 1 opens the map popup (scr 6); the close key or a
 * tap outside the box returns to scr 1. gI lazily makes one shared instance, and start must run
 * before paint because it sets the box geometry. The static psselected holds the highlighted row,
 * or -1 for none: updateKey and click change it, and paint reads it.
 */
package menu;

import lib.Out;
import lib.mGraphics;

import lib2.mFont;

import main.GameCanvas;

import model.CText;
import model.GRes;

import popup.MapPopup;
import popup.MyMenu;

import screen.MapScr;

public class MenuLeft extends MyMenu {

    public static MenuLeft me;

    private int x;
    private int y;
    private int h;
    private int w;
    private int hCell;

    private boolean isClose;
    public static int psyL;
    public static int psselected;

    /**
     * True from a touch that lands on a row until the pointer is released; while it is set,
     * dragging off that row cancels the selection.
     */
    private boolean isTrans;

    public static MenuLeft gI() {
        if (me == null) {
            me = new MenuLeft();
        }
        return me;
    }

    @Override
    public void paint(mGraphics g) {
        // The map is drawn first so the popup and its labels appear on top of it.
        MapScr.paintGameScr(g);
        GameCanvas.resetTrans(g);
        MapPopup.paintPopup(g, x, y, w, h);
        if (!GameCanvas.isTouch) {
            mFont.tahoma_7_white.drawString(g, CText.paintItemScr[4], 3, GameCanvas.h - 13,
                    mFont.LEFT, false);
            mFont.tahoma_7_white.drawString(g, CText.paintItemScr[1], GameCanvas.w - 3, GameCanvas.h - 13,
                    mFont.RIGHT, false);
        }
        // Row i is centred at y + 20 + hCell * i, so with hCell 22 the rows sit 22 pixels apart.
        // The highlight below and the hit tests in updateKey use the same formula, shifted up by
        // half the font height.
        for (int i = 0; i < 2; i++) {
            mFont.tahoma_7_yellow.drawString(g, CText.pauseMenu[i], x + w / 2, y + 20 + hCell * i, mFont.CENTER, false);
        }
        // select
        if (psselected != -1) {
            g.setColor(0xfff5ca00);
            g.drawRect(x + 3, y + 20 + psselected * hCell - mFont.tahoma_7_yellow.getHeight() / 2, w - 6, hCell, false);
        }
    }

    public void start() {
        // Centres a 130 by 75 box and lifts it 10 pixels: on a 240 by 320 screen, x = (240 - 130)
        // / 2 = 55 and y = 245 / 2 - 10 = 112.
        w = 130;
        h = 75;
        x = (GameCanvas.w - w) / 2;
        y = (GameCanvas.h - h) / 2 - 10;
        hCell = 22;
        GRes.loadImagePauseScr();
        show();
        // Cleared after show, so the popup opens with no row highlighted until a key or tap picks
        // one.
        psselected = -1;
    }

    @Override
    public void updateKey() {
        boolean isClear = false;
        // Key 13 dismisses the popup, frees the pause images and returns the map to scr 1 with its
        // command bar.
        if (GameCanvas.keyPressed[13]) {
            isClear = true;
            GameCanvas.menu = null;
            MapScr.freePauseScr();
            MapScr.scr = 1;
            MapScr.paintCmdBar = true;
        } else if (GameCanvas.keyPressed[5] || GameCanvas.keyPressed[12]) {
            isClear = true;
            if (psselected == 0) {
                GameCanvas.menu = null;
                MapScr.loadItemScr();
                MapScr.scr = 8;
            }
            if (psselected == 1) {
                GameCanvas.menu = null;
                MapPopup.gI().start();
                MapScr.scr = 6;
            }
            if (psselected == 2) {
                GameCanvas.menu = null;
                if (MapScr.cact != MapScr.A_STAND) {
                    MapScr.freePauseScr();
                    MapScr.loadMsgScr();
                    MapScr.setMessage(5);
                    MapScr.setString("Your charater must be stand.");
                    MapScr.msgyL = MapScr.gshh - 40;
                    MapScr.scr = 7;
                } else {
                    MapScr.exit();
                }
            }
        } else if (GameCanvas.keyPressed[8]) {
            // Key 8 moves down and key 2 moves up, wrapping within 0..1: from -1, key 8 gives 0,
            // and key 2 gives -2, which wraps to 1.
            isClear = true;
            psselected++;
            if (psselected > 1) {
                psselected = 0;
            }
        } else if (GameCanvas.keyPressed[2]) {
            isClear = true;
            psselected--;
            if (psselected < 0) {
                psselected = 1;
            }
        } else if (GameCanvas.keyPressed[4]) {
            isClear = true;
        } else if (GameCanvas.keyPressed[6]) {
            isClear = true;
        }
        // Clearing after any handled key keeps one press from acting again on later frames.
        if (isClear) {
            GameCanvas.clearKeyPressed();
        }
        // A tap on a row selects it and consumes the click, so the outside-the-box test further
        // down does not also see it.
        if (GameCanvas.isPointerClick[0]) {
            for (int i = 0; i < 2; i++) {
                if (GameCanvas.isPoint(x + 2, y + 20 + hCell * i - mFont.tahoma_7_yellow.getHeight() / 2, w - 4, hCell, 0)) {
                    GameCanvas.isPointerClick[0] = false;
                    psselected = i;
                    isTrans = true;
                    break;
                }
            }
        }
        if (isTrans) {
            if (GameCanvas.isPointerDown[0]) {
                if (psselected != -1) {
                    if (!GameCanvas.isPoint(x + 2, y + 20 + psselected * hCell - mFont.tahoma_7_yellow.getHeight() / 2, w - 4, hCell, 0)) {
                        psselected = -1;
                    }
                }
            }
            // On release the action runs only if the finger stayed on the row, because click
            // ignores -1; the selection is reset afterwards either way.
            if (GameCanvas.isPointerJustRelease[0]) {
                isTrans = false;
                GameCanvas.isPointerJustRelease[0] = false;
                click();
                psselected = -1;
            }
        }
        // A tap outside the box only arms isClose; the popup closes when that same touch is
        // released.
        if (GameCanvas.isPointerClick[0]) {
            if (!GameCanvas.isPoint(x, y, w, h, 0)) {
                isClose = true;
                GameCanvas.isPointerClick[0] = false;
            }
        }
        if (isClose) {
            if (GameCanvas.isPointerJustRelease[0]) {
                isClose = false;
                GameCanvas.isPointerJustRelease[0] = false;
                GameCanvas.menu = null;
                MapScr.freePauseScr();
                MapScr.scr = 1;
                MapScr.paintCmdBar = true;
            }
        }
    }

    /**
     * Touch counterpart of the confirm-key branches in updateKey, taking the same actions for each
     * row index.
     */
    private void click() {
        Out.printLine("click: " + psselected);
        switch (psselected) {
            case 0:
                GameCanvas.menu = null;
                MapScr.loadItemScr();
                MapScr.scr = 8;
                break;
            case 1:
                GameCanvas.menu = null;
                MapPopup.gI().start();
                MapScr.scr = 6;
                break;
            case 2:
                GameCanvas.menu = null;
                if (MapScr.cact != MapScr.A_STAND) {
                    MapScr.freePauseScr();
                    MapScr.loadMsgScr();
                    MapScr.setMessage(5);
                    MapScr.setString("Your charater must be stand.");
                    MapScr.msgyL = MapScr.gshh - 40;
                    MapScr.scr = 7;
                } else {
                    MapScr.exit();
                }
                break;
        }
    }

    @Override
    public void update() {
    }
}
