/* Stand-in for the Twitter Kit SDK (com.twitter.sdk.android:twitter-core, not served here): only the
 * members the app calls. No Twitter service is reachable, so no session is ever made and sign-in fails. */
package com.twitter.sdk.android.core;

public class TwitterAuthToken {
    public final String token;
    public final String secret;

    public TwitterAuthToken(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }
}
