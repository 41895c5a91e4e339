/*
 * Holds a handler and an index, and when used as a consumer only casts the received value to
 * getFile without using it or the stored fields.
 */
package o;

public final class closeQuietly implements getExternalCacheDirs.Consumer {
    public final getFile.onTransact handler;
    public final int index;

    public closeQuietly(getFile.onTransact handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public final void onTransact(Object obj) {
        // The received value is only type-checked here.
        getFile file = (getFile) obj;
    }
}
