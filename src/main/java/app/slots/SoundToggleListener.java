/*
 * Toggles game sound on click. It flips activity.soundOn, swaps the icon between the on and off
 * drawables, and pauses or resumes themeMusic with matching looping. It then saves the new state
 * under the Sound key in the default shared preferences.
 */
package app.slots;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import com.dravelin.gotslots.MainActivity;
import com.dravelin.gotslots.R;

public class SoundToggleListener implements View.OnClickListener {

    public final ImageView soundIcon;
    public final MainActivity activity;

    public SoundToggleListener(MainActivity activity, ImageView soundIcon) {
        this.activity = activity;
        this.soundIcon = soundIcon;
    }

    @Override
    public void onClick(View v) {
        // themeMusic must be non-null here in both branches.
        if (activity.soundOn) {
            activity.soundOn = false;
            soundIcon.setImageResource(R.drawable.off);
            activity.themeMusic.setLooping(false);
            activity.themeMusic.pause();
        } else {
            soundIcon.setImageResource(R.drawable.on);
            activity.soundOn = true;
            activity.themeMusic.setLooping(true);
            activity.themeMusic.start();
        }
        // The save comes after the branch, so it stores the flipped value. apply updates memory at
        // once and writes to disk asynchronously.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit();
        editor.putBoolean("Sound", activity.soundOn);
        editor.apply();
    }
}
