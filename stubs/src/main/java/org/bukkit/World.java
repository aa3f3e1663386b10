// Stand-in (stubs/) for a Bukkit World: holds its entities and prints lightning and explosions.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;

public class World {
	private final String name;
	private final List<Entity> entities = new ArrayList<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<Entity> getEntities() {
		return entities;
	}

	public <T extends Entity> T spawn(Location location, Class<T> clazz) {
		try {
			T entity = clazz.getConstructor(Location.class).newInstance(location);
			Bukkit.getServer().print("[world " + name + "] " + entity.getType() + " spawned at " + location);
			return entity;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("cannot spawn " + clazz.getSimpleName(), e);
		}
	}

	/**
	 * Only prints the strike; Bukkit's returns a LightningStrike that damages nearby entities.
	 */
	public void strikeLightning(Location location) {
		Bukkit.getServer().catchAsync("lightning strike");
		Bukkit.getServer().print("[world " + name + "] lightning strikes at " + location);
	}

	public void strikeLightningEffect(Location location) {
		Bukkit.getServer().print("[world " + name + "] lightning effect (no damage) at " + location);
	}

	/**
	 * Only prints and always returns true; Bukkit's explosion also damages entities and blocks.
	 */
	public boolean createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks) {
		Bukkit.getServer().catchAsync("explosion");
		Bukkit.getServer().print("[world " + name + "] explosion of power " + power + " at "
				+ new Location(this, x, y, z) + (setFire ? ", fire" : "") + (breakBlocks ? ", breaks blocks" : ""));
		return true;
	}
}
