/*
 * Supplies copy.getDefaultImpl as the default getExternalId implementation.
 */
package o;

public final class ExternalIdProvider implements getInsetsForType.e1 {
    @Override
    public final getExternalId getDefaultImpl() {
        return copy.getDefaultImpl;
    }
}
