// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads). Carries nothing: no ad
// network is here, so a request is never sent anywhere.
package com.google.android.gms.ads;

public final class AdRequest {
	/** Test device id meaning "any emulator". */
	public static final String DEVICE_ID_EMULATOR = "emulator";

	private AdRequest() {
	}

	public static final class Builder {
		public Builder() {
		}

		/**
		 * Drops deviceId; the real builder records it for test ads.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
