/*
 * Static helpers that build and inspect onFitSystemWindows values made of four floats plus four
 * longs. Two floats are packed into one long, the first in the high 32 bits and the second in the
 * low 32, and that one value fills all four long slots. toBounds copies four values back into a
 * ForwardingListener, and asBinder tests whether all four long slots match and the first one has
 * equal halves.
 */
package o;

public final class clearCallbacks {
    private static onFitSystemWindows ofFloats(float f, float f2, float f3, float f4, float f5, float f6) {
        // Masking the second float's bits stops a negative int from sign-extending over the high
        // half; for example, 1.0f and 2.0f give 0x3F80000040000000.
        long j = FitWindowsFrameLayout.onTransact((((long) Float.floatToRawIntBits(f5)) << 32) | (((long) Float.floatToRawIntBits(f6)) & 4294967295L));
        return new onFitSystemWindows(f, f2, f3, f4, j, j, j, j, (byte) 0);
    }

    public static final onFitSystemWindows getDefaultImpl(float f, float f2, float f3, float f4, long j) {
        // Splits j back into its high and low float bit patterns, so packing them again in
        // ofFloats rebuilds the same bits.
        return ofFloats(f, f2, f3, f4, Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)));
    }

    public static final onFitSystemWindows getDefaultImpl(ForwardingListener forwardingListener, long j, long j2, long j3, long j4) {
        return new onFitSystemWindows(forwardingListener.asBinder(), forwardingListener.AudioAttributesCompatParcelizer(), forwardingListener.asInterface(), forwardingListener.getDefaultImpl(), j, j2, j3, j4, (byte) 0);
    }

    public static final ForwardingListener toBounds(onFitSystemWindows onfitsystemwindows) {
        return new ForwardingListener(onfitsystemwindows.asInterface(), onfitsystemwindows.IconCompatParcelizer(), onfitsystemwindows.read(), onfitsystemwindows.onTransact());
    }

    public static final boolean asBinder(onFitSystemWindows onfitsystemwindows) {
        long packed = onfitsystemwindows.RemoteActionCompatParcelizer();
        // Bit patterns are compared, so halves of 2.0f and 2.0f match, while 0.0f and -0.0f do
        // not.
        return (packed >>> 32) == (packed & 4294967295L) && onfitsystemwindows.RemoteActionCompatParcelizer() == onfitsystemwindows.write() && onfitsystemwindows.RemoteActionCompatParcelizer() == onfitsystemwindows.asBinder() && onfitsystemwindows.RemoteActionCompatParcelizer() == onfitsystemwindows.getDefaultImpl();
    }
}
