/*
 * Undoes the listener registrations made for one view: invoking it removes the attach-state
 * listener from the view and asks ViewPool to drop the pool listener. It returns Unit, so it can
 * serve as a zero-argument callback.
 */
package o;

import android.view.View;

import kotlin.Unit;

final class DetachRunnable extends FunctionBase implements BookListUiConfig<Unit>
{
    final ToolbarApi33Impl impl;
    final View.OnAttachStateChangeListener binder;
    final ConstraintLayoutStatesVariant variant;
    
    @Override
    public final Unit invoke() {
        this.detach();
        return Unit.INSTANCE;
    }
    
    private void detach() {
        this.impl.removeOnAttachStateChangeListener(this.binder);
        ViewPool.removeListener((View)this.impl, this.variant);
    }
    
    DetachRunnable(final ToolbarApi33Impl impl, final View.OnAttachStateChangeListener binder, final ConstraintLayoutStatesVariant variant) {
        super(0);
        this.impl = impl;
        this.binder = binder;
        this.variant = variant;
    }
}
