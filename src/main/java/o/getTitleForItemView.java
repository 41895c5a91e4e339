/*
 * Holds an enabled flag, a radius and a long value, and on each onTransact call builds a new
 * getHeaderTitle from them and the given listener. equals and hashCode compare the same four
 * fields, so instances with matching settings are treated as equal.
 */
package o;

final class getTitleForItemView implements getAutoBatteryNightModeManager {
    private final boolean enabled;
    private final float radius;
    private final setBaselineAligned source;
    final long value;

    private getTitleForItemView(boolean enabled, float radius, long value) {
        this.enabled = enabled;
        this.radius = radius;
        // Every constructor leaves source null, so onTransact builds a provider that returns value
        // on each call.
        this.source = null;
        this.value = value;
    }

    /**
     * The byte argument is ignored; it only gives this public constructor a signature distinct
     * from the private one.
     */
    public getTitleForItemView(boolean enabled, float radius, long value, byte b) {
        this(enabled, radius, value);
    }

    @Override
    public final TintContextWrapper onTransact(checkOnClickListener listener) {
        setBaselineAligned provider = this.source;
        if (provider == null) {
            final long fixedValue = this.value;
            provider = new setBaselineAligned() {
                @Override
                public final long asBinder() {
                    return fixedValue;
                }
            };
        }
        return new getHeaderTitle(listener, this.enabled, this.radius, provider, (byte) 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof getTitleForItemView)) {
            return false;
        }
        getTitleForItemView other = (getTitleForItemView) obj;
        if (this.enabled != other.enabled || !access1400.e1(this.radius, other.radius) || !accessgetBookshelfViewModel.onTransact(this.source, other.source)) {
            return false;
        }
        return measureHorizontal.asBinder(this.value, other.value);
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the same order as equals; for example, enabled true gives 1231,
        // then (1231*31 + radius hash)*31 + 0 for a null source, and that times 31 plus the value
        // hash.
        int hashCode = Boolean.hashCode(this.enabled);
        setBaselineAligned provider = this.source;
        return (((((hashCode * 31) + access1400.asInterface(this.radius)) * 31) + (provider != null ? provider.hashCode() : 0)) * 31) + measureHorizontal.RemoteActionCompatParcelizer(this.value);
    }
}
