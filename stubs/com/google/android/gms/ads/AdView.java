// Stand-in for Google Mobile Ads' AdView (com.google.android.gms.ads): a banner View that stays
// empty, since no ad network is here and a request never fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * A plain View here; the real AdView is a ViewGroup.
 */
public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/** Never fills; the banner has no listener to tell, so it just stays blank. */
	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}

	public void pause() {
	}

	public void resume() {
	}
}
