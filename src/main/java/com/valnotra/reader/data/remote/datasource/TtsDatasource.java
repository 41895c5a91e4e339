/*
 * Fetches text-to-speech credentials through TtsService as a suspend call rather than a Deferred.
 */
package com.valnotra.reader.data.remote.datasource;

import com.valnotra.reader.data.remote.service.TtsService;
import com.valnotra.reader.domain.model.response.TtsCredentialsResponse;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;
import kotlin.coroutines.Continuation;

public final class TtsDatasource {
    private final TtsService ttsService;

    public TtsDatasource(TtsService ttsService) {
        Intrinsics.checkNotNullParameter(ttsService, "");
        this.ttsService = ttsService;
    }

    /**
     * The continuation passes straight through, and the Object result is the Response or the
     * coroutine suspension marker.
     */
    public final Object getTtsCredentials(Continuation<? super Response<TtsCredentialsResponse>> continuation) {
        return this.ttsService.getTtsCredentials(continuation);
    }
}
