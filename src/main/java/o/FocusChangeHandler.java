/*
 * Forwards each focus change to the shared FocusGroup handler, along with the group and focus
 * state given at construction. The view that changed is not passed on.
 */
package o;

import android.view.View;

public final class FocusChangeHandler implements View.OnFocusChangeListener
{
    private FocusGroup group;
    private FocusState focusState;
    
    public FocusChangeHandler(final FocusGroup group, final FocusState focusState) {
        this.group = group;
        this.focusState = focusState;
    }
    
    @Override
    public final void onFocusChange(final View view, final boolean b) {
        FocusGroup.onFocusChanged(this.group, this.focusState, b);
    }
}
