/*
 * Keeps one shared instance, built by Companion.asInterface, holding a list of addItemDecoration
 * items, an index into it, a current item and a pending item. Calls such as asBinder(item),
 * setActive, read(int), addOnTrimMemoryListener and getActivityResultRegistry change those fields
 * and drive the resetFocusInfo and the focus manager. Each then posts to a main-looper handler a
 * task that rebuilds setVerificationIcon.read from the previous value. The result goes in
 * AudioAttributesImplApi26Parcelizer, which addOnConfigurationChangedListener returns, so readers
 * see a change only after the task runs. Callbacks return through
 * considerReleasingGlowsOnScroll$getDefaultImpl and the inner focus listener asInterface.
 */
package o;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Lazy;
import kotlin.Unit;

public final class considerReleasingGlowsOnScroll extends setVerificationIcon implements removeUpdatedBook, dispatchOnScrolled {
    /**
     * Factory for the shared instance; its asInterface decides whether to reuse the stored one or
     * build another.
     */
    public static final considerReleasingGlowsOnScroll.asBinder Companion = new considerReleasingGlowsOnScroll.asBinder((byte) 0);
    /**
     * The shared instance, or null before the first build; volatile because Companion reads it
     * outside its lock on the fast path.
     */
    private static volatile considerReleasingGlowsOnScroll IconCompatParcelizer = null;
    /**
     * Holds the getBindingAdapter resolved through KoinLookup(this); the constructor calls
     * getValue right away, so resolution happens during construction and an exception there ends
     * it.
     */
    private final Lazy MediaBrowserCompatCustomActionResultReceiver;
    /**
     * Command set built once in the constructor and placed in the initial state.
     */
    private final setAnswerButtonColorHint.getDefaultImpl MediaBrowserCompatItemReceiver;
    /**
     * The item list; onTransact(List) replaces it with a fresh copy, so clearing it in
     * getActivityResultRegistry never touches a caller's list.
     */
    private ArrayList<addItemDecoration> MediaMetadataCompat;
    /**
     * Bytes set through asInterface(scroll, bytes); every rebuild passes them to setArtworkData
     * for the current item's entry, and they may still be null there.
     */
    private byte[] write;
    private final addOnChildAttachStateChangeListener read;
    /**
     * Current item, or null; read(int) and getActivityResultRegistry clear it, and setActive(true)
     * sets it from the pending item or from the list at the index.
     */
    private addItemDecoration AudioAttributesImplBaseParcelizer;
    private final setContentIntent RemoteActionCompatParcelizer;
    /**
     * Latest state; replaced only by the constructor and by the posted rebuild tasks.
     */
    private setVerificationIcon.read AudioAttributesImplApi26Parcelizer;
    /**
     * Pending item set by asBinder(item); setActive(true) takes it as the current item in
     * preference to the index and then clears it.
     */
    private addItemDecoration MediaDescriptionCompat;
    /**
     * Receiver of item changes; package-private because
     * considerReleasingGlowsOnScroll$getDefaultImpl reads it to resolve items; may be null, and
     * every use here checks.
     */
    ensureLeftGlow asBinder;
    /**
     * Source of the current resetFocusInfo, compared by reference in
     * onTransact(setAdapterInternal) to decide on a rebuild; getActivityResultRegistry sets it to
     * null.
     */
    private onItemRangeRemoved RatingCompat;
    /**
     * The resetFocusInfo that receives items and commands; null after getActivityResultRegistry
     * until onTransact(setAdapterInternal) builds one from a non-null source.
     */
    private resetFocusInfo MediaBrowserCompatMediaItem;
    /**
     * Its asBinder field supplies the second text of each rebuilt item entry; when this is null
     * that text is null.
     */
    addOnItemTouchListener bookInfo;
    /**
     * Focus manager; the constructor sets its attributes and gain, and setActive and
     * addOnTrimMemoryListener call its asBinder(boolean, int).
     */
    private final processAdapterUpdatesAndSetAnimationFlags AudioAttributesCompatParcelizer;
    /**
     * Index into the item list; -1 after getActivityResultRegistry, and the setters here store it
     * without a range check, so readers bring it into range first.
     */
    private int AudioAttributesImplApi21Parcelizer;
    /**
     * Main-looper handler for every state rebuild and for tasks posted by asBinder(scroll,
     * config), so all rebuilds run one after another on that thread.
     */
    private final Handler MediaBrowserCompatSearchResultReceiver;
    /**
     * Three fixed entries; each rebuild lists them after the current item's entry, or alone when
     * no item is current.
     */
    private final ArrayList<setVerificationIcon.onTransact> MediaSessionCompatToken;
    /**
     * Context given to the constructor; through Companion it is always the application context.
     */
    final Context context;

