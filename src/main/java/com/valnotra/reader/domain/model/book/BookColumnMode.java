/*
 * Lists the two book layouts: one column or two.
 */
package com.valnotra.reader.domain.model.book;

public enum BookColumnMode {
    ONE,
    TWO
}
