// Stand-in (stubs/) for the Bukkit Enchantment: the enchantments this plug-in reads.
package org.bukkit.enchantments;

public enum Enchantment {
	DURABILITY, FIRE_ASPECT, THORNS
}
