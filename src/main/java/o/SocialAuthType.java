package o;

/**
 * The social sign-in a login or registration goes through.
 */
public enum SocialAuthType {
    FACEBOOK,
    GOOGLE,
    TWITTER
}
