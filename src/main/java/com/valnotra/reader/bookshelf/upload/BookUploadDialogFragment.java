/*
 * Full-screen dialog for adding books. setupView fills the dialog header and wires the close
 * button to dismiss. It then places two child fragments in the dialog's layout: a subscription
 * panel and the local files list. Because both live in this dialog's child FragmentManager, they
 * go away when the dialog does.
 */
package com.valnotra.reader.bookshelf.upload;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.valnotra.reader.bookshelf.R;
import com.valnotra.reader.bookshelf.databinding.FragmentBookshelfBookUploadDialogBinding;

import o.BaseBindingDialogFragment;
import com.valnotra.reader.epub.ui.databinding.ViewDialogHeaderBinding;
import shared.FragmentManagerExtensions;
import o.SubsShortFragment;
import kotlin.jvm.functions.Function3;

public final class BookUploadDialogFragment extends BaseBindingDialogFragment<FragmentBookshelfBookUploadDialogBinding> {
    public static final String TAG = "BookUploadFragment";
    public static final Companion Companion = new Companion();
    public static final int $stable = 8;

    public static final class Companion {
        private Companion() {
        }

        public final BookUploadDialogFragment newInstance() {
            return new BookUploadDialogFragment();
        }
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentBookshelfBookUploadDialogBinding> getBindingInflater() {
        return FragmentBookshelfBookUploadDialogBinding::inflate;
    }

    @Override
    public final int getTheme() {
        return R.style.DialogFullscreenStyle;
    }

    /**
     * Left empty because nothing in this dialog reads a view model.
     */
    @Override
    public final void setupViewModel() {
    }

    @Override
    public final void setupView() {
        ViewDialogHeaderBinding headerLayout = getBinding().headerLayout;
        headerLayout.titleTextView.setText(R.string.bookshelf_book_upload_title);
        headerLayout.closeButton.setOnClickListener(view -> dismiss());
        showSubscription();
        showLocalFilesLayout();
    }

    private final void showSubscription() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        int layoutId = R.id.subscription_layout;
        // The tag check stops a second SubsShortFragment from being added when the dialog is
        // recreated and the child FragmentManager has already restored the first one.
        if (childFragmentManager.findFragmentByTag("SubsShortFragment") == null) FragmentManagerExtensions.addFragment(childFragmentManager, layoutId, new SubsShortFragment(), "SubsShortFragment");
    }

    private final void showLocalFilesLayout() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        // Unlike the subscription panel, the list is replaced on every setupView, so a restored
        // LocalBooksFragment is swapped for a new instance rather than kept.
        FragmentManagerExtensions.replaceFragment(childFragmentManager, R.id.local_files_layout, LocalBooksFragment.Companion.newInstance(), "LocalBooksFragment");
    }
}
