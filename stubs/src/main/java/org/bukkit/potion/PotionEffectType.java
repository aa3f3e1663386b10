// Stand-in (stubs/) for the Bukkit PotionEffectType: the effects this plug-in gives or reads.
package org.bukkit.potion;

public enum PotionEffectType {
	SLOW, SPEED, WEAKNESS
}
