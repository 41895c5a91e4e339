/*
 * Shows a fixed-layout EPUB in a ViewPager where each pager page holds one chapter, or two side by
 * side when the spread's column mode is HALF. showContent resets state and groups manifest items
 * into per-page lists, with a null second slot when a pair has no partner. It then installs an
 * adapter that builds zoomable pages of web views and jumps to the page holding the requested
 * chapter. Page selection, zoom-edge swipes and turnPage all move the pager, and each selection
 * recomputes the current chapter and reports the chapter indexes on that page to the position
 * listener. In right-to-left books the page list is read reversed and chapter indexes are
 * mirrored.
 */
package com.valnotra.reader.epub.core.fixed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

import com.valnotra.reader.epub.core.EpubBook;
import com.valnotra.reader.epub.core.EpubBookSpreadPlaceType;
import com.valnotra.reader.epub.core.EpubBookSpreadType;
import com.valnotra.reader.epub.core.EpubChapterAnchor;
import com.valnotra.reader.epub.core.EpubContentSize;
import com.valnotra.reader.epub.core.EpubLinearLayout;
import com.valnotra.reader.epub.core.EpubManifestItem;
import com.valnotra.reader.epub.core.EpubOnContentClickListener;
import com.valnotra.reader.epub.core.EpubOnPositionChangeListener;
import com.valnotra.reader.epub.core.EpubOnWebViewSizeReceiveListener;
import com.valnotra.reader.epub.core.EpubPosition;
import com.valnotra.reader.epub.core.EpubPreviewImage;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.core.EpubWebView;
import com.valnotra.reader.epub.core.EpubWebViewConfig;
import com.valnotra.reader.epub.core.autoread.AutoReadStateHandler;
import com.valnotra.reader.epub.core.utils.SizeKt;
import com.valnotra.reader.epub.core.utils.SpreadUtilsKt;
import com.valnotra.reader.epub.core.utils.ViewKtKt;
import com.valnotra.reader.epub.core.view.AppZoomLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.SimplePageChangeListener;
import com.valnotra.common.model.BookAnimationMode;
import com.valnotra.common.model.SystemAnimationState;
import com.valnotra.reader.common.base.PageTurnDirection;
import com.valnotra.reader.epub.core.EpubViewPager;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Pager-based fixed-layout manager. Its page grouping and display width are fixed by the last
 * showContent call.
 */
public final class EpubFixedPageViewManager extends EpubFixedBaseViewManager {
    /**
     * One entry per pager page, kept in book order: a single chapter, or a pair whose second slot
     * is null when the book ended. Read through chaptersProperties() so RTL ordering is applied.
     */
    private final ArrayList<List<EpubFixedChapterProperties>> chaptersProperties;
    /**
     * Read in the constructor and again only in initializedAll, so a direction change in update()
     * takes effect on the next showContent.
     */
    private boolean isRtlDirection;

    /**
     * Usable display width in pixels, set in initializedAll; it stays 0 until the first
     * showContent.
     */
    private int displayWidth;
    final EpubViewPager viewPager;

    /**
     * Only registers the page-change listener here; no pages exist until showContent builds the
     * groups and sets an adapter.
     */
    public EpubFixedPageViewManager(Context context, CoroutineScope host, EpubReaderState readerState, EpubViewPager layout, View overlayProgressBar, AutoReadStateHandler autoReadStateHandler) {
        super(context, host, readerState, overlayProgressBar, autoReadStateHandler);
        this.viewPager = layout;
        this.isRtlDirection = readerState.isRtlDirection();
        this.chaptersProperties = new ArrayList<>();
        this.viewPager.addOnPageChangeListener((ViewPager.OnPageChangeListener) new SimplePageChangeListener() {
            @Override
            public final void onPageSelected(int i) {
                // Recomputes the chapter from the selected page before notifying, so listeners get
                // the new chapter and not the old one.
                EpubFixedPageViewManager.this.updateCurrentPosition(i);
                EpubFixedPageViewManager.this.updateAndNotifyPosition();
                EpubFixedPageViewManager epubFixedPageViewManager = EpubFixedPageViewManager.this;
                epubFixedPageViewManager.updateVisibleAutoReadContent(epubFixedPageViewManager.getCurrentPosition().getChapterIndex());
                // A page whose chapter has not yet reported its size goes back to INIT, so the
                // size callback in addChapter can finish readiness for it when it loads.
                if (!getAddedChapters().containsKey(EpubFixedPageViewManager.this.getCurrentPosition().getChapterIndex()))
                    EpubFixedPageViewManager.this.setCurrentInitAction(EpubFixedViewManager.InitializationAction.INIT);

            }

            @Override
            public final void onPageScrolled(int i, float f, int offsetPixels) {
                // Scroll events need nothing here and go to the interface's default handling.
                SimplePageChangeListener.super.onPageScrolled(i, f, offsetPixels);
            }

            @Override
            public final void onPageScrollStateChanged(int i) {
                SimplePageChangeListener.super.onPageScrollStateChanged(i);
            }
        });
    }


