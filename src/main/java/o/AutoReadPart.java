package o;

/**
 * One piece of a book that auto-read plays in turn (a sentence of text or a stretch of audio),
 * with the chapter it belongs to and how it is highlighted while it plays.
 */
public abstract class AutoReadPart {
    protected AutoReadPart(byte marker) {
    }

    public abstract String getId();

    public abstract int getType();

    public abstract String getChapterName();

    public abstract HighlightingMode getHighlightingMode();

    public abstract void setHighlightingMode(HighlightingMode highlightingMode);

    public abstract boolean containsOffset(String sentence, Integer offset);
}
