// Stand-in for the Bukkit API: an item's name, lore, flags and enchantments.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta implements Cloneable {

    private String displayName;
    private List<String> lore;
    private EnumSet<ItemFlag> itemFlags = EnumSet.noneOf(ItemFlag.class);
    private EnumMap<Enchantment, Integer> enchants = new EnumMap<Enchantment, Integer>(Enchantment.class);

    /** The custom name, or null for the item's default name. */
    public String getDisplayName() { return displayName; }

    /** null clears the custom name. */
    public void setDisplayName(String name) { displayName = name; }

    public boolean hasLore() { return lore != null && !lore.isEmpty(); }

    /** A copy of the lore lines, or null when none were set. */
    public List<String> getLore() { return lore == null ? null : new ArrayList<String>(lore); }

    public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<String>(lore); }

    public boolean hasItemFlag(ItemFlag flag) { return itemFlags.contains(flag); }

    public Set<ItemFlag> getItemFlags() { return EnumSet.copyOf(itemFlags); }

    public void addItemFlags(ItemFlag... flags) { itemFlags.addAll(Arrays.asList(flags)); }

    public void removeItemFlags(ItemFlag... flags) { itemFlags.removeAll(Arrays.asList(flags)); }

    public boolean hasEnchants() { return !enchants.isEmpty(); }

    public Map<Enchantment, Integer> getEnchants() { return new EnumMap<Enchantment, Integer>(enchants); }

    /**
     * Sets the enchantment at that level. Enchantments here have no level limit, so
     * ignoreLevelRestriction changes nothing.
     */
    public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        enchants.put(enchantment, level);
    }

    @Override
    public ItemMeta clone() {
        try {
            ItemMeta copy = (ItemMeta) super.clone();
            copy.setLore(lore);
            copy.itemFlags = EnumSet.copyOf(itemFlags);
            copy.enchants = new EnumMap<Enchantment, Integer>(enchants);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
