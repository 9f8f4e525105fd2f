/*
 * Exit screen that shows four ad images from a list that moves forward each time the screen opens,
 * pulses them with alternating zoom animations, and sends taps on the ads and on the exit and
 * cancel images to ExitClickListener. The position is kept in the "ExitActivity" preferences under
 * exit_ad_count, so it carries over between visits. onCreate sets up the state and views, and
 * onAnimationEnd keeps the pulse going by starting the opposite animation.
 */
package com.renlazo.game2048;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.game.ui.ExitClickListener;

public class ExitActivity extends Activity implements Animation.AnimationListener

{
	/**
	 * The list of app package names
	 */
	public static final String[] adPackageNames=new String[]{
		"com.example.photoblur",
		"com.example.smscollection",
		"com.example.bouncingballgame",
		"com.example.flashoncallsms",
		"com.example.transparentscreen",
		"com.example.siminfo",
		"com.example.photobackground",
		"com.example.mobilenumbertraker",
		"com.example.callernamespeaker",
		"com.example.analogclock",
		"com.example.applock",
		"com.example.photopencilsketchfree",
		"com.example.fancytextfree",
		"com.example.lovelivewallpaper",
		"com.example.smspopupspeaker",
		"com.example.powerfulcalculatorunitconvertor"
	
	};
	/**
	 * The integer array identifier of the list app ad image
	 */
	public static final int[] adImageIds=new int[]{
	 R.drawable.ad_photo_blur,
	 R.drawable.ad_sms_collection,
	 R.drawable.ad_flappy_ball,
	 R.drawable.ad_flashlight_alert,
	 R.drawable.ad_transparent_scr,
	 R.drawable.ad_sim_info,
	 R.drawable.ad_photo_back,
	 R.drawable.ad_call_tracker,
	 R.drawable.ad_caller_name,
	 R.drawable.ad_analog_clock,
	 R.drawable.ad_app_lock,
	 R.drawable.ad_pencil_sketch,
	 R.drawable.ad_fancy_text,
	 R.drawable.ad_my_name,
	 R.drawable.ad_taking_sms,
	 R.drawable.ad_calculator
	
	};
	/**
	 * Overwritten in onCreate before any use; saved values run from 0 to 24 in steps of 3, and
	 * adCounter/2 is the first of the four images shown.
	 */
	public long adCounter=1;
	
	public ImageView adImageOne;
	public ImageView adImageTwo;
	public ImageView adImageThree;
	public ImageView adImageFour;

	public Animation zoomInAnimation;
	public Animation zoomOutAnimation;

	public ImageView exitImage;
	public ImageView cancelImage;
	
	
	
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exit);


		SharedPreferences settings = getSharedPreferences("ExitActivity", MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		// Move on to the next set of ads, starting over after the last set
		adCounter=settings.getLong("exit_ad_count",0)+3 ;

		// Trace: a stored 21 becomes 24 and is kept, and 24/2 = 12 shows images 12 to 15, the last
		// four of sixteen; next time 27 fails the test, so 0 is stored and images 0 to 3 show. Odd
		// counts round down, so 9 gives 4. The cap keeps 3 + adCounter/2 inside the array.
		if(adCounter <= 24)
		{
			editor.putLong("exit_ad_count", adCounter);

		}
		else 
		{
			adCounter=0;
			editor.putLong("exit_ad_count", 0);

		}

		// commit writes before returning, so the next opening reads the advanced value.
		editor.commit();



		// The same two Animation objects drive all four images and report their events to this
		// activity.
		zoomInAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
		zoomInAnimation.setAnimationListener(this);

		zoomOutAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
		zoomOutAnimation.setAnimationListener(this);

		adImageOne = (ImageView)findViewById(R.id.imageViewAdOne);
		adImageTwo = (ImageView)findViewById(R.id.imageViewAdTwo);
		adImageThree = (ImageView)findViewById(R.id.imageViewAdThree);
		adImageFour = (ImageView)findViewById(R.id.imageViewAdFour);


		// Offsets 0 to 3 from adCounter/2 pick four consecutive entries of adImageIds.
		adImageOne.setImageResource(adImageIds[(0+ ((int) (adCounter/2)))]);
		adImageTwo.setImageResource(adImageIds[(1+ ((int) (adCounter/2)))]);
		adImageThree.setImageResource(adImageIds[(2+ ((int) (adCounter/2)))]);
		adImageFour.setImageResource(adImageIds[(3+((int) (adCounter/2)))]);

		adImageOne.startAnimation(zoomInAnimation); 
		adImageTwo.startAnimation(zoomInAnimation); 
		adImageThree.startAnimation(zoomInAnimation); 
		adImageFour.startAnimation(zoomInAnimation); 


		exitImage = (ImageView)findViewById(R.id.imageViewExit);
		cancelImage = (ImageView)findViewById(R.id.imageViewCancel);


		// Each view passes its own index to ExitClickListener: 0 to 3 for the ads in order, 4 for
		// exit, 5 for cancel.
		adImageOne.setOnClickListener(new ExitClickListener(this,0));
		adImageTwo.setOnClickListener(new ExitClickListener(this,1));
		adImageThree.setOnClickListener(new ExitClickListener(this,2));
		adImageFour.setOnClickListener(new ExitClickListener(this,3));
		exitImage.setOnClickListener(new ExitClickListener(this,4));
		cancelImage.setOnClickListener(new ExitClickListener(this,5));




	}
	public static void openMarketPage(ExitActivity exitActivity, String packageName) {
		exitActivity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=" + packageName)));
	}
	@Override
	public final void onAnimationEnd(Animation animation) {

		// The end of zoom-in starts zoom-out on all four images and the end of zoom-out does the
		// reverse, so the pulse does not stop on its own.
		if(animation == zoomInAnimation){
			adImageOne.startAnimation(zoomOutAnimation); 
			adImageTwo.startAnimation(zoomOutAnimation); 
			adImageThree.startAnimation(zoomOutAnimation); 
			adImageFour.startAnimation(zoomOutAnimation); 
		}

		if(animation == zoomOutAnimation){
			adImageOne.startAnimation(zoomInAnimation);
			adImageTwo.startAnimation(zoomInAnimation);
			adImageThree.startAnimation(zoomInAnimation);
			adImageFour.startAnimation(zoomInAnimation);
		}



	}

	/**
	 * Start and repeat events need no handling.
	 */
	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationStart(Animation animation) {

	}

	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}
}
