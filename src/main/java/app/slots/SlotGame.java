package app.slots;

import java.util.ArrayList;
import java.util.List;

/**
 * One spin's result to score: the 15 visible symbols (cell n in column n % 5, row n / 5), the
 * active paylines and the bet per line. WinResolver walks the lines and fills pathDepth and
 * winLines.
 */
public class SlotGame {

    /** The rows (0 top, 1 middle, 2 bottom) a payline crosses on reels 1-5. */
    public static final String[] LINE_ROWS = {
            "11111", "00000", "22222", "01210", "21012", "00001", "00011", "00111", "01111",
            "10000", "11000", "11100", "11110", "11112", "11122", "11222", "12222", "21111",
            "22111", "22211", "22221", "00010", "00012", "00100", "00110", "00112", "00122",
            "01000", "01100", "01110", "01112", "01122", "01222", "10001", "10011", "10111",
            "11001", "11011", "11101", "11121", "11211", "11221", "12111", "12211", "12221",
            "21000", "21100", "21110", "21112", "21122", "21222"};

    /**
     * A symbol's pays, per coin of line bet, for 2, 3, 4 and 5 in a row. Symbol 0 is the wild,
     * symbol 1 the bonus (it starts the bonus game and pays nothing on a line), then the ranks of
     * the paytable: top, the two second, the two third, and the rest.
     */
    public static final int[][] PAYS = {
            {10, 50, 200, 1000},
            {0, 0, 0, 0},
            {5, 25, 100, 500},
            {2, 15, 60, 250}, {2, 15, 60, 250},
            {0, 10, 40, 150}, {0, 10, 40, 150},
            {0, 5, 20, 100}, {0, 5, 20, 100}, {0, 5, 20, 100}, {0, 5, 20, 100},
            {0, 5, 20, 100}, {0, 5, 20, 100}, {0, 5, 20, 100}, {0, 5, 20, 100}};

    public final int[] symbols;
    public final boolean[] activeLines;
    public final int lineBet;
    public final int[][] lineCells = new int[51][5];
    public final int[] pathDepth = new int[51];
    public final List<Integer> winLines = new ArrayList<>();
    public boolean winFound = false;
    public int[] wildPays = PAYS[0];
    public int[] linePays = wildPays;

    public SlotGame(int[] symbols, boolean[] activeLines, int lineBet) {
        this.symbols = symbols;
        this.activeLines = activeLines;
        this.lineBet = lineBet;
        for (int line = 0; line < 51; line++) {
            for (int reel = 0; reel < 5; reel++) {
                lineCells[line][reel] = (LINE_ROWS[line].charAt(reel) - '0') * 5 + reel;
            }
        }
    }

    /** The symbol at a position of a line; its pays become linePays. */
    public int symbolAt(int line, int position) {
        int symbol = symbols[lineCells[line][position]];
        linePays = PAYS[symbol];
        return symbol;
    }
}
