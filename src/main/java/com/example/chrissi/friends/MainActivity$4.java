package com.example.chrissi.friends;

import android.content.DialogInterface;

public class MainActivity$4 implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public MainActivity$4(MainActivity activity) {
        this.activity=activity;
    }

    /**
     * Cancelling only closes the dialog and changes no friend data.
     */
    @Override
    public void onClick(DialogInterface dialog, int id) {
        //Dialog abbrechen
        dialog.cancel();
    }
}