    private considerReleasingGlowsOnScroll(Looper looper, Context context, addOnChildAttachStateChangeListener listener) {
        super(looper);
        this.context = context;
        this.read = listener;
        // Each fixed entry's builder gets its own int, 0 to 2, and each entry is checked non-null
        // before ReaderThemeColors.getDefaultImpl turns the array into the list.
        setVerificationIcon.onTransact[] transacts = new setVerificationIcon.onTransact[3];
        int focusGain = 0;
        setVerificationIcon.onTransact.asInterface firstItem = new setVerificationIcon.onTransact.asInterface(0);
        accessgetBookshelfViewModel.checkExpressionNotNull(transacts[0] = new setVerificationIcon.onTransact(firstItem, (byte) 0), "");
        setVerificationIcon.onTransact.asInterface secondItem = new setVerificationIcon.onTransact.asInterface(1);
        accessgetBookshelfViewModel.checkExpressionNotNull(transacts[1] = new setVerificationIcon.onTransact(secondItem, (byte) 0), "");
        setVerificationIcon.onTransact.asInterface thirdItem = new setVerificationIcon.onTransact.asInterface(2);
        accessgetBookshelfViewModel.checkExpressionNotNull(transacts[2] = new setVerificationIcon.onTransact(thirdItem, (byte) 0), "");
        this.MediaSessionCompatToken = ReaderThemeColors.getDefaultImpl(transacts);
        // Both builder fields are set to 1 before onTransact() builds the attributes that the
        // initial state and the focus manager share.
        o.Builder builder = new o.Builder();
        builder.getDefaultImpl = 1;
        builder.read = 1;
        setContentIntent attributes = builder.onTransact();
        accessgetBookshelfViewModel.checkExpressionNotNull(attributes, "");
        this.RemoteActionCompatParcelizer = attributes;
        setAnswerButtonColorHint.getDefaultImpl.onTransact commandsBuilder = new setAnswerButtonColorHint.getDefaultImpl.onTransact()
                .addAll(19, 19, 16, 18, 20, 1, 4, 10, 7, 6, 9, 8, 5, 3, 32, 2);
        setAnswerButtonColorHint.getDefaultImpl commands = new setAnswerButtonColorHint.getDefaultImpl(commandsBuilder.flagsBuilder.asBinder(),
                (byte) 0);
        accessgetBookshelfViewModel.checkExpressionNotNull(commands, "");
        this.MediaBrowserCompatItemReceiver = commands;
        // Initial state: the command set, the attributes, state 1, flag false, the int 1 and the
        // three fixed entries; it is assigned directly, so it is visible as soon as construction
        // ends.
        setVerificationIcon.read.getDefaultImpl stateBuilder = new setVerificationIcon.read.getDefaultImpl();
        stateBuilder.AudioAttributesCompatParcelizer = this.MediaBrowserCompatItemReceiver;
        stateBuilder.asBinder = this.RemoteActionCompatParcelizer;
        stateBuilder.playbackState = 1;
        stateBuilder.ParcelableVolumeInfo = false;
        stateBuilder.MediaSessionCompatResultReceiverWrapper = 1;
        setVerificationIcon.read.getDefaultImpl withPlaylist = stateBuilder.asBinder((List) this.MediaSessionCompatToken);
        setVerificationIcon.read state = new setVerificationIcon.read(withPlaylist, (byte) 0);
        accessgetBookshelfViewModel.checkExpressionNotNull(state, "");
        this.AudioAttributesImplApi26Parcelizer = state;
        // The focus manager gets its own main-looper handler, apart from the rebuild handler, plus
        // the inner listener that reacts to focus codes.
        Handler handler = new Handler(Looper.getMainLooper());
        processAdapterUpdatesAndSetAnimationFlags.getDefaultImpl focusListener = (processAdapterUpdatesAndSetAnimationFlags.getDefaultImpl) new considerReleasingGlowsOnScroll.asInterface();
        this.AudioAttributesCompatParcelizer = new processAdapterUpdatesAndSetAnimationFlags(context, handler, focusListener);
        this.MediaMetadataCompat = new ArrayList<>();
        this.MediaBrowserCompatSearchResultReceiver = new Handler(Looper.getMainLooper());
        // This instance is handed to KoinLookup before construction ends, because its invoke calls
        // getKoin() on it unless it is a removeUpdatedBookByUploadId, and getValue below runs that
        // at once.
        removeUpdatedBook book = (removeUpdatedBook) this;
        accessgetSyncSeriesUseCasep syncCompanion = accessgetSyncSeriesUseCasep.onTransact;
        this.MediaBrowserCompatCustomActionResultReceiver = ReaderInitStateGeneral.getDefaultImpl(accessgetSyncSeriesUseCasep.lazyMode(),
                (BookListUiConfig) new KoinLookup(book));
        absorbGlows.onTransact glowsFactory = absorbGlows.factory;
        // First resetFocusInfo: the callback bridge, no source, the resolved binding and the int
        // 8; RatingCompat stays null, so the first onTransact(setAdapterInternal) with any
        // non-null source replaces it.
        this.MediaBrowserCompatMediaItem = absorbGlows.onTransact.asBinder(context, listener,
                (stopScrollersInternal) new considerReleasingGlowsOnScroll$getDefaultImpl(this), null,
                (getBindingAdapter) this.MediaBrowserCompatCustomActionResultReceiver.getValue(), 8);
        // The gain is derived only when removeTrailingSlash.asInterface returns false for the
        // manager's stored attributes and the new ones; the new attributes are stored before the
        // switch.
        if (!removeTrailingSlash.asInterface(this.AudioAttributesCompatParcelizer.audioAttributes,
                this.RemoteActionCompatParcelizer)) {
            this.AudioAttributesCompatParcelizer.audioAttributes = this.RemoteActionCompatParcelizer;
            processAdapterUpdatesAndSetAnimationFlags.asInterface focusCompanion = processAdapterUpdatesAndSetAnimationFlags.getDefaultImpl;
            // Gain by the attributes' usage value: 0 logs and uses 1; 1 and 14 give 1; 2 and 4
            // give 2; 3 leaves 0; 5 to 10, 12 and 13 give 3; 16 gives 4 when
            // removeTrailingSlash.asBinder is at least 19, else 2; any other value logs and leaves
            // 0.
            switch (this.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer) {
                case 0:
                    startForegroundService.getDefaultImpl("AudioFocusManager",
                            "Specify a proper usage in the audio attributes for audio focus handling. Using AUDIOFOCUS_GAIN by default.");
                    focusGain = 1;
                    break;
                case 1:
                case 14:
                    focusGain = 1;
                    break;
                case 2:
                case 4:
                    focusGain = 2;
                    break;
                case 3:
                    break;
                case 11:
                    // Usage 11 gives 2 only when the attributes' asBinder is 1; otherwise it falls
                    // through into the group below and gives 3.
                    if (this.RemoteActionCompatParcelizer.asBinder == 1) {
                        focusGain = 2;
                        break;
                    }
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 12:
                case 13:
                    focusGain = 3;
                    break;
                case 16:
                    if (removeTrailingSlash.asBinder >= 19) {
                        focusGain = 4;
                        break;
                    }
                    focusGain = 2;
                    break;
                default:
                    startForegroundService.getDefaultImpl("AudioFocusManager",
                            "Unidentified audio usage: "
                            .concat(String.valueOf(this.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer)));
                    break;
            }
            this.AudioAttributesCompatParcelizer.onTransact = focusGain;
            // Only a gain of 0 or 1 lets construction finish; for example, usage 2 gives 2 and
            // throws IllegalArgumentException, so no instance is built.
            if (focusGain != 1 && focusGain != 0) {
                throw new IllegalArgumentException("Automatic handling of audio focus is only available for USAGE_MEDIA and USAGE_GAME.".toString());
            }
        }
    }

    /**
     * Read without locking; null until Companion has built an instance.
     */
    public static final considerReleasingGlowsOnScroll addOnNewIntentListener() {
        return IconCompatParcelizer;
    }

