/*
 * Drives EPUB media-overlay read-aloud. It turns a document's SMIL items into an ordered list of
 * EpubAudioPart, hands that list to a PlaybackController obtained lazily through Koin, and plays
 * from the part whose element the reader reports. Control flows both ways: the reader calls the
 * receive-action methods and strategy commands, and the controller calls back through
 * PlaybackListener with part changes, play and pause events, stream requests and end of content.
 * At end of content the next document's SMIL items are loaded. The state, current part and
 * auto-read are shared by all these paths, and listeners are told of status changes and asked to
 * turn pages, remove highlights or finish. initialize() must run first so the controller knows its
 * mode and listener.
 */
package com.valnotra.reader.epub.core.autoread.mediaoverlay;

import android.text.TextUtils;

import com.valnotra.reader.epub.core.EpubAudioItem;
import com.valnotra.reader.epub.core.EpubBook;
import com.valnotra.reader.epub.core.EpubManifestWithSmills;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.core.EpubSmilItem;
import com.valnotra.reader.epub.core.autoread.AutoRead;
import com.valnotra.reader.epub.core.autoread.EpubAutoReadStatus;
import com.valnotra.reader.epub.core.autoread.EpubAutoReadStrategy;
import com.valnotra.reader.epub.core.autoread.EpubAutoReadStrategy$_CC;
import com.valnotra.reader.epub.core.autoread.EpubOnAutoReadStatusChangeListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import o.AutoReadState;
import o.EpubAudioPart;
import o.Koin;
import o.KoinComponent;
import o.KoinPlatform;
import o.PlaybackController;
import o.PlaybackItem;
import o.PlaybackListener;
import o.PlaybackRate;
import o.SmilStream;
import o.AutoReadType;
import o.ElementOffset;

public abstract class EpubMediaOverlayBaseManager implements KoinComponent, EpubOnMediaOverlayReceiveActionListener, EpubAutoReadStrategy, PlaybackListener {
    private final EpubBook book;
    /**
     * Resolved on first access through the Koin inject lambda, using Koin's default lazy
     * thread-safety mode.
     */
    private final Lazy playbackController$delegate;
    private boolean interactedWithUser;
    /**
     * Starts at DEFAULT. stop() and release() test for DEFAULT to decide whether there is anything
     * to tear down.
     */
    private AutoReadState state;
    private EpubMediaOverlayAutoRead autoRead;
    private EpubReaderState readerState;
    /**
     * Parts of the document currently loaded, indexed from 0 in SMIL order. The list is replaced
     * as a whole, never edited, and findById searches it.
     */
    private List<EpubAudioPart> audioParts;
    /**
     * The part to play next or now playing. Null means no start point is known, and play() then
     * asks the reader for the first element instead of playing.
     */
    private EpubAudioPart currentAudioPart;
    private EpubOnAutoReadStatusChangeListener onAutoReadStatusChangeListener;
    private EpubOnMediaOverlayRequestActionListener onMediaOverlayRequestActionListener;

    /**
     * No-op: this manager does not react to highlight range changes.
     */
    @Override
    public void onCurrentPartHighlightChanged(int start, int end) {
    }

    /**
     * Book and reader state must be non-null, but either listener may be null; every call through
     * a listener is null-checked. The controller is not resolved here, only wrapped in a Lazy.
     */
    public EpubMediaOverlayBaseManager(EpubBook book, EpubReaderState readerState, EpubOnAutoReadStatusChangeListener autoReadStatusChangeListener, EpubOnMediaOverlayRequestActionListener mediaOverlayRequestActionListener) {
        Intrinsics.checkNotNullParameter(book, "");
        Intrinsics.checkNotNullParameter(readerState, "");
        this.book = book;
        this.readerState = readerState;
        this.onAutoReadStatusChangeListener = autoReadStatusChangeListener;
        this.onMediaOverlayRequestActionListener = mediaOverlayRequestActionListener;
        KoinPlatform koinPlatform = KoinPlatform.INSTANCE;
        LazyThreadSafetyMode defaultLazyMode = koinPlatform.getDefaultLazyMode();
        this.playbackController$delegate = LazyKt.lazy(defaultLazyMode, new EpubMediaOverlayBaseManager$special$$inlined$inject$default$1(this, null, null));
        this.state = AutoReadState.DEFAULT;
        this.audioParts = CollectionsKt.emptyList();
    }

