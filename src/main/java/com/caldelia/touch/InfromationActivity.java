package com.caldelia.touch;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen that tells how taps add to the score and at which scores the skins unlock.
 */
public class InfromationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infromation);
    }
}
