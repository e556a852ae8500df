// Stand-in for a Google Mobile Ads reward (not served).
package com.google.android.gms.ads.reward;

public class RewardItem {
}
