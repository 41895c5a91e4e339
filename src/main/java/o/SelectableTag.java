/*
 * Value type that pairs a book tag with a selection flag and gives them data-class style equality,
 * hashing and string form. Two instances are equal exactly when their tags are equal and their
 * flags match.
 */
package o;

import com.valnotra.reader.domain.model.book.BookTag;

public final class SelectableTag {
    final BookTag tag;
    final boolean isSelected;

    public SelectableTag(BookTag bookTag, boolean isSelected) {
        // A null tag is rejected here, which is why hashCode can call tag.hashCode without a null
        // check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookTag, "");
        this.tag = bookTag;
        this.isSelected = isSelected;
    }

    @Override
    public final String toString() {
        BookTag bookTag = this.tag;
        boolean selected = this.isSelected;
        return "SelectableTag(tag=" + bookTag + ", isSelected=" + selected + ")";
    }

    @Override
    public final int hashCode() {
        // The tag hash is multiplied by 31 and the flag's hash is added; for example, tag hash 2
        // with the flag true gives 62 + 1231 = 1293.
        return (this.tag.hashCode() * 31) + Boolean.hashCode(this.isSelected);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectableTag)) {
            return false;
        }
        SelectableTag selectableTag = (SelectableTag) obj;
        // Tags are compared through a null-safe equality check, then the flags must match; any
        // object that is not a SelectableTag is unequal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tag, selectableTag.tag)) {
            return false;
        }
        return this.isSelected == selectableTag.isSelected;
    }
}
