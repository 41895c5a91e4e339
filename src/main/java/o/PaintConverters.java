/*
 * Maps integer join and cap style codes onto Android Paint enums, checking each known code in
 * turn.
 */
package o;

import android.graphics.Paint;

public final class PaintConverters {
    /**
     * An int matching none of miter, round or bevel falls back to MITER, so unknown codes never
     * throw.
     */
    public static final Paint.Join toPaintJoin(int i) {
        JoinStyle.Companion companion = JoinStyle.Companion;
        // Miter is tested first, and the final return repeats it as the default.
        if (JoinStyle.isSame(i, ((JoinStyle.Companion) null).getMiter())) {
            return Paint.Join.MITER;
        }
        JoinStyle.Companion companion2 = JoinStyle.Companion;
        if (JoinStyle.isSame(i, ((JoinStyle.Companion) null).getRound())) {
            return Paint.Join.ROUND;
        }
        JoinStyle.Companion companion3 = JoinStyle.Companion;
        if (JoinStyle.isSame(i, ((JoinStyle.Companion) null).getBevel())) {
            return Paint.Join.BEVEL;
        }
        return Paint.Join.MITER;
    }

    /**
     * Unmatched codes fall back to BUTT, the same value returned for a butt code.
     */
    public static final Paint.Cap toPaintCap(int i) {
        CapStyle.Companion companion = CapStyle.Companion;
        if (CapStyle.isSame(i, ((CapStyle.Companion) null).getButt())) {
            return Paint.Cap.BUTT;
        }
        CapStyle.Companion companion2 = CapStyle.Companion;
        if (CapStyle.isSame(i, ((CapStyle.Companion) null).getRound())) {
            return Paint.Cap.ROUND;
        }
        CapStyle.Companion companion3 = CapStyle.Companion;
        if (CapStyle.isSame(i, ((CapStyle.Companion) null).getSquare())) {
            return Paint.Cap.SQUARE;
        }
        return Paint.Cap.BUTT;
    }
}
