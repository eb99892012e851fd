package me.gallemex.practice.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import org.bukkit.inventory.ItemStack;
import org.bukkit.util.io.BukkitObjectInputStream;
import org.bukkit.util.io.BukkitObjectOutputStream;

public class InventoryUtil {

	// Every slot in order, empty ones included, as Base64 text.
	public static String toString(ItemStack[] items) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			BukkitObjectOutputStream out = new BukkitObjectOutputStream(bytes);
			out.writeInt(items.length);
			for (ItemStack item : items)
				out.writeObject(item);
			out.close();
			return Base64.getEncoder().encodeToString(bytes.toByteArray());
		} catch (IOException e) {
			throw new IllegalStateException("Unable to save items", e);
		}
	}

	// A kit that was never saved reads as no items.
	public static ItemStack[] fromString(String string) {
		if (string == null)
			return new ItemStack[0];
		try {
			BukkitObjectInputStream in = new BukkitObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(string)));
			ItemStack[] items = new ItemStack[in.readInt()];
			for (int i = 0; i < items.length; i++)
				items[i] = (ItemStack) in.readObject();
			in.close();
			return items;
		} catch (IOException | ClassNotFoundException e) {
			throw new IllegalStateException("Unable to load items", e);
		}
	}
}
