/*
 * Shows one entry at a time from one of the three static lists that ListGun builds, lets the user
 * step forward and back through it, and plays the entry's sound when its picture is tapped. The
 * "type" extra picks the list and the "itemCurrent" extra, which ListGun sends as a decimal
 * string, gives the starting position; the position is saved and restored when the screen is
 * recreated. Each entry's picture and sound are looked up as drawable and raw resources named by
 * its display name. A banner ad loads at start when a network is active, and a tap counter shared
 * by the two arrow buttons decides when an interstitial ad is requested.
 */
package org.fenroto.gun_sound;

import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class Grenade extends AppCompatActivity {
    private InterstitialAd interstitialAd;
    private TextView txtName;
    private ImageButton imgGun, imgNext, imgBack;
    private ArrayList<itemGun> list;
    /**
     * Position in list of the entry on screen; the arrow handlers keep it between 0 and
     * list.size() - 1, and onSaveInstanceState saves it.
     */
    private int index;
    /**
     * Player for the current sound, or null when no sound has started or the last one played to
     * its end; the completion listener and onDestroy release it.
     */
    private MediaPlayer mPlayer;
    /**
     * Counts arrow taps since the last interstitial request; both arrow buttons add to it and
     * reset it.
     */
    private int count = 0;
    private AdView mAdView;
    private ConnectivityManager cm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grenade);
        txtName = findViewById(R.id.txtName);
        imgGun = findViewById(R.id.imgGun);
        imgNext = findViewById(R.id.imgNext);
        imgBack = findViewById(R.id.imgback);
        mAdView = findViewById(R.id.adView4);
        //getApp ads
        cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active; then no ad is requested and
        // the banner is set to GONE so it takes no space in the layout.
        if (cm.getActiveNetworkInfo() != null) {
            MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else
            mAdView.setVisibility(View.GONE);

        list = new ArrayList<>();
        String type = getIntent().getStringExtra("type");
        // Integer.parseInt reads the string extra, which ListGun builds as position + "", e.g. "3"
        // for the fourth row.
        index = Integer.parseInt(getIntent().getStringExtra("itemCurrent"));
        // A recreated screen (after a rotation or a restore) shows the item it was on.
        if (savedInstanceState != null)
            index = savedInstanceState.getInt("itemCurrent", index);
        // The static lists filled by ListGun.CreateDataGun are used directly, so both screens
        // index the same entries. A screen restored after its process was killed finds them
        // empty, as ListGun did not run, so it builds them.
        if (ListGun.ArrBomb == null)
            ListGun.CreateDataGun();
        // Any type other than "1" or "2" selects the grenade list, the same choice
        // ListGun.initview makes, so the index points at the same entry.
        if (type.equals("1"))
            list = ListGun.ArrGunLong;
        else if (type.equals("2"))
            list = ListGun.ArrGunShort;
        else
            list = ListGun.ArrBomb;

        txtName.setText(list.get(index).getName());
        // The drawable is found by the display name, not by the icon name the list rows use;
        // getIdentifier gives 0 when no resource has that name.
        int id = getResources().getIdentifier(list.get(index).getName(), "drawable", getPackageName());
        imgGun.setBackgroundResource(id);
        imgGun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A sound that is still playing is stopped, and the previous player is released
                // before a new one starts, so taps never overlap playback and none is left open.
                if (mPlayer != null) {
                    if (mPlayer.isPlaying() || mPlayer.isLooping()) {
                        mPlayer.stop();
                    }
                    mPlayer.release();
                }
                // The raw sound resource is named by getNameAudio, which itemGun sets equal to the
                // display name.
                int rawId = getResources().getIdentifier(list.get(index).getNameAudio(), "raw",getPackageName());
                mPlayer = MediaPlayer.create(Grenade.this,rawId);
                // When playback ends, the listener releases this player and sets mPlayer to null,
                // so the next tap has no player to stop.
                mPlayer.setOnCompletionListener(new musicCompletionListener());
                mPlayer.start();
            }
        });
        imgNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Next Item
                if (index < list.size() - 1) {
                    // Runs only below the last index, so a tap on the last entry leaves the screen
                    // as it is but still counts toward the ad.
                    index++;
                    txtName.setText(list.get(index).getName());
                    int id = getResources().getIdentifier(list.get(index).getName(), "drawable", getPackageName());
                    imgGun.setBackgroundResource(id);
                }
                // With count starting at 0, the first three taps raise it to 1, 2 and 3; the
                // fourth finds 3, resets it to 0 and requests an ad. Back taps share this counter,
                // so taps on both buttons add up together.
                if (count < 3)
                    count++;
                else {
                    count = 0;
                    interstitialAd = new InterstitialAd(Grenade.this);
                    if (cm.getActiveNetworkInfo() != null) {
                        interstitialAd = new InterstitialAd(Grenade.this);
                        interstitialAd.setAdUnitId("YOUR_NEXT_INTERSTITIAL_AD_UNIT_ID");
                        AdRequest adRequest = new AdRequest.Builder().build();
                        interstitialAd.loadAd(adRequest);
                        // The ad is shown only from onAdLoaded, after the load finishes some time
                        // after the tap; if the load fails, nothing is shown.
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                interstitialAd.show();
                            }
                        });
                    }
                }
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Back Item
                if (index > 0) {
                    index--;
                    txtName.setText(list.get(index).getName());
                    int id = getResources().getIdentifier(list.get(index).getName(), "drawable", getPackageName());
                    imgGun.setBackgroundResource(id);
                }
                // The back button allows one more tap: five back taps in a row take count from 0
                // up to 4, and the fifth finds 4, resets it and requests an ad.
                if (count < 4)
                    count++;
                else {
                    count = 0;
                    interstitialAd = new InterstitialAd(Grenade.this);
                    if (cm.getActiveNetworkInfo() != null) {
                        interstitialAd = new InterstitialAd(Grenade.this);
                        interstitialAd.setAdUnitId("YOUR_BACK_INTERSTITIAL_AD_UNIT_ID");
                        AdRequest adRequest = new AdRequest.Builder().build();
                        interstitialAd.loadAd(adRequest);
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                interstitialAd.show();
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key as the launch extra, but as an int; onCreate reads it with
        // getInt and falls back to the extra's value.
        outState.putInt("itemCurrent", index);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases a player that is still open when the screen closes; after a sound has played to
        // its end, mPlayer is already null and nothing happens.
        if (mPlayer != null) {
            mPlayer.release();
        }
    }

    /**
     * Clears mPlayer after a sound plays to its end, so the next tap creates a fresh player and
     * onDestroy has nothing left to release.
     */
    private class musicCompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mPlayer.release();
            mPlayer = null;
        }
    }

}
