/*
 * Turns an ItemStack array into Base64 text through Bukkit object streams and back, so a whole kit
 * fits in one config string. fromString is built to read only what toString wrote.
 */
package me.gallemex.practice.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import org.bukkit.inventory.ItemStack;
import org.bukkit.util.io.BukkitObjectInputStream;
import org.bukkit.util.io.BukkitObjectOutputStream;

public class InventoryUtil {

	public static String toString(ItemStack[] items) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (BukkitObjectOutputStream out = new BukkitObjectOutputStream(bytes)) {
			out.writeObject(items);
		} catch (IOException e) {
			// Wrapped unchecked so callers need no throws clause.
			throw new IllegalStateException(e);
		}
		return Base64.getEncoder().encodeToString(bytes.toByteArray());
	}

	// A kit that was never saved reads as no items.
	public static ItemStack[] fromString(String string) {
		if (string == null)
			return new ItemStack[0];
		try (BukkitObjectInputStream in = new BukkitObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(string)))) {
			return (ItemStack[]) in.readObject();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
