// Stand-in (stubs/) for the event the item plug-in fires when a player uses an item's skill.
package lk.api;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class SkillUseEvent extends Event {
	private final Player player;

	public SkillUseEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
