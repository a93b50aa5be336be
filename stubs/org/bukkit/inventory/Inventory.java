// Stand-in.
package org.bukkit.inventory;

/**
 * Bukkit's Inventory is an interface, obtained through Bukkit.createInventory.
 */
public class Inventory
{
	public String title;
	public ItemStack[] items;
	
	public Inventory(int size, String title) { items = new ItemStack[size]; this.title = title; }
	public void setItem(int slot, ItemStack item) { items[slot] = item; }
	public void clear() { items = new ItemStack[items.length]; }
}
