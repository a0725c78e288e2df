/*
 * Shows the player's saved score alongside five skin pictures that unlock at 100, 250, 500, 1000
 * and 2000 points, plus a default skin that is always open. onCreate reads the score once from
 * private preferences. It then uses that one value both to choose the colour or _bnw image for
 * each picture and to choose which click listener each skin button receives. An unlocked button
 * starts MainActivity with the chosen drawable id, and a locked one opens the NotEnoughScore
 * dialog. The back and info buttons navigate to MainActivity and InfromationActivity.
 */
package com.caldelia.touch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class SkinActivity extends AppCompatActivity {

    TextView scr;
    Button bskin100, bskin250, bskin500, bskin1000, bskin2000, bskin0;
    Button bckbtn;
    Button infbtn;
    ImageView iv_pic2, iv_pic3, iv_pic4, iv_pic5, iv_pic6;
    String st0, st100, st250, st500, st1000, st2000;
    private static final int PERMISSION_CODE = 1001;
    private static final int IMAGE_PICK_CODE = 1000;
    String pick;
    /**
     * Filled from preferences in onCreate and read only there, so every threshold check below sees
     * the same value for the life of this activity.
     */
    int score = 0;

    /**
     * Bound to the ad view declared in the layout; this is the view that receives the ad request.
     */
    private com.google.android.gms.ads.AdView mAdView;



    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skin);
        getSupportActionBar().hide();

        // The completion callback is empty, so nothing here waits for the SDK to finish
        // initialising before the request below is issued.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000~0000000000");
        AdSize adSize = new AdSize(300, 50);

        // The loaded ad goes into the layout's view, built with a default request that has no
        // extra targeting.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        scr = findViewById(R.id.scr);

        bskin0 = findViewById(R.id.bskin0);

        bskin100 = findViewById(R.id.bskin100);

        bskin250 = findViewById(R.id.bskin250);

        bskin500 = findViewById(R.id.bskin500);

        bskin1000 = findViewById(R.id.bskin1000);

        bskin2000 = findViewById(R.id.bskin2000);

        bckbtn = findViewById(R.id.bckbtn);
        infbtn = findViewById(R.id.infbtn);

        iv_pic2 = findViewById(R.id.iv_pic2);
        iv_pic3 = findViewById(R.id.iv_pic3);
        iv_pic4 = findViewById(R.id.iv_pic4);
        iv_pic5 = findViewById(R.id.iv_pic5);
        iv_pic6 = findViewById(R.id.iv_pic6);




        // getInt falls back to 0 when no score has been stored yet, so on a first visit every
        // tiered skin is locked and only the default skin works.
        SharedPreferences preferences = getSharedPreferences("MyAwhScore", Context.MODE_PRIVATE);
        score=preferences.getInt("score", 0);

        onStart();

        scr.setText("Your score: " + score);

        // Each threshold is written as one less than its tier, so "> 99" means at least 100. For
        // example, a score of 250 shows pic2 and pic3 in colour and pic4 to pic6 as their _bnw
        // versions.
        if(score > 99){
           iv_pic2.setImageResource(R.drawable.pic2);
        }else{
            iv_pic2.setImageResource(R.drawable.pic2_bnw);
        }

        if(score > 249){
            iv_pic3.setImageResource(R.drawable.pic3);
        }else{
            iv_pic3.setImageResource(R.drawable.pic3_bnw);
        }

        if(score > 499){
            iv_pic4.setImageResource(R.drawable.pic4);
        }else{
            iv_pic4.setImageResource(R.drawable.pic4_bnw);
        }

        if(score > 999){
            iv_pic5.setImageResource(R.drawable.pic5);
        }else{
            iv_pic5.setImageResource(R.drawable.pic5_bnw);
        }

        if(score > 1999){
            iv_pic6.setImageResource(R.drawable.pic6);
        }else{
            iv_pic6.setImageResource(R.drawable.pic6_bnw);
        }

        // Returns to the game without sending a ResId extra, unlike the skin buttons.
        bckbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                backToGame();
            }
        });

        // The default skin has no score check and always sends pic1.
        bskin0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(SkinActivity.this, MainActivity.class);
                intent.putExtra("ResId", R.drawable.pic1);
                startActivity(intent);
            }
        });

        // The listener is chosen once, using the score read at creation. A score of 99 gives this
        // button the dialog, and 100 gives it the launch. If the stored score rises while this
        // screen stays open, the button keeps its old behaviour until the activity is created
        // again.
        if(score > 99){
            bskin100.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    Intent intent = new Intent(SkinActivity.this, MainActivity.class);
                    // The skin travels as a drawable resource id under the key "ResId", the same
                    // key every skin button uses.
                    intent.putExtra("ResId", R.drawable.pic2);
                    startActivity(intent);
                }
            });
        }else{
            bskin100.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    openDialog();
                }
            });
        }

        if(score > 249){
            bskin250.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    Intent intent = new Intent(SkinActivity.this, MainActivity.class);
                    intent.putExtra("ResId", R.drawable.pic3);
                    startActivity(intent);
                }
            });
        }else{
            bskin250.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    openDialog();
                }
            });
        }

        if(score > 499){
            bskin500.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    Intent intent = new Intent(SkinActivity.this, MainActivity.class);
                    intent.putExtra("ResId", R.drawable.pic4);
                    startActivity(intent);
                }
            });
        }else{
            bskin500.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    openDialog();
                }
            });
        }

        if(score > 999){
            bskin1000.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    Intent intent = new Intent(SkinActivity.this, MainActivity.class);
                    intent.putExtra("ResId", R.drawable.pic5);
                    startActivity(intent);
                }
            });
        }else{
            bskin1000.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    openDialog();
                }
            });
        }

        // Highest tier: it needs at least 2000 points, matching the image check for iv_pic6 above.
        if(score > 1999){
            bskin2000.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    Intent intent = new Intent(SkinActivity.this, MainActivity.class);
                    intent.putExtra("ResId", R.drawable.pic6);
                    startActivity(intent);
                }
            });
        }else{
            bskin2000.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    openDialog();
                }
            });
        }
        // The info button is wired without any score condition.
        infbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                openInformationActivity();
            }
        });




    }


    /**
     * Starts MainActivity with a plain intent and no extras or flags.
     */
    public void backToGame(){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Shared by every locked skin button, so all of them show the same dialog under the fragment
     * tag "not enough score", whatever the tier.
     */
    public void openDialog(){
        NotEnoughScore notEnoughScore = new NotEnoughScore();
        notEnoughScore.show(getSupportFragmentManager(), "not enough score");

    }

    /**
     * Opens InfromationActivity with no extras.
     */
    public void openInformationActivity(){
        Intent intent = new Intent(this, InfromationActivity.class);
        startActivity(intent);
    }


}
