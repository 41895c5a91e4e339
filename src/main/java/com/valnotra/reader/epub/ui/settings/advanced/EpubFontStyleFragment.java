/*
 * Lets the reader pick a regular, bold, italic or bold-italic font style with four radio buttons,
 * and keeps those buttons in step with an EpubReaderStateViewModel. The view model is reached
 * through a Lazy built in the constructor from two nested suppliers:
 * ActivityViewModelOwnerProvider wraps the hosting activity's ViewModelStore, and
 * ReaderStateViewModelProvider hands it on. onViewCreated binds the layout and routes group clicks
 * to changeFontStyle. It then observes the reader state to recolor the button text and re-check
 * the button for the current style. styleByButtonId and buttonIdByStyle convert between button ids
 * and BookFontStyle in opposite directions.
 */
package com.valnotra.reader.epub.ui.settings.advanced;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.common.models.BookFontStyle;
import com.valnotra.reader.epub.core.EpubBookFont;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.ui.EpubReaderStateViewModel;
import com.valnotra.reader.epub.ui.R;
import com.valnotra.reader.epub.ui.databinding.FragmentEpubSettingsFontStyleBinding;
import com.valnotra.reader.epub.ui.views.GridRadioGroup;

import java.util.AbstractMap;
import java.util.HashMap;

import kotlin.Lazy;

import o.access$300;
import o.centerButton;
import o.dispatchTouchEvent;
import o.getChild;
import o.getChildCount;
import o.getMenuWrapper;
import o.getOnBackPressedDispatcher;
import o.getWrapped;
import o.invalidateCache;
import o.onActionModeStarted;
import o.onAttachedToWindow;
import o.setOverflowReserved;
import o.supportNavigateUpTo;

/**
 * Controls for change a book reading font style.
 */
public final class EpubFontStyleFragment extends Fragment {

    /**
     * The instance creator.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Nullable fragment binding variable.
     */
    private FragmentEpubSettingsFontStyleBinding _binding;
    /**
     * The constructor only builds the suppliers for this Lazy, so requireActivity inside
     * ActivityViewModelOwnerProvider is not called while the fragment is being constructed.
     */
    private final Lazy readerStateViewModel$delegate;
    /**
     * Maps view ids to looked-up views; it is created by the first _$_findCachedViewById call and
     * emptied in onDestroyView.
     */
    private HashMap _$_findViewCache;

    public EpubFontStyleFragment() {
        // Passing the layout id lets the base Fragment inflate the view itself, so onViewCreated
        // receives the inflated root.
        super(R.layout.fragment_epub_settings_font_style);
        final setOverflowReserved qualifier = null;
        final getMenuWrapper noFunction = null;
        // Because the owner comes from the activity rather than this fragment, the view model
        // lives in the activity's store.
        final getMenuWrapper<access$300> owner = (getMenuWrapper) new ActivityViewModelOwnerProvider(this);
        this.readerStateViewModel$delegate = getChildCount.RemoteActionCompatParcelizer(getChild.NONE,
                (getMenuWrapper) new ReaderStateViewModelProvider(this, qualifier, noFunction, owner, noFunction));
    }

    /**
     * Getting non-null fragment binding variable.
     */
    private FragmentEpubSettingsFontStyleBinding getBinding() {
        final FragmentEpubSettingsFontStyleBinding binding = this._binding;
        getWrapped.write(binding);
        return binding;
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        getWrapped.MediaBrowserCompat$CustomActionResultReceiver(view, "view");
        super.onViewCreated(view, bundle);
        // setupView must run before setupViewModel because it assigns _binding, which the observer
        // reads through getBinding when state is delivered.
        setupView(view);
        setupViewModel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy; the observer was registered
        // with the view lifecycle owner, whose lifecycle ends along with this view.
        this._binding = null;
        this._$_clearFindViewByIdCache();
    }

