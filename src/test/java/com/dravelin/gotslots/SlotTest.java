/*
 * Runs GOT_Slot_Activity and its bonus and line-selection screens under Robolectric, advancing the
 * fake clock through spins. Scoring is checked by calling WinResolver directly against SlotGame's
 * paytable. open() stores the balance before the activity is built. score() builds a grid from
 * NO_WIN with a chosen middle row and returns the change in credits. spinWithBonuses lets the
 * reels stop, then rewrites the grid before it is scored.
 */
package com.dravelin.gotslots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravelin.gotslots.widget.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.slots.SlotGame;
import app.slots.WinResolver;
import app.theme.CastleTheme;

public class SlotTest extends AppTest {

    /**
     * REELS[r] is the reel that shows column r of the 15-cell grid.
     */
    static final int[] REELS = {R.id.slot_1, R.id.slot_2, R.id.slot_3, R.id.slot_4, R.id.slot_5};
    /** Reels 1 and 2 share no symbol and hold no wild, so no line wins. */
    static final int[] NO_WIN = {7, 10, 2, 3, 4, 8, 11, 3, 4, 2, 9, 5, 4, 2, 3};

    static GOT_Slot_Activity open(Intent intent, long credits) {
        prefs().edit().putLong("aukAat", credits).commit();
        return Robolectric.buildActivity(GOT_Slot_Activity.class, intent).setup().get();
    }

    static GOT_Slot_Activity open(int theme) {
        return open(new Intent(RuntimeEnvironment.getApplication(), GOT_Slot_Activity.class).putExtra("theme", theme), 10000);
    }

    @Test
    public void everyThemeOpensAndShowsItsSymbolsOnTheReels() {
        for (int theme = 0; theme < 8; theme++) {
            GOT_Slot_Activity slot = open(theme);
            assertSame(slot.theme.getSymbols(), slot.symbolRes);
            for (int r = 0; r < 5; r++) {
                WheelView reel = slot.findViewById(REELS[r]);
                // A reel is three items tall, each slotWidth high.
                assertEquals(3 * slot.slotWidth, reel.getHeight());
                // firstItem is the item number of the layout's first child, so the current item's
                // view sits at currentItem - firstItem.
                ImageView middle = (ImageView) reel.itemsLayout.getChildAt(reel.getCurrentItem() - reel.firstItem);
                int[] strip = new int[][]{slot.reelStrip1, slot.reelStrip2, slot.reelStrip3, slot.reelStrip4, slot.reelStrip5}[r];
                // The view must show the very bitmap cached for the strip's symbol.
                assertSame(slot.bitmapCache.get(strip[reel.getCurrentItem()]).get(), ((BitmapDrawable) middle.getDrawable()).getBitmap());
            }
        }
        // A gotslots link can choose the theme through its query; theme=4 gives CastleTheme.
        GOT_Slot_Activity linked = open(new Intent(Intent.ACTION_VIEW, Uri.parse("gotslots://slot?theme=4")), 10000);
        assertTrue(linked.theme instanceof CastleTheme);
    }

    @Test
    public void spinTakesTheBetTurnsTheReelsAndScoresWhatTheyShow() {
        GOT_Slot_Activity slot = open(7);
        slot.findViewById(R.id.btn_mix).performClick();
        // The default bet of 50 is taken as soon as the spin starts.
        assertEquals(10000 - 50, slot.credits);
        assertEquals("9950", ((TextView) slot.findViewById(R.id.total_aukat)).getText().toString());
        drive(800, () -> false);
        assertTrue(((WheelView) slot.findViewById(R.id.slot_1)).isScrolling);
        // Runs until spinning is allowed again, or until another screen starts, which is how the
        // bonus game opens.
        drive(6000, () -> slot.canSpin || shadowOf(slot).peekNextStartedActivity() != null);

        int[][] strips = {slot.reelStrip1, slot.reelStrip2, slot.reelStrip3, slot.reelStrip4, slot.reelStrip5};
        int bonuses = 0;
        for (int r = 0; r < 5; r++) {
            WheelView reel = slot.findViewById(REELS[r]);
            int n = strips[r].length, at = reel.getCurrentItem();
            assertFalse(reel.isScrolling);
            // Row 0 is the item above the current one, row 1 the current one and row 2 the one
            // below, wrapping round the strip; for example, with at = 0 on a strip of n items, row
            // 0 holds strip[n - 1].
            assertEquals(strips[r][(at + n - 1) % n], slot.resultGrid[r]);
            assertEquals(strips[r][at], slot.resultGrid[5 + r]);
            assertEquals(strips[r][(at + 1) % n], slot.resultGrid[10 + r]);
        }
        for (int symbol : slot.resultGrid)
            if (symbol == 1) bonuses++;
        if (bonuses >= 3) {
            assertEquals(minigame.class.getName(), shadowOf(slot).getNextStartedActivityForResult().intent.getComponent().getClassName());
        } else {
            assertTrue(slot.canSpin);
            String shown = ((TextView) slot.findViewById(R.id.result)).getText().toString();
            // The result text ends in the win after "Win:", written as a double such as Win:0.0,
            // so it is parsed and then truncated to whole credits.
            long win = (long) Double.parseDouble(shown.substring(shown.indexOf("Win:") + 4));
            assertEquals(9950 + win, slot.credits);
            assertEquals(slot.credits, prefs().getLong("aukAat", 0));
        }
    }

