/*
 * Keeps saved view-hierarchy state for list item views, keyed by each holder's item id, and can
 * write the whole map to a Parcel. saveState and restoreState both need a bound holder whose model
 * asks for state saving. saveState stores or refreshes the entry for the item id, and restoreState
 * applies it back or falls back to the holder's initial state. Each SavedState is a sparse array
 * of per-view Parcelables filled by saveHierarchyState, with its own parcel layout nested inside
 * the outer one.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

final class ViewHolderStates extends LongKeyedArray<ViewHolderStates.SavedState> implements Parcelable {
    public static final Parcelable.Creator<ViewHolderStates> CREATOR = new Parcelable.Creator() {
        public final Object createFromParcel(Parcel parcel) {
            // Reads what writeToParcel writes: a count, then for each entry a long key followed by
            // one SavedState loaded with SavedState's class loader.
            int size = parcel.readInt();
            LongKeyedArray<SavedState> obj = new ViewHolderStates(size);
            for (int i = 0; i < size; i++) {
                obj.put(parcel.readLong(), (SavedState) parcel.readParcelable(SavedState.class.getClassLoader()));
            }
            return obj;
        }

        public final Object[] newArray(int i) {
            return new ViewHolderStates[i];
        }
    };

    public final int describeContents() {
        return 0;
    }

    ViewHolderStates() {
    }

    private ViewHolderStates(int i) {
        super(i);
    }

    public static class SavedState extends SparseArray<Parcelable> implements Parcelable {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.ClassLoaderCreator() {
            public final Object createFromParcel(Parcel parcel) {
                // Count first, then an int array sized to that count for readIntArray to fill,
                // then the values in key order.
                int readInt = parcel.readInt();
                int[] iArr = new int[readInt];
                parcel.readIntArray(iArr);
                return new SavedState(readInt, iArr, parcel.readParcelableArray(null));
            }

            // Same read as above, but the stored Parcelables are resolved with the given class
            // loader instead of null.
            public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
                int readInt = parcel.readInt();
                int[] iArr = new int[readInt];
                parcel.readIntArray(iArr);
                return new SavedState(readInt, iArr, parcel.readParcelableArray(classLoader));
            }

            public final Object[] newArray(int i) {
                return new SavedState[i];
            }
        };

        SavedState() {
        }

        /**
         * Pairs key k with value k for each k below the count.
         */
        private SavedState(int i, int[] iArr, Parcelable[] parcelableArr) {
            super(i);
            for (int i2 = 0; i2 < i; i2++) {
                put(iArr[i2], parcelableArr[i2]);
            }
        }

        static void ensureViewId(View view) {
            // Android saves and restores a view's own state only when it has an id. A view with no
            // id (-1) therefore gets a fixed resource id, and callers put the old id back
            // afterwards.
            if (view.getId() == -1) {
                view.setId(com.radaee.R.id.view_model_state_saving_id);
            }
        }

        public void writeToParcel(Parcel parcel, int i) {
            int size = size();
            int[] iArr = new int[size];
            Parcelable[] parcelableArr = new Parcelable[size];
            // Splits the sparse array into parallel key and value arrays, which the creator reads
            // back in the same order.
            for (int i2 = 0; i2 < size; i2++) {
                iArr[i2] = keyAt(i2);
                parcelableArr[i2] = valueAt(i2);
            }
            parcel.writeInt(size);
            parcel.writeIntArray(iArr);
            parcel.writeParcelableArray(parcelableArr, i);
        }

        public int describeContents() {
            return 0;
        }
    }

    public final void writeToParcel(Parcel parcel, int i) {
        int size = size();
        parcel.writeInt(size);
        for (int i2 = 0; i2 < size; i2++) {
            parcel.writeLong(keyAt(i2));
            parcel.writeParcelable(valueAt(i2), 0);
        }
    }

    public final void saveState(ModelViewHolder epoxyViewHolder) {
        if (epoxyViewHolder.model != null) {
            HolderModel model = epoxyViewHolder.model;
            if (model.shouldSaveViewState()) {
                // An existing entry is reused, so states saved earlier for views that this save
                // does not overwrite stay in it.
                SavedState state = get(epoxyViewHolder.getItemId());
                if (state == null) {
                    state = new SavedState();
                }
                View view = epoxyViewHolder.itemView;
                int id = view.getId();
                SavedState.ensureViewId(view);
                view.saveHierarchyState(state);
                view.setId(id);
                put(epoxyViewHolder.getItemId(), state);
                return;
            }
            return;
        }
        // Reached only when model is null, that is, the holder is unbound.
        throw new IllegalStateException("This holder is not currently bound.");
    }

    public final void restoreState(ModelViewHolder epoxyViewHolder) {
        if (epoxyViewHolder.model != null) {
            HolderModel model = epoxyViewHolder.model;
            if (model.shouldSaveViewState()) {
                SavedState state = get(epoxyViewHolder.getItemId());
                if (state == null) {
                    // No entry for this item id yet, so the holder resets its views to their
                    // initial state.
                    epoxyViewHolder.restoreInitialViewState();
                    return;
                }
                View view = epoxyViewHolder.itemView;
                int id = view.getId();
                SavedState.ensureViewId(view);
                view.restoreHierarchyState(state);
                view.setId(id);
                return;
            }
            return;
        }
        throw new IllegalStateException("This holder is not currently bound.");
    }
}
