/*
 * Declares a callback that receives a command's numeric action id.
 */
package lib2;

@FunctionalInterface
public interface IActionListener {
	public void perform(int idAction);
}
