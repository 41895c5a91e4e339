package com.valnotra.reader.data.utils;

/**
 * Holds application-wide constant values used across data layer, including pagination
 * sizes and default setting values.
 */
public final class Constants {

    /** Database file name */
    public static final String DATABASE_NAME = "valnotra_reader.db";

    // Path for downloaded books: "/books/%d.download"
    public static final String DOWNLOADED_BOOKS_PATH_WITH_SUFFIX = "/books/%d.download";
    /** Suffix appended to temporary incomplete book downloads */
    public static final String DOWNLOADED_BOOKS_TEMP_SUFFIX = ".download";

    /** Default number of books shown per page. */
    public static final int BOOKS_PER_PAGE = 20;
    /** Default number of highlights per page in a book's highlights section */
    public static final int BOOKS_HIGHLIGHTS_PER_PAGE = 30;
    /** Default number of authors fetched per request or page */
    public static final int AUTHORS_PER_PAGE = 20;
    /** Default number of series fetched per request or page */
    public static final int SERIES_PER_PAGE = 20;
    /** Default number of tags fetched per request or page */
    public static final int TAGS_PER_PAGE = 20;
    /** Default number of libraries fetched per request or page */
    public static final int LIBRARIES_PER_PAGE = 20;
    /** Default number of books displayed per library page */
    public static final int LIBRARY_BOOKS_PER_PAGE = 20;
    /** Default number of library categories displayed per page */
    public static final int LIBRARY_CATEGORIES_PER_PAGE = 20;
    /** Default number of books displayed per library category page */
    public static final int LIBRARY_CATEGORY_BOOKS_PER_PAGE = 20;

    /** Default book sync interval, in hours */
    public static final long BOOKS_SYNC_HOURS_INTERVAL = 24L;

    /** Default value for reading line height (line spacing multiplier) */
    public static final double LINE_HEIGHT_DEFAULT_VALUE = 1.5;

    /** Default zoom scale */
    public static final double ZOOM_DEFAULT_VALUE = 1.0;

    /** Default playback rate for audio features */
    public static final float AUDIO_RATE_DEFAULT_VALUE = 1.0f;

    /** Singleton instance of Constants */
    public static final Constants INSTANCE = new Constants();

    /**
     * The private constructor leaves INSTANCE as the only instance.
     * DOWNLOADED_BOOKS_PATH_WITH_SUFFIX takes a numeric id through %d, so formatting it with 42
     * gives "/books/42.download". That result ends with DOWNLOADED_BOOKS_TEMP_SUFFIX, so changing
     * one string without the other breaks the match. BOOKS_SYNC_HOURS_INTERVAL is 24 hours, which
     * is one sync per day.
     */
    private Constants() { }
}
