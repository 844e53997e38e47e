package org.obdemex.spv4all;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app as a launcher would, under Robolectric: the manifest's LAUNCHER activity, then
 * its 4 s, then prints what the screen shows. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("org.obdemex.spv4all");
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        Robolectric.buildActivity(launcher.asSubclass(android.app.Activity.class), launch).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println(((TextView) dialog.findViewById(R.id.textView2_dis)).getText());
        System.out.println("[" + ((Button) dialog.findViewById(R.id.acpt)).getText() + "]");
    }
}
