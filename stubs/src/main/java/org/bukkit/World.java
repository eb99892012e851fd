// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.block.Block;

public class World {
	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getHighestBlockAt(int x, int z) {
		// Always y 64, ignoring terrain.
		return new Block(new Location(this, x, 64, z, 0, 0));
	}
}
