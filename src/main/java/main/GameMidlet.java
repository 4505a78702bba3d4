/*
 * Holds the app's global state in static fields and drives the MIDlet lifecycle. startApp builds
 * the GameCanvas once, guarded by isStartGame, starts it through startCanvas and then displays it;
 * pauseApp pauses the current music; exit clears the TCanvas run flag and reports the MIDlet
 * destroyed.
 */
package main;

import android.content.Context;

import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import lib.MySound;
import lib.TCanvas;

public class GameMidlet extends MIDlet {

    public static String IPS1 = "192.168.1.23";
    public static String IP = "";
    public static int PORT = 2211;
    public static byte PROVIDER = 0;
    public static final String VERSION = "0.2.5";
    public static final int RED = 0;
    public static final int YELLOW = 1;
    public static final int GREEN = 2;
    public static GameMidlet instance;
    public static GameCanvas gameCanvas;
    public static int nextScr;
    public static int bgID;
    public static boolean isStartGame;
    public static boolean isSaveGameToRMS;
    public static boolean isLoadGameFromRMS;
    public static boolean bMuzikDisable;

    /**
     * constructor
     */
    public GameMidlet() {
        // Stored statically so startApp can hand the running MIDlet to displayMe; the most
        // recently constructed instance is the one kept.
        GameMidlet.instance = this;
    }

    @Override
    protected void destroyApp(boolean unconditional) throws MIDletStateChangeException {
    }

    public void exit() {
        // The shared run flag is cleared before notifyDestroyed, so the canvas's run flag is
        // already off when the platform is told the MIDlet is finished.
        TCanvas.bRun = false;
        System.gc();
        notifyDestroyed();
    }

    /**
     * init game
     */
    public void initGame(Context context) {

        gameCanvas = new GameCanvas(context);
        startCanvas();
    }

    public void initGame() {

        gameCanvas = new GameCanvas();
        startCanvas();
    }

    public void startCanvas() {

        gameCanvas.start();
    }

    @Override
    protected void pauseApp() {

        MySound.pauseCurMusic();
    }

    @Override
    public void startApp() throws MIDletStateChangeException {

        // On a resume after pauseApp the flag is already set, so the existing canvas is kept and
        // no second one is built.
        if (!GameMidlet.isStartGame) {
            initGame();
            GameMidlet.gameCanvas.displayMe(GameMidlet.instance);
            GameMidlet.isStartGame = true;
        }
    }

    public static void playMuzik() {
    }

    public static void loadMuzic(int id) {
        // Passes the id straight to MySound.playMus with the same 100 and true that MenuMain.start
        // uses.
        MySound.playMus(id, 100, true);
    }
}
