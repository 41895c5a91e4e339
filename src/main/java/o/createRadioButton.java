/*
 * Mutable holder of a setFirstBaselineToTopHeight baseline and an active flag, exposed through
 * plain getters and setters.
 */
package o;

final class createRadioButton extends setTextMetricsParamsCompat.e1 implements setCollapseIcon {
    private boolean active;
    private setFirstBaselineToTopHeight baseline;

    /**
     * asBinder ignores both arguments and always returns this same instance, so the caller gets
     * the live object whose fields it can change.
     */
    @Override
    public final Object asBinder(Flow flow, Object obj) {
        return self();
    }

    public createRadioButton(setFirstBaselineToTopHeight baseline, boolean active) {
        this.baseline = baseline;
        this.active = active;
    }

    public final setFirstBaselineToTopHeight getBaseline() {
        return this.baseline;
    }

    public final void setBaseline(setFirstBaselineToTopHeight baseline) {
        this.baseline = baseline;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final boolean isActive() {
        return this.active;
    }

    private createRadioButton self() {
        return this;
    }
}
