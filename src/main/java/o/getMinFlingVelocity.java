/*
 * Reads a list of items aloud with a speech engine. The engine produces PCM audio for each item,
 * the audio is cached in chunks under the item's id, and the chunks are streamed to one shared
 * AudioTrack. A play request goes through startPlayback, which either reuses cached audio or
 * requests synthesis, then hands the item to a task on the single-thread executor and calls
 * prefetch. prefetch queues the next items in pendingQueue, and playNext sends them to the engine
 * one at a time, using playingId as the in-flight slot. The eventListener is registered through
 * player.e1; its callbacks fill entries, free the slot and advance the queue. Volatile fields, a
 * concurrent map and the chunk-list locks carry state between the main-thread handler, the
 * executor and those callbacks; getDefaultImpl tears everything down for good.
 */
package o;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;

import com.valnotra.common.model.BookVoice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;

public final class getMinFlingVelocity implements resetFocusInfo {
    /**
     * Set by play requests and by startPlayback, and cleared only by getDefaultImpl. e1() reports
     * it only while ready is also true.
     */
    private volatile boolean active;
    /**
     * Engine voice identifier passed with every synthesis request. It stays null until the
     * voice-list callback picks a default or a settings change resolves one; startPlayback hands
     * the item to controller.asInterface while it is null.
     */
    String voiceId;

    /**
     * Bound to the main looper, so the advance runnable posted by scheduleAdvance always runs on
     * the main thread.
     */
    private final Handler handler;
    /**
     * The one pending advance runnable. Start, pause, reschedule and stop each remove it from
     * handler first, so at most one is ever posted.
     */
    private Runnable scheduledTask;
    /**
     * True from the voice-list callback until the engine-lost callback. Play and preview requests
     * made while it is false are parked in pendingItem or pendingPreview.
     */
    public volatile boolean ready;
    /**
     * Set by asInterface() (pause) and cleared by startPlayback, getDefaultImpl and the resume
     * path. While it is set, a play request for the current item resumes instead of starting over.
     */
    volatile boolean pendingStop;
    /**
     * Latest play request made before the engine was ready or a voice was known. The voice-list
     * callback replays it once; pause and stop drop it.
     */
    ensureTopGlow pendingItem;
    /**
     * Latest preview request made before the engine was ready. A newer request replaces it and
     * cancelPreview clears it.
     */
    PendingPreview pendingPreview;
    /**
     * Current reading order; prefetch finds the neighbours of the playing item here. Replaced
     * through getDefaultImpl(List, int).
     */
    private List<? extends addItemDecoration> playlist;

    /**
     * Single output track shared by book playback and previews. configure rebuilds it on a
     * sample-rate change; a voice change, engine loss and stop release it.
     */
    AudioTrack audioTrack;
    /**
     * Rate of the current audioTrack in Hz. scheduleAdvance also uses it to turn leftover frames
     * into milliseconds.
     */
    int sampleRate = 22050;
    /**
     * Has a single thread, so the writer tasks submitted by startPlayback, the resume path and
     * preview run one after another, never at the same time.
     */
    private final ExecutorService executor;
    /**
     * Receives playback-state reports, such as onTransact(true, 3) on start and onTransact(false,
     * 4) when the current item fails.
     */
    final stopScrollersInternal controller;

    public final isModelAddedMultipleTimes player;
    /**
     * Audio cache keyed by item id, or by "preview_" plus a preview number. The chunk callback
     * fills it. prefetch, speed changes, voice changes, playlist changes and stop trim or clear
     * it.
     */
    final ConcurrentHashMap<String, Entry> entries = new ConcurrentHashMap<>();
    /**
     * Items waiting for background synthesis. playNext drains it one item at a time.
     */
    private final ConcurrentLinkedQueue<ensureTopGlow> pendingQueue = new ConcurrentLinkedQueue<>();

    /**
     * Id whose synthesis is in flight. playNext starts a new request only while this is null, so
     * queued requests reach the engine one by one. The completion and error callbacks clear it
     * when they concern this id.
     */
    volatile String playingId;
    /**
     * Item most recently started by startPlayback. Used to pick what to keep on a speed change,
     * where to save the pause position, and whom a failure concerns.
     */
    ensureTopGlow currentItem;
    /**
     * Frame count compared against the track's playback head in scheduleAdvance; startPlayback
     * resets it to 0.
     */
    volatile int position;
    /**
     * Set when scheduleAdvance posts an advance; cleared by startPlayback and getDefaultImpl.
     */
    volatile boolean scheduled;

    /**
     * Set when a preview starts and cleared by cancelPreview.
     */
    volatile boolean previewing;
    /**
     * Completion callback of the running preview; replaced by each preview and cleared by
     * cancelPreview.
     */
    BookListUiConfig<Unit> previewCallback;

    // Synthesis runs at most at 2x; any speed above that is applied on the AudioTrack.
    private float speed = 1.0f;

    /**
     * Sequence counter. startPlayback and the resume path draw a new number from it under lock and
     * give it to the task they start, and getDefaultImpl bumps it without handing out a number.
     * Any number issued earlier therefore stops equalling the counter.
     */
    final AtomicLong requestId = new AtomicLong(0);
    /**
     * Guards the increment of requestId together with its assignment into the sequence holder.
     */
    final java.lang.Object lock = new java.lang.Object();

    /**
     * Receives the engine callbacks: voice list, engine loss, synthesis start, audio chunk,
     * completion and error. It is registered through player.e1 whenever a request arrives before
     * ready.
     */
    public final isModelAddedMultipleTimes.asBinder eventListener;
    /**
     * Bumped by each preview and by cancelPreview, so a preview task started with an older number
     * no longer matches the counter.
     */
    AtomicLong previewId = new AtomicLong(0);

