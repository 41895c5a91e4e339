/*
 * Holds a login type, password or web, together with optional string data that may be null. The
 * type is checked as non-null and the data is not.
 */
package com.valnotra.reader.domain.model.auth;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LoginType {
    private final Type type;
    private final String data;

    public enum Type {
        @SerializedName("password")
        PASSWORD,
        @SerializedName("web")
        WEB
    }

    public final Type getType() {
        return this.type;
    }

    public final String getData() {
        return this.data;
    }

    public LoginType(Type type, String str) {
        Intrinsics.checkNotNullParameter(type, "");
        this.type = type;
        this.data = str;
    }

    public LoginType(Type type, String str, int i, DefaultConstructorMarker defaultArgsMarker) {
        // Default-argument constructor: when bit 2 of the mask is set, data is replaced with null,
        // so mask 2 gives LoginType(type, null) whatever str holds.
        this(type, (i & 2) != 0 ? null : str);
    }
}
