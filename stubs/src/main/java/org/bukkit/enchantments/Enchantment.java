// Stand-in for the Bukkit API: the enchantments ReItem uses.
package org.bukkit.enchantments;

public enum Enchantment {
    DURABILITY
}
