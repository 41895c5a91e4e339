package com.valnotra.reader.epub.core;

public enum EpubBookLayoutType {
    /**
     * Fixed layout of ebooks
     */
    FIXED,
    /**
     * Reflowable layout of ebooks
     */
    REFLOWABLE,
}
