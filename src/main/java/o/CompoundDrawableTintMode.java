package o;

public abstract class CompoundDrawableTintMode implements FlagSource {
    public final AtomicFlags flagBits;

    // Atomically sets the given bits, unless any of them is already set.
    public final void addFlags(int flags) {
        int old;
        int desired;
        do {
            int bits = flagBits.get();
            old = FlagUtils.normalize(bits);
            // Any overlap with bits already set ends the call without writing anything.
            if ((old & flags) != 0) break;
            // A failed compareAndSet means another thread changed the bits, so the loop reads them
            // again.
            desired = FlagUtils.normalize(old | flags);
        } while (!(flagBits.compareAndSet(old, desired)));
    }

    public CompoundDrawableTintMode() {
        flagBits = new AtomicFlags(0);
    }
}
