/*
 * A session that forwards custom commands to a connected browser object and hands back pending
 * results for them. onTransact lets the superclass handle commands in the default command set,
 * sends any other command to the browser, and returns a future that the browser's callback
 * completes later. getDefaultImpl adds one extra command to that set whenever the browser is
 * present, so that command also goes to the superclass. onDestroy calls asBinder on every
 * subscription before the superclass tears down.
 */
package o;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

final class BrowserSession extends PathInterpolatorCompatApi21Impl implements WindowInsetsControllerCompatImpl.getDefaultImpl {
    final WindowInsetsControllerCompatImpl connection;
    private hideSoftwareKeyboard<String, getVisibleInsets> customActions;
    /**
     * In onDestroy each value gets asBinder called on it, and then the map is emptied.
     */
    private final HashMap<getDeltaX.onTransact, getEnterAnim> subscriptions = new HashMap<>();
    private final HashMap<String, List<Object>> childrenCache = new HashMap<>();

    @Override
    public final void onDestroy() {
        Iterator<getEnterAnim> it = this.subscriptions.values().iterator();
        while (it.hasNext()) {
            it.next().asBinder();
        }
        // The map is cleared before super.onDestroy runs, so the superclass never sees
        // subscriptions that have already had asBinder called on them.
        this.subscriptions.clear();
        super.onDestroy();
    }

    @Override
    public final initLifecycle getDefaultImpl() {
        // asInterface is the same superclass field that onTransact reads as the browser, so the
        // extra command joins the default set only while a browser exists.
        if (this.asInterface != null) {
            initLifecycle defaultImpl = super.getDefaultImpl();
            // Copies the superclass result into a builder, adds the one fixed command and builds a
            // new result, leaving the superclass's own set as it was.
            o.Builder builder = new o.Builder(defaultImpl, (byte) 0);
            getMinimumMaxLifecycleState command = getMinimumMaxLifecycleState.onTransact;
            builder.onTransact(command);
            return new initLifecycle(builder.onTransact, (byte) 0);
        }
        return super.getDefaultImpl();
    }

    @Override
    final WindowInsetsControllerCompatImpl20 getConnection() {
        return this.connection;
    }

    BrowserSession(Context context, WindowInsetsControllerCompatImpl connection, prepareCallInternal internal, Bundle bundle, Looper looper, addNextIntentWithParentStack stack, long value) {
        super(context, connection, internal, bundle, looper, stack, value);
        this.connection = connection;
        this.customActions = (hideSoftwareKeyboard<String, getVisibleInsets>) (hideSoftwareKeyboard) getHttpErrorMessage.onTransact;
    }

    @Override
    public final getExternalId<instantiate> onTransact(final getMinimumMaxLifecycleState command, Bundle bundle) {
        getEnterAnim browser = this.asInterface;
        // Commands found in the default set never reach the browser, even when one is connected.
        if (getDefaultImpl().getDefaultImpl.contains(command)) {
            return super.onTransact(command, bundle);
        }
        if (browser != null) {
            // The future is returned at once and stays pending until one of the callbacks below
            // completes it.
            final setExternalId<instantiate> future = setExternalId.create();
            final WindowInsetsControllerCompatImpl20.asInterface listener = null;
            browser.e1(command.customCommand, bundle, new getEnterAnim.onTransact() {

                @Override
                public final void e1(String str, Bundle bundle, Bundle bundle2) {
                    if (listener != null) {
                        WindowInsetsControllerCompatImpl controller = BrowserSession.this.connection;
                    }
                }

                @Override
                public final void asBinder(String str, Bundle bundle, Bundle bundle2) {
                    // The first bundle is copied and the second is then merged over it, so for a
                    // key present in both, the second bundle's value wins.
                    Bundle bundle3 = new Bundle(bundle);
                    bundle3.putAll(bundle2);
                    future.onTransact(new instantiate(0, bundle3));
                }

                @Override
                public final void getDefaultImpl(String str, Bundle bundle, Bundle bundle2) {
                    Bundle bundle3 = new Bundle(bundle);
                    bundle3.putAll(bundle2);
                    // Merges the bundles the same way as above, but completes the future with code
                    // -1 instead of 0.
                    future.onTransact(new instantiate(-1, bundle3));
                }
            });
            return future;
        }
        // With no browser the result is already complete, with code -4, so callers never wait on
        // it.
        instantiate instantiate = new instantiate(-4);
        return new copy<>(instantiate);
    }
}
