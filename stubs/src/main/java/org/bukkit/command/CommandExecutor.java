// Stand-in for the Bukkit API: runs a plug-in command.
package org.bukkit.command;

public interface CommandExecutor {

    /** Returns false when the command was used wrongly, so that its usage is sent. */
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
