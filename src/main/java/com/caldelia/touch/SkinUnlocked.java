package com.caldelia.touch;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * Shown when a tap brings the score to a milestone that unlocks a skin.
 */
public class SkinUnlocked extends AppCompatDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("New skin unlocked")
                .setMessage("Your score has unlocked a new skin. Choose it on the skins screen.")
                .setPositiveButton("OK", null)
                .create();
    }
}
