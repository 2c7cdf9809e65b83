package com.dorrevo.stubs.store;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Stands in for Google Play's in-app billing service, which is not part of this tree. Billing is
 * available and every purchase request ends unpaid: the store answers on the main thread with a
 * new order that was not paid. Only a test's own call to setPaying or setBillingAvailable makes
 * purchases go through or billing unavailable.
 */
public final class PlayBillingService
{
  /** Receives the store's answer to a purchase request. */
  public interface Listener
  {
    void onPurchaseStateChanged(String productId, String orderId, boolean paid, long time);
  }

  private static boolean billingAvailable = true;
  private static boolean paying = false;

  /** For tests only. */
  public static void setBillingAvailable(boolean available) {
    billingAvailable = available;
  }

  /** For tests only: whether the following purchase requests are paid. */
  public static void setPaying(boolean pay) {
    paying = pay;
  }

  public static boolean isBillingSupported() {
    return billingAvailable;
  }

  /** Ignored while billing is unavailable; otherwise answered once, after the caller returns. */
  public static void requestPurchase(final String productId, final Listener listener) {
    if (!billingAvailable)
      return;
    final String orderId = UUID.randomUUID().toString();
    final boolean paid = paying;
    final long time = System.currentTimeMillis();
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      public void run() {
        listener.onPurchaseStateChanged(productId, orderId, paid, time);
      }
    });
  }
}
