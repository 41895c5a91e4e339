/*
 * Password-credential type that passes its type string and a new empty Bundle to the
 * measureChildren superclass. The static block creates one Companion when the class loads.
 */
package o;

import android.os.Bundle;

public final class solveLinearSystem extends measureChildren {
    static {
        new Companion((byte) 0);
    }

    private solveLinearSystem(Bundle bundle) {
        super("android.credentials.TYPE_PASSWORD_CREDENTIAL", bundle);
    }

    public solveLinearSystem() {
        this(new Bundle());
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
