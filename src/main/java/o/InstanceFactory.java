/*
 * Shared factory whose invoke returns PackedValue.of(PackedValue.Defaults.initial()); HeaderIcon
 * passes it in when it creates its static local.
 */
package o;

final class InstanceFactory implements BookListUiConfig {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    @Override // o.BookListUiConfig
    public final Object invoke() {
        PackedValue.Defaults defaults = PackedValue.DEFAULTS;
        return PackedValue.of(PackedValue.Defaults.initial());
    }
}