    /**
     * Setup a view references, button clicks and etc.
     *
     * @param view The fragment view.
     */
    private void setupView(final View view) {
        final FragmentEpubSettingsFontStyleBinding binding = FragmentEpubSettingsFontStyleBinding.bind(view);
        // The listener is set on the whole group and reads the group's selected id at click time;
        // an id that maps to no style sends null to changeFontStyle.
        binding.fontStylesRadioGroup.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                EpubFontStyleFragment.this.getReaderStateViewModel().changeFontStyle(EpubFontStyleFragment.this.styleByButtonId(binding.fontStylesRadioGroup.getSelectedRadioButtonId()));
            }
        });
        final invalidateCache unit = invalidateCache.MediaBrowserCompat$CustomActionResultReceiver;
        // Assigned only after the listener is wired, so getBinding returns this binding from the
        // moment setupView returns.
        this._binding = binding;
    }

    /**
     * Setup a [EpubReaderStateViewModel] and his observers.
     */
    private void setupViewModel() {
        this.getReaderStateViewModel().getReaderState().observe(this.getViewLifecycleOwner(), (androidx.lifecycle.Observer<? super EpubReaderState>)new Observer<EpubReaderState>() {
            @Override
            public final void onChanged(final EpubReaderState epubReaderState) {
                // When the theme has no colors, the buttons keep whatever text color they last
                // had.
                final supportNavigateUpTo themeColors = epubReaderState.getTheme().getThemeColors();
                if (themeColors != null) {
                    EpubFontStyleFragment.this.updateThemeColors(themeColors);
                }
                final EpubBookFont font = epubReaderState.getFont();
                // A missing font becomes a null style, which buttonIdByStyle maps to the regular
                // button.
                EpubFontStyleFragment.this.checkSelectedStyle(font != null ? font.getStyle() : null);
            }
        });
    }

    /**
     * Updating text colors according the current reader theme colors.
     */
    private void updateThemeColors(final supportNavigateUpTo themeColors) {
        final FragmentEpubSettingsFontStyleBinding binding = this.getBinding();
        getWrapped.write(binding);
        // A single color, the theme's write field, is applied to all four buttons.
        final int textColor = themeColors.write;
        binding.regularRadioButton.setTextColor(textColor);
        binding.boldRadioButton.setTextColor(textColor);
        binding.italicRadioButton.setTextColor(textColor);
        binding.boldItalicRadioButton.setTextColor(textColor);
    }

    /**
     * Set a check for desired [RadioButton].
     *
     * @param style The selected font style.
     */
    private GridRadioGroup checkSelectedStyle(final BookFontStyle style) {
        final FragmentEpubSettingsFontStyleBinding binding = this.getBinding();
        final GridRadioGroup fontStylesRadioGroup = binding.fontStylesRadioGroup;
        // Clearing first leaves only the button for the current style checked; setChecked is not a
        // click, so this does not loop back into changeFontStyle through the group's click
        // listener.
        fontStylesRadioGroup.clearSelection();
        // If the layout has no view with the mapped id, findViewById returns null and no button
        // ends up checked.
        final RadioButton radioButton = (RadioButton)fontStylesRadioGroup.findViewById(this.buttonIdByStyle(style));
        if (radioButton != null) {
            radioButton.setChecked(true);
        }
        getWrapped.read(fontStylesRadioGroup, "with(binding) {\n        \u2026ed = true\n        }\n    }");
        return fontStylesRadioGroup;
    }

    /**
     * Maps a RadioButton id to a [BookFontStyle], or null for an unknown id.
     */
    BookFontStyle styleByButtonId(final Integer n) {
        // Example: R.id.italic_radio_button gives ITALIC, while null or any id other than the four
        // buttons gives null.
        BookFontStyle bookFontStyle;
        if (n != null && n == R.id.regular_radio_button) {
            bookFontStyle = BookFontStyle.REGULAR;
        }
        else if (n != null && n == R.id.bold_radio_button) {
            bookFontStyle = BookFontStyle.BOLD;
        }
        else if (n != null && n == R.id.italic_radio_button) {
            bookFontStyle = BookFontStyle.ITALIC;
        }
        else {
            BookFontStyle bookFontStyle2;
            if (n != null && n == R.id.bold_italic_radio_button) {
                bookFontStyle2 = BookFontStyle.BOLD_ITALIC;
            }
            else {
                bookFontStyle2 = null;
            }
            bookFontStyle = bookFontStyle2;
        }
        return bookFontStyle;
    }

    /**
     * Maps a [BookFontStyle] to its [RadioButton] id; regular is the fallback.
     */
    private int buttonIdByStyle(final BookFontStyle bookFontStyle) {
        // Example: BOLD_ITALIC returns R.id.bold_italic_radio_button; REGULAR, null and any other
        // constant fall through to the regular button id.
        if (bookFontStyle != null) {
            switch (bookFontStyle) {
                case BOLD: {
                    return R.id.bold_radio_button;
                }
                case ITALIC: {
                    return R.id.italic_radio_button;
                }
                case BOLD_ITALIC: {
                    return R.id.bold_italic_radio_button;
                }
                default:
                    break;
            }
        }
        return R.id.regular_radio_button;
    }

    /**
     * Getting a [EpubReaderStateViewModel].
     */
    EpubReaderStateViewModel getReaderStateViewModel() {
        // The cast narrows the Lazy's value; the observer and the click listener both reach the
        // view model only through this method.
        return (EpubReaderStateViewModel) this.readerStateViewModel$delegate.IconCompatParcelizer();
    }

    public final void _$_clearFindViewByIdCache() {
        final AbstractMap map = this._$_findViewCache;
        // The map is null until the first cached lookup, so there may be nothing to clear.
        if (map != null) {
            map.clear();
        }
    }

    public final View _$_findCachedViewById(final int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = (View) this._$_findViewCache.get(id);
        // A lookup that found nothing is stored as null, so that id is searched again on every
        // call.
        if (view == null) {
            final View root = getView();
            if (root == null) {
                // Returns null without caching when the fragment has no view, for example before
                // onViewCreated or after onDestroyView.
                return null;
            }
            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }

    public static final class ActivityViewModelOwnerProvider extends onAttachedToWindow<access$300>
            implements getMenuWrapper<access$300> {
        private final Fragment fragment;

        public ActivityViewModelOwnerProvider(final Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final access$300 invoke() {
            final access$300.read companion = access$300.write;
            final FragmentActivity activity = this.fragment.requireActivity();
            getWrapped.read(activity, "requireActivity()");
            // A FragmentActivity is a ViewModelStoreOwner, so this cast holds for any host
            // activity.
            final ViewModelStoreOwner storeOwner = (ViewModelStoreOwner)activity;
            // The same activity is cast again, this time to centerButton, and is stored alongside
            // the store.
            final centerButton stateOwner = (centerButton)this.fragment.requireActivity();
            getWrapped.MediaBrowserCompat$CustomActionResultReceiver(storeOwner, "storeOwner");
            final ViewModelStore viewModelStore = storeOwner.getViewModelStore();
            getWrapped.read(viewModelStore, "storeOwner.viewModelStore");
            // Pairs the activity's store with the activity itself, so the view model's scope
            // follows the activity and not this fragment.
            return new access$300(viewModelStore, stateOwner);
        }
    }

    /**
     * Resolves the [EpubReaderStateViewModel] shared with the hosting activity.
     */
    public static final class ReaderStateViewModelProvider extends onAttachedToWindow implements getMenuWrapper {
        private final Fragment fragment;
        private final setOverflowReserved qualifier;
        private final getMenuWrapper state;
        private final getMenuWrapper owner;
        private final getMenuWrapper parameters;

        public ReaderStateViewModelProvider(final Fragment fragment, final setOverflowReserved qualifier,
                final getMenuWrapper state, final getMenuWrapper owner, final getMenuWrapper parameters) {
            super(0);
            this.fragment = fragment;
            this.qualifier = qualifier;
            this.state = state;
            this.owner = owner;
            this.parameters = parameters;
        }

        @Override
        public final ViewModel invoke() {
            // Passes the fragment, the null qualifier, state and parameters given by the
            // constructor, the activity owner supplier and the EpubReaderStateViewModel class to
            // getOnBackPressedDispatcher, which yields the view model.
            return getOnBackPressedDispatcher.MediaBrowserCompat$CustomActionResultReceiver(this.fragment, this.qualifier,
                    this.state, this.owner,
                    onActionModeStarted.MediaBrowserCompat$CustomActionResultReceiver(EpubReaderStateViewModel.class),
                    this.parameters);
        }
    }

    /**
     * The instance creator.
     */
    public static final class Companion
    {
        private Companion() {
        }

        /**
         * The static Companion field calls this constructor with a null marker.
         */
        public Companion(final dispatchTouchEvent marker) {
            this();
        }

        /**
         * Fragment instantiator.
         *
         * @return A new [EpubFontStyleFragment] instance
         */
        public EpubFontStyleFragment newInstance() {
            // Takes no arguments and sets no Bundle; the fragment reads everything it shows from
            // the shared view model.
            return new EpubFontStyleFragment();
        }
    }
}
