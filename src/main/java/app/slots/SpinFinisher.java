/*
 * Posted 1.5 s after the last win-line animation. If no new spin has started, it calls clearImages
 * on the activity.
 */
package app.slots;

import com.dravelin.gotslots.GOT_Slot_Activity;

public class SpinFinisher implements Runnable {

    public final GOT_Slot_Activity activity;

    public SpinFinisher(GOT_Slot_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.spinning)
            activity.clearImages();
    }
}
