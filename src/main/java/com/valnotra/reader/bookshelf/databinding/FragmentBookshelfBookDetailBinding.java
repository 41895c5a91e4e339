/*
 * Turns the inflated book detail layout into a binding with a typed field for each required child
 * and a nullable Book that drives part of the view state. bind checks ids in field order and
 * throws on the first absent view; it wraps category_chip through ChipBinding.bind and uses the
 * root itself as contentScrollLayout. After construction, book is null and the title, author and
 * description views are left as the layout defines them until setBook is called. setBook writes
 * the title and authors and shows or hides the description pair, and getBook returns whatever
 * setBook last stored.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotra.reader.bookshelf.R;
import com.valnotra.reader.domain.model.book.Book;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

import app.LoadingButton;
import o.ChipBinding;
import com.valnotra.common.ui.views.AppTextView;

/**
 * Typed references to the views of fragment_bookshelf_book_detail, rooted at a NestedScrollView.
 * The Guideline and Barrier are found and checked like any other view, so removing either from the
 * layout makes bind throw. categoryChip holds the result of ChipBinding.bind, not the found
 * view.
 */
public final class FragmentBookshelfBookDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same object as contentScrollLayout,
   * because bind casts the root for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LoadingButton actionButton;

  @NonNull
  public final AppTextView authorTextView;

  /**
   * A plain View with no subclass type, but bind still requires it like every other field.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ChipBinding categoryChip;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NestedScrollView contentScrollLayout;

  @NonNull
  public final MaterialCardView coverImageLayout;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final AppTextView descriptionLabelTextView;

  @NonNull
  public final AppTextView descriptionTextView;

  @NonNull
  public final Guideline detailPropertiesGuideline;

  @NonNull
  public final AppTextView formatLabelTextView;

  @NonNull
  public final TextView formatTextView;

  @NonNull
  public final TextView infoMessageTextView;

  @NonNull
  public final AppTextView languageLabelTextView;

  @NonNull
  public final TextView languageTextView;

  @NonNull
  public final ChipGroup seriesChipGroup;

  @NonNull
  public final HorizontalScrollView seriesChipGroupLayout;

  @NonNull
  public final AppTextView seriesLabelTextView;

  @NonNull
  public final Barrier tagsBarrier;

  @NonNull
  public final ChipGroup tagsChipGroup;

  @NonNull
  public final HorizontalScrollView tagsChipGroupLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Every argument is positional, and many share a type, such as the AppTextView labels and the
   * TextView values. Swapping two of the same type still compiles but binds the wrong view to a
   * field, so the order must follow the field list.
   */
  private FragmentBookshelfBookDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull LoadingButton actionButton, @NonNull AppTextView authorTextView,
      @NonNull View backgroundView, @NonNull ChipBinding categoryChip,
      @NonNull ConstraintLayout contentLayout, @NonNull NestedScrollView contentScrollLayout,
      @NonNull MaterialCardView coverImageLayout, @NonNull ImageView coverImageView,
      @NonNull AppTextView descriptionLabelTextView,
      @NonNull AppTextView descriptionTextView,
      @NonNull Guideline detailPropertiesGuideline, @NonNull AppTextView formatLabelTextView,
      @NonNull TextView formatTextView, @NonNull TextView infoMessageTextView,
      @NonNull AppTextView languageLabelTextView, @NonNull TextView languageTextView,
      @NonNull ChipGroup seriesChipGroup, @NonNull HorizontalScrollView seriesChipGroupLayout,
      @NonNull AppTextView seriesLabelTextView, @NonNull Barrier tagsBarrier,
      @NonNull ChipGroup tagsChipGroup, @NonNull HorizontalScrollView tagsChipGroupLayout,
      @NonNull TextView titleTextView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.authorTextView = authorTextView;
    this.backgroundView = backgroundView;
    this.categoryChip = categoryChip;
    this.contentLayout = contentLayout;
    this.contentScrollLayout = contentScrollLayout;
    this.coverImageLayout = coverImageLayout;
    this.coverImageView = coverImageView;
    this.descriptionLabelTextView = descriptionLabelTextView;
    this.descriptionTextView = descriptionTextView;
    this.detailPropertiesGuideline = detailPropertiesGuideline;
    this.formatLabelTextView = formatLabelTextView;
    this.formatTextView = formatTextView;
    this.infoMessageTextView = infoMessageTextView;
    this.languageLabelTextView = languageLabelTextView;
    this.languageTextView = languageTextView;
    this.seriesChipGroup = seriesChipGroup;
    this.seriesChipGroupLayout = seriesChipGroupLayout;
    this.seriesLabelTextView = seriesLabelTextView;
    this.tagsBarrier = tagsBarrier;
    this.tagsChipGroup = tagsChipGroup;
    this.tagsChipGroupLayout = tagsChipGroupLayout;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  /**
   * Starts as null after bind, and only setBook writes it.
   */
  @Nullable
  private Book book;

  /**
   * Returns the last value passed to setBook, or null if setBook was never called or was last
   * given null.
   */
  @Nullable
  public Book getBook() {
    return book;
  }

  /**
   * The layout's book variable: title, authors and summary, the summary's label hidden with an
   * empty summary.
   */
  public void setBook(@Nullable Book book) {
    this.book = book;
    // With a null book the description becomes null, which takes the GONE branch below. Both the
    // title and author TextViews also receive null text, which clears them.
    String description = book == null ? null : book.getSummary();
    titleTextView.setText(book == null ? null : book.getTitle());
    // The author line comes from authors(), not from a getter, and a null book clears it like the
    // title.
    authorTextView.setText(book == null ? null : book.authors());
    // Null and empty are treated the same way. A summary "Plot" gives VISIBLE, while a summary "",
    // a null summary or a null book gives GONE, which also removes the views from layout.
    int descriptionVisibility = description == null || description.isEmpty() ? View.GONE : View.VISIBLE;
    // One computed visibility is applied to both the label and the description view, so the two
    // are always shown or hidden together.
    descriptionLabelTextView.setVisibility(descriptionVisibility);
    descriptionTextView.setVisibility(descriptionVisibility);
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns NestedScrollView, which narrows the View type declared by ViewBinding, so callers
    // get the scroll container without casting.
    return rootView;
  }

  @NonNull
  public static FragmentBookshelfBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the inflated root carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookshelfBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only shapes layout parameters, and attaching is
    // done afterwards. With attachToParent true, a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bookshelf_book_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookshelfBookDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // id is updated before each of the lookups, so after a break it names the first view that was
    // not found. The order of checks decides which absent view is reported when several are
    // missing.
    missingId: {
      id = R.id.action_button;
      LoadingButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.author_text_view;
      AppTextView authorTextView = ViewBindings.findChildViewById(rootView, id);
      if (authorTextView == null) {
        break missingId;
      }

      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.category_chip;
      View categoryChip = ViewBindings.findChildViewById(rootView, id);
      if (categoryChip == null) {
        break missingId;
      }
      // Only a found view reaches ChipBinding.bind.
      ChipBinding binding_categoryChip = ChipBinding.bind(categoryChip);

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // contentScrollLayout is not searched for. It is the root itself, cast, so it cannot be
      // reported as missing. A root of another type throws ClassCastException here, before the
      // remaining ids are checked.
      NestedScrollView contentScrollLayout = (NestedScrollView) rootView;

      id = R.id.cover_image_layout;
      MaterialCardView coverImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverImageLayout == null) {
        break missingId;
      }

      id = R.id.cover_image_view;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.description_label_text_view;
      AppTextView descriptionLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabelTextView == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      AppTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // Found through the same id search as the visible views, so its id must stay in the layout
      // even though it draws nothing.
      id = R.id.detail_properties_guideline;
      Guideline detailPropertiesGuideline = ViewBindings.findChildViewById(rootView, id);
      if (detailPropertiesGuideline == null) {
        break missingId;
      }

      id = R.id.format_label_text_view;
      AppTextView formatLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (formatLabelTextView == null) {
        break missingId;
      }

      id = R.id.format_text_view;
      TextView formatTextView = ViewBindings.findChildViewById(rootView, id);
      if (formatTextView == null) {
        break missingId;
      }

      id = R.id.info_message_text_view;
      TextView infoMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoMessageTextView == null) {
        break missingId;
      }

      id = R.id.language_label_text_view;
      AppTextView languageLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (languageLabelTextView == null) {
        break missingId;
      }

      id = R.id.language_text_view;
      TextView languageTextView = ViewBindings.findChildViewById(rootView, id);
      if (languageTextView == null) {
        break missingId;
      }

      id = R.id.series_chip_group;
      ChipGroup seriesChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (seriesChipGroup == null) {
        break missingId;
      }

      id = R.id.series_chip_group_layout;
      HorizontalScrollView seriesChipGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (seriesChipGroupLayout == null) {
        break missingId;
      }

      id = R.id.series_label_text_view;
      AppTextView seriesLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (seriesLabelTextView == null) {
        break missingId;
      }

      id = R.id.tags_barrier;
      Barrier tagsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (tagsBarrier == null) {
        break missingId;
      }

      id = R.id.tags_chip_group;
      ChipGroup tagsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagsChipGroup == null) {
        break missingId;
      }

      id = R.id.tags_chip_group_layout;
      HorizontalScrollView tagsChipGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsChipGroupLayout == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the root again. The earlier cast for contentScrollLayout has already passed, so this
      // cast cannot fail.
      return new FragmentBookshelfBookDetailBinding((NestedScrollView) rootView, actionButton,
          authorTextView, backgroundView, binding_categoryChip, contentLayout, contentScrollLayout,
          coverImageLayout, coverImageView, descriptionLabelTextView, descriptionTextView,
          detailPropertiesGuideline, formatLabelTextView, formatTextView, infoMessageTextView,
          languageLabelTextView, languageTextView, seriesChipGroup, seriesChipGroupLayout,
          seriesLabelTextView, tagsBarrier, tagsChipGroup, tagsChipGroupLayout, titleTextView,
          toolbar);
    }
    // Reports only the single id left by the failed lookup, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
