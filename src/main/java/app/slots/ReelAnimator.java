/*
 * Draws the win overlays for one payline, posted with a delay once per winning line. If no new
 * spin has begun, it plays the reel sound and blanks every overlay. For each of the first k+1
 * cells of line linkId, it moves that column's overlay over the cell, sizes it to 1.5 slot widths
 * and hands it to the d.c.a.b_2 chain. It reads the activity's spinning, sound, handler, winLines,
 * gifViews and slotWidth state and the game's lineCells table.
 */
package app.slots;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravelin.gotslots.GOT_Slot_Activity;
import com.dravelin.gotslots.R;

public class ReelAnimator implements Runnable {

    /**
     * Highest cell position on the line to mark, inclusive. A pathDepth of 4 marks cells 0 to 4.
     */
    public final int k;
    public final SlotGame game;
    /**
     * Row index into game.lineCells that selects which payline's cells are marked.
     */
    public final int linkId;
    public final GOT_Slot_Activity activity;

    public ReelAnimator(GOT_Slot_Activity activity, int k, SlotGame game, int linkId) {
        this.activity = activity;
        this.k = k;
        this.game = game;
        this.linkId = linkId;
    }

    @Override
    public void run() {
        // A post that runs after a new spin has started draws nothing, so no overlays land on
        // moving reels.
        if (!activity.spinning) {
            // reelPlayer may be null, and it plays only when soundEnabled is set.
            if (activity.soundEnabled && activity.reelPlayer != null) {
                activity.reelPlayer.start();
            }
            // Every overlay is blanked first, so only the current line's cells stay lit once the
            // loop below runs.
            for (ImageView gifView : activity.gifViews) {
                if (activity.handler != null)
                    gifView.setImageResource(android.R.color.transparent);
            }
            // j runs 0 to k inclusive, so k must be below the length of lineCells[linkId] or the
            // lookup throws.
            for (int j = 0; j <= k; j++) {
                // If winLines is empty, nothing is placed, even though the overlays were already
                // cleared.
                if (activity.handler != null && activity.winLines.size() > 0) {
                    // Column 0 to 4. Cell c lies in column c % 5 and row c / 5, so cell 7 gives
                    // column 2 in the middle row.
                    int slot = 0;
                    float xPos = 0f;
                    // place the animation over the cell: 0-4 top row, 5-9 middle row, 10-14 bottom row
                    switch (game.lineCells[linkId][j]) {
                        // Top row: x is the column's slot view x less toPixels(70), and y is
                        // −toPixels(20).
                        case 0: {
                            slot = 0;
                            xPos = activity.findViewById(R.id.slot_1).getX() - activity.toPixels(70);
                            activity.gifViews[slot].setX(xPos);
                            activity.gifViews[slot].setY(-activity.toPixels(20));
                            break;
                        }
                        case 1: {
                            slot = 1;
                            xPos = activity.findViewById(R.id.slot_2).getX() - activity.toPixels(70);
                            activity.gifViews[slot].setX(xPos);
                            activity.gifViews[slot].setY(-activity.toPixels(20));
                            break;
                        }
                        case 2: {
                            slot = 2;
                            xPos = activity.findViewById(R.id.slot_3).getX() - activity.toPixels(70);
                            activity.gifViews[slot].setX(xPos);
                            activity.gifViews[slot].setY(-activity.toPixels(20));
                            break;
                        }
                        case 3: {
                            slot = 3;
                            xPos = activity.findViewById(R.id.slot_4).getX() - activity.toPixels(70);
                            activity.gifViews[slot].setX(xPos);
                            activity.gifViews[slot].setY(-activity.toPixels(20));
                            break;
                        }
                        case 4: {
                            slot = 4;
                            xPos = activity.findViewById(R.id.slot_5).getX() - activity.toPixels(70);
                            activity.gifViews[slot].setX(xPos);
                            activity.gifViews[slot].setY(-activity.toPixels(20));
                            break;
                        }
                        // Middle row: same x rule, y one slotWidth lower.
                        case 5: {
                            slot = 0;
                            xPos = activity.findViewById(R.id.slot_1).getX() - activity.toPixels(70);
                            activity.gifViews[slot].setX(xPos);
                            activity.gifViews[slot].setY(activity.slotWidth - activity.toPixels(20));
                            break;
                        }
                        case 6: {
                            slot = 1;
                            xPos = activity.findViewById(R.id.slot_2).getX() - activity.toPixels(70);
                            activity.gifViews[slot].setX(xPos);
                            activity.gifViews[slot].setY(activity.slotWidth - activity.toPixels(20));
                            break;
                        }
                        case 7: {
                            slot = 2;
                            activity.gifViews[slot].setY(activity.slotWidth - activity.toPixels(20));
                            xPos = activity.findViewById(R.id.slot_3).getX() - activity.toPixels(70);
                            activity.gifViews[slot].setX(xPos);
                            break;
                        }
                        case 8: {
                            slot = 3;
                            activity.gifViews[slot].setY(activity.slotWidth - activity.toPixels(20));
                            xPos = activity.findViewById(R.id.slot_4).getX() - activity.toPixels(70);
                            activity.gifViews[slot].setX(xPos);
                            break;
                        }
                        case 9: {
                            slot = 4;
                            activity.gifViews[slot].setY(activity.slotWidth - activity.toPixels(20));
                            xPos = activity.findViewById(R.id.slot_5).getX() - activity.toPixels(70);
                            activity.gifViews[slot].setX(xPos);
                            break;
                        }
                        // Bottom row: y is two slotWidths lower. With slotWidth 200 and
                        // toPixels(20) of 40, y is 360.
                        case 10: {
                            slot = 0;
                            activity.gifViews[slot].setY(activity.slotWidth * 2 - activity.toPixels(20));
                            xPos = activity.findViewById(R.id.slot_1).getX() - activity.toPixels(70);
                            activity.gifViews[slot].setX(xPos);
                            break;
                        }
                        case 11: {
                            slot = 1;
                            activity.gifViews[slot].setY(activity.slotWidth * 2 - activity.toPixels(20));
                            xPos = activity.findViewById(R.id.slot_2).getX() - activity.toPixels(70);
                            activity.gifViews[slot].setX(xPos);
                            break;
                        }
                        case 12: {
                            slot = 2;
                            activity.gifViews[slot].setY(activity.slotWidth * 2 - activity.toPixels(20));
                            xPos = activity.findViewById(R.id.slot_3).getX() - activity.toPixels(70);
                            activity.gifViews[slot].setX(xPos);
                            break;
                        }
                        case 13: {
                            slot = 3;
                            activity.gifViews[slot].setY(activity.slotWidth * 2 - activity.toPixels(20));
                            xPos = activity.findViewById(R.id.slot_4).getX() - activity.toPixels(70);
                            activity.gifViews[slot].setX(xPos);
                            break;
                        }
                        case 14: {
                            slot = 4;
                            activity.gifViews[slot].setY(activity.slotWidth * 2 - activity.toPixels(20));
                            xPos = activity.findViewById(R.id.slot_5).getX() - activity.toPixels(70);
                            activity.gifViews[slot].setX(xPos);
                            break;
                        }
                    }
                    // Square overlay side, 1.5 slot widths; slotWidth 200 gives 300. A cell number
                    // outside 0 to 14 matches no case, so overlay 0 is sized here without being
                    // moved.
                    int dim = (int) (activity.slotWidth * 1.5);
                    ViewGroup.LayoutParams lp = activity.gifViews[slot].getLayoutParams();
                    // lp is the same params object, so width and height both change on it.
                    activity.gifViews[slot].getLayoutParams().width = dim;
                    lp.height = dim;
                    // Needed because editing the params object in place does not trigger a new
                    // layout pass.
                    activity.gifViews[slot].requestLayout();
                    // Runs once per marked cell, passing winAnimationRes and the positioned
                    // overlay into the d.c.a.b_2 chain.
                    d.c.a.b_2.d(activity).j().w(activity.winAnimationRes).v(activity.gifViews[slot]);
                }
            }
        }
    }
}
