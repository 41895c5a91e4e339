/*
 * Gathers the views of the highlight-comments layout under a RelativeLayout root. These are the
 * highlighted text inside a NestedScrollView, a comment TextView, a comment input row with an
 * EditText and an ImageButton, a divider, and a dialog header wrapped as ViewDialogHeaderBinding.
 * Both inflate overloads end in bind. bind resolves eight ids in a fixed order and returns a
 * binding whose fields are all non-null, or throws a NullPointerException naming the first id that
 * had no view.
 */
package com.valnotra.reader.epub.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.valnotra.reader.epub.ui.R;

public final class FragmentEpubHighlightCommentsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton addCommentButton;

  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final RelativeLayout commentInputLayout;

  @NonNull
  public final TextView commentTextView;

  /**
   * Typed as plain View, so a view of any class carrying this id is accepted.
   */
  @NonNull
  public final View dividerView;

  /**
   * Stored as a binding rather than a view; the raw header view is not kept as a field of this
   * class.
   */
  @NonNull
  public final ViewDialogHeaderBinding headerLayout;

  @NonNull
  public final NestedScrollView highlightLayout;

  @NonNull
  public final TextView highlightTextView;

  private FragmentEpubHighlightCommentsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton addCommentButton, @NonNull EditText commentEditText,
      @NonNull RelativeLayout commentInputLayout, @NonNull TextView commentTextView,
      @NonNull View dividerView, @NonNull ViewDialogHeaderBinding headerLayout,
      @NonNull NestedScrollView highlightLayout, @NonNull TextView highlightTextView) {
    this.rootView = rootView;
    this.addCommentButton = addCommentButton;
    this.commentEditText = commentEditText;
    this.commentInputLayout = commentInputLayout;
    this.commentTextView = commentTextView;
    this.dividerView = dividerView;
    this.headerLayout = headerLayout;
    this.highlightLayout = highlightLayout;
    this.highlightTextView = highlightTextView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpubHighlightCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpubHighlightCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachment happens only through addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_epub_highlight_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpubHighlightCommentsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if only
      // highlight_text_view is absent, the seven earlier lookups succeed and the header binding is
      // already built before the break discards everything.
      id = R.id.add_comment_button;
      ImageButton addCommentButton = rootView.findViewById(id);
      if (addCommentButton == null) {
        break missingId;
      }

      id = R.id.comment_edit_text;
      EditText commentEditText = rootView.findViewById(id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.comment_input_layout;
      // findViewById is generic, so assigning to a RelativeLayout local inserts a cast. A view of
      // another class with this id throws ClassCastException instead of taking the break path.
      RelativeLayout commentInputLayout = rootView.findViewById(id);
      if (commentInputLayout == null) {
        break missingId;
      }

      id = R.id.comment_text_view;
      TextView commentTextView = rootView.findViewById(id);
      if (commentTextView == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }
      // The header is wrapped only after its view is confirmed non-null, so
      // ViewDialogHeaderBinding.bind never receives null from this method.
      ViewDialogHeaderBinding binding_headerLayout = ViewDialogHeaderBinding.bind(headerLayout);

      id = R.id.highlight_layout;
      NestedScrollView highlightLayout = rootView.findViewById(id);
      if (highlightLayout == null) {
        break missingId;
      }

      id = R.id.highlight_text_view;
      TextView highlightTextView = rootView.findViewById(id);
      if (highlightTextView == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; otherwise this cast throws ClassCastException
      // even though all eight children were found.
      return new FragmentEpubHighlightCommentsBinding((RelativeLayout) rootView, addCommentButton,
          commentEditText, commentInputLayout, commentTextView, dividerView, binding_headerLayout,
          highlightLayout, highlightTextView);
    }
    // id holds whichever lookup broke out last assigned, e.g. comment_edit_text if the button
    // existed but the edit text did not; getResourceName turns it into
    // "package:id/comment_edit_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
