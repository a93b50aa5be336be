/*
 * Drives the plugin end to end through the stub server: each test feeds console lines such as
 * "join A 42" or "use A 0" to Bukkit.main, captures what is printed, and matches it against
 * expected chat lines, sounds, menus, plugin messages and cancelled flags.
 */
package ovh.dirtmc.BungeeGUI;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Bukkit;
import org.junit.*;

public class GUIMainTest
{
	/**
	 * Timestamped so each test instance, which JUnit creates per test method, starts in a fresh
	 * server folder without an earlier config.yml.
	 */
	private File folder = new File("target/server-" + System.nanoTime());
	
	/**
	 * Runs the stub server once over the given lines and returns its output; main returns when
	 * input runs out, and standard output is then restored.
	 */
	private String run(String... lines) throws Exception
	{
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(out));
		Bukkit.main(new String[] { folder.getPath() });
		System.setOut(console);
		return out.toString();
	}
	
	@Test
	public void startAndJoin() throws Exception
	{
		assertEquals("all: §eA joined\nA: §a>> BungeeGUI was made by ExampleDev!\n", run("join A 1"));
		assertEquals("BED Hub", Bukkit.getPlayer("A").getInventory().items[8] + "");
		assertTrue(new File(folder, "plugins/BungeeGUI/config.yml").exists());
	}
	
	@Test
	public void useItem() throws Exception
	{
		assertTrue(run("join A 42", "use A 0", "use A 1", "use A 2", "use A 8").matches("(?s).*NOTE_PLING\nA opens §6Menu .*"
				+ "\\[null, null, GRASS Survival, null, PAPER Rules, null, EMERALD Ping, null, null]\n.*42ms\n.*§aBe nice\n.*"
				+ "\nA BungeeCord 0007436f6e6e6563740003687562\nA: To the hub\n"));
	}
	
	@Test
	public void useNothing() throws Exception
	{
		assertTrue(run("join A 1", "use A 0 PHYSICAL", "use A 5").endsWith("!\n"));
		// The next run in this same folder reads this file rather than the bundled default.
		Files.write(folder.toPath().resolve("plugins/BungeeGUI/config.yml"), "join-message: hi\nitems: {PAPER: {name: x}}".getBytes());
		assertEquals("all: hi\n", run("join A 1", "use A 0"));
	}
	
	@Test
	public void clickMenu() throws Exception
	{
		// Each click needs a use first, because closing the menu leaves no open inventory; slot 0
		// of the menu is empty, so that click stays uncancelled.
		assertTrue(run("join A 7", "use A 0", "click A 2", "use A 0", "click A 4", "use A 0", "click A 6", "use A 0", "click A 0").matches(
				"(?s).*0008737572766976616c\nA: To survival\nA closes inventory\nclick A 2 cancelled true\n.*No griefing\nA closes inventory\n"
				+ "click A 4 cancelled true\n.*7ms\nA closes inventory\nclick A 6 cancelled true\n.*]\nA closes inventory\nclick A 0 cancelled false\n"));
	}
	
	@Test
	public void drop() throws Exception
	{
		assertTrue(run("join A 1", "drop A", "join B 1 op", "drop B").matches("(?s).*drop A cancelled true\n.*drop B cancelled false\n"));
	}
	
	@Test
	public void deathAndQuit() throws Exception
	{
		assertTrue(run("join A 1", "die A", "quit A").endsWith("!\ndie A drops []\nall: §eA left\n"));
	}
}
