/*
 * Holds a map from each tap zone place to the action it triggers, plus the zone margins. A
 * TapZones can be flattened into a Parcel and rebuilt by its Creator, built with defaults, or
 * copied. A JSON object can also be scanned field by field. The parcel layout is the entry count,
 * then a place-name and action-name pair per entry, then the margins.
 */
package com.valnotra.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.stream.JsonReader
import com.valnotra.common.model.TapZoneAction
import com.valnotra.common.model.TapZonePlace

import java.io.IOException
import o.FieldNameReader

data class TapZones(
    var actions: HashMap<TapZonePlace, TapZoneAction>,
    var margins: TapZoneMargins,
) : Parcelable {

    /**
     * Starts with an empty map, so no place has an action until entries are put into it.
     */
    constructor() : this(hashMapOf(), TapZoneMargins())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the Creator knows how many name pairs to read before it reaches
        // the margins.
        parcel.writeInt(actions.size)
        actions.forEach {
            parcel.writeString(it.key.name)
            parcel.writeString(it.value.name)
        }
        margins.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<TapZones> {
        override fun createFromParcel(parcel: Parcel): TapZones {
            val size = parcel.readInt()
            val actions = HashMap<TapZonePlace, TapZoneAction>(size)
            repeat(size) {
                // valueOf throws IllegalArgumentException for a name that matches no enum
                // constant. The !! throws if a stored string reads back as null.
                actions[TapZonePlace.valueOf(parcel.readString()!!)] = TapZoneAction.valueOf(parcel.readString()!!)
            }
            // Margins are read last to mirror writeToParcel; reordering either side would misread
            // the parcel.
            return TapZones(actions, TapZoneMargins.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TapZones?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TapZones> = Creator()

        /**
         * Covers all nine places: left column turns to the left page, center column toggles the
         * toolbar, right column turns to the right page.
         */
        fun defaultZones(): TapZones {
            return TapZones(
                hashMapOf(
                    TapZonePlace.TOP_LEFT to TapZoneAction.LEFT_PAGE,
                    TapZonePlace.CENTER_LEFT to TapZoneAction.LEFT_PAGE,
                    TapZonePlace.BOTTOM_LEFT to TapZoneAction.LEFT_PAGE,
                    TapZonePlace.TOP_CENTER to TapZoneAction.TOGGLE_TOOLBAR,
                    TapZonePlace.CENTER_CENTER to TapZoneAction.TOGGLE_TOOLBAR,
                    TapZonePlace.BOTTOM_CENTER to TapZoneAction.TOGGLE_TOOLBAR,
                    TapZonePlace.TOP_RIGHT to TapZoneAction.RIGHT_PAGE,
                    TapZonePlace.CENTER_RIGHT to TapZoneAction.RIGHT_PAGE,
                    TapZonePlace.BOTTOM_RIGHT to TapZoneAction.RIGHT_PAGE,
                ),
                TapZoneMargins.defaultMargins(),
            )
        }

        fun copyOf(source: TapZones): TapZones {
            return TapZones(
                HashMap(source.actions),
                source.margins.copy(),
            )
        }

        // Hands each entry to the field reader, then skips its value.
        @Throws(IOException::class)
        fun readFields(reader: JsonReader, fieldReader: FieldNameReader) {
            reader.beginObject()
            while (reader.hasNext()) {
                // skipValue expects the reader to sit at a value, so readFieldId must leave it
                // just past the field name.
                fieldReader.readFieldId(reader)
                reader.skipValue()
            }
            reader.endObject()
        }
    }
}
