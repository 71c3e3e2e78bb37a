/*
 * Bukkit plugin entry point that, on enable, stores its instance for static lookup, saves the
 * default config, and hands the "reitem" command to Commands.
 */
package me.mirodor.reitem;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private static Plugin main;

    /**
     * Yields null until onEnable has run.
     */
    public static Plugin getMain() { return main; }

    FileConfiguration config = getConfig();

    @Override
    public void onEnable() {
        main = this;
        config.options().copyDefaults(true);
        saveDefaultConfig();
        Bukkit.getServer().getPluginCommand("reitem").setExecutor(new Commands());
    }
    @Override
    public void onDisable() { }
}
