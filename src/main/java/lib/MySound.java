/*
 * Static audio manager shared by the whole game: music is an array of MediaPlayer objects loaded
 * from music assets, and effects use SoundPool entries where sound[id] and soundID[id] are
 * parallel arrays indexed by effect id. init must run before the music methods, which index music
 * directly. pauseCurMusic stores the paused track in CurMusic so startCurMusic can resume it.
 * Effect playback does nothing while isSound is false or sound is null, and playMus is also gated
 * by isSound.
 */
package lib;

import android.annotation.SuppressLint;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.melsarix.ninjakid.MainActivity;

import java.io.IOException;

public class MySound {
	/**
	 * init loads music by index from this array, so lenM can be at most its 6 entries.
	 */
	private static String[] pathMusic = { "0", "1", "2", "3", "4",
			"nhaccanhhangdongrungnui", };

	public static float volumeSound = 0f;
	public static float volumeMusic = 0f;
	public static MediaPlayer[] music;
	private static final int MAX_VOLUME = 10;
	public static int CurMusic = -1;
	public static boolean isMusic = true;
	public static boolean isSound = true;
	public static SoundPool[] sound;
	public static int[] soundID;
	/**
	 * Each effect constant matches a position in pathSound; AWP_GUN 1 is pathSound[1], "awp_gun1".
	 */
	public static final byte AWP_GUN = 1;
	public static final byte BAZOOKA_DI = 2;
	public static final byte BAZOOKA_ROCKET = 3;
	public static final byte BUUTON_CLICK = 5;
	public static final byte COLT_GUN_1 = 6;
	public static final byte DIE = 7;
	public static final byte FIRE_SWITCH1 = 8;
	public static final byte FLAME_THROWER_1 = 9;
	public static final byte FLASH_BOMB_1 = 10;
	public static final byte GREMADE_1 = 11;
	public static final byte HIT_METAL_1 = 14;
	public static final byte HIT_PLAYER_1 = 15;
	public static final byte HIT_SAND_1 = 16;
	public static final byte HIT_WOOD_1 = 17;
	public static final byte HOSTAGE_1 = 18;
	public static final byte ITEM_DROP_1 = 19;
	public static final byte KNIFE_HIT_1 = 20;
	public static final byte MINI_GUN = 22;
	public static final byte MINIGUN_LAW = 23;
	public static final byte MOVE_STEP_1 = 24;
	public static final byte MOVE_WATER_1 = 25;
	public static final byte MUSIC_THEMES_1 = 3;
	public static final byte REFLE_GUN1 = 28;
	public static final byte SHOTGUN = 29;
	public static final byte TASER_GUN = 30;
	public static final byte TASER_GUN_1 = 30;

	/**
	 * With loop == 0 the sound plays once at zero volume. Otherwise loop is passed as the SoundPool
	 * loop count.
	 */
	public static void SetLoopSound(int id, float volume, int loop) {
		// priority 0, rate 1f; the id indexes both sound and soundID.
		if (isSound && sound != null) {
			if (loop == 0) {
				sound[id].play(soundID[id], 0, 0, 0,
						0, 1f);
			} else {
				sound[id].play(soundID[id], volume, volume, 0, loop, 1f);
			}
		}
	}

