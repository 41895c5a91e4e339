/*
 * Runnable that serves a media browse request for parentId and delivers the outcome to result.
 * Without the controller's permission, result receives null. When the options carry a non-negative
 * page and a positive page size, a paged request is made. In every other case, including when
 * reading the options throws BadParcelableException, the whole list is requested. The request
 * future is wrapped with setTargetVelocity, and a listener hands the completed future and result
 * to getDeltaY.access$3500.
 */
package o;

import android.os.BadParcelableException;
import android.os.Bundle;

public final class getVerticalDirection implements Runnable {
    public final getDeltaY browser;
    public final getImageTintMode.AudioAttributesCompatParcelizer controller;
    public final getExitTransition.IconCompatParcelizer result;
    public final Bundle options;
    public final String parentId;

    public getVerticalDirection(getDeltaY browser, getImageTintMode.AudioAttributesCompatParcelizer controller,
                                  getExitTransition.IconCompatParcelizer result,
                                  Bundle options, String parentId) {
        this.browser = browser;
        this.controller = controller;
        this.result = result;
        this.options = options;
        this.parentId = parentId;
    }

    @Override
    public final void run() {
        getDeltaY browser = this.browser;
        getImageTintMode.AudioAttributesCompatParcelizer controller = this.controller;
        getExitTransition.IconCompatParcelizer result = this.result;
        Bundle options = this.options;
        String parentId = this.parentId;

        // The controller must be allowed to use command 50003
        if (!browser.getDefaultImpl.asBinder(controller, 50003)) {
            result.asInterface(null);
            return;
        }

        getDeltaX.onTransact libraryParams = null;

        if (options != null) {
            // The class loader has to be set before any values are read, so parcelable extras
            // inside options can be unpacked.
            options.setClassLoader(browser.e1.read.getClassLoader());

            try {
                // Bundle.getInt returns 0 for a missing key, so absent paging extras give pageSize
                // 0 and lead to the unpaged request.
                int page = options.getInt("android.media.browse.extra.PAGE");
                int pageSize = options.getInt("android.media.browse.extra.PAGE_SIZE");
                // Parsed before the paging check so the unpaged request below also receives these
                // params; if reading throws first, they stay null.
                libraryParams = tappableElement.asInterface(browser.e1.read, options);
                // Example: page 2 with pageSize 20 takes the paged path, while page 0 with
                // pageSize 0 falls through.
                if (page >= 0 && pageSize > 0) {
                    final getExternalId pagedFuture = removeTrailingSlash.onTransact(browser.e1.asBinder(controller, parentId, page, pageSize, libraryParams), new setTargetVelocity(browser));
                    pagedFuture.addListener(() -> getDeltaY.access$3500(pagedFuture, result), get_loading.INSTANCE);
                    return;
                }
            } catch (BadParcelableException e5) {
            }
        }

        // The unpaged request asks for page 0 with Integer.MAX_VALUE as the size.
        final getExternalId future = removeTrailingSlash.onTransact(browser.e1.asBinder(controller, parentId, 0, Integer.MAX_VALUE, libraryParams), new setTargetVelocity(browser));
        future.addListener(
                () -> {
                    getDeltaY.access$3500(future, result);
                },
                get_loading.INSTANCE);
    }
}
