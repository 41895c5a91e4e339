/*
 * Wraps a non-null value with a mutable handled flag that starts false; passing null throws
 * IllegalArgumentException.
 */
package com.valnotra.reader.common.utils;

public final class SingleEvent<T> {
    public final T content;
    public boolean handled;

    public SingleEvent(T content) {
        if (content == null) {
            throw new IllegalArgumentException("null values in Event are not allowed.");
        }
        this.content = content;
    }
}
