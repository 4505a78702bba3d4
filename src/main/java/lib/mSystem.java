/*
 * Static helpers that pass console output, GC requests and clock reads to System.
 */
package lib;

public class mSystem {
	public static void out(String s) {
		System.out.println(s);
	}

	public static void outloi(String s) {
		System.out.println("out loi " + s);
	}

	public static void my_Gc() {
		System.gc();
	}

	public static long currentTimeMillis() {
		return System.currentTimeMillis();
	}
}
