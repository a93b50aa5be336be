// Stand-in for the Spigot 1.8.3 server with its console (README).
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit
{
	private static Map<String, Player> players;
	private static Listener listener;
	public static Set<String> channels;
	public static Map<String, Command> commands;
	
	/**
	 * Returns a new object on each call, unlike Bukkit's single server.
	 */
	public static Bukkit getServer() { return new Bukkit(); }
	public static Player getPlayer(String name) { return players.get(name); }
	/**
	 * Ignores the owner and accepts any size, where Bukkit requires a multiple of nine.
	 */
	public static Inventory createInventory(Player owner, int size, String title) { return new Inventory(size, title); }
	public Bukkit getPluginManager() { return this; }
	public Bukkit getMessenger() { return this; }
	public java.util.logging.Logger getLogger() { return java.util.logging.Logger.getGlobal(); }
	/**
	 * Keeps only the last listener registered, unlike Bukkit, which keeps them all.
	 */
	public void registerEvents(Listener listener, JavaPlugin source) { Bukkit.listener = listener; }
	public void registerOutgoingPluginChannel(JavaPlugin source, String channel) { channels.add(channel); }
	public void broadcastMessage(String message) { System.out.println("all: " + message); }
	
	public boolean dispatchCommand(CommandSender sender, String line)
	{
		String[] words = line.split(" ");
		Command command = commands.get(words[0]);
		// An unknown command name throws here, where Bukkit returns false.
		return command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
	
	private static <T extends Event> T call(T event, Player player, ItemStack item) throws Exception
	{
		event.player = player;
		event.item = item;
		for(java.lang.reflect.Method m : listener.getClass().getMethods())
			if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event))
				m.invoke(listener, event);
		return event;
	}
	
	public static void main(String[] args) throws Exception
	{
		players = new HashMap<>();
		channels = new HashSet<>();
		commands = new HashMap<>();
		Map<String, Map<String, ?>> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName("" + description.get("main")).newInstance();
		plugin.dataFolder = new File(args.length > 0 ? args[0] : ".", "plugins/" + description.get("name"));
		for(String name : description.get("commands").keySet())
			commands.put(name, new Command());
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;)
			try
			{
				String[] w = (line + " RIGHT_CLICK_AIR").split(" ");
				Player p = players.get(w[1]);
				Object out = null;
				switch(w[0])
				{
					case "join":
						players.put(w[1], p = new CraftPlayer(w[1], Integer.parseInt(w[2]), w[3].equals("op")));
						out = call(new PlayerJoinEvent(w[1]), p, null).message;
						break;
					case "use":
						call(new PlayerInteractEvent(Action.valueOf(w[3])), p, p.getInventory().items[Integer.parseInt(w[2])]);
						break;
					case "click":
						out = line + " cancelled " + call(new InventoryClickEvent(), p, p.open.items[Integer.parseInt(w[2])]).cancelled;
						break;
					case "drop":
						out = line + " cancelled " + call(new PlayerDropItemEvent(), p, null).cancelled;
						break;
					case "die":
						out = line + " drops " + call(new PlayerDeathEvent(p.getInventory().items), p, null).drops;
						break;
					case "cmd":
						getServer().dispatchCommand(p, line.split(" ", 3)[2]);
						break;
					case "quit":
						out = call(new PlayerQuitEvent(w[1]), p, null).message;
				}
				if(out != null)
					System.out.println(out);
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
	}
}
