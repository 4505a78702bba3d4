/*
 * Loads bitmaps from the app's assets through MainActivity.asset and wraps them, along with blank
 * bitmaps, so Graphics can draw into them. Every loader goes decode, then scale, then wrap. decode
 * turns the resource path into an asset name and turns unreadable data into IOException. scale
 * resizes by mul/div, where mul is the zoom, and returns the same bitmap when the two factors
 * match.
 */
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.melsarix.ninjakid.MainActivity;

import java.io.IOException;
import java.io.InputStream;

import lib.mGraphics;

/**
 * Wraps an Android Bitmap so Graphics can draw into it. The bitmap holds real pixels, i.e. logical size
 * times mGraphics.zoomLevel for the loaded images.
 */
public class Image {
	Bitmap bitmap;

	public Image(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	// asset name for a resource path: "/m/0" -> "m/0"
	public static String getLink(String path) {
		// Only one leading slash is removed.
		return path.startsWith("/") ? path.substring(1) : path;
	}

	/**
	 * Loads the asset as it is. A missing or undecodable file throws IOException.
	 */
	public static Image createImage(String path) throws IOException {
		return new Image(decode(path));
	}

	// 1x art scaled up by zoom
	public static Image createImage(String path, int zoom) throws IOException {
		return new Image(scale(decode(path), zoom, 1));
	}

	// 4x art scaled to the current zoom, e.g. by 2/4 at zoom 2
	public static Image createImageX4(String path) throws IOException {
		return new Image(scale(decode(path), mGraphics.zoomLevel, 4));
	}

	/**
	 * Creates a 4-byte-per-pixel bitmap. w and h must be positive for Bitmap.createBitmap.
	 * An empty, transparent image of w x h real pixels, drawn into through getGraphics().
	 */
	public static Image createImage(int w, int h) {
		return new Image(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
	}

	/**
	 * Each call returns a new Graphics on the same bitmap.
	 */
	public Graphics getGraphics() {
		return new Graphics(this);
	}

	private static Bitmap decode(String path) throws IOException {
		// A missing asset makes open throw IOException before any decoding starts.
		InputStream is = MainActivity.asset.open(getLink(path));
		try {
			// decodeStream returns null instead of throwing on data it cannot read, hence the
			// explicit check below.
			Bitmap b = BitmapFactory.decodeStream(is);
			if (b == null) {
				throw new IOException("not an image: " + path);
			}
			return b;
		} finally {
			// Closing in finally releases the stream both on success and on the null-bitmap throw.
			is.close();
		}
	}

	private static Bitmap scale(Bitmap b, int mul, int div) {
		// Equal factors, such as zoom 4 for x4 art or zoom 1 for 1x art, keep the decoded bitmap
		// without making a copy.
		if (mul == div) {
			return b;
		}
		// Multiplying before dividing loses less to integer division: 30 px of x4 art at zoom 2
		// gives 30*2/4 = 15. The max keeps at least 1 px, so 1*1/4 = 0 becomes 1.
		int w = Math.max(1, b.getWidth() * mul / div);
		int h = Math.max(1, b.getHeight() * mul / div);
		// Enlarged pixel art stays sharp; reduced 4x art is filtered.
		return Bitmap.createScaledBitmap(b, w, h, mul < div);
	}
}
