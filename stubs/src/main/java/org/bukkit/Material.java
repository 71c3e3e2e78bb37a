// Stand-in for the Bukkit API: the item types ReItem names and a few a player can hold, with their
// Minecraft 1.8 ids and max durability.
package org.bukkit;

public enum Material {
    AIR(0, 0),
    STONE(1, 0),
    IRON_PICKAXE(257, 250),
    DIAMOND_SWORD(276, 1561),
    BOOK_AND_QUILL(386, 0),
    WRITTEN_BOOK(387, 0),
    NETHER_STAR(399, 0),
    ENCHANTED_BOOK(403, 0);

    private final int id;
    private final short maxDurability;

    Material(int id, int maxDurability) {
        this.id = id;
        this.maxDurability = (short) maxDurability;
    }

    public int getId() { return id; }

    /** The damage this type can take; 0 for a type without durability. */
    public short getMaxDurability() { return maxDurability; }
}