    /**
     * When a media-overlay reference is present and initialization is already DEFAULT, the call is
     * handed to onPositionChanged with the chapter start plus an anchor and returns without
     * rebuilding pages. Otherwise the anchor is stored in the reader state and the whole pager is
     * rebuilt.
     */
    @Override
    public final void showContent(EpubBook epubBook, EpubPosition epubPosition, EpubOnPositionChangeListener epubOnPositionChangeListener) {
        setBook(epubBook);
        setCurrentPosition(epubPosition);
        setOnPositionChangeListener(epubOnPositionChangeListener);
        if (getCurrentPosition().getMediaOverlayRefId() != null && getCurrentInitAction() == EpubFixedViewManager.InitializationAction.DEFAULT) {
            int chapterIndex = getCurrentPosition().getChapterIndex();
            EpubPosition chapterStart = new EpubPosition(chapterIndex, 0.0d);
            String mediaOverlayRefId = getCurrentPosition().getMediaOverlayRefId();
            onPositionChanged(chapterStart, new EpubChapterAnchor(mediaOverlayRefId, getCurrentPosition().getChapterIndex(), getCurrentPosition().getPositionInChapter()));
            return;
        } else if (getCurrentPosition().getMediaOverlayRefId() != null) {
            EpubReaderState readerState = getReaderState();
            String overlayRefId = getCurrentPosition().getMediaOverlayRefId();
            readerState.setChapterAnchor(new EpubChapterAnchor(overlayRefId, getCurrentPosition().getChapterIndex(), getCurrentPosition().getPositionInChapter()));
        }
        // Must run before prepareChapterProperties: it clears the old page groups and refreshes
        // RTL and displayWidth, which the grouping and the new adapter both read.
        initializedAll();
        showOverlayProgressBar();
        // Converted to pager order before the groups exist; chapterIndex only needs the manifest
        // size of the book just set.
        int targetChapterIndex = chapterIndex(epubPosition.getChapterIndex());
        prepareChapterProperties();
        EpubViewPager epubViewPager = this.viewPager;
        Context context = epubViewPager.getContext();
        // A fresh adapter makes the pager drop its old pages and instantiate new ones from the
        // rebuilt groups.
        EpubFixedPageAdapter epubFixedPageAdapter = new EpubFixedPageAdapter(context);
        epubViewPager.setAdapter((PagerAdapter) epubFixedPageAdapter);
        // For example, with pages [[0,1],[2]] and a target of 2, the lookup returns page 1.
        epubViewPager.setCurrentItem(findCurrentPagerIndexByChapterIndex(targetChapterIndex));
        // Reports once here as well, because setCurrentItem may not fire onPageSelected when the
        // index does not change.
        updateAndNotifyPosition();
    }

    @Override
    public final void update(EpubReaderState epubReaderState) {
        // Only the animation mode is applied to live pages; column mode and direction are read
        // again only by the next showContent.
        setReaderState(epubReaderState);
        updateState(epubReaderState.getAnimationMode());
    }


