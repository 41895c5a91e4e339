/*
 * Listener holding a FileSession source and a long; accept casts its argument to FileSession, so
 * any other type throws ClassCastException.
 */
package o;

public final class FileSessionConsumer implements CacheDirs.Listener
{
    public final FileSession.Source source;
    public final long value;
    
    public FileSessionConsumer(final FileSession.Source source, final long value) {
        this.source = source;
        this.value = value;
    }
    
    @Override
    public final void accept(final Object o) {
        final FileSession file = (FileSession) o;
    }
}
