/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here and whose ad service is not
 * rebuilt: the reward that a rewarded ad grants.
 */
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
