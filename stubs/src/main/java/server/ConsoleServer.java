// Stand-in for a Bukkit server, which cannot be had here: it loads the plug-in jars in plugins/ from
// their plugin.yml, and lets one player and the console type commands on standard input.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer implements Server {

    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
    /** The one player online: not op, no permissions, an empty hand. */
    public final Player player = new Player("Steve");
    private final CommandSender console = message -> System.out.println(message);

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        ConsoleServer server = new ConsoleServer();
        File pluginsFolder = new File("plugins");
        File[] jars = pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            URL[] urls = { jar.toURI().toURL() };
            server.load(new URLClassLoader(urls, ConsoleServer.class.getClassLoader()), pluginsFolder);
        }
        System.out.println(server.player.getName() + " is online.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.equals("stop")) {
            server.handle(line);
        }
        for (JavaPlugin plugin : server.plugins) {
            plugin.onDisable();
        }
    }

    /**
     * Loads the plug-in whose plugin.yml and classes the loader holds, with its data folder in
     * pluginsFolder, registers its commands and enables it.
     */
    public JavaPlugin load(ClassLoader loader, File pluginsFolder) throws Exception {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        String name = (String) description.get("name");
        JavaPlugin.nextDataFolder = new File(pluginsFolder, name);
        // Bukkit's JavaPlugin refuses to be created outside its own plug-in class loader; here any
        // loader works and the data folder arrives through JavaPlugin.nextDataFolder, set on the
        // line above.
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).newInstance();
        @SuppressWarnings("unchecked")
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        if (declared != null) {
            for (Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
                // Only usage is read: Bukkit also takes aliases, description and permission from
                // plugin.yml and checks that permission before the executor runs, which never
                // happens here.
                Object usage = command.getValue() == null ? null : command.getValue().get("usage");
                commands.put(command.getKey(), new PluginCommand(usage == null ? "" : usage.toString()));
            }
        }
        // Called on every load; Bukkit's own setServer accepts a server once and throws on a
        // second call, while this one replaces it.
        Bukkit.setServer(this);
        plugin.onEnable();
        plugins.add(plugin);
        System.out.println("Enabled " + name + " " + description.get("version"));
        return plugin;
    }

    @Override
    public PluginCommand getPluginCommand(String name) { return commands.get(name); }

    /**
     * Runs one line of input, then shows the messages the player received and the held item, and
     * returns those messages.
     */
    public List<String> handle(String line) {
        String[] words = line.split(" ");
        try {
            if (line.startsWith("/")) {
                dispatch(player, line.substring(1));
            } else if (words[0].equals("give")) {
                ItemStack item = new ItemStack(Material.valueOf(words[1]), words.length > 3 ? Integer.parseInt(words[3]) : 1);
                item.setDurability(words.length > 2 ? Short.parseShort(words[2]) : 0);
                player.getInventory().setItem(player.getInventory().getHeldItemSlot(), item);
            } else if (line.equals("op") || line.equals("deop")) {
                player.setOp(line.equals("op"));
            } else if (words[0].equals("perm")) {
                player.addPermission(words[1]);
            } else {
                dispatch(console, line);
            }
        } catch (RuntimeException e) {
            System.out.println("Error: " + e);
        }
        List<String> received = new ArrayList<String>(player.getMessages());
        player.getMessages().clear();
        for (String message : received) {
            System.out.println(message);
        }
        System.out.println(describe(player.getItemInHand()));
        return received;
    }

    private void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    private static String describe(ItemStack item) {
        String text = "[hand] " + item.getType() + ", amount " + item.getAmount() + ", damage " + item.getDurability();
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            text += ", name " + meta.getDisplayName() + ", lore " + meta.getLore() + ", flags " + meta.getItemFlags()
                    + ", enchantments " + meta.getEnchants();
        }
        if (meta instanceof BookMeta) {
            text += ", title " + ((BookMeta) meta).getTitle() + ", author " + ((BookMeta) meta).getAuthor();
        }
        return text;
    }
}
