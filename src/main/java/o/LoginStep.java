package o;

/**
 * The step of the e-mail login: first the e-mail alone (to learn the login type), then the password.
 */
public enum LoginStep {
    LOGIN_TYPE,
    LOGIN
}
