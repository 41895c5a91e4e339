/*
 * AndroidAnnotations subclass of StoreFilterDialogPhone that supplies the layout, binds the views
 * and the close click, and reads the fragment arguments. onCreate registers the fragment with its
 * own view-change notifier and copies dialogType and itemIndex from the arguments. Once the view
 * exists, onViewCreated triggers onViewChanged, which finds the title and list, wires the close
 * button to closeDialog, and calls setAdapterToListView. That call is redirected to run the base
 * method as a UI-thread task. Callers create the dialog and set its two arguments through
 * FragmentBuilder_.
 */
package com.valnotra.android.reader.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.views.GothamFontTextView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StoreFilterDialogPhone_
    extends StoreFilterDialogPhone
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Argument keys shared by FragmentBuilder_, which writes them, and injectFragmentArguments_,
     * which reads them.
     */
    public static final String DIALOG_TYPE_ARG = "dialogType";
    public static final String ITEM_INDEX_ARG = "currentItemIndex";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped only while registration runs, so this fragment's listener
        // lands on its own notifier; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T extends View> T internalFindViewById(int id) {
        // Returns null before the view is created and after it is destroyed.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the dialog layout itself when the base class returns no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bookstore_language_dialog_phone, container, false);
        }
        return contentView_;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references when the view is destroyed; onViewChanged sets them again for
        // the next view.
        contentView_ = null;
        dialogTitle = null;
        filterListView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read before super.onCreate runs, so the base class sees the configured
        // type and index from the start. Missing keys keep the field defaults: the language filter
        // and index 0.
        injectFragmentArguments_();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static StoreFilterDialogPhone_.FragmentBuilder_ builder() {
        return new StoreFilterDialogPhone_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T> T getBean(Class<T> clazz) {
        // Beans are kept per class; a class never stored yields null.
        return ((T) beans_.get(clazz));
    }

    @Override
    public final <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // A lookup returns null if its id is not in the layout. The close click is wired only when
        // its view is found.
        dialogTitle = ((GothamFontTextView) hasViews.internalFindViewById(R.id.bookshelf_book_dialog_title));
        filterListView = ((ListView) hasViews.internalFindViewById(R.id.filter_phone_listview));
        View view = hasViews.internalFindViewById(R.id.bookshelf_filter_close_btn);
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StoreFilterDialogPhone_.this.closeDialog();
                }

            });
        }
        // Runs after the title and list fields are assigned, which setAdapterToListView needs.
        setAdapterToListView();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = super.getArguments();
        if (args_!= null) {
            if (args_.containsKey(DIALOG_TYPE_ARG)) {
                dialogType = args_.getInt(DIALOG_TYPE_ARG);
            }
            if (args_.containsKey(ITEM_INDEX_ARG)) {
                itemIndex = args_.getInt(ITEM_INDEX_ARG);
            }
        }
    }

    @Override
    final void setAdapterToListView() {
        // Hands the base method to UiThreadExecutor with an empty id and zero delay, so the list
        // is filled on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                StoreFilterDialogPhone_.super.setAdapterToListView();
            }

        }, 0L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<StoreFilterDialogPhone_.FragmentBuilder_, StoreFilterDialogPhone>
    {


        @Override
        public StoreFilterDialogPhone build() {
            // The builder's argument bundle becomes the fragment's arguments. For example,
            // builder().dialogType(STORE_FILTER_PAID).itemIndex(1).build() gives a paid-filter
            // dialog starting on row 1.
            StoreFilterDialogPhone_ fragment_ = new StoreFilterDialogPhone_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public StoreFilterDialogPhone_.FragmentBuilder_ dialogType(int dialogType) {
            args.putInt(DIALOG_TYPE_ARG, dialogType);
            return this;
        }

        public StoreFilterDialogPhone_.FragmentBuilder_ itemIndex(int itemIndex) {
            args.putInt(ITEM_INDEX_ARG, itemIndex);
            return this;
        }

    }

}
