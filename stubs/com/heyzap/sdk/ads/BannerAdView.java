// Stand-in for the Heyzap ad SDK's banner: load() shows a 50dp grey strip, no ad.
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

public class BannerAdView extends FrameLayout {
	public BannerAdView(Activity activity) {
		super(activity);
	}

	public void load() {
		setBackgroundColor(Color.GRAY);
		setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
	}

	public void destroy() {
		setVisibility(GONE);
	}
}
