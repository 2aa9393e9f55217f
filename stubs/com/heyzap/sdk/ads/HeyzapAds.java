// Stand-in for the Heyzap ad SDK: start() only keeps the publisher id.
package com.heyzap.sdk.ads;

import android.app.Activity;

public class HeyzapAds {
	public static String publisherId;

	public static void start(String publisherId, Activity activity) {
		HeyzapAds.publisherId = publisherId;
	}
}
