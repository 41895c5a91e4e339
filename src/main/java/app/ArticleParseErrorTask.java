package app;

import android.content.Context;

import com.valnotra.reader.articles.SaveArticleActivity;

/**
 * Shows the parse error message with the activity as context, then passes the failure on to the
 * activity's handler.
 */
public final class ArticleParseErrorTask implements Runnable {
    private SaveArticleActivity binding;

    @Override
    public final void run() {
        SaveArticleActivity binding = this.binding;
        Context context5 = (Context)binding;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue("Error parsing article data", "");
        o.ToastHelper.showToast(context5, "Error parsing article data");
        SaveArticleActivity.handleParseFailure(binding);
    }

    public ArticleParseErrorTask(SaveArticleActivity saveArticleActivity) {
        binding = saveArticleActivity;
    }
}
