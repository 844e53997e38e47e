/*
 * Collects the inputs for sizing a rooftop solar PV system, fills derived defaults, and hands the
 * values to Systemoutput as string extras. onCreate wires the widgets and reads latitude and
 * longitude from the launching intent. It then starts a background HTTP request whose annual solar
 * radiation value ends up in tv_response. Listeners on the roof-area field, the technology and
 * grid radio groups and the building-type spinner keep efficiency, cost, system size and
 * electricity rate in step, and record validity in flag fields. calculateparam checks those flags
 * and starts the next screen only when all five are set.
 */
package org.obdemex.spv4all;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

/**
 * Holds the input form; derived values are written back into the same EditTexts the user can edit,
 * so the last writer, listener or user, wins.
 */
public class MyActivity extends Activity {

    EditText edt_roofarea, edt_eff, edt_systCost, edt_sysize, edt_tiltangle, edt_ecrate, edt_spinner;
    RadioGroup rg1, rg2;
    Spinner myspinner;
    RadioButton rb_crystal, rb_thin, rb_grid, rb_offgrid;
    Button btnshow;
    /**
     * Validity gates read by calculateparam: 1 means valid, 0 means not. flag_area and
     * flag_spinner are set only by listeners; the other three are recomputed on every
     * calculateparam call.
     */
    private int flag_area = 0, flag_spinner = 0, flag_eff = 0, flag_syscos = 0, flag_ecrate = 0;
    TextView tv_response;

