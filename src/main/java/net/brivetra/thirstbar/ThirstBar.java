/*
 * Keeps a thirst value from 0 to 100 for each player name, for players in the worlds listed under
 * "worlds" in the config. onEnable reads the rates from the config, loads the saved map from
 * thirst.dat and starts ThirstScheduler, which drains the values. onDrink refills them, and
 * onDisable writes the map back to the file. The thirst map and the instance field are static and
 * shared with the scheduler. The thirstbar command adds or removes worlds in the config list.
 */
package net.brivetra.thirstbar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.confuser.barapi.BarAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class ThirstBar extends JavaPlugin implements Listener {
	public static ThirstBar instance;
	/**
	 * A name missing from this map counts as a full bar of 100.
	 */
	public static Map<String, Float> thirst = new HashMap<>();
	ThirstScheduler scheduler = new ThirstScheduler();
	public static double refillAmount = 10;
	/**
	 * Both defaults are replaced from the config in onEnable; with 0.125 the scheduler subtracts
	 * 0.5 per run.
	 */
	public static double thirstRate = 0.125;
	
	public static List<String> getWorlds(){
		return instance.getConfig().getStringList("worlds");
	}
	
	public void addWorld(String world){
		// Works on a copy of the list; a name already present is not added twice, and the config
		// is then saved to disk.
		List<String> worlds = new ArrayList<>(getWorlds());
		if (!worlds.contains(world)){
			worlds.add(world);
		}
		getConfig().set("worlds", worlds);
		saveConfig();
	}
	
	public void removeWorld(String world){
		List<String> worlds = new ArrayList<>(getWorlds());
		// Removes only the first matching entry; an absent name leaves the list unchanged, but it
		// is still saved.
		worlds.remove(world);
		getConfig().set("worlds", worlds);
		saveConfig();
	}	
	
	@SuppressWarnings("unchecked")
	public void onEnable(){
		instance = this;
		saveDefaultConfig();
		
		refillAmount = getConfig().getDouble("refillAmount", 10);
		thirstRate = getConfig().getDouble("thirstRate", 0.125);
		
		File thirstData = new File(getDataFolder(), "thirst.dat");
		// If the file is missing or reading fails, the map stays empty, so every player starts
		// full.
		if (thirstData.exists()){
			try (
				FileInputStream fis = new FileInputStream(thirstData);
				ObjectInputStream ois = new ObjectInputStream(fis);
			){
				thirst = (Map<String, Float>) ois.readObject();
			} catch (IOException e){
				e.printStackTrace();
			} catch (ClassNotFoundException e){
				e.printStackTrace();
			}
		}
		
		// The instance field is already set here, and ThirstBar.getWorlds depends on it when the
		// task runs.
		scheduler.runTaskTimer(this, 0, 80);
		Bukkit.getPluginManager().registerEvents(this, this);
		}
		
		public void onDisable(){
			File thirstData = new File(getDataFolder(), "thirst.dat");
			// Overwrites thirst.dat with the whole map so that the next onEnable can restore it.
			try (
				FileOutputStream fos = new FileOutputStream(thirstData);
				ObjectOutputStream oos = new ObjectOutputStream(fos);
			){
				oos.writeObject(thirst);
			} catch (IOException e){
				e.printStackTrace();
			}
		}
	
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
			// Only "add" or "remove" followed by a world name is handled; anything else returns
			// false, so Bukkit shows the command's usage.
			if (cmd.getName().equalsIgnoreCase("thirstbar") && args.length == 2){
				if (args[0].equalsIgnoreCase("add")){
					addWorld(args[1]);
					sender.sendMessage(ChatColor.GREEN + "World added");
					return true;
				}	else if (args[0].equalsIgnoreCase("remove")){
						removeWorld(args[1]);
						sender.sendMessage(ChatColor.GREEN + "World removed");
						return true;
					}
					
				}
			return false;
			}
		

		@EventHandler
		public void onDrink(PlayerItemConsumeEvent e){
			if (e.getItem().getType() == Material.POTION && e.getItem().getDurability() == 0){
				if (getWorlds().contains(e.getPlayer().getWorld().getName())){
					// players not tracked yet start with a full bar
					Float current = thirst.get(e.getPlayer().getName());
					// Example: with refillAmount 10, a bar at 95 becomes min(100, 105) = 100.
					float amount = Math.min(100, (current == null ? 100 : current) + (float) refillAmount);
					thirst.put(e.getPlayer().getName(), amount);
					BarAPI.setMessage(e.getPlayer(), ChatColor.BLUE + "Thirst", amount);
				}
			}
		}
}
