/*
 * Wraps an inflated radio-group layout so callers reach its three radio buttons through typed
 * fields instead of repeated lookups. Both inflate overloads create the layout from its resource
 * and pass the root to bind. bind finds each button by id and throws if any is absent. The root
 * RadioGroup is exposed twice, through getRoot() and through contentRadioGroup, because bind hands
 * the same object to both constructor slots.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valnotra.reader.bookshelf.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewBookshelfContentsSwitchersBinding implements ViewBinding {
    private final RadioGroup rootView;
    /**
     * Every field is final and set only by the private constructor. Only bind calls that
     * constructor, and only after all three lookups succeed, so a returned binding never holds a
     * null button.
     */
    public final RadioButton booksButton;
    public final RadioGroup contentRadioGroup;
    public final RadioButton highlightsButton;
    public final RadioButton seriesButton;

    private ViewBookshelfContentsSwitchersBinding(RadioGroup rootView,
       RadioButton booksButton, RadioGroup contentRadioGroup, RadioButton highlightsButton,
      RadioButton seriesButton) {
        this.rootView = rootView;
        this.booksButton = booksButton;
        this.contentRadioGroup = contentRadioGroup;
        this.highlightsButton = highlightsButton;
        this.seriesButton = seriesButton;
    }

    @Override // o.LifecycleRegistry_androidKt
    public final RadioGroup getRoot() {
        return this.rootView;
    }

    public static ViewBookshelfContentsSwitchersBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewBookshelfContentsSwitchersBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach false lets a non-null parent supply layout params without
        // attaching the view. Attaching is then done by addView, which needs a non-null viewGroup
        // whenever attachToParent is true.
        View root = layoutInflater.inflate(R.layout.view_bookshelf_contents_switchers, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ViewBookshelfContentsSwitchersBinding bind(View view) {
        int id = R.id.books_button;
        RadioButton booksButton = (RadioButton) ViewBindings.findChildViewById(view, id);
        if (booksButton != null) {
            // The root is cast rather than looked up, and the same object later fills both
            // rootView and contentRadioGroup. A root of another type throws ClassCastException
            // here, after books_button was already found.
            RadioGroup contentRadioGroup = (RadioGroup) view;
            id = R.id.highlights_button;
            RadioButton highlightsButton = (RadioButton) ViewBindings.findChildViewById(view, id);
            if (highlightsButton != null) {
                id = R.id.series_button;
                RadioButton seriesButton = (RadioButton) ViewBindings.findChildViewById(view, id);
                if (seriesButton != null) {
                    return new ViewBookshelfContentsSwitchersBinding(contentRadioGroup, booksButton, contentRadioGroup, highlightsButton, seriesButton);
                }
            }
        }
        // id holds the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
