/*
 * Click listener that hands each click to the static MessagingActivity.onTransact with the
 * activity given at construction, ignoring the clicked view.
 */
package o;

import android.view.View;

import zendesk.classic.messaging.MessagingActivity;

public final class MessagingActivityClickListener implements View.OnClickListener {
    private MessagingActivity activity;

    public MessagingActivityClickListener(MessagingActivity messagingActivity) {
        this.activity = messagingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MessagingActivity.onTransact(this.activity);
    }
}
