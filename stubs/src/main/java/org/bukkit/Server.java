// Stand-in for the Bukkit API: the server as a plug-in sees it.
package org.bukkit;

import org.bukkit.command.PluginCommand;

public interface Server {

    /** The command that a plug-in's plugin.yml declares under this name, or null. */
    PluginCommand getPluginCommand(String name);
}