    /**
     * Replaces the reference only; Companion calls addOnPictureInPictureModeChangedListener on the
     * old instance before it calls this.
     */
    public static final void asBinder(considerReleasingGlowsOnScroll scroll) {
        IconCompatParcelizer = scroll;
    }

    public static final addOnChildAttachStateChangeListener asInterface(considerReleasingGlowsOnScroll scroll) {
        return scroll.read;
    }

    public static final addItemDecoration currentItem(considerReleasingGlowsOnScroll scroll) {
        return scroll.AudioAttributesImplBaseParcelizer;
    }

    /**
     * Returns the field itself, not a copy, so the Runnables in this package index into the same
     * live list.
     */
    public static final ArrayList getDefaultImpl(considerReleasingGlowsOnScroll scroll) {
        return scroll.MediaMetadataCompat;
    }

    public static final int onTransact(considerReleasingGlowsOnScroll scroll) {
        return scroll.AudioAttributesImplApi21Parcelizer;
    }

    /**
     * Stores the index exactly as given.
     */
    public static final void onTransact(considerReleasingGlowsOnScroll scroll, int index) {
        scroll.AudioAttributesImplApi21Parcelizer = index;
    }

    @Override
    public final setVerificationIcon.read addOnConfigurationChangedListener() {
        return AudioAttributesImplApi26Parcelizer;
    }

    @Override
    public final getExternalId<?> read(int i) {
        // The current item is dropped first, so rebuilds list only the fixed entries until
        // setActive(true) sets a new one.
        this.AudioAttributesImplBaseParcelizer = null;
        int target;
        // Target from the command: 4 keeps the index, 6 or 7 step back one, 8 or 9 step forward
        // one, any other value goes to 0.
        switch (i) {
            case 4:
                target = this.AudioAttributesImplApi21Parcelizer;
                break;
            case 6:
            case 7:
                target = this.AudioAttributesImplApi21Parcelizer - 1;
                break;
            case 8:
            case 9:
                target = this.AudioAttributesImplApi21Parcelizer + 1;
                break;
            default:
                target = 0;
                break;
        }
        // Example: with five items at index 4, command 8 gives target 5, and coerceAtMost with 4
        // brings it back to 4.
        this.AudioAttributesImplApi21Parcelizer = BookshelfAllBooksFragmentDirectionsCompanion.coerceAtMost(BookshelfAllBooksFragmentDirectionsCompanion.asBinder(target, 0), MediaMetadataCompat.size() - 1);
        MediaBrowserCompatItemReceiver();
        // The same copy.getDefaultImpl value, checked non-null, is returned whatever the command
        // did.
        getExternalId<?> result = copy.getDefaultImpl;
        accessgetBookshelfViewModel.checkExpressionNotNull(result, "");
        return result;
    }

