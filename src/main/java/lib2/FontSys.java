/*
 * Wraps an Android Paint loaded with a typeface from the app assets, with text size multiplied by
 * mGraphics.zoomLevel so that measurements divided by zoomLevel come back in unscaled units.
 */
package lib2;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.melsarix.ninjakid.MainActivity;

import lib.mGraphics;

public class FontSys {

	public Paint p;
	public int color;
	
	public FontSys(String name, int size, int color) {
		p = new Paint();
		Typeface face = Typeface.createFromAsset(MainActivity.asset,  name);
	    p.setTypeface(face);
	    p.setTextSize(size*mGraphics.zoomLevel);
	    p.setColor(color);
	    p.setAntiAlias(true);
	    this.color = color;
	}
	
	public void drawString(mGraphics g, String str, int x, int y, int anchor) {
		g.drawString(str, x, y+9, anchor, p);
	}
	
	public int getHeight() {
		Rect bounds = new Rect();
		// Measures only the first character, so the height is that glyph's bounds, reduced by
		// zoomLevel with integer division.
		p.getTextBounds("Âg", 0, 1, bounds);
		return bounds.height()/mGraphics.zoomLevel;
	}
	
	public int getWidth(String str) {
		return (int) (p.measureText(str)/mGraphics.zoomLevel);
	}
}
