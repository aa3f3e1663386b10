// Stand-in (stubs/) for the Bukkit Plugin: what the scheduler and plugin manager are handed.
package org.bukkit.plugin;

public interface Plugin {
}
