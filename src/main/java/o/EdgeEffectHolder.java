/*
 * Lazily creates and keeps up to eight EdgeEffect objects, a start and an end one for each side,
 * all sharing one color and one packed size. The get methods create an effect on first use and
 * size it from the stored size. The peek, is and release methods only look at effects that already
 * exist and treat a missing one as idle. setSize records the new size and resizes every effect
 * already created, so getters and setSize may be called in any order.
 */
package o;

import android.content.Context;
import android.widget.EdgeEffect;

final class EdgeEffectHolder {
    /**
     * Each effect stays null until its getter first runs, and methods other than the getters skip
     * null fields.
     */
    private EdgeEffect leftStart;
    private EdgeEffect rightStart;
    private EdgeEffect topStart;
    private EdgeEffect bottomStart;
    private EdgeEffect leftEnd;
    private EdgeEffect rightEnd;
    private EdgeEffect topEnd;
    private EdgeEffect bottomEnd;
    private final Context context;
    /**
     * Two 32-bit dimensions packed into one long, high half first. It starts at PackedSize zero,
     * which createEdge treats as "no size yet".
     */
    private long size;
    private final int color;

    public EdgeEffectHolder(Context context, int color) {
        this.context = context;
        this.color = color;
        PackedSize.Companion config = PackedSize.Companion;
        this.size = PackedSize.Companion.getZero();
    }

    /**
     * Unlike getLeftStart, these static peeks return the field as is, possibly null, and never
     * create an effect.
     */
    public static final EdgeEffect peekLeftStart(EdgeEffectHolder holder) {
        return holder.leftStart;
    }

    public static final EdgeEffect peekRightStart(EdgeEffectHolder holder) {
        return holder.rightStart;
    }

    public static final EdgeEffect peekBottomStart(EdgeEffectHolder holder) {
        return holder.bottomStart;
    }

    public static final EdgeEffect peekTopStart(EdgeEffectHolder holder) {
        return holder.topStart;
    }

    /**
     * Finishes every effect created so far but keeps the objects, so later getters return the same
     * instances rather than new ones.
     */
    public final void release() {
        EdgeEffect edgeEffect = leftStart;
        if (edgeEffect != null) {
            edgeEffect.finish();
        }
        EdgeEffect edgeEffect2 = rightStart;
        if (edgeEffect2 != null) {
            edgeEffect2.finish();
        }
        EdgeEffect edgeEffect3 = topStart;
        if (edgeEffect3 != null) {
            edgeEffect3.finish();
        }
        EdgeEffect edgeEffect4 = bottomStart;
        if (edgeEffect4 != null) {
            edgeEffect4.finish();
        }
        EdgeEffect edgeEffect5 = leftEnd;
        if (edgeEffect5 != null) {
            edgeEffect5.finish();
        }
        EdgeEffect edgeEffect6 = rightEnd;
        if (edgeEffect6 != null) {
            edgeEffect6.finish();
        }
        EdgeEffect edgeEffect7 = topEnd;
        if (edgeEffect7 != null) {
            edgeEffect7.finish();
        }
        EdgeEffect edgeEffect8 = bottomEnd;
        if (edgeEffect8 != null) {
            edgeEffect8.finish();
        }
    }

    /**
     * Stretched means the effect exists and EdgeEffectSupport reports a non-zero distance for it.
     */
    public final boolean isLeftStartStretched() {
        return hasDistance(leftStart);
    }

    public final boolean isRightStartStretched() {
        return hasDistance(rightStart);
    }

    public final boolean isTopStartStretched() {
        return hasDistance(topStart);
    }

    public final boolean isBottomStartStretched() {
        return hasDistance(bottomStart);
    }

    public final boolean isLeftEndStretched() {
        return hasDistance(leftEnd);
    }

    public final boolean isRightEndStretched() {
        return hasDistance(rightEnd);
    }

    public final boolean isTopEndStretched() {
        return hasDistance(topEnd);
    }

    public final boolean isBottomEndStretched() {
        return hasDistance(bottomEnd);
    }

    private static boolean hasDistance(EdgeEffect edgeEffect) {
        if (edgeEffect == null) {
            return false;
        }
        // Exact comparison with 0.0f, so any non-zero distance, however small, counts as
        // stretched.
        return !(EdgeEffectSupport.INSTANCE.getDistance(edgeEffect) == 0.0f);
    }

    /**
     * Active means created and not finished; only the four start effects have this query.
     */
    public final boolean isLeftStartActive() {
        return isEdgeActive(leftStart);
    }

    public final boolean isRightStartActive() {
        return isEdgeActive(rightStart);
    }

    public final boolean isTopStartActive() {
        return isEdgeActive(topStart);
    }

    public final boolean isBottomStartActive() {
        return isEdgeActive(bottomStart);
    }

    private static boolean isEdgeActive(EdgeEffect edgeEffect) {
        if (edgeEffect == null) {
            return false;
        }
        return !edgeEffect.isFinished();
    }

