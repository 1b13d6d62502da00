/*
 * Drives the list's multi-choice action mode. It counts checked rows in selCount, titles the bar
 * with that count and shows the change item only when exactly one row is checked. The delete item
 * removes every checked friend from the data source, rebuilds the list and ends the mode. The
 * change item opens MainActivity's edit dialog for the checked friend and ends the mode. selCount
 * is shared by the callbacks and returns to 0 in onDestroyActionMode, so each new action mode
 * counts from zero.
 */
package com.example.chrissi.friends;

import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;
import android.widget.ListView;

/*
ActionBar > ContextualActionBar
 */

public class ContextualActionBarListener implements AbsListView.MultiChoiceModeListener  {

    public final ListView friendListView;
    public final MainActivity activity;

    public int selCount = 0;

    public ContextualActionBarListener(MainActivity activity, ListView friendListView) {
        this.activity=activity;
        this.friendListView=friendListView;
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        //Jedes Mal wenn der Benutzer einen Eintrag im ContextualActionBar ausgewählt wird
        if (checked){
            // Counts the checked rows. It is reset to 0 when the action mode ends.
            selCount++;
        } else {
            selCount--;
        }
        // With rows 0 and 2 checked, selCount is 2, so the title reads "2 " followed by the
        // cab_checked_string text.
        String cabTitle = selCount + " "+ activity.getString(R.string.cab_checked_string);
        mode.setTitle(cabTitle);
        // This triggers onPrepareActionMode, so the change icon appears or hides as the count
        // changes.
        mode.invalidate();
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Returning true lets the action mode start with this menu.
        activity.getMenuInflater().inflate(R.menu.menu_contextual_action_bar, menu);
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // True tells the framework that the click was consumed by one of the handled items.
        boolean retVal = true;

        //Auswahlstatus der ListView
        SparseBooleanArray touchedFriendsPositions = friendListView.getCheckedItemPositions();

        switch (item.getItemId()) {
            case R.id.cab_delete: {
                // The array can also hold positions whose value is false, so each value is tested.
                // The positions still match the shown items because the list is refreshed only
                // after this loop.
                for (int i = 0; i < touchedFriendsPositions.size(); i++) {
                    boolean isChecked = touchedFriendsPositions.valueAt(i);
                    if (isChecked) {
                        int positionInListView = touchedFriendsPositions.keyAt(i);
                        // The cast holds because MainActivity fills the list with an ArrayAdapter
                        // of Friend.
                        Friend friend = (Friend) friendListView.getItemAtPosition(positionInListView);
                        Log.d(MainActivity.LOG_TAG, "Position im ListView: " + positionInListView
                                + " Inhalt: " + friend.toString());
                        activity.getDatasource().deleteFriend(friend);
                    }
                }

                //ListView aktualisieren
                activity.refreshFriendList();
                //um das ContextualActionBar zu verlassen
                mode.finish();
                // Without this break, control would fall into the change case and open an edit
                // dialog after the delete.
                break;
            }

            case R.id.cab_change:
                Log.d(MainActivity.LOG_TAG, "Eintrag ändern");
            // The change icon shows only with exactly one row checked, so this loop is expected to
            // open a single dialog.
            for (int i = 0; i< touchedFriendsPositions.size(); i++) {
                boolean isChecked = touchedFriendsPositions.valueAt(i);
                if (isChecked) {
                    int positionInListView = touchedFriendsPositions.keyAt(i);
                    Friend friend = (Friend)friendListView.getItemAtPosition(positionInListView);
                    Log.d(MainActivity.LOG_TAG, "Position im ListView: \n"+ positionInListView
                            + " Inhalt: " + friend.toString());

                    //Es soll nur der erste, der ausgesuchte Freund bearbeitet werden
                    AlertDialog editFriendDialog = activity.editFriendsDialog(friend);
                    // show() only opens the dialog; the update itself happens later in
                    // UpdateFriendClickListener, after the action mode has already been finished
                    // below.
                    editFriendDialog.show();
                }
            }
            //darf nur ein Freund zur Zeit sein
            mode.finish();
            // Without this break, the change case would fall into default and return false.
            break;
            // Other menu items are not handled here and return false.
            default: retVal = false;
        }
        return retVal;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        //Nach dem beenden des ContextualActionBar
        //wird der Counter auf '0' gesetzt
        selCount = 0;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        //Das Ändern-Icon wird nur angezeigt, wenn genau ein Freund markiert ist
        MenuItem item = menu.findItem(R.id.cab_change);
        // Runs when the mode starts and again after each mode.invalidate(), so the visibility
        // always follows the current selCount.
        if(selCount == 1) {
            item.setVisible(true);
        } else {
            item.setVisible(false);
        }
        return true;
    }
}
