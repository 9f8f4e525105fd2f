/*
 * Settings screen that shows the stored tile-generation option, skin choice, sound level and
 * animation speed, and writes each change back through PrefsStore. onCreate finds the views, gives
 * each clickable view a SettingClickListener with its own code, and gives the two sliders their
 * listeners. It then reads the stored values, turns them into slider percentages and radio-image
 * states, and starts the background music. The music player is the static
 * HomeActivity.backgroundMusic, which this activity shares: it pauses the player in onPause and
 * restarts it in onResume.
 */
package com.renlazo.game2048;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.util.PrefsStore;

import com.renlazo.game2048.view.SlideBarView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import listeners.SlideListener;

import app.game.ui.AdListenerImpl;
import app.game.ui.SettingClickListener;

import sliders.SliderListener;

public class SettingActivity extends Activity {

    /**
     * Radio-style images for the three tile-generation options; at most one shows the check
     * drawable at a time.
     */
    public ImageView option24Image, option248Image, option24816Image;
    public SlideBarView soundSlider;
    public SlideBarView animationSlider;
    /**
     * Current skin choice, kept in step with the skin images and the "isSkinAbcd" preference by
     * setSkinType.
     */
    public boolean skinAbcd;
    public ImageView skinAbcImage, skinDot248Image;

    /**
     * Marks the selected tile generation option and stores it
     */
    public final void setGenerateType(int selectedValue) {
        // Any value other than 24816 or 248 falls to the last branch, which checks the 24 image
        // and stores 24. An unknown stored value is therefore rewritten as 24 the next time the
        // screen opens.
        if (selectedValue == 24816) {
            option24816Image.setImageResource(R.drawable.circulecheck);
            option248Image.setImageResource(R.drawable.circleforselectoption);
            option24Image.setImageResource(R.drawable.circleforselectoption);
            PrefsStore.save(this.getApplicationContext(),
                    24816, "freshgenrateType");
        } else if (selectedValue == 248) {
            option24816Image.setImageResource(R.drawable.circleforselectoption);
            option248Image.setImageResource(R.drawable.circulecheck);
            option24Image.setImageResource(R.drawable.circleforselectoption);
            PrefsStore.save(this.getApplicationContext(),
                    248, "freshgenrateType");
        } else {
            option24816Image.setImageResource(R.drawable.circleforselectoption);
            option248Image.setImageResource(R.drawable.circleforselectoption);
            option24Image.setImageResource(R.drawable.circulecheck);
            PrefsStore.save(this.getApplicationContext(),
                    24, "freshgenrateType");
        }
    }

    public final void setSkinType(int selectedValue) {
        // Only 100001 selects the abc skin; onCreate passes 100002 for the other skin, but any
        // other code also selects the dot skin.
        if (selectedValue == 100001) {
            skinAbcd = true;
            skinAbcImage.setImageResource(R.drawable.circulecheck);
            skinDot248Image.setImageResource(R.drawable.circleforselectoption);
        } else {
            skinAbcd = false;
            skinAbcImage.setImageResource(R.drawable.circleforselectoption);
            skinDot248Image.setImageResource(R.drawable.circulecheck);
        }
        // The preference is written on every call, including when onCreate only restores the
        // stored value.
        PrefsStore.save(this.getApplicationContext(),
                skinAbcd, "isSkinAbcd");
    }

    /**
     * This method For Background Music
     */
    public final void playBackgroundMusic() {
        // Music starts only when this stored flag is false.
        Boolean muted = (Boolean) PrefsStore.get(this.getApplicationContext(), "is_sount_on");
        if (!muted) {
            // The player is a static field of HomeActivity, so starting it here resumes the same
            // player that screen uses.
            HomeActivity.backgroundMusic.start();
            // Keep the music looping
            HomeActivity.backgroundMusic.setLooping(true);
        }
    }

    /**
     * on Activity create method where all slider And all option get from store
     * and all option and slider set at starting
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        //Set AdsListener in Setting activity
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // Attaches AdListenerImpl to the banner before loading, so it receives the callbacks for
        // this request.
        mAdView.setAdListener(new AdListenerImpl(SettingActivity.this, 0x2, mAdView));
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //Add click on linearLayout of leeving action
        LinearLayout backButton = (LinearLayout) this.findViewById(R.id.backhelp);
        // Every clickable view gets its own code (0x0 to 0x5), and SettingClickListener receives
        // it together with this activity.
        backButton.setOnClickListener(new SettingClickListener(this, 0x0));
        option24Image = (ImageView) findViewById(R.id.imageView24);
        option24Image.setOnClickListener(new SettingClickListener(this, 0x5));
        option248Image = (ImageView) findViewById(R.id.imageView248);
        option248Image.setOnClickListener(new SettingClickListener(this, 0x4));
        option24816Image = (ImageView) findViewById(R.id.imageView24816);
        option24816Image.setOnClickListener(new SettingClickListener(this, 0x3));
        soundSlider = (SlideBarView) findViewById(R.id.SlideBarView01);
        soundSlider.valueListener = new SlideListener(this);
        animationSlider = (SlideBarView) findViewById(R.id.SlideBarView02);
        animationSlider.valueListener = new SliderListener(this);
        skinDot248Image = (ImageView) findViewById(R.id.ImageView248Dot);
        skinDot248Image.setOnClickListener(new SettingClickListener(this, 0x2));
        skinAbcImage = (ImageView) findViewById(R.id.ImageViewabc);
        skinAbcImage.setOnClickListener(new SettingClickListener(this, 0x1));
        AudioManager audioMgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Get the maximum volume
        int maxVolume = audioMgr
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Shows where to calculate relative to and return the proper position
        int volumeStep = (Integer) PrefsStore.get(this.getApplicationContext(), "soundlidevaluse");
        // Converts the stored volume step into a slider percentage. For example, with a maximum of
        // 15 and a stored step of 9: 900 / 15 = 60.
        int soundPercent = (volumeStep * 100) / maxVolume;

        // setThumbPercent only records the value; the thumb moves at the slider's next layout,
        // which comes after onCreate.
        soundSlider.setThumbPercent(soundPercent);
        int animationSpeed = (Integer) PrefsStore.get(this.getApplicationContext(), "anaimatinospeed");
        int fastest = 100;
        // Maps speed 100 (fastest) to 400 and speed 500 to 0, so the percent is (500 - speed) *
        // 100 / 400. For example, speed 300 gives 200 * 100 / 400 = 50 percent.
        int fromSlowest = 400 - (animationSpeed - fastest);
        int animationPercent = (fromSlowest * 100) / 400;
        animationSlider.setThumbPercent(animationPercent);
        Integer tileOption = (Integer) PrefsStore.get(this.getApplicationContext(), "freshgenrateType");
        setGenerateType(tileOption);
        // The stored boolean is converted into the 100001 or 100002 code that setSkinType expects.
        boolean isSkinAbcd = (Boolean) PrefsStore.get(this.getApplicationContext(), "isSkinAbcd");
        setSkinType(isSkinAbcd ? 100001 : 100002);
        boolean isNightMode = (Boolean) PrefsStore.get(this.getApplicationContext(), "isnightmode");
        playBackgroundMusic();
    }

    @Override
    public final void onPause() {
        // Pauses the shared player before the activity leaves the foreground; onResume starts it
        // again if the stored flag allows.
        HomeActivity.backgroundMusic.pause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        playBackgroundMusic();
    }

}
