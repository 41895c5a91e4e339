/*
 * Abstract component whose host is null-checked after super runs; subclasses implement describe.
 */
package o;

@ApiMarker
public abstract class ComponentSizeBase<T> extends ComponentBase {
    public ComponentSizeBase(ComponentHost host) {
        super(host);
        ObjectChecks.checkNotNullParameter(host, "");
    }

    @Override
    protected abstract String describe();
}
