/*
 * Acts as an Android account authenticator that does no account work of its own. Every override
 * first passes each of its parameters to Kotlin's Intrinsics.checkNotNullParameter, which throws
 * when the argument is null, so a null input fails before anything else happens. After the checks,
 * addAccount and confirmCredentials return null, and the other five operations throw
 * UnsupportedOperationException. The class keeps no fields, so calls share no state and may arrive
 * in any order.
 */
package o;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class AppAccountAuthenticator extends AbstractAccountAuthenticator {
    @Override // android.accounts.AbstractAccountAuthenticator
    public final Bundle addAccount(AccountAuthenticatorResponse accountAuthenticatorResponse, String str, String str2, String[] strArr, Bundle bundle) throws NetworkErrorException {
        // Each argument is passed to checkNotNullParameter in parameter order
        // before the method returns. Keep that order when adding parameters.
        Intrinsics.checkNotNullParameter(accountAuthenticatorResponse, "");
        Intrinsics.checkNotNullParameter((Object) str, "");
        Intrinsics.checkNotNullParameter((Object) str2, "");
        Intrinsics.checkNotNullParameter(strArr, "");
        Intrinsics.checkNotNullParameter(bundle, "");
        // Returns null without touching accountAuthenticatorResponse, so this method produces
        // neither a result Bundle nor a response callback.
        return null;
    }

    @Override // android.accounts.AbstractAccountAuthenticator
    public final Bundle confirmCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, Bundle bundle) throws NetworkErrorException {
        Intrinsics.checkNotNullParameter(accountAuthenticatorResponse, "");
        Intrinsics.checkNotNullParameter(account, "");
        Intrinsics.checkNotNullParameter(bundle, "");
        // Same outcome as addAccount: no credentials are checked, and a call that passes the null
        // checks yields null.
        return null;
    }

    @Override // android.accounts.AbstractAccountAuthenticator
    public final Bundle editProperties(AccountAuthenticatorResponse accountAuthenticatorResponse, String str) {
        Intrinsics.checkNotNullParameter(accountAuthenticatorResponse, "");
        Intrinsics.checkNotNullParameter((Object) str, "");
        // Property editing is not offered. Callers get UnsupportedOperationException after the
        // arguments have been passed to checkNotNullParameter.
        throw new UnsupportedOperationException();
    }

    @Override // android.accounts.AbstractAccountAuthenticator
    public final Bundle hasFeatures(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String[] strArr) throws NetworkErrorException {
        Intrinsics.checkNotNullParameter(accountAuthenticatorResponse, "");
        Intrinsics.checkNotNullParameter(account, "");
        Intrinsics.checkNotNullParameter(strArr, "");
        // UnsupportedOperationException is unchecked, so it escapes even though only
        // NetworkErrorException is declared; a caller asking about features gets an exception
        // rather than a null Bundle.
        throw new UnsupportedOperationException();
    }

    @Override // android.accounts.AbstractAccountAuthenticator
    public final Bundle getAuthToken(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String str, Bundle bundle) throws NetworkErrorException {
        Intrinsics.checkNotNullParameter(accountAuthenticatorResponse, "");
        Intrinsics.checkNotNullParameter(account, "");
        Intrinsics.checkNotNullParameter((Object) str, "");
        Intrinsics.checkNotNullParameter(bundle, "");
        // No tokens are issued; any token request ends here after the four null checks.
        throw new UnsupportedOperationException();
    }

    @Override // android.accounts.AbstractAccountAuthenticator
    public final String getAuthTokenLabel(String str) {
        Intrinsics.checkNotNullParameter((Object) str, "");
        // There is only one parameter to check here, and the label lookup is rejected the same way
        // as the token request.
        throw new UnsupportedOperationException();
    }

    @Override // android.accounts.AbstractAccountAuthenticator
    public final Bundle updateCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String str, Bundle bundle) throws NetworkErrorException {
        Intrinsics.checkNotNullParameter(accountAuthenticatorResponse, "");
        Intrinsics.checkNotNullParameter(account, "");
        Intrinsics.checkNotNullParameter((Object) str, "");
        Intrinsics.checkNotNullParameter(bundle, "");
        // Credential updates are rejected the same way; a null argument still throws from the
        // checks above before this line is reached.
        throw new UnsupportedOperationException();
    }

    public AppAccountAuthenticator(Context context) {
        // Java requires super(context) to run first, so context reaches checkNotNullParameter only after the
        // superclass constructor has finished.
        super(context);
        Intrinsics.checkNotNullParameter(context, "");
    }
}
