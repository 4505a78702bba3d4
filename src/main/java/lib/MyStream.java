/*
 * Opens an asset at the path built by Image.getLink; returns null if opening fails, so callers
 * must check.
 */
package lib;

import com.melsarix.ninjakid.MainActivity;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

public class MyStream {
	public static InputStream readFile(String p) {
		InputStream is = null;

		try {
			is = MainActivity.asset.open(Image.getLink(p));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return is;
	}
}
