/*
 * Runs the title menu: a logo with one or two buttons, the second shown only when a stored
 * "CanContinue" record exists. Touch input follows a press, drag, release pattern: a press on a
 * button marks it, dragging off cancels it, and release acts. When continue is available, button 0
 * first asks for confirmation in a dialog before joining. Button 1 with an internet connection
 * first shows an ad: while isQC is false, paint shows a loading screen and counts frames, and
 * update then shows the ad and waits until actionQC resumes the chosen action.
 */
package menu;

import com.melsarix.ninjakid.MainActivity;

import inappPurchase.AndroidInappBilling;

import javax.microedition.lcdui.Image;

import lib.IAction;
import lib.MySound;
import lib.Out;
import lib.Rms;
import lib.mGraphics;

import lib2.mFont;

import main.GameCanvas;

import model.CText;
import model.GRes;

import popup.MapPopup;
import popup.MyMenu;

import screen.MapScr;

public class MenuMain extends MyMenu {

    public static MenuMain me;
    private int x;
    private int y;
    private int h;
    private int w;
    private int hCell = 25;

    /**
     * Button under the current touch, or -1 for none; paint draws that button with image [i][0]
     * and the others with [i][1].
     */
    private int index = -1;
    private boolean isTran;
    private Image[][] imgButton;
    private Image imgLogo;
    /**
     * False while an ad is pending; paint then shows only the loading screen.
     */
    public static boolean isQC = true;
    /**
     * Frames painted while isQC is false; update requests the ad once this passes 10.
     */
    public static int demTickQC = 0;

    /**
     * True while the new-game confirm dialog is up; paint and updateKey both branch on it.
     */
    private boolean isNewGame;
    private boolean isTranMsgDia;
    /**
     * Pressed state of the dialog buttons, 1 pressed and 0 not; paint uses them directly as
     * indexes into MapScr.imgButton.
     */
    private byte indexOK;
    private byte indexNO;
    private boolean isContinue;

    public static MenuMain gI() {
        if (me == null) {
            me = new MenuMain();
        }
        return me;
    }

    @Override
    public void paint(mGraphics g) {
        GameCanvas.resetTrans(g);
        if (!isQC) {
            g.setColor(0xff000000);
            g.fillRect(0, 0, GameCanvas.w, GameCanvas.h, false);
            mFont.tahoma_7_white.drawString(g, "Loading...", GameCanvas.w / 2, GameCanvas.h - mFont.tahoma_7_white.getHeight() - 10, mFont.CENTER);
            // Counted per painted frame, so the ad is requested only after the loading screen has
            // been shown for more than 10 frames.
            demTickQC++;
        } else {
            if (isNewGame) {
                MapPopup.paintPopup(g, MapScr.xMsgDlg, MapScr.yMsgDlg, MapScr.wMsgdlg, MapScr.hMsgdlg);
                // Lines are stacked so the text block is centred vertically in the dialog: with 3
                // lines of height 10, the first line starts 15 pixels above the dialog's middle.
                for (int i = 0; i < textPopup.length; i++) {
                    mFont.tahoma_7_white.drawString(g, textPopup[i], GameCanvas.w / 2,
                            MapScr.yMsgDlg + MapScr.hMsgdlg / 2 - textPopup.length * mFont.tahoma_7_white.getHeight() / 2
                            + i * mFont.tahoma_7_white.getHeight(),
                            mFont.CENTER, false);
                }
                //OK
                g.drawImage(MapScr.imgButton[indexOK],
                        MapScr.xMsgDlg + MapScr.wMsgdlg / 2 - MapScr.wButton / 2 - 5, MapScr.yMsgDlg + MapScr.hMsgdlg + MapScr.hButton / 2 + 2,
                        3, false);
                //NO
                g.drawImage(MapScr.imgButton[indexNO],
                        MapScr.xMsgDlg + MapScr.wMsgdlg / 2 + MapScr.wButton / 2 + 5, MapScr.yMsgDlg + MapScr.hMsgdlg + MapScr.hButton / 2 + 2,
                        3, false);
                //string button
                mFont.tahoma_7_white.drawString(g, "Ok",
                        MapScr.xMsgDlg + MapScr.wMsgdlg / 2 - MapScr.wButton / 2 - 5,
                        MapScr.yMsgDlg + MapScr.hMsgdlg + MapScr.hButton / 2 + 2 - mFont.tahoma_7_white.getHeight() / 2,
                        mFont.CENTER);
                // Labels are centred on the button images, whose centres sit wButton / 2 + 5
                // either side of the dialog's middle and below its bottom edge.
                mFont.tahoma_7_white.drawString(g, "No",
                        MapScr.xMsgDlg + MapScr.wMsgdlg / 2 + MapScr.wButton / 2 + 5,
                        MapScr.yMsgDlg + MapScr.hMsgdlg + MapScr.hButton / 2 + 2 - mFont.tahoma_7_white.getHeight() / 2,
                        mFont.CENTER);
                g.setColor(0xfffffff);
                //OK
                if (GameCanvas.isPoint(MapScr.xMsgDlg + MapScr.wMsgdlg / 2 - MapScr.wButton / 2 - 5 - MapScr.wButton / 2,
                        MapScr.yMsgDlg + MapScr.hMsgdlg + MapScr.hButton / 2 + 2 - MapScr.hButton / 2,
                        MapScr.wButton,
                        MapScr.hButton,
                        0)) {
                    GameCanvas.isPointerClick[0] = false;
                    indexOK = 1;
                    isTranMsgDia = true;
                }
                //NO
                if (GameCanvas.isPoint(MapScr.xMsgDlg + MapScr.wMsgdlg / 2 + MapScr.wButton / 2 + 5 - MapScr.wButton / 2,
                        MapScr.yMsgDlg + MapScr.hMsgdlg + MapScr.hButton / 2 + 2 - MapScr.hButton / 2,
                        MapScr.wButton,
                        MapScr.hButton,
                        0)) {
                    GameCanvas.isPointerClick[0] = false;
                    indexNO = 1;
                    isTranMsgDia = true;
                }
            } else {
                // The logo is centred above the first button with a 10-pixel gap, and the buttons
                // stack below the screen middle at a pitch of button height plus 10.
                g.drawImage(imgLogo, GameCanvas.w / 2,
                        GameCanvas.h / 2 - mGraphics.getImageHeight(imgLogo) / 2 - mGraphics.getImageHeight(imgButton[0][0]) - 10, 3, false);
                // Only button 0 is drawn unless a continue record was found in start.
                for (int i = 0; i < (isContinue ? 2 : 1); i++) {
                    g.drawImage(imgButton[i][i == index ? 0 : 1],
                            GameCanvas.w / 2, GameCanvas.h / 2 + ((mGraphics.getImageHeight(imgButton[0][0]) + 10) * i),
                            3, false);
                }
            }
        }
    }
    private String[] textPopup;