    @Override
    public final getExternalId<?> setActive(boolean active) {
        addItemDecoration decoration = null;
        Boolean playing = null;
        if (active) {
            // With nothing pending and no items there is nothing to select: only a rebuild with
            // state 4 and flag false is posted, and neither focus nor resetFocusInfo is touched.
            if (this.MediaDescriptionCompat == null && this.MediaMetadataCompat.isEmpty()) {
                considerReleasingGlowsOnScroll scroll = this;
                // The posted task reads the fields when it runs, not when posted, so changes made
                // in between show up; with a current item the list is its new entry plus the three
                // fixed ones, four in all, and without one it is the fixed list object itself.
                this.MediaBrowserCompatSearchResultReceiver.post(() -> {
                    AbstractCollection collection = new ArrayList<>();
                    addItemDecoration current = scroll.AudioAttributesImplBaseParcelizer;
                    if (current == null) {
                        collection = scroll.MediaSessionCompatToken;
                    } else {
                        accessgetBookshelfViewModel.onTransact(current);
                        // The entry builder takes the current item's asBinder() value; its
                        // metadata gets write through setArtworkData with 4, the title from
                        // onTransact() and the second text from bookInfo.
                        setVerificationIcon.onTransact.asInterface itemBuilder = new setVerificationIcon.onTransact.asInterface(current.asBinder());
                        NotificationCompatCallStyleApi23Impl.asBinder metadata = new NotificationCompatCallStyleApi23Impl.asBinder()
                                .setArtworkData(scroll.write, 4);
                        addItemDecoration titleSource = scroll.AudioAttributesImplBaseParcelizer;
                        accessgetBookshelfViewModel.onTransact(titleSource);
                        metadata.title = (CharSequence) titleSource.onTransact();
                        addOnItemTouchListener bookInfo = scroll.bookInfo;
                        metadata.asInterface = (CharSequence) (bookInfo != null ? bookInfo.asBinder : null);
                        itemBuilder.IconCompatParcelizer = new NotificationCompatCallStyleApi23Impl(metadata, (byte) 0);
                        collection.add(new setVerificationIcon.onTransact(itemBuilder, (byte) 0));
                        collection.addAll((Collection) scroll.MediaSessionCompatToken);
                    }
                    setVerificationIcon.read previous = scroll.AudioAttributesImplApi26Parcelizer;
                    // Seeded from the previous state, so only the fields set below change.
                    setVerificationIcon.read.getDefaultImpl stateBuilder = new setVerificationIcon.read.getDefaultImpl(previous, (byte) 0);
                    stateBuilder.playbackState = 4;
                    stateBuilder.ParcelableVolumeInfo = false;
                    stateBuilder.MediaSessionCompatResultReceiverWrapper = 1;
                    setVerificationIcon.read.getDefaultImpl withPlaylist = stateBuilder.asBinder((List) collection);
                    withPlaylist.MediaBrowserCompatCustomActionResultReceiver = 0;
                    setVerificationIcon.read state = new setVerificationIcon.read(withPlaylist, (byte) 0);
                    accessgetBookshelfViewModel.checkExpressionNotNull(state, "");
                    scroll.AudioAttributesImplApi26Parcelizer = state;
                    // Called only after the new state is in the field.
                    scroll.addOnUserLeaveHintListener();
                });
                getExternalId<?> result = copy.getDefaultImpl;
                accessgetBookshelfViewModel.checkExpressionNotNull(result, "");
                return result;
            }
            // Focus is requested with true and 3 before the item is chosen.
            AudioAttributesCompatParcelizer.asBinder(true, 3);
            addItemDecoration item = this.MediaDescriptionCompat;
            // When there is no pending item, the playlist is non-empty here because the branch
            // above returned otherwise. The index is first brought inside the playlist, since
            // getActivityResultRegistry leaves -1 and a shorter list may have been set.
            if (item == null) {
                this.AudioAttributesImplApi21Parcelizer = Math.min(BookshelfAllBooksFragmentDirectionsCompanion.asBinder(this.AudioAttributesImplApi21Parcelizer, 0), this.MediaMetadataCompat.size() - 1);
                Object selected = this.MediaMetadataCompat.get(this.AudioAttributesImplApi21Parcelizer);
                item = (addItemDecoration) selected;
                ensureTopGlow glow;
                // Only ensureTopGlow items are reset: a new hasObservers copied from write goes
                // into asInterface, so the two fields never share one object, and the
                // IconCompatParcelizer label goes into asBinder.
                if (item instanceof ensureTopGlow) {
                    glow = (ensureTopGlow) item;
                } else {
                    glow = null;
                }
                if (glow != null) {
                    hasObservers range = glow.write;
                    int start = range.start;
                    int end = range.end;
                    hasObservers copyRange = new hasObservers(start, end);
                    accessgetBookshelfViewModel.onTransact(copyRange, "");
                    glow.asInterface = copyRange;
                    String label = glow.IconCompatParcelizer;
                    accessgetBookshelfViewModel.onTransact((Object) label, "");
                    glow.asBinder = label;
                }
                accessgetBookshelfViewModel.checkExpressionNotNull(selected, "");
            }
            // The pending item wins over the index; clearing it makes the next setActive(true)
            // fall back to the index.
            this.AudioAttributesImplBaseParcelizer = item;
            this.MediaDescriptionCompat = null;
            resetFocusInfo info = this.MediaBrowserCompatMediaItem;
            if (info != null) {
                accessgetBookshelfViewModel.onTransact(item);
                // The resetFocusInfo gets the chosen item before the ensureLeftGlow receiver hears
                // of it.
                info.onTransact(item);
            }
            // With items, the receiver gets the current item after its setScrollState call, the
            // item that ReaderThemeColors.IconCompatParcelizer picks from the list, and the list;
            // with none, it gets the current item, null and the empty list.
            if (!((Collection) this.MediaMetadataCompat).isEmpty()) {
                ensureLeftGlow listener = this.asBinder;
                if (listener != null) {
                    addItemDecoration shown = this.AudioAttributesImplBaseParcelizer;
                    if (shown != null) {
                        // setScrollState is given the item's own asInterface() value.
                        shown.setScrollState(shown.asInterface());
                        decoration = shown;
                    }
                    listener.asBinder(decoration,
                            (addItemDecoration) ReaderThemeColors.IconCompatParcelizer((List) this.MediaMetadataCompat),
                            (List) this.MediaMetadataCompat);
                }
            } else {
                ensureLeftGlow listener = this.asBinder;
                if (listener != null) {
                    listener.asBinder(this.AudioAttributesImplBaseParcelizer, null, (List) this.MediaMetadataCompat);
                }
            }
            considerReleasingGlowsOnScroll scroll = this;
            this.MediaBrowserCompatSearchResultReceiver.post(() -> {
                AbstractCollection collection = new ArrayList<>();
                addItemDecoration current = scroll.AudioAttributesImplBaseParcelizer;
                if (current == null) {
                    collection = scroll.MediaSessionCompatToken;
                } else {
                    accessgetBookshelfViewModel.onTransact(current);
                    setVerificationIcon.onTransact.asInterface itemBuilder = new setVerificationIcon.onTransact.asInterface(current.asBinder());
                    NotificationCompatCallStyleApi23Impl.asBinder metadata = new NotificationCompatCallStyleApi23Impl.asBinder()
                            .setArtworkData(scroll.write, 4);
                    addItemDecoration titleSource = scroll.AudioAttributesImplBaseParcelizer;
                    accessgetBookshelfViewModel.onTransact(titleSource);
                    metadata.title = (CharSequence) titleSource.onTransact();
                    addOnItemTouchListener bookInfo = scroll.bookInfo;
                    metadata.asInterface = (CharSequence) (bookInfo != null ? bookInfo.asBinder : null);
                    itemBuilder.IconCompatParcelizer = new NotificationCompatCallStyleApi23Impl(metadata, (byte) 0);
                    collection.add(new setVerificationIcon.onTransact(itemBuilder, (byte) 0));
                    collection.addAll((Collection) scroll.MediaSessionCompatToken);
                }
                setVerificationIcon.read previous = scroll.AudioAttributesImplApi26Parcelizer;
                setVerificationIcon.read.getDefaultImpl stateBuilder = new setVerificationIcon.read.getDefaultImpl(previous, (byte) 0);
                // Rebuild after starting: state 3 with flag true.
                stateBuilder.playbackState = 3;
                stateBuilder.ParcelableVolumeInfo = true;
                stateBuilder.MediaSessionCompatResultReceiverWrapper = 1;
                setVerificationIcon.read.getDefaultImpl withPlaylist = stateBuilder.asBinder((List) collection);
                withPlaylist.MediaBrowserCompatCustomActionResultReceiver = 0;
                setVerificationIcon.read state = new setVerificationIcon.read(withPlaylist, (byte) 0);
                accessgetBookshelfViewModel.checkExpressionNotNull(state, "");
                scroll.AudioAttributesImplApi26Parcelizer = state;
                scroll.addOnUserLeaveHintListener();
            });
        } else {
            resetFocusInfo info = this.MediaBrowserCompatMediaItem;
            if (info != null) {
                // No resetFocusInfo, or a null result from isActive, counts as not active; then
                // neither asInterface() nor the receiver's RemoteActionCompatParcelizer() is
                // called.
                playing = info.isActive();
            }
            if (playing != null && playing) {
                resetFocusInfo activeInfo = this.MediaBrowserCompatMediaItem;
                if (activeInfo != null) {
                    activeInfo.asInterface();
                }
                ensureLeftGlow listener = this.asBinder;
                if (listener != null) {
                    listener.RemoteActionCompatParcelizer();
                }
            }
            int focusState = this.AudioAttributesCompatParcelizer.asBinder;
            // When the manager's asBinder is 2 or 3 the focus call is skipped; any other value,
            // such as 1, leads to asBinder(false, 1).
            if (focusState != 2 && focusState != 3) {
                AudioAttributesCompatParcelizer.asBinder(false, 1);
            }
            considerReleasingGlowsOnScroll scroll = this;
            this.MediaBrowserCompatSearchResultReceiver.post(() -> {
                AbstractCollection collection = new ArrayList<>();
                addItemDecoration current = scroll.AudioAttributesImplBaseParcelizer;
                if (current == null) {
                    collection = scroll.MediaSessionCompatToken;
                } else {
                    accessgetBookshelfViewModel.onTransact(current);
                    setVerificationIcon.onTransact.asInterface itemBuilder = new setVerificationIcon.onTransact.asInterface(current.asBinder());
                    NotificationCompatCallStyleApi23Impl.asBinder metadata = new NotificationCompatCallStyleApi23Impl.asBinder()
                            .setArtworkData(scroll.write, 4);
                    addItemDecoration titleSource = scroll.AudioAttributesImplBaseParcelizer;
                    accessgetBookshelfViewModel.onTransact(titleSource);
                    metadata.title = (CharSequence) titleSource.onTransact();
                    addOnItemTouchListener bookInfo = scroll.bookInfo;
                    metadata.asInterface = (CharSequence) (bookInfo != null ? bookInfo.asBinder : null);
                    itemBuilder.IconCompatParcelizer = new NotificationCompatCallStyleApi23Impl(metadata, (byte) 0);
                    collection.add(new setVerificationIcon.onTransact(itemBuilder, (byte) 0));
                    collection.addAll((Collection) scroll.MediaSessionCompatToken);
                }
                setVerificationIcon.read previous = scroll.AudioAttributesImplApi26Parcelizer;
                setVerificationIcon.read.getDefaultImpl stateBuilder = new setVerificationIcon.read.getDefaultImpl(previous, (byte) 0);
                // Rebuild after stopping: state 3 with flag false, the same pair that
                // asBinder(item) posts.
                stateBuilder.playbackState = 3;
                stateBuilder.ParcelableVolumeInfo = false;
                stateBuilder.MediaSessionCompatResultReceiverWrapper = 1;
                setVerificationIcon.read.getDefaultImpl withPlaylist = stateBuilder.asBinder((List) collection);
                withPlaylist.MediaBrowserCompatCustomActionResultReceiver = 0;
                setVerificationIcon.read state = new setVerificationIcon.read(withPlaylist, (byte) 0);
                accessgetBookshelfViewModel.checkExpressionNotNull(state, "");
                scroll.AudioAttributesImplApi26Parcelizer = state;
                scroll.addOnUserLeaveHintListener();
            });
        }
        getExternalId<?> result = copy.getDefaultImpl;
        accessgetBookshelfViewModel.checkExpressionNotNull(result, "");
        return result;
    }

