// Stand-in (stubs/) for the Bukkit block Action: the clicks a player makes.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
