// Stand-in for the MoPub ad SDK's rewarded videos (ads are not served here): no video ever loads.
package com.mopub.mobileads;

public class MoPubRewardedVideos {
    public static void loadRewardedVideo(String adUnitId) {
    }

    public static void setRewardedVideoListener(MoPubRewardedVideoListener videoListener) {
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        return false;
    }

    public static void showRewardedVideo(String adUnitId) {
    }
}
