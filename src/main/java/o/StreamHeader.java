/*
 * Holds header data that Gson fills from the JSON fields duration, sample_rate and timestamps,
 * with value-based toString, equals and hashCode over all three fields.
 */
package o;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class StreamHeader {
    @SerializedName("duration")
    public double duration;
    @SerializedName("sample_rate")
    int sampleRate;
    @SerializedName("timestamps")
    public List<WordTiming> timestamps;

    @Override
    public final String toString() {
        int i = this.sampleRate;
        double d = this.duration;
        List list = this.timestamps;
        StringBuilder stringBuilder = new StringBuilder("StreamHeader(sampleRate=");
        stringBuilder.append(i);
        stringBuilder.append(", duration=");
        stringBuilder.append(d);
        stringBuilder.append(", timestamps=");
        stringBuilder.append(list);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.sampleRate);
        int hashCode2 = Double.hashCode(this.duration);
        List list = this.timestamps;
        // Fields are combined with the factor 31 and a null list counts as 0; for example,
        // sampleRate 1, a duration hash of 2 and a null list give (1*31+2)*31 = 1023.
        return ((hashCode * 31) + hashCode2) * 31 + (list != null ? list.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StreamHeader) {
                StreamHeader streamHeader = (StreamHeader) obj;
                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
                // matches Double.hashCode; Intrinsics.areEqual also treats two null lists as
                // equal.
                if (this.sampleRate == streamHeader.sampleRate && Double.compare(this.duration, streamHeader.duration) == 0 && Intrinsics.areEqual(this.timestamps, streamHeader.timestamps)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
