/*
 * Holds fixed values for the reader UI: three default colors as hex strings, a search limit of 100
 * and a second count derived from 100.
 */
package com.valnotra.reader.ui.common.utils;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * Constants shared by the reader UI.
 */
public final class Constants {
    public static final Constants INSTANCE = new Constants();
    private static final ArrayList<String> COLORS_DEFAULT_VALUES = CollectionsKt.arrayListOf(new String[]{"#fed000", "#79cf76", "#ff4954"});
    public static final int SEARCH_MAX_RESULT = 100;
    /**
     * This evaluates to 20 at compile time. It divides the literal 100, not SEARCH_MAX_RESULT, so
     * changing that limit leaves this value at 20.
     */
    public static final int SEARCH_RESULT_SYMBOLS_COUNT = 100 / 5;

    private Constants() {
    }

    public final ArrayList<String> getCOLORS_DEFAULT_VALUES() {
        return COLORS_DEFAULT_VALUES;
    }
}
