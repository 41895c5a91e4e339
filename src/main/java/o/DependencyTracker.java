/*
 * Records the dependencies added during a tracking pass. For each one it reports whether it was
 * present among the dependencies remembered from before, and it removes it from them. Current
 * dependencies start in singleDependency and move to an ItemSet only when a second one arrives.
 * Earlier ones are held in tracked (one) or trackedSet (many). Static accessors let other code
 * read, swap and clear these fields, and setTracking(true) should be called before adding.
 */
package o;

public final class DependencyTracker {
    private Dependency singleDependency;
    private Dependency tracked;
    private ItemSet<Dependency> multipleDependencies;

    private boolean tracking;
    private ItemSet<Dependency> trackedSet;

    public static final Dependency getSingleDependency(DependencyTracker tracker) {
        return tracker.singleDependency;
    }

    public static final void clearSingleDependency(DependencyTracker tracker) {
        tracker.singleDependency = null;
    }
    public static final Dependency getTracked(DependencyTracker tracker) {
        return tracker.tracked;
    }

    public static final void setTracked(DependencyTracker tracker, Dependency dependency) {
        tracker.tracked = dependency;
    }

    public static final ItemSet<Dependency> getMultipleDependencies(DependencyTracker tracker) {
        return tracker.multipleDependencies;
    }

    public static final ItemSet<Dependency> getTrackedSet(DependencyTracker tracker) {
        return tracker.trackedSet;
    }

    public static final void setTrackedSet(DependencyTracker tracker,
                                           ItemSet<Dependency> set) {
        tracker.trackedSet = set;
    }

    public static final void setTracking(DependencyTracker tracker, boolean tracking) {
        tracker.tracking = tracking;
    }

    // Returns false when the dependency was already tracked before.
    public final boolean addDependency(Dependency dependency) {
        if (!this.tracking) {
            Checks.fail("Only add dependencies during a tracking");
        }
        // Example: adding A sets single to A; adding B then builds the set {A, B} and clears
        // single, and any later add goes straight into that set.
        ItemSet<Dependency> dependencies = multipleDependencies;
        if (dependencies != null) {
            dependencies.add(dependency);
        } else if (singleDependency != null) {
            ItemSet<Dependency> item = ItemSets.create();
            Dependency previous = singleDependency;
            item.add(previous);
            item.add(dependency);
            multipleDependencies = item;
            singleDependency = null;
        } else {
            singleDependency = dependency;
        }
        ItemSet<Dependency> previouslyTracked = trackedSet;
        if (previouslyTracked != null) {
            return !previouslyTracked.remove(dependency);
        } else if (tracked != dependency) {
            return true;
        } else {
            tracked = null;
            return false;
        }
    }
}
