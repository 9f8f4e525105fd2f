/*
 * Home screen that starts the ads SDK once through the shared AdsInitializer and shows a resume
 * button only when a resumable game is saved. It runs looping background music in a static
 * MediaPlayer that PauseActivity also drives. The is_sount_on preference, read on create and on
 * each resume, decides whether music plays and which sound icon shows. The activity adds itself to
 * NestedScrollHelper's secondary list on create and removes itself in finish. Back opens
 * ExitActivity for a result, and dismissing an ad starts PlayActivity.
 */
package com.renlazo.game2048;

import app.core.NestedScrollHelper;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.util.PrefsStore;

import com.google.android.gms.internal.ads.gp;
import com.google.android.gms.internal.ads.si;
import com.google.android.gms.internal.ads.tj;

import app.adsclient.AdsClientConfig;
import app.adsclient.AdsInitializer;
import app.adsclient.InitCompleteCallback;
import app.adsclient.InitRunnable;

import java.util.Vector;

import app.adslog.AdsLog;

import app.adsexec.AdsExecutors;

import app.adunits.FullScreenAd;

import app.ext.Extensions;

import app.game.ui.AdsInitListener;
import app.game.ui.HomeClickListener;

import data.GameSnapshot;

import app.callbacks.InterstitialCallbacks;

public class HomeActivity extends Activity implements InterstitialCallbacks 
{
	public ImageView playButton;
	public ImageView resumeButton;
	/**
	 * Static, so other screens reach the same player; each onCreate replaces it.
	 */
	public static MediaPlayer backgroundMusic;
	public  boolean muted ;
	public  boolean resumeVisible=false ;
	public ImageView soundButton;
	
	public FullScreenAd interstitial;

	@Override
	public final void finish() {
		super.finish();
		// Drop this activity from the list of open activities
		NestedScrollHelper helper = NestedScrollHelper.getInstance();
		if(((Vector) helper.secondary).contains(this))
		{
			((Vector) helper.secondary).remove(this);
		}
		// Errors from stop, including one from a null player, are swallowed so finishing always
		// completes.
		try{
			backgroundMusic.stop();}
		catch(Exception e)
		{

		}
	}
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		AdsInitListener admobAds = new AdsInitListener(this);

		// Start the ads SDK once; listeners that arrive while it is starting are told when it is done
		AdsInitializer adsInitializer = AdsInitializer.getInstance();
		boolean startInitialization = false;
		synchronized (adsInitializer.lock)
		{
			// Already starting: queue this listener to be told when initialization completes.
			if(adsInitializer.initializing)
			{
				adsInitializer.listeners.add(admobAds);
			}
			else if(!adsInitializer.initialized)
			{
				// The first caller claims the start under the lock; the setup work below runs
				// after the lock is released.
				adsInitializer.initializing = true;
				adsInitializer.listeners.add(admobAds);
				startInitialization = true;
			}
			else
			{
				// Already done: the listener is notified at once.
				adsInitializer.getInitializationStatus();
				admobAds.onInitialized();
			}
		}

		if(startInitialization)
		{
			// Setup holds settingsLock rather than lock, so other callers can still queue
			// listeners while it runs.
			synchronized (adsInitializer.settingsLock)
			{
				try{
					adsInitializer.createManager(this);
					adsInitializer.manager.registerInitListener(new InitCompleteCallback(adsInitializer));
					adsInitializer.manager.setAdapterCreator(new gp());
				}
				catch(RemoteException e)
				{
					// A RemoteException during manager setup is only logged, and initialization
					// still goes on.
					AdsLog.warn("MobileAdsSettingManager initialization failed", e);
				}
				si.a(this);
				// Two flags choose where startInitialization runs: the background executor with
				// mode 0, the secondary executor with mode 1, or else this thread.
				if((Boolean) tj.a.m() && (Boolean) AdsClientConfig.instance.flagValues.read(si.ja))
				{
					AdsLog.info("Initializing on bg thread");
					AdsExecutors.background.execute(new InitRunnable(adsInitializer, this, 0));
				}
				else if((Boolean) tj.b.m() && (Boolean) AdsClientConfig.instance.flagValues.read(si.ja))
				{
					AdsExecutors.secondary.execute(new InitRunnable(adsInitializer, this, 1));
				}
				else
				{
					AdsLog.info("Initializing on calling thread");
					adsInitializer.startInitialization(this);
				}
			}
		}

