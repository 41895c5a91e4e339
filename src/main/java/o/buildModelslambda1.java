/*
 * Chooses the onTransact result by platform level. A new
 * BookshelfAllBooksFragmentspecialinlinedsharedViewModeldefault9 is returned when the level is 34
 * or higher or unknown; otherwise the superclass result is used. The level is read once,
 * reflectively, when the nested holder class is initialized.
 */
package o;

public final class buildModelslambda1 extends CoverSelectionEpoxyController {
    @Override
    public final BookshelfAllBooksFragmentspecialinlinedsharedViewModeldefault7 onTransact() {
        // A null level means the lookup failed or gave a non-positive value, and that case takes
        // the same path as level 34, while level 33 falls through to super.
        if (SdkIntHolder.sdkInt == null || SdkIntHolder.sdkInt.intValue() >= 34) {
            return (BookshelfAllBooksFragmentspecialinlinedsharedViewModeldefault7) new BookshelfAllBooksFragmentspecialinlinedsharedViewModeldefault9();
        }
        return super.onTransact();
    }

    static final class SdkIntHolder {
        public static final Integer sdkInt;

        // Reads Build.VERSION.SDK_INT reflectively; stays null when unavailable or not positive.
        static {
            Integer num;
            new SdkIntHolder();
            Integer num2 = null;
            try {
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                // A field value that is not an Integer is treated the same as a failed lookup.
                if (!(obj instanceof Integer)) {
                    obj = num2;
                }
                num = (Integer) obj;
            } catch (Throwable th) {
                num = num2;
            }
            // Zero or negative values count as unknown and leave sdkInt null.
            if (num != null && num.intValue() > 0) {
                num2 = num;
            }
            sdkInt = num2;
        }

        private SdkIntHolder() {
        }
    }
}
