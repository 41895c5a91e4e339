/*
 * Adapts a one-argument function object to the LiveData Observer interface: onChanged hands each
 * emitted value to the wrapped function. The hash code and equals are both based on that wrapped
 * function rather than on the adapter itself. Two adapters built around the same function can
 * therefore be matched as the same observer.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import androidx.lifecycle.Observer;

import o.AccessibilityViewCommandCommandArguments;
import o.AccessibilityViewCommandMoveHtmlArguments;
import o.isConsumed;
import o.setMaxTextLength;

final class TranslatesListFragment$sam$androidx_lifecycle_Observer$0 implements Observer, AccessibilityViewCommandCommandArguments {
    private final setMaxTextLength function;

    @Override
    public final void onChanged(Object obj) {
        // The function's return value is discarded, because Observer.onChanged returns nothing.
        this.function.invoke(obj);
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final isConsumed<?> getFunctionDelegate() {
        return (isConsumed) this.function;
    }

    @Override
    public boolean equals(java.lang.Object other) {
        boolean z2;
        // Equality needs the other object to be both an Observer and an
        // AccessibilityViewCommandCommandArguments, since only that second type exposes
        // getFunctionDelegate for the comparison.
        if (!(other instanceof Observer) || !(other instanceof AccessibilityViewCommandCommandArguments)) {
            return false;
        }
        if (AccessibilityViewCommandMoveHtmlArguments.e1(getFunctionDelegate(), ((AccessibilityViewCommandCommandArguments) other).getFunctionDelegate())) {
            z2 = true;
        } else {
            z2 = false;
        }
        return z2;
    }

    TranslatesListFragment$sam$androidx_lifecycle_Observer$0(setMaxTextLength function) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(function, "");
        this.function = function;
    }
}
