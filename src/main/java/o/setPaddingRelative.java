/*
 * Gives content-capture and autofill calls on a View that are guarded by the platform SDK level,
 * so callers can use them on any version. Each platform call sits in a small nested holder class
 * and is reached only through the static methods.
 */
package o;

import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

public class setPaddingRelative {
    /**
     * Does nothing below API 30.
     */
    public static void setContentCaptureImportance(View view, int i) {
        if (Build.VERSION.SDK_INT >= 30) {
            Api30.setImportance(view, i);
        }
    }

    /**
     * Returns null below API 29, or when the view has no content-capture session.
     */
    public static setStacked getStacked(View view) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession session = Api29Session.getSession(view);
            if (session == null) {
                return null;
            }
            return setUseCompatPadding.of(session, view);
        }
        return null;
    }

    public static setPreventCornerOverlap getPreventCornerOverlap(View view) {
        return setPreventCornerOverlap.wrap(Api29.getAutofillId(view));
    }

    /**
     * Keeps the newer View calls in separate classes so the outer methods can test
     * Build.VERSION.SDK_INT before reaching them.
     */
    static class Api29Session {
        static ContentCaptureSession getSession(View view) {
            return view.getContentCaptureSession();
        }
    }

    static class Api29 {
        public static AutofillId getAutofillId(View view) {
            return view.getAutofillId();
        }
    }

    static class Api30 {
        static void setImportance(View view, int i) {
            view.setImportantForContentCapture(i);
        }
    }
}
