/*
 * Runs the font-style page of the reflowable EPUB reader settings, with one radio button each for
 * regular, bold, italic and bold italic. It shares an EpubReflowableStateViewModel with the
 * hosting activity, created lazily through a Koin factory. Clicks on the radio group send the
 * selected style to the view model. Each reader state it emits recolours the labels and re-checks
 * the button for the current preference. The view binding lives only between onViewCreated and
 * onDestroyView, and every helper that touches views reads it through getBinding.
 */
package com.valnotra.reader.epub.reflowable.settings.advanced;

import android.content.ComponentCallbacks;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.common.model.BookFontStyle;
import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel;
import com.valnotra.reader.epub.reflowable.R;
import com.valnotra.reader.epub.reflowable.databinding.FragmentEpubReflowableSettingsFontStyleBinding;
import com.valnotra.reader.epub.reflowable.views.GridRadioGroup;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.scope.Scope;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.functions.Function1;

public final class EpubReflowableFontStyleFragment extends Fragment {
    /**
     * Callers create the fragment through this single holder instance rather than through the
     * constructor.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final EpubReflowableFontStyleFragment newInstance() {
            return new EpubReflowableFontStyleFragment();
        }
    }

    /**
     * Set in setupView and cleared in onDestroyView; getBinding throws a NullPointerException when
     * this is null, so view helpers must only run while the view exists.
     */
    private FragmentEpubReflowableSettingsFontStyleBinding _binding;
    /**
     * Resolved on the first getReaderStateViewModel call, which needs an attached activity because
     * each producer calls requireActivity.
     */
    private final Lazy readerStateViewModel$delegate;

