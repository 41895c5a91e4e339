/*
 * Holds a list of path segments, two brushes, stroke settings and trim values, and draws them in
 * onTransact(hooks). Each setter stores its value, raises a dirty flag where one applies, and
 * calls e1(). Drawing rebuilds sourcePath from the segments when they changed, or only re-trims
 * into destPath when a trim value changed. destPath is then drawn with secondaryBrush at scale,
 * then with primaryBrush at strokeScale and a getDimension cached from the width, miter, cap and
 * join settings. Trimming measures sourcePath through a getWidth from DirectionWidthSupplier.
 */
package o;

import java.util.List;

import kotlin.Lazy;

public final class setDirection extends createTabLayout {
    private String label = "";
    private float scale = 1.0f;
    private List<? extends setAbsolute> segments = animateToTab.getDefaultImpl();
    private int segmentCount = animateToTab.e1();
    private float strokeScale = 1.0f;
    private getVirtualChildCount primaryBrush;
    private float strokeWidth;
    private int strokeCap = animateToTab.asBinder();
    private int strokeJoin = animateToTab.onTransact();
    private float miterLimit = 4.0f;
    private float trimStart;
    private float trimEnd = 1.0f;
    private float offset;
    private getVirtualChildCount secondaryBrush;
    /**
     * Starts true so the first draw builds sourcePath from the segments; it is cleared after every
     * draw, together with pathDirty.
     */
    private boolean segmentsChanged = true;
    /**
     * Starts true so the first draw with primaryBrush creates cachedDimension; the width, cap,
     * join and miter setters raise it again.
     */
    private boolean dimensionDirty = true;
    /**
     * Raised by the trim and offset setters, and read only when segmentsChanged is false, because
     * updatePath re-trims anyway.
     */
    private boolean pathDirty;
    private getDimension cachedDimension;
    private final isInputMethodNotNeeded sourcePath = getDividerDrawable.asBinder();
    /**
     * Scratch path created on first use by getNeededCache and reused for both pieces of a wrapped
     * trim.
     */
    private isInputMethodNotNeeded neededCache;
    /**
     * Starts as the same object as sourcePath and remains so while trimStart is 0 and trimEnd is
     * 1; otherwise trimPath gives it trimmed content.
     */
    private isInputMethodNotNeeded destPath = sourcePath;
    /**
     * Built on the first pathMeasure() call, which happens only in trimPath past the full-range
     * return, so untrimmed drawing never creates it.
     */
    private final Lazy widthLazy = ReaderInitStateGeneral.getDefaultImpl(ReaderInitState.NONE,
            (BookListUiConfig) DirectionWidthSupplier.INSTANCE);

    public setDirection() {
        super((byte) 0);
    }

    @Override
    public final void onTransact(ResourceManagerInternalResourceManagerHooks hooks) {
        // Rebuilding from segments already re-trims, so the trim-only step runs only when the
        // segments are unchanged.
        if (segmentsChanged) {
            updatePath();
        } else if (pathDirty) {
            trimPath();
        }
        segmentsChanged = false;
        pathDirty = false;
        getVirtualChildCount fillBrush = secondaryBrush;
        // A null brush skips its pass, so either brush can be drawn alone, or neither.
        if (fillBrush != null) {
            ResourceManagerInternalResourceManagerHooks.getDefaultImpl(hooks, this.destPath, fillBrush, this.scale, null, 0, 56);
        }
        getVirtualChildCount strokeBrush = this.primaryBrush;
        if (strokeBrush != null) {
            getDimension dimension = this.cachedDimension;
            // The getDimension is rebuilt only on first use or after a stroke setter ran;
            // otherwise the cached instance is passed again.
            if (this.dimensionDirty || dimension == null) {
                dimension = new getDimension(this.strokeWidth, this.miterLimit, this.strokeCap, this.strokeJoin, 16);
                this.cachedDimension = dimension;
                this.dimensionDirty = false;
            }
            ResourceManagerInternalResourceManagerHooks.getDefaultImpl(hooks, this.destPath, strokeBrush, this.strokeScale, dimension, 0, 48);
        }
    }

    public final void setLabel(String str) {
        this.label = str;
        e1();
    }

    public final getVirtualChildCount getSecondaryBrush() {
        return this.secondaryBrush;
    }

    public final void setSecondaryBrush(getVirtualChildCount brush) {
        this.secondaryBrush = brush;
        e1();
    }

    public final void setScale(float f) {
        this.scale = f;
        e1();
    }

