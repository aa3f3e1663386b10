// Stand-in (stubs/) for the Bukkit Firework: prints its effects and its detonation.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.inventory.meta.FireworkMeta;

public class Firework extends Entity {
	private FireworkMeta meta = new FireworkMeta();

	public Firework(Location location) {
		super(EntityType.FIREWORK, "firework", location);
	}

	public FireworkMeta getFireworkMeta() {
		return meta.clone();
	}

	public void setFireworkMeta(FireworkMeta meta) {
		this.meta = meta.clone();
		Bukkit.getServer().print("[world " + getWorld().getName() + "] firework " + meta.getEffects() + " at " + getLocation());
	}

	public void detonate() {
		Bukkit.getServer().print("[world " + getWorld().getName() + "] firework detonates at " + getLocation());
	}
}
