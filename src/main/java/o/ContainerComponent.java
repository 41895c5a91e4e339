/*
 * Exposes the DependencyContainer that an implementer resolves its dependencies from.
 */
package o;

public interface ContainerComponent {
    DependencyContainer getKoin();
}
