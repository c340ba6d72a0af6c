/*
 * Relies on AppTestBase for the backend, the login helper and activity cleanup. run prints one
 * launcher chain before loginSample and one after, so the two lines differ only in login state.
 */
package com.obnovia.app.customer;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The app's start in its host (Robolectric): opens the manifest's launcher against the backend
 * stand-in on loopback and prints the screens it reaches, first with nobody logged in, then with the
 * sample account. Not part of the test suite; run it with: mvn -B test -Dtest=AppRun
 */
public class AppRun extends AppTestBase {

    @Test
    public void run() throws Exception {
        System.out.println("backend: " + RunningContext.BASEURL);
        System.out.println("nobody logged in: " + screensFromLauncher());
        loginSample();
        System.out.println("sample account logged in: " + screensFromLauncher());
    }

    private static String screensFromLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        StringBuilder screens = new StringBuilder();
        // Follows each started activity in turn. A screen that starts another extends the chain,
        // and the loop stops once no new start is queued.
        while (intent != null) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            track(Robolectric.buildActivity(cls, intent)).setup();
            // Advances the main looper by three seconds so that delayed posts, such as timed
            // redirects, can run before the next start is read.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            screens.append(screens.length() == 0 ? "" : " -> ").append(cls.getSimpleName());
            // Taking the intent consumes it, so each screen is visited once per start request.
            intent = nextStarted();
        }
        return screens.toString();
    }
}
