/*
 * Gives the tests activities launched as Android would launch them: from the manifest's launch
 * intent, or from the intent an activity started last. Each is driven through create, start and
 * resume by Robolectric's setup(). It also reads back the messages kept in
 * UnityPlayer.sentMessages. reset clears the records of both UnityPlayer and OneSDK, which are
 * static or singleton state and so outlast a test.
 */
package com.bridetra.sjsdzx.mi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.baidu.mgame.onesdk.OneSDK;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as Android does from its manifest, and reads what reached Unity. */
final class Launch {

    private Launch() {
    }

    /** Forgets what earlier runs in this process sent, and sets pay back to unpaid. */
    static void reset() {
        UnityPlayer.sentMessages.clear();
        OneSDK.getInstance().calls.clear();
        OneSDK.getInstance().setPaid(false);
    }

    /** The launcher activity of the manifest, created, started and resumed. */
    static ActivityController<? extends Activity> game() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(launch);
    }

    /** The activity that the given one started last, created, started and resumed. */
    static ActivityController<? extends Activity> startedBy(Activity activity) throws Exception {
        // getNextStartedActivity takes the intent off Robolectric's list, so a second call gives
        // the next one; with none left the intent is null and start fails.
        return start(shadowOf(activity).getNextStartedActivity());
    }

    private static ActivityController<? extends Activity> start(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the component named by the intent is not an
        // Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** The data of each message of this callbackType that reached Unity, oldest first; code, then data. */
    static List<String> sent(String type) throws Exception {
        List<String> found = new ArrayList<String>();
        String prefix = "MainScript.OnGameSdkCallback: ";
        for (String message : UnityPlayer.sentMessages) {
            // Messages for any other target parse as an empty object and never match. For example,
            // 'MainScript.OnGameSdkCallback: {"callbackType":"Pay","code":0}' gives "0 ", since
            // optString returns an empty string for a missing data key.
            JSONObject json = new JSONObject(message.startsWith(prefix) ? message.substring(prefix.length()) : "{}");
            if (type.equals(json.optString("callbackType"))) {
                found.add(json.getInt("code") + " " + json.optString("data"));
            }
        }
        return found;
    }
}
