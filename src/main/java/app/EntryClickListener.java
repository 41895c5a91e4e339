/*
 * Forwards a click to the pager's static entry click handler, passing the pager and entry captured
 * at construction; the clicked view itself is not used.
 */
package app;

import android.view.View;

public final class EntryClickListener implements View.OnClickListener {
    private Pager pager;
    private Pager.Entry entry;

    public EntryClickListener(final Pager pager, final Pager.Entry entry) {
        this.pager = pager;
        this.entry = entry;
    }

    @Override // android.view.View$OnClickListener
    public final void onClick(final View view) {
        Pager.Entry.handleClick(this.pager, this.entry);
    }
}
