// Minecraft server stand-in: loads the plug-in by its plugin.yml; tests drive it.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final Map<String, World> worlds = new LinkedHashMap<String, World>();
	final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<Runnable, Long>();
	final PluginManager pluginManager = new PluginManager();
	private JavaPlugin plugin;
	private long tick;

	public Server(String... worldNames) {
		Bukkit.server = this;
		for (String name : worldNames)
			worlds.put(name, new World(name));
	}

	public static void main(String[] args) throws Exception {
		System.out.println("Enabled " + new Server("world").load(new File("plugins")).getClass().getName());
	}

	@SuppressWarnings("unchecked")
	public JavaPlugin load(File pluginsFolder) throws Exception {
		ClassLoader loader = Server.class.getClassLoader();
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		File dataFolder = new File(pluginsFolder, (String) description.get("name"));
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.init(dataFolder, (Map<String, ?>) description.get("commands"));
		plugin.onEnable();
		return plugin;
	}

	public Player join(String name, boolean op) throws ReflectiveOperationException {
		// A name that joins again keeps its first Player object and all its state, where a server
		// makes a new one on each login.
		players.putIfAbsent(name, new Player(name, op, worlds.get("world").getHighestBlockAt(0, 0).getLocation()));
		return pluginManager.callEvent(new PlayerJoinEvent(players.get(name))).getPlayer();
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