    public void start() {
        w = 130;
        h = CText.MENU_TEXT[0].length * hCell;
        x = (GameCanvas.w - w) / 2;
        y = (GameCanvas.h - h) / 2;
        GRes.loadImagePauseScr();
        imgLogo = GameCanvas.loadImageX("/game/logo.png");
        imgButton = new Image[2][];
        imgButton[0] = new Image[2];
        imgButton[1] = new Image[2];
        for (int i = 0; i < 2; i++) {
            imgButton[0][i] = GameCanvas.loadImageX("/game/menu0" + i + ".png");
            imgButton[1][i] = GameCanvas.loadImageX("/game/menu1" + i + ".png");
        }
        // Any stored value under CanContinue, which joinGame writes, enables the second button.
        if (Rms.loadRMSString("CanContinue") != null) {
            isContinue = true;
        }
        // The dialog text is wrapped once, to the dialog width less 20 pixels.
        this.textPopup = mFont.tahoma_7_white.splitFontArray("Want to play new game ? Will lost all data!", MapScr.wMsgdlg - 20);
        show();
        MySound.playMus(5, 100, true);
        // Pending purchases are handled each time the menu starts.
        AndroidInappBilling.instance().handleAllPurchases();
    }

    @Override
    public void updateKey() {
        // While the dialog is up, it takes all touch input and the main buttons are not tested.
        if (isNewGame) {
            if (GameCanvas.isPointerClick[0]) {
                //OK
                if (GameCanvas.isPoint(MapScr.xMsgDlg + MapScr.wMsgdlg / 2 - MapScr.wButton / 2 - 5 - MapScr.wButton / 2,
                        MapScr.yMsgDlg + MapScr.hMsgdlg + MapScr.hButton / 2 + 2 - MapScr.hButton / 2,
                        MapScr.wButton,
                        MapScr.hButton,
                        0)) {
                    GameCanvas.isPointerClick[0] = false;
                    indexOK = 1;
                    isTranMsgDia = true;
                }
                //NO
                if (GameCanvas.isPoint(MapScr.xMsgDlg + MapScr.wMsgdlg / 2 + 5,
                        MapScr.yMsgDlg + MapScr.hMsgdlg + 2,
                        MapScr.wButton,
                        MapScr.hButton,
                        0)) {
                    GameCanvas.isPointerClick[0] = false;
                    indexNO = 1;
                    isTranMsgDia = true;
                }
            }
            // Dragging off a pressed dialog button clears its flag, so the release that follows
            // does nothing.
            if (isTranMsgDia) {
                if (GameCanvas.isPointerDown[0]) {
                    if (indexOK == 1) {
                        if (!GameCanvas.isPoint(MapScr.xMsgDlg + MapScr.wMsgdlg / 2 - MapScr.wButton / 2 - 5 - MapScr.wButton / 2,
                                MapScr.yMsgDlg + MapScr.hMsgdlg + MapScr.hButton / 2 + 2 - MapScr.hButton / 2,
                                MapScr.wButton,
                                MapScr.hButton,
                                0)) {
                            indexOK = 0;
                        }
                    }
                    if (indexNO == 1) {
                        if (!GameCanvas.isPoint(MapScr.xMsgDlg + MapScr.wMsgdlg / 2 + 5,
                                MapScr.yMsgDlg + MapScr.hMsgdlg + 2,
                                MapScr.wButton,
                                MapScr.hButton,
                                0)) {
                            indexNO = 0;
                        }
                    }
                }
                if (GameCanvas.isPointerJustRelease[0]) {
                    GameCanvas.isPointerJustRelease[0] = false;
                    isTranMsgDia = false;
                    if (indexOK == 1) {
                        clickOk();
                    } else if (indexNO == 1) {
                        clickNo();
                    }
                    // Both flags are reset after every release, whichever button fired.
                    indexNO = 0;
                    indexOK = 0;
                }
            }
        } else {
            if (GameCanvas.isPointerClick[0]) {
                // Each hit box is the image rectangle centred on the drawn point, using button 0's
                // size for every row.
                for (int i = 0; i < (isContinue ? 2 : 1); i++) {
                    if (GameCanvas.isPoint(GameCanvas.w / 2 - mGraphics.getImageWidth(imgButton[0][0]) / 2,
                            GameCanvas.h / 2 + ((mGraphics.getImageHeight(imgButton[0][0]) + 10) * i) - mGraphics.getImageHeight(imgButton[0][0]) / 2,
                            mGraphics.getImageWidth(imgButton[0][0]),
                            mGraphics.getImageHeight(imgButton[0][0]),
                            0)) {
                        GameCanvas.isPointerClick[0] = false;
                        isTran = true;
                        index = i;
                    }
                }
            }
            if (isTran) {
                if (GameCanvas.isPointerDown[0]) {
                    for (int i = 0; i < (isContinue ? 2 : 1); i++) {
                        if (i == index) {
                            if (!GameCanvas.isPoint(GameCanvas.w / 2 - mGraphics.getImageWidth(imgButton[0][0]) / 2,
                                    GameCanvas.h / 2 + ((mGraphics.getImageHeight(imgButton[0][0]) + 10) * i) - mGraphics.getImageHeight(imgButton[0][0]) / 2,
                                    mGraphics.getImageWidth(imgButton[0][0]),
                                    mGraphics.getImageHeight(imgButton[0][0]),
                                    0)) {
                                index = -1;
                            }
                        }
                    }
                }
                // Release acts only if index survived the drag check above.
                if (GameCanvas.isPointerJustRelease[0]) {
                    GameCanvas.isPointerJustRelease[0] = false;
                    isTran = false;
                    if (index != -1) {
                        click();
                    }
                }
            }
        }
    }

