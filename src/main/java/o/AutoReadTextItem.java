/*
 * Immutable value holding an id, an optional title and text content, with field-by-field equality,
 * hashing and a readable string form.
 */
package o;

public final class AutoReadTextItem {
    public final String id;
    public final String itemContent;
    public final String title;

    /**
     * Null id or content is rejected here, but title may be null.
     */
    public AutoReadTextItem(String id, String title, String content) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "");
        this.id = id;
        this.title = title;
        this.itemContent = content;
    }

    @Override
    public final String toString() {
        String id = this.id;
        String title = this.title;
        String content = this.itemContent;
        return "AutoReadTextItem(id=" + id + ", title=" + title + ", content=" + content + ")";
    }

    @Override
    public final int hashCode() {
        int hashCode = this.id.hashCode();
        String title = this.title;
        // The hash folds the three fields with multiplier 31, and a null title counts as 0, so id
        // hash a and content hash c give (a*31+0)*31+c. equals compares the same three fields, so
        // the two stay consistent.
        return (((hashCode * 31) + (title == null ? 0 : title.hashCode())) * 31) + this.itemContent.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AutoReadTextItem)) {
            return false;
        }
        AutoReadTextItem item = (AutoReadTextItem) other;
        // areEqual treats two nulls as equal, which matters only for title, since id and content
        // are never null.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, item.id)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, item.title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.itemContent, item.itemContent)) {
            return false;
        }
        return true;
    }
}
