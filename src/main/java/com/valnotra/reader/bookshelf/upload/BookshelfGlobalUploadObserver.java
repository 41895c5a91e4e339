/*
 * Receives upload events from the gotev upload service and forwards them, keyed by upload id, to
 * BookshelfBookUploadViewModel. Progress becomes a placeholder Book, built from the upload id and
 * percent, marked UPLOADING. Success finalizes the upload by id, and a user cancel stops it. A
 * server error is parsed into a ServerError and stored on a placeholder Book marked ERROR. The
 * view model and the error provider are both resolved lazily through the inject helpers.
 */
package com.valnotra.reader.bookshelf.upload;

import android.content.Context;

import com.valnotra.reader.bookshelf.R;
import com.valnotra.reader.domain.model.ServerError;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.book.BookStatus;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import kotlin.Lazy;

import net.gotev.uploadservice.data.UploadInfo;
import net.gotev.uploadservice.exceptions.UploadError;
import net.gotev.uploadservice.exceptions.UserCancelledUploadException;
import net.gotev.uploadservice.network.ServerResponse;
import net.gotev.uploadservice.observer.request.RequestObserverDelegate;

import o.AccessibilityViewCommandMoveHtmlArguments;
import o.offsetChildByInset;
import o.onOptionsItemSelected;
import o.onPrepareOptionsMenu;
import o.setArguments;
import o.setLongClickable;
import o.setStableInsets;

public final class BookshelfGlobalUploadObserver implements RequestObserverDelegate, onOptionsItemSelected {
    /**
     * Nothing is resolved here; the helper's invoke runs on the first getValue, inside
     * getBookUploadViewModel.
     */
    private final Lazy bookUploadViewModelDelegate = setStableInsets.onTransact(setArguments.asBinder(), (setLongClickable) new BookshelfGlobalUploadObserver$special$$inlined$inject$default$1(this, null, null));
    private final Lazy crashlyticsProviderDelegate = setStableInsets.onTransact(setArguments.asBinder(), (setLongClickable) new BookshelfGlobalUploadObserver$special$$inlined$inject$default$2(this, null, null));

    private final BookshelfBookUploadViewModel getBookUploadViewModel() {
        return (BookshelfBookUploadViewModel) this.bookUploadViewModelDelegate.getValue();
    }

    private final offsetChildByInset getCrashlyticsProvider() {
        return (offsetChildByInset) this.crashlyticsProviderDelegate.getValue();
    }

    @Override
    public final void onProgress(Context context, UploadInfo uploadInfo) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(context, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(uploadInfo, "");
        // The view model receives a placeholder rather than a stored book. Apart from the upload
        // id and the progress percent, it gets null, 0 or the other constructor arguments shown. A
        // 45% event therefore yields a Book holding that id and 45, sent with UPLOADING.
        getBookUploadViewModel().updateBookUploadProgress(new Book(null, null, null, null, uploadInfo.getUploadId(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0, null, null, null, null, null, null, null, Integer.valueOf(uploadInfo.getProgressPercent()), null, null, null, null, null, null, null, null, null, null, null, null, null, -536870929, 2047, null), BookStatus.UPLOADING);
    }

    @Override
    public final void onSuccess(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(context, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(uploadInfo, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(serverResponse, "");
        // Only the upload id is passed; the view model does the finalizing.
        getBookUploadViewModel().finalizeBookUploading(uploadInfo.getUploadId());
    }

    @Override
    public final void onCompleted(Context context, UploadInfo uploadInfo) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(context, "");
        // Leaves the view model untouched; state changes come only from onProgress, onSuccess and
        // onError.
        AccessibilityViewCommandMoveHtmlArguments.asBinder(uploadInfo, "");
    }

    @Override
    public final void onError(Context context, UploadInfo uploadInfo, Throwable exception) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(context, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(uploadInfo, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(exception, "");
        // A user cancel stops the upload without recording an error. A throwable that is neither a
        // cancel nor an UploadError leaves the view model unchanged.
        if (exception instanceof UserCancelledUploadException) {
            getBookUploadViewModel().stopUploadBook(uploadInfo.getUploadId());
        } else if (exception instanceof UploadError) {
            ServerError serverError;
            try {
                Object fromJson = new Gson().fromJson(((UploadError) exception).getServerResponse().getBodyString(), ServerError.class);
                // Gson returns null for an empty body. Throwing here sends an empty body down the
                // same fallback path as malformed JSON.
                if (fromJson == null) {
                    throw new JsonSyntaxException("Empty error body");
                }
                AccessibilityViewCommandMoveHtmlArguments.e1(fromJson, "");
                serverError = (ServerError) fromJson;
            } catch (JsonSyntaxException syntaxException) {
                // The raw body, prefixed with "BookshelfGlobalUploadObserver: ", is wrapped in an
                // Exception and passed to the provider's onTransact before the user-facing
                // fallback is built.
                getCrashlyticsProvider().onTransact(new Exception(new StringBuilder("BookshelfGlobalUploadObserver: ").append(((UploadError) exception).getServerResponse().getBodyString()).toString()));
                String string = context.getString(R.string.book_upload_retry);
                AccessibilityViewCommandMoveHtmlArguments.e1(string, "");
                // The fallback carries only the localized book_upload_retry text as its message.
                // Its other fields are left to the constructor's defaults.
                serverError = new ServerError(null, string, null, 5, null);
            }
            // The error placeholder carries the upload id, the last progress percent, and the
            // error's code and message. It is sent with ERROR, so a failure at 60% still shows 60
            // alongside the message.
            getBookUploadViewModel().updateBookUploadProgress(new Book(null, null, null, null, uploadInfo.getUploadId(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0, null, null, null, null, null, null, null, Integer.valueOf(uploadInfo.getProgressPercent()), serverError.getCode(), serverError.getMessage(), null, null, null, null, null, null, null, null, null, null, null, 536870895, 2047, null), BookStatus.ERROR);
        }
    }

    @Override
    public final void onCompletedWhileNotObserving() {
    }

    @Override
    public final onPrepareOptionsMenu getKoin() {
        return setArguments.getDefaultImpl().asInterface();
    }
}
