/*
 * Stand-in for the ad mediation SDK's entry point (no ad network is here). init succeeds at once
 * and marks the application as started; ad loads made in another application fail.
 */
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {

    private static Context initialized;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
            IMediationConfigInitListener listener) {
        initialized = context.getApplicationContext();
        listener.onSuccess();
    }

    /** Whether init has run in the application that this context belongs to. */
    public static boolean isInitialized(Context context) {
        return initialized != null && initialized == context.getApplicationContext();
    }
}
