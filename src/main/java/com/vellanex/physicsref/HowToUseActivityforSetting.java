/*
 * Shows a four-page how-to walkthrough in one ImageView, paged by horizontal swipes, with four dot
 * buttons marking the current page. The page lives in three booleans that onTouchEvent reads and
 * rewrites. All false is page 1, only isCenterImageShown is page 2, center plus left is page 3,
 * and all three true is page 4. GlobalApplicationClass.isTablet chooses both the layout in
 * onCreate and the tablet or _slab drawable for every page. The next arrow leaves the walkthrough
 * for the account screen.
 */
package com.vellanex.physicsref;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class HowToUseActivityforSetting extends Activity {

	private TextView  howText;
	/**
	 * Page dots: after each swipe, exactly one of the four is set to point_enable and the others
	 * to point_desable.
	 */
	private ImageButton leftPointImage,centerPointImage,rightPointImage,lastPointImage;
	/**
	 * Page state as described above; all start false, so the screen opens on page 1.
	 */
	private boolean   isLeftImageShown,isCenterImageShown,isRightImageShown;
	private ImageView next_imageView;
	/**
	 * x1 holds the pointer x at ACTION_DOWN and x2 the x at ACTION_UP; their difference decides
	 * swipe direction and whether it passes the 180-pixel threshold.
	 */
	private float x1,x2;
	GlobalApplicationClass gas;

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate (savedInstanceState);

		gas =  (GlobalApplicationClass)getApplicationContext ();

		// The same tablet check is repeated in the click and touch handlers, so the layout and the
		// images always come from the same set.
		if(gas.isTablet ())
			setContentView (R.layout.howtouse_setting);
		else
			setContentView (R.layout.howtouse_setting_slab);

		
		
		
		howText  = findViewById (R.id.howText);
		Typeface typeface = Typeface.createFromAsset (this.getAssets (), "fonts/forumregular.ttf");  
		howText.setTypeface (typeface);
		
		
		
		leftPointImage				 = findViewById (R.id.leftPointImage);
		centerPointImage			 = findViewById (R.id.centerPointImage);
		rightPointImage			 	 = findViewById (R.id.rightPointImage);
		lastPointImage			 	 = findViewById (R.id.lastPointImage);
		next_imageView		     	 = findViewById (R.id.next_imageView);
		
		// Forced visible at start so all four page dots show whatever the layout declares.
		lastPointImage.setVisibility (View.VISIBLE);
		
         next_imageView.setOnClickListener (new View.OnClickListener () {
			
			@Override
			public void onClick (View v) {

				// Activities are started by action string, with a _slab variant for non-tablet
				// layouts.
				if(gas.isTablet ())
					startActivity (new Intent ("com.vellanex.physicsref.createAccountAndSignInActivity"));
				else
					startActivity (new Intent ("com.vellanex.physicsref.createAccountAndSignInActivity_slab"));
				
				// Finishing removes the walkthrough from the back stack, so Back from the account
				// screen does not return here.
				finish ();

			}
		});
	}
	
	@Override
	  public boolean onTouchEvent (MotionEvent touchEvent) {
	    switch (touchEvent.getAction ()) {
	        case MotionEvent.ACTION_DOWN: {
	        	x1 = touchEvent.getX ();
	        	break;
	        }
	        case MotionEvent.ACTION_UP: {
	            x2 = touchEvent.getX ();
	            
	            // Forward swipe: the finger moved left by more than 180 px, e.g. down at 600 and
	            // up at 350 gives 250. The forward checks run from the page-4 transition back to
	            // the page-2 one, so the state a branch writes never matches a later branch in the
	            // same event and one swipe advances exactly one page. On page 4 none match, so a
	            // further forward swipe does nothing.
	            if(x1-x2>180&&isCenterImageShown&&isLeftImageShown&&!isRightImageShown) {
	            	isCenterImageShown = true;
	            	isLeftImageShown   = true;
	            	isRightImageShown  = true;
	                ImageView image    = findViewById (R.id.ImageView01);
	            	// Slides the new image in from 1000 px right and 50 px down to its resting
	            	// place in 200 ms; fillAfter keeps it at the end position.
	            	TranslateAnimation anim = new TranslateAnimation (1000,0, 50,0);
			        anim.setDuration (200);
			        anim.setFillAfter( true );
			        image.startAnimation(anim);
			        
			        if(gas.isTablet ())
			        	image.setImageResource (R.drawable.splash_landscape_4);
			        else
			        	image.setImageResource (R.drawable.splash_landscape_4_slab);
			
	    			leftPointImage.setImageResource (R.drawable.point_desable);
	    			centerPointImage.setImageResource (R.drawable.point_desable);
	    			rightPointImage.setImageResource (R.drawable.point_desable);
	    			lastPointImage.setImageResource (R.drawable.point_enable);
	            }
	            
	        	if(x1-x2>180&&isCenterImageShown&&!isLeftImageShown&&!isRightImageShown) {
	        		isCenterImageShown = true;
	            	isLeftImageShown   = true;
	            	isRightImageShown  = false;
			    	ImageView image    = findViewById (R.id.ImageView01);
		        	TranslateAnimation anim = new TranslateAnimation (1000,0, 50,0);
			        anim.setDuration (200);
			        anim.setFillAfter( true );
			        image.startAnimation(anim);
			        if(gas.isTablet ())
			        	image.setImageResource (R.drawable.splash_landscape_3);
			        else
			        	image.setImageResource (R.drawable.splash_landscape_3_slab);
			        
	    			leftPointImage.setImageResource (R.drawable.point_desable);
	    			centerPointImage.setImageResource (R.drawable.point_desable);
	    			rightPointImage.setImageResource (R.drawable.point_enable);
	    			lastPointImage.setImageResource (R.drawable.point_desable);

	            }
	    		
	            if(x1-x2>180&&!isCenterImageShown&&!isLeftImageShown&&!isRightImageShown) {
	            	Log.e ("","center shown");
	            	isCenterImageShown = true;
	            	isLeftImageShown   = false;
	            	isRightImageShown  = false;
			    	ImageView image    = findViewById (R.id.ImageView01);
		        	TranslateAnimation anim = new TranslateAnimation (1000,0, 50,0);
			        anim.setDuration (200);
			        anim.setFillAfter( true );
			        image.startAnimation(anim);
			        if(gas.isTablet ())
			        	image.setImageResource (R.drawable.splash_landscape_2);
			        else
			        	image.setImageResource (R.drawable.splash_landscape_2_slab);
			        
	    			leftPointImage.setImageResource (R.drawable.point_desable);
	    			centerPointImage.setImageResource (R.drawable.point_enable);
	    			rightPointImage.setImageResource (R.drawable.point_desable);
	    			lastPointImage.setImageResource (R.drawable.point_desable);

	            }
			
	            // Backward swipe, x2 - x1 > 180. These checks run from page 2 up to page 4, and
	            // each branch writes the state the branch before it tests, so this order again
	            // moves back only one page per swipe; on page 1 none match.
	            if(x2-x1>180&&isCenterImageShown&&!isLeftImageShown&&!isRightImageShown) {
	            	isLeftImageShown  = false;
	            	isCenterImageShown= false;
	            	isRightImageShown = false;
			    	ImageView image   = findViewById(R.id.ImageView01);
		        	// Negative start X makes the image slide in from the left, mirroring the
		        	// forward direction.
		        	TranslateAnimation anim = new TranslateAnimation ( -1000,0, 50,0);
			        anim.setDuration (200);
			        anim.setFillAfter( true );
			        image.startAnimation(anim);
			        
			        if(gas.isTablet ())
	    			image.setImageResource (R.drawable.splash_landscape_1);
			        else
				    image.setImageResource (R.drawable.splash_landscape_1_slab);
	    			leftPointImage.setImageResource (R.drawable.point_enable);
	    			centerPointImage.setImageResource (R.drawable.point_desable);
	    			rightPointImage.setImageResource (R.drawable.point_desable);
	    			lastPointImage.setImageResource (R.drawable.point_desable);

	            }
			
			    if(x2-x1>180&&isCenterImageShown&&isLeftImageShown&&!isRightImageShown) {
			    	isLeftImageShown   = false;
			    	isCenterImageShown = true;
			    	isRightImageShown  = false;
			    	ImageView image    = findViewById (R.id.ImageView01);
		        	TranslateAnimation anim = new TranslateAnimation (-1000,0, 50,0);
			        anim.setDuration (200);
			        anim.setFillAfter( true );
			        image.startAnimation(anim);
			        if(gas.isTablet ())
	    			image.setImageResource (R.drawable.splash_landscape_2);
			        else
				    image.setImageResource (R.drawable.splash_landscape_2_slab);
	    			leftPointImage.setImageResource (R.drawable.point_desable);
	    			centerPointImage.setImageResource (R.drawable.point_enable);
	    			rightPointImage.setImageResource (R.drawable.point_desable);
	    			lastPointImage.setImageResource (R.drawable.point_desable);
	            }
			
	            if(x2-x1>180&&isCenterImageShown&&isLeftImageShown&&isRightImageShown) {
	            	isLeftImageShown   = true;
			    	isCenterImageShown = true;
			    	isRightImageShown  = false;
			    	ImageView image    = findViewById (R.id.ImageView01);
		        	TranslateAnimation anim = new TranslateAnimation (-1000,0, 50,0);
			        anim.setDuration (200);
			        anim.setFillAfter( true );
			        image.startAnimation(anim);
			        if(gas.isTablet ())
	    			image.setImageResource (R.drawable.splash_landscape_3);
			        else
				    image.setImageResource (R.drawable.splash_landscape_3_slab);
	    			leftPointImage.setImageResource (R.drawable.point_desable);
	    			centerPointImage.setImageResource (R.drawable.point_desable);
	    			rightPointImage.setImageResource (R.drawable.point_enable);
	    			lastPointImage.setImageResource (R.drawable.point_desable);
	            }
			
				break;
	        }
	    }
	    
	    // Returns the base result rather than true, so swipes are not reported as consumed by this
	    // method.
	    return super.onTouchEvent(touchEvent);
	}
	
	@Override
	public void onBackPressed () {
		super.onBackPressed ();
		// Back runs the default handling and then finishes this activity.
		finish ();
	}
}
