/*
 * Plugin entry point: on enable it puts itself in the static plugin field, copies the bundled
 * config.yml only when none exists, binds the practice command to PracticeCommand and registers
 * the player, block and world listeners.
 */
package me.gallemex.practice;

import me.gallemex.practice.commands.PracticeCommand;
import me.gallemex.practice.listeners.BlockListener;
import me.gallemex.practice.listeners.PlayerListener;
import me.gallemex.practice.listeners.WorldListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Practice extends JavaPlugin {

	public static Practice plugin;

	@Override
	public void onEnable() {
		plugin = this;
		saveDefaultConfig();
		getCommand("practice").setExecutor(new PracticeCommand());
		Bukkit.getPluginManager().registerEvents(new PlayerListener(), this);
		Bukkit.getPluginManager().registerEvents(new BlockListener(), this);
		Bukkit.getPluginManager().registerEvents(new WorldListener(), this);
	}
}
