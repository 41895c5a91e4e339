/*
 * Inflates the save-article screen layout and resolves its child views by id into one holder, so
 * callers reach the toolbar, buttons, progress bar, message text and web view through fields
 * instead of repeated lookups. inflate is the only way to build an instance. It checks every
 * required view in a fixed order and stops at the first missing one with an exception, and getRoot
 * then hands back the inflated root.
 */
package o;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivitySaveArticleBinding implements ViewBinding {
    private LinearLayout bottomContainer;
    public final MaterialToolbar articleToolbar;
    public final Button saveArticleButton;
    public final Button openMyShelfButton;
    public final ProgressBar loadingProgress;
    public final TextView toolbarTitleTextView;
    public final WebView webView;
    public final TextView alreadySavedMessage;
    public final RelativeLayout rootView;

    /**
     * Private so that instances come only from inflate. Arguments are positional, and two Buttons
     * and two TextViews share types, so swapping them in the call would still compile but would
     * bind, for example, the shelf button's view to saveArticleButton.
     */
    private ActivitySaveArticleBinding(RelativeLayout relativeLayout, TextView textView, MaterialToolbar materialToolbar, LinearLayout linearLayout, ProgressBar progressBar, Button button, Button button2, TextView textView2, WebView webView) {
        this.rootView = relativeLayout;
        this.alreadySavedMessage = textView;
        this.articleToolbar = materialToolbar;
        this.bottomContainer = linearLayout;
        this.loadingProgress = progressBar;
        this.openMyShelfButton = button;
        this.saveArticleButton = button2;
        this.toolbarTitleTextView = textView2;
        this.webView = webView;
    }

    public static ActivitySaveArticleBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and without attaching, so the returned tree stands alone and the
        // caller decides where it is placed.
        View inflate = layoutInflater.inflate(com.valnotra.android.reader.R.layout.activity_save_article, null, false);
        // i is reassigned before every search to hold the id being looked up, so when a lookup
        // returns null the exception below can name exactly that view.
        int i = com.valnotra.android.reader.R.id.already_saved_message;
        TextView alreadySavedMessage = (TextView) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.already_saved_message);
        if (alreadySavedMessage != null) {
            i = com.valnotra.android.reader.R.id.article_toolbar;
            MaterialToolbar articleToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.article_toolbar);
            if (articleToolbar != null) {
                i = com.valnotra.android.reader.R.id.bottom_container;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.bottom_container);
                if (linearLayout != null) {
                    i = com.valnotra.android.reader.R.id.loading_progress;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.loading_progress);
                    if (progressBar != null) {
                        i = com.valnotra.android.reader.R.id.open_my_shelf_button;
                        Button button = (Button) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.open_my_shelf_button);
                        if (button != null) {
                            i = com.valnotra.android.reader.R.id.save_article_button;
                            Button button2 = (Button) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.save_article_button);
                            if (button2 != null) {
                                i = com.valnotra.android.reader.R.id.toolbar_title_text_view;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.toolbar_title_text_view);
                                if (textView != null) {
                                    i = com.valnotra.android.reader.R.id.web_view;
                                    WebView webView = (WebView) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.web_view);
                                    if (webView != null) {
                                        // The cast requires the layout's root element to be a
                                        // RelativeLayout; otherwise a ClassCastException is thrown
                                        // here instead of the missing-view error.
                                        return new ActivitySaveArticleBinding((RelativeLayout) inflate, alreadySavedMessage, articleToolbar, linearLayout, progressBar, button, button2, textView, webView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. The message carries the full resource name from
        // getResourceName in package:type/entry form. For example, a layout lacking the web view
        // fails only after all seven earlier lookups succeed, and the message names the web_view
        // id.
        throw new NullPointerException(("Missing required view with ID: ").concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
