/*
 * Positive-button listener for the edit dialog. It reads the three dialog fields and gives up if
 * any is empty. Otherwise it calls updateFriend with the captured friend's id, logs the old and
 * new entries, rebuilds the list and dismisses the dialog. Each method first checks the static
 * $change hook: with a patch installed, the constructor passes its arguments to it and onClick
 * hands over the whole call. access$super, rethrow$ and the super$ helpers let such a patch reach
 * this instance's Object methods by a signature string.
 */
package com.example.chrissi.friends;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Dialog button listener that writes the edited name, phone and email back to the given friend.
 */
public class UpdateFriendClickListener implements DialogInterface.OnClickListener {
    // Instant Run hook; when set, calls are redirected to the patched implementation
    public static volatile IncrementalChange $change;

    public final MainActivity activity;

    public final EditText etName;

    public final EditText etPhone;

    public final EditText etEmail;

    /**
     * The friend whose values filled the dialog; only its id and its toString are used here.
     */
    public final Friend friend;

    /**
     * The fields are set from the original arguments before any patch runs, so values a patch
     * writes back into args reach only init$body, not the fields.
     */
    public UpdateFriendClickListener(MainActivity activity, EditText etName, EditText etPhone, EditText etEmail, Friend friend) {
        // $change is read once into a local so that both checks below see the same hook, even if
        // the volatile field is reassigned meanwhile.
        IncrementalChange change = $change;
        this.activity = activity;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etEmail = etEmail;
        this.friend = friend;
        if (change != null) {
            // Slot 0 holds the array itself and slots 1 to 5 hold the constructor arguments in
            // declaration order.
            Object[] args = new Object[6];
            args[0] = args;
            args[1] = activity;
            args[2] = etName;
            args[3] = etPhone;
            args[4] = etEmail;
            args[5] = friend;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/example/chrissi/friends/MainActivity;Landroid/widget/EditText;Landroid/widget/EditText;Landroid/widget/EditText;Lcom/example/chrissi/friends/Friend;)Ljava/lang/Object;", args);
            // Read back from args because the init$args hook may have replaced them.
            activity = (MainActivity) args[1];
            etName = (EditText) args[2];
            etPhone = (EditText) args[3];
            etEmail = (EditText) args[4];
            friend = (Friend) args[5];
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/example/chrissi/friends/UpdateFriendClickListener;Lcom/example/chrissi/friends/MainActivity;Landroid/widget/EditText;Landroid/widget/EditText;Landroid/widget/EditText;Lcom/example/chrissi/friends/Friend;)V", new Object[]{this, activity, etName, etPhone, etEmail, friend});
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id) {
        IncrementalChange change = $change;
        // With a patch installed, the whole body below is skipped and id is passed boxed.
        if (change != null) {
            change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[]{this, dialogInterface, new Integer(id)});
            return;
        }
        // TextUtils.isEmpty tests only for null or zero length, so text made only of spaces passes
        // as filled.
        String nameString = this.etName.getText().toString();
        String phoneString = this.etPhone.getText().toString();
        String emailString = this.etEmail.getText().toString();
        // Any empty field aborts the change before updateFriend and before dismiss, so nothing is
        // written.
        if (TextUtils.isEmpty(nameString) || TextUtils.isEmpty(phoneString) || TextUtils.isEmpty(emailString)) {
            Log.d(MainActivity.LOG_TAG, "Ein Eintrag enthielt keinen Text. Daher Abbruch der Änderung.");
            // The refusal is recorded only in a debug log; no field gets an error.
            return;
        }
        // The update is keyed by the id of the friend captured when the dialog was built.
        Friend updatedFriend = this.activity.getDatasource().updateFriend(this.friend.getId(), nameString, phoneString, emailString);
        // The old entry is logged from the friend captured with the dialog.
        String logMessage = "Alter Eintrag - ID: " +
                this.friend.getId() +
                " Inhalt: " +
                this.friend.toString();
        Log.d(MainActivity.LOG_TAG, logMessage);
        // updatedFriend is used without a null check, so this relies on updateFriend always
        // returning a Friend.
        logMessage = "Neuer Eintrag - ID: " +
                updatedFriend.getId() +
                " Inhalt: " +
                updatedFriend.toString();
        Log.d(MainActivity.LOG_TAG, logMessage);
        // Reached only after a successful update, before the dialog closes.
        this.activity.refreshFriendList();
        dialogInterface.dismiss();
    }

    // Lets Instant Run patches invoke the Object methods of this instance by signature
    public static Object access$super(UpdateFriendClickListener instance, String signature, Object... args) {
        try {
            // Holds the value to return: branches for void methods set null, and primitive results
            // are boxed so every branch yields an Object.
            Object result;
            // Dispatches on the signature's hash; an unknown signature throws
            // InstantReloadException naming the signature and its hash.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    // Arguments arrive boxed as Number and are unboxed to the wait parameter
                    // types.
                    instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    instance.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    instance.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    instance.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = instance.super$getClass();
                    break;
                case 244142972:
                    instance.super$wait();
                    result = null;
                    break;
                case 1403628309: {
                    int hashCode = instance.super$hashCode();
                    result = new Integer(hashCode);
                    break;
                }
                case 1814730534: {
                    boolean equals = instance.super$equals(args[0]);
                    result = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/example/chrissi/friends/UpdateFriendClickListener"));
            }
            return result;
        } catch (Throwable undeclared) {
            // Lets checked exceptions from wait, finalize or clone leave unwrapped; rethrow$
            // always throws, so this throw is never reached.
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked, so any Throwable, checked or not, propagates without a
        // throws clause.
        throw (T) thrown;
    }

    /**
     * These helpers give access$super the Object implementations of each method.
     */
    private String super$toString() {
        return super.toString();
    }

    /**
     * Like every wait overload, this throws IllegalMonitorStateException unless the caller holds
     * this object's monitor.
     */
    private void super$wait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$notify() {
        super.notify();
    }

    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private void super$notifyAll() {
        super.notifyAll();
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        // This class does not implement Cloneable, so Object.clone throws
        // CloneNotSupportedException here.
        return super.clone();
    }
}
