/*
 * Static helpers over a few state objects. One forwards a listener through a cast and call chain.
 * One tests whether a snapshot holds a non-null value under a key from safeSizeOf. One picks a
 * ForwardingListener from a state's flag and a configuration-change argument.
 */
package o;

public final class setContentInsetsRelative {
    public static final void onTransact(setNavigationOnClickListener listener) {
        ThemedSpinnerAdapter.write((TintContextWrapper)listener).addOnPictureInPictureModeChangedListener();
    }

    public static final boolean hasAttachedSnapshot(snapshot snapshot) {
        safeSizeOf sizeOf = safeSizeOf.onTransact;
        return remove.getOrNull(snapshot, safeSizeOf.AudioAttributesImplBaseParcelizer()) != null;
    }

    public static final ForwardingListener getDefaultImpl(o.ActionState state, boolean configurationChange) {
        boolean active = state.MediaSessionCompatToken().MediaSessionCompatResultReceiverWrapper();
        // There are three outcomes. When MediaSessionCompatResultReceiverWrapper() is false, the
        // companion default is returned. When it is true without a configuration change, the
        // looked-up object is converted by showSoftInputIfNecessary. Otherwise, the same lookup's
        // addOnConfigurationChangedListener result is returned.
        if (!active) {
            ForwardingListener.asBinder companion = ForwardingListener.Companion;
            return ForwardingListener.asBinder.getDefaultImpl();
        } else if (!configurationChange) {
            getSearchViewTextMinWidthDp minWidth = (getSearchViewTextMinWidthDp)ThemedSpinnerAdapter.asInterface((TintContextWrapper)state, getContentInsetStart.asInterface(8));
            return showSoftInputIfNecessary.onTransact(minWidth);
        } else {
            return ThemedSpinnerAdapter.asInterface((TintContextWrapper)state, getContentInsetStart.asInterface(8))
                    .addOnConfigurationChangedListener();
        }
    }
}
