/*
 * Tests mGraphics drawing onto a real 40x40 ARGB bitmap at zoomLevel 2, where each logical pixel
 * covers two real pixels. Each assert therefore reads a real pixel at twice the logical place.
 * setUp points a fresh Graphics at the bitmap, and tearDown sets the static zoom back to 1 for
 * other tests. twoColours builds an image whose halves differ in colour, so mirroring and clipping
 * can be read off single pixels. Font wrapping and a missing-image load are also checked.
 */
package lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.melsarix.ninjakid.GameTestRunner;
import com.melsarix.ninjakid.MainActivity;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import lib2.mFont;

import main.GameCanvas;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class mGraphicsTest {
	/**
	 * Opaque colours as Bitmap.getPixel returns them; pixels that were never drawn read 0.
	 */
	static final int RED = 0xFFFF0000, BLUE = 0xFF0000FF;
	Bitmap screen = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
	mGraphics g = new mGraphics();

	@Before
	public void setUp() {
		mGraphics.zoomLevel = 2;
		// MainActivity.asset is given the application's assets before any test loads a font or an
		// image.
		MainActivity.asset = RuntimeEnvironment.getApplication().getAssets();
		g.g = new Graphics();
		g.g.setCanvas(new Canvas(screen));
	}

	@After
	public void tearDown() {
		mGraphics.zoomLevel = 1;
	}

	// logical w x h image: left half red, right half blue
	static Image twoColours(int w, int h) {
		// The image is created at twice the logical size to match zoom 2, while the fills use
		// logical sizes. For w = 4, red covers logical x 0..1 and blue covers 2..3.
		Image img = Image.createImage(w * 2, h * 2);
		mGraphics ig = new mGraphics();
		ig.g = img.getGraphics();
		ig.setColor(0xFF0000);
		ig.fillRect(0, 0, w / 2, h, false);
		ig.setColor(0x0000FF);
		ig.fillRect(w / 2, 0, w - w / 2, h, false);
		return img;
	}

	@Test
	public void mirroredRegionIsAnchored() {
		Image img = twoColours(4, 2);
		// getImageWidth returns the logical width: the 8-pixel-wide image reads as 4.
		assertEquals(4, mGraphics.getImageWidth(img));
		// 4x2 logical, bottom-centre on (10, 10): real pixels x 16..23, y 16..19, blue first
		g.drawRegion(img, 0, 0, 4, 2, 2, 10, 10, mGraphics.BOTTOM | mGraphics.HCENTER, false);
		// With transform 2, blue (the image's right half) is expected at the left edge, real x 16,
		// and red at the right edge, real x 23.
		assertEquals(BLUE, screen.getPixel(16, 16));
		assertEquals(RED, screen.getPixel(23, 19));
		// The pixels just left of and just below the drawn area stay 0, so nothing is drawn past
		// the anchored box.
		assertEquals(0, screen.getPixel(15, 16));
		assertEquals(0, screen.getPixel(16, 20));
	}

	@Test
	public void clippedImageStaysInClip() {
		Image img = twoColours(10, 10);
		g.translate(1, 1);
		g.setClip(2, 2, 2, 2); // logical 3..4, real pixels 6..9
		g.drawImage(img, 0, 0, 0, true);
		// The image's red left half spans logical x 0..4, so it fills the whole clip at real
		// pixels 6..9.
		assertEquals(RED, screen.getPixel(6, 6));
		assertEquals(RED, screen.getPixel(9, 9));
		assertEquals(0, screen.getPixel(5, 6));
		assertEquals(0, screen.getPixel(10, 9));
		g.drawImage(img, 0, 0, 0, false); // false ignores the clip
		// Logical (0, 0), moved by the translate of (1, 1), lands on real pixel 2.
		assertEquals(RED, screen.getPixel(2, 2));
	}

	@Test
	public void splitFontArrayWraps() {
		mFont.loadFont();
		String s = "Want to play new game ? Will lost all data!";
		// Lines must each fit in 60 px. Joining them with single spaces must give the text back,
		// so breaks fall only at spaces, and only those spaces are dropped.
		String[] lines = mFont.tahoma_7_white.splitFontArray(s, 60);
		assertTrue(lines.length > 1);
		for (String line : lines) {
			assertTrue(line, mFont.tahoma_7_white.getWidth(line) <= 60);
		}
		assertEquals(s, String.join(" ", lines));
	}

	@Test
	public void missingImageLoadsAsNull() {
		// A path with no asset behind it loads as null rather than throwing.
		assertNull(GameCanvas.loadImage("/no/such.png"));
	}
}
