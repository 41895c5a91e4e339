/*
 * Subclass of LibrariesMembershipFragment that binds its views by id, wires click and long-click
 * handlers, and sends UI-changing calls to the UI thread. onCreate makes this fragment's
 * OnViewChangedNotifier the current one while init_ registers the fragment with it, then restores
 * the previous notifier. After the view exists, onViewCreated fires the notifier, and
 * onViewChanged looks up the views, attaches the listeners and calls init. The wait dialog,
 * message and grid methods each wrap the superclass body in a Runnable given to UiThreadExecutor,
 * so callers on any thread reach the views on the UI thread.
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

/**
 * Implements HasViews so onViewChanged can look up views through internalFindViewById.
 */
public final class LibrariesMembershipFragment_ extends LibrariesMembershipFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * One notifier per instance; it lists only the listeners registered while it was the current
     * notifier in onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Set in onCreateView and cleared in onDestroyView; lookups use it.
     */
    private View contentView_;

    /**
     * Maps a class to a stored object; getBean returns null for a class that was never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved and restored afterwards, so registration here does not
        // change the notifier seen by anything else.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Returns null before onCreateView or after onDestroyView instead of searching a missing
        // view.
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass returns its cached root, so the inflation below runs only if it returns
        // null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_tab_library_membership, container, false);
        }
        return contentView_;
    }

    @Override
    public final void onDestroyView() {
        // The bound view fields are cleared so no references to destroyed views are kept;
        // onViewChanged sets them again for the next view.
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
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so the root is already in contentView_ and the lookups
        // in onViewChanged can find it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LibrariesMembershipFragment_.FragmentBuilder_ builder() {
        return new LibrariesMembershipFragment_.FragmentBuilder_();
    }

    @Override
    public final <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public final <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Each field is null when its id is missing from the layout, and the listener setup below
        // checks for that.
        noResultsText = ((GothamFontTextView) hasViews.internalFindViewById(R.id.library_membership_search_no_results));
        librariesGridView = ((GridView) hasViews.internalFindViewById(R.id.library_membership_grid_view));
        noConnectionPanel = ((LinearLayout) hasViews.internalFindViewById(R.id.library_membership_no_internet_connection));
        View view_retry_connection_text = hasViews.internalFindViewById(R.id.library_membership_retry_connection_text);
        if (view_retry_connection_text!= null) {
            view_retry_connection_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRetryConnectClick();
                }
            });
        }
        if (librariesGridView!= null) {
            librariesGridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                                                     @Override
                                                     public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
                                                         // Takes the tapped item from the grid's adapter by
                                                         // index and casts it to LibraryEntity.
                                                         LibrariesMembershipFragment_.this.onLibraryClick(((LibraryEntity) adapterView.getAdapter().getItem(index)));
                                                     }
                                                 }

            );
        }
        if (librariesGridView!= null) {
            librariesGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, View view, int index, long id) {
                    LibrariesMembershipFragment_.this.onLibraryLongClick(((LibraryEntity) adapterView.getAdapter().getItem(index)));
                    // Returning true consumes the long press, so the grid does not also send it as
                    // a normal click.
                    return true;
                }
            });
        }
        // init runs after every view binding, so each new view also gets a new response listener.
        init();
    }

    @Override
    public final void showWaitDialog(final int code) {
        // The superclass body is run on the UI thread with zero delay.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LibrariesMembershipFragment_.super.showWaitDialog(code);
            }
        }, 0L);
    }

    @Override
    public final void dismissWaitDialog() {
        // Dismissal goes through the same executor as showWaitDialog, so the two are handled in
        // the order they were called.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LibrariesMembershipFragment_.super.dismissWaitDialog();
            }
        }, 0L);
    }

    @Override
    public final void showMessage(final String text) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LibrariesMembershipFragment_.super.showMessage(text);
            }
        }, 0L);
    }

    @Override
    public final void showLongMessage(final String text) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LibrariesMembershipFragment_.super.showLongMessage(text);
            }
        }, 0L);
    }

    @Override
    protected final void initGridView(final ArrayList<LibraryEntity> itemsList, final String category, final String stringQuery, final String chosenOrdering) {
        // The arguments are final so the Runnable can pass them to the superclass when it runs.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LibrariesMembershipFragment_.super.initGridView(itemsList, category, stringQuery, chosenOrdering);
            }
        }, 0L);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<LibrariesMembershipFragment_.FragmentBuilder_, LibrariesMembershipFragment> {

        @Override
        public LibrariesMembershipFragment build() {
            // The arguments collected by FragmentBuilder are attached before the fragment is
            // returned.
            LibrariesMembershipFragment_ fragment_ = new LibrariesMembershipFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
