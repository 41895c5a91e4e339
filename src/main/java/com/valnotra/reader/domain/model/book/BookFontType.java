/*
 * Lists the kinds of book font; APP is its only value.
 */
package com.valnotra.reader.domain.model.book;

public enum BookFontType {
    APP
}
