/*
 * Runs a PIN screen that also shows a banner ad and hosts an in-app purchase. onCreate loads the
 * saved PIN from the pincode preferences, and 0 there means none has been set. It then sets RB4's
 * shared count and starts billing setup. On a valid 4-digit entry, a match with the saved PIN
 * stops MS, broadcasts "quch be" locally and opens MA. With no saved PIN, the entry is stored
 * instead and the screen finishes. A purchase from the menu chains the purchase result, an
 * inventory query and a consume, then writes false into the HayYaNahe preferences.
 */
package com.zenrilio.alarmdonttouchmy.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenrilio.alarmdonttouchmy.phone.fbads._NArowal_V_Application;
import com.zenrilio.alarmdonttouchmy.phone.util.Purchase;
import com.zenrilio.alarmdonttouchmy.phone.util.Waxes_IabHelper;
import com.zenrilio.alarmdonttouchmy.phone.util.Waxes_IabResult;
import com.zenrilio.alarmdonttouchmy.phone.util.Waxes_Inventory;
import com.google.android.gms.ads.AdView;

public class DCC extends Activity  implements View.OnClickListener{
    Button storeButton;
    Intent serviceIntent;
    RelativeLayout layout;

    TextView messageView;
    EditText pinBox;
    int newPin;
    /**
     * Read once in onCreate. It is not refreshed after a new PIN is stored below.
     */
    int savedPin;

    MA ma;

    public static final String TAG = "Venesa";

    /**
     * Used both to launch the purchase and to match and consume it afterwards.
     */
    static final String ITEM_SKU = "com.zenrilio.alarmdonttouchmy.phone";

