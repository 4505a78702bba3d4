/*
 * Reads a one-byte state record named "nexpire" from RMS, then stores 1 there and starts MapScr.
 * checkExpireThenStart reaches the save and MapScr.initialize whatever the load returns.
 */
package solnoren;

import java.util.Calendar;

import lib.Out;
import lib.Rms;

import main.GameMidlet;

import screen.MapScr;
import screen.MyScreen;

public class ExpireManager {
	public static final int FROM_YEAR = 2012;
	public static final int FROM_MONTH = 3;
	public static final int TO_YEAR = 2020;
	public static final int TO_MONTH = 3;
	public static final String WAP_DOWNLOAD = "http://wap.example/";

	public static void checkExpireThenStart(GameMidlet m, MyScreen ms) {
		if (loadRMSExpireState() == -1) {
			Calendar.getInstance().getTime(); // current date
			Calendar.getInstance().get(Calendar.MONTH); // Determine the month
			Calendar.getInstance().get(Calendar.YEAR); // Determine the year
		}
		saveRMSExpireState(1);
		MapScr.initialize();

		Out.printLine("Switch MapScr");
	}

	/**
	 * Returns -1 when no record exists, otherwise the first byte, as a signed value.
	 */
	public static int loadRMSExpireState() { // load expire state from RMS
		byte data[] = Rms.loadRMS("nexpire");
		if (data == null) {
			return -1;
		}
		return data[0];

	}

	public static void saveRMSExpireState(int ex) {
		// The cast keeps only the low 8 bits, so 1 round-trips, but 200 would load back as -56.
		byte b[] = { (byte) ex };
		Rms.saveRMS("nexpire", b);
	}

}
