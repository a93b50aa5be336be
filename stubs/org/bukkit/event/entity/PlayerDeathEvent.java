// Stand-in.
package org.bukkit.event.entity;

import java.util.*;
import org.bukkit.inventory.ItemStack;

public class PlayerDeathEvent extends org.bukkit.event.Event
{
	public List<ItemStack> drops;
	
	/**
	 * Nulls are stripped here, whereas Bukkit's constructor takes the drop list as given.
	 */
	public PlayerDeathEvent(ItemStack[] items) { drops = new ArrayList<>(Arrays.asList(items)); drops.removeIf(i -> i == null); }
	public List<ItemStack> getDrops() { return drops; }
}
