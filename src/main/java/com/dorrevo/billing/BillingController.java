package com.dorrevo.billing;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrevo.stubs.store.PlayBillingService;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Buys products from the store for a BillingActivity. Every purchase the store reports as paid is
 * kept as a PurchaseInfo and saved in the "billing.purchases" preferences (order id to product id
 * and time), so the counts survive restarts. Unpaid answers are ignored.
 */
public final class BillingController implements PlayBillingService.Listener
{
  private BillingActivity activity;
  private final List<String> productIds;
  private final SharedPreferences saved;
  private final List<PurchaseInfo> purchases = new LinkedList<PurchaseInfo>();

  public BillingController(BillingActivity activity, List<String> productIds) {
    this.activity = activity;
    this.productIds = productIds;
    saved = activity.getSharedPreferences("billing.purchases", Context.MODE_PRIVATE);
    for (Map.Entry<String, ?> order : saved.getAll().entrySet()) {
      try {
        JSONObject o = new JSONObject((String) order.getValue());
        purchases.add(new PurchaseInfo(null, o.getString("productId"), order.getKey(), null, o.getLong("time"), null));
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  public boolean isBillingSupported() {
    return PlayBillingService.isBillingSupported();
  }

  /** The store answers later through onPurchaseStateChanged. */
  public void requestPurchase(String productId) {
    PlayBillingService.requestPurchase(productId, this);
  }

  /** How many times each of the controller's products was bought, 0 for those never bought. */
  public Map<String, Integer> getPurchasedItems() {
    Map<String, Integer> counts = new HashMap<String, Integer>();
    for (String id : productIds)
      counts.put(id, 0);
    for (PurchaseInfo p : purchases)
      if (counts.containsKey(p.productId))
        counts.put(p.productId, counts.get(p.productId) + 1);
    return counts;
  }

  /** The activity is no longer told of purchases; paid answers arriving later are still kept. */
  public void release() {
    activity = null;
  }

  public void onPurchaseStateChanged(String productId, String orderId, boolean paid, long time) {
    if (!paid)
      return;
    purchases.add(new PurchaseInfo(null, productId, orderId, null, time, null));
    try {
      saved.edit().putString(orderId, new JSONObject().put("productId", productId).put("time", time).toString()).commit();
    } catch (JSONException e) {
      e.printStackTrace();
    }
    if (activity != null)
      activity.onPurchaseCompleted(productId);
  }
}
