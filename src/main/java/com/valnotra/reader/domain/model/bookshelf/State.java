/*
 * Two bookshelf states, REAL and VIEW_ONLY, as plain constants without data.
 */
package com.valnotra.reader.domain.model.bookshelf;

public enum State {
    REAL,
    VIEW_ONLY
}
