/*
 * Android service that creates an AppAccountAuthenticator in onCreate and returns that
 * authenticator's binder from onBind. Clients that bind to it are therefore served by that one
 * instance.
 */
package com.valnotra.reader.auth;

import android.accounts.AbstractAccountAuthenticator;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import kotlin.jvm.internal.Intrinsics;
import o.AppAccountAuthenticator;

public final class AppAccountAuthenticatorService extends Service {
    private AppAccountAuthenticator authenticator;

    @Override
    public final void onCreate() {
        this.authenticator = new AppAccountAuthenticator(this);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        AbstractAccountAuthenticator authenticator = this.authenticator;
        if (authenticator == null) {
            // Kotlin's helper always throws here, so a bind before onCreate fails and the null
            // assignment is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("");
            authenticator = null;
        }
        IBinder iBinder = authenticator.getIBinder();
        Intrinsics.checkNotNullExpressionValue(iBinder, "");
        return iBinder;
    }
}
