/*
 * Holds a font's family name, style and file extension. Construction rejects a null for any of the
 * three, and equals and hashCode both use all three, so two instances with equal parts match as
 * keys in hashed collections.
 */
package o;

import com.valnotra.common.model.BookFontExtension;
import com.valnotra.common.model.BookFontStyle;
import kotlin.jvm.internal.Intrinsics;

public final class FontMetadata {


    public final String familyName;


    public final BookFontStyle style;


    public final BookFontExtension extension;

    public FontMetadata(String familyName, BookFontStyle style, BookFontExtension extension) {
        // Kotlin null checks throw at construction, so toString, hashCode and equals can read the
        // fields without guarding against null.
        Intrinsics.checkNotNullParameter((Object) familyName, "");
        Intrinsics.checkNotNullParameter(style, "");
        Intrinsics.checkNotNullParameter(extension, "");
        this.familyName = familyName;
        this.style = style;
        this.extension = extension;
    }

    public final String toString() {
        String str = this.familyName;
        BookFontStyle bookFontStyle = this.style;
        BookFontExtension bookFontExtension = this.extension;
        return "FontMetadata(familyName=" + str + ", style=" + bookFontStyle + ", extension=" + bookFontExtension + ")";
    }

    public final int hashCode() {
        // Each part is folded in with the usual 31 multiplier. Equal instances share the same
        // style and extension objects and an equal name, so their hashes match.
        return (((this.familyName.hashCode() * 31) + this.style.hashCode()) * 31) + this.extension.hashCode();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontMetadata)) {
            return false;
        }
        FontMetadata other = (FontMetadata) obj;
        if (!Intrinsics.areEqual((Object) this.familyName, (Object) other.familyName)) {
            return false;
        }
        // Style and extension are compared by reference, not by equals; only the family name uses
        // value equality.
        if (this.style != other.style) {
            return false;
        }
        return this.extension == other.extension;
    }
}
