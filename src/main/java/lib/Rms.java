/*
 * Stores small values as private files in the app's internal storage, one file per key with a
 * fixed suffix added to the name. saveRMS and loadRMS move raw bytes, and the helpers encode on
 * top: ints as a single byte, strings as UTF-8, and the server IP under key NRIP in the default
 * charset. Errors are swallowed, so loads return null, or -1 for ints, when a file cannot be read.
 */
package lib;

import android.content.Context;

import com.melsarix.ninjakid.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import main.GameCanvas;

public class Rms {

	public static void DeleteStorage(String name) {
		try {
			// name is used as a path as given: no suffix is added and it is not resolved against
			// the files directory.
			new File(name).delete();
		} catch (Exception e) {
		}
	}

	public static void clearAll() {
		// Deletes every file in the app's files directory, whether or not Rms wrote it.
		File[] files = GameCanvas.context.getFilesDir().listFiles();
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				File file = GameCanvas.context.getFileStreamPath(files[i]
						.getName());
				file.delete();
			}
		}

	}

	public static String loadIP() {
		byte[] data = loadRMS("NRIP");
		return (data == null) ? null : new String(data);
	}

	public static final byte[] loadRMS(String name) {
		byte[] out = null;
		FileInputStream is = null;
		try {
			is = MainActivity.instance.openFileInput(name + "0.2.5");
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] b = new byte[1024];
			int bytesRead;
			while ((bytesRead = is.read(b)) != -1) {
				bos.write(b, 0, bytesRead);
			}
			out = bos.toByteArray();
		} catch (Exception e) {
		} finally {
			try {
				if (is != null) {
					is.close();
				} else {
					// Returning here on a failed open overrides the normal return, so a missing
					// file yields null.
					return null;
				}
			} catch (Exception e2) {
			}
		}
		return out;
	}

	public static int loadRMSInt(String name) {
		byte[] b = loadRMS(name);
		if (b == null) {
			return -1;
		} else {
			// The byte comes back signed: saving 200 reads back as -56, and a stored -1 looks the
			// same as a missing key.
			return b[0];
		}
	}

	public static String loadRMSString(String name) {
		String ret = null;
		try {
			byte[] data = loadRMS(name);
			if (data == null) {
				return null;
			} else {
				try {
					ret = new String(data, "UTF-8");
				} catch (Exception e3) {
					// Falls back to the platform default charset if UTF-8 decoding fails.
					ret = new String(data);
				}
			}
		} catch (Exception e) {
		}
		return ret;
	}

	public static void saveIP(String ip) {
		saveRMS("NRIP", ip.getBytes());
	}

	public static final void saveRMS(String name, byte[] b) {
		FileOutputStream io = null;

		try {
			io = MainActivity.instance.openFileOutput(name + "0.2.5",
					Context.MODE_PRIVATE);
			// openFileOutput in MODE_PRIVATE replaces any earlier content for this key.
			io.write(b);
		} catch (Exception ex) {
			Out.printLine("bi loi "+ex);
		} finally {
			try {
				if (io != null) {
					io.close();
					io = null;
				}
			} catch (Exception e2) {
			}
		}
	}

	public static void saveRMSInt(String name, int i) {
		byte[] b = new byte[1];
		// Only the low 8 bits are kept.
		b[0] = (byte) i;
		try {
			saveRMS(name, b);
		} catch (Exception e) {
		}

	}

	public static void saveRMSString(String name, String data) {
		byte[] b;
		try {
			b = data.getBytes("UTF-8");
			saveRMS(name, b);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
