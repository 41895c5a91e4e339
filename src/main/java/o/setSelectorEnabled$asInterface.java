/*
 * Stateless singleton that takes no arguments and always returns Boolean.FALSE; setSelectorEnabled
 * passes it as the default callback for key handling.
 */
package o;

final class setSelectorEnabled$asInterface extends BaseLambda implements BookListUiConfig {
    public static final setSelectorEnabled$asInterface INSTANCE = new setSelectorEnabled$asInterface();

    setSelectorEnabled$asInterface() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
