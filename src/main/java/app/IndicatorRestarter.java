/*
 * Re-runs the indicator composable with the config, size, seed and offset it was built with, and
 * returns Unit when that call ends.
 */
package app;

import kotlin.Unit;

public final class IndicatorRestarter implements BinaryFunction {
    public final float size;
    public final long seed;
    public final UiModifier config;
    public final int flags;
    public final int offset;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        Integer changed = (Integer) changedArg;
        // recomputes the changed flags passed to the restarted call
        int updated = this.flags | 1;
        // The masks split the flags into 3-bit groups: lowBits holds the middle bit of each group
        // and highBits the top bit. The sum keeps each group's bottom bit, sets the middle bit
        // where either was set, and keeps the top bit only where both were set. Example: flags 4
        // gives updated 5, lowBits 0 and highBits 4, so the call gets 1 | 2 = 3.
        int lowBits = 0x12492492 & updated;
        int highBits = 0x24924924 & updated;
        IndicatorComposables.indicator(this.config, this.size, this.seed, composer,
                updated & 0xc9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits, this.offset);
        return Unit.INSTANCE;
    }

    public IndicatorRestarter(UiModifier config, float size, long seed, int flags, int offset) {
        this.config = config;
        this.size = size;
        this.seed = seed;
        this.flags = flags;
        this.offset = offset;
    }
}
