/*
 * Turns a font family name, weight and style into an Android Typeface. resolve first tries the
 * member's name mapped through getPreviousChainMember. It accepts that result only when it differs
 * from both the platform default for the style and the plain default built with no name. Otherwise
 * it builds a typeface from the member's own name. getDefaultImpl skips the lookup and builds the
 * default family directly.
 */
package o;

import android.graphics.Typeface;

final class getVerticalBiasPercent implements getParent {
    public getVerticalBiasPercent() {
    }

    @Override
    public Typeface getDefaultImpl(getHorizontalMargin margin, int i) {
        return createTypeface(null, margin, i);
    }

    @Override
    public Typeface resolve(getNextChainMember member, getHorizontalMargin margin, int i) {
        Typeface resolveTypeface = resolveTypeface(getPreviousChainMember.asInterface(member.e1(), margin), margin, i);
        return resolveTypeface == null ? createTypeface(member.e1(), margin, i) : resolveTypeface;
    }

    private final Typeface resolveTypeface(String familyName, getHorizontalMargin margin, int i) {
        // An empty name yields null, so resolve falls back to the member's own family name.
        if (((CharSequence) familyName).length() == 0) {
            return null;
        }
        Typeface createTypeface = createTypeface(familyName, margin, i);
        // Equality with either default is treated as no match, and null is returned so the caller
        // falls back.
        return (!accessgetBookshelfViewModel.onTransact(createTypeface, Typeface.create(Typeface.DEFAULT, isValidConnection.asInterface(margin, i))) && !accessgetBookshelfViewModel.onTransact(createTypeface, createTypeface(null, margin, i))) ? createTypeface : null;
    }

    private final Typeface createTypeface(String familyName, getHorizontalMargin margin, int i) {
        getCompanionWidget.asBinder companion = getCompanionWidget.companion;
        // Shortcut: when both the style check and the weight check pass and no name is given,
        // Typeface.DEFAULT is returned directly instead of going through defaultFromStyle.
        if (getCompanionWidget.asBinder(i, getCompanionWidget.getDefaultImpl())) {
            getHorizontalMargin.onTransact ontransact = getHorizontalMargin.asBinder;
            if (accessgetBookshelfViewModel.onTransact(margin, getHorizontalMargin.onTransact.asBinder())) {
                CharSequence charSequence = familyName;
                if (charSequence == null || charSequence.length() == 0) {
                    return Typeface.DEFAULT;
                }
            }
        }
        int asInterface = isValidConnection.asInterface(margin, i);
        CharSequence charSequence2 = familyName;
        return (charSequence2 == null || charSequence2.length() == 0) ? Typeface.defaultFromStyle(asInterface) : Typeface.create(familyName, asInterface);
    }
}
