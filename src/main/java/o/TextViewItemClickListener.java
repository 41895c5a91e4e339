/*
 * Forwards an item click in an adapter view to DropdownHelper.handleTextViewItemClick. It passes
 * the held AutoCompleteTextView, the helper and the clicked position, and drops the view and row
 * id.
 */
package o;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

public final class TextViewItemClickListener implements AdapterView.OnItemClickListener
{
    private AutoCompleteTextView textView;
    private DropdownHelper ids;
    
    public TextViewItemClickListener(final AutoCompleteTextView textView, final DropdownHelper ids) {
        this.textView = textView;
        this.ids = ids;
    }
    
    public final void onItemClick(final AdapterView adapterView, final View view, final int position, final long id) {
        DropdownHelper.handleTextViewItemClick(this.textView, this.ids, position);
    }
}
