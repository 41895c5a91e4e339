/*
 * Download callbacks carrying downloaded and total counts; failure and progress must be
 * implemented, while success defaults to doing nothing.
 */
package app;

public interface DownloadListener
{
    void onFailed(final long downloaded, final long total, final com.valnotra.common.utils.download.DownloadFailureReason reason);
    
    void onProgress(final long downloaded, final long total, final int percent);
    
    default void onSuccess(final long downloaded, final long total) {
    }
}
