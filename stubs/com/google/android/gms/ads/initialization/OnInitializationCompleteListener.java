// Stands in for Google Mobile Ads (com.google.android.gms:play-services-ads): no ad is ever served here (loads fail with "no fill").
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
