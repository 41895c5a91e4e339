/*
 * Lets a caller get an Intent built for a given Context.
 */
package o;

import android.content.Context;
import android.content.Intent;

public interface IntentProvider {
	Intent intentFor(Context context);
}
