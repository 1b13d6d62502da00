/*
 * Stores Friend entries in a SQLite table named contact with the columns _id, name, phone and
 * email, and turns rows into Friend objects and back. The constructor only builds the
 * FriendsDbHelper. open must run before createFriend, getAllFriends, deleteFriend or updateFriend,
 * because all four use the database field that open sets, and close releases it through the
 * helper. Writes pass their values through ContentValues, and create and update each read the row
 * back by _id with the shared columns array, mapping it through cursorToFriend. As in Friend, each
 * method first forwards to $change when that is set.
 */
package com.example.chrissi.friends;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.util.ArrayList;
import java.util.List;

public class FriendsDataSource {
  private static final String LOG_TAG = FriendsDataSource.class.getSimpleName();
  
  /**
   * Null until open runs; the query methods assume it holds an open database.
   */
  private SQLiteDatabase database;
  
  private FriendsDbHelper dbHelper;
  
  /**
   * Projection shared by every query, so cursorToFriend always finds all four columns by name; set
   * in the constructor.
   */
  private String[] columns;
  
  public static volatile IncrementalChange $change;
  
  public FriendsDataSource(final Context context) {
    init$0(context);
  }
  
  public void open() {
    IncrementalChange change = $change;
    if (change != null) {
      change._access$dispatch("open.()V", new Object[] {this});
    } else {
      Log.d(FriendsDataSource.LOG_TAG, "Der Ort unserer Datenbank wird jetzt angefragt.");
      // Stores the handle that every later query and write uses.
      this.database = this.dbHelper.getWritableDatabase();
      Log.d(FriendsDataSource.LOG_TAG, "Pfad erhalten. Pfad zur Datenbank: " + this.database.getPath());
    }
  }
  
  public void close() {
    IncrementalChange change = $change;
    if (change != null) {
      change._access$dispatch("close.()V", new Object[] {this});
    } else {
      // Closing goes through the helper, and the database field still holds its earlier reference
      // afterwards.
      this.dbHelper.close();
      Log.d(FriendsDataSource.LOG_TAG, "Datenbank mit Hilfe der Helferklasse geschlossen.");
    }
  }
  
  public Friend createFriend(final String name, final String phone, final String email) {
    IncrementalChange change = $change;
    if (change != null) {
      return (Friend)change._access$dispatch("createFriend.(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Lcom/example/chrissi/friends/Friend;", new Object[] {this,name,phone,email});
    }
    final ContentValues values = new ContentValues();
    values.put("name", name);
    values.put("phone", phone);
    values.put("email", email);
    // insert returns the new row id, or -1 when the row could not be added; -1 leads to the clause
    // _id=-1, which matches no row, so reading from the empty cursor throws.
    final long insertId = this.database.insert("contact", null, values);
    // The long id is written straight into the clause, so id 7 gives _id=7 and no selection
    // arguments are needed.
    final String where = "_id=" + insertId;
    final Cursor cursor = this.database.query("contact", this.columns, where, null, null, null, null);
    // Positions on the matching row, since cursorToFriend reads the current row and never moves
    // the cursor.
    cursor.moveToFirst();
    final Friend einFreund;
    try {
      einFreund = this.cursorToFriend(cursor);
    } finally {
      cursor.close();
    }
    return einFreund;
  }
  
  /**
   * Column indices are looked up by name on each call, so column order in the projection does not
   * matter as long as all four are present.
   */
  private Friend cursorToFriend(final Cursor cursor) {
    IncrementalChange change = $change;
    if (change != null) {
      return (Friend)change._access$dispatch("cursorToFriend.(Landroid/database/Cursor;)Lcom/example/chrissi/friends/Friend;", new Object[] {this,cursor});
    }
    int idIndex = cursor.getColumnIndex("_id");
    int nameIndex = cursor.getColumnIndex("name");
    int phoneIndex = cursor.getColumnIndex("phone");
    int emailIndex = cursor.getColumnIndex("email");
    final String name = cursor.getString(nameIndex);
    final String phone = cursor.getString(phoneIndex);
    final String email = cursor.getString(emailIndex);
    final long id = cursor.getLong(idIndex);
    return new Friend(name, phone, email, id);
  }
  
  public List<Friend> getAllFriends() {
    IncrementalChange change = $change;
    if (change != null) {
      return (List<Friend>)change._access$dispatch("getAllFriends.()Ljava/util/List;", new Object[] {this});
    }
    final List<Friend> friendList = new ArrayList<Friend>();
    // No selection and no ordering, so every row of contact comes back in whatever order the
    // database yields.
    final Cursor cursor = this.database.query("contact", this.columns, null, null, null, null, null);
    cursor.moveToFirst();
    // For an empty table isAfterLast is already true, so the loop never runs and an empty list is
    // returned.
    while (!cursor.isAfterLast()) {
      final Friend friend = this.cursorToFriend(cursor);
      friendList.add(friend);
      Log.d(FriendsDataSource.LOG_TAG, "ID: " + friend.getId() + ", Inhalt: " + friend.toString());
      cursor.moveToNext();
    }
    cursor.close();
    return friendList;
  }
  
