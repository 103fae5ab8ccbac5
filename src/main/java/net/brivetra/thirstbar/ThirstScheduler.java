/*
 * On each run it goes through the configured worlds that are loaded and drains every player's
 * shared thirst value by four times thirstRate, then shows the new value on the bar. A player with
 * less than that amount left takes 1 damage instead and sees a red bar.
 */
package net.brivetra.thirstbar;

import me.confuser.barapi.BarAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class ThirstScheduler extends BukkitRunnable {

	@Override
	public void run() {
		for (String world : ThirstBar.getWorlds()){
			World loaded = Bukkit.getWorld(world);
			if (loaded == null){
				continue;
			}
			for (Player player : loaded.getPlayers()){
				// An untracked player starts at 100, so the first run stores 99.5 at the default
				// rate.
				float amount = 100;
				if (ThirstBar.thirst.containsKey(player.getName())){
					amount = ThirstBar.thirst.get(player.getName());
				}
				// With rate 0.125, a value of 0.3 is below 0.5, so the player is hurt and the
				// value stays 0.3.
				if (amount < ThirstBar.thirstRate * 4){
					player.damage(1);
					BarAPI.setMessage(player, ChatColor.RED + "Thirst", amount);
				}	else {
						ThirstBar.thirst.put(player.getName(), amount - (float) ThirstBar.thirstRate * 4);
						BarAPI.setMessage(player, ChatColor.BLUE + "Thirst", ThirstBar.thirst.get(player.getName()));
				}
				

			}
		}
		
	}
	
	

}
