/*
 * Connects the rename dialog's layout to the logic in VirtualBookshelfUpdateDialog. onCreate swaps
 * this fragment's notifier in while init_ registers the fragment, then restores the previous one.
 * onCreateView keeps the root view for internalFindViewById, and onViewCreated fires
 * onViewChanged. onViewChanged finds the name field, background and submit views, binds the
 * background to clickedOutside and submit to clickCreate, then fills in the name. builder()
 * creates this subclass with arguments.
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

public final class VirtualBookshelfUpdateDialog_
    extends VirtualBookshelfUpdateDialog
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener registration in init_ lands on the current notifier, so this fragment's
        // notifier must be in place first and the old one restored after.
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
        // Null before onCreateView and after onDestroyView, so every lookup then returns null.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass view is used when it gives one; otherwise the update layout is inflated
        // without attaching it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.virtual_bookshelf_update_dialog, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and nameEdit lets the destroyed views be released; nameEdit is set
        // again on the next onViewChanged.
        contentView_ = null;
        nameEdit = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on this fragment, the only listener registered with this
        // notifier.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static VirtualBookshelfUpdateDialog_ .FragmentBuilder_ builder() {
        return new VirtualBookshelfUpdateDialog_ .FragmentBuilder_();
    }

    /**
     * Beans keyed by class; getBean returns null for a class never put, and a second put replaces
     * the first.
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
        // If the layout has no such id, nameEdit becomes null and initName or clickCreate would
        // then fail when they use it.
        nameEdit = ((EditText) hasViews.internalFindViewById(R.id.virtual_bookshelf_update_name));
        final View virtualBookshelfUpdateBackground = hasViews.internalFindViewById(R.id.virtual_bookshelf_update_background);
        final View virtualBookshelfUpdateSubmit = hasViews.internalFindViewById(R.id.virtual_bookshelf_update_submit);
        if (virtualBookshelfUpdateBackground!= null) {
            virtualBookshelfUpdateBackground.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    VirtualBookshelfUpdateDialog_ .this.clickedOutside();
                }

            }
            );
        }
        if (virtualBookshelfUpdateSubmit!= null) {
            virtualBookshelfUpdateSubmit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    VirtualBookshelfUpdateDialog_ .this.clickCreate();
                }

            }
            );
        }
        // Called after nameEdit is assigned because it writes into it; as this runs on each new
        // view, a recreated view is filled again from the bookshelf.
        initName();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<VirtualBookshelfUpdateDialog_ .FragmentBuilder_, VirtualBookshelfUpdateDialog>
    {


        @Override
        public VirtualBookshelfUpdateDialog build() {
            // Only this subclass gets the view wiring; args holds the arguments the builder
            // collected, such as the "bookshelf" entry.
            VirtualBookshelfUpdateDialog_ fragment_ = new VirtualBookshelfUpdateDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