  public void deleteFriend(final Friend friend) {
    IncrementalChange change = $change;
    if (change != null) {
      change._access$dispatch("deleteFriend.(Lcom/example/chrissi/friends/Friend;)V", new Object[] {this,friend});
    } else {
      // Only the id selects the row; the other fields of friend appear only in the log message.
      long id = friend.getId();
      // If no row has this id, nothing is deleted and no error is raised.
      this.database.delete("contact", "_id=" + id, null);
      Log.d(FriendsDataSource.LOG_TAG, "Eintrag gelöscht! ID: " + id + " Inhalt: " + friend.toString());
    }
  }
  
  public Friend updateFriend(final long id, final String newName, final String newPhone, final String newEmail) {
    IncrementalChange change = $change;
    if (change != null) {
      return (Friend)change._access$dispatch("updateFriend.(JLjava/lang/String;Ljava/lang/String;Ljava/lang/String;)Lcom/example/chrissi/friends/Friend;", new Object[] {this,new Long(id),newName,newPhone,newEmail});
    }
    final ContentValues newValues = new ContentValues();
    newValues.put("name", newName);
    newValues.put("phone", newPhone);
    newValues.put("email", newEmail);
    // Writes all three values, including nulls; an id with no row changes nothing, and the lookup
    // below then finds no row to read.
    this.database.update("contact", newValues, "_id=" + id, null);
    // Reads the row back so the returned Friend shows what is stored, with the given id.
    final Cursor cursor = this.database.query("contact", this.columns, "_id=" + id, null, null, null, null);
    cursor.moveToFirst();
    final Friend derFreund;
    try {
      derFreund = this.cursorToFriend(cursor);
    } finally {
      cursor.close();
    }
    return derFreund;
  }
  
  /* package */ FriendsDataSource(Object[] args, InstantReloadException reloadException) {
    init$1(args, reloadException);
  }
  
  // Instant Run: calls the superclass method selected by the hash of its signature
  public static Object access$super(FriendsDataSource source, String methodName, Object... args) {
    // Same dispatch as in Friend: boxed arguments are unwrapped through Number, and every
    // throwable passes through rethrow$ unchanged.
    try {
      Object result;
      switch (methodName.hashCode()) {
        case -2128160755:
          result = source.super$toString();
          break;
        case -1600833221:
          source.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
          result = null;
          break;
        case -1554832987:
          source.super$finalize();
          result = null;
          break;
        case -1166127280:
          source.super$notify();
          result = null;
          break;
        case -1021472056:
          source.super$wait(((Number) args[0]).longValue());
          result = null;
          break;
        case -712101345:
          source.super$notifyAll();
          result = null;
          break;
        case 201261558:
          result = source.super$getClass();
          break;
        case 244142972:
          source.super$wait();
          result = null;
          break;
        case 1403628309: {
          int hashCode = source.super$hashCode();
          result = new Integer(hashCode);
          break;
        }
        case 1814730534: {
          boolean equals = source.super$equals(args[0]);
          result = new Boolean(equals);
          break;
        }
        case 2025021518:
          result = source.super$clone();
          break;
        default:
          // An unmatched name fails with InstantReloadException naming this class path.
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", methodName, Integer.valueOf(methodName.hashCode()), "com/example/chrissi/friends/FriendsDataSource"));
      }
      return result;
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }
  
  private void init$0(Context context) {
    IncrementalChange change = $change;
    if (change != null) {
      Object[] args = new Object[2];
      // Self-reference at index 0 lets the init$args step replace the context that is read back
      // below.
      args[0] = args;
      args[1] = context;
      Object[] initBodyArgs = (Object[])change._access$dispatch("init$args.([Ljava/lang/Object;Landroid/content/Context;)Ljava/lang/Object;", args);
      context= (Context)args[1];
      init$1(initBodyArgs, null);
    }
    // With $change set, init$body replaces the setup below, including the creation of the helper.
    if (change != null) {
      change._access$dispatch("init$body.(Lcom/example/chrissi/friends/FriendsDataSource;Landroid/content/Context;)V", new Object[] {this,context});
    } else {
      // Columns are set up first because every later query passes this array as its projection.
      this.columns = new String[] {"_id", "name", "phone", "email"};
      Log.d(FriendsDataSource.LOG_TAG, "Unsere Datenquelle erzeugt jetzt unerse Helferklasse.");
      // Only builds the helper; no database is opened until open is called.
      this.dbHelper = new FriendsDbHelper(context);
    }
  }
  
  // Instant Run: runs the constructor selected by the hash of its signature
  private void init$1(Object[] args, InstantReloadException reloadException) {
    // One case just breaks; the other re-runs init$0 with the Context taken from args[1].
    String constructorName = (String) args[0];
    switch (constructorName.hashCode()) {
      case -1968665286:
        break;
      case -358198762:
        init$0((Context) args[1]);
        break;
      default:
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", constructorName, Integer.valueOf(constructorName.hashCode()), "com/example/chrissi/friends/FriendsDataSource"));
    }
  }
  
  /**
   * Lets checked exceptions escape without a throws clause; the return type exists only so callers
   * can write throw.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
  
  /**
   * Each super$ helper calls the Object implementation directly for access$super.
   */
  private String super$toString() {
    return super.toString();
  }
  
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
    return super.clone();
  }
}
