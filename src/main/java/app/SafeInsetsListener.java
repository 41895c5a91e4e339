package app;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * The original insets are returned unchanged, so nothing is consumed and child views still receive
 * them.
 */
public final class SafeInsetsListener implements OnApplyWindowInsetsListener {
    public final InsetsCallback callback;

    public SafeInsetsListener(InsetsCallback insetsCallback) {
        this.callback = insetsCallback;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        InsetsCallback insetsCallback = this.callback;
        NullChecks.checkNotNullParameter(view, "");
        NullChecks.checkNotNullParameter(windowInsetsCompat, "");
        // Ignoring visibility keeps the reported insets the same when the cutout or navigation
        // bars are hidden, such as in immersive mode.
        Insets insetsIgnoringVisibility = windowInsetsCompat.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.displayCutout());
        NullChecks.checkNotNullExpressionValue(insetsIgnoringVisibility, "");
        Insets insetsIgnoringVisibility2 = windowInsetsCompat.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars());
        NullChecks.checkNotNullExpressionValue(insetsIgnoringVisibility2, "");
        // Left, top and right come from the display cutout, bottom from the navigation bars.
        insetsCallback.invoke(new ViewInsets(insetsIgnoringVisibility.left, insetsIgnoringVisibility.top, insetsIgnoringVisibility.right, insetsIgnoringVisibility2.bottom));
        return windowInsetsCompat;
    }
}