    @Override
    public final void onContentClicked(EpubWebView epubWebView, PointF pointF) {
        EpubFixedSpread spread;
        EpubFixedColumnMode columnMode;
        if (epubWebView != null) {
            // Finds the chapter on the current page whose manifest item matches the clicked web
            // view. For a pair this tells which half was tapped.
            Object pageProperties = chaptersProperties().get(this.viewPager.getCurrentItem());
            Iterator it = ((Iterable) pageProperties).iterator();
            EpubFixedChapterProperties found;
            while (true) {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                EpubFixedChapterProperties next = (EpubFixedChapterProperties) it.next();
                if (Intrinsics.areEqual(next != null ? next.getManifestItem() : null, epubWebView.getManifestItem())) {
                    found = next;
                    break;
                }
            }
            EpubFixedChapterProperties epubFixedChapterProperties = found;
            // the right page of a two-page spread is offset by half the display width
            if (epubFixedChapterProperties != null && (spread = epubFixedChapterProperties.getSpread()) != null && (columnMode = spread.getColumnMode()) != null && columnMode == EpubFixedColumnMode.HALF && epubFixedChapterProperties.getSpread().getSpreadPlaceType() == EpubBookSpreadPlaceType.RIGHT) {
                // For example, with a 1080 px display a tap at x=100 on the right page is
                // forwarded as x=640.
                pointF.x += (float) (this.displayWidth / 2);
            }
        }
        // Also forwarded when no web view is given, with the point unchanged.
        getOnContentClickListener().onContentClicked(epubWebView, pointF);
    }

    @Override
    public final void onImageClicked(EpubPreviewImage epubPreviewImage) {
        // Image clicks use the interface's default behaviour.
        EpubOnContentClickListener.DefaultImpls.onImageClicked(this, epubPreviewImage);
    }

