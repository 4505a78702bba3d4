/*
 * Abstract base for the game's MIDlet. Subclasses supply the three J2ME life-cycle hooks, and
 * notifyDestroyed ends the run by finishing the hosting activity, which needs
 * MainActivity.instance to be set.
 */
package javax.microedition.midlet;

import com.melsarix.ninjakid.MainActivity;

/**
 * The J2ME MIDlet life cycle over the Android activity that hosts the game.
 */
public abstract class MIDlet {

	protected abstract void startApp() throws MIDletStateChangeException;

	protected abstract void pauseApp();

	protected abstract void destroyApp(boolean unconditional) throws MIDletStateChangeException;

	/**
	 * Ends the app: the activity finishes.
	 */
	public final void notifyDestroyed() {
		MainActivity.instance.finish();
	}
}
