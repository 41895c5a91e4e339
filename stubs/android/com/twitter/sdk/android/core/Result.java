/* Stand-in for the Twitter Kit SDK (com.twitter.sdk.android:twitter-core, not served here): only the
 * members the app calls. No Twitter service is reachable, so no session is ever made and sign-in fails. */
package com.twitter.sdk.android.core;

public class Result<T> {
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
