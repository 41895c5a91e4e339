/*
 * Provides one shared typed token for the Object type.
 */
package o;

final class ObjectToken extends TypedToken<Object> {
    public static final ObjectToken INSTANCE = new ObjectToken();

    private ObjectToken() {
        super((byte) 0);
    }
}
