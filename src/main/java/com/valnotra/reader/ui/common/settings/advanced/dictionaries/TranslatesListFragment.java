/*
 * Shows the translation apps as a selectable list in the dictionaries settings. onCreate reads the
 * currently selected translate from the arguments. setupViewModel asks the view model to load the
 * translate map and observes it. Each emitted map rebuilds an Epoxy controller that receives that
 * selection, so the list reflects the latest availability. A click either saves the chosen
 * translate and closes the screen, or asks the user to install the app. Companion.newInstance
 * builds the arguments that onCreate and the base class read.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.valnotra.reader.ui.common.databinding.FragmentSettingsDictionariesListBinding;

import java.util.Map;

import kotlin.Unit;

import o.AccessibilityViewCommandMoveHtmlArguments;
import o.WidgetGroupMeasureResult;
import o.findFocus;
import o.getMaxHeight;
import o.setBundle;
import o.setChildrenConstraints;
import o.setMaxTextLength;
import o.simpleSolvingPass;

public final class TranslatesListFragment extends DictionariesListBaseFragment
        implements OnDictionaryClickListener<WidgetGroupMeasureResult> {
    /**
     * Must match the literal "translate" read back in onCreate, or the selection would come back
     * null.
     */
    private static final String ARGS_TRANSLATE = "translate";
    public static final Companion Companion;
    public static final String TAG = "TransListFragment";
    /**
     * Holds the selection read from the arguments. getParcelable gives null when the key is
     * absent, and the value is passed unchanged to every controller built in prepareTranslates.
     */
    private WidgetGroupMeasureResult translate;

    @Override
    public final void onCreate(android.os.Bundle bundle) {
        super.onCreate(bundle);
        this.translate = (WidgetGroupMeasureResult) requireArguments().getParcelable("translate");
    }

    @Override
    public final void setupView() {
        super.setupView();
        ((FragmentSettingsDictionariesListBinding) getBinding()).headerLayout.titleTextView.setText(
                com.valnotra.reader.ui.common.R.string.settings_translates_items_title);
    }

    @Override
    public final void setupViewModel() {
        DictionariesViewModel dictionariesViewModel = getDictionariesViewModel();
        Context requireContext = requireContext();
        AccessibilityViewCommandMoveHtmlArguments.e1(requireContext, "");
        // The load is only requested here. Its result arrives through the translates LiveData
        // observed below, not as a return value.
        dictionariesViewModel.requestTranslates(requireContext);
        LiveData<Map<WidgetGroupMeasureResult, simpleSolvingPass>> translates = dictionariesViewModel.getTranslates();
        // Observing with the view's lifecycle owner stops delivery once the view is destroyed, so
        // prepareTranslates never touches a binding that no longer exists.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Object obj = new TranslatesObserver();
        translates.observe(viewLifecycleOwner, (Observer) new TranslatesListFragment$sam$androidx_lifecycle_Observer$0((setMaxTextLength) obj));
    }

    @Override
    public final void onItemClicked(WidgetGroupMeasureResult result, boolean z) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(result, "");
        // When z is true, the item is stored as the chosen translate and the screen is dismissed.
        // Otherwise the install prompt receives the app's name resource and package id.
        if (z) {
            getDictionariesViewModel().updateTranslate(result);
            dismiss();
        } else {
            askForInstallApp(result.nameResId, result.packageId);
        }
    }

    /**
     * Function of arity one, as set by super(1). It is wrapped in the Observer adapter and
     * forwards each emitted map to prepareTranslates for this fragment.
     */
    final class TranslatesObserver extends setBundle implements setMaxTextLength {
        TranslatesObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            // Untyped entry point required by the function interface. It casts to a Map, delegates
            // to the typed overload and returns Unit.
            invoke((Map) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(Map<WidgetGroupMeasureResult, simpleSolvingPass> map) {
            TranslatesListFragment translatesListFragment = TranslatesListFragment.this;
            AccessibilityViewCommandMoveHtmlArguments.e1(map, "");
            translatesListFragment.prepareTranslates(map);
        }
    }

    /**
     * A new controller is built for every emission from the theme colors, the map and the stored
     * selection. It is attached to the recycler, and requestModelBuild makes Epoxy build the rows.
     * Registering this fragment as the click listener routes row clicks to onItemClicked.
     */
    private final void prepareTranslates(Map<WidgetGroupMeasureResult, simpleSolvingPass> map) {
        EpoxyRecyclerView epoxyRecyclerView = ((FragmentSettingsDictionariesListBinding) getBinding()).listRecyclerView;
        Context context = epoxyRecyclerView.getContext();
        AccessibilityViewCommandMoveHtmlArguments.e1(context, "");
        TranslatesEpoxyController translatesEpoxyController = new TranslatesEpoxyController(context, getReaderThemeColors(), map, this.translate);
        translatesEpoxyController.setOnItemClickListener((OnDictionaryClickListener) this);
        epoxyRecyclerView.setController((getMaxHeight) translatesEpoxyController);
        epoxyRecyclerView.requestModelBuild();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(findFocus focus) {
            this();
        }

        /**
         * Stores the theme colors under "themeColors" and the selected translate under
         * ARGS_TRANSLATE. Both are cast to Parcelable, so both types must implement it or the cast
         * throws.
         */
        public final TranslatesListFragment newInstance(setChildrenConstraints constraints, WidgetGroupMeasureResult result) {
            AccessibilityViewCommandMoveHtmlArguments.asBinder(constraints, "");
            TranslatesListFragment bundle = new TranslatesListFragment();
            android.os.Bundle bundle2 = new android.os.Bundle();
            bundle2.putParcelable("themeColors", (Parcelable) constraints);
            bundle2.putParcelable(TranslatesListFragment.ARGS_TRANSLATE, (Parcelable) result);
            bundle.setArguments(bundle2);
            return bundle;
        }
    }

    static {
        // The Companion is created once, when the class is loaded.
        Companion companion = new Companion(null);
        Companion = companion;
    }
}
