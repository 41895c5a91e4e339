/*
 * A grid item that shows one cover image choice with a checkmark when it is the selected option.
 * The two bind overloads both cast the holder and run bindCoverView. That method loads coverUrl
 * into the image view, sets an accessibility label from optionIndex, shows or hides the checkmark
 * from selected, and attaches a click listener built from this item. notifyCoverSelected passes
 * coverUrl to onCoverSelected when a callback is set. The setters must run before binding, because
 * bindCoverView reads the fields at that moment.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import com.valnotra.android.reader.R;

import kotlin.Unit;

public abstract class CoverOptionItem extends BaseItemModel {
    /**
     * Must be set before bind or notifyCoverSelected runs; both route a null value to
     * RuntimeChecks.throwUninitialized.
     */
    public String coverUrl;
    /**
     * Zero-based position among the options; bindCoverView adds one to it for the label.
     */
    private int optionIndex;
    private boolean selected;
    private UnaryCallback<? super String, Unit> onCoverSelected;

    @Override
    public void bind(final Object holder) {
        bindCoverView((CoverOptionViewHolder)holder);
    }

    @Override
    public void bind(final GridLayoutManager holder) {
        bindCoverView((CoverOptionViewHolder)holder);
    }

    public final void setOptionIndex(final int optionIndex) {
        this.optionIndex = optionIndex;
    }

    public final int getOptionIndex() {
        return this.optionIndex;
    }

    public final void setSelected(final boolean selected) {
        this.selected = selected;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final UnaryCallback<String, Unit> getOnCoverSelected() {
        return (UnaryCallback<String, Unit>)this.onCoverSelected;
    }

    public final void setOnCoverSelected(final UnaryCallback<? super String, Unit> onCoverSelected) {
        this.onCoverSelected = onCoverSelected;
    }

    private void bindCoverView(final CoverOptionViewHolder coverOptionViewHolder) {
        RuntimeChecks.checkParameter(coverOptionViewHolder, "");
        // Lets the base class do its own binding first, before this item fills in the cover,
        // label, checkmark and click handler.
        super.bind((GridLayoutManager)coverOptionViewHolder);
        // Index 1 of viewProperties is the cover image entry, matching the order the static block
        // registers them in.
        final ImageView imageView = (ImageView)coverOptionViewHolder.coverImageView.getValue(coverOptionViewHolder, CoverOptionViewHolder.viewProperties[1]);
        String coverUrl;
        if ((coverUrl = this.coverUrl) == null) {
            RuntimeChecks.throwUninitialized("");
            coverUrl = null;
        }
        ImageLoading.loadInto(imageView, coverUrl);
        final View descriptionView = (ImageView)coverOptionViewHolder.coverImageView.getValue(coverOptionViewHolder, CoverOptionViewHolder.viewProperties[1]);
        // The label is one-based, so optionIndex 0 gives "Cover option 1" and optionIndex 2 gives
        // "Cover option 3".
        descriptionView.setContentDescription((CharSequence)new StringBuilder("Cover option ").append(this.optionIndex + 1).toString());
        // Rebinding sets the checkmark both ways (0 is View.VISIBLE, 8 is View.GONE), so a
        // recycled view never keeps a stale checkmark.
        if (this.selected) {
            final View view = (View)(ImageView)coverOptionViewHolder.checkmarkImageView.getValue(coverOptionViewHolder, CoverOptionViewHolder.viewProperties[2]);
            RuntimeChecks.checkParameter(view, "");
            view.setVisibility(0);
        }
        else {
            final View view2 = (View)(ImageView)coverOptionViewHolder.checkmarkImageView.getValue(coverOptionViewHolder, CoverOptionViewHolder.viewProperties[2]);
            RuntimeChecks.checkParameter(view2, "");
            view2.setVisibility(8);
        }
        ((View)coverOptionViewHolder.rootLayout.getValue(coverOptionViewHolder, CoverOptionViewHolder.viewProperties[0])).setOnClickListener(new CoverClickListener(this));
    }

    /**
     * When no callback is set, this does nothing; otherwise the callback receives this item's
     * coverUrl.
     */
    public static void notifyCoverSelected(final CoverOptionItem coverOptionItem) {
        final UnaryCallback<? super String, Unit> onCoverSelected = coverOptionItem.onCoverSelected;
        if (onCoverSelected != null) {
            String coverUrl;
            if ((coverUrl = coverOptionItem.coverUrl) == null) {
                RuntimeChecks.throwUninitialized("");
                coverUrl = null;
            }
            onCoverSelected.invoke(coverUrl);
        }
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_cover_option;
    }

    /**
     * Resolves the root, cover and checkmark views by id once and exposes them through ViewLookup
     * fields.
     */
    public static final class CoverOptionViewHolder extends ViewBindingHolder
    {
        static final PropertyInfo<Object>[] viewProperties;
        final ViewLookup rootLayout;
        final ViewLookup coverImageView;
        final ViewLookup checkmarkImageView;

        static {
            // The order here (root, cover, checkmark) fixes the indices 0, 1 and 2 that
            // bindCoverView passes to getValue.
            viewProperties = new PropertyInfo[] { PropertyRefs.register((PropertyRef)new SimplePropertyRef(CoverOptionViewHolder.class, "rootView", "getRootView()Landroid/view/View;", 0)), PropertyRefs.register((PropertyRef)new SimplePropertyRef(CoverOptionViewHolder.class, "coverImageView", "getCoverImageView()Landroid/widget/ImageView;", 0)), PropertyRefs.register((PropertyRef)new SimplePropertyRef(CoverOptionViewHolder.class, "checkmarkImageView", "getCheckmarkImageView()Landroid/widget/ImageView;", 0)) };
        }

        public CoverOptionViewHolder() {
            this.rootLayout = this.bind(R.id.root_layout);
            this.coverImageView = this.bind(R.id.cover_image_view);
            this.checkmarkImageView = this.bind(R.id.checkmark_image_view);
        }
    }
}
