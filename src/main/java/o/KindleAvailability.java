package o;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * Whether a book can be sent to Kindle from this device: the send is a request to the server
 * (BookViewModel.sendBook), so it needs a network connection.
 */
public final class KindleAvailability {
    private KindleAvailability() {
    }

    public static boolean isAvailable(Context context) {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        return connectivity != null && connectivity.getActiveNetwork() != null;
    }
}
