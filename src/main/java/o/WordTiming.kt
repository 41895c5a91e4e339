package o

import com.google.gson.annotations.SerializedName

/** When a word starts in the audio (seconds) and where it stands in the sentence (start, end). */
class WordTiming(
    @SerializedName("time") val time: Double,
    @SerializedName("start") val start: Int,
    @SerializedName("end") val end: Int,
)
