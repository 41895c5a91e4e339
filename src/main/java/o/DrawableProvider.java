/*
 * Holds one drawable of this type; merge returns null unless an implementer overrides it.
 */
package o;

public interface DrawableProvider {
    onSetCompoundDrawables getDrawable();

    void setDrawable(onSetCompoundDrawables drawable);

    default onSetCompoundDrawables merge(onSetCompoundDrawables drawable1, onSetCompoundDrawables drawable2, onSetCompoundDrawables drawable3) {
        return null;
    }
}
