/*
 * Gives the change-password layout's views as typed fields: the two password inputs with their
 * layouts, a form container, the included loading view, the save button and the toolbar with its
 * title. inflate creates the layout, attaches it only when asked, and delegates to bind. bind
 * walks nine lookups in a fixed order and throws at the first missing one, so a built binding
 * never holds a null view. The loading view is wrapped in its own LoadingViewBinding rather than
 * exposed as a bare View.
 */
package com.valnotra.reader.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valnotra.android.reader.R;

/**
 * View binding for R.layout.fragment_change_password (generated form).
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
    private final View rootView;
    /**
     * Set to the root view in bind, not looked up by ID, so it is the same object getRoot()
     * returns.
     */
    public final View container;
    public final TextInputEditText currentPasswordEditText;
    public final TextInputLayout currentPasswordInputLayout;
    public final View formContainer;
    /**
     * Wraps the view found under loading_view; LoadingViewBinding.bind only stores that view and
     * checks nothing inside it.
     */
    public final LoadingViewBinding loadingView;
    public final TextInputEditText newPasswordEditText;
    public final TextInputLayout newPasswordInputLayout;
    public final Button saveButton;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;

    private FragmentChangePasswordBinding(View rootView, View container, TextInputEditText currentPasswordEditText, TextInputLayout currentPasswordInputLayout, View formContainer, LoadingViewBinding loadingView, TextInputEditText newPasswordEditText, TextInputLayout newPasswordInputLayout, Button saveButton, Toolbar toolbar, TextView toolbarTitle) {
        this.rootView = rootView;
        this.container = container;
        this.currentPasswordEditText = currentPasswordEditText;
        this.currentPasswordInputLayout = currentPasswordInputLayout;
        this.formContainer = formContainer;
        this.loadingView = loadingView;
        this.newPasswordEditText = newPasswordEditText;
        this.newPasswordInputLayout = newPasswordInputLayout;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The parent supplies layout params only; it must be non-null when attachToParent is true,
     * since addView is called on it directly.
     */
    public static FragmentChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentChangePasswordBinding bind(View root) {
        // Lookups run current_password_edit_text, current_password_input_layout, form_container,
        // loading_view, new_password_edit_text, new_password_input_layout, save_button, toolbar,
        // toolbar_title, each nested inside the previous success.
        int id = R.id.current_password_edit_text;
        TextInputEditText currentPasswordEditText = ViewBindings.findChildViewById(root, id);
        if (currentPasswordEditText != null) {
            id = R.id.current_password_input_layout;
            TextInputLayout currentPasswordInputLayout = ViewBindings.findChildViewById(root, id);
            if (currentPasswordInputLayout != null) {
                id = R.id.form_container;
                View formContainer = ViewBindings.findChildViewById(root, id);
                if (formContainer != null) {
                    id = R.id.loading_view;
                    View loadingView = ViewBindings.findChildViewById(root, id);
                    if (loadingView != null) {
                        // The wrapper is built as soon as the view is found, before the remaining
                        // five lookups, so a later failure discards it.
                        LoadingViewBinding loadingViewBinding = LoadingViewBinding.bind(loadingView);
                        id = R.id.new_password_edit_text;
                        TextInputEditText newPasswordEditText = ViewBindings.findChildViewById(root, id);
                        if (newPasswordEditText != null) {
                            id = R.id.new_password_input_layout;
                            TextInputLayout newPasswordInputLayout = ViewBindings.findChildViewById(root, id);
                            if (newPasswordInputLayout != null) {
                                id = R.id.save_button;
                                Button saveButton = ViewBindings.findChildViewById(root, id);
                                if (saveButton != null) {
                                    id = R.id.toolbar;
                                    Toolbar toolbar = ViewBindings.findChildViewById(root, id);
                                    if (toolbar != null) {
                                        id = R.id.toolbar_title;
                                        TextView toolbarTitle = ViewBindings.findChildViewById(root, id);
                                        if (toolbarTitle != null) {
                                            // root is passed twice, as rootView and as container.
                                            return new FragmentChangePasswordBinding(root, root, currentPasswordEditText, currentPasswordInputLayout, formContainer, loadingViewBinding, newPasswordEditText, newPasswordInputLayout, saveButton, toolbar, toolbarTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the nine lookups returns null; id names that one, for example
        // save_button after the six before it succeeded.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
