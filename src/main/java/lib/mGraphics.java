/*
 * Turns logical-unit drawing into real-pixel drawing on g's Canvas. Each call adds the running
 * translation, multiplies by zoomLevel, and wraps its canvas work between begin's save and a
 * restore. The state shared across calls is the translation, the last clip in real pixels and the
 * Paint inside g. Each shape call sets that Paint's style before drawing, and the Paint keeps it
 * afterwards. g must be assigned before any draw call.
 */
package lib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game's drawing calls, in logical units: every coordinate and size is multiplied by
 * zoomLevel on the way to g's canvas. Anchors are MIDP's (0 = top-left). translate adds up and
 * setClip is given in the translated space, as in MIDP. The trailing boolean of the draw calls
 * says whether the clip is honoured: true clips to the last setClip, false draws on the whole
 * canvas (paintCharHPBar draws with false at the top left after paintCmdBar clipped to the
 * bottom bar).
 */
public class mGraphics {
	/**
	 * Images and fonts are built at this value, and getImageWidth divides by it, so it has to be
	 * set before they are made and must not change while they are in use.
	 */
	public static int zoomLevel = 1;

	/**
	 * In drawBitmap HCENTER and VCENTER win over RIGHT and BOTTOM. LEFT and TOP are never tested:
	 * any anchor without those bits means the top-left corner.
	 */
	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;

	public Graphics g;
	/**
	 * Logical units. translate only adds, so a caller undoes a shift by passing the negative
	 * deltas.
	 */
	private int tx, ty;
	private Rect clip; // real pixels, null until the first setClip

	public void translate(int dx, int dy) {
		tx += dx;
		ty += dy;
	}

	public int getTranslateX() {
		return tx;
	}

	public int getTranslateY() {
		return ty;
	}

	public void setClip(int x, int y, int w, int h) {
		int z = zoomLevel;
		// The clip freezes the translation in force at this call, not the one at draw time. At
		// zoom 2 with tx 5 and ty 0, setClip(0, 0, 10, 4) gives Rect(10, 0, 30, 8).
		clip = new Rect((x + tx) * z, (y + ty) * z, (x + tx + w) * z, (y + ty + h) * z);
	}

	public void setColor(int rgb) {
		g.setColor(rgb);
	}

	public void fillRect(int x, int y, int w, int h, boolean useClip) {
		// Zero or negative sizes draw nothing and skip the save/restore pair altogether.
		if (w <= 0 || h <= 0) {
			return;
		}
		g.paint.setStyle(Paint.Style.FILL);
		Canvas c = begin(useClip);
		// Both corners go through px, so the width is exactly w*zoom real pixels: x 3, w 2 and tx
		// 0 at zoom 3 span 9 to 15.
		c.drawRect(px(x, tx), px(y, ty), px(x + w, tx), px(y + h, ty), g.paint);
		// Pops the state that begin saved; c is g.canvas itself.
		g.canvas.restore();
	}

	// MIDP outline: covers w+1 x h+1 logical pixels, one logical pixel thick
	public void drawRect(int x, int y, int w, int h, boolean useClip) {
		// A width and height of 0 still draw: the four strips then cover one logical pixel.
		if (w < 0 || h < 0) {
			return;
		}
		// The strips are top, bottom, left and right, each one logical pixel thick; each corner is
		// painted twice.
		fillRect(x, y, w + 1, 1, useClip);
		fillRect(x, y + h, w + 1, 1, useClip);
		fillRect(x, y, 1, h + 1, useClip);
		fillRect(x + w, y, 1, h + 1, useClip);
	}

	public void fillRoundRect(int x, int y, int w, int h, int arcW, int arcH, boolean useClip) {
		g.paint.setStyle(Paint.Style.FILL);
		// The arcs are MIDP's full arc sizes; roundRect turns them into Android radii.
		roundRect(new RectF(px(x, tx), px(y, ty), px(x + w, tx), px(y + h, ty)), arcW, arcH, useClip);
	}

	public void drawRoundRect(int x, int y, int w, int h, int arcW, int arcH, boolean useClip) {
		float s = zoomLevel / 2f; // the stroke is centred on the edge
		g.paint.setStyle(Paint.Style.STROKE);
		g.paint.setStrokeWidth(zoomLevel);
		// Shifting by half the stroke makes every edge cover exactly one logical pixel, so the
		// outline spans w+1 by h+1 like drawRect. At zoom 2 the left edge sits at 2x+1 and paints
		// real pixels 2x to 2x+2.
		roundRect(new RectF(px(x, tx) + s, px(y, ty) + s, px(x + w, tx) + s, px(y + h, ty) + s), arcW,
				arcH, useClip);
	}

