/*
 * Drives ReItem's /reitem command end to end: before each test a new ConsoleServer loads the
 * plug-in from the test classpath into a fresh temporary folder, and run types lines as on the
 * server's input, with op, perm and give setting up the player. Expected replies come from reply,
 * which reads the loaded plug-in's config, so tests check which message is sent rather than its
 * wording. Op, permissions and the held item last across run calls within one test only.
 */
package me.mirodor.reitem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import server.ConsoleServer;

/** Loads ReItem the way the stand-in server does and types commands as its player. */
public class CommandsTest {

	/**
	 * Section sign plus code 6, the form translateAlternateColorCodes gives for &6.
	 */
	private static final String HELP = "\u00a76ReItem Help List";
	/**
	 * Sent by PluginCommand only after the executor returns false, so expecting it checks that the
	 * command reported misuse.
	 */
	private static final String USAGE = "/reitem help";

	/**
	 * A new folder per test, so one test's config.yml edits never reach the next.
	 */
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	private ConsoleServer server;

	@Before
	public void enable() throws Exception {
		server = new ConsoleServer();
		// The test's class loader supplies plugin.yml and config.yml; the data folder is ReItem
		// under the temporary root.
		server.load(getClass().getClassLoader(), plugins.getRoot());
	}

	/** Runs the lines in turn and returns the messages the last one brought. */
	private List<String> run(String... lines) {
		// handle empties the player's messages each time, so earlier lines' messages are dropped;
		// with no lines this returns null.
		List<String> messages = null;
		for (String line : lines) {
			messages = server.handle(line);
		}
		return messages;
	}

	/** The config.yml text under that key, & codes translated. */
	private static String reply(String key) {
		// & is the code character, so &bAgain comes back as the section sign followed by bAgain.
		return ChatColor.translateAlternateColorCodes('&', Main.getMain().getConfig().getString(key));
	}

	private ItemMeta held() {
		// An empty hand is AIR with null meta, so this is called only after a give.
		return server.player.getItemInHand().getItemMeta();
	}

	@Test
	public void enableWritesTheDefaultConfigAndRegistersTheCommand() throws Exception {
		// Fails unless enabling wrote config.yml into the data folder.
		String config = new String(Files.readAllBytes(new File(plugins.getRoot(), "ReItem/config.yml").toPath()),
				StandardCharsets.UTF_8);
		assertTrue(config.contains("No-Permission:"));
		// Not op and no permission yet, so even the bare command is refused.
		assertEquals(Arrays.asList(reply("No-Permission"), USAGE), run("/reitem"));
	}

	@Test
	public void helpListsTheSubcommands() {
		List<String> help = run("op", "/reitem");
		// A bare /reitem gives the same fifteen lines as /reitem help.
		assertEquals(15, help.size());
		assertEquals(HELP, help.get(0));
		assertEquals(help, run("/reitem help"));
	}

	@Test
	public void reloadWorksWithAnEmptyHandAndReadsTheFileAgain() throws Exception {
		File config = new File(plugins.getRoot(), "ReItem/config.yml");
		String text = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
		// Without DOTALL, .* stops at the line end, so only this value changes.
		Files.write(config.toPath(), text.replaceFirst("Reload-Message: .*", "Reload-Message: '&bAgain'")
				.getBytes(StandardCharsets.UTF_8));
		// Java evaluates reply before run, so this expects the config text from before the reload;
		// the next line pins the edited file's text.
		assertEquals(Collections.singletonList(reply("Reload-Message")), run("op", "/reitem reload"));
		assertEquals(Collections.singletonList("\u00a7bAgain"), run("/reitem reload"));
	}

	@Test
	public void checkShowsTheDurability() {
		// Worked numbers: max durability 1561 with damage 10 leaves 1561 − 10 + 1 = 1552 uses; the
		// report is one message ending in a newline.
		assertEquals(Collections.singletonList("\u00a76Item: \u00a77DIAMOND_SWORD \u00a78(\u00a77id 276\u00a78)\n"
				+ "\u00a76Damage: \u00a7710\n\u00a76Uses left: \u00a771552 \u00a78/ \u00a771561\n"),
				run("op", "give DIAMOND_SWORD 10", "/reitem check"));
	}

	@Test
	public void setdurabilitySetsTheDamage() {
		// 250 is exactly IRON_PICKAXE's max, so the top of the range is accepted.
		assertEquals(Collections.singletonList(reply("Durability-Set")),
				run("op", "give IRON_PICKAXE", "/reitem setdurability 250"));
		assertEquals(250, server.player.getItemInHand().getDurability());
	}

	@Test
	public void renameAndSetnameNameTheItem() {
		assertEquals(Collections.singletonList(reply("Item-Renamed")),
				run("op", "give DIAMOND_SWORD", "/reitem rename &aBig Sword"));
		assertEquals("\u00a7aBig Sword", held().getDisplayName());
		run("/reitem setname Small");
		assertEquals("Small", held().getDisplayName());
	}

