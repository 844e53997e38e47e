/*
 * Robolectric tests of the results screen. Each test builds Systemoutput from the string extras
 * that MyActivity's Calculate passes. It then checks the figures shown, the subsidy spinner that
 * rewrites cost and payback, and the Exit, Installers and Inputs buttons.
 */
package org.obdemex.spv4all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.obdemex.spv4all.Screens.click;
import static org.obdemex.spv4all.Screens.press;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 9 and 10: the results and what can be done from them. */
@RunWith(RobolectricTestRunner.class)
public class SystemoutputTest {

    private Systemoutput activity;

    /** Opens the results with the extras that MyActivity's Calculate passes. */
    private Systemoutput open(String ghi, String buildingType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Systemoutput.class)
                .putExtra("roofarea", "14").putExtra("systCost", "60").putExtra("sysize", "2")
                .putExtra("eff", "15").putExtra("ecrate", "6").putExtra("ghi", ghi)
                .putExtra("pvtech", "crystaline").putExtra("bt", buildingType);
        activity = Robolectric.buildActivity(Systemoutput.class, intent).setup().get();
        return activity;
    }

    private String text(int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private Spinner subsidy() {
        return (Spinner) activity.findViewById(R.id.spinner1);
    }

    @Test
    public void showsFiguresAndSubsidySpinnerRecomputesCost() {
        open("5", "RESIDENTIAL");
        // With size 2, ghi 5 and efficiency 15, the output is 2 × 5 × 15 × 0.01 × 300 = 450, and
        // 450 at rate 6 is the 2700 below.
        assertEquals("450.00", text(R.id.edt_pao));
        assertEquals("5.00", text(R.id.edt_tisr));
        assertEquals("2700.00", text(R.id.edt_pcs));
        assertEquals("2.40", text(R.id.edt_acs));
        // 120000 equals size 2 times cost 60, times 1000.
        assertEquals("120000.00", text(R.id.edt_psc));
        // RESIDENTIAL preselects position 5, which halves 120000 to 60000; the payback is then
        // 60000 / 2700 = 22.22.
        assertEquals(5, subsidy().getSelectedItemPosition());
        assertEquals("60000.00", text(R.id.edt_capax));
        assertEquals("22.22", text(R.id.edt_payback));

        // Position 0 removes the subsidy, giving 120000 / 2700 = 44.44; position 3 leaves 84000,
        // which is 70% of the cost, and 84000 / 2700 = 31.11.
        subsidy().setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("120000.00", text(R.id.edt_capax));
        assertEquals("44.44", text(R.id.edt_payback));
        subsidy().setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("84000.00", text(R.id.edt_capax));
        assertEquals("31.11", text(R.id.edt_payback));
    }

    @Test
    public void otherOrEmptyBuildingTypesGetNoSubsidy() {
        // OTHERS and an empty building type both select position 0 and keep the full cost.
        for (String buildingType : new String[] {"OTHERS", ""}) {
            open("5", buildingType);
            assertEquals(0, subsidy().getSelectedItemPosition());
            assertEquals("120000.00", text(R.id.edt_capax));
            assertEquals("44.44", text(R.id.edt_payback));
        }
    }

    @Test
    public void exitYesReturnsToMainActivityWhichCloses() {
        // Calculated before the solar data came: no figure parses, and Exit still works.
        open("", "RESIDENTIAL");
        activity.findViewById(R.id.button2).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to exit?", shadowOf(ask).getTitle().toString());
        click(ask, DialogInterface.BUTTON_POSITIVE);

        Intent exit = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), exit.getComponent().getClassName());
        assertTrue(exit.getBooleanExtra("exit", false));
        // Comparing the whole flag set means CLEAR_TOP is the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, exit.getFlags());
        assertTrue(activity.isFinishing());
        // A new MainActivity started with this intent finishes at once.
        assertTrue(Robolectric.buildActivity(MainActivity.class, exit).setup().get().isFinishing());
    }

    @Test
    public void inputsAndInstallersButtons() {
        open("5", "RESIDENTIAL");
        press(activity, "Installers");
        Intent view = shadowOf(activity).getNextStartedActivity();
        // Installers hands a document address to whichever app handles ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://mnre.gov.in/file-manager/UserFiles/list_channelpartners_sp_jnnsm.pdf",
                view.getDataString());

        press(activity, "Inputs");
        assertEquals(MyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Inputs returns to MyActivity and closes the results.
        assertTrue(activity.isFinishing());
    }
}
