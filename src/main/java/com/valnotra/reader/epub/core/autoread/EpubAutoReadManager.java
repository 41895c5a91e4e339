/*
 * Sends auto-read commands to one of two playback engines, a media-overlay manager or a TTS
 * manager, picked by the mode of the current AutoRead entry. initialize stores the book, reader
 * state, position and status listener, and the two request-listener setters build each engine from
 * those values, so initialize has to run first. The set of AutoRead entries and the current entry
 * live in autoReadState. updateAutoReadStrategyAndNotifyEnabling points autoReadStrategy at the
 * engine for a mode and tells the enabling listener whether one is active. The callbacks pass
 * playOrPause, play, playFrom, next, previous, stop and release on to autoReadStrategy, and skip
 * the call when it is null.
 */
package com.valnotra.reader.epub.core.autoread;

import com.valnotra.reader.epub.core.EpubBook;
import com.valnotra.reader.epub.core.EpubPosition;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.core.autoread.mediaoverlay.EpubMediaOverlayBaseManager;
import com.valnotra.reader.epub.core.autoread.mediaoverlay.EpubMediaOverlayManagerFactory;
import com.valnotra.reader.epub.core.autoread.mediaoverlay.EpubOnMediaOverlayReceiveActionListener;
import com.valnotra.reader.epub.core.autoread.mediaoverlay.EpubOnMediaOverlayRequestActionListener;
import com.valnotra.reader.epub.core.autoread.tts.EpubOnTtsReceiveActionListener;
import com.valnotra.reader.epub.core.autoread.tts.EpubOnTtsRequestActionListener;
import com.valnotra.reader.epub.core.autoread.tts.EpubTtsManager;

import java.util.HashSet;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import o.consumeFlingInVerticalStretch;
import o.match;
import o.prepareDialog;
import o.setOnConstraintsChanged;
import o.setSelfDimensionBehaviour;
import o.shouldSkipDump;

public final class EpubAutoReadManager implements EpubOnAutoReadStateChangeListener, EpubOnAutoReadChangeActionListener {

    /**
     * Set only by initialize; the engine builders and onAutoReadPlayNext both read it, the latter
     * to handle fixed-layout books differently.
     */
    private EpubBook book;
    /**
     * Given in the constructor and never replaced; its onTransact() result is compared with
     * shouldSkipDump.e1.PLAYING when a request listener is swapped on an existing engine.
     */
    private final @NotNull shouldSkipDump autoReadProvider;
    /**
     * Replaced by updateReaderState; updateAutoReadStrategyAndNotifyEnabling reads ttsMode() from
     * it to decide whether the TTS engine may be chosen.
     */
    private EpubReaderState readerState;
    /**
     * Used only as a constructor argument for EpubTtsManager.
     */
    private EpubPosition readingPosition;
    /**
     * The active engine: setAutoReadStrategy only ever stores mediaOverlayManager, ttsManager or
     * null here, and initializes the engine it stores.
     */
    private EpubAutoReadStrategy autoReadStrategy;
    private EpubOnAutoReadEnablingListener onAutoReadEnablingListener;
    private EpubOnAutoReadStatusChangeListener onAutoReadStatusChangeListener;
    /**
     * Created on the first non-null media-overlay request listener; it is cast to both
     * EpubAutoReadStrategy and EpubOnMediaOverlayReceiveActionListener, so the factory's result
     * must implement both.
     */
    private EpubMediaOverlayBaseManager mediaOverlayManager;
    /**
     * Optional; it gets e1 with the new mode each time updateAutoReadStrategyAndNotifyEnabling
     * switches to an engine.
     */
    private setSelfDimensionBehaviour playbackController;
    private EpubOnMediaOverlayRequestActionListener onMediaOverlayRequestActionListener;
    /**
     * Created on the first non-null TTS request listener and cast to EpubAutoReadStrategy and
     * EpubOnTtsReceiveActionListener, so it must implement both.
     */
    private EpubTtsManager ttsManager;
    private EpubOnTtsRequestActionListener onTtsRequestActionListener;
    /**
     * Holds the AutoRead set and the current entry; the constructor creates it with no set and no
     * current entry.
     */
    private @NotNull AutoReadState autoReadState;
    public final @Nullable EpubOnAutoReadEnablingListener getOnAutoReadEnablingListener() {
        return this.onAutoReadEnablingListener;
    }

