package ovh.dirtmc.BungeeGUI;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.util.Arrays;
import org.bukkit.Bukkit;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class GUIMainTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	// What the stand-in server prints, started with the plugin in a fresh folder and fed these lines.
	private String run(String... lines) throws Exception
	{
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.main(new String[] { folder.getRoot().getPath() });
		System.setOut(console);
		return out.toString("UTF-8");
	}
	
	@Test
	public void startAndPing() throws Exception
	{
		assertTrue(run("join A 42", "cmd A p").endsWith("!\nA: §aYour ping: 42ms\n"));
		assertTrue(new File(folder.getRoot(), "plugins/BungeeGUI/config.yml").exists());
	}
	
	@Test
	public void join() throws Exception
	{
		assertEquals("all: §eA joined\nA: §a>> BungeeGUI was made by ExampleDev!\n", run("join A 1"));
		assertEquals("[COMPASS Menu, WATCH Ping, BOOK Rules, null, null, null, null, null, BED Hub]",
				Arrays.toString(Arrays.copyOf(Bukkit.getPlayer("A").getInventory().items, 9)));
	}
	
	@Test
	public void quit() throws Exception
	{
		assertTrue(run("join A 1", "quit A").endsWith("!\nall: §eA left\n"));
	}
	
	@Test
	public void useItem() throws Exception
	{
		assertTrue(run("join A 42", "use A 0", "use A 1", "use A 2", "use A 8").endsWith("Menu [null, null, GRASS Survival, null, PAPER Rules, null, "
				+ "EMERALD Ping, null, null]\nA sound NOTE_PLING\nA: §aYour ping: 42ms\nA sound NOTE_PLING\nA: §aBe nice\n"
				+ "A sound NOTE_PLING\nA BungeeCord 0007436f6e6e6563740003687562\nA: To the hub\n"));
	}
	
	@Test
	public void useNothing() throws Exception
	{
		assertTrue(run("join A 1", "use A 0 PHYSICAL", "use A 5").endsWith("!\n"));
		Files.write(new File(folder.getRoot(), "plugins/BungeeGUI/config.yml").toPath(), "join-message: hi\nitems: {PAPER: {name: x}}".getBytes());
		assertEquals("all: hi\n", run("join A 1", "use A 0"));
	}
	
	@Test
	public void clickMenu() throws Exception
	{
		String out = run("join A 7", "use A 0", "click A 2", "use A 0", "click A 4", "use A 0", "click A 6");
		String closed = "\nA closes inventory\nA click cancelled true\n";
		assertTrue(out.contains("0008737572766976616c\nA: To survival" + closed));
		assertTrue(out.contains("No griefing" + closed));
		assertTrue(out.endsWith("7ms" + closed));
	}
	
	@Test
	public void clickNothing() throws Exception
	{
		assertTrue(run("join A 1", "use A 0", "click A 0").endsWith("]\nA closes inventory\nA click cancelled false\n"));
	}
	
	@Test
	public void drop() throws Exception
	{
		assertTrue(run("join A 1", "drop A", "join B 1 op", "drop B").matches("(?s).*A drop cancelled true\n.*B drop cancelled false\n"));
	}
	
	@Test
	public void death() throws Exception
	{
		assertTrue(run("join A 1", "die A").endsWith("A drops []\n"));
	}
}
