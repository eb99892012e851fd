/*
 * Applies practice rules to player events while the static PracticeUtil.practice flag is on, and
 * uses PracticeUtil.inpractice to tell members apart. Members are scattered and re-kitted after
 * respawn, reset to spawn if they log in still listed, and sent kill and death messages. Drop
 * clearing, the golden apple reward, fall damage, hunger and regeneration checks apply to any
 * player or entity while the flag is set. Most of these switches are Settings booleans read from
 * the config on each event.
 */
package me.gallemex.practice.listeners;

import java.util.Random;

import me.gallemex.practice.Practice;
import me.gallemex.practice.manager.KitManager;
import me.gallemex.practice.utils.LocationUtil;
import me.gallemex.practice.utils.PracticeUtil;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerListener implements Listener {
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent event) {
		if (PracticeUtil.practice) {
			Player player = event.getPlayer();
			if(PracticeUtil.inpractice.contains(player.getUniqueId())) {
				// The scatter runs 25 ticks later, after the respawn has placed the player, not
				// inside the event itself.
				new BukkitRunnable() {
					public void run() {
						player.setGameMode(GameMode.SURVIVAL);
						// Scatter to a random spot within the configured radius around 0,0
						Random random = new Random();		
						// The bound is the scatter size minus one, and nextInt needs it to be
						// positive. With a size of 100, nextInt gives 0 to 98, plus one gives 1 to
						// 99, and the coin flip makes it -99 to -1 or 1 to 99, so neither
						// coordinate is ever 0.
						int size = Practice.plugin.getConfig().getInt("Settings.PracticeScatterSize") - 1;
						int x = random.nextInt(size) + 1;
						if (Math.random() > 0.5) x = 0 - x;
						int z = random.nextInt(size) + 1;
						if (Math.random() > 0.5) z = 0 - z;
						World world = Bukkit.getWorld(Practice.plugin.getConfig().getString("Settings.PracticeWorld"));
						// getHighestBlockAt picks the top block of that column, so the player
						// lands on the surface.
						player.teleport(world.getHighestBlockAt(x, z).getLocation());
						KitManager.giveDefaultKit(player);
					}
				}.runTaskLater(Practice.plugin, 25l);
			}
		}
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// A greeting goes to one hard-coded player name on every join, whether practice is on or
		// not.
		if (e.getPlayer().getName().equalsIgnoreCase("Kestrelwood")) {
			e.getPlayer().sendMessage(ChatColor.AQUA + "Hey Kestrelwood! This server is using your Practice Plugin");
		}
		if (PracticeUtil.practice) {
			Player player = e.getPlayer();
			// A member still listed on join is removed from the set and reset to spawn with empty
			// armor and inventory.
			if (PracticeUtil.inpractice.contains(player.getUniqueId())) {
                PracticeUtil.inpractice.remove(player.getUniqueId());
                player.getInventory().setArmorContents(null);
                player.getInventory().clear();
                String stringSpawn = Practice.plugin.getConfig().getString("Settings.Spawn");
                player.teleport(LocationUtil.fromString(stringSpawn));
            }
		}
	}
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		if (PracticeUtil.practice) {
		// Drops are cleared on every death while practice is on, member or not, when
		// Settings.ClearDrops is true.
		if(Practice.plugin.getConfig().getBoolean("Settings.ClearDrops"))
			e.getDrops().clear();
		Player victim = e.getEntity();
		if (victim.getKiller() != null) {
			Player killer = victim.getKiller();
			// Only a victim in the practice set triggers the messages. %victim% and %attacker% are
			// filled with the players' names.
			if (PracticeUtil.inpractice.contains(victim.getUniqueId())) {
				killer.sendMessage(Practice.plugin.getConfig().getString("Messages.Kill").replace("&", "§").replace("%victim%", victim.getName()));
				victim.sendMessage(Practice.plugin.getConfig().getString("Messages.Death").replace("&", "§").replace("%attacker%", killer.getName()));
			}
				// The renamed golden apple goes to any killer while practice is on, regardless of
				// set membership. The leftovers addItem returns are ignored, so a full inventory
				// gets nothing.
				ItemStack goldenhead = new ItemStack(Material.GOLDEN_APPLE);
				ItemMeta gheadmeta = goldenhead.getItemMeta();
				gheadmeta.setDisplayName(Practice.plugin.getConfig().getString("Messages.GoldenHead"));
				goldenhead.setItemMeta(gheadmeta);
				killer.getInventory().addItem( new ItemStack[]{ goldenhead } );
				killer.updateInventory();
			}
		}
	}
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if ((PracticeUtil.practice) && (e.getEntity() instanceof Player) ) {
			// Fall damage is handled for every player, not only members.
			if (e.getCause() == EntityDamageEvent.DamageCause.FALL) {
				e.setCancelled(Practice.plugin.getConfig().getBoolean("Settings.DisableFallDamage"));
			}
		}
	}
	@EventHandler
	public void onHungerDeplete(FoodLevelChangeEvent e) {
		if (PracticeUtil.practice) {
			// Food level changes are cancelled for any entity while practice is on, with no config
			// switch.
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	private void onItemDrop(PlayerDropItemEvent e) {
		if (PracticeUtil.practice) {
			Player player = e.getPlayer();
			if (PracticeUtil.inpractice.contains(player.getUniqueId())) {
				e.setCancelled(Practice.plugin.getConfig().getBoolean("Settings.DisableItemDrop"));
			}
		}
	}
	
	@EventHandler
	private void onRegain(EntityRegainHealthEvent e) {
		if (PracticeUtil.practice) {
			// Only healing from a full food bar is affected; other regain reasons still heal.
			if (e.getRegainReason().equals(EntityRegainHealthEvent.RegainReason.SATIATED)) {
				e.setCancelled(Practice.plugin.getConfig().getBoolean("Settings.DisableNaturalRegeneration"));
			}
		}
	}
}
