/*
 * Defines a six-step size scale, extra small through huge, each getter returning a
 * setActionBarDescription. Companion.getInstance hands out the StandardDimensions singleton, which
 * builds six setCustomTitle values once in its static initializer and serves them cast to the
 * caller's type parameter. Because those values are static and final, every caller shares the same
 * instances, and class initialization must finish before any getter can return them.
 */
package o;

public interface size {
    public static final Companion companion = Companion.INSTANCE;

    <T> setActionBarDescription<T> getExtraLarge();

    <T> setActionBarDescription<T> getExtraSmall();

    <T> setActionBarDescription<T> getHuge();

    <T> setActionBarDescription<T> getLarge();

    <T> setActionBarDescription<T> getMedium();

    <T> setActionBarDescription<T> getSmall();

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        /**
         * Returns the same StandardDimensions.INSTANCE on every call, so all callers share one
         * object and its six stored values.
         */
        public static size getInstance() {
            return StandardDimensions.INSTANCE;
        }
    }

    public static final class StandardDimensions implements size {
        /**
         * Sole instance; the private constructor below prevents any other from being created.
         */
        public static final StandardDimensions INSTANCE = new StandardDimensions();
        /**
         * Assigned exactly once in the static block below and never reassigned afterwards.
         */
        private static final setCustomTitle<Object> extraLargeValue;
        private static final setCustomTitle<Object> extraSmallValue;
        private static final setCustomTitle<Object> hugeValue;
        private static final setCustomTitle<Object> largeValue;
        private static final setCustomTitle<Object> mediumValue;
        private static final setCustomTitle<Object> smallValue;

        private StandardDimensions() {
        }

        static {
            // Each stored value pairs a ratio from one closeMode static method with a second
            // closeMode value; the null and 4 arguments are identical in all six
            // setHomeActionContentDescription calls, so only the two closeMode inputs tell the
            // sizes apart.
            closeMode closemode = closeMode.INSTANCE;
            float extraSmallRatio = closeMode.onTransact();
            closeMode closemode2 = closeMode.INSTANCE;
            extraSmallValue = setHomeActionContentDescription.getDefaultImpl(extraSmallRatio, closeMode.asInterface(), null, 4);
            closeMode closemode3 = closeMode.INSTANCE;
            float mediumRatio = closeMode.AudioAttributesCompatParcelizer();
            closeMode closemode4 = closeMode.INSTANCE;
            mediumValue = setHomeActionContentDescription.getDefaultImpl(mediumRatio, closeMode.write(), null, 4);
            closeMode closemode5 = closeMode.INSTANCE;
            float largeRatio = closeMode.MediaBrowserCompatItemReceiver();
            closeMode closemode6 = closeMode.INSTANCE;
            largeValue = setHomeActionContentDescription.getDefaultImpl(largeRatio, closeMode.MediaBrowserCompatCustomActionResultReceiver(), null, 4);
            closeMode closemode7 = closeMode.INSTANCE;
            float smallRatio = closeMode.asBinder();
            closeMode closemode8 = closeMode.INSTANCE;
            smallValue = setHomeActionContentDescription.getDefaultImpl(smallRatio, closeMode.getStiffnessMedium(), null, 4);
            closeMode closemode9 = closeMode.INSTANCE;
            float extraLargeRatio = closeMode.getDefaultImpl();
            closeMode closemode10 = closeMode.INSTANCE;
            extraLargeValue = setHomeActionContentDescription.getDefaultImpl(extraLargeRatio, closeMode.IconCompatParcelizer(), null, 4);
            closeMode closemode11 = closeMode.INSTANCE;
            float hugeRatio = closeMode.RemoteActionCompatParcelizer();
            closeMode closemode12 = closeMode.INSTANCE;
            hugeValue = setHomeActionContentDescription.getDefaultImpl(hugeRatio, closeMode.read(), null, 4);
        }

        @Override
        public final <T> setActionBarDescription<T> getExtraSmall() {
            // The raw setCustomTitle is first passed to accessgetBookshelfViewModel.asInterface,
            // then cast unchecked to setActionBarDescription; the generic T is not checked, so a
            // mismatch only surfaces where the caller uses the result.
            setCustomTitle value = extraSmallValue;
            accessgetBookshelfViewModel.asInterface(value, "");
            return (setActionBarDescription) value;
        }

        @Override
        public final <T> setActionBarDescription<T> getSmall() {
            setCustomTitle value = mediumValue;
            accessgetBookshelfViewModel.asInterface(value, "");
            return (setActionBarDescription) value;
        }

        @Override
        public final <T> setActionBarDescription<T> getHuge() {
            setCustomTitle value = largeValue;
            accessgetBookshelfViewModel.asInterface(value, "");
            return (setActionBarDescription) value;
        }

        @Override
        public final <T> setActionBarDescription<T> getLarge() {
            setCustomTitle value = smallValue;
            accessgetBookshelfViewModel.asInterface(value, "");
            return (setActionBarDescription) value;
        }

        @Override
        public final <T> setActionBarDescription<T> getExtraLarge() {
            // Returns the value built from closeMode.getDefaultImpl as ratio and
            // closeMode.IconCompatParcelizer as second argument.
            setCustomTitle value = extraLargeValue;
            accessgetBookshelfViewModel.asInterface(value, "");
            return (setActionBarDescription) value;
        }

        @Override
        public final <T> setActionBarDescription<T> getMedium() {
            setCustomTitle value = hugeValue;
            accessgetBookshelfViewModel.asInterface(value, "");
            return (setActionBarDescription) value;
        }
    }
}
