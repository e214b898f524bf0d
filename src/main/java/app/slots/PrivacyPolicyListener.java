/*
 * On click, opens the URL held in the polic string resource with an ACTION_VIEW intent.
 * requireNonNull fails fast if activity is null, before getString is called.
 */
package app.slots;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dravelin.gotslots.MainActivity;
import com.dravelin.gotslots.R;

import java.util.Objects;

public class PrivacyPolicyListener implements View.OnClickListener {

    public final MainActivity activity;

    public PrivacyPolicyListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Objects.requireNonNull(activity);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.polic)));
        activity.startActivity(intent);
    }
}
