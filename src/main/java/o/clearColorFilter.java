/*
 * Stores a getFile.onTransact and an Exception. onTransact casts its argument to getFile, so an
 * argument of any other type throws ClassCastException.
 */
package o;

public final class clearColorFilter implements getExternalCacheDirs.Consumer {
    public final getFile.onTransact source;
    public final Exception exception;

    public clearColorFilter(getFile.onTransact ontransact, Exception exc) {
        this.source = ontransact;
        this.exception = exc;
    }

    @Override
    public final void onTransact(Object obj) {
        getFile file = (getFile) obj;
    }
}