	@Test
	public void addloreAppendsALine() {
		assertEquals(Collections.singletonList(reply("Lore-Added")), run("op", "give STONE", "/reitem addlore &7One"));
		// Words after addlore join with single spaces into one line, appended after the first.
		run("/reitem addlore Two words");
		assertEquals(Arrays.asList("\u00a77One", "Two words"), held().getLore());
	}

	@Test
	public void setloreLeavesOneLine() {
		assertEquals(Collections.singletonList(reply("Lore-Set")),
				run("op", "give STONE", "/reitem addlore A", "/reitem addlore B", "/reitem setlore C D"));
		assertEquals(Collections.singletonList("C D"), held().getLore());
	}

	@Test
	public void removeloreRemovesThatLine() {
		// Lines count from 1, so removelore 1 removes A.
		assertEquals(Collections.singletonList(reply("Lore-Removed")),
				run("op", "give STONE", "/reitem addlore A", "/reitem addlore B", "/reitem removelore 1"));
		assertEquals(Collections.singletonList("B"), held().getLore());
	}

	@Test
	public void addlineInsertsBeforeThatLine() {
		assertEquals(Collections.singletonList(reply("Line-Added")),
				run("op", "give STONE", "/reitem addlore A", "/reitem addlore B", "/reitem addline 2 C"));
		assertEquals(Arrays.asList("A", "C", "B"), held().getLore());
	}

	@Test
	public void setlineReplacesThatLine() {
		assertEquals(Collections.singletonList(reply("Line-Set")),
				run("op", "give STONE", "/reitem addlore A", "/reitem addlore B", "/reitem setline 2 C"));
		assertEquals(Arrays.asList("A", "C"), held().getLore());
	}

	@Test
	public void clearRemovesNameLoreAndFlags() {
		run("op", "give STONE", "/reitem rename X", "/reitem addlore A", "/reitem toggleflag HIDE_DESTROYS");
		assertEquals(Collections.singletonList(reply("Name-Cleared")), run("/reitem clear name"));
		assertEquals(Collections.singletonList(reply("Lore-Cleared")), run("/reitem clear lore"));
		assertEquals(Collections.singletonList(reply("Flags-Cleared")), run("/reitem clear flags"));
		// A cleared name reads as null, not as an empty string.
		assertNull(held().getDisplayName());
		assertFalse(held().hasLore());
		assertTrue(held().getItemFlags().isEmpty());
	}

	@Test
	public void toggleflagTurnsAFlagOnAndOff() {
		// The command fills the %itemflag% placeholder with the flag's name.
		assertEquals(Collections.singletonList(reply("Add-Item-Flag").replace("%itemflag%", "HIDE_ATTRIBUTES")),
				run("op", "give DIAMOND_SWORD", "/reitem toggleflag HIDE_ATTRIBUTES"));
		assertTrue(held().hasItemFlag(ItemFlag.HIDE_ATTRIBUTES));
		assertEquals(Collections.singletonList(reply("Remove-Item-Flag").replace("%itemflag%", "HIDE_ATTRIBUTES")),
				run("/reitem toggleflag HIDE_ATTRIBUTES"));
		assertFalse(held().hasItemFlag(ItemFlag.HIDE_ATTRIBUTES));
		// With no flag named, toggleflag lists flags instead, six lines here.
		List<String> flags = run("/reitem toggleflag");
		assertEquals(6, flags.size());
		assertTrue(flags.get(0).startsWith("\u00a7bHIDE_ATTRIBUTES"));
	}

	@Test
	public void glowAddsAHiddenEnchantmentOnce() {
		assertEquals(Collections.singletonList(reply("Glow-Added")), run("op", "give DIAMOND_SWORD", "/reitem glow"));
		// Glow is DURABILITY at level 1 with only HIDE_ENCHANTS set; a second glow is refused.
		assertEquals(Collections.singletonMap(Enchantment.DURABILITY, 1), held().getEnchants());
		assertEquals(EnumSet.of(ItemFlag.HIDE_ENCHANTS), held().getItemFlags());
		assertEquals(Collections.singletonList(reply("Already-Glowing")), run("/reitem glow"));
	}

	@Test
	public void settitleSetsTheBooksTitle() {
		assertEquals(Collections.singletonList(reply("Title-Set")),
				run("op", "give WRITTEN_BOOK", "/reitem settitle &6My Book"));
		assertEquals("\u00a76My Book", ((BookMeta) held()).getTitle());
	}

	@Test
	public void setauthorSetsTheBooksAuthor() {
		assertEquals(Collections.singletonList(reply("Author-Set")),
				run("op", "give WRITTEN_BOOK", "/reitem setauthor &cMiro Dor"));
		assertEquals("\u00a7cMiro Dor", ((BookMeta) held()).getAuthor());
		// An author starting with a number, like 7 Dwarfs, is refused and the old author stays.
		assertEquals(Collections.singletonList(reply("Invalid-Letter-Argument")), run("/reitem setauthor 7 Dwarfs"));
		assertEquals("\u00a7cMiro Dor", ((BookMeta) held()).getAuthor());
	}

