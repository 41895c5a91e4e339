/*
 * Abstract reader fragment that shows one EPUB through an EpubViewManager built by a subclass and
 * keeps it in step with view models shared across the host activity. onViewCreated runs
 * setupViewModel, setupView and setupViewManager in that order. The first loads the book and
 * reader state and observes TOC, highlight, bookmark and search selections, turning each into a
 * position change on the manager. The last builds the manager, wires its listeners and shows
 * content at the stored position. Page-turn, configuration, position, highlight and media-overlay
 * callbacks are forwarded to the manager, and position changes are also written to the
 * reader-state view model.
 */
package com.valnotra.reader.epub.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.valnotra.reader.common.base.OnPageTurnListener;
import com.valnotra.reader.common.base.PageTurnMode;
import com.valnotra.reader.common.utils.SingleEvent;
import com.valnotra.reader.epub.core.EpubBook;
import com.valnotra.reader.epub.core.EpubBookmark;
import com.valnotra.reader.epub.core.EpubChapterAnchor;
import com.valnotra.reader.epub.core.EpubConfigurationChangeMode;
import com.valnotra.reader.epub.core.EpubCoordinates;
import com.valnotra.reader.epub.core.EpubHighlight;
import com.valnotra.reader.epub.core.EpubManifestItem;
import com.valnotra.reader.epub.core.EpubOnContentActiveControlsListener;
import com.valnotra.reader.epub.core.EpubOnContentClickListener;
import com.valnotra.reader.epub.core.EpubOnContentConfigurationChangeListener;
import com.valnotra.reader.epub.core.EpubOnContentConfigurationFinishListener;
import com.valnotra.reader.epub.core.EpubOnContentLoadingListener;
import com.valnotra.reader.epub.core.EpubOnFullScreenModeChangeListener;
import com.valnotra.reader.epub.core.EpubOnHighlightActionPerformListener;
import com.valnotra.reader.epub.core.EpubOnMediaOverlayReceiveActionListener;
import com.valnotra.reader.epub.core.EpubOnMediaOverlayRequestActionListener;
import com.valnotra.reader.epub.core.EpubOnPositionChangeListener;
import com.valnotra.reader.epub.core.EpubOnSelectedTextActionListener;
import com.valnotra.reader.epub.core.EpubPosition;
import com.valnotra.reader.epub.core.EpubPositionWithOffset;
import com.valnotra.reader.epub.core.EpubPreviewImage;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.core.EpubSearchResult;
import com.valnotra.reader.epub.core.EpubSelectedText;
import com.valnotra.reader.epub.core.EpubTocItem;
import com.valnotra.reader.epub.core.EpubViewManager;
import com.valnotra.reader.epub.core.EpubViewMode;
import com.valnotra.reader.epub.core.EpubVolumeKeysMode;
import com.valnotra.reader.epub.core.ThemeColors;
import com.valnotra.reader.epub.core.utils.SizeKt;
import com.valnotra.reader.epub.core.utils.UtilsKt;
import com.valnotra.reader.epub.ui.contents.bookmarks.EpubBookmarksViewModel;
import com.valnotra.reader.epub.ui.contents.highlights.EpubHighlightsViewModel;
import com.valnotra.reader.epub.ui.contents.toc.EpubTocViewModel;
import com.valnotra.reader.epub.ui.search.EpubSearchViewModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.core.qualifier.Qualifier;

import com.valnotra.reader.common.utils.CrashlyticsProvider;

/**
 * Each viewManager forward in this class skips while the field is null. The highlight methods
 * instead throw until setupViewManager has set their listener.
 */