    long score(GOT_Slot_Activity slot, int[] middleRow, int lineBet, int... lines) {
        int[] grid = NO_WIN.clone();
        System.arraycopy(middleRow, 0, grid, 5, 5);
        // Lines not named stay false, so calling with no lines leaves every line inactive.
        boolean[] active = new boolean[51];
        for (int line : lines)
            active[line] = true;
        long before = slot.credits;
        new WinResolver(slot, new SlotGame(grid, active, lineBet), slot.findViewById(R.id.result)).run();
        return slot.credits - before;
    }

    @Test
    public void winningLineCreditsItsPayAndShowsDigitsAndOverlays() {
        GOT_Slot_Activity slot = open(0);
        // Three of symbol 2 pay 25 per coin, so a line bet of 5 wins 125.
        assertEquals(5 * 25, score(slot, new int[]{2, 2, 2, 7, 8}, 5, 0));
        // After 1.45 s, the 125 is shown as 5 ones, 2 tens and 1 hundred, and theme 0's frost
        // overlay covers only the three winning reels.
        drive(1450);
        assertEquals(R.drawable.num5, shownRes(slot.findViewById(R.id.one)));
        assertEquals(R.drawable.num2, shownRes(slot.findViewById(R.id.ten)));
        assertEquals(R.drawable.num1, shownRes(slot.findViewById(R.id.hun)));
        for (int reel = 0; reel < 5; reel++)
            assertEquals(reel < 3 ? R.drawable.frost : android.R.color.transparent, shownRes(slot.gifViews[reel]));
        drive(100);
        // 100 ms later, the first reel's overlay has been cleared.
        assertEquals(android.R.color.transparent, shownRes(slot.gifViews[0]));
    }

    @Test
    public void scoringRules() {
        GOT_Slot_Activity slot = open(0);
        int[] all = new int[51];
        for (int line = 0; line < 51; line++)
            all[line] = line;
        // With all 51 lines active at line bet 1, no line of this grid wins, and the result reads
        // Win:0.0.
        assertEquals("no line of the plain grid wins", 0, score(slot, new int[]{8, 11, 3, 4, 2}, 1, all));
        assertEquals("Win:0.0", ((TextView) slot.findViewById(R.id.result)).getText().toString());
        // A wild on reel 2 makes four of symbol 2, which pays 100. A wild on reel 1 takes the
        // symbol that follows and pays the same.
        assertEquals("a wild stands in on reel 2", 100, score(slot, new int[]{2, 0, 2, 2, 8}, 1, 0));
        assertEquals("a wild stands in on reel 1", 100, score(slot, new int[]{0, 2, 2, 2, 8}, 1, 0));
        // Five wilds pay the wild's own 1000 for five.
        assertEquals("five wilds pay the wild's own", 1000, score(slot, new int[]{0, 0, 0, 0, 0}, 1, 0));
        // Symbol 9 on reel 3 ends the line at two of symbol 2, which pays 5; the matches after the
        // break count for nothing.
        assertEquals("broken at reel 3: two in a row", 5, score(slot, new int[]{2, 2, 9, 2, 2}, 1, 0));
        assertEquals("two low symbols pay nothing", 0, score(slot, new int[]{7, 7, 9, 7, 7}, 1, 0));
        // Symbol 1 has 0 in every column of PAYS.
        assertEquals("bonus symbols pay nothing on a line", 0, score(slot, new int[]{1, 1, 1, 1, 1}, 1, 0));
        assertEquals("inactive lines pay nothing", 0, score(slot, new int[]{2, 2, 2, 2, 2}, 1));
    }

