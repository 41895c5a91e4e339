/*
 * Forwards a tapped autocomplete suggestion to SelectionHandler.handleItemClick, together with the
 * text field and handler given at construction.
 */
package app;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

public final class AutoCompleteItemClickListener implements AdapterView.OnItemClickListener {
    private AutoCompleteTextView textView;
    private SelectionHandler handler;

    public AutoCompleteItemClickListener(AutoCompleteTextView textView, SelectionHandler handler) {
        this.textView = textView;
        this.handler = handler;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        SelectionHandler handler = this.handler;
        AutoCompleteTextView textView = this.textView;
        // Only the clicked position is passed on; the row view and id are not used.
        SelectionHandler.handleItemClick(textView, handler, i);
    }
}
