package o;

public final class setPathMotion {
    public static final Companion Companion = new Companion((byte) 0);

    public static final class Companion {
        private Companion() {}

        /**
         * Both arguments must be non-null. Only GOOGLE gets its own class; FACEBOOK and every
         * other type share one.
         */
        public static setPropagation<?> create(getVisibilityChangeInfo type, Animatable2Compat animatable2Compat) {
            accessgetBookshelfViewModel.checkNotNullParameter((Object) type, "");
            accessgetBookshelfViewModel.checkNotNullParameter((Object) animatable2Compat, "");
            switch (type) {
                case FACEBOOK:
                    return new setCurrentPlayTimeMillis(animatable2Compat);
                case GOOGLE:
                    return new setEpicenterCallback(animatable2Compat);
                // Any type not listed falls back to the same class as FACEBOOK.
                default:
                    return new setCurrentPlayTimeMillis(animatable2Compat);
            }
        }

        public Companion(byte b) {
            this();
        }
    }
}
