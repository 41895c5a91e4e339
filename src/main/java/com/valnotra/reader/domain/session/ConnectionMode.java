/*
 * Lists the session's two connection modes, online and offline.
 */
package com.valnotra.reader.domain.session;

public enum ConnectionMode {
    ONLINE,
    OFFLINE
}
