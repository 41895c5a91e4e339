/*
 * Names the actions offered on a book: list changes, sending, opening, updating, removal and
 * deletion.
 */
package com.valnotra.reader.bookshelf;

public enum BookActionMode {
    FAVORITES_LIST_ADD,
    FAVORITES_LIST_REMOVE,
    CURRENT_LIST_REMOVE,
    PLANNED_LIST_ADD,
    PLANNED_LIST_REMOVE,
    COMPLETED_LIST_ADD,
    COMPLETED_LIST_REMOVE,
    KINDLE_SEND,
    OPEN_WITH,
    UPDATE,
    REMOVE_FROM_DEVICE,
    DELETE
}
