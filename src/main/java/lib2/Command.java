/*
 * Holds a labelled command that fires either through an IActionListener given a numeric idAction,
 * or through a direct IAction callback, plus an optional position, image and focus flag for
 * drawing. Each constructor sets the caption and only the fields for its chosen style, so the
 * other fields keep their defaults.
 */
package lib2;

import javax.microedition.lcdui.Image;

import lib.mGraphics;

public class Command {
	// graphic
	public short idIcon = -1;
	public int x = 0, y = 0;
	public Image img;
	public boolean isFocus = false;

	// command
	public String caption;
	public int idAction;

	public String[] subCaption;
	public IActionListener actionListener;

	public IAction action; // custom chuc nang
	public IAction acTime;
	public int time;
	public String[] subTime;
	public byte index;

	public Command(String caption, int idAction) {
		this.caption = caption;
		this.idAction = idAction;
	}

	public Command(String caption, int idAction, int x, int y) {
		this.caption = caption;
		this.idAction = idAction;
		this.x = x;
		this.y = y;
	}

	public Command(String caption, IAction acFunction) {
		this.caption = caption;
		this.action = acFunction;
	}

	public Command(String caption, IActionListener actionListener, int idAction) {
		this.caption = caption;
		this.idAction = idAction;
		this.actionListener = actionListener;
	}

	public Command(String caption, IActionListener actionListener, int idAction, int x, int y) {
		this.caption = caption;
		this.idAction = idAction;
		this.actionListener = actionListener;
		this.x = x;
		this.y = y;
	}

	public void paint(mGraphics g) {
		// Draws nothing until img is assigned from outside, since no constructor sets it.
		if (img != null)
			g.drawImage(img, x, y, 0, false);
	}
}
