/*
 * Loader callbacks for SignInHubActivity: the loader is built over every GoogleApiClient, and when
 * it finishes, the activity's result is set and the activity closes.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.gms.common.api.GoogleApiClient;

final class zbw implements LoaderManager.LoaderCallbacks {
    final SignInHubActivity zba;

    @Override
    public final Loader onCreateLoader(int id, Bundle bundle) {
        SignInHubActivity signInHubActivity = this.zba;
        return new zbc(signInHubActivity, GoogleApiClient.getAllClients());
    }

    @Override
    public final void onLoadFinished(Loader loader, Object obj) {
        // The loader's result is a Void and is not used; only the fact that loading finished
        // matters.
        Void result = (Void) obj;
        SignInHubActivity signInHubActivity = this.zba;
        // setResult takes the two values returned by the activity's static zba and zbb methods,
        // and it runs before finish so the result is delivered.
        signInHubActivity.setResult(SignInHubActivity.zba(signInHubActivity), SignInHubActivity.zbb(signInHubActivity));
        this.zba.finish();
    }

    @Override
    public final void onLoaderReset(Loader loader) {
    }

    zbw(SignInHubActivity signInHubActivity, zbv marker) {
        this.zba = signInHubActivity;
    }
}
