/*
 * Shows a full-screen dialog that loads the preview image from the reader view model into a
 * zoomable WebView. The binding is inflated in onCreateDialog, returned as the view by
 * onCreateView and dropped in onDestroyView, so getBinding works only between those points. Once
 * the view exists, setupView wires the back button and the WebView, then setupViewModel observes
 * the preview-image event. Each event with content stores the image in previewImage and loads its
 * URL. The WebView client then answers requests with that image's response.
 */
package com.valnotra.reader.epub.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.valnotra.common.utils.SingleEvent;
import com.valnotra.reader.epub.core.EpubPreviewImage;
import com.valnotra.reader.epub.ui.databinding.FragmentEpubPreviewImageBinding;

import java.util.HashMap;

import kotlin.Lazy;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import com.valnotra.reader.epub.fixed.toc.FragmentActivityProvider;
import com.valnotra.reader.epub.fixed.toc.ReaderViewModelFactoryProvider;
import com.valnotra.reader.epub.fixed.toc.ReaderViewModelStoreProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import o.DialogListener;

/**
 * Dialog to preview the image.
 */
public final class EpubPreviewImageDialogFragment extends DialogFragment {
    /**
     * Built in the constructor but resolved only on the first getReaderViewModel call, so the view
     * model is not looked up until setupViewModel runs.
     */
    private final Lazy readerViewModelLazy;

    private DialogListener onLifecycleDialogListener;

    /**
     * Written by the observer on the main thread and read by the WebView client, which Android
     * calls off the main thread.
     */
    EpubPreviewImage previewImage;

    /**
     * Non-null only from onCreateDialog until onDestroyView.
     */
    private FragmentEpubPreviewImageBinding _binding;

    /**
     * Created on first lookup by _$_findCachedViewById and emptied when the view is destroyed.
     */
    private HashMap _$_findViewCache;

    private EpubReaderViewModel getReaderViewModel() {
        return (EpubReaderViewModel) readerViewModelLazy.getValue();
    }

    private FragmentEpubPreviewImageBinding getBinding() {
        FragmentEpubPreviewImageBinding fragmentEpubPreviewImageBinding = _binding;
        // Throws if called before onCreateDialog or after onDestroyView.
        Intrinsics.checkNotNull(fragmentEpubPreviewImageBinding);
        return fragmentEpubPreviewImageBinding;
    }

    @Override
    public final int getTheme() {
        // DialogFragment applies this style to the dialog that super.onCreateDialog builds.
        return R.style.DialogFullscreenStyle_NoStatusBar;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireParentFragment throws IllegalStateException when there is no parent fragment, so
        // this dialog must be shown from a child fragment manager; a parent that is not a
        // DialogListener leaves the listener null.
        Fragment fragment = requireParentFragment();
        Object object;
        if (fragment instanceof DialogListener) {
            object = fragment;
        } else {
            object = null;
        }
        onLifecycleDialogListener = (DialogListener) object;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;

        // DialogFragment calls onCreateDialog before onCreateView, so inflating here lets
        // onCreateView just return the root; the null parent means no container layout params are
        // applied.
        _binding = FragmentEpubPreviewImageBinding.bind((LayoutInflater.from(getContext()).inflate(R.layout.fragment_epub_preview_image, null)));
        dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getBinding().getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The WebView client must be installed before the observer can call loadUrl, because the
        // image's data reaches the WebView only through that client.
        setupView();
        setupViewModel();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After this, getBinding throws until the dialog is created again.
        _binding = (FragmentEpubPreviewImageBinding) null;
        _$_clearFindViewByIdCache();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    private void setupView() {
        FragmentEpubPreviewImageBinding binding = getBinding();
        binding.backButton.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EpubPreviewImageDialogFragment.this.dismiss();
            }
        });
        WebView webView = binding.imageWebView;
        // The dialog's background shows around the image.
        binding.imageWebView.setBackgroundColor(Color.TRANSPARENT);
        WebSettings webSettings = webView.getSettings();
        // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Together with the wide viewport, the page starts zoomed out so the image fits the view's
        // width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webView.setWebViewClient(
                new WebViewClient() {
                    // Answers every request with the response of the current preview image, if any
                    @Override
                    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                        // With a null request or no image yet, null is returned and the WebView
                        // loads the request itself.
                        WebResourceResponse webResourceResponse = null;
                        EpubPreviewImage epubPreviewImage;

                        if (webResourceRequest != null) {
                            epubPreviewImage = previewImage;
                            if (epubPreviewImage != null) {
                                webResourceResponse = epubPreviewImage.getWebResourceResponse();
                                if (webResourceResponse != null)
                                    return webResourceResponse;
                            }
                        }
                        return webResourceResponse;
                    }
                }
        );
    }

    private void setupViewModel() {
        getReaderViewModel().getPreviewImage().observe(
                (LifecycleOwner) this,
                new Observer<SingleEvent<EpubPreviewImage>>() {
                    @Override
                    public void onChanged(SingleEvent<EpubPreviewImage> singleEvent) {
                        EpubPreviewImage epubPreviewImage;

                        if (singleEvent != null) {
                            // An event that yields no content is ignored, leaving the current
                            // image and page as they are.
                            epubPreviewImage = singleEvent.getContentIfNotHandled();
                            if (epubPreviewImage != null) {
                                // The field is set before loadUrl so the intercepted request
                                // already sees the new image.
                                EpubPreviewImageDialogFragment.this.previewImage = epubPreviewImage;
                                getBinding().imageWebView.loadUrl(epubPreviewImage.getImageUrl());
                            }
                        }
                    }
                }
        );
    }

    public static final class Companion {
        private Companion() {
            super();
        }

        public final EpubPreviewImageDialogFragment newInstance() {
            return new EpubPreviewImageDialogFragment();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null)
            _$_findViewCache.clear();
    }

    /**
     * Each id is looked up once per view and cached. With no view, null is returned and nothing is
     * cached. A cached null reads as a miss, so that id is looked up again.
     */
    public final View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null)
            _$_findViewCache = (HashMap) new HashMap();

        View view = (View) _$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();

            if (rootView != null) {
                view = rootView.findViewById(id);
                _$_findViewCache.put(Integer.valueOf(id), view);
            } else {
                view = null;
            }
        }

        return view;
    }

    /**
     * The lazy's providers all derive from this fragment or an activity provider built on it. The
     * creation-extras lambda calls requireActivity when the lazy resolves, so the fragment must be
     * attached by then.
     */
    public EpubPreviewImageDialogFragment() {
        final Fragment fragment = this;
        Function0<FragmentActivity> owner = new FragmentActivityProvider(fragment);
        Function0<ViewModelProvider.Factory> factoryProducer = new ReaderViewModelFactoryProvider(owner, null, null, fragment);
        readerViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(EpubReaderViewModel.class), (Function0) new ReaderViewModelStoreProvider(owner), () -> fragment.requireActivity().getDefaultViewModelCreationExtras(), factoryProducer);
    }

    public static EpubPreviewImageDialogFragment newInstance() {
        // Delegates to Companion; the fragment takes no arguments, so every instance starts with
        // no image.
        return Companion.newInstance();
    }

    public static final String TAG;

    public static final Companion Companion;

    static {
        Companion = new Companion((DefaultConstructorMarker) null);
        TAG = "PreviewImage";
    }
}
