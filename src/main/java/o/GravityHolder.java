/*
 * Read-write access to a single getDrawableCanonical value.
 */
package o;

public interface GravityHolder {
    getDrawableCanonical getDrawable();
    void setDrawable(getDrawableCanonical drawable);
}
