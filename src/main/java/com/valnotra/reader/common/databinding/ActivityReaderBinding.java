/*
 * Wraps the views of the reader activity layout so callers reach them as typed fields rather than
 * by looking them up by id. Both inflate overloads lead to bind, which checks that the two
 * required children exist and then builds the instance through the private constructor; the fields
 * are fixed once built.
 */
package com.valnotra.reader.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityReaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Refers to the same ConstraintLayout object as rootView, because bind passes the root for
     * both arguments.
     */
    public final ConstraintLayout content;

    public final FrameLayout fragmentContainer;

    public final ImageView stubContainer;

    private ActivityReaderBinding(
        ConstraintLayout rootView,
        ConstraintLayout content,
        FrameLayout fragmentContainer,
        ImageView stubContainer
    ) {
        this.rootView = rootView;
        this.content = content;
        this.fragmentContainer = fragmentContainer;
        this.stubContainer = stubContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityReaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityReaderBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflates with attachToParent forced to false and adds the view afterwards, so the root
        // keeps its layout params from the parent either way; a true flag with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.activity_reader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityReaderBinding bind(View rootView) {
        ConstraintLayout root = (ConstraintLayout) rootView;

        int id;
        // Each failed lookup leaves this block with id still holding the id that was not found, so
        // the error after the block names that id.
        missingId:
        {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.stub_container;
            ImageView stubContainer = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (stubContainer == null) {
                break missingId;
            }

            // The root is passed twice because the content view is the layout root itself.
            return new ActivityReaderBinding(
                root,
                root,
                fragmentContainer,
                stubContainer
            );
        }

        // Builds the error text from the resource name of the id that was last tried, for example
        // the stub container's id when only that child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