    public final void setOnAutoReadEnablingListener(@Nullable EpubOnAutoReadEnablingListener epubOnAutoReadEnablingListener) {
        this.onAutoReadEnablingListener = epubOnAutoReadEnablingListener;
    }

    public final @Nullable setSelfDimensionBehaviour getPlaybackController() {
        return this.playbackController;
    }

    public final void setPlaybackController(@Nullable setSelfDimensionBehaviour playbackController) {
        this.playbackController = playbackController;
    }

    public final @Nullable EpubOnMediaOverlayRequestActionListener getOnMediaOverlayRequestActionListener() {
        return this.onMediaOverlayRequestActionListener;
    }

    /**
     * Passing null only stores null and leaves any existing manager with its old listeners. On the
     * first non-null listener the factory builds the manager from book, readerState and the status
     * listener, so initialize must have run before. The new manager is not initialized here; that
     * happens when it becomes the strategy.
     */
    public final void setOnMediaOverlayRequestActionListener(@Nullable EpubOnMediaOverlayRequestActionListener requestActionListener) {
        this.onMediaOverlayRequestActionListener = requestActionListener;
        if (requestActionListener != null) {
            EpubMediaOverlayBaseManager epubMediaOverlayBaseManager = this.mediaOverlayManager;
            if (epubMediaOverlayBaseManager == null) {
                EpubMediaOverlayManagerFactory.Companion companion = EpubMediaOverlayManagerFactory.Companion;
                EpubBook epubBook = this.book;
                if (epubBook == null) {
                    prepareDialog.asBinder("");
                    epubBook = null;
                }
                EpubReaderState epubReaderState = this.readerState;
                if (epubReaderState == null) {
                    prepareDialog.asBinder("");
                    epubReaderState = null;
                }
                EpubOnAutoReadStatusChangeListener epubOnAutoReadStatusChangeListener = this.onAutoReadStatusChangeListener;
                prepareDialog.asBinder(epubOnAutoReadStatusChangeListener);
                prepareDialog.asBinder(requestActionListener);
                this.mediaOverlayManager = companion.create(epubBook, epubReaderState, epubOnAutoReadStatusChangeListener, requestActionListener);
                // Returning here leaves the rest of the method to later calls, which rewire a
                // manager that already exists.
                return;
            }
            prepareDialog.asBinder(epubMediaOverlayBaseManager);
            EpubOnAutoReadStatusChangeListener epubOnAutoReadStatusChangeListener2 = this.onAutoReadStatusChangeListener;
            prepareDialog.asBinder(epubOnAutoReadStatusChangeListener2);
            prepareDialog.asBinder(requestActionListener);
            epubMediaOverlayBaseManager.update(epubOnAutoReadStatusChangeListener2, requestActionListener);
            // A manager that is already the strategy is initialized again with the new listener,
            // unless the provider reports shouldSkipDump.e1.PLAYING.
            if (prepareDialog.asInterface(this.autoReadStrategy, this.mediaOverlayManager) && this.autoReadProvider.onTransact() != shouldSkipDump.e1.PLAYING) {
                EpubMediaOverlayBaseManager epubMediaOverlayBaseManager2 = this.mediaOverlayManager;
                prepareDialog.asBinder(epubMediaOverlayBaseManager2);
                epubMediaOverlayBaseManager2.initialize();
            }
        }
    }

    /**
     * Works only after setOnMediaOverlayRequestActionListener has created the manager; it returns
     * the same object as onMediaOverlayReceiveActionListener.
     */
    public final @NotNull EpubOnMediaOverlayReceiveActionListener getOnMediaOverlayReceiveActionListener() {
        EpubMediaOverlayBaseManager epubMediaOverlayBaseManager = this.mediaOverlayManager;
        prepareDialog.asBinder(epubMediaOverlayBaseManager);
        return (EpubOnMediaOverlayReceiveActionListener) epubMediaOverlayBaseManager;
    }

    public final @Nullable EpubOnTtsRequestActionListener getOnTtsRequestActionListener() {
        return this.onTtsRequestActionListener;
    }

