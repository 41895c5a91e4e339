package o;

final class DoubleBits {
    // Significand of a finite double; normal values get the implicit leading bit.
    static long toMantissaBits(double value) {
        // Math.getExponent returns 1024 for NaN and infinity, so only those are rejected.
        if (!(Math.getExponent(value) <= 1023)) {
            throw new IllegalArgumentException("not a normal value");
        }
        int exponent = Math.getExponent(value);
        long doubleToRawLongBits = Double.doubleToRawLongBits(value) & 4503599627370495L;
        // Subnormals (exponent -1023) get no implicit bit and are shifted left by one instead.
        return exponent == -1023 ? doubleToRawLongBits << 1 : doubleToRawLongBits | 4503599627370496L;
    }
}
