/*
 * Runnable bound to one SaveArticleActivity that, when run, shows an "Error parsing article data"
 * toast on it and then passes the same activity to handleParseFailure, in that order.
 */
package app;

import com.valnotra.reader.articles.SaveArticleActivity;

public final class ArticleParseErrorTask implements Runnable {
    private SaveArticleActivity activity;

    @Override
    public final void run() {
        SaveArticleActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue("Error parsing article data", "");
        o.ToastHelper.showToast(activity, "Error parsing article data");
        SaveArticleActivity.handleParseFailure(activity);
    }

    public ArticleParseErrorTask(SaveArticleActivity saveArticleActivity) {
        activity = saveArticleActivity;
    }
}
