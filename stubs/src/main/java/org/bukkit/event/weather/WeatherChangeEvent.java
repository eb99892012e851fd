// Bukkit API stand-in.
package org.bukkit.event.weather;

import org.bukkit.World;
import org.bukkit.event.Event;

public class WeatherChangeEvent extends Event {
	public WeatherChangeEvent(World world) {
		// Ignores the world it is given.
		super(null);
	}
}
