package com.valnotra.reader.domain.model.reader;

/**
 * The font family that ReaderSettings resolves its fontFamily name to; ReaderSettings keeps the
 * slot for it unset.
 */
public final class ResolvedFontFamily {
}