    /** Lets a spin's reels stop, then puts bonus symbols in the grid before it is scored. */
    static void spinWithBonuses(GOT_Slot_Activity slot, int bonuses) {
        slot.findViewById(R.id.btn_mix).performClick();
        // 3.99 s lets the reels stop before the grid is scored, so the cells written next are what
        // get scored.
        drive(3990);
        for (int cell = 0; cell < 15; cell++)
            slot.resultGrid[cell] = cell < bonuses * 5 && cell % 5 == 0 ? 1 : NO_WIN[cell];
        drive(1000, () -> slot.canSpin);
    }

    @Test
    public void threeBonusSymbolsOpenTheBonusGameAndTwoDoNot() {
        GOT_Slot_Activity slot = open(2);
        spinWithBonuses(slot, 2);
        assertTrue(slot.canSpin);
        assertEquals(null, shadowOf(slot).getNextStartedActivity());

        spinWithBonuses(slot, 3);
        Intent bonus = shadowOf(slot).getNextStartedActivityForResult().intent;
        assertEquals(minigame.class.getName(), bonus.getComponent().getClassName());
        // The bonus game receives the theme's bonus drawable, and spinning stays blocked until it
        // returns.
        assertEquals(slot.symbolRes[1], bonus.getIntExtra("extra", 0));
        assertFalse(slot.canSpin);
    }

    @Test
    public void bonusGameResultStartsFreeSpinsOrDoubleWins() {
        GOT_Slot_Activity slot = open(1);
        Intent start = new Intent(slot, minigame.class).putExtra("theme", 0).putExtra("extra", slot.symbolRes[1]);
        minigame game = Robolectric.buildActivity(minigame.class, start).setup().get();
        // Cards are turned in order, and turning stops as soon as the game is no longer active.
        for (int i = 1; i <= 20 && game.active; i++)
            game.findViewById(game.getResources().getIdentifier("bb" + i, "id", game.getPackageName())).performClick();
        assertFalse(game.active);
        assertEquals(View.VISIBLE, game.findViewById(R.id.bonuswini).getVisibility());
        drive(1100);
        assertTrue(game.isFinishing());
        Intent result = shadowOf(game).getResultIntent();
        int card = result.getIntExtra("bonuswin", -1);
        // A card wins with three of it, or with two of it plus one of card 5.
        assertTrue(game.counts[card] >= 3 || (game.counts[card] == 2 && game.counts[5] == 1));

        // canSpin is cleared by hand, as the bonus round leaves it, so the result handler is seen
        // to restore it.
        slot.canSpin = false;
        slot.onActivityResult(2, Activity.RESULT_OK, result);
        assertTrue(slot.canSpin);
        assertEquals(View.INVISIBLE, slot.findViewById(R.id.btn_plus).getVisibility());
        // Card 0 doubles wins for 5 spins; cards 1 to 4 give 8, 10, 12 or 15 free spins, so card 3
        // gives 12.
        if (card == 0) {
            assertEquals(2, slot.multiplier);
            assertEquals(5, slot.doubleSpinsLeft);
        } else {
            assertTrue(slot.freeSpinActive);
            assertEquals(new int[]{8, 10, 12, 15}[card - 1], slot.freeSpins);
        }
    }

    @Test
    public void theLastCardOfTheBonusPoolCanBeDrawn() {
        minigame game = Robolectric.buildActivity(minigame.class).setup().get();
        // With a pool holding only card 5, the last card left must still be drawable; it shows as
        // wild1.
        game.pool.clear();
        game.pool.add(5);
        game.findViewById(R.id.bb1).performClick();
        assertEquals(1, game.counts[5]);
        assertEquals(R.drawable.wild1, shownRes(game.findViewById(R.id.bb1)));
    }

    @Test
    public void betButtonsStepWrapAndMaxOnlyWhileASpinIsAllowed() {
        GOT_Slot_Activity slot = open(5);
        TextView bet = slot.findViewById(R.id.total_bet);
        slot.findViewById(R.id.btn_plus).performClick();
        // Plus steps 50 to 100. Two minus steps go back to 50 and then wrap to the top step, 2500.
        // Plus from 2500 wraps back to 50.
        assertEquals("100", bet.getText().toString());
        slot.findViewById(R.id.btn_minus).performClick();
        slot.findViewById(R.id.btn_minus).performClick();
        assertEquals("2500", bet.getText().toString());
        slot.findViewById(R.id.btn_plus).performClick();
        assertEquals("50", bet.getText().toString());

        slot.activeLines[7] = false;
        // Max jumps to bet index 6, the 2500 step, and switches any line that was off back on.
        slot.findViewById(R.id.btn_full).performClick();
        assertEquals(6, slot.betIndex);
        assertTrue(slot.activeLines[7]);

        slot.canSpin = false;
        slot.findViewById(R.id.btn_plus).performClick();
        assertEquals(6, slot.betIndex);
    }

