package o;

/**
 * Makes the launcher of a social sign-in.
 */
public final class SocialLoginHelper {
    public static final Factory factory = new Factory();

    public static final class Factory {
        public static LoginLauncher<?> create(SocialAuthType provider, AuthCallback callback) {
            return provider == SocialAuthType.GOOGLE ? new GoogleLoginHandler(callback) : new FacebookLoginHandler(callback);
        }
    }
}
