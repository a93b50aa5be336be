// Stand-in; the dropped item folded in.
package org.bukkit.event.player;

public class PlayerDropItemEvent extends org.bukkit.event.Event
{
	public PlayerDropItemEvent getItemDrop() { return this; }
	public boolean eject() { return false; }
}
