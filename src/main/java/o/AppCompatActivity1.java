/*
 * Describes a node by id, an optional count, a scale and an anchor, and keeps a
 * supportShouldUpRecreateTask in step with it: asBinder creates the node from the current values,
 * and getDefaultImpl copies them into an existing node. The public constructor fixes count to null
 * and scale to 1.0 through the byte-tagged constructor, which ignores its own count and scale
 * arguments. search does not take part in node creation, updates, hashCode or equals.
 */
package o;

import kotlin.Unit;

final class AppCompatActivity1 extends addChildrenForExpandedActionView {
    private final long id;
    private final getVirtualChildCount count;
    private final float scale;
    private final setOverlapAnchor anchor;
    private final getOnPerformSearch<? super newSessionInternal, Unit> search;

    public AppCompatActivity1(long id, setOverlapAnchor anchor, getOnPerformSearch<? super newSessionInternal, Unit> search) {
        this(id, null, 1.0f, anchor, search, (byte) 0);
    }

    private AppCompatActivity1(long id, getVirtualChildCount count, float scale, setOverlapAnchor anchor, getOnPerformSearch<? super newSessionInternal, Unit> search) {
        this.id = id;
        this.count = count;
        this.scale = scale;
        this.anchor = anchor;
        this.search = search;
    }

    /**
     * The byte parameter only gives this constructor a distinct signature.
     */
    private AppCompatActivity1(long id, getVirtualChildCount count, float scale, setOverlapAnchor anchor, getOnPerformSearch search, byte b) {
        this(id, null, 1.0f, anchor, search);
    }

    @Override
    public final setTextMetricsParamsCompat.e1 asBinder() {
        return (setTextMetricsParamsCompat.e1) createState();
    }

    private supportShouldUpRecreateTask createState() {
        return new supportShouldUpRecreateTask(this.id, this.count, this.scale, this.anchor, (byte) 0);
    }

    @Override
    public final void getDefaultImpl(setTextMetricsParamsCompat.e1 state) {
        updateState((supportShouldUpRecreateTask) state);
    }

    private void updateState(supportShouldUpRecreateTask node) {
        node.asBinder(this.id);
        node.asBinder(this.count);
        node.onTransact(this.scale);
        // The anchor is replaced, and setContentInsetsRelative.onTransact run, only when it
        // differs from the node's current one; id, count and scale are written on every update.
        if (!accessgetBookshelfViewModel.onTransact(node.onTransact(), this.anchor)) {
            node.getDefaultImpl(this.anchor);
            setContentInsetsRelative.onTransact((setNavigationOnClickListener) node);
        }
        // Runs on every update, whether or not the anchor changed.
        getFloat.getDefaultImpl((getLayoutDimension) node);
    }

    @Override
    public final int hashCode() {
        int result;
        result = measureHorizontal.RemoteActionCompatParcelizer(this.id);
        getVirtualChildCount countValue = this.count;
        // A null count hashes as 0; anchor is dereferenced directly, so it must be non-null.
        return ((((result * 31) + (countValue != null ? countValue.hashCode() : 0)) * 31) + Float.hashCode(this.scale)) * 31 + this.anchor.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        AppCompatActivity1 other;

        if (obj instanceof AppCompatActivity1) {
            other = (AppCompatActivity1) obj;
        } else {
            other = null;
        }
        if (other == null) {
            return false;
        }
        return measureHorizontal.asBinder(this.id, other.id) && accessgetBookshelfViewModel.onTransact(this.count, other.count) && this.scale == other.scale && accessgetBookshelfViewModel.onTransact(this.anchor, other.anchor);
    }
}