    protected final PlaybackController getPlaybackController() {
        // The first call performs the Koin lookup, and later calls return the same instance.
        return (PlaybackController) this.playbackController$delegate.getValue();
    }

    protected final EpubMediaOverlayAutoRead getAutoRead() {
        return this.autoRead;
    }

    protected final void setAutoRead(EpubMediaOverlayAutoRead epubMediaOverlayAutoRead) {
        this.autoRead = epubMediaOverlayAutoRead;
    }

    protected final EpubAudioPart getCurrentAudioPart() {
        return this.currentAudioPart;
    }

    protected final void setCurrentAudioPart(EpubAudioPart epubAudioPart) {
        this.currentAudioPart = epubAudioPart;
    }

    protected final AutoReadState getState() {
        return this.state;
    }

    protected final void setState(AutoReadState autoReadState) {
        Intrinsics.checkNotNullParameter(autoReadState, "");
        this.state = autoReadState;
    }

    @Override
    public void initialize() {
        // Must run before any play call so the controller is in media-overlay mode and reports
        // back to this manager.
        PlaybackController playbackController = getPlaybackController();
        playbackController.setMode(AutoReadType.MEDIA_OVERLAY);
        playbackController.setListener(this);
    }

    @Override // com.valnotra.reader.epub.core.autoread.EpubAutoReadStrategy
    public void updateConfigurations() {
        // Uses the interface's default behaviour unchanged.
        EpubAutoReadStrategy$_CC.$default$updateConfigurations(this);
    }

    @Override
    public void updateReaderState(EpubReaderState readerState) {
        Intrinsics.checkNotNullParameter(readerState, "");
        this.readerState = readerState;
    }

    @Override
    public void onMediaOverlayFirstElementReceived(EpubMediaOverlayAutoRead autoRead, String elementId, boolean isPartial) {
        Intrinsics.checkNotNullParameter(autoRead, "");
        if (!TextUtils.isEmpty(elementId)) {
            Iterable<EpubSmilItem> smilItems = (Iterable<EpubSmilItem>) this.book.fetchSmils(autoRead.getManifestItem());
            Intrinsics.checkNotNullParameter(smilItems, "");
            // Capacity is the collection size when known, else 10. Each part gets its iteration
            // position as index, so the third SMIL item gets 2. A SMIL item without an audio item
            // yields a part whose href, clip bounds and media type are null.
            Collection<EpubAudioPart> parts = new ArrayList<>(smilItems instanceof Collection ? ((Collection<?>) smilItems).size() : 10);
            int index = 0;
            for (EpubSmilItem it : smilItems) {
                String id = it.getId();
                String refId = it.getRefId();
                String text = it.getText();
                int chapterIndex = autoRead.getChapterIndex();
                String chapterName = autoRead.getChapterName();
                EpubAudioItem audioItem = it.getAudioItem();
                String href = audioItem != null ? audioItem.getHref() : null;
                EpubAudioItem audioItem2 = it.getAudioItem();
                Double clipBegin = audioItem2 != null ? audioItem2.getClipBegin() : null;
                EpubAudioItem audioItem3 = it.getAudioItem();
                Double clipEnd = audioItem3 != null ? audioItem3.getClipEnd() : null;
                EpubAudioItem audioItem4 = it.getAudioItem();
                parts.add(new EpubAudioPart(id, refId, text, chapterIndex, chapterName, index, href, clipBegin, clipEnd, audioItem4 != null ? audioItem4.getMediaType() : null));
                index++;
            }
            // Assigned before findById, because findById searches this field.
            this.audioParts = (List<EpubAudioPart>) parts;
            getPlaybackController().setItems(this.audioParts);
            Intrinsics.checkNotNull(elementId);
            // No match leaves the part null, so the following play() requests the first element
            // again rather than playing.
            this.currentAudioPart = findById(elementId);
            play(autoRead);
            return;
        }
        this.currentAudioPart = null;
        if (autoRead.getOffset() == null) {
            EpubOnMediaOverlayRequestActionListener epubOnMediaOverlayRequestActionListener = this.onMediaOverlayRequestActionListener;
            if (epubOnMediaOverlayRequestActionListener != null) {
                epubOnMediaOverlayRequestActionListener.onMediaOverlayNextChapterRequested(autoRead);
            }
        }
    }

