/*
 * Supplies default button colors, shape and size for a composer-driven UI. defaultColors reads the
 * current content color from the composer and caches one color set in the scheme returned by
 * savePresenterStates.asBinder. It reuses that set while its content color still matches.
 * defaultShape and defaultSize return values built from generateDefaultLayoutParams. WidthOption
 * encodes narrow, uniform and wide as the ints 0, 1 and 2, and defaultSize picks its horizontal
 * padding by comparing against them.
 */
package o;

public final class ButtonStyleDefaults
{
    /**
     * Single shared instance; the private constructor blocks other instances, though every method
     * here is static.
     */
    public static final ButtonStyleDefaults INSTANCE;
    
    static {
        INSTANCE = new ButtonStyleDefaults();
    }
    
    private ButtonStyleDefaults() {
    }
    
    /**
     * Builds the cache lazily: the first call for a scheme stores a set whose container and
     * disabled container colors come from measureHorizontal.asInterface.e1(), and whose disabled
     * content color is derived from the current content color. Later calls return the cached set
     * when its content color equals the current one. Otherwise they return a fresh set that is not
     * written back to the scheme.
     */
    public static isDispatchingItemsChanged defaultColors(final onNestedPreFling composer) {
        final long contentColor = ((measureHorizontal)composer.e1((ActionBarOverlayLayoutLayoutParams)getHeaderIcon.e1())).write();
        final getActionItems scheme = savePresenterStates.asBinder(composer);
        isDispatchingItemsChanged colors;
        if ((colors = scheme.getDefaultImpl()) == null) {
            final long containerColor = measureHorizontal.asInterface.e1();
            final long disabledContainerColor = measureHorizontal.asInterface.e1();
            scheme.e1(colors = new isDispatchingItemsChanged(containerColor, contentColor, disabledContainerColor, measureHorizontal.asBinder(contentColor, initForMode.asInterface()), (byte)0));
        }
        if (measureHorizontal.asBinder(colors.asBinder, contentColor)) {
            return colors;
        }
        // Only the content and disabled content colors can differ from the cache on this path;
        // both container colors are copied from it.
        final long disabledContentColor = measureHorizontal.asBinder(contentColor, initForMode.asInterface());
        final long cachedContainerColor = colors.e1;
        final long cachedDisabledContainerColor = colors.getDefaultImpl;
        // A value of 16L keeps the cached color instead
        long newContainerColor;
        if ((newContainerColor = cachedContainerColor) == 16L) {
            newContainerColor = colors.e1;
        }
        long newContentColor;
        if ((newContentColor = contentColor) == 16L) {
            newContentColor = colors.asBinder;
        }
        long newDisabledContainerColor;
        if ((newDisabledContainerColor = cachedDisabledContainerColor) == 16L) {
            newDisabledContainerColor = colors.getDefaultImpl;
        }
        long newDisabledContentColor;
        if ((newDisabledContentColor = disabledContentColor) == 16L) {
            newDisabledContentColor = colors.asInterface;
        }
        return new isDispatchingItemsChanged(newContainerColor, newContentColor, newDisabledContainerColor, newDisabledContentColor, (byte)0);
    }
    
    public static setOverlapAnchor defaultShape(final onNestedPreFling composer) {
        return setIsActionButton.asBinder(generateDefaultLayoutParams.asBinder(), composer);
    }
    
    /**
     * The option is fixed to uniform, so the padding is
     * generateDefaultLayoutParams.getDefaultImpl() added to itself; the narrow, wide and zero
     * branches give the padding for the other options.
     */
    public static long defaultSize() {
        final int option = WidthOption.uniform();
        float horizontalPadding;
        if (WidthOption.isSameMode(option, WidthOption.narrow())) {
            final float start = generateDefaultLayoutParams.e1();
            horizontalPadding = access1400.e1(start + generateDefaultLayoutParams.IconCompatParcelizer());
        }
        else {
            if (WidthOption.isSameMode(option, WidthOption.uniform())) {
                final float start = generateDefaultLayoutParams.getDefaultImpl();
                horizontalPadding = access1400.e1(start + generateDefaultLayoutParams.getDefaultImpl());
            }
            else {
                if (WidthOption.isSameMode(option, WidthOption.wide())) {
                    final float start = generateDefaultLayoutParams.AudioAttributesCompatParcelizer();
                    horizontalPadding = access1400.e1(start + generateDefaultLayoutParams.write());
                }
                else {
                    horizontalPadding = access1400.e1(0.0f);
                }
            }
        }
        // Width is the base value plus the summed padding, packed by access1700.e1 into one long
        // together with the height value from generateDefaultLayoutParams.onTransact().
        final float width = access1400.e1(generateDefaultLayoutParams.asInterface() + horizontalPadding);
        return access1700.e1(width, generateDefaultLayoutParams.onTransact());
    }
    
    /**
     * Modes are plain ints compared with isSameMode; the value field is read only by toString,
     * equals and hashCode, so an instance whose value is 0 reports Narrow.
     */
    public static final class WidthOption
    {
        public static final Companion Companion;
        private static final int NARROW;
        private static final int UNIFORM;
        private static final int WIDE;
        private int value;
        
        static {
            Companion = new Companion((byte)0);
            NARROW = 0;
            UNIFORM = 1;
            WIDE = 2;
        }
        
        public static final int uniform() {
            return UNIFORM;
        }
        
        public static final int wide() {
            return WIDE;
        }
        
        /**
         * Any int outside 0, 1 and 2 prints as Unknown.
         */
        @Override
        public final String toString() {
            final int value = this.value;
            if (value == 0) {
                return "Narrow";
            }
            if (value == UNIFORM) {
                return "Uniform";
            }
            if (value == WIDE) {
                return "Wide";
            }
            return "Unknown";
        }
        
        @Override
        public final boolean equals(final Object o) {
            final int value = this.value;
            return o instanceof WidthOption && value == ((WidthOption)o).value;
        }
        
        @Override
        public final int hashCode() {
            return Integer.hashCode(this.value);
        }
        
        /**
         * Returns the literal 0, which matches NARROW.
         */
        public static final int narrow() {
            return 0;
        }
        
        public static final boolean isSameMode(final int n, final int n2) {
            return n == n2;
        }
        
        public static final class Companion
        {
            private Companion() {
            }
            
            public Companion(final byte b) {
                this();
            }
        }
    }
}
