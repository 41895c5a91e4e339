/*
 * Holds the clipboard access object given at construction, as a clipboard consumer.
 */
package o;

public final class ClipboardHolder implements ClipboardConsumer
{
    private final ClipboardAccess clipboard;
    
    public ClipboardHolder(final ClipboardAccess clipboard) {
        super();
        this.clipboard = clipboard;
    }
}
