/*
 * Shows one highlighted passage and its single comment in a full-screen dialog, and passes each
 * user action up to the parent fragment, which must implement
 * EpubOnHighlightCommentActionListener. The highlight text comes from the arguments set by
 * newInstance, while the comment is pushed in later through updateComment. The binding is inflated
 * in onCreateDialog, returned by onCreateView and cleared in onDestroyView. Outside that span
 * editComment throws, while setupComment quietly does nothing.
 */
package com.valnotra.reader.epub.ui.contents.highlights

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.valnotra.reader.epub.core.EpubOnHighlightCommentActionListener
import com.valnotra.reader.epub.ui.R
import com.valnotra.reader.epub.ui.databinding.FragmentEpubHighlightCommentsBinding

class EpubHighlightCommentsDialogFragment : DialogFragment() {

    private lateinit var highlight: String

    /**
     * Null or empty means there is no comment yet, and the input field is shown instead of the
     * text. It is kept outside the binding so that a value set before the view exists is applied
     * later, when setupView calls setupComment.
     */
    private var comment: String? = null

    private var _binding: FragmentEpubHighlightCommentsBinding? = null
    private val binding get() = _binding!!

    private lateinit var onHighlightCommentActionListener: EpubOnHighlightCommentActionListener

    override fun getTheme(): Int {
        return R.style.DialogFullscreenStyle_White
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        highlight = requireArguments().getString(ARGS_HIGHLIGHT, "")

        // If the dialog was not shown from a parent fragment, requireParentFragment throws. If the
        // parent does not implement the listener, the cast fails with ClassCastException. Either
        // way the failure happens here, before any view is built.
        onHighlightCommentActionListener = requireParentFragment() as EpubOnHighlightCommentActionListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layoutInflater = LayoutInflater.from(context)
        // The binding is inflated here, with no parent view, because the dialog is created before
        // onCreateView, and onCreateView only returns this root.
        _binding = FragmentEpubHighlightCommentsBinding.bind(layoutInflater.inflate(R.layout.fragment_epub_highlight_comments, null))
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun updateComment(comment: String?) {
        this.comment = comment
        setupComment()
    }

    /**
     * Shows the input again, prefilled with the displayed comment so it can be edited. It does not
     * hide the comment text view.
     */
    fun editComment() = with(binding) {
        commentInputLayout.visibility = View.VISIBLE
        commentEditText.setText(commentTextView.text)
    }

    private fun setupView() = with(binding) {
        headerLayout.apply {
            titleTextView.setText(R.string.epub_highlights_comments_title)
            closeButton.setOnClickListener { dismiss() }
        }

        highlightTextView.text = highlight

        commentTextView.setOnClickListener { v ->
            onHighlightCommentActionListener.onShowHighlightCommentMenu(v)
        }

        setupComment()

        // Blank input is ignored. Otherwise the parent gets the text, and the input is cleared and
        // hidden. The comment text view is not refreshed here; it changes only through
        // updateComment. The scroll is posted so it runs after the pending layout.
        addCommentButton.setOnClickListener {
            val text = commentEditText.text.toString()
            if (!TextUtils.isEmpty(text)) {
                commentTextView.post { highlightLayout.fullScroll(View.FOCUS_DOWN) }
                onHighlightCommentActionListener.onAddHighlightComment(text)
                commentEditText.setText(null)
                commentInputLayout.visibility = View.GONE
            }
        }
    }

    private fun setupComment() {
        _binding?.apply {
            if (!TextUtils.isEmpty(comment)) {
                commentTextView.text = comment
                commentTextView.visibility = View.VISIBLE
                commentInputLayout.visibility = View.GONE
            } else {
                commentTextView.visibility = View.GONE
                commentInputLayout.visibility = View.VISIBLE
            }
        }
    }

    companion object {

        private const val ARGS_HIGHLIGHT = "highlight"

        const val TAG = "HighlightDetails"

        @JvmStatic
        fun newInstance(highlight: String) = EpubHighlightCommentsDialogFragment().apply {
            arguments = bundleOf(ARGS_HIGHLIGHT to highlight)
        }
    }
}
