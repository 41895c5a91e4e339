/*
 * Thin static wrappers around ConnectivityManager and NetworkCapabilities calls. Each one runs its
 * receiver through Checks.checkParameter before delegating to the platform method.
 */
package app;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class ConnectivityHelpers {
    public static final void unregisterCallback(ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback networkCallback) {
        Checks.checkParameter(connectivityManager, "");
        // The callback is checked as well, since unregistering needs the exact instance that was
        // registered.
        Checks.checkParameter(networkCallback, "");
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }

    public static final NetworkCapabilities getCapabilities(ConnectivityManager connectivityManager, Network network) {
        Checks.checkParameter(connectivityManager, "");
        // The network argument is not checked and is handed to the platform as is.
        return connectivityManager.getNetworkCapabilities(network);
    }

    public static final boolean hasCapability(NetworkCapabilities networkCapabilities, int i) {
        Checks.checkParameter(networkCapabilities, "");
        // The int is a NetworkCapabilities capability constant, passed straight through.
        return networkCapabilities.hasCapability(i);
    }
}
