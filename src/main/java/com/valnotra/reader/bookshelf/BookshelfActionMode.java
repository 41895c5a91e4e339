/*
 * The operations that can be applied to a bookshelf itself.
 */
package com.valnotra.reader.bookshelf;

public enum BookshelfActionMode {
    CREATE,
    ADD,
    UPDATE,
    DELETE
}
