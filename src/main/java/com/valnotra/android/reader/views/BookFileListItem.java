/*
 * Renders one row of a file list from a BookFilesListAdapter.BookFileInfo: bind writes the name
 * and shows either an add button for fileType 0 or a folder icon for any other type. The view
 * fields are read by bind but not assigned by the constructor, so they have to be populated before
 * bind is called.
 */
package com.valnotra.android.reader.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.adapters.BookFilesListAdapter;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;

public class BookFileListItem extends LinearLayout
{
    private static final String TAG = BookFileListItem.class.getSimpleName();
    protected GothamFontTextView fileNameText;
    protected ImageView folderIcon;
    protected ImageView addFileCheckbox;

    private BookshelfEntity book;

    public BookFileListItem(Context context)
    {
        super(context);

    }

    public void bind(BookFilesListAdapter.BookFileInfo bookFileInfo)
    {
        fileNameText.setText(bookFileInfo.fileName);

        // File type 0 is a selectable file; anything else is shown as a folder
        if (bookFileInfo.fileType == 0)
        {
            folderIcon.setVisibility(GONE);
            addFileCheckbox.setVisibility(VISIBLE);
            // The image is set on every bind so it follows the entry's current selection: a
            // selected file gets the inactive add image, an unselected one the active image.
            addFileCheckbox.setImageResource(bookFileInfo.isSelected() ? R.drawable.bookshelf_add_btn_inactive_phone : R.drawable.bookshelf_add_btn_phone);
        } else
        {
            folderIcon.setVisibility(VISIBLE);
            addFileCheckbox.setVisibility(GONE);
        }
    }
}
