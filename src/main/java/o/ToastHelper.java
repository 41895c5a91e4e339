package o;

import android.content.Context;
import android.widget.Toast;

public final class ToastHelper {
    /**
     * Shows s as a long toast. A null context or text fails the parameter checks.
     */
    public static final void showToast(final Context context, final String s) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)context, "");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)s, "");
        final Toast makeText = Toast.makeText(context, (CharSequence)s, 1);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(makeText, "");
        makeText.show();
    }
}
