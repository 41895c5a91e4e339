/*
 * Click listener that passes every click to SaveArticleActivity.handleClick with the activity
 * given at construction, ignoring the clicked view.
 */
package o;

import android.view.View;

import com.valnotra.reader.articles.SaveArticleActivity;

public final class SaveArticleClickListener implements View.OnClickListener {
    private SaveArticleActivity activity;

    public SaveArticleClickListener(SaveArticleActivity saveArticleActivity) {
        this.activity = saveArticleActivity;
    }

    public final void onClick(View view) {
        SaveArticleActivity.handleClick(this.activity);
    }
}
