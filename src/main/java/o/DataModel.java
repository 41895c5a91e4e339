/*
 * Stateless singleton: the constructor is private, so INSTANCE is the only instance.
 */
package o;

public final class DataModel {
    public static final DataModel INSTANCE = new DataModel();

    private DataModel() {
    }
}
