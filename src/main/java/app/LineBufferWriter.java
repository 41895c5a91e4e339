/*
 * A Writer that gathers written characters into a line buffer up to each newline. A newline,
 * flush() and close() all pass the buffer to flushLine, which empties it. The lineSeparator passed
 * in is kept in a field.
 */
package app;

import java.io.Writer;

public final class LineBufferWriter extends Writer {
    private final String lineSeparator;
    private StringBuilder line = new StringBuilder(128);

    public LineBufferWriter(String lineSeparator) {
        this.lineSeparator = lineSeparator;
    }

    @Override
    public final void flush() {
        flushLine();
    }

    @Override
    public final void close() {
        flushLine();
    }

    @Override
    public final void write(char[] cbuf, int off, int len) {
        // Reads cbuf[off] to cbuf[off + len - 1]; a range outside the array throws
        // ArrayIndexOutOfBoundsException. Only '\n' ends a line, so a '\r' before it stays in the
        // buffer.
        for (int i = 0; i < len; i++) {
            char c = cbuf[off + i];
            if (c == '\n') {
                flushLine();
            } else {
                this.line.append(c);
            }
        }
    }

    // The buffered line is discarded.
    private void flushLine() {
        if (this.line.length() > 0) {
            StringBuilder stringBuilder = this.line;
            stringBuilder.delete(0, stringBuilder.length());
        }
    }
}
