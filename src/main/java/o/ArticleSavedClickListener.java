/*
 * Click listener that ignores the clicked view and, on every click, runs ArticleSaveAction.perform
 * on the action it was constructed with.
 */
package o;

import android.view.View;

public final class ArticleSavedClickListener implements View.OnClickListener {
    private ArticleSaveAction onArticleSaved;

    public ArticleSavedClickListener(ArticleSaveAction onArticleSaved) {
        this.onArticleSaved = onArticleSaved;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ArticleSaveAction.perform(this.onArticleSaved);
    }
}
