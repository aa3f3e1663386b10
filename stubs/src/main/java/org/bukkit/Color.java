// Stand-in (stubs/) for the Bukkit Color: the colours this plug-in's firework uses.
package org.bukkit;

public enum Color {
	YELLOW, WHITE
}
