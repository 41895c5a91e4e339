/*
 * A mutable holder for two colors stored as longs, an animation spec and a flag, with value-style
 * equality. Colors are compared, hashed and printed through measureHorizontal helpers rather than
 * as raw longs. The fields are package-visible and can be changed, so changing one while the Veil
 * is a hash key breaks later lookups.
 */
package o;

public final class Veil {
    long initialColor;
    setActionBarDescription<measureHorizontal> animationSpec;
    long targetColor;
    boolean matchParentSize;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Veil(initialColor=");
        // The (Object) cast selects append(Object), which prints the formatted color through
        // String.valueOf.
        sb.append((Object) measureHorizontal.AudioAttributesCompatParcelizer(this.initialColor));
        sb.append(", targetColor=");
        sb.append((Object) measureHorizontal.AudioAttributesCompatParcelizer(this.targetColor));
        sb.append(", animationSpec=");
        sb.append(this.animationSpec);
        sb.append(", matchParentSize=");
        sb.append(this.matchParentSize);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        int initialColorHash = measureHorizontal.RemoteActionCompatParcelizer(this.initialColor);
        int targetColorHash = measureHorizontal.RemoteActionCompatParcelizer(this.targetColor);
        // Fields are combined in declaration order with multiplier 31. A null animationSpec throws
        // NullPointerException here, while toString prints it as null.
        return (((((initialColorHash * 31) + targetColorHash) * 31) + this.animationSpec.hashCode()) * 31) + Boolean.hashCode(this.matchParentSize);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also returns false for a null argument.
        if (!(obj instanceof Veil)) {
            return false;
        }
        Veil veil = (Veil) obj;
        if (!measureHorizontal.asBinder(this.initialColor, veil.initialColor)) {
            return false;
        }
        if (!measureHorizontal.asBinder(this.targetColor, veil.targetColor)) {
            return false;
        }
        // Specs are compared through accessgetBookshelfViewModel.onTransact, which keeps equals
        // consistent with the spec's hashCode used above.
        if (!accessgetBookshelfViewModel.onTransact(this.animationSpec, veil.animationSpec)) {
            return false;
        }
        return this.matchParentSize == veil.matchParentSize;
    }
}