    /**
     * Has no members besides its constructors, and the byte argument is ignored. The instance made
     * in the static block is not stored.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }

    static {
        new Companion((byte) 0);
    }

    /**
     * Starts with an empty playlist from ReaderThemeColors.getDefaultImpl() and creates the
     * player, the executor and the listener. Nothing connects to the engine until asBinder or a
     * play request calls player.e1.
     */
    public getMinFlingVelocity(final Context context, final stopScrollersInternal controller) {
        accessgetBookshelfViewModel.onTransact(context, "");
        accessgetBookshelfViewModel.onTransact(controller, "");
        playlist = ReaderThemeColors.getDefaultImpl();
        handler = new Handler(Looper.getMainLooper());
        this.controller = controller;
        this.player = new isModelAddedMultipleTimes(context);
        this.executor = Executors.newSingleThreadExecutor();
        this.eventListener = new isModelAddedMultipleTimes.asBinder() {
            // Voice-list callback, the point at which the engine becomes usable. It marks ready
            // and picks a voice through ReaderThemeColors.write when none is set. It then replays
            // a parked play request and a parked preview, clearing each field before the replay so
            // a repeated callback does not run them twice.
            @Override
            public void getDefaultImpl(List<moveModel> voices) {
                accessgetBookshelfViewModel.onTransact(voices, "");
                // Logging pattern repeated throughout the class. It runs only when an executor is
                // available and at least one logger's onTransact() returns true. The message task
                // then runs on that executor, carrying the values to report.
                Executor logExecutor = r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.e1.getDefaultImpl();
                if (logExecutor != null) {
                    Iterable<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> allLoggers = (Iterable) r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.e1.e1();
                    List<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> enabledLoggers = new ArrayList<>();
                    for (r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk logger : allLoggers) {
                        if (logger.onTransact()) {
                            enabledLoggers.add(logger);
                        }
                    }
                    if (!enabledLoggers.isEmpty()) {
                        String logTag = BookshelfNoBooksFragmentspecialinlinedsharedViewModeldefault2.asBinder(this);
                        logExecutor.execute(new getMinFlingVelocity$asBinder$asInterface(enabledLoggers,
                                BookshelfSelectBooksContext.DEBUG, logTag, voices));
                    }
                }
                ready = true;
                // An empty voice list leaves voiceId null. A replayed play request then reaches
                // startPlayback, which hands the item to controller.asInterface instead of
                // synthesizing.
                if (voiceId == null && (true ^ voices.isEmpty())) {
                    voiceId = ReaderThemeColors.write(voices).asBinder;
                }
                ensureTopGlow pending = pendingItem;
                if (pending != null) {
                    pendingItem = null;
                    startPlayback(pending);
                }
                PendingPreview pendingPreview2 = pendingPreview;
                if (pendingPreview2 != null) {
                    pendingPreview = null;
                    preview(pendingPreview2.voice, pendingPreview2.text, pendingPreview2.callback);
                }
            }

            // Engine-lost callback. It clears ready so that new requests are parked again, then
            // stops and releases the track. A later play request registers the listener again.
            @Override
            public void e1() {
                Executor logExecutor = r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.e1.getDefaultImpl();
                if (logExecutor != null) {
                    Iterable<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> allLoggers = (Iterable) r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.e1.e1();
                    List<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> enabledLoggers = new ArrayList<>();
                    for (r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk logger : allLoggers) {
                        if (logger.onTransact()) {
                            enabledLoggers.add(logger);
                        }
                    }
                    if (!enabledLoggers.isEmpty()) {
                        String logTag = BookshelfNoBooksFragmentspecialinlinedsharedViewModeldefault2.asBinder(this);
                        logExecutor.execute(new getMinFlingVelocity$asBinder$getDefaultImpl(enabledLoggers,
                                BookshelfSelectBooksContext.DEBUG, logTag));
                    }
                }
                ready = false;
                AudioTrack track = audioTrack;
                if (track != null) {
                    track.stop();
                }
                AudioTrack releasedTrack = audioTrack;
                if (releasedTrack != null) {
                    releasedTrack.release();
                }
                audioTrack = null;
            }

            // Synthesis-start callback. It marks the item's entry as synthesizing and records the
            // start time and sample rate that the completion callback uses for its timing figures.
            // entryFor creates the entry if nothing requested it yet.
            @Override
            public void onTransact(String itemId, int sampleRate) {
                accessgetBookshelfViewModel.onTransact(itemId, "");
                Entry entry = entryFor(itemId);
                entry.playing = true;
                entry.startTime = System.currentTimeMillis();
                entry.sampleRateHz = sampleRate;
                Executor logExecutor = r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.e1.getDefaultImpl();
                if (logExecutor != null) {
                    Iterable<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> allLoggers = (Iterable) r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.e1.e1();
                    List<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> enabledLoggers = new ArrayList<>();
                    for (r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk logger : allLoggers) {
                        if (logger.onTransact()) {
                            enabledLoggers.add(logger);
                        }
                    }
                    if (!enabledLoggers.isEmpty()) {
                        String logTag = BookshelfNoBooksFragmentspecialinlinedsharedViewModeldefault2.asBinder(this);
                        logExecutor.execute(new getMinFlingVelocity$asBinder$asBinder(enabledLoggers,
                                BookshelfSelectBooksContext.DEBUG, logTag, itemId, sampleRate));
                    }
                }
            }

            // Chunk callback. The bytes are copied before caching, so later reuse of the caller's
            // buffer cannot change the stored audio; bytesWritten grows by the chunk length.
            @Override
            public void getDefaultImpl(String itemId, byte[] audio) {
                accessgetBookshelfViewModel.onTransact(itemId, "");
                accessgetBookshelfViewModel.onTransact(audio, "");
                Entry entry = entryFor(itemId);
                entry.bytesWritten += audio.length;
                byte[] copy = Arrays.copyOf(audio, audio.length);
                accessgetBookshelfViewModel.e1(copy, "");
                Chunk chunk = new Chunk(copy);
                // Both lists are updated under the chunks lock, which requeueChunks also holds. A
                // chunk arriving during a requeue therefore lands after it in both lists and is
                // neither lost nor queued twice.
                synchronized (entry.chunks) {
                    entry.chunks.add(chunk);
                    entry.pendingChunks.offer(chunk);
                }
            }

            // Completion callback. Ids with no entry, for example one evicted meanwhile, are
            // ignored, and in that case the queue is not advanced from here.
            @Override
            public void asInterface(String itemId) {
                accessgetBookshelfViewModel.onTransact(itemId, "");
                Entry entry = entries.get(itemId);
                if (entry == null) {
                    return;
                }
                long elapsed = System.currentTimeMillis() - entry.startTime;
                // Converts bytes to milliseconds for 16-bit mono, 2 bytes per sample: 88200 bytes
                // at 22050 Hz is 88200 / 44100 = 2.0 s, so 2000 ms. rtf divides that by wall time,
                // so 2000 ms produced in 500 ms gives 4.0; zero elapsed time gives 0.
                long audioDurationMs = (long)(((float) entry.bytesWritten / (entry.sampleRateHz * 2)) * 1000f);
                float rtf = elapsed > 0 ? (float) audioDurationMs / elapsed : 0f;
                Executor logExecutor = r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.e1.getDefaultImpl();
                if (logExecutor != null) {
                    Iterable<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> allLoggers = (Iterable) r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.e1.e1();
                    List<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> enabledLoggers = new ArrayList<>();
                    for (r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk logger : allLoggers) {
                        if (logger.onTransact()) {
                            enabledLoggers.add(logger);
                        }
                    }
                    if (!enabledLoggers.isEmpty()) {
                        String logTag = BookshelfNoBooksFragmentspecialinlinedsharedViewModeldefault2.asBinder(this);
                        logExecutor.execute(new getMinFlingVelocity$asBinder$onTransact(enabledLoggers,
                                BookshelfSelectBooksContext.DEBUG, logTag, itemId, elapsed, audioDurationMs, entry, rtf));
                    }
                }
                // Marks the entry fully cached, frees the synthesis slot if this id held it, and
                // lets playNext start the next queued item.
                entry.playing = false;
                entry.completed = true;
                if (accessgetBookshelfViewModel.onTransact((Object) playingId, (Object) itemId)) {
                    playingId = null;
                }
                playNext();
            }

            // Error callback. It flags the entry as failed so that startPlayback synthesizes it
            // afresh next time, and frees the slot if this id held it. It tells controller through
            // onTransact(false, 4) when the failure concerns currentItem, then moves on to the
            // next queued item.
            @Override
            public void asBinder(String itemId, int errorCode, String message) {
                accessgetBookshelfViewModel.onTransact(itemId, "");
                accessgetBookshelfViewModel.onTransact(message, "");
                Executor logExecutor = r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.e1.getDefaultImpl();
                if (logExecutor != null) {
                    Iterable<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> allLoggers = (Iterable) r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.e1.e1();
                    List<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> enabledLoggers = new ArrayList<>();
                    for (r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk logger : allLoggers) {
                        if (logger.onTransact()) {
                            enabledLoggers.add(logger);
                        }
                    }
                    if (!enabledLoggers.isEmpty()) {
                        String logTag = BookshelfNoBooksFragmentspecialinlinedsharedViewModeldefault2.asBinder(this);
                        logExecutor.execute(new getMinFlingVelocity$asBinder$e1(enabledLoggers,
                                BookshelfSelectBooksContext.DEBUG, logTag, itemId, errorCode, message));
                    }
                }
                Entry entry = entries.get(itemId);
                if (entry != null) {
                    entry.playing = false;
                    entry.failed = true;
                }
                if (accessgetBookshelfViewModel.onTransact((Object) playingId, (Object) itemId)) {
                    playingId = null;
                }
                ensureTopGlow cur = currentItem;
                if (accessgetBookshelfViewModel.onTransact((Object) (cur != null ? cur.asBinder() : null), (Object) itemId)) {
                    controller.onTransact(false, 4);
                }
                playNext();
            }
        };
    }

