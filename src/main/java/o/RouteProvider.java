/*
 * Supplies routes. The with methods are defaults that return the same provider unchanged, and the
 * overload taking a uri and map ignores both and delegates to getRoutes().
 */
package o;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface RouteProvider
{
    /**
     * Initialised by enable(), which always returns true.
     */
    public static final boolean enabled = enable();
    
    @Deprecated
    default RouteProvider withEnabled(final boolean b) {
        return this;
    }
    
    default RouteProvider withFilter(final RouteFilter.Factory factory) {
        return this;
    }
    
    default RouteProvider withFlags(final int n) {
        return this;
    }
    
    default Route[] getRoutes(final Uri uri, final Map<String, List<String>> map) {
        return this.getRoutes();
    }
    
    Route[] getRoutes();
    
    static boolean enable() {
        // The anonymous provider returning an empty array is created and discarded; it does not
        // affect the returned value.
        new RouteProvider() {
            @Override
            public final Route[] getRoutes() {
                return new Route[0];
            }
        };
        return true;
    }
}
