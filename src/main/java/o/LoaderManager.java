/*
 * Reads the device's current connectivity into a NetworkState of four flags, and supplies a
 * factory for NetworkState values bound to a context and an executor holder. The capability check
 * goes through reflection helpers, and it turns a SecurityException into a report and false.
 */
package o;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import androidx.core.net.ConnectivityManagerCompat;

public final class LoaderManager {
    private static final String trackerName;

    static {
        trackerName = Diagnostics.tag("NetworkStateTracker");
    }

    public static final String getTrackerName() {
        return trackerName;
    }

    public static final ViewModelFactory<NetworkState> create(Context context, ExecutorHolder executorHolder) {
        Checks.checkNotNullParameter(context, "");
        Checks.checkNotNullParameter(executorHolder, "");
        return (ViewModelFactory<NetworkState>) new NetworkStateFactory(context, executorHolder);
    }

    private static boolean isNetworkCapable(ConnectivityManager connectivityManager) {
        Checks.checkNotNullParameter(connectivityManager, "");
        try {
            NetworkCapabilities capabilities = CapabilityReflection.getNetworkCapabilities(connectivityManager,
                    NetworkReflection.getActiveNetwork(connectivityManager));
            // When no capabilities object is returned for the active network, the result is false.
            return capabilities != null && CapabilityReflection.hasCapability(capabilities, 16);
        } catch (SecurityException exception) {
            // Lacking permission to read capabilities is reported through Diagnostics and counts
            // as not capable.
            Diagnostics.report();
            return false;
        }
    }

    public static final NetworkState getNetworkState(ConnectivityManager connectivityManager) {
        Checks.checkNotNullParameter(connectivityManager, "");
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // The fourth flag ends true only when an active network exists and is not roaming. With no
        // active network, both this flag and isConnected are false.
        boolean z = true;
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        boolean isCapable = isNetworkCapable(connectivityManager);
        boolean isActiveNetworkMetered = ConnectivityManagerCompat.isActiveNetworkMetered(connectivityManager);
        if (activeNetworkInfo == null || activeNetworkInfo.isRoaming()) {
            z = false;
        }
        return new NetworkState(isConnected, isCapable, isActiveNetworkMetered, z);
    }
}
