// Bukkit API stand-in; the dropped item is folded in, and nothing rides it.
package org.bukkit.event.player;

public class PlayerDropItemEvent extends org.bukkit.event.Event
{
	public PlayerDropItemEvent getItemDrop() { return this; }
	public boolean eject() { return false; }
}
