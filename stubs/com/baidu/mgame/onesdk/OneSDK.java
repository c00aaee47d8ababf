/*
 * Stand-in for the sign-in and billing SDK (no account, payment or anti-addiction service is
 * here). It answers through the listener with the codes the SDK uses: init 1, login 11, pay 31
 * or, while unpaid, 33, product details 45, addiction info 111, addiction state 113, exit 91.
 * Pay answers unpaid unless a test's own call to setPaid has set it to pay. Every call is kept
 * for a reader.
 */
package com.baidu.mgame.onesdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.provider.Settings;

import com.baidu.mgame.onesdk.callbacks.OneSDKListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A single lazily created instance holds the listener, the activity and the login, real-name and
 * payment flags that later calls read. setListener must come before init or any call that answers,
 * because every answer goes straight to the listener on the calling thread. getDeviceId reads
 * through the activity that init stored, so it needs init first. getAddictionInfo reports a forced
 * countdown until showAddictionDialog has set the real-name flag.
 */
public class OneSDK {

    private static final String CHANNEL = "mi";
    private static final String SUB_CHANNEL = "default";
    private static final List<String> FUNCTIONS = Arrays.asList("openLogin", "createFloatButton",
            "extendInfoSubmit", "getAddictionInfo", "showAddictionDialog", "pay", "queryOrderDetail",
            "getProductDetails", "getSubsProductStatus", "exitSDK", "getDeviceId");

    private static OneSDK instance;

    /** Names of the calls made through init, callFunction and the lifecycle, oldest first. */
    public final List<String> calls = new ArrayList<String>();
    /** A copy of the parameters of the last call of each name. */
    public final Map<String, Map<String, Object>> lastParams = new HashMap<String, Map<String, Object>>();

    private OneSDKListener listener;
    private Activity activity;
    private final String uid = UUID.randomUUID().toString();
    private boolean logined;
    private boolean realNameVerified;
    private boolean paid;

    public static OneSDK getInstance() {
        if (instance == null) {
            instance = new OneSDK();
        }
        return instance;
    }

    public void setListener(OneSDKListener listener) {
        this.listener = listener;
    }

    /** For tests only: whether pay completes (31) or is left unpaid (33). */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void init(Activity activity, Map<String, Object> params) {
        record("init", params);
        this.activity = activity;
        listener.onCallBack(1, "init success");
    }

    public boolean isSupportFunction(String name) {
        return FUNCTIONS.contains(name);
    }

    public void callFunction(String name) {
        callFunction(name, new HashMap<String, Object>());
    }

    public void callFunction(String name, Map<String, Object> params) {
        record(name, params);
        try {
            if (name.equals("openLogin")) {
                logined = true;
                listener.onCallBack(11, new JSONObject().put("uid", uid)
                        .put("token", UUID.randomUUID().toString())
                        .put("channelUid", CHANNEL + "_" + uid).toString());
            } else if (name.equals("pay")) {
                pay(params);
            } else if (name.equals("getProductDetails")) {
                JSONArray products = new JSONArray();
                products.put(product((String) params.get("productId"), "inapp"));
                if (params.containsKey("subsProductId")) {
                    products.put(product((String) params.get("subsProductId"), "subs"));
                }
                listener.onCallBack(45, products.toString());
            } else if (name.equals("getAddictionInfo")) {
                listener.onCallBack(111, new JSONObject().put("isShowCountdown", !realNameVerified)
                        .put("isForce", !realNameVerified).toString());
            } else if (name.equals("showAddictionDialog")) {
                realNameVerified = true;
                listener.onCallBack(113, new JSONObject().put("status", realNameVerified).toString());
            } else if (name.equals("exitSDK")) {
                listener.onCallBack(91, "exit");
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void pay(Map<String, Object> params) throws JSONException {
        if (!paid) {
            listener.onCallBack(33, "order " + params.get("orderNo") + " not paid");
            return;
        }
        listener.onCallBack(31, new JSONObject().put("gameTradeNo", params.get("orderNo"))
                .put("channelTradeNo", CHANNEL + System.currentTimeMillis())
                .put("oneSDKTradeNo", UUID.randomUUID().toString())
                .put("extendInfo", params.get("extendInfo")).toString());
    }

    private JSONObject product(String productId, String type) throws JSONException {
        return new JSONObject().put("ProductNo", productId).put("ProductName", productId)
                .put("ProductDesc", productId).put("Country", "CN").put("Currency", "CNY")
                .put("MicrosPrice", "6000000").put("Price", "¥6.00").put("Type", type);
    }

    public String callStringFunction(String name) {
        if (name.equals("getSdkChannel")) {
            return CHANNEL;
        }
        if (name.equals("getSubSdkChannel")) {
            return SUB_CHANNEL;
        }
        if (name.equals("getDeviceId")) {
            String id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        }
        return "";
    }

    public boolean callBooleanFunction(String name) {
        return name.equals("isLogined") && logined;
    }

    private void record(String name, Map<String, Object> params) {
        calls.add(name);
        lastParams.put(name, new HashMap<String, Object>(params));
    }

    public void onResume() {
        calls.add("onResume");
    }

    public void onRestart() {
        calls.add("onRestart");
    }

    public void onStart() {
        calls.add("onStart");
    }

    public void onPause() {
        calls.add("onPause");
    }

    public void onStop() {
        calls.add("onStop");
    }

    public void onDestroy() {
        calls.add("onDestroy");
    }

    public void onNewIntent(Intent intent) {
        calls.add("onNewIntent");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        calls.add("onActivityResult");
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        calls.add("onRequestPermissionsResult");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        calls.add("onConfigurationChanged");
    }
}
