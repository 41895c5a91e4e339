/*
 * Returns the active network of a checked ConnectivityManager, which can be null when none is
 * active.
 */
package app;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkLookup {
    public static final Network activeNetwork(ConnectivityManager connectivityManager) {
        Checks.checkParameter(connectivityManager, "");
        return connectivityManager.getActiveNetwork();
    }
}
