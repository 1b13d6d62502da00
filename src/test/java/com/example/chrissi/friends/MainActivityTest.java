/*
 * Robolectric tests that run MainActivity against a real database and drive it as a user would.
 * They prefill friends, start the activity, click buttons or check list rows, then compare the
 * list text and the stored rows. After each interaction the main looper is idled so that posted
 * work, such as action-mode callbacks and dialog dismissal, has run before the asserts. check
 * reads the list's private mChoiceActionMode to get the running mode, and openEditDialog builds on
 * it to reach the dialog that the change item shows.
 */
package com.example.chrissi.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ActionMode;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static void saveFriends(String... names) {
        FriendsDataSource source = new FriendsDataSource(RuntimeEnvironment.getApplication());
        source.open();
        for (String name : names) {
            source.createFriend(name, "0171 " + name, name + "@example.org");
        }
        source.close();
    }

    private static ListView list(MainActivity activity) {
        return (ListView) activity.findViewById(R.id.listview_friends);
    }

    /**
     * Joins each item's toString with a trailing |, so two friends give "A|B|" and an empty list
     * gives an empty string.
     */
    private static String shown(MainActivity activity) {
        ListView listView = list(activity);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < listView.getCount(); i++) {
            text.append(listView.getItemAtPosition(i)).append('|');
        }
        return text.toString();
    }

    private static EditText field(MainActivity activity, int id) {
        return (EditText) activity.findViewById(id);
    }

    private static EditText field(AlertDialog dialog, int id) {
        return (EditText) dialog.findViewById(id);
    }

    /**
     * In multiple-modal mode the first checked row starts the action mode; idling the looper lets
     * the pending callbacks run before the mode is read.
     */
    private static ActionMode check(ListView listView, int... positions) {
        for (int position : positions) {
            listView.setItemChecked(position, true);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The running ActionMode is read by reflection from ListView's private field; after the
        // mode finishes, it is null.
        return ReflectionHelpers.getField(listView, "mChoiceActionMode");
    }

    @Test
    public void startListsSavedFriendsAndKeepsThemAfterRestart() {
        saveFriends("Anna", "Bernd");
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        // Each item shows name, phone and email joined by newlines, in the order they were saved.
        assertEquals("Anna\n0171 Anna\nAnna@example.org|Bernd\n0171 Bernd\nBernd@example.org|",
                shown(first.get()));
        // Pausing closes the data source; a second activity still finding both rows shows they
        // live in the database file.
        first.pause().stop().destroy();

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(2, list(again).getCount());
    }

    @Test
    public void addButtonSavesAFilledFormAndRefusesAnEmptyField() {
        saveFriends("Anna");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditText name = field(activity, R.id.editText_name);
        EditText phone = field(activity, R.id.editText_phone);
        EditText email = field(activity, R.id.editText_email);

        name.setText("Carla");
        email.setText("carla@example.org");
        // Phone is empty while name and email are filled, so the click stops at the phone check:
        // phone gets the error, email none, and no row is added.
        activity.findViewById(R.id.button_add_friend).performClick();
        assertEquals(activity.getString(R.string.etErrowMessage), phone.getError());
        assertNull(email.getError());
        assertEquals(1, activity.getDatasource().getAllFriends().size());

        phone.setText("0170 1");
        // The listener hides the keyboard only when a view has focus, so focus is set and the
        // keyboard shown in order to observe the hide.
        shadowOf(activity).setCurrentFocus(name);
        InputMethodManager keyboard =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(name, 0);
        activity.findViewById(R.id.button_add_friend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Anna\n0171 Anna\nAnna@example.org|Carla\n0170 1\ncarla@example.org|",
                shown(activity));
        // Concatenating the three fields checks in one assertion that all were cleared.
        assertEquals("", name.getText().toString() + phone.getText() + email.getText());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void contextualActionBarCountsCheckedFriendsAndDeletesThem() {
        saveFriends("Anna", "Bernd", "Carla");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView listView = list(activity);

        ActionMode mode = check(listView, 0);
        // One checked row makes selCount 1, so the change item is visible.
        assertTrue(mode.getMenu().findItem(R.id.cab_change).isVisible());
        check(listView, 2);
        assertEquals("2 " + activity.getString(R.string.cab_checked_string), mode.getTitle());
        // Checking row 2 raises the count to 2, which retitles the bar and hides the change item.
        assertFalse(mode.getMenu().findItem(R.id.cab_change).isVisible());

        // Deleting rows 0 and 2 leaves only Bernd, and the finished mode leaves mChoiceActionMode
        // null.
        mode.getMenu().performIdentifierAction(R.id.cab_delete, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ReflectionHelpers.getField(listView, "mChoiceActionMode"));
        assertEquals("Bernd\n0171 Bernd\nBernd@example.org|", shown(activity));
        assertEquals(1, activity.getDatasource().getAllFriends().size());
    }

    private static AlertDialog openEditDialog(MainActivity activity, int position) {
        ActionMode mode = check(list(activity), position);
        mode.getMenu().performIdentifierAction(R.id.cab_change, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void editDialogWritesTheNewValuesUnderTheSameId() {
        saveFriends("Anna", "Bernd");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The id is captured before editing so the test can show that the update kept the same row
        // rather than adding one.
        long id = ((Friend) list(activity).getItemAtPosition(1)).getId();

        AlertDialog dialog = openEditDialog(activity, 1);
        assertEquals("Bernd", field(dialog, R.id.editText_new_name).getText().toString());
        assertEquals("0171 Bernd", field(dialog, R.id.editText_new_phone).getText().toString());
        assertEquals("Bernd@example.org", field(dialog, R.id.editText_new_email).getText().toString());
        field(dialog, R.id.editText_new_name).setText("Berta");
        // Only the name changes, so the list must show Berta with Bernd's old phone and email.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals("Anna\n0171 Anna\nAnna@example.org|Berta\n0171 Bernd\nBernd@example.org|",
                shown(activity));
        assertEquals(id, ((Friend) list(activity).getItemAtPosition(1)).getId());
    }

    @Test
    public void editDialogWritesNothingOnAnEmptyFieldOrOnCancel() {
        saveFriends("Anna");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String before = activity.getDatasource().getAllFriends().toString();

        AlertDialog dialog = openEditDialog(activity, 0);
        field(dialog, R.id.editText_new_name).setText("Berta");
        // An empty email makes the listener return before updateFriend, so the stored rows must
        // still equal the snapshot.
        field(dialog, R.id.editText_new_email).setText("");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, activity.getDatasource().getAllFriends().toString());

        // A second dialog covers the cancel case: the negative button closes it and nothing is
        // written.
        dialog = openEditDialog(activity, 0);
        field(dialog, R.id.editText_new_name).setText("Berta");
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(before, activity.getDatasource().getAllFriends().toString());
    }
}
