/*
 * Holds three prebuilt resolveDialogTheme specs and exposes each through a getter. animateTo moves
 * a value to its target, animating with a spec derived from the enter or exit state, or snapping
 * there when neither state is given.
 */
package o;

import kotlin.Unit;

public final class onAnimationCancel {
    private static final resolveDialogTheme<access1400> onTransact;
    private static final resolveDialogTheme<access1400> getDefaultImpl;
    private static final resolveDialogTheme<access1400> fastSpec;

    static {
        // One easing curve from four control values is shared by two specs; the first spec uses
        // setActionBarUpIndicator.asBinder() instead.
        onDrawerOpened easing = (onDrawerOpened) new select(0.4f, 0.0f, 0.6f, 1.0f);
        onTransact = new resolveDialogTheme<>(120, setActionBarUpIndicator.asBinder(), 2);
        getDefaultImpl = new resolveDialogTheme<>(150, easing, 2);
        fastSpec = new resolveDialogTheme<>(120, easing, 2);
    }

    /**
     * Getter names do not follow field names: asBinder returns the 150 spec, getDefaultImpl
     * returns onTransact, and onTransact returns fastSpec.
     */
    public static final resolveDialogTheme asBinder() {
        return getDefaultImpl;
    }

    public static final resolveDialogTheme getDefaultImpl() {
        return onTransact;
    }

    public static final resolveDialogTheme onTransact() {
        return fastSpec;
    }

    // Animates to the target when an enter or exit spec applies, otherwise snaps to it.
    public static final Object animateTo(onMenuKeyEvent<access1400, ?> animatable, float f, AppCompatViewInflater from, AppCompatViewInflater to, measuredSize<? super Unit> continuation) {
        setHomeButtonEnabled<access1400> spec;
        // When both states are given, only the target state's spec is used.
        if (to != null) {
            ActionBarBackgroundDrawable instance = ActionBarBackgroundDrawable.INSTANCE;
            spec = ActionBarBackgroundDrawable.asInterface(to);
        } else if (from != null) {
            ActionBarBackgroundDrawable instance = ActionBarBackgroundDrawable.INSTANCE;
            spec = ActionBarBackgroundDrawable.onTransact(from);
        } else {
            spec = null;
        }
        if (spec != null) {
            Object animated = onMenuKeyEvent.animateToDefault(animatable, access1400.asBinder(f), spec, null, null, continuation, 12);
            // Returns the suspension marker unchanged so the coroutine resumes later; normal
            // completion yields Unit.
            if (animated == setupSquareView.COROUTINE_SUSPENDED) {
                return animated;
            }
            return Unit.INSTANCE;
        }
        // With no spec, the value jumps straight to the target without animating.
        Object snapped = animatable.asInterface(access1400.asBinder(f), continuation);
        if (snapped == setupSquareView.COROUTINE_SUSPENDED) {
            return snapped;
        }
        return Unit.INSTANCE;
    }
}
