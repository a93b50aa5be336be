// Stand-in.
package org.bukkit;

public enum Material
{
	/**
	 * Only eight of Bukkit's many materials exist here.
	 */
	AIR, BED, BOOK, COMPASS, EMERALD, GRASS, PAPER, WATCH
}
