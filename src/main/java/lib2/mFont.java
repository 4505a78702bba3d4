/*
 * Builds the game's font set once in loadFont and draws text through FontSys, with an optional
 * outline. A bordered font draws each string twice: first stroked in the border colour, then
 * filled in its own colour. drawString maps both the 0/1/2 alignments and MIDP anchor values onto
 * mGraphics anchors. splitFontArray wraps text by measured width.
 */
package lib2;

import android.graphics.Paint;

import java.util.ArrayList;

import lib.mGraphics;

/**
 * The game's fonts: FontSys (Paint on assets/tahoma.ttf) with alignments. Sizes are logical px.
 */
public class mFont extends FontSys {
	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int CENTER = 2;

	public static mFont tahoma_7_white, tahoma_7_grey, tahoma_7_yellow, tahoma_7_green,
			tahoma_7_blue, tahoma_7_red, fontBigBorder, font_f12_White;

	private int border; // outline colour, 0 = none

	public mFont(int size, int color) {
		super("tahoma.ttf", size, color);
	}

	// after mGraphics.zoomLevel is set (TCanvas.checkZoomLevel), as the sizes are zoomed
	public static void loadFont() {
		tahoma_7_white = new mFont(7, 0xFFFFFFFF);
		tahoma_7_grey = new mFont(7, 0xFFB4B4B4);
		tahoma_7_yellow = new mFont(7, 0xFFFFEA00);
		tahoma_7_green = new mFont(7, 0xFF6EFF50);
		tahoma_7_blue = new mFont(7, 0xFF64B4FF);
		tahoma_7_red = new mFont(7, 0xFFFF3C3C);
		// Both write lines IH (about 12 px) apart, so 10 px still fits.
		fontBigBorder = new mFont(10, 0xFFFFFFFF);
		// This outlined font combines a bold face with the black stroke pass in drawString.
		fontBigBorder.p.setFakeBoldText(true);
		fontBigBorder.border = 0xFF000000;
		font_f12_White = new mFont(10, 0xFFFFFFFF);
	}

	/**
	 * align is LEFT 0, RIGHT 1 or CENTER 2 (e.g. cmd2 at cmdBarW - 3 with 1). Older screens pass
	 * MIDP anchors instead (17, 20, 24, 3), all above 2: there the HCENTER bit centres and the
	 * RIGHT bit right-aligns. y is the top of the text.
	 */
	public void drawString(mGraphics g, String s, int x, int y, int align) {
		int a = mGraphics.LEFT;
		// Values 0 to 2 are exact alignments, and bits are tested only above 2, so RIGHT 1 is
		// never read as the HCENTER bit. Anchor 24 fails the HCENTER test (24 & 1 = 0) and passes
		// 24 & 8, so it right-aligns; 20 matches neither test and stays left.
		if (align == CENTER || align > CENTER && (align & mGraphics.HCENTER) != 0) {
			a = mGraphics.HCENTER;
		} else if (align == RIGHT || align > CENTER && (align & mGraphics.RIGHT) != 0) {
			a = mGraphics.RIGHT;
		}
		if (border != 0) {
			p.setStyle(Paint.Style.STROKE);
			// The stroke width scales with zoom, so the outline stays 1.5 logical pixels thick at
			// any zoom.
			p.setStrokeWidth(mGraphics.zoomLevel * 1.5f);
			p.setColor(border);
			super.drawString(g, s, x, y, a);
			// Style and colour are put back before the fill pass, leaving p filled in its own
			// colour for the next call.
			p.setStyle(Paint.Style.FILL);
			p.setColor(color);
		}
		super.drawString(g, s, x, y, a);
	}

	// The flag is the clip flag of mGraphics; text always ignores the clip.
	public void drawString(mGraphics g, String s, int x, int y, int align, boolean useClip) {
		drawString(g, s, x, y, align);
	}

	/**
	 * Word wrap: lines no wider than maxWidth (a single longer word keeps a line of its own);
	 * "\n" always breaks.
	 */
	public String[] splitFontArray(String s, int maxWidth) {
		ArrayList<String> lines = new ArrayList<String>();
		// split drops trailing empty strings, so text ending in a newline adds no empty last line.
		// An empty string still yields one empty line, and a blank line in the middle yields an
		// empty line.
		for (String para : s.split("\n")) {
			String line = "";
			for (String word : para.split(" ")) {
				String t = line.length() == 0 ? word : line + " " + word;
				// The first word of a line is always taken, so a word wider than maxWidth gets a
				// line of its own instead of being lost. At maxWidth 30, if "ab cd" measures 35,
				// "ab" is emitted and "cd" starts the next line.
				if (line.length() > 0 && getWidth(t) > maxWidth) {
					lines.add(line);
					line = word;
				} else {
					line = t;
				}
			}
			lines.add(line);
		}
		return lines.toArray(new String[lines.size()]);
	}
}
