// Stand-in for Google Mobile Ads (play-services-ads, not served here): what a watched video pays.
package com.google.android.gms.ads.reward;

public class RewardItem {
    private final String type;
    private final int amount;

    public RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
