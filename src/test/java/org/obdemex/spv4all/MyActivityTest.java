/*
 * Robolectric tests of the input screen that MyActivity shows for a point: the solar figure it
 * fetches, the fields it fills or checks, and the Systemoutput intent that Calculate starts. Each
 * test opens the screen for a point and waits on the worker-thread reply. It then types into
 * fields, picks radio buttons and the building spinner, and presses Calculate by its label. Field
 * errors are read with getError, and a refused Calculate shows up as no started intent.
 */
package org.obdemex.spv4all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.obdemex.spv4all.Screens.await;
import static org.obdemex.spv4all.Screens.click;
import static org.obdemex.spv4all.Screens.press;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.MapFragment;

import java.text.DecimalFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 7 and 8: the solar radiation for the chosen point, and the system inputs. */
@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

    private MyActivity activity;

    /** Opens the input screen for a point, as MainActivity's Send does, and waits for the solar data. */
    private MyActivity open(Intent intent) throws InterruptedException {
        activity = Robolectric.buildActivity(MyActivity.class, intent).setup().get();
        // The screen is ready once the reply text appears, or, for a refused point, once an alert
        // shows; await gives up after 200 × 25 ms, about five seconds.
        await(() -> text(R.id.tv_response).length() > 0 || ShadowAlertDialog.getLatestAlertDialog() != null);
        return activity;
    }

    /**
     * Passes Latitude and Longitude as double extras, as MainActivity's Send does.
     */
    private MyActivity open(double latitude, double longitude) throws InterruptedException {
        return open(new Intent(RuntimeEnvironment.getApplication(), MyActivity.class)
                .putExtra("Latitude", latitude).putExtra("Longitude", longitude));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private EditText field(int id) {
        return (EditText) activity.findViewById(id);
    }

    private void set(int id, String value) {
        field(id).setText(value);
    }

    /**
     * Gives null when the field shows no error, so assertNull checks that a field passed.
     */
    private String error(int id) {
        CharSequence error = field(id).getError();
        return error == null ? null : error.toString();
    }

    private void select(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * The spinner's selection reaches its listener through the main looper, so the looper is idled
     * before the fields it fills are read.
     */
    private void building(int position) {
        ((Spinner) activity.findViewById(R.id.spinner1)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void markedPointGetsSolarRadiationAndResultsFollow() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((MapFragment) main.getFragmentManager().findFragmentById(R.id.map)).getView().performLongClick();
        main.findViewById(R.id.send).performClick();
        // This follows the whole path: a long press at 21, 78 on the map screen, then Send, then
        // the intent it started opens this screen.
        open(shadowOf(main).getNextStartedActivity());

        double ghi = Double.parseDouble(text(R.id.tv_response));
        // Only a plausible range is checked, since the figure comes from the lookup's reply.
        assertTrue(ghi > 3 && ghi < 8);
        assertEquals("21.00", text(R.id.editText5));

        set(R.id.editText1, "70");
        building(1);
        // Building position 1 gives RESIDENTIAL; the defaults supply efficiency 80, cost 80, rate
        // 5 and crystaline.
        press(activity, "Calculate");
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(Systemoutput.class.getName(), results.getComponent().getClassName());
        assertEquals("70", results.getStringExtra("roofarea"));
        assertEquals("10.00", results.getStringExtra("sysize"));
        assertEquals("80", results.getStringExtra("eff"));
        assertEquals("80", results.getStringExtra("systCost"));
        assertEquals("5", results.getStringExtra("ecrate"));
        // Every extra is a string; ghi is the very text shown in tv_response.
        assertEquals(text(R.id.tv_response), results.getStringExtra("ghi"));
        assertEquals("crystaline", results.getStringExtra("pvtech"));
        assertEquals("RESIDENTIAL", results.getStringExtra("bt"));

        Systemoutput output = Robolectric.buildActivity(Systemoutput.class, results).setup().get();
        DecimalFormat df = new DecimalFormat("##.00");
        assertEquals(df.format(ghi), ((EditText) output.findViewById(R.id.edt_tisr)).getText().toString());
        // The results screen shows size × ghi × efficiency% × 300, formatted with ##.00; here that
        // is 10 × ghi × 80 × 0.01 × 300 = 2400 × ghi.
        assertEquals(df.format(10 * ghi * 80 * 0.01 * 300),
                ((EditText) output.findViewById(R.id.edt_pao)).getText().toString());
    }

    @Test
    public void pointOutsideIndiaIsRefusedAndOkClosesScreen() throws Exception {
        // A point outside India gets an Invalid Location alert instead of a figure, and its OK
        // button finishes the screen.
        open(51.5, -0.12);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Invalid Location.", shadowOf(dialog).getTitle().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void roofAreaTechnologyGridAndBuildingFillDerivedFields() throws Exception {
        open(21, 78);
        // Before any input the crystaline defaults are 80 and 80, and a roof area of 70 then gives
        // a size of 10.00.
        assertEquals("80", text(R.id.editText2));
        assertEquals("80", text(R.id.editText3));
        set(R.id.editText1, "70");
        assertEquals("10.00", text(R.id.editText4));

        // Choosing radio1 turns both defaults into 70 and the size for the same 70 of roof into
        // 8.24.
        select(R.id.radio1);
        assertEquals("70", text(R.id.editText2));
        assertEquals("70", text(R.id.editText3));
        assertEquals("8.24", text(R.id.editText4));
        // editText3 depends on both radio groups: 70 with radio1 alone, 130 once radio11 is
        // picked, and 150 after going back to radio0 with radio11 kept.
        select(R.id.radio11);
        assertEquals("130", text(R.id.editText3));
        select(R.id.radio0);
        assertEquals("80", text(R.id.editText2));
        assertEquals("150", text(R.id.editText3));
        assertEquals("10.00", text(R.id.editText4));

        building(4);
        assertEquals("5.5", text(R.id.editText6));
        building(0);
        // Position 4 prefills the rate with 5.5, while position 0 blanks it to a single space
        // rather than to an empty string.
        assertEquals(" ", text(R.id.editText6));
    }

    @Test
    public void calculateMarksEachBadField() throws Exception {
        open(21, 78);
        select(R.id.radio1);
        assertEquals("Enter Roof area first!!!", error(R.id.editText1));
        set(R.id.editText2, "100");
        set(R.id.editText3, "");
        // One press marks all of these fields together: empty roof area, efficiency 100, empty
        // cost, the building field (made visible, with Select) and the blank rate.
        press(activity, "Calculate");

        assertEquals("Cannot be empty!!!", error(R.id.editText1));
        assertEquals("Check efficiency!!!", error(R.id.editText2));
        assertEquals("Cannot be empty!!!", error(R.id.editText3));
        assertEquals(View.VISIBLE, field(R.id.editText7).getVisibility());
        assertEquals("Select", error(R.id.editText7));
        assertEquals("Invalid Value!!!", error(R.id.editText6));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void roofAreaAndRateRulesBlockCalculate() throws Exception {
        open(21, 78);
        building(3);
        set(R.id.editText1, ".5");
        // Roof area is checked as it is typed, so a leading dot is refused at once and Calculate
        // then starts nothing.
        assertEquals("Roof Area should start with number!!!", error(R.id.editText1));
        press(activity, "Calculate");
        assertNull(shadowOf(activity).getNextStartedActivity());

        set(R.id.editText1, "123456");
        assertEquals("Roof Area invalid!!!", error(R.id.editText1));
        press(activity, "Calculate");
        assertNull(shadowOf(activity).getNextStartedActivity());

        set(R.id.editText1, "70");
        set(R.id.editText6, "100");
        press(activity, "Calculate");
        // A rate of 100 is refused while 99.5 passes, and building position 3 maps to INDUSTRIAL.
        assertEquals("Invalid Value!!!", error(R.id.editText6));
        assertNull(shadowOf(activity).getNextStartedActivity());

        set(R.id.editText6, "99.5");
        press(activity, "Calculate");
        assertEquals("INDUSTRIAL", shadowOf(activity).getNextStartedActivity().getStringExtra("bt"));
    }

    @Test
    public void loneDotIsRefusedInsteadOfParsed() throws Exception {
        open(21, 78);
        set(R.id.editText1, ".");
        // A lone dot counts as no roof area, so choosing a technology gives the same error as an
        // empty field.
        select(R.id.radio1);
        assertEquals("Enter Roof area first!!!", error(R.id.editText1));
        select(R.id.radio11);

        set(R.id.editText1, "70");
        set(R.id.editText2, ".");
        set(R.id.editText3, ".");
        set(R.id.editText6, ".");
        // A lone dot in efficiency, cost and rate must get each field's error rather than be
        // parsed, and nothing starts.
        press(activity, "Calculate");
        assertEquals("Check efficiency!!!", error(R.id.editText2));
        assertEquals("Cannot be empty!!!", error(R.id.editText3));
        assertEquals("Invalid Value!!!", error(R.id.editText6));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
