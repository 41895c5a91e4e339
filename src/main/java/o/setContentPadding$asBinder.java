/*
 * Shared singleton whose invoke always returns Boolean.FALSE; setContentPadding passes it when
 * building explicit collection item info.
 */
package o;

final class setContentPadding$asBinder extends accessgetBookshelfp implements BookListUiConfig {
    public static final setContentPadding$asBinder asInterface = new setContentPadding$asBinder();

    private static Boolean supplyFalse() {
        return Boolean.FALSE;
    }

    @Override
    public final Object invoke() {
        return supplyFalse();
    }

    setContentPadding$asBinder() {
        super(0);
    }
}
