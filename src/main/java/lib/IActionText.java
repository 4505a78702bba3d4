/*
 * Callback that takes one string through perform and returns nothing.
 */
package lib;

public interface IActionText {
	public void perform(String text);
}
