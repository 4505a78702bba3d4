// Stand-in for the Play Store's in-app billing service interface (com.android.vending.billing,
// billing API 3). No store is here: it answers as for a player who has paid for nothing. Only a
// test's own call to Stub.ownedForTest makes it report an owned item.
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public interface IInAppBillingService extends IInterface {

	/**
	 * "RESPONSE_CODE", and with OK the owned items: "INAPP_PURCHASE_ITEM_LIST" (product ids),
	 * "INAPP_PURCHASE_DATA_LIST" (purchase JSON) and "INAPP_DATA_SIGNATURE_LIST", index by index.
	 */
	Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
			throws RemoteException;

	/** A response code: OK when the token's purchase was owned and is now used up. */
	int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

	/** "RESPONSE_CODE", and with OK a PendingIntent under "BUY_INTENT". */
	Bundle getBuyIntent(int apiVersion, String packageName, String productId, String type,
			String developerPayload) throws RemoteException;

	/**
	 * asInterface gives the unpaid stand-in for any binder, null included (Robolectric connects
	 * the store with a null binder).
	 */
	public static class Stub implements IInAppBillingService {
		static final int RESULT_OK = 0;
		static final int RESULT_ITEM_UNAVAILABLE = 4;
		static final int RESULT_ITEM_ALREADY_OWNED = 7;
		static final int RESULT_ITEM_NOT_OWNED = 8;

		/**
		 * Test hook: product ids the stand-in reports as owned (token "token:" + id). Empty
		 * unless a test adds to it; the game never does. Consuming one removes it.
		 */
		public static final List<String> ownedForTest = new CopyOnWriteArrayList<String>();

		private final IBinder binder;

		private Stub(IBinder binder) {
			this.binder = binder;
		}

		public static IInAppBillingService asInterface(IBinder binder) {
			// Unlike generated AIDL code, which gives null for a null binder and a proxy
			// otherwise, this always builds a new local Stub.
			return new Stub(binder);
		}

		@Override
		public IBinder asBinder() {
			return binder;
		}

		static String tokenOf(String productId) {
			return "token:" + productId;
		}

		@Override
		public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
			ArrayList<String> items = new ArrayList<String>();
			ArrayList<String> data = new ArrayList<String>();
			ArrayList<String> signatures = new ArrayList<String>();
			// The type, apiVersion and continuationToken arguments are ignored: every owned id
			// comes back in one page whatever its type, and no INAPP_CONTINUATION_TOKEN is set,
			// whereas the Play Store filters by type and may split the list over pages.
			for (String id : ownedForTest) {
				items.add(id);
				data.add("{\"orderId\":" + JSONObject.quote("test." + id)
						+ ",\"packageName\":" + JSONObject.quote(packageName)
						+ ",\"productId\":" + JSONObject.quote(id)
						+ ",\"purchaseTime\":0,\"purchaseState\":0"
						+ ",\"purchaseToken\":" + JSONObject.quote(tokenOf(id)) + "}");
				signatures.add("");
			}
			Bundle b = new Bundle();
			b.putInt("RESPONSE_CODE", RESULT_OK);
			b.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", items);
			b.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
			b.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
			return b;
		}

		@Override
		public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
			for (String id : ownedForTest) {
				if (tokenOf(id).equals(purchaseToken)) {
					ownedForTest.remove(id);
					return RESULT_OK;
				}
			}
			return RESULT_ITEM_NOT_OWNED;
		}

		/** Nothing can be bought here: no buy screen, just "unavailable" (or "already owned"). */
		@Override
		public Bundle getBuyIntent(int apiVersion, String packageName, String productId, String type,
				String developerPayload) {
			Bundle b = new Bundle();
			b.putInt("RESPONSE_CODE", ownedForTest.contains(productId) ? RESULT_ITEM_ALREADY_OWNED
					: RESULT_ITEM_UNAVAILABLE);
			return b;
		}
	}
}
