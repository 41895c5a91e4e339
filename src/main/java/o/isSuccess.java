/*
 * Pluggable contract with a DEFAULT implementation. Its count is 1 when
 * chronometer.addObserverForBackInvoker is set and 0 otherwise. Only in that set case does it
 * build a getFonts request around requestFontSync.asInterface(new newThread(), 6001); otherwise it
 * returns null. attach, onReset and onDestroy do nothing by default. createDelegate returns one
 * shared Delegate.DEFAULT.
 */
package o;

import android.os.Looper;

public interface isSuccess {
    public static final isSuccess DEFAULT = new isSuccess() {
        public final int observerCount(setUsesChronometer chronometer) {
            if (chronometer.addObserverForBackInvoker != null) {
                return 1;
            }
            return 0;
        }

        public final requestFontSync newRequest(getFontSync.getDefaultImpl getfontsync_getdefaultimpl, setUsesChronometer chronometer) {
            if (chronometer.addObserverForBackInvoker == null) {
                return null;
            }
            return new getFonts(new requestFontSync.asInterface(new newThread(), 6001));
        }

        public final void attach(Looper looper, putSize putsize) {
        }
    };

    public interface Delegate {
        public static final Delegate DEFAULT = new FontsContractCompat();

        void release();
    }

    int observerCount(setUsesChronometer chronometer);

    void attach(Looper looper, putSize putsize);

    default void onReset() {
    }

    default void onDestroy() {
    }

    default Delegate createDelegate(getFontSync.getDefaultImpl getfontsync_getdefaultimpl, setUsesChronometer chronometer) {
        return Delegate.DEFAULT;
    }

    requestFontSync newRequest(getFontSync.getDefaultImpl getfontsync_getdefaultimpl, setUsesChronometer chronometer);
}
