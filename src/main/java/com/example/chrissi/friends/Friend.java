/*
 * Holds one contact entry (name, phone, email and a numeric row id) as a mutable object with
 * getters and setters, and formats it for display as three lines. Every public method first reads
 * the shared static $change. When $change is non-null, the call goes to that object's
 * _access$dispatch with a signature string and the receiver plus arguments, and the local body is
 * skipped. The constructor takes the same route through init$0 and init$1, so a swapped-in
 * implementation can rewrite the constructor arguments and also replace the field assignments.
 * access$super lets such an implementation reach the Object methods of an instance.
 */
package com.example.chrissi.friends;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class Friend {
  private String name;
  
  private String phone;
  
  private String email;
  
  /**
   * Row id of the entry, stored and returned as given with no check of sign or range.
   */
  private long _id;
  
  /**
   * Shared by all instances and volatile, so a swap made on another thread is seen by the next
   * call; while it is null every method runs its own body.
   */
  public static volatile IncrementalChange $change;
  
  public Friend(final String pName, final String pPhone, final String pEmail, final long pId) {
    init$0(pName, pPhone, pEmail, pId);
  }
  
  public String getName() {
    // Read into a local once so the null check and the dispatch use the same value even if $change
    // is swapped between them.
    IncrementalChange change = $change;
    if (change != null) {
      return (String)change._access$dispatch("getName.()Ljava/lang/String;", new Object[] {this});
    }
    return name;
  }
  
  public void setName(final String pName) {
    IncrementalChange change = $change;
    if (change != null) {
      change._access$dispatch("setName.(Ljava/lang/String;)V", new Object[] {this,pName});
    } else {
      this.name = pName;
    }
  }
  
  public String getPhone() {
    IncrementalChange change = $change;
    if (change != null) {
      return (String)change._access$dispatch("getPhone.()Ljava/lang/String;", new Object[] {this});
    }
    return phone;
  }
  
  public void setPhone(final String pPhone) {
    IncrementalChange change = $change;
    if (change != null) {
      change._access$dispatch("setPhone.(Ljava/lang/String;)V", new Object[] {this,pPhone});
    } else {
      this.phone = pPhone;
    }
  }
  
  public String getEmail() {
    IncrementalChange change = $change;
    if (change != null) {
      return (String)change._access$dispatch("getEmail.()Ljava/lang/String;", new Object[] {this});
    }
    return email;
  }
  
  public void setEmail(final String pEmail) {
    IncrementalChange change = $change;
    if (change != null) {
      change._access$dispatch("setEmail.(Ljava/lang/String;)V", new Object[] {this,pEmail});
    } else {
      this.email = pEmail;
    }
  }
  
  public long getId() {
    IncrementalChange change = $change;
    if (change != null) {
      // The dispatch returns an Object, so the long comes back boxed and is unwrapped through
      // Number, whatever box type was used.
      return ((Number)change._access$dispatch("getId.()J", new Object[] {this})).longValue();
    }
    return _id;
  }
  
  public void setId(final long pId) {
    IncrementalChange change = $change;
    if (change != null) {
      // The primitive is boxed because the dispatch argument array holds only objects.
      change._access$dispatch("setId.(J)V", new Object[] {this,new Long(pId)});
    } else {
      this._id = pId;
    }
  }
  
  @Override
  public String toString() {
    IncrementalChange change = $change;
    if (change != null) {
      return (String)change._access$dispatch("toString.()Ljava/lang/String;", new Object[] {this});
    }
    // The id is left out and null fields print as the text null; for example, name Ann, phone 123
    // and a null email give "Ann\n123\nnull".
    return this.name + "\n" + this.phone + "\n" + this.email;
  }
  
  /* package */ Friend(Object[] args, InstantReloadException reloadException) {
    init$1(args, reloadException);
  }
  
  // Instant Run: calls the superclass method selected by the hash of its signature
  public static Object access$super(Friend friend, String methodName, Object... args) {
    // Any throwable, checked or not, is passed through rethrow$ unchanged, so the caller sees the
    // original exception rather than a wrapper.
    try {
      Object result;
      switch (methodName.hashCode()) {
        case -2128160755:
          result = friend.super$toString();
          break;
        case -1600833221:
          // Both numeric arguments arrive boxed in the varargs array and are unwrapped through
          // Number before the two-argument wait.
          friend.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
          result = null;
          break;
        case -1554832987:
          friend.super$finalize();
          result = null;
          break;
        case -1166127280:
          friend.super$notify();
          result = null;
          break;
        case -1021472056:
          friend.super$wait(((Number) args[0]).longValue());
          result = null;
          break;
        case -712101345:
          friend.super$notifyAll();
          result = null;
          break;
        case 201261558:
          result = friend.super$getClass();
          break;
        case 244142972:
          friend.super$wait();
          result = null;
          break;
        case 1403628309: {
          int hashCode = friend.super$hashCode();
          // Primitive results are boxed because this method returns Object.
          result = new Integer(hashCode);
          break;
        }
        case 1814730534: {
          boolean equals = friend.super$equals(args[0]);
          result = new Boolean(equals);
          break;
        }
        case 2025021518:
          result = friend.super$clone();
          break;
        default:
          // An unmatched name fails with InstantReloadException, whose message carries the name,
          // its hash and this class path.
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", methodName, Integer.valueOf(methodName.hashCode()), "com/example/chrissi/friends/Friend"));
      }
      return result;
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }
  
  private void init$0(String pName, String pPhone, String pEmail, long pId) {
    IncrementalChange change = $change;
    if (change != null) {
      Object[] args = new Object[5];
      // The array holds itself at index 0, so the init$args step can write replacement values into
      // the slots read back below.
      args[0] = args;
      args[1] = pName;
      args[2] = pPhone;
      args[3] = pEmail;
      args[4] = new Long(pId);
      Object[] initBodyArgs = (Object[])change._access$dispatch("init$args.([Ljava/lang/Object;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;J)Ljava/lang/Object;", args);
      // The arguments are re-read from the array after the dispatch, picking up any values the
      // init$args step changed.
      pName= (String)args[1];
      pPhone= (String)args[2];
      pEmail= (String)args[3];
      pId= ((Number)args[4]).longValue();
      // The array that init$args returned is what init$1 receives; its first element names the
      // constructor body to run.
      init$1(initBodyArgs, null);
    }
    // With $change set, the init$body step replaces the four field assignments entirely; without
    // it the fields are copied as given, with no null checks.
    if (change != null) {
      change._access$dispatch("init$body.(Lcom/example/chrissi/friends/Friend;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;J)V", new Object[] {this,pName,pPhone,pEmail,new Long(pId)});
    } else {
      this.name = pName;
      this.phone = pPhone;
      this.email = pEmail;
      this._id = pId;
    }
  }
  
  // Instant Run: runs the constructor selected by the hash of its signature
  private void init$1(Object[] args, InstantReloadException reloadException) {
    // args[0] must be a String. One case just breaks and runs no body; the other re-enters init$0
    // with the four unpacked arguments.
    String constructorName = (String) args[0];
    switch (constructorName.hashCode()) {
      case -1968665286:
        break;
      case 2129469426:
        init$0((String) args[1], (String) args[2], (String) args[3], ((Number) args[4]).longValue());
        break;
      default:
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", constructorName, Integer.valueOf(constructorName.hashCode()), "com/example/chrissi/friends/Friend"));
    }
  }
  
  /**
   * The unchecked cast to T lets a checked exception escape without a throws clause; the
   * RuntimeException return type only lets callers write throw rethrow$(...).
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
  
  /**
   * Each super$ helper calls the Object implementation directly, bypassing overrides in this class
   * such as the three-line toString.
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
