// Stand-in for the Bukkit API: a player's 4 armor slots and 36 other slots.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory {
	private final ItemStack[] armor = new ItemStack[4];
	private final ItemStack[] contents = new ItemStack[36];

	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	public void setArmorContents(ItemStack[] items) {
		fill(armor, items);
	}

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public void setContents(ItemStack[] items) {
		fill(contents, items);
	}

	public void clear() {
		fill(contents, null);
	}

	public void addItem(ItemStack... items) {
		for (ItemStack item : items)
			for (int i = 0; i < contents.length; i++)
				if (contents[i] == null) {
					contents[i] = item;
					break;
				}
	}

	private static void fill(ItemStack[] slots, ItemStack[] items) {
		Arrays.fill(slots, null);
		if (items != null)
			System.arraycopy(items, 0, slots, 0, items.length);
	}
}
