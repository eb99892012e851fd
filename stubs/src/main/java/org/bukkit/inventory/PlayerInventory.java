// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory {
	private final ItemStack[] armor = new ItemStack[4];
	private final ItemStack[] contents = new ItemStack[36];

	public ItemStack[] getArmorContents() {
		return armor;
	}

	public void setArmorContents(ItemStack[] items) {
		fill(armor, items);
	}

	public ItemStack[] getContents() {
		return contents;
	}

	public void setContents(ItemStack[] items) {
		fill(contents, items);
	}

	public void clear() {
		fill(contents, null);
	}

	/**
	 * When every slot is full, this stub throws ArrayIndexOutOfBoundsException, while Bukkit
	 * returns the items it could not place.
	 */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items)
			contents[Arrays.asList(contents).indexOf(null)] = item;
	}

	private static void fill(ItemStack[] slots, ItemStack[] items) {
		Arrays.fill(slots, null);
		if (items != null)
			System.arraycopy(items, 0, slots, 0, items.length);
	}
}