	public static void UnSetLoopAll() {
		if (isSound && sound != null) {
			for (int i = 0; i < sound.length; i++) {
				try {
					// Each pool is paused on its own, so a failing pool does not stop the rest.
					sound[i].autoPause();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private static String[] pathSound = { "apche_rotor1", "awp_gun1",
			"bazooka_di1", "bazooka_rocket1", "breathe1",
			"button_click1", "colt-gun1", "die1", "fire_switch1",
			"flame_thrower1", "flash_bomb1", "grenade1", "headshot1",
			"hit_concrete1", "hit_metal1", "hit_player1", "hit_sand1",
			"hit_wood1", "hostage1", "item_drop1", "knife_hit1", "mail_sound",
			"mini_gun1", "minigun_laws1", "move_step1", "move_water1",
			"oil_thrower1", "re_load1", "refle_gun1", "shotgun1", "taser_gun1",
			"vehicle1", "zombie_hit1", };

	/**
	 * The asset is read from music/<name>.mp3. If opening or preparing fails, an unprepared player
	 * is still returned, and starting it throws IllegalStateException.
	 */
	public static MediaPlayer getMediaSoundFile(String name) {
		MediaPlayer mediaPlayer = new MediaPlayer();
		AssetFileDescriptor descriptor;
		Out.printLine("name="+name);
		try {
			 descriptor = MainActivity.asset
					.openFd("music/" + name + ".mp3");

			mediaPlayer.setDataSource(descriptor.getFileDescriptor(),
					descriptor.getStartOffset(),
					descriptor.getLength());
			// The descriptor is closed once the player holds the data source, and prepare then
			// loads synchronously.
			descriptor.close();
			mediaPlayer.prepare();
		} catch (IOException e) {
			System.out.println("am thanh loi: " + name);
		}

		return mediaPlayer;
	};

	/**
	 * Returns -1 if the asset cannot be opened; the play and stop methods read the loaded id from
	 * soundID[id].
	 */
	public static int getSoundPoolSource(int id, String name) {
		int soundId = -1;
		try {
			AssetFileDescriptor descriptor = MainActivity.asset
					.openFd("sound/" + name + ".mp3");

			soundId = sound[id].load(descriptor.getFileDescriptor(),
					descriptor.getStartOffset(), descriptor.getLength(), 0);
			descriptor.close();
		} catch (IOException e) {
			System.out.println("tieng dong loi: " + name);
		}

		return soundId;
	};

	@SuppressLint("NewApi")
	public static void init(int lenM, int lenS) {
		Out.printLine("init musicaaaaaaaaaaaaaaaaaaaaaaaaa");		
		music = new MediaPlayer[lenM];
		
		for (int i = 0; i < music.length; i++) {
			// Each player is built from pathMusic[i]; an index past its length throws.
			music[i] = getMediaSoundFile("" + pathMusic[i]);
		}
		System.gc();
	}

	public static void pauseCurMusic() {
		// Every playing track is paused and CurMusic ends on the highest such index.
		for (int i = 0; i < music.length; i++) {
			if (music[i].isPlaying()) {
				music[i].pause();
				CurMusic = i;
			}
		}
	}

	public static void playMus(int numMusic, float vol, boolean loop) {
		Out.printLine("playMusic: " + isSound);
		if (isSound) {
			if(music!=null){
				for (int i = 0; i < music.length; i++) {
					if(music[i]!=null){
						// Other tracks are paused, not stopped, so they keep their position.
						if (music[i].isPlaying() && i != numMusic) {
							music[i].pause();
						}
					}
				}
			}
			try {
				if (numMusic >= 0 && numMusic <= music.length - 1) {
					music[numMusic].setVolume(vol, vol);
					music[numMusic].setLooping(loop);
					// A track already playing is not restarted; it only gets the new volume and
					// looping.
					if (!music[numMusic].isPlaying()) {
						music[numMusic].seekTo(0);
						music[numMusic].start();
					}
				}
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * volume is on a 0..10 scale. Example: 5 gives volume 0.5.
	 */
	public static void playSound(int id, float volume) {
		if (isSound && sound != null) {
			try {
				sound[id].play(soundID[id], volume / MAX_VOLUME,
						volume / MAX_VOLUME, 0, 0, 1f);
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Unlike the two-argument overload, this one also skips a null sound[id].
	 */
	public static void playSound(int id, float volume, int loop) {
		if (isSound && sound != null)
			if (sound[id] != null)
				try {
					// Volume is passed unscaled, so volume is expected in 0..1 here.
					sound[id].play(soundID[id], volume, volume, 0, loop,
							1f);
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}
	}

	public static void setVolume(int id, int s, int channel) {
		// Maps channel on a log curve and is defined for channel 0..9: 0 gives 0, 5 gives about
		// 0.30, 9 gives 1.
		float logVol = (float) (1 - (Math.log(MAX_VOLUME - channel) / Math
				.log(MAX_VOLUME)));
		if (music[id] != null)
			music[id].setVolume(logVol, logVol);
	}

	public static void startCurMusic() {
		for (int i = 0; i < music.length; i++) {
			// Resumes only the track stored in CurMusic, and only if it is not already playing.
			if (!music[i].isPlaying() && CurMusic == i) {
				music[i].start();
			}
		}
	}

	public static void stopSound(int id) {
		if (sound != null) {
			if (sound[id] != null) {
				Out.printLine("stopSound: " + id);
				sound[id].stop(soundID[id]);
			}
			System.gc();
		}

	}

	public static void stopSoundAll() {
		if (sound != null) {
			for (int i = 0; i < sound.length; i++) {
				if (sound[i] != null)
					sound[i].stop(soundID[i]);
			}
		}
		// Music is paused rather than stopped, keeping each track's position.
		for (int i = 0; i < music.length; i++) {
			if (music[i].isPlaying()) {
				music[i].pause();
			}
		}
		System.gc();
	}

}
