/*
 * Shows a message as a long-duration Android toast, after checking that the context and the text
 * are non-null.
 */
package o;

import android.content.Context;
import android.widget.Toast;

public final class ToastHelper {
    public static final void showToast(final Context context, final String s) {
        // The Kotlin null checks throw before any toast is built when either argument is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "");
        final Toast makeText = Toast.makeText(context, s, Toast.LENGTH_LONG);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(makeText, "");
        makeText.show();
    }
}
