/*
 * Shows one book highlight in a fullscreen dialog and lets the user edit its note. newInstance
 * puts the highlight in the argument bundle. onCreate reads it back and casts the parent fragment
 * to the note-change listener, so both must be in place before setupView runs. setupView draws the
 * quote as an image or as HTML text, colours the side line, fills the note field and wires the
 * buttons. Saving writes the edited text into the highlight, reports it to the parent and
 * dismisses, and the update button stays disabled until the note field changes.
 */
package com.valnotra.reader.ui.common.contents.highlights;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleCompat;
import androidx.fragment.app.Fragment;

import com.valnotra.common.model.BookHighlight;
import com.valnotra.reader.ui.common.R;
import com.valnotra.reader.ui.common.databinding.FragmentHighlightNotesBinding;
import com.valnotra.reader.ui.common.utils.TextUtilsKt;

import android.graphics.Color;

import com.google.android.material.textfield.TextInputEditText;
import com.valnotra.reader.epub.ui.databinding.ViewDialogHeaderBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import o.BaseBindingDialogFragment;
import o.ImageLoader;

public final class HighlightNotesDialogFragment extends BaseBindingDialogFragment<FragmentHighlightNotesBinding> {
    /**
     * Bundle key shared by newInstance and onCreate, so both must use the same string.
     */
    private static final String ARGS_HIGHLIGHT = "highlight";
    public static final Companion Companion = new Companion(null);
    public static final String TAG = "CommentsFragment";
    /**
     * Set once in onCreate. Every later read goes through a check that throws
     * UninitializedPropertyAccessException if it is still null.
     */
    private BookHighlight highlight;
    /**
     * Holds the parent fragment itself, cast in onCreate.
     */
    private OnBookHighlightsNoteChangeListener onHighlightsNoteChangeListener;

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentHighlightNotesBinding> getBindingInflater() {
        // The inflater object holds no state, so one instance serves every dialog.
        return (Function3) HighlightNotesBindingInflater.INSTANCE;
    }

