package com.valnotra.reader.epub.core;

/**
 * Where a reading position came from: the reader itself or a followed link.
 */
public enum PositionOrigin {
    DEFAULT,
    LINK,
    TOC,
    BOOKMARKS,
    HIGHLIGHTS,
    SEARCH
}
