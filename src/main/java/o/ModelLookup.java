/*
 * Indexes one or more models by id. A single model is kept directly, and several go into a sparse
 * array keyed by id. The static search scans a list of such lookups in order.
 */
package o;

import java.util.Collections;
import java.util.List;

public final class ModelLookup {
    private final Model<?> single;
    private final ModelSparseArray<Model<?>> multiple;

    private ModelLookup(List<? extends Model<?>> list) {
        if (list.isEmpty()) {
            throw new IllegalStateException("Models must not be empty");
        }
        int size = list.size();
        // Only a one-element list takes the direct path; longer lists fill the sparse array and
        // leave single null, which findModel uses to pick its branch.
        if (size != 1) {
            this.single = null;
            this.multiple = new ModelSparseArray<>(size);
            for (Model<?> model : list) {
                this.multiple.put(model.id(), (Model<?>) model);
            }
            return;
        }
        this.single = list.get(0);
        this.multiple = null;
    }

    public ModelLookup(Model<?> model) {
        this((List<? extends Model<?>>) Collections.singletonList(model));
    }

    /**
     * Returns the first match in list order, or null when the list is empty or no lookup holds the
     * id; each element must be a ModelLookup or the cast fails.
     */
    public static Model<?> findModel(List<Object> list, long id) {
        if (list.isEmpty()) {
            return null;
        }
        for (ModelLookup lookup : (List<ModelLookup>) (List) list) {
            if (lookup.single != null) {
                if (lookup.single.id() == id) {
                    return lookup.single;
                }
            } else {
                Model model = lookup.multiple.get(id);
                if (model != null) {
                    return model;
                }
            }
        }
        return null;
    }
}
