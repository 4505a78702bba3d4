/*
 * Reports whether the device has a connected active network, asking the system ConnectivityManager
 * afresh on every call to isConnectingToInternet.
 */
package com.melsarix.ninjakid;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {
	private Context context;

	public ConnectionDetector(Context context) {
		this.context = context;
	}

	public boolean isConnectingToInternet() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network gives null and counts as offline, and so does a network that exists
		// but is not connected.
		return info != null && info.isConnected();
	}
}
