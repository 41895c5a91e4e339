/*
 * Runnable that marks the activity's view model as SCRIPT_LOADED, sets the title text, and then
 * asks the activity to check for an existing article.
 */
package o;

import com.valnotra.reader.articles.SaveArticleActivity;

public final class ScriptLoadedTask implements Runnable {
    private SaveArticleActivity activity;

    public ScriptLoadedTask(SaveArticleActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SaveArticleActivity saveArticleActivity = this.activity;
        SaveArticleActivity.getViewModel(saveArticleActivity).loadState.setValue(ArticleLoadState.SCRIPT_LOADED);
        SaveArticleBinding binding = SaveArticleActivity.getBinding(saveArticleActivity);
        // A missing binding means the view was not set up yet, and throwUninitialized reports that
        // before the title is touched.
        if (binding == null) {
            CheckUtils.throwUninitialized("");
            binding = null;
        }
        binding.titleView.setText((CharSequence) "Article Viewer");
        // This runs last, after the state is set and the title is shown.
        SaveArticleActivity.checkExistingArticle(saveArticleActivity);
    }
}
