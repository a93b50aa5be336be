// Stand-in.
package org.bukkit.event.player;

import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends org.bukkit.event.Event
{
	private Action action;
	
	/**
	 * Bukkit's constructor also takes the player, item, clicked block and face.
	 */
	public PlayerInteractEvent(Action action) { this.action = action; }
	public Action getAction() { return action; }
	public ItemStack getItem() { return item; }
}
