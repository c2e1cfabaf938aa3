package com.zenrilio.alarmdonttouchmy.phone.util;

/** Stand-in for the Play billing helper's purchase of one SKU. */
public class Purchase {
    private final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