    @Override
    public void onMediaOverlayElementVisibilityReceived(EpubMediaOverlayAutoRead autoRead, boolean isFirstElementVisible, boolean isPartial) {
        Intrinsics.checkNotNullParameter(autoRead, "");
        if (!isFirstElementVisible) {
            EpubOnMediaOverlayRequestActionListener epubOnMediaOverlayRequestActionListener = this.onMediaOverlayRequestActionListener;
            if (epubOnMediaOverlayRequestActionListener != null) {
                epubOnMediaOverlayRequestActionListener.onMediaOverlayFirstElementRequested(autoRead);
            }
        }
    }

    @Override
    public void onMediaOverlayClosestElementReceived(EpubMediaOverlayAutoRead autoRead, String closestElementId) {
        Intrinsics.checkNotNullParameter(autoRead, "");
    }

    @Override // com.valnotra.reader.epub.core.autoread.EpubAutoReadStrategy
    public void updateStateOrPause() {
        EpubAutoReadStrategy$_CC.$default$updateStateOrPause(this);
    }

    @Override // com.valnotra.reader.epub.core.autoread.EpubAutoReadStrategy
    public void play(AutoRead autoRead) {
        Intrinsics.checkNotNullParameter(autoRead, "");
        EpubMediaOverlayAutoRead mediaOverlayAutoRead = (EpubMediaOverlayAutoRead) autoRead;
        this.autoRead = mediaOverlayAutoRead;
        // Without a part, this returns before touching state. The reader's reply arrives in
        // onMediaOverlayFirstElementReceived, which calls play again once a part is selected.
        if (this.currentAudioPart == null) {
            EpubOnMediaOverlayRequestActionListener epubOnMediaOverlayRequestActionListener = this.onMediaOverlayRequestActionListener;
            if (epubOnMediaOverlayRequestActionListener != null) {
                epubOnMediaOverlayRequestActionListener.onMediaOverlayFirstElementRequested(mediaOverlayAutoRead);
            }
            return;
        }
        this.state = AutoReadState.PLAYING;
        PlaybackController playbackController = getPlaybackController();
        // The rate is re-read from the latest reader state on every play, so a change made through
        // updateReaderState applies at the next play.
        double value = this.readerState.getAudioRate().value;
        playbackController.setSettings(new PlaybackRate(value));
        PlaybackController playbackController2 = getPlaybackController();
        EpubAudioPart epubAudioPart = this.currentAudioPart;
        Intrinsics.checkNotNull(epubAudioPart);
        playbackController2.playItem(epubAudioPart);
        EpubOnAutoReadStatusChangeListener epubOnAutoReadStatusChangeListener = this.onAutoReadStatusChangeListener;
        if (epubOnAutoReadStatusChangeListener != null) {
            epubOnAutoReadStatusChangeListener.onAutoReadStatusChanged(EpubAutoReadStatus.PLAYING);
        }
    }

    @Override // com.valnotra.reader.epub.core.autoread.EpubAutoReadStrategy
    public void playFrom(AutoRead autoRead, int elementIndex) {
        Intrinsics.checkNotNullParameter(autoRead, "");
        unHighlightActiveItem();
        this.currentAudioPart = null;
        ((EpubMediaOverlayAutoRead) autoRead).setOffset(new ElementOffset(elementIndex, elementIndex + 1));
        play(autoRead);
    }

