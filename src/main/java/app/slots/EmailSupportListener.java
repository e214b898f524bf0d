/*
 * On click, builds an email intent for the support address with a fixed subject. ACTION_SENDTO
 * with mailto: data matches only email apps.
 */
package app.slots;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dravelin.gotslots.MainActivity;

import java.util.Objects;

public class EmailSupportListener implements View.OnClickListener {

    public final MainActivity activity;

    public EmailSupportListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Objects.requireNonNull(activity);
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@slots.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "GOT Slot Support");
        // The intent is started only if some activity resolves it, so a device with no email app
        // does nothing instead of throwing.
        if (intent.resolveActivity(activity.getPackageManager()) != null)
            activity.startActivity(intent);
    }
}
