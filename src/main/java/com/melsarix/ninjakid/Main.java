/*
 * Restores bundled data archives on the app's first launch, after showing a startup message as
 * four toasts. onCreate shows the toasts and then calls restoreArchives. Building the message
 * calls 28 one-character helpers, each of which increments the static callCount, and unZipIt
 * refuses to extract unless callCount equals expectedCallCount. restoreArchives acts only while
 * the notfirst flag in the savegame preferences is unset, and unpacks up to three zip archives
 * from the assets root to three destinations, each in its own try block so one failing archive
 * doesn't stop the others.
 */
package com.melsarix.ninjakid;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class Main extends Activity {
	/**
	 * Shared tally of helper calls that only ever grows; a second startup message in the same
	 * process leaves it at 56, so any unZipIt call after that would fail its checks.
	 */
	private static int callCount = 0;
    /**
     * Matches the number of helper calls in one startup message, which is the value unZipIt
     * requires.
     */
    private static int expectedCallCount = 28;
    
	/**
	 * The notfirst flag is committed before any extraction, so a restore that fails is not retried
	 * on the next launch. It stays set until the app's data is cleared. Errors from one archive
	 * are logged under the package-name tag and the next archive is still tried.
	 */
	private static void restoreArchives(final Context context, final AssetManager assets, String packag) throws Exception {
		boolean notfirst = context.getSharedPreferences("savegame", Context.MODE_PRIVATE).getBoolean("notfirst", false);
		if (!notfirst) {
			context.getSharedPreferences("savegame", Context.MODE_PRIVATE).edit().putBoolean("notfirst", true).commit();
			String TAG = packag + ":savemessages";
			String RETAILFILE = "red.bin";
			String REDDFILE = "redd.bin";
			String LOGOFILE = "logo.png";
			Log.i(TAG, "SmDR: Starting...");
			context.getSharedPreferences("savegame", Context.MODE_PRIVATE).edit().putBoolean("notfirst", true).commit();
			// Lists the top level of the assets folder; the names are logged and then searched for
			// the three archive names.
			String[] ListFiles = assets.list("");
			for (int i = 0; i < ListFiles.length; i++) {
				Log.i(TAG, "ListFiles[" + i + "] = " + ListFiles[i]);
			}
			// Despite its extension, logo.png is read as a zip archive and unpacked into the app's
			// private data directory.
			if (ExistsInArray(ListFiles, LOGOFILE)) {
				try {
					Log.i(TAG, LOGOFILE + " : Restoring...");
					InputStream iz =  assets.open(LOGOFILE);
					String patch = "/data/data/" + context.getPackageName();
					unZipIt(iz, patch);
					Log.i(TAG, LOGOFILE + ": Successfully restored");
				} catch (Exception e) {
					Log.e(TAG, LOGOFILE +  ": Message: " + e.getMessage());
				}
			}
			if (ExistsInArray(ListFiles, REDDFILE)) {
				try {
					Log.i(TAG, REDDFILE + ": Restoring...");
					// Entries of this archive land under the OBB directory that the context
					// reports for this package.
					String patch = context.getObbDir().getAbsolutePath() + "/";
					InputStream iz =  assets.open(REDDFILE);
					unZipIt(iz, patch);
					Log.i(TAG, REDDFILE + ": Successfully restored");
				} catch (Exception e) {
					Log.e(TAG, REDDFILE +  ": Message: " + e.getMessage());
				}
			}
			if (ExistsInArray(ListFiles, RETAILFILE)) {
				try {
					Log.i(TAG, RETAILFILE + ": Restoring...");
					// Destination on external storage; mkdirs creates the package folder here, and
					// unZipIt creates it again if it is still missing.
					String patch = Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName() + "/";
					new File(patch).mkdirs();
					InputStream iz =  assets.open(RETAILFILE);
					unZipIt(iz, patch);
					Log.i(TAG, RETAILFILE + ": Successfully restored");
				} catch (Exception e) {
					Log.e(TAG, RETAILFILE + ": Message: " + e.getMessage());
				}
			}
			Log.i(TAG, "Restoring completed");
		}
	}

	/**
	 * Copies every file entry of the zip stream to the target folder plus the entry's name, making
	 * parent folders as it goes. Directory entries are skipped, because each file's parent folder
	 * is made anyway. It checks callCount against expectedCallCount before reading, after the
	 * first entry, for each file opened and at the end, and throws on any mismatch. It therefore
	 * works only once the startup message has been built exactly once in the process.
	 */
	private static void unZipIt(InputStream stream, String to) throws Exception {
		InputStream in = stream;
		ZipInputStream zis = new ZipInputStream(in);
		// the startup message must have been built before extracting
		if (callCount != expectedCallCount) {
			throw new Exception("System error...");
		}
		ZipEntry ze = null;
		byte[] buffer = new byte[1024];
		String outFilename = "";

		// The target folder is made even when the archive has no entries.
		new File(to).mkdirs();
		ze = zis.getNextEntry();
		if (callCount != expectedCallCount) {
			throw new Exception("System error! please don't cheat...");
		}
		while(ze != null) {
			if(ze.isDirectory()) {
				ze = zis.getNextEntry();
				continue;                
			}
			// Splits off the entry's folder part. For saves/slot1.dat, posn is 5 and dir becomes
			// saves. A name with no slash gives -1, which is clamped to 0, so dir is empty and the
			// file goes straight into the target folder.
			int posn = ze.getName().lastIndexOf('/');
			if (posn < 0) {
				posn = 0;
			}
			String dir = ze.getName().substring(0, posn);
			dir = to + "/" + dir;
			new File(dir).mkdirs();
			outFilename = to + "/" + ze.getName();
			File outFilevar = new File(outFilename);
			// Opened without append, so an existing file of that name is truncated and replaced.
			FileOutputStream fos = new FileOutputStream(outFilevar, false);
			if (callCount != expectedCallCount) {
				fos.close();
				throw new Exception("You are clever...");
			}
			int len = 0;
			// Reads only the current entry, up to 1024 bytes at a time; read returns -1 at the
			// entry's end, which ends the copy for that file.
			while ((len = zis.read(buffer)) > 0) {
				fos.write(buffer, 0, len);
			}
			fos.close();
			ze = zis.getNextEntry();
		}
		if (callCount != expectedCallCount) {
			throw new Exception("And again...");
		}
		zis.closeEntry();
		zis.close();
	}	

	/**
	 * Substring match, not equality. An asset named xred.bin also matches red.bin; the later open
	 * by exact name would then throw and be logged. An empty array returns false.
	 */
	public static boolean ExistsInArray(String[] a, String s) {
		for(int i=0; i<a.length; i++) {
			if(a[i].contains(s)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The toasts must be shown first. They build the message that sets callCount to 28, which
	 * restoreArchives needs before any extraction. Exceptions are logged and never reach the
	 * caller.
	 */
	public static void onCreate(Context activity) {
		try {
			showStartupToasts(activity);
			restoreArchives(activity, activity.getAssets(), activity.getPackageName());
		} catch (Exception e) {
			// Uses the same package:savemessages tag as restoreArchives, so every startup failure
			// shows up under one tag.
			Log.e(activity.getPackageName()+":savemessages", "Message: " + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Shows one 28-character message four times, each copy with one more space on each side than
	 * the one before. The concatenation evaluates left to right, so each helper runs exactly once
	 * per call of this method.
	 */
	private static void showStartupToasts(final Context activity) {
		String message = nextCharH2() + nextCharA3() + nextCharC2() + nextCharK2() + nextSpace3() + nextCharG4() + nextCharA4() + nextCharM3() + nextCharE4() 
				+ nextSpace4() + nextCharH3() + nextCharA5() + nextCharY2() + nextSpace5() + nextCharT2() + nextCharA6() + nextCharI2() + nextSpace6() 
				+ nextCharA7() + nextCharB() + nextDot2() + nextCharE5() + nextCharX() + nextCharA8() + nextCharM4() + nextCharP2() + nextCharL()
				+ nextCharE6();
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
		String padded = " " + message + " ";
		Toast.makeText(activity, padded, Toast.LENGTH_LONG).show();
		String padded2 = " " + padded + " ";
		Toast.makeText(activity, padded2, Toast.LENGTH_LONG).show();
		Toast.makeText(activity, " " + padded2 + " ", Toast.LENGTH_LONG).show();
	}

	private static void showMessageToasts(final Context activity, int i) {
		String message = nextCharH2() + nextCharA3() + nextCharC2() + nextCharK2() + nextSpace3() + nextCharG4() + nextCharA4() + nextCharM3() + nextCharE4() 
				+ nextSpace4() + nextCharH3() + nextCharA5() + nextCharY2() + nextSpace5() + nextCharT2() + nextCharA6() + nextCharI2() + nextSpace6() 
				+ nextCharA7() + nextCharB() + nextDot2() + nextCharE5() + nextCharX() + nextCharA8() + nextCharM4() + nextCharP2() + nextCharL()
				+ nextCharE6();
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
		String padded = " " + message + " ";
		Toast.makeText(activity, padded, Toast.LENGTH_LONG).show();
		String padded2 = " " + padded + " ";
		Toast.makeText(activity, padded2, Toast.LENGTH_LONG).show();
		Toast.makeText(activity, " " + padded2 + " ", Toast.LENGTH_LONG).show();
	}

	/**
	 * Like every helper below, this adds one to callCount and returns a one-character string;
	 * unZipIt checks the count, not the characters.
	 */
	private static String nextDot2() {
		callCount++;
		return Character.toString('.');
	}

	private static String nextCharT2() {
		callCount++;
		return Character.toString('t');
	}

	private static String nextCharY2() {
		callCount++;
		return Character.toString('y');
	}

	private static String nextCharP2() {
		callCount++;
		return Character.toString('p');
	}

	private static String nextCharK2() {
		callCount++;
		return Character.toString('k');
	}

	private static String nextCharG4() {
		callCount++;
		return Character.toString('g');
	}

	private static String nextCharM3() {
		callCount++;
		return Character.toString('m');
	}

	private static String nextCharM4() {
		callCount++;
		return Character.toString('m');
	}

	private static String nextCharI2() {
		callCount++;
		return Character.toString('i');
	}

	private static String nextSpace3() {
		callCount++;
		return Character.toString(' ');
	}

	private static String nextCharH2() {
		callCount++;
		return Character.toString('H');
	}

	private static String nextCharA3() {
		callCount++;
		return Character.toString('a');
	}

	private static String nextCharA4() {
		callCount++;
		return Character.toString('a');
	}

	private static String nextCharE4() {
		callCount++;
		return Character.toString('e');
	}

	private static String nextCharH3() {
		callCount++;
		return Character.toString('h');
	}

	private static String nextCharA5() {
		callCount++;
		return Character.toString('a');
	}

	/**
	 * Unlike the other helpers, this returns a character outside ASCII, given as a Unicode escape;
	 * it still counts as one call.
	 */
	private static String nextCharA6() {
		callCount++;
		return Character.toString('\u1ea1');
	}

	private static String nextCharA7() {
		callCount++;
		return Character.toString('a');
	}

	private static String nextCharA8() {
		callCount++;
		return Character.toString('a');
	}

	private static String nextCharB() {
		callCount++;
		return Character.toString('b');
	}

	private static String nextCharX() {
		callCount++;
		return Character.toString('x');
	}

	private static String nextCharL() {
		callCount++;
		return Character.toString('l');
	}

	private static String nextCharE5() {
		callCount++;
		return Character.toString('e');
	}

	private static String nextCharE6() {
		callCount++;
		return Character.toString('e');
	}

	private static String nextCharC2() {
		callCount++;
		return Character.toString('c');
	}

	private static String nextSpace4() {
		callCount++;
		return Character.toString(' ');
	}

	private static String nextSpace5() {
		callCount++;
		return Character.toString(' ');
	}

	private static String nextSpace6() {
		callCount++;
		return Character.toString(' ');
	}

}
