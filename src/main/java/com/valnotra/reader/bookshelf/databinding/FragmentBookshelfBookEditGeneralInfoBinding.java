/*
 * Gives typed access to the views of the book-edit general-info layout. Title, author and
 * description each have an edit text, a text view and a container layout, and there is a cover
 * card with its image and a language auto-complete field inside a text-input layout. Both inflate
 * overloads turn the layout resource into a view tree and pass its root to bind. bind looks up all
 * thirteen child views by id in a fixed order and only then calls the private constructor. The
 * root must be a NestedScrollView, which getRoot hands back.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.valnotra.reader.bookshelf.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private. Every public field is final
 * and non-null once built, since bind throws before construction if any lookup returns null.
 */
public final class FragmentBookshelfBookEditGeneralInfoBinding implements ViewBinding {
    public final AppCompatEditText authorEditText;
    public final LinearLayout authorLayout;
    public final AppCompatTextView authorTextView;
    public final MaterialCardView coverImageLayout;
    public final ImageView coverImageView;
    public final AppCompatEditText descriptionEditText;
    public final LinearLayout descriptionLayout;
    public final AppCompatTextView descriptionTextView;
    public final AppCompatAutoCompleteTextView languageTextView;
    public final TextInputLayout languageTil;
    /**
     * Kept private and reached through getRoot, which narrows the ViewBinding return type to
     * NestedScrollView.
     */
    private final NestedScrollView rootView;
    public final AppCompatEditText titleEditText;
    public final LinearLayout titleLayout;
    public final AppCompatTextView titleTextView;

    /**
     * Parameters follow the field names in alphabetical order, with the root first. bind must pass
     * them in exactly this order. Several share a type, such as the three AppCompatEditText
     * arguments for author, description and title, so a swap would still compile but wire the
     * wrong views to the fields.
     */
    private FragmentBookshelfBookEditGeneralInfoBinding(NestedScrollView nestedScrollView, AppCompatEditText appCompatEditText, LinearLayout linearLayout, AppCompatTextView appCompatTextView, MaterialCardView materialCardView, ImageView imageView, AppCompatEditText appCompatEditText2, LinearLayout linearLayout2, AppCompatTextView appCompatTextView2, AppCompatAutoCompleteTextView appCompatAutoCompleteTextView, TextInputLayout textInputLayout, AppCompatEditText appCompatEditText3, LinearLayout linearLayout3, AppCompatTextView appCompatTextView3) {
        this.rootView = nestedScrollView;
        this.authorEditText = appCompatEditText;
        this.authorLayout = linearLayout;
        this.authorTextView = appCompatTextView;
        this.coverImageLayout = materialCardView;
        this.coverImageView = imageView;
        this.descriptionEditText = appCompatEditText2;
        this.descriptionLayout = linearLayout2;
        this.descriptionTextView = appCompatTextView2;
        this.languageTextView = appCompatAutoCompleteTextView;
        this.languageTil = textInputLayout;
        this.titleEditText = appCompatEditText3;
        this.titleLayout = linearLayout3;
        this.titleTextView = appCompatTextView3;
    }

    @Override // o.ViewBinding
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is attached
     * nowhere.
     */
    public static FragmentBookshelfBookEditGeneralInfoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The resource is inflated with attach set to false so that inflate returns the layout's own
     * root, not the parent, while viewGroup still supplies layout params. When attachToParent is
     * true, the root is then added by hand, so viewGroup must be non-null in that case.
     */
    public static FragmentBookshelfBookEditGeneralInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_bookshelf_book_edit_general_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentBookshelfBookEditGeneralInfoBinding bind(View view) {
        String message;
        // id always holds the id of the most recent lookup. When a lookup returns null, control
        // falls through every nested if to the exception at the end with that id still set.
        int id = R.id.author_edit_text;
        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
        if (appCompatEditText != null) {
            id = R.id.author_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.author_text_view;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (appCompatTextView != null) {
                    id = R.id.cover_image_layout;
                    MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                    if (materialCardView != null) {
                        id = R.id.cover_image_view;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageView != null) {
                            id = R.id.description_edit_text;
                            AppCompatEditText appCompatEditText2 = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
                            if (appCompatEditText2 != null) {
                                id = R.id.description_layout;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (linearLayout2 != null) {
                                    id = R.id.description_text_view;
                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (appCompatTextView2 != null) {
                                        // A view with this id but of another class fails at the
                                        // cast with a ClassCastException, not with the
                                        // missing-view message below. The same holds for every
                                        // cast lookup in this method.
                                        id = R.id.language_text_view;
                                        AppCompatAutoCompleteTextView appCompatAutoCompleteTextView = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(view, id);
                                        if (appCompatAutoCompleteTextView != null) {
                                            id = R.id.language_til;
                                            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                            if (textInputLayout != null) {
                                                id = R.id.title_edit_text;
                                                AppCompatEditText appCompatEditText3 = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
                                                if (appCompatEditText3 != null) {
                                                    id = R.id.title_layout;
                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (linearLayout3 != null) {
                                                        id = R.id.title_text_view;
                                                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                        if (appCompatTextView3 != null) {
                                                            // Reached only when all thirteen lookups succeeded.
                                                            // The cast assumes the bound view is a
                                                            // NestedScrollView and throws ClassCastException
                                                            // otherwise.
                                                            return new FragmentBookshelfBookEditGeneralInfoBinding((NestedScrollView) view, appCompatEditText, linearLayout, appCompatTextView, materialCardView, imageView, appCompatEditText2, linearLayout2, appCompatTextView2, appCompatAutoCompleteTextView, textInputLayout, appCompatEditText3, linearLayout3, appCompatTextView3);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if author_edit_text and author_layout are found but author_text_view is not, id
        // still equals R.id.author_text_view here. The message then ends with that view's full
        // resource name. Only the first missing view is reported, and no binding with null fields
        // is ever returned.
        message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
