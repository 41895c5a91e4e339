/*
 * Adds one set of API headers to outgoing requests: User-Agent, device id, auth token, an Accept
 * value that names the API version, and a capabilities flag. There are two overloads, one for
 * OkHttp request builders and one for DownloadManager requests, and both read their values from
 * SessionProvider. The OkHttp overload replaces any User-Agent already set and turns a null device
 * id or token into an empty value. The DownloadManager overload passes those two values on exactly
 * as the provider returns them.
 */
package com.valnotra.reader.data.remote;

import android.app.DownloadManager;

import com.valnotra.reader.domain.session.SessionProvider;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;

public final class HeadersUtilKt {
    public static final String ACCEPT_KEY = "Accept";
    public static final String ACCEPT_VALUE = "application/json; api_version=10";
    /**
     * The same 10 also appears inside ACCEPT_VALUE as a separate literal; a version change has to
     * update both.
     */
    public static final String API_VERSION_VALUE = "10";
    public static final String CAPABILITIES_KEY = "X-Capabilities";
    public static final String CAPABILITIES_VALUE = "direct-upload";
    public static final String TOKEN_X_DEVICE_KEY = "X-Token";
    public static final String USER_AGENT_KEY = "User-Agent";
    public static final String USER_X_DEVICE_KEY = "X-Device";

    public static final Request.Builder addHeaders(Request.Builder builder, SessionProvider sessionProvider) {
        Intrinsics.checkNotNullParameter(builder, "");
        Intrinsics.checkNotNullParameter(sessionProvider, "");
        // removeHeader runs first because addHeader appends, so an existing User-Agent would
        // otherwise be sent twice.
        Request.Builder addHeader = builder.removeHeader(USER_AGENT_KEY).addHeader(USER_AGENT_KEY, UserAgentFormatter.format(sessionProvider.getUserAgentInfo()));
        String deviceId = sessionProvider.getDeviceId();
        if (deviceId == null) {
            // OkHttp's addHeader does not accept a null value, so a missing device id or token is
            // sent as an empty header.
            deviceId = "";
        }
        Request.Builder addHeader2 = addHeader.addHeader(USER_X_DEVICE_KEY, deviceId);
        String authToken = sessionProvider.getAuthToken();
        if (authToken == null) {
            authToken = "";
        }
        // These are appended, so an Accept or X-Capabilities header already on the builder is kept
        // beside the new one.
        Request.Builder addHeader3 = addHeader2.addHeader(TOKEN_X_DEVICE_KEY, authToken).addHeader(ACCEPT_KEY, ACCEPT_VALUE).addHeader(CAPABILITIES_KEY, CAPABILITIES_VALUE);
        return addHeader3;
    }

    public static final DownloadManager.Request addHeaders(DownloadManager.Request request, SessionProvider sessionProvider) {
        Intrinsics.checkNotNullParameter(request, "");
        Intrinsics.checkNotNullParameter(sessionProvider, "");
        // Unlike the OkHttp overload, device id and token are not replaced when null.
        DownloadManager.Request addRequestHeader = request.addRequestHeader(USER_AGENT_KEY, UserAgentFormatter.format(sessionProvider.getUserAgentInfo())).addRequestHeader(USER_X_DEVICE_KEY, sessionProvider.getDeviceId()).addRequestHeader(TOKEN_X_DEVICE_KEY, sessionProvider.getAuthToken()).addRequestHeader(ACCEPT_KEY, ACCEPT_VALUE).addRequestHeader(CAPABILITIES_KEY, CAPABILITIES_VALUE);
        Intrinsics.checkNotNullExpressionValue(addRequestHeader, "");
        return addRequestHeader;
    }
}