    /**
     * Follows the same path as the media-overlay setter, and also needs readingPosition from
     * initialize to build the engine. On a later call the existing engine gets the new listeners,
     * and it is initialized again if it is the active strategy and the provider is not PLAYING.
     */
    public final void setOnTtsRequestActionListener(@Nullable EpubOnTtsRequestActionListener epubOnTtsRequestActionListener) {
        this.onTtsRequestActionListener = epubOnTtsRequestActionListener;
        if (epubOnTtsRequestActionListener != null) {
            EpubTtsManager epubTtsManager = this.ttsManager;
            if (epubTtsManager == null) {
                EpubBook epubBook = this.book;
                if (epubBook == null) {
                    prepareDialog.asBinder("");
                    epubBook = null;
                }
                EpubReaderState epubReaderState = this.readerState;
                if (epubReaderState == null) {
                    prepareDialog.asBinder("");
                    epubReaderState = null;
                }
                EpubPosition epubPosition = this.readingPosition;
                if (epubPosition == null) {
                    prepareDialog.asBinder("");
                    epubPosition = null;
                }
                EpubOnAutoReadStatusChangeListener epubOnAutoReadStatusChangeListener = this.onAutoReadStatusChangeListener;
                prepareDialog.asBinder(epubOnAutoReadStatusChangeListener);
                prepareDialog.asBinder(epubOnTtsRequestActionListener);
                this.ttsManager = new EpubTtsManager(epubBook, epubReaderState, epubPosition, epubOnAutoReadStatusChangeListener, epubOnTtsRequestActionListener);
                return;
            }
            prepareDialog.asBinder(epubTtsManager);
            EpubOnAutoReadStatusChangeListener epubOnAutoReadStatusChangeListener2 = this.onAutoReadStatusChangeListener;
            prepareDialog.asBinder(epubOnAutoReadStatusChangeListener2);
            prepareDialog.asBinder(epubOnTtsRequestActionListener);
            epubTtsManager.update(epubOnAutoReadStatusChangeListener2, epubOnTtsRequestActionListener);
            if (prepareDialog.asInterface(this.autoReadStrategy, this.ttsManager) && this.autoReadProvider.onTransact() != shouldSkipDump.e1.PLAYING) {
                EpubTtsManager epubTtsManager2 = this.ttsManager;
                prepareDialog.asBinder(epubTtsManager2);
                epubTtsManager2.initialize();
            }
        }
    }

    /**
     * Works only after setOnTtsRequestActionListener has built ttsManager; it returns that engine
     * seen through its receive interface.
     */
    public final @NotNull EpubOnTtsReceiveActionListener getOnTtsReceiveActionListener() {
        EpubTtsManager epubTtsManager = this.ttsManager;
        prepareDialog.asBinder(epubTtsManager);
        return (EpubOnTtsReceiveActionListener) epubTtsManager;
    }

    /**
     * Installing a non-null engine calls its initialize() every time. The engine it replaces is
     * not stopped or released here, so callers must do that if they need it.
     */
    private final void setAutoReadStrategy(EpubAutoReadStrategy epubAutoReadStrategy) {
        this.autoReadStrategy = epubAutoReadStrategy;
        if (epubAutoReadStrategy != null) {
            epubAutoReadStrategy.initialize();
        }
    }

    /**
     * Only stores these values and creates no engine; the listener setters and the book and
     * reader-state readers below depend on this call.
     */
    public final void initialize(@NotNull EpubBook epubBook, @NotNull EpubReaderState epubReaderState, @NotNull EpubPosition epubPosition, @NotNull EpubOnAutoReadStatusChangeListener epubOnAutoReadStatusChangeListener) {
        this.book = epubBook;
        this.readerState = epubReaderState;
        this.readingPosition = epubPosition;
        this.onAutoReadStatusChangeListener = epubOnAutoReadStatusChangeListener;
    }

    /**
     * Only the active strategy gets the new state. An engine that is not active keeps whatever
     * state it was built with.
     */
    public final void updateReaderState(@NotNull EpubReaderState epubReaderState) {
        this.readerState = epubReaderState;
        EpubAutoReadStrategy epubAutoReadStrategy = this.autoReadStrategy;
        if (epubAutoReadStrategy != null) {
            epubAutoReadStrategy.updateReaderState(epubReaderState);
        }
    }

    /**
     * Same result as getOnMediaOverlayReceiveActionListener; it needs the manager to exist.
     */
    public final @NotNull EpubOnMediaOverlayReceiveActionListener onMediaOverlayReceiveActionListener() {
        EpubMediaOverlayBaseManager epubMediaOverlayBaseManager = this.mediaOverlayManager;
        prepareDialog.asBinder(epubMediaOverlayBaseManager);
        return (EpubOnMediaOverlayReceiveActionListener) epubMediaOverlayBaseManager;
    }

