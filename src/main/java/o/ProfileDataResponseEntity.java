package o;

/**
 * Exposes one value both as a boolean and as an int.
 */
public abstract class ProfileDataResponseEntity {
    public abstract boolean booleanValue();

    public abstract int intValue();

    public static abstract class Builder {
        public abstract ProfileDataResponseEntity build();

        public abstract Builder self();
    }
}
