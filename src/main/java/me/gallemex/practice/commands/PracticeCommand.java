/*
 * Handles the practice command for players. With no arguments it toggles the sender in or out of
 * the shared PracticeUtil.inpractice set. With a subcommand it runs admin actions gated by the
 * practice.admin permission. The listeners read the same static PracticeUtil.practice flag and
 * membership set. The spawn and default kit live in the plugin config as strings made by
 * LocationUtil and InventoryUtil. Leaving, turning off and reloading share the same steps:
 * teleport to Settings.Spawn, empty armor and inventory, and drop membership.
 */
package me.gallemex.practice.commands;

import me.gallemex.practice.Practice;
import me.gallemex.practice.manager.KitManager;
import me.gallemex.practice.utils.InventoryUtil;
import me.gallemex.practice.utils.LocationUtil;
import me.gallemex.practice.utils.PracticeUtil;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class PracticeCommand implements CommandExecutor {
	/**
	 * Console and other non-player senders fall through to the final return with no reply. Every
	 * path returns true, so Bukkit never shows the command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			FileConfiguration config = Practice.plugin.getConfig();
			if(args.length == 0) {
				if(PracticeUtil.practice) {
					// Membership decides the toggle: a member leaves, and anyone else joins.
					if(PracticeUtil.inpractice.contains(player.getUniqueId())) {
						PracticeUtil.inpractice.remove(player.getUniqueId());
						String stringSpawn = Practice.plugin.getConfig().getString("Settings.Spawn");
						player.teleport(LocationUtil.fromString(stringSpawn));
						// Config messages use & color codes, which the replace turns into the §
						// prefix the client renders.
						player.sendMessage(config.getString("Messages.LeftPractice").replace("&", "§"));
						player.getInventory().clear();
						player.getInventory().setArmorContents(null);
					} else {
						// Any exception from joinPractice is reported as a missing world. The
						// catch removes the player from the set and clears the inventory in case
						// the join got partway.
						try {
							PracticeUtil.joinPractice(player);	
							player.sendMessage(config.getString("Messages.JoinPractice").replace("&", "§"));
						} catch (Exception e) {
							PracticeUtil.inpractice.remove(player.getUniqueId());
							player.sendMessage(ChatColor.RED + "The world specified in the config doesn't exist");
							player.getInventory().clear();
							player.getInventory().setArmorContents(null);
						}
					}
				} else {
					player.sendMessage(config.getString("Messages.PracticeIsDisabled").replace("&", "§"));
				}
			} else {
				if(player.hasPermission("practice.admin")) {
					if(args[0].equalsIgnoreCase("savekit")) {
						// Armor and main contents are serialized separately under
						// PracticeKit.default, and saveConfig writes them to disk at once.
						String armor = InventoryUtil.toString(player.getInventory().getArmorContents());
						String inventory = InventoryUtil.toString(player.getInventory().getContents());
						config.set("PracticeKit.default.armor", armor);
						config.set("PracticeKit.default.inventory", inventory);
						Practice.plugin.saveConfig();
						player.sendMessage(config.getString("Messages.SaveKitMessage").replace("&", "§"));
					} else if(args[0].equalsIgnoreCase("loadkit")) {
						KitManager.giveDefaultKit(player);
					} else if(args[0].equalsIgnoreCase("on")) {
						if(!PracticeUtil.practice) {
							PracticeUtil.practice = true;
							player.sendMessage(config.getString("Messages.PracticeON").replace("&", "§"));
						} else {
							player.sendMessage(config.getString("Messages.AlreadyON").replace("&", "§"));
						}
					} else if(args[0].equalsIgnoreCase("off")) {
						if(PracticeUtil.practice) {
							PracticeUtil.practice = false;
							player.sendMessage(config.getString("Messages.PracticeOFF").replace("&", "§"));
							// Every online member is sent to spawn and stripped before the set is
							// cleared, so no one stays in the arena with a kit once the listeners
							// stop acting.
							for(Player all : Bukkit.getOnlinePlayers()) {
								if(PracticeUtil.inpractice.contains(all.getUniqueId())) {
									String stringSpawn = Practice.plugin.getConfig().getString("Settings.Spawn");
									all.teleport(LocationUtil.fromString(stringSpawn));
									all.getInventory().setArmorContents(null);
									all.getInventory().clear();
								}
							}
							PracticeUtil.inpractice.clear();
							return true;
						} else {
							player.sendMessage(config.getString("Messages.AlreadyOFF").replace("&", "§"));
						}
					} else if(args[0].equalsIgnoreCase("reload")) {
						// Reloading also sends all online members to spawn, strips their items and
						// empties the whole set, including offline UUIDs, just as turning off
						// does.
						Practice.plugin.reloadConfig();
						player.sendMessage(config.getString("Messages.ReloadConfig").replace("&", "§"));
						for(Player all : Bukkit.getOnlinePlayers()) {
							if(PracticeUtil.inpractice.contains(all.getUniqueId())) {
								String stringSpawn = Practice.plugin.getConfig().getString("Settings.Spawn");
								all.teleport(LocationUtil.fromString(stringSpawn));
								all.getInventory().setArmorContents(null);
								all.getInventory().clear();
							}
						}
						PracticeUtil.inpractice.clear();
						return true;
					} else if(args[0].equalsIgnoreCase("setspawn")) {
						// The current position, serialized by LocationUtil, becomes
						// Settings.Spawn, where players go when they leave, are evicted or rejoin.
						Location spawn = player.getLocation();
						String stringSpawn = LocationUtil.toString(spawn);
						Practice.plugin.getConfig().set("Settings.Spawn", stringSpawn);
						Practice.plugin.saveConfig();
						player.sendMessage(config.getString("Messages.SetSpawnMessage").replace("&", "§"));
					} else {
						player.sendMessage(config.getString("Messages.SubCommandNotFound").replace("&", "§"));
					}
				} else {
					player.sendMessage(config.getString("Messages.NoPermissionMessage").replace("&", "§"));
				}
			}
		}	
		return true;
	}
}
