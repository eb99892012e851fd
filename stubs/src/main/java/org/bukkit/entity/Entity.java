// Stand-in for the Bukkit API: a thing in a world that events are about.
package org.bukkit.entity;

public interface Entity {
}
