// Stand-in.
package org.bukkit.event.player;

public class PlayerQuitEvent extends org.bukkit.event.Event
{
	/**
	 * Bukkit takes the quit message as a constructor argument.
	 */
	public PlayerQuitEvent(String name) { message = name + " left the game"; }
	public void setQuitMessage(String message) { this.message = message; }
}
