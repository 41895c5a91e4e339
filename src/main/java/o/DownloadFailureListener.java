/*
 * Callback receiving a download's numeric id and the reason it failed.
 */
package o;

import com.valnotra.common.utils.download.DownloadFailureReason;

public interface DownloadFailureListener {
    void onFailure(long id, DownloadFailureReason downloadFailureReason);
}