    @Override // com.valnotra.reader.epub.core.autoread.EpubOnAutoReadStateChangeListener
    public final void onAutoReadStateChanged() {
        // The current auto-read is kept; only when none is current is one picked from the whole
        // set. The strategy is switched to its mode before playOrPause, so the call
        // reaches the right engine. playOrPause also runs when nothing is current, with null.
        if (this.autoReadState.getCurrentAutoRead() == null) {
            this.autoReadState.setCurrentAutoRead((AutoRead) consumeFlingInVerticalStretch.e1(this.autoReadState.getAutoReads()));
        }
        AutoRead currentAutoRead = this.autoReadState.getCurrentAutoRead();
        if (currentAutoRead != null) {
            updateAutoReadStrategyAndNotifyEnabling(currentAutoRead.getAutoReadMode());
        }
        EpubAutoReadStrategy epubAutoReadStrategy = this.autoReadStrategy;
        if (epubAutoReadStrategy != null) {
            epubAutoReadStrategy.playOrPause(this.autoReadState.getCurrentAutoRead());
        }
    }

    /**
     * Stores the new set and uses a candidate entry only to choose the mode; the current entry in
     * autoReadState is left as it was. If the current entry is null, or
     * consumeFlingInVerticalStretch.asBinder(autoReads, current) is false, the candidate becomes
     * e1 of the new set. A null candidate gives a null mode, which clears the strategy and sends
     * false to the enabling listener.
     */
    @Override // com.valnotra.reader.epub.core.autoread.EpubOnAutoReadChangeActionListener
    public final void onAutoReadsChanged(@NotNull HashSet<AutoRead> autoReads) {
        this.autoReadState.setAutoReads(autoReads);
        AutoRead currentAutoRead = this.autoReadState.getCurrentAutoRead();
        if (currentAutoRead == null) {
            currentAutoRead = (AutoRead) consumeFlingInVerticalStretch.e1(autoReads);
        }
        if (!consumeFlingInVerticalStretch.asBinder(autoReads, currentAutoRead)) {
            currentAutoRead = (AutoRead) consumeFlingInVerticalStretch.e1(autoReads);
        }
        updateAutoReadStrategyAndNotifyEnabling(currentAutoRead != null ? currentAutoRead.getAutoReadMode() : null);
    }

    /**
     * Has the same effect as a state change: it keeps the current entry or picks one, switches the
     * engine, then calls playOrPause.
     */
    @Override // com.valnotra.reader.epub.core.autoread.EpubOnAutoReadChangeActionListener
    public final void onAutoReadPlay() {
        onAutoReadStateChanged();
    }

    /**
     * In a fixed-layout book, the next entry is picked from the whole set again instead of by
     * sequence. Otherwise autoReadState.next() is used, and if it returns null the current entry
     * is kept, so play is called on that entry again. This calls play, not playOrPause, and does
     * nothing when no entry results.
     */
    @Override // com.valnotra.reader.epub.core.autoread.EpubOnAutoReadChangeActionListener
    public final void onAutoReadPlayNext() {
        AutoReadState autoReadState = this.autoReadState;
        EpubBook epubBook = this.book;
        AutoRead autoRead = null;
        if (epubBook == null) {
            prepareDialog.asBinder("");
            epubBook = null;
        }
        // Needs initialize to have set book.
        if (epubBook.isFixedLayoutBook()) {
            autoRead = (AutoRead) consumeFlingInVerticalStretch.e1(this.autoReadState.getAutoReads());
        } else {
            AutoRead autoRead2 = this.autoReadState.next();
            if (autoRead2 == null) {
                autoRead = this.autoReadState.getCurrentAutoRead();
            } else {
                autoRead = autoRead2;
            }
        }
        autoReadState.setCurrentAutoRead(autoRead);
        AutoRead currentAutoRead = this.autoReadState.getCurrentAutoRead();
        if (currentAutoRead != null) {
            updateAutoReadStrategyAndNotifyEnabling(currentAutoRead.getAutoReadMode());
            EpubAutoReadStrategy epubAutoReadStrategy = this.autoReadStrategy;
            if (epubAutoReadStrategy != null) {
                epubAutoReadStrategy.play(currentAutoRead);
            }
        }
    }

