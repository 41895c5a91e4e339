package com.valnotra.reader.epub.core;

public enum EpubEncType {
    /**
     * A file is marked as encrypted with this value and other files without
     * EpubEncType#ENCRYPTED mark treats as #EpubEncType#DECRYPTED.
     */
    ENCRYPTED,
    DECRYPTED
}
