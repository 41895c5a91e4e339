/*
 * Bound service that owns a NetworkRequestHandler for as long as the service lives. onCreate takes
 * the shared prefs from the application object and initializes the handler with this service and
 * those prefs. onDestroy tells the handler that the service is ending. Binding returns an empty
 * Binder, so clients get no methods from it.
 */
package com.valnotra.android.reader.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.valnotra.android.reader.ValnotraPrefs;
import com.valnotra.android.reader.activities.ValnoTraApplication_;
import com.valnotra.android.reader.network.NetworkRequestHandler;

public class ValnoTraService extends Service {
    public static final String TAG = "ValnoTraService";

    private ValnotraPrefs mPrefs;

    private final IBinder mBinder = new ValnotraBinder();

    private NetworkRequestHandler mRequestHandler;

    @Override
    public void onCreate() {
        super.onCreate();

        // The cast requires the application class to be ValnoTraApplication_.
        mPrefs = ((ValnoTraApplication_) getApplication()).getPrefs();
        mRequestHandler = new NetworkRequestHandler();
        // initialize has to come after mPrefs is assigned, because the handler receives those
        // prefs.
        mRequestHandler.initialize(this, mPrefs);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public class ValnotraBinder extends Binder {
    }

    @Override
    public void onDestroy() {
        // mRequestHandler is null only if onCreate threw before assigning it, for example if the
        // application is not a ValnoTraApplication_.
        if (mRequestHandler != null) {
            mRequestHandler.onServiceDestroy();
        }
        super.onDestroy();
    }
}
