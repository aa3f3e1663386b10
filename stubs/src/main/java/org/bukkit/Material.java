// Stand-in (stubs/) for the Bukkit Material: the materials this plug-in and the item plug-in's
// stand-in items use, with the game's maximum durability.
package org.bukkit;

public enum Material {
	AIR(0), CLAY_BALL(0), REDSTONE_BLOCK(0), FROSTED_ICE(0), DIAMOND_SWORD(1561), DIAMOND_AXE(1561),
	BOW(384), DIAMOND_CHESTPLATE(528), DIAMOND_BOOTS(429);

	private final short maxDurability;

	Material(int maxDurability) {
		this.maxDurability = (short) maxDurability;
	}

	public short getMaxDurability() {
		return maxDurability;
	}
}
