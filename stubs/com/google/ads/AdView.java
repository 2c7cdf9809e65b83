// Stand-in for Google's ad banner: an empty view of the banner's size; no ad is fetched.
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	private final AdSize size;
	private final String adUnitId;

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		this.size = size;
		this.adUnitId = adUnitId;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize(size.width, widthMeasureSpec), resolveSize(size.height, heightMeasureSpec));
	}

	public void loadAd(AdRequest request) {
		Log.i("AdView", "ad request for " + adUnitId + " (no ad is fetched)");
	}
}
