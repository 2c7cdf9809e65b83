package com.dorrevo.billing;

/**
 * A product sold through the store, as referenced by PurchaseInfo.
 */
public final class Product
{
}
