package o;

import android.content.Context;
import android.widget.Toast;

public final class ToastHelper {
    /**
     * Shows s as a long toast. A null context or text fails the parameter checks.
     */
    public static final void showToast(final Context context, final String s) {
        Checks.checkParameter((Object)context, "");
        Checks.checkParameter((Object)s, "");
        final Toast makeText = Toast.makeText(context, (CharSequence)s, 1);
        Checks.checkValue(makeText, "");
        makeText.show();
    }
}
