/*
 * Hosts EPUB content in a fragment built from the fragment_epub_page_content layout. onViewCreated
 * runs setupViewModel, setupView and setupViewManager in that order. setupView binds the layout
 * and stores the binding. createViewManager reads that binding to build an EpubPageViewManager
 * from the context, the reader state, the horizontal scroll view and the overlay progress root, so
 * it needs setupView to have run first. The binding lives only from setupView to onDestroyView,
 * and an id-to-view cache backs _$_findCachedViewById.
 */
package com.valnotra.reader.epub.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.valnotra.reader.epub.core.EpubHorizontalScrollView;
import com.valnotra.reader.epub.core.EpubPageViewManager;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.core.EpubViewManager;
import com.valnotra.reader.epub.ui.databinding.FragmentEpubPageContentBinding;
import com.valnotra.reader.epub.ui.databinding.ViewOverlayProgressBinding;

import java.util.HashMap;
import java.util.Objects;

public final class EpubPageContentFragment extends EpubBaseContentFragment {
    public static final Companion Companion = new Companion();
    private HashMap _$_findViewCache;
    private FragmentEpubPageContentBinding binding;

    /**
     * Throws NullPointerException outside the view's lifetime, before setupView or after
     * onDestroyView, since binding is null then.
     */
    private final FragmentEpubPageContentBinding getBinding() {
        FragmentEpubPageContentBinding fragmentEpubPageContentBinding = this.binding;
        Objects.requireNonNull(fragmentEpubPageContentBinding);
        return fragmentEpubPageContentBinding;
    }

    public EpubPageContentFragment() {
        super(R.layout.fragment_epub_page_content);
    }

    public static final class Companion {
        private Companion() {
        }

        public final EpubPageContentFragment newInstance() {
            return new EpubPageContentFragment();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setupViewModel();
        setupView(view);
        setupViewManager();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding and the cached views stops the fragment from keeping the destroyed
        // view hierarchy alive.
        this.binding = null;
        _$_clearFindViewByIdCache();
    }

    @Override
    public final void setupView(View view) {
        FragmentEpubPageContentBinding bind = FragmentEpubPageContentBinding.bind(view);
        ViewOverlayProgressBinding viewOverlayProgressBinding = bind.overlayProgressLayout;
        FrameLayout root = viewOverlayProgressBinding.getRoot();
        // The overlay progress root is handed to setupBackground before the binding is stored.
        setupBackground(root);
        this.binding = bind;
    }

    @Override // com.valnotra.reader.epub.ui.EpubBaseContentFragment
    public final EpubViewManager createViewManager() {
        Context requireContext = requireContext();
        EpubReaderState readerState$ui_release = getReaderState$ui_release();
        EpubHorizontalScrollView epubHorizontalScrollView = getBinding().horizontalScrollView;
        ViewOverlayProgressBinding viewOverlayProgressBinding = getBinding().overlayProgressLayout;
        FrameLayout root = viewOverlayProgressBinding.getRoot();
        return new EpubPageViewManager(requireContext, readerState$ui_release, epubHorizontalScrollView, root);
    }

    @Override // com.valnotra.reader.epub.ui.EpubBaseContentFragment
    public final void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // com.valnotra.reader.epub.ui.EpubBaseContentFragment
    public final View _$_findCachedViewById(int id) {
        // The cache is created on first use and reused until cleared; with no root view the lookup
        // returns null without caching, and an id that is not found caches null and is searched
        // again next time.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            View findViewById = root.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), findViewById);
            return findViewById;
        }
        return view;
    }
}
