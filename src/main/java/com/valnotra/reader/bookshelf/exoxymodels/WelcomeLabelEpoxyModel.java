/*
 * Shows a welcome title whose wording depends on an optional name. On bind it picks either a plain
 * title string or a title string formatted with that name. Span size is the stored span count,
 * returned unchanged whatever arguments getSpanSize receives. The Holder resolves
 * welcome_label_text_view through a delegate built at construction, looked up with the single
 * descriptor in $$delegatedProperties.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import com.valnotra.reader.bookshelf.R;

import o.AccessibilityViewCommandMoveHtmlArguments;
import o.AccessibilityViewCommandSetProgressArguments;
import o.ConstraintLayoutStatesState;
import o.Constraints;
import o.EditorInfoCompat;
import o.PathInterpolatorCompat;
import o.getRun;
import o.getVerticalChainStyle;
import o.onCommitContent;
import o.setButtonTintList;
import o.setMaximumEdges;

public abstract class WelcomeLabelEpoxyModel extends getRun<WelcomeLabelEpoxyModel.Holder> {
    private int spanCount;

    public  final int getSpanCount() {
        return this.spanCount;
    }

    public  final void setSpanCount(int i) {
        this.spanCount = i;
    }

    private String name;

    @Override
    public int getDefaultLayout() {
        return R.layout.item_welcome_label;
    }

    

    public  final String getName() {
        return this.name;
    }

    public  final void setName(String str) {
        this.name = str;
    }

    @Override
    public int getSpanSize(int i, int i2, int i3) {
        return this.spanCount;
    }

    @Override
    
    public void bind(Holder holder) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(holder, "");
        super.bind((getVerticalChainStyle) holder);
        Constraints labelTextView = holder.getLabelTextView();
        // A null name short-circuits before setButtonTintList.e1 is called, and when e1 returns
        // true the plain title is used as well. Otherwise, for a name such as "reader",
        // bookshelf_welcome_with_name_title is formatted with "reader" as its one argument.
        labelTextView.setText((this.name == null || setButtonTintList.e1(this.name)) ? labelTextView.getContext().getString(R.string.bookshelf_welcome_title) : labelTextView.getContext().getString(R.string.bookshelf_welcome_with_name_title, this.name));
    }

    public static final class Holder extends ConstraintLayoutStatesState {
        static final setMaximumEdges<Object>[] $$delegatedProperties = {EditorInfoCompat.asBinder((PathInterpolatorCompat) new AccessibilityViewCommandSetProgressArguments(Holder.class, "labelTextView", "getLabelTextView()Lcom/valnotra/common/ui/views/AppTextView;", 0))};
        private final onCommitContent labelTextView$delegate = bind(R.id.welcome_label_text_view);

        /**
         * The delegate's result is cast to Constraints, matching the type the bind method uses for
         * setText.
         */
        public final Constraints getLabelTextView() { return (Constraints) this.labelTextView$delegate.asBinder(this, $$delegatedProperties[0]); }

    }


}
