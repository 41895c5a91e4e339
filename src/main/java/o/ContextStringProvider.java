/*
 * Contract for deriving a String from an Android Context on demand.
 */
package o;

import android.content.Context;

public interface ContextStringProvider {
    String provide(Context context);
}
