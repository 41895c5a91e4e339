/*
 * Callback that captures seventeen values at construction. When invoked with an onNestedPreFling,
 * it forwards all seventeen, followed by that onNestedPreFling, to setVerticalMirror.render and
 * returns render's Unit result. The Integer passed to invoke is never read, so the three trailing
 * ints stored here are the ones render receives. Every field is final and set once, so repeated
 * invocations pass the same references and values.
 */
package o;

import kotlin.Unit;

public final class ActionBarPolicy implements getBook<onNestedPreFling, Integer, Unit> {
    public final setTextMetricsParamsCompat asBinder;
    public final onActionViewCollapsed actionViewCollapsed;
    public final onWindowVisibilityChanged RemoteActionCompatParcelizer;
    /**
     * The three booleans are the 4th, 5th and 7th arguments to render. Swapping two of them at a
     * constructor call still compiles but silently changes which flag render sees.
     */
    public final boolean MediaBrowserCompatCustomActionResultReceiver;
    public final boolean MediaBrowserCompatItemReceiver;
    public final onDestroyActionMode AudioAttributesImplApi26Parcelizer;
    public final boolean AudioAttributesImplApi21Parcelizer;
    public final initializePanelMenu AudioAttributesImplBaseParcelizer;
    /**
     * This int is render's ninth argument and the only int not at the end of the list, so it is
     * easy to mix up with the trailing three.
     */
    public final int MediaMetadataCompat;
    public final setFirstBaselineToTopHeight.asInterface RatingCompat;
    public final createCheckBox.MediaBrowserCompatItemReceiver getDefaultImpl;
    public final setFirstBaselineToTopHeight.asBinder onTransact;
    public final createCheckBox.onTransact asInterface;
    /**
     * A raw getOnPerformSearch, so its type arguments are not checked at this point.
     */
    public final getOnPerformSearch read;
    public final int AudioAttributesCompatParcelizer;
    public final int write;
    public final int IconCompatParcelizer;

    /**
     * The parameters follow render's parameter order exactly, minus the final onNestedPreFling.
     * Each parameter is stored in the field of the same name, so keep both orders in step when
     * adding a value.
     */
    public ActionBarPolicy(setTextMetricsParamsCompat asBinder, onActionViewCollapsed actionViewCollapsed, onWindowVisibilityChanged RemoteActionCompatParcelizer, boolean MediaBrowserCompatCustomActionResultReceiver, boolean MediaBrowserCompatItemReceiver, onDestroyActionMode AudioAttributesImplApi26Parcelizer, boolean AudioAttributesImplApi21Parcelizer, initializePanelMenu AudioAttributesImplBaseParcelizer, int MediaMetadataCompat, setFirstBaselineToTopHeight.asInterface RatingCompat, createCheckBox.MediaBrowserCompatItemReceiver getDefaultImpl, setFirstBaselineToTopHeight.asBinder onTransact, createCheckBox.onTransact asInterface, getOnPerformSearch read, int AudioAttributesCompatParcelizer, int write, int IconCompatParcelizer) {
        this.asBinder = asBinder;
        this.actionViewCollapsed = actionViewCollapsed;
        this.RemoteActionCompatParcelizer = RemoteActionCompatParcelizer;
        this.MediaBrowserCompatCustomActionResultReceiver = MediaBrowserCompatCustomActionResultReceiver;
        this.MediaBrowserCompatItemReceiver = MediaBrowserCompatItemReceiver;
        this.AudioAttributesImplApi26Parcelizer = AudioAttributesImplApi26Parcelizer;
        this.AudioAttributesImplApi21Parcelizer = AudioAttributesImplApi21Parcelizer;
        this.AudioAttributesImplBaseParcelizer = AudioAttributesImplBaseParcelizer;
        this.MediaMetadataCompat = MediaMetadataCompat;
        this.RatingCompat = RatingCompat;
        this.getDefaultImpl = getDefaultImpl;
        this.onTransact = onTransact;
        this.asInterface = asInterface;
        this.read = read;
        this.AudioAttributesCompatParcelizer = AudioAttributesCompatParcelizer;
        this.write = write;
        this.IconCompatParcelizer = IconCompatParcelizer;
    }

    @Override // o.getBook
    public final Unit invoke(onNestedPreFling fling, Integer num) {
        // The first fourteen fields are copied into locals in render's argument order. The last
        // three ints are read straight from the fields inside the call.
        setTextMetricsParamsCompat asBinder = this.asBinder;
        onActionViewCollapsed actionViewCollapsed = this.actionViewCollapsed;
        onWindowVisibilityChanged RemoteActionCompatParcelizer = this.RemoteActionCompatParcelizer;
        boolean MediaBrowserCompatCustomActionResultReceiver = this.MediaBrowserCompatCustomActionResultReceiver;
        boolean MediaBrowserCompatItemReceiver = this.MediaBrowserCompatItemReceiver;
        onDestroyActionMode AudioAttributesImplApi26Parcelizer = this.AudioAttributesImplApi26Parcelizer;
        boolean AudioAttributesImplApi21Parcelizer = this.AudioAttributesImplApi21Parcelizer;
        initializePanelMenu AudioAttributesImplBaseParcelizer = this.AudioAttributesImplBaseParcelizer;
        int MediaMetadataCompat = this.MediaMetadataCompat;
        setFirstBaselineToTopHeight.asInterface RatingCompat = this.RatingCompat;
        createCheckBox.MediaBrowserCompatItemReceiver getDefaultImpl = this.getDefaultImpl;
        setFirstBaselineToTopHeight.asBinder onTransact = this.onTransact;
        createCheckBox.onTransact asInterface = this.asInterface;
        getOnPerformSearch read = this.read;
        return setVerticalMirror.render(asBinder, actionViewCollapsed, RemoteActionCompatParcelizer, MediaBrowserCompatCustomActionResultReceiver, MediaBrowserCompatItemReceiver, AudioAttributesImplApi26Parcelizer, AudioAttributesImplApi21Parcelizer, AudioAttributesImplBaseParcelizer, MediaMetadataCompat, RatingCompat, getDefaultImpl, onTransact, asInterface, read, this.AudioAttributesCompatParcelizer, this.write, this.IconCompatParcelizer, fling);
    }
}
