/*
 * Holds one static LocalValue of PackedValue, created once at class load with
 * InstanceFactory.INSTANCE as its factory.
 */
package o;

public final class HeaderIcon {
    private static final LocalValue<PackedValue> getInstance;

    static {
        LocalValue<PackedValue> local;
        local = LocalValueFactory.createStatic((BookListUiConfig) InstanceFactory.INSTANCE);
        getInstance = local;
    }

    public static final LocalValue<PackedValue> getInstance() {
        return getInstance;
    }
}
