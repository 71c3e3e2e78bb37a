// Stand-in for the Bukkit API: holds the server that loaded the plug-ins.
package org.bukkit;

public final class Bukkit {

    private static Server server;

    private Bukkit() { }

    public static Server getServer() { return server; }

    public static void setServer(Server server) { Bukkit.server = server; }
}
