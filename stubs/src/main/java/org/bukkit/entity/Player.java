// Stand-in (stubs/) for the Bukkit Player: an online player with an inventory, food, op and
// permissions. It keeps what it is sent (chat, titles, action bars) and prints each, and every
// sound, particle and effect played to it, naming the player.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

public class Player extends LivingEntity implements CommandSender {
	private final PlayerInventory inventory = new PlayerInventory();
	private final boolean op;
	private final Set<String> permissions;
	private int food = 20;
	private final Spigot spigot = new Spigot();
	/** What the player was sent, each as "chat: ...", "title: ..." or "actionbar: ...". */
	public final List<String> received = new ArrayList<>();

	public Player(String name, Location location, boolean op, Collection<String> permissions) {
		super(EntityType.PLAYER, name, location, 20);
		this.op = op;
		this.permissions = new HashSet<>(permissions);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public String getDisplayName() {
		return getName();
	}

	public boolean isOp() {
		return op;
	}

	/** Ops hold every permission, as the plug-in's permissions default to op. */
	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}

	public int getFoodLevel() {
		return food;
	}

	public void setFoodLevel(int food) {
		this.food = food;
	}

	private void receive(String kind, String text) {
		received.add(kind + ": " + text);
		Bukkit.getServer().print("[" + kind + " -> " + getName() + "] " + text);
	}

	public void sendMessage(String message) {
		receive("chat", message);
	}

	public void sendTitle(String title, String subtitle) {
		receive("title", title + " | " + subtitle);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		Bukkit.getServer().print("[sound -> " + getName() + "] " + sound + " at " + location);
	}

	public void spawnParticle(Particle particle, Location location, int count) {
		spawnParticle(particle, location, count, null);
	}

	public <T> void spawnParticle(Particle particle, Location location, int count, T data) {
		Bukkit.getServer().print("[particle -> " + getName() + "] " + count + " " + particle
				+ (data == null ? "" : " of " + data) + " at " + location);
	}

	public void playEffect(Location location, Effect effect, int data) {
		Bukkit.getServer().print("[effect -> " + getName() + "] " + effect + " (" + data + ") at " + location);
	}

	public Spigot spigot() {
		return spigot;
	}

	public class Spigot {
		/** A chat line, printed with its hover text. */
		public void sendMessage(BaseComponent component) {
			String hover = component.getHoverEvent() == null ? ""
					: "  (hover: " + BaseComponent.toPlainText(component.getHoverEvent().getValue()).replace("\n", " / ") + ")";
			received.add("chat: " + component.toPlainText());
			Bukkit.getServer().print("[chat -> " + getName() + "] " + component.toPlainText() + hover);
		}

		public void sendMessage(ChatMessageType position, BaseComponent... components) {
			receive(position == ChatMessageType.ACTION_BAR ? "actionbar" : "chat", BaseComponent.toPlainText(components));
		}
	}
}
