/*
 * Represents one mutable table-of-contents entry: a chapter index, a nullable label and a nesting
 * depth. It is Parcelable, writing int, string, int in that order, and Creator reads the fields
 * back in the same order through the three-argument constructor.
 */
package com.valnotra.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class TocItem implements Parcelable {

    public static final Parcelable.Creator<TocItem> CREATOR = new Creator();

    private int chapterIndex;
    private String label;
    private int depth;

    public TocItem(int chapterIndex, String label, int depth) {
        this.chapterIndex = chapterIndex;
        this.label = label;
        this.depth = depth;
    }

    // Uses the default value for every argument whose bit is set in mask.
    public TocItem(int chapterIndex, String label, int depth, int mask, DefaultConstructorMarker marker) {
        // Bit 1 makes chapterIndex 0, bit 2 makes label null and bit 4 makes depth 0.
        this((mask & 1) != 0 ? 0 : chapterIndex, (mask & 2) != 0 ? null : label, (mask & 4) != 0 ? 0 : depth);
    }

    public TocItem() {
        this(0, null, 0);
    }

    public int getChapterIndex() {
        return this.chapterIndex;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getDepth() {
        return this.depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "");
        parcel.writeInt(this.chapterIndex);
        // A null label is allowed here, and readString gives null back on the other side.
        parcel.writeString(this.label);
        parcel.writeInt(this.depth);
    }

    public static final class Creator implements android.os.Parcelable.Creator<TocItem> {

        @Override
        public final TocItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "");
            // Arguments are evaluated left to right, which matches the chapterIndex, label, depth
            // order used by writeToParcel.
            return new TocItem(parcel.readInt(), parcel.readString(), parcel.readInt());
        }

        @Override
        public final TocItem[] newArray(int i) {
            return new TocItem[i];
        }
    }
}
