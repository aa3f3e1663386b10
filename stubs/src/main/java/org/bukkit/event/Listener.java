// Stand-in (stubs/) for the Bukkit Listener: marks a class whose @EventHandler methods get events.
package org.bukkit.event;

public interface Listener {
}
