/*
 * Wires the layout of the bookshelf list dialog to the behaviour in its superclass. onCreate swaps
 * this fragment's own notifier in while init_ registers the fragment as a listener and builds the
 * list adapter, then puts the previous notifier back. onCreateView keeps the root view so
 * internalFindViewById can search it, and onViewCreated fires onViewChanged. onViewChanged looks
 * up the list, background and create views by id, attaches their click handlers and then calls
 * bindListAdapter. refreshList runs the superclass refresh through the UI-thread executor, and
 * builder() creates this subclass with its arguments set.
 */
package com.valnotra.android.reader.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.adapters.VirtualBookshelfListAdapter_;
import com.valnotra.android.reader.model.response.bookshelf.VirtualBookshelfEntity;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VirtualBookshelfListDialog_
    extends VirtualBookshelfListDialog
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to whichever notifier is current, so this fragment's notifier
        // must be swapped in first; restoring the previous one afterwards leaves any enclosing
        // notifier unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, so every lookup then yields null, and
        // onViewChanged skips views it cannot find.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass wins; the layout is inflated only when it returns null, and
        // never attached here because the fragment manager attaches it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.virtual_bookshelf_list_dialog, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root view and the list lets a destroyed view hierarchy be released, and a
        // later lookup returns null instead of searching it.
        contentView_ = null;
        list = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // A new adapter is built on every onCreate, with this fragment passed as the second
        // argument.
        listAdapter = VirtualBookshelfListAdapter_.getInstance_(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged on this fragment, the only listener that init_ registered with this
        // notifier.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static VirtualBookshelfListDialog_ .FragmentBuilder_ builder() {
        return new VirtualBookshelfListDialog_ .FragmentBuilder_();
    }

    /**
     * Beans keyed by class; getBean returns null for a class never put, and putBean replaces any
     * earlier bean of the same class.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the layout gives null, and that view then gets no listener.
        list = ((ListView) hasViews.internalFindViewById(R.id.virtual_bookshelf_list_list));
        final View virtualBookshelfListBackground = hasViews.internalFindViewById(R.id.virtual_bookshelf_list_background);
        final View virtualBookshelfListCreate = hasViews.internalFindViewById(R.id.virtual_bookshelf_list_create);
        if (virtualBookshelfListBackground!= null) {
            virtualBookshelfListBackground.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    VirtualBookshelfListDialog_ .this.clickedOutside();
                }

            }
            );
        }
        if (virtualBookshelfListCreate!= null) {
            virtualBookshelfListCreate.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    VirtualBookshelfListDialog_ .this.clickCreate();
                }

            }
            );
        }
        if (list!= null) {
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The item comes from the adapter at the tapped position and is cast, so an
                    // adapter holding any other type throws ClassCastException here.
                    VirtualBookshelfListDialog_ .this.clickItem(((VirtualBookshelfEntity) parent.getAdapter().getItem(position)));
                }

            }
            );
        }
        // Called last, so the list field and its item listener are already set when it runs.
        bindListAdapter();
    }

    @Override
    final void refreshList() {
        // Posts the superclass refresh to the UI thread with an empty id and zero delay, so
        // callers on other threads can use it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                VirtualBookshelfListDialog_ .super.refreshList();
            }

        }
        , 0);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<VirtualBookshelfListDialog_ .FragmentBuilder_, VirtualBookshelfListDialog>
    {


        @Override
        public VirtualBookshelfListDialog build() {
            // Building this subclass rather than the superclass is what gets the wiring above;
            // args are the arguments gathered by the builder.
            VirtualBookshelfListDialog_ fragment_ = new VirtualBookshelfListDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
