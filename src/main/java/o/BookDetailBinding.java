package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

/**
 * Binding for the fragment_libraries_book_detail layout. Public fields are the views callers use;
 * private ones are held but not exposed. Instances come only from inflate, so every required view
 * has been found.
 */
public final class BookDetailBinding implements ViewBinding {
    public final MaterialButton actionButton;
    private FrameLayout actionLayout;
    public final TextView authorTextView;
    private View backgroundView;
    public final CategoryChipBinding categoryChip;
    private ConstraintLayout contentLayout;
    private androidx.core.widget.NestedScrollView contentScrollLayout;
    public final ImageView coverImageView;
    public final View descriptionLabelTextView;
    public final TextView descriptionTextView;
    public final TextView formatTextView;
    public final TextView languageTextView;
    public final RecyclerView relatedBooksRecyclerView;
    public final ChipGroup tagsChipGroup;
    public final TextView titleTextView;
    public final MaterialToolbar toolbar;
    private final ConstraintLayout rootLayout;
    private MaterialCardView coverImageLayout;
    private Barrier descriptionBarrier;
    private androidx.constraintlayout.widget.Guideline detailPropertiesGuideline;
    private View formatLabelTextView;
    private View languageLabelTextView;
    private View relatedBooksTextView;
    private Barrier tagsBarrier;
    private HorizontalScrollView tagsChipGroupLayout;

    /**
     * Called only from inflate. contentLayout gets the same object as rootLayout. actionLayout,
     * descriptionBarrier and tagsBarrier may be null.
     */
    private BookDetailBinding(ConstraintLayout rootLayout, MaterialButton actionButton, FrameLayout actionLayout, TextView authorTextView,
                              View backgroundView, CategoryChipBinding categoryChip, ConstraintLayout contentLayout, androidx.core.widget.NestedScrollView contentScrollLayout,
                              MaterialCardView coverImageLayout, ImageView coverImageView, Barrier descriptionBarrier, View descriptionLabelTextView, TextView descriptionTextView,
                              androidx.constraintlayout.widget.Guideline detailPropertiesGuideline, View formatLabelTextView, TextView formatTextView, View languageLabelTextView,
                              TextView languageTextView, RecyclerView relatedBooksRecyclerView, View relatedBooksTextView, Barrier tagsBarrier,
                              ChipGroup tagsChipGroup, HorizontalScrollView tagsChipGroupLayout, TextView titleTextView, MaterialToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.actionLayout = actionLayout;
        this.authorTextView = authorTextView;
        this.backgroundView = backgroundView;
        this.categoryChip = categoryChip;
        this.contentLayout = contentLayout;
        this.contentScrollLayout = contentScrollLayout;
        this.coverImageLayout = coverImageLayout;
        this.coverImageView = coverImageView;
        this.descriptionBarrier = descriptionBarrier;
        this.descriptionLabelTextView = descriptionLabelTextView;
        this.descriptionTextView = descriptionTextView;
        this.detailPropertiesGuideline = detailPropertiesGuideline;
        this.formatLabelTextView = formatLabelTextView;
        this.formatTextView = formatTextView;
        this.languageLabelTextView = languageLabelTextView;
        this.languageTextView = languageTextView;
        this.relatedBooksRecyclerView = relatedBooksRecyclerView;
        this.relatedBooksTextView = relatedBooksTextView;
        this.tagsBarrier = tagsBarrier;
        this.tagsChipGroup = tagsChipGroup;
        this.tagsChipGroupLayout = tagsChipGroupLayout;
        this.titleTextView = titleTextView;
        this.toolbar = toolbar;
    }

