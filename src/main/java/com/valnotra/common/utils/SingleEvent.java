/*
 * Wraps one non-null value so that getContentIfNotHandled returns it to the first caller and null
 * to every later one. hasBeenHandled is public and writable, so other code can read or reset it.
 */
package com.valnotra.common.utils;

public final class SingleEvent<T> {
    public final T content;
    public boolean hasBeenHandled;

    public SingleEvent(T content) {
        if (content == null) {
            throw new IllegalArgumentException("null values in Event are not allowed.".toString());
        }
        this.content = content;
    }

    // Hands the content out once; later calls get null
    public final T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }
}
