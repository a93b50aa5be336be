// Stand-in.
package org.bukkit.event.inventory;

public class InventoryClickEvent extends org.bukkit.event.Event
{
	/**
	 * Bukkit returns HumanEntity here, not Player.
	 */
	public org.bukkit.entity.Player getWhoClicked() { return player; }
	public org.bukkit.inventory.ItemStack getCurrentItem() { return item; }
}
