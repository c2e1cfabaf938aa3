package com.zenrilio.alarmdonttouchmy.phone;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenrilio.alarmdonttouchmy.phone.fbads._NArowal_V_Application;
import com.google.android.gms.ads.AdView;

/**
 * Lets the user replace the pin stored under "value" in the "pincode" preferences, but only after
 * typing the current one.
 */
public class RKP extends Activity  implements View.OnClickListener {
    int poranacode;
    EditText ed1,ed2;
    Button submitkaro, mn;
    int color;
    AdView adc;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resetkapane);

        ed1=findViewById(R.id.poranaPincode);
        ed2=findViewById(R.id.nayapincode);
        submitkaro=findViewById(R.id.newsubmission);
        submitkaro.setOnClickListener(this);
        adc = findViewById(R.id.adc);

        _NArowal_V_Application.showBanner(adc);


        SharedPreferences sharedPreferences = getApplication().getSharedPreferences ("pincode",MODE_PRIVATE);
         // Read once here, so a pin saved elsewhere while this screen is open is not seen. It is 0
         // when no pin has been stored.
         color = sharedPreferences.getInt("value",0);


        mn=findViewById(R.id.pinkabutton);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        int id = item.getItemId();
        if(R.id.menu_settings==id){
            Intent i = new Intent(RKP.this, RKP.class);
            startActivity(i);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    public boolean validate() {
        boolean valid = true;

        String str1 = ed1.getText().toString();

        // The current pin must be non-empty and must match Patterns.PHONE.
        if (str1.isEmpty() || !Patterns.PHONE.matcher(str1).matches()) {
            ed1.setError("enter a valid pin code");
            valid = false;
        } else {
            ed1.setError(null);
        }
        String str3 = ed2.getText().toString();
        // The new pin must hold 1 to 4 digits.
        if (str3.isEmpty() || str3.length()<0 || str3.length()>4 || !TextUtils.isDigitsOnly(str3)) {
            ed2.setError("between 0 and 4");
            valid = false;
        } else {
            ed2.setError(null);
        }

        return valid;
    }

    public void onLoginFailed() {
        submitkaro.setEnabled(true);
    }

    @Override
    public void onClick(View view) {
        try {
            // On non-numeric input the exception is swallowed and poranacode keeps its previous
            // value, which is 0 at first.
            poranacode = Integer.valueOf((String.valueOf(ed1.getText())));
        }catch (Exception e){

        }

        if (view.getId() == R.id.newsubmission) {
            if(!  validate()){
                onLoginFailed();
            }else{

                // the new pin is only saved when the old one matches the stored pin
                if (color==poranacode) {

                    SharedPreferences sharedPreferences = getSharedPreferences("pincode", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // The pin is stored as an int, so leading zeros drop: "0042" is saved as 42.
                    int abc = Integer.valueOf(String.valueOf(ed2.getText()));
                    editor.putInt("value", abc);
                    // commit() writes synchronously, so the new pin is stored before the broadcast
                    // goes out.
                    editor.commit();
                    // Receivers must register for this exact action string with
                    // LocalBroadcastManager.
                    Intent intent = new Intent("quch be");
                    LocalBroadcastManager.getInstance(RKP.this).sendBroadcast(intent);
                    finish();
                }

                // Runs on every valid submit, including when the pin did not match and nothing was
                // saved.
                _NArowal_V_Application.showInterstitial(RKP.this);

            }


        }
    }
}
