/*
 * Grants a brief speed boost when an arrow shot by a player wearing the marked boots hits
 * something. The launch handler records qualifying projectiles in eboots_list. The hit handler
 * acts only on projectiles it can remove from that list, so each recorded projectile triggers once
 * at most.
 */
package lk.iep.item.skills;

import java.util.ArrayList;
import java.util.List;

import lk.api.IEPApi;
import lk.iep.battle.lang.Lang;

import me.kg.nms.NMSUtils;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * 翡洛黑战靴
 */

public class Emerald_Boots {

	static List<Entity> eboots_list = new ArrayList<Entity>();
	// 设置存储发射过弓箭的玩家和弓箭的容器

	public static void Faster(ProjectileLaunchEvent e) {
		// 当玩家射出一支箭时，代码执行
		if (!(e.getEntity().getShooter() instanceof Player))
			return;
		Player p = (Player) e.getEntity().getShooter();
		if (!IEPApi.isIEPItem(p.getInventory().getBoots(), 22)
				|| !p.getInventory().getBoots().getItemMeta().getLore().contains("\u00a7t\u00a70\u00a71"))
			return;
		eboots_list.add(e.getEntity());

	}

	/**
	 * remove returns false for projectiles that were never recorded or were already handled, and
	 * that ends the handler.
	 */
	public static void Faster(ProjectileHitEvent e) {
		// 当弓箭击中玩家或者实体时，代码执行
		if (!eboots_list.remove(e.getEntity()))
			return;
		if (!(e.getEntity().getShooter() instanceof Player))
			return;
		Player p = (Player) e.getEntity().getShooter();
		// Speed I (amplifier 0) for 20 ticks, which is one second.
		p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 20, 0));
		NMSUtils.bridge.sendActionBar(p, Lang.msg("Skills").replace("%Skill%", Lang.msg("ShooterEye")));

	}

}
