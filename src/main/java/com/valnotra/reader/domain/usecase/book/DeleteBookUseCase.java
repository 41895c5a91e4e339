/*
 * Delete use case that forwards each call to a suspending BookRepository function, following the
 * Kotlin coroutine calling convention from Java. Each method passes the caller's Continuation
 * straight through. The Unit-returning methods give back COROUTINE_SUSPENDED when the repository
 * suspended and Unit.INSTANCE when it finished at once, so the calling coroutine either waits or
 * resumes correctly. deleteBook returns the repository's LiveData of Resource unchanged.
 */
package com.valnotra.reader.domain.usecase.book;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.repository.book.BookRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteBookUseCase {
    private final BookRepository repository;

    public DeleteBookUseCase(BookRepository repository) {
        // Throws at construction if the repository is null, so later calls need no null check.
        Intrinsics.checkNotNullParameter(repository, "");
        this.repository = repository;
    }

    public final Object markBookAsDeletedLocallyByExternalId(long externalId, Continuation<? super Unit> continuation) {
        Object markBookAsDeletedLocallyByExternalId = this.repository.markBookAsDeletedLocallyByExternalId(externalId, continuation);
        // The COROUTINE_SUSPENDED marker must be returned untouched so the coroutine machinery
        // knows to wait. Any other value means the repository completed synchronously, and that
        // value is replaced with Unit.
        return markBookAsDeletedLocallyByExternalId == CoroutineSingletons.COROUTINE_SUSPENDED ? markBookAsDeletedLocallyByExternalId : Unit.INSTANCE;
    }

    public final Object markBookAsDeletedLocallyByDownloadId(long downloadId, Continuation<? super Unit> continuation) {
        Object markBookAsDeletedLocallyByDownloadId = this.repository.markBookAsDeletedLocallyByDownloadId(downloadId, continuation);
        return markBookAsDeletedLocallyByDownloadId == CoroutineSingletons.COROUTINE_SUSPENDED ? markBookAsDeletedLocallyByDownloadId : Unit.INSTANCE;
    }

    /**
     * Unlike the other methods, this one returns the repository's result as is, because that
     * result is a LiveData rather than Unit.
     */
    public final Object deleteBook(Book book, Continuation<? super LiveData<Resource<Unit>>> continuation) {
        return this.repository.deleteBook(book, continuation);
    }

    public final Object deleteBookByLocalId(long localId, Continuation<? super Unit> continuation) {
        Object deleteBookByLocalId = this.repository.deleteBookByLocalId(localId, continuation);
        return deleteBookByLocalId == CoroutineSingletons.COROUTINE_SUSPENDED ? deleteBookByLocalId : Unit.INSTANCE;
    }

    public final Object deleteBookByDownloadId(long downloadId, Continuation<? super Unit> continuation) {
        Object deleteBookByDownloadId = this.repository.deleteBookByDownloadId(downloadId, continuation);
        return deleteBookByDownloadId == CoroutineSingletons.COROUTINE_SUSPENDED ? deleteBookByDownloadId : Unit.INSTANCE;
    }

    public final Object deleteBookByUploadId(String uploadId, Continuation<? super Unit> continuation) {
        Object deleteBookByUploadId = this.repository.deleteBookByUploadId(uploadId, continuation);
        return deleteBookByUploadId == CoroutineSingletons.COROUTINE_SUSPENDED ? deleteBookByUploadId : Unit.INSTANCE;
    }

    public final Object deleteBookByExternalId(long externalId, Continuation<? super Unit> continuation) {
        Object deleteBookByExternalId = this.repository.deleteBookByExternalId(externalId, continuation);
        return deleteBookByExternalId == CoroutineSingletons.COROUTINE_SUSPENDED ? deleteBookByExternalId : Unit.INSTANCE;
    }
}
