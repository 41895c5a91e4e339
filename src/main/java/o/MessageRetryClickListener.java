/*
 * Click handler for a failed UserMessage: a tap asks the message's MessageActionDelegate to retry,
 * and does nothing when no delegate is set.
 */
package o;

import android.view.View;

final class MessageRetryClickListener implements View.OnClickListener {

    private UserMessage listener;

    MessageRetryClickListener(UserMessage userMessage) {
        this.listener = userMessage;
    }

    @Override
    public final void onClick(View view) {
        if (listener.delegate != null) {
            MessageActionDelegate delegate = listener.delegate;
            String value = listener.id;
            delegate.retry();
        }
    }
}
