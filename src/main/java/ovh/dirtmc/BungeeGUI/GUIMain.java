/*
 * Runs a hub-style Bukkit plugin whose behaviour comes from the config, keyed by Material enum
 * names. On join, the player's inventory is cleared and refilled from the "items" section. Using a
 * held item looks up that material's action: open a GUI built from "gui-items", dispatch a
 * command, send a message, or send a BungeeCord "Connect" message. Clicks inside any inventory are
 * resolved the same way against "gui-items" and are then cancelled.
 */
package ovh.dirtmc.BungeeGUI;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.md_5.bungee.api.ChatColor;
import net.minecraft.server.v1_8_R2.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class GUIMain extends JavaPlugin implements Listener
{
	/**
	 * Read once in onEnable from "pling-sound", so editing the config later has no effect until
	 * the plugin is enabled again.
	 */
	private boolean pling;
	public void onEnable()
	{
		saveDefaultConfig();
		getServer().getPluginManager().registerEvents(this, this);
		// Registering the outgoing channel must happen before the interact and click handlers call
		// sendPluginMessage on "BungeeCord".
		getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
		
		Bukkit.getServer().getLogger().info("BungeeGUI has started up correctly!");
		Bukkit.getServer().getLogger().info("You can visit my GitHub page > https://code.example/exampledev");
		Bukkit.getServer().getLogger().info("Feel free to modify this plugin as you want!");
		Bukkit.getServer().getLogger().info("Do not redistribute or claim as yours!");
		Bukkit.getServer().getLogger().info(">> Have fun!");
		Bukkit.getServer().getLogger().info("\tExampleDev");
		
		pling = getConfig().getBoolean("pling-sound");
		
		getCommand("p").setExecutor(new Commands(this));
	}
	
	@EventHandler
	public void Drop(PlayerDropItemEvent e)
	{
		e.setCancelled(true);
		// The last call decides the outcome: the drop stays cancelled exactly when the player is
		// not an op.
		e.setCancelled(!e.getPlayer().isOp());
	}
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent e)
	{
		if(e.getItemDrop().eject())
			e.setCancelled(true);
		
		// Whatever eject returns, this final call leaves the drop cancelled only for non-ops.
		e.setCancelled(!e.getPlayer().isOp());
	}
	
	@EventHandler
	public void plInteract(PlayerInteractEvent evt)
	{
		Action ac = evt.getAction();
		Location loc = evt.getPlayer().getLocation();
		String pl = evt.getPlayer().getName();
		
		ItemStack is = evt.getItem();
		
		// PHYSICAL actions, such as stepping on a pressure plate, are not clicks and are ignored.
		if(ac == Action.PHYSICAL)
			return;
		
		// Needed or the "evt.getItem().getType().toString();" displays a NullPointerException
		if(is == null)
			return;
		
		// The sound plays for any held item, before the lookup, even when that material has no
		// configured action.
		if(pling)
			Bukkit.getPlayer(pl).playSound(loc, Sound.NOTE_PLING, 1F, 100F);
					
		String material = evt.getItem().getType().toString();
		// For a held compass the key is "items.COMPASS.action". If the key is missing, to_do is
		// null and every equalsIgnoreCase check below is false, so nothing happens.
		String to_do = getConfig().getString("items." + material + ".action");
		
		if("GUI".equalsIgnoreCase(to_do))
		{
			// Bukkit requires a chest inventory size that is a multiple of 9, for example 27 for
			// three rows.
			int gui_size = getConfig().getInt("items." + material + ".gui-size");
			String gui_name = getConfig().getString("items." + material + ".gui-name");
			Inventory i = Bukkit.createInventory(null, gui_size, ChatColor.translateAlternateColorCodes('&', gui_name));
			
			// Every "gui-items" entry goes into the GUI, whichever item opened it.
			// Material.valueOf throws for a key that is not an exact enum name.
			for(String mat : getConfig().getConfigurationSection("gui-items").getKeys(false))
			{
				Material item = Material.valueOf(mat);
				String material_name = getConfig().getString("gui-items." + mat + ".name");
				
				// Position is a slot index in the new inventory and must be below gui_size.
				int material_position = getConfig().getInt("gui-items." + mat + ".position");
				
				// Replacing '&' with '§' turns config colour codes into Minecraft formatting
				// codes.
				i.setItem(material_position, Utilities.getItem(item, material_name.replaceAll("&", "§")));
				
				evt.getPlayer().openInventory(i);
			}
			evt.getPlayer().openInventory(i);
		}
			
		if("command".equalsIgnoreCase(to_do))
		{
			String cmd = getConfig().getString("items." + material + ".command");
			Bukkit.getServer().dispatchCommand(evt.getPlayer(), cmd);
			return;
		}
		
		if("string".equalsIgnoreCase(to_do))
		{
			String msg = getConfig().getString("items." + material + ".message");
			
			evt.getPlayer().sendMessage(msg.replaceAll("&", "§"));
			return;
		}
		
		if("server".equalsIgnoreCase(to_do))
		{
			Player p = evt.getPlayer();
			
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
		  
			try
			{
				// A BungeeCord plugin message is the "Connect" subchannel followed by the target
				// server name, both written as UTF strings; the proxy then moves the player.
				out.writeUTF("Connect");
				
				String server = getConfig().getString("items." + material + ".server");
				out.writeUTF(server);
			}
			catch(IOException ex)
			{
				ex.printStackTrace();
			}
			
			p.sendPluginMessage(this, "BungeeCord", bytes.toByteArray());
			p.sendMessage(getConfig().getString("items." + material + ".server-welcome-message").replaceAll("&", "§"));
			
			return;
		}
	}
	
	@EventHandler
	public void pJoin(PlayerJoinEvent ej)
	{
		// Passing null suppresses the default join line; the configured message, with %player%
		// replaced, is broadcast instead.
		ej.setJoinMessage(null);
		
		// Clearing first means only the configured items are in the inventory after each join.
		ej.getPlayer().getInventory().clear();
		
		String join = getConfig().getString("join-message");
		Bukkit.getServer().broadcastMessage(join.replaceAll("%player%", ej.getPlayer().getName()).replaceAll("&", "§"));
		
		for(String outMat : getConfig().getConfigurationSection("items").getKeys(false))
		{
			String outName = getConfig().getString("items." + outMat + ".name");
			Material outItem = Material.valueOf(outMat);
			int outPos = getConfig().getInt("items." + outMat + ".position");
			
			ej.getPlayer().getInventory().setItem(outPos, Utilities.getItem(outItem, outName.replaceAll("&", "§")));
		}
		
		if(getConfig().getBoolean("join-credits"))
			ej.getPlayer().sendMessage(ChatColor.GREEN + ">> BungeeGUI was made by ExampleDev!");
	}
	
	@EventHandler
	public void Quit(PlayerQuitEvent eq)
	{
		eq.setQuitMessage(null);
		
		String leave = getConfig().getString("leave-message");
		Bukkit.getServer().broadcastMessage(leave.replaceAll("%player%", eq.getPlayer().getName()).replaceAll("&", "§"));
	}
	
	@EventHandler
	public void Death(PlayerDeathEvent ed)
	{
		// Emptying the drop list keeps the player's inventory items from being left on the ground.
		ed.getDrops().clear();
	}
	
	@EventHandler
	public void Click(InventoryClickEvent e)
	{
		Player p = (Player) e.getWhoClicked();
		
		// Clicks outside the inventory have no item
		if(e.getCurrentItem() == null)
		{
			p.closeInventory();
			return;
		}
		
		String mat = e.getCurrentItem().getType().toString();
		
		// This handler fires for clicks in any inventory, including the player's own. The clicked
		// item's material selects the "gui-items" entry.
		String to_do = getConfig().getString("gui-items." + mat + ".action");
    	
    	if(e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR || !e.getCurrentItem().hasItemMeta())
    	{
    		p.closeInventory();
    	}
    	
		if("server".equalsIgnoreCase(to_do))
		{			
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
		  
			try
			{
				out.writeUTF("Connect");
				
				String server = getConfig().getString("gui-items." + mat + ".server");
				out.writeUTF(server.replaceAll("&", "§"));
			}
			catch(IOException ex)
			{
				ex.printStackTrace();
			}
    	
			p.sendPluginMessage(this, "BungeeCord", bytes.toByteArray());
			p.sendMessage(getConfig().getString("gui-items." + mat + ".server-welcome-message").replaceAll("&", "§"));
			p.closeInventory();
		}
		else if("string".equalsIgnoreCase(to_do))
		{
			p.sendMessage(getConfig().getString("gui-items." + mat + ".message").replaceAll("&", "§"));
			p.closeInventory();
		}
		else if("command".equalsIgnoreCase(to_do))
		{
			String c = getConfig().getString("gui-items." + mat + ".command");
			Bukkit.getServer().dispatchCommand(p, c);
			p.closeInventory();
		}
		// Every click is cancelled, configured or not, so items cannot be moved.
		e.setCancelled(true);
	}
	
	/**
	 * Reads the ping field of the server's internal player object through the CraftBukkit cast.
	 * This ties the method to the v1_8_R2 server classes and requires a Player that is a
	 * CraftPlayer.
	 */
	public static int getPing(Player p)
	{
		CraftPlayer cp = (CraftPlayer) p;
		EntityPlayer ep = cp.getHandle();
		return ep.ping;
	}
}
