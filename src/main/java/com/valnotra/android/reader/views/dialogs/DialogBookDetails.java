/*
 * Fills the book details dialog from a BookshelfEntity. It sets the cover, title, comma-joined
 * author names, the lock icon with a PUBLIC or PRIVATE label, and decides whether the read control
 * or the download button shows. The view fields are filled by the subclass DialogBookDetails_
 * after it inflates its layout, so bindViews must only be called on an instance that is already
 * inflated. lockImage, btnAccess, editLabelButton and readBookButtonGroup are null-checked before
 * use; the other views are used directly. unbindViews releases the cover view's binding.
 */
package com.valnotra.android.reader.views.dialogs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfResponseEntity;
import com.valnotra.android.reader.views.BookItemView;
import com.valnotra.android.reader.views.GothamFontButton;
import com.valnotra.android.reader.views.GothamFontTextView;

import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.ViewById;

@EView
public class DialogBookDetails extends LinearLayout {

	@ViewById(R.id.book_details_cover)
	BookItemView bookCover;

	@ViewById(R.id.book_details_dialog_title)
	GothamFontTextView title;

	@ViewById(R.id.book_details_dialog_author)
	GothamFontTextView author;

	@ViewById(R.id.lockImage)
	ImageView lockImage;

	@ViewById(R.id.btnAccess)
	GothamFontButton btnAccess;

	@ViewById(R.id.editLabelButton)
	GothamFontButton editLabelButton;

	@ViewById(R.id.bookshelf_read_book_button_group)
	protected FrameLayout readBookButtonGroup;

	@ViewById(R.id.book_details_dialog_read_button)
	protected GothamFontButton readBookButton;

	@ViewById(R.id.bookshelf_add_book_to_device_button)
	protected GothamFontButton addBookToDeviceButton;

	public void bindViews(BookshelfEntity bookItem, boolean isOnCloudTab) {
		bookCover.bind(null, bookItem, BookItemView.MODE.BOOK_DETAILS_DIALOG);
		title.setText(bookItem.getBookTitle());
		StringBuilder sb = new StringBuilder();
		if (bookItem.getBookAuthors() != null) {
			BookshelfResponseEntity.Author[] authors = bookItem.getBookAuthors();
			// Despite its name, this flag is false only before the first author, so a separator
			// precedes every name but the first: authors A and B give "A, B". A null authors array
			// leaves the text empty.
			boolean first = false;
			for (BookshelfResponseEntity.Author author : authors) {
				sb.append((first ? ", " : "") + author.getName());
				first = true;
			}
		}
		author.setText(sb);
		if (editLabelButton != null) {
			editLabelButton.setTextColor(0xFF212326);
		}
		if (!bookItem.isPublicAccess()) {
			if (lockImage != null) {
				lockImage.setImageResource(R.drawable.icon_lock_book);
			}

			if (btnAccess != null) {
				btnAccess.setText("PRIVATE");
				btnAccess.setTextColor(0xFF212326);
			}

		} else {

			if (lockImage != null) {
				lockImage.setImageResource(R.drawable.icon_unlock_book);
			}

			if (btnAccess != null) {
				btnAccess.setText("PUBLIC");
				btnAccess.setTextColor(0xFF212326);
			}

		}
		if (isOnCloudTab) {
			// When the layout has the group, the whole group is toggled; otherwise only the read
			// button is toggled.
			if (readBookButtonGroup == null) readBookButton.setVisibility(GONE);
			else readBookButtonGroup.setVisibility(GONE);
			// On the cloud tab the defaults are read hidden and download shown, and the branches
			// below then adjust them.
			addBookToDeviceButton.setVisibility(View.VISIBLE);

			// Example: a downloaded book shows read and hides download. One already requested
			// keeps the button with "STOP DOWNLOAD", and any other book shows "DOWNLOAD".
			if (bookItem.isDownloaded()) {
				if (readBookButtonGroup == null) readBookButton.setVisibility(View.VISIBLE);
				else readBookButtonGroup.setVisibility(View.VISIBLE);
				addBookToDeviceButton.setVisibility(View.GONE);
			} else if (bookItem.isRequestedForDownload()) {
				addBookToDeviceButton.setText("STOP DOWNLOAD");
			} else {
				addBookToDeviceButton.setText("DOWNLOAD");
			}
		} else {
			// On the on-device tab the button never reads "DOWNLOAD": a book that is not
			// downloaded hides the read control and shows "STOP DOWNLOAD".
			if (bookItem.isDownloaded()) {
				if (readBookButtonGroup == null) readBookButton.setVisibility(View.VISIBLE);
				else readBookButtonGroup.setVisibility(View.VISIBLE);
				addBookToDeviceButton.setVisibility(View.GONE);
			} else {
				if (readBookButtonGroup == null) readBookButton.setVisibility(GONE);
				else readBookButtonGroup.setVisibility(GONE);
				addBookToDeviceButton.setText("STOP DOWNLOAD");
				addBookToDeviceButton.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Only the cover holds a binding to release; the text and buttons keep their last values until
	 * the next bindViews.
	 */
	public void unbindViews() {
		bookCover.unbind();
	}

	public DialogBookDetails(Context context) {
		super(context);
	}

	public DialogBookDetails(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DialogBookDetails(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
