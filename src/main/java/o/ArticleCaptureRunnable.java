/*
 * Reports a failed article capture on the given activity. When run, it sets the activity's capture
 * status holder to ERROR and then shows the user a failure message.
 */
package o;

import android.content.Context;

import com.valnotra.reader.articles.SaveArticleActivity;

public final class ArticleCaptureRunnable implements Runnable {
    private SaveArticleActivity activity;
    private String url;

    public ArticleCaptureRunnable(SaveArticleActivity articleActivity, String str) {
        this.activity = articleActivity;
        this.url = str;
    }

    @Override
    public final void run() {
        SaveArticleActivity activity = this.activity;
        Object[] args = {this.url};
        CaptureStatusHolder holder = SaveArticleActivity.statusHolder(activity);
        CaptureStatus status = CaptureStatus.ERROR;
        holder.status.setValue(status);
        Context context = (Context) activity;
        // The URL is the only format argument, so the message names the address whose capture
        // failed.
        String message = activity.getString(com.valnotra.android.reader.R.string.failed_to_capture_article, args);
        UserMessages.show(context, message);
    }
}