    private void click() {
        // Button 1 with a connection puts its action behind an ad: setting isQC false switches
        // paint to the loading screen, and actionQC later resumes. Otherwise the action runs at
        // once.
        if (index == 1 && MainActivity.isInternetPresent) {
            isQC = false;
        } else {
            // With continue present, button 0 opens the confirm dialog instead of joining
            // directly; clickOk joins only after the user confirms.
            if (isContinue && (index == 0)) {
                isNewGame = true;
            } else {
                joinGame();
            }
        }
    }

    private void joinGame() {
        // Saving the record makes the next start of this menu show both buttons.
        Rms.saveRMSString("CanContinue", "continue");
        MapScr.clickMenuMain(index);
        // clickMenuMain reads index before it is reset, and the menu's images are dropped because
        // the menu closes here.
        index = -1;
        GRes.freeImagePauseScr();
        GameCanvas.menu = null;
        this.imgLogo = null;
        this.imgButton = null;
    }

    @Override
    public void update() {
        // Runs only once the loading screen has counted past 10 frames; it requests the ad and
        // then this thread polls isQC every 40 ms.
        if (demTickQC > 10) {
            int tinc = 0;
            MainActivity.instance.showInterstitial(new IActionClosedAD());
            // wait for the ad to close, giving up after about 10 seconds
            while (!isQC) {
                tinc++;
                // Once the count reaches 250, actionQC sets isQC itself, which ends the loop even
                // if the close callback never arrives.
                if (tinc >= 250) {
                    actionQC();
                }
                try {
                    Thread.sleep(40);
                } catch (Exception e) {
                }
            }
        }
    }

    private void clickOk() {
        joinGame();
        isNewGame = false;
    }

    private void clickNo() {
        isNewGame = false;
        Out.printLine("clickNo");
    }

    /**
     * Callback handed to the ad display; closing the ad resumes the menu through actionQC.
     */
    public class IActionClosedAD implements IAction {

        @Override
        public void perform() {
            actionQC();
        }
    }

    public void actionQC() {
        // A close that comes after the wait has ended (timed out) finds isQC set: nothing to do.
        if (isQC) {
            return;
        }
        // Resetting the counter means any later ad again waits for more than 10 frames of loading
        // screen.
        demTickQC = 0;
        isQC = true;
        // Resumes the branch click would have taken, because index still holds the button pressed
        // before the ad.
        if (isContinue && (index == 0)) {
            isNewGame = true;
        } else {
            joinGame();
        }
    }
}
