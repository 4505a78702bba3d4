/*
 * A runnable test for looking at the game: it optionally switches the device configuration,
 * launches, plays a chosen number of frames and saves the last frame as a PNG. The qualifiers must
 * be set before launch so the activity is built for that screen.
 */
package com.melsarix.ninjakid;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import screen.MapScr;

/**
 * Starts the game as Android does and plays -Dframes frames (300 by default), then writes the
 * screen to target/screen.png and prints MapScr's screen id. -Drobolectric.qualifiers gives
 * another screen (e.g. w360dp-h640dp-xxhdpi, 1080x1920 at zoom 4).
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameStart {
	@Test
	public void run() throws Exception {
		String qualifiers = System.getProperty("robolectric.qualifiers");
		if (qualifiers != null) {
			RuntimeEnvironment.setQualifiers(qualifiers);
		}
		GameHost.launch();
		GameHost.frames(Integer.getInteger("frames", 300));
		// The target directory must already exist, because FileOutputStream does not create it.
		try (FileOutputStream out = new FileOutputStream(new File("target", "screen.png"))) {
			GameHost.screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("scr " + MapScr.scr);
	}
}
