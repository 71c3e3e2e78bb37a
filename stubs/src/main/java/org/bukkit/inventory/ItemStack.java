// Stand-in for the Bukkit API: a stack of items, with its damage and meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;
    private final int amount;
    private short durability;
    private ItemMeta meta;

    /** A stack of one item of that type. */
    public ItemStack(Material type) { this(type, 1); }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() { return type; }

    public int getAmount() { return amount; }

    /** The damage the item has taken; 0 is undamaged. */
    public short getDurability() { return durability; }

    public void setDurability(short durability) { this.durability = durability; }

    /** A copy of the meta: null for AIR, a BookMeta for a written book or a book and quill. */
    public ItemMeta getItemMeta() {
        if (type == Material.AIR) {
            return null;
        }
        if (meta != null) {
            return meta.clone();
        }
        return type == Material.WRITTEN_BOOK || type == Material.BOOK_AND_QUILL ? new BookMeta() : new ItemMeta();
    }

    /** Stores a copy, so later changes to the given meta do not reach the stack. */
    public void setItemMeta(ItemMeta meta) { this.meta = meta == null ? null : meta.clone(); }
}