    @Override
    public final getExternalId<?> addOnTrimMemoryListener() {
        // Unlike setActive(false), this calls asInterface() without checking isActive, always
        // makes the focus call, and posts state 4 with flag true.
        resetFocusInfo info = this.MediaBrowserCompatMediaItem;
        if (info != null) {
            info.asInterface();
        }
        AudioAttributesCompatParcelizer.asBinder(false, 1);
        considerReleasingGlowsOnScroll scroll = this;
        this.MediaBrowserCompatSearchResultReceiver.post(() -> {
            AbstractCollection collection = new ArrayList<>();
            addItemDecoration current = scroll.AudioAttributesImplBaseParcelizer;
            if (current == null) {
                collection = scroll.MediaSessionCompatToken;
            } else {
                accessgetBookshelfViewModel.onTransact(current);
                setVerificationIcon.onTransact.asInterface itemBuilder = new setVerificationIcon.onTransact.asInterface(current.asBinder());
                NotificationCompatCallStyleApi23Impl.asBinder metadata = new NotificationCompatCallStyleApi23Impl.asBinder()
                        .setArtworkData(scroll.write, 4);
                addItemDecoration titleSource = scroll.AudioAttributesImplBaseParcelizer;
                accessgetBookshelfViewModel.onTransact(titleSource);
                metadata.title = (CharSequence) titleSource.onTransact();
                addOnItemTouchListener bookInfo = scroll.bookInfo;
                metadata.asInterface = (CharSequence) (bookInfo != null ? bookInfo.asBinder : null);
                itemBuilder.IconCompatParcelizer = new NotificationCompatCallStyleApi23Impl(metadata, (byte) 0);
                collection.add(new setVerificationIcon.onTransact(itemBuilder, (byte) 0));
                collection.addAll((Collection) scroll.MediaSessionCompatToken);
            }
            setVerificationIcon.read previous = scroll.AudioAttributesImplApi26Parcelizer;
            setVerificationIcon.read.getDefaultImpl stateBuilder = new setVerificationIcon.read.getDefaultImpl(previous, (byte) 0);
            stateBuilder.playbackState = 4;
            stateBuilder.ParcelableVolumeInfo = true;
            stateBuilder.MediaSessionCompatResultReceiverWrapper = 1;
            setVerificationIcon.read.getDefaultImpl withPlaylist = stateBuilder.asBinder((List) collection);
            withPlaylist.MediaBrowserCompatCustomActionResultReceiver = 0;
            setVerificationIcon.read state = new setVerificationIcon.read(withPlaylist, (byte) 0);
            accessgetBookshelfViewModel.checkExpressionNotNull(state, "");
            scroll.AudioAttributesImplApi26Parcelizer = state;
            scroll.addOnUserLeaveHintListener();
        });
        getExternalId<?> result = copy.getDefaultImpl;
        accessgetBookshelfViewModel.checkExpressionNotNull(result, "");
        return result;
    }