    public EpubReflowableFontStyleFragment() {
        super(R.layout.fragment_epub_reflowable_settings_font_style);
        EpubReflowableFontStyleFragment fragment = this;

        // The view model is shared with the hosting activity.
        Function0<FragmentActivity> owner_producer = () -> {
            FragmentActivity it = fragment.requireActivity();
            return it;
        };

        // Builds the Koin factory from this fragment's Koin scope, with no qualifier and no
        // parameters, for the activity as store owner.
        Function0<ViewModelProvider.Factory> factory_producer = () -> {
            ViewModelStoreOwner requireActivity = (ViewModelStoreOwner) owner_producer.invoke();
            Qualifier qualifier = null;
            Function0 objectRef = null;
            Scope koinScope = AndroidKoinScopeExtKt.getKoinScope(fragment);


            return GetViewModelFactoryKt.getViewModelFactory(requireActivity, Reflection.getOrCreateKotlinClass(EpubReflowableStateViewModel.class), qualifier, objectRef, null, koinScope);
        };

        // Using the activity's store means every fragment of that activity receives the same view
        // model instance.
        Function0<ViewModelStore> store_producer = () -> {
            ViewModelStore it = ((ViewModelStoreOwner) owner_producer.invoke()).getViewModelStore();
            return it;
        };

        this.readerStateViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(EpubReflowableStateViewModel.class), store_producer, () -> fragment.requireActivity().getDefaultViewModelCreationExtras(), factory_producer);
    }

    /**
     * Fails fast with a NullPointerException when called before setupView or after onDestroyView.
     */
    private final FragmentEpubReflowableSettingsFontStyleBinding getBinding() {
        FragmentEpubReflowableSettingsFontStyleBinding fragmentEpubReflowableSettingsFontStyleBinding = this._binding;
        Intrinsics.checkNotNull(fragmentEpubReflowableSettingsFontStyleBinding);
        return fragmentEpubReflowableSettingsFontStyleBinding;
    }

    private final EpubReflowableStateViewModel getReaderStateViewModel() {
        return (EpubReflowableStateViewModel) this.readerStateViewModel$delegate.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The observer registered by setupViewModel calls getBinding, so the binding must be
        // stored first.
        setupView(view);
        setupViewModel();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed view hierarchy so it is not held while the fragment
        // outlives its view.
        this._binding = null;
    }

    private final void setupView(View view) {
        FragmentEpubReflowableSettingsFontStyleBinding bind = FragmentEpubReflowableSettingsFontStyleBinding.bind(view);

        // Maps the group's selected id to a style at click time; when no button is selected or the
        // id is unknown, styleByButtonId returns null and that null is what reaches
        // changeFontStyle.
        bind.fontStylesRadioGroup.setOnClickListener(view2 -> {
            getReaderStateViewModel().changeFontStyle(styleByButtonId(bind.fontStylesRadioGroup.getSelectedRadioButtonId()));
        });
        this._binding = bind;
    }

    private final void setupViewModel() {
        // Observing with the view lifecycle owner stops updates together with the view, before
        // _binding is cleared.
        getReaderStateViewModel().getReaderState().observe(getViewLifecycleOwner(), new FontStyleStateObserver((Function1<EpubReaderState, Unit>) epubReaderState -> {
            ReaderThemeColors readerThemeColors;
            // When the theme has no reader colours, the labels keep whatever colours they already
            // had.
            if ((readerThemeColors = epubReaderState.getThemeConfiguration().readerThemeColors) != null) {
                EpubReflowableFontStyleFragment.this.updateThemeColors(readerThemeColors);
            }
            EpubReflowableFontStyleFragment.this.checkSelectedStyle(epubReaderState.getFontStylePreference());

            return Unit.INSTANCE;
        }));
    }

    /**
     * Applies the single items colour to all four labels and to the disabling message so the page
     * matches the reader theme.
     */
    private final void updateThemeColors(ReaderThemeColors readerThemeColors) {
        FragmentEpubReflowableSettingsFontStyleBinding binding = getBinding();
        int itemsColor = readerThemeColors.getItemsColor();
        binding.regularRadioButton.setTextColor(itemsColor);
        binding.boldRadioButton.setTextColor(itemsColor);
        binding.italicRadioButton.setTextColor(itemsColor);
        binding.boldItalicRadioButton.setTextColor(itemsColor);
        binding.disablingMessageTextView.setTextColor(itemsColor);
    }

    private static void get_binding$annotations() {
    }

    /**
     * Resets the page on every state update: it hides the message, enables the buttons and shows
     * the group. It clears the group before checking one button, so at most one stays checked. For
     * example, ITALIC maps to italic_radio_button and only that button ends up checked.
     */
    private final void checkSelectedStyle(BookFontStyle bookFontStyle) {
        FragmentEpubReflowableSettingsFontStyleBinding binding = getBinding();
        View emptyView = binding.disablingMessageTextView;
        emptyView.setVisibility(View.GONE);
        changeButtonsEnabling(true);
        GridRadioGroup gridRadioGroup = binding.fontStylesRadioGroup;
        ((View) gridRadioGroup).setVisibility(View.VISIBLE);
        gridRadioGroup.clearSelection();
        RadioButton radioButton = gridRadioGroup.findViewById(buttonIdByStyle(bookFontStyle));
        // If the group holds no view with that id, the selection stays cleared.
        if (radioButton != null) {
            radioButton.setChecked(true);
        }
    }

    /**
     * Returns null both for a null id and for an id that matches none of the four buttons; for
     * example, the id of bold_radio_button returns BOLD.
     */
    private final BookFontStyle styleByButtonId(Integer num) {
        int i = R.id.regular_radio_button;
        if (num != null && num.intValue() == i) {
            return BookFontStyle.REGULAR;
        }
        int i2 = R.id.bold_radio_button;
        if (num != null && num.intValue() == i2) {
            return BookFontStyle.BOLD;
        }
        int i3 = R.id.italic_radio_button;
        if (num != null && num.intValue() == i3) {
            return BookFontStyle.ITALIC;
        }
        int i4 = R.id.bold_italic_radio_button;
        if (num != null && num.intValue() == i4) {
            return BookFontStyle.BOLD_ITALIC;
        }
        return null;
    }

    /**
     * Both a null style and REGULAR, which falls to the default branch, map to the regular button,
     * so a missing preference shows as regular.
     */
    private final int buttonIdByStyle(BookFontStyle bookFontStyle) {
        if (bookFontStyle == null) {
            return R.id.regular_radio_button;
        }
        switch (bookFontStyle) {
            case BOLD:
                return R.id.bold_radio_button;
            case ITALIC:
                return R.id.italic_radio_button;
            case BOLD_ITALIC:
                return R.id.bold_italic_radio_button;
            default:
                return R.id.regular_radio_button;
        }
    }

    /**
     * Toggles only the four style buttons; the group and the message view are left unchanged.
     */
    private final void changeButtonsEnabling(boolean z) {
        FragmentEpubReflowableSettingsFontStyleBinding binding = getBinding();
        binding.regularRadioButton.setEnabled(z);
        binding.boldRadioButton.setEnabled(z);
        binding.italicRadioButton.setEnabled(z);
        binding.boldItalicRadioButton.setEnabled(z);
    }
}
