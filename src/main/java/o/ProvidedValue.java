/*
 * Lets subclasses fetch a ProvidedResult by invoking the held provider each time get is called.
 */
package o;

public abstract class ProvidedValue {
    protected final ProvidedResult get() {
        return this.provider.invoke();
    }

    private final BookListUiConfig<ProvidedResult> provider;

    public ProvidedValue(BookListUiConfig<ProvidedResult> bookListUiConfig) {
        this.provider = bookListUiConfig;
    }
}
