/*
 * Contract for decoding EPUB input streams, keyed by a book number that can be read and set.
 */
package com.valnotra.reader.epub.core;

import java.io.InputStream;

public interface EpubCryptoProvider {
    InputStream decodeStream(InputStream inputStream);

    long getBookNumber();

    void setBookNumber(long bookNumber);
}
