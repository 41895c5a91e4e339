/*
 * Starts an in-app update flow with option type 0 when the AppUpdateInfo passes the checks in
 * handleUpdateInfo. Before each flow starts, it writes the current time under last_update_prompt.
 * The constructor builds the AppUpdateManager, the preferences and installListener together, so
 * all three are set before any static helper can reach them. The static helpers take the manager
 * as an argument and return Unit. handleInstallStatus and the listener both show the same
 * indefinite snackbar, whose action calls completeUpdate.
 */
package com.valnotra.inapp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.valnotra.android.reader.R;
import com.google.android.material.snackbar.Snackbar;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps the AppUpdateManager for one activity. installListener offers a restart, and
 * last_update_prompt records each time a flow is started.
 */
public final class InAppUpdateManager {
    private final Activity activity;
    public final AppUpdateManager appUpdateManager;
    public final SharedPreferences prefs;
    public final InstallStateUpdatedListener installListener;
    /**
     * Read only by installListener on status 4: when set, the listener unregisters itself and the
     * flag is cleared.
     */
    public boolean restartPending;

    /**
     * Carries no state; the private no-arg constructor is reached only through the byte overload,
     * which the static block uses.
     */
    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(byte b) {
            this();
        }
    }

    // Starts the update flow when allowed and records when the user was last prompted
    public static Unit handleUpdateInfo(InAppUpdateManager manager, AppUpdateInfo updateInfo) {
        try {
            // Throws on a null info before any availability or staleness value is read.
            Intrinsics.checkNotNull(updateInfo);
            int availability = updateInfo.updateAvailability();
            // Availability 2 also needs clientVersionStalenessDays of at least 3. A null staleness
            // means no prompt; for example, 2 days does nothing and 3 days starts the flow.
            if (availability == 2) {
                AppUpdateOptions.Builder builder = AppUpdateOptions.newBuilder(0);
                if (updateInfo.isUpdateTypeAllowed(builder.build())) {
                    Number staleness = updateInfo.clientVersionStalenessDays();
                    if (staleness != null && staleness.intValue() >= 3) {
                        // The timestamp is written before startUpdateFlow, so the prompt is
                        // recorded even if starting the flow throws.
                        manager.prefs.edit().putLong("last_update_prompt", System.currentTimeMillis()).apply();
                        manager.appUpdateManager.startUpdateFlow(updateInfo, manager.activity, AppUpdateOptions.defaultOptions(0));
                    }
                }
            } else if (availability == 3) {
                AppUpdateOptions.Builder builder = AppUpdateOptions.newBuilder(0);
                if (updateInfo.isUpdateTypeAllowed(builder.build())) {
                    manager.prefs.edit().putLong("last_update_prompt", System.currentTimeMillis()).apply();
                    manager.appUpdateManager.startUpdateFlow(updateInfo, manager.activity, AppUpdateOptions.defaultOptions(0));
                }
            }
        } catch (Throwable th) {
            // Rethrows unchanged, so any failure reaches the caller exactly as it would without
            // the try.
            throw th;
        }
        return Unit.INSTANCE;
    }

    public static void completeUpdate(InAppUpdateManager manager) {
        manager.appUpdateManager.completeUpdate();
    }

    /**
     * Forwards the value to the callback and discards whatever it returns.
     */
    public static void invokeCallback(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static Unit handleInstallStatus(InAppUpdateManager manager, AppUpdateInfo updateInfo) {
        // Only install status 11 shows the restart snackbar; every other status returns Unit with
        // no effect.
        if (updateInfo.installStatus() == 11) {
            manager.showRestartSnackbar();
        }
        return Unit.INSTANCE;
    }

    public static void invokeListener(Function1 callback, Object value) {
        callback.invoke(value);
    }

    static {
        new ConstructorMarker((byte) 0);
    }

    public InAppUpdateManager(Activity activity) {
        // Fails fast on a null activity before the Play Core manager is created from it.
        Intrinsics.checkNotNullParameter(activity, "");
        this.activity = activity;
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create((Context) activity);
        Intrinsics.checkNotNullExpressionValue(appUpdateManager, "");
        this.appUpdateManager = appUpdateManager;
        // The private preferences file holds last_update_prompt as System.currentTimeMillis
        // milliseconds.
        this.prefs = activity.getSharedPreferences("in_app_update_prefs", Context.MODE_PRIVATE);
        // The lambda reads installListener through this alias when it runs, by which time the
        // field has been assigned.
        InAppUpdateManager manager = this;
        // Offers a restart once the update is downloaded and unregisters itself after a pending restart
        this.installListener = state -> {
            Intrinsics.checkNotNullParameter(state, "");
            int status = state.installStatus();
            // Status 11 shows the snackbar, status 4 may unregister the listener, and any other
            // status is ignored.
            if (status != 4) {
                if (status != 11) {
                    return;
                }
                manager.showRestartSnackbar();
                return;
            }
            if (manager.restartPending) {
                manager.appUpdateManager.unregisterListener(manager.installListener);
                manager.restartPending = false;
            }
        };
    }

    private void showRestartSnackbar() {
        // The prompt stays until the user acts or it is dismissed.
        Snackbar snackbar = Snackbar.make(this.activity.findViewById(android.R.id.content), R.string.update_downloaded, Snackbar.LENGTH_INDEFINITE);
        // The action finishes the install through completeUpdate on the shared AppUpdateManager.
        snackbar.setAction(R.string.update_restart, v -> completeUpdate(this));
        snackbar.show();
    }
}
