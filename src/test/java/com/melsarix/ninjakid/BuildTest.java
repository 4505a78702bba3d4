/*
 * Checks that the app's string resources resolve in the test build by reading the banner ad unit
 * id through the application context and comparing it with the expected value.
 */
package com.melsarix.ninjakid;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {
	@Test
	public void resourcesResolve() {
		assertEquals("ca-app-pub-0000000000000000/0000000000",
				RuntimeEnvironment.getApplication().getString(R.string.banner_ad_unit_id));
	}
}
