/*
 * Abstract value type that pairs a ClientType with ClientDetails, created through an abstract
 * Builder whose setters return the builder for chaining.
 */
package app;

public abstract class ClientDescriptor {

    public static abstract class Builder {
        public abstract Builder setType(ClientType type);

        public abstract Builder setDetails(ClientDetails details);

        public abstract ClientDescriptor build();
    }

    public enum ClientType {
        UNKNOWN(0),
        ANDROID_FIREBASE(23);

        /**
         * Integer code fixed per constant: 0 for UNKNOWN and 23 for ANDROID_FIREBASE.
         */
        private final int value;

        private ClientType(int i) {
            this.value = i;
        }
    }

    public abstract ClientDetails getDetails();

    public abstract ClientType getType();
}