    @Override // com.valnotra.reader.epub.core.autoread.EpubAutoReadStrategy
    public void pause() {
        // Set first, so part changes the controller reports during the pause are ignored by
        // onCurrentPartChanged.
        this.state = AutoReadState.PAUSED;
        unHighlightActiveItem();
        EpubOnAutoReadStatusChangeListener epubOnAutoReadStatusChangeListener = this.onAutoReadStatusChangeListener;
        if (epubOnAutoReadStatusChangeListener != null) {
            epubOnAutoReadStatusChangeListener.onAutoReadStatusChanged(EpubAutoReadStatus.PAUSED);
        }
        getPlaybackController().pause();
    }

    @Override // com.valnotra.reader.epub.core.autoread.EpubAutoReadStrategy
    public void playOrPause(AutoRead autoRead) {
        // Toggles on PLAYING alone. Any other state resumes through play(), and a null auto-read
        // in a non-playing state does nothing.
        this.interactedWithUser = true;
        if (this.state == AutoReadState.PLAYING) {
            pause();
        } else if (autoRead != null) {
            play(autoRead);
        }
    }

    @Override // com.valnotra.reader.epub.core.autoread.EpubAutoReadStrategy
    public void previous() {
        getPlaybackController().previous();
    }

    @Override // com.valnotra.reader.epub.core.autoread.EpubAutoReadStrategy
    public void next() {
        getPlaybackController().next();
    }

    @Override // com.valnotra.reader.epub.core.autoread.EpubAutoReadStrategy
    public void stop() {
        if (this.state != AutoReadState.DEFAULT && this.state != AutoReadState.STOPPED) {
            this.state = AutoReadState.STOPPED;
            unHighlightActiveItem();
            this.currentAudioPart = null;
            EpubOnAutoReadStatusChangeListener epubOnAutoReadStatusChangeListener = this.onAutoReadStatusChangeListener;
            if (epubOnAutoReadStatusChangeListener != null) {
                epubOnAutoReadStatusChangeListener.onAutoReadStatusChanged(EpubAutoReadStatus.PAUSED);
            }
            getPlaybackController().stop();
            EpubOnMediaOverlayRequestActionListener epubOnMediaOverlayRequestActionListener = this.onMediaOverlayRequestActionListener;
            if (epubOnMediaOverlayRequestActionListener != null) {
                epubOnMediaOverlayRequestActionListener.onMediaOverlayFinishingRequested();
            }
        }
    }

    @Override // com.valnotra.reader.epub.core.autoread.EpubAutoReadStrategy
    public void release() {
        getPlaybackController().release();
        if (this.state != AutoReadState.DEFAULT) {
            this.state = AutoReadState.DEFAULT;
            unHighlightActiveItem();
            EpubOnMediaOverlayRequestActionListener epubOnMediaOverlayRequestActionListener = this.onMediaOverlayRequestActionListener;
            if (epubOnMediaOverlayRequestActionListener != null) {
                epubOnMediaOverlayRequestActionListener.onMediaOverlayFinishingRequested();
            }
        }
    }

    @Override
    public void onCurrentPartChanged(PlaybackItem currentPart, PlaybackItem oldPart, List<? extends PlaybackItem> list) {
        Intrinsics.checkNotNullParameter(list, "");
        if (this.state != AutoReadState.PAUSED && (currentPart instanceof EpubAudioPart)) {
            this.currentAudioPart = (EpubAudioPart) currentPart;
            EpubOnMediaOverlayRequestActionListener epubOnMediaOverlayRequestActionListener = this.onMediaOverlayRequestActionListener;
            if (epubOnMediaOverlayRequestActionListener != null) {
                epubOnMediaOverlayRequestActionListener.onMediaOverlayUpdatePageRequested((EpubAudioPart) currentPart);
            }
        }
    }

