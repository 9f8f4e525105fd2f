/*
 * Pause screen that wires restart, settings, exit, play and sound controls to PauseClickListener
 * with indices 4 down to 0, and the music control to ViewClickListener. It drives HomeActivity's
 * static player from the is_sount_on flag on create and on each resume, and pauses it whenever the
 * screen leaves the foreground. The isMusickOn flag only picks the music icon.
 */
package com.renlazo.game2048;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import app.util.PrefsStore;

import app.dispatch.ViewClickListener;

import app.game.ui.PauseClickListener;

public class PauseActivity extends Activity
{


	public ImageView soundButton;
	public boolean muted ;

	/**
	 * Read only to choose the music icon; playback here follows muted alone.
	 */
	public boolean musicOn;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_pause);

		((ImageView)findViewById(R.id.imageViewRestart)).setOnClickListener(new PauseClickListener(this,4));
		((ImageView)findViewById(R.id.ImageViewSetting)).setOnClickListener(new PauseClickListener(this,3));
		((ImageView)findViewById(R.id.ImageViewExit)).setOnClickListener(new PauseClickListener(this,2));
		((ImageView)findViewById(R.id.imageViewPlay)).setOnClickListener(new PauseClickListener(this,1));

		soundButton = (ImageView)findViewById(R.id.imageViewSoundInPause);
		soundButton.setOnClickListener(new PauseClickListener(this,0));

		((ImageView)findViewById(R.id.musicPauseScreen)).setOnClickListener(new ViewClickListener(this, (ImageView)findViewById(R.id.musicPauseScreen),1));




		// Requires HomeActivity to have created backgroundMusic already; a null player would throw
		// here.
		muted = (Boolean) PrefsStore.get(getApplicationContext(),"is_sount_on");



		if(muted)
		{
			soundButton.setImageResource(R.drawable.pausesoudnoff);
			HomeActivity.backgroundMusic.stop();
		}
		else
		{
			HomeActivity.backgroundMusic.start();
			HomeActivity.backgroundMusic.setLooping(true);
			soundButton.setImageResource(R.drawable.pausesoudnon);
		}
		


		musicOn = (Boolean) PrefsStore.get(getApplicationContext(),"isMusickOn");



		if(musicOn)
			((ImageView)findViewById(R.id.musicPauseScreen)).setImageResource(R.drawable.pausemusicon);

		else
			((ImageView)findViewById(R.id.musicPauseScreen)).setImageResource(R.drawable.pausemusicoff);

	}

	/**
	 * Back is swallowed, so the screen closes only through its own controls.
	 */
	@Override
	public final void onBackPressed() {


	}



	@Override
	public final void onPause() {

		// Paused whatever the sound flag; onResume starts it again if not muted.
		HomeActivity.backgroundMusic.pause();


		super.onPause();

	}

	@Override
	public final void onResume() {
		super.onResume();



		// Read again on each resume, so the icon and playback follow the stored flag.
		muted = (Boolean) PrefsStore.get(getApplicationContext(), "is_sount_on");


		if(muted){
			soundButton.setImageResource(R.drawable.pausesoudnoff);
			HomeActivity.backgroundMusic.stop();
		}else{

			HomeActivity.backgroundMusic.start();
			HomeActivity.backgroundMusic.setLooping(true);
			soundButton.setImageResource(R.drawable.pausesoudnon);
		}



	}

}
