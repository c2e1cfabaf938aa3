package com.zenrilio.alarmdonttouchmy.phone.util;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Play billing helper's inventory: the owned purchases by SKU. */
public class Waxes_Inventory {
    private final Map<String, Purchase> purchases = new HashMap<>();

    void addPurchase(Purchase purchase) {
        purchases.put(purchase.getSku(), purchase);
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
