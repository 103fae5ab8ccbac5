// Stand-in for the Bukkit server, run from the console.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	public static final List<Runnable> tasks = new ArrayList<>();
	static final Map<String, Player> players = new HashMap<>();
	static final Map<String, World> worlds = new HashMap<>();
	static PluginManager pluginManager;
	public static long tick;

	public static World getWorld(String name) {
		return worlds.get(name);
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Not in Bukkit: resets the stub's state, enables the plugin named in plugin.yml, runs console
	 * lines (join, consume, tick, otherwise a command) until end of input or stop, then disables
	 * it.
	 */
	public static void main(String[] args) throws Exception {
		tasks.clear();
		players.clear();
		worlds.clear();
		pluginManager = new PluginManager();
		JavaPlugin plugin = (JavaPlugin) Class.forName(YamlConfiguration.loadConfiguration(new InputStreamReader(Bukkit.class.getResourceAsStream("/plugin.yml"))).getString("main")).getConstructor().newInstance();
		plugin.onEnable();
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = console.readLine()) != null && !line.equals("stop");) {
			String[] words = line.split(" ");
			switch (words[0]) {
			case "join" -> players.put(words[1], new Player(words[1], worlds.computeIfAbsent(words[2], World::new)));
			case "consume" -> pluginManager.callEvent(new PlayerItemConsumeEvent(players.get(words[1]), new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3]))));
			case "tick" -> {
				for (long end = tick + Long.parseLong(words[1]); tick < end; tick++) {
					tasks.forEach(Runnable::run);
				}
			}
			default -> plugin.onCommand(System.out::println, () -> words[0], words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
		plugin.onDisable();
	}
}
