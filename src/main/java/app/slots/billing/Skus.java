package app.slots.billing;

/** The shop's coin packs: product id i gives coinAmounts[i] coins (shop items item1..item11). */
public class Skus {
    public static String[] skuIds = new String[]{"coins_20k", "coins_50k", "coins_120k", "coins_250k",
            "coins_500k", "coins_1m", "coins_2500k", "coins_5m", "coins_10m", "coins_20m", "coins_50m"};
    public static int[] coinAmounts = new int[]{20000, 50000, 120000, 250000, 500000, 1000000, 2500000,
            5000000, 10000000, 20000000, 50000000};
}
