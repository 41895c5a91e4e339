/*
 * A ContainerComponent that also exposes a DependencyScope through getFilesProvider.
 */
package o;

public interface ScopedComponent extends ContainerComponent {
    DependencyScope getFilesProvider();
}
