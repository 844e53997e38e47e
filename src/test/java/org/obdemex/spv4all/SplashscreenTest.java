/*
 * Robolectric tests of the launch screen, started from the package's launch intent. After four
 * seconds it either shows the disclaimer dialog, on first launch, or goes straight to MainActivity
 * once the accepted flag is stored. The tests move the main looper's clock with idle and read the
 * flag from the preferences file the activity writes.
 */
package org.obdemex.spv4all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 1: the disclaimer on first launch, and the launch once it is accepted. */
@RunWith(RobolectricTestRunner.class)
public class SplashscreenTest {

    /**
     * Robolectric gives each test a fresh application, so this file starts without the flag unless
     * a test writes it.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences(splashscreen.PREFS_NAME, 0);

    private ActivityController<splashscreen> start() {
        // The package manager resolves the manifest's launcher activity, so the screen starts as a
        // launcher would start it.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("org.obdemex.spv4all");
        return Robolectric.buildActivity(splashscreen.class, launch).setup();
    }

    private splashscreen launch() {
        return start().get();
    }

    private static void idle(long millis) {
        // Advances the main looper's clock and runs every task that falls due, so the four-second
        // delay passes without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void firstLaunchShowsDisclaimerAfterFourSecondsAndAcceptStoresFlag() {
        splashscreen splash = launch();
        // At 3.9 s nothing is shown yet; the further 100 ms reaches exactly 4 s.
        idle(3900);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        idle(100);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.textView2_dis)).getText().toString()
                .startsWith("The views expressed"));
        dialog.findViewById(R.id.acpt).performClick();

        assertTrue(prefs.getBoolean("accepted", false));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void acceptedLaunchGoesStraightToMainActivity() {
        // commit writes the flag at once, so it is set before the activity reads it.
        prefs.edit().putBoolean("accepted", true).commit();
        splashscreen splash = launch();
        idle(4000);

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void cancellingDisclaimerClosesAppAndStoresNothing() {
        splashscreen splash = launch();
        idle(4000);
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        // Dialog.cancel posts its cancel message, so the looper must run before the screen reacts.
        idle(0);

        assertTrue(splash.isFinishing());
        assertFalse(prefs.contains("accepted"));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void leavingBeforeTheDelayShowsAndStartsNothing() {
        // The screen is destroyed before the delay ends, so the delayed step must show and start
        // nothing.
        ActivityController<splashscreen> splash = start().pause().stop().destroy();
        idle(4000);

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