public abstract class EpubBaseContentFragment extends Fragment implements OnPageTurnListener, EpubOnContentConfigurationChangeListener, EpubOnPositionChangeListener, EpubOnHighlightActionPerformListener, EpubOnContentActiveControlsListener, EpubOnMediaOverlayRequestActionListener {
    /**
     * Lazy holders for the view models and the crash-reporting provider. Each one is built in the
     * constructor but resolves its value only on the first call to its private getter.
     */
    private final Lazy bookmarksViewModel$delegate;
    private final Lazy crashlyticsProvider$delegate;
    private final Lazy highlightsViewModel$delegate;
    /**
     * Taken from the reader view model in setupViewModel. showContent does nothing while this is
     * null, and changePosition(String) requires it to be non-null.
     */
    private EpubBook book;
    /**
     * Set in setupViewManager to the view manager itself, so highlight callbacks reach the
     * manager. Until then they throw UninitializedPropertyAccessException.
     */
    private EpubOnHighlightActionPerformListener onHighlightActionPerformListener;
    /**
     * Set by the host through the setters before the view is created. setupViewManager reads this
     * listener, the media-overlay one and the selected-text one, and throws if any of them is
     * unset. The full-screen listener is only held for callers of its getter.
     */
    public EpubOnContentLoadingListener onContentLoadingListener;
    public EpubOnFullScreenModeChangeListener onFullScreenModeChangeListener;
    public EpubOnMediaOverlayReceiveActionListener onMediaOverlayReceiveActionListener;
    public EpubOnSelectedTextActionListener onSelectedTextActionListener;
    /**
     * Maps a view id to the View found under getView. _$_findCachedViewById fills it, and
     * onDestroyView empties it so views from an old hierarchy are not returned after the view is
     * rebuilt.
     */
    private HashMap _$_findViewCache;
    /**
     * Reader settings and position from the reader-state view model, set in setupViewModel. Every
     * read in this class checks it first and throws UninitializedPropertyAccessException if it is
     * still unset.
     */
    public EpubReaderState readerState;
    /**
     * Built by createViewManager and stored at the end of setupViewManager, so it is null before
     * then. The changePosition overloads assert that it is non-null.
     */
    private EpubViewManager viewManager;

    /**
     * Each private getter returns its lazy's value. On the first call the factory resolves the
     * view model from the host activity's store, which needs an attached fragment.
     */
    private final EpubBookmarksViewModel getBookmarksViewModel() {
        return (EpubBookmarksViewModel) this.bookmarksViewModel$delegate.getValue();
    }

    private final CrashlyticsProvider getCrashlyticsProvider() {
        return (CrashlyticsProvider) this.crashlyticsProvider$delegate.getValue();
    }

    private final EpubHighlightsViewModel getHighlightsViewModel() {
        return (EpubHighlightsViewModel) this.highlightsViewModel$delegate.getValue();
    }

    private final EpubReaderStateViewModel getReaderStateViewModel() {
        return (EpubReaderStateViewModel) this.readerStateViewModel$delegate.getValue();
    }

    private final EpubReaderViewModel getReaderViewModel() {
        return (EpubReaderViewModel) this.readerViewModel$delegate.getValue();
    }

    private final EpubSearchViewModel getSearchViewModel() {
        return (EpubSearchViewModel) this.searchViewModel$delegate.getValue();
    }

    private final EpubTocViewModel getTocViewModel() {
        return (EpubTocViewModel) this.tocViewModel$delegate.getValue();
    }

    private final Lazy readerStateViewModel$delegate;
    private final Lazy readerViewModel$delegate;
    private final Lazy searchViewModel$delegate;
    private final Lazy tocViewModel$delegate;

