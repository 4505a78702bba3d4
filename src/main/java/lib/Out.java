/*
 * Console logging helpers: lines get a fixed prefix and exceptions print their stack trace.
 */
package lib;

public class Out {
	public static void printLine(String p) {
		System.out.println("aaa: " + p);
	}

	public static void printError(Exception e) {
		e.printStackTrace();
	}
}
