/*
 * Holds a fixed set of long values read from initTitle.asBinder during class initialization and
 * serves each one through its own static getter. The static block runs once, calls the source
 * methods in a set order and stores their results in private final fields; after that, no getter
 * calls initTitle.asBinder again. Getter names mostly differ from the field they return, so trace
 * a getter to its field before assuming which source call feeds it. Each of the 36 fields is
 * returned by exactly one getter.
 */
package o;

public final class drawableStateChanged {
    /**
     * The single instance, built in the static block; the private constructor stops other classes
     * from creating more, and every method is static, so the instance carries no state.
     */
    public static final drawableStateChanged asInterface;
    private static final long AudioAttributesCompatParcelizer;
    private static final long AudioAttributesImplApi21Parcelizer;
    private static final long AudioAttributesImplApi26Parcelizer;
    private static final long AudioAttributesImplBaseParcelizer;
    private static final long ComponentActivity;
    private static final long IconCompatParcelizer;
    private static final long MediaBrowserCompatCustomActionResultReceiver;
    private static final long MediaBrowserCompatItemReceiver;
    private static final long MediaBrowserCompatMediaItem;
    private static final long MediaBrowserCompatSearchResultReceiver;
    private static final long MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver;
    private static final long MediaDescriptionCompat;
    private static final long MediaMetadataCompat;
    private static final long MediaSessionCompatQueueItem;
    private static final long MediaSessionCompatResultReceiverWrapper;
    private static final long MediaSessionCompatToken;
    private static final long ParcelableVolumeInfo;
    private static final long PlaybackStateCompat;
    private static final long PlaybackStateCompatCustomAction;
    private static final long RatingCompat;
    private static final long RemoteActionCompatParcelizer;
    private static final long asBinder;
    private static final long getDefaultImpl;
    private static final long onTransact;
    private static final long sessionKey25;
    private static final long sessionKey32;
    private static final long sessionKey33;
    private static final long sessionKey31;
    private static final long sessionKey34;
    private static final long read;
    private static final long sessionKey26;
    private static final long sessionKey3;
    private static final long sessionKey30;
    private static final long sessionKey35;
    private static final long sessionKey36;
    private static final long write;

    static {
        final drawableStateChanged drawablestatechanged = new drawableStateChanged();
        asInterface = drawablestatechanged;
        initTitle.asBinder.RatingCompat();
        initTitle.asBinder.read();
        // From here on each value is read once; if a value changes at its source after class load,
        // the getters do not reflect it.
        getDefaultImpl = initTitle.asBinder.asInterface();
        onTransact = initTitle.asBinder.MediaBrowserCompatItemReceiver();
        sessionKey3 = initTitle.asBinder.baseKey5();
        asBinder = initTitle.asBinder.MediaBrowserCompatMediaItem();
        initTitle.asBinder.MediaBrowserCompatMediaItem();
        initTitle.asBinder.getDefaultImpl();
        AudioAttributesCompatParcelizer = initTitle.asBinder.IconCompatParcelizer();
        initTitle.asBinder.baseKey10();
        IconCompatParcelizer = initTitle.asBinder.baseKey11();
        read = initTitle.asBinder.PlaybackStateCompat();
        write = initTitle.asBinder.baseKey13();
        initTitle.asBinder.baseKey14();
        RemoteActionCompatParcelizer = initTitle.asBinder._init_lambda1();
        MediaBrowserCompatItemReceiver = initTitle.asBinder.baseKey16();
        MediaBrowserCompatCustomActionResultReceiver = initTitle.asBinder.baseKey17();
        initTitle.asBinder.MediaBrowserCompatMediaItem();
        AudioAttributesImplApi26Parcelizer = initTitle.asBinder.baseKey19();
        AudioAttributesImplApi21Parcelizer = initTitle.asBinder.accessensureViewModelStore();
        AudioAttributesImplBaseParcelizer = initTitle.asBinder.defaultViewModelProviderFactory_delegatelambda0();
        MediaBrowserCompatSearchResultReceiver = initTitle.asBinder._init_lambda4();
        RatingCompat = initTitle.asBinder.addObserverForBackInvokerlambda0();
        initTitle.asBinder.baseKey24();
        MediaMetadataCompat = initTitle.asBinder.MediaSessionCompatResultReceiverWrapper();
        initTitle.asBinder.baseKey26();
        // Two fields can share a source method: MediaBrowserCompatMediaItem and write both call
        // baseKey13, and MediaDescriptionCompat and IconCompatParcelizer both call baseKey11. Each
        // call is separate, so a pair holds equal values only if the source returns the same
        // result each time.
        MediaBrowserCompatMediaItem = initTitle.asBinder.baseKey13();
        MediaDescriptionCompat = initTitle.asBinder.baseKey11();
        MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver = initTitle.asBinder.baseKey26();
        MediaSessionCompatResultReceiverWrapper = initTitle.asBinder.RemoteActionCompatParcelizer();
        initTitle.asBinder._init_lambda3();
        // Likewise, MediaSessionCompatToken repeats the baseKey17 call behind
        // MediaBrowserCompatCustomActionResultReceiver, and ParcelableVolumeInfo repeats the
        // _init_lambda1 call behind RemoteActionCompatParcelizer.
        MediaSessionCompatToken = initTitle.asBinder.baseKey17();
        ParcelableVolumeInfo = initTitle.asBinder._init_lambda1();
        MediaSessionCompatQueueItem = initTitle.asBinder._init_lambda3();
        initTitle.asBinder.RatingCompat();
        sessionKey25 = initTitle.asBinder.AudioAttributesImplApi21Parcelizer();
        sessionKey26 = initTitle.asBinder.AudioAttributesImplBaseParcelizer();
        PlaybackStateCompat = initTitle.asBinder.AudioAttributesImplApi26Parcelizer();
        PlaybackStateCompatCustomAction = initTitle.asBinder.MediaBrowserCompatCustomActionResultReceiver();
        ComponentActivity = initTitle.asBinder.write();
        sessionKey30 = initTitle.asBinder.MediaMetadataCompat();
        sessionKey31 = initTitle.asBinder.RatingCompat();
        // The last five also reuse earlier sources: sessionKey32 shares MediaMetadataCompat's
        // source, sessionKey34 shares RatingCompat's, sessionKey35 shares
        // AudioAttributesImplBaseParcelizer's, and sessionKey33 and sessionKey36 both call
        // addObserverForBackInvoker.
        sessionKey32 = initTitle.asBinder.MediaSessionCompatResultReceiverWrapper();
        sessionKey33 = initTitle.asBinder.addObserverForBackInvoker();
        sessionKey34 = initTitle.asBinder.addObserverForBackInvokerlambda0();
        sessionKey35 = initTitle.asBinder.defaultViewModelProviderFactory_delegatelambda0();
        sessionKey36 = initTitle.asBinder.addObserverForBackInvoker();
    }

