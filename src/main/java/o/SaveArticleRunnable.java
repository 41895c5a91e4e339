/*
 * When run, sets the activity's upload status to UPLOADING and then starts uploading the stored
 * file name through the activity's static startUpload.
 */
package o;

import com.valnotra.reader.articles.SaveArticleActivity;

public final class SaveArticleRunnable implements Runnable {
    private String fileName;
    private SaveArticleActivity activity;

    @Override
    public final void run() {
        SaveArticleActivity.getUploadState(this.activity).status.setValue(UploadStatus.UPLOADING);
        SaveArticleActivity.startUpload(this.activity, this.fileName);
    }

    public SaveArticleRunnable(SaveArticleActivity saveArticleActivity, String fileName) {
        this.activity = saveArticleActivity;
        this.fileName = fileName;
    }
}
