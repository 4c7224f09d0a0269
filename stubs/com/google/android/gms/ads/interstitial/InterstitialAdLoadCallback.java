// Stands in for Google Mobile Ads (com.google.android.gms:play-services-ads): no ad is ever served here (loads fail with "no fill").
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
