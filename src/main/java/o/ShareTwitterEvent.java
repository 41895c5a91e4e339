/*
 * An abstract value that describes a backend, a priority and optional extras bytes. Its builder
 * starts from SplashActivity2.Builder, preset to the default priority.
 */
package o;

import android.util.Base64;

public abstract class ShareTwitterEvent {

    public abstract byte[] getExtras();

    public abstract Priority getPriority();

    public abstract String getBackend();

    @Override
    public final String toString() {
        // Extras are shown as Base64 without line breaks (flag 2 is NO_WRAP), or as an empty
        // string when they are null.
        return String.format("TransportContext(%s, %s, %s)", getBackend(), getPriority(), getExtras() == null ? "" : Base64.encodeToString(getExtras(), 2));
    }

    public static Builder builder() {
        SplashActivity2.Builder builder = new SplashActivity2.Builder();
        Priority priority = Priority.DEFAULT;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        // The builder is preset so that a build without setPriority still carries DEFAULT.
        builder.priority = priority;
        return builder;
    }

    public static abstract class Builder {
        public abstract ShareTwitterEvent build();

        public abstract Builder setBackend(String str);

        public abstract Builder setExtras(byte[] bArr);

        public abstract Builder setPriority(Priority priority);
    }
}
