package com.dravelin.gotslots;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Bonus mini game: 20 face-down buttons draw from a 20-card pool. The winning card type is
 * returned as "bonuswin".
 */
public class minigame extends Activity {

    /**The theme of the background image and the button face is loaded into theme and extra respectively
     * when the activity is started using an intent*/
    public int theme,extra;
    /**The bonus cards are populated in 4 x 5 layout, counts stores how often each type of card
     * has been revealed*/
    public int[] counts;
    public int[] slotIds;
    public List<Integer> pool;

    public boolean active;

    public minigame() {
        pool = new ArrayList<Integer>();
        // One counter per card type; indices 0 to 5 match required_images, and 5 is the wild card.
        counts=new int[] {0,0,0,0,0,0};
        active=true;
    }

    /**Initialise the 'active' variable to check if the game is finished or still active.
     * Inflate the elements of the activity, declare the game bonus cards to be used, and assign them
     * their corresponding image tags.
     * If any extras were passed through the intent then assign a background image and a button face
     * to be displayed.*/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.minigame);

        active = true;
        slotIds = new int[20];
        slotIds[0] = R.id.bb1;
        slotIds[1] = R.id.bb2;
        slotIds[2] = R.id.bb3;
        slotIds[3] = R.id.bb4;
        slotIds[4] = R.id.bb5;
        slotIds[5] = R.id.bb6;
        slotIds[6] = R.id.bb7;
        slotIds[7] = R.id.bb8;
        slotIds[8] = R.id.bb9;
        slotIds[9] = R.id.bb10;
        slotIds[10] = R.id.bb11;
        slotIds[11] = R.id.bb12;
        slotIds[12] = R.id.bb13;
        slotIds[13] = R.id.bb14;
        slotIds[14] = R.id.bb15;
        slotIds[15] = R.id.bb16;
        slotIds[16] = R.id.bb17;
        slotIds[17] = R.id.bb18;
        slotIds[18] = R.id.bb19;
        slotIds[19] = R.id.bb20;

        required_images = new int[6];
        required_images[0] = R.drawable.multi2x;
        required_images[1] = R.drawable.free8;
        required_images[2] = R.drawable.free10;
        required_images[3] = R.drawable.free12;
        required_images[4] = R.drawable.free15;
        required_images[5] = R.drawable.wild1;

        Bundle inputs = getIntent().getExtras();

        if(inputs!=null) {
            theme = inputs.getInt("theme");
            extra = inputs.getInt("extra");

            if(theme!=0){
                View rl = findViewById(R.id.mini_layout);
                // theme and extra are drawable resource ids. A theme of 0 keeps the layout's own
                // background.
                rl.setBackgroundResource(theme);
            }
            for(int i=0;i<20;i++) {
                ((ImageButton) findViewById(slotIds[i])).setImageResource(extra);
            }
        }

        // The pool holds 5+8+6+1 = 20 cards, one per button: five of type 0, four each of types 1
        // and 2, three each of types 3 and 4, and one wild.
        for(int i=0;i<5;i++){
            pool.add(0);
        }
        for(int i=0;i<4;i++){
            pool.add(1);
            pool.add(2);
        }
        for(int i=0;i<3;i++){
            pool.add(3);
            pool.add(4);
        }
        pool.add(5);




    }

    public int []required_images;

    /**Reveals a card drawn at random from the pool on the tapped billet. Cards that occur more
     * often in the pool are more likely to be drawn.
     * Three cards of one type, or two of one type together with the wild card, win: that type is
     * returned as the result and the activity closes shortly after.
     * @param clicked ImageButton clicked by the user.*/
    public void clicktouch(View clicked){

        if(active) {
            // Each button can be revealed only once.
            clicked.setClickable(false);
            int cardType;
            ImageView clicked_view = (ImageView) clicked;

                    int len=pool.size();
                    Random random=new Random();
                    // nextInt(len) returns 0 to len-1, so any card left in the pool, the wild too, can be drawn.
                    int pick=random.nextInt(len);

                    Log.d("Valueof AA",String.valueOf(pick));
                    cardType=pool.get(pick);
                    // An int argument removes by index, not by value, so the drawn card leaves the
                    // pool.
                    pool.remove(pick);

                    Log.d("Return Value",String.valueOf(cardType));
                    clicked_view.setImageResource(required_images[cardType]);


                    counts[cardType]++;
                    // Only the card just revealed is checked. For example, 1, wild, 1 wins with
                    // type 1, but 2, 2, wild does not win until another 2 appears.
                    if ((counts[cardType] >= 2 && counts[5] == 1) || counts[cardType] >= 3) {
                        Log.d("Slot Ak", "you win" + String.valueOf(cardType));
                        // Further taps are ignored during the one-second close delay.
                        active = false;
                        Intent intent = new Intent();
                        intent.putExtra("bonuswin", cardType);
                        setResult(RESULT_OK, intent);
                        final ImageView bonusWin = findViewById(R.id.bonuswini);
                        bonusWin.setImageResource(required_images[cardType]);
                        bonusWin.setVisibility(View.VISIBLE);
                        Handler h = new Handler();
                        // The winning card stays visible for 1000 ms before the activity closes.
                        h.postDelayed(new Runnable() {
                            public void run() {
                                bonusWin.setVisibility(View.INVISIBLE);
                                finish();
                            }
                        }, 1000);


                }
            }

    }

}
