package com.dorrevo.billing;

import android.app.Activity;

/**
 * Activity that sells through a BillingController. Each purchase the store reports as paid reaches
 * it once the controller has kept it.
 */
public abstract class BillingActivity extends Activity
{
  public abstract void onPurchaseCompleted(String productId);
}
