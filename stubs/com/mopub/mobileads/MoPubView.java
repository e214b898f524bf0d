// Stand-in for the MoPub ad SDK's banner (ads are not served here): an empty view that never
// fills.
package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MoPubView extends View {
    public MoPubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String id) {
    }

    public void setAutorefreshEnabled(boolean enabled) {
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
