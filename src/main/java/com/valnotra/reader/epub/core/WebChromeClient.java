/*
 * Shows web-view fullscreen custom views by adding them to a given parent layout, and removes them
 * when the page exits fullscreen or a focused VideoView finishes. onShowCustomView records the
 * view and its callback in the shared fields. onHideCustomView, also reached through onCompletion,
 * undoes that and reports back through the callback.
 */
package com.valnotra.reader.epub.core;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class WebChromeClient extends android.webkit.WebChromeClient implements MediaPlayer.OnCompletionListener {
    /**
     * True only between showing a FrameLayout and the next hide; it gates onHideCustomView.
     */
    private boolean isVideoFullscreen;
    private ViewGroup parentLayout;
    private FrameLayout videoView;
    private CustomViewCallback customViewCallback;

    public WebChromeClient(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "");
        this.parentLayout = viewGroup;
    }

    /**
     * Adds nothing, so console messages get the platform's default handling.
     */
    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback customViewCallback) {
        Intrinsics.checkNotNullParameter(view, "");
        Intrinsics.checkNotNullParameter(customViewCallback, "");
        // Only FrameLayout custom views are shown. Any other view is ignored and
        // its customViewCallback is not kept.
        if (view instanceof FrameLayout) {
            FrameLayout frameLayout = (FrameLayout) view;
            // Read before the view is attached to the parent; if it is a VideoView it gets the
            // completion listener below.
            View focusedChild = frameLayout.getFocusedChild();
            this.isVideoFullscreen = true;
            this.videoView = frameLayout;
            this.customViewCallback = customViewCallback;
            ViewGroup viewGroup = this.parentLayout;
            FrameLayout frameLayout2 = this.videoView;
            if (frameLayout2 != null) {
                prepareVideoView(frameLayout2);
                frameLayout = frameLayout2;
            } else {
                frameLayout = null;
            }
            // The video fills the parent in both directions.
            viewGroup.addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Intrinsics.checkNotNullParameter(viewGroup, "");
            // The parent is made visible each time a custom view is shown.
            viewGroup.setVisibility(View.VISIBLE);
            if (focusedChild instanceof VideoView) {
                ((VideoView) focusedChild).setOnCompletionListener(this);
            }
        }
    }

    @Override
    public final void onHideCustomView() {
        if (this.isVideoFullscreen) {
            this.parentLayout.removeView(this.videoView);
            this.isVideoFullscreen = false;
            this.videoView = null;
            // The callback is taken and cleared before it is called, so each shown view is
            // reported hidden at most once.
            CustomViewCallback callback = this.customViewCallback;
            this.customViewCallback = null;
            if (callback != null) {
                callback.onCustomViewHidden();
            }
        }
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        Intrinsics.checkNotNullParameter(mediaPlayer, "");
        onHideCustomView();
    }

    private final void prepareVideoView(FrameLayout frameLayout) {
        // Gives the custom view a solid background from a framework color resource id before it is
        // attached.
        frameLayout.setBackgroundColor(ContextCompat.getColor(frameLayout.getContext(), 17170444));
    }
}
