/*
 * Stand-in for Android Studio's Instant Run runtime, which no registry serves: the hook that the
 * IDE's hot swap sets in $change. The IDE hands in the implementation, so none is written here.
 */
package com.android.tools.fd.runtime;

public interface IncrementalChange {
    Object _access$dispatch(String methodSignature, Object[] args);
}