    /**
     * Does nothing unless there is a current entry and the strategy's state() is match.PLAYING; it
     * then calls continueFrom.
     */
    @Override // com.valnotra.reader.epub.core.autoread.EpubOnAutoReadChangeActionListener
    public final void onAutoReadContinueIfWorking() {
        if (this.autoReadState.getCurrentAutoRead() != null) {
            EpubAutoReadStrategy epubAutoReadStrategy = this.autoReadStrategy;
            match state = epubAutoReadStrategy != null ? epubAutoReadStrategy.state() : null;
            if (state == match.PLAYING) {
                EpubAutoReadStrategy epubAutoReadStrategy2 = this.autoReadStrategy;
                if (epubAutoReadStrategy2 != null) {
                    epubAutoReadStrategy2.continueFrom();
                }
            }
        }
    }

    /**
     * Clears the current entry but keeps both engines and the strategy, so a later onAutoReadPlay
     * picks an entry from the set again.
     */
    @Override // com.valnotra.reader.epub.core.autoread.EpubOnAutoReadChangeActionListener
    public final void onAutoReadStop() {
        this.autoReadState.setCurrentAutoRead(null);
        EpubAutoReadStrategy epubAutoReadStrategy = this.autoReadStrategy;
        if (epubAutoReadStrategy != null) {
            epubAutoReadStrategy.stop();
        }
    }

    /**
     * Releases the active engine, then detaches everything. Calling the setters with null only
     * clears the stored listeners, so each engine is also given update(null, null) before it is
     * dropped. Afterwards initialize and both setters must run again before the receive-listener
     * getters or playback work.
     */
    @Override // com.valnotra.reader.epub.core.autoread.EpubOnAutoReadChangeActionListener
    public final void onAutoReadRelease() {
        this.autoReadState.setCurrentAutoRead(null);
        EpubAutoReadStrategy epubAutoReadStrategy = this.autoReadStrategy;
        if (epubAutoReadStrategy != null) {
            epubAutoReadStrategy.release();
        }
        setAutoReadStrategy(null);
        this.onAutoReadEnablingListener = null;
        this.onAutoReadStatusChangeListener = null;
        setOnMediaOverlayRequestActionListener(null);
        EpubMediaOverlayBaseManager epubMediaOverlayBaseManager = this.mediaOverlayManager;
        if (epubMediaOverlayBaseManager != null) {
            epubMediaOverlayBaseManager.update(null, null);
        }
        this.mediaOverlayManager = null;
        setOnTtsRequestActionListener(null);
        EpubTtsManager epubTtsManager = this.ttsManager;
        if (epubTtsManager != null) {
            epubTtsManager.update(null, null);
        }
        this.ttsManager = null;
    }

    /**
     * Only the active strategy gets the configuration update.
     */
    @Override // com.valnotra.reader.epub.core.autoread.EpubOnAutoReadChangeActionListener
    public final void onUpdateConfigurations() {
        EpubAutoReadStrategy epubAutoReadStrategy = this.autoReadStrategy;
        if (epubAutoReadStrategy != null) {
            epubAutoReadStrategy.updateConfigurations();
        }
    }

