/*
 * Click handler for a delivered file message that opens the message's shelf file through
 * AttachmentOpener.
 */
package o;

import android.view.View;

final class DeliveredClickListener implements View.OnClickListener {
    private FileMessage distance;

    DeliveredClickListener(FileMessage message) {
        this.distance = message;
    }

    @Override
    public final void onClick(View view) {
        AttachmentOpener.open(view, distance.shelf.file);
    }
}
