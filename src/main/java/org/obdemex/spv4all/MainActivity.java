/*
 * Shows a map on which the user picks a point and passes it to MyActivity as Latitude and
 * Longitude extras. The point comes from a long press, from a typed place name geocoded over HTTP,
 * or from the device's last known location. The field mark is the shared state: a search result or
 * a long press sets it, a plain tap clears it, and the send button reads it to choose between
 * sending the marker and asking about the current location. The map is fetched lazily by setMap
 * from onStart and onResume, so code that uses gMap assumes one of those has already run.
 */
package org.obdemex.spv4all;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMap.OnMapClickListener;
import com.google.android.gms.maps.GoogleMap.OnMapLongClickListener;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends Activity{
	

	private static final String LOG = "MainActivity.java";

	/**
	 * Camera target used once, at zoom 4, when the map is first set up.
	 */
	private static final LatLng INDIA=new LatLng(21, 78);

	private Button send;

	private CustomEditText edt_search;
	/**
	 * Each single space splits the typed place, so two spaces in a row yield an empty word, which
	 * becomes an extra '+' in the query.
	 */
	String strSeparator=" ";

	private GoogleMap gMap;
	
	private UiSettings mapUiSettings;

	// 0 = normal map, 1 = satellite map
	private int flag=0;
	
	/**
	 * Kept so a map tap can show the add-search item again after the search field is hidden; set
	 * in onCreateOptionsMenu and again when the item is selected.
	 */
	MenuItem item;

	Geocoder geoCoder;

	private String locationProvider;

	/**
	 * Null means no point is chosen, which makes the send button offer the device location instead
	 * of a marker.
	 */
	private Marker mark;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Log.d(LOG,"inside onCreate()");
	
		edt_search=(CustomEditText)findViewById(R.id.edt_search);
		send=(Button) findViewById(R.id.send);
		
		// An "exit" extra of true closes the activity; onResume checks the same extra.
		Boolean bool = getIntent().getBooleanExtra("exit", false);
		Log.d("Bool",bool +"");
		if(bool)
		{
			finish();
		}
		
		edt_search.setOnEditorActionListener(new OnEditorActionListener() {	
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			
				// Accepts the search or done IME action, or a qualifying key event; once matched,
				// the event is consumed by returning true even if the text is empty.
				if (actionId == EditorInfo.IME_ACTION_SEARCH ||
						actionId == EditorInfo.IME_ACTION_DONE || (event != null && (event.getAction() == KeyEvent.ACTION_DOWN ||
						event.getKeyCode() == KeyEvent.KEYCODE_9 || event.getKeyCode() == KeyEvent.KEYCODE_ENTER))){

					String place=edt_search.getText().toString();
				// A hardware Enter arrives as a key-down and a key-up; only the key-down searches.
				if(!place.isEmpty() && (event == null || event.getAction() == KeyEvent.ACTION_DOWN))
				{
					if(isNetworkAvailable())
					{					 
						String search="";
					// Example: "New Delhi" splits into "New" and "Delhi", each is URI-encoded, and
					// the loop joins them as "New+Delhi", with no '+' after the last word.
					String [] search_elements = place.split(strSeparator);
			
					// Joins the words of the place with '+' for the query string
					for (int i=0;i<search_elements.length;i++){
						search=search+Uri.encode(search_elements[i].trim());
						if (i<search_elements.length-1){
							search=search+"+";
						}
					}
					// The request runs off the UI thread in MyTask, which moves the camera and
					// sets mark when the response arrives.
					String urlfeed = System.getProperty("geocode.url", "https://maps.googleapis.com/maps/api/geocode/json")+"?address="+search+"&sensor=true";
	
						new MyTask().execute(urlfeed);	
					
					}
					else{
						Toast.makeText(MainActivity.this, "-Internet Connection not Available-",Toast.LENGTH_LONG).show();
					}
					// The keyboard is hidden for any non-empty query, whether or not the network
					// check passed.
					InputMethodManager imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(edt_search.getWindowToken(), 0);
				}
				return true;
			}
			return false; 
		}});

	
		send.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				if(isNetworkAvailable()){
				// With no marker chosen, the user is asked whether to send the device location
				// instead.
				if(mark==null){
					AlertDialog.Builder adb=new AlertDialog.Builder(MainActivity.this);
					adb.setTitle("Google Map");
					adb.setMessage("Send your current location?");
					adb.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						
						private Double LATITUDE;
						private Double LONGITUDE;

						@Override
						public void onClick(DialogInterface dialog, int which) {
							
							LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
					        Criteria criteria = new Criteria();
					        // With enabledOnly false, getBestProvider may return a disabled
					        // provider, so the fix below can be null.
					        locationProvider = locationManager.getBestProvider(criteria, false);
					        // Only the cached last fix is read; no new location update is
					        // requested, so a device without a recent fix lands in the toast
					        // branch.
					        Location location = locationManager.getLastKnownLocation(locationProvider);

					        if (location != null) {
					            LATITUDE = location.getLatitude();
					            LONGITUDE = location.getLongitude();
					            
					            Intent i = new Intent(MainActivity.this,MyActivity.class);
								i.putExtra("Latitude",LATITUDE);
								i.putExtra("Longitude",LONGITUDE);
								startActivity(i);
								
					        } else {    
					        	Toast.makeText(MainActivity.this, "Your current location is temporarily not available.", Toast.LENGTH_SHORT).show();
					            Toast.makeText(MainActivity.this, "Please check your GPS settings.", Toast.LENGTH_SHORT).show();
					            Toast.makeText(MainActivity.this, "Long Click for selecting a position.", Toast.LENGTH_SHORT).show();
					            
					        }
							
						}
					});
					
					adb.setNegativeButton("No", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
							Toast.makeText(MainActivity.this, "Long Click for selecting a postion.", Toast.LENGTH_LONG).show();
							
							
						}
					});
					adb.show();
				}
				else{
								// A chosen marker is sent straight away, using its current
								// position, which includes any drag.
								Intent i = new Intent(MainActivity.this,MyActivity.class);
								i.putExtra("Latitude",mark.getPosition().latitude);
								i.putExtra("Longitude",mark.getPosition().longitude);
								startActivity(i);
				}
				}
				else{
					Toast.makeText(MainActivity.this, "-Internet Connection not Available-",Toast.LENGTH_LONG).show();

				}
			}

			
		});
	

	}
	
	
	
   /**
    * Geocodes a place name: onPreExecute shows a blocking dialog, doInBackground fetches the
    * response on a worker thread, and onPostExecute runs on the UI thread to place the result.
    */
   class MyTask extends AsyncTask <String,Void,String> {

	
	/**
	 * Created in onPreExecute and cancelled in onPostExecute, so each task owns its own dialog.
	 */
	ProgressDialog pDialog;
	
	protected void onPreExecute() {
		     super.onPreExecute();
		     pDialog = new ProgressDialog(MainActivity.this);
		     pDialog.setMessage("Loading...");
		     pDialog.setCancelable(false);
		     pDialog.show(); 
		   }

	@Override
	protected String doInBackground(String... params) {
		return readJsondata(params[0]);
	}
	
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		Double lon = new Double(0); 
		Double lat = new Double(0);
		
		// Dismissed before parsing so the dialog closes even when parsing throws.
		pDialog.cancel();
		try
		{
			Log.v("Activity", "onpostexe");
			JSONObject jsonObject = new JSONObject(result);
            if(jsonObject != null)
            {
           
			 // Reads results[0].geometry.location; an empty results array, or a body that is not
			 // JSON, throws here and reaches the alert below.
			 lon = ((JSONArray)jsonObject.get("results")).getJSONObject(0)
		     .getJSONObject("geometry").getJSONObject("location")
		     .getDouble("lng");

			  lat = ((JSONArray)jsonObject.get("results")).getJSONObject(0)
						     .getJSONObject("geometry").getJSONObject("location")
						     .getDouble("lat");
              // Removes any earlier marker so only the search result is shown.
              gMap.clear();
			 
              LatLng latlng=new LatLng(lat,lon);

		     // Zoom 12 frames the place more closely than the starting zoom of 4.
		     gMap.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(latlng, 12)));

		      mark = gMap.addMarker(new MarkerOptions()
	           .position(latlng).title(latlng.toString()));

	}
		}catch (Exception e) {
			e.printStackTrace();
			
			AlertDialog.Builder adb=new AlertDialog.Builder(MainActivity.this);
			adb.setTitle("Google Map");
			adb.setMessage("Please Provide a Proper Place");
			adb.setPositiveButton("Close", null);
			adb.show();
		}
		
		}

	/**
	 * Returns the response body as one string, or whatever was read before a failure; a non-200
	 * status returns the empty builder contents, which then fail to parse in onPostExecute.
	 */
	private String readJsondata(String URL)
	{
		Log.v("Activity", "readjasondata()");
		
		 StringBuilder sbuilder = new StringBuilder();
		 HttpClient client = new DefaultHttpClient();
		 HttpGet httpget = new HttpGet(URL);
		 
		try
		{
		Log.v("Activity", "Http handling");
		HttpResponse response = client.execute(httpget);
		StatusLine statusline = response.getStatusLine();
		int statuscode = statusline.getStatusCode();
		if(statuscode == 200)
		{
			Log.v("Activity", "Started");
			HttpEntity entity = response.getEntity();
			InputStream content = entity.getContent();
			BufferedReader reader = new BufferedReader(new InputStreamReader(content));
			String line;
			// Lines are appended without separators, which leaves JSON meaning unchanged.
			while((line = reader.readLine())!=null)
			{
				sbuilder.append(line);
				
			}
			Log.e("JSON RESPONSE",sbuilder.toString());
		}
		else
		{
			Log.v("Activity", "======");
			Log.e("JSON", "Failed to download file");
		}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		client.getConnectionManager().shutdown();
		return sbuilder.toString();
	}

		}
	
	
	@Override
	protected void onResume() {
		super.onResume();
	   Boolean bool = getIntent().getBooleanExtra("exit", false);	
		Log.d("Bool",bool +"");
		if(bool)
		{
			finish();
		}
		// setMap runs from both onStart and onResume, but it only initialises the map while gMap
		// is still null.
		setMap();
			if(!isNetworkAvailable()){
				Toast.makeText(MainActivity.this, "-Internet Connection not Available-",Toast.LENGTH_LONG).show();
			}
			else{
				Toast.makeText(MainActivity.this, "Long Click for selecting a position.",Toast.LENGTH_SHORT).show();	
				}
		}
	
	@Override
	protected void onStart() {
		super.onStart();
		setMap();
		if(!isNetworkAvailable()){
			Toast.makeText(MainActivity.this, "-Internet Connection not Available-",Toast.LENGTH_LONG).show();
		}
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		// Stored so a map tap can later make the item visible again.
		item=menu.findItem(R.id.action_add);
		
		return super.onCreateOptionsMenu(menu);
	}

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
	switch(item.getItemId()){
	
      case R.id.action_add:
    	  this.item=item;
    	  edt_search.setVisibility(View.VISIBLE);
    	  edt_search.requestFocus();
    	  // The item is hidden while the search field is shown and handed to edt_search.
    	  if(item.isVisible()){
    		  item.setVisible(false);
    		  edt_search.setOptionsItem(item);
    	  }
    	  
    	  InputMethodManager imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    
    	 imm.showSoftInput(edt_search,0);
    	  return true;
    	  
		case R.id.menu_overflow_item_satellite:
		{
			if(isNetworkAvailable()){
			   // flag toggles the map type: 0 switches to satellite and sets flag to 1 with a
			   // check mark, and 1 goes back to normal and 0.
			   if(flag==0) {
				  
				   gMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE); 
				   flag=1;
				   item.setChecked(true);
			      break;
			   }
				else {
					gMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
					flag=0;
					item.setChecked(false);
					break;
				}
			}
			else
				Toast.makeText(MainActivity.this, "-Internet Connection not Available-",Toast.LENGTH_LONG).show();
			
			break;
		}
		
		 }
	     // Every case except action_add falls through to the superclass result.
	     return super.onOptionsItemSelected(item);
	}
	private void setMap() {
		
		if(gMap==null){
			 // getMap can return null while the map is not ready; nothing is set up then, and a
			 // later onStart or onResume tries again.
			 gMap=((MapFragment)getFragmentManager().findFragmentById(R.id.map)).getMap();
	
		if(gMap!=null)
		{
			
			gMap.moveCamera(CameraUpdateFactory.newCameraPosition
					   (CameraPosition.fromLatLngZoom(INDIA, 4)));
	
			// Turns on the my-location layer; the button for it is enabled by
			// setMyLocationButtonEnabled below, after mapUiSettings is assigned.
			gMap.setMyLocationEnabled(true);
			mapUiSettings = gMap.getUiSettings();
			gMap.getUiSettings().setZoomControlsEnabled(true);
			setMyLocationButtonEnabled();
		
	     gMap.setOnMapLongClickListener(new OnMapLongClickListener() {
			
			@Override
			public void onMapLongClick(LatLng latlng) {
				if(isNetworkAvailable()){
					// Clearing first keeps at most one marker; mark is then replaced by the new
					// one.
					gMap.clear();
					 mark=null; 
					 
					 gMap.animateCamera(CameraUpdateFactory.newLatLng(latlng));

			     mark = gMap.addMarker(new MarkerOptions()
		           .position(latlng).title(latlng.toString()));
		         Toast.makeText(MainActivity.this, "Marker set",Toast.LENGTH_SHORT).show();
		         // A dragged marker keeps mark pointing at its new position, which the send button
		         // reads.
		         mark.setDraggable(true);
		         Toast.makeText(MainActivity.this, "Long Click on marker to Drag.",Toast.LENGTH_SHORT).show();

				}
				else{
					Toast.makeText(MainActivity.this, "-Internet Connection not Available-",Toast.LENGTH_LONG).show();
				}
		     
			}
		});
		
	    gMap.setOnMapClickListener(new OnMapClickListener() {
			
			@Override
			public void onMapClick(LatLng arg0) {
				// A plain tap removes the marker and clears mark, so the next send asks about the
				// current location.
				gMap.clear();
				
				 mark=null;
					InputMethodManager imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					// Only while the input method is active is the search field hidden and the
					// add-search item restored.
					if(imm.isActive()){
					imm.hideSoftInputFromWindow(edt_search.getWindowToken(), 0);
					edt_search.setVisibility(View.INVISIBLE);
					item.setVisible(true);
					}
					
			}
		});
		}
		else{
			// Reached while getMap still returns null; a later onStart or onResume tries again.
			Toast.makeText(MainActivity.this, "Map initializing...",Toast.LENGTH_SHORT).show();
		}
		}
	}
	
	private void setMyLocationButtonEnabled() {	
		
		mapUiSettings.setMyLocationButtonEnabled(true);
		
	}
	
	private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager 
              = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // True only when an active network exists and reports itself connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
}
}
