/*
 * Click handler attached to a FAILED FileMessage: a tap calls retry on the message's delegate, and
 * does nothing when that delegate is null.
 */
package o;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {

    private FileMessage distance;

    RetryClickListener(FileMessage distance) {
        this.distance = distance;
    }

    @Override
    public final void onClick(View view) {
        if (distance.delegate != null) {
            MessageActionDelegate delegate = distance.delegate;
            String value = distance.id;
            delegate.retry();
        }
    }

}
