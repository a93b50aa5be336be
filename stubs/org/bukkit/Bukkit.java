// Stand-in for the Spigot 1.8.3 server with its console (README).
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import java.util.logging.Logger;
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
	private static List<Listener> listeners;
	public static Set<String> channels;
	private static JavaPlugin plugin;
	
	public static Bukkit getServer() { return new Bukkit(); }
	public static Player getPlayer(String name) { return players.get(name); }
	public static Inventory createInventory(Player owner, int size, String title) { return new Inventory(size, title); }
	public Bukkit getPluginManager() { return this; }
	public Bukkit getMessenger() { return this; }
	public Logger getLogger() { return Logger.getGlobal(); }
	public void registerEvents(Listener listener, JavaPlugin source) { listeners.add(listener); }
	public void registerOutgoingPluginChannel(JavaPlugin source, String channel) { channels.add(channel); }
	public void broadcastMessage(String message) { System.out.println("all: " + message); }
	
	public boolean dispatchCommand(CommandSender sender, String line)
	{
		String[] words = line.split(" ");
		Command command = plugin.getCommand(words[0]);
		return command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
	
	// The event reaches each @EventHandler method whose parameter takes it.
	private static <T extends Event> T call(T event, Player player, ItemStack item) throws Exception
	{
		event.player = player;
		event.item = item;
		for(Listener listener : listeners)
			for(Method m : listener.getClass().getMethods())
				if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event))
					m.invoke(listener, event);
		return event;
	}
	
	public static void main(String[] args) throws Exception
	{
		players = new HashMap<>();
		listeners = new ArrayList<>();
		channels = new HashSet<>();
		Map<String, Map<String, ?>> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName("" + description.get("main")).newInstance();
		plugin.dataFolder = new File(args.length > 0 ? args[0] : ".", "plugins/" + description.get("name"));
		for(String name : description.get("commands").keySet())
			plugin.commands.put(name, new Command());
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;)
			try
			{
				console(line);
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
	}
	
	private static void console(String line) throws Exception
	{
		// The default Action follows the words.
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
				out = w[1] + " click cancelled " + call(new InventoryClickEvent(), p, p.open.items[Integer.parseInt(w[2])]).cancelled;
				break;
			case "drop":
				out = w[1] + " drop cancelled " + call(new PlayerDropItemEvent(), p, null).cancelled;
				break;
			case "die":
				out = w[1] + " drops " + call(new PlayerDeathEvent(p.getInventory().items), p, null).drops;
				break;
			case "cmd":
				getServer().dispatchCommand(p, line.split(" ", 3)[2]);
				break;
			case "quit":
				players.remove(w[1]);
				out = call(new PlayerQuitEvent(w[1]), p, null).message;
		}
		if(out != null)
			System.out.println(out);
	}
}