    @Override
    public final void setupViewModel() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment arguments are restored when the framework recreates the fragment, so the
        // highlight is available again after a configuration change. A missing entry makes
        // checkNotNull throw.
        Object parcelable = BundleCompat.getParcelable(requireArguments(), ARGS_HIGHLIGHT, BookHighlight.class);
        Intrinsics.checkNotNull(parcelable);
        this.highlight = (BookHighlight) parcelable;
        // requireParentFragment throws IllegalStateException if no fragment hosts this dialog. The
        // cast throws ClassCastException if the parent does not implement
        // OnBookHighlightsNoteChangeListener.
        Fragment requireParentFragment = requireParentFragment();
        Intrinsics.checkNotNullExpressionValue(requireParentFragment, "");
        this.onHighlightsNoteChangeListener = (OnBookHighlightsNoteChangeListener) requireParentFragment;
    }

    @Override
    public final int getTheme() {
        // DialogFragment reads this when it builds the dialog, which is how the fullscreen style
        // is applied.
        return R.style.DialogFullscreenStyle;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Use this factory, or the static newInstance, rather than the constructor so that the
         * highlight travels in the arguments. A null highlight throws.
         */
        public final HighlightNotesDialogFragment newInstance(BookHighlight bookHighlight) {
            Intrinsics.checkNotNullParameter(bookHighlight, "");
            HighlightNotesDialogFragment highlightNotesDialogFragment = new HighlightNotesDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable(HighlightNotesDialogFragment.ARGS_HIGHLIGHT, bookHighlight);
            highlightNotesDialogFragment.setArguments(bundle);
            return highlightNotesDialogFragment;
        }
    }

    @Override
    public final void setupView() {
        BookHighlight bookHighlight;
        FragmentHighlightNotesBinding binding = getBinding();
        ViewDialogHeaderBinding headerView = binding.headerLayout;
        headerView.titleTextView.setText(R.string.highlights_note_title);
        // The close button and the cancel button both dismiss without saving the edited text.
        headerView.closeButton.setOnClickListener(view -> dismissOnClick(this, view));
        BookHighlight bookHighlight2 = this.highlight;
        BookHighlight bookHighlight3 = null;
        if (bookHighlight2 == null) {
            // This call always throws, so the null assignment after it is never reached. The same
            // guard protects every read of highlight and of the listener below.
            Intrinsics.throwUninitializedPropertyAccessException("");
            bookHighlight2 = null;
        }
        // Image highlights use the image view and all others use the text view. Only the chosen
        // one is made visible here.
        if (bookHighlight2.imageHighlight()) {
            ImageView imageView = binding.highlightImageImageView;
            Intrinsics.checkNotNullExpressionValue(imageView, "");
            imageView.setVisibility(View.VISIBLE);
            BookHighlight bookHighlight4 = this.highlight;
            if (bookHighlight4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("");
                bookHighlight4 = null;
            }
            // With no bitmap held in memory, the quote image URL goes to ImageLoader.load.
            // Otherwise the held bitmap is shown at the stored size.
            if (bookHighlight4.getRectBitmap() == null) {
                Intrinsics.checkNotNull(imageView);
                BookHighlight bookHighlight5 = this.highlight;
                if (bookHighlight5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("");
                    bookHighlight5 = null;
                }
                ImageLoader.load(imageView, bookHighlight5.getQuoteImageUrl());
            } else {
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                BookHighlight bookHighlight6 = this.highlight;
                if (bookHighlight6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("");
                    bookHighlight6 = null;
                }
                // Missing or NaN sizes fall back to 0
                Number quoteImageWidth = bookHighlight6.getQuoteImageWidth();
                // The stored size is in dp and is scaled by screen density. A width of 120 at
                // density 2.0 gives 240 px, and because the int cast truncates, 100.7 at density
                // 1.5 gives 151.
                layoutParams.width = (int) ((quoteImageWidth != null && !Double.isNaN(quoteImageWidth.doubleValue()) ? quoteImageWidth.doubleValue() : 0.0d) * imageView.getResources().getDisplayMetrics().density);
                BookHighlight bookHighlight7 = this.highlight;
                if (bookHighlight7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("");
                    bookHighlight7 = null;
                }
                Number quoteImageHeight = bookHighlight7.getQuoteImageHeight();
                layoutParams.height = (int) ((quoteImageHeight != null && !Double.isNaN(quoteImageHeight.doubleValue()) ? quoteImageHeight.doubleValue() : 0.0d) * imageView.getResources().getDisplayMetrics().density);
                BookHighlight bookHighlight8 = this.highlight;
                if (bookHighlight8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("");
                    bookHighlight8 = null;
                }
                imageView.setImageBitmap(bookHighlight8.getRectBitmap());
            }
        } else {
            TextView textView = binding.highlightTextView;
            Intrinsics.checkNotNullExpressionValue(textView, "");
            textView.setVisibility(View.VISIBLE);
            // quote() returns null only when both quote forms are null. That null becomes an empty
            // string, so fromHtml shows nothing.
            String quote = quote();
            if (quote != null) {
                quote = TextUtilsKt.formattedText(quote);
            }
            textView.setText(Html.fromHtml(quote != null ? quote : ""));
        }
        BookHighlight bookHighlight9 = this.highlight;
        if (bookHighlight9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
            bookHighlight9 = null;
        }
        setupColorLine(bookHighlight9);
        TextInputEditText textFieldView = binding.noteEditText;
        Intrinsics.checkNotNullExpressionValue(textFieldView, "");
        // The watcher is added before updateNote sets the initial text, so that programmatic
        // setText fires afterTextChanged too. updateNote then turns the button off again.
        textFieldView.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public final void afterTextChanged(Editable editable) {
                // Any edit enables saving, including one that restores the original text.
                HighlightNotesDialogFragment.this.updateButtonEnabling(true);
            }
        });
        BookHighlight bookHighlight10 = this.highlight;
        if (bookHighlight10 != null) {
            bookHighlight = bookHighlight10;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("");
            bookHighlight = null;
        }
        // Writes the highlight's current note back onto it and loads it into the field, so the
        // dialog opens with the update button disabled.
        updateNote(bookHighlight.getNote());
        binding.updateButton.setOnClickListener(view -> saveNoteOnClick(this, binding, view));
        binding.cancelButton.setOnClickListener(view -> dismissOnClick(this, view));
    }

    private static final void dismissOnClick(HighlightNotesDialogFragment highlightNotesDialogFragment, View view) {
        highlightNotesDialogFragment.dismiss();
    }

    private static final void saveNoteOnClick(HighlightNotesDialogFragment highlightNotesDialogFragment, FragmentHighlightNotesBinding fragmentHighlightNotesBinding, View view) {
        // The text is read at click time, because the binding is captured by the lambda rather
        // than the text.
        String valueOf = String.valueOf(fragmentHighlightNotesBinding.noteEditText.getText());
        OnBookHighlightsNoteChangeListener onBookHighlightsNoteChangeListener = highlightNotesDialogFragment.onHighlightsNoteChangeListener;
        BookHighlight bookHighlight = null;
        if (onBookHighlightsNoteChangeListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
            onBookHighlightsNoteChangeListener = null;
        }
        BookHighlight bookHighlight2 = highlightNotesDialogFragment.highlight;
        if (bookHighlight2 != null) {
            bookHighlight = bookHighlight2;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("");
        }
        // The note is set on this dialog's highlight object, and that same object is then passed
        // to the listener.
        bookHighlight.setNote(valueOf);
        onBookHighlightsNoteChangeListener.onBookHighlightsNoteChanged(bookHighlight);
        highlightNotesDialogFragment.updateButtonEnabling(false);
        highlightNotesDialogFragment.dismiss();
    }

    /**
     * Public entry point for replacing the note, and calls made while the fragment is not added
     * are ignored. The order matters: it sets the model, then the field text (which fires the
     * watcher and enables the button), then disables the button.
     */
    public final void updateNote(String str) {
        if (isAdded()) {
            setNote(str);
            setupNoteView();
            updateButtonEnabling(false);
        }
    }

    private final void setupColorLine(BookHighlight bookHighlight) {
        View view = getBinding().colorLineView;
        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for ones it cannot parse. A null colour falls back to the
        // default colour resource.
        if (bookHighlight.getColor() != null) {
            view.setBackgroundColor(Color.parseColor(bookHighlight.getColor()));
            return;
        }
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "");
        Intrinsics.checkNotNullExpressionValue(context, "");
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.highlightsDefaultColor));
    }

    private final void setupNoteView() {
        TextView textView = getBinding().noteEditText;
        BookHighlight bookHighlight = this.highlight;
        if (bookHighlight == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
            bookHighlight = null;
        }
        // setText replaces the whole field content and triggers the text watcher.
        textView.setText(bookHighlight.getNote());
    }

    private final void setNote(String str) {
        BookHighlight bookHighlight = this.highlight;
        if (bookHighlight == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
            bookHighlight = null;
        }
        bookHighlight.setNote(str);
    }

    private final String quote() {
        BookHighlight bookHighlight = this.highlight;
        if (bookHighlight == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
            bookHighlight = null;
        }
        String quoteHtml = bookHighlight.getQuoteHtml();
        // The HTML form wins whenever it is present, even if a plain quote also exists.
        if (quoteHtml != null) {
            return quoteHtml;
        }
        BookHighlight bookHighlight2 = this.highlight;
        if (bookHighlight2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
            bookHighlight2 = null;
        }
        return bookHighlight2.getQuote();
    }

    private final void updateButtonEnabling(boolean z) {
        getBinding().updateButton.setEnabled(z);
    }

    /**
     * Static shortcut to Companion.newInstance.
     */
    public static final HighlightNotesDialogFragment newInstance(BookHighlight highlight) {
        return Companion.newInstance(highlight);
    }
}
