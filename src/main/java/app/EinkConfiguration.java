/*
 * Holds a system animation state and an e-ink optimization mode as a value object that is compared
 * and hashed by both fields. The no-argument and byte constructors both default to animation ON
 * and optimization OFF.
 */
package app;

import com.valnotra.common.model.EinkOptimizationMode;
import com.valnotra.common.model.SystemAnimationState;

import kotlin.jvm.internal.Intrinsics;

public final class EinkConfiguration {
    private SystemAnimationState systemAnimationState;
    /**
     * Public, mutable and allowed to be null; changing it on an instance already stored in a
     * hash-based collection changes that instance's hash code.
     */
    public EinkOptimizationMode einkOptimizationMode;

    public EinkConfiguration(byte b) {
        this(SystemAnimationState.ON, EinkOptimizationMode.OFF);
    }

    public EinkConfiguration(SystemAnimationState systemAnimationState, EinkOptimizationMode einkOptimizationMode) {
        // Only the animation state is checked for null, and hashCode relies on it being non-null.
        Intrinsics.checkNotNullParameter(systemAnimationState, "");
        this.systemAnimationState = systemAnimationState;
        this.einkOptimizationMode = einkOptimizationMode;
    }

    @Override
    public final String toString() {
        SystemAnimationState systemAnimationState = this.systemAnimationState;
        EinkOptimizationMode einkOptimizationMode = this.einkOptimizationMode;
        return "EinkConfiguration(systemAnimationState=" + systemAnimationState + ", einkOptimizationMode=" + einkOptimizationMode + ")";
    }

    @Override
    public final int hashCode() {
        int hashCode = this.systemAnimationState.hashCode();
        EinkOptimizationMode einkOptimizationMode = this.einkOptimizationMode;
        // A null mode hashes as 0, so the result is then 31 times the animation state's hash.
        return (hashCode * 31) + (einkOptimizationMode == null ? 0 : einkOptimizationMode.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EinkConfiguration)) {
            return false;
        }
        EinkConfiguration other = (EinkConfiguration) obj;
        if (this.systemAnimationState != other.systemAnimationState) {
            return false;
        }
        // Reference comparison is enough for enum constants, and it also treats two null modes as
        // equal.
        return this.einkOptimizationMode == other.einkOptimizationMode;
    }

    public EinkConfiguration() {
        this((byte) 0);
    }
}
