/*
 * Binds a list of name/value items to single-TextView dropdown rows. When no view is given,
 * getView inflates a new row and stores a holder for its TextView in the row's tag. A recycled row
 * gets that holder back from its tag, and only the text is set again. The filter from getFilter
 * ignores the typed text and refreshes the adapter. Item pairs a required name with an optional
 * number; its equality and hash cover both fields.
 */
package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DropdownAdapter extends ArrayAdapter<DropdownAdapter.Item> {
    /**
     * This is the same list handed to the ArrayAdapter constructor, so the filter reports the
     * adapter's own backing items. It is package-visible and not final, so other code can replace
     * it.
     */
    List<Item> values;
    /**
     * Holds the most recently inflated row binding. Each new row overwrites it, and getView reads
     * it only right after assigning it.
     */
    private ItemBirthDateBinding binding;
    private final LayoutInflater layoutInflater;

    public DropdownAdapter(Context context, List<Item> list) {
        // The helper's null checks on context and list run before the superclass constructor.
        // Resource id 0 is passed because rows are inflated here in getView, not by ArrayAdapter.
        super(context, 0, checkedValues(context, list));
        this.values = list;
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "");
        this.layoutInflater = from;
    }

    private static List<Item> checkedValues(Context context, List<Item> list) {
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter(list, "");
        return list;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ItemBirthDateBinding itemBinding;
        ViewHolder viewHolder;
        Intrinsics.checkNotNullParameter(viewGroup, "");
        // A null view means no row to recycle, so a new one is inflated; otherwise the holder
        // saved in the recycled row's tag is reused.
        if (view == null) {
            ItemBirthDateBinding inflate = ItemBirthDateBinding.inflate(this.layoutInflater);
            Intrinsics.checkNotNullExpressionValue(inflate, "");
            this.binding = inflate;
            TextView rootView = inflate.rootView;
            Intrinsics.checkNotNullExpressionValue(rootView, "");
            view = rootView;
            viewHolder = new ViewHolder();
            ItemBirthDateBinding itemBinding2 = this.binding;
            // The binding was assigned a few lines above, so this throwing branch is not reached
            // in practice.
            if (itemBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("");
                itemBinding = null;
            } else {
                itemBinding = itemBinding2;
            }
            TextView nameTextView = itemBinding.nameTextView;
            Intrinsics.checkNotNullExpressionValue(nameTextView, "");
            Intrinsics.checkNotNullParameter(nameTextView, "");
            viewHolder.textView = nameTextView;
            ((TextView) view).setTag(viewHolder);
        } else {
            // Recycled rows must have been created by this method. A missing tag fails the null
            // check, and a tag of another type throws ClassCastException.
            Object tag = view.getTag();
            Intrinsics.checkNotNull(tag, "");
            viewHolder = (ViewHolder) tag;
        }
        // If the item is null, the recycled row keeps whatever text it showed before.
        Item item = getItem(i);
        if (item != null) {
            TextView textView = viewHolder.textView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("");
                textView = null;
            }
            textView.setText(item.name);
        }
        return view;
    }

    @Override
    public final Filter getFilter() {
        // Filtering never narrows the list; every value is always shown.
        return new Filter() {
            @Override
            protected final Filter.FilterResults performFiltering(CharSequence charSequence) {
                // The typed constraint is never read. The count is always the size of the full
                // list.
                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = DropdownAdapter.this.values;
                filterResults.count = DropdownAdapter.this.values.size();
                return filterResults;
            }

            @Override
            protected final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // The results are ignored; the adapter's data set is unchanged and only redrawn.
                DropdownAdapter.this.notifyDataSetChanged();
            }
        };
    }

    public static final class Item {
        public final String name;
        public final Integer value;

        /**
         * Creates an item with a null value.
         */
        public Item(String str) {
            this(str, null);
        }

        public Item(String str, Integer num) {
            Intrinsics.checkNotNullParameter((Object) str, "");
            this.name = str;
            this.value = num;
        }

        /**
         * Returns only the name, so an item converted to a string shows just its label.
         */
        @Override
        public final String toString() {
            return this.name;
        }

        @Override
        public final int hashCode() {
            int hashCode = this.name.hashCode();
            Integer num = this.value;
            // A null value adds 0, so the hash is name.hashCode() * 31. With a value of 5 it is
            // name.hashCode() * 31 + 5.
            return (hashCode * 31) + (num == null ? 0 : num.hashCode());
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Item)) {
                return false;
            }
            Item item = (Item) obj;
            // Two items are equal only when names and values both match. Two null values count as
            // equal.
            if (!Intrinsics.areEqual((Object) this.name, (Object) item.name) || !Intrinsics.areEqual(this.value, item.value)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Created once per inflated row and stored in that row's tag. textView is set before the
     * holder is attached.
     */
    final class ViewHolder {
        private DropdownAdapter adapter = DropdownAdapter.this;
        public TextView textView;

        public ViewHolder() {
        }
    }
}
