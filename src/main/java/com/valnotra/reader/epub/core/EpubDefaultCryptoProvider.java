/*
 * Pass-through EpubCryptoProvider: streams come back unchanged, the book number always reads 0,
 * and setBookNumber ignores its value.
 */
package com.valnotra.reader.epub.core;

import java.io.InputStream;

public final class EpubDefaultCryptoProvider implements EpubCryptoProvider {
    @Override // com.valnotra.reader.epub.core.EpubCryptoProvider
    public final long getBookNumber() {
        return 0L;
    }

    @Override // com.valnotra.reader.epub.core.EpubCryptoProvider
    public final void setBookNumber(long bookNumber) {
    }

    @Override // com.valnotra.reader.epub.core.EpubCryptoProvider
    public final InputStream decodeStream(InputStream inputStream) {
        // Returns the same stream object, so the caller keeps owning and closing it.
        return inputStream;
    }
}
