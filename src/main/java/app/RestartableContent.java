/*
 * Function object that, when invoked, passes the composer to ContentComposable.invokeContent
 * together with the stored mask. Before passing the mask it sets bit 0 and rewrites its bit
 * fields; the second argument is ignored.
 */
package app;

import kotlin.Unit;

public final class RestartableContent implements ObjectBiFunction {
    public final int mask;

    @Override
    public final Object invoke(Object first, Object second) {
        int changed = this.mask;
        ComposerHandle composer = (ComposerHandle) first;
        int flags = changed | 1;
        // Shift the paired state bits of every parameter slot into their updated form
        int lowBits = 0x12492492 & flags;
        int highBits = 0x24924924 & flags;
        // In each 3-bit group the middle bit becomes the OR and the top bit the AND of the old
        // pair, so a lone top bit moves down: mask 4 gives flags 5 and passes 3.
        ContentComposable.invokeContent(composer, flags & 0xc9249249 | ((highBits >> 1) | lowBits) | ((lowBits << 1) & highBits));
        return Unit.INSTANCE;
    }

    public RestartableContent(int i) {
        this.mask = i;
    }
}
