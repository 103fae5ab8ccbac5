// Stand-in for the BarAPI plugin.
package me.confuser.barapi;

import org.bukkit.entity.Player;

public class BarAPI {
	/**
	 * Prints a line instead of showing a boss bar, unlike BarAPI.
	 */
	public static void setMessage(Player player, String message, float percent) {
		System.out.println(player.getName() + ": " + message + " " + percent + "%");
	}
}
