/*
 * Pushes a living attacker away and sets it on fire for 60 ticks when it hits a player wearing the
 * marked obsidian chestplate while close to them.
 */
package lk.iep.item.skills;

import lk.api.IEPApi;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.util.Vector;

/*
 * 黑曜石战甲
 */
public class Obsidian_Chest {

	public static void KnockBack(EntityDamageByEntityEvent e) {
		if (!(e.getEntity() instanceof Player))
			return;
		Player p = (Player) e.getEntity();
		if (!(e.getDamager() instanceof LivingEntity))
			return;
		LivingEntity enf = (LivingEntity) e.getDamager();
		if (IEPApi.isIEPItem(p.getInventory().getChestplate(), 85)) {
			if (p.getInventory().getChestplate().getItemMeta().getLore().contains("\u00a7t\u00a70\u00a71")) {
				// X, Y and Z point from the player to the attacker, so scaling them by 0.5 pushes
				// the attacker away; an attacker 1.5 blocks east gets velocity (0.75, 0, 0). The
				// test then compares each signed offset with 2 separately.
				double X = enf.getLocation().getX() - p.getLocation().getX();
				double Y = enf.getLocation().getY() - p.getLocation().getY();
				double Z = enf.getLocation().getZ() - p.getLocation().getZ();
				if (!(X < 2 && Y < 2 && Z < 2))
					return;
				Vector v = new Vector(X, Y, Z);
				enf.setVelocity(v.multiply(0.5));
				enf.setFireTicks(60);
			}
		}
	}
}
