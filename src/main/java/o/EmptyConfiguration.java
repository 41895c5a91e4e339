/*
 * Holds one shared configuration instance, built through the base class's byte constructor with
 * zero.
 */
package o;

public final class EmptyConfiguration extends ConfigurationBase {
    public static final EmptyConfiguration INSTANCE;

    static {
        EmptyConfiguration instance = new EmptyConfiguration();
        INSTANCE = instance;
    }

    private EmptyConfiguration() {
        super((byte)0);
    }
}
