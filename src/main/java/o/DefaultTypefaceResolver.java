/*
 * Builds Android typefaces from an optional family name, a weight and a style flag. Both entry
 * points share one builder: the default path passes no family, and the generic path passes the
 * enum constant's name.
 */
package o;

import android.graphics.Typeface;

final class DefaultTypefaceResolver implements TypefaceFactory
{
    @Override
    public final Typeface createDefault(final FontWeightSpec weight, final int n) {
        return this.createTypeface(null, weight, n);
    }
    
    @Override
    public final Typeface resolve(final GenericFamily family, final FontWeightSpec weight, final int n) {
        return this.createTypeface(family.name(), weight, n);
    }
    
    private final Typeface createTypeface(final String s, final FontWeightSpec weight, final int n) {
        // Normal style, normal weight and no family name fall back to the default typeface
        final boolean b = FontStyleSpec.matches(n, FontStyleSpec.normal()) && Equality.areEqual(weight, FontWeightSpec.Companion.normal()) && (s == null || s.length() == 0);
        Typeface typeface;
        if (b) {
            typeface = Typeface.DEFAULT;
        }
        else {
            Typeface typeface2;
             if (s == null) {
                 typeface2 = typeface = Typeface.DEFAULT;
             }
             else {
                 // Style 0 gives the plain form of the named family, and the weight and italic
                 // flag are applied in the next step.
                 typeface = Typeface.create(s, 0);
                 typeface2 = typeface;
             }
            // Any case other than the shortcut is rebuilt with the exact numeric weight. For
            // example, weight 700 with an italic style gives a bold italic version of the base.
            typeface = Typeface.create(typeface2, weight.weight(), FontStyleSpec.matches(n, FontStyleSpec.italic()));
        }
        return typeface;
    }
    
    public DefaultTypefaceResolver() {
    }
}