    @Override
    public final getExternalId<?> getActivityResultRegistry() {
        // Items, list and index are reset before the resetFocusInfo gets getDefaultImpl(), so the
        // posted rebuild finds no current item and lists only the fixed entries, with state 1 and
        // flag true.
        this.MediaDescriptionCompat = null;
        this.AudioAttributesImplBaseParcelizer = null;
        this.MediaMetadataCompat.clear();
        this.AudioAttributesImplApi21Parcelizer = -1;
        resetFocusInfo info = this.MediaBrowserCompatMediaItem;
        if (info != null) {
            info.getDefaultImpl();
        }
        // Dropping both the resetFocusInfo and its source means items reach none until
        // onTransact(setAdapterInternal) builds one from a non-null source.
        this.MediaBrowserCompatMediaItem = null;
        this.RatingCompat = null;
        considerReleasingGlowsOnScroll scroll = this;
        this.MediaBrowserCompatSearchResultReceiver.post(() -> {
            AbstractCollection collection = new ArrayList<>();
            addItemDecoration current = scroll.AudioAttributesImplBaseParcelizer;
            if (current == null) {
                collection = scroll.MediaSessionCompatToken;
            } else {
                accessgetBookshelfViewModel.onTransact(current);
                setVerificationIcon.onTransact.asInterface itemBuilder = new setVerificationIcon.onTransact.asInterface(current.asBinder());
                NotificationCompatCallStyleApi23Impl.asBinder metadata = new NotificationCompatCallStyleApi23Impl.asBinder()
                        .setArtworkData(scroll.write, 4);
                addItemDecoration titleSource = scroll.AudioAttributesImplBaseParcelizer;
                accessgetBookshelfViewModel.onTransact(titleSource);
                metadata.title = (CharSequence) titleSource.onTransact();
                addOnItemTouchListener bookInfo = scroll.bookInfo;
                metadata.asInterface = (CharSequence) (bookInfo != null ? bookInfo.asBinder : null);
                itemBuilder.IconCompatParcelizer = new NotificationCompatCallStyleApi23Impl(metadata, (byte) 0);
                collection.add(new setVerificationIcon.onTransact(itemBuilder, (byte) 0));
                collection.addAll((Collection) scroll.MediaSessionCompatToken);
            }
            setVerificationIcon.read previous = scroll.AudioAttributesImplApi26Parcelizer;
            setVerificationIcon.read.getDefaultImpl stateBuilder = new setVerificationIcon.read.getDefaultImpl(previous, (byte) 0);
            stateBuilder.playbackState = 1;
            stateBuilder.ParcelableVolumeInfo = true;
            stateBuilder.MediaSessionCompatResultReceiverWrapper = 1;
            setVerificationIcon.read.getDefaultImpl withPlaylist = stateBuilder.asBinder((List) collection);
            withPlaylist.MediaBrowserCompatCustomActionResultReceiver = 0;
            setVerificationIcon.read state = new setVerificationIcon.read(withPlaylist, (byte) 0);
            accessgetBookshelfViewModel.checkExpressionNotNull(state, "");
            scroll.AudioAttributesImplApi26Parcelizer = state;
            scroll.addOnUserLeaveHintListener();
        });
        getExternalId<?> result = copy.getDefaultImpl;
        accessgetBookshelfViewModel.checkExpressionNotNull(result, "");
        return result;
    }

    @Override
    public final void onTransact(List<? extends addItemDecoration> list) {
        // The list is copied, so later caller changes do not reach it; the index is left as it was
        // and may not fit the new list, and the resetFocusInfo gets it after asBinder(..., 0).
        accessgetBookshelfViewModel.onTransact((Object) list, "");
        this.MediaMetadataCompat = new ArrayList<>(list);
        resetFocusInfo info = this.MediaBrowserCompatMediaItem;
        if (info != null) {
            info.getDefaultImpl(list, BookshelfAllBooksFragmentDirectionsCompanion.asBinder(this.AudioAttributesImplApi21Parcelizer, 0));
        }
    }

    @Override
    public final void asBinder(addItemDecoration decoration) {
        accessgetBookshelfViewModel.onTransact((Object) decoration, "");
        this.MediaDescriptionCompat = decoration;
        // Index of the first equal item, with 0 for an item not in the list; with [a, b, c], b
        // gives 1 and an unknown d gives 0.
        if ((this.AudioAttributesImplApi21Parcelizer = this.MediaMetadataCompat.indexOf(decoration)) == -1) {
            this.AudioAttributesImplApi21Parcelizer = 0;
        }
        resetFocusInfo info = this.MediaBrowserCompatMediaItem;
        if (info != null) {
            // The resetFocusInfo gets the list and new index first, then asBinder().
            info.getDefaultImpl((List) this.MediaMetadataCompat, this.AudioAttributesImplApi21Parcelizer);
        }
        resetFocusInfo currentInfo = this.MediaBrowserCompatMediaItem;
        if (currentInfo != null) {
            currentInfo.asBinder();
        }
        // The rebuild uses the current item, which this method leaves as it was; the pending item
        // becomes current only in setActive(true).
        considerReleasingGlowsOnScroll scroll = this;
        this.MediaBrowserCompatSearchResultReceiver.post(() -> {
            AbstractCollection collection = new ArrayList<>();
            addItemDecoration current = scroll.AudioAttributesImplBaseParcelizer;
            if (current == null) {
                collection = scroll.MediaSessionCompatToken;
            } else {
                accessgetBookshelfViewModel.onTransact(current);
                setVerificationIcon.onTransact.asInterface itemBuilder = new setVerificationIcon.onTransact.asInterface(current.asBinder());
                NotificationCompatCallStyleApi23Impl.asBinder metadata = new NotificationCompatCallStyleApi23Impl.asBinder()
                        .setArtworkData(scroll.write, 4);
                addItemDecoration titleSource = scroll.AudioAttributesImplBaseParcelizer;
                accessgetBookshelfViewModel.onTransact(titleSource);
                metadata.title = (CharSequence) titleSource.onTransact();
                addOnItemTouchListener bookInfo = scroll.bookInfo;
                metadata.asInterface = (CharSequence) (bookInfo != null ? bookInfo.asBinder : null);
                itemBuilder.IconCompatParcelizer = new NotificationCompatCallStyleApi23Impl(metadata, (byte) 0);
                collection.add(new setVerificationIcon.onTransact(itemBuilder, (byte) 0));
                collection.addAll((Collection) scroll.MediaSessionCompatToken);
            }
            setVerificationIcon.read previous = scroll.AudioAttributesImplApi26Parcelizer;
            setVerificationIcon.read.getDefaultImpl stateBuilder = new setVerificationIcon.read.getDefaultImpl(previous, (byte) 0);
            stateBuilder.playbackState = 3;
            stateBuilder.ParcelableVolumeInfo = false;
            stateBuilder.MediaSessionCompatResultReceiverWrapper = 1;
            setVerificationIcon.read.getDefaultImpl withPlaylist = stateBuilder.asBinder((List) collection);
            withPlaylist.MediaBrowserCompatCustomActionResultReceiver = 0;
            setVerificationIcon.read state = new setVerificationIcon.read(withPlaylist, (byte) 0);
            accessgetBookshelfViewModel.checkExpressionNotNull(state, "");
            scroll.AudioAttributesImplApi26Parcelizer = state;
            scroll.addOnUserLeaveHintListener();
        });
    }

