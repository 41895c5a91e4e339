/*
 * Extends LibrariesListFragment with view binding and main-thread dispatch. onCreate installs a
 * private OnViewChangedNotifier so init_ registers this fragment on it, and onViewCreated then
 * fires onViewChanged. That binds the no-results text, grid and no-connection panel, hooks the
 * retry text to onRetryConnectClick and grid items to onLibraryClick, and finally calls init to
 * build the join handler. Dialog, message, grid and open-library calls are posted to the main
 * thread through UiThreadExecutor.
 */
package com.valnotra.android.reader.fragments.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.model.response.library.LibraryEntity;
import com.valnotra.android.reader.views.GothamFontTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LibrariesListFragment_
    extends LibrariesListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the registration in init_ attaches here, then
        // restores the previous one so later objects do not register on it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass caches and returns its own view, so this fallback inflation runs only if
        // it returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_tab_libraries, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clears the bound views. The superclass keeps its cached root, so the next onCreateView
        // returns that same view and onViewChanged binds these fields from it again.
        super.onDestroyView();
        contentView_ = null;
        noResultsText = null;
        librariesGridView = null;
        noConnectionPanel = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LibrariesListFragment_.FragmentBuilder_ builder() {
        return new LibrariesListFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        noResultsText = ((GothamFontTextView) hasViews.internalFindViewById(R.id.libraries_search_no_results));
        librariesGridView = ((GridView) hasViews.internalFindViewById(R.id.libs_grid_view));
        noConnectionPanel = ((LinearLayout) hasViews.internalFindViewById(R.id.libraries_no_internet_connection));
        // The retry text is not kept in a field; its click listener is attached only when the
        // layout contains it.
        View viewRetryConnectionText = hasViews.internalFindViewById(R.id.libraries_retry_connection_text);
        if (viewRetryConnectionText!= null) {
            viewRetryConnectionText.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LibrariesListFragment_.this.onRetryConnectClick();
                }
            }
            );
        }
        if (librariesGridView!= null) {
            librariesGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The adapter item is cast to LibraryEntity, so the grid's adapter must hold
                    // library entities.
                    LibrariesListFragment_.this.onLibraryClick(((LibraryEntity) parent.getAdapter().getItem(position)));
                }
            }
            );
        }
        // init runs after the views are bound and before onResume passes the handler to the bus.
        init();
    }

    @Override
    public void showWaitDialog(final int dialogCode) {
        // Posts to the main thread and returns at once, as do the overrides below.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LibrariesListFragment_
                    .super.showWaitDialog(dialogCode);
            }
        }, 0L);
    }

    @Override
    public void dismissWaitDialog() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LibrariesListFragment_.super.dismissWaitDialog();
            }
        }, 0L);
    }

    @Override
    public void showMessage(final String message) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LibrariesListFragment_.super.showMessage(message);
            }
        }, 0L);
    }

    @Override
    public void showLongMessage(final String message) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LibrariesListFragment_.super.showLongMessage(message);
            }
        }, 0L);
    }

    @Override
    protected void initGridView(final ArrayList<LibraryEntity> itemsList, final String category, final String stringQuery, final String chosenOrdering) {
        // With this override updateLibrariesList can be called from any thread: the list copy is
        // filled on the caller's thread, and the grid is updated later on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LibrariesListFragment_.super.initGridView(itemsList, category, stringQuery, chosenOrdering);
            }
        }, 0L);
    }

    @Override
    protected void postOpenLibrary(final LibraryEntity libraryEntity) {
        // Moves the open step requested by the join response handler onto the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LibrariesListFragment_.super.postOpenLibrary(libraryEntity);
            }
        }, 0L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<LibrariesListFragment_.FragmentBuilder_, LibrariesListFragment>
    {


        /**
         * This fragment reads no arguments, so build only attaches the builder's bundle.
         */
        @Override
        public LibrariesListFragment build() {
            LibrariesListFragment_ fragment_ = new LibrariesListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
