/*
 * Shows the contents screen for a reflowable epub, with its pages supplied by
 * EpubReflowableContentsPagerAdapter. The href given to newInstance travels through the arguments
 * bundle, is read back into currentHref in onCreate, and is passed on to the adapter when that is
 * first built. The reader view model comes lazily from the activity's ViewModelStore through
 * ActivityProducer, ViewModelStoreProducer and ViewModelFactoryProducer, so it is the same
 * instance other fragments of that activity get. setupViewModel observes the view model's reader
 * state and forwards its theme colors to the base fragment.
 */
package com.valnotra.reader.epub.reflowable.contents;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel;
import com.valnotra.reader.ui.common.contents.BaseContentsFragment;
import com.valnotra.reader.ui.common.contents.BaseContentsPagerAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;


/**
 * The contents fragment for reflowable epub's that shows the
 * table of contents and the bookmarks list in a view pager.
 */
public final class EpubReflowableContentsFragment extends BaseContentsFragment {
    private static final String ARGS_HREF = "href";
    public static final String TAG = "EpubContentsFragment";
    public static final Companion Companion = new Companion(null);

    /**
     * Null until onCreate runs, and the adapter lazy reads it, so the adapter must not be
     * requested before onCreate.
     */
    private String currentHref;
    /**
     * The store and the creation extras both come from requireActivity and the factory from Koin,
     * so the first getValue must happen while the fragment is attached; later calls return the
     * cached instance.
     */
    private final Lazy readerViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
            (Fragment) this,
            Reflection.getOrCreateKotlinClass(EpubReflowableStateViewModel.class),
            new ViewModelStoreProducer(new ActivityProducer(this)),
            () -> requireActivity().getDefaultViewModelCreationExtras(),
            new ViewModelFactoryProducer(new ActivityProducer(this), null, null, this)
    );

    /**
     * Built once, on first access, with the child fragment manager, so the table of contents and
     * bookmarks pages are children of this fragment; currentHref is captured at that moment and
     * later changes are not seen.
     */
    private final Lazy contentsPagerAdapter$delegate = LazyKt.lazy(new Function0<EpubReflowableContentsPagerAdapter>() {
        @Override
        public final EpubReflowableContentsPagerAdapter invoke() {
            EpubReflowableContentsFragment fragment = EpubReflowableContentsFragment.this;
            return new EpubReflowableContentsPagerAdapter(
                    fragment.requireContext().getResources(),
                    fragment.getChildFragmentManager(),
                    fragment.currentHref != null ? fragment.currentHref : null
            );
        }
    });

    private EpubReflowableStateViewModel getReaderViewModel() {
        return (EpubReflowableStateViewModel) readerViewModel$delegate.getValue();
    }

    @Override // BaseContentsFragment
    public final BaseContentsPagerAdapter getContentsPagerAdapter() {
        return (BaseContentsPagerAdapter) contentsPagerAdapter$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The href argument is required: a fragment created without newInstance, or with a null
        // href, fails checkNotNull here with a NullPointerException.
        String string = requireArguments().getString(ARGS_HREF);
        Intrinsics.checkNotNull(string);
        currentHref = string;
    }

    @Override
    public final void setupViewModel() {
        EpubReflowableContentsFragment fragment = this;

        // Bound to the view lifecycle, so updates stop when the view is destroyed and resume with
        // the latest state for a new view; getViewLifecycleOwner throws if called while no view
        // exists.
        getReaderViewModel().getReaderState().observe(getViewLifecycleOwner(), new StateObserver(new Function1<EpubReaderState, Unit>() {
            @Override
            public final Unit invoke(EpubReaderState epubReaderState) {
                EpubReaderState state = epubReaderState;
                ReaderThemeColors colors = state.getThemeConfiguration().readerThemeColors;
                // A state without reader theme colors leaves the colors already shown unchanged
                // instead of resetting them.
                if (colors != null) {
                    fragment.updateThemeColors(colors);
                }

                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * The form the Kotlin reader calls (EpubReflowableContentsFragment.newInstance(href)).
     */
    public static EpubReflowableContentsFragment newInstance(String href) {
        return Companion.newInstance(href);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Rejects a null href up front, then stores it in a new arguments Bundle; because
         * arguments are restored when a fragment is recreated, onCreate still finds the href after
         * recreation.
         */
        public final EpubReflowableContentsFragment newInstance(String href) {
            Intrinsics.checkNotNullParameter((Object) href, "");
            EpubReflowableContentsFragment epubReflowableContentsFragment = new EpubReflowableContentsFragment();
            Bundle bundle = new Bundle();
            bundle.putString(ARGS_HREF, href);
            epubReflowableContentsFragment.setArguments(bundle);
            return epubReflowableContentsFragment;
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
