// Stand-in.
package org.bukkit.craftbukkit.v1_8_R2.entity;

import net.minecraft.server.v1_8_R2.EntityPlayer;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player
{
	private EntityPlayer handle = new EntityPlayer();
	
	/**
	 * CraftBukkit's constructor takes a server and handle; this stub builds its own handle.
	 */
	public CraftPlayer(String name, int ping, boolean op) { this.name = name; this.op = op; handle.ping = ping; }
	public EntityPlayer getHandle() { return handle; }
}
