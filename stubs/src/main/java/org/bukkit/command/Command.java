// Stand-in for the Bukkit API: a command, as an executor is handed it.
package org.bukkit.command;

public abstract class Command { }
