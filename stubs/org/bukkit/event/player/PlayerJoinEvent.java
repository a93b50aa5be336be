// Stand-in.
package org.bukkit.event.player;

public class PlayerJoinEvent extends org.bukkit.event.Event
{
	/**
	 * Bukkit takes the join message as a constructor argument.
	 */
	public PlayerJoinEvent(String name) { message = name + " joined the game"; }
	public void setJoinMessage(String message) { this.message = message; }
}