    /**
     * Created and started in onCreate; the menu, onActivityResult and the listeners below all use
     * it, so they rely on onCreate having run first.
     */
    Waxes_IabHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pinkaclass);
        layout = findViewById(R.id.linerkacolor);



        storeButton=findViewById(R.id.storekarnaykabutton);

        messageView=findViewById(R.id.pinnahehay);
        pinBox=findViewById(R.id.pinkabox);

        LinearLayout bannerContainer=findViewById(R.id.banner_container);



        AdView _RowalMadAD = findViewById(R.id.adb);

        _NArowal_V_Application.showBanner(_RowalMadAD);

        SharedPreferences shared = getApplication().getSharedPreferences("pincode", Context.MODE_PRIVATE);
        // getInt returns the default 0 when key value was never written, which the branch below
        // treats as no PIN.
        savedPin= (shared.getInt("value", 0));

        serviceIntent=new Intent(DCC.this, MS.class);
        ma=new MA();


        // A saved PIN of 0 means no PIN has been set yet
        if(savedPin==0){
            messageView.setVisibility(View.VISIBLE);
            // RB4's shared count is 0 while no PIN exists and 1 once one does; onClick sets it to
            // 1 again after a correct entry.
            RB4.getInstance().count = 0;


        }
        else if(savedPin!=0) {
            messageView.setVisibility(View.GONE);
            RB4.getInstance().count = 1;
        }

        storeButton.setOnClickListener(this);


        mHelper = new Waxes_IabHelper(this, "YOUR_BASE64_ENCODED_PUBLIC_KEY");


        // Setup completes asynchronously; the result is only logged, so the PIN screen works
        // whether or not billing is available.
        mHelper.startSetup(new Waxes_IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(Waxes_IabResult result) {
                if (!result.isSuccess()) {

                    Log.d(TAG, "In-app Billing setup failed: " + result);
                } else {

                    Log.d(TAG, "In-app Billing is set up OK");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // The helper sees the result first, so the purchase flow started with request code 10001
        // can complete; other results go to the default handling.
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    Waxes_IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener
            = new Waxes_IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(Waxes_IabResult result, Purchase purchase) {


            // A failed or cancelled purchase returns without consuming anything.
            if (result.isFailure()) {

                return;
            }

            else if (purchase.getSku().equals(ITEM_SKU)) {

                consumeItem();

            }

        }
    };

    public void consumeItem() {
        // Starts the chain inventory query, then consume; each step runs inside the helper
        // callback of the previous one.
        mHelper.queryInventoryAsync(mReceivedInventoryListener);
    }

    Waxes_IabHelper.QueryInventoryFinishedListener mReceivedInventoryListener
            = new Waxes_IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(Waxes_IabResult result,
                                             Waxes_Inventory inventory) {

            if (!result.isFailure()) {

                // Consumes the ITEM_SKU purchase found in the fresh inventory, so the flag below
                // is written only after a successful consume.
                mHelper.consumeAsync(inventory.getPurchase(ITEM_SKU), mConsumeFinishedListener);
            }
        }
    };

    Waxes_IabHelper.OnConsumeFinishedListener mConsumeFinishedListener =
            new Waxes_IabHelper.OnConsumeFinishedListener() {
                public void onConsumeFinished(Purchase purchase, Waxes_IabResult result) {
                    if (result.isSuccess()) {

                        SharedPreferences prefs = getSharedPreferences("HayYaNahe", MODE_PRIVATE);
                        SharedPreferences.Editor editor=prefs.edit();
                        editor.putBoolean("value",false);
                        // commit writes the preference synchronously before returning.
                        editor.commit();

                    }
                }
            };



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(R.id.menu_settings==item.getItemId()){
            startActivity(new Intent(DCC.this, RKP.class));
        }
        if(R.id.inapp==item.getItemId()){


            // Request code 10001 routes the result back through onActivityResult to mHelper.
            mHelper.launchPurchaseFlow(this, ITEM_SKU, 10001,
                    mPurchaseFinishedListener, "mypurchasetoken");
        }


        // Both item checks fall through, so the superclass result is returned for every item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.storekarnaykabutton) {

            try {


                // validate rejects anything that is not exactly 4 characters before parsing is
                // tried.
                if (!validate()) {
                    onLoginFailed();
                    return;
                }
                if (!(pinBox.getText().equals(""))) {
                    // Integer parsing drops leading zeros, so 0123 gives 123. With no saved PIN,
                    // 0000 gives 0, which equals savedPin 0 and takes the match branch instead of
                    // being stored.
                    newPin = Integer.valueOf(String.valueOf(pinBox.getText()));
                    // On a match, stopping MS, setting the count to 1 and the local broadcast all
                    // happen before MA is opened.
                    if (savedPin == newPin) {
                        stopService(serviceIntent);
                        RB4.getInstance().count = 1;

                        Intent intent = new Intent("quch be");
                        LocalBroadcastManager.getInstance(DCC.this).sendBroadcast(intent);

                        Intent myIntent = new Intent(DCC.this, MA.class);
                        DCC.this.startActivity(myIntent);

                    } else {
                        // A wrong entry against an existing PIN changes nothing here; only the
                        // no-PIN case stores the entry.
                        if (savedPin == 0) {

                            SharedPreferences shared = DCC.this.getSharedPreferences("pincode", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = shared.edit();
                            editor.putInt("value", newPin);
                            editor.commit();

                            Intent intent = new Intent("quch be");
                            LocalBroadcastManager.getInstance(DCC.this).sendBroadcast(intent);
                            // savedPin in this instance stays 0; the next instance reads the new
                            // value in onCreate.
                            finish();
                        }
                    }

                }
                // Reached after any entry that passes validation and parses, whether or not it
                // matched.
                _NArowal_V_Application.showInterstitial(DCC.this);



            } catch (NumberFormatException numberFormat) {
            }
        }


    }

    /**
     * Checks length only, so four letters pass here and then fail at parsing. It also sets or
     * clears the field's error text.
     */
    public boolean validate() {
        boolean valid=true;

        String passwordString=pinBox.getText().toString();



        if (passwordString.isEmpty() || passwordString.length() !=4) {
            pinBox.setError("Should be 4 digits");
            valid = false;
        } else {
            pinBox.setError(null);
        }

        return valid;
    }
    /**
     * Called when validate fails.
     */
    public void onLoginFailed(){

        storeButton.setEnabled(true);

    }
}
