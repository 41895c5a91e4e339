/*
 * Splits a character sequence into lines, treating \n, \r and \r\n as breaks and leaving the break
 * characters out of each line. hasNext scans ahead from the current start and caches the line's
 * end and the width of its break. next consumes that cache and moves start past the break. A text
 * that ends in a break yields a final empty line, and an empty text yields one empty line.
 */
package app;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class LineIterator implements Iterator<String>, ReadOnlyMarker {
    static {
        new LineIteratorMarker((byte) 0);
    }

    private final CharSequence text;
    private int start;
    private int end;
    /**
     * Width of the break after the cached line, 1 or 2, or -1 when the scan reached the end of the
     * text. A negative value seen by hasNext means the last line has already been returned.
     */
    private int breakLength;
    /**
     * 0 means no line is cached, 1 means a line is ready for next, and 2 means iteration has
     * finished.
     */
    private int state;

    public LineIterator(CharSequence charSequence) {
        NullChecks.checkNotNull(charSequence, "");
        this.text = charSequence;
    }

    @Override
    public boolean hasNext() {
        int nextBreak;
        int currentState = this.state;
        // Repeated hasNext calls return the cached answer without scanning again.
        if (currentState != 0) {
            return currentState == 1;
        }
        int previousBreak = this.breakLength;
        if (previousBreak < 0) {
            this.state = 2;
            return false;
        }
        // When no break is found, the line runs to the end of the text.
        int length = this.text.length();
        int limit = this.text.length();
        int index = this.start;
        while (true) {
            if (index >= limit) {
                nextBreak = -1;
                break;
            }
            char charAt = this.text.charAt(index);
            if (charAt == '\n' || charAt == '\r') {
                int after = index + 1;
                length = index;
                // Example: in "a\r\nb" the \r at index 1 is followed by \n, so the break is 2 wide
                // and the next line starts at index 3.
                if (charAt != '\r' || after >= this.text.length() || this.text.charAt(after) != '\n') {
                    nextBreak = 1;
                } else {
                    nextBreak = 2;
                }
                break;
            } else {
                index++;
            }
        }
        this.state = 1;
        this.breakLength = nextBreak;
        this.end = length;
        return true;
    }

    @Override
    public String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.state = 0;
        int lineEnd = this.end;
        int lineStart = this.start;
        // On the last line breakLength is -1, so start lands one before the end, but start is not
        // read again because hasNext then stops.
        this.start = this.breakLength + lineEnd;
        return this.text.subSequence(lineStart, lineEnd).toString();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    static final class LineIteratorMarker {
        private LineIteratorMarker() {
        }

        public /* synthetic */ LineIteratorMarker(byte b) {
            this();
        }
    }
}