    /**
     * Scans the set for the first entry whose chapter index matches and makes it current. When
     * nothing matches, the current entry becomes null and nothing plays. The engine is not
     * switched here. For example, with entries for chapters 2 and 4 and chapterIndex 4, the
     * chapter-4 entry becomes current and playFrom gets it together with the offset. HashSet order
     * decides which entry wins when several share an index.
     */
    @Override // com.valnotra.reader.epub.core.autoread.EpubOnAutoReadStateChangeListener
    public final void onPlayFromClicked(int chapterIndex, int offset) {
        AutoReadState autoReadState = this.autoReadState;
        Iterator iterator = ((Iterable) this.autoReadState.getAutoReads()).iterator();
        Object found;
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            Object next = iterator.next();
            if (((AutoRead) next).getChapterIndex() == chapterIndex) {
                found = next;
                break;
            }
        }
        autoReadState.setCurrentAutoRead((AutoRead) found);
        AutoRead currentAutoRead = this.autoReadState.getCurrentAutoRead();
        if (currentAutoRead != null) {
            EpubAutoReadStrategy epubAutoReadStrategy = this.autoReadStrategy;
            if (epubAutoReadStrategy != null) {
                epubAutoReadStrategy.playFrom(currentAutoRead, offset);
            }
        }
    }

    /**
     * Passes straight to the active strategy; the current entry kept here is not moved.
     */
    @Override // com.valnotra.reader.epub.core.autoread.EpubOnAutoReadStateChangeListener
    public final void onPreviousClicked() {
        EpubAutoReadStrategy epubAutoReadStrategy = this.autoReadStrategy;
        if (epubAutoReadStrategy != null) {
            epubAutoReadStrategy.previous();
        }
    }

    /**
     * Passes straight to the active strategy without changing autoReadState.
     */
    @Override // com.valnotra.reader.epub.core.autoread.EpubOnAutoReadStateChangeListener
    public final void onNextClicked() {
        EpubAutoReadStrategy epubAutoReadStrategy = this.autoReadStrategy;
        if (epubAutoReadStrategy != null) {
            epubAutoReadStrategy.next();
        }
    }

    /**
     * MEDIA_OVERLAY selects the media-overlay engine. TTS selects the TTS engine only when
     * readerState.ttsMode() is true. Any other mode, including null, clears the strategy. A switch
     * happens only when prepareDialog.asInterface(strategy, engine) is false, and then the
     * controller is told the mode first. If the engine was never built, the strategy becomes null.
     * For example, a TTS entry while ttsMode() is false leads to setAutoReadStrategy(null) and
     * then notifyAutoReadEnabling(false).
     */
    public final void updateAutoReadStrategyAndNotifyEnabling(setOnConstraintsChanged autoReadMode) {
        if (autoReadMode == setOnConstraintsChanged.MEDIA_OVERLAY) {
            if (!prepareDialog.asInterface(this.autoReadStrategy, this.mediaOverlayManager)) {
                setSelfDimensionBehaviour controller = this.playbackController;
                if (controller != null) {
                    controller.e1(setOnConstraintsChanged.MEDIA_OVERLAY);
                }
                EpubMediaOverlayBaseManager epubMediaOverlayBaseManager = this.mediaOverlayManager;
                setAutoReadStrategy((EpubAutoReadStrategy) epubMediaOverlayBaseManager);
            }
        } else if (autoReadMode == setOnConstraintsChanged.TTS) {
            EpubReaderState epubReaderState = this.readerState;
            if (epubReaderState == null) {
                prepareDialog.asBinder("");
                epubReaderState = null;
            }
            if (epubReaderState.ttsMode()) {
                if (!prepareDialog.asInterface(this.autoReadStrategy, this.ttsManager)) {
                    setSelfDimensionBehaviour controller2 = this.playbackController;
                    if (controller2 != null) {
                        controller2.e1(setOnConstraintsChanged.TTS);
                    }
                    EpubTtsManager epubTtsManager = this.ttsManager;
                    setAutoReadStrategy((EpubAutoReadStrategy) epubTtsManager);
                }
            } else {
                setAutoReadStrategy(null);
            }
        } else {
            setAutoReadStrategy(null);
        }
        // A non-null strategy sends true only when its state is neither match.PLAYING nor
        // match.CONTINUE; in those two states no notification is sent at all.
        EpubAutoReadStrategy epubAutoReadStrategy = this.autoReadStrategy;
        if (epubAutoReadStrategy != null) {
            prepareDialog.asBinder(epubAutoReadStrategy);
            if (epubAutoReadStrategy.state() != match.PLAYING) {
                EpubAutoReadStrategy epubAutoReadStrategy2 = this.autoReadStrategy;
                prepareDialog.asBinder(epubAutoReadStrategy2);
                if (epubAutoReadStrategy2.state() != match.CONTINUE) {
                    notifyAutoReadEnabling(true);
                }
            }
        } else {
            notifyAutoReadEnabling(false);
        }
    }

    /**
     * The listener is optional, and release sets it to null.
     */
    private final void notifyAutoReadEnabling(boolean enabled) {
        EpubOnAutoReadEnablingListener epubOnAutoReadEnablingListener = this.onAutoReadEnablingListener;
        if (epubOnAutoReadEnablingListener != null) {
            epubOnAutoReadEnablingListener.onAutoReadEnablingChanged(enabled);
        }
    }

    /**
     * Starts with no book, no engines and an empty auto-read state; initialize and the listener
     * setters must follow.
     */
    public EpubAutoReadManager(@NotNull shouldSkipDump autoReadProvider) {
        this.autoReadProvider = autoReadProvider;
        this.autoReadState = new AutoReadState(null, null, 3, null);
    }
}
