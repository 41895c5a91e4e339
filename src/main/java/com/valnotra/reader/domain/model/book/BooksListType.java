/*
 * Book list filter with its own Gson names, where CURRENT is current rather than
 * currently_reading. A companion converts these values to BookListType through a lookup table
 * built once from ordinals. Each mapped constant gets a code from 1 to 4, and an if chain turns
 * that code into a BookListType. Unmapped constants keep code 0 and fall through to null.
 */
package com.valnotra.reader.domain.model.book;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum BooksListType {
    @SerializedName("all")
    ALL,
    @SerializedName("downloaded")
    DOWNLOADED,
    @SerializedName("current")
    CURRENT,
    @SerializedName("favorites")
    FAVORITES,
    @SerializedName("planned")
    PLANNED,
    @SerializedName("completed")
    COMPLETED;

    /**
     * Single shared instance through which callers reach convert.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultArgsMarker) {
            this();
        }

        // Maps to the matching BookListType; ALL, DOWNLOADED and null have none.
        public final BookListType convert(BooksListType booksListType) {
            if (booksListType == null) {
                return null;
            }
            // For example, PLANNED has ordinal 4 and table entry 3, so the third branch returns
            // BookListType.PLANNED, while ALL at ordinal 0 holds 0 and falls through to null.
            int i = WhenMappings.$EnumSwitchMapping$0[booksListType.ordinal()];
            if (i == 1) {
                return BookListType.CURRENT;
            }
            if (i == 2) {
                return BookListType.FAVORITES;
            }
            if (i == 3) {
                return BookListType.PLANNED;
            }
            // Any code outside 1 to 4 ends here, which is the case for ALL and DOWNLOADED.
            if (i != 4) {
                return null;
            }
            return BookListType.COMPLETED;
        }

        public static final class WhenMappings {
            public static final int[] $EnumSwitchMapping$0;

            static {
                // Sized by values().length so every ordinal has a slot; slots never set stay 0.
                // Each assignment is caught on its own, so one missing constant leaves only its
                // own slot at 0.
                int[] mapping = new int[BooksListType.values().length];
                try {
                    mapping[BooksListType.CURRENT.ordinal()] = 1;
                } catch (NoSuchFieldError e) {
                }
                try {
                    mapping[BooksListType.FAVORITES.ordinal()] = 2;
                } catch (NoSuchFieldError e) {
                }
                try {
                    mapping[BooksListType.PLANNED.ordinal()] = 3;
                } catch (NoSuchFieldError e) {
                }
                try {
                    mapping[BooksListType.COMPLETED.ordinal()] = 4;
                } catch (NoSuchFieldError e) {
                }
                $EnumSwitchMapping$0 = mapping;
            }
        }
    }
}
