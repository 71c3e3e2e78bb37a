// Stand-in for the Bukkit API: a player's inventory slots, the first of them held.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {

    private final ItemStack[] items = new ItemStack[36];

    /** The slot of the item in hand; the player here never changes it. */
    public int getHeldItemSlot() { return 0; }

    /** The held stack; an empty hand is a stack of AIR. */
    public ItemStack getItemInHand() {
        ItemStack item = items[getHeldItemSlot()];
        return item == null ? new ItemStack(Material.AIR) : item;
    }

    public void setItem(int index, ItemStack item) { items[index] = item; }
}
