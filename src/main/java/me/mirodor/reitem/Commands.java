/*
 * Handles the /reitem command for players, editing the item held in the main hand. onCommand first
 * turns away non-players and answers help and reload, which need no item. It then requires a
 * non-air held item and dispatches on args[0] to one subcommand block. Each block checks a
 * permission, validates the argument count and kind (using isInt), and changes the item's
 * ItemMeta, BookMeta or durability. It then writes the stack back into the held slot and replies
 * with a message looked up by key in the config returned by Main.getMain().getConfig(). A wrong
 * argument count prints a help or flag list instead of changing anything.
 */
package me.mirodor.reitem;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Holds no fields, so every call to onCommand works only from its arguments, the sender's
 * inventory and the plugin config reached through Main.getMain(); nothing carries over between
 * commands.
 */
public class Commands implements Listener, CommandExecutor {

	/**
	 * Tells whether s is a whole number Integer.parseInt accepts. "12", "-3" and "+5" give true;
	 * "1.5", "abc", " 7" and "2147483648" (out of int range) give false. Callers use it both to
	 * demand a number (line numbers, durability) and to refuse one (flag names, clear targets,
	 * author).
	 */
	public boolean isInt(String s) {
		try {
			// The parsed value is thrown away; only whether parsing throws matters, so callers
			// that need the number parse the string a second time.
			Integer.parseInt(s);
			return true;
		} catch (NumberFormatException e) {
			// NumberFormatException covers every rejected form here, including overflow and a null
			// string, so no other exception reaches the caller from this method.
			return false;
		}
	}

