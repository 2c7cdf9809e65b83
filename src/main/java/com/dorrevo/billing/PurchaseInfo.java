/*
 * Holds one purchase record: a Product plus its product id, order id, signature, timestamp and
 * payload, each copied unchanged from the constructor into a public field.
 */
package com.dorrevo.billing;

public final class PurchaseInfo
{
  public Product product;
  public String productId;
  public String orderId;
  public String signature;
  public long   timestamp;
  public String payload;
  
  public PurchaseInfo(Product product, String productId, String orderId, String signature, long timestamp, String payload) {
    this.product = product;
    this.productId = productId;
    this.orderId = orderId;
    this.signature = signature;
    this.timestamp = timestamp;
    this.payload = payload;
  }
}
