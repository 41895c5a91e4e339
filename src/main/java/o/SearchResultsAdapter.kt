package o

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ItemCategoryBookBinding
import com.bumptech.glide.Glide
import com.valnotra.reader.domain.model.book.Book

/**
 * The paged books of a library or of one of its categories: cover, title and authors per cell; a
 * click hands the book to the listener.
 */
class SearchResultsAdapter(private val listener: ItemClickListener<Book>) :
    PagingDataAdapter<Book, SearchResultsAdapter.ViewHolder>(DIFF) {

    inner class ViewHolder(val binding: ItemCategoryBookBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener { getItem(absoluteAdapterPosition)?.let(listener::onItemClicked) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemCategoryBookBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val book = getItem(position) ?: return
        holder.binding.run {
            Glide.with(coverImageView).load(book.coverUrl).into(coverImageView)
            titleTextView.text = book.title
            authorTextView.text = book.authors?.mapNotNull { it.name }?.joinToString()
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Book>() {
            override fun areItemsTheSame(oldItem: Book, newItem: Book) = oldItem.externalId == newItem.externalId
            override fun areContentsTheSame(oldItem: Book, newItem: Book) = oldItem == newItem
        }
    }
}
