/*
 * Shared singleton whose invoke always returns Boolean.FALSE; setContentPadding passes it when
 * deriving item info from siblings.
 */
package o;

final class setContentPadding$onTransact extends accessgetBookshelfp implements BookListUiConfig {
    public static final setContentPadding$onTransact onTransact = new setContentPadding$onTransact();

    private static Boolean asInterface() {
        return Boolean.FALSE;
    }

    @Override
    public final Object invoke() {
        return asInterface();
    }

    setContentPadding$onTransact() {
        super(0);
    }
}
