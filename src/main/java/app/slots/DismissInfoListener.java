/*
 * Dismisses the stored popup when clicked. The constructor's activity argument is dropped and only
 * the window is kept.
 */
package app.slots;

import android.view.View;
import android.widget.PopupWindow;

import com.dravelin.gotslots.MainActivity;

public class DismissInfoListener implements View.OnClickListener {

    public final PopupWindow window;

    public DismissInfoListener(MainActivity activity, PopupWindow popupWindow) {
        this.window = popupWindow;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
    }
}
