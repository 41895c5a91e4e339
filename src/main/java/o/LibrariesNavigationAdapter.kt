/*
 * PagingDataAdapter fills rows as pages arrive. DIFF decides which rows changed, onBindViewHolder
 * fills the views, and the holder's click handler looks up the item at its current position.
 */
package o

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ItemLibraryBinding
import com.bumptech.glide.Glide
import com.valnotra.android.reader.R
import com.valnotra.reader.domain.model.libraries.Library

/**
 * The paged list of all libraries: logo, name and book count per row; a click hands the library
 * to the listener.
 */
class LibrariesNavigationAdapter(private val listener: ItemClickListener<Library>) :
    PagingDataAdapter<Library, LibrariesNavigationAdapter.ViewHolder>(DIFF) {

    /**
     * Inner, so the click handler can call the adapter's getItem.
     */
    inner class ViewHolder(val binding: ItemLibraryBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                // The position is read at click time, not at bind time, so a row that moved still
                // reports its current library. NO_POSITION during removal and null placeholder
                // items are ignored.
                if (absoluteAdapterPosition != RecyclerView.NO_POSITION) getItem(absoluteAdapterPosition)?.let(listener::onItemClicked)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemLibraryBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Paging gives null for placeholders; the row is then left unbound.
        val library = getItem(position) ?: return
        holder.binding.run {
            Glide.with(logoImage).load(library.logoUrl).into(logoImage)
            nameText.text = library.name
            booksCountText.text = AppUtils.pluralOrString(root.context, library.bookCount, R.plurals.libraries_books_count, R.string.libraries_books_count_zero)
            // the type chip, as the user's own libraries show it (LibrariesAdapter)
            typeChip.isVisible = library.type != null
            // The chip is styled only when fromType yields a style for the type.
            library.type?.let { app.LibraryTypeStyle.fromType(it) }?.let { style ->
                typeChip.setChipIconResource(style.iconRes)
                typeChip.setTextColor(ContextCompat.getColor(root.context, style.textColorRes))
                typeChip.chipBackgroundColor = ContextCompat.getColorStateList(root.context, style.backgroundColorRes)
                typeChip.setText(style.labelRes)
            }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Library>() {
            // Rows are matched by externalId, then compared with equals. So a changed count for
            // the same library rebinds that row in place instead of replacing it.
            override fun areItemsTheSame(oldItem: Library, newItem: Library) = oldItem.externalId == newItem.externalId
            override fun areContentsTheSame(oldItem: Library, newItem: Library) = oldItem == newItem
        }
    }
}
