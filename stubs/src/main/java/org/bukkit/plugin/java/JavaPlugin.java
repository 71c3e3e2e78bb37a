// Stand-in for the Bukkit API: the base class of a plug-in's main class, with its data folder and its
// config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    /** Set by the server to plugins/&lt;name&gt; just before it creates a plug-in's main class. */
    public static File nextDataFolder;

    private final File dataFolder = nextDataFolder;
    /** Loads the plug-in's classes, and so finds the resources in its own jar. */
    private final ClassLoader loader = getClass().getClassLoader();
    private FileConfiguration config;

    /** The configuration, loaded on first use. */
    @Override
    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /** Reads config.yml from the data folder, with the jar's config.yml as defaults. */
    @Override
    public void reloadConfig() {
        File file = new File(dataFolder, "config.yml");
        try {
            config = new FileConfiguration(file.exists() ? new FileInputStream(file) : null,
                    loader.getResourceAsStream("config.yml"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Writes the jar's config.yml into the data folder, unless one is there. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists()) {
            return;
        }
        dataFolder.mkdirs();
        try (InputStream in = loader.getResourceAsStream("config.yml")) {
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void onEnable() { }

    public void onDisable() { }
}
