package javax.microedition.lcdui;

import android.graphics.Bitmap;

/**
 * Wraps an Android Bitmap so Graphics can draw into it.
 */
public class Library_Images {
	Bitmap bitmap;

	/**
	 * Creates a 4-byte-per-pixel bitmap. w and h must be positive for Bitmap.createBitmap.
	 */
	public static Library_Images createImage(int w, int h) {
		Bitmap bitmap = null;
		bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Library_Images image = new Library_Images(bitmap);
		return image;
	}

	public Library_Images(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/**
	 * Each call returns a new Graphics on the same bitmap.
	 */
	public Graphics getGraphics() {
		Graphics g = new Graphics(this);

		return g;
	}

}
