/*
 * Supplier bound to an AppCompatSeekBar. On each invoke it reads the owner's onTransact value and
 * passes it, with the owner, to the factory held in the owner's getDefaultImpl field.
 */
package o;

public final class ValueSupplier implements BookListUiConfig<Object> {
    public final AppCompatSeekBar owner;

    @Override // o.BookListUiConfig
    public final Object invoke() {
        setPopupBackgroundDrawable factory = this.owner.getDefaultImpl;
        // The owner must also be an AppCompatSpinnerApi23Impl; otherwise this cast throws
        // ClassCastException before the null check is reached.
        AppCompatSpinnerApi23Impl impl = (AppCompatSpinnerApi23Impl) this.owner;
        Object value = this.owner.onTransact;
        if (value != null) {
            return factory.asBinder(impl, value);
        }
        // A null value is refused here rather than handed to the factory.
        throw new IllegalArgumentException("Value should be initialized".toString());
    }

    public ValueSupplier(AppCompatSeekBar owner) {
        this.owner = owner;
    }
}
