// Stand-in (stubs/) for the Bukkit Entity: a named thing in a world with a place, a velocity and
// fire ticks that run down with the server's ticks. No physics moves it.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
	private final EntityType type;
	private final String name;
	private Location location;
	private Vector velocity = new Vector(0, 0, 0);
	private long fireUntil;

	public Entity(EntityType type, String name, Location location) {
		this.type = type;
		this.name = name;
		this.location = location.clone();
		location.getWorld().getEntities().add(this);
	}

	public EntityType getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location.clone();
	}

	public boolean teleport(Location to) {
		getWorld().getEntities().remove(this);
		location = to.clone();
		getWorld().getEntities().add(this);
		return true;
	}

	public boolean isDead() {
		return false;
	}

	public Vector getVelocity() {
		return velocity.clone();
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity.clone();
	}

	public int getFireTicks() {
		return (int) Math.max(0, fireUntil - Bukkit.getServer().getScheduler().getTick());
	}

	public void setFireTicks(int ticks) {
		fireUntil = Bukkit.getServer().getScheduler().getTick() + ticks;
	}

	/** The living entities of this world, other than this one, within x, y and z of it. */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<>();
		for (Entity e : getWorld().getEntities()) {
			if (e != this && !e.isDead() && Math.abs(e.location.getX() - location.getX()) <= x
					&& Math.abs(e.location.getY() - location.getY()) <= y
					&& Math.abs(e.location.getZ() - location.getZ()) <= z) {
				near.add(e);
			}
		}
		return near;
	}

	@Override
	public String toString() {
		return name;
	}
}
