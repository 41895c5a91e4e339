/*
 * Adjusts layout constraints so that a text field reserves the height of a given number of lines.
 * On first use it measures the height of one line and the extra height of a second line of sample
 * text, then caches both. The Factory reuses the instance it is given, or the last instance it
 * built, when the direction, resolved style, density and font resolver match. Otherwise it builds
 * a new instance and keeps it in a single static slot.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class TextLayoutCache {

    private final DirectionMode percent;

    private final StyleSpec goal;

    private final Flow mode;

    private final FontSource.Resolver binder;
    private float span;
    private float start;

    /**
     * Holds only the most recently built instance, and each new build replaces it.
     */
    private static TextLayoutCache cached;

    public TextLayoutCache(DirectionMode percent, StyleSpec goal2, Flow flow, FontSource.Resolver resolver) {
        this.percent = percent;
        this.goal = goal2;
        this.mode = flow;
        this.binder = resolver;
        // Measurement uses this resolved style, not the stored goal.
        this.scopedGoal = StyleResolver.resolve(goal2, percent);
        // NaN marks the line heights as not yet measured, and measure fills them in on its first
        // call.
        this.span = Float.NaN;
        this.start = Float.NaN;
    }

    public static final TextLayoutCache getCached() {
        return cached;
    }

    public static final void setCached(TextLayoutCache textLayoutCache) {
        cached = textLayoutCache;
    }

    public final DirectionMode getPercent() {
        return this.percent;
    }

    public final StyleSpec getGoal() {
        return this.goal;
    }

    public final Flow getMode() {
        return this.mode;
    }

    public final FontSource.Resolver getBinder() {
        return this.binder;
    }

    private final StyleSpec scopedGoal;

    public final long measure(long j, int i) {
        float f = this.start;
        float f2 = this.span;
        // One- and two-line heights are measured once and cached
        if (Float.isNaN(f) || Float.isNaN(f2)) {
            f = ParagraphBuilder.build(BarText.getBar(), this.scopedGoal, ConstraintsPacker.packDefault(0, 0, 15), this.mode, this.binder, 1, OverflowMode.getDefault()).getHeight();
            // f2 is the height the second line adds: the two-line paragraph's height minus the
            // one-line height.
            f2 = ParagraphBuilder.build(BarText.getDoubleBar(), this.scopedGoal, ConstraintsPacker.packDefault(0, 0, 15), this.mode, this.binder, 2, OverflowMode.getDefault()).getHeight() - f;
            this.start = f;
            this.span = f2;
        }
        // Width bounds and max height pass through unchanged. For one line the min height stays as
        // it is. Otherwise it becomes round(f + (i-1)*f2), clamped to between 0 and max height.
        // For example, f=20, f2=18 and i=3 give 56, which becomes 40 when max height is 40.
        return ConstraintsPacker.pack(ConstraintsReader.getMinWidth(j), ConstraintsReader.getMaxWidth(j), i == 1 ? ConstraintsReader.getMinHeight(j) : IntBounds.atMost(IntBounds.atLeast(Math.round(f + (((float) (i - 1)) * f2)), 0), ConstraintsReader.getMaxHeight(j)), ConstraintsReader.getMaxHeight(j));
    }

    public static final class Factory {
        // Reuses the given or the last created instance when its inputs match
        public static TextLayoutCache obtain(TextLayoutCache cache, DirectionMode percent, StyleSpec style, Flow flow, FontSource.Resolver resolver) {
            // Direction and resolver are matched by identity, style by equality after resolving,
            // and the flow by density alone.
            if (cache != null && percent == cache.getPercent() && Intrinsics.areEqual((Object) StyleResolver.resolve(style, percent), (Object) cache.getGoal()) && flow.getDensity() == cache.getMode().getDensity() && resolver == cache.getBinder()) {
                return cache;
            }
            TextLayoutCache cached = TextLayoutCache.getCached();
            if (cached != null && percent == cached.getPercent() && Intrinsics.areEqual((Object) StyleResolver.resolve(style, percent), (Object) cached.getGoal()) && flow.getDensity() == cached.getMode().getDensity() && resolver == cached.getBinder()) {
                return cached;
            }
            // The new instance is stored in the static slot, so a later call with matching inputs
            // can reuse it.
            TextLayoutCache cache2 = new TextLayoutCache(percent, StyleResolver.resolve(style, percent), FlowFactory.create(flow.getDensity(), flow.getFontScale()), resolver);
            TextLayoutCache.setCached(cache2);
            return cache2;
        }

        private Factory() {
        }

        public Factory(byte b) {
            this();
        }
    }

    public static final Factory factory = new Factory((byte) 0);
}
