/*
 * Writes a Location as comma-separated text and parses it back; e.g.
 * lobby,10.5,70.0,-3.25,90.0,10.0 gives world lobby, x 10.5, y 70, z -3.25, yaw 90, pitch 10.
 */
package me.gallemex.practice.utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class LocationUtil {

	// world,x,y,z,yaw,pitch
	public static String toString(Location location) {
		return location.getWorld().getName() + "," + location.getX() + "," + location.getY() + "," + location.getZ() + "," + location.getYaw() + "," + location.getPitch();
	}

	public static Location fromString(String string) {
		String[] parts = string.split(",");
		// The world is looked up by name at parse time, so a world that is not loaded gives a null
		// world.
		return new Location(Bukkit.getWorld(parts[0]), Double.parseDouble(parts[1]), Double.parseDouble(parts[2]), Double.parseDouble(parts[3]), Float.parseFloat(parts[4]), Float.parseFloat(parts[5]));
	}
}
