// Stand-in.
package org.bukkit.event;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Event
{
	public Player player;
	public ItemStack item;
	public String message;
	public boolean cancelled;
	
	public Player getPlayer() { return player; }
	/**
	 * Any event can be cancelled here; in Bukkit only Cancellable events can.
	 */
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
