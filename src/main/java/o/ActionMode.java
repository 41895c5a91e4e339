/*
 * Declares three operations over the named types, plus a getter whose default returns null for
 * implementers that do not override it.
 */
package o;

public interface ActionMode {
    default setShowAsActionFlags asBinder() {
        return null;
    }

    void asBinder(setIntent setintent, int i);

    void asInterface(showsOverflowMenuButton showsoverflowmenubutton, float f, AllCapsTransformationMethod allCapsTransformationMethod);

    void snapTo(showsOverflowMenuButton showsoverflowmenubutton, AllCapsTransformationMethod allCapsTransformationMethod);
}
