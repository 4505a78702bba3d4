/*
 * Tests the game's in-app billing against IInAppBillingService.Stub and its ownedForTest list. A
 * Recording subclass captures the product ids that would be sent to the server. Each test installs
 * it as the singleton and connects it on a plain activity, and afterwards the owned list and the
 * singleton are reset.
 */
package inappPurchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import main.GameCanvas;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidInappBillingTest {
	/** The game's billing, with the server step recorded instead of posted. */
	static class Recording extends AndroidInappBilling {
		final List<String> sent = new ArrayList<String>();

		@Override
		public void servicePurchaseServerSide(String productId, String purchaseToken) {
			sent.add(productId);
		}
	}

	Recording billing;

	@Before
	public void connect() {
		billing = new Recording();
		// Installed as the singleton before initService, so instance() in the tests returns this
		// recorder.
		AndroidInappBilling._instance = billing;
		billing.initService(Robolectric.buildActivity(Activity.class).create().get());
		// the store connects (with a null binder) on the main looper
		shadowOf(Looper.getMainLooper()).idle();
	}

	@After
	public void reset() {
		// The owned list is static, so clearing it keeps one test's items out of the next test.
		IInAppBillingService.Stub.ownedForTest.clear();
		AndroidInappBilling._instance = null;
	}

	@Test
	public void shopPurchaseCreditsNothing() {
		AndroidInappBilling.instance().purchase(GameCanvas.idPurchase[0]);
		AndroidInappBilling.instance().handleAllPurchases();
		// A purchase alone, with nothing owned, must send nothing to the server.
		assertTrue(billing.sent.isEmpty());
	}

	@Test
	public void ownedItemGoesToServer() {
		// An item the stub reports as owned must be passed on to the server by its product id.
		IInAppBillingService.Stub.ownedForTest.add(GameCanvas.idPurchase[1]);
		AndroidInappBilling.instance().handleAllPurchases();
		assertEquals(Arrays.asList(GameCanvas.idPurchase[1]), billing.sent);
	}
}
