/*
 * Handles the add button: it reads the three form fields and marks the first empty one with an
 * error. When all are filled, it clears the form, saves a new friend through the activity's data
 * source, hides the soft keyboard and rebuilds the list. It holds only the activity and the three
 * EditText views that MainActivity.onCreate hands in. A click therefore needs the data source to
 * be open, which MainActivity arranges in onResume.
 */
package com.example.chrissi.friends;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class AddFriendClickListener implements View.OnClickListener {

    public final EditText etName;
    public final EditText etPhone;
    public final EditText etEmail;
    public final MainActivity activity;

    public AddFriendClickListener(MainActivity activity, EditText etName, EditText etPhone, EditText etEmail) {
        this.activity=activity;
        this.etName=etName;
        this.etPhone=etPhone;
        this.etEmail=etEmail;
    }

    @Override
    public void onClick(View v) {
        // TextUtils.isEmpty tests only for null or zero length, so text made only of spaces counts
        // as filled.
        String nameString = etName.getText().toString();
        String phoneString = etPhone.getText().toString();
        String emailString = etEmail.getText().toString();

        // Checks stop at the first empty field, so only one error shows at a time and nothing is
        // saved until all three fields are filled.
        if(TextUtils.isEmpty(nameString)) {
            etName.setError(activity.getString(R.string.etErrowMessage));
        } else if(TextUtils.isEmpty(phoneString)) {
            etPhone.setError(activity.getString(R.string.etErrowMessage));
        } else if(TextUtils.isEmpty(emailString)) {
            etEmail.setError(activity.getString(R.string.etErrowMessage));
        } else {
            // The input was already copied into the strings above, so clearing the fields before
            // saving does not lose the values.
            etName.setText("");
            etPhone.setText("");
            etEmail.setText("");

            // createFriend runs before refreshFriendList below, so the new row is already stored
            // when the list reloads from the database.
            activity.getDatasource().createFriend(nameString, phoneString, emailString);

            //Schließt die VirtualKeyBoard
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // With no focused view there is no window token, so the keyboard is left as it is.
            if(activity.getCurrentFocus() != null){
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
            //ListView aktualisieren
            activity.refreshFriendList();
        }
    }
}
