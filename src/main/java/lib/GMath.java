/*
 * Static integer math helpers: absolute value, distances through an integer square root, an
 * inclusive rectangle test, random numbers from one shared Random, and ms-to-tick conversion at 16
 * ticks per second.
 */
package lib;

import java.util.Random;

public class GMath {
	public GMath() {
	}

	public static Random r = new Random();

	public static int abs(int a) {
		if (a <= 0)
			return -a;
		else
			return a;
	}

	public static int distance(int a, int b) {
		return abs(a - b);
	}

	public static int distance(int x1, int y1, int x2, int y2) {
		return sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
	}

	/**
	 * Edges are inclusive: x=0, w=10 accepts xi from 0 to 10.
	 */
	public static boolean inRect(int x, int y, int w, int h, int xi, int yi) {
		return (xi >= x && xi <= x + w && yi >= y && yi <= y + h);
	}

	public static double pitago(int a, int b) {
		return sqrt((a * a) + (b * b));
	}

	/**
	 * Result lies in min..max-1; nextInt throws unless max exceeds min.
	 */
	public static int random(int min, int max) {
		return r.nextInt(max - min) + min;
	}

	public static int rnd(int a) {
		return r.nextInt(a);
	}

	/**
	 * Example: 100 ms gives 1600/1000 = 1, remainder 600 is at least 5, so 2 ticks.
	 */
	public static int s2tick(int millis) {
		int re = millis * 16 / 1000;
		if (millis * 16 % 1000 >= 5)
			re++;
		return re;
	}

	/**
	 * Each level cuts at the next separator and the deepest allocates the array; "a,b,c" with ","
	 * and s=0 gives [a, b, c].
	 */
	public static String[] split(String original, String separator, int s) {
		String[] result;
		int index = original.indexOf(separator);
		if (index >= 0) {
			String fin = original.substring(index + separator.length());
			result = split(fin, separator, s + 1);
		} else {
			result = new String[s + 1];
			index = original.length();
		}
		result[s] = original.substring(0, index);
		return result;
	}

	/**
	 * Example: n=100 steps 50, 26, 14, 10, 10 and returns 10.
	 */
	public static int sqrt(int n) {

		if (n <= 0)
			return 0;

		int initial = ((n + 1) / 2);
		int newApx = initial;

		// Integer Newton iteration until successive approximations differ by at most 1
		do {

			initial = newApx;
			newApx = (initial / 2 + n / (2 * initial));

		} while (abs(initial - newApx) > 1);

		return newApx;
	}

}
