/*
 * Inflates activity_ma and makes the activity itself the click listener of its activate button.
 * That click starts the MS service first and then the DCC activity, and the id check makes clicks
 * on any other view do nothing.
 */
package com.zenrilio.alarmdonttouchmy.phone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Launcher screen: its one button arms the alarm service MS and opens the PIN screen DCC.
 */
public class MA extends Activity implements View.OnClickListener {
    Button activateButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ma);

        activateButton = findViewById(R.id.activate);
        activateButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activate) {
            startService(new Intent(MA.this, MS.class));
            startActivity(new Intent(MA.this, DCC.class));
        }
    }
}
