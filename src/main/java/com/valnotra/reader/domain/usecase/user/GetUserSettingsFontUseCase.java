/*
 * Fetches the settings font for an id as LiveData by forwarding to SettingsRepository. invoke
 * follows the Kotlin suspend convention: its Continuation parameter lets it return either the
 * LiveData or the coroutine suspension marker, hence the Object return type.
 */
package com.valnotra.reader.domain.usecase.user;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.book.BookFont;
import com.valnotra.reader.domain.repository.SettingsRepository;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class GetUserSettingsFontUseCase {
    private final SettingsRepository repository;

    public GetUserSettingsFontUseCase(SettingsRepository settingsRepository) {
        Intrinsics.checkNotNullParameter(settingsRepository, "");
        this.repository = settingsRepository;
    }

    public final Object invoke(long id, Continuation<? super LiveData<BookFont>> continuation) {
        return repository.getUserSettingsFontObservable(id, continuation);
    }
}
