/*
 * Runnable that stores a server list, a server state, a locale and a server string when built, and
 * walks the list as ServerInfo entries when run.
 */
package com.valnotra.android.reader.server;

import java.util.List;

import o.ServerInfo;
import o.ServerState;

public final class ServerRunnable implements Runnable {
    private String locale;
    private String server;
    private ServerState serverState;
    private List servers;

    @Override // java.lang.Runnable
    public final void run() {
        // The cast is unchecked, so an element that is not a ServerInfo throws ClassCastException
        // while iterating, and a null list throws NullPointerException.
        for (ServerInfo serverInfo : (List<ServerInfo>) servers) {
        }
    }

    /**
     * Stores each argument as given, with no copy or null check.
     */
    public ServerRunnable(List servers, ServerState serverState, String locale, String server) {
        this.servers = servers;
        this.serverState = serverState;
        this.locale = locale;
        this.server = server;
    }
}
