// Stand-in for Google's ad banner: an empty view of the banner's size; no ad is fetched.
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	private final String adUnitId;

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		this.adUnitId = adUnitId;
		setMinimumWidth(size.width);
		setMinimumHeight(size.height);
	}

	public void loadAd(AdRequest request) {
		Log.i("AdView", "ad request for " + adUnitId + " (no ad is fetched)");
	}
}
