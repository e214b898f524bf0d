/*
 * Closes the popup on click, then grants 8000 coins through addCoins unless prefs already holds
 * true under key. The grant is recorded as true under key through the given editor. A later click
 * that finds key true in prefs only shows a toast. The caller chooses the key, so how long the
 * bonus stays claimed depends on the key passed in.
 */
package app.slots;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.dravelin.gotslots.MainActivity;
import com.dravelin.gotslots.R;

public class DailyBonusListener implements View.OnClickListener {

    public final PopupWindow window;
    public final MainActivity activity;
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;
    public final String key;

    public DailyBonusListener(MainActivity activity, PopupWindow window, SharedPreferences prefs, String key, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.window = window;
        this.prefs = prefs;
        this.key = key;
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
        if (prefs.getBoolean(key, false)) {
            Toast.makeText(activity, "Your daily bonus is already added for today", Toast.LENGTH_LONG).show();
        } else {
            activity.addCoins(8000);
            editor.putBoolean(key, true);
            editor.apply();
            // The coin label is rebuilt here from activity.coins with the rs format string after
            // the new flag is saved.
            activity.coinsView.setText(activity.getString(R.string.rs, activity.coins));
        }
    }
}
