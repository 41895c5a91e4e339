/*
 * Scales a value by 1000, so 1.5 seconds becomes 1500.0.
 */
package com.valnotra.reader.epub.core.utils;

public final class TimeKt {
    public static final double toMills(double d) {
        return d * 1000.0d;
    }
}
