// Stand-in for Google Mobile Ads' InterstitialAd (com.google.android.gms.ads). No ad network is
// here: every load fails with "no fill", told to the listener through onAdFailedToLoad, so the
// game's callback runs and it goes on.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	/** The code an ad request gets when no ad is there to show. */
	private static final int ERROR_CODE_NO_FILL = 3;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * The failure is posted to the main looper, never told inside this call, and goes to the
	 * listener set at that time: MainActivity.initInterstitial sets its listener right after
	 * loadAd. Under Robolectric the main looper must be idled for it to arrive.
	 */
	public void loadAd(AdRequest request) {
		// Fails even when no ad unit id was set; the real loadAd throws IllegalStateException
		// until one is set.
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
				}
			}
		});
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** Never: no ad ever loads. */
	public boolean isLoaded() {
		return false;
	}

	/** Nothing is loaded, so nothing is shown. */
	public void show() {
	}
}
