/*
 * Builds the screen in onCreate, wiring the add button to AddFriendClickListener and the list's
 * action mode to ContextualActionBarListener. The data source opens in onResume and closes in
 * onPause. refreshFriendList is the one place the list is filled: each call reads all friends into
 * a new ArrayAdapter, and the listeners call it after every write. editFriendsDialog prefills a
 * dialog with one friend's values and hands its fields and that friend to
 * UpdateFriendClickListener.
 */
package com.example.chrissi.friends;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import java.util.List;

/**
 * The input form for a new friend and the list of all saved friends. Its listeners are the
 * classes AddFriendClickListener, ContextualActionBarListener, CancelEditClickListener and
 * UpdateFriendClickListener.
 */
public class MainActivity extends AppCompatActivity {
    public static final String LOG_TAG = MainActivity.class.getSimpleName();

    /**
     * Created once in onCreate but opened only between onResume and onPause; the listeners reach
     * it through getDatasource.
     */
    private FriendsDataSource datasource;

    private ListView friendsListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Log.d(LOG_TAG, "Das Datenquellen-Objekt wird angelegt.");
        datasource = new FriendsDataSource(this);

        EditText etName = (EditText) findViewById(R.id.editText_name);
        EditText etPhone = (EditText) findViewById(R.id.editText_phone);
        EditText etEmail = (EditText) findViewById(R.id.editText_email);
        findViewById(R.id.button_add_friend)
                .setOnClickListener(new AddFriendClickListener(this, etName, etPhone, etEmail));

        friendsListView = (ListView) findViewById(R.id.listview_friends);
        // In this mode a long press starts the contextual action mode, and check changes go to the
        // listener set on the next line.
        friendsListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        friendsListView.setMultiChoiceModeListener(new ContextualActionBarListener(this, friendsListView));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(LOG_TAG, "Die Datenquelle wird geöffnet.");
        datasource.open();
        // Refreshing here gives the list its first content after onCreate and reloads it after
        // every return from the background.
        refreshFriendList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(LOG_TAG, "Die Datenquelle wird geschlossen.");
        datasource.close();
    }

    public FriendsDataSource getDatasource() {
        return datasource;
    }

    //Zeigt alle Freunde aus der Datenbank im ListView
    public void refreshFriendList() {
        // Each call runs a fresh query and sets a new adapter; ArrayAdapter shows each Friend
        // through its toString.
        List<Friend> friendList = datasource.getAllFriends();
        friendsListView.setAdapter(new ArrayAdapter<Friend>(
                this, android.R.layout.simple_list_item_activated_1, friendList));
    }

    //Dialog zum Ändern eines Freundes, mit dessen Werten gefüllt
    public AlertDialog editFriendsDialog(Friend friend) {
        View dialogsView = getLayoutInflater().inflate(R.layout.dialog_edit_friend, null);

        EditText etName = (EditText) dialogsView.findViewById(R.id.editText_new_name);
        etName.setText(friend.getName());
        EditText etPhone = (EditText) dialogsView.findViewById(R.id.editText_new_phone);
        etPhone.setText(friend.getPhone());
        EditText etEmail = (EditText) dialogsView.findViewById(R.id.editText_new_email);
        etEmail.setText(friend.getEmail());

        // The dialog's EditTexts and the friend go to UpdateFriendClickListener, which reads the
        // fields only when the positive button is clicked, so the text as edited is what gets
        // saved.
        return new AlertDialog.Builder(this)
                .setView(dialogsView)
                .setTitle(R.string.dialog_title)
                .setPositiveButton(R.string.dialog_button_positive,
                        new UpdateFriendClickListener(this, etName, etPhone, etEmail, friend))
                .setNegativeButton(R.string.dialog_button_negative, new CancelEditClickListener(this))
                .create();
    }
}
