// Stand-in for the Bukkit API: an online player, who keeps the messages sent to them.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Set<String> permissions = new HashSet<String>();
    private final List<String> messages = new ArrayList<String>();
    private boolean op;

    public Player(String name) { this.name = name; }

    public String getName() { return name; }

    @Override
    public void sendMessage(String message) { messages.add(message); }

    /** The messages received so far, oldest first; the server empties it once it has shown them. */
    public List<String> getMessages() { return messages; }

    /** True only for a node granted with addPermission. */
    public boolean hasPermission(String node) { return permissions.contains(node); }

    public void addPermission(String node) { permissions.add(node); }

    public boolean isOp() { return op; }

    public void setOp(boolean op) { this.op = op; }

    public ItemStack getItemInHand() { return inventory.getItemInHand(); }

    public PlayerInventory getInventory() { return inventory; }
}
