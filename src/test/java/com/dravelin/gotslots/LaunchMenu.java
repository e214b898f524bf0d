package com.dravelin.gotslots;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app's start on this machine: runs the real MainActivity in Robolectric (create, start,
 * resume) and prints what the menu shows. Named by the README's start command; `mvn test` alone
 * does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchMenu {

    @Test
    public void start() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Balance: " + menu.coinsView.getText());
        print(menu.findViewById(R.id.mainac));
    }

    static void print(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
        } else if (view.isShown() && view.isClickable()) {
            String word = view instanceof TextView ? ((TextView) view).getText().toString() : "";
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            System.out.println("Visible control: " + id + " \"" + word + "\"");
        }
    }
}
