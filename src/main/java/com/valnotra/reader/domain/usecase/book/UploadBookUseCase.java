/*
 * Upload use case over BookRepository with three operations. initialize starts uploading a book
 * under a billing plan, finalize completes an upload identified by its id, and retry restarts one
 * under a billing plan. Each method forwards its arguments and Continuation and returns the
 * repository's result unchanged, a LiveData of Resource for the caller to observe.
 */
package com.valnotra.reader.domain.usecase.book;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.model.billing.BillingPlan;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.book.UploadBookResult;
import com.valnotra.reader.domain.repository.book.BookRepository;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class UploadBookUseCase {
    private final BookRepository repository;

    public UploadBookUseCase(BookRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "");
        this.repository = repository;
    }

    public final Object initialize(Context context, Book book, BillingPlan billingPlan, Continuation<? super LiveData<Resource<UploadBookResult>>> continuation) {
        return this.repository.initBookUploading(context, book, billingPlan, continuation);
    }

    /**
     * Declared to throw InterruptedException, so Java callers must handle that exception even
     * though this body only forwards the call.
     */
    public final Object finalize(String uploadId, Continuation<? super LiveData<Resource<Book>>> continuation) throws InterruptedException {
        return this.repository.finalizeBookUploading(uploadId, continuation);
    }

    public final Object retry(Context context, String uploadId, BillingPlan billingPlan, Continuation<? super LiveData<Resource<UploadBookResult>>> continuation) {
        return this.repository.retryBookUploading(context, uploadId, billingPlan, continuation);
    }
}
