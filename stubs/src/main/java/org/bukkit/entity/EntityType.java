// Stand-in (stubs/) for the Bukkit EntityType: players, a few mobs, arrows and fireworks.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, ZOMBIE, SKELETON, COW, ARROW, FIREWORK
}
