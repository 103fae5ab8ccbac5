// Stand-in for a Bukkit player.
package org.bukkit.entity;

import org.bukkit.World;

public record Player(String getName, World getWorld) {
	public void damage(double amount) {
		System.out.println(getName + " takes " + amount + " damage");
	}
}
