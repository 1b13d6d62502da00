/*
 * Stand-in for Android Studio's Instant Run runtime, which no registry serves: thrown when a
 * patched call names a signature that the class does not know.
 */
package com.android.tools.fd.runtime;

public class InstantReloadException extends RuntimeException {
    public InstantReloadException(String message) {
        super(message);
    }
}
