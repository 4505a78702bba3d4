/*
 * Declares the purchase operations a billing backend provides; AndroidInappBilling implements them
 * over the Android billing service.
 */
package inappPurchase;

import android.app.Activity;
import android.content.Intent;

public abstract interface InappInterface {
	public abstract void consumePurchase(String paramString);

	public abstract void getProductDetail(String paramString);

	public abstract void handleAllPurchases();

	public abstract void initService(Activity paramActivity);

	public abstract String[] loadProductIDs();

	/**
	 * The shown implementation compares requestCode with Activity.RESULT_OK.
	 */
	public abstract void notifyPurchase(int requestCode, Intent data);

	public abstract void purchase(String productId);

	public abstract void servicePurchaseServerSide(String productId, String purchaseToken);

	public abstract void stopService(Activity paramActivity);
}
