/*
 * Enters a player into practice: records their UUID, sets survival mode, teleports them to a
 * random surface block in the configured world, then gives the default kit.
 */
package me.gallemex.practice.utils;

import java.util.ArrayList;
import java.util.Random;
import java.util.UUID;

import me.gallemex.practice.Practice;
import me.gallemex.practice.manager.KitManager;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class PracticeUtil {

    public static ArrayList<UUID> inpractice = new ArrayList<UUID>();

    /**
     * Read once at class load, not when the config changes.
     */
    public static boolean practice = Practice.plugin.getConfig().getBoolean("Settings.EnablePracticeOnEnable");

    public static void joinPractice(Player player) {
        inpractice.add(player.getUniqueId());

        player.setGameMode(GameMode.SURVIVAL);

        Random rand = new Random();
        int size = Practice.plugin.getConfig().getInt("Settings.PracticeScatterSize");

        int x = 0;
        int z = 0;

        // Each axis gets 1 to size-1, sign flipped half the time; size 100 yields ±1..±99, never
        // 0; size must be at least 2.
        x = rand.nextInt(size -1) + 1;
        if (Math.random() > 0.5)  x = 0 - x;

        z = rand.nextInt(size -1) + 1;
        if (Math.random() > 0.5)  z = 0 - z;

        World world = Bukkit.getWorld(Practice.plugin.getConfig().getString("Settings.PracticeWorld"));

        player.teleport(world.getHighestBlockAt(x,z).getLocation());

        // set their kit
        KitManager.giveDefaultKit(player);
    }
}