    @Override
    public final void onTransact(setAdapterInternal setadapterinternal) {
        accessgetBookshelfViewModel.onTransact((Object) setadapterinternal, "");
        // A source comes only from an isLayoutSuppressed whose BookVoice is non-null; any other
        // input leaves it null and skips the rebuild.
        boolean isSuppressed = setadapterinternal instanceof isLayoutSuppressed;
        onItemRangeRemoved onitemrangeremoved = null;
        isLayoutSuppressed suppressed;
        if (isSuppressed) {
            suppressed = (isLayoutSuppressed) setadapterinternal;
        } else {
            suppressed = null;
        }
        if (suppressed != null) {
            com.valnotra.common.model.BookVoice voice = suppressed.onTransact;
            if (voice != null) {
                onitemrangeremoved = voice.getSource();
            }
        }
        // Reference comparison, so a distinct but equal source object still triggers a rebuild;
        // the old resetFocusInfo gets asInterface() and then getDefaultImpl() before the new one,
        // built with the source, no binding and the int 16, takes its place.
        if (onitemrangeremoved != null && onitemrangeremoved != this.RatingCompat) {
            resetFocusInfo resetfocusinfo = this.MediaBrowserCompatMediaItem;
            if (resetfocusinfo != null) {
                resetfocusinfo.asInterface();
            }
            resetFocusInfo resetfocusinfo2 = this.MediaBrowserCompatMediaItem;
            if (resetfocusinfo2 != null) {
                resetfocusinfo2.getDefaultImpl();
            }
            this.RatingCompat = onitemrangeremoved;
            absorbGlows.onTransact glowsFactory = absorbGlows.factory;
            this.MediaBrowserCompatMediaItem = absorbGlows.onTransact.asBinder(this.context, this.read,
                    (stopScrollersInternal) new considerReleasingGlowsOnScroll$getDefaultImpl(this), onitemrangeremoved, null, 16);
            // The new resetFocusInfo gets the list only when it is non-empty, with the index after
            // asBinder(..., 0).
            if (!((Collection) this.MediaMetadataCompat).isEmpty()) {
                resetFocusInfo resetfocusinfo3 = this.MediaBrowserCompatMediaItem;
                if (resetfocusinfo3 != null) {
                    resetfocusinfo3.getDefaultImpl((List) this.MediaMetadataCompat, BookshelfAllBooksFragmentDirectionsCompanion.asBinder(this.AudioAttributesImplApi21Parcelizer, 0));
                }
            }
        }
        // Whether or not a rebuild happened, the resetFocusInfo present now gets the input and the
        // constructor's attributes.
        resetFocusInfo resetfocusinfo4 = this.MediaBrowserCompatMediaItem;
        if (resetfocusinfo4 != null) {
            resetfocusinfo4.onTransact(setadapterinternal, this.RemoteActionCompatParcelizer);
        }
    }

    @Override
    public final void getFullyDrawnReporter() {
        // Same call Companion makes on a stored instance before replacing it.
        addOnPictureInPictureModeChangedListener();
    }

    public static Unit asInterface(considerReleasingGlowsOnScroll scroll, byte[] artwork) {
        // Only stores the bytes; nothing is posted, so they reach the state at the next rebuild.
        scroll.write = artwork;
        return null;
    }

    public static final void asBinder(considerReleasingGlowsOnScroll scroll, BookListUiConfig config) {
        // invoke() runs on the main thread, queued behind any rebuilds already posted to the same
        // handler.
        scroll.MediaBrowserCompatSearchResultReceiver.post(() -> config.invoke());
    }

    // Rebuilds the player state with the current playlist on the main thread.
    public static final void onTransact(considerReleasingGlowsOnScroll scroll, boolean playWhenReady, int playbackState) {
        // Unlike the other rebuilds, which use fixed values, this one takes the flag and the state
        // from its arguments.
        scroll.MediaBrowserCompatSearchResultReceiver.post(() -> {
            AbstractCollection collection = new ArrayList<>();
            addItemDecoration current = scroll.AudioAttributesImplBaseParcelizer;
            if (current == null) {
                collection = scroll.MediaSessionCompatToken;
            } else {
                accessgetBookshelfViewModel.onTransact(current);
                setVerificationIcon.onTransact.asInterface itemBuilder = new setVerificationIcon.onTransact.asInterface(current.asBinder());
                NotificationCompatCallStyleApi23Impl.asBinder metadata = new NotificationCompatCallStyleApi23Impl.asBinder()
                        .setArtworkData(scroll.write, 4);
                addItemDecoration titleSource = scroll.AudioAttributesImplBaseParcelizer;
                accessgetBookshelfViewModel.onTransact(titleSource);
                metadata.title = (CharSequence) titleSource.onTransact();
                addOnItemTouchListener bookInfo = scroll.bookInfo;
                metadata.asInterface = (CharSequence) (bookInfo != null ? bookInfo.asBinder : null);
                itemBuilder.IconCompatParcelizer = new NotificationCompatCallStyleApi23Impl(metadata, (byte) 0);
                collection.add(new setVerificationIcon.onTransact(itemBuilder, (byte) 0));
                collection.addAll((Collection) scroll.MediaSessionCompatToken);
            }
            setVerificationIcon.read previous = scroll.AudioAttributesImplApi26Parcelizer;
            setVerificationIcon.read.getDefaultImpl stateBuilder = new setVerificationIcon.read.getDefaultImpl(previous, (byte) 0);
            stateBuilder.playbackState = playbackState;
            stateBuilder.ParcelableVolumeInfo = playWhenReady;
            stateBuilder.MediaSessionCompatResultReceiverWrapper = 1;
            setVerificationIcon.read.getDefaultImpl withPlaylist = stateBuilder.asBinder((List) collection);
            withPlaylist.MediaBrowserCompatCustomActionResultReceiver = 0;
            setVerificationIcon.read state = new setVerificationIcon.read(withPlaylist, (byte) 0);
            accessgetBookshelfViewModel.checkExpressionNotNull(state, "");
            scroll.AudioAttributesImplApi26Parcelizer = state;
            scroll.addOnUserLeaveHintListener();
        });
    }

