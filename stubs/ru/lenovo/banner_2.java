// Stand-in for the outside banner helper ru.lenovo.banner_2 (called first in
// MainActivity.onCreate, before super.onCreate). It shows nothing and touches nothing.
package ru.lenovo;

import android.app.Activity;

public class banner_2 {
	private banner_2() {
	}

	public static void lenovo(Activity activity) {
	}
}
