/*
 * Shows a splash layout, then after a fixed delay checks a stored "accepted" flag in private
 * preferences. If the flag is set, it opens MainActivity and closes itself. If not, it shows a
 * disclaimer dialog: pressing its accept button stores the flag and opens MainActivity, while
 * cancelling closes the app screen without storing anything. The pending delayed check is removed
 * in onDestroy.
 */
package org.obdemex.spv4all;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import org.obdemex.spv4all.textutils.TextViewEx;

/**
 * This is splash screen Activity
 * 
 */
public class splashscreen extends Activity {

	/**
	 * Name of the private preferences file that holds the boolean "accepted" key, read on each
	 * launch and written when the user accepts.
	 */
	public static final String PREFS_NAME = "disclaimer";

	/** Holds the pending disclaimer check, so that onDestroy can drop it. */
	private final Handler handler = new Handler();
	
	@Override		  
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashscreen);
		
		getActionBar().hide();
		try {
			// The check runs on the main thread after SPLASH_TIME_OUT milliseconds, so it can
			// touch views and show dialogs directly.
			handler.postDelayed(new Runnable()
			{
				@Override
				public void run() {
					// This method will be executed once the timer is over		            								
												
						boolean accepted = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getBoolean("accepted", false);
							
						Log.d("splashscreen"," : "+accepted);
						/* if the disclaimer was already accepted start the main Activity, otherwise show the disclaimer */
						if(accepted)
						{     
							/*  Start Activity MainActivity */
							Intent i = new Intent(splashscreen.this,MainActivity.class);
							startActivity(i);
							// Finishing removes the splash from the back stack, so pressing back
							// in MainActivity does not return here.
							finish();
							Log.d("splashscreen"," : "+accepted);
						}
						else
						{
							// The inflated view is both the dialog's content and the place where
							// the text view and accept button are looked up.
							final View accept = View.inflate(splashscreen.this,R.layout.disclaimer,null);
							AlertDialog.Builder disclaimer = new AlertDialog.Builder(splashscreen.this);
							disclaimer.setView(accept); 															
							
							TextViewEx dis_text = (TextViewEx)accept.findViewById(R.id.textView2_dis);
							dis_text.setText("The views expressed and analysis put-forth in the SPV4ALL mobile application does not necessarily reflect views of the concerned authority(s). SPV4ALL mobile application is no substitute to an on-site assessment performed by a certified professional. SPV4ALL mobile application is a remote evaluation tool, based on topographical surveys, information models, and simulation methodologies, and results may be unavailable or, inaccurate due to issues including, but not limited to, partial sample obsolescence, excess of vegetation or, non-modeled obstructions, incomplete or, corrupted databases, incomplete or, corrupted GIS layers, undetectable partial obstructions based on survey resolution, and force majeure. Hence, the concerned agency(s) does not guarantee the accuracy of any data included in this publication and product nor, does it accept any responsibility for the consequences of its use. SPV4ALL mobile application can be best viewed in any portable mobile devices having the specific resolution with Google Android operating system. The solar resource data-sets used in the mobile application through secured web-service or, API are developed by the National Renewable Energy Laboratory (NREL), which is operated by the Alliance for Sustainable Energy, LLC for the U.S. Department of Energy (DOE).");
							// Cancelling, for example with back, finishes without writing the
							// flag, so the disclaimer appears again on the next launch.
							disclaimer.setOnCancelListener(new DialogInterface.OnCancelListener() {
								
								@Override
								public void onCancel(DialogInterface arg0) {
									finish();									
								}
							});							
							// show() returns the dialog so the accept handler can dismiss it.
							final AlertDialog shown = disclaimer.show();
							Button acp_btn =(Button)accept.findViewById(R.id.acpt);
							acp_btn.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View arg0) {
									// commit writes synchronously, so the flag is stored before
									// MainActivity starts.
									SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
							        SharedPreferences.Editor editor = settings.edit();
							        editor.putBoolean("accepted", true);
							        
							        // Commit the edits!
							        editor.commit();
									Intent i = new Intent(splashscreen.this,MainActivity.class);
									startActivity(i);
									// The dialog is dismissed before finishing, so its window does
									// not outlive the activity.
									shown.dismiss();
									finish();									
								}
							});
						}
				}
			}, SPLASH_TIME_OUT);
			
		} catch (Exception e) {			
			// Only the posting is inside this try; the delayed run executes later, outside it.
			e.printStackTrace();
		}
		
	}

	@Override
	protected void onDestroy() {
		// A splash screen left before the delay ends starts nothing and shows no dialog.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	/** Splash screen timeout value */
	private static int SPLASH_TIME_OUT = 4000;
		
		
}
