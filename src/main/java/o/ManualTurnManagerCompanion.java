/*
 * A headless fragment that keeps a string-keyed map of objects for an activity and is found again
 * by the tag CacheFragment. Because it is retained, the same map survives configuration changes.
 */
package o;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;

public class ManualTurnManagerCompanion extends Fragment {
    public final Map<String, Object> cache = new HashMap<>();

    public static ManualTurnManagerCompanion getOrCreate(final FragmentActivity fragmentActivity) {
        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag("CacheFragment");
        if (findFragmentByTag instanceof ManualTurnManagerCompanion) {
            return (ManualTurnManagerCompanion) findFragmentByTag;
        }
        // If nothing sits under the tag, or the fragment there has another class, a new one is
        // added under the tag through the manager's transaction object.
        ManualTurnManagerCompanion cacheFragment = new ManualTurnManagerCompanion();
        cacheFragment.setRetainInstance(true);
        getParentActivityIntent beginTransaction = supportFragmentManager.getDefaultImpl();
        beginTransaction.getDefaultImpl(0, cacheFragment, "CacheFragment", 1);
        beginTransaction.onTransact();
        return cacheFragment;
    }

    public final <T> T get(final String str) {
        try {
            // Yields null when the key is absent. The cast to T is unchecked, so a mismatched type
            // fails only where the caller uses the result.
            return (T) this.cache.get(str);
        } catch (Exception e) {
            return null;
        }
    }
}
