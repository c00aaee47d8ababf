/*
 * Stand-in for the sign-in and billing SDK's application base class: a plain Application.
 */
package com.baidu.mgame.onesdk.application;

import android.app.Application;

public class OneApplication extends Application {
}
