/*
 * Observes InputState changes and pushes them onto an InputBoxView: hint, enabled flag, input type
 * and the attachments indicator click listener. A null state leaves the view unchanged.
 */
package o;

import androidx.lifecycle.Observer;

import com.zendesk.util.StringUtils;

public final class HintObserver implements Observer
{
    private InputCallback callback;
    private InputBoxBinder owner;
    private InputBoxView view;
    
    public HintObserver(final InputBoxBinder owner, final InputBoxView view, final InputCallback callback) {
        this.owner = owner;
        this.view = view;
        this.callback = callback;
    }
    
    @Override
    public final void onChanged(final Object o) {
        // The observed value must be an InputState; anything else throws ClassCastException.
        final InputState state = (InputState)o;
        final InputBoxBinder owner = this.owner;
        final InputBoxView view = this.view;
        if (state != null) {
            String hint;
            // hasLength treats null and empty alike, so either case falls back to the localized
            // default hint resource held in InputBoxBinder.hint.
            if (StringUtils.hasLength(state.hint)) {
                hint = state.hint;
            }
            else {
                hint = owner.activity.getString(InputBoxBinder.hint);
            }
            view.setHint(hint);
            view.setEnabled(state.enabled);
            view.setInputType(state.inputType);
            if (state.attachments != null) {
                final boolean visible = state.attachments.visible;
            }
            // The attachments click listener is attached when attachments are visible, and cleared otherwise.
            view.setAttachmentsIndicatorClickListener(state.attachments != null && state.attachments.visible ? this.callback : null);
        }
    }
}
