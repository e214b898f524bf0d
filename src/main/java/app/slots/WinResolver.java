package app.slots;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravelin.gotslots.GOT_Slot_Activity;
import com.dravelin.gotslots.R;

public class WinResolver implements Runnable {

    public final SlotGame game;
    public final TextView winText;
    public final GOT_Slot_Activity activity;

    public WinResolver(GOT_Slot_Activity activity, SlotGame game, TextView winText) {
        this.activity = activity;
        this.game = game;
        this.winText = winText;
    }

    /**
     * Scores paylines 0-50, so activeLines, lineCells and pathDepth need at least 51 entries. It then
     * credits the win, shows the win effects, saves credits and schedules one animation per
     * winning line.
     */
    @Override
    public void run() {
        double totalWin = 0;
        game.linePays = game.wildPays;
        game.winFound = false;
        int ind;
        // score every active payline
        for (int i = 0; i < 51; i++) {
            // winFound is cleared for each line. A symbol value of 0 never fixes ind. The first
            // reel is tried, then the second; if both are 0, ind is −1 and the walk below picks it
            // up.
            game.winFound = false;
            if (game.activeLines[i]) {
                if (game.symbols[game.lineCells[i][0]] != 0) {
                    ind = game.symbolAt(i, 0);
                    game.winFound = true;
                } else if (game.symbols[game.lineCells[i][1]] != 0) {
                    ind = game.symbolAt(i, 1);
                    game.winFound = true;
                } else ind = -1;

                // The walk goes across reels 2-5 and stops at the first nonzero symbol that
                // differs from ind once ind is set. pathDepth counts the steps taken before the
                // stop: a stop at j = 2 leaves 2, and no stop leaves 4.
                for (int j = 0; j < 4; j++) {
                    if (game.symbols[game.lineCells[i][j + 1]] != 0 && game.symbols[game.lineCells[i][j + 1]] != ind && game.winFound)
                        break;
                    game.pathDepth[i] = j + 1;
                    if (!game.winFound && game.symbols[game.lineCells[i][j]] != 0) {
                        ind = game.symbolAt(i, j);
                        game.winFound = true;
                    }
                }
                if (!game.winFound)
                    game.linePays = game.wildPays;
                // A line pays lineBet × linePays[pathDepth − 1]. With lineBet 5 and an entry of
                // 4, it pays 20. Only lines paying more than 0 go into winLines.
                if (game.pathDepth[i] >= 1) {
                    totalWin += game.lineBet * game.linePays[game.pathDepth[i] - 1];
                    if (game.lineBet * game.linePays[game.pathDepth[i] - 1] > 0)
                        game.winLines.add(i);
                    Log.i("zpewin", i + " " + (game.pathDepth[i] - 1) + " " + game.linePays[game.pathDepth[i] - 1]);
                }
            }
        }
        // Credits grow by multiplier × total, truncated to a whole number, before anything is
        // shown.
        activity.credits += (long) (activity.multiplier * totalWin);
        ImageView bigwin = activity.findViewById(R.id.bgwin);
        ImageView biganim = activity.findViewById(R.id.bigwinanim);
        Animation bounceAnimation = AnimationUtils.loadAnimation(activity, R.anim.bounce);
        DampedCosineInterpolator interpolator = new DampedCosineInterpolator(0.2, 10);
        bounceAnimation.setInterpolator(interpolator);
        // The big-win screens appear only on normal spins. With a bet level of 100, 2000 or more
        // shows the mega win and 1000 or more shows the big win.
        if (!activity.freeSpinActive && !activity.bonusPending && totalWin != 0) {
            activity.showWinAmount((int) totalWin * activity.multiplier);
            if (totalWin * activity.multiplier >= GOT_Slot_Activity.BET_LEVELS[activity.betIndex] * 20) {
                bigwin.setImageResource(R.drawable.megawin);
                bigwin.setVisibility(View.VISIBLE);
                biganim.setVisibility(View.VISIBLE);
                bigwin.startAnimation(bounceAnimation);
                if (activity.soundEnabled) {
                    if (activity.backgroundPlayer.isPlaying())
                        activity.backgroundPlayer.pause();
                    activity.bigWinPlayer.start();
                }
                d.c.a.b_2.d(activity).j().w(R.drawable.coinanim).v(biganim);
            } else if (totalWin * activity.multiplier >= GOT_Slot_Activity.BET_LEVELS[activity.betIndex] * 10) {
                bigwin.setImageResource(R.drawable.bigwin);
                bigwin.setVisibility(View.VISIBLE);
                biganim.setVisibility(View.VISIBLE);
                bigwin.startAnimation(bounceAnimation);
                if (activity.soundEnabled) {
                    if (activity.backgroundPlayer.isPlaying())
                        activity.backgroundPlayer.pause();
                    activity.bigWinPlayer.start();
                }
                d.c.a.b_2.d(activity).j().w(R.drawable.coinanim).v(biganim);
            }
        }
        // During free spins or a pending bonus, wins collect in bonusWinTotal. When the bonus
        // resolves, the sum is shown once, with effects at 10× the bet, and then reset to 0. The
        // bigwin image keeps whatever drawable it last had.
        if (activity.freeSpinActive || activity.bonusPending) {
            activity.bonusWinTotal += (long) (activity.multiplier * totalWin);
            if (activity.bonusPending) {
                activity.bonusPending = false;
                activity.showWinAmount((int) activity.bonusWinTotal);
                if (activity.bonusWinTotal >= GOT_Slot_Activity.BET_LEVELS[activity.betIndex] * 10) {
                    bigwin.setVisibility(View.VISIBLE);
                    biganim.setVisibility(View.VISIBLE);
                    bigwin.startAnimation(bounceAnimation);
                    if (activity.soundEnabled) {
                        if (activity.backgroundPlayer.isPlaying())
                            activity.backgroundPlayer.pause();
                        activity.bigWinPlayer.start();
                    }
                    d.c.a.b_2.d(activity).j().w(R.drawable.coinanim).v(biganim);
                }
                activity.bonusWinTotal = 0;
            }
        }
        // Credits are written under "aukAat" after every resolve. apply() writes in the
        // background.
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(activity.getApplicationContext()).edit();
        editor.putLong("aukAat", activity.credits);
        editor.apply();
        TextView creditsView = activity.findViewById(R.id.total_aukat);
        creditsView.setText(String.valueOf(activity.credits));
        // winLines becomes the same list object as game.winLines, not a copy.
        if ((activity.winLines = game.winLines).size() > 0) {
            int x, k;
            // play each winning line one after another, 1.5 s apart
            for (x = 0; x < activity.winLines.size(); x++) {
                int line = activity.winLines.get(x);
                k = game.pathDepth[line];
                // A new player is made for each winning line, after the one before is released. It
                // is chosen from symbolSoundRes by the symbol in the line's first cell.
                if (activity.symbolSoundRes != null) {
                    if (activity.reelPlayer != null)
                        activity.reelPlayer.release();
                    activity.reelPlayer = MediaPlayer.create(activity, activity.symbolSoundRes[activity.resultGrid[game.lineCells[line][0]]]);
                }
                if (activity.handler != null)
                    activity.handler.postDelayed(new ReelAnimator(activity, k, game, line), x * 1500);
                // The finisher is posted 1.5 s after the last line's animation, so that line is
                // shown as long as the others before the overlays are cleared.
                if (x + 1 == activity.winLines.size()) {
                    if (activity.handler != null)
                        activity.handler.postDelayed(new SpinFinisher(activity), (x + 1) * 1500);
                }
            }
        }
        // resultMessage must not be null. When it is empty, only the win line is shown.
        if (activity.resultMessage.equals("")) {
            winText.setText("Win:" + totalWin * activity.multiplier);
        } else {
            winText.setText(activity.resultMessage + "\nWin:" + totalWin * activity.multiplier);
        }
        // Spinning is allowed again only after all scoring, saving and scheduling above is done.
        activity.canSpin = true;
    }
}
