/*
 * Keeps a map from each node to the list of nodes it depends on, and orders nodes so that every
 * dependency comes before its dependents. dfs does the ordering by a depth-first visit that also
 * detects cycles. The result list and the marked set are passed in by the caller, and the
 * sortResult and sortTmpMarked fields fit those parameters.
 */
package app;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.HashSet;

public final class DependencyGraph<T> {
    public final Pools.Pool<ArrayList<T>> listPool = new Pools.SimplePool<>(10);
    public final SimpleArrayMap<T, ArrayList<T>> graph = new SimpleArrayMap<>();
    public final ArrayList<T> sortResult = new ArrayList<>();
    public final HashSet<T> sortTmpMarked = new HashSet<>();

    // Depth-first visit that adds a node to the result only after all of its dependencies.
    public final void dfs(T t, ArrayList<T> arrayList, HashSet<T> hashSet) {
        // A node already in the result is skipped, so a dependency shared by several nodes appears
        // only once.
        if (!arrayList.contains(t)) {
            if (!hashSet.contains(t)) {
                hashSet.add(t);
                ArrayList<T> arrayList2 = this.graph.get(t);
                if (arrayList2 != null) {
                    int size = arrayList2.size();
                    for (int i = 0; i < size; i++) {
                        dfs(arrayList2.get(i), arrayList, hashSet);
                    }
                }
                // hashSet holds only the nodes on the current recursion path, so meeting one of
                // them again means there is a cycle: with A→[B] and B→[A], the second visit of A
                // throws. Removing t here lets a sibling branch reach t later without a false
                // cycle. With A→[B] and B→[C], dfs(A) yields [C, B, A].
                hashSet.remove(t);
                arrayList.add(t);
                return;
            }
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
    }
}
