/*
 * Generated list-item model for one cover option, holding an image URL, a cover index, a selected
 * flag and a click callback. Each field setter calls onMutation before writing, and the pre-bind
 * and post-bind hooks check that the model was not changed after it was added or while it was
 * bound. Equality and hashing cover the same fields, but the callback counts only by whether it is
 * present. reset returns every field to its default, and the id, layout, show and span overrides
 * return this so calls can be chained.
 */
package o;

import android.view.ViewParent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CoverOptionEpoxyModel extends CoverOptionModel implements GeneratedModelContract {
    private ModelVisibilityStateListener<CoverOptionEpoxyModel, CoverOptionModel.CoverOptionViewHolder> swipeEnabled;
    private ModelUnboundListener<CoverOptionEpoxyModel, CoverOptionModel.CoverOptionViewHolder> selectedFlag;
    private ModelVisibilityListener<CoverOptionEpoxyModel, CoverOptionModel.CoverOptionViewHolder> scroll;
    private ModelBoundListener<CoverOptionEpoxyModel, CoverOptionModel.CoverOptionViewHolder> swipeFlag;

    @Override
    public final void handlePostBind(Object obj, int i) {
        CoverOptionModel.CoverOptionViewHolder coverOptionViewHolder = (CoverOptionModel.CoverOptionViewHolder) obj;
        // Runs after binding at position i and catches a change made during the bind call. The
        // pre-bind check covers the span from being added until binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void handlePreBind(ModelViewHolder viewHolder, Object obj, int i) {
        CoverOptionModel.CoverOptionViewHolder coverOptionViewHolder = (CoverOptionModel.CoverOptionViewHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void addTo(ModelController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public final CoverOptionEpoxyModel setImageUrl(String str) {
        // Every field setter except setId calls onMutation before it writes.
        onMutation();
        this.imageUrl = str;
        return this;
    }

    public final CoverOptionEpoxyModel setCoverIndex(int i) {
        onMutation();
        // The value passed here is what getCoverIndex returns later in equals, hashCode and
        // toString.
        super.setOptionIndex(i);
        return this;
    }

    public final CoverOptionEpoxyModel setSelected(boolean z) {
        onMutation();
        super.updateSelected(z);
        return this;
    }

    public final CoverOptionEpoxyModel setOnClick(Function1<? super String, Unit> onClick) {
        onMutation();
        super.updateOnClick(onClick);
        return this;
    }

    /**
     * Returns the concrete type for chaining, unlike the id overloads below, which return
     * ListItemModel.
     */
    public final CoverOptionEpoxyModel setId(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CoverOptionEpoxyModel)) {
            return false;
        }
        // Base-class state is compared first, then this model's own fields.
        if (!super.equals(obj)) {
            return false;
        }
        CoverOptionEpoxyModel coverOptionEpoxyModel = (CoverOptionEpoxyModel) obj;
        ModelBoundListener<CoverOptionEpoxyModel, CoverOptionModel.CoverOptionViewHolder> boundListener = coverOptionEpoxyModel.swipeFlag;
        ModelUnboundListener<CoverOptionEpoxyModel, CoverOptionModel.CoverOptionViewHolder> unboundListener = coverOptionEpoxyModel.selectedFlag;
        ModelVisibilityStateListener<CoverOptionEpoxyModel, CoverOptionModel.CoverOptionViewHolder> visibilityStateListener = coverOptionEpoxyModel.swipeEnabled;
        ModelVisibilityListener<CoverOptionEpoxyModel, CoverOptionModel.CoverOptionViewHolder> visibilityListener = coverOptionEpoxyModel.scroll;
        String str = this.imageUrl;
        // Compares the URLs in a null-safe way, so two null URLs count as equal.
        if (str == null ? coverOptionEpoxyModel.imageUrl != null : !str.equals(coverOptionEpoxyModel.imageUrl)) {
            return false;
        }
        if (getCoverIndex() != coverOptionEpoxyModel.getCoverIndex()) {
            return false;
        }
        if (isSelected() != coverOptionEpoxyModel.isSelected()) {
            return false;
        }
        // Only presence is compared. Two models with different non-null callbacks are equal, so
        // replacing only the callback does not count as a change.
        return (getOnClick() == null) == (coverOptionEpoxyModel.getOnClick() == null);
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode();
        // Uses the same fields as equals. For example, with base hash h, a null URL, index 2,
        // selected and a callback present, the result is (((h*28629151 + 0)*31 + 2)*31 + 1)*31 +
        // 1, and int overflow wraps.
        return ((((hashCode * 28629151) + (this.imageUrl != null ? this.imageUrl.hashCode() : 0)) * 31 + getCoverIndex()) * 31 + (isSelected() ? 1 : 0)) * 31 + (getOnClick() != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The click callback is left out, and the base description is appended after the closing
        // brace.
        return "CoverOptionEpoxyModel_{imageUrl=" + this.imageUrl + ", coverIndex=" + getCoverIndex() + ", selected=" + isSelected() + "}" + super.toString();
    }

    @Override
    public final ModelHolder createNewHolder(ViewParent viewParent) {
        return new CoverOptionModel.CoverOptionViewHolder();
    }

    @Override
    public final ListItemModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final ListItemModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final ListItemModel id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public final ListItemModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final ListItemModel id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    @Override
    public final ListItemModel id(CharSequence charSequence, CharSequence[] charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public final ListItemModel id(Number[] numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public final ListItemModel layout(int i) {
        super.layout(i);
        return this;
    }

    @Override
    public final ListItemModel reset() {
        // Clears the four listeners and restores defaults: null URL, index 0, not selected, no
        // callback. The base reset runs last, and onMutation is not called here.
        this.swipeFlag = null;
        this.selectedFlag = null;
        this.swipeEnabled = null;
        this.scroll = null;
        this.imageUrl = null;
        super.setOptionIndex(0);
        super.updateSelected(false);
        super.updateOnClick(null);
        super.reset();
        return this;
    }

    @Override
    public final ListItemModel show() {
        super.show();
        return this;
    }

    @Override
    public final ListItemModel show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public final ListItemModel spanSizeOverride(ListItemModel.SpanSizeCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }
}
