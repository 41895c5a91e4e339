/*
 * Picks the social sign-in handler for a SocialAuthType: the shared factory's create wraps the
 * given callback in a FacebookLoginHandler or GoogleLoginHandler, so the handler reports its
 * result through that callback.
 */
package o;

public final class SocialLoginHelper {
    public static final Factory factory = new Factory((byte) 0);

    public static final class Factory {
        private Factory() {}

        public static LoginLauncher<?> create(SocialAuthType type, AuthCallback authCallback) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authCallback, "");
            switch (type) {
                case FACEBOOK:
                    return new FacebookLoginHandler(authCallback);
                case GOOGLE:
                    return new GoogleLoginHandler(authCallback);
                default:
                    return new FacebookLoginHandler(authCallback);
            }
        }

        /**
         * Public route to the private constructor; the static factory field builds its instance
         * with it, passing a zero byte.
         */
        public Factory(byte b) {
            this();
        }
    }
}
