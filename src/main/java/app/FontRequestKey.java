/*
 * Immutable value key for a typeface request, made of family, weight, style, synthesis flags and a
 * resource loader cache key. equals and hashCode use the same five fields, so keys can index
 * hash-based caches. withoutFontFamily derives a copy that keeps every field except the family,
 * which becomes null.
 */
package app;

public final class FontRequestKey {
    private final FontFamilyDescriptor fontFamily;
    private final int fontStyle;
    private final FontWeightValue fontWeight;
    private final int fontSynthesis;
    private final Object resourceLoaderCacheKey;

    public final int getFontSynthesis() {
        return this.fontSynthesis;
    }

    public final int getFontStyle() {
        return this.fontStyle;
    }

    private FontRequestKey(FontFamilyDescriptor fontFamily, FontWeightValue fontWeight, int fontStyle, int fontSynthesis, Object resourceLoaderCacheKey) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.resourceLoaderCacheKey = resourceLoaderCacheKey;
    }

    /**
     * The trailing byte is not read. It only gives this public overload its own signature, which
     * forwards to the private constructor.
     */
    public FontRequestKey(FontFamilyDescriptor fontFamily, FontWeightValue fontWeight, int fontStyle, int fontSynthesis, Object resourceLoaderCacheKey, byte b) {
        this(fontFamily, fontWeight, fontStyle, fontSynthesis, resourceLoaderCacheKey);
    }

    public final FontFamilyDescriptor getFontFamily() {
        return this.fontFamily;
    }

    public final FontWeightValue getFontWeight() {
        return this.fontWeight;
    }

    // The font family argument is ignored: the copy never carries one.
    private static FontRequestKey create(FontFamilyDescriptor fontFamily, FontWeightValue fontWeight, int fontStyle, int fontSynthesis, Object resourceLoaderCacheKey) {
        return new FontRequestKey(null, fontWeight, fontStyle, fontSynthesis, resourceLoaderCacheKey, (byte) 0);
    }

    /**
     * The copy compares equal to the request only when the request's own family is also equal to
     * null under RuntimeChecks.areEqual.
     */
    public static FontRequestKey withoutFontFamily(FontRequestKey request) {
        return create(null, request.fontWeight, request.fontStyle, request.fontSynthesis, request.resourceLoaderCacheKey);
    }

    @Override
    public final String toString() {
        // Style and synthesis are ints, so they are rendered through their helper describe methods
        // rather than printed as raw numbers.
        return "TypefaceRequest(fontFamily=" + this.fontFamily + ", fontWeight=" + this.fontWeight + ", fontStyle=" + FontStyles.describe(this.fontStyle) + ", fontSynthesis=" + FontSynthesisFlags.describe(this.fontSynthesis) + ", resourceLoaderCacheKey=" + this.resourceLoaderCacheKey + ')';
    }

    @Override
    public final int hashCode() {
        FontFamilyDescriptor family = this.fontFamily;
        // A null family contributes 0 to the hash.
        int familyHash = family == null ? 0 : family.hashCode();
        int weightHash = this.fontWeight.hashCode();
        int styleHash = FontStyles.hash(this.fontStyle);
        int synthesisHash = FontSynthesisFlags.hash(this.fontSynthesis);
        Object cacheKey = this.resourceLoaderCacheKey;
        // This is the usual 31-multiplier polynomial, and int overflow wraps silently. For
        // example, with a null family and cache key, weightHash 1, styleHash 2 and synthesisHash
        // 3, the result is ((1*31+2)*31+3)*31 = 31806.
        return (((((((familyHash * 31) + weightHash) * 31) + styleHash) * 31) + synthesisHash) * 31) + (cacheKey != null ? cacheKey.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontRequestKey)) {
            return false;
        }
        FontRequestKey other = (FontRequestKey) obj;
        // The fields are checked in the same order as in hashCode. Style and synthesis are
        // compared through their helpers, and the other fields through RuntimeChecks.areEqual.
        if (RuntimeChecks.areEqual(this.fontFamily, other.fontFamily)) {
            if (RuntimeChecks.areEqual(this.fontWeight, other.fontWeight)) {
                if (FontStyles.equal(this.fontStyle, other.fontStyle)) {
                    if (FontSynthesisFlags.equal(this.fontSynthesis, other.fontSynthesis)) {
                        if (RuntimeChecks.areEqual(this.resourceLoaderCacheKey, other.resourceLoaderCacheKey)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
