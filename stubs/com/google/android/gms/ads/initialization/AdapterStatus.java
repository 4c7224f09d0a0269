// Stands in for Google Mobile Ads (com.google.android.gms:play-services-ads): no ad is ever served here (loads fail with "no fill").
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    State getInitializationState();

    String getDescription();

    int getLatency();

    enum State { NOT_READY, READY }
}
