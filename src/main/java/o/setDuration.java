/*
 * Runs a body inside a composer group keyed by a fixed id. Change flags for the four arguments sit
 * in three-bit slots of an int: bits 1–2, 4–5, 7–8 and 10–11. execute fills in any slot the caller
 * left at zero by asking the group about that argument. It then either calls content.asInterface
 * with a wrapper built around a start object, or calls ParcelableVolumeInfo. When
 * AudioAttributesCompatParcelizer returns a scope, execute registers an object holding the same
 * arguments. dispatchMasked rewrites the slots and then re-enters execute.
 */
package o;

import kotlin.Unit;

public final class setDuration {
    /**
     * Passes changed as 0, so execute recomputes all four slots from the group.
     */
    public static final void executeDefault(dispatchPopulateAccessibilityEvent receiver, Object content, int stateId, Object key, onNestedPreFling composer) {
        execute(receiver, content, stateId, key, composer, 0);
    }

    private static final void execute(final dispatchPopulateAccessibilityEvent receiver, final Object content, final int stateId, final Object key, onNestedPreFling composer, final int changed) {
        int flags;
        onNestedPreFling group = composer.e1(1439843069);
        if ((changed & 6) == 0) {
            // For each argument, a true answer from group.asBinder sets the slot's higher bit and
            // a false answer sets its lower bit, for example 4 or 2 for the receiver.
            flags = (group.asBinder(receiver) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 48) == 0) {
            flags |= group.asBinder(content) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            flags |= group.asBinder(stateId) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            flags |= group.asBinder(key) ? 2048 : 1024;
        }
        // 1171 picks bit 0 plus the lower bit of each slot. The test is false only when the flags
        // equal 2|16|128|1024 = 1170, meaning every slot has just its lower bit and bit 0 is
        // clear. The group then decides, also using bit 0, whether the body runs.
        if (group.e1((flags & 1171) != 1170, flags & 1)) {
            ((applyTickMarkTint) content).asInterface(key, (getBook) AppCompatMultiAutoCompleteTextView.e1(980966366, new start(receiver, stateId, key), group), group, 48);
        } else {
            group.ParcelableVolumeInfo();
        }
        // The registered object captures the original changed value, not the computed flags.
        setShowDefaultActivity scope = group.AudioAttributesCompatParcelizer();
        if (scope != null) {
            scope.getDefaultImpl(new ViewPropertyAnimatorCompatSet1(receiver, content, stateId, key, changed));
        }
    }

    private static final Unit dispatchInternal(dispatchPopulateAccessibilityEvent receiver, int stateId, Object key, onNestedPreFling composer, int changed) {
        // This is the same test with a single slot: the value is false only when the low two bits
        // are exactly 2.
        if (composer.e1((changed & 3) != 2, changed & 1)) {
            receiver.asBinder(stateId, key, composer, 0);
        } else {
            composer.ParcelableVolumeInfo();
        }
        return Unit.INSTANCE;
    }

    public static Unit dispatch(dispatchPopulateAccessibilityEvent receiver, int stateId, Object key, onNestedPreFling composer, int changed) {
        return dispatchInternal(receiver, stateId, key, composer, changed);
    }

    public static Unit dispatchMasked(dispatchPopulateAccessibilityEvent receiver, Object content, int stateId, Object key, int changed, onNestedPreFling composer) {
        return dispatchMaskedInternal(receiver, content, stateId, key, changed, composer);
    }

    private static final Unit dispatchMaskedInternal(dispatchPopulateAccessibilityEvent receiver, Object content, int stateId, Object key, int changed, onNestedPreFling composer) {
        // Setting bit 0 makes the skip test in execute pass bit 0 as set.
        int forced = changed | 1;
        int lowBits = 0x12492492 & forced;
        // Per slot, a higher-bit-only value of 4 becomes 2, a value of 2 stays 2, and a value of 6
        // stays 6. Bits outside the slots pass through via 0xc9249249.
        int highBits = 0x24924924 & forced;
        // Marks the call as changed and moves the packed per-argument flags into place
        execute(receiver, content, stateId, key, composer, (forced & 0xc9249249) | ((highBits >> 1) | lowBits) | ((lowBits << 1) & highBits));
        return Unit.INSTANCE;
    }
}
