// Stand-in; it prints what reaches the player.
package org.bukkit.entity;

import java.math.BigInteger;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

public class Player implements CommandSender
{
	protected String name;
	protected boolean op;
	private Inventory inventory = new Inventory(36, "");
	public Inventory open;
	
	public String getName() { return name; }
	public boolean isOp() { return op; }
	public Location getLocation() { return new Location(); }
	public Inventory getInventory() { return inventory; }
	public void sendMessage(String message) { print(": " + message); }
	/**
	 * Prints the sound instead of playing it, ignoring location, volume and pitch.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) { print(" sound " + sound); }
	public void closeInventory() { open = null; print(" closes inventory"); }
	private void print(String what) { System.out.println(name + what); }
	
	public void openInventory(Inventory menu) { open = menu; print(" opens " + menu.title + " " + java.util.Arrays.asList(menu.items)); }
	
	public void sendPluginMessage(JavaPlugin source, String channel, byte[] message)
	{
		if(!Bukkit.channels.contains(channel))
			throw new IllegalArgumentException(channel);
		print(" " + channel + " " + String.format("%0" + 2 * message.length + "x", new BigInteger(1, message)));
	}
}
