/*
 * Runnable that, when run, moves the activity's mode state to EDITING and then has the activity
 * refresh its content.
 */
package o;

import com.valnotra.reader.articles.SaveArticleActivity;

import org.json.JSONObject;

public final class ArticleSaveRunnable implements Runnable {
    private SaveArticleActivity activity;
    private JSONObject articleJson;

    public ArticleSaveRunnable(SaveArticleActivity saveArticleActivity, JSONObject jSONObject) {
        this.activity = saveArticleActivity;
        this.articleJson = jSONObject;
    }

    @Override
    public final void run() {
        // The mode is updated before refreshContent is called, so the refresh runs with the state
        // already set to EDITING.
        SaveArticleActivity.stateOf(this.activity).modeState.update(ArticleMode.EDITING);
        SaveArticleActivity.refreshContent(this.activity);
    }
}
