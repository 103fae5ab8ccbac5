// Stand-in for Bukkit's timer task.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	/**
	 * Returns nothing, where Bukkit returns the scheduled task.
	 */
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		long start = Bukkit.tick + delay;
		Bukkit.tasks.add(() -> {
			if (Bukkit.tick >= start && (Bukkit.tick - start) % period == 0) {
				run();
			}
		});
	}
}
