/*
 * Holds the Android Canvas and Paint that the game's drawing ends up on, in real pixels. The
 * canvas is either an image's bitmap or the frame canvas handed over on each draw. The one shared
 * Paint keeps whatever colour and style the last call left on it.
 */
package javax.microedition.lcdui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * A Canvas and a Paint, in real pixels. lib.mGraphics draws through them in logical units.
 */
public class Graphics {
	public static final int RIGHT = 8;
	public static final int TOP = 16;

	public Canvas canvas;
	public Paint paint = new Paint();

	public Graphics() {
	}

	// draws into the image's bitmap
	public Graphics(Image img) {
		canvas = new Canvas(img.bitmap);
	}

	// TCanvas.onDraw hands over the frame's canvas
	public void setCanvas(Canvas canvas) {
		this.canvas = canvas;
	}

	// 0xRRGGBB; an alpha byte, if any, is ignored (always opaque)
	public void setColor(int rgb) {
		// OR-ing in the top byte forces full alpha, so 0x123456 becomes 0xFF123456.
		paint.setColor(0xFF000000 | rgb);
	}

	public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
		Path p = new Path();
		p.moveTo(x1, y1);
		p.lineTo(x2, y2);
		p.lineTo(x3, y3);
		p.close();
		// The style is set on every call because mGraphics.drawRoundRect leaves the shared Paint
		// in STROKE.
		paint.setStyle(Paint.Style.FILL);
		canvas.drawPath(p, paint);
	}
}
