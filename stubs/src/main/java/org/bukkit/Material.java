// Bukkit API stand-in.
package org.bukkit;

public enum Material {
	GOLDEN_APPLE, DIAMOND_SWORD, BOW, ARROW, IRON_HELMET
}
