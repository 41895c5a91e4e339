/*
 * Adapts a LayoutHost to LayoutSpec.Provider. It reads the count from the host's metrics and the
 * start and end from its range on every call, so nothing is cached and changes in the host show
 * through at once.
 */
package app;

final class HostLayoutProvider extends LayoutSpec.Provider {
    private final LayoutHost host;

    public HostLayoutProvider(LayoutHost host) {
        this.host = host;
    }

    @Override
    protected final int getCount() {
        return this.host.getMetrics().getCount();
    }

    @Override
    protected final RelativeValue getRelativeValue() {
        return this.host.getRelativeValue();
    }

    @Override
    public final float getStart() {
        return this.host.getRange().getStart();
    }

    @Override
    public final float getEnd() {
        return this.host.getRange().getEnd();
    }
}