    @Override
    public final getUpdatedBooks getKoin() {
        accessgetSyncSeriesUseCasep syncCompanion = accessgetSyncSeriesUseCasep.onTransact;
        // Not cached; each call goes through accessgetSyncSeriesUseCasep.asBinder().
        return accessgetSyncSeriesUseCasep.asBinder().getDefaultImpl();
    }

    @Override
    public final getExternalId<?> addContentView() {
        // No state changes; the value is the same one the other commands return.
        getExternalId<?> result = copy.getDefaultImpl;
        accessgetBookshelfViewModel.checkExpressionNotNull(result, "");
        return result;
    }

    public considerReleasingGlowsOnScroll(Looper looper, Context context2, addOnChildAttachStateChangeListener addonchildattachstatechangelistener, byte b2) {
        // The byte is ignored; it only gives Companion a public constructor to call.
        this(looper, context2, addonchildattachstatechangelistener);
    }

    /**
     * Maps focus codes onto the owner: 1 means play, 0 and -1 mean pause, anything else neither.
     */
    final class asInterface implements processAdapterUpdatesAndSetAnimationFlags.getDefaultImpl {
        private considerReleasingGlowsOnScroll onTransact = considerReleasingGlowsOnScroll.this;

        public asInterface() {
        }

        @Override
        public final void onFocusChange(int i) {
            // Example: code 1 calls AudioAttributesImplBaseParcelizer and stops if it returns
            // true, else MediaBrowserCompatItemReceiver runs; -1 calls
            // AudioAttributesImplApi26Parcelizer; 2 calls MediaBrowserCompatItemReceiver.
            boolean pause = false;
            boolean play;
            if (i == 1) {
                play = true;
            } else {
                play = false;
            }
            if (i == 0 || i == -1) {
                pause = true;
            }
            considerReleasingGlowsOnScroll player = this.onTransact;
            BookshelfSelectBooksContext level = BookshelfSelectBooksContext.DEBUG;
            PlayerEventListener.asInterface listenerCompanion = PlayerEventListener.Companion;
            // A null executor skips the notification only; focus is still handled below.
            Executor executor = PlayerEventListener.asInterface.getDefaultImpl();
            // Enabled listeners are notified on their executor before the focus command is applied.
            if (executor != null) {
                PlayerEventListener.asInterface sameCompanion = PlayerEventListener.Companion;
                Iterable<PlayerEventListener> iterable = (Iterable) PlayerEventListener.asInterface.getListeners();
                Collection collection = (Collection) new ArrayList<>();
                // Only listeners whose onTransact() returns true are kept; with none, no Runnable
                // is built.
                for (Object candidate : iterable) {
                    if (((PlayerEventListener) candidate).onTransact()) {
                        collection.add(candidate);
                    }
                }
                List enabled = (List) collection;
                if (!((Collection) enabled).isEmpty()) {
                    String tag = BookshelfNoBooksFragmentspecialinlinedsharedViewModeldefault2.asBinder(this);
                    executor.execute((Runnable) new considerReleasingGlowsOnScroll$asInterface$getDefaultImpl(enabled,
                            level, tag, i, play, pause, player));
                }
            }
            if (play && this.onTransact.AudioAttributesImplBaseParcelizer()) {
                return;
            }
            if (pause) {
                this.onTransact.AudioAttributesImplApi26Parcelizer();
                return;
            }
            this.onTransact.MediaBrowserCompatItemReceiver();
        }
    }

    public static final class asBinder {
        private asBinder() {
        }

        public asBinder(byte b2) {
            this();
        }

        /**
         * The three arguments are checked non-null; the fast path, taken without the lock, returns
         * the stored instance when its listener is the very same object.
         */
        public final considerReleasingGlowsOnScroll asInterface(Looper looper, Context context, addOnChildAttachStateChangeListener addonchildattachstatechangelistener) {
            accessgetBookshelfViewModel.onTransact((Object) looper, "");
            accessgetBookshelfViewModel.onTransact((Object) context, "");
            accessgetBookshelfViewModel.onTransact((Object) addonchildattachstatechangelistener, "");
            if (considerReleasingGlowsOnScroll.addOnNewIntentListener() != null) {
                considerReleasingGlowsOnScroll addonnewintentlistener = considerReleasingGlowsOnScroll.addOnNewIntentListener();
                if ((addonnewintentlistener != null ? considerReleasingGlowsOnScroll.asInterface(addonnewintentlistener) : null) == addonchildattachstatechangelistener) {
                    considerReleasingGlowsOnScroll addonnewintentlistener2 = considerReleasingGlowsOnScroll.addOnNewIntentListener();
                    accessgetBookshelfViewModel.onTransact((Object) addonnewintentlistener2);
                    return addonnewintentlistener2;
                }
            }
            // No second check is made inside the lock: each caller that gets here calls
            // addOnPictureInPictureModeChangedListener on any stored instance, builds a new one on
            // the application context and stores it.
            synchronized (this) {
                setVerificationIcon addoncontextavailablelistener = considerReleasingGlowsOnScroll.addOnNewIntentListener();
                if (addoncontextavailablelistener != null) {
                    addoncontextavailablelistener.addOnPictureInPictureModeChangedListener();
                }
                Context applicationContext = context.getApplicationContext();
                accessgetBookshelfViewModel.checkExpressionNotNull(applicationContext, "");
                considerReleasingGlowsOnScroll considerreleasingglowsonscroll = new considerReleasingGlowsOnScroll(looper, applicationContext, addonchildattachstatechangelistener, (byte) 0);
                considerReleasingGlowsOnScroll.asBinder companion = considerReleasingGlowsOnScroll.Companion;
                considerReleasingGlowsOnScroll.asBinder(considerreleasingglowsonscroll);
                Unit unit = Unit.INSTANCE;
            }
            // The field is read again after the lock, so the result is whatever instance was
            // stored last.
            considerReleasingGlowsOnScroll addonnewintentlistener3 = considerReleasingGlowsOnScroll.addOnNewIntentListener();
            accessgetBookshelfViewModel.onTransact((Object) addonnewintentlistener3);
            return addonnewintentlistener3;
        }
    }
}
