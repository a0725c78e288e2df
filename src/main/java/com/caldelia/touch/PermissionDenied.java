package com.caldelia.touch;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * Shown when access to the pictures is refused, so no own image can be chosen.
 */
public class PermissionDenied extends AppCompatDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("Permission denied")
                .setMessage("Without access to your pictures no own image can be chosen.")
                .setPositiveButton("OK", null)
                .create();
    }
}
