package o;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows an error message to the user.
 */
public final class ErrorDisplay {
    public static void showError(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
