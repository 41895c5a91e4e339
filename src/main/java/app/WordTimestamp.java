/*
 * Word timing record that Gson fills from snake_case JSON keys. It holds character offsets plus
 * start and end times, with value-based equals, hashCode and toString.
 */
package app;

import com.google.gson.annotations.SerializedName;

public final class WordTimestamp {
    @SerializedName("end_offset")
    public int endOffset;
    @SerializedName("start_offset")
    public int startOffset;
    @SerializedName("start_time")
    public double startTime;
    /**
     * Gson binds this package-private field by reflection, just like the public ones.
     */
    @SerializedName("end_time")
    double endTime;

    @Override
    public final String toString() {
        final int startOffset = this.startOffset;
        final int endOffset = this.endOffset;
        final double startTime = this.startTime;
        final double endTime = this.endTime;
        final StringBuilder sb = new StringBuilder();
        sb.append("WordTimestamp(startOffset=");
        sb.append(startOffset);
        sb.append(", endOffset=");
        sb.append(endOffset);
        sb.append(", startTime=");
        sb.append(startTime);
        sb.append(", endTime=");
        sb.append(endTime);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Fields fold in with a multiplier of 31; startOffset 1, endOffset 2 and both times 0.0
        // give ((1*31+2)*31+0)*31+0 = 31713.
        return (((((Integer.hashCode(this.startOffset) * 31 + Integer.hashCode(this.endOffset)) * 31 + Double.hashCode(this.startTime)) * 31) + Double.hashCode(this.endTime)));
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WordTimestamp)) {
            return false;
        }
        final WordTimestamp wordTimestamp = (WordTimestamp)o;
        // Double.compare makes NaN equal NaN and 0.0 differ from -0.0, which matches
        // Double.hashCode, so equal objects hash alike.
        return this.startOffset == wordTimestamp.startOffset && this.endOffset == wordTimestamp.endOffset && Double.compare(this.startTime, wordTimestamp.startTime) == 0 && Double.compare(this.endTime, wordTimestamp.endTime) == 0;
    }
}
