package com.valnotra.reader.data.remote.datasource;

import com.valnotra.reader.data.remote.service.TtsService;
import com.valnotra.reader.domain.model.response.TtsCredentialsResponse;

import o.accessgetBookshelfViewModel;
import o.emitBookIfLocaldefault;
import o.measuredSize;

public final class TtsDatasource {
    private final TtsService ttsService;

    public TtsDatasource(TtsService ttsService) {
        accessgetBookshelfViewModel.onTransact(ttsService, "");
        this.ttsService = ttsService;
    }

    /**
     * The continuation is handed straight to TtsService and the Object result is returned
     * unchanged, with no step of its own.
     */
    public final Object getTtsCredentials(measuredSize<? super emitBookIfLocaldefault<TtsCredentialsResponse>> continuation) {
        return this.ttsService.getTtsCredentials(continuation);
    }
}
