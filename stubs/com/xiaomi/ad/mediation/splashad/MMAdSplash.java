/*
 * Stand-in for the ad mediation SDK's splash ad. It shows nothing: a load, posted on the main
 * looper as a network load would answer, reports the ad shown, then dismissed once the
 * configured splash time has passed; before the SDK's init it reports an error.
 */
package com.xiaomi.ad.mediation.splashad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class MMAdSplash {

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MMAdSplash(Activity activity, String tagId) {
        this.activity = activity;
    }

    public void onCreate() {
    }

    public void load(final MMAdConfig config, final SplashAdInteractionListener listener) {
        if (!MiMoNewSdk.isInitialized(activity)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new MMAdError(-1, "mediation SDK not initialized"));
                }
            });
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onAdDismissed();
            }
        }, config.splashAdTimeOut);
    }

    public interface SplashAdInteractionListener {

        void onAdSkip();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }
}
