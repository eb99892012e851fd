// Stand-in for the Bukkit API: item and block types.
package org.bukkit;

public enum Material {
	GOLDEN_APPLE, DIAMOND_SWORD, BOW, ARROW, IRON_HELMET, IRON_BOOTS
}
