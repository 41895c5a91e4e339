/*
 * One-shot layout listener used by BaseLoggingFragment.runOnLayoutChange: on the first layout
 * change it detaches itself from the view it was registered on and then runs the stored block.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import android.view.View;

import kotlin.Unit;

public final class BaseLoggingFragment$LayoutChangeListener implements View.OnLayoutChangeListener {
    final View $this_runOnLayoutChange;
    final Function0<Unit> $block;

    BaseLoggingFragment$LayoutChangeListener(View view, Function0<Unit> block) {
        this.$this_runOnLayoutChange = view;
        this.$block = block;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Intrinsics.checkNotNullParameter(view, "");
        // Detaching before invoking means later layout passes, including any the block requests,
        // do not run the block again.
        this.$this_runOnLayoutChange.removeOnLayoutChangeListener(this);
        this.$block.invoke();
    }
}
