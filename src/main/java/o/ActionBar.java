/*
 * Value holder for a scale, a transform origin packed into a long, and an animation spec, with
 * value-based equality, hashing and a readable toString.
 */
package o;

public final class ActionBar {
    float scale;

    long transformOrigin;

    setActionBarDescription<Float> animationSpec;

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Scale(");
        stringBuilder.append("scale=");
        stringBuilder.append(this.scale);
        stringBuilder.append(", ");
        stringBuilder.append("transformOrigin=");
        // The packed long is formatted through ListPopupWindow3.read instead of being printed as a
        // raw number.
        stringBuilder.append((Object) ListPopupWindow3.read(this.transformOrigin));
        stringBuilder.append(", ");
        stringBuilder.append("animationSpec=");
        stringBuilder.append(this.animationSpec);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 scheme, which may wrap on overflow. For scale 1.0f the
        // first term is 1065353216 * 31, plus the origin hash. That sum is times 31 plus the spec
        // hash. animationSpec must be non-null here, since its hashCode is called directly.
        return ((Float.hashCode(this.scale) * 31) + ListPopupWindow3.asBinder(this.transformOrigin)) * 31 + this.animationSpec.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionBar)) {
            return false;
        }
        ActionBar actionBar = (ActionBar) obj;
        // Float.compare makes NaN equal to NaN and 0.0f differ from -0.0f, which matches
        // Float.hashCode.
        if (Float.compare(this.scale, actionBar.scale) != 0) {
            return false;
        }
        if (!ListPopupWindow3.getDefaultImpl(this.transformOrigin, actionBar.transformOrigin)) {
            return false;
        }
        if (!accessgetBookshelfViewModel.onTransact(this.animationSpec, actionBar.animationSpec)) {
            return false;
        }
        return true;
    }
}
