/*
 * Dialog listing the selectable dictionaries. setupViewModel asks the shared view model to load
 * dictionaries and rebuilds the list whenever its live data emits. Clicking an installed
 * dictionary selects it and closes; clicking any other dictionary offers to install its app. The
 * current dictionary comes from the arguments written by Companion.newInstance and is handed to
 * the controller for highlighting.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.valnotra.reader.ui.common.databinding.FragmentSettingsDictionariesListBinding;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import o.DictionaryInfo;
import o.DictionaryStatus;
import o.ReaderThemeColors;

public final class DictionariesListFragment extends DictionariesListBaseFragment implements OnDictionaryClickListener<DictionaryInfo> {
    public static final Companion Companion = new Companion(null);
    /**
     * Holds the same "dictionary" key that onCreate and newInstance write as a literal; all three
     * must stay equal.
     */
    private static final String ARGS_DICTIONARY = "dictionary";
    public static final String TAG = "DictListFragment";
    private DictionaryInfo dictionary;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The result may be null when newInstance was given no dictionary; the controller accepts
        // a null current dictionary.
        this.dictionary = (DictionaryInfo) requireArguments().getParcelable("dictionary");
    }

    @Override
    public final void setupView() {
        super.setupView();
        ((FragmentSettingsDictionariesListBinding) getBinding()).headerLayout.titleTextView.setText(com.valnotra.reader.ui.common.R.string.settings_dictionaries_items_title);
    }

    @Override
    public final void setupViewModel() {
        DictionariesViewModel dictionariesViewModel = getDictionariesViewModel();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "");
        dictionariesViewModel.requestDictionaries(requireContext);
        // The observer is tied to the view lifecycle, so emissions stop when the view is
        // destroyed; every emission rebuilds the list from the new map.
        dictionariesViewModel.getDictionaries().observe(getViewLifecycleOwner(), map -> {
            Intrinsics.checkNotNullExpressionValue(map, "");
            prepareDictionaries(map);
        });
    }

    @Override
    public final void onItemClicked(DictionaryInfo dictionaryInfo, boolean z) {
        Intrinsics.checkNotNullParameter(dictionaryInfo, "");
        if (z) {
            getDictionariesViewModel().updateDictionary(dictionaryInfo);
            dismiss();
            return;
        }
        askForInstallApp(dictionaryInfo.nameResId, dictionaryInfo.packageId);
    }

    private final void prepareDictionaries(Map<DictionaryInfo, DictionaryStatus> map) {
        EpoxyRecyclerView epoxyRecyclerView = ((FragmentSettingsDictionariesListBinding) getBinding()).listRecyclerView;
        Context context = epoxyRecyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "");
        // Each emission creates a fresh controller that holds the latest map. setController
        // replaces the previous controller, and requestModelBuild runs buildModels.
        DictionariesEpoxyController dictionariesEpoxyController = new DictionariesEpoxyController(context, getReaderThemeColors(), map, this.dictionary);
        dictionariesEpoxyController.setOnItemClickListener(this);
        epoxyRecyclerView.setController(dictionariesEpoxyController);
        epoxyRecyclerView.requestModelBuild();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The colours are required and the dictionary may be null. Both values are cast to
         * Parcelable for the Bundle, which base onCreate and this class's onCreate read back.
         */
        public final DictionariesListFragment newInstance(ReaderThemeColors readerThemeColors, DictionaryInfo dictionaryInfo) {
            Intrinsics.checkNotNullParameter(readerThemeColors, "");
            DictionariesListFragment dictionariesListFragment = new DictionariesListFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable(DictionariesListBaseFragment.ARGS_THEME_COLORS, (Parcelable) readerThemeColors);
            bundle.putParcelable("dictionary", (Parcelable) dictionaryInfo);
            dictionariesListFragment.setArguments(bundle);
            return dictionariesListFragment;
        }
    }
}
