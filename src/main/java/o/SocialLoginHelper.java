package o;

public final class SocialLoginHelper {
    public static final Factory factory = new Factory((byte) 0);

    public static final class Factory {
        private Factory() {}

        /**
         * Both arguments must be non-null. Only GOOGLE gets its own class; FACEBOOK and every
         * other type share one.
         */
        public static LoginLauncher<?> create(SocialAuthType type, AuthCallback animatable2Compat) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) type, "");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) animatable2Compat, "");
            switch (type) {
                case FACEBOOK:
                    return new FacebookLoginHandler(animatable2Compat);
                case GOOGLE:
                    return new GoogleLoginHandler(animatable2Compat);
                // Any type not listed falls back to the same class as FACEBOOK.
                default:
                    return new FacebookLoginHandler(animatable2Compat);
            }
        }

        public Factory(byte b) {
            this();
        }
    }
}
