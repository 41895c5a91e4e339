/*
 * Keeps one process-wide holder of the default sign-in account and options, read from Storage when
 * it is first created. zbc returns that shared instance, zbd wipes Storage and the cached pair,
 * and zbe writes a new pair to Storage before caching it.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class zbn {

    private static zbn zbd;
    final Storage zba;
    GoogleSignInAccount zbb;
    GoogleSignInOptions zbc;

    private zbn(Context context)
    {
        this.zba = Storage.getInstance(context);
        this.zbb = this.zba.getSavedDefaultGoogleSignInAccount();
        this.zbc = this.zba.getSavedDefaultGoogleSignInOptions();
    }

    public static zbn zbc(Context context)
    {
        synchronized (zbn.class){
            // The application context is passed so the singleton never keeps an activity alive;
            // only the first call's context is used, and later calls return the same instance.
            return  zbf(context.getApplicationContext());
        }
    }

    private static zbn zbf(Context context) {
        zbn current;
        synchronized (zbn.class) {
            current = zbd;
            if (current == null) {
                current = new zbn(context);
                zbd = current;
            }
        }
        return current;
    }

    public final synchronized void zbd() {
        this.zba.clear();
        this.zbb = null;
        this.zbc = null;
    }

    public final synchronized void zbe(GoogleSignInOptions options, GoogleSignInAccount account) {
        // Storage is written first, so if the save throws, the cached fields keep their previous
        // values.
        this.zba.saveDefaultGoogleSignInAccount(account, options);
        this.zbb = account;
        this.zbc = options;
    }
}
