/*
 * Plays a bundled intro video as a splash screen and meanwhile downloads a library XML to external
 * storage, then passes it to XmlParserNew. onCreate sets Global.videologin, opens encrypted
 * preferences, starts DownloadLibraryXML, stores the screen dpi in GlobalApplicationClass and
 * starts playback. When the video ends it opens the library activity. callintent and guestlogin
 * choose the next screen from stored preference flags, Global state and networkstatus. The
 * download runs off the UI thread, and its onPostExecute calls parseLibdata on the UI thread, so
 * parsing always comes after the write attempt.
 */
package com.vellanex.physicsref;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.securepreferences.SecurePreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class HowToUseVideoActivity extends Activity { 

	private VideoView videoView;
	private SharedPreferences sharedPreferences;
	private Activity mActivity;
	boolean isWelcome;
	int x = 0, count = 0; 
	TransparentProgressDialog pdlg;
	GlobalApplicationClass gas;
	SharedPreferences.Editor editor;
	String  totalAppDownloadedFinal = "", getDeviceId = "";
	Context mContext;
	/**
	 * Stays false unless set elsewhere; the routing methods show the "Please connect to Network"
	 * alert when it is true and navigate when it is false.
	 */
	boolean networkstatus = false;
	


	/** Called when the activity is first created. */
	@Override
	protected void onCreate (Bundle savedInstanceState) {

		super.onCreate (savedInstanceState);
		setContentView (R.layout.howtouse_screen_videoview_activity);
		gas =  (GlobalApplicationClass)getApplicationContext ();
		// Gate checked by every branch of callintent and guestlogin's caller; branches that leave
		// reset it to false, so a later call does not launch a second screen.
		Global.videologin = true;
		mContext = this;
		mActivity = this; 
		isWelcome                = true; 
		// The preferences file name is suffixed with the package name, so different packages keep
		// separate stores.
		sharedPreferences        = new SecurePreferences (this, "sharedPreferences"+"_"+this.getPackageName ()); 
		editor 					 = sharedPreferences.edit();
		
		/**
		 *    To download Library XML
		 */
		new DownloadLibraryXML ().execute ();
		
		
		DisplayMetrics metrics  = getResources ().getDisplayMetrics ();
		// DENSITY_DEFAULT is 160, so a density of 2.0 gives 320 dpi and 1.5 gives 240.
		int dpi 				= (int)(metrics.density * DisplayMetrics.DENSITY_DEFAULT);
		gas.setDensity (dpi);
		Log.e("","getPackageName() "+this.getPackageName ());
		videoView = findViewById (R.id.howtouse_videoviewid);
		
		pdlg = new TransparentProgressDialog (this, R.drawable.enviant);
		pdlg.setCanceledOnTouchOutside (false);
		
		// android.resource URI pointing at the raw intro video packaged with the app.
		videoView.setVideoURI (android.net.Uri.parse ("android.resource://" + getPackageName () + "/" + R.raw.intro));
		videoView.start ();
		
		videoView.setOnCompletionListener (new MediaPlayer.OnCompletionListener () {
			
			@Override
			public void onCompletion (MediaPlayer mp) {
				startActivity (new Intent ("com.vellanex.physicsref.libraryactivity"));
				// Finishing keeps the splash out of the back stack.
				finish ();
			}
		});
	}
	
	void callintent(){
		
		// Records a one-time guest flag when a guest login exists but Global.windowobjlist has not
		// been filled.
		if(sharedPreferences.getBoolean ("GuestLogin", false) && Global.windowobjlist == null){
			editor.putBoolean ("GuestLoginonetime",true);
			editor.commit ();
		}
		
		if(isWelcome) {
			// The DontShowAgainHTU preference decides between skipping straight to the course
			// screens and going through the welcome screen.
			if(sharedPreferences.getBoolean ("DontShowAgainHTU", false)) {
				
					if(Global.videologin){
						if(Global.comboornot){
							 // Navigation needs networkstatus false and Global.channelxml equal to
							 // 1; with channelxml set to anything else nothing happens in this
							 // branch.
							 if(!networkstatus){
								 if (Global.channelxml==1){
									 if(gas.isTablet ())
										 startActivity (new Intent ("com.vellanex.physicsref.goSalesTrainActivity"));
									 else
									 	startActivity (new Intent ("com.vellanex.physicsref.goSalesTrainActivity_slab"));

									}
								}
							 else{
									 AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
									 alert.setMessage("Please connect to Network");
									 alert.setCancelable(false);
									 // Not cancelable, so the only way out is OK, which closes
									 // this activity.
									 alert.setPositiveButton("ok",new DialogInterface.OnClickListener() {
																	 				@Override
					 												public void onClick(DialogInterface dialog, int which) {
																	 				finish ();
					 												}
				 									});
									 alert.show ();
								 }
						}else{
							if(gas.isTablet ())
								startActivity(new Intent ("com.vellanex.physicsref.module"));
							else
								startActivity(new Intent ("com.vellanex.physicsref.module_slab"));

							// Reset before finishing so the splash cannot route a second time.
							Global.videologin = false;
							finish();
							}
					}
					
					
			} else {
				
				
					if(Global.videologin){
						 if(!networkstatus){
							 if(Global.channelxml==1){
								if(gas.isTablet ())	
							   		startActivity (new Intent ("com.vellanex.physicsref.Welcome_activity"));
								else
									startActivity (new Intent ("com.vellanex.physicsref.Welcome_activity_slab"));

									Global.videologin = false;
									finish ();
							 }
					  	}else{
					  			AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
					  			alert.setMessage("Please connect to Network");
					  			alert.setCancelable(false);
					  			alert.setPositiveButton("ok",new DialogInterface.OnClickListener() {
						  
					  			@Override
					  			public void onClick(DialogInterface dialog, int which) {
					  				finish ();
					  				}
					  			});
					  			alert.show ();
					  		 }
	            	 	}
			}
	  }  else {
		  		if(Global.videologin){
					// An empty user_key means nobody is signed in, so a guest profile is created
					// and guestlogin does the routing.
					if(sharedPreferences.getString ("user_key", "").equalsIgnoreCase (""))		{
							editor.putBoolean ("GuestLogin",true);
							editor.commit ();
							guestlogin();
					}
					else{
						if(Global.comboornot){
							if(gas.isTablet ())
								startActivity (new Intent ("com.vellanex.physicsref.goSalesTrainActivity"));
							else
								startActivity (new Intent ("com.vellanex.physicsref.goSalesTrainActivity_slab"));

						}
						else {
						
							if(gas.isTablet ())
								startActivity (new Intent ("com.vellanex.physicsref.module"));
							else
								startActivity (new Intent ("com.vellanex.physicsref.module_slab"));
						}
						// Applies to both the combo and module destinations.
						Global.videologin = false;
						finish ();
					}
				}
	  	}
	}
	
	@Override
	protected void onPause () {
		super.onPause();
		Log.d ("splashvideo", "splashvideo");
	}
	
	
	
	
	/**
	 * Writes a guest profile into preferences, marks it as a one-time guest login and then routes
	 * to the how-to screen. Per-user keys end in the email, and user_key holds the current email,
	 * which callintent tests to detect a signed-in user.
	 */
	void guestlogin() {
		try {
				String email =  "guest@guest.example";
				editor.putInt ("userId_"+email,100);
				editor.putString ("user_email_"+email,email);
				editor.putString ("user_password_"+email,"12345");
				// Setting user_key makes later checks for an empty key see a signed-in user.
				editor.putString ("user_key",email);
				editor.putString ("image_data_"+email,"");
				editor.putString ("user_name_"+email,"Guest");
				editor.putString ("user_last_name_"+email,"Guest");
				editor.putBoolean ("GooglePlusLogin",true);
				// commit writes synchronously, so the profile is stored before any screen is
				// started below.
				editor.commit ();
			
			} catch (Exception e) {
				e.printStackTrace ();
		}
			
		System.gc ();
		editor.putBoolean ("GuestLoginonetime",true);
		editor.commit ();
		
		// With serversideornot false the how-to screen opens without checking networkstatus or
		// channelxml.
		if(Global.serversideornot) {
		 			if(!networkstatus) {
		 				if(Global.channelxml==1){
		 					if(gas.isTablet ())
		 					 startActivity(new Intent ("com.vellanex.physicsref.howToUseActivity"));
		 					else
		 					startActivity(new Intent ("com.vellanex.physicsref.howToUseActivity_slab"));
		 					
		 				}
		 			} else {
		 				AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
		 				alert.setMessage("Please connect to Network");
		 				alert.setCancelable(false);
		 				alert.setPositiveButton("ok",new DialogInterface.OnClickListener() {
					 		@Override
					 		public void onClick(DialogInterface dialog, int which) {
					 			finish ();
					 		}
		 				});
		 				alert.show ();
		 			} 
		} else{
						if(gas.isTablet ())
		 			    startActivity(new Intent ("com.vellanex.physicsref.howToUseActivity"));
						else
						startActivity(new Intent ("com.vellanex.physicsref.howToUseActivity_slab"));
						
		 	   }
			
			// Runs on every path, including after the alert is shown, so this activity always
			// finishes here.
			finish ();
		 	
	}
	
	/**
	 * Downloading File
	 */
	
	
	public class DownloadLibraryXML extends AsyncTask<Void, Void, Void>
	{
		
		/**
		 * Fixed source URL; the file is always saved as library_org_1.xml.
		 */
		String url = "http://cdn.library.example/library/xml/library_org_1.xml";
		Long size;
		private int BUFFER = 2048;
	
		@Override
		protected Void doInBackground (Void... params) 
		{
			try 
			{
				Log.i ("", "inside do in background");
				
				Log.i ("", "Location" + Environment.getExternalStorageDirectory ());

				/**
				 * URL of the requested item
				 */
				URL requestURL = new URL (url);

				/**
				 * Here we try to open a URL connection with requested URL
				 */
				URLConnection connection = requestURL.openConnection ();

				/**
				 * Here we check a total size of requested item
				 */
				int lenghtOfFile = connection.getContentLength();


				/**
				 * Here we read a requested item from url
				 */
	
				InputStream is = requestURL.openStream();
				
				
				// The regex removes every '@' and '.' from the package name, e.g.
				// com.vellanex.physicsref becomes comvellanexphysicsref under the external storage
				// root.
				File CommonLibrary = new File (Environment.getExternalStorageDirectory() +  "/" + getPackageName ().replaceAll ("[@.]*", ""));
								
				/**
				 * Create the target folder on external storage if it is missing
				 */
				 if (!CommonLibrary.exists ()) {
						// mkdirs also creates any missing parent folders.
						CommonLibrary.mkdirs();
						Log.i ("inside", "if");
					 	 if (CommonLibrary.mkdir ()) { 
						     Log.i ("inside", "folder created"); 
					 	 } else {
							try {
								Log.i ("inside", "folder not created "); 
							} catch (Exception e) { }
					 }
			    }

				/**
				 * Now, we created a OutputStream of directory of download folder
				 */
				try (is; FileOutputStream fos =  new FileOutputStream (CommonLibrary + "/"+ "library_org_1.xml")) {

				/**
				 *   Here, we created a byte array and create buffer for our binary data
				 */
				byte      data[]        = new byte[1024];
				// total counts bytes written so far and feeds the percentage below.
				long      total         = 0;
				int       progress      = 0, count;
			    int       progress_temp = 0;

			    /**
			     * Read until the stream is exhausted
			     */
			    while(( count=is.read(data))!=-1) {
					total += count;
					
					/**
					 * Track the download progress in steps of 10 percent
					 */
					progress_temp   = (int) total * 100 / lenghtOfFile;
					// The cast binds to total before the multiply and divide, so with a 2048-byte
					// file, 512 bytes gives 25 and is ignored, while 1024 gives 50 and is stored.
					// A content length of 0 would throw ArithmeticException inside the loop, which
					// the outer catch logs.
					if( progress_temp % 10 == 0 )
					{
						if( progress != progress_temp)
						{
							progress = progress_temp;
						}
					}
					
					/**
					 * Then your outputStream is written with a binary data
					 */
					fos.write(data, 0, count);
				}

				}	// clean up: the try closes is and fos, also when a read or write fails


			} catch (Exception e) { e.printStackTrace (); } 
			// Errors are only logged, so onPostExecute runs whether or not the download succeeded.
			return null;
		}
		@Override
		protected void onPostExecute (Void result)
		{
			
			System.out.println ("Library XML Download completed: ");
			// Runs on the UI thread after the background work, so the parser reads whatever file
			// is on disk at that point, downloaded now or saved earlier.
			parseLibdata ();
		}
		
	}
	
	
	/**
	 *  Parse Method for Library XML
	 */
	
	
	
	public void parseLibdata () {
			try {
    			XmlParserNew parser = new XmlParserNew ();
				// Builds the same folder and file name as the download, so the two must change
				// together.
				File libraryFile = new File (Environment.getExternalStorageDirectory()+"/"+this.getPackageName ().replaceAll ("[@.]*", "")  ,"library_org_1.xml");
			    FileInputStream in = new FileInputStream (libraryFile);
				// A missing file throws FileNotFoundException, an IOException, and is logged here
				// without parsing.
				parser.parseRootLibrary (in);
			} catch (IOException e) { e.printStackTrace (); }
	}
	
	
	   /**
	    * 
	    * TransparentProgressDialog for Waiting screen  
	    *
	    */
	   private class TransparentProgressDialog extends Dialog {

	        private ImageView iv;

	        public TransparentProgressDialog (Context context, int resourceIdOfImage) {
	            // Loading dialog styled by R.style.TransparentProgressDialog, centered
	            // horizontally, holding one image in a vertical layout.
	            super (context, R.style.TransparentProgressDialog);
	            WindowManager.LayoutParams wlmp = getWindow().getAttributes();
	            wlmp.gravity = Gravity.CENTER_HORIZONTAL;
	            getWindow().setAttributes (wlmp);
	            setTitle ("Loading");
	            // Not cancelable, so it can only be closed in code.
	            setCancelable (false);
	            setOnCancelListener (null);
	            LinearLayout layout = new LinearLayout (context);
	            layout.setOrientation (LinearLayout.VERTICAL);
	            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams (LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	            iv = new ImageView (context);
	            iv.setImageResource (resourceIdOfImage);
	            layout.addView (iv, params);
	            addContentView (layout, params);
	        }

	        @Override
	        public void show() {
	            super.show();
	            // Spins the image a full turn around its center every 3000 ms at constant speed,
	            // repeating indefinitely; it starts after super.show so the dialog is already
	            // showing.
	            RotateAnimation anim = new RotateAnimation (0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, .5f);
	            anim.setInterpolator (new LinearInterpolator ());
	            anim.setRepeatCount (Animation.INFINITE);
	            anim.setDuration (3000);
	            iv.setAnimation (anim);
	            iv.startAnimation (anim);
	        }
	    }
}
