/*
 * Epoxy model for a tile whose click calls the listener's onAddBookClicked. bind sizes the cover
 * card from itemSize, gives the root the same width with wrapped height, then attaches the click
 * handler to the root. Holder resolves the root and cover views by id. AddBookEpoxyModel_ is the
 * concrete subclass that sets listener and itemSize.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import android.view.View;
import android.view.ViewGroup;

import com.valnotra.reader.bookshelf.OnBookAddClickListener;
import com.valnotra.reader.bookshelf.R;
import com.google.android.material.card.MaterialCardView;

import com.valnotra.reader.epub.reflowable.views.KotlinEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.valnotra.reader.bookshelf.utils.ItemSize;
import com.airbnb.epoxy.EpoxyHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;

public abstract class AddBookEpoxyModel extends EpoxyModelWithHolder<AddBookEpoxyModel.Holder> {
	public static final int $stable = 8;
	/**
	 * Optional; without it, clicks on the tile do nothing.
	 */
	private OnBookAddClickListener listener;
	private ItemSize itemSize;

	public final OnBookAddClickListener getListener() {
		return this.listener;
	}

	public final void setListener(OnBookAddClickListener onBookAddClickListener) {
		this.listener = onBookAddClickListener;
	}

	public final ItemSize getItemSize() {
		return this.itemSize;
	}

	public final void setItemSize(ItemSize itemSize) {
		this.itemSize = itemSize;
	}

	@Override
	public int getDefaultLayout() {
		return R.layout.item_add_book;
	}

	@Override
	public void bind(Holder holder) {
		Intrinsics.checkNotNull(holder, "");
		super.bind(holder);
		View rootView = holder.getRootView();
		// Sizing happens on each bind, since Epoxy may reuse the holder's views for a model of
		// another size.
		setRootParams(rootView, holder.getCoverCardView());
		rootView.setOnClickListener((view) -> {
			// Reread on each click, so a listener changed after bind still receives the call.
			OnBookAddClickListener listener = this.getListener();
			if(listener != null) {
				listener.onAddBookClicked();
			}
		});
	}

	/**
	 * Holds the two views bind needs: the root content layout and the cover card.
	 */
	public static final class Holder extends KotlinEpoxyHolder {
		// Property references backing the view delegates below
		static final KProperty<?>[] $$delegatedProperties = {Reflection.property1((PropertyReference1) new PropertyReference1Impl(Holder.class, "rootView", "getRootView()Landroid/view/View;", 0)), Reflection.property1((PropertyReference1) new PropertyReference1Impl(Holder.class, "coverCardView", "getCoverCardView()Lcom/google/android/material/card/MaterialCardView;", 0))};
		public static final int $stable;
		
		private final ReadOnlyProperty rootView$delegate = bind(R.id.content_layout);
		private final ReadOnlyProperty coverCardView$delegate = bind(R.id.cover_image_layout);

		static {
			$stable = 8;
		}
		
		public final View getRootView() {
			// Index 0 must match the rootView entry, and index 1 the coverCardView entry, in the
			// property array's order.
			return (View) this.rootView$delegate.getValue(this, $$delegatedProperties[0]);
		}

		public final MaterialCardView getCoverCardView() {
			return (MaterialCardView) this.coverCardView$delegate.getValue(this, $$delegatedProperties[1]);
		}
	}

	// Sizes the cover to the item size and lets the root take the same width
	private final void setRootParams(View rootView, View coverView) {
		// A null itemSize skips all sizing, so the views keep whatever params they already had.
		if(this.itemSize != null) {
			ViewGroup.LayoutParams layoutParams = coverView.getLayoutParams();
			ItemSize widthSize = this.itemSize;
			Intrinsics.checkNotNull(widthSize);
			layoutParams.width = widthSize.width;
			ItemSize heightSize = this.itemSize;
			Intrinsics.checkNotNull(heightSize);
			layoutParams.height = heightSize.height;
			// Editing the params object in place does not trigger a relayout by itself.
			coverView.requestLayout();
			ItemSize rootSize = this.itemSize;
			Intrinsics.checkNotNull(rootSize);
			// A new MarginLayoutParams replaces the root's params, so any margins from the layout
			// are not kept.
			int width = rootSize.width;
			// The root takes the cover's width and wraps its height; e.g. size 120x180 gives a root
			// 120 wide.
			rootView.setLayoutParams((ViewGroup.LayoutParams) new ViewGroup.MarginLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}
}
