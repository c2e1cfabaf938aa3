package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the Audience Network SDK's banner view: a plain view; loading shows nothing. */
public class AdView extends View {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Empty here; the SDK's loadAd requests a banner.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