    /**
     * Left and right effects are created Vertical, top and bottom Horizontal; this choice decides
     * which half of size goes first in createEdge.
     */
    public final EdgeEffect getLeftStart() {
        EdgeEffect edgeEffect = leftStart;
        if (edgeEffect == null) {
            edgeEffect = createEdge(EdgeOrientation.Vertical);
            leftStart = edgeEffect;
        }
        return edgeEffect;
    }

    public final EdgeEffect getRightStart() {
        EdgeEffect edgeEffect = rightStart;
        if (edgeEffect == null) {
            edgeEffect = createEdge(EdgeOrientation.Vertical);
            rightStart = edgeEffect;
        }
        return edgeEffect;
    }

    public final EdgeEffect getTopStart() {
        EdgeEffect edgeEffect = topStart;
        if (edgeEffect == null) {
            edgeEffect = createEdge(EdgeOrientation.Horizontal);
            topStart = edgeEffect;
        }
        return edgeEffect;
    }

    public final EdgeEffect getBottomStart() {
        EdgeEffect edgeEffect = bottomStart;
        if (edgeEffect == null) {
            edgeEffect = createEdge(EdgeOrientation.Horizontal);
            bottomStart = edgeEffect;
        }
        return edgeEffect;
    }

    public final EdgeEffect getLeftEnd() {
        EdgeEffect edgeEffect = leftEnd;
        if (edgeEffect == null) {
            edgeEffect = createEdge(EdgeOrientation.Vertical);
            leftEnd = edgeEffect;
        }
        return edgeEffect;
    }

    public final EdgeEffect getRightEnd() {
        EdgeEffect edgeEffect = rightEnd;
        if (edgeEffect == null) {
            edgeEffect = createEdge(EdgeOrientation.Vertical);
            rightEnd = edgeEffect;
        }
        return edgeEffect;
    }

    public final EdgeEffect getTopEnd() {
        EdgeEffect edgeEffect = topEnd;
        if (edgeEffect == null) {
            edgeEffect = createEdge(EdgeOrientation.Horizontal);
            topEnd = edgeEffect;
        }
        return edgeEffect;
    }

    public final EdgeEffect getBottomEnd() {
        EdgeEffect edgeEffect = bottomEnd;
        if (edgeEffect == null) {
            edgeEffect = createEdge(EdgeOrientation.Horizontal);
            bottomEnd = edgeEffect;
        }
        return edgeEffect;
    }

    /**
     * Every new effect gets the shared color, but it gets a size only if setSize has already
     * stored a non-zero one.
     */
    private EdgeEffect createEdge(EdgeOrientation edge) {
        EdgeEffect edgeEffect = EdgeEffectSupport.INSTANCE.create(context);
        edgeEffect.setColor(color);
        if (!PackedSize.areEqual(this.size, PackedSize.Companion.getZero())) {
            if (edge == EdgeOrientation.Vertical) {
                // For example, size = (300L << 32) | 500 gives setSize(300, 500) for a vertical
                // edge and setSize(500, 300) for a horizontal one.
                edgeEffect.setSize((int) (this.size >> 32), (int) (this.size & 4294967295L));
            } else {
                edgeEffect.setSize((int) (this.size & 4294967295L), (int) (this.size >> 32));
            }
        }
        return edgeEffect;
    }

    // The high and low 32 bits of j are the two dimensions; horizontal edges take them swapped.
    public final void setSize(long j) {
        // The size is stored before resizing, so effects created later pick it up through
        // createEdge and match the ones resized here.
        this.size = j;
        EdgeEffect edgeEffect = leftStart;
        if (edgeEffect != null) {
            // Left and right effects take (high, low), the same order createEdge uses for
            // Vertical.
            edgeEffect.setSize((int) (j >> 32), (int) (j & 4294967295L));
        }
        EdgeEffect edgeEffect2 = rightStart;
        if (edgeEffect2 != null) {
            edgeEffect2.setSize((int) (j >> 32), (int) (j & 4294967295L));
        }
        EdgeEffect edgeEffect3 = topStart;
        if (edgeEffect3 != null) {
            // Top and bottom effects take (low, high), matching the Horizontal order in
            // createEdge.
            edgeEffect3.setSize((int) (j & 4294967295L), (int) (j >> 32));
        }
        EdgeEffect edgeEffect4 = bottomStart;
        if (edgeEffect4 != null) {
            edgeEffect4.setSize((int) (j & 4294967295L), (int) (j >> 32));
        }
        EdgeEffect edgeEffect5 = leftEnd;
        if (edgeEffect5 != null) {
            edgeEffect5.setSize((int) (j >> 32), (int) (j & 4294967295L));
        }
        EdgeEffect edgeEffect6 = rightEnd;
        if (edgeEffect6 != null) {
            edgeEffect6.setSize((int) (j >> 32), (int) (j & 4294967295L));
        }
        EdgeEffect edgeEffect7 = topEnd;
        if (edgeEffect7 != null) {
            edgeEffect7.setSize((int) (j & 4294967295L), (int) (j >> 32));
        }
        EdgeEffect edgeEffect8 = bottomEnd;
        if (edgeEffect8 != null) {
            edgeEffect8.setSize((int) (j & 4294967295L), (int) (j >> 32));
        }
    }
}
