// Stand-in (stubs/) for the Bukkit Particle: the particles this plug-in spawns.
package org.bukkit;

public enum Particle {
	BLOCK_CRACK, DRAGON_BREATH, FIREWORKS_SPARK
}
