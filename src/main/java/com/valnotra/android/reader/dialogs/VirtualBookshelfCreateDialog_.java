/*
 * AndroidAnnotations subclass of VirtualBookshelfCreateDialog that provides its layout, finds the
 * name field and wires two clicks. While onCreate registers the fragment, its own notifier is the
 * active one. When onViewCreated fires, onViewChanged assigns nameEdit and links the background
 * view to clickedOutside and the submit view to clickCreate. The view references exist only
 * between onCreateView and onDestroyView. FragmentBuilder_ creates instances carrying the
 * builder's arguments.
 */
package com.valnotra.android.reader.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.valnotra.android.reader.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VirtualBookshelfCreateDialog_
    extends VirtualBookshelfCreateDialog
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped only while registration runs, then the previous one is
        // restored.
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
        // Inflates the create layout itself when the base class returns no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.virtual_bookshelf_create_dialog, container, false);
        }
        return contentView_;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the view references; onViewChanged sets nameEdit again for a new view.
        contentView_ = null;
        nameEdit = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Only registration is needed here, because this dialog reads no arguments.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static VirtualBookshelfCreateDialog_.FragmentBuilder_ builder() {
        return new VirtualBookshelfCreateDialog_.FragmentBuilder_();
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
        nameEdit = ((EditText) hasViews.internalFindViewById(R.id.virtual_bookshelf_create_name));
        // Each clickable view is wired only if found. A tap on the background closes the dialog
        // without saving; submit goes through the blank-name check.
        View view = hasViews.internalFindViewById(R.id.virtual_bookshelf_create_background);
        View view0 = hasViews.internalFindViewById(R.id.virtual_bookshelf_create_submit);
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    VirtualBookshelfCreateDialog_.this.clickedOutside();
                }

            });
        }
        if (view0 != null) {
            view0 .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    VirtualBookshelfCreateDialog_.this.clickCreate();
                }

            });
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<VirtualBookshelfCreateDialog_.FragmentBuilder_, VirtualBookshelfCreateDialog>
    {


        @Override
        public VirtualBookshelfCreateDialog build() {
            // The builder's argument bundle becomes the new fragment's arguments.
            VirtualBookshelfCreateDialog_ fragment_ = new VirtualBookshelfCreateDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