    @Test
    public void spinWithoutEnoughCreditsOpensTheShopAndTheControlsStillAnswer() {
        GOT_Slot_Activity slot = open(new Intent(RuntimeEnvironment.getApplication(), GOT_Slot_Activity.class).putExtra("theme", 6), 40);
        // 40 credits cannot cover the 50 bet, so the shop opens and nothing is taken.
        slot.findViewById(R.id.btn_mix).performClick();
        assertEquals(shop.class.getName(), shadowOf(slot).getNextStartedActivity().getComponent().getClassName());
        assertEquals(40, slot.credits);
        slot.findViewById(R.id.btn_plus).performClick();
        assertEquals(1, slot.betIndex);
    }

    @Test
    public void everyThirtiethSpinAsksForTheInterstitialAndCountsAgain() {
        GOT_Slot_Activity slot = open(3);
        // At a count of 30, the spin button resets the count and takes no bet.
        slot.spinCount = 30;
        slot.findViewById(R.id.btn_mix).performClick();
        assertEquals(0, slot.spinCount);
        assertEquals(10000, slot.credits);
    }

    @Test
    public void lineSelectionTogglesLinesAndHandsThemBack() {
        GOT_Slot_Activity slot = open(0);
        slot.findViewById(R.id.lines_select).performClick();
        Intent ask = shadowOf(slot).getNextStartedActivityForResult().intent;
        select_lines lines = Robolectric.buildActivity(select_lines.class, ask).setup().get();
        View line5 = lines.findViewById(R.id.line5);
        line5.performClick();
        // A line switched off is drawn at alpha 0.3, and a second tap brings it back to 1.
        assertEquals(0.3f, line5.getAlpha(), 0.001);
        lines.findViewById(R.id.line9).performClick();
        lines.findViewById(R.id.line6).performClick();
        lines.findViewById(R.id.line6).performClick();
        assertEquals(1f, lines.findViewById(R.id.line6).getAlpha(), 0.001);
        lines.done(null);
        assertTrue(lines.isFinishing());

        shadowOf(slot).receiveResult(ask, Activity.RESULT_OK, shadowOf(lines).getResultIntent());
        assertFalse(slot.activeLines[5]);
        assertTrue(slot.activeLines[6]);
        assertEquals("the bet is shared by the 49 lines left", 49, slot.lineCount);
        slot.findViewById(R.id.btn_full).performClick();
        assertEquals("max shares it by all lines again, as on opening", 50, slot.lineCount);

        slot.findViewById(R.id.lines_select).performClick();
        ask = shadowOf(slot).getNextStartedActivityForResult().intent;
        lines = Robolectric.buildActivity(select_lines.class, ask).setup().get();
        // After max every line is on, so tapping all 51 switches each one off.
        for (int i = 0; i < 51; i++)
            lines.findViewById(lines.getResources().getIdentifier("line" + i, "id", lines.getPackageName())).performClick();
        lines.done(null);
        shadowOf(slot).receiveResult(ask, Activity.RESULT_OK, shadowOf(lines).getResultIntent());
        spinWithBonuses(slot, 0);
        assertTrue("a spin with every line off plays and pays nothing", slot.canSpin);
        assertEquals(10000 - 2500, slot.credits);
    }

    @Test
    public void paytableShowsTheThemesSymbols() {
        GOT_Slot_Activity slot = open(0);
        slot.findViewById(R.id.info).performClick();
        View table = latestPopup().getContentView();
        int[] ids = {R.id.pt_res_wild, R.id.pt_res_bonus, R.id.pt_res_top, R.id.pt_res_2top, R.id.pt_res_2top2, R.id.pt_res_21,
                R.id.pt_res_22, R.id.pt_res_51, R.id.pt_res_52, R.id.pt_res_53, R.id.pt_res_54, R.id.pt_res_55};
        // The paytable's twelve images follow symbolRes order: wild, bonus, then the paying
        // symbols by rank.
        for (int i = 0; i < ids.length; i++)
            assertEquals(slot.symbolRes[i], shownRes(table.findViewById(ids[i])));
    }

    @Test
    public void buyOpensTheShopWithAScreenshotAndLobbyReturnsToTheMenu() {
        GOT_Slot_Activity slot = open(4);
        slot.findViewById(R.id.piggy).performClick();
        Intent next = shadowOf(slot).getNextStartedActivity();
        assertEquals(shop.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getStringExtra("bkg"));
        slot.findViewById(R.id.lobby).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(slot).getNextStartedActivity().getComponent().getClassName());
        assertTrue(slot.isFinishing());
    }
}
