package com.caldelia.touch;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * Shown when the score is too low for the chosen skin or own image.
 */
public class NotEnoughScore extends AppCompatDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("Not enough score")
                .setMessage("Your score is too low for this. Keep tapping!")
                .setPositiveButton("OK", null)
                .create();
    }
}
