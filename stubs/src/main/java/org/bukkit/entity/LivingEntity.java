// Stand-in (stubs/) for the Bukkit LivingEntity: health, potion effects that run out with the
// server's ticks, and damage that goes through EntityDamageByEntityEvent and ends in
// EntityDeathEvent at 0 health, as on the server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity {
	private final double maxHealth;
	private double health;
	private boolean dead;
	private Player killer;
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private final Map<PotionEffectType, Long> effectEnds = new LinkedHashMap<>();

	public LivingEntity(EntityType type, String name, Location location, double health) {
		super(type, name, location);
		this.maxHealth = health;
		this.health = health;
	}

	public double getHealth() {
		return health;
	}

	public double getMaxHealth() {
		return maxHealth;
	}

	public void setHealth(double health) {
		Bukkit.getServer().catchAsync("health change");
		if (health < 0 || health > maxHealth) {
			throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + ", not " + health);
		}
		this.health = health;
		if (health == 0 && !dead) {
			dead = true;
			Bukkit.getServer().print("[" + getName() + "] dies" + (killer == null ? "" : ", killed by " + killer.getName()));
			Bukkit.getPluginManager().callEvent(new EntityDeathEvent(this));
		}
	}

	@Override
	public boolean isDead() {
		return dead || health <= 0;
	}

	public Player getKiller() {
		return killer;
	}

	public Location getEyeLocation() {
		// Every entity type gets a player's eye height of 1.62 here; on the server the eye height
		// depends on the entity type.
		return getLocation().add(0, 1.62, 0);
	}

	/** Fires the damage event, then takes its final damage from health unless it was cancelled. */
	public void damage(double amount, Entity source) {
		// No invulnerability ticks follow a hit here, so back-to-back calls each do full damage;
		// on the server a hit during the no-damage ticks is reduced or ignored.
		if (source instanceof Player) {
			killer = (Player) source;
		}
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(source, this, amount);
		Bukkit.getPluginManager().callEvent(event);
		if (event.isCancelled() || isDead()) {
			return;
		}
		Bukkit.getServer().print("[" + getName() + "] takes " + event.getFinalDamage() + " damage from " + source.getName());
		setHealth(Math.max(0, health - event.getFinalDamage()));
	}

	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		effectEnds.put(effect.getType(), Bukkit.getServer().getScheduler().getTick() + effect.getDuration());
		return true;
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return effectEnds.containsKey(type) && effectEnds.get(type) > Bukkit.getServer().getScheduler().getTick();
	}

	/** The effects still running, each with the ticks it has left. */
	public List<PotionEffect> getActivePotionEffects() {
		List<PotionEffect> active = new ArrayList<>();
		for (PotionEffect e : effects.values()) {
			if (hasPotionEffect(e.getType())) {
				long left = effectEnds.get(e.getType()) - Bukkit.getServer().getScheduler().getTick();
				active.add(new PotionEffect(e.getType(), (int) left, e.getAmplifier()));
			}
		}
		return active;
	}
}
