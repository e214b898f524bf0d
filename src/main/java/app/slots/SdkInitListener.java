/*
 * Receives the MoPub SDK's initialization callback and only writes a debug log line. The activity
 * passed in is unused.
 */
package app.slots;

import android.util.Log;

import com.dravelin.gotslots.MainActivity;
import com.mopub.common.SdkInitializationListener;

public class SdkInitListener implements SdkInitializationListener {
    public SdkInitListener(MainActivity activity) {
    }

    @Override
    public void onInitializationFinished() {
        Log.d("Mopub SDK", "Initialized successfully");
    }
}
