package o

import com.google.gson.annotations.SerializedName

/** The JSON header of a synthesized speech stream: its length in seconds, sample rate and word timings. */
class StreamHeader {
    @SerializedName("duration") @JvmField var duration: Double = 0.0
    @SerializedName("sample_rate") @JvmField var sampleRate: Int = 0
    @SerializedName("word_timings") @JvmField var wordTimings: List<WordTiming>? = null
}

/** When a word starts in the audio (seconds) and where it stands in the sentence (start, end). */
class WordTiming(
    @SerializedName("time") val time: Double,
    @SerializedName("start") val start: Int,
    @SerializedName("end") val end: Int,
)
