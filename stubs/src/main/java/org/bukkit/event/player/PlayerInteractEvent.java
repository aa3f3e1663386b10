// Stand-in (stubs/) for the Bukkit PlayerInteractEvent: a player's click.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;

/**
 * It has no item, block or cancelling, unlike Bukkit's.
 */
public class PlayerInteractEvent extends Event {
	private final Player player;
	private final Action action;

	public PlayerInteractEvent(Player player, Action action) {
		this.player = player;
		this.action = action;
	}

	public Player getPlayer() {
		return player;
	}

	public Action getAction() {
		return action;
	}
}
