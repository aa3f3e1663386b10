// Stand-in (stubs/) for the Bukkit MaterialData: the material an ItemStack hands to a particle.
package org.bukkit.material;

import org.bukkit.Material;

public class MaterialData {
	private final Material type;

	public MaterialData(Material type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return type.name();
	}
}
