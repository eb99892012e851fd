// Stand-in for a Minecraft server: loads a plug-in through its plugin.yml, holds worlds, players and tasks,
// and lets its caller make players join, run commands, fire events and advance ticks.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<String, World> worlds = new HashMap<String, World>();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<Runnable, Long>();
	private final PluginManager pluginManager = new PluginManager();
	private JavaPlugin plugin;
	private long tick;

	public Server() {
		Bukkit.server = this;
		addWorld("world");
	}

	public static void main(String[] args) throws Exception {
		new Server().load(Server.class.getClassLoader(), new File("plugins"));
	}

	@SuppressWarnings("unchecked")
	public JavaPlugin load(ClassLoader loader, File pluginsFolder) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		File dataFolder = new File(pluginsFolder, (String) description.get("name"));
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(dataFolder, (Map<String, ?>) description.get("commands"));
		plugin.onEnable();
		System.out.println("Enabled " + description.get("name") + " v" + description.get("version") + ", data folder " + dataFolder);
		return plugin;
	}

	public World addWorld(String name) {
		worlds.put(name, new World(name));
		return worlds.get(name);
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Player join(String name, boolean op) {
		Player player = new Player(name, op, getWorld("world").getHighestBlockAt(0, 0).getLocation());
		players.put(name, player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public boolean command(Player player, String line) {
		String[] words = line.split(" ");
		PluginCommand command = plugin.getCommand(words[0]);
		return command.getExecutor().onCommand(player, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public void schedule(Runnable task, long delay) {
		tasks.put(task, tick + delay);
	}

	public void tick(long ticks) {
		tick += ticks;
		for (Runnable task : new ArrayList<Runnable>(tasks.keySet()))
			if (tasks.get(task) <= tick) {
				tasks.remove(task);
				task.run();
			}
	}
}
