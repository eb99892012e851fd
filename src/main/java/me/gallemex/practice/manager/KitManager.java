/*
 * Equips a player with the default practice kit, decoding armor and inventory strings from the
 * plugin config's PracticeKit.default section via InventoryUtil.fromString.
 */
package me.gallemex.practice.manager;

import me.gallemex.practice.Practice;
import me.gallemex.practice.utils.InventoryUtil;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class KitManager {

    private static FileConfiguration config = Practice.plugin.getConfig();

    public static void giveDefaultKit(Player player) {
        player.getInventory().setArmorContents(InventoryUtil.fromString(Practice.plugin.getConfig().getString("PracticeKit.default.armor")));
        player.getInventory().setContents(InventoryUtil.fromString(Practice.plugin.getConfig().getString("PracticeKit.default.inventory")));
        // Resends the inventory to the client once armor and contents are both replaced.
        player.updateInventory();
    }
}
