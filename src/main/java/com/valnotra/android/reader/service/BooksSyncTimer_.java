/*
 * Concrete BooksSyncTimer built through getInstance_, which sets mPrefs and mContext from the
 * given Context and then calls afterInject. Its override of handleGetBooksListRequest moves the
 * database merge onto BackgroundExecutor, off the calling thread, and routes any Throwable to the
 * default uncaught exception handler.
 */
package com.valnotra.android.reader.service;

import android.content.Context;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;

import org.androidannotations.api.BackgroundExecutor;

public final class BooksSyncTimer_ extends BooksSyncTimer {
    private Context context_;
    private Object rootFragment_;

    private BooksSyncTimer_(Context context) {
        context_ = context;
        init_();
    }

    private BooksSyncTimer_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static BooksSyncTimer_ getInstance_(Context context) {
        return new BooksSyncTimer_(context);
    }

    public static BooksSyncTimer_ getInstance_(Context context, Object rootFragment) {
        return new BooksSyncTimer_(context, rootFragment);
    }

    private void init_() {
        mPrefs = new ValnotraPrefs_(context_);
        // Left unset, or unchanged on rebind, when the context is not a ValnoTraService.
        if (context_ instanceof ValnoTraService) {
            mContext = ((ValnoTraService) context_);
        }
        afterInject();
    }

    /**
     * Runs init_ again with the new context, which builds a new prefs object and calls afterInject
     * again, replacing all four listener objects.
     */
    public final void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    final void handleGetBooksListRequest(final BookshelfEntity[] response, final int page) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    BooksSyncTimer_.super.handleGetBooksListRequest(response, page);
                } catch (Throwable e) {
                    // Errors are handed to the default handler rather than being lost inside the
                    // executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
