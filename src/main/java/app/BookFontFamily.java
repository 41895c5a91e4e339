/*
 * Holds one font family: its name, the set of styles it offers and a map from each style to its
 * BookFont, with value equality over all three fields. The constructor rejects any null argument
 * through Intrinsics.checkNotNullParameter before a field is set, and equals, hashCode and
 * toString read the same three fields in the same order.
 */
package app;

import com.valnotra.common.model.BookFontStyle;
import com.valnotra.reader.domain.model.book.BookFont;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class BookFontFamily {
    /**
     * The three fields are public and writable, so changing one after the object is a key in a
     * hash-based collection changes its hashCode and the entry can no longer be found.
     */
    public String familyName;
    public Set<? extends BookFontStyle> availableStyles;
    public Map<BookFontStyle, BookFont> fonts;

    public BookFontFamily(String familyName, Set<? extends BookFontStyle> availableStyles, Map<BookFontStyle, BookFont> fonts) {
        Intrinsics.checkNotNullParameter(familyName, "");
        Intrinsics.checkNotNullParameter(availableStyles, "");
        Intrinsics.checkNotNullParameter(fonts, "");
        this.familyName = familyName;
        this.availableStyles = availableStyles;
        this.fonts = fonts;
    }

    public final String toString() {
        return "BookFontFamily(familyName=" + this.familyName + ", availableStyles=" + this.availableStyles + ", fonts=" + this.fonts + ")";
    }

    public final int hashCode() {
        // Combines the three field hashes as (name * 31 + styles) * 31 + fonts, so two families
        // that are equal under equals also hash equal.
        return (this.familyName.hashCode() * 31 + this.availableStyles.hashCode()) * 31 + this.fonts.hashCode();
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookFontFamily)) {
            return false;
        }
        BookFontFamily that = (BookFontFamily) other;
        if (!Intrinsics.areEqual((Object)this.familyName, (Object)that.familyName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.availableStyles, that.availableStyles)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fonts, that.fonts)) {
            return false;
        }
        return true;
    }
}
