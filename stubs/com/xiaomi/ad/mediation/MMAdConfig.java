/*
 * Stand-in for the ad mediation SDK's ad request settings: the fields and setters the game sets.
 */
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

public class MMAdConfig {

    public boolean supportDeeplink;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public int splashAdTimeOut;
    public int sloganColor;
    public int rewardCount;
    public String rewardName;
    public String userId;

    // The stand-ins show nothing, so where an ad would show is not kept.

    public void setSplashActivity(Activity activity) {
    }

    public void setSplashContainer(ViewGroup container) {
    }

    public void setRewardVideoActivity(Activity activity) {
    }
}