    private drawableStateChanged() {
    }

    /**
     * Returns AudioAttributesImplApi26Parcelizer, read from baseKey19, not the field named
     * MediaBrowserCompatCustomActionResultReceiver; that field is returned by
     * AudioAttributesImplBaseParcelizer().
     */
    public static long MediaBrowserCompatCustomActionResultReceiver() {
        return AudioAttributesImplApi26Parcelizer;
    }

    public static long asBinder() {
        return sessionKey3;
    }

    public static long getSessionKey31() {
        return sessionKey31;
    }

    public static long getSessionKey26() {
        return sessionKey26;
    }

    /**
     * Returns MediaBrowserCompatSearchResultReceiver (from _init_lambda4); the field named
     * AudioAttributesImplApi26Parcelizer is returned by
     * MediaBrowserCompatCustomActionResultReceiver().
     */
    public static long AudioAttributesImplApi26Parcelizer() {
        return MediaBrowserCompatSearchResultReceiver;
    }

    public static long AudioAttributesCompatParcelizer() {
        return IconCompatParcelizer;
    }

    /**
     * read() and IconCompatParcelizer() cross over: read() returns the field write (from
     * baseKey13), and IconCompatParcelizer() returns the field read (from PlaybackStateCompat()).
     */
    public static long read() {
        return write;
    }

    public static long onTransact() {
        return onTransact;
    }

    public static long MediaBrowserCompatMediaItem() {
        return MediaDescriptionCompat;
    }

    public static long IconCompatParcelizer() {
        return read;
    }

    public static long PlaybackStateCompat() {
        return PlaybackStateCompatCustomAction;
    }

    public static long RatingCompat() {
        return MediaMetadataCompat;
    }

    /**
     * One of the few getters whose name matches its field; the value comes from _init_lambda1.
     */
    public static long RemoteActionCompatParcelizer() {
        return RemoteActionCompatParcelizer;
    }

    /**
     * Returns the field MediaBrowserCompatItemReceiver, filled from baseKey16.
     */
    public static long write() {
        return MediaBrowserCompatItemReceiver;
    }

    public static long getDefaultImpl() {
        return AudioAttributesCompatParcelizer;
    }

    public static long getSessionKey34() {
        return sessionKey34;
    }

    public static long getSessionKey32() {
        return sessionKey32;
    }

    public static long MediaMetadataCompat() {
        return MediaBrowserCompatMediaItem;
    }

    public static long MediaSessionCompatToken() {
        return MediaSessionCompatQueueItem;
    }

    /**
     * Returns the field getDefaultImpl, the value of initTitle.asBinder.asInterface(), not the
     * singleton field asInterface.
     */
    public static long asInterface() {
        return getDefaultImpl;
    }

    public static long AudioAttributesImplBaseParcelizer() {
        return MediaBrowserCompatCustomActionResultReceiver;
    }

    public static long MediaSessionCompatQueueItem() {
        return MediaSessionCompatToken;
    }

    public static long MediaBrowserCompatItemReceiver() {
        return AudioAttributesImplBaseParcelizer;
    }

    public static long MediaSessionCompatResultReceiverWrapper() {
        return ParcelableVolumeInfo;
    }

    public static long MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver() {
        return MediaSessionCompatResultReceiverWrapper;
    }

    public static long MediaDescriptionCompat() {
        return RatingCompat;
    }

    /**
     * Returns the field asBinder (from MediaBrowserCompatMediaItem()); the getter asBinder()
     * returns sessionKey3 instead.
     */
    public static long getSessionKey4() {
        return asBinder;
    }

    public static long AudioAttributesImplApi21Parcelizer() {
        return AudioAttributesImplApi21Parcelizer;
    }

    /**
     * Returns the field with the long MediaControllerCompat name, set from baseKey26.
     */
    public static long MediaBrowserCompatSearchResultReceiver() {
        return MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver;
    }

    public static long ParcelableVolumeInfo() {
        return sessionKey25;
    }

    /**
     * ComponentActivity() and PlaybackStateCompatCustomAction() swap fields: this one returns
     * PlaybackStateCompat (from AudioAttributesImplApi26Parcelizer()), and the next returns
     * ComponentActivity (from write()).
     */
    public static long ComponentActivity() {
        return PlaybackStateCompat;
    }

    public static long PlaybackStateCompatCustomAction() {
        return ComponentActivity;
    }

    public static long getSessionKey30() {
        return sessionKey30;
    }

    public static long getSessionKey33() {
        return sessionKey33;
    }

    public static long getSessionKey35() {
        return sessionKey35;
    }

    public static long getSessionKey36() {
        return sessionKey36;
    }
}
