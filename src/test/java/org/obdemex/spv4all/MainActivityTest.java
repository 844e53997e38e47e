/*
 * Robolectric tests of the map screen, with a fresh MainActivity for each test. Each test drives
 * it through the stub map panel's tap and long press, the options menu, the search field and the
 * Send button. The stub map reports its camera target for every press, so a marked point is
 * wherever the activity last moved the camera. Tests check toasts, dialogs, field visibility and
 * the MyActivity intent that Send starts, taking started intents one at a time off Robolectric's
 * queue.
 */
package org.obdemex.spv4all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.obdemex.spv4all.Screens.await;
import static org.obdemex.spv4all.Screens.click;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2 to 6: the map screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.KeyboardShadow.class)
public class MainActivityTest {

    /** Robolectric's input method manager is never active; here it is while the keyboard is shown. */
    @Implements(InputMethodManager.class)
    public static class KeyboardShadow extends ShadowInputMethodManager {
        @Implementation
        protected boolean isActive() {
            // isActive follows the shadow's record of the soft keyboard, which showSoftInput sets
            // and hideSoftInputFromWindow clears, so code that checks it sees the keyboard as open
            // only while it is shown.
            return isSoftInputVisible();
        }
    }

    private MainActivity activity;
    private MapFragment map;
    private Menu menu;
    private CustomEditText search;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        map = (MapFragment) activity.getFragmentManager().findFragmentById(R.id.map);
        // Tests read and change item visibility through this menu, the one the activity built
        // during setup.
        menu = shadowOf(activity).getOptionsMenu();
        search = (CustomEditText) activity.findViewById(R.id.edt_search);
    }

    /**
     * Returns the intent that Send started, or null when Send opened a dialog instead; each call
     * takes that intent off the queue, so a later call sees only newer ones.
     */
    private Intent send() {
        activity.findViewById(R.id.send).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * A missing extra reads as 0, so an absent coordinate fails unless 0 is expected; 1e-6 only
     * absorbs floating-point differences.
     */
    private void assertSent(Intent intent, double latitude, double longitude) {
        assertEquals(MyActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(latitude, intent.getDoubleExtra("Latitude", 0), 1e-6);
        assertEquals(longitude, intent.getDoubleExtra("Longitude", 0), 1e-6);
    }

    /**
     * The search item opens the field and hides itself, as searchRules checks; the editor action
     * then submits the text as the keyboard's search key would.
     */
    private void searchFor(String place) {
        activity.onOptionsItemSelected(menu.findItem(R.id.action_add));
        search.setText(place);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void longPressSetsMarkerAndSendPassesIt() {
        // With no search yet, the camera still points where the activity placed it at start, so
        // the long press marks 21, 78.
        map.getView().performLongClick();
        assertTrue(ShadowToast.showedToast("Marker set"));
        assertSent(send(), 21, 78);
    }

    @Test
    public void searchMovesToPlaceAndSetsMarker() throws Exception {
        searchFor("New Delhi");
        // The lookup replies from a worker thread, so await pumps the main looper until the dialog
        // shown while searching is dismissed.
        await(() -> !ShadowAlertDialog.getLatestDialog().isShowing());
        assertSent(send(), 28.63576, 77.22445);
        // The camera moved there too: a long press now marks the same point.
        map.getView().performLongClick();
        assertSent(send(), 28.63576, 77.22445);
    }

    @Test
    public void searchRules() throws Exception {
        MenuItem add = menu.findItem(R.id.action_add);
        // An empty query keeps the field open and the item hidden and shows no dialog, so no
        // lookup starts.
        searchFor("");
        assertEquals(View.VISIBLE, search.getVisibility());
        assertFalse(add.isVisible());
        assertNull(ShadowAlertDialog.getLatestDialog());

        searchFor("Qwertyuiop Nowhere");
        // The progress dialog stays the latest until the reply comes; once a plain alert replaces
        // it, the lookup has finished.
        await(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals("Please Provide a Proper Place",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the search must stop before any dialog: only a toast appears, and
        // the latest dialog is still the earlier alert.
        shadowOf(cm).setActiveNetworkInfo(null);
        searchFor("New Delhi");
        assertEquals("-Internet Connection not Available-", ShadowToast.getTextOfLatestToast());
        assertSame(shown, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void sendWithoutMarkerOffersCurrentLocation() {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.97);
        here.setLongitude(77.59);
        // The fix is stored under the provider that getBestProvider picks for empty criteria,
        // disabled providers included.
        shadowOf(lm).setLastKnownLocation(lm.getBestProvider(new Criteria(), false), here);

        // With no marker, Send starts nothing and asks first; Yes then sends the stored fix.
        assertNull(send());
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Send your current location?", shadowOf(ask).getMessage().toString());
        click(ask, DialogInterface.BUTTON_POSITIVE);
        assertSent(shadowOf(activity).getNextStartedActivity(), 12.97, 77.59);
    }

    @Test
    public void currentLocationMissingOrDeclinedToasts() {
        // No last location is set here, so Yes gets the toast and nothing starts.
        assertNull(send());
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(ShadowToast.showedToast("Your current location is temporarily not available."));
        assertNull(shadowOf(activity).getNextStartedActivity());

        send();
        // No points the user to the long press; the toast text must match character for character.
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Long Click for selecting a postion.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void satelliteItemSwitchesMapTypeAndBack() {
        MenuItem satellite = menu.findItem(R.id.menu_overflow_item_satellite);
        GoogleMap googleMap = map.getMap();
        activity.onOptionsItemSelected(satellite);
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, googleMap.getMapType());
        assertTrue(satellite.isChecked());
        activity.onOptionsItemSelected(satellite);
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, googleMap.getMapType());
        assertFalse(satellite.isChecked());
    }

    @Test
    public void tapClearsMarkerAndSearchField() {
        map.getView().performLongClick();
        activity.onOptionsItemSelected(menu.findItem(R.id.action_add));
        // A tap after marking a point and opening the search undoes both, so Send falls back to
        // asking for the current location.
        map.getView().performClick();

        assertEquals(View.INVISIBLE, search.getVisibility());
        assertTrue(menu.findItem(R.id.action_add).isVisible());
        assertNull(send());
        assertEquals("Send your current location?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void backInSearchFieldHidesItAndShowsSearchItem() {
        activity.onOptionsItemSelected(menu.findItem(R.id.action_add));
        // This reaches CustomEditText.onKeyPreIme, where only Back on ACTION_UP while the field is
        // visible hides it.
        search.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(View.INVISIBLE, search.getVisibility());
        assertTrue(menu.findItem(R.id.action_add).isVisible());
    }

    @Test
    public void exitExtraClosesMainActivity() {
        Intent exit = new Intent().putExtra("exit", true);
        // An intent with exit set to true makes the activity finish while it is created; the
        // results screen's Exit sends such an intent.
        assertTrue(Robolectric.buildActivity(MainActivity.class, exit).setup().get().isFinishing());
    }
}
