/*
 * Describes how the reader should open, as an abstract base that holds an InitType and has two
 * final subtypes. Highlight is tagged WITH_HIGHLIGHT and carries a BookHighlight. General is
 * tagged GENERAL and carries nothing. Neither subtype writes initType to the parcel. Each
 * subtype's own CREATOR rebuilds the object through its constructor, which sets the tag again, so
 * a parcel can only be read by the creator of the concrete subtype that wrote it.
 */
package com.valnotra.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ReaderInitState implements Parcelable {

    private final InitType initType;

    private ReaderInitState(InitType initType) {
        this.initType = initType;
    }

    // Uses a null init type when bit 1 is set in mask.
    public ReaderInitState(InitType initType, int mask, DefaultConstructorMarker marker) {
        // The trailing null selects the constructor that takes a DefaultConstructorMarker, which
        // passes the init type on to the private constructor.
        this((mask & 1) != 0 ? null : initType, null);
    }

    public ReaderInitState(InitType initType, DefaultConstructorMarker marker) {
        this(initType);
    }

    public final InitType getInitType() {
        return this.initType;
    }

    @Override
    public String toString() {
        return "ReaderInitState(initType=" + this.initType + ')';
    }

    public static final class Highlight extends ReaderInitState {
        public static final Parcelable.Creator<ReaderInitState.Highlight> CREATOR = new Creator();

        private final BookHighlight highlight;

        public Highlight(BookHighlight highlight) {
            super(InitType.WITH_HIGHLIGHT);

            // Rejects a null highlight, so getHighlight never returns null for an instance built
            // here.
            Intrinsics.checkNotNullParameter(highlight, "");

            this.highlight = highlight;
        }

        public final BookHighlight getHighlight() {
            return this.highlight;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "");
            // The parcel holds only the highlight's own fields, with no type tag in front of them.
            this.highlight.writeToParcel(parcel, flags);
        }

        public static final class Creator implements android.os.Parcelable.Creator<ReaderInitState.Highlight> {

            @Override
            public final ReaderInitState.Highlight createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "");
                // Relies on BookHighlight.CREATOR reading exactly what BookHighlight.writeToParcel
                // wrote.
                return new ReaderInitState.Highlight(BookHighlight.CREATOR.createFromParcel(parcel));
            }

            @Override
            public final ReaderInitState.Highlight[] newArray(int size) {
                return new ReaderInitState.Highlight[size];
            }
        }
    }

    public static final class General extends ReaderInitState {
        public static final Parcelable.Creator<ReaderInitState.General> CREATOR = new Creator();

        public General() {
            super(InitType.GENERAL);
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "");
            // Writes one placeholder int so the parcel is not empty, and Creator reads it back.
            parcel.writeInt(1);
        }

        public static final class Creator implements android.os.Parcelable.Creator<ReaderInitState.General> {

            @Override
            public final ReaderInitState.General createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "");
                // The value is discarded, but reading it keeps the parcel position in step with
                // the single int that writeToParcel wrote.
                parcel.readInt();
                return new ReaderInitState.General();
            }

            @Override
            public final ReaderInitState.General[] newArray(int size) {
                return new ReaderInitState.General[size];
            }
        }
    }
}
