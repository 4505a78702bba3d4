/*
 * Wraps the Android in-app billing service (version 3 interface) for one-time "inapp" products as
 * a singleton created on first use. initService binds to the billing service in the
 * com.android.vending package and stores the activity and package name. mService stays null until
 * onServiceConnected runs, so the other calls need the connection to be up first. purchase
 * launches the store's buy flow with request code 1002, and its result comes back through
 * notifyPurchase; items the user already owns go through handlePuchase instead. Each accepted
 * purchase ends in servicePurchaseServerSide, and consumePurchase later consumes the owned item on
 * a background thread.
 */
package inappPurchase;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;

import lib.Out;

import main.GameCanvas;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidInappBilling implements InappInterface {

	/**
	 * Holds one purchase record; the field names match the keys of the purchase JSON, such as
	 * productId and purchaseToken.
	 */
	public class ProductDetail {
		public String developerPayload;
		public String orderId;
		public String packageName;
		public String productId;
		public int purchaseState;
		public long purchaseTime;
		public String purchaseToken;
	}

	/**
	 * These codes are compared with the RESPONSE_CODE entry of service bundles; only OK and
	 * ITEM_ALREADY_OWNED lead to their own branch.
	 */
	public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
	public static final int BILLING_RESPONSE_RESULT_DEVELOPER_ERROR = 5;
	public static final int BILLING_RESPONSE_RESULT_ERROR = 6;
	public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
	public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;
	public static final int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
	/**
	 * The service calls below pass the same value 3 as a literal.
	 */
	public static final int IAP_BILLING_VERSION = 3;
	public static final String IAP_PURCHASE_TYPE = "inapp";
	/**
	 * Request code given to startIntentSenderForResult in purchase.
	 */
	public static final int PURCHASE_ACTIVITY_CODE = 1002;
	/**
	 * Empty until initService stores the activity's package name, which every billing call sends.
	 */
	String packageName = "";
	IInAppBillingService mService;
	Activity mActivity = null;
	ServiceConnection mServiceConn;

	static AndroidInappBilling _instance = null;

	/**
	 * Created on first call; later calls return the same object.
	 */
	public static AndroidInappBilling instance() {
		if (_instance == null) {
			_instance = new AndroidInappBilling();
		}
		return _instance;
	}

	/**
	 * Runs on a new thread so the blocking service calls stay off the caller's thread; the outcome
	 * is only logged, never reported back.
	 */
	public void consumePurchase(final String productId) {

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// With a null continuation token, getPurchases returns the first page of owned
					// items.
					Bundle purchasedItems = mService.getPurchases(3, packageName, IAP_PURCHASE_TYPE, null);

					if (purchasedItems.getInt("RESPONSE_CODE") == BILLING_RESPONSE_RESULT_OK) {

						ArrayList<String> purchaseDataList = purchasedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");

						for (int i = 0; i < purchaseDataList.size(); i++) {
							String purchaseData = purchaseDataList.get(i);
							try {
								JSONObject object = new JSONObject(purchaseData);
								// Only the first record whose productId matches is consumed, by
								// its purchaseToken, and the thread then ends.
								if (object.getString("productId").equals(productId)) {
									int response = mService.consumePurchase(3, packageName, object.getString("purchaseToken"));
									if (response != BILLING_RESPONSE_RESULT_OK) {
										System.out.println("Consume purchase product " + productId + " failed. Error code: "
												+ response);
									}
									return;
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

				} catch (RemoteException e) {
					e.printStackTrace();
				}

			}
		}).start();

	}

	public void getProductDetail(String productId) {
	}

	/**
	 * Re-sends every owned item to the server on the caller's thread; nothing is consumed here.
	 */
	public void handleAllPurchases() {

		try {
			Bundle purchasedItems = mService.getPurchases(3, packageName, IAP_PURCHASE_TYPE, null);

			if (purchasedItems.getInt("RESPONSE_CODE") == BILLING_RESPONSE_RESULT_OK) {

				ArrayList<String> purchaseDataList = purchasedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");

				for (int i = 0; i < purchaseDataList.size(); i++) {
					String purchaseData = purchaseDataList.get(i);
					try {
						JSONObject object = new JSONObject(purchaseData);

						try {
							object.getString("orderId");
						} catch (Exception e) {
						}
						servicePurchaseServerSide(object.getString("productId"), object.getString("purchaseToken"));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

		} catch (RemoteException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Same lookup as handleAllPurchases but forwards only the first record for productId and then
	 * stops.
	 */
	public void handlePuchase(String productId) {
		try {
			Bundle purchasedItems = mService.getPurchases(3, packageName, IAP_PURCHASE_TYPE, null);

			if (purchasedItems.getInt("RESPONSE_CODE") == BILLING_RESPONSE_RESULT_OK) {

				ArrayList<String> purchaseDataList = purchasedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");

				for (int i = 0; i < purchaseDataList.size(); i++) {
					String purchaseData = purchaseDataList.get(i);
					try {
						JSONObject object = new JSONObject(purchaseData);

						if (object.getString("productId").equals(productId)) {
							try {
								object.getString("orderId");
							} catch (Exception e) {
							}
							servicePurchaseServerSide(object.getString("productId"), object.getString("purchaseToken"));
							return;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
			}

		} catch (RemoteException e) {
			e.printStackTrace();
		}

	}

	/**
	 * bindService is asynchronous, so mService is set later in the callback, not when this method
	 * returns.
	 */
	public void initService(Activity mActivity) {
		mServiceConn = new ServiceConnection() {
			@Override
			public void onServiceDisconnected(ComponentName name) {
				// Cleared on disconnect, so stopService then skips unbinding.
				mService = null;
			}

			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				mService = IInAppBillingService.Stub.asInterface(service);
			}
		};

		Intent serviceIntent = new Intent(
				"com.android.vending.billing.InAppBillingService.BIND");
		// Pins the intent to the store package so only that app's service can take the binding.
		serviceIntent.setPackage("com.android.vending");
		mActivity.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
		packageName = mActivity.getPackageName();
		this.mActivity = mActivity;

	}

	/**
	 * Fixed list with a single product id.
	 */
	public String[] loadProductIDs() {

		return new String[] { "avatar_gold_10" };

	}

	/**
	 * requestCode is compared with Activity.RESULT_OK, so it acts as the activity result code; any
	 * other value is ignored. The purchase JSON comes from the INAPP_PURCHASE_DATA extra.
	 */
	public void notifyPurchase(int requestCode, Intent data) {
		int responseCode = requestCode;
		String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");

		if (responseCode == Activity.RESULT_OK) {
			JSONObject object;
			try {
				object = new JSONObject(purchaseData);
				try {
					object.getString("orderId");
				} catch (Exception e) {
				}
				servicePurchaseServerSide(object.getString("productId"), object.getString("purchaseToken"));
			} catch (JSONException e) {
				// On a parse failure nothing is forwarded.
				System.out.println("Failed to parse purchase data.");
				e.printStackTrace();
				return;
			}
		}
	}

	/**
	 * The buy intent is requested with an empty developer payload; response codes other than the
	 * two handled cases are only logged.
	 */
	public void purchase(String productId) {

		try {
			Out.printLine("purchase: " + productId);
			Bundle buyIntentBundle = mService.getBuyIntent(3, packageName, productId, IAP_PURCHASE_TYPE,
					"");
			int responseCode = buyIntentBundle.getInt("RESPONSE_CODE");
			Out.printLine("response: " + responseCode);
			switch (responseCode) {
				case BILLING_RESPONSE_RESULT_OK : {
					PendingIntent pendingIntent = (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT");
					// Starts the store's purchase screen; its result reaches the activity under
					// PURCHASE_ACTIVITY_CODE with no extra intent flags.
					mActivity.startIntentSenderForResult(pendingIntent.getIntentSender(), PURCHASE_ACTIVITY_CODE,
							new Intent(),
							Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0));
					break;
				}
				case BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED : {
					// An owned item is not bought again; its existing token is sent to the server.
					handlePuchase(productId);
					break;
				}
				default :
					break;
			}

		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (IntentSender.SendIntentException e) {
			e.printStackTrace();
		}
	}

	public void servicePurchaseServerSide(String productId, String purchaseToken) {
		// The purchase token is a credential and is kept out of the log.
		Out.printLine(">> process purchase: " + productId);
		// Every purchase path in this class ends here, so handleAllPurchases can send the same
		// token more than once.
		GameCanvas.sendPuchase(productId, purchaseToken, "");
	}

	/**
	 * Unbinds only while a connection is live.
	 */
	public void stopService(Activity activity) {
		if (mService != null) {
			activity.unbindService(mServiceConn);
		}
	}

}
