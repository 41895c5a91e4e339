package o;

import android.content.Context;

import com.valnotra.reader.articles.SaveArticleActivity;

/**
 * Runnable that reports that a named script failed to load on the given activity. It sets the view
 * model's load state to ERROR and shows a toast with the failure text formatted with the script
 * name.
 */
public final class ScriptErrorReporter implements Runnable {
   private SaveArticleActivity activity;
   private String scriptName;

   @Override
   public final void run() {
      SaveArticleActivity activity = this.activity;
      Object[] formatArgs = new Object[]{this.scriptName};
      ArticleViewModel viewModel = SaveArticleActivity.accessViewModel(activity);
      LoadState state = LoadState.ERROR;
      NullChecks.checkNotNull(state, "");
      viewModel.loadState.update(state);
      Context context = activity;
      // The script name fills the placeholder in the failure string.
      String message = activity.getString(com.valnotra.android.reader.R.string.failed_to_load_script, formatArgs);
      NullChecks.checkNotNullValue(message, "");
      ToastHelper.show(context, message);
   }

   public ScriptErrorReporter(SaveArticleActivity activity, String scriptName) {
      this.activity = activity;
      this.scriptName = scriptName;
   }
}
