/*
 * Runs the app end to end under Robolectric against a local ApiServer, printing what happens
 * instead of asserting. It starts the server on a free port, points the api.host property at it,
 * gives the app a network and logs each resumed activity. A loop then builds each started
 * activity, advances the main looper and prints new dialogs and toasts. The loop ends once no
 * activity is waiting to start and about five seconds of real time have passed.
 */
package com.zenviro.qfllq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import apiserver.ApiServer;

/**
 * Starts the app as a phone would (README: the start command). It does the host's part only: the API
 * server stand-in, the api.host setting, a Wi-Fi network, the manifest's launcher activity and any
 * activity the app starts, and the main looper; it prints each activity that comes to the front, each
 * dialog and each toast shown.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, which is then read back from the server's
        // address.
        HttpServer server = ApiServer.start(0, ApiServer.DATA);
        // Set before the launcher activity is built, so app code that reads it during startup sees
        // this port.
        System.setProperty("api.host", "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        AppTest.giveNetwork(app);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity activity) {
                System.out.println("activity: " + activity.getClass().getSimpleName());
            }
            public void onActivityCreated(Activity activity, Bundle state) {}
            public void onActivityStarted(Activity activity) {}
            public void onActivityPaused(Activity activity) {}
            public void onActivityStopped(Activity activity) {}
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            public void onActivityDestroyed(Activity activity) {}
        });

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        long end = System.currentTimeMillis() + 5000;
        int dialogs = 0, toasts = 0;
        // A waiting launch keeps the loop going past the deadline; for example, an activity
        // started at 4.9 s is still built.
        while (launch != null || System.currentTimeMillis() < end) {
            if (launch != null)
                Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
            // Advances Robolectric's clock by 100 ms and runs what falls due, such as posted ad
            // callbacks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // The shown-dialog list keeps growing, so starting from the saved index prints each
            // dialog once.
            for (; dialogs < shown.size(); dialogs++)
                System.out.println("dialog: " + shown.get(dialogs).getClass().getSimpleName());
            // When two toasts appear within one pass, only the latest text is printed, but the
            // count still moves past both.
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            launch = shadowOf(app).getNextStartedActivity();
            // Real sleep, so the wall-clock deadline advances; idleFor only moves the looper's
            // clock.
            Thread.sleep(100);
        }
        server.stop(0);
    }
}
