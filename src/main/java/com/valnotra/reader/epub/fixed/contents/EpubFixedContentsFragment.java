/*
 * Shows the contents screen for a fixed-layout EPUB, with a pager of table-of-contents and
 * bookmark pages tied to one href. The href goes from newInstance into the arguments bundle, and
 * onCreate reads it back. The pager adapter is built lazily from that href, so nothing may request
 * the adapter before onCreate. The reader state view model comes from the host activity's store,
 * and setupViewModel passes its theme colours to updateThemeColors while the view lifecycle lasts.
 */
package com.valnotra.reader.epub.fixed.contents;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.fixed.EpubFixedStateViewModel;
import com.valnotra.reader.ui.common.contents.BaseContentsFragment;
import com.valnotra.reader.ui.common.contents.BaseContentsPagerAdapter;

import kotlin.Lazy;
import kotlin.Unit;

import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.LazyKt;

public final class EpubFixedContentsFragment extends BaseContentsFragment {
    /**
     * Argument key written by newInstance and read back in onCreate.
     */
    private static final String ARGS_HREF = "href";
    public static final Companion Companion = new Companion(null);
    public static final String TAG = "EpubContentsFragment";
    private final Lazy contentsPagerAdapterDelegate;
    private String currentHref;
    /**
     * Resolved on first getValue. Its store and factory both come from the host activity, so
     * fragments of that activity that use the same store can share one instance.
     */
    private final Lazy readerViewModelDelegate;

    public EpubFixedContentsFragment() {
        Fragment fragment = this;
        Function0<FragmentActivity> activityProducer = new ActivityProvider(fragment);
        // The store, the creation extras and the factory all come from the activity rather than
        // this fragment, which scopes the view model to the activity.
        this.readerViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(EpubFixedStateViewModel.class), (Function0<ViewModelStore>) new StoreProvider(activityProducer), () -> requireActivity().getDefaultViewModelCreationExtras(), (Function0<ViewModelProvider.Factory>) new FactoryProvider(activityProducer, null, null, fragment));
        // The adapter is created on first access, after onCreate has read the href argument.
        Function0<EpubFixedContentsPagerAdapter> adapterProducer = () -> {
            Resources resources = requireContext().getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "");
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "");
            String href = this.currentHref;
            // If onCreate has not run yet, currentHref is still null and this throws
            // UninitializedPropertyAccessException instead of building an adapter with no href.
            if (href == null) {
                Intrinsics.throwUninitializedPropertyAccessException("");
            }
            return new EpubFixedContentsPagerAdapter(resources, childFragmentManager, href);
        };
        Intrinsics.checkNotNullParameter(adapterProducer, "");
        this.contentsPagerAdapterDelegate = LazyKt.lazy(adapterProducer);
    }

    private final EpubFixedStateViewModel getReaderViewModel() {
        return (EpubFixedStateViewModel) this.readerViewModelDelegate.getValue();
    }

    @Override // com.valnotra.reader.ui.common.contents.BaseContentsFragment
    public final BaseContentsPagerAdapter getContentsPagerAdapter() {
        return (BaseContentsPagerAdapter) this.contentsPagerAdapterDelegate.getValue();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Precondition: arguments were set, as newInstance does. requireArguments throws
        // IllegalStateException when there are none, and checkNotNull fails when the href key is
        // absent.
        String string = requireArguments().getString(ARGS_HREF);
        Intrinsics.checkNotNull(string);
        this.currentHref = string;
    }

    @Override // com.valnotra.reader.ui.common.contents.BaseContentsFragment
    public final void setupViewModel() {
        // Uses the view lifecycle owner, so this must run once the view exists. The observer is
        // dropped when that view is destroyed.
        getReaderViewModel().getReaderState().observe(getViewLifecycleOwner(), new ReaderStateObserver((Function1<EpubReaderState, Unit>) it -> {
            ReaderThemeColors themeColors = it.getThemeConfiguration().readerThemeColors;
            // A state without reader theme colours leaves the current colours as they are.
            if (themeColors != null) {
                updateThemeColors(themeColors);
            }
            return Unit.INSTANCE;
        }));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Puts the href into the arguments, which the system restores when it recreates the
         * fragment. A fragment built with the bare constructor has no href and fails in onCreate.
         */
        public static EpubFixedContentsFragment newInstance(String str) {
            Intrinsics.checkNotNullParameter(str, "");
            EpubFixedContentsFragment epubFixedContentsFragment = new EpubFixedContentsFragment();
            Bundle bundle = new Bundle();
            bundle.putString(ARGS_HREF, str);
            epubFixedContentsFragment.setArguments(bundle);
            return epubFixedContentsFragment;
        }
    }
}
