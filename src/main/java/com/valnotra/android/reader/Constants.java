package com.valnotra.android.reader;

/** Shared constants of the reader: kinds of books, cached offline actions and update checks. */
public final class Constants {

    /** The version the app was first installed with, fixed by the first update check of a process. */
    public static String FIRST_INSTALLED_STANDARD_VERSION;
    public static String FIRST_INSTALLED_ACTUAL_VERSION;

    /**
     * The starts of the coupon links a scanned QR code may hold, in lower case; the coupon code is
     * what follows. They point at the store host that redeems coupons.
     */
    public static final String[] COUPON_PREFIXES = {
        "https://reader-store.example/redeem/",
        "http://reader-store.example/redeem/"
    };

    /** The outcome of comparing this build with the versions the server asks for. */
    public enum UPDATE_CHECK_RESULT {
        NO_UPDATE_NEEDED,
        RECOMMENDED_UPDATE,
        REQUIRED_UPDATE
    }

    /** An action done offline and kept in the cached-data table until it is sent; value is the stored code. */
    public enum MethodMode {
        COMMENT_INSERT(0),
        COMMENT_UPDATE(1),
        COMMENT_DELETE(2),
        BOOKMARK_INSERT(3),
        BOOKMARK_DELETE(4),
        READTIME_INSERT(5);

        public final int value;

        MethodMode(int value) {
            this.value = value;
        }

        public static MethodMode fromValue(int value) {
            for (MethodMode mode : values()) {
                if (mode.value == value) {
                    return mode;
                }
            }
            return null;
        }
    }

    /** The layout of an EPUB book, stored by its value (0 until the book is opened once). */
    public enum EPUB_BOOK_TYPE {
        NOT_FIGURED_OUT(0),
        EPUB_REFLOWABLE(1),
        EPUB_FIXED(2);

        public final int value;

        EPUB_BOOK_TYPE(int value) {
            this.value = value;
        }

        public static EPUB_BOOK_TYPE fromValue(int value) {
            for (EPUB_BOOK_TYPE type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return NOT_FIGURED_OUT;
        }
    }

    private Constants() {
    }
}
