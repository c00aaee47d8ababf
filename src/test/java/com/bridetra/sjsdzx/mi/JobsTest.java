/*
 * Checks each job the game activity does for Unity, one test per job. Every test gets a freshly
 * launched activity from Launch.game(), calls it as the Unity scripts would, then reads two
 * records: the messages kept in UnityPlayer.sentMessages, read through Launch.sent, and the names
 * and parameters OneSDK recorded. OneSDK is a process-wide singleton whose records outlive a test,
 * so startGame resets before launching, and many tests reset again to drop what start-up recorded.
 * An expected string such as "0 mi|1|1|default|" is the callback code, a space, then the data.
 */
package com.bridetra.sjsdzx.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.provider.Settings;

import com.baidu.mgame.onesdk.OneSDK;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** One test a job of the game activity, started from the manifest and called as Unity calls it. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * The same singleton the activity talks to, so calls and lastParams show what the activity
     * asked of the SDK.
     */
    private final OneSDK sdk = OneSDK.getInstance();
    private ActivityController<? extends Activity> controller;
    private CustomUnityPlayerActivity game;

    @Before
    public void startGame() throws Exception {
        // Resetting before the launch makes the start-up calls begin at index 0 of sdk.calls,
        // which sdkStartUpSendsInitAndLogsIn relies on.
        Launch.reset();
        controller = Launch.game();
        game = (CustomUnityPlayerActivity) controller.get();
    }

    @Test
    public void appStartsFromManifest() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BridetraApplication);
        assertTrue(BridetraApplication.this_app == RuntimeEnvironment.getApplication());
        assertTrue(CustomUnityPlayerActivity.thisActivity == game);
    }

    @Test
    public void sdkStartUpSendsInitAndLogsIn() throws Exception {
        // Start-up alone sends exactly one InitSDK message; its data begins with channel mi and
        // ends with sub-channel default, as OneSDK answers them.
        assertEquals(Arrays.asList("0 mi|1|1|default|"), Launch.sent("InitSDK"));
        // subList(0, 6) pins only the first six calls, so any later start-up calls do not disturb
        // this order check.
        assertEquals(Arrays.asList("init", "openLogin", "createFloatButton", "createFloatButton",
                "extendInfoSubmit", "getAddictionInfo"), sdk.calls.subList(0, 6));
        // The start-up login's extendInfo ends in a full-width exclamation mark, unlike the one
        // SDK_doLogin sends in loginSendsUidTokenAndChannelUid.
        assertEquals("游戏扩展数据！", sdk.lastParams.get("openLogin").get("extendInfo"));
        // Start-up must also init the ad mediation SDK for this application, or the splash and
        // reward video loads in the other tests would fail.
        assertTrue(MiMoNewSdk.isInitialized(game));
    }

    @Test
    public void splashScreenLeavesWhenItsAdEnds() throws Exception {
        // startedBy takes the intent the game activity started last, which must name
        // LandSplashActivity for this cast to hold.
        LandSplashActivity splash = (LandSplashActivity) Launch.startedBy(game).get();
        assertTrue(splash.findViewById(0x7f080176) != null);
        assertFalse(splash.isFinishing());
        // One second of looper time lets the delayed onAdDismissed run; before it the splash stays
        // open, after it the splash is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loginSendsUidTokenAndChannelUid() throws Exception {
        // Dropping start-up's records means the openLogin read below is the one SDK_doLogin made.
        Launch.reset();
        game.SDK_doLogin();
        assertEquals("游戏扩展数据", sdk.lastParams.get("openLogin").get("extendInfo"));
        // After code 81 is fed in, two Login messages are expected in all; only the first is
        // examined.
        game.onCallBack(81, "");
        List<String> logins = Launch.sent("Login");
        assertEquals(2, logins.size());
        // substring(2) strips the code and its space, e.g. "0 u|t|mi_u" becomes "u|t|mi_u", which
        // splits into uid, token and channelUid; OneSDK builds channelUid as "mi_" plus the uid,
        // so field 2 must equal "mi_" + field 0.
        String[] fields = logins.get(0).substring(2).split("\\|");
        assertEquals("mi_" + fields[0], fields[2]);
        assertTrue(fields[1].length() > 0);
    }

    @Test
    public void paymentSubmitsRoleThenPays() throws Exception {
        Launch.reset();
        // Set after the reset, because reset puts pay back to unpaid; paid makes OneSDK answer 31
        // with a trade JSON.
        sdk.setPaid(true);
        game.SDK_doPayment("6", "p1", "Gems", "o-1", "ext");
        // The role is submitted with type userPay before pay is called, so after the reset exactly
        // these two calls are recorded.
        assertEquals(Arrays.asList("extendInfoSubmit", "pay"), sdk.calls);
        assertEquals("userPay", sdk.lastParams.get("extendInfoSubmit").get("type"));
        Map<String, Object> pay = sdk.lastParams.get("pay");
        // One concatenation compares eight parameters at once: the product name also serves as
        // description, count is 1 and the unit is 份.
        assertEquals("o-1 6 p1 Gems Gems 1 份 ext", pay.get("orderNo") + " " + pay.get("money") + " "
                + pay.get("productId") + " " + pay.get("productName") + " " + pay.get("productDesc") + " "
                + pay.get("count") + " " + pay.get("productUnit") + " " + pay.get("extendInfo"));
        // The data is gameTradeNo|channelTradeNo|oneSDKTradeNo|extendInfo; OneSDK makes the
        // channel number "mi" plus the current millis and the OneSDK number a UUID, hence the
        // pattern.
        assertTrue(Launch.sent("Pay").get(0).matches("0 o-1\\|mi\\d+\\|[-0-9a-f]+\\|ext"));
        sdk.setPaid(false);
        game.SDK_doPayment("6", "p1", "Gems", "o-2", "ext");
        // Unpaid, OneSDK answers 33 with its own text, which reaches Unity unchanged under pay
        // code 1.
        assertEquals("1 order o-2 not paid", Launch.sent("Pay").get(1));
    }

    @Test
    public void orderQueryAsksByOrderNumber() {
        game.SDK_QueryOrderDetail("o-1");
        assertEquals("o-1", sdk.lastParams.get("queryOrderDetail").get("orderNumber"));
    }

    @Test
    public void productDetailsReachUnityThenSubscriptionStatusIsAsked() throws Exception {
        Launch.reset();
        game.SDK_GetProductDetails("p1", "");
        // An empty subscription id must leave subsProductId out of the request, so OneSDK returns
        // only the in-app product.
        assertFalse(sdk.lastParams.get("getProductDetails").containsKey("subsProductId"));
        // The single product is flattened to ProductNo|Currency|MicrosPrice|Price|Type.
        assertEquals(Arrays.asList("0 p1|CNY|6000000|¥6.00|inapp"), Launch.sent("GetProductDetails"));
        // After the details reach Unity the activity asks getSubsProductStatus, which OneSDK
        // records but does not answer.
        assertEquals(Arrays.asList("getProductDetails", "getSubsProductStatus"), sdk.calls);
        game.SDK_GetProductDetails("p1", "s1");
        assertEquals("s1", sdk.lastParams.get("getProductDetails").get("subsProductId"));
    }

    @Test
    public void antiAddictionSendsInitThenState() throws Exception {
        // Start-up's getAddictionInfo is answered with code 111 and both flags true, because real
        // name starts unverified.
        assertEquals(Arrays.asList("0 true|true"), Launch.sent("AddictionInit"));
        game.SDK_OpenAddictionDialog();
        assertEquals("showAddictionDialog", sdk.calls.get(sdk.calls.size() - 1));
        // showAddictionDialog marks real name verified and answers 113 with status true.
        assertEquals(Arrays.asList("0 true"), Launch.sent("AddictionState"));
    }

    @Test
    public void floatWindowIsCreated() {
        Launch.reset();
        game.SDK_CreateFloatWindow();
        // After the reset, the float-window call is the only one recorded.
        assertEquals(Arrays.asList("createFloatButton"), sdk.calls);
    }

    @Test
    public void gameInfoCarriesThePlayerIdAndType() {
        game.SDK_init("p-7");
        game.SDK_SubmitGameInfoToSDK("levelUp", "", "", "");
        Map<String, Object> role = sdk.lastParams.get("extendInfoSubmit");
        // roleId comes from the player id given to SDK_init, e.g. "p-7".
        assertEquals("p-7 levelUp", role.get("roleId") + " " + role.get("type"));
    }

    @Test
    public void exitFinishesTheActivity() {
        game.SDK_exitSDK();
        // exitSDK is answered synchronously with code 91, so finishing shows without idling the
        // looper.
        assertTrue(game.isFinishing());
    }

    @Test
    public void accountSwitchReachesUnity() throws Exception {
        // The code 21 data reaches Unity unchanged, as a SwitchAccount message with code 0.
        game.onCallBack(21, "switched");
        assertEquals(Arrays.asList("0 switched"), Launch.sent("SwitchAccount"));
    }

    @Test
    public void rewardVideoLoadsThenShows() throws Exception {
        game.getVideoView();
        // Idling runs the posted load answer, so an ad is loaded when showVideoView is called.
        shadowOf(Looper.getMainLooper()).idle();
        game.showVideoView();
        // onReady comes from the load; showAd then reports shown, complete, reward and closed in
        // one go, of which complete and close are expected as VideoSuccess.
        assertEquals(Arrays.asList("0 onReady", "0 onComplete", "0 onClose"), Launch.sent("VideoSuccess"));
    }

    @Test
    public void messageDialogShowsTheText() {
        game.showMessage("hi");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("回调参数", shadowOf(dialog).getTitle().toString());
        assertEquals("hi", shadowOf(dialog).getMessage().toString());
        assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void deviceAndChannelAreTheSdksAnswers() {
        // getDeviceID returns what OneSDK reads from ANDROID_ID, set here to "a1".
        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "a1");
        assertEquals("a1", game.getDeviceID());
        assertEquals("", game.getIMEI());
        assertEquals("mi default", game.GetChannel() + " " + game.GetSubChannel());
        // True because start-up's openLogin has already marked the user logged in.
        assertTrue(game.GetIsLogined());
        // 36 is the length of a UUID in its string form: 32 hex digits and 4 hyphens.
        assertEquals(36, game.getUniquePsuedoID().length());
    }

    @Test
    public void lifecycleIsHandedToTheSdk() {
        Launch.reset();
        // The expected order follows the Android lifecycle, where restart brings onRestart and
        // then onStart before onResume.
        controller.pause().stop().restart().resume();
        game.onNewIntent(new Intent());
        game.onActivityResult(1, 0, null);
        game.onRequestPermissionsResult(1, new String[0], new int[0]);
        game.onConfigurationChanged(new Configuration());
        controller.pause().stop().destroy();
        // Because of the reset above, the list holds only the callbacks this test caused, in the
        // order the activity passed them to the SDK.
        assertEquals(Arrays.asList("onPause", "onStop", "onRestart", "onStart", "onResume", "onNewIntent",
                "onActivityResult", "onRequestPermissionsResult", "onConfigurationChanged", "onPause",
                "onStop", "onDestroy"), sdk.calls);
    }
}
