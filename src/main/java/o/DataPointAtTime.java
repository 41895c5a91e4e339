/*
 * Holds one float reading together with the long time it belongs to, with both values changeable
 * after construction. Equality and hashing use both values, so two points match only when the time
 * and the reading both match.
 */
package o;

public final class DataPointAtTime {
    private float dataPoint;
    private long time;

    public DataPointAtTime(long time, float dataPoint) {
        this.time = time;
        this.dataPoint = dataPoint;
    }

    public final float getDataPoint() {
        return this.dataPoint;
    }

    public final void setDataPoint(float dataPoint) {
        this.dataPoint = dataPoint;
    }

    public final long getTime() {
        return this.time;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    @Override
    public final String toString() {
        long time = this.time;
        float dataPoint = this.dataPoint;
        StringBuilder sb = new StringBuilder();
        sb.append("DataPointAtTime(time=");
        sb.append(time);
        sb.append(", dataPoint=");
        sb.append(dataPoint);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Example: time 1 with reading 0.0f gives 1 * 31 + 0 = 31. Float.hashCode agrees with
        // Float.compare in the equals method below.
        return (Long.hashCode(this.time) * 31) + Float.hashCode(this.dataPoint);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataPointAtTime)) {
            return false;
        }
        DataPointAtTime other = (DataPointAtTime) obj;
        if (this.time != other.time) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN but 0.0f as different from -0.0f, unlike the ==
        // operator.
        return Float.compare(this.dataPoint, other.dataPoint) == 0;
    }
}