	@Test
	public void unsignTurnsTheBookIntoABookAndQuillWithItsMeta() {
		assertEquals(Collections.singletonList(reply("Unsign-Book")),
				run("op", "give WRITTEN_BOOK 0 3", "/reitem setauthor Miro", "/reitem addlore Page", "/reitem rewrite"));
		assertEquals(Material.BOOK_AND_QUILL, server.player.getItemInHand().getType());
		assertEquals(3, server.player.getItemInHand().getAmount());
		assertEquals("Miro", ((BookMeta) held()).getAuthor());
		assertEquals(Collections.singletonList("Page"), held().getLore());
	}

	@Test
	public void permissionsAreTheNodeOpOrTheWildcard() {
		assertEquals(Arrays.asList(reply("No-Permission"), USAGE), run("give STONE", "/reitem rename X"));
		assertNull(held().getDisplayName());
		// reitem.rename allows rename only; glow then still needs reitem.* or op.
		assertEquals(Collections.singletonList(reply("Item-Renamed")), run("perm reitem.rename", "/reitem rename X"));
		assertEquals(Arrays.asList(reply("No-Permission"), USAGE), run("/reitem glow"));
		assertEquals(Collections.singletonList(reply("Glow-Added")), run("perm reitem.*", "/reitem glow"));
	}

	@Test
	public void anEmptyHandHasNothingToEdit() {
		assertEquals(Collections.singletonList(reply("No-Item-In-Hand")), run("op", "/reitem rename X"));
		assertEquals(Collections.singletonList(reply("No-Book-In-Hand")), run("/reitem setauthor X"));
	}

	@Test
	public void lineNumbersMustNameAnExistingLine() {
		run("op", "give STONE", "/reitem addlore A");
		assertEquals(Arrays.asList(reply("Invalid-Line"), USAGE), run("/reitem removelore 2"));
		assertEquals(Collections.singletonList(reply("Invalid-Line")), run("/reitem setline 0 X"));
		assertEquals(Collections.singletonList(reply("Invalid-Line")), run("/reitem addline 2 X"));
		assertEquals(Collections.singletonList(reply("Invalid-Number-Argument")), run("/reitem setline one X"));
		assertEquals(Collections.singletonList("A"), held().getLore());
	}

	@Test
	public void flagsAndClearTargetsMustBeWords() {
		run("op", "give STONE");
		assertEquals(Collections.singletonList(reply("Invalid-Letter-Argument")), run("/reitem toggleflag 5"));
		assertEquals(Collections.singletonList(reply("Invalid-Letter-Argument")), run("/reitem clear 5"));
		// A lower-case flag name is not found; clear with no target sends the help list.
		assertEquals(Collections.singletonList(reply("Invalid-Flag")), run("/reitem toggleflag hide_enchants"));
		assertEquals(HELP, run("/reitem clear").get(0));
	}

	@Test
	public void durabilityStaysWithinTheTypesRange() {
		run("op", "give IRON_PICKAXE 5");
		// 251 is one above the max of 250 and -1 is below 0; 3000000000 is refused as not a
		// number; the damage of 5 stays.
		assertEquals(Collections.singletonList(reply("Invalid-Max-Durability")), run("/reitem setdurability 251"));
		assertEquals(Collections.singletonList(reply("Invalid-Lowest-Durability")), run("/reitem setdurability -1"));
		assertEquals(Collections.singletonList(reply("Invalid-Number-Argument")), run("/reitem setdurability 3000000000"));
		assertEquals(5, server.player.getItemInHand().getDurability());
		// STONE's max durability is 0, so check reports none.
		assertEquals(Collections.singletonList(reply("No-Durability")), run("give STONE", "/reitem check"));
	}

	@Test
	public void bookCommandsNeedAWrittenBook() {
		run("op", "give BOOK_AND_QUILL");
		// A book and quill is not a written book, so all three commands refuse it.
		assertEquals(Collections.singletonList(reply("No-Book-In-Hand")), run("/reitem settitle X"));
		assertEquals(Collections.singletonList(reply("No-Book-In-Hand")), run("/reitem setauthor X"));
		assertEquals(Collections.singletonList(reply("No-Book-In-Hand")), run("/reitem unsign"));
		assertEquals(Material.BOOK_AND_QUILL, server.player.getItemInHand().getType());
	}

	@Test
	public void theConsoleGetsALineAndNothingElse() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Console replies go to System.out, swapped for a buffer and restored in finally even if
		// the assertion fails.
		System.setOut(new PrintStream(printed, true));
		try {
			// Without a slash and not a server word, the line goes to the console sender, so the
			// player gets nothing.
			assertEquals(Collections.emptyList(), run("reitem help"));
		} finally {
			System.setOut(out);
		}
		// startsWith, since handle then prints the hand description.
		assertTrue(printed.toString().startsWith("Console support has not yet been implemented!" + System.lineSeparator()));
	}
}
