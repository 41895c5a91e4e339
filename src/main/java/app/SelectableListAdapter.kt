/*
 * RecyclerView adapter that keeps a set of selected items and shows them ahead of the unselected
 * ones. Subclasses provide the AsyncListDiffer that backs the rows, the query filter, row binding
 * and a listener for selection changes. Clicking a row or its checkbox toggles the item, then
 * filterAndSort runs again with the last query so the item moves to the other section. After each
 * toggle the listener gets a copy of the selection.
 */
package app

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.AsyncListDiffer

abstract class SelectableListAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A hash set, so duplicates collapse, matching relies on the items' equals and hashCode, and
     * the selected section follows set iteration order.
     */
    val selectedItems = HashSet<T>()
    /**
     * Saved by filterAndSort so that the click handlers can run the same filter again.
     */
    private var searchQuery:String? = null

    abstract fun getDiffer(): AsyncListDiffer<T>
    abstract fun filterByQuery(list:List<T>, query:String?): List<T>
    abstract fun notifySelecting(selectedItems:List<T>)
    abstract fun bindItem(item: ItemSelectableItemBinding, position:Int)

    /**
     * The row index defaults to 0 when the caller does not pass one.
     */
    fun select(item:T, i:Int = 0) {
        selectedItems.add(item)
        notifyItemChanged(i)
        notifySelecting(selectedItems.toList())
    }

    fun selectOrClear(item: T, i:Int = 0) {
        if(selected(item)) {
            selectedItems.remove(item)
        } else {
            selectedItems.add(item)
        }
        notifyItemChanged(i)
        notifySelecting(selectedItems.toList())
    }

    /**
     * Selects only items that are in the current list, refreshing each matching row, then regroups
     * the list using the given query.
     */
    fun select(selectedItems: List<T>, query: String? = null) {
        val list = getDiffer().currentList
        list.forEachIndexed { i, item ->
            if(selectedItems.contains(item)) {
                select(item, i)
            }
        }

        val r = getDiffer().currentList
        filterAndSort(r, query)
    }

    /**
     * Adds every item, even those not in the current list, refreshes all rows and does not call
     * notifySelecting.
     */
    fun select(selectedItems:List<T>) {
        selectedItems.forEach {
            this.selectedItems.add(it)
        }
        notifyDataSetChanged()
    }

    open fun filterAndSort(newList: List<T>, text:String?) {
        this.searchQuery = text
        var list:List<T> = newList

        // Selected items are listed first, so they are left out of the rest
        if (selectedItems.isNotEmpty()) {
            // Example: a list of [a, b, c] with {b} selected leaves [a, c] here, and the final
            // list is b followed by a and c, each part filtered.
            list = newList - this.selectedItems
        }

        val r = ArrayList<T>()
        // Taken from the set, so selected items appear even when they are missing from newList.
        val selected = filterByQuery(selectedItems.toList(), text)
        r.addAll(selected)

        val unselected = filterByQuery(list.toList(), text)
        r.addAll(unselected)

        getDiffer().submitList(r)
        notifyDataSetChanged()
    }

    fun selected(item:T): Boolean {
        return selectedItems.contains(item)
    }

    fun submitList(selectableItems:List<T>) {
        getDiffer().submitList(selectableItems)
    }

    override fun getItemCount(): Int {
        return getDiffer().currentList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemSelectableItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates BindingViewHolder.
        val viewHolder = holder as SelectableListAdapter<T>.BindingViewHolder
        this.bindItem(viewHolder.binding, position)
    }

    inner class BindingViewHolder(val binding: ItemSelectableItemBinding) : RecyclerView.ViewHolder(binding.rootView) {
        init {
            itemView.setOnClickListener {
                val pos = absoluteAdapterPosition
                // Skips clicks that arrive while the row has no adapter position, such as during
                // removal.
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                selectOrClear(getDiffer().currentList[pos], pos)
                val list = getDiffer().currentList
                filterAndSort(list, searchQuery)
            }
            binding.selectCheckBox.setOnClickListener {
                val pos = absoluteAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                selectOrClear(getDiffer().currentList[pos], pos)
                val list = getDiffer().currentList
                filterAndSort(list, searchQuery)
            }
        }
    }
}
