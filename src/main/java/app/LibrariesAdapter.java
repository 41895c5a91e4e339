/*
 * RecyclerView adapter that shows a list of libraries, each row with a logo loaded by Glide, a
 * name, an optional type chip and a book count. The public libraries list is the only data source:
 * item count, binding and click lookup all index into it by position. Changes to the list need
 * matching adapter notifications to keep positions in step. Row clicks go through
 * LibraryViewHolder.dispatchClick to the ItemClickListener given at construction.
 */
package app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.android.reader.R;
import com.valnotra.reader.domain.model.libraries.Library;
import com.valnotra.reader.domain.model.libraries.LibraryType;
import com.bumptech.glide.Glide;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import o.AppUtils;
import o.ItemClickListener;
import java.util.List;

public final class LibrariesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ItemClickListener<Library> listener;
    /**
     * Starts empty, so getItemCount is 0 until a caller assigns or fills the list.
     */
    public List<Library> libraries;

    public LibrariesAdapter(ItemClickListener<Library> listener) {
        super();
        Intrinsics.checkNotNullParameter(listener, "");
        this.listener = listener;
        this.libraries = new ArrayList();
    }

    public final class LibraryViewHolder extends RecyclerView.ViewHolder {
        final ItemLibraryBinding binding;

        public LibraryViewHolder(ItemLibraryBinding binding) {
            super((View) binding.root);
            Intrinsics.checkNotNullParameter(binding, "");
            this.binding = binding;
            // The listener is attached once per holder at creation, and the item is looked up at
            // click time, so a recycled holder reports its current row.
            this.itemView.setOnClickListener(v -> dispatchClick(LibrariesAdapter.this, this));
        }

        public static void dispatchClick(LibrariesAdapter adapter, LibraryViewHolder holder) {
            // The absolute position is NO_POSITION when the holder is no longer bound to an
            // adapter slot, for example while it is being removed; such clicks are ignored rather
            // than indexing the list with -1.
            int position = holder.getAbsoluteAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            LibrariesAdapter.getListener(adapter)
                    .onItemClicked(LibrariesAdapter.getLibraries(adapter)
                    .get(position));
        }
    }

    /**
     * Static accessors that let the view holder reach the adapter's private listener and list.
     */
    public static final ItemClickListener getListener(LibrariesAdapter adapter) {
        return adapter.listener;
    }

    public static final List getLibraries(LibrariesAdapter adapter) {
        return adapter.libraries;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "");
        ItemLibraryBinding binding = ItemLibraryBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        Intrinsics.checkNotNullExpressionValue(binding, "");
        return new LibraryViewHolder(binding);
    }

    @Override
    public final int getItemCount() {
        return this.libraries.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        Intrinsics.checkNotNullParameter(viewHolder, "");
        LibraryViewHolder libraryViewHolder = (LibraryViewHolder) viewHolder;
        // Each bind sets the logo, name, chip and count, including hiding the chip, because
        // recycled holders keep the previous row's state otherwise.
        Library library = this.libraries.get(n);
        Intrinsics.checkNotNullExpressionValue(library, "");
        ItemLibraryBinding binding = libraryViewHolder.binding;
        ImageView logoImage = binding.logoImage;
        Intrinsics.checkNotNullExpressionValue(logoImage, "");
        Glide.with(logoImage).load(library.getLogoUrl()).into(logoImage);
        binding.nameText.setText(library.getName());
        LibraryType type = library.getType();
        if (type != null) {
            Chip chip = binding.typeChip;
            Intrinsics.checkNotNullExpressionValue(chip, "");
            chip.setVisibility(View.VISIBLE);
            // Icon, text colour, background and label all come from the style chosen for the
            // library's type.
            LibraryTypeStyle style = LibraryTypeStyle.Companion.fromType(type);
            chip.setChipIconResource(style.iconRes);
            Context context = chip.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "");
            int color = style.textColorRes;
            Intrinsics.checkNotNullParameter(context, "");
            // Colour resource ids are resolved through the chip's context, so theme-dependent
            // colour resources follow the current theme.
            chip.setTextColor(ContextCompat.getColor(context, color));
            Context context2 = chip.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "");
            int backgroundColorRes = style.backgroundColorRes;
            Intrinsics.checkNotNullParameter(context2, "");
            chip.setChipBackgroundColor(ContextCompat.getColorStateList(context2, backgroundColorRes));
            chip.setText(style.labelRes);
        } else {
            // GONE rather than INVISIBLE, so a row without a type takes no space for the chip.
            binding.typeChip.setVisibility(View.GONE);
        }
        TextView textView = binding.booksCountText;
        Context context3 = binding.booksCountText.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "");
        // The count is formatted from the plural resource, with a separate string resource id
        // passed for the zero-books case.
        textView.setText((CharSequence) AppUtils.pluralOrString(context3, library.getBookCount(), R.plurals.libraries_books_count, Integer.valueOf(R.string.libraries_books_count_zero)));
    }
}
