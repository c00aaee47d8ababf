/*
 * Stand-in for the Unity engine's UnityPlayer (the engine is not here). It holds the activity
 * that Unity runs in, and UnitySendMessage prints each message and keeps it for a reader,
 * where the engine would hand it to a script in the scene.
 */
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {

    public static Activity currentActivity;

    /** Every message sent to Unity, oldest first, as "gameObject.method: message". */
    public static final List<String> sentMessages = new ArrayList<String>();

    public static void UnitySendMessage(String gameObject, String method, String message) {
        String sent = gameObject + "." + method + ": " + message;
        System.out.println("to Unity " + sent);
        sentMessages.add(sent);
    }
}
