/*
 * Shared constants: a singleton INSTANCE and OFFLINE_MODE_SWITCHER_DELAY, set to 6000.
 */
package com.valnotra.reader.bookshelf.utils;

public final class Constants {
    public static final int $stable = 0;
    public static final Constants INSTANCE = new Constants();
    public static final long OFFLINE_MODE_SWITCHER_DELAY = 6000;

    private Constants() {
    }
}
