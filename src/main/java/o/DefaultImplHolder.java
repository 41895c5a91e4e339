/*
 * Code outside this class can only reach INSTANCE, as the constructor is private.
 */
package o;

// Stateless singleton.
public final class DefaultImplHolder {
    public static final DefaultImplHolder INSTANCE = new DefaultImplHolder();

    private DefaultImplHolder() {
    }
}
