/*
 * Full-screen activity that shows a Xiaomi mediation splash ad and finishes itself when the ad
 * ends, fails, or the activity returns from the background. onCreate builds the MMAdSplash and
 * calls requestAd, which sizes the ad config and takes its container and slogan colour from the
 * layout. The canJump flag ties the ad callbacks to the lifecycle, so a finished ad closes the
 * screen only while it is in the foreground. Back and Home key events are swallowed while the ad
 * is up.
 */
package com.bridetra.sjsdzx.mi;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

public class LandSplashActivity extends Activity {

    private final static String TAG = "LandSplashActivity";
    private MMAdSplash mAdSplash;
    /**
     * Set true at the end of onResume and false in onPause, so it is true only while the activity
     * is in the foreground. A skip or dismiss that arrives while it is false also sets it true.
     */
    private boolean canJump = false;
    private int timeout = 1000;
    private static String AD_TAG_ID = "YOUR_AD_TAG_ID";
    public static LandSplashActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "===onCreate");
        instance = this;
        setContentView(getResources().getIdentifier("activity_splash",
                "layout", getPackageName()));

        // Reset before requestAd copies it into splashAdTimeOut.
        timeout = 1000;

        // The null check means the ad object is created and loaded once per activity instance.
        if (mAdSplash == null) {
            mAdSplash = new MMAdSplash(this, AD_TAG_ID);
            mAdSplash.onCreate();
            requestAd();
        }
    }

    @Override
    protected void onPause() {
        Log.d(TAG, "===onPause");
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "===onResume");
        super.onResume();
        // Example: the ad is dismissed while the activity is paused, so the callback only sets
        // canJump true. The next onResume sees true and finishes. On the first resume canJump is
        // still false, so the screen stays.
        if (canJump) {
            goDummyHomePage();
        }
        canJump = true;
    }

    private void requestAd() {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1080;
        adConfig.imageWidth = 1920;
        adConfig.viewWidth = 1920;
        adConfig.viewHeight = 1080;
        adConfig.splashAdTimeOut = timeout;
        adConfig.setSplashActivity(this);
        // The container is found by name through getIdentifier, so the layout must define the id
        // splash_container.
        adConfig.setSplashContainer(findViewById(getResources().getIdentifier(
                "splash_container", "id", getPackageName())));

        Drawable background = findViewById(getResources()
                .getIdentifier("slogan_view_group", "id", getPackageName()))
                .getBackground();

        // The cast needs slogan_view_group's background to be a ColorDrawable. Any other drawable
        // throws ClassCastException here, before load is called.
        adConfig.sloganColor = ((ColorDrawable) background).getColor();

        Log.d(TAG, "===requestAd");
        // 请求广告：配置 + 监听
        mAdSplash.load(adConfig, new MMAdSplash.SplashAdInteractionListener() {
            //倒计时结束（即进行跳过）
            @Override
            public void onAdSkip() {
                Log.d(TAG, "===onAdSkip");
                if (canJump) {
                    goDummyHomePage();
                } else {
                    canJump = true;
                }
            }

            @Override
            public void onError(MMAdError adError) {
                Log.d(TAG, "===onError " + adError.toString());
                // Unlike skip and dismiss, an error finishes at once, whatever canJump holds.
                goDummyHomePage();
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "===onAdShow");
            }

            @Override
            public void onAdClicked() {
                Log.d(TAG, "===onAdClicked");
            }

            @Override
            public void onAdDismissed() {
                Log.d(TAG, "===onAdDismissed");
                // 执行跳转
                if (canJump) {
                    goDummyHomePage();
                } else {
                    canJump = true;
                }
            }
        });
    }

    private void goDummyHomePage() {
        Log.d(TAG, "===goDummyHomePage");
        finish();
        // Clears the static reference so other code stops reaching a finished activity.
        instance = null;
    }

    @Override
    public void onBackPressed() {
        //不作处理，闪屏期间屏蔽返回键
    }

    @Override
    protected void onStop() {
        Log.d(TAG, "===onStop");
        super.onStop();
    }

    @Override
    protected void onRestart() {
        Log.d(TAG, "===onRestart");
        super.onRestart();
        // onRestart runs when the activity comes back after being stopped, so the splash screen
        // closes straight away.
        canJump = true; // 闪屏界面被打开过，可以跳转到主界面
        goDummyHomePage();
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "===onDestroy");
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {//屏蔽返回键和Home键
            // Returning true consumes the key event, so the default handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
