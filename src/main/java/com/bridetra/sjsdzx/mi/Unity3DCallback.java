/*
 * Relays SDK results to the Unity side as JSON strings. Each do*Callback helper passes its own
 * type constant to callback. callback wraps the type, the result code and the data into one
 * JSONObject and sends it through unity3dSendMessage to UnitySendMessage. Any exception is caught
 * and logged, so the caller never learns of a failure and no message is sent for it.
 */
package com.bridetra.sjsdzx.mi;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

/**
 * SDK对Unity回调
 */
public class Unity3DCallback {
    /**
     * These strings become the callbackType field, the only value that tells one callback kind
     * from another in the sent message.
     */
    public static final String CALLBACKTYPE_SWITCHACCOUNT = "SwitchAccount";
    public static final String CALLBACKTYPE_InitSDK = "InitSDK";
    public static final String CALLBACKTYPE_GameUserAuthentication = "GameUserAuthentication";
    public static final String CALLBACKTYPE_Login = "Login";
    public static final String CALLBACKTYPE_ExitSDK = "ExitSDK";
    public static final String CALLBACKTYPE_UserCenter = "UserCenter";
    public static final String CALLBACKTYPE_Pay = "Pay";
    public static final String CALLBACKTYPE_VIDEOSUCCESS = "VideoSuccess";

    public static final String CALLBACKTYPE_GetProductDetails = "GetProductDetails";

    public static final String CALLBACKTYPE_AddictionInit = "AddictionInit";
    public static final String CALLBACKTYPE_AddictionState = "AddictionState";
    public static final String CALLBACKTYPE_AddictionTime = "AddictionTime";

    private static final String TAG = "Unity3DCallback";

    public Unity3DCallback() {
    }

    /**
     * 向Unity消息回调函数
     *
     */
    public static void unity3dSendMessage(String data) {

        // data must be non-null: a null throws here, before anything is sent.
        Log.d(TAG, "send message to Unity3D, message data=" + data.toString());
        // Unity calls the method OnGameSdkCallback on the GameObject named MainScript, so both
        // names must match the scene.
        UnityPlayer.UnitySendMessage("MainScript", "OnGameSdkCallback", data);
    }

    public static void callback(String type, int code, Object resultData) {

        try {
            // Example: callback("Login", 0, "abc") sends
            // {"callbackType":"Login","code":0,"data":"abc"}. With org.json, a null resultData
            // leaves the data key out.
            JSONObject out = new JSONObject();
            out.put("callbackType", type);
            out.put("code", code);
            out.put("data", resultData);
            unity3dSendMessage(out.toString());
        } catch (Throwable throwable) {
            // Catching Throwable also covers failures inside UnitySendMessage. These are only
            // logged and never retried.
            throwable.printStackTrace();
            Log.e(TAG, throwable.getMessage(), throwable);
        }

    }

    /**
     * Each typed helper below differs only in the type constant it passes on.
     */
    public static void doInitResultCallback(int resultCode, String data) {

        callback(CALLBACKTYPE_InitSDK, resultCode, data);

    }

    public static void doLoginResultCallback(int resultcode, String data) {

        callback(CALLBACKTYPE_Login, resultcode, data);

    }

    public static void doSwitchAccountCallback(int resultcode, String data) {

        callback(CALLBACKTYPE_SWITCHACCOUNT, resultcode, data);
    }

    public static void doPayCallback(int resultcode, String data) {

        callback(CALLBACKTYPE_Pay, resultcode, data);
    }

    public static void doUserCenterCallback(int resultcode, String data) {

        callback(CALLBACKTYPE_UserCenter, resultcode, data);
    }

    public static void doExitSDKCallback(int resultcode, String data) {

        callback(CALLBACKTYPE_ExitSDK, resultcode, data);
    }

    public static void doVideoSuccessCallback(int resultcode, String data) {

        callback(CALLBACKTYPE_VIDEOSUCCESS, resultcode, data);
    }

    public static void doGetProductDetailsCallback(int resultcode, String data) {

        callback(CALLBACKTYPE_GetProductDetails, resultcode, data);
    }

    public static void doAddictionInitCallback(int resultcode, String data) {

        callback(CALLBACKTYPE_AddictionInit, resultcode, data);
    }

    public static void doAddictionStateCallback(int resultcode, String data) {

        callback(CALLBACKTYPE_AddictionState, resultcode, data);
    }

    public static void doAddictionTimeCallback(int resultcode, String data) {

        callback(CALLBACKTYPE_AddictionTime, resultcode, data);
    }

}
