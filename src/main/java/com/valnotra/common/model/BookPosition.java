/*
 * Holds one reading position in a book and moves it between processes as a Parcelable. The
 * position is stored as a nullable chapter index, a fraction within that chapter, an overall
 * percentage, an offset, a media overlay ref id, a cfi string and an update timestamp.
 * positionInBook and positionInChapter convert between chapter-relative and whole-book fractions,
 * and both pass their result through correctValueIfNeeded. writeToParcel and
 * Creator.createFromParcel must use the same field order and the same presence flags, so a change
 * to one needs the same change in the other.
 */
package com.valnotra.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class BookPosition implements Parcelable {

    public static final Parcelable.Creator<BookPosition> CREATOR = new Creator();

    private Integer chapterIndex;
    private Double positionInChapter;
    private Double percentage;
    private Integer offset;
    private String mediaOverlayRefId;
    private String cfi;
    private long updatedAt;

    public BookPosition(Integer chapterIndex, Double positionInChapter, Double percentage, Integer offset, String mediaOverlayRefId, String cfi, long updatedAt) {
        this.chapterIndex = chapterIndex;
        this.positionInChapter = positionInChapter;
        this.percentage = percentage;
        this.offset = offset;
        this.mediaOverlayRefId = mediaOverlayRefId;
        this.cfi = cfi;
        this.updatedAt = updatedAt;
    }

    // Uses the default value for every argument whose bit is set in mask.
    public BookPosition(Integer chapterIndex, Double positionInChapter, Double percentage, Integer offset, String mediaOverlayRefId, String cfi, long updatedAt, int mask, DefaultConstructorMarker marker) {
        // Bit 1 makes chapterIndex 0, bit 2 makes positionInChapter 0.0, bit 4 makes percentage
        // 0.0, bits 8, 0x10 and 0x20 null out offset, mediaOverlayRefId and cfi, and bit 0x40
        // makes updatedAt 0.
        this((mask & 1) != 0 ? Integer.valueOf(0) : chapterIndex, (mask & 2) != 0 ? Double.valueOf(0.0) : positionInChapter,
                (mask & 4) != 0 ? Double.valueOf(0.0) : percentage, (mask & 8) != 0 ? null : offset, (mask & 0x10) != 0 ? null : mediaOverlayRefId,
                (mask & 0x20) == 0 ? cfi : null, (mask & 0x40) != 0 ? 0L : updatedAt);
    }

    /**
     * Starts at chapter 0 with both fractions 0.0, leaves offset, mediaOverlayRefId and cfi null,
     * and sets updatedAt to 0.
     */
    public BookPosition() {
        this(0,0.0, 0.0, null, null, null, 0L);
    }

    public Integer getChapterIndex() {
        return this.chapterIndex;
    }

    public void setChapterIndex(Integer chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public Double getPositionInChapter() {
        return this.positionInChapter;
    }

    public void setPositionInChapter(Double positionInChapter) {
        this.positionInChapter = positionInChapter;
    }

    public Double getPercentage() {
        return this.percentage;
    }

    public void setPercentage(Double percentage) {
        this.percentage = percentage;
    }

    public final Integer getOffset() {
        return this.offset;
    }

    public final void setOffset(Integer offset) {
        this.offset = offset;
    }

    public final String getMediaOverlayRefId() {
        return this.mediaOverlayRefId;
    }

    public final void setMediaOverlayRefId(String mediaOverlayRefId) {
        this.mediaOverlayRefId = mediaOverlayRefId;
    }

    public final String getCfi() {
        return this.cfi;
    }

    public final void setCfi(String cfi) {
        this.cfi = cfi;
    }

    public final long getUpdatedAt() {
        return this.updatedAt;
    }

    public final void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public String toString() {
        return "BookPosition(chapterIndex=" + this.getChapterIndex() + ", positionInChapter=" + this.getPositionInChapter() + ", percentage=" + this.getPercentage() + ", offset=" + this.offset + ", mediaOverlayRefId=" + this.mediaOverlayRefId + ", updatedAt=" + this.updatedAt + ')';
    }

    /**
     * Computes (chapterIndex + positionInChapter) / chaptersCount, counting a null index as 0 and
     * a null or NaN fraction as 0. For example, chapter 2 at 0.5 of 10 chapters gives 2.5 / 10 =
     * 0.25. Chapter 12 of 10 gives 1.2, which is reset to 0. With chaptersCount 0, a positive sum
     * gives Infinity, which is reset to 0, while a zero sum gives 0.0 / 0.0 = NaN, which passes
     * through unchanged.
     */
    public final double positionInBook(int chaptersCount) {
        double chapterPosition = correctValueIfNeeded((((double) (this.getChapterIndex() == null ? 0 : this.getChapterIndex().intValue())) + (this.getPositionInChapter() == null ? 0.0 : (Double.isNaN(this.getPositionInChapter().doubleValue()) ? 0.0 : this.getPositionInChapter().doubleValue()))) / ((double) chaptersCount));
        return chapterPosition;
    }

    /**
     * Inverse of positionInBook for the given percentage, not the stored one: percentage *
     * chaptersCount - chapterIndex, with a null index counted as 0. For example, 0.25 with 10
     * chapters in chapter 2 gives 2.5 - 2 = 0.5. A percentage that falls in another chapter, such
     * as 0.35 giving 1.5, is reset to 0. A null percentage returns null.
     */
    public final Double positionInChapter(Double percentage, int chaptersCount) {
        Double positionInChapter = null;

        if (percentage != null) {
            positionInChapter = correctValueIfNeeded((percentage.doubleValue() * ((double) chaptersCount)) - ((double) (this.getChapterIndex() == null ? 0 : this.getChapterIndex().intValue())));
        }

        return positionInChapter;
    }

    /**
     * Keeps values from 0 to 1 inclusive and maps anything outside to 0. NaN fails both
     * comparisons, so it is returned as is.
     */
    private final double correctValueIfNeeded(double value) {
        return (value < 0.0 || value > 1.0) ? 0.0 : value;
    }

    /**
     * Counts only chapterIndex, positionInChapter and cfi, so a change to percentage, offset,
     * overlay id or timestamp alone returns false. areEqual treats two nulls as equal and a null
     * against a value as a change.
     */
    public final boolean changed(BookPosition oldValue) {
        Intrinsics.checkNotNullParameter(oldValue, "");
        return !Intrinsics.areEqual(this.getChapterIndex(), oldValue.getChapterIndex()) || !Intrinsics.areEqual(this.getPositionInChapter(), oldValue.getPositionInChapter())
                || !Intrinsics.areEqual(this.cfi, oldValue.cfi);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "");
        Integer chapterIndex = this.chapterIndex;
       // Each nullable number is written as a presence int, 0 for null and 1 for present, followed
       // by the value only when it is present.
       if(chapterIndex == null) {
           parcel.writeInt(0);
       } else {
           parcel.writeInt(1);
           parcel.writeInt(chapterIndex);
       }

        Double positionInChapter = this.positionInChapter;
        if(positionInChapter == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(positionInChapter);
        }

        Double percentage = this.percentage;
        if(percentage == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(percentage);
        }

        Integer offset = this.offset;
        if(offset == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(offset);
        }

        // Strings need no presence flag, because Parcel.writeString accepts null and readString
        // gives it back.
        parcel.writeString(mediaOverlayRefId);
        parcel.writeString(this.cfi);
        parcel.writeLong(this.updatedAt);
    }

    public static final class Creator implements android.os.Parcelable.Creator<BookPosition> {

        @Override
        public final BookPosition createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "");
            // Java evaluates arguments left to right, so each presence flag is read just before
            // its value, and the value is read only when the flag is nonzero. This keeps the reads
            // in the same sequence as writeToParcel.
            return new BookPosition(
                    parcel.readInt() == 0 ? null : parcel.readInt(),
                    parcel.readInt() == 0 ? null : parcel.readDouble(),
                    parcel.readInt() == 0 ? null : parcel.readDouble(),
                    parcel.readInt() == 0 ? null : parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong()
            );
        }

        @Override
        public final BookPosition[] newArray(int size) {
            return new BookPosition[size];
        }
    }
}
