/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here and whose ad service is not
 * rebuilt: what a rewarded ad's load answers.
 */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
