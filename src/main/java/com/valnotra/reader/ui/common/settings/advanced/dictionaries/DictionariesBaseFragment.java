/*
 * Base for settings screens where the user picks a dictionary and a translation source. It gets
 * DictionariesViewModel through a lazy delegate scoped to the host activity. It holds the chosen
 * DictionaryInfo, the chosen TranslateInfo and the theme colours, all set from outside, and turns
 * them into two row labels and two click actions. Clicking a row opens a list dialog built from
 * the theme colours and the current choice. readerThemeColors must be set before updateThemeColors
 * runs or either row is clicked.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valnotra.reader.ui.common.R;
import com.valnotra.reader.ui.common.databinding.FragmentSettingsDictionariesBinding;

import kotlin.Lazy;

import shared.BindingFragment;
import shared.DictionaryInfo;
import shared.NullChecks;
import shared.Producer;
import shared.ReaderThemeColors;
import shared.Reflections;
import shared.ScopeQualifier;
import shared.TranslateInfo;
import shared.TriFunction;
import shared.ViewModelLazies;

public abstract class DictionariesBaseFragment
        extends BindingFragment<FragmentSettingsDictionariesBinding> {
    /**
     * Resolved on the first getDictionariesViewModel call, through the activity-provided store and
     * factory set up in the constructor.
     */
    private final Lazy dictionariesViewModel$delegate;
    /**
     * Null means no dictionary has been chosen, and setCurrentDictionary then shows the select
     * prompt.
     */
    private DictionaryInfo dictionary;
    private ReaderThemeColors readerThemeColors;
    private TranslateInfo translate;

    public DictionariesBaseFragment() {
        super(R.layout.fragment_settings_dictionaries);
        final Fragment fragment = this;
        // One producer feeds both the store provider and the factory provider, so both resolve
        // against the same activity.
        final Producer ownerProducer = (Producer) (new ActivityProvider(fragment));
        Producer factoryProducer = (Producer) (new ViewModelFactoryProvider(ownerProducer, (ScopeQualifier) null, (Producer) null, fragment));
        // Only the lazy wrapper is created here. The view model itself is fetched when the value
        // is first read, which needs the fragment attached to its activity.
        this.dictionariesViewModel$delegate = ViewModelLazies.createViewModelLazy(fragment, Reflections.classOf(DictionariesViewModel.class), (Producer) (new ViewModelStoreProvider(ownerProducer)), factoryProducer);
    }

    @Override
    public TriFunction<LayoutInflater, ViewGroup, Boolean, FragmentSettingsDictionariesBinding> getBindingInflater() {
        // Returns the shared inflater instance that builds FragmentSettingsDictionariesBinding.
        return (TriFunction) (DictionariesBindingInflater.INSTANCE);
    }

    protected final DictionariesViewModel getDictionariesViewModel() {
        return (DictionariesViewModel) this.dictionariesViewModel$delegate.getValue();
    }

    protected final ReaderThemeColors getReaderThemeColors() {
        return this.readerThemeColors;
    }

    public final void setReaderThemeColors(ReaderThemeColors readerThemeColors) {
        this.readerThemeColors = readerThemeColors;
    }

    protected final DictionaryInfo getDictionary() {
        return this.dictionary;
    }

    public final void setDictionary(DictionaryInfo dictionary) {
        this.dictionary = dictionary;
    }

    protected final TranslateInfo getTranslate() {
        return this.translate;
    }

    public final void setTranslate(TranslateInfo translate) {
        this.translate = translate;
    }

    @Override
    public void setupView() {
        FragmentSettingsDictionariesBinding binding = (FragmentSettingsDictionariesBinding) this.getBinding();
        final DictionariesBaseFragment fragment = (DictionariesBaseFragment) this;
        // The listeners read the fields when clicked, not at setup, so setter calls made after
        // setupView still affect the dialog that opens.
        binding.dictionaryTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                NullChecks.checkParameterNotNull(fragment, "");
                DictionariesListFragment.Companion companion = DictionariesListFragment.Companion;
                ReaderThemeColors themeColors = fragment.readerThemeColors;
                // Only the theme colours are checked for null. The dictionary is passed as it is,
                // so a null dictionary reaches newInstance unchanged.
                NullChecks.checkNotNull(themeColors);
                companion.newInstance(themeColors, fragment.dictionary)
                        .show(fragment.getParentFragmentManager(), "DictListFragment");
            }
        });
        binding.translateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                NullChecks.checkParameterNotNull(fragment, "");
                TranslatesListFragment.Companion companion = TranslatesListFragment.Companion;
                ReaderThemeColors themeColors = fragment.readerThemeColors;
                NullChecks.checkNotNull(themeColors);
                // Same flow as the dictionary row, but with the translate choice and the dialog
                // tag "TransListFragment".
                companion.newInstance(themeColors, fragment.translate)
                        .show(fragment.getParentFragmentManager(), "TransListFragment");
            }
        });
    }

    public final void updateThemeColors() {
        FragmentSettingsDictionariesBinding binding = (FragmentSettingsDictionariesBinding) this.getBinding();

        ReaderThemeColors themeColors = this.readerThemeColors;
        NullChecks.checkNotNull(themeColors);
        // A single colour, taken from the theme's itemsColor field, is applied to both label
        // views.
        ColorStateList csl = ColorStateList.valueOf(themeColors.itemsColor);
        NullChecks.checkExpressionNotNull(csl, "");
        binding.dictionaryLabelTextView.setTextColor(csl);
        binding.translateLabelTextView.setTextColor(csl);
    }

    public final void setCurrentDictionary() {
        TextView dictionaryTextView = ((FragmentSettingsDictionariesBinding) this.getBinding()).dictionaryTextView;
        int nameResId;
        // A chosen dictionary shows its name only if the view model confirms that its package
        // exists; otherwise the select prompt is shown, as it is when nothing is chosen. For
        // example, if a dictionary is set and existsDictionary returns false, the result is
        // R.string.settings_dictionaries_items_select.
        if (this.dictionary != null) {
            DictionariesViewModel viewModel = this.getDictionariesViewModel();
            Context context = this.requireContext();
            NullChecks.checkExpressionNotNull(context, "");

            DictionaryInfo currentDictionary = this.dictionary;
            NullChecks.checkNotNull(currentDictionary);
            if (viewModel.existsDictionary(context, currentDictionary.packageId)) {
                currentDictionary = this.dictionary;
                NullChecks.checkNotNull(currentDictionary);
                nameResId = currentDictionary.nameResId;
            } else {
                nameResId = R.string.settings_dictionaries_items_select;
            }
        } else {
            nameResId = R.string.settings_dictionaries_items_select;
        }

        // setText is given a resource id, so nameResId must always be a string resource.
        dictionaryTextView.setText(nameResId);
    }

    public final void setCurrentTranslate() {
        TextView translateTextView = ((FragmentSettingsDictionariesBinding) this.getBinding()).translateTextView;
        int nameResId;
        // Same rule as setCurrentDictionary: the translate's own name is shown only when
        // existsTranslate confirms its package, and the select prompt is shown otherwise.
        if (this.translate != null) {
            DictionariesViewModel viewModel = this.getDictionariesViewModel();
            Context context = this.requireContext();
            NullChecks.checkExpressionNotNull(context, "");

            TranslateInfo currentTranslate = this.translate;
            NullChecks.checkNotNull(currentTranslate);
            if (viewModel.existsTranslate(context, currentTranslate.packageId)) {
                currentTranslate = this.translate;
                NullChecks.checkNotNull(currentTranslate);
                nameResId = currentTranslate.nameResId;
            } else {
                nameResId = R.string.settings_dictionaries_items_select;
            }
        } else {
            nameResId = R.string.settings_dictionaries_items_select;
        }

        translateTextView.setText(nameResId);
    }
}
