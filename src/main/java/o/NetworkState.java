/*
 * Immutable value holding four connectivity flags. equals, hashCode and toString each cover all
 * four flags, so two states with the same flags are interchangeable as map keys or in comparisons.
 */
package o;

public final class NetworkState {
    public final boolean isConnected;
    
    public final boolean isValidated;
    
    public final boolean isMetered;
    
    public final boolean isNotRoaming;

    /**
     * Arguments map to the fields in declaration order, so swapping two booleans at a call site
     * compiles but silently mixes up the flags.
     */
    public NetworkState(boolean isConnect, final boolean isVal, final boolean isMet, final boolean isNotRoam) {
        super();
        
        this.isConnected = isConnect;
        this.isValidated = isVal;
        this.isMetered = isMet;
        this.isNotRoaming = isNotRoam;
    }

    @Override
    public final String toString() {
        return "NetworkState(isConnected=" + this.isConnected + ", isValidated=" + this.isValidated + ", isMetered=" + this.isMetered + ", isNotRoaming=" + this.isNotRoaming + ')';
    }

    @Override
    public final int hashCode() {
        final int connected = this.isConnected ? 1 : 0;
        final int validated = this.isValidated ? 1 : 0;
        final int metered = this.isMetered ? 1 : 0;
        final int notRoaming = this.isNotRoaming ? 1 : 0;
        // Each flag is a base-31 digit of 0 or 1, so all 16 states hash differently. Example: all
        // true gives 30784.
        return ((connected * 31 + validated) * 31 + metered) * 31 + notRoaming;
    }

    @Override
    public final boolean equals(final Object o) {
        // Identity shortcut: an object always equals itself without comparing the flags.
        if (this == o) {
            return true;
        }
        // instanceof is enough because the class is final.
        if (!(o instanceof NetworkState)) {
            return false;
        }
        final NetworkState other = (NetworkState)o;
        // Equality requires all four flags to match, the same fields hashCode combines, so equal
        // states always hash alike.
        return this.isConnected == other.isConnected && this.isValidated == other.isValidated && this.isMetered == other.isMetered && this.isNotRoaming == other.isNotRoaming;
    }
}