    /**
     * Inflates the layout and finds every child view by id. parent must be non-null when
     * attachToParent is true, or addView throws. Throws NullPointerException naming the first
     * required view that is missing.
     */
    public static BookDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params for parent without
        // attaching it. Attaching is done by hand just below.
        View view = inflater.inflate(com.valnotra.android.reader.R.layout.fragment_libraries_book_detail, parent,
                false);
        // This runs before the view checks. If a required view is missing, the exception is thrown
        // with the new view already added to parent.
        if (attachToParent) {
            parent.addView(view);
        }
        // id of the required view that is checked next; reported when it is missing
        int id;
        // The lookups are nested, so the first null stops all later ones. Only that one view is
        // reported, even when several are missing.
        id = com.radaee.R.id.action_button;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById
                (view, com.radaee.R.id.action_button);
        if (actionButton != null) {
            // Optional: no id is recorded and no null check follows. A missing action_layout gives
            // a null field rather than an exception.
            FrameLayout actionLayout = (FrameLayout) ViewBindings.findChildViewById
                    (view, com.valnotra.android.reader.R.id.action_layout);
            id = com.valnotra.android.reader.R.id.author_text_view;
            TextView authorTextView = (TextView) ViewBindings.findChildViewById
                    (view, com.valnotra.android.reader.R.id.author_text_view);
            if (authorTextView != null) {
                id = com.valnotra.android.reader.R.id.background_view;
                View backgroundView = ViewBindings.findChildViewById
                        (view, com.valnotra.android.reader.R.id.background_view);
                if (backgroundView != null) {
                    id = com.valnotra.android.reader.R.id.category_chip;
                    View categoryChipView = ViewBindings.findChildViewById
                            (view, com.valnotra.android.reader.R.id.category_chip);
                    if (categoryChipView != null) {
                        // The category chip is an included layout. It is wrapped in its own
                        // binding, built from the view found here.
                        CategoryChipBinding categoryChip = CategoryChipBinding.bind
                                (categoryChipView);
                        // Throws ClassCastException if the layout root is not a ConstraintLayout.
                        // This same object is later passed both as the root and as contentLayout;
                        // content_layout is never looked up.
                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                        id = com.valnotra.android.reader.R.id.content_scroll_layout;
                        androidx.core.widget.NestedScrollView contentScrollLayout = (androidx.core.widget.NestedScrollView) ViewBindings.findChildViewById
                                (view, com.valnotra.android.reader.R.id.content_scroll_layout);
                        if (contentScrollLayout != null) {
                            id = com.valnotra.android.reader.R.id.cover_image_layout;
                            MaterialCardView coverImageLayout = (MaterialCardView) ViewBindings.findChildViewById
                                    (view, com.valnotra.android.reader.R.id.cover_image_layout);
                            if (coverImageLayout != null) {
                                id = com.valnotra.android.reader.R.id.cover_image_view;
                                ImageView coverImageView = (ImageView) ViewBindings.findChildViewById
                                        (view, com.valnotra.android.reader.R.id.cover_image_view);
                                if (coverImageView != null) {
                                    // Optional like action_layout; a missing barrier is passed on
                                    // as null.
                                    Barrier descriptionBarrier = (Barrier) ViewBindings.findChildViewById
                                            (view, com.valnotra.android.reader.R.id.description_barrier);
                                    id = com.valnotra.android.reader.R.id.description_label_text_view;
                                    View descriptionLabelTextView = ViewBindings.findChildViewById
                                            (view, com.valnotra.android.reader.R.id.description_label_text_view);
                                    if (descriptionLabelTextView != null) {
                                        // Some ids come from other R classes
                                        // (com.valnotra.reader.pdf.R, com.radaee.R). The lookup
                                        // and the recorded id always use the same class, so the
                                        // error names the resource that was actually searched.
                                        id = com.valnotra.reader.pdf.R.id.description_text_view;
                                        TextView descriptionTextView = (TextView) ViewBindings.findChildViewById
                                                (view, com.valnotra.reader.pdf.R.id.description_text_view);
                                        if (descriptionTextView != null) {
                                            id = com.valnotra.android.reader.R.id.detail_properties_guideline;
                                            androidx.constraintlayout.widget.Guideline detailPropertiesGuideline = (androidx.constraintlayout.widget.Guideline) ViewBindings.findChildViewById
                                                    (view, com.valnotra.android.reader.R.id.detail_properties_guideline);
                                            if (detailPropertiesGuideline != null) {
                                                id = com.valnotra.android.reader.R.id.format_label_text_view;
                                                View formatLabelTextView = ViewBindings.findChildViewById
                                                        (view, com.valnotra.android.reader.R.id.format_label_text_view);
                                                if (formatLabelTextView != null) {
                                                    id = com.valnotra.android.reader.R.id.format_text_view;
                                                    TextView formatTextView = (TextView) ViewBindings.findChildViewById
                                                            (view, com.valnotra.android.reader.R.id.format_text_view);
                                                    if (formatTextView != null) {
                                                        id = com.valnotra.android.reader.R.id.language_label_text_view;
                                                        View languageLabelTextView = ViewBindings.findChildViewById
                                                                (view, com.valnotra.android.reader.R.id.language_label_text_view);
                                                        if (languageLabelTextView != null) {
                                                            id = com.valnotra.android.reader.R.id.language_text_view;
                                                            TextView languageTextView = (TextView) ViewBindings.findChildViewById
                                                                    (view, com.valnotra.android.reader.R.id.language_text_view);
                                                            if (languageTextView != null) {
                                                                id = com.valnotra.android.reader.R.id.related_books_recycler_view;
                                                                RecyclerView relatedBooksRecyclerView = (RecyclerView) ViewBindings.findChildViewById
                                                                        (view, com.valnotra.android.reader.R.id.related_books_recycler_view);
                                                                if (relatedBooksRecyclerView != null) {
                                                                    id = com.valnotra.android.reader.R.id.related_books_text_view;
                                                                    View relatedBooksTextView = ViewBindings.findChildViewById
                                                                            (view, com.valnotra.android.reader.R.id.related_books_text_view);
                                                                    if (relatedBooksTextView != null) {
                                                                        // Optional as well; a missing tags barrier is passed
                                                                        // on as null.
                                                                        Barrier tagsBarrier = (Barrier) ViewBindings.findChildViewById
                                                                                (view, com.valnotra.android.reader.R.id.tags_barrier);
                                                                        id = com.valnotra.reader.pdf.R.id.tags_chip_group;
                                                                        ChipGroup tagsChipGroup = (ChipGroup) ViewBindings.findChildViewById
                                                                                (view, com.valnotra.reader.pdf.R.id.tags_chip_group);
                                                                        if (tagsChipGroup != null) {
                                                                            id = com.valnotra.android.reader.R.id.tags_chip_group_layout;
                                                                            HorizontalScrollView tagsChipGroupLayout =
                                                                                    (HorizontalScrollView) ViewBindings.findChildViewById
                                                                                            (view, com.valnotra.android.reader.R.id.tags_chip_group_layout);
                                                                            if (tagsChipGroupLayout != null) {
                                                                                id = com.radaee.R.id.title_text_view;
                                                                                TextView titleTextView = (TextView) ViewBindings.findChildViewById
                                                                                        (view, com.radaee.R.id.title_text_view);
                                                                                if (titleTextView != null) {
                                                                                    id = com.valnotra.reader.pdf.R.id.toolbar;
                                                                                    MaterialToolbar toolbar =
                                                                                            (MaterialToolbar) ViewBindings.findChildViewById
                                                                                                    (view, com.valnotra.reader.pdf.R.id.toolbar);
                                                                                    if (toolbar != null) {
                                                                                        // Reached only when every required view was found.
                                                                                        return new BookDetailBinding(rootLayout,
                                                                                                actionButton, actionLayout, authorTextView, backgroundView,
                                                                                                categoryChip, rootLayout, contentScrollLayout, coverImageLayout, coverImageView, descriptionBarrier, descriptionLabelTextView, descriptionTextView, detailPropertiesGuideline, formatLabelTextView,
                                                                                                formatTextView, languageLabelTextView, languageTextView, relatedBooksRecyclerView, relatedBooksTextView, tagsBarrier, tagsChipGroup, tagsChipGroupLayout, titleTextView,
                                                                                                toolbar);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup returned null. Example message: "Missing required
        // view with ID: <package>:id/toolbar". getResourceName throws Resources.NotFoundException
        // if id does not resolve.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
