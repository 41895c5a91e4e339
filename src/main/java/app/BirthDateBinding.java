/*
 * Binds a layout made of a label and a nested birth-date input section to typed fields. bind finds
 * the label and the nested section's root by id through ViewFinder. It then hands that section's
 * view to BirthDateInputBinding.bind, so the nested layout gets its own binding object. A missing
 * view ends in a NullPointerException naming the id that was being looked up.
 */
package app;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class BirthDateBinding implements LayoutBinding
{
    public final ConstraintLayout rootLayout;
    public final TextView birthLabel;
    public final BirthDateInputBinding birthLayout;
    
    private BirthDateBinding(final ConstraintLayout rootLayout, final TextView birthLabel, final BirthDateInputBinding birthLayout) {
        super();
        this.rootLayout = rootLayout;
        this.birthLabel = birthLabel;
        this.birthLayout = birthLayout;
    }
    
    public static BirthDateBinding bind(final View view) {
        // id of the view that is checked last, reported if it is missing
        int id = com.valnotra.android.reader.R.id.birth_label_text_view;
        final TextView textView = (TextView)ViewFinder.findChildView(view, com.valnotra.android.reader.R.id.birth_label_text_view);
        if (textView != null) {
            id = com.valnotra.android.reader.R.id.birth_layout;
            final View birthLayoutView = ViewFinder.findChildView(view, com.valnotra.android.reader.R.id.birth_layout);
            if (birthLayoutView != null) {
                // This call sits outside the checks that update id, so any failure inside the
                // nested bind propagates from here unchanged.
                final BirthDateInputBinding layoutBinding = BirthDateInputBinding.bind(birthLayoutView);
                // The view is cast to ConstraintLayout, so it must be the layout root.
                return new BirthDateBinding((ConstraintLayout)view, textView, layoutBinding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
