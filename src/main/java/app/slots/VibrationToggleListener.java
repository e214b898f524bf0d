/*
 * Click handler for the ImageView that shows the vibration state. It shares activity.vibrationOn
 * with the rest of the activity and mirrors it into the default shared preferences, the same store
 * that SoundToggleListener writes its Sound key to.
 */
package app.slots;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import com.dravelin.gotslots.MainActivity;
import com.dravelin.gotslots.R;

public class VibrationToggleListener implements View.OnClickListener {

    public final ImageView vibrationIcon;
    public final MainActivity activity;

    public VibrationToggleListener(MainActivity activity, ImageView vibrationIcon) {
        this.activity = activity;
        this.vibrationIcon = vibrationIcon;
    }

    /**
     * Flips vibrationOn, swaps the icon and saves the choice under "Vibration". Nothing is started or
     * stopped here.
     */
    @Override
    public void onClick(View v) {
        if (activity.vibrationOn) {
            activity.vibrationOn = false;
            vibrationIcon.setImageResource(R.drawable.off);
        } else {
            vibrationIcon.setImageResource(R.drawable.on);
            activity.vibrationOn = true;
        }
        // The write follows the flip, so "Vibration" holds the new value. apply updates the
        // in-memory preferences at once and queues the disk write.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit();
        editor.putBoolean("Vibration", activity.vibrationOn);
        editor.apply();
    }
}
