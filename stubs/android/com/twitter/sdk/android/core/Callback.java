/* Stand-in for the Twitter Kit SDK (com.twitter.sdk.android:twitter-core, not served here): only the
 * members the app calls. No Twitter service is reachable, so no session is ever made and sign-in fails. */
package com.twitter.sdk.android.core;

public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
