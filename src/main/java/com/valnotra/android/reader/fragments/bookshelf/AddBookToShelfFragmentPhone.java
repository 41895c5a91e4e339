/*
 * Lets the user browse local folders and pick book files to copy to the bookshelf.
 * onActivityCreated picks a start folder, Constants.onTransact, else external storage, else the
 * system root, and updateListView lists it sorted. Taps are handled by fileType: 2 goes to the
 * parent, 1 enters a folder, and 0 marks a file, hands a CopyLocalBookEvent to the bus when it
 * exists and records its path in addedFilesList. updateListView marks listed files whose path is
 * in that list, so they stay marked after moving between folders.
 */
package com.valnotra.android.reader.fragments.bookshelf;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valnotra.android.reader.Constants;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.HomeActivity;
import com.valnotra.android.reader.activities.HomeActivity_;
import com.valnotra.android.reader.adapters.BookFilesListAdapter;
import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.CopyLocalBookEvent;
import com.valnotra.android.reader.utils.ValnotraUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Copy a book from the local storage to the bookshelf.
 */

public class AddBookToShelfFragmentPhone extends Fragment {
    private final static String TAG = "AddBookToShelfFragmentPhone";
    private View thisView;
    private ListView filesListView;
    private BookFilesListAdapter filesListAdapter;
    private ArrayList<BookFilesListAdapter.BookFileInfo> filesList;
    private String currentDirectory;
    private ArrayList<String> addedFilesList;

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Position indexes filesList, which updateListView replaces on each reload.
            BookFilesListAdapter.BookFileInfo fileInfo = filesList.get(position);
            switch (fileInfo.fileType) {
                // Other fileType values fall through the switch and the tap does nothing.
                case 2:
                    // go to parent directory
                    if (ValnotraUtils.directoryHasParent(currentDirectory)) {
                        // At the top folder, where there is no parent, the tap is ignored.
                        currentDirectory = ValnotraUtils.getParentDirectory(currentDirectory);
                        updateListView();
                    }
                    break;

                case 1:
                    // go into subfolder
                    currentDirectory += fileInfo.fileName + "/";
                    updateListView();
                    break;

                case 0:
                    // A marked file ignores taps, and since the mark comes back from
                    // addedFilesList, each path fires the copy event at most once per fragment
                    // start.
                    if (! fileInfo.isSelected()) {
                        // copy selected file to virtual bookshelf
                        fileInfo.select();
                        filesListAdapter.notifyDataSetChanged();
                        String fullPath = currentDirectory + fileInfo.fileName;
                        if (new File(fullPath).exists()) {
                            BusProvider.getInstance().getDefaultImpl(new CopyLocalBookEvent(fullPath));
                        } else {
                            HomeActivity activity = (HomeActivity_)getActivity();
                            if (activity != null)
                                activity.showMessage(getString(R.string.file_does_not_exist_error_text));
                        }
                        // The path is recorded even when the file is missing, so it stays marked
                        // on later listings.
                        if (! addedFilesList.contains(fullPath))
                            addedFilesList.add(fullPath);
                    }
                    break;
            }

        }
    };



    public static AddBookToShelfFragmentPhone newInstance() {
        return new AddBookToShelfFragmentPhone();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container gives no layout params to the root view.
        thisView = inflater.inflate(R.layout.fragment_add_book_to_shelf, null);
        return thisView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fresh list on each activity creation, so marks from an earlier run are lost.
        addedFilesList = new ArrayList<>();
        filesListView = thisView.findViewById(R.id.files_listview);
        filesListView.setOnItemClickListener(onItemClickListener);
        currentDirectory = new String(Constants.onTransact);
        if ( ! ValnotraUtils.pathExists(currentDirectory)) {
            // Each fallback ends in "/" so paths built by appending names stay valid.
            currentDirectory = Environment.getExternalStorageDirectory().getPath() + "/";
            if ( ! ValnotraUtils.pathExists(currentDirectory)) {
                currentDirectory = Environment.getRootDirectory().getPath() + "/";
            }
        }
        updateListView();
    }

    private void updateListView() {
        filesList = ValnotraUtils.getFilesFromDirectory(currentDirectory);
        Collections.sort(filesList, new FilesComparator());
        int len = filesList.size();
        // Re-marks files already added; fullPath here must match the form built in the tap
        // handler.
        for (int i = 0; i < len; ++i) {
            String fullPath = currentDirectory + filesList.get(i).fileName;
            if (addedFilesList.contains(fullPath))
                filesList.get(i).select();
        }
        // The first call creates the adapter; later calls give the new list to addAll and scroll
        // back to the top.
        if (filesListAdapter == null) {
            filesListAdapter = new BookFilesListAdapter(getActivity(), filesList);
            filesListView.setAdapter(filesListAdapter);
        } else {
            filesListAdapter.addAll(filesList);
            filesListView.setSelection(0);
        }

    }

    private class FilesComparator implements Comparator<BookFilesListAdapter.BookFileInfo> {
        @Override
        public int compare(BookFilesListAdapter.BookFileInfo lhs, BookFilesListAdapter.BookFileInfo rhs) {
            if (lhs.fileType != rhs.fileType)
                return (lhs.fileType > rhs.fileType ? -1 : 1);
            // Within a type, names compare ignoring case, so "apple" comes before "Banana".
            return lhs.fileName.compareToIgnoreCase(rhs.fileName);
        }
    }
}
