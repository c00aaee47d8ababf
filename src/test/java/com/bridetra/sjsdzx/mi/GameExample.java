/*
 * Runs one whole game session from start to end so a person can read it; it checks nothing. It
 * launches the app from its manifest and gives the splash ad a second of main-looper time. It then
 * calls each SDK_ entry point in the order a session uses them, and its output is the printed
 * lines plus what UnityPlayer prints for each message.
 */
package com.bridetra.sjsdzx.mi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Plays the game's part: starts the app from its manifest, as Android would, and calls the
 * activity as the game's Unity scripts would. Each message that reaches Unity is printed.
 * Not part of the plain test run: mvn -B test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() throws Exception {
        CustomUnityPlayerActivity game = (CustomUnityPlayerActivity) Launch.game().get();
        Activity splash = Launch.startedBy(game).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("splash screen left: " + splash.isFinishing());

        game.SDK_init("player-1");
        game.SDK_SubmitGameInfoToSDK("levelUp", "", "", "");
        game.SDK_doLogin();
        game.SDK_GetProductDetails("gems_60", "");
        game.SDK_doPayment("6", "gems_60", "60 Gems", "order-1", "extra");
        game.SDK_QueryOrderDetail("order-1");
        game.SDK_OpenAddictionDialog();
        game.getVideoView();
        // The reward video load answers through a post on the main looper, so the looper must be
        // idled before showVideoView, or no ad has loaded yet.
        shadowOf(Looper.getMainLooper()).idle();
        game.showVideoView();
        game.SDK_exitSDK();
        System.out.println("game activity finished: " + game.isFinishing());
    }
}
