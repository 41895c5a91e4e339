/*
 * Click listener that holds a SaveArticleActivity and, on each click, passes it to the activity's
 * static handleOpenClick; the clicked view itself is ignored.
 */
package o;

import android.view.View;

import com.valnotra.reader.articles.SaveArticleActivity;

public final class OpenClickListener implements View.OnClickListener {
    private SaveArticleActivity activity;

    public OpenClickListener(SaveArticleActivity saveArticleActivity) {
        this.activity = saveArticleActivity;
    }

    @Override
    public final void onClick(View view) {
        SaveArticleActivity.handleOpenClick(this.activity);
    }
}
