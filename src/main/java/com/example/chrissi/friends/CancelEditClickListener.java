/*
 * Negative-button listener that MainActivity.editFriendsDialog attaches to the edit dialog, beside
 * UpdateFriendClickListener on the positive button.
 */
package com.example.chrissi.friends;

import android.content.DialogInterface;

public class CancelEditClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public CancelEditClickListener(MainActivity activity) {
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
