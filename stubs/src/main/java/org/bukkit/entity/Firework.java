// Stand-in (stubs/) for the Bukkit Firework: prints its effects and its explosion.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.inventory.meta.FireworkMeta;

public class Firework extends Entity {
	private FireworkMeta meta = new FireworkMeta();

	public Firework(Location location) {
		super(EntityType.FIREWORK, "firework", location);
		// A rocket of power 0 flies about a second, then explodes.
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(null, this::detonate, 20);
	}

	public FireworkMeta getFireworkMeta() {
		return meta.clone();
	}

	public void setFireworkMeta(FireworkMeta meta) {
		this.meta = meta.clone();
		Bukkit.getServer().print("[world " + getWorld().getName() + "] firework " + meta.getEffects() + " at " + getLocation());
	}

	/** Explodes and leaves the world, once. */
	public void detonate() {
		if (getWorld().getEntities().remove(this)) {
			Bukkit.getServer().print("[world " + getWorld().getName() + "] firework explodes at " + getLocation());
		}
	}
}
