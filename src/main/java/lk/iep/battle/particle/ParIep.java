/*
 * Draws a ring of twelve particle effects in a horizontal circle of roughly one block, one variant
 * at a player's feet and one a block above an entity. Both compute the same fixed offsets and send
 * each effect through Player.playEffect, so only the given player sees them.
 */
package lk.iep.battle.particle;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class ParIep {
	/**
	 * The effect data value i is passed unchanged to each of the twelve calls.
	 */
	public static void roundParticleFeet(Player p,Effect e,int i){
		double x = p.getLocation().getX();
		double y = p.getLocation().getY();
		double z = p.getLocation().getZ();
		// Four points sit on the axes at distance 1, and the other eight use offsets 0.85 and
		// 0.25. For example, (0.85, 0.25) lies about 0.886 from the centre, so the ring is
		// slightly flattened between the axes.
		Location l1 = new Location(p.getWorld(), x+1, y, z);
		Location l2 = new Location(p.getWorld(), x-1, y, z);
		Location l3 = new Location(p.getWorld(), x+0.85, y, z+0.25);
		Location l4 = new Location(p.getWorld(), x+0.85, y, z-0.25);
		Location l5 = new Location(p.getWorld(), x-0.85, y, z-0.25);
		Location l6 = new Location(p.getWorld(), x-0.85, y, z+0.25);
		Location l7 = new Location(p.getWorld(), x, y, z+1);
		Location l8 = new Location(p.getWorld(), x, y, z-1);
		Location l9 = new Location(p.getWorld(), x+0.25, y, z+0.85);
		Location l10 = new Location(p.getWorld(), x+0.25, y, z-0.85);
		Location l11 = new Location(p.getWorld(), x-0.25, y, z-0.85);
		Location l12 = new Location(p.getWorld(), x-0.25, y, z+0.85);
		
		p.playEffect(l1, e, i);
		p.playEffect(l2, e, i);
		p.playEffect(l3, e, i);
		p.playEffect(l4, e, i);
		p.playEffect(l5, e, i);
		p.playEffect(l6, e, i);
		p.playEffect(l7, e, i);
		p.playEffect(l8, e, i);
		p.playEffect(l9, e, i);
		p.playEffect(l10, e, i);
		p.playEffect(l11, e, i);
		p.playEffect(l12, e, i);
		
		
	}
	/**
	 * Centres the ring on en but shows it only to p, so the ring around any entity can be
	 * displayed to a single viewer.
	 */
	public static void roundParticleHead(Entity en,Player p,Effect e,int i){
		double x = en.getLocation().getX();
		// Raised one block above the entity's location, which is at its feet.
		double y = en.getLocation().getY()+1;
		double z = en.getLocation().getZ();
		Location l1 = new Location(en.getWorld(), x+1, y, z);
		Location l2 = new Location(en.getWorld(), x-1, y, z);
		Location l3 = new Location(en.getWorld(), x+0.85, y, z+0.25);
		Location l4 = new Location(en.getWorld(), x+0.85, y, z-0.25);
		Location l5 = new Location(en.getWorld(), x-0.85, y, z-0.25);
		Location l6 = new Location(en.getWorld(), x-0.85, y, z+0.25);
		Location l7 = new Location(en.getWorld(), x, y, z+1);
		Location l8 = new Location(en.getWorld(), x, y, z-1);
		Location l9 = new Location(en.getWorld(), x+0.25, y, z+0.85);
		Location l10 = new Location(en.getWorld(), x+0.25, y, z-0.85);
		Location l11 = new Location(en.getWorld(), x-0.25, y, z-0.85);
		Location l12 = new Location(en.getWorld(), x-0.25, y, z+0.85);
		
		p.playEffect(l1, e, i);
		p.playEffect(l2, e, i);
		p.playEffect(l3, e, i);
		p.playEffect(l4, e, i);
		p.playEffect(l5, e, i);
		p.playEffect(l6, e, i);
		p.playEffect(l7, e, i);
		p.playEffect(l8, e, i);
		p.playEffect(l9, e, i);
		p.playEffect(l10, e, i);
		p.playEffect(l11, e, i);
		p.playEffect(l12, e, i);
		
		
	}
}
