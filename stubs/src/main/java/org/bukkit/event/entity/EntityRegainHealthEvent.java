// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class EntityRegainHealthEvent extends Event {
	private final RegainReason reason;

	public EntityRegainHealthEvent(Player player, RegainReason reason) {
		super(player);
		this.reason = reason;
	}

	public RegainReason getRegainReason() {
		return reason;
	}

	public enum RegainReason {
		/**
		 * Only two of Bukkit's reasons.
		 */
		SATIATED, MAGIC
	}
}