	private void roundRect(RectF r, int arcW, int arcH, boolean useClip) {
		Canvas c = begin(useClip);
		// Android takes corner radii, so the zoomed arcs are halved: arcW 6 at zoom 2 gives a
		// radius of 6.
		c.drawRoundRect(r, arcW * zoomLevel / 2f, arcH * zoomLevel / 2f, g.paint);
		g.canvas.restore();
	}

	public void drawImage(Image img, int x, int y, int anchor, boolean useClip) {
		Bitmap b = img.getBitmap();
		// The whole bitmap is the source. It is already in real pixels, so its size is not zoomed.
		drawBitmap(b, new Rect(0, 0, b.getWidth(), b.getHeight()), false, x, y, anchor, useClip);
	}

	/**
	 * The source rectangle is in logical units of the image; transform 2 mirrors it left to
	 * right. A rectangle reaching past the bitmap is cut by drawBitmap.
	 */
	public void drawRegion(Image img, int xSrc, int ySrc, int w, int h, int transform, int xDst,
			int yDst, int anchor, boolean useClip) {
		if (w <= 0 || h <= 0) {
			return;
		}
		int z = zoomLevel;
		// The bitmap is already at the current zoom, so only the source corner and size are
		// scaled: at zoom 2, xSrc 4 with w 8 reads real columns 8 to 24.
		Rect src = new Rect(xSrc * z, ySrc * z, (xSrc + w) * z, (ySrc + h) * z);
		drawBitmap(img.getBitmap(), src, transform == 2, xDst, yDst, anchor, useClip);
	}

	private void drawBitmap(Bitmap b, Rect src, boolean mirror, int x, int y, int anchor,
			boolean useClip) {
		// The destination has the source's real size, so pixels are copied 1:1 with no scaling.
		int w = src.width();
		int h = src.height();
		// Only the anchor point is zoomed. The offsets below come from the source rectangle and
		// are therefore already in real pixels.
		int left = (x + tx) * zoomLevel;
		int top = (y + ty) * zoomLevel;
		// Example: anchor HCENTER|BOTTOM (33) with a 20x10 real source moves left back by 10 and
		// top back by 10.
		if ((anchor & HCENTER) != 0) {
			left -= w / 2;
		} else if ((anchor & RIGHT) != 0) {
			left -= w;
		}
		if ((anchor & VCENTER) != 0) {
			top -= h / 2;
		} else if ((anchor & BOTTOM) != 0) {
			top -= h;
		}
		Canvas c = begin(useClip);
		if (mirror) {
			// Mirrors about the vertical line through the destination's centre, so the flipped
			// image stays in the same rectangle. It comes after begin, so restore undoes both the
			// mirror and the clip.
			c.scale(-1, 1, left + w / 2f, 0);
		}
		c.drawBitmap(b, src, new Rect(left, top, left + w, top + h), null);
		c.restore();
	}

	/**
	 * y is the baseline (FontSys adds it); p's text size is already zoomed. HCENTER centres the
	 * text on x, RIGHT ends it there. The clip is not honoured.
	 */
	public void drawString(String s, int x, int y, int anchor, Paint p) {
		if ((anchor & HCENTER) != 0) {
			p.setTextAlign(Paint.Align.CENTER);
		} else if ((anchor & RIGHT) != 0) {
			p.setTextAlign(Paint.Align.RIGHT);
		} else {
			p.setTextAlign(Paint.Align.LEFT);
		}
		// The alignment set above stays on p after the call; every drawString sets it again first.
		g.canvas.drawText(s, px(x, tx), px(y, ty), p);
	}

	private int px(int v, int t) {
		return (v + t) * zoomLevel;
	}

	// saves the canvas (the caller restores it) and clips it if asked
	private Canvas begin(boolean useClip) {
		// The save must come before clipRect so the caller's restore removes the clip. Without the
		// pair, one clip would narrow all later drawing. With no setClip yet, clip is null and
		// even useClip true draws unclipped.
		g.canvas.save();
		if (useClip && clip != null) {
			g.canvas.clipRect(clip);
		}
		return g.canvas;
	}

	// logical size: real pixels / zoomLevel
	public static int getImageWidth(Image img) {
		// Integer division: a 33 px bitmap at zoom 2 reports 16 logical units.
		return img.getBitmap().getWidth() / zoomLevel;
	}

	public static int getImageHeight(Image img) {
		return img.getBitmap().getHeight() / zoomLevel;
	}

	// Loaded images, x4 art included, are already at the current zoom: same as getImageWidth.
	public static int getImageWidthX4(Image img) {
		return getImageWidth(img);
	}

	public static int getImageHeightX4(Image img) {
		return getImageHeight(img);
	}
}
