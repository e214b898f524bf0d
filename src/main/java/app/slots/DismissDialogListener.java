/*
 * Dismisses the given popup on any click. The activity passed to the constructor is not kept.
 */
package app.slots;

import android.view.View;
import android.widget.PopupWindow;

import com.dravelin.gotslots.MainActivity;

public class DismissDialogListener implements View.OnClickListener {

    public final PopupWindow dialog;

    public DismissDialogListener(MainActivity activity, PopupWindow dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
