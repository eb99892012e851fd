// Stand-in for the Bukkit API: the state that the events share, the entity they are about and a cancel flag.
package org.bukkit.event;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class Event {
	private final Entity entity;
	private boolean cancelled;

	public Event(Entity entity) {
		this.entity = entity;
	}

	public Entity getEntity() {
		return entity;
	}

	public Player getPlayer() {
		return (Player) entity;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
