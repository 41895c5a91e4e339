/*
 * Wraps a themed content call as a two-argument function. It keeps an enabled flag, an inner
 * content function and two int values, then forwards them with the given composer to
 * AppTheme.ThemedContentDefault.
 */
package o;

import androidx.compose.runtime.Composer;

import app.AppTheme;

import kotlin.jvm.functions.Function2;

public final class ThemedContentAction implements Function2 {
    public final boolean enabled;
    public final Function2 content;
    public final int changed;
    public final int defaults;

    public ThemedContentAction(boolean enabled, Function2 content, int changed, int defaults) {
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The second argument is ignored, so each call reuses the four values fixed at construction.
     */
    @Override
    public final Object invoke(Object composer, Object flags) {
        // The composer must be a Composer, or the cast throws.
        return AppTheme.ThemedContentDefault(enabled, content, changed, defaults, (Composer) composer);
    }
}
