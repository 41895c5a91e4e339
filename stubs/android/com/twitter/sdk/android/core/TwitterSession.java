/* Stand-in for the Twitter Kit SDK (com.twitter.sdk.android:twitter-core, not served here): only the
 * members the app calls. No Twitter service is reachable, so no session is ever made and sign-in fails. */
package com.twitter.sdk.android.core;

public class TwitterSession {
    private final TwitterAuthToken authToken;

    public TwitterSession(TwitterAuthToken authToken) {
        this.authToken = authToken;
    }

    public TwitterAuthToken getAuthToken() {
        return authToken;
    }
}
