/*
 * Runs a tap counter: each press of the main button adds one to a score, shows it in three text
 * views, stores it in the private "MyAwhScore" preferences and plays a click sound, with an unlock
 * dialog at fixed totals. The screen image comes from a drawable resource id passed as the "ResId"
 * extra or, once the score reaches 5000, from a gallery pick. That pick is a chain tied by request
 * codes: a storage permission request returns through onRequestPermissionsResult, which calls
 * pickImage, whose result arrives in onActivityResult. A banner ad loads on start, and an
 * interstitial is shown, if ready, when the skin chooser opens.
 */
package com.caldelia.touch;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MainActivity extends AppCompatActivity {

    //declare widgets
    Button btn, skinsbtn;
    /**
     * Created and loaded once in onCreate; the skins click shows it only when isLoaded reports it
     * ready.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * All three views always show the same score, since every update writes the same string to
     * each.
     */
    TextView nmb, nmb2,nmb3;
    String st100, st250, st500, st1000, st2000, st0;

    /**
     * Replaced by the stored value in onCreate before any tap is handled, so on a first run
     * counting starts at 0, not 1.
     */
    int score = 1;

    // IMAGE PICK INT
    Button custom_skin;

    ImageView img;

    private RewardedVideoAd mRewardedVideoAd;

    private AdView mAdView;

    private int mCounter = 0;

    /**
     * Created in onCreate from a raw resource and released in onDestroy; every tap calls start on
     * this same player.
     */
    private MediaPlayer clickSound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getSupportActionBar().hide(); //hide the title bar

        // The completion listener does nothing, and the ad requests below are issued right away
        // without waiting for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000~0000000000");

        AdSize adSize = new AdSize(300, 50);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000~0000000000");
        // Requested at startup so it may be ready by the time the skins button is pressed.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());



        // BANNER AD //
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads the banner view declared in the layout.
        mAdView.loadAd(adRequest);

        /////////////////////////////////////////////////////////////////////////////////
        // CONNECT WITH IXML ID´s ///////////////////////////////////////////////////////
        /////////////////////////////////////////////////////////////////////////////////
        // BUTTONS ///////////////////////////////////////////////////////////////////////
        skinsbtn = findViewById(R.id.skinsbtn);
        btn = findViewById(R.id.bt);
        custom_skin = findViewById(R.id.custom_skin);

        // TEXTVIEWS /////////////////////////////////////////////////////////////////////
        nmb = findViewById(R.id.nb);
        nmb2 = findViewById(R.id.nb2);
        nmb3 = findViewById(R.id.nb3);

        // IMAGEVIEW /////////////////////////////////////////////////////////////////////
        img = findViewById(R.id.img);


        /////////////////////////////////////////////////////////////////////////////////
        // SCORE READ SHARED PREFERENCES/////////////////////////////////////////////////
        /////////////////////////////////////////////////////////////////////////////////
        SharedPreferences sp = getSharedPreferences("MyAwhScore", Activity.MODE_PRIVATE);
        // Reads the same file and key the tap handler writes, so the count survives restarts; for
        // example, a stored 42 shows 42 in all three views.
        score = sp.getInt("score", 0); //DEFAULT_VALUE = 0
        nmb.setText(score + "");
        nmb2.setText(score + "");
        nmb3.setText(score + "");


        /////////////////////////////////////////////////////////////////////////////////
        // SOUNDS ///////////////////////////////////////////////////////////////////////
        /////////////////////////////////////////////////////////////////////////////////
        clickSound = MediaPlayer.create(this, R.raw.click_sound_effect);


        /////////////////////////////////////////////////////////////////////////////////
        // GET NEW IMAGE FROM INTENT ////////////////////////////////////////////////////
        ///////////////////////////////////////////////////////////////////////////////
        Bundle extras = getIntent().getExtras();


        // Extras are non-null whenever any extra was sent, including only the "imagePick" string
        // from CutsomActivity.
        if (extras != null) {

            String imagePath = extras.getString("imagePick");


            // getInt returns 0 when "ResId" is absent, which matches none of the six drawables, so
            // the image keeps its layout default; only these six resource ids are ever applied.
            if(extras.getInt("ResId") == R.drawable.pic1) {
                img.setImageResource(extras.getInt("ResId"));
            }
            if(extras.getInt("ResId") == R.drawable.pic2) {
                img.setImageResource(extras.getInt("ResId"));
            }
            if(extras.getInt("ResId") == R.drawable.pic3) {
                img.setImageResource(extras.getInt("ResId"));
            }
            if(extras.getInt("ResId") == R.drawable.pic4) {
                img.setImageResource(extras.getInt("ResId"));
            }
            if(extras.getInt("ResId") == R.drawable.pic5) {
                img.setImageResource(extras.getInt("ResId"));
            }
            if(extras.getInt("ResId") == R.drawable.pic6) {
                img.setImageResource(extras.getInt("ResId"));
            }


        }

        /////////////////////////////////////////////////////////////////////////////////
        // ON CLICK CODE TT BUTTON ///////////////////////////////////////////////////////
        /////////////////////////////////////////////////////////////////////////////////
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                mCounter++;

                // Example: a stored score of 99 becomes 100 here, is shown and saved, then matches
                // the 100 check below and opens the unlock dialog.
                score = score + 1;
                nmb.setText(Integer.toString(score));
                nmb2.setText(Integer.toString(score));
                nmb3.setText(Integer.toString(score));

                //Score Speichern
                SharedPreferences.Editor ed = getSharedPreferences("MyAwhScore", Activity.MODE_PRIVATE).edit();
                ed.putInt("score", score);
                // commit writes synchronously and returns only after the value is stored, so the
                // saved total never lags the displayed one.
                ed.commit();

                // SOUND ZUWEISEN ///////////////////////////////////////////////////////////////
                clickSound.start();


                // Equality checks fire only on the tap that reaches the exact total, so each
                // dialog appears once per crossing; their order does not matter since at most one
                // can match.
                if(score == 5000) {
                    openDialogUnlocked();
                }

                if(score == 100) {
                    openDialogUnlocked();
                }

                if(score == 250) {
                    openDialogUnlocked();
                }

                if(score == 500) {
                    openDialogUnlocked();
                }

                if(score == 1000) {
                    openDialogUnlocked();
                }

                if(score == 2000) {
                    openDialogUnlocked();
                }





            }

        });


        /////////////////////////////////////////////////////////////////////////////////
        // ON SKINS CLICK ///////////////////////////////////////////////////////////////
        /////////////////////////////////////////////////////////////////////////////////
        skinsbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts the chooser whether or not an ad is ready; a missing ad only produces a
                // debug log line.
                openSkinChooser();

                //INTERSTITIAL ZEIGEN
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }


            }
        });


        /////////////////////////////////////////////////////////////////////////////////
        // ON CUSTOM SKIN CLICK /////////////////////////////////////////////////////////
        /////////////////////////////////////////////////////////////////////////////////
        custom_skin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // score > 4999 means 5000 or more, the same total as the last milestone dialog;
                // for example, at 4999 the not-enough dialog opens, at 5000 the permission and
                // picker path runs.
                if(score > 4999) {
                    //Test for manifest api >= marshmallow
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        //permission nicht vergeben?
                        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {

                            //if permission not given than request permission for app to use media
                            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};

                            //show pop up zur permission geben
                            requestPermissions(permissions, PERMISSION_CODE);
                        } else {
                            //permission already granted
                            pickImage();
                        }
                    } else {
                        //unter (marshmallow / api 23)
                        pickImage();

                    }
                } else {
                    openDialog();
                }


            }
        });


    }


    /////////////////////////////////////////////////////////////////////////////////
    // SKINS FUNKTION /////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////
    public void openSkinChooser(){

        // Plain intent with no extras; this activity stays on the back stack beneath the chooser.
        Intent intent = new Intent(this, SkinActivity.class);
        startActivity(intent);

    }

    /////////////////////////////////////////////////////////////////////////////////
    // DIALOG BOXEN /////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////

    public void openDialogUnlocked() {
        // Each call builds a new dialog fragment and shows it through the support fragment manager
        // under a fixed tag.
        SkinUnlocked unlocked = new SkinUnlocked();
        unlocked.show(getSupportFragmentManager(), "unlocked skin");
    }

    /**
     * Called when the storage permission request comes back denied or with no results.
     */
    public void openDialogPermission() {
        PermissionDenied permission = new PermissionDenied();
        permission.show(getSupportFragmentManager(), "permission denied");
    }

    public void openDialog() {
        NotEnoughScore notEnough = new NotEnoughScore();
        notEnough.show(getSupportFragmentManager(), "not enough score");
    }





    @Override
    protected void onDestroy() {
        // Frees the player created in onCreate before the activity is torn down.
        clickSound.release();
        super.onDestroy();
    }

    //CUSTOM IMAGE INT
    private static final int IMAGE_PICK_CODE = 1000;

    // CUSTOM IMAGE PERMISSION CODE //
    private static final int PERMISSION_CODE = 1001;

    //////////////// PICK IMAGE FUNCTION
    //CODE FÜR IMAGE AUSWAHLEN ÖFFNEN
    public void pickImage(){
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent,IMAGE_PICK_CODE);
    }


    //NACHFRAGE BEI PERMISSION //////////////////////////////
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults){
        // Only PERMISSION_CODE (1001) is handled; any other request code falls through without
        // action.
        switch(requestCode){
            case PERMISSION_CODE:{
                // An empty grantResults array is treated the same as a denial and shows the
                // permission dialog.
                if(grantResults.length >0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    //alles top geregelt permisson angenommen
                    pickImage();
                }else{
                    //permission abgelehnt
                    openDialogPermission();
                }
            }
        }
    }

    //WENN IMAGE GEPICKT
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data){

        // Both codes must match, so a cancelled pick, which is not RESULT_OK, leaves the current
        // image in place; a successful pick shows the returned content URI directly.
        if(resultCode == RESULT_OK && requestCode == IMAGE_PICK_CODE){
            //go set image using uri
            img.setImageURI(data.getData());
        }



    }



    private void loadRewardedVideoAd() {


        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000~0000000000",
                new AdRequest.Builder().build());
    }


}
