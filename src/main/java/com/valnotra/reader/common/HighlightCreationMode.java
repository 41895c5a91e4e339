/*
 * Marks whether a highlight was created by the user or came in through sync.
 */
package com.valnotra.reader.common;

public enum HighlightCreationMode {
    USER,
    SYNC
}
