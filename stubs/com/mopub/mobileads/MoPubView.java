// Stand-in for the MoPub ad SDK's banner (ads are not served here): an empty view that never
// fills.
package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MoPubView extends View {
    public String adUnitId;
    public boolean autorefresh;

    public MoPubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setAutorefreshEnabled(boolean enabled) {
        autorefresh = enabled;
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
