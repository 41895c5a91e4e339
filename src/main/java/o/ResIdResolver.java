package o;

public final class ResIdResolver {
    // Vertical reads the low 32 bits, otherwise the high 32 bits.
    public static final int getResId(AllCapsTransformationMethod allCapsTransformationMethod) {
        if (allCapsTransformationMethod.onTransact() == registerOnBackPressedCallback.Vertical) {
            // For 0x0000000500000007, this branch gives 7 and the shift below gives 5.
            return (int) (allCapsTransformationMethod.IconCompatParcelizer() & 4294967295L);
        }
        return (int) (allCapsTransformationMethod.IconCompatParcelizer() >> 32);
    }
}
