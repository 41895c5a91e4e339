/*
 * A table-of-contents entry for a PDF that holds a chapter index, a label and a depth, with value
 * equality and Parcelable support. It keeps its own copies of these three fields and passes fixed
 * placeholders to the base constructor, so the getters and setters here are the only source of the
 * values. writeToParcel and the nested creator use the same order, int, string, int, and must stay
 * in step.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PdfTocItem extends com.valnotra.common.model.TocItem {
    public static final Parcelable.Creator<PdfTocItem> CREATOR = new PdfTocItemCreator();
    private int chapterIndex;
    private String label;
    private int depth;

    /**
     * This private constructor gives the no-argument constructor a path that yields chapter 0, a
     * null label and depth 0.
     */
    private PdfTocItem(byte b) {
        this(0, null, 0);
    }

    public PdfTocItem() {
        this((byte) 0);
    }

    @Override // TocItem
    public final int getChapterIndex() {
        return this.chapterIndex;
    }

    @Override // TocItem
    public final void setChapterIndex(int i) {
        this.chapterIndex = i;
    }

    @Override // TocItem
    public final String getLabel() {
        return this.label;
    }

    @Override // TocItem
    public final void setLabel(String str) {
        this.label = str;
    }

    @Override // TocItem
    public final int getDepth() {
        return this.depth;
    }

    @Override // TocItem
    public final void setDepth(int i) {
        this.depth = i;
    }

    @Override // TocItem, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Fails at once with an exception if the parcel is null.
        Intrinsics.checkNotNullParameter(parcel, "");
        parcel.writeInt(this.chapterIndex);
        // The label may be null; Parcel writes and reads a null string as null, so a null label
        // survives the round trip.
        parcel.writeString(this.label);
        parcel.writeInt(this.depth);
    }

    @Override // TocItem
    public final String toString() {
        int i = this.chapterIndex;
        String str = this.label;
        int i2 = this.depth;
        return "PdfTocItem(chapterIndex=" + i + ", label=" + str + ", depth=" + i2 + ")";
    }

    @Override // TocItem
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.chapterIndex);
        String str = this.label;
        // Uses the usual 31-based mix of the three fields, with a null label counting as 0; for
        // example, chapter 2, a null label and depth 1 give (2*31+0)*31+1 = 1923.
        return ((hashCode * 31) + (str == null ? 0 : str.hashCode())) * 31 + Integer.hashCode(this.depth);
    }

    @Override // TocItem
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so this instanceof test admits only PdfTocItem objects.
        if (!(obj instanceof PdfTocItem)) {
            return false;
        }
        PdfTocItem other = (PdfTocItem) obj;
        // The labels are compared null-safely, so two null labels count as equal.
        if (this.chapterIndex != other.chapterIndex || !Intrinsics.areEqual((Object) this.label, (Object) other.label) || this.depth != other.depth) {
            return false;
        }
        return true;
    }

    public PdfTocItem(int i, String str, int i2) {
        // The base class receives fixed zero and null arguments, and the real values go into this
        // class's own fields below.
        super(0, null, 0, 7, null);
        this.chapterIndex = i;
        this.label = str;
        this.depth = i2;
    }

    public static final class PdfTocItemCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "");
            // Reads back in the order writeToParcel wrote: chapter index, then label, then depth.
            return new PdfTocItem(parcel.readInt(), parcel.readString(), parcel.readInt());
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            // Returns an array of nulls of the requested length, as Parcel expects when it fills
            // typed arrays.
            return new PdfTocItem[i];
        }
    }
}
