/*
 * Checks the rules and error paths behind the jobs: how SDK result codes become Unity codes, what
 * missing JSON keys and empty product lists do, how the splash screen behaves when paused or when
 * its ad fails, and how the reward video handles early or repeated calls. Results are fed straight
 * into onCallBack with hand-written data instead of coming from OneSDK. startGame resets after the
 * launch, so only the test's own messages are read.
 */
package com.bridetra.sjsdzx.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.baidu.mgame.onesdk.OneSDK;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

/** The rules and error paths that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private CustomUnityPlayerActivity game;

    @Before
    public void reset() {
        Launch.reset();
    }

    /** Starts the game, then forgets what its start-up sent. */
    private void startGame() throws Exception {
        game = (CustomUnityPlayerActivity) Launch.game().get();
        Launch.reset();
    }

    @Test
    public void payAnswersMapToUnityPayCodes() throws Exception {
        startGame();
        // A complete trade JSON gives code 0 with its four fields joined by |. The other codes
        // pass their text through, mapped as the list below expects: 32 to 2, 35 to 1, 39 to 4, 42
        // to 3 and 44 to 10.
        game.onCallBack(31, "{\"gameTradeNo\":\"g\",\"channelTradeNo\":\"c\",\"oneSDKTradeNo\":\"o\",\"extendInfo\":\"e\"}");
        game.onCallBack(32, "failed");
        game.onCallBack(35, "cancelled");
        game.onCallBack(39, "m39");
        game.onCallBack(42, "m42");
        game.onCallBack(44, "m44");
        assertEquals(Arrays.asList("0 g|c|o|e", "2 failed", "1 cancelled", "4 m39", "3 m42", "10 m44"),
                Launch.sent("Pay"));
    }

    @Test
    public void missingKeyKeepsEarlierFieldsAndStillSends() throws Exception {
        startGame();
        // From the first missing key on, every field comes out empty, even channelUid "cu" here,
        // yet the message is still sent with code 0.
        game.onCallBack(11, "{\"uid\":\"u\",\"channelUid\":\"cu\"}");
        game.onCallBack(31, "{\"gameTradeNo\":\"g\",\"channelTradeNo\":\"c\"}");
        assertEquals(Arrays.asList("0 u||"), Launch.sent("Login"));
        assertEquals(Arrays.asList("0 g|c||"), Launch.sent("Pay"));
    }

    @Test
    public void productDetailsAreFlattenedOrDropped() throws Exception {
        startGame();
        String product = "\"ProductName\":\"n\",\"ProductDesc\":\"d\",\"Country\":\"CN\",\"Currency\":\"CNY\","
                + "\"MicrosPrice\":\"1\",\"Price\":\"p\",\"Type\":\"inapp\"";
        // Two products flatten into one list of five fields each, and an empty array still sends
        // code 0 with empty data.
        game.onCallBack(45, "[{\"ProductNo\":\"a\"," + product + "},{\"ProductNo\":\"b\"," + product + "}]");
        game.onCallBack(45, "[]");
        assertEquals(Arrays.asList("0 a|CNY|1|p|inapp|b|CNY|1|p|inapp", "0 "), Launch.sent("GetProductDetails"));
        Launch.reset();
        // A product without ProductNo drops the whole answer: nothing reaches Unity and no
        // subscription-status call follows.
        game.onCallBack(45, "[{" + product + "}]");
        assertEquals(Collections.emptyList(), Launch.sent("GetProductDetails"));
        assertEquals(Collections.emptyList(), OneSDK.getInstance().calls);
    }

    @Test
    public void splashLeavesOnResumeAfterAnEndWhilePausedAndHoldsBack() throws Exception {
        startGame();
        ActivityController<?> controller = Launch.startedBy(game);
        LandSplashActivity splash = (LandSplashActivity) controller.get();
        // Pausing first makes the dismiss timer fire while paused; the splash must then wait,
        // consuming the back key, and finish only on resume.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        controller.resume();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAdErrorLeavesAtOnce() {
        // A new application, where the ad mediation SDK has not been started: the ad load fails.
        LandSplashActivity splash = Robolectric.buildActivity(LandSplashActivity.class).create().get();
        // The error is posted without delay, so idle alone runs it; the ad SDK's static field may
        // hold an earlier test's application, which never equals this one.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void rewardVideoRefusesAPendingLoadAndClosesWhenNothingLoaded() throws Exception {
        startGame();
        // Show before any load answers onClose alone. The second getVideoView, made while the
        // first load is pending, is refused, so idling yields a single onReady.
        game.showVideoView();
        game.getVideoView();
        game.getVideoView();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("0 onClose", "0 onReady"), Launch.sent("VideoSuccess"));
    }

    @Test
    public void nullDataLeavesTheDataKeyOut() {
        // Index 0 is this message, because @Before cleared sentMessages and nothing else has sent
        // since.
        Unity3DCallback.callback("Pay", 0, null);
        assertEquals("MainScript.OnGameSdkCallback: {\"callbackType\":\"Pay\",\"code\":0}",
                UnityPlayer.sentMessages.get(0));
    }
}
