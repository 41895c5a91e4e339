/*
 * Three levels, each holding a fixed float weight from 0.5 to 1.5.
 */
package o;

public enum CapacityLevel {
    LOW(0.5f),
    NORMAL(1.0f),
    HIGH(1.5f);

    private final float weight;

    CapacityLevel(float weight) {
        this.weight = weight;
    }
}