	/**
	 * Returns false only after a permission denial or, for removelore, an out-of-range line; in
	 * Bukkit a false return also makes the server send the command's registered usage text. Every
	 * other path, including errors answered with a config message, returns true.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Console and command blocks are not served: the note goes to standard output, not back to
		// the sender, and true is returned so no usage text is added.
		if (!(sender instanceof Player)) {
			System.out.println("Console support has not yet been implemented!");
			return true;
		}

		// The cast cannot fail after the instanceof test above; from here on every reply goes to
		// this player.
		Player player = (Player) sender;
		// label is the name the player typed; any label other than "reitem" skips every branch and
		// reaches the final return with no reply.
		if (label.equalsIgnoreCase("reitem")) {
			// The length test runs first so that args[0] is never read from an empty array; a bare
			// /reitem and /reitem help both print the list.
			if (args.length == 0 || args[0].equalsIgnoreCase("help")) {
				// Each permission gate in this method lets the player through with the specific
				// node, operator status, or the reitem.* node; any one of the three is enough.
				if (!player.hasPermission("reitem.help") && !player.isOp() && !player.hasPermission("reitem.*")) {
					// The denial text comes from the config key No-Permission, with &-prefixed
					// codes turned into chat colours before sending.
					player.sendMessage(
							ChatColor.translateAlternateColorCodes('&', Main.getMain().getConfig().getString("No-Permission")));
					return false;
				}
				// The help list is fixed text, one message per subcommand; the same fifteen-line
				// list is repeated in each branch below that rejects an argument count.
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',
						"&6ReItem Help List"));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',
						"&b/reitem check&r &8-&7 Shows you the durability of the item."));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',
						"&b/reitem setdurability &3<&7&odurability&3>&8 -&7 Set the durability of the item."));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',
						"&b/reitem rename &3<&7&oname&3>&8 -&7 Rename the item."));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',
						"&b/reitem addlore &3<&7&olore&3>&8 -&7 Add a lore to the item."));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',
						"&b/reitem setlore &3<&7&olore&3>&8 -&7Clear and Set the lore of the item."));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',
						"&b/reitem removelore &3<&7&oline&3>&8 -&7 Remove a lore from the item."));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',
						"&b/reitem addline &3<&7&oline&3>&r &3<&7&olore&3>&8 -&7 Add a lore to a line on the item."));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',
						"&b/reitem setline &3<&7&oline&3>&r &3<&7&olore&3>&8 -&7 Set the lore of a line on the item."));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',
						"&b/reitem clear &3<&7&oname&8/&7lore&8/&7flag&3>&8 -&7 Clears the name &8/&7 lore &8/&7 itemflags from the item."));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',
						"&b/reitem toggleflag &3<&7&oitemflag&3>&8 -&7 Hides selected ItemFlags from the item."));
                player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        "&b/reitem glow &8 -&7 Add glow effect to the item."));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',
						"&b/reitem settitle &3<&7&otitle&3>&8 -&7 Set a new title on the book."));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',
						"&b/reitem setauthor &3<&7&otext&3>&8 -&7 Set a new author to the book."));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',
						"&b/reitem unsign &8 -&7 Unsigns the signed book."));
                // Help returns before the held-item check, so it works with an empty hand.
                return true;
			}
			// Reload needs no item in hand. args[0] exists here because an empty args array already
			// returned in the help branch.
			if (args[0].equalsIgnoreCase("reload")) {
				// Reload has its own node, reitem.reload, checked the same three ways as every
				// other gate.
				if (!player.hasPermission("reitem.reload") && !player.isOp()
						&& !player.hasPermission("reitem.*")) {
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							Main.getMain().getConfig().getString("No-Permission")));
					return false;
				}
				// Only a bare "reload" reloads; "reload" followed by anything prints the help list
				// and leaves the config untouched.
				if (args.length == 1) {
					// The reply is sent before reloadConfig runs, so the Reload-Message text is
					// taken from the config as it stood before the reload.
					player.sendMessage(
							ChatColor.translateAlternateColorCodes('&', Main.getMain().getConfig().getString("Reload-Message")));
					// Later calls to getConfig() see the reloaded values, so message keys edited
					// on disk take effect for the next command.
					Main.getMain().reloadConfig();
					return true;
                } else {
					// Extra words after reload land here; the help list is printed and true
					// returned, so no usage text follows.
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							"&6ReItem Help List"));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							"&b/reitem check&r &8-&7 Shows you the durability of the item."));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							"&b/reitem setdurability &3<&7&odurability&3>&8 -&7 Set the durability of the item."));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							"&b/reitem rename &3<&7&oname&3>&8 -&7 Rename the item."));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							"&b/reitem addlore &3<&7&olore&3>&8 -&7 Add a lore to the item."));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							"&b/reitem setlore &3<&7&olore&3>&8 -&7Clear and Set the lore of the item."));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							"&b/reitem removelore &3<&7&oline&3>&8 -&7 Remove a lore from the item."));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							"&b/reitem addline &3<&7&oline&3>&r &3<&7&olore&3>&8 -&7 Add a lore to a line on the item."));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							"&b/reitem setline &3<&7&oline&3>&r &3<&7&olore&3>&8 -&7 Set the lore of a line on the item."));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							"&b/reitem clear &3<&7&oname&8/&7lore&8/&7flag&3>&8 -&7 Clears the name &8/&7 lore &8/&7 itemflags from the item."));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							"&b/reitem toggleflag &3<&7&oitemflag&3>&8 -&7 Hides selected ItemFlags from the item."));
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                            "&b/reitem glow &8 -&7 Add glow effect to the item."));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							"&b/reitem settitle &3<&7&otitle&3>&8 -&7 Set a new title on the book."));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							"&b/reitem setauthor &3<&7&otext&3>&8 -&7 Set a new author to the book."));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							"&b/reitem unsign &8 -&7 Unsigns the signed book."));
                    return true;
                }
			}
			// An empty main hand reports its type as AIR, so this branch catches "no item held"
			// for every subcommand that reaches it.
			if (player.getItemInHand().getType().equals(null) || player.getItemInHand().getType().equals(Material.AIR)) {
				if (args.length >= 1) {
					// The three book subcommands get a book-specific reply; everything else,
					// including unknown words, gets No-Item-In-Hand.
					if (args[0].equalsIgnoreCase("setauthor") ||
						args[0].equalsIgnoreCase("settitle") ||
						args[0].equalsIgnoreCase("unsign")) {
						// With an empty hand the held type is AIR, so of these two replies it is
						// No-Book-In-Hand that the player sees.
						if (player.getInventory().getItemInHand().getType() == Material.WRITTEN_BOOK) {
							player.sendMessage(ChatColor.translateAlternateColorCodes('&',
									Main.getMain().getConfig().getString("No-Item-In-Hand")));
							return true;
						} else {
							player.sendMessage(ChatColor.translateAlternateColorCodes('&',
									Main.getMain().getConfig().getString("No-Book-In-Hand")));
							return true;
						}
					} else {
						// Unrecognised subcommands also end here when the hand is empty, so a typo
						// with an empty hand still gets the no-item message.
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getMain().getConfig().getString("No-Item-In-Hand")));
						return true;
					}
				} else {
					// This help list is printed only when args is empty, which the help branch
					// above has already returned for.
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							"&6ReItem Help List"));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							"&b/reitem check&r &8-&7 Shows you the durability of the item."));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							"&b/reitem setdurability &3<&7&odurability&3>&8 -&7 Set the durability of the item."));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							"&b/reitem rename &3<&7&oname&3>&8 -&7 Rename the item."));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							"&b/reitem addlore &3<&7&olore&3>&8 -&7 Add a lore to the item."));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							"&b/reitem setlore &3<&7&olore&3>&8 -&7Clear and Set the lore of the item."));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							"&b/reitem removelore &3<&7&oline&3>&8 -&7 Remove a lore from the item."));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							"&b/reitem addline &3<&7&oline&3>&r &3<&7&olore&3>&8 -&7 Add a lore to a line on the item."));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							"&b/reitem setline &3<&7&oline&3>&r &3<&7&olore&3>&8 -&7 Set the lore of a line on the item."));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							"&b/reitem clear &3<&7&oname&8/&7lore&8/&7flag&3>&8 -&7 Clears the name &8/&7 lore &8/&7 itemflags from the item."));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							"&b/reitem toggleflag &3<&7&oitemflag&3>&8 -&7 Hides selected ItemFlags from the item."));
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                            "&b/reitem glow &8 -&7 Add glow effect to the item."));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							"&b/reitem settitle &3<&7&otitle&3>&8 -&7 Set a new title on the book."));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							"&b/reitem setauthor &3<&7&otext&3>&8 -&7 Set a new author to the book."));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							"&b/reitem unsign &8 -&7 Unsigns the signed book."));
                    return true;
				}
			} else {
				// From here a non-air item is held; item refers to that held stack and every
				// branch writes it, or a replacement, back into getHeldItemSlot().
				ItemStack item = player.getInventory().getItemInHand();
				// itemMeta is the object the branches edit; its changes reach the item only
				// through item.setItemMeta, which each editing branch calls before writing the
				// stack back.
				ItemMeta itemMeta = item.getItemMeta();

				// An item without lore starts from a new empty list, so later code can add to lore
				// without a null check.
				List<String> lore = itemMeta.hasLore() ? itemMeta.getLore() : new ArrayList<String>();

				// The meta is stored on the item before its lore is set, so the setLore on the
				// next line reaches the item only when a later branch calls setItemMeta again.
				item.setItemMeta(itemMeta);

				itemMeta.setLore(lore);

				// check reports durability without changing the item; it needs exactly one
				// argument.
				if (args[0].equalsIgnoreCase("check")) {
					if (!player.hasPermission("reitem.check") && !player.isOp()
							&& !player.hasPermission("reitem.*")) {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getMain().getConfig().getString("No-Permission")));
						return false;
					}
					if (args.length == 1) {
						// A max durability of 0 means the type has no durability to report
						// (blocks, food and the like), so the No-Durability message is sent
						// instead.
						if (item.getType().getMaxDurability() == 0) {
							player.sendMessage(ChatColor.translateAlternateColorCodes('&',
									Main.getMain().getConfig().getString("No-Durability")));
							return true;
						}
						// getDurability is the damage taken, counted up from 0. Example: max 250
						// and damage 10 give usesLeft 240 and currentDurability 10.
						int usesLeft = item.getType().getMaxDurability() - item.getDurability();
						int currentDurability = item.getDurability();
						int maxDurability = item.getType().getMaxDurability();
						String message = "";
						// Each line of the Durability-Check list is joined with a trailing newline
						// into one chat message; an empty or missing list leaves message as the
						// empty string.
						for (String check : Main.getMain().getConfig().getStringList("Durability-Check")) {
							message = message + check + "\n";
						}

						// Placeholders are replaced throughout the joined text. With max 250 and
						// damage 10: %durability% becomes 10, %durabilityleft% 241 (usesLeft plus
						// one), %maxdurability% 250, %item% the Material name and %itemid% its
						// numeric id.
						message = message.replace("%durability%", String.valueOf(currentDurability))
								.replace("%durabilityleft%", String.valueOf(usesLeft + 1))
								.replace("%item%", (item.getType()).toString())
								.replace("%maxdurability%", String.valueOf(maxDurability))
								.replace("%itemid%", String.valueOf((item.getType()).getId()));
						// Colour codes are translated after the placeholders, so codes written in
						// the config lines still apply around the substituted values.
						message = ChatColor.translateAlternateColorCodes('&', message);
						// The report is sent as one message; the newlines split it into several
						// chat lines. No return follows, so control leaves this block and later
						// blocks are tested against args[0].
						player.sendMessage(message);
                    } else {
						// check with any extra argument prints the help list instead of a report.
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&6ReItem Help List"));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem check&r &8-&7 Shows you the durability of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setdurability &3<&7&odurability&3>&8 -&7 Set the durability of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem rename &3<&7&oname&3>&8 -&7 Rename the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem addlore &3<&7&olore&3>&8 -&7 Add a lore to the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setlore &3<&7&olore&3>&8 -&7Clear and Set the lore of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem removelore &3<&7&oline&3>&8 -&7 Remove a lore from the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem addline &3<&7&oline&3>&r &3<&7&olore&3>&8 -&7 Add a lore to a line on the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setline &3<&7&oline&3>&r &3<&7&olore&3>&8 -&7 Set the lore of a line on the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem clear &3<&7&oname&8/&7lore&8/&7flag&3>&8 -&7 Clears the name &8/&7 lore &8/&7 itemflags from the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem toggleflag &3<&7&oitemflag&3>&8 -&7 Hides selected ItemFlags from the item."));
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                "&b/reitem glow &8 -&7 Add glow effect to the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem settitle &3<&7&otitle&3>&8 -&7 Set a new title on the book."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setauthor &3<&7&otext&3>&8 -&7 Set a new author to the book."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem unsign &8 -&7 Unsigns the signed book."));
                        return true;
					}
				}
				// rename and setname are the same subcommand, sharing the reitem.rename node.
				if (args[0].equalsIgnoreCase("rename") || args[0].equalsIgnoreCase("setname")) {
					if (!player.hasPermission("reitem.rename") && !player.isOp()
							&& !player.hasPermission("reitem.*")) {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getMain().getConfig().getString("No-Permission")));
						return false;
					}
					// At least one word of name is required; the words after the subcommand are
					// joined into one name.
					if (args.length >= 2) {
						// Words from index 1 on are joined with single spaces. Example: "/reitem
						// rename &aMy Sword" gives args [rename, &aMy, Sword] and a name of "My
						// Sword" with the &a code turned into a colour.
						String itemName = "";
						for (int i = 0; i < args.length; i++) {
							if (i == 1) {
								itemName += ChatColor.translateAlternateColorCodes('&', args[i]);
                            } else if (i >= 2) {
								// Translating a lone space changes nothing; only the space itself
								// is added between words.
								itemName += ChatColor.translateAlternateColorCodes('&', " ");
								itemName += ChatColor.translateAlternateColorCodes('&', args[i]);
							}
						}

                        // The new name replaces any earlier display name in full.
                        itemMeta.setDisplayName(itemName);
                        item.setItemMeta(itemMeta);
						// Writing the stack back into the held slot makes the inventory show the
						// changed meta; the same pattern ends every editing branch.
						player.getInventory().setItem(player.getInventory().getHeldItemSlot(), item);
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getMain().getConfig().getString("Item-Renamed")));
						return true;
					} else {
						// rename with no name words prints the help list and leaves the item
						// unchanged.
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&6ReItem Help List"));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem check&r &8-&7 Shows you the durability of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setdurability &3<&7&odurability&3>&8 -&7 Set the durability of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem rename &3<&7&oname&3>&8 -&7 Rename the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem addlore &3<&7&olore&3>&8 -&7 Add a lore to the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setlore &3<&7&olore&3>&8 -&7Clear and Set the lore of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem removelore &3<&7&oline&3>&8 -&7 Remove a lore from the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem addline &3<&7&oline&3>&r &3<&7&olore&3>&8 -&7 Add a lore to a line on the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setline &3<&7&oline&3>&r &3<&7&olore&3>&8 -&7 Set the lore of a line on the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem clear &3<&7&oname&8/&7lore&8/&7flag&3>&8 -&7 Clears the name &8/&7 lore &8/&7 itemflags from the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem toggleflag &3<&7&oitemflag&3>&8 -&7 Hides selected ItemFlags from the item."));
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                "&b/reitem glow &8 -&7 Add glow effect to the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem settitle &3<&7&otitle&3>&8 -&7 Set a new title on the book."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setauthor &3<&7&otext&3>&8 -&7 Set a new author to the book."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem unsign &8 -&7 Unsigns the signed book."));
                        return true;
					}
				}
				// addlore appends one new line at the bottom of the lore, under reitem.lore.add.
				if (args[0].equalsIgnoreCase("addlore")) {
					if (!player.hasPermission("reitem.lore.add") && !player.isOp()
							&& !player.hasPermission("reitem.*")) {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getMain().getConfig().getString("No-Permission")));
						return false;
					}
					// All words after the subcommand form one lore line, joined the same way as a
					// rename.
					if (args.length >= 2) {
						List<String> lores = itemMeta.hasLore() ? itemMeta.getLore() : new ArrayList<String>();
						String itemLores = "";
						for (int i = 0; i < args.length; i++) {
							if (i == 1) {
								itemLores += ChatColor.translateAlternateColorCodes('&', args[i]);
                            } else if (i >= 2) {
								itemLores += ChatColor.translateAlternateColorCodes('&', " ");
								itemLores += ChatColor.translateAlternateColorCodes('&', args[i]);
							}
						}

						// One call adds one line; repeating the command adds the same text again
						// as another line.
						lores.add(itemLores);
                        itemMeta.setLore(lores);
                        item.setItemMeta(itemMeta);
						player.getInventory().setItem(player.getInventory().getHeldItemSlot(), item);
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getMain().getConfig().getString("Lore-Added")));
						return true;
					} else {
						// addlore without text prints the help list.
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&6ReItem Help List"));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem check&r &8-&7 Shows you the durability of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setdurability &3<&7&odurability&3>&8 -&7 Set the durability of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem rename &3<&7&oname&3>&8 -&7 Rename the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem addlore &3<&7&olore&3>&8 -&7 Add a lore to the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setlore &3<&7&olore&3>&8 -&7Clear and Set the lore of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem removelore &3<&7&oline&3>&8 -&7 Remove a lore from the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem addline &3<&7&oline&3>&r &3<&7&olore&3>&8 -&7 Add a lore to a line on the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setline &3<&7&oline&3>&r &3<&7&olore&3>&8 -&7 Set the lore of a line on the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem clear &3<&7&oname&8/&7lore&8/&7flag&3>&8 -&7 Clears the name &8/&7 lore &8/&7 itemflags from the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem toggleflag &3<&7&oitemflag&3>&8 -&7 Hides selected ItemFlags from the item."));
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                "&b/reitem glow &8 -&7 Add glow effect to the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem settitle &3<&7&otitle&3>&8 -&7 Set a new title on the book."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setauthor &3<&7&otext&3>&8 -&7 Set a new author to the book."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem unsign &8 -&7 Unsigns the signed book."));
                        return true;
					}
				}
				// setlore replaces the whole lore with one line built from the arguments, under
				// reitem.lore.set.
				if (args[0].equalsIgnoreCase("setlore")) {
					if (!player.hasPermission("reitem.lore.set") && !player.isOp()
							&& !player.hasPermission("reitem.*")) {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getMain().getConfig().getString("No-Permission")));
						return false;
					}
					if (args.length >= 2) {
						// Starts from the current lore, which the loop below empties before the
						// new line is added.
						List<String> lores = itemMeta.hasLore() ? itemMeta.getLore() : new ArrayList<String>();
						String itemLores = "";

						for (int i = 0; i < args.length; i++) {
							if (i == 1) {
								// Removing every element equal to a current lore line empties the
								// list. Example: lore [A, B] and "setlore C D" end as ["C D"].
								lores.removeAll(itemMeta.getLore());
								itemLores += ChatColor.translateAlternateColorCodes('&', args[i]);
                            } else if (i >= 2) {
								// By the time this runs the list is already empty from the first
								// word's pass, so later passes remove nothing more.
								lores.removeAll(itemMeta.getLore());
								itemLores += ChatColor.translateAlternateColorCodes('&', " ");
								itemLores += ChatColor.translateAlternateColorCodes('&', args[i]);
							}
						}

						// The joined text becomes the only line, so setlore always leaves exactly
						// one lore line.
						lores.add(itemLores);
                        itemMeta.setLore(lores);
                        item.setItemMeta(itemMeta);
						player.getInventory().setItem(player.getInventory().getHeldItemSlot(), item);
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getMain().getConfig().getString("Lore-Set")));
						return true;
					} else {
						// setlore without text prints the help list.
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&6ReItem Help List"));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem check&r &8-&7 Shows you the durability of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setdurability &3<&7&odurability&3>&8 -&7 Set the durability of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem rename &3<&7&oname&3>&8 -&7 Rename the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem addlore &3<&7&olore&3>&8 -&7 Add a lore to the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setlore &3<&7&olore&3>&8 -&7Clear and Set the lore of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem removelore &3<&7&oline&3>&8 -&7 Remove a lore from the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem addline &3<&7&oline&3>&r &3<&7&olore&3>&8 -&7 Add a lore to a line on the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setline &3<&7&oline&3>&r &3<&7&olore&3>&8 -&7 Set the lore of a line on the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem clear &3<&7&oname&8/&7lore&8/&7flag&3>&8 -&7 Clears the name &8/&7 lore &8/&7 itemflags from the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem toggleflag &3<&7&oitemflag&3>&8 -&7 Hides selected ItemFlags from the item."));
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                "&b/reitem glow &8 -&7 Add glow effect to the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem settitle &3<&7&otitle&3>&8 -&7 Set a new title on the book."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setauthor &3<&7&otext&3>&8 -&7 Set a new author to the book."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem unsign &8 -&7 Unsigns the signed book."));
                        return true;
					}
				}
				// toggleflag adds a hide flag if absent or removes it if present, under
				// reitem.toggleflag.
				if (args[0].equalsIgnoreCase("toggleflag")) {
					if (!player.hasPermission("reitem.toggleflag") && !player.isOp()
							&& !player.hasPermission("reitem.*")) {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getMain().getConfig().getString("No-Permission")));
						return false;
					}
					// Exactly one flag name is accepted; any other count prints the list of
					// supported flags rather than the help list.
					if (args.length == 2) {
						// A number in the flag slot is refused with Invalid-Letter-Argument before
						// any name matching.
						if (!isInt(args[1])) {
							// The match is exact and case-sensitive against six ItemFlag names, so
							// "hide_enchants" gets Invalid-Flag. Because the name has matched,
							// ItemFlag.valueOf below cannot fail.
							if (args[1].equals(ItemFlag.HIDE_ATTRIBUTES.toString()) ||
									args[1].equals(ItemFlag.HIDE_DESTROYS.toString()) ||
									args[1].equals(ItemFlag.HIDE_ENCHANTS.toString()) ||
									args[1].equals(ItemFlag.HIDE_PLACED_ON.toString()) ||
									args[1].equals(ItemFlag.HIDE_POTION_EFFECTS.toString()) ||
									args[1].equals(ItemFlag.HIDE_UNBREAKABLE.toString())) {
								// The toggle is decided by the flag's current presence. Example:
								// HIDE_ENCHANTS absent, "toggleflag HIDE_ENCHANTS" adds it;
								// running the same command again removes it.
								if (!itemMeta.hasItemFlag(ItemFlag.valueOf(args[1]))) {
									itemMeta.addItemFlags(ItemFlag.valueOf(args[1]));
									player.sendMessage(ChatColor.translateAlternateColorCodes('&',
											Main.getMain().getConfig().getString("Add-Item-Flag")).replace("%itemflag%", args[1]));
									item.setItemMeta(itemMeta);
									player.getInventory().setItem(player.getInventory().getHeldItemSlot(), item);
									return true;
								} else {
									// Removal leaves every other flag on the item as it was.
									itemMeta.removeItemFlags(ItemFlag.valueOf(args[1]));
									player.sendMessage(ChatColor.translateAlternateColorCodes('&',
											Main.getMain().getConfig().getString("Remove-Item-Flag")).replace("%itemflag%", args[1]));
									item.setItemMeta(itemMeta);
									player.getInventory().setItem(player.getInventory().getHeldItemSlot(), item);
									return true;
								}
							} else {
								// A non-numeric word that is none of the six names gets
								// Invalid-Flag, and the item is untouched.
								player.sendMessage(ChatColor.translateAlternateColorCodes('&',
										Main.getMain().getConfig().getString("Invalid-Flag")));
								return true;
							}
						} else {
							player.sendMessage(ChatColor.translateAlternateColorCodes('&',
									Main.getMain().getConfig().getString("Invalid-Letter-Argument")));
							return true;
						}
                    } else {
						// The flag list is printed with only the six supported names, for
						// toggleflag with no flag or more than one word.
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&bHIDE_ATTRIBUTES&r &8- &7Show/Hide Attributes like Damage. &8(&7Equipment&8)"));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&bHIDE_DESTROYS&r &8- &7Show/Hide what the item can break/destroy. &8(&7Equipment&8)"));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&bHIDE_ENCHANTS&r &8- &7Show/Hide enchants on the item. &8(&7Equipment&8)"));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&bHIDE_PLACED_ON&r &8- &7Show/Hide where this item can be build/placed on. &8(&7Blocks&8)"));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&bHIDE_POTION_EFFECTS&r &8- &7Show/Hide potion effects on this item. &8(&7Potions&8)"));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&bHIDE_UNBREAKABLE&r &8- &7Show/Hide the unbreakable State. &8(&7Equipment&8)"));
                        return true;
					}
				}
				// removelore and removeline both delete one lore line by its 1-based number, under
				// reitem.lore.remove.
				if (args[0].equalsIgnoreCase("removelore") || args[0].equalsIgnoreCase("removeline")) {
					if (!player.hasPermission("reitem.lore.remove") && !player.isOp()
							&& !player.hasPermission("reitem.*")) {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getMain().getConfig().getString("No-Permission")));
						return false;
					}
					// Exactly one argument, the line number, is accepted; other counts print the
					// help list.
					if (args.length == 2) {
						if (isInt(args[1])) {
							int line = 0;
							// An item without lore yields an empty list, so any line number then
							// falls outside the valid range.
							List<String> lores = itemMeta.hasLore() ? itemMeta.getLore() : new ArrayList<String>();
							line = Integer.parseInt(args[1]);
							// Lines are numbered from 1. Example: with three lore lines, 3 removes
							// the last; 0 or 4 get Invalid-Line. This path returns false, unlike
							// the other invalid-line replies.
							if (line <= 0 || line > lores.size()) {
								player.sendMessage(ChatColor.translateAlternateColorCodes('&',
										Main.getMain().getConfig().getString("Invalid-Line")));
								return false;
							} else {
								if (line - 1 <= lores.size()) {
									lores.remove(Integer.parseInt(args[1]) - 1);
                                    // The shortened list replaces the lore; removing the only line
                                    // leaves an empty lore list.
                                    itemMeta.setLore(lores);
                                    item.setItemMeta(itemMeta);
									player.getInventory().setItem(player.getInventory().getHeldItemSlot(), item);
									player.sendMessage(ChatColor.translateAlternateColorCodes('&',
											Main.getMain().getConfig().getString("Lore-Removed")));
									return true;
								} else {
									player.sendMessage(ChatColor.translateAlternateColorCodes('&',
											Main.getMain().getConfig().getString("Invalid-Line")));
									return true;
								}
							}
                        } else {
							// A non-numeric line argument gets Invalid-Number-Argument and changes
							// nothing.
							player.sendMessage(ChatColor.translateAlternateColorCodes('&',
									Main.getMain().getConfig().getString("Invalid-Number-Argument")));
                            return true;
                        }
                    } else {
						// removelore with no line number, or more than one word, prints the help
						// list.
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&6ReItem Help List"));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem check&r &8-&7 Shows you the durability of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setdurability &3<&7&odurability&3>&8 -&7 Set the durability of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem rename &3<&7&oname&3>&8 -&7 Rename the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem addlore &3<&7&olore&3>&8 -&7 Add a lore to the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setlore &3<&7&olore&3>&8 -&7Clear and Set the lore of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem removelore &3<&7&oline&3>&8 -&7 Remove a lore from the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem addline &3<&7&oline&3>&r &3<&7&olore&3>&8 -&7 Add a lore to a line on the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setline &3<&7&oline&3>&r &3<&7&olore&3>&8 -&7 Set the lore of a line on the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem clear &3<&7&oname&8/&7lore&8/&7flag&3>&8 -&7 Clears the name &8/&7 lore &8/&7 itemflags from the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem toggleflag &3<&7&oitemflag&3>&8 -&7 Hides selected ItemFlags from the item."));
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                "&b/reitem glow &8 -&7 Add glow effect to the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem settitle &3<&7&otitle&3>&8 -&7 Set a new title on the book."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setauthor &3<&7&otext&3>&8 -&7 Set a new author to the book."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem unsign &8 -&7 Unsigns the signed book."));
                        return true;
					}
				}
				// setline overwrites one existing lore line with new text, under reitem.line.set.
				if (args[0].equalsIgnoreCase("setline")) {
					if (!player.hasPermission("reitem.line.set") && !player.isOp()
							&& !player.hasPermission("reitem.*")) {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getMain().getConfig().getString("No-Permission")));
						return false;
					}
					// Needs the line number plus at least one word of text, so at least three
					// arguments.
					if (args.length >= 3) {
						if (isInt(args[1])) {
							int line = 0;
							List<String> lores = itemMeta.hasLore() ? itemMeta.getLore() : new ArrayList<String>();
							String itemLores = "";
							// The number has passed isInt, so this parse cannot throw.
							line = Integer.parseInt(args[1]);

							if (line <= 0 || line > lores.size()) {
								player.sendMessage(ChatColor.translateAlternateColorCodes('&',
										Main.getMain().getConfig().getString("Invalid-Line")));
								return true;
							} else {
								if (line - 1 <= lores.size()) {
									// Joining starts at index 2 because index 1 holds the line
									// number; "setline 1 New text" gives "New text".
									for (int i = 0; i < args.length; i++) {
										if (i == 2) {
											itemLores += ChatColor.translateAlternateColorCodes('&', args[i]);
                                        } else if (i >= 3) {
											itemLores += ChatColor.translateAlternateColorCodes('&', " ");
											itemLores += ChatColor.translateAlternateColorCodes('&', args[i]);
										}
									}
									// Replaces that line in place. With lore [A, B], "setline 2 C"
									// gives [A, C].
									lores.set(line - 1, itemLores);
                                    itemMeta.setLore(lores);
                                    item.setItemMeta(itemMeta);
									player.getInventory().setItem(player.getInventory().getHeldItemSlot(), item);
									player.sendMessage(ChatColor.translateAlternateColorCodes('&',
											Main.getMain().getConfig().getString("Line-Set")));
									return true;
								} else {
									player.sendMessage(ChatColor.translateAlternateColorCodes('&',
											Main.getMain().getConfig().getString("Invalid-Line")));
                                    return true;
                                }
                            }
                        } else {
							// A non-numeric line argument gets Invalid-Number-Argument.
							player.sendMessage(ChatColor.translateAlternateColorCodes('&',
									Main.getMain().getConfig().getString("Invalid-Number-Argument")));
                            return true;
                        }
                    } else {
						// setline with fewer than three arguments prints the help list.
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&6ReItem Help List"));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem check&r &8-&7 Shows you the durability of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setdurability &3<&7&odurability&3>&8 -&7 Set the durability of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem rename &3<&7&oname&3>&8 -&7 Rename the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem addlore &3<&7&olore&3>&8 -&7 Add a lore to the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setlore &3<&7&olore&3>&8 -&7Clear and Set the lore of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem removelore &3<&7&oline&3>&8 -&7 Remove a lore from the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem addline &3<&7&oline&3>&r &3<&7&olore&3>&8 -&7 Add a lore to a line on the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setline &3<&7&oline&3>&r &3<&7&olore&3>&8 -&7 Set the lore of a line on the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem clear &3<&7&oname&8/&7lore&8/&7flag&3>&8 -&7 Clears the name &8/&7 lore &8/&7 itemflags from the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem toggleflag &3<&7&oitemflag&3>&8 -&7 Hides selected ItemFlags from the item."));
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                "&b/reitem glow &8 -&7 Add glow effect to the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem settitle &3<&7&otitle&3>&8 -&7 Set a new title on the book."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setauthor &3<&7&otext&3>&8 -&7 Set a new author to the book."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem unsign &8 -&7 Unsigns the signed book."));
                        return true;
					}
				}
				// clear removes one kind of data, the lore, the custom name or every hide flag,
				// under reitem.clear.
				if (args[0].equalsIgnoreCase("clear")) {
					if (!player.hasPermission("reitem.clear") && !player.isOp()
							&& !player.hasPermission("reitem.*")) {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getMain().getConfig().getString("No-Permission")));
						return false;
					}
					// clear needs exactly one target word; any other count prints the help list.
					if (args.length != 2) {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&6ReItem Help List"));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem check&r &8-&7 Shows you the durability of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setdurability &3<&7&odurability&3>&8 -&7 Set the durability of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem rename &3<&7&oname&3>&8 -&7 Rename the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem addlore &3<&7&olore&3>&8 -&7 Add a lore to the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setlore &3<&7&olore&3>&8 -&7Clear and Set the lore of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem removelore &3<&7&oline&3>&8 -&7 Remove a lore from the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem addline &3<&7&oline&3>&r &3<&7&olore&3>&8 -&7 Add a lore to a line on the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setline &3<&7&oline&3>&r &3<&7&olore&3>&8 -&7 Set the lore of a line on the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem clear &3<&7&oname&8/&7lore&8/&7flag&3>&8 -&7 Clears the name &8/&7 lore &8/&7 itemflags from the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem toggleflag &3<&7&oitemflag&3>&8 -&7 Hides selected ItemFlags from the item."));
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                "&b/reitem glow &8 -&7 Add glow effect to the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem settitle &3<&7&otitle&3>&8 -&7 Set a new title on the book."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setauthor &3<&7&otext&3>&8 -&7 Set a new author to the book."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem unsign &8 -&7 Unsigns the signed book."));
                        return true;
					} else {
						// A number as the target is refused before the word is matched.
						if (isInt(args[1])) {
							player.sendMessage(ChatColor.translateAlternateColorCodes('&',
									Main.getMain().getConfig().getString("Invalid-Letter-Argument")));
							return true;
						} else {
							// Targets are matched case-insensitively with singular and plural
							// forms; a word that matches none leaves this block without a reply
							// and, matching no later subcommand, reaches the final return.
							if (args[1].equalsIgnoreCase("lore") || args[1].equalsIgnoreCase("lores")) {
								List<String> lores = itemMeta.hasLore() ? itemMeta.getLore() : new ArrayList<String>();
								// Removing every element of the lore from itself leaves an empty
								// list, which is then set as the lore.
								lores.removeAll(itemMeta.getLore());
                                itemMeta.setLore(lores);
                                item.setItemMeta(itemMeta);
								player.getInventory().setItem(player.getInventory().getHeldItemSlot(), item);
								player.sendMessage(ChatColor.translateAlternateColorCodes('&',
										Main.getMain().getConfig().getString("Lore-Cleared")));
								return true;
                            } else if (args[1].equalsIgnoreCase("name") || args[1].equalsIgnoreCase("names")) {
								// A null display name drops the custom name, so the item shows its
								// default name again.
								itemMeta.setDisplayName(null);
                                item.setItemMeta(itemMeta);
								player.getInventory().setItem(player.getInventory().getHeldItemSlot(), item);
								player.sendMessage(ChatColor.translateAlternateColorCodes('&',
										Main.getMain().getConfig().getString("Name-Cleared")));
								return true;
                            } else if (args[1].equalsIgnoreCase("flag") || args[1].equalsIgnoreCase("flags")
									|| args[1].equalsIgnoreCase("itemflag") || args[1].equalsIgnoreCase("itemflags")) {
								// Every ItemFlag constant is removed, including flags set by glow
								// or by other means than toggleflag.
								itemMeta.removeItemFlags(ItemFlag.values());
                                item.setItemMeta(itemMeta);
								player.getInventory().setItem(player.getInventory().getHeldItemSlot(), item);
								player.sendMessage(ChatColor.translateAlternateColorCodes('&',
										Main.getMain().getConfig().getString("Flags-Cleared")));
                                return true;
                            }
                        }
                    }
				}
				// addline inserts a new lore line before an existing one, under reitem.line.add.
				if (args[0].equalsIgnoreCase("addline")) {
					if (!player.hasPermission("reitem.line.add") && !player.isOp()
							&& !player.hasPermission("reitem.*")) {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getMain().getConfig().getString("No-Permission")));
						return false;
					}
					// Needs the line number plus at least one word of text.
					if (args.length >= 3) {
						if (isInt(args[1])) {
							int line = 0;
							List<String> lores = itemMeta.hasLore() ? itemMeta.getLore() : new ArrayList<String>();
							String itemLores = "";
							line = Integer.parseInt(args[1]);

							// The same range rule as setline applies; with no lore every number is
							// refused, so addline cannot create the first line.
							if (line <= 0 || line > lores.size()) {
								player.sendMessage(ChatColor.translateAlternateColorCodes('&',
										Main.getMain().getConfig().getString("Invalid-Line")));
								return true;
							} else {
								if (line - 1 <= lores.size()) {
									// Words from index 2 on form the new line, joined with single
									// spaces.
									for (int i = 0; i < args.length; i++) {
										if (i == 2) {
											itemLores += ChatColor.translateAlternateColorCodes('&', args[i]);
                                        } else if (i >= 3) {
											itemLores += ChatColor.translateAlternateColorCodes('&', " ");
											itemLores += ChatColor.translateAlternateColorCodes('&', args[i]);
										}
									}
									// Inserts before the existing line and pushes it and the
									// lines after it down one. With lore [A, B], "addline 2 C"
									// gives [A, C, B]. Since line must be 1..size, this never appends
									// after the last line.
									lores.add(line - 1, itemLores);
                                    itemMeta.setLore(lores);
                                    item.setItemMeta(itemMeta);
									player.getInventory().setItem(player.getInventory().getHeldItemSlot(), item);
									player.sendMessage(ChatColor.translateAlternateColorCodes('&',
											Main.getMain().getConfig().getString("Line-Added")));
                                    return true;
                                } else {
									player.sendMessage(ChatColor.translateAlternateColorCodes('&',
											Main.getMain().getConfig().getString("Invalid-Line")));
                                    return true;
                                }
                            }
                        } else {
							// A non-numeric line argument gets Invalid-Number-Argument.
							player.sendMessage(ChatColor.translateAlternateColorCodes('&',
									Main.getMain().getConfig().getString("Invalid-Number-Argument")));
                            return true;
                        }
                    } else {
						// addline with fewer than three arguments prints the help list.
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&6ReItem Help List"));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem check&r &8-&7 Shows you the durability of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setdurability &3<&7&odurability&3>&8 -&7 Set the durability of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem rename &3<&7&oname&3>&8 -&7 Rename the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem addlore &3<&7&olore&3>&8 -&7 Add a lore to the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setlore &3<&7&olore&3>&8 -&7Clear and Set the lore of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem removelore &3<&7&oline&3>&8 -&7 Remove a lore from the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem addline &3<&7&oline&3>&r &3<&7&olore&3>&8 -&7 Add a lore to a line on the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setline &3<&7&oline&3>&r &3<&7&olore&3>&8 -&7 Set the lore of a line on the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem clear &3<&7&oname&8/&7lore&8/&7flag&3>&8 -&7 Clears the name &8/&7 lore &8/&7 itemflags from the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem toggleflag &3<&7&oitemflag&3>&8 -&7 Hides selected ItemFlags from the item."));
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                "&b/reitem glow &8 -&7 Add glow effect to the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem settitle &3<&7&otitle&3>&8 -&7 Set a new title on the book."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setauthor &3<&7&otext&3>&8 -&7 Set a new author to the book."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem unsign &8 -&7 Unsigns the signed book."));
                        return true;
					}
				}
				// setauthor changes the author of a signed book, under reitem.book.setauthor.
				if (args[0].equalsIgnoreCase("setauthor")) {
					if (!player.hasPermission("reitem.book.setauthor") && !player.isOp()
							&& !player.hasPermission("reitem.*")) {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getMain().getConfig().getString("No-Permission")));
						return false;
					}
					if (args.length >= 2) {
						// The first word of the author must not parse as an int; a number gets
						// Invalid-Letter-Argument.
						if (!isInt(args[1])) {
							// The held stack must be a signed book; any other item gets
							// No-Book-In-Hand.
							if (item.getType() == Material.WRITTEN_BOOK) {
								// book is the same held stack as item; the BookMeta taken from it
								// is edited separately from itemMeta, so nothing set on itemMeta
								// above goes into the book.
								ItemStack book = player.getInventory().getItemInHand();
								// The cast holds because a WRITTEN_BOOK's meta is a BookMeta,
								// which the type check just above makes sure of.
								BookMeta bookMeta = (BookMeta) book.getItemMeta();
								String multiArgs = "";
								// Words from index 1 on are joined with spaces, so the author can
								// be several words.
								for (int i = 0; i < args.length; i++) {
									if (i == 1) {
										multiArgs += ChatColor.translateAlternateColorCodes('&', args[i]);
                                    } else if (i >= 2) {
										multiArgs += ChatColor.translateAlternateColorCodes('&', " ");
										multiArgs += ChatColor.translateAlternateColorCodes('&', args[i]);
									}
								}
								// The joined text, already colour-translated word by word, is
								// translated once more before it is stored as the author.
								bookMeta.setAuthor(ChatColor.translateAlternateColorCodes('&', multiArgs));
                                book.setItemMeta(bookMeta);
								player.getInventory().setItem(player.getInventory().getHeldItemSlot(), book);
								player.sendMessage(ChatColor.translateAlternateColorCodes('&',
										Main.getMain().getConfig().getString("Author-Set")));
                                return true;
                            } else {
								// A non-book item with a valid author argument gets
								// No-Book-In-Hand.
								player.sendMessage(ChatColor.translateAlternateColorCodes('&',
										Main.getMain().getConfig().getString("No-Book-In-Hand")));
                                return true;
                            }
                        } else {
							player.sendMessage(ChatColor.translateAlternateColorCodes('&',
									Main.getMain().getConfig().getString("Invalid-Letter-Argument")));
							return true;
                        }
                    } else {
						// setauthor with no text prints the help list.
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&6ReItem Help List"));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem check&r &8-&7 Shows you the durability of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setdurability &3<&7&odurability&3>&8 -&7 Set the durability of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem rename &3<&7&oname&3>&8 -&7 Rename the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem addlore &3<&7&olore&3>&8 -&7 Add a lore to the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setlore &3<&7&olore&3>&8 -&7Clear and Set the lore of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem removelore &3<&7&oline&3>&8 -&7 Remove a lore from the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem addline &3<&7&oline&3>&r &3<&7&olore&3>&8 -&7 Add a lore to a line on the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setline &3<&7&oline&3>&r &3<&7&olore&3>&8 -&7 Set the lore of a line on the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem clear &3<&7&oname&8/&7lore&8/&7flag&3>&8 -&7 Clears the name &8/&7 lore &8/&7 itemflags from the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem toggleflag &3<&7&oitemflag&3>&8 -&7 Hides selected ItemFlags from the item."));
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                "&b/reitem glow &8 -&7 Add glow effect to the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem settitle &3<&7&otitle&3>&8 -&7 Set a new title on the book."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setauthor &3<&7&otext&3>&8 -&7 Set a new author to the book."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem unsign &8 -&7 Unsigns the signed book."));
                        return true;
					}
				}
				// settitle changes the title of a signed book, under reitem.book.settitle.
				if (args[0].equalsIgnoreCase("settitle")) {
					if (!player.hasPermission("reitem.book.settitle") && !player.isOp()
							&& !player.hasPermission("reitem.*")) {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getMain().getConfig().getString("No-Permission")));
						return false;
					}
					// Unlike setauthor there is no number test, so "settitle 2" is accepted as a
					// title.
					if (args.length >= 2) {
						// Only a signed book is edited; other items get No-Book-In-Hand.
						if (item.getType() == Material.WRITTEN_BOOK) {
							ItemStack book = player.getInventory().getItemInHand();
							BookMeta bookMeta = (BookMeta) book.getItemMeta();
							String multiArgs = "";
							// The title words are joined from index 1 with single spaces, each
							// word colour-translated.
							for (int i = 0; i < args.length; i++) {
								if (i == 1) {
									multiArgs += ChatColor.translateAlternateColorCodes('&', args[i]);
                                } else if (i >= 2) {
									multiArgs += ChatColor.translateAlternateColorCodes('&', " ");
									multiArgs += ChatColor.translateAlternateColorCodes('&', args[i]);
								}
							}
							// The joined text becomes the book's title.
							bookMeta.setTitle(multiArgs);
                            book.setItemMeta(bookMeta);
							player.getInventory().setItem(player.getInventory().getHeldItemSlot(), book);
							player.sendMessage(ChatColor.translateAlternateColorCodes('&',
									Main.getMain().getConfig().getString("Title-Set")));
                            return true;
                        } else {
							player.sendMessage(ChatColor.translateAlternateColorCodes('&',
									Main.getMain().getConfig().getString("No-Book-In-Hand")));
                            return true;
                        }
                    } else {
						// settitle with no text prints the help list.
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&6ReItem Help List"));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem check&r &8-&7 Shows you the durability of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setdurability &3<&7&odurability&3>&8 -&7 Set the durability of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem rename &3<&7&oname&3>&8 -&7 Rename the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem addlore &3<&7&olore&3>&8 -&7 Add a lore to the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setlore &3<&7&olore&3>&8 -&7Clear and Set the lore of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem removelore &3<&7&oline&3>&8 -&7 Remove a lore from the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem addline &3<&7&oline&3>&r &3<&7&olore&3>&8 -&7 Add a lore to a line on the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setline &3<&7&oline&3>&r &3<&7&olore&3>&8 -&7 Set the lore of a line on the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem clear &3<&7&oname&8/&7lore&8/&7flag&3>&8 -&7 Clears the name &8/&7 lore &8/&7 itemflags from the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem toggleflag &3<&7&oitemflag&3>&8 -&7 Hides selected ItemFlags from the item."));
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                "&b/reitem glow &8 -&7 Add glow effect to the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem settitle &3<&7&otitle&3>&8 -&7 Set a new title on the book."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setauthor &3<&7&otext&3>&8 -&7 Set a new author to the book."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem unsign &8 -&7 Unsigns the signed book."));
                        return true;
					}
				}
				// unsign and rewrite turn the held signed book into a writable book, under
				// reitem.book.unsign.
				if (args[0].equalsIgnoreCase("unsign") || args[0].equalsIgnoreCase("rewrite")) {
					if (!player.hasPermission("reitem.book.unsign") && !player.isOp()
							&& !player.hasPermission("reitem.*")) {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getMain().getConfig().getString("No-Permission")));
						return false;
					}
					// Takes no arguments; anything after the subcommand prints the help list.
					if (args.length == 1) {
						if (item.getType() == Material.WRITTEN_BOOK) {
							ItemStack book = player.getInventory().getItemInHand();
							// The signed book's meta, with its pages, title and author, is carried
							// over whole to the new stack.
							BookMeta bookMeta = (BookMeta) book.getItemMeta();
							// A book without lore is given an empty lore list before the meta is
							// copied.
							List<String> bookLore = bookMeta.hasLore() ? bookMeta.getLore() : new ArrayList<String>();
							// The book and quill takes the held stack's amount, so every written
							// book held is unsigned and none is lost.
							ItemStack bookQuill = new ItemStack(Material.BOOK_AND_QUILL, book.getAmount());
							bookMeta.setLore(bookLore);
							// The book's meta is applied to a fresh BOOK_AND_QUILL stack rather
							// than changing the type of the held one.
							bookQuill.setItemMeta(bookMeta);
							// The new stack replaces the signed book in the held slot; the signed
							// stack itself is not kept anywhere.
							player.getInventory().setItem(player.getInventory().getHeldItemSlot(), bookQuill);
							player.sendMessage(ChatColor.translateAlternateColorCodes('&',
									Main.getMain().getConfig().getString("Unsign-Book")));
                            return true;
                        } else {
							// A non-book item gets No-Book-In-Hand and is left as it was.
							player.sendMessage(ChatColor.translateAlternateColorCodes('&',
									Main.getMain().getConfig().getString("No-Book-In-Hand")));
                            return true;
                        }
                    } else {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&6ReItem Help List"));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem check&r &8-&7 Shows you the durability of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setdurability &3<&7&odurability&3>&8 -&7 Set the durability of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem rename &3<&7&oname&3>&8 -&7 Rename the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem addlore &3<&7&olore&3>&8 -&7 Add a lore to the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setlore &3<&7&olore&3>&8 -&7Clear and Set the lore of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem removelore &3<&7&oline&3>&8 -&7 Remove a lore from the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem addline &3<&7&oline&3>&r &3<&7&olore&3>&8 -&7 Add a lore to a line on the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setline &3<&7&oline&3>&r &3<&7&olore&3>&8 -&7 Set the lore of a line on the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem clear &3<&7&oname&8/&7lore&8/&7flag&3>&8 -&7 Clears the name &8/&7 lore &8/&7 itemflags from the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem toggleflag &3<&7&oitemflag&3>&8 -&7 Hides selected ItemFlags from the item."));
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                "&b/reitem glow &8 -&7 Add glow effect to the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem settitle &3<&7&otitle&3>&8 -&7 Set a new title on the book."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setauthor &3<&7&otext&3>&8 -&7 Set a new author to the book."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem unsign &8 -&7 Unsigns the signed book."));
                        return true;
					}
				}
				// glow makes an item shimmer without showing why, under reitem.glow.
				if (args[0].equalsIgnoreCase("glow")) {
					if (!player.hasPermission("reitem.glow") && !player.isOp()
							&& !player.hasPermission("reitem.*")) {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getMain().getConfig().getString("No-Permission")));
						return false;
					}
					if (args.length == 1) {
						// Items with any enchantment, and signed books, nether stars and enchanted
						// books whatever their enchantments, get Already-Glowing and are not
						// changed.
						if (!itemMeta.hasEnchants()
								&& item.getType() != Material.WRITTEN_BOOK
								&& item.getType() != Material.NETHER_STAR
								&& item.getType() != Material.ENCHANTED_BOOK) {
							// A hidden enchantment gives the item its glow
							itemMeta.addEnchant(Enchantment.DURABILITY, 1, true);
							// HIDE_ENCHANTS keeps the added DURABILITY enchantment out of the
							// tooltip; clearing flags or toggling HIDE_ENCHANTS off later makes it
							// visible.
							itemMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                            item.setItemMeta(itemMeta);
							player.getInventory().setItem(player.getInventory().getHeldItemSlot(), item);
							player.sendMessage(ChatColor.translateAlternateColorCodes('&',
									Main.getMain().getConfig().getString("Glow-Added")));
                            return true;
                        } else {
							// The same reply covers both an item that already has enchantments and
							// the three excluded types.
							player.sendMessage(ChatColor.translateAlternateColorCodes('&',
									Main.getMain().getConfig().getString("Already-Glowing")));
                            return true;
                        }
                    } else {
						// glow with any argument prints the help list.
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&6ReItem Help List"));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem check&r &8-&7 Shows you the durability of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setdurability &3<&7&odurability&3>&8 -&7 Set the durability of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem rename &3<&7&oname&3>&8 -&7 Rename the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem addlore &3<&7&olore&3>&8 -&7 Add a lore to the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setlore &3<&7&olore&3>&8 -&7Clear and Set the lore of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem removelore &3<&7&oline&3>&8 -&7 Remove a lore from the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem addline &3<&7&oline&3>&r &3<&7&olore&3>&8 -&7 Add a lore to a line on the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setline &3<&7&oline&3>&r &3<&7&olore&3>&8 -&7 Set the lore of a line on the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem clear &3<&7&oname&8/&7lore&8/&7flag&3>&8 -&7 Clears the name &8/&7 lore &8/&7 itemflags from the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem toggleflag &3<&7&oitemflag&3>&8 -&7 Hides selected ItemFlags from the item."));
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                "&b/reitem glow &8 -&7 Add glow effect to the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem settitle &3<&7&otitle&3>&8 -&7 Set a new title on the book."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setauthor &3<&7&otext&3>&8 -&7 Set a new author to the book."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem unsign &8 -&7 Unsigns the signed book."));
                        return true;
                    }
				}
                // setdurability sets the damage value of the held item directly, under
                // reitem.durability.set.
                if (args[0].equalsIgnoreCase("setdurability")) {
                    if (!player.hasPermission("reitem.durability.set") && !player.isOp()
                            && !player.hasPermission("reitem.*")) {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getMain().getConfig().getString("No-Permission")));
                        return false;
                    }
                    // Exactly one number is accepted; other counts print the help list.
                    if (args.length == 2) {
                        if (isInt(args[1])) {
                            int durability = Integer.parseInt(args[1]);
                            // The value is damage taken, allowed from 0 to the type's maximum.
                            // Example: for a max of 250, 250 is accepted and 251 gets
                            // Invalid-Max-Durability; a type with max 0 accepts only 0.
                            if (durability > player.getItemInHand().getType().getMaxDurability()) {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&',
										Main.getMain().getConfig().getString("Invalid-Max-Durability")));
                                return true;
                            }
                            // Negative values are refused after the upper bound, so -5 gets
                            // Invalid-Lowest-Durability.
                            if (durability < 0) {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&',
										Main.getMain().getConfig().getString("Invalid-Lowest-Durability")));
                                return true;
                            }
                            // The value lies between 0 and the type's maximum after the two
                            // checks, so it fits in a short without wrapping.
                            item.setDurability((short) durability);
                            // Durability is set on the stack itself, not through itemMeta, so no
                            // setItemMeta call is needed before writing it back.
                            player.getInventory().setItem(player.getInventory().getHeldItemSlot(), item);
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&',
									Main.getMain().getConfig().getString("Durability-Set")));
                            return true;
                        } else {
                            // A non-numeric value gets Invalid-Number-Argument.
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&',
									Main.getMain().getConfig().getString("Invalid-Number-Argument")));
                            return true;
                        }
                    } else {
						// setdurability with no value or extra words prints the help list.
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&6ReItem Help List"));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem check&r &8-&7 Shows you the durability of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setdurability &3<&7&odurability&3>&8 -&7 Set the durability of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem rename &3<&7&oname&3>&8 -&7 Rename the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem addlore &3<&7&olore&3>&8 -&7 Add a lore to the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setlore &3<&7&olore&3>&8 -&7Clear and Set the lore of the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem removelore &3<&7&oline&3>&8 -&7 Remove a lore from the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem addline &3<&7&oline&3>&r &3<&7&olore&3>&8 -&7 Add a lore to a line on the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setline &3<&7&oline&3>&r &3<&7&olore&3>&8 -&7 Set the lore of a line on the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem clear &3<&7&oname&8/&7lore&8/&7flag&3>&8 -&7 Clears the name &8/&7 lore &8/&7 itemflags from the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem toggleflag &3<&7&oitemflag&3>&8 -&7 Hides selected ItemFlags from the item."));
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                "&b/reitem glow &8 -&7 Add glow effect to the item."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem settitle &3<&7&otitle&3>&8 -&7 Set a new title on the book."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem setauthor &3<&7&otext&3>&8 -&7 Set a new author to the book."));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&b/reitem unsign &8 -&7 Unsigns the signed book."));
                        return true;
                    }
                }
            }
		}
		// Reached when a branch above does not return on its own, such as after a successful
		// check, or when args[0] names no subcommand. Nothing more is sent.
		return true;
	}
}
