package com.valnotra.reader.domain.model.auth;

import com.google.gson.annotations.SerializedName;

import o.Checks;
import o.DefaultArgsMarker;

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

    /**
     * type must be non-null, but data may be null.
     */
    public LoginType(Type type, String str) {
        Checks.checkParameter(type, "");
        this.type = type;
        this.data = str;
    }

    /**
     * This is a defaults constructor. If bit 2 of the mask is set, the passed str is ignored and
     * data becomes null.
     */
    public LoginType(Type type, String str, int i, DefaultArgsMarker defaultArgsMarker) {
        this(type, (i & 2) != 0 ? null : str);
    }
}
