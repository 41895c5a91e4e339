/*
 * Switches the app to the server named by the launch intent's "server" extra. If the registry
 * knows that name and it is committed to the "server" shared preferences, the launcher activity is
 * started as a fresh task and the process exits, so the next start reads the new choice. Otherwise
 * an error is logged, a toast shows the rejected value, and the activity finishes.
 */
package com.valnotra.android.reader.server;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import common.AppLog;
import common.LogLevel;
import common.NullChecks;
import common.ServerRegistry;

public final class ServerActivity extends Activity {
    static {
        new ServerActivityMarker((byte) 0);
    }

    public static final class ServerActivityMarker {
        private ServerActivityMarker() {
        }

        public ServerActivityMarker(byte b) {
            this();
        }
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String str = getIntent().getStringExtra("server");
        if (str != null) {
            ServerRegistry config = ServerRegistry.INSTANCE;
            Context context = this;
            NullChecks.checkParameter((Object) context, "");
            NullChecks.checkParameter((Object) str, "");
            // commit() writes synchronously, so the choice is stored before the process exit
            // below; with apply() the write could be lost when the process ends.
            if (ServerRegistry.find(str) != null
                    && context.getSharedPreferences("server", 0).edit().putString("server", str).commit()) {
                Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(getPackageName());
                if (launchIntentForPackage == null) {
                    throw new IllegalStateException("The app has no launcher activity".toString());
                }
                // Restart the app so the newly selected server is used.
                startActivity(Intent.makeRestartActivityTask(launchIntentForPackage.getComponent()));
                Runtime.getRuntime().exit(0);
                return;
            }
        }
        LogLevel id = LogLevel.ERROR;
        AppLog.Companion options = AppLog.INSTANCE;
        AppLog.Companion.log();
        // A missing extra also reaches this point, so the toast can read "No such server: null".
        Toast.makeText(this, "No such server: " + str, 1).show();
        finish();
    }
}
