// Stands in for Google Mobile Ads (com.google.android.gms:play-services-ads): no ad is ever served here (loads fail with "no fill").
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() { }

    public static void initialize(Context context) { }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Reports an empty adapter map, unlike the real SDK.
        post(() -> listener.onInitializationComplete(Collections::<String, AdapterStatus>emptyMap));
    }

    private static void post(Runnable runnable) { new Handler(Looper.getMainLooper()).post(runnable); }
}