    @Override
    public final void turnPage(PageTurnDirection turnDirection) {
        // The stored chapter index is in book order, so it is mirrored before the page lookup. The
        // result is one step from the current page.
        int findCurrentPagerIndexByChapterIndex = findCurrentPagerIndexByChapterIndex(chapterIndex(getCurrentPosition().getChapterIndex()));
        EpubViewPager epubViewPager = this.viewPager;
        switch (turnDirection) {
            case START:
                findCurrentPagerIndexByChapterIndex--;
                break;
            case END:
                findCurrentPagerIndexByChapterIndex++;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // An index past either end is left to ViewPager, which clamps it to the valid range.
        epubViewPager.setCurrentItem(findCurrentPagerIndexByChapterIndex);
    }


    @Override
    public final EpubPosition lastPosition() {
        // Fixed pages have no separate end position, so the current position is returned as is.
        return getCurrentPosition();
    }


    @Override
    public final int chapterScrollY(int i) {
        // No chapter is ever vertically scrolled in this layout, so every chapter reports 0.
        return 0;
    }


    @Override
    public final EpubWebView addChapter(final EpubFixedChapterProperties epubFixedChapterProperties) {
        // HALF chapters get half the display width, so two fit side by side on one page.
        final int contentWidth = contentWidth(epubFixedChapterProperties.getSpread().getColumnMode());
        EpubWebView createWebView = super.createWebView(contentWidth, -1);
        // Lets the web view ask this manager for shifts, which are answered with the pager's size.
        createWebView.setOnParentShiftRequestListener$reader_app(this);
        load(createWebView, epubFixedChapterProperties.getManifestItem(), getReaderState(), new EpubOnWebViewSizeReceiveListener() {
            @Override
            public final void onWebViewContentChangeReceived(EpubWebView epubWebView) {
                EpubOnWebViewSizeReceiveListener.DefaultImpls.onWebViewContentChangeReceived(this, epubWebView);
            }

            @Override
            public final void onWebViewSizeReceived(final EpubWebView epubWebView, EpubContentSize epubContentSize) {
                final EpubFixedPageViewManager epubFixedPageViewManager = EpubFixedPageViewManager.this;
                // Flat slot index of this chapter across all page groups, counting an empty second
                // slot. It is used as the key for addedChapters.
                final int findCurrentChapterIndexByChapter = epubFixedPageViewManager.findCurrentChapterIndexByChapter(epubFixedChapterProperties.getManifestItem());
                epubFixedPageViewManager.getAddedChapters().put(findCurrentChapterIndexByChapter, new EpubWebViewConfig(epubWebView, null, null, null, 14, null));
                // Resized only after the content size arrives, with the pager's measured height as
                // the page height.
                ViewKtKt.updateSize(epubWebView, contentWidth, epubFixedPageViewManager.contentHeight(), epubContentSize);
                // Only the chapter matching the current position ends initialization. Sizes from
                // neighbouring preloaded pages leave the progress bar showing.
                if (epubFixedPageViewManager.getCurrentInitAction() != EpubFixedViewManager.InitializationAction.DEFAULT && findCurrentChapterIndexByChapter == epubFixedPageViewManager.getCurrentPosition().getChapterIndex()) {
                    epubFixedPageViewManager.setCurrentInitAction(EpubFixedViewManager.InitializationAction.DEFAULT);
                    epubFixedPageViewManager.hideOverlayProgressBar();
                    // Posted so that readiness and the auto-read update run after the size change
                    // has been laid out.
                    epubWebView.post(() -> {
                        epubWebView.markContentReady();
                        epubFixedPageViewManager.updateVisibleAutoReadContent(findCurrentChapterIndexByChapter);
                    });
                }
            }
        });
        return createWebView;
    }

    /**
     * Every shift request is answered with one full pager width, whatever amount is asked for.
     */
    @Override
    public final int onParentShiftByX(int i) {
        return this.viewPager.getMeasuredWidth();
    }

    /**
     * Likewise answers with the full pager height regardless of the argument.
     */
    @Override
    public final int onParentShiftByY(int i) {
        return this.viewPager.getMeasuredHeight();
    }

    /**
     * Each pager page is an AppZoomLayout that serves as its own key object. The page count and
     * contents come from the RTL-aware page groups.
     */
    final class EpubFixedPageAdapter extends PagerAdapter {
        private final Context context;

        public EpubFixedPageAdapter(Context context2) {
            this.context = context2;
        }


        /**
         * Pages are keyed by identity: instantiateItem returns the very view it adds.
         */
        @Override
        public final boolean isViewFromObject(View view, Object obj) {
            return Intrinsics.areEqual(view, obj);
        }

        @Override
        public final int getCount() {
            // The count is the same in both directions because the RTL view is only a reversal.
            return EpubFixedPageViewManager.this.chaptersProperties.size();
        }

        @Override
        public final Object instantiateItem(final ViewGroup viewGroup, final int i) {
            // The zoom layout is displayWidth wide and as tall as the container. When zoomed
            // content is dragged to an edge, the pager moves one page in that direction.
            ViewGroup zoomedLayout = ViewKtKt.createZoomedLayout(this.context, EpubFixedPageViewManager.this.displayWidth, viewGroup.getMeasuredHeight(), new AppZoomLayout.OnReachedEdgeListener() {

                @Override
                public final void onReachedEdge(AppZoomLayout.SwipeDirection swipeDirection) {
                    ViewPager viewPager = EpubFixedPageViewManager.this.viewPager;
                    int currentItem = EpubFixedPageViewManager.this.viewPager.getCurrentItem();
                    switch (swipeDirection) {
                        case START:
                            currentItem--;
                            break;
                        case END:
                            currentItem++;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    viewPager.setCurrentItem(currentItem);
                }
            });
            // Runs before the new layout is added to the pager, so it only reaches pages already
            // attached.
            EpubFixedPageViewManager.this.updateState(EpubFixedPageViewManager.this.getReaderState().getAnimationMode());
            List list = (List) EpubFixedPageViewManager.this.chaptersProperties().get(i);
            View view = null;
            // Single-chapter page: the chapter's web view is wrapped in a layout sized and placed
            // by its spread.
            if (list.size() == 1) {
                EpubFixedChapterProperties epubFixedChapterProperties = (EpubFixedChapterProperties) CollectionsKt.firstOrNull(list);
                if (epubFixedChapterProperties != null) {
                    view = EpubFixedPageViewManager.this.addChapterAndAddToLayout(epubFixedChapterProperties);
                }
            } else if (CollectionsKt.firstOrNull(list) == null || CollectionsKt.lastOrNull(list) == null) {
                // A pair with a null slot shows its first chapter alone, or an empty View when
                // only the last slot is filled.
                view = CollectionsKt.firstOrNull(list) != null ? EpubFixedPageViewManager.this.addChapterAndAddToLayout((EpubFixedChapterProperties) CollectionsKt.firstOrNull(list)) : new View(this.context);
            } else {
                // Full pair: two web views are created unwrapped and combined into one view that
                // is displayWidth wide.
                Context context = this.context;
                EpubFixedPageViewManager epubFixedPageViewManager = EpubFixedPageViewManager.this;
                Object firstOrNull = CollectionsKt.firstOrNull(list);
                EpubWebView firstWebView = epubFixedPageViewManager.addChapter((EpubFixedChapterProperties) firstOrNull);
                EpubFixedPageViewManager managerForLast = EpubFixedPageViewManager.this;
                Object lastOrNull = CollectionsKt.lastOrNull(list);
                view = ViewKtKt.addWebViewsInsideView(context, firstWebView, managerForLast.addChapter((EpubFixedChapterProperties) lastOrNull), EpubFixedPageViewManager.this.displayWidth, EpubFixedPageViewManager.this);
            }
            // The content goes inside the zoom layout, so zooming scales the whole spread.
            zoomedLayout.addView(view);
            viewGroup.addView(zoomedLayout);
            return zoomedLayout;
        }

        @Override
        public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            // Removes the zoom layout returned by instantiateItem; its web views go with it.
            viewGroup.removeView((View) obj);
        }
    }

    /**
     * Wraps a new chapter web view in a layout of its column width and the pager height,
     * positioned by the chapter's spread.
     */
    private final EpubLinearLayout addChapterAndAddToLayout(EpubFixedChapterProperties epubFixedChapterProperties) {
        EpubWebView webView = addChapter(epubFixedChapterProperties);
        return ViewKtKt.addWebViewInsideView(getContext(), contentWidth(epubFixedChapterProperties.getSpread().getColumnMode()), contentHeight(), webView, epubFixedChapterProperties.getSpread(), this);
    }

    /**
     * Resets everything that depends on the book, direction or display before pages are rebuilt.
     * INIT keeps the progress bar up until the current chapter reports its size.
     */
    private final void initializedAll() {
        setCurrentInitAction(EpubFixedViewManager.InitializationAction.INIT);
        this.isRtlDirection = getReaderState().isRtlDirection();
        this.displayWidth = SizeKt.usableDisplayWidth(getOverlayProgressBar(), getReaderState());
        // Cleared together with the page groups, because addedChapters is keyed by slot indexes in
        // those groups.
        getAddedChapters().clear();
        this.chaptersProperties.clear();
    }

    /**
     * Walks the manifest once in book order. A HALF item takes the next item as its partner
     * whatever that item's own mode is, and the walk advances by two; a FULL item stands alone and
     * the walk advances by one.
     */
    private final void prepareChapterProperties() {
        int lastIndex;
        if (!getBook().manifestItems().isEmpty()) {
            int index = 0;
            while (index < getBook().manifestItems().size()) {
                EpubManifestItem epubManifestItem = (EpubManifestItem) getBook().manifestItems().get(index);
                EpubFixedSpread spreadByIndex = spreadByIndex(index);
                switch (spreadByIndex.getColumnMode()) {
                    case HALF: {
                        int nextIndex = index + 1;
                        EpubFixedChapterProperties epubFixedChapterProperties = null;
                        // If endOfBook holds for the next index, the second slot stays null,
                        // giving a page like [3, null].
                        if (!endOfBook(nextIndex)) {
                            EpubManifestItem nextManifestItem = (EpubManifestItem) getBook().manifestItems().get(nextIndex);
                            EpubFixedSpread nextSpread = spreadByIndex(nextIndex);
                            epubFixedChapterProperties = new EpubFixedChapterProperties(nextManifestItem, nextSpread, nextIndex);
                        }
                        this.chaptersProperties.add(CollectionsKt.listOf(new EpubFixedChapterProperties(epubManifestItem, spreadByIndex, index), epubFixedChapterProperties));
                        // With HALF at index 1, nextIndex is 2 and the walk resumes at 3, so item
                        // 2 is not grouped again.
                        lastIndex = nextIndex;
                        break;
                    }
                    case FULL:
                        this.chaptersProperties.add(CollectionsKt.listOf(new EpubFixedChapterProperties(epubManifestItem, spreadByIndex, index)));
                        lastIndex = index;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                index = lastIndex + 1;
            }
        }
    }

    /**
     * The book's own spread for this index is used when it has one. Otherwise the spread comes
     * from the book's display option and whether the device is in landscape. That spread type and
     * the reader's column mode then decide the column mode.
     */
    private final EpubFixedSpread spreadByIndex(int index) {
        EpubBookSpreadType spreadType = SpreadUtilsKt.spreadType(getBook(), index);
        if (spreadType == null) {
            spreadType = SpreadUtilsKt.spreadFromDisplayOption(getBook(), getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        }

        return EpubFixedSpreadFactory.Companion.create(getContext(), getBook(), index, EpubFixedColumnModeFactory.Companion.create(getContext(), getReaderState().getColumnMode(), spreadType), spreadType);
    }

    private final int contentWidth(EpubFixedColumnMode epubFixedColumnMode) {
        // Integer division: a 1081 px display gives HALF pages 540 px each.
        return epubFixedColumnMode == EpubFixedColumnMode.HALF ? this.displayWidth / 2 : this.displayWidth;
    }

    private final int contentHeight() {
        // This is 0 until the pager has been measured.
        return this.viewPager.getMeasuredHeight();
    }

    /**
     * Maps a pager page to the book-order index of the last chapter on it. Sizes of earlier pages
     * are summed, and on page i an empty second slot counts as one.
     */
    private final void updateCurrentPosition(int i) {
        int lastChapterIndex = -1;
        int pageIndex = 0;
        for (List<EpubFixedChapterProperties> list : chaptersProperties) {
            // Guards against the counter wrapping negative.
            if (pageIndex < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            if (pageIndex > i) {
                break;
            }
            // a page with an empty second slot only counts its first chapter
            if (pageIndex == i && list.contains(null)) {
                // With pages [[0,1],[2],[3,null]] and i=2, the sum before is 2, so this yields 3
                // and not 4.
                lastChapterIndex++;
                break;
            }
            // For a full pair this gives the second chapter, e.g. page 0 of [[0,1],...] yields 1.
            lastChapterIndex += list.size();
            pageIndex++;
        }
        // Stored in book order; in RTL the pager-order result is mirrored, so 3 of 10 chapters
        // becomes 6.
        getCurrentPosition().setChapterIndex(chapterIndex(lastChapterIndex));
    }


    /**
     * Returns the first page whose running last slot index reaches i. For pages [[0,1],[2]], i of
     * 0 or 1 gives 0 and 2 gives 1; an i past the end gives the last page.
     */
    private final int findCurrentPagerIndexByChapterIndex(final int i) {
        int pageIndex = 0;
        int lastChapterIndex = -1;
        int result = 0;
        // Counts over the stored book-order groups, not the RTL-reversed view.
        for (List<EpubFixedChapterProperties> list : chaptersProperties) {
            if (pageIndex < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            // Checked before adding a page, so result keeps the page where i was reached.
            if (lastChapterIndex >= i) {
                break;
            }
            lastChapterIndex += list.size();
            result = pageIndex;
            pageIndex++;
        }
        return result;
    }

    /**
     * Returns the flat slot position of the manifest item, counting null slots. With [[0,1],[2]]
     * item 2 gives 2. When no slot matches, the last flat index is returned.
     */
    private final int findCurrentChapterIndexByChapter(final EpubManifestItem epubManifestItem) {
        int lastIndex = -1;
        for (List<EpubFixedChapterProperties> list : chaptersProperties) {
            int position = 0;
            for (Object obj : list) {
                int nextPosition = position + 1;
                if (position >= 0) {
                    EpubFixedChapterProperties epubFixedChapterProperties = (EpubFixedChapterProperties) obj;
                    if (Intrinsics.areEqual(epubFixedChapterProperties != null ? epubFixedChapterProperties.getManifestItem() : null, epubManifestItem)) {
                        // lastIndex holds the last slot of earlier pages, so position+1 lands on
                        // this slot.
                        return lastIndex + nextPosition;
                    }
                    position = nextPosition;
                } else {
                    throw new ArithmeticException("Index overflow has happened.");
                }
            }
            lastIndex += list.size();
        }
        return lastIndex;
    }

    private final void updateAndNotifyPosition() {
        EpubFixedChapterProperties epubFixedChapterProperties;
        // lastPosition() returns the current position itself, so this assignment leaves it
        // unchanged.
        setCurrentPosition(lastPosition());
        Object pageProperties = chaptersProperties().get(this.viewPager.getCurrentItem());
        List list = (List) pageProperties;
        // Two entries for any pair page, even one with a null slot, and one entry for a single
        // page.
        Integer[] indexes = new Integer[(list.size() > 1 ? 2 : 1)];
        Integer missingIndex = null;
        if (list.size() > 1) {
            int length = indexes.length;
            for (int i = 0; i < length; i++) {
                if (i != 0) {
                    epubFixedChapterProperties = (EpubFixedChapterProperties) CollectionsKt.lastOrNull(list);
                } else {
                    epubFixedChapterProperties = (EpubFixedChapterProperties) CollectionsKt.firstOrNull(list);
                }
                // An empty slot is reported as null, so [3, null] is reported as {3, null}.
                indexes[i] = epubFixedChapterProperties != null ? Integer.valueOf(epubFixedChapterProperties.getIndex()) : missingIndex;
            }
        } else {
            int singleLength = indexes.length;
            for (int i = 0; i < singleLength; i++) {
                // A one-element page reports its chapter index, or null if the slot is empty.
                indexes[i] = ((EpubFixedChapterProperties) CollectionsKt.firstOrNull(list)) != null ? Integer.valueOf(((EpubFixedChapterProperties) CollectionsKt.firstOrNull(list)).getIndex()) : missingIndex;
            }
        }
        EpubOnPositionChangeListener onPositionChangeListener = getOnPositionChangeListener();
        // Nothing is reported until a listener has been set by showContent.
        if (onPositionChangeListener != null) {
            onPositionChangeListener.onPositionChanged(getCurrentPosition(), indexes);
        }
    }

    /**
     * In RTL, Kotlin's reversed returns a new reversed list on each call, so pager index 0 is the
     * book's last page.
     */
    private final List<List<EpubFixedChapterProperties>> chaptersProperties() {
        if (this.isRtlDirection) {
            return CollectionsKt.reversed(this.chaptersProperties);
        }
        return this.chaptersProperties;
    }

    private final int chapterIndex(int index) {
        if (this.isRtlDirection) {
            // Mirrors around the manifest: with 10 items, 2 becomes 7. Applying it twice gives the
            // original index.
            return getBook().manifestItems().size() - index - 1;
        }
        return index;
    }

    /**
     * Only SLIDE turns page animation on; every other mode turns it off.
     */
    private final void updateState(BookAnimationMode animationMode) {
        SystemAnimationState animationState;
        if (animationMode == BookAnimationMode.SLIDE) {
            animationState = SystemAnimationState.ON;
        } else {
            animationState = SystemAnimationState.OFF;
        }
        Iterator<View> it = ViewGroupKt.getChildren((ViewGroup) this.viewPager).iterator();
        while (true) {
            AppZoomLayout appZoomLayout = null;
            if (!it.hasNext()) {
                break;
            }
            View next = it.next();
            // Non-zoom children of the pager are skipped.
            if ((next instanceof AppZoomLayout) && (appZoomLayout = (AppZoomLayout) next) != null) {
                appZoomLayout.updateState(animationState);
            }
        }
        EpubViewPager epubViewPager = this.viewPager;
        // Also stored on the pager itself, so its own page changes follow the same mode as the
        // zoom layouts.
        epubViewPager.animationState = animationState;
    }
}
