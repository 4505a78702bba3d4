/*
 * Callback with no arguments and no result, run through perform.
 */
package lib;

public interface IAction {
	void perform();
}
