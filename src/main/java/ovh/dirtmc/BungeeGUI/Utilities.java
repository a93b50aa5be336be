/*
 * Builds an item of the given material showing a custom display name, writing the edited meta back
 * onto the stack.
 */
package ovh.dirtmc.BungeeGUI;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Utilities
{
	public static ItemStack getItem(Material material, String name)
	{
		ItemStack is = new ItemStack(material);
		ItemMeta meta = is.getItemMeta();
		meta.setDisplayName(name);
		is.setItemMeta(meta);
		return is;
	}
}