    RelativeLayout rel1;
    EditText edtlat, edtlong;
    /**
     * Formats derived numbers to exactly two decimals with no forced integer digit, so 10 becomes
     * "10.00" and 0.43 becomes ".43".
     */
    final DecimalFormat df = new DecimalFormat("##.00");
    /**
     * Spinner entries; position 0 is the "Select" placeholder, which the selection listener treats
     * as no choice.
     */
    private String[] array_spinner;
    /**
     * Last building type chosen in the spinner, passed on as the "bt" extra; it is left unchanged
     * when "Select" is picked again.
     */
    private String buildingType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_my);
        Toast.makeText(this, "Please use back button to visit previous page(s).", Toast.LENGTH_LONG).show();
        tv_response = (TextView) findViewById(R.id.tv_response);
        rel1 = (RelativeLayout) findViewById(R.id.rel1);
        // Tapping the background layout closes the soft keyboard.
        rel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

        edt_roofarea = (EditText) findViewById(R.id.editText1);
        edt_eff = (EditText) findViewById(R.id.editText2);
        edt_systCost = (EditText) findViewById(R.id.editText3);
        edt_sysize = (EditText) findViewById(R.id.editText4);
        edt_tiltangle = (EditText) findViewById(R.id.editText5);
        edt_ecrate = (EditText) findViewById(R.id.editText6);
        myspinner = (Spinner) findViewById(R.id.spinner1);
        edt_spinner = (EditText) findViewById(R.id.editText7);
        rg1 = (RadioGroup) findViewById(R.id.radioGroup1);
        rg2 = (RadioGroup) findViewById(R.id.radioGroup2);
        rb_crystal = (RadioButton) findViewById(R.id.radio0);
        rb_thin = (RadioButton) findViewById(R.id.radio1);
        rb_grid = (RadioButton) findViewById(R.id.radio00);
        rb_offgrid = (RadioButton) findViewById(R.id.radio11);


        array_spinner = new String[6];
        array_spinner[0] = "Select";
        array_spinner[1] = "RESIDENTIAL";
        array_spinner[2] = "COMMERCIAL";
        array_spinner[3] = "INDUSTRIAL";
        array_spinner[4] = "INSTITUTIONAL";
        array_spinner[5] = "OTHERS";
        // The launching intent must carry "Latitude" and "Longitude" doubles; both are read here
        // and again when the request URL is built.
        Bundle bundle = getIntent().getExtras();
        Double latitude = bundle.getDouble("Latitude");


        // Registered before setText calls on other fields; only roof-area edits go through this
        // watcher.
        edt_roofarea.addTextChangedListener(textWatcher);

        // The tilt angle defaults to the site latitude, e.g. 12.9716 is shown as "12.97".
        edt_tiltangle.setText(String.valueOf(df.format(latitude)));

        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item,
                array_spinner);
        myspinner.setAdapter(adapter);
        // Each building type sets a default electricity rate and marks the spinner valid, clearing
        // any earlier rate error.
        myspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // edt_spinner only carries the "Select" error shown by calculateparam; any
                // selection hides it again.
                edt_spinner.setVisibility(View.GONE);
                flag_spinner = 1;
                if (array_spinner[position].equalsIgnoreCase("RESIDENTIAL")) {
                    edt_ecrate.setText("5");
                    buildingType  = "RESIDENTIAL";
                    edt_ecrate.setError(null);
                } else if (array_spinner[position].equalsIgnoreCase("COMMERCIAL")) {
                    edt_ecrate.setText("6");
                    buildingType  = "COMMERCIAL";
                    edt_ecrate.setError(null);
                } else if (array_spinner[position].equalsIgnoreCase("INDUSTRIAL")) {
                    edt_ecrate.setText("7");
                    buildingType  = "INDUSTRIAL";
                    edt_ecrate.setError(null);
                } else if (array_spinner[position].equalsIgnoreCase("INSTITUTIONAL")) {
                    edt_ecrate.setText("5.5");
                    buildingType  = "INSTITUTIONAL";
                    edt_ecrate.setError(null);
                } else if (array_spinner[position].equalsIgnoreCase("OTHERS")) {
                    edt_ecrate.setText("8");
                    buildingType  = "OTHERS";
                    edt_ecrate.setError(null);
                } else {
                    // The placeholder clears the rate to a single space, which trims to empty and
                    // so fails the rate check in calculateparam.
                    edt_ecrate.setText(" ");
                    flag_spinner = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Both groups must have a button checked in the layout: getCheckedRadioButtonId returns -1
        // when none is, the lookup then returns null and getText would throw.
        int rg1_selected = rg1.getCheckedRadioButtonId();
        RadioButton b1 = (RadioButton) findViewById(rg1_selected);
        String str_rg1 = b1.getText().toString();
        Log.e("Radiogrp 1", str_rg1);
        int rg2_selected = rg2.getCheckedRadioButtonId();
        RadioButton b2 = (RadioButton) findViewById(rg2_selected);
        String str_rg2 = b2.getText().toString();
        Log.e("Radiogrp 1", str_rg2);

        rg1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_roofarea.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(edt_eff.getWindowToken(), 0);

                if (!edt_roofarea.getText().toString().isEmpty()) {
                    if (rb_crystal.isChecked() && rb_grid.isChecked()
                            || rb_crystal.isChecked() && rb_offgrid.isChecked()) {
                        edt_eff.setText("80");
                    } else if (rb_thin.isChecked() && rb_grid.isChecked()
                            || rb_thin.isChecked() && rb_offgrid.isChecked()) {
                        edt_eff.setText("70");
                    }
                } else {
                    edt_roofarea.setError("Enter Roof area first!!!");
                }
            }
        });

        // Hides the keyboard before rewriting efficiency, cost and size for the new technology
        // choice.
        rg1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_roofarea.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(edt_eff.getWindowToken(), 0);

                // Fills efficiency, cost and size from the technology and grid choices; off-grid
                // cost is higher, 150 for crystalline and 130 for thin film. An empty area, or a
                // lone dot that is no number, gets the error instead.
                if (!edt_roofarea.getText().toString().matches("\\.?")) {
                    // Crystalline assumes 7 area units per size unit: an area of 70 gives 70 /
                    // 7.00 = 10, shown as "10.00".
                    if (rb_crystal.isChecked() && rb_grid.isChecked()) {
                        edt_eff.setText("80");
                        edt_systCost.setText("80");
                        double areaum = Double.parseDouble(edt_roofarea.getText().toString());
                        double sysz_res = areaum / 7.00;
                        edt_sysize.setText(String.valueOf(df.format(sysz_res)));

                    } else if (rb_thin.isChecked() && rb_grid.isChecked()) {
                        edt_eff.setText("70");
                        edt_systCost.setText("70");
                        double areaum = Double.parseDouble(edt_roofarea.getText().toString());
                        // Thin film needs more area per unit: 85 / 8.50 = 10, shown as "10.00".
                        double sysz_res = areaum / 8.50;
                        edt_sysize.setText(String.valueOf(df.format(sysz_res)));
                    } else if (rb_crystal.isChecked() && rb_offgrid.isChecked()) {
                        edt_eff.setText("80");
                        edt_systCost.setText("150");
                        double areaum = Double.parseDouble(edt_roofarea.getText().toString());
                        double sysz_res = areaum / 7.00;
                        edt_sysize.setText(String.valueOf(df.format(sysz_res)));
                    } else if (rb_thin.isChecked() && rb_offgrid.isChecked()) {
                        edt_eff.setText("70");
                        edt_systCost.setText("130");
                        double areaum = Double.parseDouble(edt_roofarea.getText().toString());
                        double sysz_res = areaum / 8.50;
                        edt_sysize.setText(String.valueOf(df.format(sysz_res)));
                    }
                } else {
                    edt_roofarea.setError("Enter Roof area first!!!");
                }
            }
        });

        // rg2 switches between grid and off-grid; together with rg1 it selects one of the four
        // efficiency and cost pairs.
        rg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_roofarea.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(edt_eff.getWindowToken(), 0);
                // Same mapping as for rg1 so changing either group refreshes all three derived
                // fields; here an empty area, or a lone dot, shows no error.
                if (!edt_roofarea.getText().toString().matches("\\.?")) {
                    if (rb_crystal.isChecked() && rb_grid.isChecked()) {
                        edt_eff.setText("80");
                        edt_systCost.setText("80");

                        double areaum = Double.parseDouble(edt_roofarea.getText().toString());
                        double sysz_res = areaum / 7.00;
                        edt_sysize.setText(String.valueOf(df.format(sysz_res)));

                    } else if (rb_thin.isChecked() && rb_grid.isChecked()) {
                        edt_eff.setText("70");
                        edt_systCost.setText("70");
                        double areaum = Double.parseDouble(edt_roofarea.getText().toString());
                        double sysz_res = areaum / 8.50;
                        edt_sysize.setText(String.valueOf(df.format(sysz_res)));
                    } else if (rb_crystal.isChecked() && rb_offgrid.isChecked()) {
                        edt_eff.setText("80");
                        edt_systCost.setText("150");
                        double areaum = Double.parseDouble(edt_roofarea.getText().toString());
                        double sysz_res = areaum / 7.00;
                        edt_sysize.setText(String.valueOf(df.format(sysz_res)));
                    } else if (rb_thin.isChecked() && rb_offgrid.isChecked()) {
                        edt_eff.setText("70");
                        edt_systCost.setText("130");
                        double areaum = Double.parseDouble(edt_roofarea.getText().toString());
                        double sysz_res = areaum / 8.50;
                        edt_sysize.setText(String.valueOf(df.format(sysz_res)));
                    }
                }
            }
        });
        // Seeds efficiency and cost from the radio buttons checked at load, before any change
        // listener has run. Only the crystalline case moves focus to the roof-area field.
        if (rb_crystal.isChecked() && rb_grid.isChecked()
                || rb_crystal.isChecked() && rb_offgrid.isChecked()) {
            edt_eff.setText("80");
            edt_systCost.setText("80");
            edt_roofarea.requestFocus();
        } else if (rb_thin.isChecked() && rb_grid.isChecked()
                || rb_thin.isChecked() && rb_offgrid.isChecked()) {
            edt_eff.setText("70");
            edt_systCost.setText("70");
        }
        // The base URL can be overridden by the "pvwatts.url" system property; system_size is
        // fixed at 6.24 and only the coordinates vary. The result fills tv_response later,
        // asynchronously.
        String urlfeed = System.getProperty("pvwatts.url", "http://developer.nrel.gov/api/pvwatts/v4.json") + "?api_key=YOUR_API_KEY&system_size=6.24&lat=" + String.valueOf(bundle.getDouble("Latitude")) + "&lon=" + String.valueOf(bundle.getDouble("Longitude")) + "&dataset=IN";
        // Without a network no request is made, tv_response stays empty, and an empty "ghi" is
        // passed on if the form is submitted.
        if (isNetworkAvailable()) {
            new ReadJsonTask().execute(urlfeed);
        } else {
            Toast.makeText(this, "-Internet Connection not Available-", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs every check even after one fails, so each invalid field shows its own error at once;
     * the next screen starts only when all five flags are 1.
     */
    public void calculateparam(View v) {
        // flag_area is not recomputed here; it reflects the last roof-area edit as judged by the
        // text watcher.
        if (flag_area == 0) {
            edt_roofarea.setError("Cannot be empty!!!");
        }
        // An empty field or a lone dot is tested first so parseDouble only sees a number; values
        // of 100 or more are rejected.
        if (!edt_eff.getText().toString().trim().matches("\\.?")
                && Double.parseDouble(edt_eff.getText().toString().trim()) < 100) {
            flag_eff = 1;
        } else {
            edt_eff.setError("Check efficiency!!!");
            flag_eff = 0;
        }
        // A lone dot is no cost either, and would leave the results without cost and payback.
        if (edt_systCost.getText().toString().trim().matches("\\.?")) {
            edt_systCost.setError("Cannot be empty!!!");
            flag_syscos = 0;
        } else {
            flag_syscos = 1;
        }
        // The spinner flag comes only from the selection listener, so re-picking "Select" after a
        // real type blocks submission.
        if (flag_spinner == 0) {
            edt_spinner.setVisibility(View.VISIBLE);
            edt_spinner.setError("Select");
        }
        // The rate must lie strictly between 0 and 100; an empty field, including the single space
        // set for "Select", or a lone dot is rejected.
        if (!edt_ecrate.getText().toString().trim().matches("\\.?")) {
            // A value like "6" passes; "0" or "100" fails, since both bounds are exclusive.
            double ecRate = Double.parseDouble(edt_ecrate.getText().toString().trim());

            if (ecRate > 0 && ecRate < 100) {
                flag_ecrate = 1;
            } else {
                edt_ecrate.setError("Invalid Value!!!");
                flag_ecrate = 0;
            }
        } else {
            edt_ecrate.setError("Invalid Value!!!");
            flag_ecrate = 0;
        }
        // All values go out as the raw field text, not as parsed numbers, so the receiving screen
        // parses them itself.
        if (flag_area == 1 && flag_spinner == 1 && flag_eff == 1 && flag_syscos == 1 && flag_ecrate == 1) {
            Intent sysIntent = new Intent(this, Systemoutput.class);
            sysIntent.putExtra("roofarea", edt_roofarea.getText().toString());
            sysIntent.putExtra("systCost", edt_systCost.getText().toString());
            sysIntent.putExtra("sysize", edt_sysize.getText().toString());
            sysIntent.putExtra("eff", edt_eff.getText().toString());
            sysIntent.putExtra("ecrate", edt_ecrate.getText().toString());
            // Carries whatever the radiation response has set so far, which is empty if the
            // request has not finished or never ran.
            sysIntent.putExtra("ghi", tv_response.getText().toString());
            // Exactly one of the two technology buttons is expected to be checked; if neither
            // were, no "pvtech" extra would be added.
            if (rb_crystal.isChecked()) {
                sysIntent.putExtra("pvtech", "crystaline");
            } else if (rb_thin.isChecked()) {
                sysIntent.putExtra("pvtech", "thinfilm");
            }
            // Non-null here, because flag_spinner can only be 1 after a real type was chosen, and
            // that also set buildingType.
            sysIntent.putExtra("bt", buildingType);
            startActivity(sysIntent);
        }
    }

    // Validates the roof area and derives the system size from it
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        // Resets flag_area first, so any edit leaves the area invalid unless every check below
        // passes.
        @Override
        public void afterTextChanged(Editable s) {
            flag_area = 0;
            if (s.length() > 0) {
                int flag_valid = 0;
                // A leading dot is rejected, e.g. ".5" is invalid while "0.5" is accepted.
                if (s.charAt(0) == '.') {
                    flag_valid = 1;
                    edt_roofarea.setError("Roof Area should start with number!!!");
                }

                // Caps input at five characters, e.g. "12345" passes and "123456" is rejected; the
                // last computed size stays in place.
                if (s.length() > 5) {
                    flag_valid = 1;
                    edt_roofarea.setError("Roof Area invalid!!!");
                }
                // Recomputes size with the same divisors as the radio listeners, 7.00 for
                // crystalline and 8.50 for thin film, whatever the grid choice.
                if (flag_valid == 0 && !edt_roofarea.getText().toString().isEmpty()) {
                    if (rb_crystal.isChecked() && rb_grid.isChecked()) {
                        double areaum = Double.parseDouble(edt_roofarea.getText().toString());
                        double sysz_res = areaum / 7.00;
                        edt_sysize.setText(String.valueOf(df.format(sysz_res)));
                    } else if (rb_thin.isChecked() && rb_grid.isChecked()) {
                        double areaum = Double.parseDouble(edt_roofarea.getText().toString());
                        double sysz_res = areaum / 8.50;
                        edt_sysize.setText(String.valueOf(df.format(sysz_res)));
                    } else if (rb_crystal.isChecked() && rb_offgrid.isChecked()) {
                        double areaum = Double.parseDouble(edt_roofarea.getText().toString());
                        double sysz_res = areaum / 7.00;
                        edt_sysize.setText(String.valueOf(df.format(sysz_res)));
                    } else if (rb_thin.isChecked() && rb_offgrid.isChecked()) {
                        double areaum = Double.parseDouble(edt_roofarea.getText().toString());
                        double sysz_res = areaum / 8.50;
                        edt_sysize.setText(String.valueOf(df.format(sysz_res)));
                    }
                    // Set only on this path, so an empty field, a leading dot or more than five
                    // characters keeps the area invalid.
                    flag_area = 1;
                }
            }
        }
    };

    /**
     * Reports connectivity only if an active network exists and is connected; a null active
     * network counts as offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    //AsyncTask-------------------------------------------------------------
    public class ReadJsonTask extends AsyncTask<String, Void, String> {

        /**
         * Only the first URL passed to execute is fetched; the result string is handed to
         * onPostExecute on the UI thread.
         */
        @Override
        protected String doInBackground(String... params) {
            return readJsondata(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            // Stays empty if the parsed object lacks the expected keys before the exception path
            // takes over.
            String ghi = "";
            super.onPostExecute(result);
            try {
                Log.v("Activity", "onpostexe");
                // An empty result from a failed download cannot be parsed, so network errors and
                // non-200 replies also end in the dialog below.
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject != null) {
                    JSONObject jsonobject1 = jsonObject.getJSONObject("outputs");
                    // Reads outputs.solrad_annual as text; a missing key throws and goes to the
                    // same dialog.
                    ghi = jsonobject1.getString("solrad_annual");
                }
                tv_response.setText(ghi);

            } catch (Exception e) {
                // Any failure here is treated as a location the service cannot answer for.
                e.printStackTrace();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_roofarea.getWindowToken(), 0);
                AlertDialog.Builder location_alert = new AlertDialog.Builder(MyActivity.this);
                location_alert.setTitle("Invalid Location.");
                location_alert.setMessage("Please select Location from India.");
                // The dialog cannot be dismissed by back or an outside tap; its only button closes
                // this screen.
                location_alert.setCancelable(false);
                location_alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                location_alert.show();
            }
        }

        /**
         * Performs a blocking GET, so it must stay off the UI thread. It returns the body joined
         * without line breaks, or an empty string on a non-200 status.
         */
        private String readJsondata(String URL) {
            Log.v("Activity", "readjasondata()");
            StringBuilder sbuilder = new StringBuilder();
            HttpClient client = new DefaultHttpClient();
            HttpGet httpget = new HttpGet(URL);
            try {
                Log.v("Activity", "Http handling");
                HttpResponse response = client.execute(httpget);
                StatusLine statusline = response.getStatusLine();
                int statuscode = statusline.getStatusCode();
                // Only status 200 is read; other codes leave the builder empty.
                if (statuscode == 200) {
                    Log.v("Activity", "Started");
                    HttpEntity httpentity = response.getEntity();
                    InputStream content = httpentity.getContent();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(content));
                    String line;
                    // Lines are appended with no separator, which is harmless for JSON because
                    // line breaks there are only whitespace.
                    while ((line = reader.readLine()) != null) {
                        sbuilder.append(line);
                    }
                    Log.e("JSON RESPONSE", sbuilder.toString());
                } else {
                    Log.v("Activity", "======");
                    Log.e("JSON", "Failed to download file");
                }
            } catch (Exception e) {
                // Exceptions are swallowed; whatever was read before the failure is still
                // returned, possibly partial.
                e.printStackTrace();
            }
            // Runs on every path, since the catch above does not rethrow, releasing the client's
            // connections before returning.
            client.getConnectionManager().shutdown();
            return sbuilder.toString();
        }

    }


}
