/*
 * Reports whether device animations are on, judged from the global animator and transition scale
 * settings.
 */
package o;

import android.content.Context;
import android.provider.Settings;

public final class AnimationSettings {
    public static final boolean isAnimationEnabled(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "");
        float animatorScale = Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f);
        float transitionScale = Settings.Global.getFloat(context.getContentResolver(), Settings.Global.TRANSITION_ANIMATION_SCALE, 1.0f);
        // Either scale at zero turns animations off, and a missing setting reads as 1.0.
        return animatorScale > 0.0f && transitionScale > 0.0f;
    }
}
