/*
 * Maps packed alignment codes to gravity integers. The vertical code is every bit except bits 4–7,
 * and the horizontal code is bits 4–7. Each code goes through a fixed table, and any unmatched
 * code returns the caller's fallback.
 */
package o;

public final class GravityConverter {
    public static final GravityConverter INSTANCE = new GravityConverter();
    private GravityConverter() {
    }

    public static int resolveVerticalGravity(int i, int i2) {
        int i3 = i & (-241);
        // Masking with -241 clears bits 4–7. For example, i=18 leaves 2, which yields 80, while a
        // leftover such as 7 returns i2 unchanged.
        return i3 != 1 ? i3 != 2 ? i3 != 3 ? i2 : 16 : 80 : 48;
    }

    public static boolean isHorizontal(int i) {
        return i == 68 || i == 0 || i == 64 || i == 4;
    }

    public static int getVerticalAlignment(int i) {
        return i & (-241);
    }

    public static int resolveHorizontalGravity(int i, int i2) {
        int i3 = i & 240;
        // For example, i=18 keeps only 16 and yields 3, and a value of 0 in bits 4–7 falls through
        // to i2.
        return i3 != 16 ? i3 != 32 ? i3 != 48 ? i2 : 1 : 5 : 3;
    }

    public static int getHorizontalAlignment(int i) {
        return i & 240;
    }
}
