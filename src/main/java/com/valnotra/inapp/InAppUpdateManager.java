package com.valnotra.inapp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.valnotra.android.reader.R;
import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;

import o.AuthChallengeResponseEntity;
import o.NetworkRequestHandler4;
import o.RedeemCouponErrorHandler;
import o.UserDataResponseEntity;
import o.accessgetBookshelfViewModel;
import o.getOnPerformSearch;
import o.onServiceDestroy;
import o.snapToTargetExistingView;

/**
 * Wraps the update entity for one activity. installListener offers a restart, and
 * last_update_prompt records each time a flow is started.
 */
public final class InAppUpdateManager {
    private final Activity activity;
    public final UserDataResponseEntity updateEntity;
    public final SharedPreferences prefs;
    public final RedeemCouponErrorHandler installListener;
    public boolean restartPending;

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(byte b) {
            this();
        }
    }

    // Starts the update flow when allowed and records when the user was last prompted
    public static Unit handleUpdateInfo(InAppUpdateManager manager, AuthChallengeResponseEntity updateInfo) {
        try {
            accessgetBookshelfViewModel.onTransact(updateInfo);
            // Value 2 prompts only when staleness is at least 3. Value 3 prompts without that
            // check, and any other value does nothing.
            int availability = updateInfo.onTransact;
            if (availability == 2) {
                NetworkRequestHandler4 builder = new NetworkRequestHandler4();
                builder.getDefaultImpl = 0;
                builder.onTransact |= 1;
                builder.onTransact();
                // The flow starts only when updateInfo returns non-null for the built options.
                // Otherwise no prompt time is stored.
                if (updateInfo.onTransact(builder.getDefaultImpl()) != null) {
                    Number staleness = updateInfo.getDefaultImpl;
                    // A null staleness never prompts.
                    if (staleness != null && staleness.intValue() >= 3) {
                        // The prompt time is stored before the flow starts, and apply() writes it
                        // asynchronously.
                        manager.prefs.edit().putLong("last_update_prompt", System.currentTimeMillis()).apply();
                        manager.updateEntity.e1(updateInfo, manager.activity);
                    }
                }
            } else if (availability == 3) {
                NetworkRequestHandler4 builder = new NetworkRequestHandler4();
                builder.getDefaultImpl = 0;
                builder.onTransact |= 1;
                builder.onTransact();
                if (updateInfo.onTransact(builder.getDefaultImpl()) != null) {
                    manager.prefs.edit().putLong("last_update_prompt", System.currentTimeMillis()).apply();
                    manager.updateEntity.e1(updateInfo, manager.activity);
                }
            }
        } catch (Throwable th) {
            throw th;
        }
        return Unit.INSTANCE;
    }

    public static void completeUpdate(InAppUpdateManager manager) {
        manager.updateEntity.onTransact();
    }

    public static void invokeCallback(getOnPerformSearch callback, Object value) {
        callback.invoke(value);
    }

    public static Unit handleInstallStatus(InAppUpdateManager manager, AuthChallengeResponseEntity updateInfo) {
        // Only install status 11 shows the restart snackbar. Every other status is ignored.
        if (updateInfo.e1 == 11) {
            manager.showRestartSnackbar();
        }
        return Unit.INSTANCE;
    }

    public static void invokeListener(getOnPerformSearch callback, Object value) {
        callback.invoke(value);
    }

    static {
        new ConstructorMarker((byte) 0);
    }

    public InAppUpdateManager(Activity activity) {
        accessgetBookshelfViewModel.onTransact(activity, "");
        this.activity = activity;
        UserDataResponseEntity updateEntity = onServiceDestroy.asInterface((Context) activity).onTransact();
        accessgetBookshelfViewModel.e1(updateEntity, "");
        this.updateEntity = updateEntity;
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = activity.getSharedPreferences("in_app_update_prefs", 0);
        InAppUpdateManager manager = this;
        // Offers a restart once the update is downloaded and unregisters itself after a pending restart
        this.installListener = state -> {
            accessgetBookshelfViewModel.onTransact(state, "");
            int status = state.onTransact();
            // Status 11 offers the restart, and status 4 matters only while restartPending is set.
            // Every other status is ignored.
            if (status != 4) {
                if (status != 11) {
                    return;
                }
                manager.showRestartSnackbar();
                return;
            }
            // The listener unregisters itself and clears the flag. Without a pending restart it
            // stays registered.
            if (manager.restartPending) {
                manager.updateEntity.getDefaultImpl(manager.installListener);
                manager.restartPending = false;
            }
        };
    }

    private void showRestartSnackbar() {
        // Duration -2 is Snackbar.LENGTH_INDEFINITE, so the prompt stays until the user acts or it
        // is dismissed.
        Snackbar snackbar = Snackbar.make(this.activity.findViewById(android.R.id.content), R.string.update_downloaded, -2);
        snackbar.setAction(R.string.update_restart, new snapToTargetExistingView(this));
        snackbar.show();
    }
}
