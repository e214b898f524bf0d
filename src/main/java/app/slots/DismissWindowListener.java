/*
 * Dismisses the popup it was built with on each click. The activity argument is ignored.
 */
package app.slots;

import android.view.View;
import android.widget.PopupWindow;

import com.dravelin.gotslots.MainActivity;

public class DismissWindowListener implements View.OnClickListener {
    public DismissWindowListener(MainActivity activity, PopupWindow popup) {
        this.window = popup;
    }

    public final PopupWindow window;

    @Override
    public void onClick(View v) {
        window.dismiss();
    }
}
