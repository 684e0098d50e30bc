package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the AdMob SDK, which is not served here; nothing serves ads. */
public class AdView extends View {
    private boolean loading;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    /**
     * Only records the call, unlike AdMob, which fetches an ad.
     */
    public void loadAd(AdRequest request) {
        loading = true;
    }

    /** True once a load was asked for: with nothing serving ads, it never ends. */
    public boolean isLoading() {
        return loading;
    }
}
