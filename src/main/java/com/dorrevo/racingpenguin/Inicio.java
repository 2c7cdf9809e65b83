/*
 * Start-screen activity that locks landscape, drops the title bar, runs fullscreen with the screen
 * kept on, and then inflates the initial layout. Each of its three buttons gets its own listener
 * object, and each listener receives this activity. An analytics session opens in onStart and
 * closes in onStop.
 */
package com.dorrevo.racingpenguin;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.dorrevo.penguinfree2.R;

public class Inicio extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		// requestWindowFeature must come before setContentView below, or the platform throws, so
		// this ordering has to stay.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,    
	                          WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
	    		WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
		
		
		setContentView(R.layout.inicial);
		
		// The ids must exist in the inicial layout; findViewById would return null and the
		// setOnClickListener calls would throw otherwise.
		Button ico = (Button) findViewById(R.id.inicialplay);
		Button ico2 = (Button) findViewById(R.id.botaoneve);
		Button ico3 = (Button) findViewById(R.id.inicialshop);	
		
        ico.setOnClickListener(new InicioPaymentListener(this));     
        ico2.setOnClickListener(new InicioTela2Listener(this));  
        ico3.setOnClickListener(new InicioShopListener(this));  
        
       
	}
	
	@Override
	protected void onStart() {
	   super.onStart();
	   com.flurry.android.FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	
	@Override
	protected void onStop() {
	   super.onStop();
	   // Ending the session in onStop pairs with onStartSession in onStart, so each visible
	   // stretch of the activity counts as one session.
	   com.flurry.android.FlurryAgent.onEndSession(this);

	}

	
	
}
