/*
 * Game activity that hosts the OpenGL view, keeps progress in small serialized files in
 * app-private storage, manages four sound players and picks in-app offer dialogs. onCreate reads
 * the spent-fish count and the neve and rate values, creates the sounds, sizes the panels from the
 * screen and adds a GameSurfaceView to the layout. onPause releases the four players and writes
 * purchases and fishSpent, and onResume recreates the players and reads both values back. Many
 * fields are static, so their values are shared at class level and outlive one activity instance.
 */
package com.dorrevo.racingpenguin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrevo.penguinfree2.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class Jogo extends Activity {

	/**
	 * Set by checkOffers to a value from 0 to 5; these are the same indexes that getOfferName
	 * turns into product names.
	 */
	static int offerIndex = 0;
	/**
	 * For indexes 0 to 2, 0 means not yet bought (see pickOffer). onResume replaces the whole
	 * array with the saved one, so after that its length comes from the file.
	 */
	static int[] purchases = {0,0,0,0,0,0,1,1,1};
	
	// Per world, per level: three time thresholds
	static float[][][] starTimes = {{{45000.0F, 25000.0F, 17200.0F}, {40000.0F, 25000.0F, 17200.0F},
            {30000.0F, 19000.0F, 13000.0F}, {65000.0F, 34000.0F, 25000.0F}, {47000.0F, 32000.0F, 25000.0F},
            {30000.0F, 20000.0F, 13500.0F}, {61000.0F, 47000.0F, 34000.0F}, {58000.0F, 49000.0F, 41500.0F}},
            {{50000.0F, 36000.0F, 31000.0F}, {38000.0F, 27000.0F, 24000.0F}, {46000.0F, 35000.0F, 31000.0F},
            {44000.0F, 36000.0F, 33500.0F}, {25000.0F, 16500.0F, 14800.0F}, {43000.0F, 33000.0F, 26500.0F},
            {42000.0F, 32000.0F, 26200.0F}, {33000.0F, 26700.0F, 22400.0F}},
            {{29000.0F, 22000.0F, 17700.0F}, {35000.0F, 30000.0F, 25800.0F}, {36000.0F, 30000.0F, 25200.0F},
            {20000.0F, 16000.0F, 13000.0F}, {20000.0F, 16000.0F, 13400.0F}, {40000.0F, 32000.0F, 26000.0F},
            {30000.0F, 25000.0F, 20600.0F}, {29000.0F, 25000.0F, 21000.0F}},
            {{23000.0F, 18000.0F, 13500.0F}, {30000.0F, 25000.0F, 20800.0F}, {26000.0F, 22000.0F, 18000.0F},
            {44000.0F, 42000.0F, 39000.0F}, {24000.0F, 22000.0F, 20000.0F}, {28200.0F, 25000.0F, 22000.0F},
            {40500.0F, 38000.0F, 34300.0F}, {58000.0F, 54000.0F, 50000.0F}}};
	
    /**
     * These two players are static, so they can outlive an instance; onPause releases and nulls
     * them, and creation happens only when they are null.
     */
    static MediaPlayer slideSound;
    static MediaPlayer peixeSound;
    
    MediaPlayer winSound;
    MediaPlayer mundoSound;
    
    boolean gameOver = false;
    int starsEarned;
    static int fishSpent = 0;
	int rate = 0;
	
	int totalAttempts = 0;
    int threeStarLevelFound = 0;   
    
    static GLSurfaceView gameView;
	public static int fingerDown = 0;
	static boolean started;
    /**
     * Placeholder sizes; onCreate replaces them with fractions of the screen size.
     */
    float panelWidth = 550.0f;
    float panelHeight = 120.0f;
    
    static long elapsedTime;
    static long lastTime;
    /**
     * Wall-clock milliseconds, stamped in onCreate.
     */
    static long startTime;
    Context context;
    
	static int[] levelScores = new int[6];
    
    static ViewStub stub;
    static float scale = 1.0f;
    
    static float screenWidth = 1.0f;
    static float screenHeight = 1.0f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	
    	// started is static, so it is cleared here to stop a value left from an earlier instance
    	// carrying over.
    	context = this;
    	started = false;
        
        FileInputStream in;
        ObjectInputStream objectIn;
        	       
        // The file holds one serialized Integer. If the file is missing or unreadable, fishSpent
        // keeps its current static value, which is 0 only in a fresh process.
        try {            	      	    		    	
			in = openFileInput("peixegasto.txt");
			objectIn = new ObjectInputStream(in);			
			fishSpent = (Integer)objectIn.readObject();
			objectIn.close();
		} catch (FileNotFoundException e) {			
			e.printStackTrace();
		} catch (StreamCorruptedException e) {			
			e.printStackTrace();
		} catch (IOException e) {			
			e.printStackTrace();
		} catch (ClassNotFoundException e) {			
			e.printStackTrace();
		}
		
		
		// neve stays 0 if its file is missing; 0 turns the renderer's particles off, 1 sets 200,
		// and any other value leaves particleCount as it was.
		int neve = 0;

        try {			
			in = openFileInput("neve.txt");
			objectIn = new ObjectInputStream(in);				

			neve = (Integer)objectIn.readObject();
			objectIn.close();
			
		} catch (FileNotFoundException e) {			
			e.printStackTrace();
		} catch (StreamCorruptedException e) {			
			e.printStackTrace();
		} catch (IOException e) {			
			e.printStackTrace();
		} catch (ClassNotFoundException e) {			
			e.printStackTrace();
		}
		
		if (neve == 0)
			RacingRenderer.particleCount = 0;
		else if (neve == 1) 
			RacingRenderer.particleCount = 200;
		
        
        // rate keeps its default of 0 when the file is absent or unreadable.
        try {			
			in = openFileInput("rate.txt");
			objectIn = new ObjectInputStream(in);				

			rate = (Integer)objectIn.readObject();
			objectIn.close();
			
		} catch (FileNotFoundException e) {			
			e.printStackTrace();
		} catch (StreamCorruptedException e) {			
			e.printStackTrace();
		} catch (IOException e) {			
			e.printStackTrace();
		} catch (ClassNotFoundException e) {			
			e.printStackTrace();
		}
        
        
        
        
        // winSound and mundoSound are instance fields, so they start null on every new instance.
        // MediaPlayer.create returns null on failure, which is why start is guarded.
        if (winSound == null) {                                                                  		
    		winSound = MediaPlayer.create(this, R.raw.win2);
        }
        
		if (mundoSound == null) {   
			mundoSound = MediaPlayer.create(this, R.raw.mundo1);
			if (mundoSound != null)
				mundoSound.start();
				
		}	
		
		// The static players may still hold a player from an earlier instance, so a new one is
		// created only when the field is null.
		if (slideSound == null) {   						
			slideSound = MediaPlayer.create(this, R.raw.slide1);
	    }
		
		if (peixeSound == null) {   						
			peixeSound = MediaPlayer.create(this, R.raw.peixe);
	    }      
        
        // super.onCreate runs after the file reads and sound setup. requestWindowFeature still
        // precedes setContentView, as the platform requires.
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,    
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
        		WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);                       

        startTime = System.currentTimeMillis();                         
        
        // gameView is static, so onPause, onResume and the touch listener all reach the view built
        // by the latest onCreate.
        gameView = new GameSurfaceView(this, this);
        
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        
        // Example: on a 1280 by 720 landscape display the panel becomes 4*1280/5 = 1024 wide and
        // 720/3 = 240 high.
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        panelHeight = screenHeight/3.0f;
        panelWidth = 4.0f*screenWidth/5.0f;

        setContentView(R.layout.jogo);                      
        
        // The view is added only after setContentView, because before that findViewById would
        // return null.
        LinearLayout l = (LinearLayout) findViewById(R.id.lay);
        l.addView(gameView);
        
        
        
        stub = (ViewStub) findViewById(R.id.stub1);
        
        
        gameView.setOnTouchListener(new GameTouchListener(this));    
        
    }

    @Override
    protected void onPause() {           
    	super.onPause();
    	// Pauses the GL view's rendering thread along with the activity.
    	gameView.onPause();    	    	
    	
    	// Each player is released and then set to null, so the null checks in onResume rebuild it;
    	// a released player that was not nulled would be skipped and never rebuilt.
    	if (mundoSound != null)
    		mundoSound.release();         	
    	
    	mundoSound = null;
    	
    	if (winSound != null)
    		winSound.release();         	
    	
    	winSound = null;
    	
    	if (slideSound != null)
    		slideSound.release();         	
    	
    	slideSound = null;
    	
    	if (peixeSound != null)
    		peixeSound.release();         	
    	
    	peixeSound = null;    	
       
    	FileOutputStream fos; 
    	
    	// purchases is written as a serialized int array, which is the same form onResume casts
    	// back with (int[]).
    	try {
			fos = openFileOutput("arquivodecompras.txt", MODE_PRIVATE);
			ObjectOutputStream out = new ObjectOutputStream(fos); 
			out.writeObject(purchases);  		      
		    out.flush(); 
		    out.close(); 
		} catch (IOException e) { 
			e.printStackTrace(); 
	    } 
	    
	    try {
			// fishSpent is autoboxed to an Integer here, matching the (Integer) cast used when
			// reading it back.
			fos = openFileOutput("peixegasto.txt", MODE_PRIVATE);
			ObjectOutputStream out = new ObjectOutputStream(fos); 
			out.writeObject(fishSpent);  		      
		    out.flush(); 
		    out.close(); 
		} catch (IOException e) { 
			e.printStackTrace(); 
	    } 
	    
    } 
    
    @Override
    protected void onResume() {
    	super.onResume();
    	// Resumes GL rendering that was paused in onPause.
    	gameView.onResume(); 
    	// fingerDown returns to zero on every resume.
    	fingerDown = 0;
        
    	if (peixeSound == null)
    		peixeSound = MediaPlayer.create(this, R.raw.peixe);
    	
    	if (slideSound == null)
    		slideSound = MediaPlayer.create(this, R.raw.slide1);
    	
    	if (winSound == null)
    		winSound = MediaPlayer.create(this, R.raw.win2);
    	
    	// The freshly created player starts mundo1 from the beginning on every resume.
    	if (mundoSound == null) {
    		mundoSound = MediaPlayer.create(this, R.raw.mundo1);
			if (mundoSound != null)
				mundoSound.start();
    	}
    	
    	
    	FileInputStream in;
        ObjectInputStream objectIn;
        
        // On success the saved array replaces purchases. On any failure the earlier array stays,
        // which on a first run means the static defaults.
        try {            	      
			in = openFileInput("arquivodecompras.txt");
			objectIn = new ObjectInputStream(in);		
			
			purchases = (int[])objectIn.readObject();
			objectIn.close();
			
			
		} catch (FileNotFoundException e) {			
			e.printStackTrace();
		} catch (StreamCorruptedException e) {			
			e.printStackTrace();
		} catch (IOException e) {			
			e.printStackTrace();
		} catch (ClassNotFoundException e) {			
			e.printStackTrace();
		}
        
        // Reading fishSpent again here restores the value that onPause wrote.
        try {            	      	    		    	
			in = openFileInput("peixegasto.txt");
			objectIn = new ObjectInputStream(in);			
			fishSpent = (Integer)objectIn.readObject();
			objectIn.close();
		} catch (FileNotFoundException e) {			
			e.printStackTrace();
		} catch (StreamCorruptedException e) {			
			e.printStackTrace();
		} catch (IOException e) {			
			e.printStackTrace();
		} catch (ClassNotFoundException e) {			
			e.printStackTrace();
		}
        	
    }
    
    @Override
	protected void onStart() {
	   super.onStart();
	   // Same analytics session pairing as in the start screen.
	   com.flurry.android.FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	protected void onStop() {
	   super.onStop();
	   com.flurry.android.FlurryAgent.onEndSession(this);
	}
    
    
    /**
     * Loads a five-slot counter array from offerproduct.txt, with all zeros if absent, updates it,
     * picks at most one offer, shows it and saves the array back. Slot 0 counts calls, slot 3 is a
     * second counter, slot 1 is reset, slot 2 is the rotation cursor and slot 4 marks that the
     * fish offer fired. Only the dialog uses the passed Context; the file I/O uses this activity.
     */
    final void checkOffers(Context context) {
    	int [] offerproduct = {0,0,0,0,0};
    	Boolean showDialog = false;    	    	
    	
        FileInputStream in;
        ObjectInputStream objectIn;
    	
      	try {            	      	    		    	
  			in = openFileInput("offerproduct.txt");
  			objectIn = new ObjectInputStream(in);			
  			offerproduct = (int [])objectIn.readObject();
  			objectIn.close();
  			
  		} catch (FileNotFoundException e) {			
  			e.printStackTrace();
  		} catch (StreamCorruptedException e) {			
  			e.printStackTrace();
  		} catch (IOException e) {			
  			e.printStackTrace();
  		} catch (ClassNotFoundException e) {			
  			e.printStackTrace();
  		}    	
        
    	// On a first run the defaults become {1,0,0,1,0}.
    	offerproduct[0]++;
    	offerproduct[3]++;
    	offerproduct[1] = 0;
    	
    	// Branches are tested in order and only the first match is shown: the fifth call offers
    	// index 1 and the eleventh offers index 0, each only if still unbought.
    	if ((offerproduct[0] == 5) && (purchases[1] == 0)) {
    		showDialog = true;
    		offerIndex = 1;
    	} else if ((offerproduct[0] == 11) && (purchases[0] == 0)) {
    		showDialog = true;
    		offerIndex = 0;
    	} else if  (((purchases[3] - fishSpent + 3 == 0) && (offerproduct[4] == 0))) {
    		showDialog = true;
    		offerIndex = 4;
    		offerproduct[4] = 1;
    		if (fishSpent == 3)
    			offerIndex = 3;
    	} else if ((offerproduct[0] == 22) && (purchases[2] == 0)) {
    		showDialog = true;
    		offerIndex = 2;
    	} else if ((offerproduct[3] == -7) || ((offerproduct[0]%33 == 0)) || (offerproduct[3] == 0)) {
    		// Rotate through the unlock offers, falling back to the 50 fish offer
    		showDialog = true;
    		// Up to three pickOffer calls advance the cursor. For example, with cursor 2 and
    		// purchases[2] at 0, index 2 comes back on the first try. If indexes 0 to 2 are all
    		// bought, every call returns 4, the cursor advances by 3 and the offer becomes 5.
    		offerIndex = pickOffer(offerproduct[2]);
    		offerproduct[2]++;
    		
    		if (offerIndex == 4) {
    			offerIndex = pickOffer(offerproduct[2]);
    			offerproduct[2]++;
    			
    			if (offerIndex == 4) {
    				offerIndex = pickOffer(offerproduct[2]);
        			offerproduct[2]++;
                    
        			if (offerIndex == 4) 
        				offerIndex = 5;
    			}    			
    		}
    	}    	   
    	
    	if (showDialog) {
    		String text;
    		String title;
    		// The title and text are chosen from the same offerIndex values that getOfferName maps
    		// to names.
    		if (offerIndex == 0) {
    			title = "Unlock Kids Mode!";
    			text = "Get rid of the bear and make flying easier!";
    		} else if (offerIndex == 1) {
    			title = "Unlock Super Penguin!";
    			text = "Do you want to fly higher faster and have more control?";
    		} else if (offerIndex == 2) {	    			    		
    			title = "Unlock Penguinette!";
    			text = "Control Penguin Girl";    		
    		} else
    		if (offerIndex == 3) {	  
    			title = "You ran out of fish!";
    			text = "Seems like you could use some fishes to give your penguin 3 super boosts whenerver you need.";    		
    		} else
    			if (offerIndex == 4) {	  
        			title = "Get Some Fishes!";
        			text = "Seems like you could use some fishes to give your penguin 15 super boosts whenerver you need.";    		
        		} else 
        			if (offerIndex == 5) {	 
            			title = "Get 50 Super Fish!";
            			text = "Seems like you could use some fishes to give your penguin 50 super boosts whenerver you need.";    		
            		} else {
                		title = "hi";
                		text = "hi";    		
                	}		      	         
    		
    		
    		// Because setCancelable(false) is set, the back key cannot dismiss the dialog; the
    		// user has to press one of the two buttons, and both listeners receive this activity.
    		AlertDialog.Builder builder = new AlertDialog.Builder(context);
    		builder.setTitle(title)
    		.setMessage(text)
    		.setCancelable(false)
    		.setPositiveButton("Get it!",
                       new OpenShopClickListener(this))
    		.setNegativeButton("No Thanks",
                       new CancelDialogClickListener(this));
    		
    		AlertDialog alert = builder.create();
    		alert.show();
    		
    		showDialog = false;
    	}	    	
    	
    	
        // show() does not block, so the counters are saved right away, even when no offer fired,
        // and they carry across launches.
        FileOutputStream fos; 
        
        try {
      		fos = openFileOutput("offerproduct.txt", MODE_PRIVATE);
      		ObjectOutputStream out = new ObjectOutputStream(fos); 
      	    out.writeObject(offerproduct);  		      
      	    out.flush(); 
      	    out.close();
      	} catch (IOException e) { 
      		e.printStackTrace(); 
      	}  
    }       
    
   
    
    /**
     * Reduces the cursor with i % 3 to an index from 0 to 2. It returns that index if purchases
     * marks it unbought, and returns 4 otherwise. For example, i = 7 gives 1, and the result is 1
     * only if purchases[1] is 0.
     */
    private static int pickOffer(int i) {   
    	i = i%3;
    	if (Jogo.purchases[i] == 0) {				    	
	    	return i;	    	
    	} else    		
    		return 4;    	
    }
    
    /**
     * Builds a plain Dialog whose vertical layout holds a prompt and two buttons. The yes listener
     * receives the level, the context and the dialog, while the no listener receives only the
     * dialog. Because the method is static, it needs only a Context and no Jogo instance.
     */
    public static void showWinDialog(Context context, int level) {    	
    	
    	Dialog dialog = new Dialog(context);
    	
		dialog.setTitle("Congratulations! You won 3 stars!");
		LinearLayout ll = new LinearLayout(context);
		ll.setOrientation(LinearLayout.VERTICAL);
		
		TextView tv = new TextView(context);
		tv.setText("Love the Penguin? Give it 5 stars for FREE updates!");
		// TextView.setWidth takes pixels, so the prompt is 300 pixels wide whatever the screen
		// density.
		tv.setWidth(300);
		tv.setPadding(4, 0, 4, 10);
		ll.addView(tv);
		
		Button yes = new Button(context);
		yes.setText("Yes, sure!");
		yes.setOnClickListener(new RateGameClickListener(level, context, dialog));
		ll.addView(yes);
		
		Button no = new Button(context);
		no.setText("No, thanks");
		no.setOnClickListener(new DismissDialogClickListener(dialog));
		ll.addView(no);
		
		dialog.setContentView(ll);
		
		dialog.show();   	
		
	
    }
      
    /**
     * Maps offer indexes 0 to 5 to product name strings. Any other value, including a negative
     * one, falls back to the same name as index 3.
     */
    static String getOfferName(int i) {
    	if (i == 0)
    		return "kidsmode";
    	else
    		if (i == 1)
    			return "superpenguin";
    		else 			
    			if (i == 2)
    				return "penguingirl";
    			else 
    				if (i == 3)
    					return "3fishes";
    				else
    					if (i==4)
    						return "15fishes";	
    				else
    					if (i==5)
    						return "50fishes";
        			else
        				return "3fishes";
    }
}
