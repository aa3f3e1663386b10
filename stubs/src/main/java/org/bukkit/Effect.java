// Stand-in (stubs/) for the Bukkit Effect: the effects this plug-in plays.
package org.bukkit;

public enum Effect {
	HEART, VILLAGER_THUNDERCLOUD, WITCH_MAGIC
}
