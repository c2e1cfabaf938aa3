/*
 * Lets the user change a stored numeric pin. onCreate reads the current pin from the "pincode"
 * preferences once, and onClick compares the typed old pin against it before saving the new one.
 * validate gates every save, so the new pin written under "value" is always 1 to 4 digits. A
 * successful change is committed, announced with a local broadcast, and ends the activity; an
 * interstitial request follows every click that passes validation.
 */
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

public class RKP extends Activity  implements View.OnClickListener {
    int oldPin;
    EditText oldPinBox,newPinBox;
    Button submitButton, pinButton;
    int savedPin;
    AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resetkapane);

        oldPinBox=findViewById(R.id.poranaPincode);
        newPinBox=findViewById(R.id.nayapincode);
        submitButton=findViewById(R.id.newsubmission);
        submitButton.setOnClickListener(this);
        adView = findViewById(R.id.adc);

        _NArowal_V_Application.showBanner(adView);


        SharedPreferences sharedPreferences = getApplication().getSharedPreferences ("pincode",MODE_PRIVATE);
         // Read only once, so a pin changed elsewhere while this activity is open is not seen; 0
         // is used when nothing is stored yet.
         savedPin = sharedPreferences.getInt("value",0);


        pinButton=findViewById(R.id.pinkabutton);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        if(R.id.menu_settings==item.getItemId()){
            // Starts another copy of this same activity on top of the current one.
            startActivity(new Intent(RKP.this, RKP.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    /**
     * Both checks always run, so both boxes can show errors at once; each box's error is cleared
     * when its input is fixed.
     */
    public boolean validate() {
        boolean valid = true;

        String oldPinText = oldPinBox.getText().toString();

        // The old pin must be non-empty and match Android's phone-number pattern, which is looser
        // than digits only.
        if (oldPinText.isEmpty() || !Patterns.PHONE.matcher(oldPinText).matches()) {
            oldPinBox.setError("enter a valid pin code");
            valid = false;
        } else {
            oldPinBox.setError(null);
        }
        String newPinText = newPinBox.getText().toString();
        // The new pin must hold 1 to 4 digits.
        if (newPinText.isEmpty() || newPinText.length()<0 || newPinText.length()>4 || !TextUtils.isDigitsOnly(newPinText)) {
            newPinBox.setError("between 0 and 4");
            valid = false;
        } else {
            newPinBox.setError(null);
        }

        return valid;
    }

    public void onLoginFailed() {
        submitButton.setEnabled(true);
    }

    @Override
    public void onClick(View view) {
        // Parsing runs on every click, before the view id is checked.
        try {
            // On non-numeric input the exception is swallowed and oldPin keeps its previous
            // value, which is 0 at first.
            oldPin = Integer.valueOf(String.valueOf(oldPinBox.getText()));
        }catch (Exception e){

        }

        if (view.getId() == R.id.newsubmission) {
            if(!  validate()){
                onLoginFailed();
            }else{

                // the new pin is only saved when the old one matches the stored pin
                if (savedPin==oldPin) {

                    SharedPreferences sharedPreferences = getSharedPreferences("pincode", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // Parsing cannot fail here because validate allowed only 1 to 4 digits, at
                    // most 9999.
                    editor.putInt("value", Integer.valueOf(String.valueOf(newPinBox.getText())));
                    // commit writes synchronously, so the value is stored before the broadcast and
                    // finish.
                    editor.commit();
                    Intent intent = new Intent("quch be");
                    LocalBroadcastManager.getInstance(RKP.this).sendBroadcast(intent);
                    finish();
                }

                // Runs whether or not the pin matched, including after finish() has been called.
                _NArowal_V_Application.showInterstitial(RKP.this);

            }


        }
    }
}
