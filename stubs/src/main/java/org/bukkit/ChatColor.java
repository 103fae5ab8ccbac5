// Stand-in for Bukkit's chat colours.
package org.bukkit;

public enum ChatColor {
	GREEN, BLUE, RED;

	@Override
	public String toString() {
		return "\u00a7" + "a9c".charAt(ordinal());
	}
}