		playButton =(ImageView)findViewById(R.id.playhelp);
		resumeButton=(ImageView)findViewById(R.id.resume);
		GameSnapshot status = Extensions.loadSavedGame(getApplicationContext());

		// A null snapshot or one not marked resumable hides the resume button.
		if(status!=null && status.resumable)
		{

			resumeButton.setVisibility(View.VISIBLE);
			resumeVisible=status.resumable;
		}
		else
		{
			resumeButton.setVisibility(View.GONE);
		}

		// The indices 0 to 4 given to HomeClickListener tell apart the help, settings, play, sound
		// and resume controls.
		playButton.setOnClickListener(new HomeClickListener(this,2));
		resumeButton.setOnClickListener(new HomeClickListener(this,4));



		// A player left by an earlier home screen is released before it is replaced.
		if(backgroundMusic!=null)
			backgroundMusic.release();
		backgroundMusic = MediaPlayer.create(this,R.raw.bg_sound);


		soundButton = (ImageView)findViewById(R.id.imagesound);
		soundButton.setOnClickListener(new HomeClickListener(this,3));
		// A true is_sount_on means muted here: the music stops and the off icon shows.
		muted = (Boolean) PrefsStore.get(HomeActivity.this,"is_sount_on");

		if(muted){
			soundButton.setImageResource(R.drawable.soundbuttonoff);
			backgroundMusic.stop();
		}else{
			// Unmuted: the player made just above is replaced by a new one that starts and loops.
			backgroundMusic.release();
			backgroundMusic = MediaPlayer.create(this,R.raw.bg_sound);
			backgroundMusic.start();
			backgroundMusic.setLooping(true);
			soundButton.setImageResource(R.drawable.soundbuttonon);
		}

		((ImageView)findViewById(R.id.setting)).setOnClickListener(new HomeClickListener(this,1));
		((LinearLayout)findViewById(R.id.LinearLayouthelp)).setOnClickListener(new HomeClickListener(this,0));

		// Add this activity to the list of open activities
		NestedScrollHelper helper = NestedScrollHelper.getInstance();
		if(!((Vector) helper.secondary).contains(this))
		{
			((Vector) helper.secondary).addElement(this);
		}
	}




	@Override
	public final void onPause()
	{
		super.onPause();
		// Pauses only a playing player; onResume restarts it.
		if(backgroundMusic.isPlaying()){

			backgroundMusic.pause();
		}

	}


	@Override
	public final void onResume()
	{
		super.onResume();

		// Read again on each resume, so the icon and playback follow the current stored value.
		muted = (Boolean) PrefsStore.get(HomeActivity.this,"is_sount_on");

		if(muted){
			soundButton.setImageResource(R.drawable.soundbuttonoff);
			backgroundMusic.stop();
		}else{
			backgroundMusic.start();
			backgroundMusic.setLooping(true);
			soundButton.setImageResource(R.drawable.soundbuttonon);
		}

	}


	/**
	 * Back asks before leaving: ExitActivity answers 52441 to close the home screen too.
	 */
	@Override
	public final void onBackPressed() {
		startActivityForResult(new Intent(this, ExitActivity.class), 52443);
	}

	public void rate(View view){
		// Opens the store page for this class's own package.
		startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+ getClass().getPackage().getName())));
	}
	public void moreApps(View view){
		// Searches the store for a fixed publisher name.
		startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://search?q=pub:"+ "Sample+Studio")));
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if(requestCode==52443)
		{
			if(resultCode==52441)
			{
				finish();
			}
		}

		// This check does not look at the request code: result 101 from any screen shows resume,
		// and any other result, the exit screen's included, hides it.
		if(resultCode==101)
		{
			resumeVisible=true;

			resumeButton.setVisibility(View.VISIBLE);
		}
		else
		{
			resumeButton.setVisibility(View.GONE);
			resumeVisible=false ;		
		}


	}
	/**
	 * Ad events other than dismissal need no action here.
	 */
	@Override
	public final void onAdClicked() {

	}
	@Override
	public final void onAdShown() {

	}


	@Override
	public final void onAdLoaded() {

	}

	@Override
	public final void onAdFailed() {

	}


	@Override
	public final void onAdDismissed() {
		// Dismissing the interstitial starts the game with request code 1, and its result goes
		// through the resume check in onActivityResult.
		Intent gameIntent = new Intent(this, PlayActivity.class);

		startActivityForResult(gameIntent,1);

	}
}
