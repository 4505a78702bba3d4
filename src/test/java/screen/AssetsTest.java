/*
 * Checks assets and the state they leave the game in. The new-game spawn on level 99 must stand on
 * ground with the T_TOP bit. Every HUD image loaded at launch must load again at zoom 4 with the
 * same logical size. Level 0's playing music player must be the one given music/1.mp3. hudImages
 * reads MapScr's private image fields by reflection, and addImages flattens nested arrays into
 * "name[i] WxH" strings so that two runs compare as lists.
 */
package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;

import com.melsarix.ninjakid.GameHost;
import com.melsarix.ninjakid.GameTestRunner;
import com.melsarix.ninjakid.MainActivity;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Image;

import lib.MySound;
import lib.mGraphics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.util.DataSource;

@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AssetsTest {
	/** Level 99 (maps.md: ground rows 13-14): the new-game spawn lands and stands on T_TOP ground. */
	@Test
	public void newGameSpawnStandsOnGround() {
		GameHost.newGame();
		GameHost.frames(20);
		assertEquals(MapScr.A_STAND, MapScr.cact);
		// The spawn is in tile column 4, and cy is exactly 13 tiles, the top of ground row 13.
		assertEquals(4, MapScr.cx / MapScr.size);
		assertEquals(13 * MapScr.size, MapScr.cy);
		// 3 px below the feet falls inside row 13, the tile whose type must carry T_TOP.
		int under = MapScr.tileTypeAt(MapScr.cx / MapScr.size, (MapScr.cy + 3) / MapScr.size);
		assertEquals(MapScr.T_TOP, under & MapScr.T_TOP);
	}

	/**
	 * The HUD group (MapScr.initStatic, run at launch): every image loads at zoom 1 and, reloaded,
	 * at zoom 4, with the same logical size.
	 */
	@Test
	public void hudImagesLoadAtZoom1And4() throws Exception {
		GameHost.launch();
		List<String> zoom1 = hudImages();
		mGraphics.zoomLevel = 4;
		// The HUD group is reloaded at zoom 4. Equal lists need the same names, the same counts
		// and the same logical sizes, while a missing image fails earlier in addImages.
		MapScr.initStatic();
		assertEquals(zoom1, hudImages());
	}

	/** "name[i] WxH" (logical size) of each HUD image, none missing. */
	private static List<String> hudImages() throws Exception {
		List<String> out = new ArrayList<String>();
		for (String name : new String[] { "imgPopup", "imgPopupSub", "imgBGTouch", "imgBgAvatar", "imgBgHP",
				"imgIconHP", "imgIconBienHinh", "imgIconTanHinh", "imgIconDoiChieu", "imgIconMana", "imgTouchFire",
				"imgBgIconHP", "imgButton", "imgHP", "imgMana", "imgTouchArrow", "imgTouchArrowSub", "imgIconFire" }) {
			Field f = MapScr.class.getDeclaredField(name);
			f.setAccessible(true);
			addImages(out, name, f.get(null));
		}
		return out;
	}

	private static void addImages(List<String> out, String name, Object o) {
		// The null check comes before the instanceof test, so a missing image fails with its field
		// name and zoom rather than being walked as an array.
		assertNotNull(name + " at zoom " + mGraphics.zoomLevel, o);
		if (o instanceof Image) {
			out.add(name + " " + mGraphics.getImageWidth((Image) o) + "x" + mGraphics.getImageHeight((Image) o));
		} else {
			// A value that is not an Image is walked as an array with java.lang.reflect.Array, so
			// arrays of images, and arrays of those, flatten recursively.
			for (int i = 0; i < Array.getLength(o); i++) {
				addImages(out, name + "[" + i + "]", Array.get(o, i));
			}
		}
	}

	/** Level 0 plays track 1 (GameMidlet.loadMuzic(1)): music/1.mp3 is the one playing after the load. */
	@Test
	public void level0PlaysTrack1() throws Exception {
		// Name a file descriptor's data source by its place in the apk, so equal assets compare equal.
		DataSource.setFileDescriptorTransform((fd, offset) -> "apk@" + offset);
		GameHost.newGame();
		MapScr.loadGameScr(0);
		for (int i = 0; i < MySound.music.length; i++) {
			// Only index 1 is allowed to play, and every other track must be stopped.
			assertEquals("track " + i, i == 1, MySound.music[i].isPlaying());
		}
		AssetFileDescriptor afd = MainActivity.asset.openFd("music/1.mp3");
		// With the transform in place, both sides name the asset by its apk offset, so they
		// compare equal.
		assertEquals(DataSource.toDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength()),
				shadowOf(MySound.music[1]).getDataSource());
	}
}
