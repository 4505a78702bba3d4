/*
 * Declares a no-argument callback, which Command stores as its direct action.
 */
package lib2;

/**
 * functional interface
 */
@FunctionalInterface
public interface IAction {
	public void perform();
}
