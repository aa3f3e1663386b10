/*
 * On each damage event dealt by a player holding a plugin item, runs four gem skill checks in a
 * fixed order: JingMi, ChongJi, Jiqu, WuQing. Each check gets the event, the living target and the
 * player.
 */
package lk.iep.battle.listener;

import lk.api.IEPApi;
import lk.iep.baoshi.skills.ChongJi;
import lk.iep.baoshi.skills.JingMi;
import lk.iep.baoshi.skills.Jiqu;
import lk.iep.baoshi.skills.WuQing;
import lk.iep.battle.tools.Tools;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class BaoShiRoundListener implements Listener {

	/**
	 * At MONITOR this runs after the triangle listener's NORMAL handler, so its isCancelled check
	 * sees any cancellation made there.
	 */
	@EventHandler(priority = EventPriority.MONITOR)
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

		// The cast below holds because only players have the type PLAYER.
		if (e.getDamager().getType() != EntityType.PLAYER)
			return;

		Player p = (Player) e.getDamager();

		if (!IEPApi.isIEPItems(p.getInventory().getItemInMainHand()))
			return;

		// JingMi
		JingMi.Calculate(e, enf, p);

		// ChongJi
		ChongJi.Bleed(e, enf, p);

		// Jiqu
		Jiqu.heal(e, enf, p);

		// Wuqing
		WuQing.wuqing(e, enf, p);

	}

}
