/*
 * Computes and shows output, savings, cost and payback figures for a system described by string
 * extras from the previous screen, then recomputes the cost and payback when the user picks a
 * different subsidy percentage. onCreate copies the extras into string fields, presets the spinner
 * and the subsidy multiplier from bt, and writes every derived figure into its EditText. The
 * spinner listener parses the same string fields again on each selection, so those fields are the
 * only state shared between onCreate and the listener. The exit button sends the user back to
 * MainActivity with an exit flag, and setinputpage and showlinstaller are View handlers that start
 * other screens.
 */
package org.obdemex.spv4all;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.text.DecimalFormat;

public class Systemoutput extends Activity {
    /**
     * Labels the spinner shows; the listener matches on these exact strings, so changing an entry
     * here without changing its branch leaves that choice with no effect.
     */
    private String[] array_spinner;
    /**
     * Category read from the extras that selects the preset subsidy; it is compared
     * case-insensitively.
     */
    public String bt;
    EditText edit_acs;
    EditText edit_capax;
    EditText edit_pao;
    EditText edit_payback;
    EditText edit_pcs;
    EditText edit_psc;
    EditText edit_subsidy;
    EditText edit_tisr;
    public String ghi;
    Spinner myspinner;
    public String pvtech;
    public String roofarea;
    public String sysize;
    public String systCost;
    public String eff;
    public String ecrate;
    /**
     * Multiplier applied to the full system cost, not the percentage itself; the unsubsidised
     * branch is taken only when this equals exactly 0.0.
     */
    public Double subsidy = Double.valueOf(0.0d);
    public Double Potential_Annual_Output;
    Button exit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.systemoutput);
        try {
            this.exit = (Button) findViewById(R.id.button2);
            Toast.makeText(this, "Please use back button to visit previous page(s).", Toast.LENGTH_LONG).show();
            // Always prints two decimals with optional integer digits and the default locale's
            // separator, so 2.403 gives "2.40" and 0.5 gives ".50".
            DecimalFormat df = new DecimalFormat("##.00");
            // A missing bundle, a missing key or text that is not a number throws here or at the
            // parses below, and control jumps to the catch.
            Bundle bundle = getIntent().getExtras();
            this.roofarea = bundle.getString("roofarea");
            this.systCost = bundle.getString("systCost");
            this.sysize = bundle.getString("sysize");
            this.eff = bundle.getString("eff");
            this.ecrate = bundle.getString("ecrate");
            this.ghi = bundle.getString("ghi");
            this.pvtech = bundle.getString("pvtech");
            this.bt = bundle.getString("bt");
            // Six entries where the index times ten is the percentage, which the preset indices
            // below rely on.
            this.array_spinner = new String[6];
            this.array_spinner[0] = "0 %";
            this.array_spinner[1] = "10 %";
            this.array_spinner[2] = "20 %";
            this.array_spinner[3] = "30 %";
            this.array_spinner[4] = "40 %";
            this.array_spinner[5] = "50 %";
            this.myspinner = (Spinner) findViewById(R.id.spinner1);
            ArrayAdapter aa = new ArrayAdapter(this, android.R.layout.simple_spinner_item, this.array_spinner);
            this.myspinner.setAdapter(aa);
            // The preset spinner index and the subsidy multiplier must agree, with multiplier = 1
            // - percentage. For example, RESIDENTIAL selects "50 %" at index 5 and multiplies by
            // 0.5, and INDUSTRIAL selects "20 %" and multiplies by 0.8. An empty bt keeps the
            // spinner at "0 %" and the subsidy at its initial 0, as for any other type.
            if (!this.bt.isEmpty()) {
                if (this.bt.equalsIgnoreCase("RESIDENTIAL")) {
                    this.myspinner.setSelection(5);
                    this.subsidy = Double.valueOf(0.5d);
                } else if (this.bt.equalsIgnoreCase("COMMERCIAL")) {
                    this.myspinner.setSelection(4);
                    this.subsidy = Double.valueOf(0.6d);
                } else if (this.bt.equalsIgnoreCase("INDUSTRIAL")) {
                    this.myspinner.setSelection(2);
                    this.subsidy = Double.valueOf(0.8d);
                } else if (this.bt.equalsIgnoreCase("INSTITUTIONAL")) {
                    this.myspinner.setSelection(3);
                    this.subsidy = Double.valueOf(0.7d);
                } else {
                    this.myspinner.setSelection(0);
                    this.subsidy = Double.valueOf(0.0d);
                }
            }
            this.edit_pao = (EditText) findViewById(R.id.edt_pao);
            // Potential output is sysize × ghi × eff × 0.01 × 300; with sysize 2, ghi 5 and eff 15
            // that is 450, shown as "450.00".
            this.edit_pao.setText(String.valueOf(df.format(Double.parseDouble(this.sysize) * Double.parseDouble(this.ghi) * Double.parseDouble(this.eff) * 0.01d * 300.0d)));
            this.edit_tisr = (EditText) findViewById(R.id.edt_tisr);
            this.edit_tisr.setText(String.valueOf(df.format(Double.parseDouble(this.ghi))));
            this.edit_pcs = (EditText) findViewById(R.id.edt_pcs);
            // Same product as the output figure times ecrate; with ecrate 6 this is 450 × 6 =
            // 2700.
            this.edit_pcs.setText(String.valueOf(df.format(Double.parseDouble(this.sysize) * Double.parseDouble(this.ghi) * Double.parseDouble(this.eff) * 0.01d * 300.0d * Double.parseDouble(this.ecrate))));
            this.edit_acs = (EditText) findViewById(R.id.edt_acs);
            // The previous product scaled by 0.001 and 0.89: 2700 × 0.001 × 0.89 = 2.403, shown as
            // "2.40".
            this.edit_acs.setText(String.valueOf(df.format(Double.parseDouble(this.sysize) * Double.parseDouble(this.ghi) * Double.parseDouble(this.eff) * 0.01d * 300.0d * Double.parseDouble(this.ecrate) * 0.001d * 0.89d)));
            this.edit_psc = (EditText) findViewById(R.id.edt_psc);
            // Full system cost is sysize × systCost × 1000; with systCost 70 this is 140000.00,
            // and it is the same base the capex figure is reduced from.
            this.edit_psc.setText(String.valueOf(df.format(Double.parseDouble(this.sysize) * Double.parseDouble(this.systCost) * 1000.0d)));
            this.edit_capax = (EditText) findViewById(R.id.edt_capax);
            this.edit_payback = (EditText) findViewById(R.id.edt_payback);
            // Double.equals compares exact values, so only a subsidy left at 0.0 takes this
            // branch.
            if (this.subsidy.equals(Double.valueOf(0.0d))) {
                this.edit_capax.setText(String.valueOf(df.format(Double.parseDouble(this.sysize) * Double.parseDouble(this.systCost) * 1000.0d)));
                // Payback is the full cost divided by the ecrate product: 140000 / 2700 = 51.85; a
                // zero in sysize, ghi, eff or ecrate makes the divisor zero and the result
                // infinity or NaN rather than an exception.
                this.edit_payback.setText(String.valueOf(df.format((Double.parseDouble(this.sysize) * Double.parseDouble(this.systCost) * 1000.0d) / ((((Double.parseDouble(this.sysize) * Double.parseDouble(this.ghi)) * Double.parseDouble(this.eff)) * 0.01d) * 300.0d * Double.parseDouble(this.ecrate)))));
            } else {
                // For RESIDENTIAL the multiplier is 0.5, so capex is 140000 × 0.5 = 70000 and
                // payback is 70000 / 2700 = 25.93.
                this.edit_capax.setText(String.valueOf(df.format(Double.parseDouble(this.sysize) * Double.parseDouble(this.systCost) * 1000.0d * this.subsidy.doubleValue())));
                this.edit_payback.setText(String.valueOf(df.format(((Double.parseDouble(this.sysize) * Double.parseDouble(this.systCost)) * 1000.0d) * this.subsidy.doubleValue() / (((Double.parseDouble(this.sysize) * Double.parseDouble(this.ghi)) * Double.parseDouble(this.eff)) * 0.01d * 300.0d * Double.parseDouble(this.ecrate)))));
            }
            // Attached after the initial figures are written; each selection recomputes capex and
            // payback from the string fields and the chosen label, and does not change the subsidy
            // field.
            this.myspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View v, int position, long arg3) {
                    DecimalFormat df2 = new DecimalFormat("##.00");
                    // Every branch scales the full cost by 1 minus the chosen percentage, so "0 %"
                    // uses the cost unchanged and "50 %" uses half.
                    if (Systemoutput.this.array_spinner[position].equalsIgnoreCase("0 %")) {
                        Systemoutput.this.edit_capax.setText(String.valueOf(df2.format(Double.parseDouble(Systemoutput.this.sysize) * Double.parseDouble(Systemoutput.this.systCost) * 1000.0d)));
                        Systemoutput.this.edit_payback.setText(String.valueOf(df2.format((Double.parseDouble(Systemoutput.this.sysize) * Double.parseDouble(Systemoutput.this.systCost) * 1000.0d) / ((((Double.parseDouble(Systemoutput.this.sysize) * Double.parseDouble(Systemoutput.this.ghi)) * Double.parseDouble(Systemoutput.this.eff)) * 0.01d) * 300.0d * Double.parseDouble(Systemoutput.this.ecrate)))));
                        // Each matched branch returns so no later label test runs.
                        return;
                    }
                    if (Systemoutput.this.array_spinner[position].equalsIgnoreCase("10 %")) {
                        Systemoutput.this.edit_capax.setText(String.valueOf(df2.format((Double.parseDouble(Systemoutput.this.sysize) * Double.parseDouble(Systemoutput.this.systCost) * 1000.0d) * 0.9d)));
                        Systemoutput.this.edit_payback.setText(String.valueOf(df2.format((Double.parseDouble(Systemoutput.this.sysize) * Double.parseDouble(Systemoutput.this.systCost) * 1000.0d) * 0.9d / (((Double.parseDouble(Systemoutput.this.sysize) * Double.parseDouble(Systemoutput.this.ghi)) * Double.parseDouble(Systemoutput.this.eff)) * 0.01d * 300.0d * Double.parseDouble(Systemoutput.this.ecrate)))));
                        return;
                    }
                    if (Systemoutput.this.array_spinner[position].equalsIgnoreCase("20 %")) {
                        Systemoutput.this.edit_capax.setText(String.valueOf(df2.format((Double.parseDouble(Systemoutput.this.sysize) * Double.parseDouble(Systemoutput.this.systCost) * 1000.0d) * 0.8d)));
                        Systemoutput.this.edit_payback.setText(String.valueOf(df2.format((Double.parseDouble(Systemoutput.this.sysize) * Double.parseDouble(Systemoutput.this.systCost) * 1000.0d) * 0.8d / (((Double.parseDouble(Systemoutput.this.sysize) * Double.parseDouble(Systemoutput.this.ghi)) * Double.parseDouble(Systemoutput.this.eff)) * 0.01d * 300.0d * Double.parseDouble(Systemoutput.this.ecrate)))));
                        return;
                    }
                    if (Systemoutput.this.array_spinner[position].equalsIgnoreCase("30 %")) {
                        Systemoutput.this.edit_capax.setText(String.valueOf(df2.format((Double.parseDouble(Systemoutput.this.sysize) * Double.parseDouble(Systemoutput.this.systCost) * 1000.0d) * 0.7d)));
                        Systemoutput.this.edit_payback.setText(String.valueOf(df2.format((Double.parseDouble(Systemoutput.this.sysize) * Double.parseDouble(Systemoutput.this.systCost) * 1000.0d) * 0.7d / (((Double.parseDouble(Systemoutput.this.sysize) * Double.parseDouble(Systemoutput.this.ghi)) * Double.parseDouble(Systemoutput.this.eff)) * 0.01d * 300.0d * Double.parseDouble(Systemoutput.this.ecrate)))));
                        return;
                    }
                    if (Systemoutput.this.array_spinner[position].equalsIgnoreCase("40 %")) {
                        Systemoutput.this.edit_capax.setText(String.valueOf(df2.format((Double.parseDouble(Systemoutput.this.sysize) * Double.parseDouble(Systemoutput.this.systCost) * 1000.0d) * 0.6d)));
                        Systemoutput.this.edit_payback.setText(String.valueOf(df2.format((Double.parseDouble(Systemoutput.this.sysize) * Double.parseDouble(Systemoutput.this.systCost) * 1000.0d) * 0.6d / (((Double.parseDouble(Systemoutput.this.sysize) * Double.parseDouble(Systemoutput.this.ghi)) * Double.parseDouble(Systemoutput.this.eff)) * 0.01d * 300.0d * Double.parseDouble(Systemoutput.this.ecrate)))));
                    } else if (Systemoutput.this.array_spinner[position].equalsIgnoreCase("50 %")) {
                        Systemoutput.this.edit_capax.setText(String.valueOf(df2.format((Double.parseDouble(Systemoutput.this.sysize) * Double.parseDouble(Systemoutput.this.systCost) * 1000.0d) * 0.5d)));
                        Systemoutput.this.edit_payback.setText(String.valueOf(df2.format((Double.parseDouble(Systemoutput.this.sysize) * Double.parseDouble(Systemoutput.this.systCost) * 1000.0d) * 0.5d / (((Double.parseDouble(Systemoutput.this.sysize) * Double.parseDouble(Systemoutput.this.ghi)) * Double.parseDouble(Systemoutput.this.eff)) * 0.01d * 300.0d * Double.parseDouble(Systemoutput.this.ecrate)))));
                    }
                }

                // Leaves the figures already shown unchanged.
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } catch (Exception e) {
            // Any failure stops the rest of the setup: figures written before it stay, later
            // fields keep their layout text and the spinner listener is never attached.
            e.printStackTrace();
        }
        // Set up outside the try so the exit button is wired even when the calculations fail,
        // provided the button lookup itself succeeded.
        this.exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                AlertDialog.Builder aalert = new AlertDialog.Builder(Systemoutput.this);
                aalert.setTitle("Do you want to exit?");
                aalert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // clear the activity stack back to MainActivity, which handles the exit flag
                        Intent i = new Intent(Systemoutput.this, MainActivity.class);
                        // With CLEAR_TOP, if MainActivity is already in the task, the activities
                        // above it are removed and it receives this intent.
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.putExtra("exit", true);
                        Systemoutput.this.startActivity(i);
                        // Finishing here keeps this screen from staying behind after the jump to
                        // MainActivity.
                        Systemoutput.this.finish();
                    }
                });
                aalert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only dismisses the dialog; the screen and its figures are left as they
                        // were.
                        dialog.cancel();
                    }
                });
                aalert.show();
            }
        });
    }

    public void setinputpage(View v) {
        // Opens the input screen and finishes this one, so back from there will not return to
        // these results.
        Intent sysInputIntent = new Intent(this, MyActivity.class);
        startActivity(sysInputIntent);
        finish();
    }

    public void showlinstaller(View v) {
        // Hands the address to whichever app handles ACTION_VIEW; if none is installed
        // startActivity throws ActivityNotFoundException, which this method does not catch.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://mnre.gov.in/file-manager/UserFiles/list_channelpartners_sp_jnnsm.pdf"));
        startActivity(browserIntent);
    }
}
