// Stand-in for the MoPub ad SDK's reward (ads are not served here): what a watched video earns.
package com.mopub.common;

public class MoPubReward {
    public final boolean successful;
    public final int amount;

    public MoPubReward(boolean successful, int amount) {
        this.successful = successful;
        this.amount = amount;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public int getAmount() {
        return amount;
    }
}