    public final void setSegments(List<? extends setAbsolute> list) {
        this.segments = list;
        this.segmentsChanged = true;
        e1();
    }

    /**
     * Also applied directly to the current destPath; trimPath carries this value over when it
     * reuses destPath.
     */
    public final void setSegmentCount(int i) {
        this.segmentCount = i;
        this.destPath.getDefaultImpl(i);
        e1();
    }

    public final void setStrokeScale(float f) {
        this.strokeScale = f;
        e1();
    }

    public final getVirtualChildCount getPrimaryBrush() {
        return this.primaryBrush;
    }

    public final void setPrimaryBrush(getVirtualChildCount brush) {
        this.primaryBrush = brush;
        e1();
    }

    public final void setStrokeWidth(float f) {
        this.strokeWidth = f;
        this.dimensionDirty = true;
        e1();
    }

    public final void setStrokeCap(int i) {
        this.strokeCap = i;
        this.dimensionDirty = true;
        e1();
    }

    public final void setStrokeJoinInt(int i) {
        this.strokeJoin = i;
        this.dimensionDirty = true;
        e1();
    }

    public final void setMiterLimit(float f) {
        this.miterLimit = f;
        this.dimensionDirty = true;
        e1();
    }

    public final void setTrimStart(float f) {
        this.trimStart = f;
        this.pathDirty = true;
        e1();
    }

    public final void setTrimEnd(float f) {
        this.trimEnd = f;
        this.pathDirty = true;
        e1();
    }

    public final void setOffset(float f) {
        this.offset = f;
        this.pathDirty = true;
        e1();
    }

    private isInputMethodNotNeeded getNeededCache() {
        isInputMethodNotNeeded cached = this.neededCache;
        if (cached != null) {
            return cached;
        }
        isInputMethodNotNeeded created = getDividerDrawable.asBinder();
        this.neededCache = created;
        return created;
    }

    private getWidth pathMeasure() {
        return (getWidth) this.widthLazy.getValue();
    }

    private void updatePath() {
        // destPath is derived from sourcePath, so trimming must follow every rebuild.
        setRelative.onTransact(this.segments, this.sourcePath);
        trimPath();
    }

    private void trimPath() {
        // Full range: destPath aliases sourcePath and nothing is measured.
        if (this.trimStart == 0.0f && this.trimEnd == 1.0f) {
            this.destPath = this.sourcePath;
            return;
        }
        if (accessgetBookshelfViewModel.onTransact(this.destPath, this.sourcePath)) {
            this.destPath = getDividerDrawable.asBinder();
        } else {
            // The int read here is written back after AudioAttributesCompatParcelizer(); it is the
            // same kind of value setSegmentCount passes to getDefaultImpl, so that value survives
            // the reuse.
            int fillType = this.destPath.onTransact();
            this.destPath.AudioAttributesCompatParcelizer();
            this.destPath.getDefaultImpl(fillType);
        }
        pathMeasure().e1(this.sourcePath);
        float length = pathMeasure().getDefaultImpl();
        float f = this.trimStart;
        float f2 = this.offset;
        // Start and end are shifted by offset, wrapped by % 1 and scaled by length. For example,
        // trimStart 0.25, trimEnd 0.75, offset 0.5 and length 100 give 75 and 25, so the branch
        // below appends 75..100 and then 0..25.
        float f3 = ((f + f2) % 1.0f) * length;
        float f4 = ((this.trimEnd + f2) % 1.0f) * length;
        // trimEnd 1.0 with offset 0 wraps its end to 0, so any trimStart above 0 also lands here;
        // trimStart 0.5 with length 100 appends 50..100 and then 0..0.
        if (f3 > f4) {
            // The trimmed range wraps past the end, so it is appended in two pieces.
            isInputMethodNotNeeded splitPath = getNeededCache();
            splitPath.IconCompatParcelizer();
            pathMeasure().getDefaultImpl(f3, length, splitPath);
            isInputMethodNotNeeded.getDefaultImpl(this.destPath, splitPath);
            splitPath.IconCompatParcelizer();
            pathMeasure().getDefaultImpl(0.0f, f4, splitPath);
            isInputMethodNotNeeded.getDefaultImpl(this.destPath, splitPath);
            return;
        }
        // A range that does not wrap is extracted in one call; trimStart 0.25, trimEnd 0.75 and
        // offset 0 give 25..75.
        pathMeasure().getDefaultImpl(f3, f4, this.destPath);
    }

    @Override
    public final String toString() {
        return this.sourcePath.toString();
    }
}