    /**
     * Get-or-create that tolerates concurrent callers. If two threads create an entry at once,
     * putIfAbsent keeps the first, and both callers get that same instance.
     */
    final Entry entryFor(String entryId) {
        Object mutable = entries.get(entryId);
        if (mutable == null) {
            Entry created = new Entry();
            Object putIfAbsent = entries.putIfAbsent(entryId, created);
            mutable = putIfAbsent == null ? created : putIfAbsent;
        }
        accessgetBookshelfViewModel.e1(mutable, "");
        return (Entry) mutable;
    }

    /**
     * Connects to the engine unless it has already reported its voices. Each call made while not
     * ready calls player.e1 again.
     */
    @Override
    public void asBinder() {
        if (!ready) {
            player.e1(eventListener);
        }
    }

    /**
     * Settings-change handler that acts only on isLayoutSuppressed values, whose asBinder field
     * carries the speed and whose onTransact field carries the voice. It handles the voice first,
     * then synthesis speed, then track speed.
     */
    @Override
    public void onTransact(setAdapterInternal changed, setContentIntent context) {
        accessgetBookshelfViewModel.onTransact(changed, "");
        accessgetBookshelfViewModel.onTransact(context, "");
        isLayoutSuppressed layoutSuppressed = changed instanceof isLayoutSuppressed ? (isLayoutSuppressed) changed : null;
        if (layoutSuppressed != null) {
            float oldSpeed = speed;
            speed = (float) layoutSuppressed.asBinder;
            BookVoice voice = layoutSuppressed.onTransact;
            // An empty identifier means no explicit voice. The first engine voice whose
            // getDefaultImpl field passes the language test against voice.getLanguage() is chosen;
            // otherwise the voice ReaderThemeColors.read gives for the list. With no engine or no
            // voices, voiceKey stays null and voiceId is kept.
            String voiceKey = voice.getIdentifier();
            if (voiceKey.length() == 0) {
                String language = voice.getLanguage();
                isBuildingModels engine = player.onTransact;
                List<moveModel> availableVoices = engine != null ? engine.e1() : null;
                if (availableVoices == null) {
                    availableVoices = ReaderThemeColors.getDefaultImpl();
                }
                Iterator<moveModel> it = availableVoices.iterator();
                Object found;
                while (true) {
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    }
                    found = it.next();
                    if (observeViewModelslambda0.getDefaultImpl(((moveModel) found).getDefaultImpl, language, true)) {
                        break;
                    }
                }
                moveModel matchedVoice = (moveModel) found;
                voiceKey = matchedVoice != null ? matchedVoice.asBinder : null;
                if (voiceKey == null) {
                    moveModel defaultVoice = ReaderThemeColors.read(availableVoices);
                    voiceKey = defaultVoice != null ? defaultVoice.asBinder : null;
                }
            }
            // A new voice makes every cached chunk unusable. Running synthesis is stopped, the
            // cache, queue and in-flight id are cleared, and the track is released; configure
            // builds a fresh one when audio next arrives.
            if (voiceKey != null && !accessgetBookshelfViewModel.onTransact((Object) voiceKey, (Object) voiceId)) {
                Executor logExecutor = r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.e1.getDefaultImpl();
                if (logExecutor != null) {
                    Iterable<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> allLoggers = (Iterable) r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.e1.e1();
                    List<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> enabledLoggers = new ArrayList<>();
                    for (r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk logger : allLoggers) {
                        if (logger.onTransact()) {
                            enabledLoggers.add(logger);
                        }
                    }
                    if (!enabledLoggers.isEmpty()) {
                        String logTag = BookshelfNoBooksFragmentspecialinlinedsharedViewModeldefault2.asBinder(this);
                        logExecutor.execute(new getMinFlingVelocity$ComponentActivity(enabledLoggers,
                                BookshelfSelectBooksContext.DEBUG, logTag, this, voiceKey));
                    }
                }
                isBuildingModels engine = player.onTransact;
                if (engine != null) {
                    engine.onTransact();
                }
                entries.clear();
                pendingQueue.clear();
                playingId = null;
                AudioTrack track = audioTrack;
                if (track != null) {
                    track.stop();
                }
                AudioTrack releasedTrack = audioTrack;
                if (releasedTrack != null) {
                    releasedTrack.release();
                }
                audioTrack = null;
            }
            if (voiceKey != null) {
                voiceId = voiceKey;
            }
            // Synthesis only sees speeds up to 2.0, so the cache is dropped only when the clamped
            // value changes. Going from 2.5 to 3.0 clamps to 2.0 both times and keeps the cache;
            // going from 1.0 to 1.5 drops it.
            boolean speedChanged = (oldSpeed > 2.0f ? 2.0f : oldSpeed) != (speed > 2.0f ? 2.0f : speed);
            if (speedChanged) {
                // Every entry except the current item's is dropped, and so is the queue. Preview
                // entries, whose keys are checked with the same "preview_" string preview() uses,
                // are also kept. prefetch then queues the neighbours again at the new speed, while
                // the current item's own audio stays as it was.
                List<String> staleKeys = new ArrayList<>();
                ensureTopGlow cur = currentItem;
                String currentEntryId = cur != null ? cur.asBinder() : null;
                pendingQueue.clear();
                Set<String> keys = entries.keySet();
                accessgetBookshelfViewModel.e1(keys, "");
                for (String key : keys) {
                    if (!accessgetBookshelfViewModel.onTransact((Object) key, (Object) currentEntryId)) {
                        accessgetBookshelfViewModel.onTransact(key);
                        if (!observeViewModelslambda0.getDefaultImpl(key, "preview_", false)) {
                            staleKeys.add(key);
                        }
                    }
                }
                for (String staleKey : staleKeys) {
                    entries.remove(staleKey);
                }
                ensureTopGlow current = currentItem;
                if (current instanceof ensureTopGlow) {
                    prefetch(current);
                }
            }
            // Any raw speed change reaches the track, including one above 2.0 that kept the cache.
            if (oldSpeed != speed) {
                applySpeed();
            }
        }
    }

    /**
     * Play request. Before the engine is ready or a voice is known, the item is only parked, and
     * the engine is started if it is not ready. While paused, a request for the current item
     * resumes from cached audio when there is any and restarts otherwise. Every other case goes
     * straight to startPlayback.
     */
    @Override
    public void onTransact(addItemDecoration item) {
        accessgetBookshelfViewModel.onTransact(item, "");
        ensureTopGlow ttsItem = (ensureTopGlow) item;
        if (!ready || voiceId == null) {
            pendingItem = ttsItem;
            active = true;
            if (!ready) {
                player.e1(eventListener);
                return;
            }
            return;
        } else if (pendingStop) {
            ensureTopGlow cur = currentItem;
            if (!accessgetBookshelfViewModel.onTransact((Object) (cur != null ? cur.asBinder() : null), (Object) ttsItem.asBinder())) {
                startPlayback(ttsItem);
                return;
            } else {
                String pausedId = ttsItem.asBinder();
                Entry pausedEntry = entries.get(pausedId);
                Executor logExecutor = r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.e1.getDefaultImpl();
                if (logExecutor != null) {
                    Iterable<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> allLoggers = (Iterable) r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.e1.e1();
                    List<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> enabledLoggers = new ArrayList<>();
                    for (r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk logger : allLoggers) {
                        if (logger.onTransact()) {
                            enabledLoggers.add(logger);
                        }
                    }
                    if (!enabledLoggers.isEmpty()) {
                        String logTag = BookshelfNoBooksFragmentspecialinlinedsharedViewModeldefault2.asBinder(this);
                        logExecutor.execute(new getMinFlingVelocity$IconCompatParcelizer(enabledLoggers,
                                BookshelfSelectBooksContext.DEBUG, logTag, pausedId, pausedEntry));
                    }
                }
                // Resume path. A fresh sequence number is drawn, and getLayoutManager receives the
                // paused entry, whose startPosition was saved by asInterface(). Unlike
                // startPlayback, it neither requests synthesis nor calls prefetch.
                if (pausedEntry != null && !pausedEntry.chunks.isEmpty()) {
                    // Resume the paused item from its cached audio.
                    pendingStop = false;
                    setupViewlambda0.asInterface seq = new setupViewlambda0.asInterface();
                    synchronized (lock) {
                        seq.asBinder = requestId.incrementAndGet();
                    }
                    executor.submit(new getLayoutManager(this, ttsItem, seq, pausedEntry));
                    ttsItem.e1 = resetScroll.SENTENCE;
                    controller.onTransact((addItemDecoration) ttsItem);
                    controller.onTransact(true, 3);
                    controller.getDefaultImpl();
                    return;
                }
                Executor restartLogExecutor = r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.e1.getDefaultImpl();
                if (restartLogExecutor != null) {
                    Iterable<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> allLoggers = (Iterable) r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.e1.e1();
                    List<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> enabledLoggers = new ArrayList<>();
                    for (r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk logger : allLoggers) {
                        if (logger.onTransact()) {
                            enabledLoggers.add(logger);
                        }
                    }
                    if (!enabledLoggers.isEmpty()) {
                        String logTag = BookshelfNoBooksFragmentspecialinlinedsharedViewModeldefault2.asBinder(this);
                        restartLogExecutor.execute(new getMinFlingVelocity$AudioAttributesCompatParcelizer(enabledLoggers,
                                BookshelfSelectBooksContext.DEBUG, logTag));
                    }
                }
                // With no cached audio to resume from, the pause flag is cleared and the item
                // starts over.
                pendingStop = false;
                startPlayback(ttsItem);
                return;
            }
        } else {
            startPlayback(ttsItem);
            return;
        }
    }

    /**
     * Starts an item from the beginning. A new sequence number is taken first. The track is then
     * paused and flushed, the pending advance is removed and the playback counters are reset, so
     * audio and posted work from the previous item end before the new writer task is submitted.
     */
    final void startPlayback(ensureTopGlow item) {
        setupViewlambda0.asInterface seq = new setupViewlambda0.asInterface();
        synchronized (lock) {
            seq.asBinder = requestId.incrementAndGet();
        }
        AudioTrack track = audioTrack;
        if (track != null) {
            track.pause();
        }
        AudioTrack track2 = audioTrack;
        if (track2 != null) {
            track2.flush();
        }
        currentItem = item;
        active = true;
        pendingStop = false;
        position = 0;
        scheduled = false;
        Runnable task = scheduledTask;
        if (task != null) {
            handler.removeCallbacks(task);
        }
        scheduledTask = null;
        String entryId = item.asBinder();
        Entry entry = entryFor(entryId);
        Executor logExecutor = r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.e1.getDefaultImpl();
        if (logExecutor != null) {
            Iterable<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> allLoggers = (Iterable) r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.e1.e1();
            List<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> enabledLoggers = new ArrayList<>();
            for (r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk logger : allLoggers) {
                if (logger.onTransact()) {
                    enabledLoggers.add(logger);
                }
            }
            if (!enabledLoggers.isEmpty()) {
                String logTag = BookshelfNoBooksFragmentspecialinlinedsharedViewModeldefault2.asBinder(this);
                logExecutor.execute(new getMinFlingVelocity$RemoteActionCompatParcelizer(enabledLoggers,
                        BookshelfSelectBooksContext.DEBUG, logTag, entryId, seq, entry));
            }
        }
        String curVoiceId = voiceId;
        if (curVoiceId == null) {
            controller.asInterface((addItemDecoration) item);
            return;
        }

        // The two item fields checked here decide whether cached audio may be reused. The first is
        // also the argument that player.asBinder receives in the slot where preview passes its
        // text.
        boolean sameVoice = accessgetBookshelfViewModel.onTransact((Object) item.asBinder, (Object) item.IconCompatParcelizer);
        // Synthesizes afresh when the entry holds nothing and nothing is running, when it failed,
        // when the check above fails, or when it completed at another clamped speed, for example
        // cached at 1.0 and now 1.5. Otherwise cached audio is reused, including a partial cache
        // whose synthesis is still running.
        boolean shouldSkipCache = false;
        if (entry.chunks.isEmpty() && !entry.playing && !entry.completed) {
            shouldSkipCache = true;
        } else if (!entry.failed) {
            if (sameVoice) {
                if (entry.completed) {
                    float speedClamped = speed > 2.0f ? 2.0f : speed;
                    if (entry.lastSpeed != speedClamped) {
                        shouldSkipCache = true;
                    }
                }
            } else {
                shouldSkipCache = true;
            }
        } else {
            shouldSkipCache = true;
        }

        // For fresh synthesis the entry is emptied and takes playingId directly instead of going
        // through pendingQueue. The current item is therefore requested at once, even if a
        // prefetch holds the slot.
        if (shouldSkipCache) {
            entry.reset();
            entry.playing = true;
            float speedClamped = speed > 2.0f ? 2.0f : speed;
            entry.lastSpeed = speedClamped;
            playingId = entryId;
            player.asBinder(entryId, item.asBinder, curVoiceId, speed > 2.0f ? 2.0f : speed);
            Executor cacheLogExecutor = r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.e1.getDefaultImpl();
            if (cacheLogExecutor != null) {
                Iterable<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> allLoggers = (Iterable) r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.e1.e1();
                List<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> enabledLoggers = new ArrayList<>();
                for (r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk logger : allLoggers) {
                    if (logger.onTransact()) {
                        enabledLoggers.add(logger);
                    }
                }
                if (!enabledLoggers.isEmpty()) {
                    String logTag = BookshelfNoBooksFragmentspecialinlinedsharedViewModeldefault2.asBinder(this);
                    cacheLogExecutor.execute(new getMinFlingVelocity$write(enabledLoggers,
                            BookshelfSelectBooksContext.DEBUG, logTag, entryId));
                }
            }
        } else {
            // Synthesis is still running. Chunks received so far are queued again for writing, and
            // later ones join pendingChunks through the chunk callback. With no chunks yet, the
            // pending queue is left as it is.
            if (entry.playing) {
                if (!entry.chunks.isEmpty()) {
                    entry.requeueChunks();
                }
                Executor cacheLogExecutor = r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.e1.getDefaultImpl();
                if (cacheLogExecutor != null) {
                    Iterable<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> allLoggers = (Iterable) r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.e1.e1();
                    List<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> enabledLoggers = new ArrayList<>();
                    for (r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk logger : allLoggers) {
                        if (logger.onTransact()) {
                            enabledLoggers.add(logger);
                        }
                    }
                    if (!enabledLoggers.isEmpty()) {
                        String logTag = BookshelfNoBooksFragmentspecialinlinedsharedViewModeldefault2.asBinder(this);
                        cacheLogExecutor.execute(new getMinFlingVelocity$read(enabledLoggers,
                                BookshelfSelectBooksContext.DEBUG, logTag, entryId, entry));
                    }
                }
            } else {
                // The entry is fully cached, so the whole sequence is queued again from its first
                // chunk.
                entry.requeueChunks();
                Executor cacheLogExecutor = r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.e1.getDefaultImpl();
                if (cacheLogExecutor != null) {
                    Iterable<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> allLoggers = (Iterable) r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.e1.e1();
                    List<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> enabledLoggers = new ArrayList<>();
                    for (r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk logger : allLoggers) {
                        if (logger.onTransact()) {
                            enabledLoggers.add(logger);
                        }
                    }
                    if (!enabledLoggers.isEmpty()) {
                        String logTag = BookshelfNoBooksFragmentspecialinlinedsharedViewModeldefault2.asBinder(this);
                        cacheLogExecutor.execute(new getMinFlingVelocity$MediaBrowserCompatItemReceiver(enabledLoggers,
                                BookshelfSelectBooksContext.DEBUG, logTag, entryId, entry));
                    }
                }
            }
        }
        // Playback starts from frame 0 here; only the resume path hands over an entry with a saved
        // startPosition.
        entry.startPosition = 0;
        // getItemDecorationCount gets the item, its sequence number and its entry on the writer
        // thread. prefetch then queues the following items and trims the cache, and controller
        // learns of the start through onTransact(true, 3) and getDefaultImpl().
        executor.submit(new getItemDecorationCount(this, item, seq, entry));
        prefetch(item);
        controller.onTransact(true, 3);
        controller.getDefaultImpl();
    }

    /**
     * Posts the runnable that follows the end of the item's audio, after removing any earlier one,
     * and passes requestSeq and the item to getMaxFlingVelocity. The delay is the frames still to
     * play, in ms at the track rate times the track speed factor, plus 250 ms divided by speed.
     */
    final void scheduleAdvance(ensureTopGlow item, long requestSeq) {
        int currentPlaybackPos;
        Runnable task = scheduledTask;
        if (task != null) {
            handler.removeCallbacks(task);
        }
        scheduledTask = null;
        AudioTrack track = audioTrack;
        if (track != null) {
            currentPlaybackPos = track.getPlaybackHeadPosition();
        } else {
            currentPlaybackPos = 0;
        }
        int remainingSamples = BookshelfAllBooksFragmentDirectionsCompanion.asBinder(position - currentPlaybackPos, 0);
        float currentSpeed = speed;
        float speedClamped = currentSpeed > 2.0f ? 2.0f : currentSpeed;
        float effectiveRate = currentSpeed / speedClamped;
        // At speed 3.0 the factor is 3.0 / 2.0 = 1.5, so 22050 frames at 22050 Hz take 22050 *
        // 1000 / (22050 * 1.5) = 666 ms. Adding 250 / 3 = 83 ms gives a total of 749 ms.
        long samplesMs = (long) ((remainingSamples * 1000.0) / (sampleRate * effectiveRate));
        long delayMs = (long) (250.0f / currentSpeed);
        long totalDelayMs = samplesMs + delayMs;
        Executor logExecutor = r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.e1.getDefaultImpl();
        if (logExecutor != null) {
            Iterable<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> allLoggers = (Iterable) r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.e1.e1();
            List<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> enabledLoggers = new ArrayList<>();
            for (r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk logger : allLoggers) {
                if (logger.onTransact()) {
                    enabledLoggers.add(logger);
                }
            }
            if (!enabledLoggers.isEmpty()) {
                String logTag = BookshelfNoBooksFragmentspecialinlinedsharedViewModeldefault2.asBinder(this);
                logExecutor.execute(new getMinFlingVelocity$MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver(
                        enabledLoggers, BookshelfSelectBooksContext.DEBUG, logTag, totalDelayMs, item,
                        currentPlaybackPos, this, requestSeq));
            }
        }
        scheduled = true;
        getMaxFlingVelocity runnable = new getMaxFlingVelocity(this, requestSeq, item);
        scheduledTask = runnable;
        Handler handler2 = handler;
        accessgetBookshelfViewModel.onTransact(runnable);
        handler2.postDelayed(runnable, totalDelayMs);
    }

    /**
     * Finds the item's index in playlist through the id check, then queues up to three following
     * items for synthesis. It then evicts cached entries outside the keep window. If the item is
     * not found, nothing is queued or evicted.
     */
    private void prefetch(ensureTopGlow item) {
        int currentIndex = -1;
        Iterator<? extends addItemDecoration> it = playlist.iterator();
        int idx = 0;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            addItemDecoration candidate = it.next();
            ensureTopGlow candidateItem = candidate instanceof ensureTopGlow ? (ensureTopGlow) candidate : null;
            if (accessgetBookshelfViewModel.onTransact((Object) (candidateItem != null ? candidateItem.asBinder() : null), (Object) item.asBinder())) {
                currentIndex = idx;
                break;
            }
            idx++;
        }
        if (currentIndex >= 0) {
            for (int lookAhead = 1; lookAhead < 4; lookAhead++) {
                Object upcoming = ReaderThemeColors.getDefaultImpl(playlist, currentIndex + lookAhead);
                ensureTopGlow upcomingItem = upcoming instanceof ensureTopGlow ? (ensureTopGlow) upcoming : null;
                if (upcomingItem != null) {
                    enqueue(upcomingItem);
                }
            }
            // Keep cached audio for two items behind and three ahead of the current one.
            int keepFrom = BookshelfAllBooksFragmentDirectionsCompanion.asBinder(currentIndex - 2, 0);
            Set<String> keepIds = new LinkedHashSet<>();
            int keepTo = BookshelfAllBooksFragmentDirectionsCompanion.e1(currentIndex + 3, ReaderThemeColors.asInterface(playlist));
            // The keep range is walked inclusively from keepFrom to keepTo. Ids of items that are
            // not ensureTopGlow, and null ids, are not kept.
            if (keepFrom <= keepTo) {
                int i = keepFrom;
                while (true) {
                    Object keepItem = ReaderThemeColors.getDefaultImpl(playlist, i);
                    ensureTopGlow keepTtsItem = keepItem instanceof ensureTopGlow ? (ensureTopGlow) keepItem : null;
                    if (keepTtsItem != null) {
                        String keepId = keepTtsItem.asBinder();
                        if (keepId != null) {
                            keepIds.add(keepId);
                        }
                    }
                    if (i == keepTo) {
                        break;
                    }
                    i++;
                }
            }
            Set<String> entryIds = entries.keySet();
            accessgetBookshelfViewModel.e1(entryIds, "");
            // Preview entries, recognised by the "preview_" string, are never evicted here. Every
            // other entry outside the window is removed, including one whose synthesis is still
            // running.
            List<String> evicted = new ArrayList<>();
            for (String entryId : entryIds) {
                if (!keepIds.contains(entryId)) {
                    accessgetBookshelfViewModel.onTransact(entryId);
                    if (!observeViewModelslambda0.getDefaultImpl(entryId, "preview_", false)) {
                        evicted.add(entryId);
                    }
                }
            }
            if (!evicted.isEmpty()) {
                Executor logExecutor = r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.e1.getDefaultImpl();
                if (logExecutor != null) {
                    Iterable<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> allLoggers = (Iterable) r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.e1.e1();
                    List<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> enabledLoggers = new ArrayList<>();
                    for (r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk logger : allLoggers) {
                        if (logger.onTransact()) {
                            enabledLoggers.add(logger);
                        }
                    }
                    if (!enabledLoggers.isEmpty()) {
                        String logTag = BookshelfNoBooksFragmentspecialinlinedsharedViewModeldefault2.asBinder(this);
                        logExecutor.execute(new getMinFlingVelocity$AudioAttributesImplApi26Parcelizer(enabledLoggers,
                                BookshelfSelectBooksContext.DEBUG, logTag, evicted));
                    }
                }
                for (String evictedId : evicted) {
                    entries.remove(evictedId);
                }
            }
        }
    }

    /**
     * Queues one item for background synthesis unless its entry is synthesizing, completed or
     * already holds chunks, or an item with the same id is already waiting. It then calls playNext
     * so synthesis starts if the slot is free.
     */
    private void enqueue(ensureTopGlow item) {
        String itemId = item.asBinder();
        Entry entry = entries.get(itemId);
        if (entry != null && entry.playing) {
            return;
        } else if (entry != null && entry.completed) {
            return;
        } else {
            if (entry != null) {
                List<Chunk> chunks = entry.chunks;
                if (chunks != null && !chunks.isEmpty()) {
                    return;
                }
            }

            Iterable queueIterable = pendingQueue;
            if (!(queueIterable instanceof Collection) || !((Collection) queueIterable).isEmpty()) {
                for (Object queueItem : queueIterable) {
                    if (accessgetBookshelfViewModel.onTransact((Object) ((ensureTopGlow) queueItem).asBinder(), (Object) itemId)) {
                        return;
                    }
                }
            }
            pendingQueue.offer(item);
            playNext();
        }
    }

    /**
     * Drains pendingQueue only while no synthesis is in flight. It synchronizes on this so two
     * callers cannot both see playingId null and start two requests. An item that became cached or
     * started meanwhile is skipped by recursing to the next one; the first that still needs audio
     * takes playingId and goes to player.asBinder at the clamped speed.
     */
    final void playNext() {
        synchronized (this) {
            if (playingId == null) {
                ensureTopGlow next = pendingQueue.poll();
                if (next == null) {
                    return;
                }
                String itemId = next.asBinder();
                Entry entry = entries.get(itemId);
                List<Chunk> chunks;
                if ((entry == null || !entry.playing) && (entry == null || !entry.completed)
                        && (entry == null || (chunks = entry.chunks) == null || chunks.isEmpty())) {
                    String curVoiceIdForPreload = voiceId;
                    // With no voice, the polled item has already left the queue and is not put
                    // back. Nothing more starts until another enqueue or callback calls playNext.
                    if (curVoiceIdForPreload == null) {
                        return;
                    }
                    Executor logExecutor = r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.e1.getDefaultImpl();
                    if (logExecutor != null) {
                        Iterable<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> allLoggers = (Iterable) r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.e1.e1();
                        List<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> enabledLoggers = new ArrayList<>();
                        for (r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk logger : allLoggers) {
                            if (logger.onTransact()) {
                                enabledLoggers.add(logger);
                            }
                        }
                        if (!enabledLoggers.isEmpty()) {
                            String logTag = BookshelfNoBooksFragmentspecialinlinedsharedViewModeldefault2.asBinder(this);
                            logExecutor.execute(new getMinFlingVelocity$PlaybackStateCompatCustomAction(enabledLoggers,
                                    BookshelfSelectBooksContext.DEBUG, logTag, itemId));
                        }
                    }
                    playingId = itemId;
                    Entry entry2 = entryFor(itemId);
                    entry2.reset();
                    entry2.playing = true;
                    float playSpeed = this.speed;
                    float speedClamped = playSpeed > 2.0f ? 2.0f : playSpeed;
                    entry2.lastSpeed = speedClamped;
                    isModelAddedMultipleTimes player = this.player;
                    String engineVoice = next.asBinder;
                    float speedClamped2 = this.speed;
                    player.asBinder(itemId, engineVoice, curVoiceIdForPreload, speedClamped2 > 2.0f ? 2.0f : speedClamped2);
                    return;
                }
                playNext();
            }
        }
    }

    /**
     * Pause. Sets pendingStop, drops any parked play request and pending advance, and stores the
     * track's playback head in the current item's entry as startPosition. Pausing and flushing the
     * track then discards buffered audio, so a later resume replays from the cached chunks through
     * the resume path.
     */
    @Override
    public void asInterface() {
        pendingStop = true;
        pendingItem = null;
        Runnable task = scheduledTask;
        if (task != null) {
            handler.removeCallbacks(task);
        }
        scheduledTask = null;
        AudioTrack track = audioTrack;
        int savedPosition = track != null ? track.getPlaybackHeadPosition() : 0;
        Executor logExecutor = r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.e1.getDefaultImpl();
        if (logExecutor != null) {
            Iterable<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> allLoggers = (Iterable) r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.e1.e1();
            List<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> enabledLoggers = new ArrayList<>();
            for (r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk logger : allLoggers) {
                if (logger.onTransact()) {
                    enabledLoggers.add(logger);
                }
            }
            if (!enabledLoggers.isEmpty()) {
                String logTag = BookshelfNoBooksFragmentspecialinlinedsharedViewModeldefault2.asBinder(this);
                logExecutor.execute(new getMinFlingVelocity$r8lambda54BeH8ZsBru0CXI2CCSP2syNys(enabledLoggers,
                        BookshelfSelectBooksContext.DEBUG, logTag, savedPosition, this));
            }
        }
        ensureTopGlow cur = currentItem;
        if (cur != null) {
            String curId = cur.asBinder();
            if (curId != null) {
                Entry entry = entries.get(curId);
                if (entry != null) {
                    entry.startPosition = savedPosition;
                }
            }
        }
        AudioTrack track2 = audioTrack;
        if (track2 != null) {
            track2.pause();
        }
        AudioTrack pausedTrack = audioTrack;
        if (pausedTrack != null) {
            pausedTrack.flush();
        }
    }

    /**
     * Full teardown: bumps requestId, stops engine synthesis, calls player.getDefaultImpl and
     * shutdownNow on the executor, releases the track and clears all caches. The executor is not
     * recreated, so later submit calls from startPlayback, the resume path or preview are rejected
     * with RejectedExecutionException.
     */
    @Override
    public void getDefaultImpl() {
        active = false;
        pendingStop = false;
        scheduled = false;
        pendingItem = null;
        requestId.incrementAndGet();
        Runnable task = scheduledTask;
        if (task != null) {
            handler.removeCallbacks(task);
        }
        scheduledTask = null;
        isBuildingModels engine = player.onTransact;
        if (engine != null) {
            engine.onTransact();
        }
        player.getDefaultImpl();
        executor.shutdownNow();
        AudioTrack track = audioTrack;
        if (track != null) {
            track.stop();
        }
        AudioTrack audioTrack2 = audioTrack;
        if (audioTrack2 != null) {
            audioTrack2.release();
        }
        audioTrack = null;
        entries.clear();
        pendingQueue.clear();
        playingId = null;
    }

    /**
     * Reports playing only when a play request has marked this active and the engine has reported
     * its voices.
     */
    @Override
    public boolean e1() {
        return active && ready;
    }

    /**
     * Playlist update. If the old list is empty and the new one is not, or both are non-empty and
     * the check on the ids from ReaderThemeColors.read of each list fails, the code stops
     * synthesis, clears the cache, queue and in-flight id, and pauses and flushes the track. In
     * every other case the new list is simply swapped in and cached audio is kept.
     */
    @Override
    public void getDefaultImpl(List<? extends addItemDecoration> list, int i) {
        accessgetBookshelfViewModel.onTransact(list, "");
        if (!playlist.isEmpty() || list.isEmpty()) {
            if (playlist.isEmpty() || list.isEmpty()) {
                playlist = list;
                return;
            }
            Object currentOldItem = ReaderThemeColors.read(playlist);
            String oldBookId = currentOldItem instanceof ensureTopGlow ? ((ensureTopGlow) currentOldItem).asBinder() : null;
            Object currentNewItem = ReaderThemeColors.read(list);
            String newBookId = currentNewItem instanceof ensureTopGlow ? ((ensureTopGlow) currentNewItem).asBinder() : null;
            if (accessgetBookshelfViewModel.onTransact((Object) oldBookId, (Object) newBookId)) {
                playlist = list;
                return;
            }
        }
        Executor logExecutor = r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.e1.getDefaultImpl();
        if (logExecutor != null) {
            Iterable<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> allLoggers = (Iterable) r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.e1.e1();
            List<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> enabledLoggers = new ArrayList<>();
            for (r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk logger : allLoggers) {
                if (logger.onTransact()) {
                    enabledLoggers.add(logger);
                }
            }
            if (!enabledLoggers.isEmpty()) {
                String logTag = BookshelfNoBooksFragmentspecialinlinedsharedViewModeldefault2.asBinder(this);
                logExecutor.execute(new getMinFlingVelocity$PlaybackStateCompat(enabledLoggers,
                        BookshelfSelectBooksContext.DEBUG, logTag));
            }
        }

        isBuildingModels engine = player.onTransact;
        if (engine != null) {
            engine.onTransact();
        }
        entries.clear();
        pendingQueue.clear();
        playingId = null;
        AudioTrack track = audioTrack;
        if (track != null) {
            track.pause();
            track.flush();
        }
        playlist = list;
    }

    /**
     * Speaks text once in the given voice, outside the playlist. Before ready the request is
     * parked, and a newer one replaces it. Otherwise any running preview is cancelled and a new
     * preview number names the entry: the first preview is "preview_1". Synthesis is requested at
     * speed 1.0 straight through player.asBinder without taking the playingId slot, and
     * getNanoTime gets the entry id and number on the writer thread.
     */
    public final void preview(BookVoice voice, String text, BookListUiConfig<Unit> onFinish) {
        accessgetBookshelfViewModel.onTransact(voice, "");
        accessgetBookshelfViewModel.onTransact(text, "");
        if (!ready) {
            Executor logExecutor = r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.e1.getDefaultImpl();
            if (logExecutor != null) {
                Iterable<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> allLoggers = (Iterable) r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.e1.e1();
                List<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> enabledLoggers = new ArrayList<>();
                for (r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk logger : allLoggers) {
                    if (logger.onTransact()) {
                        enabledLoggers.add(logger);
                    }
                }
                if (!enabledLoggers.isEmpty()) {
                    String logTag = BookshelfNoBooksFragmentspecialinlinedsharedViewModeldefault2.asBinder(this);
                    logExecutor.execute(new getMinFlingVelocity$MediaBrowserCompatSearchResultReceiver(enabledLoggers,
                            BookshelfSelectBooksContext.DEBUG, logTag));
                }
            }
            pendingPreview = new PendingPreview(voice, text, onFinish);
            return;
        } else {
            cancelPreview();
            long pid = previewId.incrementAndGet();
            previewing = true;
            previewCallback = onFinish;
            String entryId = "preview_" + pid;
            Entry previewEntry = entryFor(entryId);
            previewEntry.reset();
            isModelAddedMultipleTimes player = this.player;
            // The raw identifier is passed as it stands, without the language-based resolution
            // used for settings changes.
            String voiceIdentifier = voice.getIdentifier();
            player.asBinder(entryId, text, voiceIdentifier, 1.0f);
            executor.submit(new getNanoTime(this, entryId, pid));
        }
    }

    /**
     * Cancels a preview by bumping previewId and clearing its state and callback. The track is
     * shared, so pausing and flushing it here also stops any book audio, including when preview()
     * calls this before each new preview.
     */
    public final void cancelPreview() {
        pendingPreview = null;
        previewing = false;
        previewId.incrementAndGet();
        previewCallback = null;
        AudioTrack track = audioTrack;
        if (track != null) {
            track.pause();
        }
        AudioTrack pausedTrack = audioTrack;
        if (pausedTrack != null) {
            pausedTrack.flush();
        }
    }

    /**
     * The track plays the part of the speed that synthesis did not apply, speed / min(speed, 2.0).
     * At 3.0 the track runs at 1.5; at any speed up to 2.0 it runs at 1.0. Without a track this
     * does nothing, and configure applies it once a track exists.
     */
    private void applySpeed() {
        AudioTrack track = this.audioTrack;
        if (track != null) {
            PlaybackParams playbackParams = new PlaybackParams();
            float currentSpeed = speed;
            float realSpeed = currentSpeed > 2.0f ? 2.0f : currentSpeed;
            track.setPlaybackParams(playbackParams.setSpeed(currentSpeed / realSpeed));
        }
    }

    /**
     * Prepares the track for audio at newSampleRate. An existing track at the same rate is reused
     * and started if it is not playing. Otherwise the old track is stopped and released and a new
     * one is built. Speed is applied in both cases, so a new track does not start at normal rate.
     */
    final void configure(int newSampleRate) {
        AudioTrack currentTrack = audioTrack;
        if (currentTrack != null && sampleRate == newSampleRate) {
            if (currentTrack == null || currentTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                AudioTrack track = audioTrack;
                if (track != null) {
                    track.play();
                }
            }
            applySpeed();
            return;
        }
        if (currentTrack != null) {
            currentTrack.stop();
        }
        AudioTrack oldTrack = audioTrack;
        if (oldTrack != null) {
            oldTrack.release();
        }
        audioTrack = null;
        sampleRate = newSampleRate;
        // Builds a streaming track of mono 16-bit PCM with twice the platform minimum buffer,
        // marked as speech content with media usage.
        int bufferSize = AudioTrack.getMinBufferSize(newSampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioTrack newTrack = new AudioTrack.Builder()
            .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
            .setAudioFormat(new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT).setSampleRate(newSampleRate).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build())
            .setBufferSizeInBytes(bufferSize * 2)
            .setTransferMode(AudioTrack.MODE_STREAM)
            .build();
        newTrack.play();
        audioTrack = newTrack;
        applySpeed();
    }

    /**
     * Holds one copied block of PCM bytes from the chunk callback.
     */
    static final class Chunk {
        final byte[] data;

        public Chunk(byte[] data) {
            accessgetBookshelfViewModel.onTransact(data, "");
            this.data = data;
        }
    }

    /**
     * Per-item cache and state. chunks holds every block received so far, in order, and
     * pendingChunks holds those still to be written. playing means synthesis is running, completed
     * that it finished, failed that it reported an error.
     */
    static final class Entry {
        final List<Chunk> chunks;
        final LinkedBlockingQueue<Chunk> pendingChunks = new LinkedBlockingQueue<>();
        volatile boolean completed;
        volatile boolean playing;
        volatile boolean failed;
        /**
         * Frame position saved by pause; startPlayback sets it back to 0.
         */
        volatile int startPosition;
        /**
         * Grows only in the chunk callback; the completion callback turns it into an audio
         * duration.
         */
        int bytesWritten;
        long startTime;
        volatile int sampleRateHz = 22050;
        /**
         * Clamped synthesis speed the cache was made at. startPlayback compares it only for
         * completed entries, and reset sets it to 0.
         */
        volatile float lastSpeed;

        public Entry() {
            List<Chunk> synchronizedList = Collections.synchronizedList(new ArrayList<Chunk>());
            accessgetBookshelfViewModel.e1(synchronizedList, "");
            chunks = synchronizedList;
        }

        /**
         * Rewinds the cached audio by rebuilding the pending queue from all chunks in order. It
         * holds the chunks lock so it cannot interleave with the chunk callback.
         */
        public final void requeueChunks() {
            synchronized (chunks) {
                pendingChunks.clear();
                for (Chunk chunk : chunks) {
                    pendingChunks.offer(chunk);
                }
            }
        }

        /**
         * Empties the cache and clears every flag ahead of fresh synthesis. sampleRateHz and
         * startTime are left as they are until the next synthesis-start callback sets them.
         */
        public final void reset() {
            chunks.clear();
            pendingChunks.clear();
            playing = false;
            completed = false;
            failed = false;
            lastSpeed = 0.0f;
            startPosition = 0;
            bytesWritten = 0;
        }
    }

    /**
     * Value holder for a preview requested before the engine was ready; the voice-list callback
     * replays it.
     */
    static final class PendingPreview {
        final BookVoice voice;
        final String text;
        final BookListUiConfig<Unit> callback;

        public PendingPreview(BookVoice voice, String text, BookListUiConfig<Unit> callback) {
            accessgetBookshelfViewModel.onTransact(voice, "");
            accessgetBookshelfViewModel.onTransact(text, "");
            this.voice = voice;
            this.text = text;
            this.callback = callback;
        }

        @Override
        public String toString() {
            BookVoice bookVoice = voice;
            String str = text;
            BookListUiConfig<Unit> onFinish = callback;
            return "PendingPreview(voice=" + bookVoice + ", text=" + str + ", callback=" + onFinish + ")";
        }

        @Override
        public int hashCode() {
            // callback may be null and then adds 0; voice and text are hashed directly.
            return (((voice.hashCode() * 31) + text.hashCode()) * 31) + (callback == null ? 0 : callback.hashCode());
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PendingPreview)) {
                return false;
            }
            PendingPreview pendingPreview = (PendingPreview) obj;
            return accessgetBookshelfViewModel.onTransact(voice, pendingPreview.voice)
                && accessgetBookshelfViewModel.onTransact((Object) text, (Object) pendingPreview.text)
                && accessgetBookshelfViewModel.onTransact(callback, pendingPreview.callback);
        }
    }
}