    @Override
    public void onMoreContentsRequested(PlaybackItem oldPart) {
        Intrinsics.checkNotNullParameter(oldPart, "");
        if (this.autoRead != null) {
            this.audioParts = new ArrayList<>();
            EpubMediaOverlayAutoRead currentAutoRead = this.autoRead;
            Intrinsics.checkNotNull(currentAutoRead);
            EpubManifestWithSmills nextSmils = this.book.fetchNextSmilsByHref(currentAutoRead.getManifestItem().getHref());
            if (nextSmils != null) {
                Iterable<EpubSmilItem> smilItems = (Iterable<EpubSmilItem>) nextSmils.getSmills();
                Intrinsics.checkNotNullParameter(smilItems, "");
                Collection<EpubAudioPart> parts = new ArrayList<>(smilItems instanceof Collection ? ((Collection<?>) smilItems).size() : 10);
                int index = 0;
                for (EpubSmilItem smilItem : smilItems) {
                    String id = smilItem.getId();
                    String refId = smilItem.getRefId();
                    String text = smilItem.getText();
                    // The chapter index comes from the next document, while the chapter name is
                    // carried over from the current auto-read.
                    int chapterIndex = nextSmils.getChapterIndex();
                    Intrinsics.checkNotNull(this.autoRead);
                    String chapterName = this.autoRead.getChapterName();
                    EpubAudioItem audioItem = smilItem.getAudioItem();
                    String href = audioItem != null ? audioItem.getHref() : null;
                    EpubAudioItem audioItem2 = smilItem.getAudioItem();
                    Double clipBegin = audioItem2 != null ? audioItem2.getClipBegin() : null;
                    EpubAudioItem audioItem3 = smilItem.getAudioItem();
                    Double clipEnd = audioItem3 != null ? audioItem3.getClipEnd() : null;
                    EpubAudioItem audioItem4 = smilItem.getAudioItem();
                    parts.add(new EpubAudioPart(id, refId, text, chapterIndex, chapterName, index, href, clipBegin, clipEnd, audioItem4 != null ? audioItem4.getMediaType() : null));
                    index++;
                }
                this.audioParts = (List<EpubAudioPart>) parts;
                getPlaybackController().setItems(this.audioParts);
                EpubMediaOverlayAutoRead epubMediaOverlayAutoRead = this.autoRead;
                Intrinsics.checkNotNull(epubMediaOverlayAutoRead);
                // The auto-read is moved onto the new document, so the next end-of-content request
                // fetches the document after this one.
                epubMediaOverlayAutoRead.setChapterIndex(nextSmils.getChapterIndex());
                epubMediaOverlayAutoRead.setManifestItem(nextSmils.getManifest());
                List<EpubAudioPart> newParts = this.audioParts;
                Intrinsics.checkNotNullParameter(newParts, "");
                // An empty next document yields a null part, which makes the replay below request
                // the first element instead of playing.
                this.currentAudioPart = CollectionsKt.firstOrNull(newParts);
                // Playback resumes automatically only if it was running; a paused session keeps
                // the new parts queued.
                if (this.state == AutoReadState.PLAYING) {
                    EpubMediaOverlayAutoRead epubMediaOverlayAutoRead3 = this.autoRead;
                    Intrinsics.checkNotNull(epubMediaOverlayAutoRead3);
                    play(epubMediaOverlayAutoRead3);
                    EpubOnAutoReadStatusChangeListener epubOnAutoReadStatusChangeListener = this.onAutoReadStatusChangeListener;
                    if (epubOnAutoReadStatusChangeListener != null) {
                        epubOnAutoReadStatusChangeListener.onAutoReadStatusChanged(EpubAutoReadStatus.PLAYING);
                    }
                }
                return;
            }
            stop();
        }
    }

    @Override
    public void onPlayerPlay() {
        this.state = AutoReadState.PLAYING;
        EpubOnAutoReadStatusChangeListener epubOnAutoReadStatusChangeListener = this.onAutoReadStatusChangeListener;
        if (epubOnAutoReadStatusChangeListener != null) {
            epubOnAutoReadStatusChangeListener.onAutoReadStatusChanged(EpubAutoReadStatus.PLAYING);
        }
    }

