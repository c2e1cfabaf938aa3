package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the Audience Network SDK's banner view; the app never creates one. */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
