// Stand-in (stubs/) for the Bukkit EventPriority, lowest first: handlers run in this order.
package org.bukkit.event;

public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
