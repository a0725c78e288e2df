/*
 * Shows two buttons: one opens MainActivity with an "imagePick" extra holding the value of pick,
 * the other opens SkinActivity with no extras. Neither click finishes this activity, so each
 * navigation adds a new screen on top of it.
 */
package com.caldelia.touch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class CutsomActivity extends AppCompatActivity {

    // VARIABLES
    Button skin_btn, bck_btn;
    /**
     * Sent unchanged as the "imagePick" extra; nothing in this class reassigns it.
     */
    String pick = "pick";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cutsom);

        /////////////////////////////////////////////////////////////////////////////////
        // CONNECT WITH IXML ID´s ///////////////////////////////////////////////////////
        /////////////////////////////////////////////////////////////////////////////////
        skin_btn = findViewById(R.id.skin_btn);
        bck_btn = findViewById(R.id.custom_back);


        /////////////////////////////////////////////////////////////////////////////////
        // ON SKIN CLICK ////////////////////////////////////////////////////////////////
        /////////////////////////////////////////////////////////////////////////////////
        skin_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(CutsomActivity.this, MainActivity.class);

                // The intent carries no "ResId" extra, so MainActivity's ResId checks match
                // nothing and its image stays as the layout sets it.
                intent.putExtra("imagePick", pick);

                startActivity(intent);

            }
        });



        bck_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(CutsomActivity.this, SkinActivity.class);

                startActivity(intent);

            }
        });



    }
}
