/*
 * Shows the payline selection screen. It receives a boolean array under "LinesActive", one flag
 * per line. Each flag maps to a view with id "line<i>", shown at full alpha when active and at 0.3
 * when not. Tapping a line flips its flag and keeps actcount, the number of active lines, in step.
 * Back or done returns the array as "LinesActive" and the count as "NOLa" with RESULT_OK.
 */
package com.dravelin.gotslots;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

public class select_lines extends Activity {

    public boolean[] line_active;

    /**
     * line_count is the length of the array passed in. actcount is the number of true entries,
     * recounted by refreshLines and adjusted by didTapLine.
     */
    public int line_count = 0,actcount=0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only the first back event triggers the result, so held-key repeats do not finish the
        // activity twice.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            onBackPressed();
        }

        // Only back is consumed here; volume and the other keys keep their usual action.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    public void returnResult(){
        Intent intent = new Intent();
        // The same array that came in, with the taps applied, goes back to the caller.
        intent.putExtra("LinesActive",line_active);
        intent.putExtra("NOLa",actcount);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed(){
        returnResult();
    }

    @Override
    public void onResume(){
        super.onResume();
        // The lines are redrawn and actcount recounted every time the screen comes back.
        refreshLines(line_active.length);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if(extras!=null) {
            line_active = extras.getBooleanArray("LinesActive");
            line_count = line_active.length;
        }

        setContentView(R.layout.select_lines);
        refreshLines(line_count);
    }

    public void done(View view){
        returnResult();
    }

    public void refreshLines(int count){
        String nametemp;
        int idval;
        // the active lines are counted again on every refresh
        actcount = 0;
        for(int i=0;i<count;i++) {
            nametemp = "line".concat(String.valueOf(i));
            // Line views are looked up by name, so the layout needs ids line0 to line(count-1).
            idval = getResources().getIdentifier(nametemp, "id", getPackageName());
            Log.d("id",String.valueOf(idval));
            if (line_active[i]) {
                View currentview = findViewById(idval);
                currentview.setAlpha(1);
                actcount++;
            } else {
                View currentview = findViewById(idval);
                currentview.setAlpha(0.3f);
            }
        }
    }

    public void didTapLine(View line){
        String lineValue;
        lineValue = getResources().getResourceEntryName(line.getId());
        // Non-digits are stripped from the id name, so "line12" gives index 12.
        lineValue=lineValue.replaceAll("\\D","");
        int val = Integer.parseInt(lineValue);
        if(line_active[val]){
            line_active[val]=false;
            line.setAlpha(0.3f);
            actcount--;
        } else {
            line_active[val] = true;
            line.setAlpha(1.0f);
            actcount++;
        }
    }


}
