/*
 * Checks whether a non-empty string parses as a JSON object, through a static method on a nested
 * holder class that is also reachable through a shared constant.
 */
package o;

import org.json.JSONObject;

public final class JsonCheck {
    public static final Companion validator = new Companion((byte) 0);

    public static final class Companion {
        public Companion(byte b) {
            this();
        }

        private Companion() {
        }

        public static boolean isJson(String str) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) str, "");
            // Empty input returns false before parsing. Any other string goes to the JSONObject
            // constructor, and any exception it throws, such as for a JSON array or plain text,
            // yields false.
            if (!(str.length() == 0)) {
                try {
                    new JSONObject(str);
                    return true;
                } catch (Exception unused) {
                    return false;
                }
            } else {
                return false;
            }
        }
    }
}