    @Override
    public void onPlayerPaused() {
        this.state = AutoReadState.PAUSED;
        EpubOnAutoReadStatusChangeListener epubOnAutoReadStatusChangeListener = this.onAutoReadStatusChangeListener;
        if (epubOnAutoReadStatusChangeListener != null) {
            epubOnAutoReadStatusChangeListener.onAutoReadStatusChanged(EpubAutoReadStatus.PAUSED);
        }
        EpubOnMediaOverlayRequestActionListener epubOnMediaOverlayRequestActionListener = this.onMediaOverlayRequestActionListener;
        if (epubOnMediaOverlayRequestActionListener != null) {
            epubOnMediaOverlayRequestActionListener.onMediaOverlayFinishingRequested();
        }
    }

    @Override
    public SmilStream onStreamRequested(PlaybackItem item) {
        Intrinsics.checkNotNullParameter(item, "");
        return fetchSmilStream((EpubAudioPart) item);
    }

    @Override
    public void continueFrom() {
        this.state = AutoReadState.CONTINUE;
        EpubMediaOverlayAutoRead epubMediaOverlayAutoRead = this.autoRead;
        if (epubMediaOverlayAutoRead != null) {
            EpubOnMediaOverlayRequestActionListener epubOnMediaOverlayRequestActionListener = this.onMediaOverlayRequestActionListener;
            if (epubOnMediaOverlayRequestActionListener != null) {
                EpubAudioPart epubAudioPart = this.currentAudioPart;
                String str;
                if (epubAudioPart != null) {
                    str = epubAudioPart.elementId;
                } else {
                    str = null;
                }
                epubOnMediaOverlayRequestActionListener.onMediaOverlayCheckElementRequested(epubMediaOverlayAutoRead, str != null ? str : "");
            }
        }
        EpubOnAutoReadStatusChangeListener epubOnAutoReadStatusChangeListener = this.onAutoReadStatusChangeListener;
        if (epubOnAutoReadStatusChangeListener != null) {
            epubOnAutoReadStatusChangeListener.onAutoReadStatusChanged(EpubAutoReadStatus.PLAYING);
        }
    }

    @Override // com.valnotra.reader.epub.core.autoread.EpubAutoReadStrategy
    public AutoReadState state() {
        return this.state;
    }

    /**
     * Replaces both listeners at once. Passing null silences that kind of callback.
     */
    public final void update(EpubOnAutoReadStatusChangeListener statusChangeListener, EpubOnMediaOverlayRequestActionListener mediaOverlayRequestActionListener) {
        this.onAutoReadStatusChangeListener = statusChangeListener;
        this.onMediaOverlayRequestActionListener = mediaOverlayRequestActionListener;
    }

    /**
     * Reads the current part, so callers must run it before clearing currentAudioPart, as pause,
     * stop and playFrom do.
     */
    private final void unHighlightActiveItem() {
        EpubAudioPart epubAudioPart = this.currentAudioPart;
        if (epubAudioPart != null) {
            EpubOnMediaOverlayRequestActionListener epubOnMediaOverlayRequestActionListener = this.onMediaOverlayRequestActionListener;
            if (epubOnMediaOverlayRequestActionListener != null) {
                epubOnMediaOverlayRequestActionListener.onMediaOverlayRemoveHighlightRequested(epubAudioPart);
            }
        }
    }

    private final SmilStream fetchSmilStream(EpubAudioPart item) {
        // The audio stream for a part is looked up in the book by the part's smilHref.
        return this.book.fetchSmilStream(item.smilHref);
    }

    /**
     * Linear search returning the first part whose elementId equals id. Returns null for no match
     * or an empty list.
     */
    private final EpubAudioPart findById(String id) {
        Object found;
        Iterator<EpubAudioPart> it = this.audioParts.iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            EpubAudioPart element = it.next();
            if (Intrinsics.areEqual(element.elementId, id)) {
                found = element;
                break;
            }
        }
        return (EpubAudioPart) found;
    }

    @Override // o.KoinComponent
    public Koin getKoin() {
        return KoinPlatform.INSTANCE.getKoinApplication().getKoin();
    }
}
