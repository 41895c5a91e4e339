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
        NullChecks.checkNotNullExpressionValue("Error parsing article data", "");
        UserMessages.show(context5, "Error parsing article data");
        SaveArticleActivity.handleParseFailure(binding);
    }

    public ArticleParseErrorTask(SaveArticleActivity saveArticleActivity) {
        binding = saveArticleActivity;
    }
}
