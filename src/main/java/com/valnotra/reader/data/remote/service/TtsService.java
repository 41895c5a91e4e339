/*
 * Retrofit endpoint that fetches Tts credentials with a bodyless POST as a suspend call, returning
 * the wrapped HTTP Response.
 */
package com.valnotra.reader.data.remote.service;

import com.valnotra.reader.domain.model.response.TtsCredentialsResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.POST;

public interface TtsService {

    // Fetch Tts Credentials
    @POST(value = "/api/user/tts")
    Object getTtsCredentials(Continuation<? super Response<TtsCredentialsResponse>> continuation);
}
