/*
 * Sizes the ad footer to the current screen height and places a fresh smart banner in it. It is
 * built after the layout is set and looks up the footer and body text views once. Each banner
 * refresh first resizes the footer through setLayoutForSmartBanner, then swaps any earlier banner
 * for a new one and requests an ad.
 */
package com.melsarix.ninjakid;

import android.app.Activity;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Display;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Utility {
	public RelativeLayout adLayout;
	Activity activity;
	TextView text;
	public Utility(Activity activity1) {
		activity = activity1;	 
		 adLayout = activity.findViewById(R.id.footer);
		 text = activity.findViewById(R.id.bodytext);
	}

	public void displaySmartBannerAdsForOrientationChange() {
		setLayoutForSmartBanner();
	    AdView adView = new AdView(activity);
	    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
	            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

	    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
	    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	    adView.setLayoutParams(params);

	    adView.setId(R.id.adView);
	    adView.setAdSize(AdSize.SMART_BANNER);
	    adView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));

	    // Drops the banner added by an earlier call, found by its ID, so the footer holds only
	    // one.
	    adLayout.removeView(activity.findViewById(R.id.adView));
	    adLayout.addView(adView);

	    AdRequest adRequestBuilder = new AdRequest.Builder().build();
	    adView.loadAd(adRequestBuilder);
	}
	
	public void setLayoutForSmartBanner() {
		// Thresholds of 400 and 720 dp converted to pixels, to compare with the display height in
		// pixels.
		int minHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 400, activity.getResources().getDisplayMetrics());
	    int maxHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 720, activity.getResources().getDisplayMetrics());

	    int deviceHeight = 0;    
	    Display display = activity.getWindowManager().getDefaultDisplay();
	    Point size = new Point();
		display.getSize(size);
		// getSize reports the current orientation, so the same device falls into a lower band in
		// landscape.
		deviceHeight = size.y;

	    int smartBannerHeight = 0; 
	    // At density 2.0 the thresholds are 800 and 1440 px; a display 1080 px tall gets the 50 dp
	    // band, which the conversion below turns into a 100 px footer height.
	    if(deviceHeight < minHeight) {
	        smartBannerHeight = 32;
	    } else if(deviceHeight >= minHeight && deviceHeight <= maxHeight) {
	        smartBannerHeight = 50;
	    } else if(deviceHeight > maxHeight) {
	        smartBannerHeight = 90;
	    }
	    smartBannerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, smartBannerHeight, activity.getResources().getDisplayMetrics());
	    adLayout.getLayoutParams().height = smartBannerHeight;
	    adLayout.requestLayout();
	}
}
