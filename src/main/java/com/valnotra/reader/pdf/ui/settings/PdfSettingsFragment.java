/*
 * Settings screen for the PDF reader that shares PdfReaderViewModel with its host activity and
 * recolors itself when the reader theme changes. The view model and the page adapter are both
 * created lazily on first access, so the constructor never touches the activity or context.
 * setupViewModel observes the reader state through the view lifecycle, and any state that carries
 * theme colors is passed to updateThemeColors.
 */
package com.valnotra.reader.pdf.ui.settings;

import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;

import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.pdf.ui.PdfReaderViewModel;
import com.valnotra.reader.ui.common.settings.BaseSettingsStateAdapter2;
import com.valnotra.reader.ui.common.settings.SettingsBaseFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.valnotra.reader.pdf.ui.models.ReaderState;

public final class PdfSettingsFragment extends SettingsBaseFragment {
    private final Lazy readerViewModel$delegate;
    private final Lazy settingsStateAdapter$delegate;
    public static final String TAG = "PdfSettingsFragment";
    public static final Companion Companion = new Companion(null);

    public PdfSettingsFragment() {
        Fragment fragment = this;
        // One activity supplier feeds both the store lambda and the factory, so the store, factory
        // and creation extras all come from the activity. The view model is therefore shared with
        // other users of that activity and outlives this fragment.
        Function0<FragmentActivity> function0 = new PdfSettingsFragment$special$$inlined$sharedViewModel$default$1(fragment);
        Function0<ViewModelProvider.Factory> function02 = new PdfSettingsFragment$special$$inlined$sharedViewModel$default$2(function0, null, null, fragment);
        this.readerViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(PdfReaderViewModel.class), new PdfSettingsFragment$special$$inlined$sharedViewModel$default$3(function0), () -> fragment.requireActivity().getDefaultViewModelCreationExtras(), function02);
        PdfSettingsFragment pdfSettingsFragment = this;
        Function0 function03 = () -> {
            return PdfSettingsFragment.createSettingsStateAdapter(pdfSettingsFragment);
        };
        Intrinsics.checkNotNullParameter(function03, "");
        // The adapter needs resources and the activity, which are only available once the fragment
        // is attached, so it is built on the first getSettingsStateAdapter call and then reused.
        this.settingsStateAdapter$delegate = LazyKt.lazy(function03);
    }

    private final PdfReaderViewModel getReaderViewModel() {
        return (PdfReaderViewModel) this.readerViewModel$delegate.getValue();
    }

    @Override
    public final BaseSettingsStateAdapter2 getSettingsStateAdapter() {
        return (BaseSettingsStateAdapter2) this.settingsStateAdapter$delegate.getValue();
    }

    // Builds the settings pager adapter on first access of the lazy delegate
    private static final PdfSettingsStateAdapter2 createSettingsStateAdapter(PdfSettingsFragment pdfSettingsFragment) {
        Resources resources = pdfSettingsFragment.requireContext().getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "");
        FragmentActivity fragmentActivity = pdfSettingsFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "");
        return new PdfSettingsStateAdapter2(resources, fragmentActivity);
    }

    @Override
    public final void setupViewModel() {
        PdfSettingsFragment pdfSettingsFragment = this;
        // Delivery is tied to the view lifecycle, so updates stop when the view is destroyed.
        // getViewLifecycleOwner throws if no view exists yet.
        getReaderViewModel().getReaderState().observe(getViewLifecycleOwner(), new PdfSettingsFragment$sam$androidx_lifecycle_Observer$0(new Function1<ReaderState, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public final Unit invoke(ReaderState readerState) {
                ReaderThemeColors readerThemeColors = readerState.getReaderTheme().readerThemeColors;
                // A state whose theme has no colors is skipped, so the colors applied last stay in
                // place.
                if (readerThemeColors != null) {
                    pdfSettingsFragment.updateThemeColors(readerThemeColors);
                }
                return Unit.INSTANCE;
            }
        }));
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Each call returns a new fragment with no arguments.
         */
        public final PdfSettingsFragment newInstance() {
            return new PdfSettingsFragment();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
