/*
 * Shared numeric limits for the EPUB reader screens, reached through INSTANCE or as static fields.
 */
package com.valnotra.reader.epub.ui.utils;

public final class Constants {
    /**
     * The edge values are fractions of one rather than percents: 0.1 and 0.9.
     */
    public static final float EDGE_CLICK_END_PERCENT = 0.9F;
    public static final float EDGE_CLICK_START_PERCENT = 0.1F;
    public static final float SEEK_BAR_LABEL_MAX_WIDTH = 0.7F;
    public static final float SETTINGS_PANEL_BLUR_RADIUS = 25.0F;
    public static final int SEARCH_RESULT_SYMBOLS_COUNT = 20;
    public static final int SEARCH_MAX_RESULT = 100;
    public static final Constants INSTANCE = new Constants();

    private Constants() {
    }
}
