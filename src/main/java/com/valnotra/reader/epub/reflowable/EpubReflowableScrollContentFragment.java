/*
 * Supplies the vertically scrolling variant of the reflowable EPUB content screen, filling in the
 * hooks its base fragment calls: a binding inflater, a view manager factory and a background
 * colour setter. The binding comes from the shared ScrollContentBindingInflater. The view manager
 * is assembled from this fragment's context, lifecycle scope and auto-read view model, plus the
 * binding's vertical scroll view and progress overlay. Both createViewManager and setupBackground
 * reach the views through getBinding().
 */
package com.valnotra.reader.epub.reflowable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.core.EpubVerticalScrollView;
import com.valnotra.reader.epub.core.autoread.AutoReadStateHandler;
import com.valnotra.reader.epub.core.reflowable.EpubReflowableScrollViewManager;
import com.valnotra.reader.epub.core.reflowable.EpubReflowableViewManager;
import com.valnotra.reader.epub.reflowable.databinding.FragmentEpubReflowableScrollContentBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EpubReflowableScrollContentFragment extends EpubReflowableContentBaseFragment<FragmentEpubReflowableScrollContentBinding> {
    public static final Companion Companion = new Companion(null);

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentEpubReflowableScrollContentBinding> getBindingInflater() {
        // Returns the one shared inflater instead of making a new one per call; the raw cast is
        // needed because that singleton implements the untyped Function3.
        return (Function3) ScrollContentBindingInflater.INSTANCE;
    }

    @Override
    public final EpubReflowableViewManager createViewManager(EpubReaderState epubReaderState) {
        Intrinsics.checkNotNullParameter(epubReaderState, "");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "");
        // The fragment's lifecycleScope is cancelled when the fragment is destroyed, so coroutines
        // the manager launches in it end with this fragment.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        EpubVerticalScrollView epubVerticalScrollView = ((FragmentEpubReflowableScrollContentBinding) getBinding()).verticalScrollView;
        Intrinsics.checkNotNullExpressionValue(epubVerticalScrollView, "");
        // The overlay's root view becomes the manager's progress view; it is the same view that
        // setupBackground colours.
        View view = (View) ((FragmentEpubReflowableScrollContentBinding) getBinding()).overlayProgressLayout.rootView;
        Intrinsics.checkNotNullExpressionValue(view, "");
        // The auto-read view model is cast to AutoReadStateHandler, so one that does not implement
        // it fails here with ClassCastException.
        return new EpubReflowableScrollViewManager(requireContext, lifecycleScope, epubReaderState, epubVerticalScrollView, view, (AutoReadStateHandler) getAutoReadViewModel());
    }

    /**
     * The argument is a packed colour int passed to View.setBackgroundColor; only the progress
     * overlay is coloured, not the scroll view.
     */
    @Override
    public final void setupBackground(int i) {
        ((FragmentEpubReflowableScrollContentBinding) getBinding()).overlayProgressLayout.rootView.setBackgroundColor(i);
    }

    public EpubReflowableScrollContentFragment() {
        // Only the layout resource id goes to the base constructor; the typed binding is produced
        // separately through getBindingInflater.
        super(R.layout.fragment_epub_reflowable_scroll_content);
    }

    /**
     * The form the Kotlin reader calls (EpubReflowableScrollContentFragment.newInstance()).
     */
    public static EpubReflowableScrollContentFragment newInstance() {
        // Static entry point that delegates to the companion, so Java and Kotlin callers both get
        // a fragment built with no arguments.
        return Companion.newInstance();
    }

    public static final class Companion {
        private Companion() {
        }

        public final EpubReflowableScrollContentFragment newInstance() {
            return new EpubReflowableScrollContentFragment();
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
