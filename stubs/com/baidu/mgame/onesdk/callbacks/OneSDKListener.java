/*
 * Stand-in for the sign-in and billing SDK's result listener: each result arrives as a code and
 * a message.
 */
package com.baidu.mgame.onesdk.callbacks;

public interface OneSDKListener {

    void onCallBack(int responseCode, String msg);
}
