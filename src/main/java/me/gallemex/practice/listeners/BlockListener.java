/*
 * While practice mode is on, block placing and breaking by players in the practice set are
 * cancelled or allowed by the Settings.CancellBlockPlace and Settings.CancellBlockBreak booleans.
 * The values are read on each event, so a reload takes effect at once.
 */
package me.gallemex.practice.listeners;

import me.gallemex.practice.Practice;
import me.gallemex.practice.utils.PracticeUtil;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockListener implements Listener {
	
	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		Player player = e.getPlayer();
		if (PracticeUtil.practice) {
			// Players outside the set are left untouched.
			if (PracticeUtil.inpractice.contains(player.getUniqueId())) {
				e.setCancelled(Practice.plugin.getConfig().getBoolean("Settings.CancellBlockPlace"));
			}
		}
	}

	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		if (PracticeUtil.practice) {
			Player player = e.getPlayer();
			if (PracticeUtil.inpractice.contains(player.getUniqueId())) {
				e.setCancelled(Practice.plugin.getConfig().getBoolean("Settings.CancellBlockBreak"));
			}
		}
	}
}
