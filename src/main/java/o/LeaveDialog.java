/*
 * Popup menu whose leave entry notifies an optional Listener and then closes the popup.
 */
package o;

import android.content.Context;
import android.widget.TextView;

import com.valnotra.android.reader.R;

public final class LeaveDialog extends ContextMenuPopup {
    public Listener listener;

    public interface Listener {
        void onLeave();
    }

    public LeaveDialog(Context context) {
        super(context, R.layout.view_library_context_menu);
    }

    /**
     * Only the leave text is clickable, and it goes through confirmLeave.
     */
    public final void setupView() {
        ((TextView) getContentView().findViewById(R.id.leave_text_view)).setOnClickListener(v -> confirmLeave(this));
    }

    /**
     * dismiss runs even when no listener is set, so a click always closes the popup. Set listener
     * before the click to receive onLeave.
     */
    public static void confirmLeave(LeaveDialog leaveDialog) {
        Listener listener = leaveDialog.listener;
        if (listener != null) {
            listener.onLeave();
        }
        leaveDialog.dismiss();
    }
}