    /**
     * i is the content layout id passed to Fragment(int). The delegates below are only prepared
     * here; no view model is resolved until a getter runs.
     */
    public EpubBaseContentFragment(int i) {
        super(i);
        Qualifier qualifier = null;
        Function0 state = null;
        Function0 parameters = null;
        // Shared view models are taken from the hosting activity's store
        Function0<ViewModelOwner> readerOwner = new ReaderOwnerFactory(this);
        // LazyThreadSafetyMode.NONE does no locking, so the view-model getters must all be called
        // from a single thread.
        this.readerViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0) new ReaderViewModelFactory(this, qualifier, state, readerOwner, parameters));
        Function0<ViewModelOwner> readerStateOwner = new ReaderStateOwnerFactory(this);
        this.readerStateViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0) new ReaderStateViewModelFactory(this, qualifier, state, readerStateOwner, parameters));
        Function0<ViewModelOwner> tocOwner = new TocOwnerFactory(this);
        this.tocViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0) new TocViewModelFactory(this, qualifier, state, tocOwner, parameters));
        Function0<ViewModelOwner> highlightsOwner = new HighlightsOwnerFactory(this);
        this.highlightsViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0) new HighlightsViewModelFactory(this, qualifier, state, highlightsOwner, parameters));
        Function0<ViewModelOwner> bookmarksOwner = new BookmarksOwnerFactory(this);
        this.bookmarksViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0) new BookmarksViewModelFactory(this, qualifier, state, bookmarksOwner, parameters));
        Function0<ViewModelOwner> searchOwner = new SearchOwnerFactory(this);
        this.searchViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0) new SearchViewModelFactory(this, qualifier, state, searchOwner, parameters));
        // The crash-reporting provider comes from Koin's root scope, not from a ViewModelStore. It
        // therefore needs no owner factory, and it uses a synchronized lazy.
        this.crashlyticsProvider$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, (Function0) new CrashlyticsProviderFactory(this, qualifier, parameters));
    }

    /**
     * Does nothing when no lookup has created the cache yet.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached View for id i, or finds it under getView and caches it. Returns null,
     * without caching, when the fragment has no view. A null result from findViewById is stored,
     * but a null entry counts as a miss, so the next call searches again.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Called once each time setupViewManager runs. The result must also implement
     * EpubOnHighlightActionPerformListener, or the cast in setupViewManager throws
     * ClassCastException.
     */
    public abstract EpubViewManager createViewManager();

    /**
     * Throws UninitializedPropertyAccessException instead of returning null when the host has not
     * set this listener. The next three getters behave the same way.
     */
    public final EpubOnContentLoadingListener getOnContentLoadingListener() {
        EpubOnContentLoadingListener it = this.onContentLoadingListener;
        if (it == null) {
            throw new UninitializedPropertyAccessException("lateinit property onContentLoadingListener has not been initialized");
        }
        return it;
    }

    public final EpubOnFullScreenModeChangeListener getOnFullScreenModeChangeListener() {
        EpubOnFullScreenModeChangeListener it = this.onFullScreenModeChangeListener;
        if (it == null) {
            throw new UninitializedPropertyAccessException("lateinit property onFullScreenModeChangeListener has not been initialized");
        }
        return it;
    }

    public final EpubOnMediaOverlayReceiveActionListener getOnMediaOverlayReceiveActionListener() {
        EpubOnMediaOverlayReceiveActionListener it = this.onMediaOverlayReceiveActionListener;
        if (it == null) {
            throw new UninitializedPropertyAccessException("lateinit property onMediaOverlayReceiveActionListener has not been initialized");
        }
        return it;
    }

    public final EpubOnSelectedTextActionListener getOnSelectedTextActionListener() {
        EpubOnSelectedTextActionListener it = this.onSelectedTextActionListener;
        if (it == null) {
            throw new UninitializedPropertyAccessException("lateinit property onSelectedTextActionListener has not been initialized");
        }
        return it;
    }

    public final EpubReaderState getReaderState$ui_release() {
        EpubReaderState it = this.readerState;
        if (it == null) {
            throw new UninitializedPropertyAccessException("lateinit property readerState has not been initialized");
        }
        return it;
    }

    /**
     * Unlike the getters above, this returns null without error before setupViewManager has run.
     */
    public final EpubViewManager getViewManager$ui_release() {
        return this.viewManager;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Views from the torn-down hierarchy must not be served from the cache afterwards.
        _$_clearFindViewByIdCache();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // setupViewModel must run before setupViewManager, which reads readerState directly and,
        // through showContent, the book.
        setupViewModel();
        setupView(view);
        setupViewManager();
    }

    @Override // com.valnotra.reader.common.base.OnPageTurnListener
    public void onPageTurn(PageTurnMode pageTurnMode) {
        Intrinsics.checkNotNullParameter(pageTurnMode, "pageTurnMode");
        EpubReaderState it = this.readerState;
        if (it == null) {
            throw new UninitializedPropertyAccessException("lateinit property readerState has not been initialized");
        }
        if (it.getVolumeKeysMode() == EpubVolumeKeysMode.PAGE_TURN) {
            EpubViewManager viewManager = this.viewManager;
            if (viewManager != null) {
                viewManager.turnPage(pageTurnMode);
            }
        }
    }

    @Override // com.valnotra.reader.epub.core.EpubOnContentConfigurationChangeListener
    public void onContentConfigurationChanged(EpubReaderState readerState, EpubConfigurationChangeMode configurationChangeMode) {
        Intrinsics.checkNotNullParameter(readerState, "readerState");
        Intrinsics.checkNotNullParameter(configurationChangeMode, "configurationChangeMode");
        // The readerState argument goes to the manager as given; the field is not updated here.
        EpubViewManager viewManager = this.viewManager;
        if (viewManager != null) {
            viewManager.onContentConfigurationChanged(readerState, configurationChangeMode);
        }
    }

    @Override // com.valnotra.reader.epub.core.EpubOnPositionChangeListener
    public void onPositionChanged(EpubPosition position) {
        Intrinsics.checkNotNullParameter(position, "position");
        EpubViewManager viewManager = this.viewManager;
        if (viewManager != null) {
            viewManager.onPositionChanged(position);
        }
        updateBookPosition(position);
    }

    @Override // com.valnotra.reader.epub.core.EpubOnPositionChangeListener
    public void onPositionChanged(EpubPosition position, EpubChapterAnchor chapterAnchor) {
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(chapterAnchor, "chapterAnchor");
        EpubViewManager viewManager = this.viewManager;
        if (viewManager != null) {
            viewManager.onPositionChanged(position, chapterAnchor);
        }
        updateBookPosition(position);
    }

    @Override // com.valnotra.reader.epub.core.EpubOnPositionChangeListener
    public void onPositionChanged(EpubPosition position, EpubPositionWithOffset positionWithOffset) {
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(positionWithOffset, "positionWithOffset");
        EpubViewManager viewManager = this.viewManager;
        if (viewManager != null) {
            viewManager.onPositionChanged(position, positionWithOffset);
        }
        updateBookPosition(position);
    }

    @Override // com.valnotra.reader.epub.core.EpubOnPositionChangeListener
    public void onPositionStepChanged(int i, double d) {
        EpubViewManager viewManager = this.viewManager;
        if (viewManager != null) {
            viewManager.onPositionStepChanged(i, d);
        }
    }

    @Override // com.valnotra.reader.epub.core.EpubOnHighlightActionPerformListener
    public void onHighlightAdd(EpubSelectedText selectedText) {
        Intrinsics.checkNotNullParameter(selectedText, "selectedText");
        EpubOnHighlightActionPerformListener it = this.onHighlightActionPerformListener;
        if (it == null) {
            throw new UninitializedPropertyAccessException("lateinit property onHighlightActionPerformListener has not been initialized");
        }
        it.onHighlightAdd(selectedText);
    }

    @Override // com.valnotra.reader.epub.core.EpubOnHighlightActionPerformListener
    public void onHighlightDelete(EpubSelectedText selectedText) {
        Intrinsics.checkNotNullParameter(selectedText, "selectedText");
        EpubOnHighlightActionPerformListener it = this.onHighlightActionPerformListener;
        if (it == null) {
            throw new UninitializedPropertyAccessException("lateinit property onHighlightActionPerformListener has not been initialized");
        }
        it.onHighlightDelete(selectedText);
    }

    @Override // com.valnotra.reader.epub.core.EpubOnHighlightActionPerformListener
    public void onHighlightsSet(List<EpubHighlight> highlights) {
        Intrinsics.checkNotNullParameter(highlights, "highlights");
        EpubOnHighlightActionPerformListener it = this.onHighlightActionPerformListener;
        if (it == null) {
            throw new UninitializedPropertyAccessException("lateinit property onHighlightActionPerformListener has not been initialized");
        }
        it.onHighlightsSet(highlights);
    }

    @Override // com.valnotra.reader.epub.core.EpubOnContentActiveControlsListener
    public void onContentActiveControlsHide() {
        EpubViewManager viewManager = this.viewManager;
        if (viewManager != null) {
            viewManager.hideActiveControls();
        }
    }

    @Override // com.valnotra.reader.epub.core.EpubOnMediaOverlayRequestActionListener
    public void onMediaOverlayFirstElementRequested() {
        EpubViewManager viewManager = this.viewManager;
        if (viewManager != null) {
            viewManager.onMediaOverlayFirstElementRequested();
        }
    }

    @Override // com.valnotra.reader.epub.core.EpubOnMediaOverlayRequestActionListener
    public void onMediaOverlayClosestElementRequested(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        EpubViewManager viewManager = this.viewManager;
        if (viewManager != null) {
            viewManager.onMediaOverlayClosestElementRequested(id);
        }
    }

    @Override // com.valnotra.reader.epub.core.EpubOnMediaOverlayRequestActionListener
    public void onMediaOverlayActiveElementRequested(String id, String chapterHref) {
        EpubViewManager viewManager = this.viewManager;
        if (viewManager != null) {
            viewManager.onMediaOverlayActiveElementRequested(id, chapterHref);
        }
    }

    /**
     * Each listener setter rejects null through checkNotNullParameter. The listeners must be set
     * before onViewCreated, because setupViewManager reads them there.
     */
    public final void setOnContentLoadingListener(EpubOnContentLoadingListener listener) {
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        this.onContentLoadingListener = listener;
    }

    public final void setOnFullScreenModeChangeListener(EpubOnFullScreenModeChangeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        this.onFullScreenModeChangeListener = listener;
    }

    public final void setOnMediaOverlayReceiveActionListener(EpubOnMediaOverlayReceiveActionListener listener) {
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        this.onMediaOverlayReceiveActionListener = listener;
    }

    public final void setOnSelectedTextActionListener(EpubOnSelectedTextActionListener listener) {
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        this.onSelectedTextActionListener = listener;
    }

    public final void setReaderState$ui_release(EpubReaderState state) {
        Intrinsics.checkNotNullParameter(state, "<set-?>");
        this.readerState = state;
    }

    /**
     * This setter accepts null, unlike the other setters.
     */
    public final void setViewManager$ui_release(EpubViewManager viewManager) {
        this.viewManager = viewManager;
    }

    public abstract void setupView(View view);

    /**
     * Paints the view with the current theme's background color and leaves it unchanged when the
     * theme has no ThemeColors. Throws if readerState is unset.
     */
    public final void setupBackground(View view) {
        Intrinsics.checkNotNullParameter(view, "$this$setupBackground");
        EpubReaderState it = this.readerState;
        if (it == null) {
            throw new UninitializedPropertyAccessException("lateinit property readerState has not been initialized");
        }
        ThemeColors themeColors = it.getTheme().getThemeColors();
        if (themeColors != null) {
            view.setBackgroundColor(themeColors.getBackground());
        }
    }

    /**
     * Must run after the view exists, because each observer is bound to getViewLifecycleOwner.
     * Observation therefore ends with the view and is registered again on the next onViewCreated.
     */
    public final void setupViewModel() {
        this.book = getReaderViewModel().getBook();
        this.readerState = getReaderStateViewModel().getReaderState();
        // A TOC selection arrives wrapped in a SingleEvent. getContentIfNotHandled supplies the
        // item, and only a non-null item with a non-null href moves the position.
        getTocViewModel().getCurrentTocItem().observe(getViewLifecycleOwner(), new Observer<SingleEvent<EpubTocItem>>() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(SingleEvent<EpubTocItem> event) {
                EpubTocItem contentIfNotHandled;
                String href;
                if (event == null) {
                    contentIfNotHandled = null;
                } else {
                    contentIfNotHandled = event.getContentIfNotHandled();
                }
                if (contentIfNotHandled != null && (href = contentIfNotHandled.getHref()) != null) {
                    EpubBaseContentFragment.this.changePosition(href);
                }
            }
        });
        // The highlight, bookmark and search observers throw NullPointerException through
        // checkNotNullExpressionValue if their LiveData emits null. Otherwise each one jumps to
        // its item's location.
        getHighlightsViewModel().getCurrentHighlight().observe(getViewLifecycleOwner(), new Observer<EpubHighlight>() {
            @Override
            public final void onChanged(EpubHighlight epubHighlight) {
                Intrinsics.checkNotNullExpressionValue(epubHighlight, "highlight");
                EpubBaseContentFragment.this.changePosition(epubHighlight);
            }
        });
        getBookmarksViewModel().getCurrentBookmark().observe(getViewLifecycleOwner(), new Observer<EpubBookmark>() {
            @Override
            public final void onChanged(EpubBookmark epubBookmark) {
                Intrinsics.checkNotNullExpressionValue(epubBookmark, "bookmark");
                EpubBaseContentFragment.this.changePosition(epubBookmark);
            }
        });
        getSearchViewModel().getCurrentSearchResult().observe(getViewLifecycleOwner(), new Observer<EpubSearchResult>() {
            @Override
            public final void onChanged(EpubSearchResult epubSearchResult) {
                Intrinsics.checkNotNullExpressionValue(epubSearchResult, "searchResult");
                EpubBaseContentFragment.this.changePosition(epubSearchResult);
            }
        });
    }

    public final void setupViewManager() {
        EpubViewManager manager = createViewManager();
        // In PAGE view mode, a tap within the outer tenth of the screen width turns the page
        // toward that side. Any other tap, or any tap outside PAGE mode, goes to the reader view
        // model's clickContent.
        manager.setOnContentClickListener(new EpubOnContentClickListener() {
            @Override // com.valnotra.reader.epub.core.EpubOnContentClickListener
            public void onContentClicked(EpubCoordinates epubCoordinates) {
                Intrinsics.checkNotNullParameter(epubCoordinates, "coordinates");
                PageTurnMode pageTurnMode = EpubBaseContentFragment.this.getPageTurnModeIfExists(epubCoordinates);
                if (pageTurnMode != null && EpubBaseContentFragment.this.getReaderState$ui_release().getViewMode() == EpubViewMode.PAGE) {
                    EpubViewManager viewManager$ui_release = EpubBaseContentFragment.this.getViewManager$ui_release();
                    if (viewManager$ui_release != null) {
                        viewManager$ui_release.turnPage(pageTurnMode);
                        return;
                    }
                } else {
                    EpubBaseContentFragment.this.getReaderViewModel().clickContent();
                }
            }

            @Override // com.valnotra.reader.epub.core.EpubOnContentClickListener
            public void onImageClicked(EpubPreviewImage epubPreviewImage) {
                Intrinsics.checkNotNullParameter(epubPreviewImage, "previewImage");
                EpubBaseContentFragment.this.getReaderViewModel().setPreviewImage(epubPreviewImage);
                EpubBaseContentFragment.this.openImage();
            }
        });
        // The host's listeners are handed to the manager. If one is missing, setup throws
        // UninitializedPropertyAccessException before viewManager is assigned.
        EpubOnSelectedTextActionListener selectedTextListener = this.onSelectedTextActionListener;
        if (selectedTextListener == null) {
            throw new UninitializedPropertyAccessException("lateinit property onSelectedTextActionListener has not been initialized");
        }
        manager.setOnSelectedTextActionListener(selectedTextListener);
        EpubOnContentLoadingListener loadingListener = this.onContentLoadingListener;
        if (loadingListener == null) {
            throw new UninitializedPropertyAccessException("lateinit property onContentLoadingListener has not been initialized");
        }
        manager.setOnContentLoadingListener(loadingListener);
        // When the manager finishes applying a configuration change, it notifies the reader-state
        // view model. The int argument is not used.
        manager.setOnContentConfigurationFinishListener(new EpubOnContentConfigurationFinishListener() {
            @Override // com.valnotra.reader.epub.core.EpubOnContentConfigurationFinishListener
            public final void onContentConfigurationFinished(int i) {
                EpubBaseContentFragment.this.getReaderStateViewModel().updateConfigurationChangeState();
            }
        });
        // The manager also serves as the highlight listener, which is why createViewManager's
        // result must implement that interface.
        EpubOnHighlightActionPerformListener epubOnHighlightActionPerformListener = (EpubOnHighlightActionPerformListener) manager;
        this.onHighlightActionPerformListener = epubOnHighlightActionPerformListener;
        EpubOnMediaOverlayReceiveActionListener mediaOverlayListener = this.onMediaOverlayReceiveActionListener;
        if (mediaOverlayListener == null) {
            throw new UninitializedPropertyAccessException("lateinit property onMediaOverlayReceiveActionListener has not been initialized");
        }
        manager.setOnMediaOverlayReceiveActionListener(mediaOverlayListener);
        EpubReaderState state = this.readerState;
        if (state == null) {
            throw new UninitializedPropertyAccessException("lateinit property readerState has not been initialized");
        }
        // Content is shown before the field is assigned. Until showContent returns, viewManager
        // keeps its previous value, which is null on the first setup, so forwards that read it
        // skip.
        showContent(manager, state.getPosition());
        this.viewManager = manager;
    }

    /**
     * Does nothing while book is null. Otherwise it records the starting position under the
     * init_position custom key. It uses a new position built from chapter 0 and 0.0 when the state
     * holds none. It then gives the manager a listener that relays position events to the parent
     * fragment.
     */
    private final void showContent(EpubViewManager epubViewManager, EpubPosition epubPosition) {
        EpubBook epubBook = this.book;
        if (epubBook != null) {
            getCrashlyticsProvider().setCustomKey("init_position", String.valueOf(epubPosition));
            epubViewManager.showContent(epubBook, epubPosition != null ? epubPosition : new EpubPosition(0, 0.0d, 3, null), (EpubOnPositionChangeListener) new EpubOnPositionChangeListener() {
                // Looks up the parent on every event instead of caching it. Returns null when
                // there is no parent or the parent is not an EpubOnPositionChangeListener; the
                // parent then receives nothing.
                public final EpubOnPositionChangeListener parentCallback() {
                    EpubOnPositionChangeListener epubOnPositionChangeListener;
                    Fragment parentFragment = EpubBaseContentFragment.this.getParentFragment();
                    if (parentFragment instanceof EpubOnPositionChangeListener) {
                        epubOnPositionChangeListener = (EpubOnPositionChangeListener) parentFragment;
                    } else {
                        epubOnPositionChangeListener = null;
                    }
                    return epubOnPositionChangeListener;
                }

                @Override // com.valnotra.reader.epub.core.EpubOnPositionChangeListener
                public void onPositionChanged(EpubPosition epubPosition) {
                    Intrinsics.checkNotNullParameter(epubPosition, "position");
                    EpubOnPositionChangeListener parentCallback = parentCallback();
                    if (parentCallback != null) {
                        parentCallback.onPositionChanged(epubPosition);
                    }
                }

                @Override // com.valnotra.reader.epub.core.EpubOnPositionChangeListener
                public void onPositionChanged(EpubPosition epubPosition, EpubChapterAnchor epubChapterAnchor) {
                    Intrinsics.checkNotNullParameter(epubPosition, "position");
                    Intrinsics.checkNotNullParameter(epubChapterAnchor, "chapterAnchor");
                    EpubOnPositionChangeListener parentCallback = parentCallback();
                    if (parentCallback != null) {
                        parentCallback.onPositionChanged(epubPosition, epubChapterAnchor);
                    }
                    EpubBaseContentFragment.this.updateBookPosition(epubPosition);
                }

                @Override // com.valnotra.reader.epub.core.EpubOnPositionChangeListener
                public void onPositionChanged(EpubPosition epubPosition, EpubPositionWithOffset epubPositionWithOffset) {
                    Intrinsics.checkNotNullParameter(epubPosition, "position");
                    Intrinsics.checkNotNullParameter(epubPositionWithOffset, "positionWithOffset");
                    EpubOnPositionChangeListener parentCallback = parentCallback();
                    if (parentCallback != null) {
                        parentCallback.onPositionChanged(epubPosition, epubPositionWithOffset);
                    }
                    EpubBaseContentFragment.this.updateBookPosition(epubPosition);
                }

                @Override // com.valnotra.reader.epub.core.EpubOnPositionChangeListener
                public void onPositionStepChanged(int i, double d) {
                    EpubOnPositionChangeListener parentCallback = parentCallback();
                    if (parentCallback != null) {
                        parentCallback.onPositionStepChanged(i, d);
                    }
                }
            });
        }
    }

    /**
     * Jumps to the chapter named by a TOC href. The chapter index is the position of the first
     * manifest item whose href equals hrefWithoutAnchorId(href), counted in the list returned for
     * the reader's RTL setting. For example, with manifest hrefs [a, b, c] and a stripped href
     * equal to b, the loop stops with i = 1.
     */
    private final void changePosition(String href) {
        EpubBook epubBook = this.book;
        // Throws NullPointerException when book is null.
        Intrinsics.checkNotNull(epubBook);
        String hrefWithoutAnchorId = UtilsKt.hrefWithoutAnchorId(href);
        EpubReaderState it = this.readerState;
        if (it == null) {
            throw new UninitializedPropertyAccessException("lateinit property readerState has not been initialized");
        }
        Iterator<EpubManifestItem> items = epubBook.manifestItems(it.isRtlDirection()).iterator();
        int i = 0;
        while (true) {
            if (!items.hasNext()) {
                i = -1;
                break;
            } else if (Intrinsics.areEqual(items.next().getHref(), hrefWithoutAnchorId)) {
                break;
            } else {
                i++;
            }
        }
        // When an anchor id is present, the manager also gets an EpubChapterAnchor for chapter i.
        // Without one, it moves to the chapter position only.
        String findAnchorId = UtilsKt.findAnchorId(UtilsKt.toUri(href));
        if (findAnchorId != null) {
            EpubViewManager anchorViewManager = this.viewManager;
            Intrinsics.checkNotNull(anchorViewManager);
            anchorViewManager.onPositionChanged(new EpubPosition(i, 0.0d, 2, null), new EpubChapterAnchor(findAnchorId, i, 0.0d, 4, null));
            return;
        }
        EpubViewManager chapterViewManager = this.viewManager;
        Intrinsics.checkNotNull(chapterViewManager);
        chapterViewManager.onPositionChanged(new EpubPosition(i, 0.0d, 2, null));
    }

    /**
     * Targets the highlight's chapter along with an EpubPositionWithOffset that carries the
     * highlight's start offset. The search-result overload below builds the same pair from its own
     * fields.
     */
    private final void changePosition(EpubHighlight epubHighlight) {
        EpubViewManager epubViewManager = this.viewManager;
        Intrinsics.checkNotNull(epubViewManager);
        epubViewManager.onPositionChanged(new EpubPosition(epubHighlight.getChapterIndex(), 0.0d, 2, null), new EpubPositionWithOffset(epubHighlight.getChapterIndex(), Integer.valueOf(epubHighlight.getStartOffset()), null, 4, null));
    }

    /**
     * Bookmarks carry a position inside the chapter, so both values go straight into EpubPosition
     * and no offset object is built.
     */
    private final void changePosition(EpubBookmark epubBookmark) {
        EpubViewManager epubViewManager = this.viewManager;
        Intrinsics.checkNotNull(epubViewManager);
        epubViewManager.onPositionChanged(new EpubPosition(epubBookmark.getChapterIndex(), epubBookmark.getPositionInChapter()));
    }

    private final void changePosition(EpubSearchResult epubSearchResult) {
        EpubViewManager epubViewManager = this.viewManager;
        Intrinsics.checkNotNull(epubViewManager);
        epubViewManager.onPositionChanged(new EpubPosition(epubSearchResult.getChapterIndex(), 0.0d, 2, null), new EpubPositionWithOffset(epubSearchResult.getChapterIndex(), Integer.valueOf(epubSearchResult.getStartOffset()), null, 4, null));
    }

    /**
     * Every position this fragment stores goes through the reader-state view model's
     * changePosition.
     */
    private final void updateBookPosition(EpubPosition epubPosition) {
        getReaderStateViewModel().changePosition(epubPosition);
    }

    /**
     * Shows the preview dialog in the child fragment manager under the tag PreviewImage.
     */
    private final void openImage() {
        EpubPreviewImageDialogFragment.Companion.newInstance().show(getChildFragmentManager(), "PreviewImage");
    }

    // Taps on the outer tenth of the screen width turn the page
    private final PageTurnMode getPageTurnModeIfExists(EpubCoordinates coordinates) {
        // Example with a display width of 1080: x = 90 gives 0.083 and START, and x = 1000 gives
        // 0.926 and END. x = 540 gives 0.5 and null, which the click listener treats as an
        // ordinary content click.
        float x = coordinates.getX();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        float relativeX = x / SizeKt.displayWidth(context);
        return relativeX <= 0.1f ? PageTurnMode.START
                : relativeX >= 0.9f ? PageTurnMode.END : null;
    }
}
