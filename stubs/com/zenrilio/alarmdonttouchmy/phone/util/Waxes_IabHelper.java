package com.zenrilio.alarmdonttouchmy.phone.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Play billing helper (no store here). Setup succeeds; a purchase answers unpaid
 * and the inventory is empty, unless a test has put the SKU in bought; consuming an item that
 * isn't bought fails. Every answer comes at once, on the calling thread.
 */
public class Waxes_IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

    /** The SKUs paid for: only a test's own call puts one here. */
    public static final Set<String> bought = new HashSet<>();

    public Waxes_IabHelper(Context context, String base64PublicKey) {
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(new Waxes_IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        if (bought.contains(sku)) {
            listener.onIabPurchaseFinished(new Waxes_IabResult(BILLING_RESPONSE_RESULT_OK, "Success"),
                    new Purchase(sku));
        } else {
            listener.onIabPurchaseFinished(new Waxes_IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED,
                    "Not paid"), null);
        }
    }

    /** The purchase answers at once, so no activity result is ever pending here. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        Waxes_Inventory inventory = new Waxes_Inventory();
        for (String sku : bought) {
            inventory.addPurchase(new Purchase(sku));
        }
        listener.onQueryInventoryFinished(new Waxes_IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refreshed."),
                inventory);
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        if (purchase != null && bought.remove(purchase.getSku())) {
            listener.onConsumeFinished(purchase, new Waxes_IabResult(BILLING_RESPONSE_RESULT_OK, "Consumed"));
        } else {
            listener.onConsumeFinished(purchase, new Waxes_IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED,
                    "Item not owned"));
        }
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(Waxes_IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(Waxes_IabResult result, Purchase purchase);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(Waxes_IabResult result, Waxes_Inventory inventory);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, Waxes_IabResult result);
    }
}
