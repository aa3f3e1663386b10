/*
 * Runs the triangle gem skills ShanJI, PoMie and ManLi, in that order, when a player holding a
 * plugin item damages a living, not-dead entity in a world that Tools.WorldCheck accepts.
 */
package lk.iep.battle.listener;

import lk.api.IEPApi;
import lk.iep.baoshi.skills.ManLi;
import lk.iep.baoshi.skills.PoMie;
import lk.iep.baoshi.skills.ShanJI;
import lk.iep.battle.tools.Tools;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class BaoShiTriangleListener implements Listener {

	/**
	 * At the default NORMAL priority this runs before the MONITOR round listener, and it skips
	 * events already cancelled when it runs.
	 */
	@EventHandler
	public void onEntityDamageByEntityEvent(EntityDamageByEntityEvent e) {

		if (!Tools.WorldCheck(e.getEntity().getWorld()))
			return;

		if (e.isCancelled())
			return;

		if (e.getEntity().isDead())
			return;

		if (!(e.getEntity() instanceof LivingEntity))
			return;

		LivingEntity enf = (LivingEntity) e.getEntity();

		if (e.getDamager().getType() != EntityType.PLAYER)
			return;

		Player p = (Player) e.getDamager();

		if (!IEPApi.isIEPItems(p.getInventory().getItemInMainHand()))
			return;

		// ShanJI
		ShanJI.lightning(e, enf, p);

		PoMie.Kill(e, enf, p);

		// Manli
		ManLi.Strong(e, enf, p);

	}

}
