/*
 * Stops weather from changing in every world while practice mode is on by cancelling each
 * WeatherChangeEvent. When the flag is off, weather changes normally.
 */
package me.gallemex.practice.listeners;

import me.gallemex.practice.utils.PracticeUtil;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

public class WorldListener implements Listener {
  @EventHandler
  public void onWeatherChangeEvent(WeatherChangeEvent event) {
    if (PracticeUtil.practice)
      event.setCancelled(true);
  }
}
