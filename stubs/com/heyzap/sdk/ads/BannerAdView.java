// Stand-in for the Heyzap ad SDK's banner: no network; load() shows a grey strip, destroy() hides it.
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
		setMinimumHeight(150);
	}

	public void destroy() {
		setVisibility(GONE);
	}
}
